/*
 * Image with rich-text title and subtitle lists. Java serialization succeeds only if the contained
 * values are serializable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class FreebiesInfoVO(
        val image: ImageVO? = null,
        val title: List<RichTextItemVO<*>>? = null,
        val subTitle: List<RichTextItemVO<*>>? = null
) : Serializable, VO
