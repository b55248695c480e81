/*
 * Runs a six-digit PIN entry screen. On creation it loads the page sections from the PIN
 * repository and keeps them in one StateFlow, together with the keypad token, checkbox states and
 * logging metadata; one-shot navigation and cancel events go out through a buffered channel.
 * Number taps collect keypad hash values, and the sixth tap starts onPinComplete, which fetches a
 * public key, encrypts the hashes off the main thread and calls verifyPassword. handleVerifyResult
 * then navigates, starts biometric registration through the optional provider, or merges the
 * returned sections into the screen. Every log call passes through mergePinLoggingInfo, which
 * reads the current state.
 */
package com.telvilia.mobile.paybox.ui.feature.pin

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvilia.mobile.paybox.foundation.config.BiometricAuthProvider
import com.telvilia.mobile.paybox.foundation.domain.model.ActivateBiometricRequest
import com.telvilia.mobile.paybox.foundation.domain.model.CheckRichTextView
import com.telvilia.mobile.paybox.foundation.domain.model.GetPinAuthRequest
import com.telvilia.mobile.paybox.foundation.domain.model.KeypadCell
import com.telvilia.mobile.paybox.foundation.domain.model.KeypadCellType
import com.telvilia.mobile.paybox.foundation.domain.model.KeypadLoggingType
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.NetworkException
import com.telvilia.mobile.paybox.foundation.domain.model.PinEncryptor
import com.telvilia.mobile.paybox.foundation.domain.model.PinKeypad
import com.telvilia.mobile.paybox.foundation.domain.model.PinLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.PopupView
import com.telvilia.mobile.paybox.foundation.domain.model.Result
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyPasswordContent
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyPasswordRequest
import com.telvilia.mobile.paybox.foundation.domain.model.mergeLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.repository.LoggingRepository
import com.telvilia.mobile.paybox.foundation.domain.repository.PinRepository
import com.telvilia.mobile.paybox.foundation.domain.schema.CoupayBiometricRegistrationAuthImpression
import com.telvilia.mobile.paybox.foundation.domain.schema.CoupayBiometricRegistrationAuthResult
import com.telvilia.mobile.paybox.foundation.domain.schema.toLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.usecase.BuildLoggingInfoUseCase
import com.telvilia.mobile.paybox.ui.components.BiometricPromptDescription
import com.telvilia.mobile.paybox.ui.feature.pin.model.PinEvent
import com.telvilia.mobile.paybox.ui.feature.pin.model.PinUiState
import java.security.GeneralSecurityException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PIN 입력 화면 ViewModel.
 *
 * PIN API 호출, 키패드 입력, 암호화, 팝업 처리, 생체인증 등
 * 모든 비즈니스 로직을 관리한다.
 *
 * @param context 컨텍스트
 * @param pinRepository PIN API 통신 레포지토리
 * @param loggingRepository 로깅 레포지토리
 */
@Suppress("TooManyFunctions")
class PinViewModel(
    context: Context,
    private val pinRepository: PinRepository,
    private val loggingRepository: LoggingRepository,
    private val buildLoggingInfo: BuildLoggingInfoUseCase = BuildLoggingInfoUseCase(),
    private val lazyDeviceBiometricOn: () -> Boolean = { false },
    private val lazyHasBiometricKey: () -> Boolean = { false },
    private val biometricProvider: BiometricAuthProvider? = null,
    private val requestType: String = "DIRECT",
    private val clientCode: String? = null,
    private val sessionCode: String? = null,
    private val loggingExtras: Map<String, Any?>? = null,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {

    // Holding the application context rather than the passed one keeps a screen-level Context from
    // being retained by this ViewModel. It is used only to build the biometric failure popup.
    private val appContext: Context = context.applicationContext

    // This is the single mutable state of the screen. Every change goes through update, which
    // applies the lambda to the latest value, so writes made from separate coroutines do not
    // overwrite each other.
    private val uiStateFlow = MutableStateFlow(PinUiState())
    val uiState: StateFlow<PinUiState> = uiStateFlow.asStateFlow()

    // Events are one-shot. With a BUFFERED channel, the trySend calls below succeed without an
    // active collector until the buffer fills. receiveAsFlow hands each event to only one
    // collector, so a navigation is not replayed.
    private val eventChannel = Channel<PinEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    // Counts biometric attempts within one registration flow. It is reset when the prompt opens
    // and incremented on each failed scan and on the successful start. For example, two failed
    // scans followed by a success give 3, which the result log reports.
    private var attemptCount: Long = 0

    init {
        // The page request starts as soon as the ViewModel is built, using the constructor's
        // requestType. loadDefaultPinScreen repeats the request with DIRECT.
        loadPinScreen(requestType)
    }

    /**
     * loggingInfo에 PIN 페이지 공통 정보와 추가 정보를 머지한다.
     */
    private fun mergePinLoggingInfo(loggingInfo: LoggingInfo): LoggingInfo {
        // Reads extraInfo from the state at call time, so logs carry whatever the last load or
        // verify result stored. The constructor's loggingExtras are merged last, on top of the
        // page-level merge.
        val data = uiStateFlow.value
        val merged = buildLoggingInfo.buildLoggingInfo(loggingInfo, data.extraInfo)
        return mergeLoggingInfo(merged, loggingExtras)
    }

    /**
     * sections에서 PinKeypad를 찾아 pinLoggingInfo를 추출한다.
     */
    private fun extractPinLoggingInfo(sections: List<Section>): List<PinLoggingInfo>? {
        // Only the first PinKeypad across all sections, in order, is used. When there is none, the
        // result is null and every keypad log helper returns without sending.
        val allWidgets = sections.flatMap { it.content }
        val keypad = allWidgets.filterIsInstance<PinKeypad>().firstOrNull()
        return keypad?.pinLoggingInfo
    }

    /**
     * URL의 templateId 쿼리 파라미터를 추출한다. 없거나 비어 있으면 null.
     */
    private fun extractTemplateId(url: String): String? {
        // An empty value is turned into null, so callers treat a missing templateId and an empty
        // one the same way and do nothing.
        val templateId = Uri.parse(url).getQueryParameter("templateId")
        return if (templateId.isNullOrEmpty()) null else templateId
    }

    /**
     * PIN 화면을 로드한다.
     *
     * @param requestType 요청 유형 (DIRECT 등)
     */
    private fun loadPinScreen(requestType: String) {
        // The error flag is cleared before the request, so a retry hides the previous error while
        // it loads.
        uiStateFlow.update { it.copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            // The biometric flags are evaluated at each request through the lambdas and the
            // provider, so they reflect the device at that moment.
            val result = pinRepository.getPinAuthPage(
                GetPinAuthRequest(
                    authType = "PAY_AUTH",
                    deviceBiometricOn = lazyDeviceBiometricOn(),
                    sdkBiometricOn = canUseBiometric(),
                    payAvailableCheckDeviceType = "ANDROID",
                    hasBiometricKey = lazyHasBiometricKey(),
                    requestType = requestType
                )
            )
            when (result) {
                is Result.Success -> {
                    val pinPage = PinSectionHelper.toPinPageResponse(result.data)
                    val rawSections = pinPage.sections
                    val keypadToken = PinSectionHelper.getNumberKeypadToken(pinPage.extraInfo)
                    // A missing voice-over flag defaults to false. The keypad token, however, may
                    // stay null and is sent as an empty string at verify time.
                    val voiceOverOn = PinSectionHelper.getVoiceOverKeypadOn(pinPage.extraInfo) ?: false
                    val checkboxStates = PinSectionHelper.getCheckboxStates(rawSections)
                    val loggingInfo = extractPinLoggingInfo(rawSections)

                    // A single update replaces sections and checkbox states together. A reload
                    // therefore discards checkbox toggles and any popup visibility set locally
                    // before it.
                    uiStateFlow.update {
                        it.copy(
                            sections = rawSections,
                            checkboxStates = checkboxStates,
                            isLoading = false,
                            isError = false,
                            numberKeypadToken = keypadToken,
                            voiceOverKeypadOn = voiceOverOn,
                            keypadLoggingInfo = loggingInfo,
                            extraInfo = result.data.extraInfo
                        )
                    }
                    // The view log uses the logging info just extracted, not the state, so it
                    // matches the page that was loaded.
                    sendKeypadViewLog(loggingInfo)
                }

                is Result.Error -> {
                    uiStateFlow.update { it.copy(isLoading = false, isError = true) }
                }

                else -> {
                    // Any other Result variant only clears loading, without raising the error
                    // flag.
                    uiStateFlow.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * 기본 PIN 화면으로 복귀한다.
     */
    fun loadDefaultPinScreen() {
        loadPinScreen("DIRECT")
    }

    /**
     * 키패드 입력을 처리한다.
     *
     * @param cell 탭된 키패드 셀
     */
    fun handleKeypadInput(cell: KeypadCell) {
        // The snapshot feeds both the guards and the new hash list. The logs also use its
        // keypadLoggingInfo.
        val currentState = uiStateFlow.value

        when (cell.type) {
            KeypadCellType.NUMBER -> {
                // Only the cell's hash value is stored, never a digit. These strings are what
                // PinEncryptor receives.
                val hash = cell.hashValue.toString()
                // Caps the entry at six. Further taps are ignored until a failure path or
                // applyVerifyResult resets the count to 0, which also blocks input while
                // verification runs.
                if (currentState.enteredCount >= 6) return

                val newHashes = currentState.enteredHashes + hash
                uiStateFlow.update {
                    it.copy(
                        enteredCount = newHashes.size,
                        enteredHashes = newHashes
                    )
                }

                sendKeypadInputLog(currentState.keypadLoggingInfo)

                // Submission fires exactly once per entry, because the guard above blocks a
                // seventh tap. For example, a count of 5 plus one tap gives a size of 6, which
                // calls onPinComplete.
                if (newHashes.size == 6) {
                    onPinComplete(newHashes)
                }
            }

            KeypadCellType.BACKSPACE -> {
                // Backspace on an empty entry changes nothing and sends no delete log.
                if (currentState.enteredCount <= 0) return
                val newHashes = currentState.enteredHashes.dropLast(1)
                uiStateFlow.update {
                    it.copy(
                        enteredCount = newHashes.size,
                        enteredHashes = newHashes
                    )
                }
                sendKeypadDeleteLog(currentState.keypadLoggingInfo)
            }

            KeypadCellType.EMPTY -> { /* no-op */
            }
        }
    }

    /**
     * 숫자 입력 로깅.
     */
    private fun sendKeypadInputLog(loggingInfoList: List<PinLoggingInfo>?) {
        // findLoggingInfo picks the entry of the INPUT type. When no matching entry exists,
        // nothing is logged.
        val loggingInfo = KeypadLoggingType.findLoggingInfo(loggingInfoList, KeypadLoggingType.INPUT)
            ?: return
        viewModelScope.launch {
            loggingRepository.logClick(mergePinLoggingInfo(loggingInfo.toLoggingInfo()))
        }
    }

    /**
     * 삭제 로깅.
     */
    private fun sendKeypadDeleteLog(loggingInfoList: List<PinLoggingInfo>?) {
        val loggingInfo = KeypadLoggingType.findLoggingInfo(loggingInfoList, KeypadLoggingType.DELETE)
            ?: return
        viewModelScope.launch {
            loggingRepository.logClick(mergePinLoggingInfo(loggingInfo.toLoggingInfo()))
        }
    }

    /**
     * 제출 로깅.
     */
    private fun sendKeypadSubmitLog(
        loggingInfoList: List<PinLoggingInfo>?,
        status: String,
        errorCode: String?,
        errorMessage: String?
    ) {
        val loggingInfo = KeypadLoggingType.findLoggingInfo(loggingInfoList, KeypadLoggingType.SUBMIT)
            ?: return
        // Copies mandatory into a new mutable map, so status, errorCode and errorMessage overwrite
        // same-named keys only in this submit log.
        val mandatory = (loggingInfo.mandatory ?: emptyMap()).toMutableMap()
        mandatory["status"] = status
        mandatory["errorCode"] = errorCode
        mandatory["errorMessage"] = errorMessage
        // The merge happens before launch, so the submit log reflects the state at the moment of
        // the call rather than when the coroutine runs.
        val submitLoggingInfo = mergePinLoggingInfo(loggingInfo.copy(mandatory = mandatory).toLoggingInfo())
        viewModelScope.launch {
            loggingRepository.logClick(submitLoggingInfo)
        }
    }

    /**
     * 뷰/임프레션 로깅.
     */
    private fun sendKeypadViewLog(loggingInfoList: List<PinLoggingInfo>?) {
        val loggingInfo = KeypadLoggingType.findLoggingInfo(loggingInfoList, KeypadLoggingType.VIEW)
            ?: return
        viewModelScope.launch {
            loggingRepository.logImpression(mergePinLoggingInfo(loggingInfo.toLoggingInfo()))
        }
    }

    /**
     * 생체정보 등록 인증 임프레션 로깅.
     */
    private fun sendRegistrationAuthImpression() {
        viewModelScope.launch {
            // All builder constructor fields are null and only platform is set. Page context comes
            // from mergePinLoggingInfo.
            val impression = CoupayBiometricRegistrationAuthImpression.Builder(null, null, null, null, null, null)
                .platform("ANDROID")
                .build()
            loggingRepository.logImpression(mergePinLoggingInfo(impression.toLoggingInfo()))
        }
    }

    /**
     * 생체정보 등록 인증 결과 로깅.
     */
    private fun sendRegistrationAuthResult(
        status: String,
        errorCode: String? = null,
        errorMessage: String? = null
    ) {
        viewModelScope.launch {
            // errorCode is passed as the builder's last constructor argument. attemptCount is read
            // inside the coroutine, not at call time.
            val authResult = CoupayBiometricRegistrationAuthResult.Builder(
                null, null, null, null, null, null, errorCode
            )
                .platform("ANDROID")
                .status(status)
                .errorMessage(errorMessage)
                .attemptCount(attemptCount)
                .build()
            loggingRepository.logClick(mergePinLoggingInfo(authResult.toLoggingInfo()))
        }
    }

    /**
     * PIN 입력 완료 시 공개키 조회 → 암호화 → 검증.
     */
    private fun onPinComplete(hashes: List<String>) {
        // Loading stays on through key fetch, encryption and verification. Each exit path either
        // clears it or hands off to a step that does.
        uiStateFlow.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val keyResult = pinRepository.getPublicKey()
            // On a key fetch failure, the submit log records PUBLIC_KEY_FETCH_FAILED, the entry is
            // cleared so all six digits must be typed again, and the network error flag is raised.
            if (keyResult is Result.Error) {
                sendKeypadSubmitLog(
                    uiStateFlow.value.keypadLoggingInfo,
                    "fail",
                    "PUBLIC_KEY_FETCH_FAILED",
                    keyResult.exception.message
                )
                uiStateFlow.update {
                    it.copy(
                        enteredCount = 0,
                        enteredHashes = emptyList(),
                        isLoading = false,
                        showNetworkError = true
                    )
                }
                return@launch
            }

            val keyData = (keyResult as Result.Success).data

            val encryptedPassword = try {
                // Encryption runs on defaultDispatcher, keeping the work off the main thread. The
                // same modulus and exponent are then sent with the verify request.
                withContext(defaultDispatcher) {
                    PinEncryptor.encrypt(hashes, keyData.modulus, keyData.exponent)
                }
            } catch (e: GeneralSecurityException) {
                sendKeypadSubmitLog(
                    uiStateFlow.value.keypadLoggingInfo,
                    "fail",
                    "ENCRYPTION_FAILED",
                    e.message
                )
                uiStateFlow.update {
                    it.copy(
                        enteredCount = 0,
                        enteredHashes = emptyList(),
                        isLoading = false,
                        showNetworkError = true
                    )
                }
                return@launch
            } catch (e: IllegalArgumentException) {
                sendKeypadSubmitLog(
                    uiStateFlow.value.keypadLoggingInfo,
                    "fail",
                    "ENCRYPTION_FAILED",
                    e.message
                )
                uiStateFlow.update {
                    it.copy(
                        enteredCount = 0,
                        enteredHashes = emptyList(),
                        isLoading = false,
                        showNetworkError = true
                    )
                }
                return@launch
            }

            // Checkbox info is read at submit time, so it includes toggles made through
            // updateCheckbox after the page loaded.
            val checkboxInfo = buildCheckboxInfo()
            // The biometric flags are evaluated again here rather than reused from the page load.
            // A null keypad token is sent as an empty string.
            val verifyResult = pinRepository.verifyPassword(
                VerifyPasswordRequest(
                    modulus = keyData.modulus,
                    exponent = keyData.exponent,
                    encryptedPassword = encryptedPassword,
                    numberKeypadToken = uiStateFlow.value.numberKeypadToken.orEmpty(),
                    checkboxType = checkboxInfo.checkboxType,
                    checkboxStatusType = checkboxInfo.checkboxStatusType,
                    deviceBiometricOn = lazyDeviceBiometricOn(),
                    sdkBiometricOn = canUseBiometric(),
                    payAvailableCheckDeviceType = "ANDROID",
                    hasBiometricKey = lazyHasBiometricKey(),
                    voiceOverKeypadOn = uiStateFlow.value.voiceOverKeypadOn,
                    clientCode = clientCode,
                    sessionCode = sessionCode
                )
            )
            when (verifyResult) {
                is Result.Success -> {
                    // Success is logged before nextAction is examined, so it is recorded even when
                    // the biometric branch fails later.
                    sendKeypadSubmitLog(uiStateFlow.value.keypadLoggingInfo, "success", null, null)
                    handleVerifyResult(verifyResult.data)
                }

                is Result.Error -> {
                    // Only a NetworkException puts a code and message into the log. Any other
                    // exception type logs both as null.
                    val networkEx = verifyResult.exception as? NetworkException
                    sendKeypadSubmitLog(
                        uiStateFlow.value.keypadLoggingInfo,
                        "fail",
                        networkEx?.errorCode,
                        networkEx?.errorMessage
                    )
                    uiStateFlow.update {
                        it.copy(
                            enteredCount = 0,
                            enteredHashes = emptyList(),
                            isLoading = false,
                            showNetworkError = true
                        )
                    }
                }

                else -> {
                    uiStateFlow.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * 체크박스 정보 추출.
     */
    private fun buildCheckboxInfo(): CheckboxInfo {
        // Only the first CheckRichTextView is used. With none, the result is a null type and the
        // status NONE.
        val state = uiStateFlow.value
        val allWidgets = state.sections.flatMap { it.content }
        val checkTextView = allWidgets.filterIsInstance<CheckRichTextView>().firstOrNull()
            ?: return CheckboxInfo(null, "NONE")
        // A templateId with no entry in the map counts as unchecked.
        val isChecked = state.checkboxStates[checkTextView.templateId] ?: false
        val checkboxStatus = if (isChecked) "CHECKED" else "UNCHECKED"
        return CheckboxInfo(checkTextView.checkboxType, checkboxStatus)
    }

    /**
     * VerifyPasswordResponse의 extraInfo에서 verifyInfo.nextAction을 확인한다.
     *
     * nextAction URL의 host를 기준으로 분기:
     * - open → nextUrl로 네비게이션
     * - activateBiometric → native BiometricPrompt 표시
     * - 그 외 → 일반 섹션 업데이트
     */
    @Suppress("NestedBlockDepth")
    private fun handleVerifyResult(data: VerifyPasswordContent) {
        // Expects extraInfo to hold a verifyInfo map with a String nextAction. Any other shape
        // gives null and falls through to applyVerifyResult.
        val verifyInfo = data.extraInfo?.get("verifyInfo") as? Map<*, *>
        val nextAction = verifyInfo?.get("nextAction") as? String

        val uri = nextAction?.let { Uri.parse(it) }
        // The branch is chosen by the URI host. For example, a URL with host open and the query
        // nextUrl=X clears loading and emits NavigateToNext(X).
        val host = uri?.host

        if (uri != null) {
            when (host) {
                "open" -> {
                    val nextUrl = uri.getQueryParameter("nextUrl")
                    // An open action without a nextUrl falls through to applyVerifyResult, which
                    // then clears loading.
                    if (!nextUrl.isNullOrEmpty()) {
                        uiStateFlow.update { it.copy(isLoading = false) }
                        eventChannel.trySend(PinEvent.NavigateToNext(nextUrl))
                        return
                    }
                }

                "activateBiometric" -> {
                    val secureToken = uri.getQueryParameter("secureToken")
                    val nextUrl = uri.getQueryParameter("nextUrl")
                    // Only nextUrl is checked here. A missing secureToken is handled in
                    // startBiometricActivation, which logs the failure and shows the error popup.
                    if (!nextUrl.isNullOrEmpty()) {
                        startBiometricActivation(secureToken, nextUrl)
                        return
                    }
                }
            }
        }

        // fallback: 일반 섹션 업데이트
        applyVerifyResult(data)
    }

    /**
     * PIN 검증 성공 후 생체인증 등록 플로우.
     *
     * 1. BiometricPrompt 표시
     * 2. 등록 시작 → activateBiometric API 호출
     * 3. API 성공 → 키 저장 → nextUrl 이동
     * 4. API 실패 또는 등록 실패 → 에러 팝업
     */
    private fun startBiometricActivation(secureToken: String?, nextUrl: String) {
        val provider = biometricProvider
        // When the precondition fails, the prompt is never shown and attemptCount is not reset, so
        // the logged count is whatever the previous flow left.
        if (secureToken.isNullOrEmpty() || provider == null) {
            sendRegistrationAuthResult("FAILURE", "PRECONDITION_FAILED",
                "SecureToken is empty or biometric provider is null")
            showErrorPopup(nextUrl)
            return
        }

        // The impression is logged and the counter reset before the prompt flag is set, so every
        // attempt in this flow is counted from zero.
        sendRegistrationAuthImpression()
        attemptCount = 0

        uiStateFlow.update {
            it.copy(
                showBiometricPrompt = true
            )
        }

        // The fail callback only updates the prompt description and leaves the prompt showing. The
        // error callback closes it and ends the flow. The start callback supplies the function
        // that saves the key locally.
        provider.startBiometricRegistration(
            { saveBiometricKey ->
                onBiometricRegistrationStart(secureToken, nextUrl, saveBiometricKey)
            },
            { message ->
                onBiometricPromptFail(message)
            },
            { errCode, errString, _ ->
                onBiometricRegistrationError(nextUrl, errCode, errString)
            }
        )
    }

    // Runs when the provider reports that registration can begin. It hides the prompt, resets its
    // description to Initial, and then activates biometrics on the server with the secureToken.
    private fun onBiometricRegistrationStart(
        secureToken: String,
        nextUrl: String,
        saveBiometricKey: (String?, String) -> Boolean
    ) {
        attemptCount += 1
        uiStateFlow.update {
            it.copy(
                showBiometricPrompt = false,
                biometricPromptDescription = BiometricPromptDescription.Initial
            )
        }

        viewModelScope.launch {
            val activateResult = pinRepository.activateBiometric(
                ActivateBiometricRequest(
                    secureToken = secureToken
                )
            )

            when (activateResult) {
                is Result.Success -> {
                    val activateData = activateResult.data
                    val authKey = activateData.biometricAuthKey
                    val storeKeyId = activateData.biometricStoreKey
                    // A key is saved only when the API reports success and returns a non-empty
                    // auth key. storeKeyId may be null and is passed on unchanged.
                    if (activateData.success && !authKey.isNullOrEmpty()) {
                        val keySaved = saveBiometricKey(storeKeyId, authKey)
                        // Only a local save that returns true leads to navigation. isLoading,
                        // still set from onPinComplete, is cleared in both outcomes.
                        if (keySaved) {
                            sendRegistrationAuthResult("SUCCESS")
                            uiStateFlow.update { it.copy(isLoading = false) }
                            eventChannel.trySend(PinEvent.NavigateToNext(nextUrl))
                        } else {
                            sendRegistrationAuthResult("FAILURE", "STORE_KEY_FAILED",
                                "Failed to store biometric key locally")
                            showErrorPopup(nextUrl)
                        }
                    } else {
                        sendRegistrationAuthResult("FAILURE", "ACTIVATE_API_INVALID_RESPONSE",
                            "Activate API succeeded but response is invalid")
                        showErrorPopup(nextUrl)
                    }
                }

                else -> {
                    // Every non-Success result, whether an Error or any other variant, is logged
                    // as ACTIVATE_API_ERROR.
                    sendRegistrationAuthResult("FAILURE", "ACTIVATE_API_ERROR",
                        "Activate biometric API call failed")
                    showErrorPopup(nextUrl)
                }
            }
        }
    }

    private fun onBiometricPromptFail(message: String?) {
        // Each failed scan counts as an attempt, even though the prompt stays open.
        attemptCount += 1
        // A blank message becomes null, so Fail receives null rather than whitespace.
        val desc = when {
            message.isNullOrBlank() -> null
            else -> message
        }
        uiStateFlow.update { state ->
            state.copy(
                biometricPromptDescription = BiometricPromptDescription.Fail(desc)
            )
        }
    }

    private fun onBiometricRegistrationError(
        nextUrl: String,
        errCode: String,
        errString: String?
    ) {
        // The prompt flag is cleared before logging and showing the popup, so the prompt and the
        // popup are never both requested.
        uiStateFlow.update {
            it.copy(
                showBiometricPrompt = false
            )
        }
        // The logged code joins a category with the raw code. For example, USER_CANCELED gives
        // BIOMETRIC_USER_CANCELLED(USER_CANCELED), and any other code X gives
        // BIOMETRIC_AUTH_ERROR(X).
        sendRegistrationAuthResult(
            "FAILURE",
            (if (errCode == "USER_CANCELED") "BIOMETRIC_USER_CANCELLED" else "BIOMETRIC_AUTH_ERROR") + "($errCode)",
            errString ?: "Biometric registration authentication failed or was cancelled"
        )
        showErrorPopup(nextUrl)
    }

    /**
     * 생체인증 등록 플로우 중 에러가 발생했을 때 에러 팝업을 표시한다.
     */
    private fun showErrorPopup(nextUrl: String?) {
        // The popup goes into localPopup, separate from the server sections, and
        // refreshSectionState clears it. Clearing isLoading here ends the loading state started by
        // onPinComplete.
        val popupView = PinSectionHelper.createBiometricFailPopup(appContext, nextUrl)
        uiStateFlow.update {
            it.copy(
                isLoading = false,
                localPopup = popupView
            )
        }
    }

    /**
     * 생체인증을 취소한다.
     */
    fun cancelBiometricAuth() {
        // Only forwards the call to the provider and changes no state. dismissBiometricPrompt
        // clears the prompt flag itself.
        biometricProvider?.cancelAuthentication()
    }

    /**
     * VerifyPasswordResponse를 기존 sections에 병합한다.
     */
    private fun applyVerifyResult(data: VerifyPasswordContent) {
        val currentState = uiStateFlow.value
        // The merge combines the current sections with those in the response. The entry is then
        // reset, so the user starts a fresh six-digit attempt.
        val updatedSections = PinSectionHelper.mergeSections(currentState.sections, data.sections, data.extraInfo)

        uiStateFlow.update {
            it.copy(
                sections = updatedSections,
                enteredCount = 0,
                enteredHashes = emptyList(),
                isLoading = false,
                // extraInfo에서 token/voice 업데이트
                numberKeypadToken = PinSectionHelper.getNumberKeypadToken(data.extraInfo)
                    ?: currentState.numberKeypadToken,
                voiceOverKeypadOn = PinSectionHelper.getVoiceOverKeypadOn(data.extraInfo)
                    ?: currentState.voiceOverKeypadOn,
                extraInfo = data.extraInfo
            )
        }
    }

    /**
     * 네트워크 에러를 해제한다.
     */
    fun clearPinError() {
        uiStateFlow.update { it.copy(showNetworkError = false) }
    }

    /**
     * Link 객체를 처리한다.
     */
    fun handleLink(link: Link?) {
        // A null link does nothing.
        link ?: return
        val url = link.url

        when {
            // The close-popup URL matches only exactly or when followed by a query. A longer path
            // sharing the prefix falls to the later branches.
            url == "coupangpay://closePopup" || url.startsWith("coupangpay://closePopup?") -> {
                refreshSectionState()
            }

            // Popups are hidden first. Without a nextUrl query, the popups still close but no
            // navigation event is sent.
            url.startsWith("coupangpay://openNextUrl") -> {
                refreshSectionState()
                Uri.parse(url).getQueryParameter("nextUrl")?.let { nextUrl ->
                    eventChannel.trySend(PinEvent.NavigateToNext(nextUrl))
                }
            }

            // Only an exact match closes the screen. The same URL with a query falls through to
            // the external-link branch.
            url == "coupangpay://close" -> {
                refreshSectionState()
                eventChannel.trySend(PinEvent.Cancelled)
            }

            url.startsWith("coupangpay://showPopup") -> {
                // A showPopup URL without a usable templateId does nothing.
                extractTemplateId(url)?.let { showSection(it) }
            }

            else -> {
                // Any URL not matched above is handed to the UI as an external link, whatever its
                // scheme.
                eventChannel.trySend(PinEvent.OpenExternalLink(link))
            }
        }
    }

    /**
     * 팝업 visibility 상태를 초기화한다.
     */
    fun refreshSectionState() {
        // One update hides every visible popup section and drops the local biometric popup
        // together.
        uiStateFlow.update {
            it.copy(
                sections = PinSectionHelper.hideVisiblePopups(it.sections),
                localPopup = null
            )
        }
    }

    /**
     * 특정 templateId의 popup 섹션을 표시한다.
     */
    fun showSection(templateId: String) {
        uiStateFlow.update {
            it.copy(sections = PinSectionHelper.updatePopupVisibility(it.sections, templateId, true))
        }
    }

    /**
     * BiometricPrompt를 닫고 취소 처리한다.
     */

    fun dismissBiometricPrompt() {
        // The flag is cleared before cancelling, so the UI hides the prompt even when no provider
        // exists.
        uiStateFlow.update { it.copy(showBiometricPrompt = false) }
        cancelBiometricAuth()
    }

    /**
     * 체크박스 상태를 변경한다.
     */
    fun updateCheckbox(checkTextView: CheckRichTextView, isChecked: Boolean) {
        uiStateFlow.update {
            // Adding the pair yields a new map that replaces the entry for this templateId, so the
            // state changes and collectors see it.
            val newStates = it.checkboxStates + (checkTextView.templateId to isChecked)
            it.copy(checkboxStates = newStates)
        }
    }

    /**
     * 클릭 로깅 이벤트를 전송한다.
     */
    fun sendClickLogs(loggingInfos: List<LoggingInfo>) {
        // The logs are sent one after another in a single coroutine, in list order. An empty list
        // sends nothing.
        viewModelScope.launch {
            for (loggingInfo in loggingInfos) {
                loggingRepository.logClick(mergePinLoggingInfo(loggingInfo))
            }
        }
    }

    /**
     * 임프레션 이벤트를 전송한다.
     */
    fun sendImpressionLogs(loggingInfos: List<LoggingInfo>) {
        viewModelScope.launch {
            for (loggingInfo in loggingInfos) {
                loggingRepository.logImpression(mergePinLoggingInfo(loggingInfo))
            }
        }
    }

    /**
     * 생체인증 사용 가능 여부를 확인한다.
     */
    private fun canUseBiometric(): Boolean {
        // A null provider counts as unavailable.
        return biometricProvider?.isBiometricAvailable() == true
    }

    /**
     * 뒤로가기 키를 처리한다.
     *
     * 섹션에 PopupView("pin_section_close_popupview")가 있으면 해당 팝업을 표시하고,
     * 없으면 직접 닫기 이벤트를 발행한다.
     */
    fun onBackPressed() {
        val currentSections = uiStateFlow.value.sections
        // Searches every section for the PopupView with this exact templateId. If it is found,
        // that popup is shown instead of emitting Cancelled.
        val closeButtonSection = currentSections.find { section ->
            section.content.any { widget ->
                widget is PopupView && widget.templateId == "pin_section_close_popupview"
            }
        }
        if (closeButtonSection != null) {
            showSection("pin_section_close_popupview")
        } else {
            eventChannel.trySend(PinEvent.Cancelled)
        }
    }

    companion object

    // checkboxStatusType is CHECKED, UNCHECKED or NONE. checkboxType is null only in the NONE
    // case.
    private data class CheckboxInfo(val checkboxType: String?, val checkboxStatusType: String)
}
