/*
 * Holds the abnormal-UI detection settings read from a remote JSON feature flag and answers
 * queries about them through static getters. Every getter goes through getConfig, which on first
 * use subscribes an observer to the flag and loads it once. After that, each flag change re-runs
 * loadConfig, which parses the JSON and swaps in a whole new Config. Until a load succeeds, the
 * built-in Config defaults apply, and a failed or empty load leaves the previous Config in place.
 * Device checks combine the configured regex patterns with an optional WebView version cutoff.
 */
package com.telvilia.mobile.common.blankdetection

import android.content.Context
import android.os.Build
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot
import com.telvilia.mobile.common.multisourcemap.featureflagmap.StringFeatureFlagMapKey
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle

/**
 * 비정상(잘못된) UI 탐지 Feature Flag 설정
 *
 * Feature Flag를 통해 설정을 관리합니다.
 * Feature Flag Key: `app_abnormal_ui_detection`
 */
object AbnormalUIDetectionFeatureFlag {

    /**
     * Used only by multiLabels when the configured multi-label list is empty; it is not part of
     * Config.
     */
    private val defaultMultiLabels = listOf("blank_ui", "has_image", "has_price", "has_review_star")
    /**
     * Thresholds and requirements here serve both as Config constructor defaults and as whole-map
     * fallbacks when the flag's maps parse to nothing.
     */
    private val defaultLabelThresholds = mapOf("blank_ui" to 0.9f, "has_image" to 0.8f, "has_price" to 0.0f, "has_review_star" to 0.0f)
    private val defaultComponentRequirements: Map<String, Map<String, Boolean>> = mapOf(
        "default" to mapOf("has_image" to false, "has_price" to false, "has_review_star" to false),
        "ProductUnitVerticalLargeView" to mapOf("has_image" to true, "has_price" to true, "has_review_star" to true),
        "ProductUnitHorizontalLargeView" to mapOf("has_image" to true, "has_price" to true, "has_review_star" to true)
    )
    /**
     * Patterns must match the whole Build.MODEL or Build.BRAND, ignoring case, so "^CPH\d+$"
     * matches a model such as "cph1234" but not "CPH12A".
     */
    private val defaultBlacklistPatterns = listOf("^CPH\\d+$", "^V\\d{4,}$")

    @JvmStatic
    fun getDefaultLabelThresholds(): Map<String, Float> = defaultLabelThresholds

    @JvmStatic
    fun getDefaultComponentRequirements(): Map<String, Map<String, Boolean>> = defaultComponentRequirements

    @JvmStatic
    fun getDefaultBlacklistPatterns(): List<String> = defaultBlacklistPatterns

    /**
     * Snapshot of all settings; loadConfig builds a fresh instance each time, so readers never see
     * a mix of old and new values. Its own defaults apply only before the first successful load,
     * because loadConfig passes every field with its own fallbacks and some differ: minViewWidth
     * starts at 0 here but falls back to 50, and mlModel falls back to "BC", once the flag JSON
     * exists.
     */
    data class Config(
        val enabledPages: List<String> = emptyList(),
        val samplingRate: Int = 100,
        val minViewWidth: Int = 0,
        val minViewHeight: Int = 0,
        val minOsVersion: String = "",
        val perfGuardFreeMemory: Int = 0,
        val perfGuardCpu: String = "",
        val perfGuardPower: String = "",
        val mlModel: String = "MLC",
        val singleLabels: List<String> = emptyList(),
        val multiLabels: List<String> = emptyList(),
        val labelThresholds: Map<String, Float> = getDefaultLabelThresholds(),
        val componentRequirements: Map<String, Map<String, Boolean>> = getDefaultComponentRequirements(),
        val maxDelayMs: Long = 3000L,
        val structureStabilityCheckIntervalMs: Long = 200L,
        val structureStabilityRequiredChecks: Int = 3,
        val monitorTextChanges: Boolean = true,
        val monitorImageDrawables: Boolean = true,
        val imageLoadCheckIntervalMs: Long = 150L,
        val renderingStabilityCheckIntervalMs: Long = 200L,
        val renderingStabilityRequiredChecks: Int = 2,
        val maxRenderingWaitMs: Long = 500L,
        val deviceBlacklistPatterns: List<String> = getDefaultBlacklistPatterns(),
        val blacklistWebViewVersion: String = "",
        // WebView 안정화 설정
        val webViewMaxWaitMs: Long = 10000L,           // 최대 대기 시간 (10초)
        val webViewPollIntervalMs: Long = 3000L,       // 폴링 간격 (3초)
        val webViewMinRenderWaitMs: Long = 1000L,      // 최소 렌더링 대기 (1초)
        val webViewStableThreshold: Int = 2,           // 안정화 확인 횟수
        val webViewMinContentHeight: Int = 100,        // 최소 컨텐츠 높이
        val webViewVisibleRatioThreshold: Float = 0.8f, // 전체 컨텐츠 대비 최소 가시 비율 (기본 80%)
        val minVisibleRatio: Float = 0.90f             // 전체 컨텐츠 대비 최소 가시 비율 (기본 90%)
    )

    /**
     * Only its key string is used, both to observe the flag and to read its JSON.
     */
    private val featureFlagKey = StringFeatureFlagMapKey(
        "app_abnormal_ui_detection",
        MutableSnapshot.create()
    )

    /**
     * Volatile so a Config swapped in by the observer is seen by getters on other threads; it is
     * only ever replaced as a whole.
     */
    @Volatile
    private var config: Config = Config()

    /**
     * Each emission of the flag LiveData triggers a full reparse; the emitted value itself is
     * ignored.
     */
    private val observer: Observer<Any?> = Observer<Any?> { loadConfig() }

    @Volatile
    private var initialized = false

    private fun registerObserver() {
        // Fast path without the lock once registration has succeeded.
        if (initialized) return
        synchronized(this) {
            // Re-checked under the lock so two threads racing past the first check register only
            // one observer.
            if (initialized) return
            try {
                // LiveData requires observeForever on the main thread; from another thread it
                // throws, which is caught below and leaves initialized false so the next getter
                // call retries.
                FeatureFlagClient.getInstance()
                    .observeFeatureFlag(featureFlagKey.key)
                    .observeForever(observer)
                // Loaded explicitly here as well, so the first getter returns flag values rather
                // than Config() defaults.
                loadConfig()
                // Set only after both steps succeed; any exception leaves it false and the whole
                // registration is retried on the next getConfig call.
                initialized = true
            } catch (t: Throwable) {
                AmpReporter.reportError(t.message, t)
            }
        }
    }

    private fun loadConfig() {
        try {
            // A null JSON returns early and keeps the current Config.
            val json = FeatureFlagClient.getInstance().getJson(featureFlagKey.key, FeatureFlagLifecycle.APPLICATION)
                ?: return

            val enabledPages = mutableListOf<String>()
            // Non-String elements are dropped, so ["main", 3, "search"] yields ["main", "search"];
            // a missing key gives an empty list, which makes isPageEnabled false for every page.
            val enabledPagesList = json.getValue("enabled_pages", List::class.java)
            if (enabledPagesList != null) {
                for (item in enabledPagesList) {
                    if (item is String) {
                        enabledPages.add(item)
                    }
                }
            }

            val singleLabels = mutableListOf<String>()
            val singleLabelsList = json.getValue("single_labels", List::class.java)
            if (singleLabelsList != null) {
                for (item in singleLabelsList) {
                    if (item is String) {
                        singleLabels.add(item)
                    }
                }
            }

            val multiLabels = mutableListOf<String>()
            val multiLabelsList = json.getValue("multi_labels", List::class.java)
            if (multiLabelsList != null) {
                for (item in multiLabelsList) {
                    if (item is String) {
                        multiLabels.add(item)
                    }
                }
            }

            // Unlike the other lists, a missing key yields null so the built-in patterns apply,
            // while an explicit empty list stays empty and makes isDeviceBlacklisted return false
            // for every device.
            val deviceBlacklistPatternsList: MutableList<String>? = run {
                val values = json.getValue("device_blacklist_patterns", List::class.java)
                if (values != null) {
                    val patterns = mutableListOf<String>()
                    for (item in values) {
                        if (item is String) {
                            patterns.add(item)
                        }
                    }
                    patterns
                } else {
                    null
                }
            }
            val blacklistWebViewVersion = json.getString("blacklist_webview_version", "")

            val labelThresholds = mutableMapOf<String, Float>()
            // Values of any JSON number type are narrowed to Float and non-numeric entries
            // skipped, so {"blank_ui": 0.95, "has_image": "x"} keeps only blank_ui. If nothing
            // survives, the built-in thresholds replace the map wholesale rather than being
            // merged.
            val labelThresholdsMap = json.getValue("label_thresholds", Map::class.java)
            if (labelThresholdsMap != null) {
                for ((key, value) in labelThresholdsMap) {
                    if (key is String && value is Number) {
                        labelThresholds[key] = value.toFloat()
                    }
                }
            }

            val componentRequirements = mutableMapOf<String, Map<String, Boolean>>()
            val componentRequirementsMap = json.getValue("component_requirements", Map::class.java)
            if (componentRequirementsMap != null) {
                for ((key, value) in componentRequirementsMap) {
                    if (key is String && value is Map<*, *>) {
                        val requirements = mutableMapOf<String, Boolean>()
                        // Only String-to-Boolean pairs are kept; a component whose map has none of
                        // them is dropped, so getRequirementsForComponent falls through to
                        // "default" for it.
                        for ((labelKey, labelValue) in value) {
                            if (labelKey is String && labelValue is Boolean) {
                                requirements[labelKey] = labelValue
                            }
                        }
                        if (requirements.isNotEmpty()) {
                            componentRequirements[key] = requirements
                        }
                    }
                }
            }

            // These key fallbacks, not Config's defaults, decide the value whenever the flag JSON
            // exists but omits the key.
            val samplingRate = json.getInt("sampling_rate", 100)
            val minViewWidth = json.getInt("min_view_width", 50)
            val minViewHeight = json.getInt("min_view_height", 50)
            val minOsVersion = json.getString("min_os_version", "")
            val perfGuardFreeMemory = json.getInt("perf_guard_free_memory", 0)
            val perfGuardCpu = json.getString("perf_guard_cpu", "")
            val perfGuardPower = json.getString("perf_guard_power", "")
            val mlModel = json.getString("ml_model", "BC")

            // One assignment to the volatile field publishes the whole new Config; an exception
            // anywhere above skips it.
            config = Config(
                enabledPages = enabledPages,
                samplingRate = samplingRate,
                minViewWidth = minViewWidth,
                minViewHeight = minViewHeight,
                minOsVersion = minOsVersion,
                perfGuardFreeMemory = perfGuardFreeMemory,
                perfGuardCpu = perfGuardCpu,
                perfGuardPower = perfGuardPower,
                mlModel = mlModel,
                singleLabels = singleLabels,
                multiLabels = multiLabels,
                labelThresholds = labelThresholds.ifEmpty { defaultLabelThresholds },
                componentRequirements = componentRequirements.ifEmpty { defaultComponentRequirements },
                maxDelayMs = json.getInt("max_delay_ms", 3000).toLong(),
                structureStabilityCheckIntervalMs = json.getInt("structure_stability_check_interval_ms", 200).toLong(),
                structureStabilityRequiredChecks = json.getInt("structure_stability_required_checks", 3),
                monitorTextChanges = json.getBoolean("monitor_text_changes", true),
                monitorImageDrawables = json.getBoolean("monitor_image_drawables", true),
                imageLoadCheckIntervalMs = json.getInt("image_load_check_interval_ms", 150).toLong(),
                renderingStabilityCheckIntervalMs = json.getInt("rendering_stability_check_interval_ms", 50).toLong(),
                renderingStabilityRequiredChecks = json.getInt("rendering_stability_required_checks", 2),
                maxRenderingWaitMs = json.getInt("max_rendering_wait_ms", 500).toLong(),
                deviceBlacklistPatterns = deviceBlacklistPatternsList ?: defaultBlacklistPatterns,
                blacklistWebViewVersion = blacklistWebViewVersion,
                // WebView 안정화 설정
                webViewMaxWaitMs = json.getInt("webview_max_wait_ms", 10000).toLong(),
                webViewPollIntervalMs = json.getInt("webview_poll_interval_ms", 3000).toLong(),
                webViewMinRenderWaitMs = json.getInt("webview_min_render_wait_ms", 1000).toLong(),
                webViewStableThreshold = json.getInt("webview_stable_threshold", 2),
                webViewMinContentHeight = json.getInt("webview_min_content_height", 100),
                webViewVisibleRatioThreshold = json.getFloat("webview_visible_ratio_threshold", 0.8f),
                minVisibleRatio = json.getFloat("min_visible_ratio", 0.9f)
            )
        } catch (t: Throwable) {
            // Errors are reported and swallowed, leaving the previous Config active.
            AmpReporter.reportError(t.message, t)
        }
    }

    /**
     * Every public getter funnels through here, so the first read of any setting performs
     * registration.
     */
    private fun getConfig(): Config {
        registerObserver()
        return config
    }

    // ==================== Feature Flag ====================

    @JvmStatic
    fun isPageEnabled(pageName: String): Boolean {
        val cfg = getConfig()
        // Exact, case-sensitive match against enabled_pages.
        return pageName in cfg.enabledPages
    }

    @JvmStatic
    fun getSamplingRate(): Int = getConfig().samplingRate

    @JvmStatic
    fun shouldSample(): Boolean {
        val rate = getSamplingRate()
        if (rate <= 0) return false
        // Math.random() is in [0, 1), so a rate of 100 or more always samples and a rate of 25
        // samples about a quarter of calls.
        return Math.random() * 100 < rate
    }

    @JvmStatic
    fun getMinViewWidth(): Int = getConfig().minViewWidth
    @JvmStatic
    fun getMinViewHeight(): Int = getConfig().minViewHeight

    @JvmStatic
    fun getMinOsVersion(): String = getConfig().minOsVersion

    /** 최소 OS 버전이 비어 있거나 해석할 수 없으면 지원하는 것으로 봅니다. */
    @JvmStatic
    fun isSupportedOsVersion(): Boolean {
        val versionStr = getMinOsVersion()
        // The value is read as an integer API level: "26" on SDK 30 passes, while "8.0" fails to
        // parse and counts as supported.
        if (versionStr.isEmpty()) return true
        return try {
            Build.VERSION.SDK_INT >= versionStr.toInt()
        } catch (t: Throwable) {
            true
        }
    }

    @JvmStatic
    val mlModel: String get() = getConfig().mlModel

    /**
     * Alias of multiLabels, including its fallback.
     */
    @JvmStatic
    val labels: List<String> get() = multiLabels

    @JvmStatic
    val multiLabels: List<String>
        get() {
            val list = getConfig().multiLabels
            // Empty both before the first load and when multi_labels is absent or holds no
            // strings; then the four built-in labels are returned.
            return list.ifEmpty { defaultMultiLabels }
        }

    @JvmStatic
    val labelThresholds: Map<String, Float>
        get() = getConfig().labelThresholds

    @JvmStatic
    fun getComponentRequirements(): Map<String, Map<String, Boolean>> {
        return getConfig().componentRequirements
    }

    @JvmStatic
    fun getRequirementsForComponent(componentName: String): Map<String, Boolean> {
        val requirements = getComponentRequirements()
        // Lookup order is the exact component name, then the configured "default" entry, then the
        // built-in "default". The final !! holds because the built-in map contains "default" with
        // all three labels false. For example, an unlisted "CardView" with a flag map lacking
        // "default" gets all-false requirements.
        return requirements[componentName]
            ?: requirements["default"]
            ?: getDefaultComponentRequirements()["default"]!!
    }

    @JvmStatic
    val maxDelayMs: Long get() = getConfig().maxDelayMs
    @JvmStatic
    val structureStabilityCheckIntervalMs: Long get() = getConfig().structureStabilityCheckIntervalMs
    @JvmStatic
    val structureStabilityRequiredChecks: Int get() = getConfig().structureStabilityRequiredChecks
    @JvmStatic
    val monitorTextChanges: Boolean get() = getConfig().monitorTextChanges
    @JvmStatic
    val monitorImageDrawables: Boolean get() = getConfig().monitorImageDrawables
    @JvmStatic
    val imageLoadCheckIntervalMs: Long get() = getConfig().imageLoadCheckIntervalMs
    @JvmStatic
    val renderingStabilityCheckIntervalMs: Long get() = getConfig().renderingStabilityCheckIntervalMs
    @JvmStatic
    val renderingStabilityRequiredChecks: Int get() = getConfig().renderingStabilityRequiredChecks
    @JvmStatic
    val maxRenderingWaitMs: Long get() = getConfig().maxRenderingWaitMs
    @JvmStatic
    fun getDeviceBlacklistPatterns(): List<String> = getConfig().deviceBlacklistPatterns
    @JvmStatic
    val blacklistWebViewVersion: String get() = getConfig().blacklistWebViewVersion

    // ==================== WebView 안정화 설정 ====================

    /** WebView 최대 대기 시간 (밀리초) */
    @JvmStatic
    val webViewMaxWaitMs: Long get() = getConfig().webViewMaxWaitMs

    /** WebView 폴링 간격 (밀리초) */
    @JvmStatic
    val webViewPollIntervalMs: Long get() = getConfig().webViewPollIntervalMs

    /** WebView 최소 렌더링 대기 시간 (밀리초) */
    @JvmStatic
    val webViewMinRenderWaitMs: Long get() = getConfig().webViewMinRenderWaitMs

    /** WebView 안정화 확인 횟수 */
    @JvmStatic
    val webViewStableThreshold: Int get() = getConfig().webViewStableThreshold

    /** WebView 최소 컨텐츠 높이 */
    @JvmStatic
    val webViewMinContentHeight: Int get() = getConfig().webViewMinContentHeight

    /** WebView 전체 컨텐츠 대비 최소 가시 비율 (0.0~1.0, 기본 0.8 = 80%) */
    @JvmStatic
    val webViewVisibleRatioThreshold: Float get() = getConfig().webViewVisibleRatioThreshold

    /** 전체 컨텐츠 대비 최소 가시 비율 (0.0~1.0, 기본 0.9 = 90%) */
    @JvmStatic
    val minVisibleRatio: Float get() = getConfig().minVisibleRatio

    @JvmStatic
    fun isDeviceBlacklisted(): Boolean {
        val patterns = getDeviceBlacklistPatterns()
        // Empty only when the flag sets device_blacklist_patterns to an explicit empty list.
        if (patterns.isEmpty()) return false

        val model = Build.MODEL ?: ""
        val brand = Build.BRAND ?: ""
        // Each pattern is compiled on every call; an invalid one is reported and skipped without
        // stopping the loop.
        for (patternStr in patterns) {
            try {
                val regex = patternStr.toRegex(RegexOption.IGNORE_CASE)
                if (regex.matches(model) || regex.matches(brand)) {
                    // Read through the property getter, so it comes from whatever Config is
                    // current at this moment.
                    val blacklistVersion = blacklistWebViewVersion
                    if (blacklistVersion.isNotEmpty()) {
                        val currentVersion = getWebViewVersion()
                        // 현재 WebView 버전이 블랙리스트 버전보다 높으면 제외
                        if (currentVersion.isNotEmpty() &&
                            compareVersions(currentVersion, blacklistVersion) > 0) {
                            // A newer WebView exempts the device from this pattern only; later
                            // patterns are still tried. An unknown current version ("") never
                            // exempts, so the device stays blacklisted.
                            continue
                        }
                    }
                    // Reached when no version cutoff is configured or the current WebView is equal
                    // to or older than it.
                    return true
                }
            } catch (t: Throwable) {
                AmpReporter.reportError("Invalid device blacklist pattern: $patternStr", t)
            }
        }
        return false
    }

    private fun getWebViewVersion(): String {
        return try {
            val applicationContext = ModuleManager.requireModule<Context>(CommonModule.APPLICATION_CONTEXT)
            // A null result throws on !! and is caught below, so callers only ever get a version
            // string or "".
            DeviceInfoUtil.getWebViewVersion(applicationContext)!!
        } catch (t: Throwable) {
            AmpReporter.reportError("Failed to get WebView version", t)
            ""
        }
    }

    /**
     * Compares dot-separated versions numerically, segment by segment; callers use only the sign
     * of the result.
     */
    private fun compareVersions(v1: String, v2: String): Int {
        // An empty side counts as equal, so an unknown version is never treated as newer.
        if (v1.isEmpty() || v2.isEmpty()) return 0
        // Non-numeric segments count as 0, so "120.0.beta" compares like "120.0.0".
        val parts1 = v1.split(".").map { it.toIntOrNull() ?: 0 }
        val parts2 = v2.split(".").map { it.toIntOrNull() ?: 0 }
        // The shorter version is padded with zeros: "1.2" vs "1.2.0" returns 0, and "120.0.6099"
        // vs "119.9" returns 120 - 119 = 1.
        val maxLength = maxOf(parts1.size, parts2.size)
        for (i in 0 until maxLength) {
            val p1 = parts1.getOrElse(i) { 0 }
            val p2 = parts2.getOrElse(i) { 0 }
            if (p1 != p2) return p1 - p2
        }
        return 0
    }
}
