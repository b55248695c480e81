/*
 * Maps a ProductVitaminEntity onto an inner card through DisplayItemData. It picks the button
 * state from state stored on the entity, so a card that was clicked stays in the animating state
 * when it is rebound.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.ButtonAnimationVO
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

fun CartFreeFruitInnerItemView.bindInnerItem(entity: ProductVitaminEntity?, onAtcClicked: () -> Unit) {
    val data = DisplayItemData(entity)
    setImage(data.iconLabel)
    setProductTitle(data.title)
    setPriceDescriptionText(SpannedUtil.fromObjectList(context, data.infoList))
    // Joins the first two salesPrice entries, and any missing or non-String entry becomes empty;
    // if both are missing the result is "" and setFinalPriceText hides the view.
    setFinalPriceText((data.salesPrice.getOrNull(0) as? String ?: "") + (data.salesPrice.getOrNull(1) as? String ?: ""))
    if ((entity?.getState(StateKey.BUTTON_ANIMATION) as ButtonAnimationVO?) != null) {
        resetButton()
    } else {
        bindButton(data.containerButton) {
            // Records the click on the entity itself, which sends later binds of the same entity
            // to resetButton.
            entity?.addState(StateKey.BUTTON_ANIMATION, ButtonAnimationVO(false))
            onAtcClicked()
        }
    }
}
