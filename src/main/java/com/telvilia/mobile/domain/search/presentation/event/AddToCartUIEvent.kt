/*
 * Defines the one-shot UI events a search screen can receive after an add-to-cart attempt:
 * messages, navigation to PAC or one-click purchase, adult verification, a similar-products
 * widget, option-table bottom sheets, quantity refreshes and a threshold progress nudge. Most
 * variants are data classes whose generated equals, hashCode and copy cover their constructor
 * payload. Three variants instead take no constructor arguments, keep their state in nullable
 * fields with restricted setters, and hand-write equals, hashCode and toString over those fields.
 * Making the base class sealed lets a when over the events be checked for exhaustiveness.
 */
package com.telvilia.mobile.domain.search.presentation.event

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.OptionTableAddToCartInfoVO
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.action.OpenPacVO
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO
import com.telvilia.mobile.common.dto.widget.AddToCartInfoVO
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetContentVO
import com.telvilia.mobile.domain.search.presentation.resource.SearchStrings
import com.telvilia.mobile.domain.search.util.Either

/**
 * Each subclass is one reaction to an add-to-cart result; adding a subclass makes every exhaustive
 * when over this type fail to compile until it handles the new case.
 */
sealed class AddToCartUIEvent {
    data class ShowSuccessMessage(
        val message: String?,
        val action: SearchStrings?,
        val logging: LoggingVO?,
        val defaultMessage: SearchStrings?
    ) : AddToCartUIEvent()

    /**
     * Carries the same message fields as ShowSuccessMessage plus a non-null OpenPacVO, so equality
     * also depends on the PAC payload.
     */
    data class OpenPac(
        val message: String?,
        val action: SearchStrings?,
        val logging: LoggingVO?,
        val defaultMessage: SearchStrings?,
        val openPac: OpenPacVO
    ) : AddToCartUIEvent()

    /**
     * The constructor is protected and the fields are private vars starting at null, so all state
     * lives in those fields rather than in constructor parameters.
     */
    class RecommendedNudging protected constructor(

    ) : AddToCartUIEvent() {
        private var url: String? = null
        private var message: String? = null
        private var action: SearchStrings? = null
        private var logging: LoggingVO? = null
        private var defaultMessage: SearchStrings? = null

        /**
         * Two instances are equal only when all five fields match, checked in declaration order
         * with early returns.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendedNudging) return false
            if (url != other.url) return false
            if (message != other.message) return false
            if (action != other.action) return false
            if (logging != other.logging) return false
            return defaultMessage == other.defaultMessage
        }

        override fun hashCode(): Int {
            // Uses the usual multiply-by-31 fold: url and defaultMessage are dereferenced with !!,
            // so hashing needs both set, while message, action and logging add 0 when null.
            var result = url!!.hashCode()
            result = result * 31 + (message?.hashCode() ?: 0)
            result = result * 31 + (action?.hashCode() ?: 0)
            result = result * 31 + (logging?.hashCode() ?: 0)
            result = result * 31 + defaultMessage!!.hashCode()
            return result
        }

        override fun toString(): String {
            return "RecommendedNudging(url=$url, message=$message, action=$action, logging=$logging, defaultMessage=$defaultMessage)"
        }
    }

    data class GoToOneClickPurchase(
        val actionVO: ActionVO
    ) : AddToCartUIEvent()

    /**
     * iconResource is a non-null Int with no default, so every failure event must supply one along
     * with the isOverwrite flag.
     */
    data class ShowFailureMessage(
        val message: String?,
        val isOverwrite: Boolean,
        val iconResource: Int,
        val defaultMessage: SearchStrings?
    ) : AddToCartUIEvent()

    data class ShowSimilarProductsWidget(
        val data: ShowSimilarProductsWidgetVO,
        val clickedEntity: LegoProductEntity,
    ) : AddToCartUIEvent()

    data class ShowAdultVerifyPopup(
        val policy: StaticPolicyVO
    ) : AddToCartUIEvent()

    /**
     * Bundles the add-to-cart request, the item as an Either, the prepared sheet content and
     * optional logging, so the view can open the sheet without another lookup.
     */
    data class ShowOptionTableBottomSheet(
        val openBottomSheetVO: OptionTableBottomSheetVO,
        val addToCartVO: ListAddToCartVO,
        val originalEntity: Either,
        val optionTableBottomSheetContentVO: OptionTableBottomSheetContentVO,
        val loggingVO: LoggingVO?
    ) : AddToCartUIEvent()

    class RefreshAddToCartOptionTableBottomSheet protected constructor(

    ) : AddToCartUIEvent() {
        /**
         * Public getters with private setters: other code can read message and addToCartInfo but
         * only this class can assign them.
         */
        var message: String? = null
            private set
        var addToCartInfo: OptionTableAddToCartInfoVO? = null
            private set

        /**
         * Equality considers only addToCartInfo and message, matching the two fields hashCode
         * uses.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RefreshAddToCartOptionTableBottomSheet) return false
            if (addToCartInfo != other.addToCartInfo) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            // addToCartInfo must be non-null here; with a null message the result is just
            // addToCartInfo's hash times 31.
            val result = addToCartInfo!!.hashCode() * 31
            return result + (message?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "RefreshAddToCartOptionTableBottomSheet(addToCartInfo=$addToCartInfo, message=$message)"
        }
    }

    class RefreshQuantityAndShowSnackBarInBottomSheet protected constructor(

    ) : AddToCartUIEvent() {
        var message: String? = null
            private set
        var addToCartInfo: AddToCartInfoVO? = null
            private set
        var bottomSheetTag: String? = null
            private set
        var entity: CommonListEntity? = null
            private set

        /**
         * All four fields take part, so events for different bottomSheetTag values never compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RefreshQuantityAndShowSnackBarInBottomSheet) return false
            if (addToCartInfo != other.addToCartInfo) return false
            if (message != other.message) return false
            if (bottomSheetTag != other.bottomSheetTag) return false
            if (entity != other.entity) return false
            return true
        }

        override fun hashCode(): Int {
            // addToCartInfo and bottomSheetTag are dereferenced with !!; with message and entity
            // null the hash is ((h(addToCartInfo)·31)·31 + h(bottomSheetTag))·31.
            var result = addToCartInfo!!.hashCode()
            result = result * 31 + (message?.hashCode() ?: 0)
            result = result * 31 + bottomSheetTag!!.hashCode()
            result = result * 31 + (entity?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RefreshQuantityAndShowSnackBarInBottomSheet(addToCartInfo=$addToCartInfo, message=$message, bottomSheetTag=$bottomSheetTag, entity=$entity)"
        }
    }

    data class RefreshAddToCartQuantity(
        val entity: CommonListEntity
    ) : AddToCartUIEvent()

    /**
     * sourceType may be null; the progress data itself is always required.
     */
    data class ShowThresholdProgressNudge(
        val progressDTO: ProgressDTO,
        val sourceType: String?
    ) : AddToCartUIEvent()
}
