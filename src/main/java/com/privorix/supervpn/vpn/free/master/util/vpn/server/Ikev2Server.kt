/*
 * Holds one server record as a data class that fills in every abstract Server property from its
 * constructor and adds Java Serializable. Server itself is not Serializable, so Java serialization
 * does not write its latency field; after deserialization, Server's initializer sets latency back
 * to 0.
 */
package com.privorix.supervpn.vpn.free.master.util.vpn.server

import java.io.Serializable

data class Ikev2Server(
        override var serverId: Int,
        override var serverName: String,
        override var protocol: String,
        override var country: String,
        override var city: String,
        override var username: String,
        override var password: String,
        override var ipAddress: String,
        override var gateway: String,
        override var latitude: String,
        override var longitude: String,
        override var isPremium: String,
        override var flag: Int)
    : Serializable, Server() {
    /**
     * Replaces the generated data-class string with a fixed field order; flag is left out of it,
     * and latency is read from Server rather than from the constructor.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Ikev2Server[")
        sb.append("ServerId: ")
        sb.append(serverId)
        sb.append(" ServerName: ")
        sb.append(serverName)
        sb.append(" Protocol: ")
        sb.append(protocol)
        sb.append(" Country: ")
        sb.append(country)
        sb.append(" City: ")
        sb.append(city)
        sb.append(" Username: ")
        sb.append(username)
        sb.append(" Password: ")
        sb.append(password)
        sb.append(" IpAddress: ")
        sb.append(ipAddress)
        sb.append(" Gateway: ")
        sb.append(gateway)
        sb.append("Latitude: ")
        sb.append(latitude)
        sb.append(" Longitude: ")
        sb.append(longitude)
        sb.append(" IsPremium: ")
        sb.append(isPremium)
        sb.append(" Latency: ")
        sb.append(latency)
        sb.append(']')

        return sb.toString()

    }

}
