/*
 * Holds the tuning values for click hooking: consecutive-click and no-listener counts with their
 * time windows, a post-click delay, a session cap, class-name blacklists and a whitelist,
 * noise-sampling rounds, a page-stable timeout, a load-change ratio and a funnel switch. Raw
 * carries the same fields, each nullable, and fromRaw turns it into a config by swapping every
 * null for the matching companion default. None of the code checks ranges, so any zero, negative
 * or empty value is kept as given.
 */
package com.telvilia.mobile.common.clickhook.config

/**
 * As a data class it compares by field values, and copy() changes one setting while keeping the
 * rest. Each constructor default is the same constant that fromRaw falls back to, so
 * ClickHookConfig() equals fromRaw(Raw()).
 */
data class ClickHookConfig(
    val clickConsecutiveThreshold: Int = DEFAULT_CLICK_CONSECUTIVE_THRESHOLD,
    val clickConsecutiveIntervalMs: Long = DEFAULT_CLICK_CONSECUTIVE_INTERVAL_MS,
    val noListenerConsecutiveThreshold: Int = DEFAULT_NO_LISTENER_CONSECUTIVE_THRESHOLD,
    val noListenerConsecutiveIntervalMs: Long = DEFAULT_NO_LISTENER_CONSECUTIVE_INTERVAL_MS,
    val viewTreePostClickDelayMs: Long = DEFAULT_VIEW_TREE_POST_CLICK_DELAY_MS,
    val maxConcurrentSessions: Int = DEFAULT_MAX_CONCURRENT_SESSIONS,
    /** 黑名单策略 */
    val listenerHookBlacklist: Map<String, List<String>> = emptyMap(),
    val noListenerBlacklist: List<String> = emptyList(),
    /** 采样视图黑名单 */
    val snapshotViewBlacklist: List<String> = DEFAULT_SNAPSHOT_VIEW_BLACKLIST,
    /** 视图层级白名单 */
    val viewHierarchyWhitelist: List<String> = emptyList(),
    /** 多轮采样配置 */
    val noiseSamplingEnabled: Boolean = DEFAULT_NOISE_SAMPLING_ENABLED,
    val noiseSamplingDelayMs: Long = DEFAULT_NOISE_SAMPLING_DELAY_MS,
    val noiseSamplingIntervalMs: Long = DEFAULT_NOISE_SAMPLING_INTERVAL_MS,
    val noiseSamplingMaxRounds: Int = DEFAULT_NOISE_SAMPLING_MAX_ROUNDS,
    /** 容器黑名单触发阈值 */
    val containerBlacklistThreshold: Int = DEFAULT_CONTAINER_BLACKLIST_THRESHOLD,
    /** 加载变化相关 */
    val pageStableTimeoutMs: Long = DEFAULT_PAGE_STABLE_TIMEOUT_MS,
    val loadChangeThreshold: Float = DEFAULT_LOAD_CHANGE_THRESHOLD,
    /** 漏斗事件开关 */
    val funnelEnabled: Boolean = DEFAULT_FUNNEL_ENABLED
) {
    /**
     * Scalar defaults are const val because they are primitives. The snapshot blacklist is a plain
     * val because a List cannot be a compile-time constant.
     */
    companion object {
        /**
         * With the defaults, the click count of 4 is paired with a 1000 ms interval, while the
         * no-listener count below is 8 over the same 1000 ms.
         */
        const val DEFAULT_CLICK_CONSECUTIVE_THRESHOLD = 4
        const val DEFAULT_CLICK_CONSECUTIVE_INTERVAL_MS = 1000L
        const val DEFAULT_NO_LISTENER_CONSECUTIVE_THRESHOLD = 8
        const val DEFAULT_NO_LISTENER_CONSECUTIVE_INTERVAL_MS = 1000L
        const val DEFAULT_VIEW_TREE_POST_CLICK_DELAY_MS = 500L
        /**
         * A default of 1 allows a single concurrent session unless Raw supplies a different value.
         */
        const val DEFAULT_MAX_CONCURRENT_SESSIONS = 1

        /**
         * 默认采样黑名单（自动滚动控件）
         */
        val DEFAULT_SNAPSHOT_VIEW_BLACKLIST: List<String> = listOf(
            "com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager",
            "com.telvilia.mobile.commonui.widget.viewpager.AutoScrollViewPager",
            "com.telvilia.mobile.commonui.widget.viewpager.AutoScrollInfiniteViewPager",
            "com.telvilia.mobile.commonui.promotionheader.widget.PromotionShrunkAutoScrollView",
            "com.telvilia.mobile.domain.sdp.presentation.view.widget.topbadges.SocialProofAutoScrollView"
        )
        /**
         * The sampling defaults are on, with a 500 ms initial delay, 1000 ms between samples and 3
         * rounds at most.
         */
        const val DEFAULT_NOISE_SAMPLING_ENABLED = true
        const val DEFAULT_NOISE_SAMPLING_DELAY_MS = 500L
        const val DEFAULT_NOISE_SAMPLING_INTERVAL_MS = 1000L
        const val DEFAULT_NOISE_SAMPLING_MAX_ROUNDS = 3
        const val DEFAULT_CONTAINER_BLACKLIST_THRESHOLD = 10
        /**
         * 3000L is in milliseconds, which is three seconds.
         */
        const val DEFAULT_PAGE_STABLE_TIMEOUT_MS = 3000L
        /**
         * This is a Float ratio rather than a count, unlike the other thresholds here.
         */
        const val DEFAULT_LOAD_CHANGE_THRESHOLD = 0.8f
        const val DEFAULT_FUNNEL_ENABLED = true

        /**
         * Each field uses the elvis operator, so only null falls back to a default. A present
         * value is kept even when it is zero or empty. For example, Raw(clickConsecutiveThreshold
         * = 0) yields a threshold of 0, not 4, and Raw(snapshotViewBlacklist = emptyList()) yields
         * no snapshot blacklist at all instead of the five default class names.
         */
        fun fromRaw(raw: Raw): ClickHookConfig {
            return ClickHookConfig(
                clickConsecutiveThreshold = raw.clickConsecutiveThreshold ?: DEFAULT_CLICK_CONSECUTIVE_THRESHOLD,
                clickConsecutiveIntervalMs = raw.clickConsecutiveIntervalMs ?: DEFAULT_CLICK_CONSECUTIVE_INTERVAL_MS,
                noListenerConsecutiveThreshold = raw.noListenerConsecutiveThreshold ?: DEFAULT_NO_LISTENER_CONSECUTIVE_THRESHOLD,
                noListenerConsecutiveIntervalMs = raw.noListenerConsecutiveIntervalMs ?: DEFAULT_NO_LISTENER_CONSECUTIVE_INTERVAL_MS,
                viewTreePostClickDelayMs = raw.viewTreePostClickDelayMs ?: DEFAULT_VIEW_TREE_POST_CLICK_DELAY_MS,
                maxConcurrentSessions = raw.maxConcurrentSessions ?: DEFAULT_MAX_CONCURRENT_SESSIONS,
                listenerHookBlacklist = raw.listenerHookBlacklist ?: emptyMap(),
                noListenerBlacklist = raw.noListenerBlacklist ?: emptyList(),
                snapshotViewBlacklist = raw.snapshotViewBlacklist ?: DEFAULT_SNAPSHOT_VIEW_BLACKLIST,
                viewHierarchyWhitelist = raw.viewHierarchyWhitelist ?: emptyList(),
                noiseSamplingEnabled = raw.noiseSamplingEnabled ?: DEFAULT_NOISE_SAMPLING_ENABLED,
                noiseSamplingDelayMs = raw.noiseSamplingDelayMs ?: DEFAULT_NOISE_SAMPLING_DELAY_MS,
                noiseSamplingIntervalMs = raw.noiseSamplingIntervalMs ?: DEFAULT_NOISE_SAMPLING_INTERVAL_MS,
                noiseSamplingMaxRounds = raw.noiseSamplingMaxRounds ?: DEFAULT_NOISE_SAMPLING_MAX_ROUNDS,
                containerBlacklistThreshold = raw.containerBlacklistThreshold ?: DEFAULT_CONTAINER_BLACKLIST_THRESHOLD,
                pageStableTimeoutMs = raw.pageStableTimeoutMs ?: DEFAULT_PAGE_STABLE_TIMEOUT_MS,
                loadChangeThreshold = raw.loadChangeThreshold ?: DEFAULT_LOAD_CHANGE_THRESHOLD,
                funnelEnabled = raw.funnelEnabled ?: DEFAULT_FUNNEL_ENABLED
            )
        }
    }

    /**
     * Every field is nullable and defaults to null, so a caller can fill only the settings it has.
     * fromRaw then supplies the defaults for the rest. Raw itself holds no defaults and does no
     * checks.
     */
    data class Raw(
        val clickConsecutiveThreshold: Int? = null,
        val clickConsecutiveIntervalMs: Long? = null,
        val noListenerConsecutiveThreshold: Int? = null,
        val noListenerConsecutiveIntervalMs: Long? = null,
        val viewTreePostClickDelayMs: Long? = null,
        val maxConcurrentSessions: Int? = null,
        val listenerHookBlacklist: Map<String, List<String>>? = null,
        val noListenerBlacklist: List<String>? = null,
        val snapshotViewBlacklist: List<String>? = null,
        val viewHierarchyWhitelist: List<String>? = null,
        val noiseSamplingEnabled: Boolean? = null,
        val noiseSamplingDelayMs: Long? = null,
        val noiseSamplingIntervalMs: Long? = null,
        val noiseSamplingMaxRounds: Int? = null,
        val containerBlacklistThreshold: Int? = null,
        val pageStableTimeoutMs: Long? = null,
        val loadChangeThreshold: Float? = null,
        val funnelEnabled: Boolean? = null
    )
}
