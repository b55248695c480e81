package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * An image shown by a widget; subclasses add how it is framed.
 */
open class ImageVO : Serializable, VO
