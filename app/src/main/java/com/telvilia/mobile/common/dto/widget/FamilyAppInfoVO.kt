/*
 * Carries a position, a rich-text title, a selected image and a list of family app items, all
 * nullable.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class FamilyAppInfoVO(
    val position: String? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val selectedImage: ImageVO? = null,
    val list: List<FamilyAppItemVO>? = null,
) : VO
