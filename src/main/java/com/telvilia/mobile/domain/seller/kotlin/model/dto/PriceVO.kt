/*
 * Carries the raw original, sale and discount amounts of a price, each with an optional currency,
 * plus a public discount rate and description. The raw amounts and currencies stay private, so
 * callers reach them only through the three wrapper properties, each pairing one amount with its
 * matching currency. Equality and hashing use the eight constructor values alone, so whether a
 * wrapper has been read does not affect comparison.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.i18n.CurrencyVO
import com.telvilia.mobile.common.dto.i18n.PriceWrapper
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class PriceVO constructor(
        private val originalPrice: Long = 0,
        private val i18nOriginalPrice: CurrencyVO? = null,
        private val salePrice: Long = 0,
        private val i18nSalePrice: CurrencyVO? = null,
        val discountRate: Long = 0,
        private val discountPrice: Long = 0,
        private val i18nDiscountPrice: CurrencyVO? = null,
        val discountedDescription: String? = null
) : VO, Serializable {
    // Wrappers are created lazily from the raw price and its currency, then cached.
    private var discountPriceWrapperValue: PriceWrapper? = null
    val discountPriceWrapper: PriceWrapper?
    get() {
        // Each read hands the current cached value back to createIfAbsent and keeps whatever it
        // returns, so the cache field is reassigned on every access.
        discountPriceWrapperValue = PriceWrapper.createIfAbsent(discountPriceWrapperValue, this.discountPrice, this.i18nDiscountPrice)
        return discountPriceWrapperValue
    }
    private var originalPriceWrapperValue: PriceWrapper? = null
    val originalPriceWrapper: PriceWrapper?
        get() {
            originalPriceWrapperValue = PriceWrapper.createIfAbsent(originalPriceWrapperValue, this.originalPrice, this.i18nOriginalPrice)
            return originalPriceWrapperValue
        }
    private var salePriceWrapperValue: PriceWrapper? = null
    val salePriceWrapper: PriceWrapper?
        get() {
            salePriceWrapperValue = PriceWrapper.createIfAbsent(salePriceWrapperValue, this.salePrice, this.i18nSalePrice)
            return salePriceWrapperValue
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceVO) return false

        if (this.originalPrice != other.originalPrice) return false
        if (this.i18nOriginalPrice != other.i18nOriginalPrice) return false
        if (this.salePrice != other.salePrice) return false
        if (this.i18nSalePrice != other.i18nSalePrice) return false
        if (this.discountRate != other.discountRate) return false
        if (this.discountPrice != other.discountPrice) return false
        if (this.i18nDiscountPrice != other.i18nDiscountPrice) return false
        if (this.discountedDescription != other.discountedDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // With only discountRate 10 set and all else at defaults, the hash stays 0 until the rate,
        // becomes 10, and is then multiplied by 31 for each of the three remaining fields, giving
        // 297910.
        var result = originalPrice.hashCode()
        result = 31 * result + (i18nOriginalPrice?.hashCode() ?: 0)
        result = 31 * result + salePrice.hashCode()
        result = 31 * result + (i18nSalePrice?.hashCode() ?: 0)
        result = 31 * result + discountRate.hashCode()
        result = 31 * result + discountPrice.hashCode()
        result = 31 * result + (i18nDiscountPrice?.hashCode() ?: 0)
        result = 31 * result + (discountedDescription?.hashCode() ?: 0)
        return result
    }
}
