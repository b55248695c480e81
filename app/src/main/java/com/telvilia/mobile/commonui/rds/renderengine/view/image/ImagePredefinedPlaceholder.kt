package com.telvilia.mobile.commonui.rds.renderengine.view.image

import com.telvilia.mobile.commonui.R

/**
 * The placeholders an image may name: a drawable or a colour resource shown until the image
 * loads.
 */
enum class ImagePredefinedPlaceholder(
    val placeholderType: ImagePredefinedPlaceholderType,
    val placeholderRes: Int
) {
    GRAY(ImagePredefinedPlaceholderType.COLOR, R.color.rds_bluegray_100),
    IMAGE(ImagePredefinedPlaceholderType.DRAWABLE, R.drawable.rds_image_placeholder);

    companion object {
        /**
         * The placeholder of that name, or null for a null or unknown name.
         */
        fun of(name: String?): ImagePredefinedPlaceholder? = values().find { it.name == name }
    }
}
