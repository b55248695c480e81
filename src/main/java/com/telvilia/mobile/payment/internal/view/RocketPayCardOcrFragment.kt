/*
 * Runs a camera card scan screen and returns what it read, or the user's other choice, to the
 * hosting activity. The parameters are read from the arguments when the view is created. Each
 * resume checks the camera permission and, once it is granted, builds a new recognizer into the
 * preview layout; each pause tears it down. A successful scan, a back press, a button tap, a
 * denied permission or an error dialog each end through consumeCallbackName and finishWithResult.
 * Because consumeCallbackName clears params, only the first exit finishes the activity, and the
 * analytics events that read params.logParamMap stop after it. cameraAuth records the permission
 * state across resumes and is copied into every event and result.
 */
package com.telvilia.mobile.payment.internal.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.configuration.PaymentConfiguration
import com.telvilia.mobile.payment.databinding.LibRocketpayCardOcrFragmentBinding
import com.telvilia.mobile.payment.internal.schema.CpOcrScanError
import com.telvilia.mobile.payment.internal.schema.CpOcrStart
import com.telvilia.mobile.payment.internal.schema.RpayCameraScanAuthStatusImpression
import com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickAppCard
import com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToCancelPayment
import com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToInsert
import com.telvilia.mobile.payment.internal.schema.RpayCameraScanClickToOtherPay
import com.telvilia.mobile.payment.internal.schema.RpayCameraScanPageView
import com.telvilia.mobile.payment.internal.schema.RpayCameraScanSuccess
import com.telvilia.mobile.payment.internal.util.L
import com.telvilia.mobile.payment.internal.utils.joinWithSeparator
import com.telvilia.mobile.payment.internal.utils.splitToBuilders
import com.telvilia.mobile.payment.internal.widget.RocketPayIdOcrRectViewLayer
import com.telvilia.mobile.payment.internal.widget.RocketpayDialog
import com.telvilia.mobile.payment.vo.data.RocketPayButton
import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrParams
import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrResult
import com.telvilia.mobile.rds.parts.ContainerButton
import com.dalvebex.idcr.AndroidConfig
import com.dalvebex.idcr.types.ScannerType
import com.dalvebex.reader.RecognizerCode
import com.dalvebex.reader.callback.vRecognizerCallback
import com.dalvebex.reader.vRecognizer
import com.dalvebex.reader.vRecognizerResult

/**
 * Lifecycle order matters here: onAttach registers the back handler, createContentView sets
 * binding, onViewCreated loads params and binds the buttons, onResume starts scanning and onPause
 * stops it. The recognizer callbacks and the button listeners all end in the shared exit helpers
 * below.
 */
class RocketPayCardOcrFragment : ActionBarMvvmFragment() {
    /**
     * Assigned in createContentView. onViewCreated and the delayed success display read it, so
     * neither can run before the content view is inflated.
     */
    private lateinit var binding: LibRocketpayCardOcrFragmentBinding
    /**
     * Set in onViewCreated and nulled by consumeCallbackName. Every later read uses safe calls, so
     * after an exit the logging and callback lookups quietly do nothing instead of failing.
     */
    private var params: RocketPayCardOcrParams? = null
    /**
     * Holds the live recognizer only between resume and pause. onPause nulls it, so the next
     * resume always builds a new one.
     */
    private var recognizer: vRecognizer? = null
    /**
     * Changed only by onMessage while OCR logging is enabled. onTimeout reads it to tell a scan
     * that never found a card from one that found a card but ran out of time.
     */
    private var isCardDetected = false
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * State moves as follows: NOT_DETERMINED at start; the permission request sets
     * NOT_DETERMINED_AUTHORIZED or NOT_DETERMINED_DENIED; the rationale branch sets DENIED; a
     * later check that finds the permission granted turns DENIED into DENIED_AUTHORIZED and any
     * other state into AUTHORIZED. Example: the user is sent to Settings (DENIED), grants the
     * permission and returns, and onResume turns the state into DENIED_AUTHORIZED.
     */
    private var cameraAuth: RocketPayCardOcrResult.CameraAuth = RocketPayCardOcrResult.CameraAuth.NOT_DETERMINED
    /**
     * Read from the configuration on first use and cached for the life of the fragment, so later
     * configuration changes are not seen by this instance.
     */
    private val ocrLogEnabled: Boolean by lazy {
        checkOcrLogEnabled()
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. The callback runs when the system permission
     * dialog returns.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        cameraAuth = when {
            isGranted -> RocketPayCardOcrResult.CameraAuth.NOT_DETERMINED_AUTHORIZED
            else -> RocketPayCardOcrResult.CameraAuth.NOT_DETERMINED_DENIED
        }
        // Logged after cameraAuth is updated, so the event carries the new state.
        logAuthStatusImpression()

        if (!isGranted) {
            // A denial ends the screen with a cancel result. A grant does nothing here, because
            // the following onResume runs checkCameraPermission again and starts the scanner.
            finishWithCancel()
        }
    }


    /**
     * Built when the fragment is constructed, so the OCR type must already be configured on the
     * payment singleton at that point. The same object is passed to initView and the overlay
     * layer, and its guideline is set later in initRecognizer.
     */
    private val config: AndroidConfig = AndroidConfig().apply {
        scannerType = Companion.scannerType
        licenseKeyFile = when (CoupangPayment.getInstance().ocrType) {
            PaymentConfiguration.OcrType.CARD -> "license_coupang_card_only_ocr_client_packagelock_20241112.dat"
            PaymentConfiguration.OcrType.CARD_AND_ID -> "licensekey_coupangpay_coupangeats_ocr_p_app_20250806.dat"
            else -> ""

        }
        // Matches the configFullScreen(false) call in initRecognizer, which keeps the camera view
        // inside previewLayout.
        enableFullScreen = false

        timeoutDisabled = false

        /* Performance ScanSettings */
        bypassThresholdInfo = true
        thresholdPreset = true
        detectTimeout = 30
        recogTimeout = 60
        specularRatioThreshold = 0.02f
        colorScoreThreshold = 0.3f
        faceScoreThreshold = 0.9f
    }

    /**
     * Title shown when params supplies none; onViewCreated overrides it through initTitleBarText.
     */
    override fun getDefaultTitle(): String {
        return getString(R.string.rocketpay_ocr_title)
    }

    /**
     * Inflated without attaching to the parent; the caller attaches the returned root.
     */
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): ConstraintLayout {
        binding = LibRocketpayCardOcrFragmentBinding.inflate(inflater, parent, false)
        return binding.root
    }

    /**
     * The callback is added without a lifecycle owner, so it stays active until it is removed by
     * hand, which onDetach does.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback {
            // Logging must come first because finishWithCancel clears params, and the cancel event
            // is built from params.logParamMap.
            logCancelPayment()
            finishWithCancel()
        }
    }

    /**
     * Removing the callback here stops a detached fragment from still handling back presses for
     * the activity.
     */
    override fun onDetach() {
        super.onDetach()
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    override fun onPause() {
        super.onPause()

        // Stops recognition before pausing the camera, then drops the reference so onResume builds
        // a new recognizer instead of reusing this one.
        recognizer?.let {
            it.stopRecognizer()
            it.pause()
            recognizer = null
        }
    }

    override fun onResume() {
        super.onResume()

        // Running the check on every resume lets a permission granted in Settings take effect when
        // the user comes back.
        checkCameraPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        L.d(TAG, "onViewCreated")

        super.onViewCreated(view, savedInstanceState)

        // The class-typed getParcelable overload exists only from API 33; older devices use the
        // deprecated untyped overload.
        if (Build.VERSION.SDK_INT >= 33) {
            params = arguments?.getParcelable(
                "param_rocket_pay_card_ocr_params",
                RocketPayCardOcrParams::class.java,
            )
        } else {
            @Suppress("DEPRECATION")
            params = arguments?.getParcelable(
                "param_rocket_pay_card_ocr_params",
            )
        }

        // The screen cannot work without its parameters; newInstance stores them under the same
        // key that is read here.
        params ?: throw IllegalArgumentException("PARAM_ROCKET_PAY_CARD_OCR_MODEL is needed")

        // At first view creation cameraAuth is still NOT_DETERMINED, because the permission check
        // only runs in onResume.
        logScanStart()


        binding.run {
            // The layout's default guide title is kept when no title is supplied, while the
            // subtitle below is always overwritten, even with null.
            params?.guideTitle?.let {
                ocrGuideTitle.text = it
            }
            ocrGuideSubTitle.text = params?.guideMessage

            initTitleBarText(params?.title)

            // Each bind helper reads params, so they must run before any exit clears it.
            bindAppCardButton(binding)
            bindManualInputButton(binding)
            bindLegacyPayButton()
            bindBottomMessage(binding)
        }
    }

    /**
     * Builds the recognizer callback, creates a back-camera recognizer, attaches the overlay and
     * configuration, and adds the view to previewLayout. resumeRecognizer calls it on every resume
     * where the permission is granted.
     */
    private fun initRecognizer() {
        val callback = object : vRecognizerCallback {

            override fun getLastFullFrameImage(image: Bitmap, frames: MutableList<Bitmap>?) {
            }

            override fun onCameraStarted() {
                L.d(TAG, "Camera started")
            }

            // With logging enabled and no card ever detected, the reason is "recognition fail"; in
            // every other case it is "time out". With logging disabled, isCardDetected never
            // changes, but the first condition already gives "time out".
            override fun onTimeout() {
                L.d(TAG, "onTimeout")

                showErrorDialog(
                    messageResId = R.string.rocketpay_ocr_validation_error,
                    errorReason =
                        if (isOcrLogEnabled() && !isCardDetected) "recognition fail" else "time out",
                )
            }

            override fun onError(throwable: Throwable) {
                L.d(TAG, "onError: $throwable")

                throwable.printStackTrace()

                showErrorDialog(
                    messageResId = R.string.rocketpay_ocr_validation_error,
                    throwable = throwable,
                    errorReason = "sdk error",
                )
            }

            override fun onMessage(messageCode: RecognizerCode.MessageCode) {
                L.d(TAG, "onMessage: $messageCode")

                // Card detection tracking feeds only the logged error reason, so it is skipped
                // when OCR logging is off.
                if (!isOcrLogEnabled()) return

                when (messageCode) {
                    // Of the message codes, only these two change isCardDetected: the first clears
                    // it and the second sets it. Every other code is ignored.
                    RecognizerCode.MessageCode.IDMSG001 -> {
                        isCardDetected = false
                    }

                    RecognizerCode.MessageCode.IDMSG002 -> {
                        isCardDetected = true
                    }

                    else -> {

                    }
                }
            }

            // Turns the recognized number and expiry into the result. Any exit taken before this
            // one leaves params null, so no callback name is found and nothing is shown or
            // returned.
            override fun onSuccess(vReconnizerResult: vRecognizerResult) {
                try {
                    // Indexes 0 to 3 of the split are read directly. If the number splits into
                    // fewer than four groups, the index access throws IndexOutOfBoundsException,
                    // which the catch below turns into a "recognition fail" error dialog.
                    val creditCardNumber = vReconnizerResult.creditCardNumber.splitToBuilders(" ")

                    val cardNum1 = creditCardNumber[0]
                    val cardNum2 = creditCardNumber[1]
                    val cardNum3 = creditCardNumber[2]
                    val cardNum4 = creditCardNumber[3]

                    val expDateMonth = StringBuilder(vReconnizerResult.creditCardExpiryMonth)
                    // Keeps the last two characters of the year, so "2027" becomes "27"; a string
                    // shorter than two characters is kept whole.
                    val expDateYear = vReconnizerResult.creditCardExpiryYear.takeLast(2)
                    val expDateYearMonth = joinWithSeparator("", expDateMonth, expDateYear)

                    val keypadMappingInfo = params?.keypadMappingInfo
                    // Only the third group, the fourth group and the expiry are mapped, each
                    // through its own list from keypadMappingInfo. When no mapping info is given,
                    // mappedCardDigits is null.
                    val mappedCardNum: List<List<StringBuilder>>? = keypadMappingInfo?.run {
                        listOf(
                            mapToKeypadDigits(cardNum3, thirdCardNumberMappingList),
                            mapToKeypadDigits(cardNum4, fourthCardNumberMappingList),
                            mapToKeypadDigits(expDateYearMonth, expirationDateMappingList),
                        )
                    }

                    // Called only after every value the result needs has been read from the
                    // recognizer result.
                    vReconnizerResult.clear()

                    val result = RocketPayCardOcrResult(
                        cameraAuth = cameraAuth,
                        isValid = cardNum1.length > 0,
                        fullCardDigits = listOf(
                            cardNum1,
                            cardNum2,
                            cardNum3,
                            cardNum4,
                            expDateYearMonth,
                        ),
                        mappedCardDigits = mappedCardNum,
                        clickedButtonText = null,
                        isPaymentViaRpApp = false,
                    )

                    // Must run before consumeCallbackName, which nulls the params this event is
                    // built from.
                    logScanSuccess()
                    // Consuming the callback name here, before the one-second delay, stops a back
                    // press or button tap during the display from finishing a second time.
                    consumeCallbackName()?.let { callbackName ->
                        activity?.runOnUiThread {
                            binding.cardInfoLayout.let { binding ->
                                binding.root.visibility = View.VISIBLE
                                // The recognized digits stay on screen for 1000 ms before the
                                // activity finishes. The result's sensitive data is cleared right
                                // after finishWithResult has put the result into the Intent.
                                binding.root.postDelayed(
                                    {
                                        finishWithResult(result = result, callbackName = callbackName)
                                        result.clearSensitiveData()
                                    },
                                    1000,
                                )

                                // These assignments run synchronously in this block, so the digits
                                // are visible for the whole delay before the posted finish runs.
                                binding.cardNum1.text = cardNum1
                                binding.cardNum2.text = cardNum2
                                binding.cardNum3.text = cardNum3
                                binding.cardNum4.text = cardNum4
                                binding.expDateYear.text = expDateYear
                                binding.expDateMonth.text = expDateMonth
                            }
                        }
                    }
                } catch (ex: IndexOutOfBoundsException) {
                    L.d(TAG, "ex: $ex")

                    ex.printStackTrace()

                    showErrorDialog(
                        messageResId = R.string.rocketpay_ocr_validation_error,
                        throwable = ex,
                        errorReason = "recognition fail",
                    )
                }
            }

            override fun onRequestPhotoFeature(photo: Bitmap): Any {
                return Any()
            }

            override fun onUpdateGuideline(rect: Rect?) {
            }
        }

        val rec = vRecognizer(requireActivity(), RecognizerCode.CameraFacingEnum.CAMERA_FACING_BACK)
        rec.setRecognizerCallback(callback)

        val layer = RocketPayIdOcrRectViewLayer(activity, null, config)
        // When initView fails, the error dialog is shown but setup continues, so the view is still
        // added and resumeRecognizer still tries to resume and start it.
        if (!rec.initView(activity, config, layer)) {
            showErrorDialog(
                R.string.rocketpay_ocr_validation_error,
                IllegalStateException("initView failed."),
                "init view error",
            )
        }

        rec.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )

        /* Full Screen Camera */
        rec.configFullScreen(false)

        // Stored before the guide layer is configured, because configGuideLayer is called through
        // the field.
        recognizer = rec

        config.setGuideLine(486, 246, 588, 948)
        recognizer?.configGuideLayer(0.5f, 0.5f, 1.0f, 0)

        // Adds a new recognizer view to previewLayout on each call.
        binding.previewLayout.addView(recognizer)
    }

    private fun resumeRecognizer() {
        // Initialization and resume share one try block, so a failure in either shows the "scan
        // resume error" dialog. startRecognizer and the page-view log still run afterwards;
        // startRecognizer is skipped only if the recognizer was never assigned.
        try {
            initRecognizer()
            recognizer?.resume()
        } catch (e: Exception) {
            showErrorDialog(R.string.rocketpay_ocr_validation_error, e, "scan resume error")
        }
        recognizer?.startRecognizer()
        logPageView()
    }

    private fun checkCameraPermission() {
        // There are three outcomes. Granted: update cameraAuth, log it and start scanning. The
        // system advises a rationale: mark DENIED and offer Settings or cancel. Otherwise, which
        // covers the first request and also a denial where Android no longer shows its dialog,
        // launch the request and let the launcher callback decide.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Only a state set by the rationale branch becomes DENIED_AUTHORIZED, which tells
                // a grant made after the explanation apart from a plain one.
                cameraAuth = when (cameraAuth) {
                    RocketPayCardOcrResult.CameraAuth.DENIED -> {
                        RocketPayCardOcrResult.CameraAuth.DENIED_AUTHORIZED
                    }

                    else -> {
                        RocketPayCardOcrResult.CameraAuth.AUTHORIZED
                    }
                }
                logAuthStatusImpression()
                resumeRecognizer()
            }

            shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA) -> {
                cameraAuth = RocketPayCardOcrResult.CameraAuth.DENIED
                logAuthStatusImpression()
                RocketpayDialog.createDoubleButtonDialog(
                    requireContext(),
                    getString(R.string.rocketpay_ocr_camera_explain),
                    getString(R.string.str_setting),
                    getString(R.string.str_cancel),
                    View.OnClickListener {
                        // Opens this app's details page in system Settings. When the user returns,
                        // onResume runs the check again.
                        val settingsIntent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context?.packageName, null),
                        )
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context?.startActivity(settingsIntent)
                    },
                    View.OnClickListener {
                        finishWithCancel()
                    },
                    null,
                )?.let { dialog ->
                    dialog.setCancelable(false)
                    TouchHookDispatcher.showDialog(dialog)
                }
            }

            else -> {
                // 권한 요청
                permissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
    }

    // Maps each digit to the keypad entry at that index; falls back to four empty entries.
    private fun mapToKeypadDigits(
        cardDigits: CharSequence,
        mappingList: List<String>,
    ): List<StringBuilder> {
        return try {
            cardDigits.indices.map {
                // Subtracting '0' from a digit character gives its numeric index, so '7' selects
                // mappingList[7]. A non-digit such as a space gives an index outside the list.
                StringBuilder(mappingList[cardDigits[it] - '0'])
            }
        } catch (ex: ArrayIndexOutOfBoundsException) {
            listOf(
                StringBuilder(""),
                StringBuilder(""),
                StringBuilder(""),
                StringBuilder(""),
            )
        }
    }

    /**
     * The same two extras are always set, and the activity is always finished with RESULT_OK, even
     * for cancels. The caller tells outcomes apart from isValid, isPaymentViaRpApp and
     * clickedButtonText.
     */
    private fun finishWithResult(result: RocketPayCardOcrResult, callbackName: String) {
        Intent().apply {
            putExtra("param_rocket_pay_card_ocr_result", result)
            putExtra("param_rocket_pay_card_ocr_callback", callbackName)
        }.also { intent ->
            activity?.run {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * A one-shot read: it returns the callback name, clears the sensitive data in params and nulls
     * params. A second call returns null, which is why every exit helper does nothing after the
     * first exit.
     */
    private fun consumeCallbackName(): String? {
        val callbackName = params?.callbackName
        params?.clearSensitiveData()
        params = null

        return callbackName
    }

    private fun finishWithCancel() {
        consumeCallbackName()?.let { callbackName ->
            finishWithResult(
                result = RocketPayCardOcrResult(
                    cameraAuth = cameraAuth,
                    isValid = false,
                    fullCardDigits = null,
                    mappedCardDigits = null,
                    clickedButtonText = null,
                    isPaymentViaRpApp = false,
                ),
                callbackName = callbackName,
            )
        }
    }

    /**
     * Same as a cancel, except isPaymentViaRpApp is true, which marks that the user chose the app
     * card path.
     */
    private fun finishWithAppCardResult() {
        consumeCallbackName()?.let { callbackName ->
            finishWithResult(
                result = RocketPayCardOcrResult(
                    cameraAuth = cameraAuth,
                    isValid = false,
                    fullCardDigits = null,
                    mappedCardDigits = null,
                    clickedButtonText = null,
                    isPaymentViaRpApp = true,
                ),
                callbackName = callbackName,
            )
        }
    }

    private fun showErrorDialog(
        messageResId: Int,
        throwable: Throwable? = null,
        errorReason: String,
    ) {
        // With logging on, the work is posted to the UI thread and a scan error event is logged
        // first. With logging off, the dialog is built on the calling thread with no error event.
        // In both paths nothing is shown if the activity is already finishing, and the dialog
        // button ends the screen with a cancel.
        if (isOcrLogEnabled()) {
            activity?.runOnUiThread {
                activity?.let { activity ->
                    if (activity.isFinishing) return@runOnUiThread

                    logScanError(errorReason = errorReason)

                    val errorMessage = getString(messageResId)

                    AmpReporter.reportError(errorMessage, throwable)

                    RocketpayDialog.createIdentifyDialog(
                        requireActivity(),
                        errorMessage,
                        View.OnClickListener {
                            finishWithCancel()
                        },
                    )?.let { rocketpayDialog ->
                        rocketpayDialog.setCancelable(false)
                        TouchHookDispatcher.showDialog(rocketpayDialog)
                    }
                }
            }
        } else {
            activity?.let { activity ->
                if (activity.isFinishing) return

                val errorMessage = getString(messageResId)
                AmpReporter.reportError(errorMessage, throwable)
                RocketpayDialog.createIdentifyDialog(requireActivity(), errorMessage) {
                    finishWithCancel()
                }?.let { rocketpayDialog ->
                    rocketpayDialog.setCancelable(false)
                    TouchHookDispatcher.showDialog(rocketpayDialog)
                }
            }
        }
    }

    /**
     * Returns null when params or its log map is missing, for example after an exit; otherwise it
     * returns the result of the log call.
     */
    private fun logCancelPayment(): Unit? {
        return params?.logParamMap?.let { logParamMap ->
            val event =
                RpayCameraScanClickToCancelPayment.newBuilder()
                    .setIsRocketPayMember(logParamMap.isRocketPayMember)
                    .setFamilyType(logParamMap.familyType)
                    .setCheckoutId(logParamMap.checkoutId)
                    .setOrderId(logParamMap.orderId)
                    .setCameraAuth(cameraAuth.value)
                    .setSourceType(logParamMap.sourceType)
                    .setRpayFunnelId(logParamMap.rpayFunnelId)
                    .setFinanceName(logParamMap.financeName)
                    .build()
                    .apply {
                        extra["legacyPaymentLinkTitle"] = logParamMap.legacyPaymentLinkTitle
                        extra["legacyPaymentLinkUrl"] = logParamMap.legacyPaymentLinkUrl
                        extra["appCardTitle"] = logParamMap.appCardTitle
                        // Uses the legacy pay button text when it is present; otherwise the first
                        // other-pay title, or null when that list is missing or empty. The other
                        // click and impression events choose this value the same way.
                        extra["otherPayButton1"] =
                            params?.legacyPayButton?.takeIf { params?.legacyPayButton?.text != null }?.text
                                ?: params?.otherPayButtonTitles?.firstOrNull()
                    }
            CoupangPayment.getInstance().logInteractor.log(event)
        }
    }

    private fun logClickToInsert(): Unit? { // 직접입력 버튼
        return params?.logParamMap?.let { logParamMap ->
            val event =
                RpayCameraScanClickToInsert.newBuilder()
                    .setIsRocketPayMember(logParamMap.isRocketPayMember)
                    .setFamilyType(logParamMap.familyType)
                    .setCheckoutId(logParamMap.checkoutId)
                    .setOrderId(logParamMap.orderId)
                    .setCameraAuth(cameraAuth.value)
                    .setSourceType(logParamMap.sourceType)
                    .setRpayFunnelId(logParamMap.rpayFunnelId)
                    .setFinanceName(logParamMap.financeName)
                    .build()
                    .apply {
                        extra["legacyPaymentLinkTitle"] = logParamMap.legacyPaymentLinkTitle
                        extra["legacyPaymentLinkUrl"] = logParamMap.legacyPaymentLinkUrl
                        extra["appCardTitle"] = logParamMap.appCardTitle
                        extra["otherPayButton1"] =
                            params?.legacyPayButton?.takeIf { params?.legacyPayButton?.text != null }?.text
                                ?: params?.otherPayButtonTitles?.firstOrNull()
                    }
            CoupangPayment.getInstance().logInteractor.log(event)
        }
    }

    /**
     * Unlike the other events, the legacy link fields are set through the builder rather than
     * added as extras.
     */
    private fun logClickToOtherPay(): Unit? {
        return params?.logParamMap?.let { logParamMap ->
            val event =
                RpayCameraScanClickToOtherPay.newBuilder()
                    .setIsRocketPayMember(logParamMap.isRocketPayMember)
                    .setFamilyType(logParamMap.familyType)
                    .setCheckoutId(logParamMap.checkoutId)
                    .setOrderId(logParamMap.orderId)
                    .setCameraAuth(cameraAuth.value)
                    .setSourceType(logParamMap.sourceType)
                    .setRpayFunnelId(logParamMap.rpayFunnelId)
                    .setFinanceName(logParamMap.financeName)
                    .setLegacyPaymentLinkTitle(logParamMap.legacyPaymentLinkTitle)
                    .setLegacyPaymentLinkUrl(logParamMap.legacyPaymentLinkTitle)
                    .build()
                    .apply {
                        extra["appCardTitle"] = logParamMap.appCardTitle
                        extra["otherPayButton1"] =
                            params?.legacyPayButton?.takeIf { params?.legacyPayButton?.text != null }?.text
                                ?: params?.otherPayButtonTitles?.firstOrNull()
                    }
            CoupangPayment.getInstance().logInteractor.log(event)
        }
    }

    private fun logAppCardClick(): Unit? {
        return params?.logParamMap?.let { logParamMap ->
            val appCardTitle = logParamMap.appCardTitle
            // The app card title defaults to an empty string when absent.
            val event =
                RpayCameraScanClickAppCard.Builder()
                    .setRocketPayMember(logParamMap.isRocketPayMember)
                    .setFamilyType(logParamMap.familyType)
                    .setCheckoutId(logParamMap.checkoutId)
                    .setOrderId(logParamMap.orderId)
                    .setCameraAuth(cameraAuth.value)
                    .setSourceType(logParamMap.sourceType)
                    .setRpayFunnelId(logParamMap.rpayFunnelId)
                    .setFinanceName(logParamMap.financeName)
                    .setAppCardTitle(appCardTitle ?: "")
                    .build()
                    .apply {
                        extra["legacyPaymentLinkTitle"] = logParamMap.legacyPaymentLinkTitle
                        extra["legacyPaymentLinkUrl"] = logParamMap.legacyPaymentLinkUrl
                        extra["otherPayButton1"] =
                            params?.legacyPayButton?.takeIf { params?.legacyPayButton?.text != null }?.text
                                ?: params?.otherPayButtonTitles?.firstOrNull()
                    }
            CoupangPayment.getInstance().logInteractor.log(event)
        }
    }

    /**
     * Called after every change to cameraAuth, so each event records the new state.
     */
    private fun logAuthStatusImpression(): Unit? {
        return params?.logParamMap?.let { logParamMap ->
            val event =
                RpayCameraScanAuthStatusImpression.newBuilder()
                    .setIsRocketPayMember(logParamMap.isRocketPayMember)
                    .setFamilyType(logParamMap.familyType)
                    .setCheckoutId(logParamMap.checkoutId)
                    .setOrderId(logParamMap.orderId)
                    .setCameraAuth(cameraAuth.value)
                    .setSourceType(logParamMap.sourceType)
                    .setRpayFunnelId(logParamMap.rpayFunnelId)
                    .setFinanceName(logParamMap.financeName)
                    .build()
                    .apply {
                        extra["legacyPaymentLinkTitle"] = logParamMap.legacyPaymentLinkTitle
                        extra["legacyPaymentLinkUrl"] = logParamMap.legacyPaymentLinkUrl
                        extra["appCardTitle"] = logParamMap.appCardTitle
                        extra["otherPayButton1"] =
                            params?.legacyPayButton?.takeIf { params?.legacyPayButton?.text != null }?.text
                                ?: params?.otherPayButtonTitles?.firstOrNull()
                    }
            CoupangPayment.getInstance().logInteractor.log(event)
        }
    }

    /**
     * Sent only when OCR logging is enabled. isRocketPayMember is converted with String.toBoolean,
     * which is true only for "true" in any letter case.
     */
    private fun logScanStart() {
        if (!isOcrLogEnabled()) return

        params?.logParamMap?.let { logParamMap ->
            val name = logParamMap.appCardTitle
            val event =
                CpOcrStart.Builder(
                    name = name ?: "",
                    familyType = logParamMap.familyType,
                    financeName = logParamMap.financeName,
                    rpayFunnelId = logParamMap.rpayFunnelId,
                    sourceType = logParamMap.sourceType,
                    isRocketPayMember = logParamMap.isRocketPayMember.toBoolean(),
                    orderId = logParamMap.orderId,
                    checkoutId = logParamMap.checkoutId,
                ).setEventName(
                    "start",
                ).setCameraAuth(
                    RocketPayCardOcrResult.CameraAuth.entries.firstOrNull {
                        // Finds the enum entry whose trimmed value equals the current state's
                        // value; if none matches, null is passed as the camera auth.
                        it.value.trim() == cameraAuth.value
                    },
                ).build()
                    .apply {
                        extra["legacyPaymentLinkTitle"] = logParamMap.legacyPaymentLinkTitle
                        extra["legacyPaymentLinkUrl"] = logParamMap.legacyPaymentLinkUrl
                    }
            CoupangPayment.getInstance().logInteractor.log(event)
        }
    }

    /**
     * Returns null when params or the log map is missing; otherwise it returns the value of the
     * log call.
     */
    private fun logScanSuccess(): Unit? {
        return params?.logParamMap?.let { logParamMap ->
            val ocrCardSuccess = RpayCameraScanSuccess.newBuilder()
                .setIsRocketPayMember(logParamMap.isRocketPayMember)
                .setFamilyType(logParamMap.familyType)
                .setCheckoutId(logParamMap.checkoutId)
                .setOrderId(logParamMap.orderId)
                .setCameraAuth(cameraAuth.value)
                .setSourceType(logParamMap.sourceType)
                .setRpayFunnelId(logParamMap.rpayFunnelId)
                .setFinanceName(logParamMap.financeName)
                .build()

            ocrCardSuccess.extra["legacyPaymentLinkTitle"] = logParamMap.legacyPaymentLinkTitle
            ocrCardSuccess.extra["legacyPaymentLinkUrl"] = logParamMap.legacyPaymentLinkUrl
            ocrCardSuccess.extra["appCardTitle"] = logParamMap.appCardTitle
            ocrCardSuccess.extra["otherPayButton1"] =
                params?.legacyPayButton?.takeIf { params?.legacyPayButton?.text != null }?.text
                    ?: params?.otherPayButtonTitles?.firstOrNull()

            val returnVal = CoupangPayment.getInstance().logInteractor.log(ocrCardSuccess)
            returnVal
        }
    }

    /**
     * Reached only from the logging-enabled branch of showErrorDialog, and it checks the flag
     * again on its own.
     */
    private fun logScanError(errorReason: String) {
        if (!isOcrLogEnabled()) return

        params?.logParamMap?.let { logParamMap ->
            val event =
                CpOcrScanError.Builder(
                    checkoutId = logParamMap.checkoutId,
                    orderId = logParamMap.orderId,
                    isRocketPayMember = logParamMap.isRocketPayMember.toBoolean(),
                    sourceType = logParamMap.sourceType,
                    rpayFunnelId = logParamMap.rpayFunnelId,
                    financeName = logParamMap.financeName,
                    familyType = logParamMap.familyType,
                ).setErrorReason(
                    errorReason = errorReason,
                ).setCameraAuth(
                    RocketPayCardOcrResult.CameraAuth.entries.firstOrNull {
                        it.value.trim() == cameraAuth.value
                    },
                ).build()

            event.extra["legacyPaymentLinkTitle"] = logParamMap.legacyPaymentLinkTitle
            event.extra["legacyPaymentLinkUrl"] = logParamMap.legacyPaymentLinkUrl

            CoupangPayment.getInstance().logInteractor.log(event)
        }
    }

    /**
     * Sent from resumeRecognizer, so it fires once for each resume that finds the camera
     * permission granted.
     */
    private fun logPageView(): Unit? {
        return params?.logParamMap?.let { logParamMap ->
            val cpTracking = RpayCameraScanPageView.newBuilder()
                .setIsRocketPayMember(logParamMap.isRocketPayMember)
                .setFamilyType(logParamMap.familyType)
                .setCheckoutId(logParamMap.checkoutId)
                .setOrderId(logParamMap.orderId)
                .setCameraAuth(cameraAuth.value)
                .setSourceType(logParamMap.sourceType)
                .setRpayFunnelId(logParamMap.rpayFunnelId)
                .setFinanceName(logParamMap.financeName)
                .setAppCardTitle(logParamMap.appCardTitle ?: "")
                .setLegacyPaymentLinkTitle(logParamMap.legacyPaymentLinkTitle)
                .setOtherPayButton1(
                    params?.legacyPayButton?.takeIf { params?.legacyPayButton?.text != null }?.text
                        ?: params?.otherPayButtonTitles?.firstOrNull(),
                ).build()

            cpTracking.extra["legacyPaymentLinkUrl"] =
                logParamMap.legacyPaymentLinkUrl
            CoupangPayment.getInstance().logInteractor.log(cpTracking)
        }
    }

    private fun isOcrLogEnabled(): Boolean {
        return ocrLogEnabled
    }

    companion object {
        const val TAG = "RocketPayCardOcrFragment"
        private val scannerType: ScannerType = ScannerType.CREDIT

        /**
         * Stores the parameters under the key that onViewCreated reads; leaving them out makes
         * onViewCreated throw.
         */
        fun newInstance(params: RocketPayCardOcrParams): RocketPayCardOcrFragment {
            return RocketPayCardOcrFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("param_rocket_pay_card_ocr_params", params)
                }
            }
        }

        private fun checkOcrLogEnabled(): Boolean {
            return CoupangPayment.getInstance().configuration.isAddCardOcrLogEnabled
        }
    }

    /**
     * Styling applies only when a manualInputButton config is given, but the click listener is
     * always set. The insert event is logged before finishWithCancel clears params.
     */
    private fun bindManualInputButton(binding: LibRocketpayCardOcrFragmentBinding) {
        params?.manualInputButton?.let { manualInputButton ->
            binding.directInputButton.styleButton(manualInputButton)
        }

        ClickHookDispatcher.setOnClickListener(binding.directInputButton) {
            logClickToInsert()

            finishWithCancel()
        }
    }

    private fun bindAppCardButton(binding: LibRocketpayCardOcrFragmentBinding) {
        // A full button config takes priority, then a plain appCartTitle text; with neither, the
        // button is hidden. Both visible forms finish with isPaymentViaRpApp set to true.
        if (params?.appCardButton != null) {
            binding.appCardBtn.run {
                isVisible = true
                params?.let { params ->
                    params.appCardButton?.let { buttonConfig ->
                        this.styleButton(buttonConfig)
                    }
                }

                ClickHookDispatcher.setOnClickListener(this) {
                    logAppCardClick()

                    finishWithAppCardResult()
                }
            }
        } else if (params?.appCartTitle != null) {
            binding.appCardBtn.run {
                isVisible = true
                text = params?.appCartTitle
                ClickHookDispatcher.setOnClickListener(this) {
                    logAppCardClick()
                    finishWithAppCardResult()
                }
            }
        } else {
            binding.appCardBtn.isVisible = false
        }
    }

    private fun bindLegacyPayButton() {
        // The legacy button config takes priority; otherwise the first of otherPayButtonTitles is
        // shown; with neither, the button is hidden. The text shown is the text passed to
        // onButtonClick.
        if (params?.legacyPayButton != null) {
            binding.otherPayButton.run {
                isVisible = true
                params?.let { params ->
                    params.legacyPayButton?.let { buttonConfig ->
                        this.styleButton(buttonConfig)

                        ClickHookDispatcher.setOnClickListener(this) {
                            onButtonClick(buttonConfig.text)
                        }
                    }
                }
            }
        } else if (!params?.otherPayButtonTitles.isNullOrEmpty()) {
            binding.otherPayButton.run {
                isVisible = true
                params?.otherPayButtonTitles?.firstOrNull()?.let { buttonText ->
                    text = buttonText
                    ClickHookDispatcher.setOnClickListener(this) {
                        onButtonClick(buttonText)
                    }
                }
            }
        } else {
            binding.otherPayButton.isVisible = false
        }
    }


    private fun bindBottomMessage(binding: LibRocketpayCardOcrFragmentBinding) {
        params?.bottomMessage?.let { message ->
            with(message) {
                // The icon and the text are each made visible only when their value is non-blank;
                // otherwise the views keep the visibility set in the layout.
                icon?.let { nullableIconUrl ->
                    nullableIconUrl
                        .takeUnless { iconUrl -> iconUrl.isNullOrBlank() }
                        ?.let { iconUrl ->
                            binding.bottomMessageIcon.run {
                                isVisible = true
                                Glide.with(this@RocketPayCardOcrFragment).load(iconUrl).into(binding.bottomMessageIcon)
                            }
                        }
                }
                this.message?.let { nullableMessage ->
                    nullableMessage
                        .takeUnless { message ->
                            nullableMessage.isNullOrBlank()
                        }
                        ?.let {
                            binding.bottomMessageText.run {
                                isVisible = true
                                text = nullableMessage
                            }
                        }
                }
            }
        }
    }

    private fun ContainerButton.styleButton(button: RocketPayButton) {
        // Builds the style name as type_color_size. For example, parts "A", "B" and "C" give
        // "A_B_C". A null part is written as "null" by joinToString, which usually matches no
        // style.
        val styleString = listOf(
            button.type?.value,
            button.color?.value,
            button.size?.value,
        ).joinToString("_")

        try {
            // valueOf throws IllegalArgumentException when the name matches no style. The button
            // then keeps its current style and the problem is reported instead of crashing.
            this.style = ContainerButton.Style.valueOf(styleString)
        } catch (e: IllegalArgumentException) {
            L.d(TAG, "The given style is invalid: $e")
            AmpReporter.reportError("[$TAG] invalid ContainerButton style: ${e.message}", e)
        }

        // The icons load asynchronously through Glide bound to this fragment's lifecycle. Each is
        // applied whenever it arrives, and onLoadCleared leaves the current icon in place.
        button.startImage?.let { url ->
            Glide.with(this@RocketPayCardOcrFragment)
                .asDrawable()
                .load(url)
                .into(
                    object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            this@styleButton.startIcon = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    },
                )
        }

        button.endImage?.let { url ->
            Glide.with(this@RocketPayCardOcrFragment)
                .asDrawable()
                .load(url)
                .into(
                    object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            this@styleButton.endIcon = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    },
                )
        }

        // The text is set after the async loads start, so it never waits for the icons.
        this.text = button.text
    }

    /**
     * The click is logged first, because consumeCallbackName nulls the params the event reads. The
     * tapped text is returned as clickedButtonText, with isValid false and no digits.
     */
    private fun onButtonClick(buttonText: String?) {
        logClickToOtherPay()
        consumeCallbackName()?.let { callbackName ->
            finishWithResult(
                result = RocketPayCardOcrResult(
                    cameraAuth = cameraAuth,
                    isValid = false,
                    fullCardDigits = null,
                    mappedCardDigits = null,
                    clickedButtonText = buttonText,
                    isPaymentViaRpApp = false,
                ),
                callbackName = callbackName,
            )
        }
    }
}
