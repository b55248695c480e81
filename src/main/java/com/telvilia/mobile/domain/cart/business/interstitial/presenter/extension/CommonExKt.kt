/*
 * Prepares the cart reminder's entity list and formats small pieces of text for it.
 * preHandleEntityList walks the incoming list once. It sends each group entity's coupon-tip
 * exposure log and may reset the group, then runs every entity through the stamp-banner and
 * direct-buy-link handlers. classifyFixedEntity then splits entities into a scrolling list and a
 * fixed-widget list, both in input order. The fresh-reco accessors read and write the list held on
 * the presenter's listModel.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension

import android.content.Context
import android.widget.TextView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.displayItem
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.CartReminderPresenter
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.L

/**
 * Nothing is stored when listModel.freshReco is null, so a later getFreshRecoEntityList then
 * returns null.
 */
fun CartReminderPresenter.updateEntityList(entityList: List<CommonListEntity>?) {
    listModel.freshReco?.entityList = entityList
}

fun CartReminderPresenter.getFreshRecoEntityList(): List<CommonListEntity>?
    = listModel.freshReco?.entityList

/**
 * True only when a union entity exists and is not removed; a null unionLocalEntity gives false.
 */
fun CartInterstitialDisplayItem.hasActiveUnionEntity()
    = this.unionLocalEntity?.isRemoved == false

fun TextView.bindTextAttributes(text: List<TextAttributeVO>?) {
    CartUtil.setAttributeTextPlain(this, text)
}

fun String.formatPriceText(context: Context): String {
    // Thousands separators are added before the localized money suffix is appended.
    return this.formatWithCommas().appendMoneySuffix(context)
}

internal fun String.appendMoneySuffix(context: Context) = this + context.getString(R.string.cart_money_suffix)

fun String.appendSpace() = this + " "

fun CartReminderPresenter.preHandleEntityList(entityList: List<CommonListEntity>?): PreHandleResult? {
    // Null and empty input both yield null rather than an empty result.
    if (entityList == null || entityList.isEmpty()) {
        return null
    }

    val result = ArrayList<CommonListEntity>()
    val fixedArray = ArrayList<CommonListEntity>()

    entityList.forEach { entity ->
        if (entity is CartInterstitialGroupEntity) {
            entity.sendGroupLog()
            // Better-value groups are put back to their original selection after their log is sent
            // and before the shared handlers see them.
            if (entity.isBetterValueGroup()) {
                entity.resetGroupToOriginSelection()
            }
        }

        handleStampBanner(entity)
        handleDirectBuyLink(entity)

        // Classification comes last, so an entity enters its list only after every handler has run
        // on it.
        classifyFixedEntity(result, fixedArray, entity)
    }
    return PreHandleResult(result, fixedArray)
}

private fun classifyFixedEntity(result: MutableList<CommonListEntity>, fixedArray: MutableList<CommonListEntity>, entity: CommonListEntity) {
    // Only VO entities can be fixed; any other CommonListEntity always goes to the scrolling
    // result.
    if (entity is VO && entity.displayItem.isWidgetFixed) {
        fixedArray.add(entity)
        L.d("Cart-Interstitial-EntityList-Filter", "${entity.commonViewType} is widgetFixed")
    } else {
        result.add(entity)
    }
}

fun CartInterstitialGroupEntity.sendGroupLog() {
    // With no loggingVO nothing is sent; otherwise the coupon tip is written into the exposure
    // schema in place before sending.
    loggingVO?.run {
        ComponentLogFacade.sendLog(attachCouponTipLogging(couponTip, true))
    }
}
