package com.telvilia.mobile.platform.rds.token.map

/**
 * 디자인토큰 사이즈 단위
 *
 * DimensionToken으로부터 획득한 사이즈 값의 단위를 명확히 명시합니다.
 *
 * */
sealed interface SizeUnit {
    /**
     * Raw number in the implementing class's unit, not yet converted to pixels.
     */
    val value: Float
}
