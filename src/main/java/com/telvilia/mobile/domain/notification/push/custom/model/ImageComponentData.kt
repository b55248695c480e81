/*
 * An image component's optional width, height, url and top spacing, each null by default.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

data class ImageComponentData(
    val width: Int? = null,
    val height: Int? = null,
    val url: String? = null,
    override var topSpacing: Int? = null
) : ComponentData
