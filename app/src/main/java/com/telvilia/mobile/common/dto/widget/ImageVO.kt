package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * An image shown by a widget: its url and its size; subclasses add how it is framed.
 */
open class ImageVO : Serializable, VO {
    var url: String? = null
    var width: Int = 0
    var height: Int = 0
    var type: String? = null
}
