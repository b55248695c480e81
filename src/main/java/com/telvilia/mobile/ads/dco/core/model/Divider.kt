package com.telvilia.mobile.ads.dco.core.model

/** Divider model that contains divider information and its attribute **/
data class Divider(
    val color: DcoColor? = null,
    val width: Float = 0f,
    val enableHorizontal: Boolean? = null,
)
