/*
 * Runs a camera-based identity-card scan screen. It reads a RocketPayIdOcrModel from the
 * arguments, fills the guide text and images, shows one of three fallback button layouts, and then
 * asks for camera permission. Once permission is granted, setupRecognizer builds a vRecognizer,
 * adds it to previewLayout and starts it; onPause stops it, and onResume restarts it once
 * recognizerReady is set. A successful scan finishes the activity with the converted ID data,
 * while a timeout or SDK error shows a non-cancelable dialog that restarts the scan. Back press,
 * the action bar buttons, the fallback buttons and the unavailable dialog each finish the activity
 * with RESULT_OK and a "NAVIGATE_BACK" result tagged by a CloseData source.
 */
package com.telvilia.mobile.payment.internal.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.configuration.RocketPayOcrConfiguration
import com.telvilia.mobile.payment.databinding.LibRocketpayIdOcrFragmentBinding
import com.telvilia.mobile.payment.internal.schema.CpIdentityCardOcrErrorModal
import com.telvilia.mobile.payment.internal.schema.CpIdentityCardOcrManualInputClick
import com.telvilia.mobile.payment.internal.schema.CpIdentityCardOcrPage
import com.telvilia.mobile.payment.internal.schema.CpIdentityCardOcrScanSuccess
import com.telvilia.mobile.payment.internal.util.L
import com.telvilia.mobile.payment.internal.utils.toSecureIdData
import com.telvilia.mobile.payment.internal.widget.RocketPayIdOcrRectViewLayer
import com.telvilia.mobile.payment.internal.widget.RocketpayDialog
import com.telvilia.mobile.payment.vo.data.RocketPayIdOcrModel
import com.telvilia.mobile.permission.RuntimePermissions
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.setVisible
import com.dalvebex.idcr.AndroidConfig
import com.dalvebex.idcr.exception.UnavailableException
import com.dalvebex.reader.RecognizerCode
import com.dalvebex.reader.callback.vRecognizerCallback
import com.dalvebex.reader.vRecognizer
import com.dalvebex.reader.vRecognizerResult

/**
 * The lifecycle order matters: onAttach registers back handling, onCreateView loads the model, and
 * onViewCreated binds the views and starts the permission request that leads to recognizer setup.
 */
class RocketPayIdOcrFragment : ActionBarMvvmFragment() {

    /**
     * Assigned in createContentView; any access before that throws because the property is
     * lateinit.
     */
    private lateinit var binding: LibRocketpayIdOcrFragmentBinding

    /**
     * Assigned in onCreateView from the arguments; getDefaultTitle, the recognizer callbacks and
     * the log calls all read it, so none of them may run earlier.
     */
    private lateinit var model: RocketPayIdOcrModel

    /**
     * Stays null until setupRecognizer runs after permission is granted, so the null-safe calls in
     * onPause, onDestroy and restartRecognizer do nothing before then.
     */
    private var recognizer: vRecognizer? = null

    /**
     * Set by onCameraPermissionGranted before setup is attempted, so an onResume that comes before
     * permission is granted does not touch the recognizer.
     */
    private var recognizerReady = false

    /**
     * Set on the first IDMSG002 message and cleared by IDMSG001; onSuccess subtracts it from the
     * end time, so a start of 1000 ms and an end of 4500 ms gives a duration of 3500.
     */
    private var startTime: Long? = null

    /**
     * Read only by onTimeout to choose between the timeout text and the recognition-failure text.
     */
    private var faceDetected = false

    /**
     * Kept so that onRequestPermissionsResult, the retry path and the rationale dialog buttons can
     * reach the same pending request.
     */
    private var permissions: RuntimePermissions? = null

    /**
     * Registered in onAttach and removed in onDetach, so back presses are intercepted only while
     * the fragment is attached.
     */
    private var backPressCallback: OnBackPressedCallback? = null

    /**
     * Built once for each fragment instance; the same object is passed to the rect layer and to
     * initView, and setGuideLine changes it later.
     */
    private val config = AndroidConfig().apply {
        scannerType = RocketPayOcrConfiguration.scannerType
        licenseKeyFile = "licensekey_coupangpay_coupangeats_ocr_p_app_20250806.dat"
        enableFullScreen = false
        timeoutDisabled = false
        bypassThresholdInfo = true
        thresholdPreset = true
        detectTimeout = 30
        recogTimeout = 60
        specularRatioThreshold = 0.02f
        colorScoreThreshold = 0.3f
        faceScoreThreshold = 0.9f
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // API 33 added the typed getSerializable overload; older versions use the deprecated
        // untyped call with a cast.
        model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("param_rocket_pay_id_ocr_model", RocketPayIdOcrModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("param_rocket_pay_id_ocr_model") as RocketPayIdOcrModel
        } ?: throw IllegalArgumentException("PARAM_ROCKET_PAY_ID_OCR_MODEL should be set")
        // Runs on every onCreateView call, so a recreated view logs a second page view.
        logPageView(model.logParamMap)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        val dispatcher = activity.onBackPressedDispatcher
        // The callback is enabled from the start, so every back press goes to handleBackPress
        // instead of the default pop or finish.
        backPressCallback = dispatcher.addCallback {
            handleBackPress(activity, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after onPause has already stopped and paused the recognizer.
        recognizer?.endScan()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LibRocketpayIdOcrFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ocrGuideTitle.text = model.ocrGuideTitle
            ocrGuideSubTitle.text = model.ocrGuideSubTitle

            // Makes exactly one of the three fallback layouts visible, depending on
            // model.buttonType.
            bindFallbackButton(this, model)

            val guideItems = listOf(
                guideItem1Text to guideItem1Image,
                guideItem2Text to guideItem2Image,
                guideItem3Text to guideItem3Image,
            )

            // zip stops at the shorter list, so model items beyond three are ignored. With only
            // two items, the third row keeps its layout defaults. An empty image string keeps the
            // description text but skips loading the image.
            guideItems.zip(model.ocrBottomGuideItems) { (textView, imageView), item ->
                textView.text = item.description

                if (item.image.isEmpty()) return@zip

                Glide.with(this@RocketPayIdOcrFragment)
                    .load(item.image)
                    .into(imageView)
            }

            val fallbackButtons = listOf(
                fallbackTextLayout,
                fallbackContainerButton,
                fallbackTextButtonLayout
            )

            // All three layouts get the listener whichever one is visible. Each calls navigateBack
            // with its default action, which logs a manual-input click.
            fallbackButtons.forEach { button ->
                ClickHookDispatcher.setOnClickListener(button) { v ->
                    navigateBack()
                }
            }

            val navigatable = !model.hideNavigateBack

            actionBar?.setLeftButtonVisible(navigatable)
            if (navigatable) {
                actionBar?.setLeftButtonAction {
                    handleBackButtonNavigateBack()
                }
            }

            // The close action is wired only when the right button is already visible at this
            // point.
            if (actionBar?.isRightButtonVisible == true) {
                actionBar?.setRightButtonAction {
                    handleCloseButtonNavigateBack()
                }
            }

            // Comes last so that binding is ready when the grant callback adds the recognizer to
            // previewLayout.
            requestCameraPermission()
        }
    }

    override fun onDetach() {
        super.onDetach()
        backPressCallback?.remove()
        backPressCallback = null
    }


    override fun onResume() {
        super.onResume()
        // Keeps the first resume, before permission is granted, from calling resume on a
        // recognizer that does not exist yet.
        if (recognizerReady) {
            restartRecognizer()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the recognizer before pausing it; restartRecognizer does the reverse, resuming
        // first and then starting.
        recognizer?.stopRecognizer()
        recognizer?.pause()
    }

    /**
     * Only PERMISSION_REQUEST_CODE is forwarded to the pending request; results with any other
     * code are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                this.permissions?.onResult(requestCode, permissions, grantResults)
                return
            }
        }
    }

    override fun getDefaultTitle(): String {
        return model.navigationTitle
    }

    /**
     * Used by onResume and by the retry button in the error dialogs; any RuntimeException from
     * resume or start shows the unavailable dialog instead of crashing.
     */
    private fun restartRecognizer() {
        try {
            recognizer?.resume()
            recognizer?.startRecognizer()
        } catch (e: RuntimeException) {
            showUnavailableDialog()
        }
    }

    /**
     * Builds the callback, creates a back-camera recognizer with the shared config, checks
     * initView, and adds the view to previewLayout. A failure here throws to
     * onCameraPermissionGranted.
     */
    private fun setupRecognizer() {
        val callback = object : vRecognizerCallback {
            override fun onCameraStarted() {}

            // The photo is unused, and a new empty object is returned every time.
            override fun onRequestPhotoFeature(photo: Bitmap): Any? = Any()

            // The two handled codes drive faceDetected and startTime, which onTimeout and
            // onSuccess read later.
            override fun onMessage(messageCode: RecognizerCode.MessageCode) {
                when (messageCode) {
                    RecognizerCode.MessageCode.IDMSG001 -> {
                        faceDetected = false
                        startTime = null
                    }

                    RecognizerCode.MessageCode.IDMSG002 -> {
                        faceDetected = true
                        if (startTime == null) {
                            startTime = System.currentTimeMillis()
                        }
                    }

                    else -> {
                        L.b(TAG, "onMessage: $messageCode")
                    }
                }
            }

            // The UI work goes through runOnUiThread. The isFinishing check keeps a dialog from
            // being shown on an activity that is closing, and the dialog's button restarts the
            // scan.
            override fun onError(ex: Throwable) {
                L.b(TAG, "onError: $ex")

                logScanError(model.logParamMap, "sdk error")
                activity?.let { fragmentActivity ->
                    fragmentActivity.runOnUiThread {
                        if (!fragmentActivity.isFinishing) {
                            // createIdentifyDialog may return null, and then no dialog appears and
                            // the scan stays stopped.
                            RocketpayDialog.createIdentifyDialog(fragmentActivity, model.errorMap.sdkError) {
                                retryRecognizer()
                            }?.apply {
                                setCancelable(false)
                                TouchHookDispatcher.showDialog(this)
                            }
                        }
                    }
                }
            }

            override fun onSuccess(result: vRecognizerResult) {
                val endTime = System.currentTimeMillis()
                val scanningDuration = endTime - startTime!!
                // If the conversion throws IllegalArgumentException, the unavailable dialog is
                // shown and the method returns early, so no result is set and nothing is logged as
                // a success.
                val secureIdData = try {
                    result.toSecureIdData(model.imageCompressionRate.android)
                } catch (e: IllegalArgumentException) {
                    activity?.runOnUiThread {
                        showUnavailableDialog()
                    }
                    return
                }

                // Called after conversion, so secureIdData has to hold everything it needs before
                // the SDK result is cleared.
                result.clear()

                // The document type code is the string form of idCardType, and the duration comes
                // from startTime.
                logScanSuccess(model.logParamMap, secureIdData.idCardType.toString(), scanningDuration)

                val resultIntent = Intent().apply {
                    putExtra("param_rocket_pay_result_type", "SUCCESS")
                    putExtra("param_rocket_pay_callback_name", model.callbackName)
                    putExtra("param_rocket_pay_id_data", secureIdData)
                }

                // The order is setResult, then finish, then clearSensitiveData, all on the UI
                // thread after the extras have been put on the intent.
                activity?.let { fragmentActivity ->
                    fragmentActivity.runOnUiThread {
                        fragmentActivity.setResult(Activity.RESULT_OK, resultIntent)
                        fragmentActivity.finish()
                        secureIdData.clearSensitiveData()
                    }
                }
            }

            override fun onUpdateGuideline(rect: Rect) {}

            override fun onTimeout() {
                // If faceDetected is true, the timeOut text and "time out" are used; otherwise
                // recognizeFailError and "recognition fail" are used. The text is chosen from the
                // last onMessage state.
                val (resId, logMsg) = if (faceDetected) {
                    model.errorMap.timeOut to "time out"
                } else {
                    model.errorMap.recognizeFailError to "recognition fail"
                }

                logScanError(model.logParamMap, logMsg)
                activity?.let { fragmentActivity ->
                    fragmentActivity.runOnUiThread {
                        if (!fragmentActivity.isFinishing) {
                            RocketpayDialog.createIdentifyDialog(fragmentActivity, resId) {
                                retryRecognizer()
                            }?.apply {
                                setCancelable(false)
                                TouchHookDispatcher.showDialog(this)
                            }
                        }
                    }
                }
            }

            override fun getLastFullFrameImage(fullFrameImage: Bitmap, result: MutableList<*>?) {}
        }

        // Built with the fragment's activity; the callback is set before initView.
        recognizer = vRecognizer(activity, RecognizerCode.CameraFacingEnum.CAMERA_FACING_BACK).apply {
            setRecognizerCallback(callback)

            val rectViewLayer = RocketPayIdOcrRectViewLayer(activity, null, config)

            // A false return becomes IllegalStateException, which onCameraPermissionGranted turns
            // into the unavailable dialog.
            if (!initView(activity, config, rectViewLayer)) {
                throw IllegalStateException("initView failed.")
            }

            // The recognizer view fills previewLayout.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            configFullScreen(false)

            this@RocketPayIdOcrFragment.recognizer = this
        }

        // Called on the shared config after initView has already received it.
        config.setGuideLine(486, 246, 588, 948)

        this.recognizer?.configGuideLayer(0.5f, 0.5f, 1.0f, 0)

        // Needs binding to be inflated, which holds because the permission request starts at the
        // end of onViewCreated.
        binding.previewLayout.addView(this.recognizer)
    }

    /**
     * Returns silently when the fragment is detached. Its button exits through navigateBack but
     * logs "invalid native lib" instead of a manual-input click, and the CloseData source is still
     * "manualInsertButton".
     */
    private fun showUnavailableDialog() {
        val activity = this.activity ?: return

        RocketpayDialog.createIdentifyDialogForResource(
            context = activity,
            resId = R.string.rocketpay_id_ocr_unavailable
        ) { view ->
            navigateBack {
                logScanError(model.logParamMap, "invalid native lib")
            }
        }?.apply {
            setCancelable(false)
            TouchHookDispatcher.showDialog(this)
        }
    }

    /**
     * The enum name is type, color and size joined with "_". Null parts appear as "null", so type
     * T, no color and size S gives "T_null_S"; valueOf rejects that name, and the catch leaves the
     * default style in place.
     */
    private fun bindContainerFallbackButton(binding: LibRocketpayIdOcrFragmentBinding, model: RocketPayIdOcrModel) {
        // Made visible even when fallbackButton is null, in which case the layout keeps its
        // default text and style.
        binding.fallbackContainerButton.setVisible()

        val fallbackButton = model.fallbackButton
        fallbackButton?.let {
            try {
                binding.fallbackContainerButton.style =
                    listOf(
                        fallbackButton.type?.value,
                        fallbackButton.color?.value,
                        fallbackButton.size?.value
                    ).joinToString("_").let {
                        ContainerButton.Style.valueOf(it)
                    }
            } catch (e: IllegalArgumentException) {
                L.b(TAG, "The given style is invalid: $e")
                e.printStackTrace()
            }

            // Icons load asynchronously and are set only when Glide delivers the image, so the
            // text can appear before the icons do.
            fallbackButton.startImage?.let { imageUrl ->
                loadImageResource(imageUrl) { image ->
                    binding.fallbackContainerButton.startIcon = image
                }
            }

            fallbackButton.endImage?.let { imageUrl ->
                loadImageResource(imageUrl) { image ->
                    binding.fallbackContainerButton.endIcon = image
                }
            }
            binding.fallbackContainerButton.text = fallbackButton.text
        }
    }

    /**
     * Covers each FallbackButtonType case; bindContainerFallbackButton and bindTextFallbackButton
     * show their layout before reading fallbackButton.
     */
    private fun bindFallbackButton(binding: LibRocketpayIdOcrFragmentBinding, model: RocketPayIdOcrModel) {
        when (model.buttonType) {
            RocketPayIdOcrModel.FallbackButtonType.LEGACY_BUTTON -> {
                binding.fallbackTextLayout.setVisible()
                binding.fallbackText.text = model.fallbackButtonTitle
            }

            RocketPayIdOcrModel.FallbackButtonType.RDS_CONTAINER_BUTTON -> {
                bindContainerFallbackButton(binding, model)
            }

            RocketPayIdOcrModel.FallbackButtonType.RDS_TEXT_BUTTON -> {
                bindTextFallbackButton(binding, model)
            }
        }
    }

    /**
     * The style comes from size alone. A null size throws IllegalArgumentException on purpose, so
     * the same catch that handles unknown names leaves the default style.
     */
    private fun bindTextFallbackButton(binding: LibRocketpayIdOcrFragmentBinding, model: RocketPayIdOcrModel) {
        binding.fallbackTextButtonLayout.setVisible()

        val fallbackButton = model.fallbackButton
        fallbackButton?.let {
            try {
                val style = fallbackButton.size?.value.let { sizeValue ->
                    TextButton.Style.valueOf(
                        sizeValue ?: throw IllegalArgumentException(
                            "The given size is empty."
                        )
                    )
                }
                binding.fallbackTextButton.style = style
            } catch (e: IllegalArgumentException) {
                L.b(TAG, "The given style is invalid: $e")
                e.printStackTrace()
            }

            fallbackButton.startImage?.let { imageUrl ->
                loadImageResource(imageUrl) { image ->
                    binding.fallbackTextButton.startIcon = image
                }
            }

            fallbackButton.endImage?.let { imageUrl ->
                loadImageResource(imageUrl) { image ->
                    binding.fallbackTextButton.endIcon = image
                }
            }
            binding.fallbackTextButton.text = fallbackButton.text
            binding.fallbackTextButton.setUseTextColorAsIconTintColor(true)
        }
    }

    /**
     * The returned handle is stored so that onRequestPermissionsResult can forward results to it
     * and the retry and rationale paths can reuse it.
     */
    private fun requestCameraPermission() {
        permissions = RuntimePermissions.startedBy(this)
            .requestPermission(Manifest.permission.CAMERA)
            .onGranted(::onCameraPermissionGranted)
            .onDenied(::onCameraPermissionDenied)
            .onRetry(::retryCameraPermission)
            .showRationale(::showPermissionRationale)
            .request(PERMISSION_REQUEST_CODE)
    }

    private fun retryRecognizer() = restartRecognizer()

    /**
     * UnavailableException, NullPointerException, IllegalStateException and RuntimeException show
     * the unavailable dialog and stop; any other exception is rethrown. startRecognizer runs only
     * when setup and resume succeed.
     */
    private fun onCameraPermissionGranted() {
        recognizerReady = true
        try {
            setupRecognizer()
            recognizer?.resume()
        } catch (e: Exception) {
            if (e is UnavailableException
                || e is NullPointerException
                || e is IllegalStateException
                || e is RuntimeException
            ) {
                showUnavailableDialog()
                return
            }

            throw e
        }

        recognizer?.startRecognizer()
    }

    /**
     * Finishes the activity without calling setResult.
     */
    private fun onCameraPermissionDenied() {
        activity?.finish()
    }

    private fun retryCameraPermission() {
        permissions?.requestNow()
    }

    private fun showPermissionRationale() {
        val activity = this.activity ?: return
        RocketpayDialog.createDoubleButtonDialog(
            activity,
            getString(R.string.rocketpay_id_ocr_allow_camera_access),
            getString(R.string.str_setting_up),
            getString(R.string.str_disallow),
            ::onAllowCameraAccess,
            ::onDenyCameraAccess,
            null,
        )?.apply {
            setCancelable(false)
            TouchHookDispatcher.showDialog(this)
        }
    }

    /**
     * Opens the app settings and then marks the pending request as denied.
     */
    private fun onAllowCameraAccess(view: View) {
        permissions?.openAppSettings()
        permissions?.deny()
    }

    private fun onDenyCameraAccess(view: View) {
        permissions?.deny()
    }

    /**
     * The close, back-button and back-press handlers build the same result and differ only in the
     * CloseData source: "closeButton", "backButton" or "notSpecified".
     */
    private fun handleCloseButtonNavigateBack() {
        val resultIntent = Intent().apply {
            putExtra("param_rocket_pay_result_type", "NAVIGATE_BACK")
            putExtra("param_rocket_pay_navigate_back_callback_name", "closeNativeViewCallback")
            putExtra("param_rocket_pay_close_data", RocketPayIdOcrModel.CloseData("idCardOCR", "closeButton"))
        }

        val activity = this.activity
        activity?.runOnUiThread {
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }

    private fun handleBackButtonNavigateBack() {
        val resultIntent = Intent().apply {
            putExtra("param_rocket_pay_result_type", "NAVIGATE_BACK")
            putExtra("param_rocket_pay_navigate_back_callback_name", "closeNativeViewCallback")
            putExtra("param_rocket_pay_close_data", RocketPayIdOcrModel.CloseData("idCardOCR", "backButton"))
        }

        val activity = this.activity
        activity?.runOnUiThread {
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }

    /**
     * The callback parameter is not used; the result is set and the activity finished on the UI
     * thread.
     */
    private fun handleBackPress(activity: FragmentActivity, callback: OnBackPressedCallback) {
        val resultIntent = Intent().apply {
            putExtra("param_rocket_pay_result_type", "NAVIGATE_BACK")
            putExtra("param_rocket_pay_navigate_back_callback_name", "closeNativeViewCallback")
            putExtra("param_rocket_pay_close_data", RocketPayIdOcrModel.CloseData("idCardOCR", "notSpecified"))
        }

        activity.runOnUiThread {
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }

    /**
     * By default it logs a manual-input click; showUnavailableDialog passes its own logging
     * action. The log runs on the UI thread before setResult and finish.
     */
    private fun navigateBack(logAction: () -> Unit = { logManualInputClick(model.logParamMap) }) {
        val resultIntent = Intent().apply {
            putExtra("param_rocket_pay_result_type", "NAVIGATE_BACK")
            putExtra("param_rocket_pay_navigate_back_callback_name", "closeNativeViewCallback")
            putExtra("param_rocket_pay_close_data", RocketPayIdOcrModel.CloseData("idCardOCR", "manualInsertButton"))
        }

        val activity = this.activity
        activity?.runOnUiThread {
            logAction.invoke()
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }

    /**
     * Glide.with(this) ties the request to the fragment's lifecycle. onLoadCleared does nothing,
     * so a drawable already applied stays on the button.
     */
    private fun loadImageResource(url: String, onImageLoaded: (Drawable) -> Unit) {
        Glide.with(this)
            .asDrawable()
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    onImageLoaded(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    companion object {
        private const val TAG = "RocketPayIdOcrFragment"

        /**
         * onRequestPermissionsResult compares against this value.
         */
        private const val PERMISSION_REQUEST_CODE = 1

        const val MARGIN_START = 66

        const val GUIDE_HEIGHT = 316

        /**
         * Puts the model under the key that onCreateView reads; a fragment created without this
         * factory fails in onCreateView.
         */
        fun newInstance(rocketPayIdOcrModel: RocketPayIdOcrModel): RocketPayIdOcrFragment {
            return RocketPayIdOcrFragment().apply {

                val bundle = Bundle()
                bundle.putSerializable("param_rocket_pay_id_ocr_model", rocketPayIdOcrModel)
                arguments = bundle
            }
        }

        /**
         * These logging helpers are static and take only the model's LogParamMap, plus the
         * event-specific values.
         */
        private fun logPageView(logParamMap: RocketPayIdOcrModel.LogParamMap) {
            with(logParamMap) {
                val page = CpIdentityCardOcrPage.Builder(familyType, funnelId, inflow, trigger).build()
                CoupangPayment.getInstance().logInteractor.log(page)
            }
        }

        private fun logScanSuccess(logParamMap: RocketPayIdOcrModel.LogParamMap, documentTypeCode: String, scanningDuration: Long) {
            with(logParamMap) {
                // The duration in milliseconds is passed as a string.
                val scanSuccess = CpIdentityCardOcrScanSuccess.Builder(
                    familyType, inflow, funnelId, trigger, documentTypeCode, scanningDuration.toString()
                ).build()
                CoupangPayment.getInstance().logInteractor.log(scanSuccess)
            }
        }

        /**
         * errorType is the short label chosen by the caller, such as "sdk error", "time out",
         * "recognition fail" or "invalid native lib".
         */
        private fun logScanError(logParamMap: RocketPayIdOcrModel.LogParamMap, errorType: String?) {
            with(logParamMap) {
                val pageError = CpIdentityCardOcrErrorModal.Builder(familyType, inflow, funnelId, trigger, errorType).build()
                CoupangPayment.getInstance().logInteractor.log(pageError)
            }
        }

        private fun logManualInputClick(logParamMap: RocketPayIdOcrModel.LogParamMap) {
            with(logParamMap) {
                val manualInputClick = CpIdentityCardOcrManualInputClick.Builder(
                    familyType, inflow, funnelId, trigger
                ).build()
                CoupangPayment.getInstance().logInteractor.log(manualInputClick)
            }
        }
    }
}
