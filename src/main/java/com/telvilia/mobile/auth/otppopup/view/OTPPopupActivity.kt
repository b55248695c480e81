/*
 * Shows a dimmed popup that asks for a phone number to log in with a one-time code, or offers
 * email login instead, then hands off to Member.login and passes the login result back to its own
 * caller. onCreate reads the intent extras. If an OtpPopupParam carrying coupon text is present,
 * it binds that directly. Otherwise it calls viewModel.requestOtp, and the otpResult observer
 * fills either the coupon layout or the plain sign-in layout. The root stays hidden until one of
 * those two paths runs. After login is launched, hide() empties the screen; onActivityResult
 * forwards the result and finishes, and the resumed flag lets hide() close a popup still in the
 * foreground.
 */
package com.telvilia.mobile.auth.otppopup.view

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.auth.R
import com.telvilia.mobile.auth.databinding.PopupOtpLoginBinding
import com.telvilia.mobile.auth.otppopup.data.OTPPopupVO
import com.telvilia.mobile.auth.otppopup.logger.OTPPopupLogger
import com.telvilia.mobile.auth.otppopup.viewmodel.OTPPopupViewModel
import com.telvilia.mobile.auth.utils.PhoneValidator
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.member.biz.core.login.dto.OtpPopupParam
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.log.MemberLogFacade
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.SpannedUtil
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OTPPopupActivity : Hilt_OTPPopupActivity() {

    companion object {
        /**
         * This is the hash of the companion object, so it stays fixed for the process and is
         * shared by every instance. It is used both to launch login and to recognise that login's
         * result.
         */
        private val requestCode = hashCode()
    }

    @Inject lateinit var otpPopupLogger: OTPPopupLogger
    @Inject lateinit var crashlytics: CrashlyticsWrapper
    /**
     * In isValidPhoneNumber this resolves the PhoneValidator used to check the typed number.
     */
    @Inject lateinit var phoneValidatorProvider: DisparityComponentProvider
    @Inject lateinit var memberLogFacade: MemberLogFacade

    /**
     * Assigned in setContentLayout. The observer, bindPopupParam, setClickListeners and hide all
     * use it, so they rely on that having run first.
     */
    private lateinit var rootView: ViewGroup
    /**
     * This and the next two fields are copied from intent extras in onCreate and forwarded into
     * the login parameters. pageLocation also goes to the popup logger.
     */
    private var returnUrl: String? = null
    private var failureType: String? = null
    private var pageLocation: String? = null
    /**
     * True between onResume and onPause. hide() reads it to find out whether the login screen
     * actually covered this activity.
     */
    private var resumed: Boolean = false

    private val viewModel: OTPPopupViewModel by viewModels()

    /**
     * Inflated without a parent; createRootLayout attaches its root to the dimmed frame with its
     * own layout params.
     */
    private val binding: PopupOtpLoginBinding by lazy {
        PopupOtpLoginBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * The EditText inside the custom phone field; focus and click listeners and the soft keyboard
     * target it rather than the wrapper.
     */
    private val phoneInput: EditText get() = binding.edPhoneNumber.editText

    /**
     * No layout resource is used; the content is built in code by setContentLayout.
     */
    override fun getLayoutResId(): Int {
        return View.NO_ID
    }

    override fun setUpViews() {
        // do nothing
    }

    /**
     * The root starts gone so no empty card is shown before coupon or sign-in content is bound.
     */
    override fun setContentLayout() {
        rootView = createRootLayout()
        rootView.setGone()
        setContentView(rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off the enter animation; finish() does the same for exit.
        overridePendingTransition(0, 0)
        configureWindow()
        adjustForScreenSize()
        setPhoneIcon()
        observeViewModel()
        returnUrl = getIntent().getStringExtra("return_url")
        failureType = getIntent().getStringExtra("failureType")
        pageLocation = getIntent().getStringExtra("pageLocation")
        val otpPopupParam = getIntent().getSerializableExtra("otpPopupParam") as? OtpPopupParam
        // Either coupon field being non-null selects local binding, and that also proves the param
        // is non-null, so the !! cannot throw. With no param, or with both fields null, the view
        // model path is used, passing the autoTargetAcc extra.
        if (otpPopupParam?.coupon != null || otpPopupParam?.couponDescription != null) {
            bindPopupParam(otpPopupParam!!)
        } else {
            viewModel.requestOtp(getIntent().getStringExtra("autoTargetAcc"))
        }
        // Removes the whole "or" divider row together with the email button.
        if (otpPopupParam?.hideEmailLoginButton == true) {
            binding.tvDivider.setGone()
            binding.dividerLeft.setGone()
            binding.dividerRight.setGone()
            binding.btnEmailLogin.setGone()
        }
        otpPopupLogger.logPopupImpression(pageLocation)
    }

    private fun configureWindow() {
        with(getWindow()) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        NewGnbUtils.setStatusBarColorRes(this, R.color.black_80000000)
        // Keeps the keyboard open, and resizes the window so the centred card stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun adjustForScreenSize() {
        val fontScale = getResources().getConfiguration().fontScale
        // Worked cases: 340 dpi at font scale 1.0 keeps the promotion and tightens the no-coupon
        // padding (≤360). 480 dpi keeps the default padding. Exactly 320 dpi, or any font scale of
        // 1.15 or more, hides the promotion container.
        if (DeviceInfoUtil.getDensityDpi(this) > 320 && !(fontScale >= 1.15f)) {
            if (DeviceInfoUtil.getDensityDpi(this) <= 360) {
                binding.noCrmLayout.setPadding(12.dpToPixels(this), 8.dpToPixels(this), 12.dpToPixels(this), 8.dpToPixels(this))
            }
        } else {
            binding.containerPromotion.setGone()
        }
    }

    private fun setPhoneIcon() {
        binding.edPhoneNumber.setIconResources(R.drawable.popup_otp_login_phone_fill)
    }

    private fun observeViewModel() {
        // Only this branch reveals the root on the view model path. Non-null data shows the coupon
        // layout and sends its exposure logs; null shows the bold sign-in prompt instead. Both
        // branches then wire the buttons and focus the phone field.
        viewModel.otpResult.observe(this) { otpData ->
            rootView.setVisible()
            if (otpData != null) {
                bindCouponVo(otpData)
                ComponentLogFacade.sendExposureLogs(otpData.logging)
                binding.crmLayout.setVisible()
                binding.noCrmLayout.setGone()
            } else {
                setSignInText()
                binding.noCrmLayout.setVisible()
                binding.crmLayout.setGone()
            }
            setClickListeners()
            binding.edPhoneNumber.postDelayed({ focusPhoneInput() }, 200L)
        }
    }

    /**
     * Called right after Member.login. The views and the dim are removed so nothing shows behind
     * the login screen, while the activity stays alive to receive the result.
     */
    private fun hide() {
        currentFocus?.let { SoftKeyboardManager.hideSoftInput(this, it.windowToken) }
        rootView.removeAllViews()
        rootView.setBackgroundColor(Color.TRANSPARENT)
        // Close the popup if it is still in the foreground after the login screen should have opened
        rootView.postDelayed({
            // If this activity is still resumed 500 ms later, the login screen did not come up
            // over it. The case is logged as a non-fatal exception and the popup closes.
            if (resumed) {
                val e = Exception("Popup is still active after 500ms")
                crashlytics.logException(e)
                finish()
            }
        }, 500L)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * Suppresses the exit animation for every close path, including the backdrop, the close button
     * and the result handling.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is forwarded only for this popup's own request code, but the popup finishes
        // after any result.
        if (requestCode == Companion.requestCode) {
            setResult(resultCode, data)
        }
        finish()
    }

    /**
     * Renders the server rich text, then checks the measured widths once, just before the first
     * draw. Example: crmLayout is 600 px and crmCoupon is 320 px; 320 > 300, so the description is
     * flattened to one line and the coupon is moved below it. Returning false cancels that frame
     * so the next draw uses the new constraints. Either way the listener removes itself.
     */
    private fun bindCouponVo(couponInfo: OTPPopupVO) {
        binding.crmTv.renderRichText(couponInfo.couponDescription)
        binding.crmCouponText.renderRichText(couponInfo.coupon)
        val crmTv = binding.crmCoupon
        crmTv.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                return if (binding.crmCoupon.getWidth() > binding.crmLayout.getWidth() / 2) {
                    applyCouponDescription(couponInfo.couponDescription)
                    adjustCouponLayout()
                    crmTv.getViewTreeObserver().removeOnPreDrawListener(this)
                    false
                } else {
                    crmTv.getViewTreeObserver().removeOnPreDrawListener(this)
                    true
                }
            }
        })
    }

    /**
     * Same layout as the observer's coupon branch, but the text comes from SpannedUtil, newlines
     * are not flattened, and exposure goes through memberLogFacade. It reveals the root itself,
     * because the observer is never triggered on this path.
     */
    private fun bindPopupParam(otpPopupParam: OtpPopupParam) {
        rootView.setVisible()
        binding.crmCouponText.text = SpannedUtil.createSpannableString(this, otpPopupParam.coupon)
        binding.crmTv.text = SpannedUtil.createSpannableString(this, otpPopupParam.couponDescription)
        val crmTv = binding.crmCoupon
        crmTv.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                return if (binding.crmCoupon.getWidth() > binding.crmLayout.getWidth() / 2) {
                    adjustCouponLayout()
                    crmTv.getViewTreeObserver().removeOnPreDrawListener(this)
                    false
                } else {
                    crmTv.getViewTreeObserver().removeOnPreDrawListener(this)
                    true
                }
            }
        })
        binding.crmLayout.setVisible()
        binding.noCrmLayout.setGone()
        setClickListeners()
        binding.edPhoneNumber.postDelayed({ focusPhoneInput() }, 200L)
        otpPopupParam.logging?.let {
            memberLogFacade.doExposureTracking(it)
        }
    }

    /**
     * Changes the passed items in place, so the caller's list also loses its newlines; for example
     * "Get 10%\noff" becomes "Get 10% off". Items that are not RdsTextRichTextItemVO are left as
     * they are, and a null list is still passed to renderRichText.
     */
    private fun applyCouponDescription(couponDescription: List<RichTextItemVO>?) {
        if (couponDescription != null) {
            for (rdsTextRichTextItemVO in couponDescription) {
                if (rdsTextRichTextItemVO is RdsTextRichTextItemVO) {
                    if (rdsTextRichTextItemVO.data != null) {
                        rdsTextRichTextItemVO.data?.text = rdsTextRichTextItemVO.data?.text?.replace("\n", " ")
                    }
                }
            }
        }
        binding.crmTv.renderRichText(couponDescription)
    }

    /**
     * Switches from side by side to stacked. The coupon is pinned to the parent's bottom-start,
     * and the description spans the parent above it with a 4 dp gap and no chain weight. Each part
     * changes only if its params are ConstraintLayout params.
     */
    private fun adjustCouponLayout() {
        val crmCouponParams = binding.crmCoupon.layoutParams
        if (crmCouponParams is ConstraintLayout.LayoutParams) {
            crmCouponParams.topToTop = View.NO_ID
            crmCouponParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            crmCouponParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            crmCouponParams.endToEnd = View.NO_ID
            binding.crmCoupon.layoutParams = crmCouponParams
        }
        val crmDescHeightParams = binding.crmTv.layoutParams
        if (crmDescHeightParams is ConstraintLayout.LayoutParams) {
            crmDescHeightParams.setMargins(0, 0, 0, 4.dpToPixels(this))
            crmDescHeightParams.horizontalWeight = 0f
            crmDescHeightParams.bottomToTop = binding.crmCoupon.id
            crmDescHeightParams.endToStart = View.NO_ID
            crmDescHeightParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            crmDescHeightParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            crmDescHeightParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.crmTv.layoutParams = crmDescHeightParams
        }
    }

    private fun setSignInText() {
        val signInText: String = getString(R.string.popup_otp_login_sign_in_to)
        val signInSubText: String = getString(R.string.popup_otp_login_see_exact_delivery_date)
        val spannableString: Spannable = SpannableString(signInText + signInSubText)
        // Only the second string is bold: the span runs from the end of signInText to the end of
        // the combined text.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), signInText.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.noCrmTv.text = spannableString
    }

    private fun setClickListeners() {
        // Tapping the dimmed backdrop closes the popup without a result.
        ClickHookDispatcher.setOnClickListener(rootView, { finish() })
        ClickHookDispatcher.setOnClickListener(binding.btnClose, { finish() })
        ClickHookDispatcher.setOnClickListener(binding.btnSendVerification, {
            // The error text is reset on every tap, so a corrected number clears the previous
            // message.
            loginWithPhone(binding.edPhoneNumber.text.toString())
            otpPopupLogger.logPopupCTAClick(pageLocation)
        })
        ClickHookDispatcher.setOnClickListener(binding.btnEmailLogin, {
            loginWithEmail()
            otpPopupLogger.logPopupEmailClick()
        })
        ClickHookDispatcher.setOnClickListener(phoneInput, {
            focusPhoneInput()
        })
        // Focus that arrives by other means, such as keyboard navigation, also reopens the soft
        // keyboard.
        phoneInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusPhoneInput()
            }
        }
    }

    /**
     * No phone number or page location is sent here, unlike the phone path.
     */
    private fun loginWithEmail() {
        val builder = LoginParam.Builder()
        builder.pageName(LoginParam.PageName.HOME)
        builder.accountType("email")
        builder.showSignUpFlag(true)
        builder.biometricLoginPage(true)
        builder.returnUrl(returnUrl)
        builder.failureType(failureType)
        val param = builder.build()
        Member.login(this, param, requestCode)
        hide()
    }

    private fun loginWithPhone(phoneNumber: String) {
        binding.edPhoneNumber.setError(false)
        binding.edPhoneNumber.setErrorText(null)
        // The empty check and the format check both use the trimmed text, but phoneNumber is
        // passed to the builder as typed. Either failure shows an inline error and does not launch
        // login or hide the popup.
        if (phoneNumber.trim().isEmpty()) {
            binding.edPhoneNumber.setError(true)
            binding.edPhoneNumber.setErrorText(getText(R.string.popup_otp_login_error_empty_phone))
            return
        }
        if (!isValidPhoneNumber(phoneNumber.trim())) {
            binding.edPhoneNumber.setError(true)
            binding.edPhoneNumber.setErrorText(getText(R.string.popup_otp_login_error_input_correct_phone))
            return
        }
        val builder = LoginParam.Builder()
        builder.pageName(LoginParam.PageName.HOME)
        builder.accountType("phone")
        builder.phoneNumber(phoneNumber)
        builder.apiVersion("v1")
        builder.autoLogout(true)
        builder.skipBiometricLoginPage(true)
        builder.showSignUpFlag(true)
        builder.biometricLoginPage(true)
        builder.returnUrl(returnUrl)
        builder.failureType(failureType)
        builder.pageLocation(pageLocation)
        val param = builder.build()
        Member.login(this, param, requestCode)
        hide()
    }

    private fun isValidPhoneNumber(phone: String): Boolean {
        // The validator is looked up on every call from the region-specific provider.
        val bodyValidateComponent = phoneValidatorProvider.get<PhoneValidator>(PhoneValidator::class.java)
        return bodyValidateComponent.isValidPhoneNumber(phone)
    }

    /**
     * A full-screen frame carries the 80%-black dim. The card is centred with 24 dp margins on
     * every side and wraps its height.
     */
    private fun createRootLayout(): ViewGroup {
        val layout = FrameLayout(this).apply {
            setBackgroundResource(R.color.black_80000000)
        }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ).apply {
            val margin = 24.dpToPixels(this@OTPPopupActivity)
            setMargins(margin, margin, margin, margin)
        }
        layout.addView(binding.getRoot(), params)
        return layout
    }

    /**
     * Called on field click, on focus gain, and 200 ms after content is bound. It sets the custom
     * field's focused state and then opens the keyboard on the inner EditText.
     */
    private fun focusPhoneInput() {
        binding.edPhoneNumber.setFocused(true)
        SoftKeyboardManager.showSoftInput(this, phoneInput)
    }
}
