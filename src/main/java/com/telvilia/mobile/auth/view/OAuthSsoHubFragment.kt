/*
 * Runs a single sign-on hub screen that gets an authorization code for another app and returns the
 * user to it. The view model is built from request data taken from the host activity's intent.
 * Once the view exists, the fragment subscribes to the view model's page events and then asks it
 * for an authorization code. Each event is turned into a UI step: the login screen, a popup or
 * dialog, a redirect, or closing the activity. Login results come back through onActivityResult
 * under request code 3001 and are passed back to the view model as a retry or a failure.
 */
package com.telvilia.mobile.auth.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.telvilia.mobile.auth.R
import com.telvilia.mobile.auth.logger.FailReason
import com.telvilia.mobile.auth.model.SignInHostIntentResolver
import com.telvilia.mobile.auth.model.vo.RequestData
import com.telvilia.mobile.auth.presenter.SingleSignOnPageEvent
import com.telvilia.mobile.auth.presenter.viewmodels.OAuthSsoHubViewModel
import com.telvilia.mobile.auth.utils.showInvalidRedirectUrlPopup
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OAuthSsoHubFragment : Hilt_OAuthSsoHubFragment() {
    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var viewModelFactory: OAuthSsoHubViewModel.Factory

    /**
     * Resolves to the fragment itself, so the view model lives in this fragment's own store rather
     * than the activity's.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The factory producer runs only when no view model exists in the store yet, which is when the
     * intent is read to build the request data.
     */
    private val viewModel: OAuthSsoHubViewModel by createViewModelLazy(
        viewModelClass = OAuthSsoHubViewModel::class,
        storeProducer = { viewModelOwner.value.viewModelStore },
        extrasProducer = { (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        factoryProducer = { createViewModelFactory() }
    )

    private val signInHostIntentResolver = SignInHostIntentResolver()

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // If there is no activity or no intent, a default RequestData is used.
        val data = activity?.intent?.let { signInHostIntentResolver.fromIntent(it) } ?: RequestData()
        return OAuthSsoHubViewModel.provideFactory(viewModelFactory, data)
    }

    private fun closeFragment() {
        close()
    }

    /**
     * When keepLoginInfo is false, stored login info is cleared before the login screen opens.
     */
    private fun moveToLoginPage(keepLoginInfo: Boolean) {
        if (!keepLoginInfo) {
            memberManager.removeLoginInfo()
        }
        val loginParam = LoginParam.Builder()
            .setSsoLogin(true)
            .build()
        // The result arrives in onActivityResult with request code 3001
        memberManager.login(this, loginParam, 3001)
    }

    /**
     * The popup cannot be cancelled, so the user must choose. Confirm reopens login and keeps the
     * login info; the close icon ends the flow with InvalidAccountType.
     */
    private fun showInvalidAccountTypePopup(applicationName: String) {
        RdsPopup
            .DefaultBuilder()
            .apply {
                setTitle(getString(R.string.invalid_account_type_title))
                setMessage(getString(R.string.invalid_account_type_message, applicationName))
                setPositiveButtonText(getString(R.string.invalid_account_type_confirm))
                setPositiveButtonClickListener(::onInvalidAccountConfirm)
                setCloseIconType(CloseIconType.BLACK)
                setCloseButtonClickListener(::onInvalidAccountCancel)
            }
            .build()
            .apply { isCancelable = false }
            .showWithDefaultTag(activity)
    }

    private fun onInvalidAccountConfirm(view: View, popup: RdsPopupFragment) {
        popup.dismiss()
        moveToLoginPage(true)
    }

    private fun onInvalidAccountCancel(view: View, popup: RdsPopupFragment) {
        popup.dismiss()
        viewModel.failWith(FailReason.InvalidAccountType)
    }

    private fun checkRedirectUrlValidness(redirectUri: String, selfCloseAfterRedirect: Boolean) {
        viewModel.validateRedirectUri(redirectUri, selfCloseAfterRedirect)
    }

    private fun showTermsAgreementDialog(applicationName: String) {
        // Allow reports acceptance to the view model and cancel reports refusal; each button also
        // closes the dialog itself.
        val allowButton = DialogButtonInfo.createPrimaryTextButton(getString(com.telvilia.mobile.commonui.R.string.str_allow)) { di: DialogInterface, i: Int -> onTermsAllowClicked(di, i) }
        val declineButton = DialogButtonInfo.createPrimaryTextButton(getString(com.telvilia.mobile.commonui.R.string.str_cancel)) { di: DialogInterface, i: Int -> onTermsCancelClicked(di, i) }

        // The show listener fires as soon as the dialog appears, so the view model hears that the
        // terms were viewed before the user picks a button.
        val dialog = Popup.with(requireActivity())
            .setMessage(getString(com.telvilia.mobile.commonui.R.string.user_info_access_permission_message, applicationName))
            .setRightButton(allowButton)
            .setMiddleButton(declineButton)
            .setOnShowListener { di -> onTermsDismissed(di) }
            .setCancelable(false)
            .create()

        TouchHookDispatcher.showDialog(dialog)
    }

    private fun onTermsAllowClicked(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
        viewModel.onTermsAccepted()
    }

    private fun onTermsCancelClicked(dialog: DialogInterface, i: Int) {
        // cancel() rather than dismiss(), so the dialog's cancel path runs before the refusal is
        // reported.
        dialog.cancel()
        viewModel.onTermsDeclined()
    }

    private fun onTermsDismissed(di: DialogInterface) {
        viewModel.onTermsViewed()
    }

    private fun observeViewModelEvents() {
        viewModel.event.observeLiveEvent(viewLifecycleOwner, ::handlePageEvent)
    }

    /**
     * ShowCrossLoginPrompt and CheckRedirectUrlValidness both lead to redirect validation. The
     * invalid-redirect popup closes the activity through closeFragment when it is dismissed.
     */
    private fun handlePageEvent(event: SingleSignOnPageEvent) {
        when (event) {
            is SingleSignOnPageEvent.LaunchLogin -> moveToLoginPage(true)
            is SingleSignOnPageEvent.AlertInvalidAccount -> showInvalidAccountTypePopup(event.applicationName)
            is SingleSignOnPageEvent.RequestTermsAgreement -> showTermsAgreementDialog(event.applicationName)
            is SingleSignOnPageEvent.Redirect -> redirectToUri(event.redirectUri, event.selfCloseAfterRedirect)
            is SingleSignOnPageEvent.Close -> close()
            is SingleSignOnPageEvent.CheckRedirectUrlValidness -> checkRedirectUrlValidness(event.redirectUri, event.selfCloseAfterRedirect)
            is SingleSignOnPageEvent.ShowInvalidRedirectUrlPrompt -> showInvalidRedirectUrlPopup(event.redirectUri, ::closeFragment)
            is SingleSignOnPageEvent.ShowCrossLoginPrompt -> checkRedirectUrlValidness(event.redirectUri, event.selfCloseAfterRedirect)
        }
    }

    fun redirectToUri(uri: String, closeAfterRedirect: Boolean) {
        // Any exception from building or starting the redirect intent is swallowed, so a missing
        // target app does not stop the close below.
        runCatching {
            val intent = signInHostIntentResolver.createRedirectIntent(uri)
            startActivity(intent)
        }
        // Closing runs whether or not the redirect started.
        if (closeAfterRedirect) { close() }
    }

    fun close() {
        // Does nothing when detached. When the activity is the root of its task, the whole task is
        // removed so the finished screen does not stay in recents; otherwise only the activity
        // finishes.
        activity?.let { activity ->
            if (activity.isTaskRoot) {
                activity.finishAndRemoveTask()
            } else {
                activity.finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 3001 is the login started in moveToLoginPage. RESULT_OK retries the flow,
        // and any other result counts as the user cancelling login. Every other request code ends
        // the flow with a generic error.
        when (requestCode) {
            3001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.retry()
                } else {
                    viewModel.failWith(FailReason.UserCancelInLogin)
                }
            }
            else -> viewModel.failWith(FailReason.Error("Unknown error"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sso_hub, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the login screen, so the view model may
        // be told more than once.
        viewModel.onViewShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are observed before the authorization request is made, so the handlers are
        // attached when the request starts.
        observeViewModelEvents()
        viewModel.requestAuthorizationCode()
    }

    companion object {
        /**
         * Takes no arguments; the request data comes from the host activity's intent.
         */
        fun newInstance(): OAuthSsoHubFragment = OAuthSsoHubFragment()
    }
}
