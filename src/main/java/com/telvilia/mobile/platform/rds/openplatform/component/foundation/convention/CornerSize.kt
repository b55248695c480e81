package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention

data class CornerSize(
    val topStart: Dp,
    val topEnd: Dp,
    val bottomStart: Dp,
    val bottomEnd: Dp,
) {
    /**
     * Uses the same size for all four corners.
     */
    constructor(all: Dp) : this(all, all, all, all)

    /**
     * One radius in pixels for drawables that take a single corner radius: the top start corner.
     */
    fun toPx(density: Density): Float = topStart.toPx(density).value
}
