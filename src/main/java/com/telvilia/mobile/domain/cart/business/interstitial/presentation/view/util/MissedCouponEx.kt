/*
 * Works out how close a cart interstitial group is to its coupon threshold and writes that
 * progress into logging payloads. It also handles list spacing and scrolling for the horizontal
 * product list. updateGroupCouponTotals adds price times picker quantity for each counted product
 * to the coupon tip's selected value. It stores the total and a checked flag on the tip's local
 * entity. fillCouponClickAttributes later reads that stored total (price or sortKey) to build
 * click or exposure attributes, so the update must run first for those attributes to reflect
 * current quantities. The global useStandardCurrency flag switches every amount calculation
 * between CouMoney values and plain Long values.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.displayItemOf
import com.telvilia.mobile.domain.cart.business.interstitial.dto.localEntityOf
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.viewholder.CartInterstitialHorizontalVHFactory
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.i18n.currency.coumoney.CouMoney
import com.telvilia.mobile.i18n.currency.coumoney.addMoney
import com.telvilia.mobile.i18n.currency.coumoney.compareAmount
import com.telvilia.mobile.i18n.currency.coumoney.multiplyBy
import com.telvilia.mobile.i18n.currency.coumoney.subtractMoney
import com.telvilia.mobile.i18n.currency.coumoney.toLong

// Selects the CouMoney based amounts instead of the plain Long amounts.
var useStandardCurrency: Boolean = false

/**
 * Returns 0dp when the next entry is a group with a coupon tip but no header, and 8dp otherwise. A
 * null list, a last position or a non-group next entry all give 8dp. For example, itemPosition 2
 * in a list of size 3 fails the bounds check and gives 8dp.
 */
fun getItemSpacing(context: Context, itemPosition: Int, productEntityList: List<CommonListEntity>?) : Int{

    productEntityList?.run {
        if (size <= itemPosition + 1) return@run

        val item = this[itemPosition + 1] as? CartInterstitialGroupEntity ?: return@run

        if (item.header == null && item.couponTip != null) {
            return 0.dpToPixels(context)
        }
    }
    return 8.dpToPixels(context)
}

/**
 * Does nothing without a coupon tip. Example in Long mode: selectedItemsValue 1000 plus products
 * at 300×2 and 500×1 gives 2100, and with threshold 2000 isChecked becomes true. CouMoney mode
 * stores the total in price, while Long mode stores it in sortKey.
 */
internal fun CartInterstitialGroupEntity.updateGroupCouponTotals() {
    val couponTipVO = this.couponTip ?: return

    if (useStandardCurrency) {
        val baseStd = couponTipVO.selectedItemsValueStd ?: CouMoney.DEFAULT
        var totalAddedStd = baseStd

        this.productEntities?.forEach { entity ->
            if (entity !is CartInterstitialProductEntity || localEntityOf(entity).isExcludedFromTotal) return@forEach
            val unitPrice = displayItemOf(entity).finalPriceStd ?: CouMoney.DEFAULT
            totalAddedStd = totalAddedStd.addMoney(
                unitPrice.multiplyBy(CartInterstitialDisplayItem.from(entity).pickerState.quantity)
            )
        }

        localEntityOf(couponTipVO).price = CouMoneyVO.fromMoney(totalAddedStd)
        // isChecked is only touched when a threshold exists; otherwise it keeps its earlier value.
        couponTipVO.thresholdStd?.let {
            localEntityOf(couponTipVO).isChecked = totalAddedStd.compareAmount(it) >= 0
        }
    } else {
        var totalAdded = couponTipVO.selectedItemsValue ?: 0L

        this.productEntities?.forEach { entity ->
            if (entity !is CartInterstitialProductEntity || localEntityOf(entity).isExcludedFromTotal) return@forEach
            val unitPrice = displayItemOf(entity).finalPrice ?: 0L
            totalAdded += unitPrice * CartInterstitialDisplayItem.from(entity).pickerState.quantity
        }

        localEntityOf(couponTipVO).sortKey = totalAdded
        couponTipVO.threshold?.let {
            localEntityOf(couponTipVO).isChecked = totalAdded >= it
        }
    }
}

/**
 * Rewrites extraAttributes in the bypass exposure schema from the server-side selected value,
 * ignoring the locally stored total. It returns with no change when the schema or the tip is
 * missing.
 */
fun LoggingVO.applyThresholdToExposure(couponTipVO: CouponTipVO?) {
    val exposureSchemaModel = this.loggingBypass?.exposureSchema ?: return
    couponTipVO ?: return

    var extraAttibuteValue: String? = null

    // Only a String value under extraAttributes is picked up; otherwise nothing is written at the
    // end.
    exposureSchemaModel.mandatory.forEach {
        if (it.key == "extraAttributes" && it.value is String) {
            extraAttibuteValue = it.value as String
        }
    }

    // Can go negative: threshold 2000 with 2500 selected gives -500.
    val needToSpentValue: Long? = couponTipVO.threshold?.let { it - (couponTipVO.selectedItemsValue ?: 0L) }
    var isAboveThreshold = false
    var needToSpentValueStd: CouMoney? = null

    if (useStandardCurrency) {
        needToSpentValueStd = couponTipVO.thresholdStd?.subtractMoney(couponTipVO.selectedItemsValueStd)
        isAboveThreshold = couponTipVO.thresholdStd?.let {
            (couponTipVO.selectedItemsValueStd ?: CouMoney.DEFAULT).compareAmount(it) > 0
        } ?: false
    } else {
        // Strictly greater, so a value equal to the threshold counts as not above.
        isAboveThreshold = couponTipVO.threshold?.let { (couponTipVO.selectedItemsValue ?: 0L) > it } ?: false
    }

    // Cuts off any earlier suffix from "_isAboveThreshold:" onward so repeated calls do not stack
    // it; "a_isAboveThreshold:false_needToSpent:300" becomes "a". The CouMoney figure wins when
    // present, otherwise the Long one is printed.
    extraAttibuteValue?.let {
        if (it.contains("_isAboveThreshold:")) {
            extraAttibuteValue = it.substring(0, it.indexOf("_isAboveThreshold:"))
        }

        exposureSchemaModel.mandatory["extraAttributes"] = "${extraAttibuteValue}_isAboveThreshold:$isAboveThreshold" +
                "_needToSpent:${needToSpentValueStd?.amount()?.toPlainString() ?: needToSpentValue}"
    }
}


/**
 * Builds three parallel lists with one entry per tip, in order. Example: thresholds 2000 and 3000
 * with 1500 selected give a need-to-spend list of 500,1500.
 */
fun LoggingVO.logCouponExposure(couponTips: List<CouponTipVO>?) {
    couponTips ?: return

    val enableActionStack = ArrayList<Long?>()
    val stackSize = ArrayList<Long?>()
    val recommendHandicap = ArrayList<Boolean>()
    if (useStandardCurrency) {
        couponTips.forEach {
            val currentAmount = it.selectedItemsValueStd ?: CouMoney.DEFAULT
            val threshold = it.thresholdStd

            val isAboveThreshold = threshold != null && currentAmount.compareAmount(threshold) > 0

            enableActionStack.add(it.couponValueStd?.toLong())
            stackSize.add((it.thresholdStd?.subtractMoney(currentAmount))?.toLong() ?: 0L)
            recommendHandicap.add(isAboveThreshold)
        }
    } else {
        couponTips.forEach {
            val currentAmount = it.selectedItemsValue ?: 0L
            val isAboveThreshold = it.threshold?.let { currentAmount > it } ?: false

            enableActionStack.add(it.couponValue)
            // Null when there is no threshold, whereas the CouMoney branch writes 0.
            stackSize.add(if (it.threshold != null) (it.threshold ?: 0) - (it.selectedItemsValue ?: 0) else null)
            recommendHandicap.add(isAboveThreshold)
        }
    }

    // This reads the schema on the LoggingVO itself, not on loggingBypass, and writes only when
    // extraAttributes is already present.
    this.exposureSchema?.let { exposureSchemaModel ->
        if (exposureSchemaModel.mandatory.containsKey("extraAttributes")) {
            appendExposureAttributes(enableActionStack,stackSize,recommendHandicap,exposureSchemaModel.mandatory, exposureSchemaModel)
        }
    }
}


/**
 * Exposure mode fills the single bypass exposure schema; click mode fills every click schema. The
 * optional product and quantity project the effect of adding that product. Returns the receiver
 * for chaining.
 */
fun LoggingVO.applyCouponLogging(couponTip: CouponTipVO?, isExposure: Boolean, productEntity: CartInterstitialProductEntity? = null, productEntityQuantity: Int = 1) : LoggingVO{

    if (isExposure) {
        loggingBypass?.exposureSchema?.let {exposureSchemaModel ->
            fillCouponClickAttributes(exposureSchemaModel, couponTip, productEntity, productEntityQuantity)
        }
    }else{
        this.loggingBypass?.clickSchemas?.let {clickSchemaModels ->
            clickSchemaModels.forEach { clickSchemaModel ->
                fillCouponClickAttributes(clickSchemaModel, couponTip, productEntity, productEntityQuantity)
            }
        }
    }
    return this
}

/**
 * Starts from the checked flag and stored total left by updateGroupCouponTotals. When a product is
 * given, it adds price×quantity to recompute the above-threshold flag and the remaining amount,
 * clamped at zero.
 */
private fun fillCouponClickAttributes(
    exposureSchemaModel: EventModel,
    couponTip: CouponTipVO?,
    productEntity: CartInterstitialProductEntity?,
    productEntityQuantity: Int,
) {
    couponTip ?: return

    var extraAttibuteValue: String? = null

    exposureSchemaModel.mandatory.forEach {
        if (it.key == "extraAttributes" && it.value is String) {
            extraAttibuteValue = it.value as String
        }
    }

    var isAboveThreshold = localEntityOf(couponTip).isChecked
    var needToSpentValue: Long
    var needToSpentValueStd: CouMoney? = null

    if (useStandardCurrency) {
        // Threshold minus the stored price, or minus the server value when no price is stored;
        // DEFAULT without a threshold. Since this is never null, the output always uses this
        // CouMoney text, and the Long value is only a placeholder.
        needToSpentValueStd = couponTip.thresholdStd?.subtractMoney(
            localEntityOf(couponTip).price ?: couponTip.selectedItemsValueStd)
            ?: CouMoney.DEFAULT
        needToSpentValue = 0
        productEntity?.let {
            val currentPrice = localEntityOf(couponTip).price
            val productPriceStd = displayItemOf(productEntity).finalPriceStd
            val threshold = couponTip.thresholdStd
            if (currentPrice != null && productPriceStd != null && threshold != null) {
                val addedPriceStd = productPriceStd.multiplyBy(productEntityQuantity)
                val currentTotalPriceStd = currentPrice.addMoney(addedPriceStd)
                isAboveThreshold = currentTotalPriceStd.compareAmount(threshold) > 0
                // Remaining 300 with 500 being added gives DEFAULT rather than a negative amount.
                needToSpentValueStd = if (needToSpentValueStd!!.compareAmount(addedPriceStd) > 0) {
                    needToSpentValueStd.subtractMoney(addedPriceStd)
                } else {
                    CouMoney.DEFAULT
                }
            }
        }
    } else {
        // Falls back from the stored sortKey to the server value, then to 0; 0 when there is no
        // threshold.
        needToSpentValue = couponTip.threshold?.let {
            it - (localEntityOf(couponTip).sortKey ?: couponTip.selectedItemsValue ?: 0L)
        } ?: 0L

        // 商品がある場合に再度計算する
        productEntity?.let {
            val sortKey = localEntityOf(couponTip).sortKey
            val productPrice = displayItemOf(it).finalPrice
            val couponThreshold = couponTip.threshold
            // Example: sortKey 1500, price 400, quantity 2, threshold 2000. addPrice is 800, so
            // 2300 > 2000 counts as above, and the remaining 500-800 is clamped to 0. If any of
            // the three values is null, the earlier flag and remaining amount stand.
            if (sortKey != null && productPrice != null && couponThreshold != null) {
                val addPrice =
                    productPrice * productEntityQuantity
                isAboveThreshold = sortKey + addPrice > couponThreshold
                needToSpentValue -= addPrice
                if (needToSpentValue <= 0) {
                    needToSpentValue = 0
                }
            }
        }
    }
    // Same suffix replacement as in applyThresholdToExposure.
    extraAttibuteValue?.let {
        if (it.contains("_isAboveThreshold:")) {
            extraAttibuteValue = it.substring(0, it.indexOf("_isAboveThreshold:"))
        }
        exposureSchemaModel.mandatory["extraAttributes"] =
                "${extraAttibuteValue}_isAboveThreshold:$isAboveThreshold" +
                        "_needToSpent:${needToSpentValueStd?.amount()?.toPlainString() ?: needToSpentValue}"
    }
}

/**
 * Replaces extraAttributes with comma-joined lists, such as
 * "discountPrice:100,200_isAboveThreshold:false,true_needToSpent:500,null". Only a non-empty
 * isBmVfp value is carried over from the old string. It reads from mandatoryMap but writes to
 * eventModel.mandatory, and the caller passes the same map for both.
 */
private fun appendExposureAttributes(
    enableActionStackValue: List<Long?>,
    stackSizeValues: List<Long?>,
    recommendHandicapValues: List<Boolean>,
    mandatoryMap: MutableMap<String, Any>,
    eventModel: EventModel,
) {
    val builder = StringBuilder()
    val discountPriceValue = enableActionStackValue.joinToString(",")
    val needToSpentValue = stackSizeValues.joinToString(",")
    val isAboveThresholdValue = recommendHandicapValues.joinToString(",")

    val extraAttributes = mandatoryMap["extraAttributes"]
    val isBmVfpValue = if (extraAttributes is String)
        extractAttributeValue("isBmVfp", extraAttributes) else ""

    builder.append("discountPrice:" + discountPriceValue)
    builder.append("_isAboveThreshold:" + isAboveThresholdValue)
    builder.append("_needToSpent:" + needToSpentValue)

    if (isBmVfpValue.length > 0) {
        builder.append("_isBmVfp:" + isBmVfpValue)
    }

    eventModel.mandatory
        .put(
       "extraAttributes",
                builder.toString()
    )
}

/**
 * Splits on "_" and takes the first part that contains the name, as a substring match, then
 * returns the text between the first and second ':'. "a:1_isBmVfp:true" gives "true". Empty when
 * the name or the colon is absent.
 */
private fun extractAttributeValue(attributeName: String, attributes: String): String {
    if (attributes.contains(attributeName)) {
        val valueList = attributes.split("_")
        val item =  valueList.firstOrNull { it.contains(attributeName) } ?: ""

        if (item.isNotEmpty()) {
            val keyValueList = item.split(":")

            if (keyValueList.size > 1) {
                return keyValueList[1]
            }
        }

    }
    return ""
}

/**
 * Only acts for enabled groups. It remembers the index of the latest selected-items product. At
 * the first non-selected product that follows one, it scrolls there and stops; a non-selected
 * product seen earlier is passed over. For [selected, selected, unselected] it scrolls to 1.
 * Non-product entries still count toward the index.
 */
fun CartInterstitialHorizontalVHFactory.VH.scrollToUnavailableProduct(recyclerView: RecyclerView, group: CartInterstitialGroupEntity) {
    if (localEntityOf(group).isEnabled.not()) return

    val productEntity = group.productEntities ?: return

    var scrollToPosition = -1
    productEntity.forEachIndexed { index, entity ->
        if (entity !is CartInterstitialProductEntity) return@forEachIndexed
        if (displayItemOf(entity).isFromSelectedItems.not()) {
            if (scrollToPosition > -1) {
                recyclerView.layoutManager?.scrollToPosition(scrollToPosition)

                val holder = this
                // Posted so the offset is applied after the layout pass that scrollToPosition
                // requests.
                recyclerView.post {
                    recyclerView.scrollByPickerOffset(holder)
                }
                return
            }
        } else {
            scrollToPosition = index
        }
    }
}

/**
 * The sign is forced negative, so an offset of either 24 or -24 scrolls 24dp toward the start.
 */
private fun RecyclerView.scrollByPickerOffset(vh : CartInterstitialHorizontalVHFactory.VH) {
    this.scrollBy((-Math.abs(vh.layoutInformation.getOffset())).dpToPixels(this.context), 0)
}
