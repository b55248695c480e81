/*
 * Runs an OAuth single sign-on page that turns view-model events into screens and Android
 * navigation. The view model is built from request data read from the host activity's intent, and
 * `onViewCreated` subscribes to its events before starting the authorization request. Events lead
 * to login, an account-type popup, a terms dialog, redirect URL checks, redirects or closing the
 * page. Choices made in those popups go back to the view model as calls. Login results come back
 * through `onActivityResult`, which either retries authorization or reports a failure reason.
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
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.auth.R
import com.telvilia.mobile.auth.logger.FailReason
import com.telvilia.mobile.auth.model.SignInHostV2IntentResolver
import com.telvilia.mobile.auth.model.vo.RequestData
import com.telvilia.mobile.auth.presenter.SingleSignOnPageEvent
import com.telvilia.mobile.auth.presenter.viewmodels.OAuthSsoV2HubViewModel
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
internal class OAuthSsoV2HubFragment : Hilt_OAuthSsoV2HubFragment() {

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var viewModelFactory: OAuthSsoV2HubViewModel.Factory
    /**
     * Used both when building the view model's request data and when building redirect intents.
     */
    private val intentResolver: SignInHostV2IntentResolver = SignInHostV2IntentResolver()

    /**
     * Lazy: the factory runs on first access, which is `observeEvents` in `onViewCreated`, so the
     * activity is attached by then.
     */
    private val viewModel: OAuthSsoV2HubViewModel by viewModels(factoryProducer = { createViewModelFactory() })

    /**
     * With no activity intent, an empty `RequestData` is used; otherwise the resolver parses the
     * intent, and the non-null assertion throws if it returns null.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val intent = activity?.intent
        val requestData = if (intent != null) {
            intentResolver.fromIntent(intent)
        } else {
            RequestData()
        }
        return OAuthSsoV2HubViewModel.provideFactory(viewModelFactory, requestData!!)
    }

    /**
     * When `keepLoginInfo` is false, stored login info is cleared before login starts; both call
     * sites in this class pass true. Login always runs in SSO mode.
     */
    private fun moveToLoginPage(keepLoginInfo: Boolean) {
        if (!keepLoginInfo) {
            memberManager.removeLoginInfo()
        }

        val loginParam = LoginParam.Builder().ssoMode(true).build()
        // 3001 is the login request code checked in onActivityResult
        memberManager.login(this, loginParam, 3001)
    }

    /**
     * The popup cannot be cancelled, so the user must pick one path: confirm sends them to login
     * with stored info kept, while the close icon reports `InvalidAccountType` to the view model.
     */
    private fun showInvalidAccountTypePopup(applicationName: String) {
        val builder = RdsPopup.DefaultBuilder().apply {
            setTitle(getString(R.string.invalid_account_type_title))
            setMessage(getString(R.string.invalid_account_type_message, applicationName))
            setPositiveButtonText(getString(R.string.invalid_account_type_confirm))
            setPositiveButtonClickListener { _: View, popup: RdsPopupFragment ->
                popup.dismiss()
                moveToLoginPage(true)
            }
            setCloseIconType(CloseIconType.BLACK)
            setCloseButtonClickListener { _: View, popup: RdsPopupFragment ->
                popup.dismiss()
                viewModel.failWithReason(FailReason.InvalidAccountType)
            }
        }
        builder.build()
            .apply { isCancelable = false }
            .showWithDefaultTag(activity)
    }

    /**
     * Both `CheckRedirectUrlValidness` and `ShowCrossLoginPrompt` events end here, so both trigger
     * the same view-model verification.
     */
    private fun checkRedirectUrl(redirectUri: String, selfCloseAfterRedirect: Boolean) {
        viewModel.verifyRedirectUri(redirectUri, selfCloseAfterRedirect)
    }

    /**
     * Allow dismisses the dialog and calls `onTermsAccepted`; Cancel cancels it and calls
     * `onTermsDeclined`. `onTermsViewed` fires when the dialog appears. Because the dialog is not
     * cancelable, only these two buttons can close it.
     */
    private fun showTermsAgreementDialog(applicationName: String) {
        val agreeButton = DialogButtonInfo.createPrimaryTextButton(
            getString(com.telvilia.mobile.commonui.R.string.str_allow)
        ) { currentPopup: DialogInterface, _: Int ->
            currentPopup.dismiss()
            viewModel.onTermsAccepted()
        }
        val disagreeButton = DialogButtonInfo.createPrimaryTextButton(
            getString(com.telvilia.mobile.commonui.R.string.str_cancel)
        ) { currentPopup: DialogInterface, _: Int ->
            currentPopup.cancel()
            viewModel.onTermsDeclined()
        }
        val dialog = Popup.builder(requireActivity())
            .setMessage(
                getString(
                    com.telvilia.mobile.commonui.R.string.user_info_access_permission_message,
                    applicationName
                )
            )
            .setRightButton(agreeButton)
            .setMiddleButton(disagreeButton)
            .setOnShowListener { viewModel.onTermsViewed() }
            .setCancelable(false)
            .create()
        TouchHookDispatcher.showDialog(dialog)
    }

    private fun observeEvents() {
        // Bound to the view lifecycle, so each new view registers its own observer and events are
        // not delivered after the view is destroyed.
        viewModel.liveEvent.observeLiveEvent(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: SingleSignOnPageEvent) {
        when (event) {
            is SingleSignOnPageEvent.LaunchLogin -> moveToLoginPage(true)
            is SingleSignOnPageEvent.AlertInvalidAccount -> showInvalidAccountTypePopup(event.applicationName)
            is SingleSignOnPageEvent.RequestTermsAgreement -> showTermsAgreementDialog(event.applicationName)
            is SingleSignOnPageEvent.Redirect -> redirect(event.redirectUri, event.selfCloseAfterRedirect)
            is SingleSignOnPageEvent.Close -> close()
            is SingleSignOnPageEvent.CheckRedirectUrlValidness -> checkRedirectUrl(
                event.redirectUri,
                event.selfCloseAfterRedirect,
            )

            is SingleSignOnPageEvent.ShowInvalidRedirectUrlPrompt -> showInvalidRedirectUrlPopup(event.redirectUri) {
                // The invalid-redirect popup's callback closes the whole page.
                close()
            }

            is SingleSignOnPageEvent.ShowCrossLoginPrompt -> {
                checkRedirectUrl(
                    event.redirectUri,
                    event.selfCloseAfterRedirect,
                )
            }
        }
    }

    /**
     * If `startActivity` throws, for example when no app handles the URI, `runCatching` discards
     * the exception and the page still closes when `selfCloseAfterRedirect` is true.
     */
    fun redirect(redirectUri: String, selfCloseAfterRedirect: Boolean) {
        runCatching {
            startActivity(
                intentResolver.createRedirectIntent(
                    redirectUri
                )
            )
        }
        if (selfCloseAfterRedirect) {
            close()
        }
    }

    fun close() {
        // When the activity is the task root, `finishAndRemoveTask` also removes the task from
        // recents; otherwise `finish` returns to the previous activity. Nothing happens when the
        // fragment is detached.
        if (activity?.isTaskRoot == true) {
            activity?.finishAndRemoveTask()
        } else {
            activity?.finish()
        }
    }

    /**
     * Example: request code 3001 with `RESULT_OK` calls `retryAuthorization`; 3001 with
     * `RESULT_CANCELED` reports `UserCancelInLogin`; any other request code reports
     * `Error("Unknown error")`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3001) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.retryAuthorization()
            } else {
                viewModel.failWithReason(FailReason.UserCancelInLogin)
            }
        } else {
            viewModel.failWithReason(FailReason.Error("Unknown error"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sso_hub, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from the login screen.
        viewModel.onPageShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        // The event observer is registered first, and then this request starts the flow.
        viewModel.requestAuthorizationCode()
    }

    companion object {
        /**
         * Takes no arguments, because request data comes from the activity's intent rather than
         * from fragment arguments.
         */
        fun createInstance(): OAuthSsoV2HubFragment {
            return OAuthSsoV2HubFragment()
        }
    }
}
