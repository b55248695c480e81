package com.telvilia.mobile.common.clickhook.config

import android.annotation.SuppressLint
import com.telvilia.mobile.common.clickhook.ClickHookManager

/**
 * ClickHook 기능 플래그 중앙 관리
 *
 * 모든 ClickHook 기능 플래그를 이 객체에서 관리합니다.
 * FeatureFlagMap을 통해 동적으로 설정을 변경할 수 있습니다.
 */
@SuppressLint("CommentsNotEnglish")
object ClickHookFeatureFlag {

    // ========== 기본값 ==========

    internal val DEFAULT_CONFIG = ClickHookConfig()

    // ========== 캐시 ==========

    @Volatile
    private var cachedConfig: ClickHookConfig? = null

    /**
     * Checked before the cache, so setting it takes effect on the next call even after a config is
     * cached.
     */
    @Volatile
    internal var overrideConfig: ClickHookConfig? = null

    // ========== 설정 접근 ==========

    /**
     * 현재 ClickHook 설정 가져오기
     *
     * 우선순위:
     * 1. overrideConfig
     * 2. cachedConfig (캐시)
     * 3. FeatureFlagMap에서 로드
     * 4. DEFAULT_CONFIG (기본값)
     */
    @SuppressLint("CommentsNotEnglish")
    fun getConfig(): ClickHookConfig {
        // 1. 오버라이드 사용
        overrideConfig?.let { return it }

        // 2. 캐시된 설정 사용
        cachedConfig?.let { return it }

        // 3. FeatureFlagMap에서 로드
        return try {
            val map = ClickHookManager.getInstance().featureFlagMap
            val config = map?.get(ClickHookFeatureFlagMapKey.INSTANCE)

            if (config != null) {
                // Only a found config is cached; cachedConfig is never cleared here, so later flag
                // map changes go unseen.
                cachedConfig = config
                config
            } else {
                // Not cached, so each call retries the flag map until it supplies a config.
                DEFAULT_CONFIG
            }
        } catch (e: Throwable) {
            // Any failure, including getting the manager, falls back to defaults without caching.
            DEFAULT_CONFIG
        }
    }

    // ========== 편의 메서드 (블랙리스트 체크) ==========

    /**
     * 리스너 훅 블랙리스트 체크
     *
     * @param packageName 패키지명
     * @param activityName Activity명
     * @param methodName 리스너 메서드명 (예: "onClick", "onTouch")
     * @return true면 해당 리스너로 훅 안함
     */
    fun isListenerHookBlacklisted(
        packageName: String?,
        activityName: String?,
        methodName: String
    ): Boolean {
        // Matches the "*" key first, then the package, then the activity; any error counts as not
        // blacklisted.
        return try {
            val config = getConfig()
            val blacklist = config.listenerHookBlacklist
            if (blacklist.isEmpty()) return false

            // 전체 와일드카드 체크
            if (blacklist["*"]?.contains(methodName) == true) return true

            // 패키지 체크
            if (packageName != null && blacklist[packageName]?.contains(methodName) == true) {
                return true
            }

            // Activity 체크
            if (activityName != null && blacklist[activityName]?.contains(methodName) == true) {
                return true
            }

            false
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 리스너 없음 이벤트 필터링 - 블랙리스트 체크
     *
     * @param packageName 패키지명
     * @param activityName Activity명
     * @return true면 이 화면의 NO_LISTENER 이벤트 무시
     */
    fun isNoListenerBlacklisted(packageName: String?, activityName: String?): Boolean {
        return try {
            val config = getConfig()
            val blacklist = config.noListenerBlacklist
            isInBlacklist(blacklist, packageName, activityName)
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 블랙리스트 체크 유틸리티
     */
    private fun isInBlacklist(
        blacklist: List<String>,
        packageName: String?,
        activityName: String?
    ): Boolean {
        // Exact name match only; unlike the listener blacklist, "*" gets no wildcard handling.
        if (blacklist.isEmpty()) return false
        if (packageName != null && blacklist.contains(packageName)) return true
        if (activityName != null && blacklist.contains(activityName)) return true
        return false
    }

}
