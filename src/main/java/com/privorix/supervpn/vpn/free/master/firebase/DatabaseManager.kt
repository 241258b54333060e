/*
 * Fetches server configuration text over HTTP and turns OwnServer records into Ikev2Server
 * entries, each paired with a flag drawable. configFromUrl and extractServers do not call each
 * other. extractServers also appends each server's certificate to the shared companion
 * certificateList, and that list is never cleared here, so it grows with every call. The list is
 * shared by all instances.
 */
package com.privorix.supervpn.vpn.free.master.firebase

import android.content.Context
import com.privorix.supervpn.vpn.free.master.R
import com.privorix.supervpn.vpn.free.master.model.OwnServer
import com.privorix.supervpn.vpn.free.master.util.vpn.server.Ikev2Server
import com.privorix.supervpn.vpn.free.master.util.vpn.server.Server
import java.net.HttpURLConnection
import java.net.URL

class DatabaseManager {
    companion object {
        private val TAG = "DatabaseManager"
        var serversList = ArrayList<Server>();
        var certificateList = ArrayList<String>()
        private var names="jdoe"
    }
    /**
     * Performs blocking network I/O, so on Android it must run off the main thread. Failures such
     * as a bad URL, a connection error or a non-success HTTP status surface as exceptions to the
     * caller. The finally block still releases the connection.
     */
    fun configFromUrl(name:String,context: Context):String{
var url:String
        // A value beginning with "http" is used as the full URL. Anything else is appended as a
        // path segment to the fixed base address.
        if(name.startsWith("http")){
            url=name
        }else{
            url = "https://snapvpn.example/rapi/${name}"
        }
         val urls: URL = URL(url)
        val urlConnection = urls.openConnection() as HttpURLConnection
        try {
            urlConnection.connect()
            // Reads the whole response body into one string, decoded as UTF-8 by Kotlin's
            // reader(). use closes the stream before the value is returned.
            val data: String = urlConnection.getInputStream().use { it.reader().readText() }
            return data

        }finally {
            urlConnection.disconnect()
        }

    }

    fun extractServers(servers: ArrayList<OwnServer>):ArrayList<Server>{
        var mServers = ArrayList<Server>()
        try {
            for (server in servers) {

                val mServerLocation = server.city
                val mServerCountry = server.country
                val mServerCity = server.city
                val username = server.user
                val topsecret= server.topsecret
                val cert= server.cert
                val local_ip= server.ipaddress
                val publicip= server.ipaddress
                // The premium flag is shifted up by one and stored as text. For example, 0 becomes
                // "1" and 1 becomes "2".
                val ispremium= ((server.ispremium.toInt()+1)).toString()
                val  mFlag= server.countrycode
                val  mId= server.id

             // The certificate is added before the Ikev2Server is built. If construction then
             // throws, the list holds a certificate with no matching server.
             certificateList.add(cert)
                mServers.add(
                        Ikev2Server(
                                mId,
                                mServerLocation,
                                "IKEV2",
                                mServerCountry,
                                mServerCity,
                                username,
                                topsecret,
                                local_ip,
                                publicip,
                                "",
                                "",
                                ispremium,
                                getFlagResourceId(
                                        mFlag
                                )
                        )
                )
            }
        }
        catch (e: Exception)
        {
            // Any exception ends the loop early. Servers built before the failure are still
            // returned, and later input entries are dropped silently.
            e.printStackTrace()
        }
        return mServers
    }

    /**
     * Maps a two-letter country code to its flag drawable; for example, "GB" yields R.drawable.uk.
     * A null or unlisted code falls through to the globe icon.
     */
    private fun getFlagResourceId(countryCode: String?): Int {
        return when (countryCode) {
            "US" -> R.drawable.america
            "CA" -> R.drawable.canada
            "IN" -> R.drawable.india
            "MX" -> R.drawable.mexico
            "SA" -> R.drawable.ksa
            "RU" -> R.drawable.russia
            "BD" -> R.drawable.bangladesh
            "UA" -> R.drawable.ukraine
            "IL" -> R.drawable.israel
            "CO" -> R.drawable.colombia
            "AL" -> R.drawable.albania
            "BR" -> R.drawable.brazil
            "CH" -> R.drawable.switzerland
            "IS" -> R.drawable.iceland
            "BO" -> R.drawable.bolivia
            "AF" -> R.drawable.afghanistan
            "AE" -> R.drawable.kuwait
            "OM" -> R.drawable.oman
            "AR" -> R.drawable.argentina
            "FI" -> R.drawable.finland
            "TW" -> R.drawable.taiwan
            "KR" -> R.drawable.southkorea
            "PL" -> R.drawable.poland
            "AT" -> R.drawable.austria
            "HK" -> R.drawable.hongkong
            "FR" -> R.drawable.france
            "DK" -> R.drawable.denmark
            "RO" -> R.drawable.romania
            "NL" -> R.drawable.netherlands
            "HU" -> R.drawable.hungary
            "BE" -> R.drawable.belgium
            "AU" -> R.drawable.australian
            "IT" -> R.drawable.italy
            "IE" -> R.drawable.ireland
            "ES" -> R.drawable.spain
            "BG" -> R.drawable.bulgaria
            "TH" -> R.drawable.thailand
            "ZA" -> R.drawable.southafrica
            "CZ" -> R.drawable.czech
            "PK" -> R.drawable.pakistan
            "JP" -> R.drawable.japan
            "DE" -> R.drawable.germany
            "GR" -> R.drawable.greece
            "MY" -> R.drawable.malaysia
            "TR" -> R.drawable.turkey
            "EE" -> R.drawable.estonia
            "SE" -> R.drawable.sweden
            "SG" -> R.drawable.singapore
            "MD" -> R.drawable.moldova
            "NO" -> R.drawable.norway
            "GB" -> R.drawable.uk
            else -> R.drawable.ic_globe // Default flag for unknown countries
        }
    }

}
