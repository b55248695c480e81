/*
 * Holds optional settings for a splash animation: which bundled Lottie asset plays, its style,
 * logo color, play time and a display interval condition.
 */
package com.telvilia.mobile.domain.home.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class SplashAnimationVO(
    val lottieKey: SplashLottieKey? = null,
    val style: SplashStyleVO? = null,
    val logoColor: String? = null,
    val animationTime: Long? = null,
    val exposeCondition: SplashExposeConditionVO? = null
): VO {

    /**
     * Each constant carries the asset path of its bundled Lottie JSON file.
     */
    enum class SplashLottieKey(val assetName: String) {
        chuseokEng("lottie/splash_chuseok_eng.json"),
        chuseokKor("lottie/splash_chuseok_kor.json"),
        wowEng("lottie/splash_wow_eng.json"),
        wowKor("lottie/splash_wow_kor.json"),
        wowPreEng("lottie/splash_wow_pre_eng.json"),
        wowPreKor("lottie/splash_wow_pre_kor.json"),
        christmasEng("lottie/splash_christmas_eng.json"),
        christmasKor("lottie/splash_christmas_kor.json")
    }
}
