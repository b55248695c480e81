/*
 * Open dynamic item carrying a nullable CustomNativeAnimationVO as content. Its id, content and
 * key all default to null and are passed straight to the superclass constructor.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.cart.CustomNativeAnimationVO
import com.telvilia.mobile.foundation.dto.VO

open class CustomNativeAnimationDynamicViewItemVO(
    id: String? = null,
    content: CustomNativeAnimationVO? = null,
    key: String? = null
) : DynamicComponentItemVO<CustomNativeAnimationVO?>(
    id,
    content,
    key
), VO
