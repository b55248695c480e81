/*
 * Reads stamp promotion values by key from a display item's map converter and binds a header
 * showing how much more must be ordered for the next stamp, or that it is earned. observeSummary
 * registers on the view model's summary LiveData, and each emission passes through updateBinding
 * to bindStampPromotion. Binding hides the header when the banner entity or section is missing.
 * Otherwise it sets a click that opens the link URL and sends click logs, then takes either the
 * standard money path or a raw-number fallback. Both paths compare a threshold, with a default
 * when absent, against the order total and choose between a remaining-amount message and a
 * completion message.
 */
@file:JvmName("StampPromotionExKt")

package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import android.content.Context
import android.view.View

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialBannerEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.MapConverter
import com.telvilia.mobile.domain.cart.business.interstitial.dto.StampVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.livedata.SummaryWithInfo
import com.telvilia.mobile.domain.cart.business.interstitial.dto.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.CartReminderActivity
import com.telvilia.mobile.domain.cart.databinding.CartViewStampPromotionHeaderBinding
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.i18n.currency.CurrencyBehavior
import com.telvilia.mobile.i18n.currency.coumoney.CouMoney
import com.telvilia.mobile.i18n.currency.coumoney.compareAmount
import com.telvilia.mobile.i18n.currency.coumoney.formatMoney
import com.telvilia.mobile.i18n.currency.coumoney.subtract2
import com.telvilia.mobile.i18n.currency.coumoney.toCouMoney
import com.google.gson.reflect.TypeToken

/**
 * Helpers for reading stamp promotion values from a [CartInterstitialDisplayItem]
 * and binding the stamp promotion header of the interstitial.
 */
fun CartInterstitialDisplayItem.getStamps(): List<StampVO>? = converter.getStampList("stamps")

/**
 * Returns whatever getObjectByType yields for the key, so the list is null when the converter has
 * no matching value.
 */
fun MapConverter.getStampList(key: String): MutableList<StampVO>? {
    // The anonymous TypeToken subclass keeps the List<StampVO> type argument at runtime, which
    // plain List::class would lose to erasure.
    val type = object : TypeToken<List<StampVO>>() {}.type

    return getObjectByType(key, type)
}

/**
 * A missing count reads as 0, which makes the next stamp number 1.
 */
fun CartInterstitialDisplayItem.getStampsCount(): Int = converter.getInteger("stampsCount") ?: 0
fun CartInterstitialDisplayItem.getThreshold(): Long? = converter.getLong("threshold")
/**
 * Converts the stored map with CouMoneyVO.fromMap2 and yields null when the key is absent, which
 * triggers the default threshold below.
 */
fun CartInterstitialDisplayItem.getThresholdStd(): CouMoneyVO? =
    converter.getMap("thresholdStd")?.let { CouMoneyVO.fromMap2(it) }
fun CartInterstitialDisplayItem.getLinkUrl(): String? = converter.getString("linkUrl")

/**
 * Binds the stamp promotion header whenever the summary changes
 */
fun CartReminderActivity.observeSummary(
    currencyBehavior: CurrencyBehavior,
    schemeHandler: SchemeHandler
) {
    // Observing with the activity as lifecycle owner means updates arrive only while it is active
    // and stop when it is destroyed.
    viewModel.summaryLiveData.observe(this) { summary ->
        updateBinding(
            currencyBehavior = currencyBehavior,
            schemeHandler = schemeHandler,
            summary = summary
        )
    }
}

private fun CartReminderActivity.updateBinding(
    currencyBehavior: CurrencyBehavior,
    schemeHandler: SchemeHandler,
    summary: SummaryWithInfo
) {
    stampHeaderBinding.bindStampPromotion(summary.entity, summary.section, currencyBehavior, schemeHandler)
}

fun CartViewStampPromotionHeaderBinding.bindStampPromotion(
    entity: CartInterstitialBannerEntity?,
    section: SummarySection?,
    currencyBehavior: CurrencyBehavior,
    schemeHandler: SchemeHandler
) {
    // The root is hidden and nothing else is bound, so stale text and the previous click listener
    // stay on the hidden view.
    if (entity?.bannerEntity == null || section == null) {
        root.visibility = View.GONE
        return
    }

    root.visibility = View.VISIBLE

    val banner = entity.bannerEntity
    // Read before the branch, but used only by the fallback path.
    val totalOrderPriceValue = section.totalOrderPriceValueWrapper.amount

    // The link URL is read from a fresh display item at click time, then the entity's logging data
    // is sent.
    ClickHookDispatcher.setOnClickListener(root) {
        schemeHandler.handleUrl(bindingContext, banner.toDisplayItem().getLinkUrl())
        ComponentLogFacade.sendClickLogs(entity.logging)
    }

    val stampsPromotion = banner.toDisplayItem()

    // threshold used when the promotion does not set one
    val defaultFallbackValue = 30000L

    // use the standard money values when the summary provides them
    val totalOrderPriceValueStd = section.totalOrderPriceValueStd
    // When the summary provides a standard money total, this path always returns and the fallback
    // below never runs.
    if (totalOrderPriceValueStd != null) {
        // A missing standard threshold falls back to the default converted with toCouMoney.
        val thresholdStd: CouMoney = (stampsPromotion.getThresholdStd() ?: defaultFallbackValue.toCouMoney())!!
        // A compareAmount result of zero or more takes the remaining-amount branch, mirroring the
        // >= check of the fallback path. For example, a threshold of 30000 against a total of
        // 12000 shows 18000 formatted as money. An equal total shows a remaining amount of zero,
        // not the completion text.
        if (thresholdStd.compareAmount(totalOrderPriceValueStd) >= 0) {
            // the prefix icon is only shown once the stamp is earned
            prefixIcon.visibility = View.GONE

            // remaining amount followed by the next stamp number
            content.bindItems(
                items = listOf(
                    TextAttributeVO(
                        text = thresholdStd.subtract2(totalOrderPriceValueStd).formatMoney(),
                        color = "#212b36",
                        bold = true,
                        16
                    ),
                    TextAttributeVO(
                        text = bindingContext.getString(R.string.cart_interstitial_stamp_content_suffix)
                            .format(banner.nextStampNumber),
                        color = "#212b36",
                        bold = false,
                        16
                    )
                )
            )
        } else {
            // Once the total exceeds the threshold, the icon is shown and only the completion text
            // is bound, formatted with the next stamp number.
            prefixIcon.visibility = View.VISIBLE

            // for completion, do not use currency
            content.bindItems(
                items = listOf(
                    TextAttributeVO(
                        text = bindingContext.getString(R.string.cart_interstitial_stamp_content_done)
                            .format(banner.nextStampNumber),
                        color = "#008c00",
                        bold = true,
                        16
                    )
                )
            )
        }

        // Returning here keeps the raw-number fallback from overwriting the content just bound.
        return
    }

    // fallback path if the standard money value is not set
    if ((stampsPromotion.getThreshold() ?: defaultFallbackValue) >= totalOrderPriceValue.toDouble()) {
        // the prefix icon is only shown once the stamp is earned
        prefixIcon.visibility = View.GONE

        // remaining amount followed by the next stamp number
        content.bindItems(
            items = listOf(
                TextAttributeVO(
                    // the threshold is a raw number, not currency
                    text = currencyBehavior.formatDecimalAmountByPattern(
                        (stampsPromotion.getThreshold() ?: defaultFallbackValue)
                            .toDouble() - totalOrderPriceValue.toDouble()
                    ),
                    color = "#212b36",
                    bold = true,
                    16
                ),
                TextAttributeVO(
                    text = bindingContext.getString(R.string.cart_interstitial_stamp_content_suffix)
                        .format(banner.nextStampNumber),
                    color = "#212b36",
                    bold = false,
                    16
                )
            )
        )
    } else {
        // This mirrors the standard path's completion branch for the case where the raw total
        // exceeds the threshold.
        prefixIcon.visibility = View.VISIBLE

        // for completion, do not use currency
        content.bindItems(
            items = listOf(
                TextAttributeVO(
                    text = bindingContext.getString(R.string.cart_interstitial_stamp_content_done)
                        .format(banner.nextStampNumber),
                    color = "#008c00",
                    bold = true,
                    16
                )
            )
        )
    }
}

/**
 * Shared by all text lookups in the binding so that string resources resolve against the header's
 * own context.
 */
private val CartViewStampPromotionHeaderBinding.bindingContext: Context
    get() = root.context

// get stamp count based on stampsCount field, then add 1.
// ex: 3 stamps > 4th stamp
private val CartInterstitialProductEntity.nextStampNumber: Int
    get() = (toDisplayItem().getStampsCount() + 1)
