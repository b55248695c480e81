/*
 * Shows the sign-up completion screen, picking between a token request and a direct main-image
 * fetch from a callback URL held in the fragment arguments. initView reads fraud, language and
 * consent values from that URL, gives them to the presenter, and then sets the texts, so the
 * language used for the texts comes from the URL when it has one. The presenter reports back
 * through the JoinUsDoneView methods: setMainImage, visibleFailOverLayout, invisibleProgressBar
 * and showDialogForRequestTokenFail. Every finish action logs a click and asks the host activity,
 * captured in onAttach as MemberJoinUsSuccessCallback, to close this screen. onDestroy cancels the
 * presenter's pending request.
 */
package com.telvilia.mobile.platform.member.biz.core.joinus.view

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.joinus.MemberJoinUsSuccessCallback
import com.telvilia.mobile.platform.member.biz.core.joinus.model.dto.SignUpVO
import com.telvilia.mobile.platform.member.biz.core.joinus.network.interactor.JoinUsDoneInteractorImpl
import com.telvilia.mobile.platform.member.biz.core.joinus.presenter.JoinUsDonePresenterBase
import com.telvilia.mobile.platform.member.biz.core.joinus.presenter.JoinUsDonePresenterImpl
import com.telvilia.mobile.platform.member.biz.core.login.dto.AgreePopupDTO
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProviderImpl
import com.telvilia.mobile.platform.member.biz.core.login.view.LoginActivity
import com.telvilia.mobile.platform.member.databinding.FragmentJoinusBinding
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.interactor.MemberInteractorImpl
import com.telvilia.mobile.platform.member.positionedbanner.PositionedBanner
import com.telvilia.mobile.platform.member.positionedbanner.view.PositionedBannerFrameLayout
import com.telvilia.mobile.platform.member.schema.core.MemberSignUpCompleteView
import com.telvilia.mobile.platform.member.schema.core.SignUpWelcomeContinueShoppingClick
import com.telvilia.mobile.platform.member.service.impl.core.UrlProviderImpl
import com.telvilia.mobile.platform.member.util.SchemeUtil
import com.telvilia.mobile.platform.member.util.SchemeUtilImpl
import com.telvilia.mobile.platform.member.util.SpannedUtil
import com.telvilia.mobile.platform.member.webview.view.MemberWebviewActivity
import com.telvilia.mobile.platform.member.widget.titlebar.ITitlebarCallBack
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBarType
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

/**
 * Acts as the presenter's view and as the title bar's callback, and supplies the presenter for the
 * MvpFragment base through createPresenter.
 */
class JoinUSDoneFragment : MvpFragment<JoinUsDoneView, JoinUsDonePresenterBase>(), ITitlebarCallBack, JoinUsDoneView {

    companion object {
        /**
         * Argument keys: CALLBACK_URL is read in initView and SOURCE_TYPE by the lazy sourceType
         * field.
         */
        const val CALLBACK_URL = "callback_url"
        const val ACCOUNT_TYPE = "accountType"
        const val SOURCE_TYPE = "sourceType"
        const val KOREAN = "ko"
        const val ENGLISH = "en"
        /**
         * Tracking path recorded on every onStart, so returning to this screen records it again.
         */
        const val TR_SIGN_UP_COMPLETE = "/sign_up_complete"

        /**
         * Query parameter names looked up in the callback URL by SchemeUtil.
         */
        const val QUERY_ID = "id"
        const val QUERY_FRAUD = "fraud"
        const val QUERY_LANGUAGE = "language"
        const val QUERY_AGREE_COLLECT = "agreeCollect"
        const val QUERY_AGREE_MARKETING = "agreeMarketing"

        /**
         * A null Bundle is allowed; with no callback URL, initView takes the direct getMainImage
         * path with the default values.
         */
        fun newInstance(args: Bundle?): JoinUSDoneFragment {
            return JoinUSDoneFragment().apply { arguments = args }
        }
    }

    private var binding: FragmentJoinusBinding? = null
    /**
     * Read once, on first access in onStart; null when there are no arguments or no such key.
     */
    private val sourceType by lazy { arguments?.getString(SOURCE_TYPE) }
    /**
     * Stays null when the host activity does not implement the callback, and then every finish
     * action only logs.
     */
    private var successCallback: MemberJoinUsSuccessCallback? = null
    /**
     * Defaults "N", "ko", "N", "N" reach the presenter unless the callback URL supplies a
     * non-empty replacement.
     */
    private var fraudFlag = "N"
    private var language = KOREAN
    private var agreeCollect = "N"
    private var agreeMarketing = "N"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding is nullable, and every later access uses ?., so view calls made after it is gone
        // do nothing.
        binding = FragmentJoinusBinding.inflate(inflater)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        Member.getReferrerStoreAction()?.recordTracking(TR_SIGN_UP_COMPLETE)
        // The flag decides whether sourceType is attached to the completion-view log; both
        // branches send the system language.
        if (Member.fixLogsOnLineSignInOrUp()) {
            Member.logInteractor?.log(
                MemberSignUpCompleteView.builder()
                    .setSystemLanguage(getSystemLanguage())
                    .setSourceType(sourceType)
                    .build()
            )
        } else {
            Member.logInteractor?.log(
                MemberSignUpCompleteView.builder()
                    .setSystemLanguage(getSystemLanguage())
                    .build()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the inflated binding views, so it runs here and not in onCreateView.
        initView()
    }

    override fun createPresenter(): JoinUsDonePresenterBase {
        // Presenter gets a member interactor, a done-screen interactor built with a URL provider
        // from the member factory, and the login helper.
        return JoinUsDonePresenterImpl(
            MemberInteractorImpl(),
            JoinUsDoneInteractorImpl(
                urlProvider = Member.getUrlProvider(UrlProviderImpl.getFactory())
            ),
            Member.getMemberLoginHelperInternal()
        )
    }

    private fun initView() {
        binding?.memberTitleBar?.apply {
            setTitleType(MemberTitleBarType.TEXT)
            setTitleName(getString(R.string.joinus_complete))
            // The close button is hidden, which matches the empty onCloseClick.
            hideCloseButton()
            titlebarCallBack = this@JoinUSDoneFragment
        }
        // Both buttons end in finishAfterLog, so they behave the same.
        binding?.goMainButton?.let { ClickHookDispatcher.setOnClickListener(it) { view -> onEnterButtonClick(view) } }
        binding?.closeButton?.let { ClickHookDispatcher.setOnClickListener(it) { view -> onConfirmButtonClick(view) } }

        val callbackUrl = arguments?.getString(CALLBACK_URL)
        val rnvAfterClose = arguments?.getBoolean("rnvAfterClose", false)?.toString()
        val schemeUtil: SchemeUtil = SchemeUtilImpl()
        // The main image is requested directly unless a token request was started or the screen was closed
        callbackUrl.takeIf { schemeUtil.isCoupangScheme(it) }?.let {
            val id: String? = schemeUtil.getValueFromSchemeIgnoreException(it, QUERY_ID)
            val fraud: String? = schemeUtil.getValueFromSchemeIgnoreException(callbackUrl, QUERY_FRAUD)
            val language: String? = schemeUtil.getValueFromSchemeIgnoreException(callbackUrl, QUERY_LANGUAGE)
            val agreeCollect: String? = schemeUtil.getValueFromSchemeIgnoreException(callbackUrl, QUERY_AGREE_COLLECT)
            val agreeMarketing: String? = schemeUtil.getValueFromSchemeIgnoreException(callbackUrl, QUERY_AGREE_MARKETING)
            // Only non-empty values overwrite the fields. For example, a URL with fraud=Y and no
            // language gives fraudFlag "Y" while language stays "ko"; the ?: "" cannot trigger
            // after the empty check.
            if (fraud.isNullOrEmpty().not()) fraudFlag = fraud ?: ""
            if (language.isNullOrEmpty().not()) this.language = language ?: ""
            if (agreeCollect.isNullOrEmpty().not()) this.agreeCollect = agreeCollect ?: ""
            if (agreeMarketing.isNullOrEmpty().not()) this.agreeMarketing = agreeMarketing ?: ""
            // Parameters are handed over first. Then a non-empty id starts requestToken, and an
            // empty or missing id closes the host activity.
            presenter.setMainImageParam(
                fraudFlag,
                this.language,
                this.agreeCollect,
                this.agreeMarketing
            )

            id?.takeIf { it.isNotEmpty() }?.run { presenter.requestToken(this) } ?: activity?.finish()
        } ?: presenter.getMainImage(
            fraudFlag,
            language,
            agreeCollect,
            agreeMarketing
        )

        // Runs after URL parsing, so language=en from the URL selects the English strings.
        updateTexts()
    }

    private fun updateTexts() {
        // Any language other than exactly "en" falls back to the Korean resources.
        val welcome = if (language == ENGLISH) R.string.joinus_welcome_en else R.string.joinus_welcome
        val complete = if (language == ENGLISH) R.string.joinus_complete_en else R.string.joinus_complete_button
        binding?.welcomeTextView?.setText(welcome)
        binding?.goMainButton?.setText(complete)
        // This flag is the only thing that adds the password-setting notice.
        if (Member.isSimplifySignUpSecureWeb()) {
            showPasswordSettingInfo()
        }
    }

    private fun onContinueButtonClick(view: View) {
        finishAfterLog()
    }

    private fun onConfirmButtonClick(view: View) {
        finishAfterLog()
    }

    private fun onEnterButtonClick(view: View) {
        finishAfterLog()
    }

    /**
     * Always logs the click; closing depends on successCallback being set.
     */
    private fun finishAfterLog() {
        Member.logInteractor?.log(SignUpWelcomeContinueShoppingClick.builder().build())
        successCallback?.memberFinishMyJoinDoneFragment()
    }

    /**
     * Back from the title bar closes only inside LoginActivity, or also MemberWebviewActivity when
     * the log flag is on; any other host ignores it.
     */
    override fun onBackClick() {
        if (Member.fixLogsOnLineSignInOrUp()) {
            if (activity is LoginActivity || activity is MemberWebviewActivity) {
                successCallback?.memberFinishMyJoinDoneFragment()
            }
        } else {
            if (activity is LoginActivity) {
                successCallback?.memberFinishMyJoinDoneFragment()
            }
        }
    }

    override fun onCloseClick() {
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // as? yields null for hosts that do not implement the callback instead of throwing.
        successCallback = activity as? MemberJoinUsSuccessCallback
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that clicks or popups after detach cannot reach a departed activity.
        successCallback = null
    }

    override fun setMainImage(signUpVO: SignUpVO) {
        binding?.mainImage?.run {
            // simplifyPageFlag true sends Glide a null model, which Glide reports through
            // onLoadFailed, so the fail-over layout is shown instead of an image.
            val imageUrl = if (signUpVO.simplifyPageFlag == true) null else signUpVO.imageUrl
            this@JoinUSDoneFragment.context?.let {
                Glide.with(it).asBitmap()
                    .load(imageUrl)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            activity?.runOnUiThread { invisibleProgressBar() }
                            // false lets Glide go on and put the bitmap into mainImage after the
                            // progress bar is hidden.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            activity?.runOnUiThread { visibleFailOverLayout() }
                            // true tells Glide the failure is handled, so it skips its own error
                            // handling for the target; visibleFailOverLayout also hides the
                            // progress bar.
                            return true
                        }
                    }).into(this)
            }
        }

        // A non-empty actionSchemeUrl makes an image tap hand that URL to the host; otherwise a
        // tap acts like the continue path.
        signUpVO.actionSchemeUrl.takeIf { it.isNullOrEmpty().not() }?.run {
            binding?.mainImage?.let {
                ClickHookDispatcher.setOnClickListener(it) { view -> openActionScheme(signUpVO, view) }
            }
        } ?: binding?.mainImage?.let {
            ClickHookDispatcher.setOnClickListener(it) { view -> onContinueButtonClick(view) }
        }

        // The close button, hidden in initView, becomes visible only when the response asks for
        // it.
        binding?.closeButton?.visibility = if (signUpVO.showCloseButton) View.VISIBLE else View.GONE

        signUpVO.agreePopupDto?.let {
            showAgreePopup(it)
        }
        signUpVO.positionedBanner?.let {
            showCcmBanner(it)
        }
    }

    /**
     * Only the BELOW_WELCOME_BUTTON position changes the layout; any other position leaves the
     * fail-over layout where the XML put it.
     */
    private fun showCcmBanner(positionedBanner: PositionedBanner) {
        // For this banner position the fail-over layout is pinned to the parent top with a margin
        // of 35 + 29 = 64, converted by dpToPixels.
        if (positionedBanner.position == "BELOW_WELCOME_BUTTON") {
            binding?.failOverLayout?.apply {
                val params = layoutParams as? RelativeLayout.LayoutParams
                params?.apply {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                    topMargin = (35 + 29).dpToPixels(context)
                    // Assigning layoutParams back is what makes the view apply the changed rule
                    // and margin on its next layout.
                    layoutParams = this
                }
            }
        }

        binding?.contentLayout?.children?.filterIsInstance<PositionedBannerFrameLayout>()
    }

    /**
     * Shows the notice in the current language and sets the welcome text's top margin to 13 dp.
     */
    private fun showPasswordSettingInfo() {
        binding?.pwSettingInfoTextView?.setText(if (language == ENGLISH) R.string.pw_setting_info_en else R.string.pw_setting_info)
        binding?.pwSettingInfoTextView?.visibility = View.VISIBLE
        (binding?.welcomeTextView?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 13.dpToPixels(context)
    }

    private fun openActionScheme(
        signUpVO: SignUpVO,
        view: View
    ) {
        // A null URL does nothing; otherwise the host decides how to open it and close.
        signUpVO.actionSchemeUrl?.let { successCallback?.memberFinishWithSchemeUrl(it) }
    }

    /**
     * A popup appears only when a title exists, the fragment has a context and the spannable
     * converts; the confirm button is added only when its text is non-empty.
     */
    private fun showAgreePopup(dto: AgreePopupDTO) {
        val builder = RdsPopup.DefaultBuilder("", CloseIconType.NONE, null, false, "", Gravity.START)
        dto.title?.let { title ->
            val currentContext = context ?: return
            (SpannedUtil.createSpannableString(currentContext, title) as? CharSequence)?.let { message ->
                builder.setMessage(message.toString())
                dto.confirmButton?.takeIf { !it.text.isNullOrEmpty() }?.let {
                    builder.setPositiveButtonText(it.text)
                        .setPositiveButtonClickListener { view, dialog ->
                            dismissAgreePopup(view, dialog)
                        }
                }
                builder.build().apply {
                    // Not cancelable, so back presses and outside taps do not close it.
                    setCancelable(false)
                }.showWithDefaultTag(activity)
            }
        }
    }

    private fun dismissAgreePopup(view: View?, dialog: RdsPopupFragment) {
        dialog.dismiss()
    }

    override fun showDialogForRequestTokenFail(failMessage: String?) {
        // A null or empty message from the presenter falls back to the generic data-failure
        // string.
        val message = if (!failMessage.isNullOrEmpty()) failMessage else resources.getString(R.string.member_msg_data_fail)
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = message,
            positiveButtonText = getString(R.string.member_str_identify),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { view, dialog -> dismissFailPopup(view, dialog) }
        ).build()
            .showWithDefaultTag(context)
    }

    override fun visibleFailOverLayout() {
        // Shared by the Glide failure path and the presenter: the image is removed from layout and
        // the fail-over layout takes its place.
        binding?.mainImage?.visibility = View.GONE
        binding?.failOverLayout?.visibility = View.VISIBLE
        invisibleProgressBar()
    }

    private fun dismissFailPopup(view: View?, dialog: RdsPopupFragment) {
        dialog.dismiss()
    }

    private fun getSystemLanguage(): String? {
        return try {
            // Any exception becomes null, and the completion-view log is then built with a null
            // system language.
            LanguageConfigurationProviderImpl().systemLanguageConfiguration
        } catch (e: Exception) {
            null
        }
    }

    override fun invisibleProgressBar() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the presenter's outstanding token or image request when the fragment is
        // destroyed.
        presenter.cancelRequest()
    }
}
