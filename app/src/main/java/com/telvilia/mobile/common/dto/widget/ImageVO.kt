package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * An image shown by a widget: its url and its size; subclasses add how it is framed. A badge
 * image also carries an icon url, its kind (type) and its alpha (0 = unset); a tinted image its
 * tint colour. An image may also carry a text, whether it follows the font scale, and the margin
 * around it.
 */
open class ImageVO : Serializable, VO {
    var url: String? = null
    var width: Int = 0
    var height: Int = 0
    var iconUrl: String? = null
    var type: String? = null
    var isServerDriven: Boolean = false
    var alpha: Float = 0f
    var tintColor: String? = null
    var text: String? = null
    var fontScale: Boolean = false
    var imageMargin: MarginVO? = null
}
