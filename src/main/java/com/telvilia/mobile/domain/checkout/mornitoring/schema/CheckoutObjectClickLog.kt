/*
 * Builds an immutable click-event record for the checkout form and exposes it through SchemaModel.
 * A caller creates a Builder with the event name, pcccEntered and installmentMonth, may set
 * checkoutId, sectionName and vendorItemId through chained setters, then calls build, which hands
 * every builder field positionally to the private constructor. The record reports a fixed id and
 * version. Each read of mandatory writes four constant keys and one key per field into a map owned
 * by that instance, storing null values as entries rather than skipping them.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only Builder.build can call this private constructor, and it passes arguments by position, so
 * its argument order must match this parameter list; most parameters are String?, so swapping two
 * of them would still compile. mandatoryMap is never passed by build, so each instance gets its
 * own fresh map, and withDefault makes getValue return null for an absent key instead of throwing.
 */
class CheckoutObjectClickLog private constructor(
	private val eventName: String?,
	private val checkoutId: Long?,
	private val value: String?,
	private val sectionName: String?,
	private val moneyBalance: Long?,
	private val checkoutType: String?,
	private val isBundleDelivery: String?,
	private val isDelayDelivery: String?,
	private val bundleCheckPosition: String?,
	private val isRocketMart: Boolean?,
	private val isDefaultOptOut: String?,
	private val mergeScenarioType: String?,
	private val testDesignVariation: String?,
	private val buttonType: String?,
	private val repayment: Boolean?,
	private val option: String?,
	private val selectedBetterOfferBankAccount: String?,
	private val selectedBetterOfferCard: String?,
	private val giftWrappingOption: String?,
	private val vendorItemId: Long?,
	private val confirmResult: String?,
	private val cardType: String?,
	private val clickType: String?,
	private val pageDesignVersion: String?,
	private val makeThisPmtDefault: String?,
	private val bankName: String?,
	private val isRolux: Boolean?,
	private val imageUrl: String?,
	private val hasGiftExchangeAvailable: Boolean?,
	private val sourceType: String?,
	private val typeOfPackage: String?,
	private val isFarfetch: Boolean?,
	private val isRlux: Boolean?,
	private val pcccEntered: String?,
	private val orderValue: Long?,
	private val installmentMonth: Long?,
	private val interestType: String?,
	private val payCode: String?,
	private val ccidAmount: Long?,
	private val isOptIn: Boolean?,
	private val reservationProductType: String?,
	override val extra: Map<String, Any?>,
	private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

	// Both id and version are constants in the class, so every record built here reports the same
	// pair regardless of builder input.
	override val id: String = "357"

	override val version: String = "27"

	// The getter runs on every access and apply returns mandatoryMap itself, so repeated reads
	// rewrite the same keys with the same values and hand back the same mutable map each time.
	override val mandatory: Map<String, Any?>
		get() = mandatoryMap.apply {
			// These four entries are identical for every record; only the puts from eventName
			// onward depend on builder input.
			put("domain", "checkout")
			put("logCategory", "event")
			put("logType", "click")
			put("pageName", "checkout_form")
			// A null field is still put as an entry, so containsKey is true for every field key
			// even when nothing was set.
			put("eventName", eventName)
			put("checkoutId", checkoutId)
			put("value", value)
			put("sectionName", sectionName)
			put("moneyBalance", moneyBalance)
			put("checkoutType", checkoutType)
			put("isBundleDelivery", isBundleDelivery)
			put("isDelayDelivery", isDelayDelivery)
			put("bundleCheckPosition", bundleCheckPosition)
			put("isRocketMart", isRocketMart)
			put("isDefaultOptOut", isDefaultOptOut)
			put("mergeScenarioType", mergeScenarioType)
			put("testDesignVariation", testDesignVariation)
			put("buttonType", buttonType)
			put("repayment", repayment)
			put("option", option)
			put("selectedBetterOfferBankAccount", selectedBetterOfferBankAccount)
			put("selectedBetterOfferCard", selectedBetterOfferCard)
			put("giftWrappingOption", giftWrappingOption)
			put("vendorItemId", vendorItemId)
			put("confirmResult", confirmResult)
			put("cardType", cardType)
			put("clickType", clickType)
			put("pageDesignVersion", pageDesignVersion)
			put("makeThisPmtDefault", makeThisPmtDefault)
			put("bankName", bankName)
			put("isRolux", isRolux)
			put("imageUrl", imageUrl)
			put("hasGiftExchangeAvailable", hasGiftExchangeAvailable)
			put("sourceType", sourceType)
			put("typeOfPackage", typeOfPackage)
			put("isFarfetch", isFarfetch)
			put("isRlux", isRlux)
			put("pcccEntered", pcccEntered)
			put("orderValue", orderValue)
			put("installmentMonth", installmentMonth)
			put("interestType", interestType)
			put("payCode", payCode)
			put("ccidAmount", ccidAmount)
			put("isOptIn", isOptIn)
			put("reservationProductType", reservationProductType)
		}

	// Being a data class, equals, hashCode and copy cover all constructor properties, and since
	// setters mutate them, two builders can be equal before a setter call and unequal after it.
	// eventName, pcccEntered and installmentMonth have no default, so any call to this constructor
	// must supply them.
	data class Builder(
		private var eventName: String?,
        private var checkoutId: Long? = null,
        private var value: String? = null,
        private var sectionName: String? = null,
        private var moneyBalance: Long? = null,
        private var checkoutType: String? = null,
        private var isBundleDelivery: String? = null,
        private var isDelayDelivery: String? = null,
        private var bundleCheckPosition: String? = null,
        private var isRocketMart: Boolean? = null,
        private var isDefaultOptOut: String? = null,
        private var mergeScenarioType: String? = null,
        private var testDesignVariation: String? = null,
        private var buttonType: String? = null,
        private var repayment: Boolean? = null,
        private var option: String? = null,
        private var selectedBetterOfferBankAccount: String? = null,
        private var selectedBetterOfferCard: String? = null,
        private var giftWrappingOption: String? = null,
        private var vendorItemId: Long? = null,
        private var confirmResult: String? = null,
        private var cardType: String? = null,
        private var clickType: String? = null,
        private var pageDesignVersion: String? = null,
        private var makeThisPmtDefault: String? = null,
        private var bankName: String? = null,
        private var isRolux: Boolean? = null,
        private var imageUrl: String? = null,
        private var hasGiftExchangeAvailable: Boolean? = null,
        private var sourceType: String? = null,
        private var typeOfPackage: String? = null,
        private var isFarfetch: Boolean? = null,
        private var isRlux: Boolean? = null,
        private var pcccEntered: String?,
        private var orderValue: Long? = null,
        private var installmentMonth: Long?,
        private var interestType: String? = null,
        private var payCode: String? = null,
        private var ccidAmount: Long? = null,
        private var isOptIn: Boolean? = null,
        private var reservationProductType: String? = null,
		private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
		// Passed explicitly by the secondary constructor so that it delegates to this one
		private var ignoredField: Boolean? = null
	) {
		// Every other field falls back to its default of null, so Builder("x", null, 3L).build()
		// yields a mandatory map with eventName "x", installmentMonth 3 and every other field key
		// mapped to null.
		constructor(eventName: String?, pcccEntered: String?, installmentMonth: Long?) : this(
			eventName = eventName,
			pcccEntered = pcccEntered,
			installmentMonth = installmentMonth,
			ignoredField = null
		)

        // Each setter stores its argument, including null, which clears an earlier value, and
        // returns this so calls can be chained before build.
        fun checkoutId(checkoutId: Long?) : Builder {
            this.checkoutId = checkoutId
            return this
        }

        // Fields without a setter keep the value given to the primary constructor or copy.
        fun sectionName(sectionName: String?) : Builder {
            this.sectionName = sectionName
            return this
        }

        fun vendorItemId(vendorItemId: Long?) : Builder {
            this.vendorItemId = vendorItemId
            return this
        }

		// Calling build more than once gives separate records, each with its own mandatoryMap, but
		// all of them receive this builder's extra map by reference.
		fun build() : CheckoutObjectClickLog =
                CheckoutObjectClickLog(
                        eventName, checkoutId, value, sectionName, moneyBalance, checkoutType, isBundleDelivery,
                        isDelayDelivery, bundleCheckPosition, isRocketMart, isDefaultOptOut, mergeScenarioType,
                        testDesignVariation, buttonType, repayment, option, selectedBetterOfferBankAccount,
                        selectedBetterOfferCard, giftWrappingOption, vendorItemId, confirmResult, cardType,
                        clickType, pageDesignVersion, makeThisPmtDefault, bankName, isRolux, imageUrl,
                        hasGiftExchangeAvailable, sourceType, typeOfPackage, isFarfetch, isRlux, pcccEntered,
                        orderValue, installmentMonth, interestType, payCode, ccidAmount, isOptIn,
                        reservationProductType, extra
                )
    }

	// The empty companion object lets extension functions be declared on
	// CheckoutObjectClickLog.Companion.
	companion object
}
