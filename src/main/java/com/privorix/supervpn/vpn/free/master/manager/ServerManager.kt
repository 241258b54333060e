package com.privorix.supervpn.vpn.free.master.manager

import com.privorix.supervpn.vpn.free.master.firebase.DatabaseManager
import com.privorix.supervpn.vpn.free.master.util.vpn.server.Server
import java.net.InetAddress

/**
 * Access to the servers DatabaseManager.extractServers loaded, and their certificates (same index).
 */
object ServerManager {
    private const val PING_TIMEOUT_MS = 1000

    enum class Protocol { IKEV2, OVPNTCP, OVPNUDP, ALL }

    val certificates: ArrayList<String>
        get() = DatabaseManager.certificateList

    fun getTotalServers(): ArrayList<Server> = DatabaseManager.serversList

    /**
     * The free server ("1") of [protocol] (any for ALL) with the lowest measured latency; unmeasured
     * (0) and unreachable (null) servers rank last, in list order. Null when there is none.
     */
    fun getServer(protocol: Protocol): Server? =
        getTotalServers()
            .filter { it.isPremium == "1" && (protocol == Protocol.ALL || it.protocol == protocol.name) }
            .minByOrNull { it.latency?.takeIf { latency -> latency > 0 } ?: Long.MAX_VALUE }

    /**
     * Blocking: measures each server's round trip to its ipAddress in whole ms, rounded up so a
     * measured value is never the unmeasured 0. Unreachable within the timeout -> latency null.
     */
    fun setLatency() {
        for (server in getTotalServers()) {
            server.latency = try {
                val start = System.nanoTime()
                if (InetAddress.getByName(server.ipAddress).isReachable(PING_TIMEOUT_MS)) {
                    (System.nanoTime() - start + 999_999) / 1_000_000
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
