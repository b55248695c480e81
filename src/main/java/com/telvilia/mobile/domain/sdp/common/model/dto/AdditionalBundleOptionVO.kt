/*
 * Groups one additional bundle option's id, popup title, header, items and type, with the option
 * selector view as the default target.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AdditionalBundleOptionVO(
    val optionId: String? = null,
    val popupTitle: List<TextAttributeVO>? = null,
    val header: AdditionalBundleHeaderVO? = null,
    val items: List<AdditionalBundleOptionItemVO>? = null,
    val type: String? = null,
    val targetViewType: TargetViewType = TargetViewType.OPTION_SELECTOR_VIEW
) : VO {

    /**
     * True only with two or more items; a null list or a single item gives false.
     */
    val isMultiple
        get() = items != null && items.size > 1
}
