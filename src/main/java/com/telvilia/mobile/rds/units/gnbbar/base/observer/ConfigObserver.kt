package com.telvilia.mobile.rds.units.gnbbar.base.observer

import com.telvilia.mobile.rds.units.gnbbar.base.Config

/**
 * 설정 리스너
 *
 */
interface ConfigObserver : BackgroundObserver {
    /**
     * 좌측 영역이 변경됨을 알린다.
     *
     * @param config
     */
    fun onLeftAreaChanged(config: Config)

    /**
     * 중간 영역이 변경됨을 알린다.
     *
     * @param config
     */
    fun onMidAreaChanged(config: Config)

    /**
     * 우측 영역이 변경됨을 알린다.
     *
     * @param config
     */
    fun onRightAreaChanged(config: Config)
}
