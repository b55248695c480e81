/*
 * Drives a single sign-on handoff screen that reacts to events from OAuthSsoV3HubViewModel. The
 * view model is built from the request data in the hosting activity's intent. Once the view
 * exists, page events are turned into UI actions: starting the SSO login, showing the
 * invalid-account, terms and redirect popups, launching redirect intents, and closing the
 * activity. Choices made by the user and the login result go back to the view model, which decides
 * the next event. The login screen is started with REQUEST_LOGIN, and its outcome comes back
 * through onActivityResult.
 */
package com.telvilia.mobile.auth.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telvilia.mobile.auth.R
import com.telvilia.mobile.auth.logger.FailReason
import com.telvilia.mobile.auth.model.SignInHostV2IntentResolver
import com.telvilia.mobile.auth.model.vo.RequestData
import com.telvilia.mobile.auth.presenter.SingleSignOnPageEvent
import com.telvilia.mobile.auth.presenter.viewmodels.OAuthSsoV3HubViewModel
import com.telvilia.mobile.auth.utils.showErrorPopup
import com.telvilia.mobile.auth.utils.showInvalidRedirectUrlPopup
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OAuthSsoV3HubFragment : Hilt_OAuthSsoV3HubFragment() {
    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var viewModelFactory: OAuthSsoV3HubViewModel.Factory

    private val signInHostIntentResolver = SignInHostV2IntentResolver()

    // Builds the view model from the request carried by the hosting activity's intent.
    private val viewModel: OAuthSsoV3HubViewModel by viewModels {
        // If the fragment is not attached to an activity, an empty RequestData() is used in place
        // of one parsed from the intent.
        val intent = activity?.intent
        val requestData = if (intent != null) {
            signInHostIntentResolver.fromIntent(intent)
        } else {
            RequestData()
        }
        OAuthSsoV3HubViewModel.provideFactory(viewModelFactory, requestData!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sso_hub, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is attached before initialize() so that events raised during initialization
        // already have a receiver.
        observeEvents()
        viewModel.initialize()
    }

    override fun onResume() {
        super.onResume()
        // Every resume is forwarded, so the view model can re-check its state after the user
        // returns from another screen.
        viewModel.onResume()
    }

    private fun observeEvents() {
        // The observer is tied to viewLifecycleOwner, so events are only handled while the view
        // exists.
        viewModel.pageEvents().observeLiveEvent(viewLifecycleOwner) { event ->
            handlePageEvent(event)
        }
    }

    private fun handlePageEvent(event: SingleSignOnPageEvent) {
        when (event) {
            is SingleSignOnPageEvent.LaunchLogin -> {
                moveToLoginPage(true)
            }

            is SingleSignOnPageEvent.AlertInvalidAccount -> {
                showInvalidAccountPopup(event.applicationName)
            }

            is SingleSignOnPageEvent.RequestTermsAgreement -> {
                showTermsAgreementDialog(event.applicationName)
            }

            is SingleSignOnPageEvent.Redirect -> {
                redirect(event.url, event.requiresExternalAppLaunch)
            }

            is SingleSignOnPageEvent.Close -> {
                close()
            }

            is SingleSignOnPageEvent.CheckRedirectUrlValidness -> {
                checkRedirectUrl(event.url, event.requiresExternalAppLaunch)
            }

            is SingleSignOnPageEvent.ShowInvalidRedirectUrlPrompt -> {
                showInvalidRedirectUrlPopup(this, event.redirectUri) {
                    close()
                }
            }

            is SingleSignOnPageEvent.ShowCrossLoginPrompt -> {
                // After the error popup's callback runs, the event's redirect URI is validated
                // again, with isCustomScheme passed on as requiresExternalAppLaunch.
                showErrorPopup(this, event.message) {
                    checkRedirectUrl(event.redirectUri, event.isCustomScheme)
                }
            }
        }
    }

    /**
     * When auto is false, stored login info is cleared before login starts. The result arrives in
     * onActivityResult under REQUEST_LOGIN.
     */
    private fun moveToLoginPage(auto: Boolean) {
        if (!auto) {
            memberManager.removeLoginInfo()
        }
        val loginParam = LoginParam.Builder()
            .setSso(true)
            .build()
        memberManager.login(this, loginParam, REQUEST_LOGIN)
    }

    private fun showInvalidAccountPopup(applicationName: String) {
        val rdsPopup = RdsPopup.DefaultBuilder().run {
            setTitle(getString(R.string.invalid_account_type_title))
            setMessage(
                getString(
                    R.string.invalid_account_type_message,
                    applicationName
                )
            )
            setPositiveButtonText(getString(R.string.invalid_account_type_confirm))
            setPositiveButtonClickListener { view, popup -> onInvalidAccountConfirm(view, popup) }
            setCloseIconType(CloseIconType.BLACK)
            setCloseButtonClickListener { view, popup -> onInvalidAccountCancel(view, popup) }
            build()
        }
        // The popup can't be dismissed by back or an outside tap, so the user must pick confirm
        // (retry login) or close (fail with InvalidAccountType).
        rdsPopup.isCancelable = false
        rdsPopup.showWithDefaultTag(this.activity)
    }

    private fun onInvalidAccountConfirm(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        moveToLoginPage(true)
    }

    private fun onInvalidAccountCancel(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        viewModel.finishWithFailure(FailReason.InvalidAccountType)
    }

    private fun checkRedirectUrl(url: String, requiresExternalAppLaunch: Boolean) {
        viewModel.checkRedirectUrl(url, requiresExternalAppLaunch)
    }

    private fun showTermsAgreementDialog(applicationName: String) {
        val leftButtonInfo = DialogButtonInfo.createPrimaryTextButton(
            getString(com.telvilia.mobile.commonui.R.string.str_allow),
            ::onTermsAllowClick
        )
        val rightButtonInfo = DialogButtonInfo.createPrimaryTextButton(
            getString(com.telvilia.mobile.commonui.R.string.str_cancel),
            ::onTermsCancelClick
        )
        // The dialog is not cancelable, so it ends only through allow, which calls onTermsAgreed,
        // or cancel, which calls onTermsCanceled.
        TouchHookDispatcher.showDialog(
            Popup.builder(requireActivity())
                .setMessage(
                    getString(
                        com.telvilia.mobile.commonui.R.string.user_info_access_permission_message,
                        applicationName
                    )
                )
                .setRightButton(leftButtonInfo)
                .setMiddleButton(rightButtonInfo)
                .setOnShowListener { dialogInterface -> onTermsDismiss(dialogInterface) }
                .setCancelable(false)
                .create()
        )
    }

    /**
     * Dismisses the dialog before telling the view model, so the next event is not shown on top of
     * it.
     */
    private fun onTermsAllowClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        viewModel.onTermsAgreed()
    }

    private fun onTermsCancelClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        viewModel.onTermsCanceled()
    }

    private fun onTermsDismiss(dialogInterface: DialogInterface?) {
        viewModel.onTermsDialogDismissed()
    }

    fun redirect(url: String, requiresExternalAppLaunch: Boolean) {
        // Any failure to start the redirect intent, such as no app handling the URL, is swallowed.
        // The flow then carries on to the close check.
        runCatching {
            startActivity(signInHostIntentResolver.createRedirectIntent(url))
        }
        // The screen closes only when the redirect goes to an external app. Otherwise it stays
        // open.
        if (requiresExternalAppLaunch) {
            close()
        }
    }

    fun close() {
        // As the root of its task, the activity removes the whole task. Otherwise a plain finish
        // returns to the activity beneath it.
        if (activity?.isTaskRoot == true) {
            activity?.finishAndRemoveTask()
        } else {
            activity?.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_LOGIN -> {
                // Only RESULT_OK counts as success. Any other result code from login is reported
                // as UserCancelInLogin.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.onLoginSuccess()
                    return
                }
                viewModel.finishWithFailure(FailReason.UserCancelInLogin)
            }

            else -> viewModel.finishWithFailure(FailReason.Error("Unknown error"))
        }
    }

    companion object {
        fun newInstance(): OAuthSsoV3HubFragment {
            return OAuthSsoV3HubFragment()
        }

        /**
         * Request code passed to memberManager.login and matched in onActivityResult.
         */
        private const val REQUEST_LOGIN = 3001
    }
}
