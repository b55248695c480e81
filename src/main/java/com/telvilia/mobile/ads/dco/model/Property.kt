/*
 * Holds every styling and content attribute of a DcoItem; size is the only field that is never
 * null and defaults to 0x0, while every other field is nullable and defaults to null.
 */
package com.telvilia.mobile.ads.dco.model

data class Property(
    val size: Size = Size(),
    val padding: Rect? = null,
    val margin: Rect? = null,
    val backgroundColor: DcoColor? = null,
    val border: Border? = null,
    val cornerRadius: CornerRadius? = null,
    val horizontalScroll: Boolean? = null,
    val gravity: ArrayList<DcoGravity>? = null,
    val align: ArrayList<DcoGravity>? = null,
    val text: Text? = null,
    val action: Action? = null,
    val image: Image? = null,
    val starRating: StarRating? = null
)
