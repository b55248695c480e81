/*
 * Describes one freebie entry with an image from the rds elements package, not the widget ImageVO,
 * plus rich-text name, description and free-info lists, all nullable.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class FreebieItemVO (
    val image: ImageVO? = null,
    val name: List<RichTextItemVO<*>>? = null,
    val descriptions: List<RichTextItemVO<*>>? = null,
    val freeInfo: List<RichTextItemVO<*>>? = null): VO
