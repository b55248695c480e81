/*
 * Carries the data for a checkout one-click purchase recommendation widget: operation URLs,
 * added-item texts, icon and flags. Every property has a default, so it can be built with no
 * arguments.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_RECOMMEND_WIDGET")
data class OneTouchPurchaseProductInfoVO(val recoWidgetUrl: String? = null,
                                         val checkoutRecoOperateUrl: String? = null,
                                         val showItemAddedDetails: Boolean = false,
                                         val itemAddedPDDInfo: List<RichTextItemVO<*>>? = null,
                                         val checkedIcon: ImageVO? = null,
                                         val itemAddedText: List<RichTextItemVO<*>>? = null,
                                         val actionText: String? = null,
                                         val hasRecoItem: Boolean = false,
                                         var uiData: OneTouchPurchaseProductUIData? = null,
                                         var hasSentRequest: Boolean = false
) : Data(), VO
