package com.telvilia.mobile.commonui.widget.commonlist.template.binder

/**
 * The pixel size requested for a portrait image load.
 */
internal data class ImageRequestDimension(val width: Int, val height: Int)
