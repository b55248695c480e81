/*
 * Declares the four constant values an option view type can take.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums

enum class OptionViewType {
     CAROUSEL, DEFAULT, GRID, BUNDLE
}
