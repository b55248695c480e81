/*
 * Turns each MainEvent into a Flow of EventProcessResult values that the caller applies to its
 * PayboxHome result, its PaymethodSelection, loading flag, navigation and event stream.
 * processEvent routes each event to one private handler; network handlers (installments, checkout
 * payload, payment registration) build cold flows that may emit zero, one or several results,
 * while the rest compute one result wrapped in flowOf. State changes are returned as UpdateState
 * lambdas rather than applied here, and createResultUpdater plus the parse*Toggles helpers work
 * out which visibility toggles a selection change applies. Logging and TTI handlers only cause
 * side effects and report Nothing.
 */
package com.telvilia.mobile.paybox.ui.feature.main.event

import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.config.TtiLogger
import com.telvilia.mobile.paybox.foundation.config.TtiLoggerState
import com.telvilia.mobile.paybox.foundation.domain.extensions.toCarouselInstallmentAdditionalItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckListItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckTextItem
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxHome
import com.telvilia.mobile.paybox.foundation.domain.model.PaymentRegistrationResult
import com.telvilia.mobile.paybox.foundation.domain.model.PaymethodSelection
import com.telvilia.mobile.paybox.foundation.domain.model.Result
import com.telvilia.mobile.paybox.foundation.domain.model.Selection
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.foundation.domain.model.findSelectedTemplate
import com.telvilia.mobile.paybox.foundation.domain.model.takeIfSuccess
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.feature.main.NavigationEvent
import com.telvilia.mobile.paybox.ui.feature.main.api.MainApiManager
import com.telvilia.mobile.paybox.ui.feature.main.dependency.MainConfiguration
import com.telvilia.mobile.paybox.ui.feature.main.dependency.MainRepositories
import com.telvilia.mobile.paybox.ui.feature.main.dependency.MainUseCases
import com.telvilia.mobile.paybox.ui.mapper.parseTogglePaymethods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Processes MainEvent instances and returns state transformations and side effects.
 * Returns flows that can emit multiple partial states for long-running operations.
 */
internal class MainEventProcessor(
    private val config: MainConfiguration,
    private val useCases: MainUseCases,
    private val repositories: MainRepositories,
    private val apiManager: MainApiManager,
    private val ttiLogger: TtiLogger?,
    private val coroutineScope: CoroutineScope
) {

    // Caches the card registration usability AB test value
    private val cardRegistrationUsabilityAbTest by lazy {
        // Because this is lazy, the AB flag is read from PayboxClient once, the first time
        // createResultUpdater's lambda runs, and the value stays fixed for this processor's
        // lifetime.
        PayboxClient.getConfig().abTest.isCardRegistrationUsabilityEnabled
    }

    /**
     * Main entry point for processing events
     * Returns a Flow to support multiple partial state updates
     *
     * @param event The event to process
     * @param currentResponse Current response state (for event processing)
     * @param currentSelection Current payment method selection
     */
    fun processEvent(
        event: MainEvent,
        currentResponse: Result<PayboxHome>,
        currentSelection: PaymethodSelection
    ): Flow<EventProcessResult> {
        // The when has no else branch, so every MainEvent subtype must be listed here for it to
        // compile. Handlers wrapped in flowOf run as soon as processEvent is called, so their side
        // effects (TTI marks, launched log jobs) happen even if the returned flow is never
        // collected.
        return when (event) {
            // Long-running operations (return flow directly)
            is MainEvent.GetCardInstallments -> getCardInstallments(event, currentResponse)
            is MainEvent.GetCardInstallmentsWithCarousel -> getCardInstallmentsWithCarousel(event, currentResponse)
            is MainEvent.HandlePaymentRegistered -> handlePaymentRegistered(event)
            is MainEvent.RequestCheckoutPayload -> requestCheckoutPayload(event, currentResponse)

            // Data updates
            is MainEvent.UpdatePaymethod -> flowOf(updatePaymethod(event, currentResponse))
            is MainEvent.SelectTemplate -> selectTemplate(event, currentSelection)
            is MainEvent.SelectSection -> selectSection(event, currentSelection)
            is MainEvent.OpenTemplate -> flowOf(openTemplate(event))
            is MainEvent.TogglePaymethods -> flowOf(togglePaymethods(event, currentResponse))

            // Logging
            is MainEvent.SendImpressionLog -> flowOf(sendImpressionLog(event, currentResponse))
            is MainEvent.SendClickLog -> flowOf(sendClickLog(event, currentResponse))
            is MainEvent.SendPaymentSelectionLog -> flowOf(sendPaymentSelectionLog(event, currentResponse))

            // TTI/UI effects
            is MainEvent.MarkTtiRecord -> flowOf(markTtiRecord(event))
            is MainEvent.OpenInstallmentsBottomSheet -> flowOf(openInstallmentsBottomSheet(event))

            // Installment list item selection (immediate)
            is MainEvent.SelectPaymethodFromInstallmentList -> flowOf(selectPaymethodFromInstallmentList(event, currentResponse, currentSelection))

            // Events passed through unchanged
            is MainEvent.HandleLink,
            is MainEvent.NotifyCheckout -> flowOf(EventProcessResult.EmitEvent(event))
        }
    }

    /**
     * Only ON_VIEW_CREATED and SUBMIT reach the logger; other states and a null ttiLogger do
     * nothing, and the result is Nothing either way.
     */
    private fun markTtiRecord(event: MainEvent.MarkTtiRecord): EventProcessResult {
        when (event.type) {
            TtiLoggerState.ON_VIEW_CREATED -> ttiLogger?.onViewCreated()
            TtiLoggerState.SUBMIT -> ttiLogger?.submit()
            else -> {}
        }
        return EventProcessResult.Nothing("TTI record marked (no state change)")
    }

    private fun openInstallmentsBottomSheet(event: MainEvent.OpenInstallmentsBottomSheet): EventProcessResult {
        // Unlike the lazily cached card-registration flag, this AB value is read on every call.
        val isInstallmentNavigationEnabled = PayboxClient.getConfig().abTest.isInstallmentNavigationEnabled
        return if (isInstallmentNavigationEnabled) {
            // Navigate to the installment screen
            EventProcessResult.EmitNavigationEvent(NavigationEvent.ToInstallment(event.carouselMoreBottomSheet))
        } else {
            // Show the installments bottom sheet
            EventProcessResult.ShowBottomSheet(event.carouselMoreBottomSheet)
        }
    }

    /**
     * Wraps the payment-registration use case in a flow bracketed by SetLoading(true) and
     * SetLoading(false), turning each registration result into a state update or a checkout
     * notification.
     */
    private fun handlePaymentRegistered(event: MainEvent.HandlePaymentRegistered): Flow<EventProcessResult> {
        return flow {
            emit(EventProcessResult.SetLoading(true))
            try {
                useCases.getHandlePaymentRegistered()(
                    payboxRequest = config.payboxRequest,
                    addedPaymethods = event.addedPaymethods,
                    shouldFinishPaybox = event.shouldFinishPaybox
                ).collect { result ->
                    when (result) {
                        is PaymentRegistrationResult.UiUpdated -> {
                            // The lambdas ignore the state they receive and install the use case's
                            // payboxHome and selection as they are.
                            emit(EventProcessResult.UpdateState(
                                function = { Result.Success(result.payboxHome) },
                                selectionUpdater = { result.selection }
                            ))
                        }
                        is PaymentRegistrationResult.CheckoutPayloadReady -> {
                            // Checkout from a registration is always sent with shouldFinishPaybox
                            // = true, whatever the incoming event requested.
                            emit(EventProcessResult.EmitEvent(MainEvent.NotifyCheckout(result.checkoutPayload, shouldFinishPaybox = true)))
                        }
                        is PaymentRegistrationResult.Error -> {
                            // Errors leave the state unchanged
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the use case or its flow are printed and swallowed, so
                // collectors get no error, only the loading-off result below.
                e.printStackTrace()
            } finally {
                // Placed in finally so the loading flag is cleared after normal completion, an
                // Error result or a caught exception.
                emit(EventProcessResult.SetLoading(false))
            }
        }
    }

    /**
     * Always switches currentSectionId; the section-to-template map changes only when a templateId
     * is given.
     */
    private fun openTemplate(event: MainEvent.OpenTemplate): EventProcessResult {
        return EventProcessResult.UpdateState(
            selectionUpdater = { selection ->
                selection.copy(
                    currentSectionId = event.currentSectionId,
                    selections = if (event.templateId != null) {
                        // Map plus pair replaces any existing entry for that section, e.g. {s1=t1}
                        // + (s1 to t2) gives {s1=t2}.
                        selection.selections + (event.currentSectionId to event.templateId)
                    } else {
                        selection.selections
                    }
                )
            }
        )
    }

    /**
     * Emits at most one NotifyCheckout; a null extraInfo or a null payload from the API ends the
     * flow with no emission.
     */
    private fun requestCheckoutPayload(
        event: MainEvent.RequestCheckoutPayload,
        currentResponse: Result<PayboxHome>
    ): Flow<EventProcessResult> = flow {
        val extraInfo = event.extraInfo ?: return@flow
        // storeInfo is null when the current response is not a success, and is passed to the API
        // that way.
        val storeInfo = currentResponse.takeIfSuccess()?.storeInfo

        val checkoutPayload = apiManager.fetchCheckoutPayload(extraInfo, storeInfo)
            ?: return@flow

        emit(EventProcessResult.EmitEvent(MainEvent.NotifyCheckout(checkoutPayload, event.shouldFinishPaybox)))
    }

    /**
     * The new selection is computed by the use case when processEvent is called, before the flow
     * is collected.
     */
    private fun selectSection(
        event: MainEvent.SelectSection,
        resolvedPaymentSelectionResult: PaymethodSelection
    ): Flow<EventProcessResult> {
        val newSelection = useCases.getSelectSection()(event.section, resolvedPaymentSelectionResult)

        return flow {
            // The updater applies deselect toggles for the old selection and select toggles for
            // the new one; see createResultUpdater.
            emit(EventProcessResult.UpdateState(
                function = createResultUpdater(resolvedPaymentSelectionResult, newSelection),
                selectionUpdater = { newSelection }
            ))

            // The original event is re-emitted after the state update, so downstream listeners see
            // it once the new selection has been emitted.
            emit(EventProcessResult.EmitEvent(event))
        }
    }

    private fun selectTemplate(
        event: MainEvent.SelectTemplate,
        resolvedPaymentSelectionResult: PaymethodSelection
    ): Flow<EventProcessResult> {
        // Records the tapped template for its section, keeping currentSectionId and other
        // sections' choices as they are.
        val newSelection = resolvedPaymentSelectionResult.copy(
            selections = resolvedPaymentSelectionResult.selections + (event.section.sectionId to event.template.templateId)
        )
        return flowOf(
            EventProcessResult.UpdateState(
                function = createResultUpdater(resolvedPaymentSelectionResult, newSelection),
                selectionUpdater = { newSelection }
            )
        )
    }

    /**
     * Refreshes one card template's installment data and reuses updatePaymethod to splice it into
     * the home; a null template from the API means no emission.
     */
    private fun getCardInstallments(
        event: MainEvent.GetCardInstallments,
        currentResponse: Result<PayboxHome>
    ): Flow<EventProcessResult> = flow {
        val storeInfo = currentResponse.takeIfSuccess()?.storeInfo

        val updatedTemplate = apiManager.fetchCardInstallments(
            template = event.template,
            storeInfo = storeInfo,
            onRefresh = event.onDropdownRefresh
        )

        updatedTemplate?.let {
            // If currentResponse is not a success, this emits Nothing instead of an update.
            emit(updatePaymethod(
                MainEvent.UpdatePaymethod(event.section, it),
                currentResponse
            ))
        }
    }

    /**
     * Same flow as getCardInstallments but calls the carousel variant of the API with the event's
     * onRefresh callback.
     */
    private fun getCardInstallmentsWithCarousel(
        event: MainEvent.GetCardInstallmentsWithCarousel,
        currentResponse: Result<PayboxHome>
    ): Flow<EventProcessResult> = flow {
        val storeInfo = currentResponse.takeIfSuccess()?.storeInfo

        val updatedTemplate = apiManager.fetchCardInstallmentsWithCarousel(
            template = event.template,
            storeInfo = storeInfo,
            onRefresh = event.onRefresh
        )

        updatedTemplate?.let {
            emit(updatePaymethod(
                MainEvent.UpdatePaymethod(event.section, it),
                currentResponse
            ))
        }
    }

    private fun sendImpressionLog(
        event: MainEvent.SendImpressionLog,
        currentResponse: Result<PayboxHome>
    ): EventProcessResult {
        // Runs in the external scope on the IO dispatcher, so this method returns at once;
        // currentResponse is the snapshot from when the event was processed.
        coroutineScope.launch(config.ioDispatcher) {
            // Items whose built logging info is null are skipped.
            event.logs.forEach { loggingInfo ->
                val builtLoggingInfo = useCases.getBuildLoggingInfo()(
                    loggingInfo = loggingInfo,
                    currentPayboxHome = currentResponse.takeIfSuccess()
                ) ?: return@forEach

                // The try is per item, so one failed logImpression call does not stop later items;
                // an exception from the builder itself is not caught here.
                try {
                    repositories.loggingRepository.logImpression(builtLoggingInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return EventProcessResult.Nothing("Logging event (no state change)")
    }

    private fun sendClickLog(
        event: MainEvent.SendClickLog,
        currentResponse: Result<PayboxHome>
    ): EventProcessResult {
        coroutineScope.launch(config.ioDispatcher) {
            // Here the try wraps the whole loop, so the first exception stops the remaining click
            // logs for this event.
            try {
                event.logs.forEach { loggingInfo ->
                    val builtLoggingInfo = useCases.getBuildLoggingInfo()(
                        loggingInfo = loggingInfo,
                        currentPayboxHome = currentResponse.takeIfSuccess()
                    ) ?: return@forEach

                    repositories.loggingRepository.logClick(builtLoggingInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return EventProcessResult.Nothing("Logging event (no state change)")
    }

    private fun sendPaymentSelectionLog(
        event: MainEvent.SendPaymentSelectionLog,
        currentResponse: Result<PayboxHome>
    ): EventProcessResult {
        // Same as sendClickLog, but passes the event's payInfo to the builder; it also reports
        // through logClick.
        coroutineScope.launch(config.ioDispatcher) {
            try {
                event.logs.forEach { loggingInfo ->
                    val builtLoggingInfo = useCases.getBuildLoggingInfo()(
                        loggingInfo = loggingInfo,
                        currentPayboxHome = currentResponse.takeIfSuccess(),
                        payInfo = event.payInfo
                    ) ?: return@forEach

                    repositories.loggingRepository.logClick(builtLoggingInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return EventProcessResult.Nothing("Logging event (no state change)")
    }

    private fun togglePaymethods(event: MainEvent.TogglePaymethods, currentResponse: Result<PayboxHome>): EventProcessResult {
        // Toggling needs a loaded home; without a success result nothing changes.
        val previousData = currentResponse.takeIfSuccess() ?: return EventProcessResult.Nothing("Previous data not found")

        // A null section toggles ids across the whole home; otherwise the toggle is limited to the
        // given section.
        val newData = if (event.section == null) {
            useCases.getToggleVisibility().toggleVisibility(
                previousData,
                event.visibleIds,
                event.invisibleIds
            )
        } else {
            useCases.getToggleVisibility().toggleSectionVisibility(
                previousData,
                event.section,
                event.visibleIds,
                event.invisibleIds
            )
        }

        // The lambda ignores the state it is handed and returns the snapshot built from
        // currentResponse, replacing whatever result the caller holds at apply time.
        return EventProcessResult.UpdateState(
            function = { Result.Success(newData) }
        )
    }

    /**
     * Replaces one section's template in the home, then optionally applies visibility toggles
     * carried by the event.
     */
    private fun updatePaymethod(
        event: MainEvent.UpdatePaymethod,
        currentResponse: Result<PayboxHome>
    ): EventProcessResult {
        val previousData = currentResponse.takeIfSuccess() ?: return EventProcessResult.Nothing("Previous data not found")
        val updatedPayboxHome = useCases.getUpdatePaymethod()(
            payboxHome = previousData,
            section = event.section,
            template = event.template
        )
        // A toggle runs if either id list is present, with the missing one treated as empty, e.g.
        // visibleIds = [a] and invisibleIds = null shows a and hides nothing.
        val sourceForToggle = if (event.visibleIds != null || event.invisibleIds != null) {
            useCases.getToggleVisibility().toggleVisibility(
                updatedPayboxHome,
                event.visibleIds ?: emptyList(),
                event.invisibleIds ?: emptyList()
            )
        } else {
            updatedPayboxHome
        }
        // As in togglePaymethods, this result overwrites the caller's current result with a value
        // derived from currentResponse.
        return EventProcessResult.UpdateState(
            function = { Result.Success(sourceForToggle) }
        )
    }

    private fun selectPaymethodFromInstallmentList(
        event: MainEvent.SelectPaymethodFromInstallmentList,
        currentResponse: Result<PayboxHome>,
        resolvedPaymentSelectionResult: PaymethodSelection
    ): EventProcessResult {
        // The installment choice always applies to the section and template in the current
        // selection.
        val currentSection = resolvedPaymentSelectionResult.currentSectionId
        // currentTemplate is null when no template is recorded for the current section, and is
        // passed to the use case as null.
        val currentTemplate = resolvedPaymentSelectionResult.selections[currentSection]
        val amount = event.item.toCarouselInstallmentAdditionalItem(visible = true)
        val previousData = currentResponse.takeIfSuccess() ?: return EventProcessResult.Nothing("Previous data not found")
        // The item is converted with visible = true before being stored as the installment
        // selection.
        val updatedPayboxHome = useCases.getUpdateInstallmentSelection()(previousData, currentSection, currentTemplate, amount)
        return EventProcessResult.UpdateState(
            function = { Result.Success(updatedPayboxHome) }
        )
    }

    /**
     * Builds the result lambda for a selection change: undo the old selection's toggles, then
     * apply the new selection's toggles, in that order.
     */
    private fun createResultUpdater(
        oldSelection: PaymethodSelection,
        newSelection: PaymethodSelection
    ): (Result<PayboxHome>) -> Result<PayboxHome> {
        // Runs against the result held when the update is applied; a non-success result is
        // returned unchanged.
        return updater@{ currentResult ->
            val payboxHome = currentResult.takeIfSuccess() ?: return@updater currentResult

            // With the AB test, toggles come from the selected dropdowns or the check list item;
            // otherwise only from the selected dropdown options
            val stateAfterDeselect = if (cardRegistrationUsabilityAbTest) {
                // With the flag on, each selected dropdown option of a CheckTextItem, or the
                // CheckListItem's own link, yields one toggle; they are folded in list order, each
                // applied to the previous output.
                parseDeselectToggles(findSelectedTemplate(oldSelection, payboxHome.sections.orEmpty()))
                    .fold(payboxHome) { acc, item ->
                        useCases.getToggleVisibility().toggleVisibility(
                            acc,
                            item.visibleIds,
                            item.invisibleIds
                        )
                    }
            } else {
                // With the flag off, only the selected dropdown options of a CheckTextItem produce
                // toggles, and a CheckListItem contributes none.
                parseDropdownToggles(findSelectedTemplate(oldSelection, payboxHome.sections.orEmpty())) { it.deselectLink }
                    .fold(payboxHome) { acc, item ->
                        useCases.getToggleVisibility().toggleVisibility(
                            acc,
                            item.visibleIds,
                            item.invisibleIds
                        )
                    }
            }

            // The new template is looked up in the state after deselect, so its select links see
            // the visibility the deselect step left.
            val stateAfterSelect = if (cardRegistrationUsabilityAbTest) {
                // Example: a CheckTextItem with two dropdowns, one with a selected option carrying
                // a selectLink, gives one toggle; a dropdown with no selection or no link is
                // dropped.
                parseSelectToggles(findSelectedTemplate(newSelection, stateAfterDeselect.sections.orEmpty()))
                    .fold(stateAfterDeselect) { acc, item ->
                        useCases.getToggleVisibility().toggleVisibility(acc, item.visibleIds, item.invisibleIds)
                    }
            } else {
                parseDropdownToggles(findSelectedTemplate(newSelection, stateAfterDeselect.sections.orEmpty())) { it.selectLink }
                    .fold(stateAfterDeselect) { acc, item ->
                        useCases.getToggleVisibility().toggleVisibility(
                            acc,
                            item.visibleIds,
                            item.invisibleIds
                        )
                    }
            }

            // Always a success here, even when no toggles applied and stateAfterSelect is the same
            // home.
            Result.Success(stateAfterSelect)
        }
    }

    /**
     * Collects parsed deselect links from the selected options of a CheckTextItem's dropdowns or a
     * CheckListItem's own link; null dropdowns, unparsable links and other template types give an
     * empty list.
     */
    private fun parseDeselectToggles(template: UiTemplate?): List<MainEvent.TogglePaymethods> {
        return when (template) {
            is CheckTextItem -> template.dropdowns?.mapNotNull { dropdown ->
                dropdown.selected?.deselectLink?.parseTogglePaymethods()
            } ?: emptyList()
            is CheckListItem -> listOfNotNull(template.deselectLink?.parseTogglePaymethods())
            else -> emptyList()
        }
    }

    /**
     * Same as parseDeselectToggles, but reads selectLink.
     */
    private fun parseSelectToggles(template: UiTemplate?): List<MainEvent.TogglePaymethods> {
        return when (template) {
            is CheckTextItem -> template.dropdowns?.mapNotNull { dropdown ->
                dropdown.selected?.selectLink?.parseTogglePaymethods()
            } ?: emptyList()
            is CheckListItem -> listOfNotNull(template.selectLink?.parseTogglePaymethods())
            else -> emptyList()
        }
    }

    /**
     * Handles only CheckTextItem templates, with linkSelector picking the select or deselect link
     * from each dropdown's selected option.
     */
    private fun parseDropdownToggles(
        template: UiTemplate?,
        linkSelector: (Selection) -> Link?
    ): List<MainEvent.TogglePaymethods> {
        // A dropdown is dropped when it has no selection, the selector returns null or the link
        // does not parse to a toggle.
        return (template as? CheckTextItem)?.dropdowns?.mapNotNull { dropdown ->
            dropdown.selected?.let(linkSelector)?.parseTogglePaymethods()
        } ?: emptyList()
    }

}
