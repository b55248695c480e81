/*
 * Holds the paybox home screen's state and applies the outcome of user events to it. Construction
 * starts a fetch of the home response on the configured IO dispatcher, stores it in result, and
 * picks a default selection from the active section. Events from sendEvent go into an
 * EventQueueManager, which passes each one to MainEventProcessor with the current response and
 * selection. Each EventProcessResult it yields changes the response, selection, loading flag or
 * installment sheet, or is emitted on one of two event streams. uiState maps the stored response
 * into a UI model.
 */
package com.telvilia.mobile.paybox.ui.feature.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvilia.mobile.paybox.foundation.config.TtiLogger
import com.telvilia.mobile.paybox.foundation.domain.extensions.findActiveSection
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.foundation.domain.model.CheckListItem
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxHome
import com.telvilia.mobile.paybox.foundation.domain.model.PaymethodSelection
import com.telvilia.mobile.paybox.foundation.domain.model.Result
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.findSelectedTemplate
import com.telvilia.mobile.paybox.foundation.domain.model.takeIfSuccess
import com.telvilia.mobile.paybox.foundation.domain.schema.PayboxError
import com.telvilia.mobile.paybox.foundation.domain.schema.toLoggingInfo
import com.telvilia.mobile.paybox.ui.feature.main.api.MainApiManager
import com.telvilia.mobile.paybox.ui.feature.main.dependency.MainConfiguration
import com.telvilia.mobile.paybox.ui.feature.main.dependency.MainRepositories
import com.telvilia.mobile.paybox.ui.feature.main.dependency.MainUseCases
import com.telvilia.mobile.paybox.ui.feature.main.event.EventProcessResult
import com.telvilia.mobile.paybox.ui.feature.main.event.EventQueueManager
import com.telvilia.mobile.paybox.ui.feature.main.event.MainEventProcessor
import com.telvilia.mobile.paybox.ui.feature.main.model.PayboxHomeUiModel
import com.telvilia.mobile.paybox.ui.feature.main.model.toSectionUiModel
import com.telvilia.mobile.paybox.ui.feature.main.state.InstallmentSheetContent
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class MainViewModel(
    private val configuration: MainConfiguration,
    private val useCases: MainUseCases,
    private val repositories: MainRepositories,
    private val ttiLogger: TtiLogger?,
) : ViewModel() {

    /**
     * Current payment method selection, changed by selectSection and by processor updaters; its
     * value is what each processed event sees.
     */
    private val selection = MutableStateFlow(PaymethodSelection())
    val paymethodSelection: StateFlow<PaymethodSelection> = selection.asStateFlow()
    private val result = MutableStateFlow<Result<PayboxHome>>(Result.Init)
    val payboxHomeResult: StateFlow<Result<PayboxHome>> = result.asStateFlow()
    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()
    /**
     * Shared flows created this way have no replay or buffer, so an emission with no collector is
     * dropped; otherwise emit suspends until collectors take it.
     */
    private val events = MutableSharedFlow<NavigationEvent>()
    val event: SharedFlow<NavigationEvent> = events.asSharedFlow()
    private val installmentSheet = MutableStateFlow(InstallmentSheetContent())
    val installmentSheetContent: StateFlow<InstallmentSheetContent> = installmentSheet.asStateFlow()
    private val navigation = MutableSharedFlow<NavigationEvent>()
    val navigationEvent: SharedFlow<NavigationEvent> = navigation.asSharedFlow()

    private val apiManager = MainApiManager(
        configuration = configuration,
        repositories = repositories,
    )

    private val eventProcessor = MainEventProcessor(
        configuration = configuration,
        useCases = useCases,
        repositories = repositories,
        apiManager = apiManager,
        ttiLogger = ttiLogger,
        scope = viewModelScope,
    )

    /**
     * The response and selection are read when the queue runs the event, not when it is offered,
     * so each event sees changes from the ones before it. Every result the processor emits is
     * applied in turn by processEventResult.
     */
    private val eventQueue = EventQueueManager<MainEvent>(
        scope = viewModelScope,
        loggingRepository = repositories.loggingRepository,
        processEvent = { event ->
            eventProcessor.processEvent(event, result.value, selection.value)
                .collect { processEventResult(it) }
        },
    )

    /**
     * Upstream mapping keeps running for five seconds after the last collector leaves, and Init is
     * shown until the first mapped value arrives.
     */
    val uiState: StateFlow<Result<PayboxHomeUiModel>> = result
        .map { toUiResult(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5.seconds),
            initialValue = Result.Init,
        )

    /**
     * Runs after every property above is set, so the fetch starts as soon as the view model
     * exists.
     */
    init {
        fetchPayboxUi()
    }

    private suspend fun processEventResult(eventProcessResult: EventProcessResult) {
        when (eventProcessResult) {
            is EventProcessResult.Nothing -> Unit

            is EventProcessResult.UpdateState -> {
                // A null updater leaves that state as it is. update applies the function to the
                // latest value, so a concurrent write is not lost.
                eventProcessResult.responseUpdater?.let { updater ->
                    result.update(updater)
                }
                eventProcessResult.selectionUpdater?.let { updater ->
                    selection.update(updater)
                }
            }

            is EventProcessResult.EmitEvent -> {
                events.emit(eventProcessResult.event)
            }

            is EventProcessResult.ShowBottomSheet -> {
                // Replaces the whole sheet content, so the sheet becomes visible with only this
                // data.
                installmentSheet.value = InstallmentSheetContent(isVisible = true, data = eventProcessResult.data)
            }

            is EventProcessResult.SetLoading -> {
                loading.value = eventProcessResult.isLoading
            }

            is EventProcessResult.EmitNavigationEvent -> {
                navigation.emit(eventProcessResult.event)
            }
        }
    }

    /**
     * Error and Init pass through unchanged. A Success with null sections becomes a Success with
     * an empty section list.
     */
    private fun toUiResult(result: Result<PayboxHome>): Result<PayboxHomeUiModel> = when (result) {
        is Result.Success -> {
            val data = takeIfSuccess(result)
            // A fresh generator is made for each mapped response and shared by all of its
            // sections.
            val keyGenerator = UniqueTemplateKeyGenerator()
            val uiModel = PayboxHomeUiModel(
                sections = data?.sections?.map { it.toSectionUiModel(keyGenerator) }.orEmpty(),
                heightRatio = PayboxHomeUiModel.parseHeightRatio(data?.extraInfo),
            )
            Result.Success(uiModel)
        }
        is Result.Error -> Result.Error(result.exception)
        is Result.Init -> Result.Init
    }

    private fun selectSection(sections: List<Section>) {
        // With no active section the selection is left unchanged.
        val activeSection = sections.findActiveSection() ?: return
        // The previous selection is copied with the active section's id before the use case fills
        // in its defaults.
        selection.update { previousState ->
            useCases.defaultSelectionUsecase.setDefaultSelection(
                activeSection,
                previousState.copy(sectionId = activeSection.sectionId),
                false,
            )
        }
    }

    /**
     * The returned Job lets callers wait for or cancel the fetch.
     */
    fun fetchPayboxUi(addedPaymethods: JsonObject? = null): Job = viewModelScope.launch(configuration.ioDispatcher) {
        loading.value = true
        try {
            val response = useCases.payboxHome.fetchHome(configuration.payboxRequest, addedPaymethods)
            // The response is stored whether it succeeded or failed. Only a thrown exception
            // leaves the earlier result in place.
            result.value = response
            // A default selection is made only for a successful response. A null section list
            // counts as empty.
            takeIfSuccess(response)?.let { selectSection(it.sections.orEmpty()) }
        } catch (exception: Exception) {
            // A thrown exception is logged under the get_paybox_home tag, and the finally block
            // still clears loading.
            val error = PayboxError.Builder(exception.message, "get_paybox_home").build()
            repositories.loggingRepository.logError(error.toLoggingInfo())
        } finally {
            loading.value = false
        }
    }

    /**
     * Returns null when the response is not a success, when no template is selected, or when the
     * selected template is not a CheckListItem.
     */
    fun getCarouselMoreBottomSheet(): CarouselMoreBottomSheet? {
        val sections = takeIfSuccess(result.value)?.sections.orEmpty()
        return (findSelectedTemplate(selection.value, sections) as? CheckListItem)
            ?.carouselMoreBottomSheet
    }

    fun sendEvent(event: MainEvent) {
        // The event is only queued here. Its processing and state changes come later, through the
        // queue's lambda.
        eventQueue.offer(event)
    }

    /**
     * Does nothing when no TTI logger was supplied.
     */
    fun logTtiViewCreated() {
        ttiLogger?.onViewCreated()
    }

    fun submitTtiLog() {
        ttiLogger?.submit()
    }

    fun hideInstallmentSheet() {
        // Clears the data as well as hiding the sheet, so a later ShowBottomSheet has to supply
        // fresh content.
        installmentSheet.value = InstallmentSheetContent(isVisible = false, data = null)
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the queue here ties its lifetime to the view model's, alongside viewModelScope.
        eventQueue.close()
    }
}
