/*
 * Reads stamp-promotion values out of a cart interstitial item's attribute map and uses them to
 * drive the stamp promotion header. The presenter side receives list entities: it stores stamp
 * banners in the page model and logs an impression for each banner. The activity side observes the
 * total-summary LiveData. On each emission it passes the banner and summary section to
 * updateStampHeader. That function shows or hides the header and picks one of two messages by
 * comparing the stamp threshold with the current total order price.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialBannerEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.MapConverter
import com.telvilia.mobile.domain.cart.business.interstitial.model.StampVO
import com.telvilia.mobile.domain.cart.business.interstitial.model.displayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.livedata.SummaryWithInfo
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.CartReminderPresenter
import com.telvilia.mobile.domain.cart.business.interstitial.view.CartReminderActivity
import com.telvilia.mobile.domain.cart.databinding.CartViewStampPromotionHeaderBinding
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.google.gson.reflect.TypeToken

val CartInterstitialDisplayItem.linkUrl: String?
    get() = attributes.getString("linkUrl")

val CartInterstitialDisplayItem.stamps: List<StampVO>?
    get() = attributes.readStampList("stamps")

/**
 * The anonymous TypeToken subclass keeps the generic element type StampVO available at runtime, so
 * the stored value can be read as a typed list rather than a raw one.
 */
internal fun MapConverter.readStampList(key: String): List<StampVO>? {
    return getObjectOfType(key, object : TypeToken<List<StampVO>>(){}.type)
}

/**
 * A missing count is read as 0, so the next stamp number shown in the header then becomes 1.
 */
val CartInterstitialDisplayItem.stampsCount: Int
    get() = attributes.getInteger("stampsCount") ?: 0

internal val CartInterstitialDisplayItem.threshold: Long?
    get() = attributes.getLong("threshold")

/**
 * An impression is logged for every banner entity. Only the CART_PROMOTION_STAMP view type updates
 * the page model. Non-banner entities are ignored entirely.
 */
internal fun CartReminderPresenter.handleStampBanner(it: CommonListEntity) {
    if (it is CartInterstitialBannerEntity) {
        if (it.viewType == CommonViewType.CART_PROMOTION_STAMP.name) {
            pageModel.updateStampBanner(it)
        }
        ComponentLogFacade.logImpression(it.getLogging())
    }
}

/**
 * The observer is tied to this activity's lifecycle, so header updates stop when the activity is
 * no longer active.
 */
internal fun CartReminderActivity.subscribeStamp() {
    presenter.getTotalSummaryData().observe(this,
        Observer<SummaryWithInfo> { info: SummaryWithInfo ->
            stampPromotionHeaderBinding.updateStampHeader(info.entity, info.section)
        }
    )
}

/**
 * The header is hidden whenever the banner entity, its inner banner entity, or the summary section
 * is missing. Otherwise the header is made visible and its click listener and text are rebuilt on
 * every call.
 */
internal fun CartViewStampPromotionHeaderBinding.updateStampHeader(entity: CartInterstitialBannerEntity?, summarySection: SummarySection?) {
    val bannerEntity =  entity?.bannerEntity
    if (entity == null || bannerEntity == null || summarySection == null) {
        root.setVisibility(View.GONE)
        return
    }
    val thresholdOrDefault = bannerEntity.thresholdOrDefault
    val totalOrderPrice = summarySection.totalOrderPriceValue

    root.setVisibility(View.VISIBLE)
    root.setOnClickListener {
        // The scheme handler is resolved at click time and opens the item's linkUrl. The click is
        // then logged with the outer entity's logging data.
        ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).get().handle(contextOf, bannerEntity.displayItem.linkUrl)
        ComponentLogFacade.logClick(entity.logging)
    }

    // Example with the default threshold 30000: a total of 25000 shows 5000 as the bold first
    // segment, followed by the suffix text with the next stamp number. A total of exactly 30000
    // still takes this branch and shows 0. A total of 31000 takes the else branch, showing the
    // completion view and a bold green message instead.
    if (thresholdOrDefault >= totalOrderPrice) {
        stampCompleteView.setVisibility(View.GONE)
        content.bindTextAttributes(
            arrayListOf(
                TextAttributeVO((thresholdOrDefault - totalOrderPrice).toString().priceFormat(contextOf).appendSpace, "#212b36", true, 16),
                TextAttributeVO(
                    contextOf.getString(R.string.cart_interstitial_stamp_content_suffix).format(bannerEntity.nextStampNumber), "#212b36", false, 16
                )
            )
        )
    } else {
        stampCompleteView.setVisibility(View.VISIBLE)
        content.bindTextAttributes(
            arrayListOf(
                TextAttributeVO(
                    contextOf.getString(R.string.cart_interstitial_stamp_content_done).format(bannerEntity.nextStampNumber), "#008c00", true, 16
                )
            )
        )
    }
}

private val CartViewStampPromotionHeaderBinding.contextOf: Context
    get() =  root.context

// Falls back to 30000 when the banner carries no threshold.
private val CartInterstitialProductEntity.thresholdOrDefault: Long
    get() = displayItem.threshold ?: 30000L

/**
 * The stamp shown as next is one past the number already collected, so a count of 2 displays 3.
 */
private val CartInterstitialProductEntity.nextStampNumber: Int
    get() = displayItem.stampsCount + 1
