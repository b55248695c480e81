/*
 * Video scaling modes, each paired with a fixed integer value.
 */
package com.telvilia.mobile.livestream.media.framework

enum class ScaleType(val value: Int) {
    CENTER_CROP(0),
    CENTER_INSIDE(1),
    FULL(2),
}
