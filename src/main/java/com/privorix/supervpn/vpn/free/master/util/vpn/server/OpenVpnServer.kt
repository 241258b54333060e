/*
 * Holds one server record as a data class: a nullable ovpnFile string, then constructor overrides
 * for every abstract Server property. Unlike Ikev2Server it does not implement Serializable.
 * ovpnFile is the only property not declared in Server.
 */
package com.privorix.supervpn.vpn.free.master.util.vpn.server

data class OpenVpnServer(
        val ovpnFile: String?,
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
        override var flag: Int) : Server() {

    /**
     * Replaces the generated string and puts FileName first; a null ovpnFile is appended as the
     * text "null". Latency is not a constructor property, so the generated equals and hashCode
     * ignore it, and copy() creates a new instance whose latency is 0 again.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("OpenVpnServer[")
        sb.append("FileName:")
        sb.append(ovpnFile)
        sb.append(" ServerId: ")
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
