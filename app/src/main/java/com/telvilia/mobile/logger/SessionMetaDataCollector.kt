/*
 * Builds one SessionMetaData describing the app, device, network and locale, either from an
 * injected provider or from Android system queries. The lazy metaData property picks the source on
 * first read. When no custom data comes back, it chooses the app code from the SettingData version
 * and calls the companion's create. create fills each field through small helper functions, many
 * of which catch failures and return an empty string, zero, null or "N/A" instead of throwing.
 */
package com.telvilia.mobile.logger

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import java.net.NetworkInterface
import java.util.Locale
import java.util.TimeZone

/**
 * SessionMetaData를 생성하는 역할을 담당합니다.
 * 
 * 플랫폼 의존적인 로직(Android Context)을 캡슐화합니다.
 * 
 * **사용 방법**:
 * 1. 기본 SessionMetaData 사용
 *    ```kotlin
 *    val collector = SessionMetaDataCollector(context, identifierManager, settingData)
 *    val metaData = collector.metaData
 *    ```
 * 
 * 2. 커스터마이징된 SessionMetaData 사용
 *    ```kotlin
 *    val provider = object : SessionMetaDataProvider {
 *        override fun provide(): SessionMetaData? {
 *            return SessionMetaData(... 커스텀 값 ...)
 *        }
 *    }
 *    val collector = SessionMetaDataCollector(context, identifierManager, settingData, provider)
 *    val metaData = collector.metaData
 *    ```
 */
class SessionMetaDataCollector(
    private val context: Context,
    private val identifierManager: SessionIdentifierManager,
    private val settingData: SettingData,
    private val metaDataProvider: SessionMetaDataProvider? = null
) {
    
    /**
     * Computed on first read and cached afterwards, so the provider and system queries are not
     * repeated, and later device or setting changes are not reflected.
     */
    val metaData: SessionMetaData by lazy {
        // 1. 커스터마이징된 SessionMetaData 제공자가 있으면 사용
        val customMetaData = metaDataProvider?.provide()
        // A missing provider, or one that returns null, falls through to the default construction
        // below.
        if (customMetaData != null) {
            customMetaData
        } else {
            // 2. 기본값으로 SessionMetaData 생성
            // AppCode는 V2, JP, V3, JP_V3 버전에서만 사용
            val appCode = if (settingData.version == Version.V2 || 
                            settingData.version == Version.JP || 
                            settingData.version == Version.V3 || 
                            settingData.version == Version.JP_V3) {
                // For V2, JP, V3 and JP_V3 the configured app code is passed on even when it is
                // empty; every other version sends null.
                settingData.appCode
            } else null
            
            create(
                context = context,
                identifierManager = identifierManager,
                appCode = appCode,
                customAppVersionName = settingData.customAppVersion
            )
        }
    }
    
    companion object {
        /**
         * SessionMetaData 생성
         *
         * @param context Android Context
         * @param identifierManager 세션 식별자 관리자
         * @param appCode 앱 코드 (V2, JP, V3, JP_V3에서 사용), 그 외에는 null
         * @param customAppVersionName 커스텀 앱 버전명, null이면 패키지 버전명 사용
         */
        private fun create(
            context: Context,
            identifierManager: SessionIdentifierManager,
            appCode: String?,
            customAppVersionName: String?
        ): SessionMetaData {
            // Each field is read fresh from its helper; package info is fetched separately for
            // version code, version name and package name.
            return SessionMetaData(
                appVersionCode = getVersionCode(context),
                appVersionName = getVersionName(context, customAppVersionName),
                osVersion = Build.VERSION.RELEASE,
                model = Build.MODEL,
                ip = getIpAddress(),
                country = getLocale(context).country,
                lang = getLocale(context).language,
                resolution = getScreenSize(context),
                pcid = identifierManager.getPrimaryIdentifier(),
                uuid = identifierManager.getSecondaryIdentifier(),
                libraryVersion = "0.6.9",
                appCode = appCode,
                appId = getPackageName(context),
                mcc = getCarrierCode(context),
                timezone = getTimeZoneId(),
                region = getCountryCode(),
                locale = getSystemLocale()
            )
        }
        
        fun getLocale(context: Context): Locale {
            // Takes the first, highest-priority locale of the app's own configuration, not the
            // device-wide one read by getSystemLocale.
            return context.resources.configuration.locales.get(0)!!
        }
        
    fun getIpAddress(): String? {
        try {
            // Walks interfaces and addresses in enumeration order and returns the first
            // non-loopback one, IPv4 or IPv6 alike; any exception ends the search with null.
            NetworkInterface.getNetworkInterfaces()?.toList()?.forEach { networkInterface ->
                networkInterface.inetAddresses?.toList()?.forEach { inetAddress ->
                    if (!inetAddress.isLoopbackAddress) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (e: Exception) {
            // ignore
        }
        return null
    }
    
    fun getCarrierCode(context: Context): String {
        return try {
            val tm = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                ?: return ""
            val operator = tm.simOperator
            // The SIM operator string begins with the three-digit mobile country code, so "12345"
            // gives "123"; null or shorter values give an empty string.
            if (operator != null && operator.length >= 3) {
                operator.substring(0, 3)
            } else {
                ""
            }
        } catch (_: Throwable) {
            // Error까지 포함해 전부 무시
            ""
        }
    }
        
        fun getScreenSize(context: Context): String {
            val width = context.resources.displayMetrics.widthPixels
            val height = context.resources.displayMetrics.heightPixels
            // Locale.US keeps the digits ASCII whatever the device locale, so a 1080 by 2400
            // display gives "1080x2400".
            return String.format(Locale.US, "%dx%d", width, height)
        }
        
        fun getPackageInfo(context: Context): PackageInfo? {
            return try {
                // A missing package manager or unknown package name gives null, which the callers
                // below turn into 0 or an empty string.
                context.packageManager?.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
        
        fun getVersionCode(context: Context): Int {
            return getPackageInfo(context)?.versionCode ?: 0
        }
        
    /**
     * A non-null custom name wins even when empty; only null falls back to the package's
     * versionName, then to an empty string.
     */
    fun getVersionName(context: Context, customVersionName: String?): String {
        // customVersionName이 있으면 우선 사용
        customVersionName?.let { return it }
        
        return getPackageInfo(context)?.versionName ?: ""
    }
        
    fun getPackageName(context: Context): String {
        return getPackageInfo(context)?.packageName ?: ""
    }
        
        fun getSystemLocale(): String {
            return try {
                // Reads the device-wide configuration and joins language and country with a
                // hyphen, so Korean in Korea gives "ko-KR"; an empty country leaves "ko-".
                val locale = Resources.getSystem().configuration.locales.get(0)
                "${locale.language}-${locale.country}"
            } catch (_: Throwable) {
                ""
            }
        }
        
        fun getTimeZoneId(): String {
            return try {
                TimeZone.getDefault().id
            } catch (_: Throwable) {
                ""
            }
        }
        
        fun getCountryCode(): String {
            return try {
                // The region is inferred only from the time zone: Asia/Taipei gives TW, Asia/Seoul
                // gives KR, and any other id, including an empty one from a failed lookup, gives
                // N/A.
                when (getTimeZoneId()) {
                    "Asia/Taipei" -> "TW"
                    "Asia/Seoul" -> "KR"
                    else -> "N/A"
                }
            } catch (_: Throwable) {
                "N/A"
            }
        }
    }
}
