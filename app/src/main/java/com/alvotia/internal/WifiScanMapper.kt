/*
 * Converts Android ScanResult objects into SessionConfig entries, one per result and in the same
 * order. Each entry carries signal level, frequency, a wall-clock timestamp rebuilt from the
 * boot-relative scan time, whether the BSSID equals the given SessionRecord's source, a
 * capabilities regex match, the network name, a lowercased BSSID and, when the API check passes,
 * channel width and 802.11mc responder support.
 */
package com.alvotia.internal

import android.net.wifi.ScanResult
import android.os.SystemClock
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Converts raw WiFi scan results into internal payload entries.
 *
 * @param networkTimeSource accepted by the constructor but not used by the mapping.
 */
class WifiScanMapper(
    networkTimeSource: NetworkTimeSource
) {

    /**
     * Returns null when the input list is absent, otherwise maps each scan result.
     */
    fun toWifiScans(results: List<ScanResult>?, latestStats: SessionRecord?): ArrayList<SessionConfig>? {
        if (results == null) return null

        // The list is presized to the input count, since exactly one entry is added per result.
        return ArrayList<SessionConfig>(results.size).apply {
            for (entry in results) {
                val signalLevel = entry.level
                val frequencyMhz = entry.frequency
                val timestampDifferenceMillis = TimeUnit.MICROSECONDS.toMillis(entry.timestamp)
                // ScanResult.timestamp counts microseconds since boot; adding currentTimeMillis
                // minus elapsedRealtime shifts it onto the wall clock, e.g. 5,000 ms scan time,
                // 100,000 ms now and 8,000 ms uptime give 97,000, three seconds ago.
                val timestamp = timestampDifferenceMillis + System.currentTimeMillis() - SystemClock.elapsedRealtime()

                // False whenever latestStats or its source is null.
                val isRecentConnection = (latestStats?.source != null) &&
                    (latestStats.source == entry.BSSID)

                // True only when the regex finds a match in capabilities; null capabilities give
                // false.
                val security = entry.capabilities?.let { Regex("").find(it) } != null

                // When the API check for 33 passes, the name comes from wifiSsid's text through
                // HexTextDecoder.decodeText; otherwise the deprecated SSID string is used as is.
                val encodedName = if (DeviceInfo.isApiLevelInRange(33)) {
                    entry.wifiSsid?.toString()?.let { HexTextDecoder.decodeText(it) }
                } else {
                    @Suppress("DEPRECATION")
                    entry.SSID
                }

                // Locale.US keeps the lowercasing the same whatever the device locale.
                val normalizedHardwareAddress = entry.BSSID.lowercase(Locale.US)

                // Both fields stay null when the API check for 23 fails, since ScanResult only
                // offers them from that level.
                val channelWidth = if (DeviceInfo.isApiLevelInRange(23)) {
                    entry.channelWidth
                } else {
                    null
                }

                val mcResponder = if (DeviceInfo.isApiLevelInRange(23)) {
                    entry.is80211mcResponder
                } else {
                    null
                }

                add(
                    SessionConfig(
                        signalLevel,
                        frequencyMhz,
                        timestamp,
                        isRecentConnection,
                        security,
                        encodedName,
                        normalizedHardwareAddress,
                        channelWidth,
                        mcResponder
                    )
                )
            }
        }
    }

}
