/*
 * Helpers for the cart reminder screen: they bind a link button from the view model's reminder
 * items, merge cart items passed in an intent into the current selection, and turn item lists into
 * cart-item id sets.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItemInfo
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.CartReminderActivity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartReminderViewModel
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import java.io.Serializable

/**
 * A null list gives an empty set; items without a cartItemId are dropped and repeated ids
 * collapse.
 */
fun List<CartInterstitialItemVO>?.toCartItemIdSet(): Set<Long> =
    (this ?: emptyList()).mapNotNull { it.cartItemId }.toHashSet()

/**
 * Each emission, tied to the activity's lifecycle, rebinds the button from the last BUTTON_LINK
 * entity.
 */
fun CartReminderActivity.observeReminder() {
    viewModel.reminderItems.observe(this) { viewEntities ->
        updateReminderLink(viewEntities)
    }
}

/**
 * A null entity hides the whole button block; otherwise the block, divider and button are shown
 * with no bottom margin, and a click hands the same entity to the view model.
 */
fun CartReminderActivity.bindReminderButton(buttonEntity: LinkEntity?) {
    if (buttonEntity == null) {
        messageButtonBinding.root.setGone()
        return
    }
    messageButtonBinding.root.setVisible()
    messageButtonBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        bottomMargin = 0
    }
    messageButtonBinding.divider.setVisible()
    messageButtonBinding.cartReminderMessageButton.text =
        SpannedUtil.buildSpannableList(this, buttonEntity.link?.buttonText)
    messageButtonBinding.cartReminderMessageButton.setVisible()
    CartUtil.bindClick(messageButtonBinding.cartReminderMessageButton) {
        viewModel.onReminderLinkClick(buttonEntity)
    }
}

/**
 * Returns false with no extras or when the other-destination flag is set; otherwise true, even
 * when no cart items arrive and nothing changes.
 */
fun CartReminderViewModel.handleReminderIntent(intent: Intent?): Boolean {
    val bundle = intent?.extras ?: return false

    if (bundle.getBoolean("KEY_SDP_GOTO_OTHER")) return false

    val payload = bundle
        .getSerializable("KEY_PARAMS_CART_ITEMS")
        .filterCartItems()
        .orEmpty()
        .toMutableList()

    if (payload.isEmpty()) return true

    val cache = freshRecoLiveData.value?.selectedItems
    // 요청 아이템과 vendorItemId 가 다른 기존 선택 아이템을 추가
    val same = mutableListOf<CartInterstitialItemVO>()
    // A cached item is added once per payload item whose vendorItemId differs from it; e.g.
    // payload [A], cache [A', B] with A' sharing A's vendorItemId gives [A, B].
    payload.forEach { item ->
        cache?.forEach {
            if (it.vendorItemId != item.vendorItemId) {
                same.add(it)
            }
        }
    }
    payload.addAll(same)
    freshRecoLiveData.value?.selectedItems = payload

    // Pushes the merged selection into every product of each group before the refresh.
    freshRecoLiveData.value?.entityList?.forEach { entity ->
        if (entity is CartInterstitialGroupEntity) {
            entity.productEntities?.forEach {
                it.applySelectedItems(payload)
            }
        }
    }
    refreshSelectedItems()
    return true
}

/**
 * Anything that is not a List yields null; elements of other types are dropped.
 */
private fun Serializable?.filterCartItems(): List<CartInterstitialItemVO>? =
    (this as? MutableList<*>)?.filterIsInstance<CartInterstitialItemVO>()

private fun CartReminderActivity.updateReminderLink(viewEntities: List<CommonListEntity>?) {
    val buttonEntity = viewEntities?.filter {
        it is LinkEntity && it.commonViewType == CommonViewType.BUTTON_LINK
    }?.lastOrNull() as? LinkEntity

    bindReminderButton(buttonEntity)
}

/**
 * Non-product entities are ignored; when several selected items match the vendorItemId, the last
 * one's cartItemId wins.
 */
private fun CommonListEntity.applySelectedItems(selectedItems: List<CartInterstitialItemVO>?) {
    if (this !is CartInterstitialProductEntity) return
    selectedItems?.forEach { selected ->
        if (selected.vendorItemId == toDisplayItemInfo().vendorItemId) {
            toDisplayItem().fromSelectedItems = false
            toDisplayItem().cartItemId = selected.cartItemId
        }
    }
}
