/*
 * Groups what is shown for an anchor product: an image, an info flex box, add-to-cart info and an
 * action, each optional and null by default. It is Serializable as well as a VO, and its generic
 * fields are star-projected so any item type fits.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class AnchorProductVO(
    val image: RichTextItemVO<*>? = null,
    val anchorInfoFlexbox: FlexBoxVO? = null,
    val addToCartInfo: DynamicComponentItemVO<*>? = null,
    val action: ActionVO<*>? = null,
) : VO, Serializable
