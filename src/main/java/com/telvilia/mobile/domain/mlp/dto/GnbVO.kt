/*
 * Carries display settings in a mutable data class whose fields all default to null.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.mobile.domain.mlp.common.GnbStyle
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Java serialization of this object fails if a set gnbStyle is not itself Serializable.
 */
data class GnbVO(var style: String? = null,
                 var showDivider: Boolean? = null,
                 var title: String? = null,
                 var hide: Boolean? = null,
                 var isTransparent: Boolean? = null,
                 var height: Int? = null,
                 var gnbStyle: GnbStyle? = null) : VO, Serializable
