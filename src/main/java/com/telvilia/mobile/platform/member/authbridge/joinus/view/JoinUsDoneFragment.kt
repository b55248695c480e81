/*
 * Shows the screen that follows a completed sign-up. Once the view exists, initView sets up the
 * title bar, buttons and welcome texts, then asks the presenter for main-image data using values
 * read from the fragment arguments. When setMainImage receives a SignUpVO, it loads the image with
 * Glide, wires the image click, and may show an agreement popup and a positioned banner. Glide's
 * listener then either hides the progress bar or swaps in the fail-over layout. Every way out of
 * the screen goes through successCallback, which is the host activity when it implements
 * MemberJoinUsSuccessCallback and a no-op otherwise.
 */
package com.telvilia.mobile.platform.member.authbridge.joinus.view

import android.content.Context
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
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.authbridge.OAuthBridge
import com.telvilia.mobile.platform.member.authbridge.joinus.MemberJoinUsSuccessCallback
import com.telvilia.mobile.platform.member.authbridge.joinus.model.dto.SignUpVO
import com.telvilia.mobile.platform.member.authbridge.joinus.presenter.JoinUsDonePresenter
import com.telvilia.mobile.platform.member.authbridge.joinus.presenter.JoinUsDonePresenterImpl
import com.telvilia.mobile.platform.member.authbridge.joinus.repository.JoinUsDoneMainImageRepository
import com.telvilia.mobile.platform.member.authbridge.util.AppSchedulerProvider
import com.telvilia.mobile.platform.member.biz.core.login.dto.AgreePopupDTO
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProviderImpl
import com.telvilia.mobile.platform.member.databinding.FragmentJoinusBinding
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.init.configuration.IReferrerStoreAction
import com.telvilia.mobile.platform.member.positionedbanner.PositionedBanner
import com.telvilia.mobile.platform.member.positionedbanner.view.PositionedBannerFrameLayout
import com.telvilia.mobile.platform.member.schema.core.MemberSignUpCompleteView
import com.telvilia.mobile.platform.member.schema.core.SignUpWelcomeContinueShoppingClick
import com.telvilia.mobile.platform.member.util.SpannedUtil
import com.telvilia.mobile.platform.member.widget.titlebar.ITitlebarCallBack
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBarType
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup

class JoinUsDoneFragment : MvpFragment<JoinUsDoneView, JoinUsDonePresenter>(), JoinUsDoneView, ITitlebarCallBack {

    /**
     * Set in onCreateView and read with !! everywhere, so any use before onCreateView throws a
     * NullPointerException.
     */
    private var binding: FragmentJoinusBinding? = null

    /**
     * Starts as the no-op so that clicks arriving before onAttach or after onDetach do nothing
     * instead of reaching a stale activity.
     */
    private var successCallback: MemberJoinUsSuccessCallback = MemberJoinUsSuccessCallback.NoOpImpl

    /**
     * The title bar's close click is ignored; the layout's own closeButton is wired separately in
     * initView.
     */
    override fun onCloseClick() {}

    /**
     * Title-bar back finishes the screen without sending the continue-shopping log that
     * onContinueShoppingClick sends.
     */
    override fun onBackClick() {
        successCallback.memberFinishMyJoinDoneFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView dereferences binding, which onCreateView has already set by this point.
        initView()
    }

    /**
     * Also sets the click target and close-button visibility, and shows the optional popup and
     * banner carried by the same SignUpVO.
     */
    override fun setMainImage(signUpVO: SignUpVO) {
        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(
                    if (signUpVO.simplifyPageFlag == true) {
                        // With simplifyPageFlag true, a null model is loaded; Glide reports a null
                        // model as a failed load, so onLoadFailed shows the fail-over layout
                        // instead of an image.
                        null
                    } else {
                        signUpVO.imageUrl
                    }
                )
                .listener(object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // activity?. skips the update once the fragment is detached; returning
                        // false below lets Glide put the bitmap into mainImage itself.
                        activity?.runOnUiThread { hideProgressBar() }
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        activity?.runOnUiThread { showFailOverLayout() }
                        // Returning true marks the failure as handled, so Glide does not apply its
                        // own error handling to the target.
                        return true
                    }
                })
                .into(binding!!.mainImage)
        }

        // Null or empty actionSchemeUrl takes the continue-shopping path; any other value, e.g. a
        // scheme string, is handed to the host through memberFinishWithSchemeUrl.
        if (signUpVO.actionSchemeUrl.isNullOrEmpty()) {
            ClickHookDispatcher.setOnClickListener(binding!!.mainImage) { onMainImageClick() }
        } else {
            ClickHookDispatcher.setOnClickListener(binding!!.mainImage) { onMainImageSchemeClick(signUpVO) }
        }

        binding!!.closeButton.visibility = if (signUpVO.showCloseButton) View.VISIBLE else View.GONE

        signUpVO.agreePopupDto?.let { showAgreePopup(it) }

        signUpVO.positionedBanner?.let { showCcmBanner(it) }
    }

    /**
     * Returns silently when there is no context or the title cannot be turned into a spannable.
     * The popup has no close icon and cannot be cancelled, so only the confirm button dismisses
     * it; its text falls back to an empty string when confirmButton is missing.
     */
    private fun showAgreePopup(dto: AgreePopupDTO) {
        val context = context ?: return
        val title = SpannedUtil.createSpannableString(context, dto.title) ?: return
        val popup = RdsPopup.DefaultBuilder(
            closeIcon = CloseIconType.NONE,
            subTitle = null,
            isTitleBold = false,
            message = title,
            textAlignment = Gravity.START,
            positiveButtonText = dto.confirmButton?.text ?: "",
            positiveButtonClickListener = { view, fragment ->
                fragment.dismiss()
            }
        ).build()
        popup.isCancelable = false
        popup.show(activity)
    }

    private fun initView() {
        binding!!.memberTitleBar.setTitleType(MemberTitleBarType.TEXT)
        binding!!.memberTitleBar.setTitleName(getString(R.string.joinus_complete))
        binding!!.memberTitleBar.applyTitle()
        binding!!.memberTitleBar.setTitlebarCallBack(this)
        ClickHookDispatcher.setOnClickListener(binding!!.goMainButton) { onCompleteButtonClick() }
        ClickHookDispatcher.setOnClickListener(binding!!.closeButton) { onCloseButtonClick() }
        // Argument values go to the presenter as read by the getters below, with their defaults
        // when keys are missing.
        presenter.getMainImage(accountType, fraud, language, agreeCollect, agreeMarketing)
        applyWelcomeTexts()

        if (OAuthBridge.isPasswordSettingRequired()) {
            showPasswordSettingInfo()
        }
    }

    private fun onCompleteButtonClick() {
        onContinueShoppingClick()
    }

    private fun onMainImageClick() {
        onContinueShoppingClick()
    }

    private fun onMainImageSchemeClick(signUpVO: SignUpVO) {
        successCallback.memberFinishWithSchemeUrl(signUpVO.actionSchemeUrl)
    }

    private fun onCloseButtonClick() {
        onContinueShoppingClick()
    }

    /**
     * Shared by the complete button, the close button and a main image without a scheme: logs the
     * click first, then finishes through the callback.
     */
    private fun onContinueShoppingClick() {
        logInteractor.log(SignUpWelcomeContinueShoppingClick.builder().build())
        successCallback.memberFinishMyJoinDoneFragment()
    }

    /**
     * These getters re-read arguments on every access. Missing keys fall back to "" for
     * accountType and agreeMarketing, "N" for agreeCollect and fraud, and DEFAULT_LANGUAGE for
     * language.
     */
    private val accountType: String
        get() = arguments?.getString(QUERY_ACCOUNT_TYPE) ?: ""

    private val agreeCollect: String
        get() = arguments?.getString(QUERY_AGREE_COLLECT) ?: "N"

    private val agreeMarketing: String
        get() = arguments?.getString(QUERY_AGREE_MARKETING) ?: ""

    private val fraud: String
        get() = arguments?.getString(QUERY_FRAUD) ?: "N"

    /**
     * Resolved from OAuthBridge on each access; createPresenter reads it once when the presenter
     * is built.
     */
    private val mainImageRepository: JoinUsDoneMainImageRepository
        get() = OAuthBridge.getJoinUsDoneMainImageRepository()

    private val language: String
        get() = arguments?.getString(QUERY_LANGUAGE) ?: DEFAULT_LANGUAGE

    private val logInteractor: ILogInteractor
        get() = OAuthBridge.getLogInteractor()

    private val referrerStoreAction: IReferrerStoreAction
        get() = OAuthBridge.getReferrerStoreAction()


    /**
     * Only the "BELOW_WELCOME_BUTTON" position moves failOverLayout, pinning it to the parent top
     * with a 64dp margin, and only when its params are RelativeLayout params. The banner itself
     * goes to every direct child of contentLayout that is a PositionedBannerFrameLayout, whatever
     * the position; nested ones are not reached.
     */
    private fun showCcmBanner(banner: PositionedBanner) {
        if (banner.position == "BELOW_WELCOME_BUTTON") {
            val failOverLayout = binding!!.failOverLayout
            if (failOverLayout.layoutParams is RelativeLayout.LayoutParams) {
                val layoutParams = failOverLayout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                layoutParams.topMargin = Dp.toPx(this, 64)
                // Reassigning layoutParams makes the view request a new layout with the changed
                // rule and margin.
                failOverLayout.layoutParams = layoutParams
            }
        }

        binding!!.contentLayout.children
            .filterIsInstance<PositionedBannerFrameLayout>()
            .forEach {
                it.updateBanner(banner)
            }
    }

    /**
     * Any exception while reading the configuration becomes null, so the sign-up-complete log in
     * onStart is still sent.
     */
    private val systemLanguage: String?
        get() = try {
            LanguageConfigurationProviderImpl().systemLanguageConfiguration
        } catch (ignored: Exception) {
            null
        }

    /**
     * Only an exact "en" selects the English strings; "ko", "EN" or any other value falls back to
     * the default resources, since the comparison is case-sensitive.
     */
    private fun applyWelcomeTexts() {
        val welcomeRes = if (ENGLISH == language) {
            R.string.joinus_welcome_en
        } else {
            R.string.joinus_welcome
        }
        val completeRes = if (ENGLISH == language) {
            R.string.joinus_complete_en
        } else {
            R.string.joinus_complete_button
        }
        binding!!.welcomeTextView.setText(welcomeRes)
        binding!!.goMainButton.setText(completeRes)
    }

    /**
     * Also cuts the welcome text's top margin to 13dp, and assumes its layout params are
     * MarginLayoutParams, otherwise the cast throws.
     */
    private fun showPasswordSettingInfo() {
        val infoRes = if (ENGLISH == language) {
            R.string.pw_setting_info_en
        } else {
            R.string.pw_setting_info
        }
        binding!!.pwSettingInfoTextView.setText(infoRes)
        binding!!.pwSettingInfoTextView.visibility = View.VISIBLE

        val welcomeParam = binding!!.welcomeTextView.layoutParams as ViewGroup.MarginLayoutParams
        welcomeParam.topMargin = Dp.toPx(this, 13)
    }

    /**
     * Hides both the image and the spinner so that only the fail-over content remains visible.
     */
    override fun showFailOverLayout() {
        binding!!.mainImage.setGone()
        binding!!.failOverLayout.setVisible()
        binding!!.progressBar.setGone()
    }

    override fun hideProgressBar() {
        binding!!.progressBar.setGone()
    }

    override fun showDialogForRequestTokenFail(msg: String?) {
        // A null or empty message falls back to the generic data-failure string.
        val message = if (msg.isNullOrEmpty()) resources.getString(R.string.member_msg_data_fail) else msg

        RdsPopup.DefaultBuilder(
            closeIcon = CloseIconType.NONE,
            message = message,
            positiveButtonText = getString(R.string.member_str_identify),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { view, fragment ->
                fragment.dismiss()
            }
        ).build().show(context)
    }

    /**
     * Builds the presenter with the repository taken from OAuthBridge and AppSchedulerProvider.
     */
    override fun createPresenter(): JoinUsDonePresenter = JoinUsDonePresenterImpl(mainImageRepository, AppSchedulerProvider)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity becomes the callback only if it implements the interface; otherwise
        // the screen's finish actions do nothing.
        successCallback = if (activity is MemberJoinUsSuccessCallback) {
            activity as MemberJoinUsSuccessCallback
        } else {
            MemberJoinUsSuccessCallback.NoOpImpl
        }
    }

    override fun onDetach() {
        // Reset before super so the detached activity is not held or called.
        successCallback = MemberJoinUsSuccessCallback.NoOpImpl
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentJoinusBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every start, so the tracking record and view log repeat each time the
        // fragment returns to the foreground.
        referrerStoreAction.recordTracking(TR_SIGN_UP_COMPLETE)
        logInteractor.log(
            MemberSignUpCompleteView.builder()
                .setSystemLanguage(systemLanguage)
                .build()
        )
    }

    override fun onDestroy() {
        // Cancelled before super so a pending image request does not outlive the fragment.
        presenter.cancelRequest()
        super.onDestroy()
    }

    companion object {

        /**
         * Tracking path passed to recordTracking in onStart.
         */
        const val TR_SIGN_UP_COMPLETE = "/sign_up_complete"

        /**
         * Argument keys read by the getters above and written by createFromMemberLoginVO.
         */
        const val QUERY_ACCOUNT_TYPE = "accountType"
        const val QUERY_AGREE_COLLECT = "agreeCollect"
        const val QUERY_AGREE_MARKETING = "agreeMarketing"
        const val QUERY_FRAUD = "fraud"
        const val QUERY_ID = "id"
        const val QUERY_LANGUAGE = "language"
        const val DEFAULT_LANGUAGE = "ko"
        const val ENGLISH = "en"

        /**
         * Attaches args as the fragment arguments, which the getters read later.
         */
        fun newInstance(args: Bundle): JoinUsDoneFragment {
            val fragment = JoinUsDoneFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Copies login fields into arguments: the account type is stored by enum name (null when
         * absent), and the agreeMarketing boolean becomes "Y" or "N".
         */
        fun createFromMemberLoginVO(memberLoginVO: MemberLoginVO): JoinUsDoneFragment {
            val bundle = Bundle()
            bundle.putString(QUERY_ACCOUNT_TYPE, memberLoginVO.accountType?.name)
            bundle.putString(QUERY_ID, memberLoginVO.id)
            bundle.putString(QUERY_AGREE_MARKETING, if (memberLoginVO.agreeMarketing) "Y" else "N")
            bundle.putString(QUERY_AGREE_COLLECT, memberLoginVO.agreeCollect)
            bundle.putString(QUERY_FRAUD, if (memberLoginVO.agreeMarketing) "Y" else "N")
            bundle.putString(QUERY_LANGUAGE, memberLoginVO.language)

            return newInstance(bundle)
        }
    }

}
