/*
 * Assembles one SessionMetaData from package info, Build fields, resources, network interfaces and
 * the identifier manager. The helpers fall back to 0, an empty string or null instead of throwing,
 * so building the snapshot does not fail on a missing package, an unreadable interface list or
 * absent identifiers.
 */
package com.telvilia.mobile.klogger

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.net.NetworkInterface
import java.util.Locale

/**
 * Gathers and lazily caches metadata that describes the running device and app.
 *
 * Collected values combine static device information with identifiers provided by [SessionIdentifierManager].
 */
class SessionMetaDataCollector(
    private val context: Context,
    private val identifierManager: SessionIdentifierManager,
) {
    /**
     * Built on first access with no locking, and the same object is returned afterwards.
     * Identifier or locale changes made later are not reflected.
     */
    val sessionMetaData: SessionMetaData by lazy(LazyThreadSafetyMode.NONE) {
        buildSessionMetaData(context, identifierManager)
    }

    companion object {
        private fun getPackageInfo(context: Context): PackageInfo? {
            // A package that cannot be found yields null, which the version helpers below turn
            // into defaults.
            return try {
                val pm = context.packageManager
                pm?.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            } catch (_: PackageManager.NameNotFoundException) {
                null
            }
        }

        private fun getVersionCode(context: Context): Int {
            val packageInfo = getPackageInfo(context)
            // Absent package info gives 0 here and an empty versionName below.
            return packageInfo?.versionCode ?: 0
        }

        private fun getVersionName(context: Context): String {
            val packageInfo = getPackageInfo(context)
            return packageInfo?.versionName ?: ""
        }

        private fun getLocale(context: Context): Locale {
            // From API 24 the first entry of the locale list is taken. Earlier releases expose
            // only the single configuration locale.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                context.resources.configuration.locale
            }
        }

        private fun getResolution(context: Context): String {
            val widthPixels = context.resources.displayMetrics.widthPixels
            val heightPixels = context.resources.displayMetrics.heightPixels
            // Locale.US keeps the digits ASCII. A 1080 by 2400 display yields "1080x2400".
            return String.format(Locale.US, "%dx%d", widthPixels, heightPixels)
        }

        /**
         * Returns the host address of the first non-loopback address, in the order the interfaces
         * enumerate, which may be IPv4 or IPv6. Any exception, or no such address, yields null.
         */
        private fun getIpAddress(): String? {
            try {
                val nets = NetworkInterface.getNetworkInterfaces()
                while (nets.hasMoreElements()) {
                    val ni = nets.nextElement()
                    val addresses = ni.inetAddresses
                    while (addresses.hasMoreElements()) {
                        val address = addresses.nextElement()
                        if (!address.isLoopbackAddress) {
                            return address.hostAddress
                        }
                    }
                }
            } catch (_: Exception) {
                // Ignore and fallback to null
            }
            return null
        }

        private fun buildSessionMetaData(
            context: Context,
            identifierManager: SessionIdentifierManager,
        ): SessionMetaData {
            // getLocale is read twice, once for each field. The region code goes to country and
            // the language code to locale.
            return SessionMetaData(
                versionCode = getVersionCode(context),
                versionName = getVersionName(context),
                osVersion = Build.VERSION.RELEASE,
                model = Build.MODEL,
                ip = getIpAddress(),
                country = getLocale(context).country,
                locale = getLocale(context).language,
                resolution = getResolution(context),
                clientId = identifierManager.getPrimaryIdentifier(),
                deviceId = identifierManager.getSecondaryIdentifier(),
                library = "0.0.3",
            )
        }
    }
}
