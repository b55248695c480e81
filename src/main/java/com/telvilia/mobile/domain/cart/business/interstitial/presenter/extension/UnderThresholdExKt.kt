/*
 * Handles the bottom button link and the result returned from a cart-item selection screen for the
 * cart reminder interstitial. The activity observes the fixed-list LiveData, picks out a
 * BUTTON_LINK entity, and shows or hides the button bar accordingly. Clicks on that button are
 * throttled and forwarded to the presenter's onLinkClicked. applyCartItemsResult merges the
 * returned cart items into the page model's selected items. It then copies them onto matching
 * product entities and reloads the total summary, so the summary observers refresh the view.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension

import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.InterstitialPageMode
import com.telvilia.mobile.domain.cart.business.interstitial.model.displayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.interactionState
import com.telvilia.mobile.domain.cart.business.interstitial.model.localEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.CartReminderPresenter
import com.telvilia.mobile.domain.cart.business.interstitial.view.CartReminderActivity
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.parts.util.show

import java.io.Serializable

/**
 * The viewed flag is set only for a BUTTON_LINK entity and only while the page is in
 * UNDER_THRESHOLD_DIRECT_BUY mode.
 */
internal fun CartReminderPresenter.handleDirectBuyLink(it: CommonListEntity) {
    if (it is LinkEntity && it.getCommonViewType() == CommonViewType.BUTTON_LINK) {
        if (pageMode == InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY) {
            it.interactionState.setViewed(true)
        }
    }
}

internal fun CartReminderActivity.subscribeFixedList() {
    presenter.getFixedListData().observe(this,
        Observer<MutableList<CommonListEntity?>> { fixedList: MutableList<CommonListEntity?>? ->
            var linkEntity: LinkEntity? = null
            if (fixedList != null) {
                // The loop does not stop at the first match, so when several button links are
                // present the last one wins. A null list or no match passes null, which hides the
                // button bar.
                for (entity in fixedList) {
                    if (entity is LinkEntity && entity.commonViewType == CommonViewType.BUTTON_LINK) {
                        linkEntity = entity
                    }
                }
            }
            updateButtonLink(linkEntity)
        }
    )
}

internal fun CartReminderActivity.updateButtonLink(entity: LinkEntity?) {
    // A null entity hides the whole button bar. A non-null entity shows the bar, the divider and
    // the button, with the bottom margin reset to 0.
    entity?.run {
        buttonLinkBinding.root.show()
        buttonLinkBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = 0 }
        buttonLinkBinding.divider.show()
        buttonLinkBinding.cartReminderMessageButton.text = SpannedUtil.toSpannableString(this.link?.buttonText)
        buttonLinkBinding.cartReminderMessageButton.show()
        CartUtil.bindThrottledClick(buttonLinkBinding.cartReminderMessageButton, Observer {
            presenter.onLinkClicked(this)
        })
    } ?: buttonLinkBinding.root.hide()
}

/**
 * Returns false when there are no extras or when KEY_SDP_GOTO_OTHER is set. Returns true when the
 * returned list is empty or after the merge and summary reload have run.
 */
internal fun CartReminderPresenter.applyCartItemsResult(data: Intent?): Boolean {

    if (data != null && data.extras != null) {
        if (data.extras!!.getBoolean("KEY_SDP_GOTO_OTHER")) {
            return false
        }

        // 결과 선택 항목
        val resultCartItems = data.extras!!
            .getSerializable("KEY_PARAMS_CART_ITEMS")
            .toCartItemList() ?: arrayListOf()

        // 아무 것도 변경되지 않았다면
        if (resultCartItems.isEmpty()) {
            return true
        }

        // TODO refactor it.
        val selectedItems = pageModel.freshRecoVO?.selectedItems
        // The merged list starts with the returned items, then adds previously selected items with
        // a different vendorItemId. Example: returned [A] and selected [A-old, B], where A-old
        // shares A's vendorItemId, give [A, B]. If selectedItems is null, only the returned items
        // remain.
        val joinedItems = mutableListOf<CartInterstitialItemVO>().apply {
            addAll(resultCartItems)
            resultCartItems.forEach { resultItem ->
                selectedItems?.forEach { vo ->
                    if (vo.vendorItemId != resultItem.vendorItemId) {
                        add(vo)
                    }
                }
            }
        }

        // Get old page data variable
        val pageData = pageModel.freshRecoVO

        // Save selectedItems
        pageData?.selectedItems = joinedItems

        // 현재 데이터 갱신
        pageData?.entityList?.forEach {
            // Only product entities nested inside group entities are updated. Other entities in
            // the list keep their state.
            if (it is CartInterstitialGroupEntity) {
                it.productEntities?.forEach { entity ->
                    // 반영된 selectedItems 목록으로 값 설정
                    entity.setByCartItemIds(joinedItems)
                }
            }
        }

        // fetch Total
        loadTotalSummaryDefault()

        return true
    }

    return false
}

/**
 * Items with a null cartItemId are skipped by returning from that lambda iteration only. Repeated
 * ids collapse because the result is a set.
 */
fun List<CartInterstitialItemVO>?.collectCartItemIds(): Set<Long> {
    return HashSet<Long>().apply {
        this@collectCartItemIds?.forEach { item ->
            add(item.cartItemId?.toLong() ?: return@forEach)
        }
    }
}

@Suppress("DEPRECATION")
private fun Serializable?.toCartItemList() = (this as? List<*>)?.mapNotNull { it as? CartInterstitialItemVO }

private fun CommonListEntity.setByCartItemIds(joinedItems: List<CartInterstitialItemVO>) {
    if (this !is CartInterstitialProductEntity) {
        return
    }
    // Every merged item whose vendorItemId matches this product unchecks it and sets
    // selectedOption to that item's cartItemId. If several items match, the last one's cartItemId
    // remains.
    joinedItems.forEach { vo ->
        if (vo.vendorItemId == displayItem.vendorItemId) {
            this.localEntity?.isChecked = false
            this.localEntity?.selectedOption = vo.cartItemId
        }
    }
}
