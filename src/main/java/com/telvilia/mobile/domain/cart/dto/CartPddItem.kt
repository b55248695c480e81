/*
 * Holds one cart item's delivery data: messages, images, cutoff countdown values and a list of
 * cutoff timers. Equality depends only on the cart item id and the vendor item id. Countdown and
 * threshold seconds come from the nullable Duration fields when those are set, and from the plain
 * Long fields otherwise. The countdown setter writes through to both representations so the getter
 * stays consistent.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.i18n.timezone.deserializer.DurationTypeAdapter
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.google.gson.annotations.JsonAdapter
import java.util.Objects
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Although this is a data class, equals and hashCode are overridden below. Two items with the same
 * ids compare equal even when their countdown or message fields differ, so a set or map keeps only
 * one of them.
 */
data class CartPddItem(
    var displayCountdownTime: String? = null,
    var countdownStartTimeInMills: Long = 0L,
    var isCountdownThresholdColor: Boolean = false,
    var isCountdownTimeout: Boolean = false,
    var vendorItemId: Long = 0L,
    var cartItemId: Long = 0L,
    val cartItemEnable: Boolean = false,
    val hardDeliveryRegion: Boolean = false,
    val heavyProduct: Boolean = false,
    val deliveryMessage: List<TextAttributeVO>? = null,
    val deliveryLimitMessage: List<TextAttributeVO>? = null,
    val cutoffMessage: List<TextAttributeVO>? = null,
    val deliveryCompany: List<TextAttributeVO>? = null,
    val limitMessage: List<TextAttributeVO>? = null,
    val deliveryNoticeMessage: List<TextAttributeVO>? = null,
    var cutoffLeftTime: Long = 0L,
    val cutoffThreshold: Long = 0L,
    @JsonAdapter(DurationTypeAdapter::class)
    var cutoffLeftTimeStd: Duration? = null,
    @JsonAdapter(DurationTypeAdapter::class)
    val cutoffThresholdStd: Duration? = null,
    var badgeType: String? = null,
    val cutoffImage: String? = null,
    val cutoffThresholdImage: String? = null,
    val holidayMessage: String? = null,
    val tagTypeCutoffMessage: Boolean = false,
    val cutOffTimers: List<CutoffTimer>? = null,
    var rawCountdownTime: Long = 0L,
    var shippingInfo: ShippingInfoVO? = null,
    val deliveryMessageRichText: List<RichTextItemVO<*>>? = null,
    val cutoffInFlexbox: Boolean = false,
    val cutoffLeftTimeType: CountdownType? = null,
    val installDeliveryCompany: List<RichTextItemVO<*>>? = null,
    val cutoffThresholdImageVO: ImageVO? = null,
    val cutoffImageVO: ImageVO? = null,
) : VO {
    enum class CountdownType {
        DEFAULT,
        COLON,
    }
    val isTagTypeCutoffMessage: Boolean = tagTypeCutoffMessage
    val isCutoffInFlexbox: Boolean = cutoffInFlexbox

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val cartItem = other as? CartPddItem
        return cartItem != null && vendorItemId == cartItem.vendorItemId && cartItemId == cartItem.cartItemId
    }

    override fun hashCode(): Int {
        // Hashes the same two ids that equals compares, which keeps the equals/hashCode contract.
        return Objects.hash(cartItemId, vendorItemId)
    }

    fun findCutoffTimers(operatingTime: Long): CutoffTimer? {
        if (CollectionUtil.isNotEmpty(cutOffTimers)) {
            cutOffTimers?.let {
                for (cutOffTimer in it) {
                    // The start is exclusive and the end is inclusive. With start=100 and end=200,
                    // 100 misses while 101 and 200 match. The first matching timer in list order
                    // is returned, and a null or empty list yields null.
                    if (operatingTime in (cutOffTimer.start + 1)..cutOffTimer.end) {
                        return cutOffTimer
                    }
                }
            }
        }
        return null
    }

    fun getCountdownTime(): Long {
        // The Duration value wins when present and is truncated to whole seconds, so 90.7s gives
        // 90. When it is null, the Long field is returned.
        return cutoffLeftTimeStd?.inWholeSeconds ?: cutoffLeftTime
    }

    fun setCountdownTime(countdownTime: Long) {
        // Keep the Duration value in sync when it is in use
        if (cutoffLeftTimeStd != null) {
            // The Duration is rewritten only when it is non-null, because getCountdownTime would
            // otherwise keep returning its stale value. When it is null, the getter reads the
            // cutoffLeftTime assigned below.
            cutoffLeftTimeStd = countdownTime.toDuration(DurationUnit.SECONDS)
        }

        cutoffLeftTime = countdownTime
    }

    fun getCountdownThreshold(): Long {
        // Uses the same precedence as getCountdownTime. There is no setter, so the threshold keeps
        // its deserialized value.
        return cutoffThresholdStd?.inWholeSeconds ?: cutoffThreshold
    }

}
