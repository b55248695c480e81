/*
 * Extension functions for the cart reminder's tracked card. They send quantity-change and
 * tracker-item requests through the presenter's interactor, merge each response into the model's
 * trackCardData value and then hand that value back to the live-data helpers.
 * requestQuantityChange saves the new selected items, then waits for loadTotalSummaryWithBinding
 * to deliver a total summary. Only then does it patch the product and summary entities and the
 * progress bar. requestTrackerItems passes its response to updateTrackerState, which reorders and
 * extends the list before republishing it. Smaller helpers format numbers, pick popup buttons, log
 * the confirm page and build a header popup.
 */
@file:JvmName("AddedItemsExKt")

package com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.logging.CartReminderConfirmPageView
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialAddedItemsVO
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderListModel
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderSubstitute
import com.telvilia.mobile.domain.cart.business.interstitial.model.InterstitialSummaryVO
import com.telvilia.mobile.domain.cart.business.interstitial.model.applyFrom
import com.telvilia.mobile.domain.cart.business.interstitial.model.displayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.localEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.unionLocalEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.livedata.assignLiveValue
import com.telvilia.mobile.domain.cart.business.interstitial.model.livedata.clearValue
import com.telvilia.mobile.domain.cart.business.interstitial.model.request.CartInterstitialAddedItemsPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.model.request.CartInterstitialIdPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.model.request.CartInterstitialQuantityChangePayload
import com.telvilia.mobile.domain.cart.business.interstitial.model.response.CartInterstitialAddedItemsResp
import com.telvilia.mobile.domain.cart.business.interstitial.model.response.CartInterstitialQuantityChangeResp
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.CartReminderPresenter
import com.telvilia.mobile.domain.cart.business.interstitial.view.CartReminderActivity
import com.telvilia.mobile.domain.cart.business.interstitial.view.TrackCardState
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.dto.CartButtonRow
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.vo.CartRDSPopupVO
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartSectionHeaderVHFactory
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.units.PopupFragment
import io.reactivex.functions.Consumer
import java.text.DecimalFormat

/**
 * Parses the string as a Double and formats it with grouping and no fraction digits. For example,
 * "1234567" becomes "1,234,567" and "1234.6" rounds to "1,235". The separator comes from the
 * default locale.
 */
fun String.formatWithCommas(): String {
    return try {
        val decimalFormat = DecimalFormat(",###")
        val num = this.toDouble()
        decimalFormat.format(num)
    } catch (e: Exception) {
        this
    }
}

// 추천 상품 수량 변경
@SuppressLint("CheckResult")
fun CartReminderPresenter.requestQuantityChange(expectQuantity: Int, pickedProductEntity: CartInterstitialProductEntity, isFromConfirmPage: Boolean, isAdd: Boolean, onMessage: (List<TextAttributeVO>) -> Unit) {
    // The payload carries the current selected items, the target quantity, the picked item's four
    // ids, both flags and its local id. The returned subscription is not kept, which is why
    // CheckResult is suppressed.
    interactor.requestObservable("/api/cart/v2/recofeed/tracking/quantity", CartInterstitialQuantityChangePayload(model.freshReco?.selectedItems,expectQuantity,
            CartInterstitialIdPayLoad(pickedProductEntity.displayItem.vendorItemId, pickedProductEntity.displayItem.itemId, pickedProductEntity.displayItem.offerId, pickedProductEntity.displayItem.productId), isFromConfirmPage, isAdd, pickedProductEntity.unionLocalEntity?.localId),
            CartInterstitialQuantityChangeResp::class.java)?.subscribe(
            Consumer { resp ->
                val trackCardData = model.trackCardData
                val changeQuantityVO = resp?.rData
                // A response without rData changes nothing and triggers no summary reload.
                if (changeQuantityVO != null) {
                    model.freshReco?.selectedItems = changeQuantityVO.selectedItems
                    // The list is patched only inside this callback, after the total summary has
                    // been loaded, and only when success is true.
                    val binding = CartReminderPresenter.SummaryZipBinding(
                        action = action@{ _: JsonResponse?, totalSummary: CartTotalSummary?, success: Boolean ->
                            if (success) {
                                // The live value is read when the summary arrives, not when the
                                // quantity response arrived.
                                val addedItemsVO = trackCardData.value
                                //cart logging put
                                ComponentLogFacade.sendLogs(changeQuantityVO.logging)

                                (model as CartReminderListModel).trackCardData.value?.localEntity?.totalSummary = totalSummary

                                // entity link 복사
                                addedItemsVO?.entityList?.forEach { entity ->
                                    when (entity) {
                                        is CartInterstitialProductEntity -> {
                                            // Only the entity whose itemId equals the response
                                            // entity's itemId takes the changed fields.
                                            if (entity.displayItem.itemId == changeQuantityVO.entity?.displayItem?.itemId) {
                                                entity.applyFrom(changeQuantityVO.entity)
                                            }
                                        }
                                        is InterstitialSummaryVO -> {
                                            // Every summary entity is given the freshly loaded
                                            // calculation.
                                            entity.summarySection = totalSummary?.totalCalculation
                                        }
                                        else -> return@action
                                    }
                                }

                                // The progress value is the sale total divided by the threshold.
                                // For example, a total of 9000 with no threshold gives 9000 /
                                // 15000 = 0.6.
                                totalSummary?.totalCalculation?.let {
                                    // updated totalSummary
                                    addedItemsVO?.localEntity?.totalSalePrice = it.totalSalePriceValue
                                    // binding progress header
                                    addedItemsVO?.progressHeader?.progress?.let { cartProgressVO ->
                                        (cartProgressVO.threshold?.takeIf {
                                            // A threshold of zero is treated like a missing one,
                                            // so the division never uses zero.
                                            it != 0
                                        }?.toFloat() ?: 15000f).let { threshold ->
                                            cartProgressVO.value = it.totalSalePriceValue / threshold
                                        }
                                    }
                                }

                                // hit snabr bar message
                                changeQuantityVO.snackBarMessage?.let { messages ->
                                    onMessage(messages)
                                }
                                // update live data
                                clearValue(trackCardData)
                            }
                        })
                    // Starts the summary load. The action above runs once it has a result.
                    loadTotalSummaryWithBinding(binding)
                }
            },
            Consumer {

            })
}

fun CartInterstitialProductEntity.isTrackerItem() : Boolean = this.commonViewType == CommonViewType.TRACKER_ITEM

fun findButtonRow(
    popupVO: CartRDSPopupVO,
    row: Int,
): CartButtonRow? {
    // Returns null when there are no buttons or the row index is out of range. The null check is
    // what makes the following !! hold.
    return if (popupVO.buttons != null && CollectionUtil.isValidIndex(popupVO.buttons, row)) {
        popupVO.buttons!![row]
    } else null
}

fun CartReminderPresenter.logConfirmPage(data: CartInterstitialAddedItemsVO) {
    val vendorItemIds = ArrayList<String>()
    // With no selected items, the logged vendor id string is built from an empty list.
    if (model.freshReco?.selectedItems != null) {
        for (item in model.freshReco!!.selectedItems!!) {
            vendorItemIds.add(item.vendorItemId.toString())
        }
    }
    val summary = data.localEntity.totalSummary
    // Without a total summary the confirm-page event is skipped, but the component logs below are
    // still sent.
    if (summary != null) {
        FluentLogger.eventBuilder().withSchema(
            CartReminderConfirmPageView.newBuilder()
                .setTotalPrice(summary.totalOrderPriceValue)
                .setVendorItemIds(vendorItemIds.toLoggingString())
                .build()).send()
    }
    data.let {
        ComponentLogFacade.sendLogs(it.logging)
    }
}

/**
 * Moves only the first element that matches to index 0. For example, [a, b, c] with c matching
 * becomes [c, a, b]. With no match the list is left as it was.
 */
fun MutableList<CommonListEntity>.moveMatchingItemToTop(picker: (CommonListEntity) -> Boolean) {
    find (picker)?.let {
        remove(it)
        add(0,it)
    }
}

@SuppressLint("CheckResult")
fun CartReminderPresenter.requestTrackerItems(pickedCartItemId: Long?, result: CartReminderSubstitute?, actionAfter: (Boolean) -> Unit )  {
    // The model's description is used as the request path.
    val description = model.description
    (if (!description.isNullOrEmpty()) {
        interactor.requestObservable(description, CartInterstitialAddedItemsPayLoad(model.freshReco?.selectedItems),
            CartInterstitialAddedItemsResp::class.java)
    } else {
        // With no path, the callback gets false at once and no request is made.
        actionAfter(false)
        null
    })?.subscribe({ resp ->
        resp?.rData?.let {
            // The fetched items are marked as added, using the summary and selection carried in
            // result.
            updateTrackerState(pickedCartItemId, it,TrackCardState.STATE_ADDED, result?.totalSummaryVO ,result?.selectedItems)
            actionAfter(true)
        }
    }, {

    })
}

fun CartReminderActivity.showPopupDialog(popupData: CartRDSPopupVO, contents: List<HeaderContent>?, impressionId: String?, loggings: List<EventModel>?) {
    // The dialog container and the section header view built from it become the popup's content.
    val parent = this.layoutInflater.inflate(R.layout.cart_checkout_dig_container, null, true) as ViewGroup
    val holder = this.layoutInflater.inflate(R.layout.cart_header_container, parent,true)
    val vh = CartSectionHeaderVHFactory.VH(holder, parent)
    // A missing footer type falls back to "NONE" before FooterType.fromValue maps it.
    var footer = popupData.footerType ?: "NONE"
    // Only the first button row is used. Without it, the popup gets no button text and no button
    // listener.
    val button = findButtonRow(popupData, 0)
    vh.bindContents(contents,true,impressionId, true,null)
    // The header's own close control is hidden because the popup shows its own close icon.
    vh.itemView.findViewById<View>(R.id.cart_popup_retail_huddle_close).visibility =
        View.GONE

    // 20 dp converted to pixels for the popup's horizontal padding.
    var padding = dpToPx(20,this)

    val popup = PopupFragment.Builder()
        .showCloseIcon(true)
        .expandContent(true)
        .closeIconType(PopupFragment.CloseIconType.BLACK)
        .footerType(PopupFragment.FooterType.fromValue(footer))
        .contentView(vh.itemView)
        .closeClickListener(object : PopupFragment.DialogButtonClickListener {
            override fun onClick(view: View?, popupFragment: PopupFragment) {
                popupFragment.dismiss()
            }
        })
        .dimBackground(true)
        .scrollableContent(true)
        .horizontalPadding(padding).let { builder ->
            button?.let {
                // The button label is the attribute text flattened to a plain string. If that
                // conversion yields null, the label is skipped but the click listener is still
                // set.
                SpannedUtil.toSpannable(it.text)?.toString()?.let {
                    buttonText-> builder.buttonText(buttonText)
                }
                builder.buttonClickListener(object : PopupFragment.DialogButtonClickListener {
                    override fun onClick(view: View?, popupFragment: PopupFragment) {
                        popupFragment.dismiss()
                    }
                })
            }
            builder
        }
        .build()
    // Back presses and outside touches do not dismiss the popup; only the close icon and the
    // button call dismiss.
    popup.setCancelable(false)
    popup.show(this, null)

    // Each logging model is sent as its own event after the popup is shown.
    loggings?.forEach {
        FluentLogger.eventBuilder().withEventModel(it).send()
    }
}

fun CartReminderPresenter.observeAddedItems(lifecycleOwner: LifecycleOwner, observer: Observer<CartInterstitialAddedItemsVO>) {
    // Updates reach the observer only while lifecycleOwner's lifecycle allows it.
    model.trackCardData.observe(lifecycleOwner, observer)
}

/**
 * A null list gives null rather than empty text.
 */
fun List<TextAttributeVO>?.toSpannedMessage(): CharSequence? {
    return this?.let {
        SpannedUtil.toSpannable(it)
    }
}

/**
 * Copies the sale total to the local entity and recomputes progress. For example, a total of 30000
 * with threshold 60000 gives 0.5, and a threshold of 0 or null uses 15000.
 */
private fun applySummarySection(addedItems: CartInterstitialAddedItemsVO, item: SummarySection) {
    addedItems.localEntity?.totalSalePrice = item.totalSalePriceValue
    // binding progress header
    addedItems.progressHeader?.progress?.let { cartProgressVO ->
        (cartProgressVO.threshold?.takeIf {
            it != 0
        }?.toFloat() ?: 15000f).let { threshold ->
            cartProgressVO.value = item.totalSalePriceValue / threshold
        }
    }
}

fun CartReminderPresenter.updateTrackCard(it: CartInterstitialAddedItemsVO) {
    // Every change to the tracked card in this file that gets republished goes through here.
    assignLiveValue(model.trackCardData, it)
}

/**
 * The steps run in this order: move the picked item to the top, store state and summary on the
 * local entity, append a summary entity and refresh progress, then publish. Observers therefore
 * only see the finished list.
 */
fun CartReminderPresenter.updateTrackerState(pickedCartItemId: Long?, addedItems: CartInterstitialAddedItemsVO, state: TrackCardState, totalSummary: CartTotalSummary?, selectedItems: List<CartInterstitialItemVO>?) {
    (addedItems.entityList)?.moveMatchingItemToTop { item ->
        (item is CartInterstitialProductEntity && (pickedCartItemId?.takeIf {
            // A null or zero picked id matches nothing, so the order stays the same.
            it != 0L
        } != null && item.displayItem.itemId == pickedCartItemId))
    }
    // Without a local entity, no state or summary is stored, but the card is still published.
    addedItems.localEntity?.let { localEntity ->
        localEntity.trackerState = state
        localEntity.totalSummary = totalSummary
        totalSummary?.totalCalculation?.let { summary ->
            addedItems.entityList?.add(InterstitialSummaryVO(summary))
            applySummarySection(addedItems, summary)
        }
    }
    updateTrackCard(addedItems)
}
