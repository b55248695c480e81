package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * A widget's display style; an empty instance keeps the widget's own defaults.
 */
open class StyleVO : Serializable, VO
