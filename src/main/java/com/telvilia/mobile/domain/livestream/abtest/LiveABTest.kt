/*
 * Exposes the live-stream experiment flags as read-only properties, each read from the shared
 * manager returned by ABTestManagerHolder.getABTestManager(). Each Info entry pairs an experiment
 * name with an ABTestInfo that holds its numeric id. Each getter looks up that id and asks the
 * manager whether a given variant is active. Nothing is stored here, so every read reflects
 * whatever the manager reports at that moment.
 */
package com.telvilia.mobile.domain.livestream.abtest

import com.telvilia.mobile.common.abtest.ABTestInfo
import com.telvilia.mobile.common.abtest.ABTestManagerHolder

object LiveABTest : ABTestManagerHolder() {

    /**
     * Each constant wraps one ABTestInfo; the getters below only ever read its id through
     * getInfo().
     */
    enum class Info(private val info: ABTestInfo) {
        LIVE_ROOM_RECOMMEND(ABTestInfo(15716, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),

        LIVE_HOME_AUTOPLAY_DELAY(ABTestInfo(15594, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        LIVE_ROOM_SWIPE(ABTestInfo(13825, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        LIVE_ROOM_SWIPE_SMOOTH(ABTestInfo(16514, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        LIVE_PRODUCT_DETAIL(ABTestInfo(14817, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY)),
        LIVE_CHAT_BUBBLE(ABTestInfo(16262, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));

        /**
         * Runs as each constant is built and overwrites the wrapped info's key with the constant's
         * name, e.g. "LIVE_CHAT_BUBBLE".
         */
        init {
            info.key = this.toString()
        }

        fun getInfo(): ABTestInfo {
            return info
        }
    }

    /**
     * Variant B of the recommendation experiment enables it, while variants C, D and E of the same
     * id drive the three tier properties.
     */
    val isRoomRecommendEnabled: Boolean
        get() = ABTestManagerHolder.getABTestManager().isVariantB(Info.LIVE_ROOM_RECOMMEND.getInfo().id)

    /**
     * 라이브 추천 AB test
     */
    val isRoomRecommendTierR: Boolean
        get() = ABTestManagerHolder.getABTestManager().isVariantC(Info.LIVE_ROOM_RECOMMEND.getInfo().id)

    val isRoomRecommendTierS: Boolean
        get() = ABTestManagerHolder.getABTestManager().isVariantD(Info.LIVE_ROOM_RECOMMEND.getInfo().id)

    val isRoomRecommendTierU: Boolean
        get() = ABTestManagerHolder.getABTestManager().isVariantE(Info.LIVE_ROOM_RECOMMEND.getInfo().id)

    /**
     * 라이브 홈 오토플레이 시작
     */
    val autoplayDelayMillis: Long
        get() {
            val id = Info.LIVE_HOME_AUTOPLAY_DELAY.getInfo().id
            val manager = ABTestManagerHolder.getABTestManager()
            // Variants are checked in order A to F and the first match wins. A and any unmatched
            // variant both give 0, B gives -1, and C to F give 1,000, 3,000, 5,000 or 10,000 ms.
            return when {
                manager.isVariantA(id) -> 0
                manager.isVariantB(id) -> -1
                manager.isVariantC(id) -> 1_000
                manager.isVariantD(id) -> 3_000
                manager.isVariantE(id) -> 5_000
                manager.isVariantF(id) -> 10_000
                else -> 0
            }
        }

    val isRoomSwipeEnabled: Boolean
        get() = ABTestManagerHolder.getABTestManager().isVariantB(Info.LIVE_ROOM_SWIPE.getInfo().id)

    val isRoomSwipeSmoothEnabled: Boolean
        get() = ABTestManagerHolder.getABTestManager().isVariantB(Info.LIVE_ROOM_SWIPE_SMOOTH.getInfo().id)

    val isProductDetailEnabled: Boolean
        get() = ABTestManagerHolder.getABTestManager().isVariantB(Info.LIVE_PRODUCT_DETAIL.getInfo().id)

    val isChatBubbleEnabled: Boolean
        get() = ABTestManagerHolder.getABTestManager().isVariantB(Info.LIVE_CHAT_BUBBLE.getInfo().id)
}
