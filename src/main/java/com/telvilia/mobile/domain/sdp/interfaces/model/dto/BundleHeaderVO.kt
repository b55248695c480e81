/*
 * Describes a header with an optional icon and see-more link and a required non-null title list;
 * no parameter has a default.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundleHeaderVO(
        val iconImage: ImageVO?,
        val title: List<TextAttributeVO>,
        val seeMoreLink: LabelButtonVO?
) : VO, Serializable
