/*
 * Switches a cart reminder product between its original item and a better-value alternative.
 * selectBetterValue always requests a substitution. toggleBetterValue sends an add-to-cart request
 * when the selector is NULL and otherwise requests the reverse substitution. Responses update the
 * view model's listModel (freshReco selected items and cartItems) and the display item's
 * localEntity, where groupId holds the id sent with the better-value product and expiresAt holds
 * the id sent with the original.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderBundleItemVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderSubstitute
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartReminderSubstitutePayload
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderSubstituteResp
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toLocalEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartReminderViewModel
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO

/**
 * True for either of the two better-value horizontal list view types.
 */
internal fun CartInterstitialGroupEntity.isBetterValueGroup(): Boolean {
    return commonViewType == CommonViewType.HORIZONTAL_LIST_BETTER_VALUE_NEW
            || commonViewType == CommonViewType.HORIZONTAL_LIST_BETTER_VALUE
}

private fun onBetterValueSelected(
    viewModel: CartReminderViewModel,
    entity: CommonListEntity?,
    data: CartReminderSubstitute?,
    position: Int,
    isSuccess: Boolean
) {
    // A failed response changes no local state. The view model's result callback still runs
    // afterwards with isSuccess false.
    if (isSuccess) {
        viewModel.listModel.freshReco?.selectedItems = data?.selectedItems

        // When the response has no new item, 0L is added.
        viewModel.listModel.cartItems.add(data?.newItem?.vendorItemId ?: 0L)
        (entity as? CartInterstitialProductEntity)?.let {
            // Marks the entity BETTER and stores the response's new and original cart item ids.
            // The next deselect payload sends these ids back.
            CartInterstitialDisplayItem.obtain(it).apply {
                localEntity.betterValueSelector = BetterValueSelector.BETTER
                localEntity.groupId = data?.newItem?.cartItemId
                localEntity.expiresAt = data?.originalItem?.cartItemId
            }
        }

        viewModel.updateTotalSummary(data?.totalSummaryVO, true)
    }
}

/**
 * Mirrors the select handler with the roles reversed. On deselect, buildSubstitutePayload sends
 * the better-value product as originalItem, so the response's originalItem id goes back into
 * groupId.
 */
private fun onBetterValueDeselected(
    viewModel: CartReminderViewModel,
    entity: CommonListEntity?,
    data: CartReminderSubstitute?,
    position: Int,
    isSuccess: Boolean
) {
    if (isSuccess) {
        viewModel.listModel.freshReco?.selectedItems = data?.selectedItems

        // Removes the original item's vendor id, or 0L when it is absent.
        viewModel.listModel.cartItems.remove(data?.originalItem?.vendorItemId ?: 0L)
        (entity as? CartInterstitialProductEntity)?.let {
            CartInterstitialDisplayItem.obtain(it).apply {
                localEntity.betterValueSelector = BetterValueSelector.ORIGIN
                localEntity.groupId = data?.originalItem?.cartItemId
                localEntity.expiresAt = data?.newItem?.cartItemId
            }
        }

        viewModel.updateTotalSummary(data?.totalSummaryVO, true)
    }
}

/**
 * Does nothing for a null group. Entities that are not product entities are skipped. Each product
 * returns to ORIGIN, with the ids taken from its own original and better-value items.
 */
internal fun CartInterstitialGroupEntity?.resetBetterValueSelections() {
    this?.productEntities?.forEach {
        if (it is CartInterstitialProductEntity) {
            CartInterstitialDisplayItem.obtain(it).apply {
                localEntity.expiresAt = originalItem?.cartItemId
                localEntity.groupId = betterValueItem?.cartItemId
                localEntity.betterValueSelector = BetterValueSelector.ORIGIN
            }
        }
    }
}

internal fun CartReminderViewModel.selectBetterValue(
    entity: CommonListEntity,
    position: Int,
    underThreshold: Boolean
) {
    // Entities that are not product entities are ignored without any request.
    if (entity !is CartInterstitialProductEntity) return
    requestBetterValueSubstitute(isSelect = true, entity = entity, position = position, underThreshold = underThreshold)
}


internal fun CartReminderViewModel.toggleBetterValue(
    entity: CommonListEntity,
    position: Int,
    underThreshold: Boolean
) {
    if (entity !is CartInterstitialProductEntity) return

    // A NULL selector goes to add-to-cart. Any other selector, BETTER or ORIGIN, sends a deselect
    // substitution request.
    val isBestItem = tryAddBetterValueToCart(entity, position = position)
    if (isBestItem.not()) {
        requestBetterValueSubstitute(isSelect = false, entity = entity, position = position, underThreshold = underThreshold)
    }
}

internal fun CartReminderViewModel.tryAddBetterValueToCart(
    item: CartInterstitialProductEntity,
    position: Int
): Boolean {
    // The return value is true only when the add-to-cart path was taken.
    val betterValue = item.toLocalEntity().betterValueSelector == BetterValueSelector.NULL
    if (betterValue) {
        // Nothing is requested when interactor is null, but the click logs below are still sent.
        interactor?.requestAddToCart(
            url = listModel.addCartUrl,
            cartItem = item,
            payLoad = buildAddPayLoad(item),
            productPosition = position,
            logger = this
        )

        // The three logs are sent right away and do not wait for the add-to-cart result.
        CartInterstitialDisplayItem.obtain(item).apply {
            ComponentLogFacade.sendLog(recommendationWidgetClick)
            ComponentLogFacade.sendLog(sdpAddToCart)
            ComponentLogFacade.sendLog(interstitialAddBtnClick)
        }
    }
    return betterValue
}


/**
 * Builds the add-to-cart body from the product's original item, using its own cartItemId and no
 * third field. The current fresh-reco selections go with it.
 */
private fun CartReminderViewModel.buildAddPayLoad(item: CartInterstitialProductEntity): CartAddPayLoad? {
    return CartAddPayLoad().apply {
        val productItem = item.toDisplayItem().originalItem
        selectedItems = this@buildAddPayLoad.listModel.freshReco?.selectedItems
        widgetSource = item.toDisplayItem().widgetSource
        newItem = CartInterstitialItemVO(
            productItem?.cartItemId,
            productItem?.quantity,
            null,
            productItem?.vendorItemId,
            productItem?.itemId,
            productItem?.productId,
            productItem?.relationKey,
            productItem?.group
        )
    }
}

private fun CartReminderViewModel.requestBetterValueSubstitute(
    isSelect: Boolean,
    entity: CartInterstitialProductEntity,
    position: Int,
    underThreshold: Boolean
) {
    // Selecting posts to cartUrl and deselecting posts to linkUrl. A null URL skips the whole
    // request, including onRequestStarted.
    val url = if (isSelect) listModel.cartUrl else listModel.linkUrl
    url?.let {
        interactor?.request(
            url = it,
            headerVo = buildSubstitutePayload(entity, isSelect, underThreshold),
            resultClassType = CartReminderSubstituteResp::class.java,
            useDefaultTitle = true
        )
            ?.apply {
                // Runs as soon as the request object exists, before subscription.
                onRequestStarted()
            }
            ?.subscribe({ response ->
                val data = response.rdata
                // "RET0000" is the success result code
                val isSuccess = response.getrCode() == "RET0000"
                // The local-state handler runs before the view model's result callback, so the
                // callback sees the updated entity and totals.
                if (isSelect) {
                    onBetterValueSelected(this@requestBetterValueSubstitute, entity, data, position, isSuccess)
                    onBetterValueSelectResult(data, entity, position, isSuccess)
                } else {
                    onBetterValueDeselected(this@requestBetterValueSubstitute, entity, data, position, isSuccess)
                    onBetterValueDeselectResult(data, entity, position, isSuccess)
                }

                // Response logging is sent whatever the result code.
                ComponentLogFacade.sendLogging(data?.logging)
            }) { onRequestError(null, "request_better_bundle_failed") }
    }
}

/**
 * Only product entities fill the item fields. Any other entity yields a payload with just the
 * selected items, and underThreshold is not set.
 */
internal fun CartReminderViewModel.buildSubstitutePayload(
    bundleVO: CommonListEntity,
    isSelect: Boolean,
    underThreshold: Boolean
): CartReminderSubstitutePayload {
    return CartReminderSubstitutePayload().apply {
        selectedItems = listModel.freshReco?.selectedItems
        (bundleVO as? CartInterstitialProductEntity)?.let {
            val displayItem = it.toDisplayItem()
            // Selecting sends original to better-value, and deselecting sends the same pair in
            // reverse. Each product always carries its stored id: expiresAt for the original and
            // groupId for the better value.
            if (isSelect) {
                originalItem = displayItem.originalItem.toInterstitialItem(displayItem.localEntity.expiresAt)
                newItem = displayItem.betterValueItem.toInterstitialItem(displayItem.localEntity.groupId)
            } else {
                originalItem = displayItem.betterValueItem.toInterstitialItem(displayItem.localEntity.groupId)
                newItem = displayItem.originalItem.toInterstitialItem(displayItem.localEntity.expiresAt)
            }
            widgetSource = displayItem.widgetSource
            this.underThreshold = underThreshold
        }
    }
}

/**
 * Returns null for a null item. Otherwise the given id replaces the item's own cartItemId in the
 * first position.
 */
private fun CartReminderBundleItemVO?.toInterstitialItem(groupId: Long?): CartInterstitialItemVO? {
    return this?.let {
        CartInterstitialItemVO(
            groupId,
            quantity,
            null,
            vendorItemId,
            itemId,
            productId,
            relationKey,
            group
        )
    }
}
