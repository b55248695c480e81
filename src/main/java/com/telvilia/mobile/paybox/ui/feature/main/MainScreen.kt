/*
 * Shows the paybox as a modal bottom sheet driven by MainViewModel, with a second modal sheet on
 * top for the installment list. MainScreen collects the view model's state flows and runs keyed
 * effects that open the main sheet, finish the activity once it has been shown and closed again,
 * and route one-shot events and navigation. Web events from embedded content arrive as JSON, and
 * handleWebEventJson turns them into MainEvent calls on the same view model. Visibility of the
 * installment sheet follows the view model's installmentSheet state and is synced back when the
 * user closes it. Checkout results go back to the activity as a JSON extra.
 */
package com.telvilia.mobile.paybox.ui.feature.main

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.domain.model.CheckInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.PaymethodSelection
import com.telvilia.mobile.paybox.foundation.domain.model.Result
import com.telvilia.mobile.paybox.foundation.domain.model.SafeJson
import com.telvilia.mobile.paybox.foundation.domain.model.WebEvent
import com.telvilia.mobile.paybox.foundation.domain.model.takeIfSuccess
import com.telvilia.mobile.paybox.ui.common.TtiTracker
import com.telvilia.mobile.paybox.ui.common.WebEventHandler
import com.telvilia.mobile.paybox.ui.components.ErrorScreen
import com.telvilia.mobile.paybox.ui.components.FullLoading
import com.telvilia.mobile.paybox.ui.extension.applyModalTimingMinSize
import com.telvilia.mobile.paybox.ui.feature.main.link.LinkHandlerImpl
import com.telvilia.mobile.paybox.ui.feature.main.model.PayboxHomeUiModel
import com.telvilia.mobile.paybox.ui.feature.main.viewmodel.MainViewModelFactory
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.RecompositionCounter
import com.telvilia.mobile.paybox.ui.util.adjustHeightRatioExcludingStatusBar
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

/**
 * Paybox main screen: a bottom sheet with the paybox content and a second sheet for the installment list.
 * The hosting activity is finished once the main sheet has been shown and is hidden again.
 */
@Composable
fun MainScreen(
    appId: String?,
    onDismissRequest: () -> Unit,
    onNavigate: (NavigationEvent) -> Unit = {},
    selectedItem: State<CheckInstallmentItem?>? = null,
    viewModel: MainViewModel = viewModel(factory = MainViewModelFactory(appId)),
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden) { it != ModalBottomSheetValue.HalfExpanded }, // ignores half state
) {
    // remember keeps one counter across recompositions, so count rises by one each time MainScreen
    // recomposes.
    val recompositionCounter = remember { RecompositionCounter(0) }
    recompositionCounter.count++
    val context = LocalContext.current

    val result by viewModel.uiState.collectAsState()
    val isLoading by viewModel.loading.collectAsState()
    val paymethodSelection by viewModel.selection.collectAsState()
    var hasBeenShown by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // Created once per composition, so it keeps the first context and view model; the unchecked
    // cast throws if the context is not an Activity.
    val linkHandler = remember { LinkHandlerImpl(context as Activity, PayboxClient.config.schemeHandler, viewModel) }

    // eval sheet open close
    LaunchedEffect(sheetState.currentValue, sheetState.targetValue) {
        // A target of Expanded counts, so the flag is set as soon as the opening animation starts.
        if (sheetState.isExpandedOrExpanding) {
            hasBeenShown = true
        }
        // On the first run the sheet starts Hidden/Hidden, but hasBeenShown is still false, so the
        // activity is not finished before the sheet ever opens; only a later return to
        // Hidden/Hidden finishes it.
        if (sheetState.isFullyHidden && hasBeenShown) {
            (context as? Activity)?.finish()
        }
    }

    // eval main sheet events
    LaunchedEffect(Unit) {
        // collect suspends for as long as the effect lives; SelectSection resets the list to the
        // top, and a HandleLink with a null link does nothing.
        launch {
            viewModel.events.collect { event ->
                when (event) {
                    is MainEvent.HandleLink -> event.link?.apply { linkHandler.handle(this) }
                    is MainEvent.SelectSection -> listState.scrollToItem(0)
                    is MainEvent.NotifyCheckout -> (context as Activity).finishWithCheckout(event)
                    else -> Unit
                }
            }
        }
    }

    // The sheet is the whole screen; the trailing empty lambda is the content behind it.
    ModalBottomSheetLayout(
        {
            val contentRecompositionCounter = remember { RecompositionCounter(0) }
            contentRecompositionCounter.count++
            MainScreenContent(
                uiModel = result,
                isLoading = isLoading,
                selection = paymethodSelection,
                listState = listState,
                onEvent = viewModel::handleEvent,
                onRetry = viewModel::fetchPayboxUi,
                onDismissRequest = onDismissRequest,
            )
            // These names match the two cases in handleWebEventJson; other event names are not
            // routed here.
            WebEventHandler(
                // web events handled by this screen
                events = arrayOf(
                    "coupay.payMethodRegistration.complete",
                    "coupay.deeplink",
                ),
                handler = { jsonString -> handleWebEventJson(jsonString, viewModel) }
            )
            // Enabled once the result leaves Init, whether it loaded or failed.
            TtiTracker(
                enable = result is Result.Success || result is Result.Error, // When paybox is shown
                onViewCreated = viewModel::markTtiComposition,
                onViewVisible = viewModel::markTtiDataLoaded
            )
        },
        Modifier.fillMaxSize(),
        sheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        // Empty main ui
    ) { }

    // Runs once on first composition; together with the open/close effect above, this starts the
    // show-then-finish cycle.
    LaunchedEffect(Unit) {
        sheetState.animateTo(ModalBottomSheetValue.Expanded)
    }

    // navigation
    LaunchedEffect(Unit) {
        // Only ToInstallment is forwarded; the caller decides how to navigate.
        viewModel.navigation.collect { event ->
            when (event) {
                is NavigationEvent.ToInstallment -> onNavigate(event)
            }
        }
    }

    // item selected in the installment list
    LaunchedEffect(selectedItem?.value) {
        // Keyed on the value, so selecting the same item again does not re-fire, and null is
        // ignored.
        selectedItem?.value?.apply { viewModel.handleEvent(MainEvent.SelectPaymethodFromInstallmentList(this)) }
    }

    // Installments sheet
    val installmentSheet by viewModel.installmentSheet.collectAsState()
    val scope = rememberCoroutineScope()
    // Rejecting HalfExpanded makes the sheet move only between Hidden and Expanded.
    val installmentSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmStateChange = { it != ModalBottomSheetValue.HalfExpanded },
    )
    val installmentListState = rememberLazyListState()
    // Opens or closes the sheet whenever the view model's visible flag changes.
    LaunchedEffect(installmentSheet.visible) {
        if (installmentSheet.visible) {
            installmentSheetState.animateTo(ModalBottomSheetValue.Expanded)
        } else {
            installmentSheetState.hide()
        }
    }
    // Observe installment sheet visibility changes to reset flag
    LaunchedEffect(installmentSheetState.isVisible) {
        // When the user closes the sheet by swipe, scrim tap or onDismiss, the flag is still true;
        // resetting it lets the effect above fire again the next time the sheet is requested.
        if (!installmentSheetState.isVisible && installmentSheet.visible) {
            viewModel.hideInstallmentSheet()
        }
    }

    ModalBottomSheetLayout(
        {
            // hide is a suspend call, so onDismiss launches it in the remembered scope.
            InstallmentListSheetContentForState(
                state = installmentSheet,
                listState = installmentListState,
                onDismiss = { scope.launch { installmentSheetState.hide() } },
                onEvent = viewModel::handleEvent,
            )
        },
        Modifier.fillMaxSize(),
        sheetState = installmentSheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        scrimColor = Color.Black.copy(alpha = 0.5f)
    ) { }
}

/**
 * True while animating toward Expanded as well as once settled there.
 */
private val ModalBottomSheetState.isExpandedOrExpanding: Boolean
    get() = targetValue == ModalBottomSheetValue.Expanded || currentValue == ModalBottomSheetValue.Expanded

/**
 * Both values must be Hidden, so a sheet that is still animating or being dragged closed does not
 * count.
 */
private val ModalBottomSheetState.isFullyHidden: Boolean
    get() = targetValue == ModalBottomSheetValue.Hidden && currentValue == ModalBottomSheetValue.Hidden

// Hands the checkout result back to the caller and optionally closes the screen
private fun Activity.finishWithCheckout(event: MainEvent.NotifyCheckout) {
    val intent = Intent()
    // The caller reads the result JSON from this extra key.
    intent.putExtra("PARAM_PAYBOX_RESULT_JSON", event.resultJson)
    setResult(Activity.RESULT_OK, intent)
    // Without shouldFinish, the result is only stored; it is delivered when the activity finishes
    // later.
    if (event.shouldFinish) {
        finish()
    }
}

// Parses a JSON list of web events and forwards the known ones to the view model
private fun handleWebEventJson(jsonString: String, viewModel: MainViewModel) {
    // The anonymous TypeToken subclass keeps the List<WebEvent> element type, which erasure would
    // otherwise drop.
    val type = object : TypeToken<List<WebEvent>>() {}.type
    // A null result skips every event.
    val events: List<WebEvent>? = SafeJson.fromJson(jsonString, type)
    events?.forEach { event ->
        when (event.eventName) {
            "coupay.payMethodRegistration.complete" -> {
                // Only a readable true gives true; a missing key, false, or a value whose
                // asBoolean throws (caught by runCatching) all give false.
                val returnToCheckout = event.parameters?.get("returnToCheckout")?.let { element ->
                    runCatching { element.asBoolean }.getOrNull()
                } == true
                val extraInfo = JsonObject()
                // The raw parameters are nested under extraInfo; null parameters are stored as
                // JSON null.
                extraInfo.add("extraInfo", event.parameters)
                viewModel.handleEvent(MainEvent.HandlePaymentRegistered(extraInfo, returnToCheckout))
            }
            "coupay.deeplink" -> {
                // A link that fails to parse is passed on as null.
                val link = SafeJson.fromJson(event.parameters, Link::class.java)
                viewModel.handleEvent(MainEvent.HandleLink(link))
            }
        }
    }
}

/**
 * Picks what the main sheet shows from the result and lays a loading overlay over it.
 */
@Composable
fun MainScreenContent(
    uiModel: Result<PayboxHomeUiModel>,
    isLoading: Boolean,
    selection: PaymethodSelection,
    listState: LazyListState,
    onEvent: (MainEvent) -> Unit,
    onRetry: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    val recompositionCounter = remember { RecompositionCounter(0) }
    recompositionCounter.count++
    val homeUiModel = uiModel.takeIfSuccess()
    // bottomSheetHeight is null until a Success arrives, so the height ratio is computed without
    // it before then and adjusted to leave out the status bar.
    val fraction = rememberBottomSheetState(homeUiModel?.bottomSheetHeight).heightRatio.adjustHeightRatioExcludingStatusBar()

    Box(
        Modifier.fillMaxHeight(fraction).applyModalTimingMinSize().background(DefaultColor.background),
        Alignment.TopStart,
    ) {
        // Init draws nothing but the optional loader; in Error, retry refetches while refresh
        // dismisses.
        when (uiModel) {
            is Result.Init -> Unit
            is Result.Success -> PaymentContents(
                listState,
                sections = homeUiModel?.sections?.filterNot { it.sectionId == "bottom" }.orEmpty(),
                bottomSection = homeUiModel?.sections?.firstOrNull { it.sectionId == "bottom" },
                selection = selection,
                onEvent = onEvent,
                onRefresh = onDismissRequest,
            )
            is Result.Error -> ErrorScreen(onRefresh = onDismissRequest, onRetry = onRetry)
        }

        // Declared last in the Box, so the loader draws over the content.
        if (isLoading) {
            FullLoading()
        }
    }
}
