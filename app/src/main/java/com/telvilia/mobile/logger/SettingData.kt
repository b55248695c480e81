/*
 * Holds the logger's settings and derives the log server URL from the configured version and the
 * devMode flag.
 */
package com.telvilia.mobile.logger

class SettingData(
    val protocol: String,
    val batchSetting: BatchSetting,
    val version: Version,
    val appCode: String,
    val isEnabled: Boolean,
    val devMode: Boolean,
    val customAppVersion: String?,
    val isMemberSrlRemoved: () -> Boolean
) {
    // 버전과 devMode에 따른 로그 서버 URL
    val url: String
        get() = when (version) {
            // V2, JP, V3 and JP_V3 each use their own dev or prod URL; any other version falls
            // back to V1's URLs.
            Version.V2 ->
                if (devMode) Version.V2.devUrl else Version.V2.prodUrl
            Version.JP ->
                if (devMode) Version.JP.devUrl else Version.JP.prodUrl
            Version.V3 ->
                if (devMode) Version.V3.devUrl else Version.V3.prodUrl
            Version.JP_V3 ->
                if (devMode) Version.JP_V3.devUrl else Version.JP_V3.prodUrl
            else ->
                if (devMode) Version.V1.devUrl else Version.V1.prodUrl
        }

    /**
     * A null configuration gives https, V1, an empty app code, dev mode on, logging enabled and
     * member removal off.
     */
    constructor(configuration: Configuration?) : this(
        protocol = configuration?.protocol ?: "https",
        batchSetting = configuration?.batchSetting ?: BatchSetting(),
        version = configuration?.version ?: Version.V1,
        appCode = configuration?.appCode ?: "",
        devMode = configuration?.isDebug ?: true,
        isEnabled = configuration?.isEnabled ?: true,
        customAppVersion = configuration?.customAppVersionName,
        isMemberSrlRemoved = configuration?.isMemberSrlRemoved ?: { false }
    )
}
