/*
 * Checks one product-detail widget entity and throws AbnormalResponseException at the first
 * problem. validate skips anything that is not a BaseEntity, runs the view-type check on every
 * BaseEntity, then dispatches on the concrete type. Basic checks, such as a required list being
 * non-empty, always run; deeper checks run only when SdpABTest flags are on. Two error paths
 * exist: throwEntityError with component "widget", and reportError with component "component".
 * Both throw, so a loop stops at its first bad element.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.dto.BaseInfoEntity
import com.telvilia.mobile.domain.sdp.dto.BottomButtonEntity
import com.telvilia.mobile.domain.sdp.dto.DeliveryEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarBenefitEntity
import com.telvilia.mobile.domain.sdp.dto.HandlebarQuantityEntity
import com.telvilia.mobile.domain.sdp.dto.OptionListEntity
import com.telvilia.mobile.domain.sdp.dto.OptionPickerEntity
import com.telvilia.mobile.domain.sdp.dto.PriceEntity
import com.telvilia.mobile.domain.sdp.dto.ProductInfoEntity
import com.telvilia.mobile.domain.sdp.dto.ProductThumbnailEntity
import com.telvilia.mobile.domain.sdp.dto.WebViewEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButton

class SdpEntityCommonRule(private val pageName: String?) {

    fun validate(entity: CommonListEntity) {
        // Entities outside the BaseEntity hierarchy pass without any check.
        if (entity !is BaseEntity) return

        // This runs first and throws when entity.entity is null, so each `?: return` in the type
        // checks only narrows the type for the compiler.
        checkViewType(entity)

        // The first matching branch wins; a BaseEntity subtype not listed here gets only the
        // view-type check.
        when (entity) {
            is ProductThumbnailEntity -> checkProductThumbnails(entity)
            is ProductInfoEntity -> checkProductInfo(entity)
            is PriceEntity -> checkPrice(entity)
            is DeliveryEntity -> checkDelivery(entity)
            is WebViewEntity -> checkWebView(entity)
            is BottomButtonEntity -> checkBottomButtons(entity)
            is BaseInfoEntity -> checkBaseInfo(entity)
            is HandlebarQuantityEntity -> checkHandlebarQuantity(entity)
            is HandlebarBenefitEntity -> checkHandlebarBenefits(entity)
            is OptionPickerEntity -> checkOptionPicker(entity)
            is OptionListEntity -> checkOptionList(entity)
        }
    }

    private fun checkViewType(entity: BaseEntity) {
        val entityValue = entity.entity

        // Example: entity null gives ENTITY_NULL_DATA, viewType "" gives NO_VIEW_TYPE, and a
        // non-empty viewType returns before the throw.
        val errorDescription = if (entityValue == null) {
            ENTITY_NULL_DATA
        } else {
            if (entityValue.viewType.isNullOrEmpty()) {
                NO_VIEW_TYPE
            } else {
                return
            }
        }

        throwEntityError(entity, errorDescription, component = "widget")
    }

    private fun checkProductThumbnails(entity: ProductThumbnailEntity) {
        val entityValue = entity.entity ?: return

        // With no description, the exception gets null as its last argument, so only the details
        // map says which widget failed.
        if (entityValue.medias.isNullOrEmpty()) {
            throwEntityError(entity, component = "widget")
        }

    }

    private fun checkProductInfo(entity: ProductInfoEntity) {
        val entityValue = entity.entity ?: return

        if (entityValue.title.isNullOrEmpty()) {
            throwEntityError(entity, component = "widget")
        }
    }

    private fun checkPrice(entity: PriceEntity) {
    }

    private fun checkDelivery(entity: DeliveryEntity) {
        val entityValue = entity.entity ?: return

        if (entityValue.pddList.isNullOrEmpty()) {
            throwEntityError(entity, component = "widget")
        }
    }

    private fun checkWebView(entity: WebViewEntity) {
        val entityValue = entity.entity ?: return

        if (entityValue.url.isNullOrEmpty()) {
            throwEntityError(entity, component = "widget")
        }
    }

    private fun checkBottomButtons(entity: BottomButtonEntity) {
        val entityValue = entity.entity ?: return

        // An empty or null list throws here, before any strict per-button check.
        if (entityValue.bottomButtonList.isNullOrEmpty()) {
            throwEntityError(entity, component = "widget")
        }

        if (isStrictCheckEnabled().not()) return

        // A null wrapper has a null button and throws NO_BUTTON right away, so later buttons are
        // not checked.
        entityValue.bottomButtonList?.forEach { rdsButtonWrapper ->
            val rdsButton = rdsButtonWrapper?.button
            if (rdsButton != null) {
                checkButtonText(entity, rdsButton)
            } else {
                reportError(entity, BOTTOM_BUTTON, NO_BUTTON)
            }

            val action = rdsButtonWrapper?.action
            if (action != null) {
                // A null event throws here, so the url check below only sees an event that exists
                // with a null or empty url.
                if (action.event == null) {
                    reportError(entity, BOTTOM_BUTTON, ACTION_NO_EVENT)
                }

                val url = action.event?.url
                if (url.isNullOrEmpty()) {
                    reportError(entity, BOTTOM_BUTTON, ACTION_NO_EVENT_URL)
                } else {
                    // The eventType query parameter picks the deeper check; for example, a url
                    // containing eventType=addCart goes to checkAddToCartAction, and unknown types
                    // get no further checks.
                    when (getQueryParam(url, "eventType")) {
                        "addCart" -> checkAddToCartAction(entity, action, url)
                        "checkout" -> checkCheckoutAction(entity, action, url)
                        "oneClickPurchaseV2" -> checkOneClickPurchaseAction(entity, action, url)
                        else -> Unit
                    }
                }
            } else if (!isSellDisabled(rdsButton) && isNoActionCheckEnabled()) {
                // Reached only when the button exists but has no action, is not DISABLED, and the
                // second A/B flag is on.
                reportError(entity, BOTTOM_BUTTON, NO_ACTION)
            }
        }
    }

    private fun checkButtonText(entity: BottomButtonEntity, rdsButton: RdsButton) {
        // Either text or textExpression is enough; the error is raised only when both are null or
        // empty.
        if (rdsButton.text.isNullOrEmpty() && rdsButton.textExpression.isNullOrEmpty()) {
            reportError(entity, BOTTOM_BUTTON, BUTTON_NO_TEXT)
        }
    }

    /**
     * Checks in order the "url" query parameter, the event params, then logging; only the first
     * failure is reported because reportError throws.
     */
    private fun checkAddToCartAction(entity: BottomButtonEntity, action: ActionInfo, url: String) {
        if (getQueryParam(url, "url") == null) {
            reportError(entity, ADD_TO_CART_ACTION, NO_URL_IN_SCHEME)
        }
        if (action.event?.params.isNullOrEmpty()) {
            reportError(entity, ADD_TO_CART_ACTION, ACTION_NO_PARAMS)
        }
        if (action.logging == null) {
            reportError(entity, ADD_TO_CART_ACTION, ACTION_NO_LOGGING)
        }
    }

    /**
     * Same three checks as the add-to-cart case, reported under ONE_CLICK_PURCHASE_ACTION.
     */
    private fun checkOneClickPurchaseAction(entity: BottomButtonEntity, action: ActionInfo, url: String) {
        if (getQueryParam(url, "url") == null) {
            reportError(entity, ONE_CLICK_PURCHASE_ACTION, NO_URL_IN_SCHEME)
        }
        if (action.event?.params.isNullOrEmpty()) {
            reportError(entity, ONE_CLICK_PURCHASE_ACTION, ACTION_NO_PARAMS)
        }
        if (action.logging == null) {
            reportError(entity, ONE_CLICK_PURCHASE_ACTION, ACTION_NO_LOGGING)
        }
    }

    /**
     * Same three checks again, reported under CHECKOUT_ACTION.
     */
    private fun checkCheckoutAction(entity: BottomButtonEntity, action: ActionInfo, url: String) {
        if (getQueryParam(url, "url") == null) {
            reportError(entity, CHECKOUT_ACTION, NO_URL_IN_SCHEME)
        }
        if (action.event?.params.isNullOrEmpty()) {
            reportError(entity, CHECKOUT_ACTION, ACTION_NO_PARAMS)
        }
        if (action.logging == null) {
            reportError(entity, CHECKOUT_ACTION, ACTION_NO_LOGGING)
        }
    }

    private fun checkBaseInfo(entity: BaseInfoEntity) {
        val entityValue = entity.entity ?: return

        // A null itemBasicInfo counts the same as a missing item name.
        if (entityValue.itemBasicInfo?.itemName.isNullOrEmpty()) {
            throwEntityError(entity, component = "widget")
        }
    }

    private fun checkHandlebarQuantity(entity: HandlebarQuantityEntity) {
        val entityValue = entity.entity ?: return

        if (entityValue.quantityPicker == null) {
            throwEntityError(entity, component = "widget")
        }
    }

    private fun checkHandlebarBenefits(entity: HandlebarBenefitEntity) {
        val entityValue = entity.entity ?: return
        if (entityValue.benefits.isNullOrEmpty()) {
            throwEntityError(entity, component = "widget")
        }

        if (isStrictCheckEnabled().not()) return

        // Exactly one benefit must be selected; null elements and a null selected value count as
        // unselected. Example: two benefits both selected gives a count of 2, which throws.
        var selectedCount = 0
        entityValue.benefits?.forEach {
            if (it?.selected == true) {
                selectedCount++
            }
        }
        if (selectedCount != 1) {
            reportError(entity, BENEFITS_SELECTION_WRONG)
        }
    }

    private fun checkOptionPicker(entity: OptionPickerEntity) {
        val entityValue = entity.entity ?: return

        // Either list being non-empty is enough.
        if (entityValue.optionList.isNullOrEmpty() && entityValue.singleOptionList.isNullOrEmpty()) {
            throwEntityError(entity, component = "widget")
        }
    }

    private fun checkOptionList(entity: OptionListEntity) {
        val entityValue = entity.entity ?: return

        if (entityValue.items.isNullOrEmpty()) {
            throwEntityError(entity, component = "widget")
        }

        if (isStrictCheckEnabled().not()) return

        if (entityValue.titleName.isNullOrEmpty()) {
            reportError(entity, TITLE_NAME_INVALID)
        }

        // Null items are skipped, and an item without itemBasicInfo throws mid-loop, before the
        // selection count is compared.
        var selectedCount = 0
        entityValue.items?.forEach {
            if (it == null) return@forEach

            if (it.itemBasicInfo == null) {
                reportError(entity, OPTION_NO_ITEM_BASIC_INFO)
            }

            if (it.selected == true) {
                selectedCount++
            }
        }

        // Zero or several selected items both throw ITEMS_SELECTION_WRONG.
        if (selectedCount != 1) {
            reportError(entity, ITEMS_SELECTION_WRONG)
        }
    }

    /**
     * Read from SdpABTest on every call, so a changed flag applies to the next validation.
     */
    private fun isStrictCheckEnabled(): Boolean {
        return SdpABTest.isSdpCheckingAbnormalBeApiOnComponent
    }

    private fun isNoActionCheckEnabled(): Boolean {
        return SdpABTest.isSdpCheckingAbnormalBeApiBottomButtonAction
    }

    /**
     * The arguments shift position: errorType becomes the exception's map key, and description
     * becomes the "description" entry of the details. Example: reportError(entity, BOTTOM_BUTTON,
     * NO_ACTION) puts "noAction" into the details and maps "bottomButton" to null.
     */
    private fun reportError(entity: BaseEntity, errorType: String? = null, description: String? = null) {
        throwEntityError(entity, errorType, "component", description)
    }

    private fun throwEntityError(entity: BaseEntity, description: String? = null, component: String, reason: String? = null) {
        throw AbnormalResponseException(
            component,
            mutableMapOf<String, String?>().also {
                // The details always carry type, viewType and pageName, with the literal "null"
                // for missing values.
                it["type"] = entity.type?.toString() ?: "null"
                it["viewType"] = entity.entity?.viewType ?: "null"
                it["pageName"] = pageName ?: "null"

                // The description entry is added only for reportError calls that pass a reason.
                if (reason != null) {
                    it["description"] = reason
                }
            },
            description?.let { mapOf(it to null) }
        )
    }

    private fun isSellDisabled(rdsButton: RdsButton?): Boolean {
        // Only the exact status "DISABLED" counts; a null button or other status returns false.
        return rdsButton?.status == "DISABLED"
    }

    companion object {
        const val ENTITY_NULL_DATA = "entityNullData"
        const val NO_VIEW_TYPE = "noViewType"
        const val BOTTOM_BUTTON = "bottomButton"
        const val NO_BUTTON = "noButton"
        const val NO_ACTION = "noAction"
        const val ACTION_NO_EVENT = "actionNoEvent"
        const val ACTION_NO_EVENT_URL = "actionNoEventUrl"
        const val NO_URL_IN_SCHEME = "noUrlInScheme"
        const val ACTION_NO_PARAMS = "actionNoParams"
        const val ACTION_NO_LOGGING = "actionNoLogging"
        const val ADD_TO_CART_ACTION = "addToCartAction"
        const val ONE_CLICK_PURCHASE_ACTION = "oneClickPurchaseAction"
        const val CHECKOUT_ACTION = "checkoutAction"
        const val BUTTON_NO_TEXT = "buttonNoText"
        const val BENEFITS_SELECTION_WRONG = "benefitsSelectionWrong"
        const val TITLE_NAME_INVALID = "titleNameInvalid"
        const val OPTION_NO_ITEM_BASIC_INFO = "optionNoItemBasicInfo"
        const val ITEMS_SELECTION_WRONG = "itemsSelectionWrong"
    }
}
