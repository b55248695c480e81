/*
 * Open dynamic item whose nullable content is a CustomDividerDynamicVO. It forwards id, content
 * and key to the superclass constructor.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.foundation.dto.VO

open class CustomDividerDynamicViewItemVO(
    id: String? = null,
    content: CustomDividerDynamicVO? = null,
    key: String? = null
) : DynamicComponentItemVO<CustomDividerDynamicVO?>(
    id,
    content,
    key
), VO
