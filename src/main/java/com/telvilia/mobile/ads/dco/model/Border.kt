/*
 * Border made of a DcoColor and a Float width, with no unit conversion here.
 */
package com.telvilia.mobile.ads.dco.model

data class Border(
    val color: DcoColor,
    val width: Float
)
