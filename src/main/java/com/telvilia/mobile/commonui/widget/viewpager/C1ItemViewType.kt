/*
 * Maps item view type names to fixed integer ids.
 */
package com.telvilia.mobile.commonui.widget.viewpager

enum class C1ItemViewType(val id: Int) {
    DEFAULT(0),
    IMAGE_LINK_VIEW(1),
    VIDEO_LINK_VIEW(2),
    VIDEO_LINK_VIEW_16_9(3),
    INTUITIVE_C1(5);

    companion object {
        /**
         * Matching is exact on the constant name, so null, unknown or differently cased names give
         * DEFAULT.
         */
        fun findByName(name: String?) = entries.find { it.name == name } ?: DEFAULT
    }
}
