/*
 * Shows a PIN entry bottom sheet whose content and one-shot events come from PinViewModel, and
 * turns those events into the caller's callbacks. PinScreen connects the view model to the
 * lifecycle, the back button, a reset-complete event from another screen and the overlay dialogs,
 * then passes the current PinUiState to PinSheetContent for layout. PinSheetContent lays out a
 * close button, the scrollable non-keypad templates and then the keypad, and records the sheet's
 * measured height as a fraction of its maximum height. That fraction is kept both in a
 * process-wide top-level variable and in the preference provider, so a later sheet can reserve the
 * same height before its templates arrive.
 */
package com.telvilia.mobile.paybox.ui.feature.pin

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telvilia.mobile.paybox.ui.R
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.data.network.HttpClient
import com.telvilia.mobile.paybox.foundation.data.repository.LoggingRepositoryImpl
import com.telvilia.mobile.paybox.foundation.data.repository.PinRepositoryImpl
import com.telvilia.mobile.paybox.foundation.domain.model.CheckRichTextView
import com.telvilia.mobile.paybox.foundation.domain.model.KeypadCell
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.LinkType
import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.PinKeypad
import com.telvilia.mobile.paybox.foundation.domain.model.PopupView
import com.telvilia.mobile.paybox.ui.common.TtiTracker
import com.telvilia.mobile.paybox.ui.common.WebEventHandler
import com.telvilia.mobile.paybox.ui.components.BiometricAuthDialog
import com.telvilia.mobile.paybox.ui.components.ErrorScreen
import com.telvilia.mobile.paybox.ui.components.FullLoading
import com.telvilia.mobile.paybox.ui.components.LightweightBottomSheet
import com.telvilia.mobile.paybox.ui.components.NetworkErrorDialog
import com.telvilia.mobile.paybox.ui.components.rememberLightweightBottomSheetState
import com.telvilia.mobile.paybox.ui.feature.pin.model.PinEvent
import com.telvilia.mobile.paybox.ui.feature.pin.model.PinUiState
import com.telvilia.mobile.paybox.ui.feature.pin.renderer.PopupViewRenderer
import com.telvilia.mobile.paybox.ui.feature.pin.renderer.renderPinTemplate
import com.telvilia.mobile.paybox.ui.link.LinkHandlerImpl
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import kotlinx.coroutines.Dispatchers

/**
 * Last known sheet height divided by the sheet's maximum height, shared by every PinSheetContent
 * in the process; it stays null until the first preference read, and after that it takes priority
 * over preferences.
 */
private var sheetHeightRatio: Float? = null

/**
 * PIN 비밀번호 화면 (Bottom Sheet Dialog).
 */
@Composable
fun PinScreen(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    scrimColor: Color = Color.Black.copy(alpha = 0.5f),
    biometricKey: String? = null,
    entryPoint: String? = null,
    flowId: String? = null,
    extraParams: Map<String, String>? = null,
    requestType: String = "DIRECT",
    onNextUrl: (String) -> Unit = { ignoreNextUrl(it) },
    viewModel: PinViewModel = viewModel(
        factory = PinViewModelFactory(
            application = LocalContext.current.applicationContext,
            pinRepository = PinRepositoryImpl(
                httpClientProvider = { provideHttpClient() },
                config = PayboxClient.config,
                dispatcher = Dispatchers.IO,
            ),
            loggingRepository = LoggingRepositoryImpl(),
            isBiometricAvailable = { isBiometricAvailable() },
            hasBiometricKey = { hasBiometricKey(biometricKey) },
            biometricProvider = PayboxClient.config.biometricAuthProvider,
            requestType = requestType,
            entryPoint = entryPoint,
            flowId = flowId,
            extraParams = extraParams,
        ),
    ),
) {
    // The link handler below casts this context to Activity, so PinScreen must be composed where
    // LocalContext is an Activity.
    val context = LocalContext.current

    // viewModel() returns the existing instance for the current ViewModelStoreOwner, so the
    // factory arguments (requestType, entryPoint, flowId and so on) only apply when that instance
    // is first created.
    val uiState by viewModel.uiState.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets its own observer, and onDispose removes
    // the old one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                // Biometric authentication in progress is cancelled whenever the host reaches
                // ON_STOP, for example when the app goes to the background.
                viewModel.cancelBiometricAuth()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // TTI 측정 — 컨텐츠 준비 여부를 제공
    val isTtiReady = uiState.sections.isNotEmpty() || uiState.isError
    // Both loaded sections and an error state count as content shown, so the measurement is not
    // left waiting when loading fails.
    TtiTracker(
        isReady = isTtiReady,
        onViewCreated = {
            PayboxClient.ttiLogger?.onViewCreated()
        },
        onStartMeasuring = {
            PayboxClient.ttiLogger?.submit()
        },
    )

    val sheetState = rememberLightweightBottomSheetState()

    // 링크 핸들러 (PIN 화면 자체 핸들러)
    val linkHandler = remember { LinkHandlerImpl(context as Activity, PayboxClient.config.schemeHandler) }

    // 백 버튼 처리
    BackHandler {
        // Back does not dismiss the sheet directly; the shown code calls onDismissRequest only
        // after the view model emits PinEvent.Cancelled.
        viewModel.onBackPressed()
    }

    // 주요 이벤트 처리
    LaunchedEffect(Unit) {
        // Because the key is Unit, collection starts once per composition, and the lambdas it
        // captured (onNextUrl, onDismissRequest) stay the first-composed ones even if the caller
        // later passes new ones.
        viewModel.eventFlow
            .collect { event ->
                when (event) {
                    is PinEvent.NavigateToNext -> {
                        // With the default onNextUrl the URL is dropped, so the next step has no
                        // effect unless the caller supplies a handler.
                        onNextUrl(event.url)
                    }

                    is PinEvent.Cancelled -> {
                        onDismissRequest()
                    }

                    is PinEvent.OpenExternalLink -> {
                        // Uses the Activity-bound handler that remember creates once for this
                        // screen.
                        linkHandler.handle(event.link)
                    }
                }
            }
    }

    // ─────────────────────────────────────────────
    // 다른 화면에서 전송한 이벤트 처리
    // ─────────────────────────────────────────────
    WebEventHandler(events = arrayOf("coupay.payPasswordReset.complete")) {
        // When the reset-complete event arrives from another screen, the PIN content is loaded
        // again from scratch.
        viewModel.reloadPinScreen()
    }

    // Dialog 표시
    LightweightBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { viewModel.onBackPressed() },
        modifier = modifier,
        scrimColor = scrimColor,
        windowInsets = WindowInsets.statusBars,
    ) {
        // Reads the delegated state once, so every argument below comes from the same snapshot.
        val state = uiState
        // Tapping the scrim goes through onBackPressed, the same path as the back button, and
        // templates are rendered only while the sheet reports itself expanded.
        PinSheetContent(
            uiState = state,
            isExpanded = sheetState.isExpanded(),
            onKeypadInput = viewModel::onKeypadCellTapped,
            onCheckChanged = viewModel::onCheckChanged,
            onLinkClick = viewModel::handleLink,
            onImpressionLogs = viewModel::sendImpressionLog,
            onClickLogs = viewModel::sendClickLog,
            onBack = { viewModel.onBackPressed() },
            onRetry = viewModel::reloadPinScreen,
        )
    }

    // Dialog 표시 후 확장 상태로 자동 전환
    LaunchedEffect(Unit) {
        // Runs after the first composition; until the sheet expands, PinSheetContent shows only
        // the reserved empty height.
        sheetState.show()
    }

    // 네트워크 에러 다이얼로그
    if (uiState.showNetworkError) {
        // Retry here only clears the error flag through clearPinError, unlike the error screen's
        // retry, which reloads the screen.
        NetworkErrorDialog(
            onRetry = { viewModel.clearPinError() },
        )
    }

    // 생체인증 시스템 다이얼로그
    if (uiState.showBiometricPrompt) {
        // Cancel is routed to cancelBiometricRegistration, and the description text comes from the
        // UI state.
        BiometricAuthDialog(
            onCancel = { viewModel.cancelBiometricRegistration() },
            description = uiState.biometricPromptDescription,
        )
    }

    // 전체 로딩 표시
    if (uiState.isLoading) {
        // Shown whenever isLoading is set, whether or not sections have arrived.
        FullLoading()
    }

}

/**
 * Default for onNextUrl, which leaves navigation to the caller.
 */
private fun ignoreNextUrl(url: String) {
    // intentionally ignored
}

// ─────────────────────────────────────────────
// Composable 내부 함수 (PinSheet)
// ─────────────────────────────────────────────

/** Bottom Sheet 전체 레이아웃을 렌더링하는 내부 컴포저블 */
@Composable
private fun PinSheetContent(
    uiState: PinUiState,
    isExpanded: Boolean,
    onKeypadInput: (KeypadCell) -> Unit,
    onCheckChanged: (CheckRichTextView, Boolean) -> Unit,
    onLinkClick: (Link) -> Unit,
    onImpressionLogs: (List<LoggingInfo>) -> Unit,
    onClickLogs: (List<LoggingInfo>) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // 바텀시트 높이 비율 복원: pin_sheet_height_ratio 읽기
    val preferenceProvider = PayboxClient.config.preferenceProvider
    // The process-wide cache wins over preferences; if neither holds a value, 0.65 is used and
    // cached. remember keeps the ratio fixed for this composition, so later writes to
    // sheetHeightRatio do not change the height reserved here.
    val restoredRatio = remember {
        sheetHeightRatio ?: preferenceProvider.get(
            "pin_sheet_height_ratio",
            0.65f,
        ).also { sheetHeightRatio = it }
    }

    // 화면 최대 높이를 기준으로 동적 높이 계산
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Example: a maxHeight of 800dp with a ratio of 0.65 reserves 520dp.
        val dynamicSheetHeight = maxHeight * restoredRatio
        // Density is captured here because the onGloballyPositioned callback is not composable and
        // cannot read LocalDensity.
        val currentDensity = LocalDensity.current

        // 에러 상태 처리
        if (uiState.isError) {
            // 실패 시 일정비율만큼의 높이 확보
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dynamicSheetHeight)
                    .background(DefaultColor.background),
            ) {
                // The error screen fills the reserved height, so the sheet keeps its expected size
                // while failed.
                ErrorScreen(onBack = onBack, onRetry = onRetry)
            }
            // Returning here skips the templates and the local popup while in error.
            return@BoxWithConstraints
        }

        // 확장 상태에서만 템플릿 컴포넌트 렌더링
        val templates = if (isExpanded) uiState.sections.flatMap { it.content } else emptyList()

        // Only the first PinKeypad is kept, and the filter below drops every PinKeypad, so any
        // further keypads are not rendered.
        val keypadTemplate = templates.filterIsInstance<PinKeypad>().firstOrNull()
        val nonKeypadTemplates = templates.filter { it !is PinKeypad }

        // With no templates, the reserved minimum height holds the sheet open; once templates
        // exist, the real height is measured instead and saved. heightIn caps both cases at
        // maxHeight.
        val boxModifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .then(
                // 템플릿이 없으면 저장된 화면 비율만큼 먼저 높이 확보
                if (templates.isEmpty()) Modifier.defaultMinSize(minHeight = dynamicSheetHeight)
                else Modifier.onGloballyPositioned { coords ->
                    val maxH = with(currentDensity) { maxHeight.toPx() }
                    // Guards the division below against a zero maximum height.
                    if (maxH > 0f) {
                        // Example: a measured Column of 1040px under a 1600px maximum gives 0.65;
                        // the close button's height is included.
                        val newRatio = coords.size.height.toFloat() / maxH
                        // 다음 요청 시 템플릿이 오기 전에 복원할 높이 저장
                        if (newRatio > 0f && newRatio != sheetHeightRatio) {
                            // Writes happen only when the ratio changes, so repeated layout passes
                            // at the same height do not rewrite the preference.
                            sheetHeightRatio = newRatio
                            preferenceProvider.set("pin_sheet_height_ratio", newRatio)
                        }
                    }
                },
            )
            .background(DefaultColor.background)
        // The close button comes first, then the body; weight(1f, fill = false) lets the body
        // shrink and scroll when content is tall, so the keypad below keeps its space.
        Column(
            modifier = boxModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Close Button
            Image(
                painter = painterResource(R.drawable.ic_pin_close),
                contentDescription = stringResource(R.string.paybox_close),
                modifier = Modifier
                    .clip(ShapeDefaults.ExtraLarge)
                    .clickable(onClick = onBack)
                    .align(Alignment.End)
                    .padding(horizontal = 18.dp, vertical = 17.dp)
                    .size(20.dp),
            )

            // 일반 템플릿 컴포넌트들 렌더링
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
            ) {
                // Templates render in section order, and each one gets the same entered count and
                // checkbox states.
                nonKeypadTemplates.forEach { template ->
                    renderPinTemplate(
                        template = template,
                        enteredPasswordCount = uiState.enteredCount,
                        checkboxStates = uiState.checkboxStates,
                        onLinkClick = onLinkClick,
                        onKeypadInput = onKeypadInput,
                        onCheckChanged = onCheckChanged,
                        onImpressionLogs = onImpressionLogs,
                        onClickLogs = onClickLogs,
                    )
                }
            }

            // 키패드 후순위 렌더링
            keypadTemplate?.let { keypad ->
                renderPinTemplate(
                    template = keypad,
                    enteredPasswordCount = uiState.enteredCount,
                    checkboxStates = uiState.checkboxStates,
                    onLinkClick = onLinkClick,
                    onKeypadInput = onKeypadInput,
                    onCheckChanged = onCheckChanged,
                    onImpressionLogs = onImpressionLogs,
                    onClickLogs = onClickLogs,
                )
            }
        }

        // 로컬 팝업 렌더링
        uiState.localPopup?.let { popup ->
            PopupViewRenderer(
                popup = popup,
                onDismiss = { dismissPopup(onLinkClick, popup) },
                onLinkClick = onLinkClick,
                isPinFontScalingEnabled = PayboxClient.config.abTest.isPinFontScalingEnabled,
            )
        }
    }
}

/**
 * The popup's own dismiss link is used if present; otherwise an app-type link that closes the
 * popup is sent through the same link callback.
 */
private fun dismissPopup(onLinkClick: (Link) -> Unit, popup: PopupView) {
    onLinkClick(
        popup.onDismissLink
            ?: Link(type = LinkType.APP.value, url = "coupangpay://closePopup"),
    )
}

/**
 * Reads config when the repository asks for a client, not when the repository is built.
 */
private fun provideHttpClient(): HttpClient = PayboxClient.config.httpClient

/**
 * Evaluated on each call, so it reflects the provider's current answer.
 */
private fun isBiometricAvailable(): Boolean = PayboxClient.config.biometricAuthProvider.isBiometricAvailable()

/**
 * Checks the biometricKey that was passed to PinScreen.
 */
private fun hasBiometricKey(biometricKey: String?): Boolean = PayboxClient.config.biometricAuthProvider.hasBiometricKey(biometricKey)
