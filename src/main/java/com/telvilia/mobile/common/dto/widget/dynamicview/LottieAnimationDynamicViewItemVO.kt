/*
 * Holds a Lottie animation item's data: an optional title, a LottieAnimationVO component and a
 * view type key, each defaulting to null and passed unchanged to DynamicComponentItemVO.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.cart.LottieAnimationVO
import com.telvilia.mobile.foundation.dto.VO

open class LottieAnimationDynamicViewItemVO(
    title: String? = null,
    component: LottieAnimationVO? = null,
    viewTypeKey: String? = null
) : DynamicComponentItemVO<LottieAnimationVO>(title, component, viewTypeKey), VO
