package com.privorix.supervpn.vpn.free.master.ui

import java.util.Locale

object Utils {
    private val BIT_UNITS = arrayOf("b/s", "kb/s", "Mb/s", "Gb/s")
    private val BYTE_UNITS = arrayOf("B/s", "kB/s", "MB/s", "GB/s")

    /**
     * Formats a speed: in bits ([inBits], the value times 8) in steps of 1000 as "b/s", "kb/s",
     * "Mb/s", "Gb/s", else in steps of 1024 as "B/s", "kB/s", "MB/s", "GB/s"; whole numbers in the
     * base unit ("0 B/s", "900 b/s"), one decimal above it ("1.5 kB/s").
     */
    fun parseSpeed(bytesPerSecond: Double, inBits: Boolean): String {
        val units = if (inBits) BIT_UNITS else BYTE_UNITS
        val step = if (inBits) 1000.0 else 1024.0
        var value = if (inBits) bytesPerSecond * 8 else bytesPerSecond
        var unit = 0
        while (value >= step && unit < units.lastIndex) {
            value /= step
            unit++
        }
        val pattern = if (unit == 0) "%.0f %s" else "%.1f %s"
        return pattern.format(Locale.US, value, units[unit])
    }
}
