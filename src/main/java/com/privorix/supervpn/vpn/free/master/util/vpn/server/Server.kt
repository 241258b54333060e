/*
 * Declares the properties every server record must override, plus one concrete latency field that
 * lives only in this base class.
 */
package com.privorix.supervpn.vpn.free.master.util.vpn.server

abstract class Server {
    abstract var serverId: Int
    abstract var serverName: String
    abstract var protocol: String
    abstract var country: String
    abstract var city: String
    abstract var username: String
    abstract var password: String
    abstract var ipAddress: String
    abstract var gateway: String
    abstract var latitude: String
    abstract var longitude: String
    abstract var isPremium: String
    abstract var flag: Int
    /**
     * Nullable and set to 0 when an instance is created; being outside subclass constructors, it
     * is not part of data-class equality or copies.
     */
    var latency: Long? = 0
}
