/*
 * Holds a URL, a target width and height, and an optional height cap for one preload.
 */
package com.telvilia.mobile.business.ecommerce.image

data class ImagePreloadArgs(
    val url: String,
    val width: Int,
    val height: Int,
    val maxHeight: Int?
)
