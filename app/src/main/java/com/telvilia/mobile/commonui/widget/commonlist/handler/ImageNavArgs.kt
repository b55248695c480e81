/*
 * Carries optional image scale type and width and height overrides together.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

data class ImageNavArgs(val imageScaleTypeForSDP: String?,
                        val imageWidthOverride: Int?,
                        val imageHeightOverride: Int?)
