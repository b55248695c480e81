package com.telvilia.mobile.rds.units.gnbbar.base.observer

import com.telvilia.mobile.rds.units.gnbbar.base.Config

/**
 * 배경 변경 이벤트 리스너.
 */
interface BackgroundObserver {
    /**
     * 배경의 투명여부가 변경됨을 알린다.
     *
     * @param config 요청 인스턴스
     * @param isTransparent 변경된 값
     */
    fun onBackgroundTransparentChanged(
        config: Config,
        isTransparent: Boolean
    )

    /**
     * 배경의 알파값이 변경됨의 알린다.
     *
     * @param config 요청인스턴스
     * @param alpha 변경된 알파값
     */
    fun onBackgroundAlphaChanged(
        config: Config,
        alpha: Float
    )

    /**
     * 배경의 색상이 변경됨을 알린다.
     *
     * @param config 요청 인스턴스
     */
    fun onBackgroundColorChanged(config: Config)

    /**
     * 배경의 이미지가 변경됨을 알린다.
     *
     * @param config 요청 인스턴스
     */
    fun onBackgroundImageChanged(config: Config)
}
