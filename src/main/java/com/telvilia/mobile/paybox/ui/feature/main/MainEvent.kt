/*
 * Defines the closed set of events the main screen can emit: logging, section and template
 * selection, payment-method visibility, checkout, installment lookups, links, timing marks and
 * registered payments. Because the interface is sealed, a `when` over MainEvent can be exhaustive
 * without an else branch. Each event is an immutable data class that carries only its inputs.
 */
package com.telvilia.mobile.paybox.ui.feature.main

import androidx.compose.runtime.internal.StabilityInferred
import com.telvilia.mobile.paybox.foundation.config.TtiLoggerState
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.foundation.domain.model.CheckInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.Refreshable
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.google.gson.JsonObject

sealed interface MainEvent {
    data class SendImpressionLog(val loggingInfo: List<Any>) : MainEvent
    data class SendClickLog(val loggingInfo: List<Any>) : MainEvent
    data class SendPaymentSelectionLog(val loggingInfo: List<Any>, val payInfo: Map<String, Any>?) : MainEvent

    data class SelectSection(val section: Section, val expand: Boolean) : MainEvent
    data class SelectTemplate(val section: Section, val template: UiTemplate) : MainEvent
    /**
     * section defaults to null, so a toggle can be sent without naming a section.
     */
    data class TogglePaymethods(val section: Section? = null, val visibleIds: List<String>, val invisibleIds: List<String>) : MainEvent
    /**
     * Both id lists default to null, so callers may leave them out entirely, unlike
     * TogglePaymethods where they are required.
     */
    data class UpdatePaymethod(
        val section: Section,
        val template: UiTemplate,
        val visibleIds: List<String>? = null,
        val invisibleIds: List<String>? = null
    ) : MainEvent

    data class OpenTemplate(val sectionId: String, val templateId: String?) : MainEvent
    data class OpenInstallmentsBottomSheet(val carouselMoreBottomSheet: CarouselMoreBottomSheet) : MainEvent
    data class SelectPaymethodFromInstallmentList(val item: CheckInstallmentItem) : MainEvent

    data class RequestCheckoutPayload(val extraInfo: Map<String, Any>?, val finishPaybox: Boolean) : MainEvent
    data class NotifyCheckout(val result: String?, val finishPaybox: Boolean) : MainEvent

    /**
     * Data-class equality compares the callback by reference, so two events built with separate
     * lambdas are never equal even if the other fields match.
     */
    data class GetCardInstallments(val section: Section, val template: Refreshable, val onDropdownRefresh: (Any?) -> Unit) : MainEvent
    data class GetCardInstallmentsWithCarousel(val section: Section, val template: Refreshable, val onRefresh: (String, String, String) -> Unit) : MainEvent

    data class HandleLink(val link: Link?) : MainEvent
    data class MarkTtiRecord(val type: TtiLoggerState) : MainEvent

    /**
     * addedPaymethods is a Gson JsonObject, passed along unparsed.
     */
    data class HandlePaymentRegistered(
        val addedPaymethods: JsonObject,
        val shouldFinishPaybox: Boolean
    ) : MainEvent

}
