/*
 * Runs the biometric sign-in screen. It reads launch extras from the host activity's intent, shows
 * the stored account, and turns view model events into UI actions. A button tap or a delayed
 * automatic start asks the view model for a signature; signatureInitialized then hands it to the
 * authenticator, whose callback sends errors, progress results and the signed login back to the
 * view model. A device-credential confirmation can be launched mid-flow, and on success it
 * restarts signature initialization. Successful logins, login config and retry or close requests
 * go to a view model scoped to the activity and shared with the host.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationCallback
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricLoginError
import com.telvilia.mobile.platform.member.biometric.presentation.showErrorPopup
import com.telvilia.mobile.platform.member.biometric.presentation.viewmodels.BiometricLoginActivityViewModel
import com.telvilia.mobile.platform.member.biometric.presentation.viewmodels.BiometricLoginViewModel
import com.telvilia.mobile.platform.member.databinding.FragmentMemberBiometricLoginBinding
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.ViewUtil
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.Signature
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class BiometricLoginFragment : Hilt_BiometricLoginFragment() {

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    /**
     * Non-null only between onCreateView and onDestroyView. The !! reads below rely on observers
     * and subscriptions being tied to viewLifecycleOwner, so they stop before this is cleared.
     */
    private var binding: FragmentMemberBiometricLoginBinding? = null
    private val viewModel: BiometricLoginViewModel by viewModels()

    /**
     * Taken from the activity's ViewModelProvider in onCreate, so the host activity and this
     * fragment share one instance.
     */
    private lateinit var activityViewModel: BiometricLoginActivityViewModel

    /**
     * These launch extras are read only when savedInstanceState is null. After recreation from
     * saved state they keep these defaults of null and false.
     */
    private var notification: String? = null
    private var startBiometricAuthOnLanding: Boolean = false
    /**
     * Pending automatic start from onViewCreated. It is cancelled when a signature arrives, in
     * onStop, and before a new one is launched, so a late initializeSignature cannot fire on top
     * of a flow that is already running.
     */
    private var job: Job? = null
    private var pageName: LoginParam.PageName? = null
    private var pageLocation: String? = null
    private var sourceType: String? = null

    private fun applyLoginParams() {
        // The page name enum is sent as its lowercased constant name; a null pageName stays null.
        viewModel.setPageInfo(pageName?.name?.lowercase(), pageLocation, sourceType)
    }

    private fun launchDeviceCredential() {
        // A null keyguard manager or a null intent, which the platform returns when no secure lock
        // screen is set, means nothing is launched.
        val keyguardManager = activity?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        val intent = keyguardManager?.createConfirmDeviceCredentialIntent(
            getString(R.string.request_device_credential_title),
            getString(R.string.request_device_credential_message),
        )

        if (intent != null) {
            // The outcome comes back in onActivityResult under the same request code.
            startActivityForResult(intent, REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS)
        }
    }

    private fun registerViewModelObserving() {
        viewModel.account.observe(viewLifecycleOwner, ::showAccount)
        observeLiveEvent(viewModel.pageSource, viewLifecycleOwner) { delayToShowTopSnackBar(it) }
        viewModel.loading.observe(viewLifecycleOwner, ::setProgressVisible)
        observeLiveEvent(viewModel.loginConfig, viewLifecycleOwner) { activityViewModel.postLoginConfig(it) }
        observeLiveEvent(viewModel.errorPopup, viewLifecycleOwner) { showErrorPopup(context, parentFragmentManager, it) }
        observeLiveEvent(viewModel.confirmDeviceCredential, viewLifecycleOwner) { launchDeviceCredential() }
        observeLiveEvent(viewModel.dismiss, viewLifecycleOwner) { activityViewModel.requestRetry() }
        observeLiveEvent(viewModel.signatureInitialized, viewLifecycleOwner) {
            // Cancels the automatic start so initializeSignature is not called again once a
            // signature is in hand.
            job?.cancel()
            authenticateWithSignature(it)
        }
        observeLiveEvent(viewModel.loginSuccess, viewLifecycleOwner) {
            activityViewModel.postBiometricAccount(it)
        }
    }

    private fun showAccount(account: BiometricAccount) {
        binding!!.accountId.text = account.email
    }

    private fun setProgressVisible(visible: Boolean) {
        binding!!.progressBar.visibility = if (visible) { View.VISIBLE } else { View.GONE }
    }

    private fun authenticateWithSignature(signature: Signature) {
        // If the device cannot authenticate, the error goes to the view model and no prompt is
        // shown.
        val status: BiometricAuthenticationStatus = biometricAuthenticator.canAuthenticate()
        // 안드로이드 생체 인증이 되지 않는 상태 (사용불가)
        if (status is BiometricAuthenticationStatus.Error) {
            viewModel.handleBiometricAuthenticationError(BiometricLoginError.BiometricAuthenticationError(status))
            return
        }

        // Maps each authenticator callback onto the view model. Errors, intermediate result
        // strings and the final signed login are handled there, not in the fragment.
        val biometricAuthenticationCallback = object : BiometricAuthenticationCallback {
            override fun onAuthenticationError(errorStatus: BiometricAuthenticationStatus.Error) {
                viewModel.handleBiometricAuthenticationError(BiometricLoginError.BiometricAuthenticationError(errorStatus))
            }

            override fun onAuthenticationProceeded(result: String) {
                viewModel.reportBiometricCheckResult(result)
            }

            override fun onAuthenticationSucceeded(signature: Signature?) {
                viewModel.login(signature)
            }
        }

        biometricAuthenticator.authenticate(biometricAuthenticationCallback, signature)
        // The page view is reported only on this path, where a prompt was actually requested.
        viewModel.reportCheckPageView()
    }

    private fun delayToShowTopSnackBar(message: String) {
        // Waits 200 ms off the main thread, then continues on the UI scheduler. doOnComplete runs
        // before the subscriber, so notification is cleared before the snackbar shows, and later
        // onResume calls pass null. AutoDispose ends the chain if the view is destroyed during the
        // delay, which keeps binding!! from being hit. The error handler is empty.
        Completable.complete()
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .doOnComplete { notification = null }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe ({ showDelayedSnackBar(message) }, { })
    }

    private fun showDelayedSnackBar(message: String) {
        showTopSnackBar(message)
    }

    private fun showTopSnackBar(message: String) {
        // Anchored in snackBarContainer at the top of the screen.
        val snackBar = SnackBar.obtain(binding!!.snackBarContainer, null, -4, SnackBar.Location.TOP, null, true)
        snackBar.withText(message).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a confirmed credential restarts signature setup. A cancelled or failed confirmation
        // leaves the screen as it is.
        if (requestCode == REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS && resultCode == Activity.RESULT_OK) {
            viewModel.initializeSignature()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, not the fragment, so results posted here reach the host.
        activityViewModel = ViewModelProvider(requireActivity()).get(BiometricLoginActivityViewModel::class.java)

        if (savedInstanceState == null) {
            // Extras are read from the activity's intent, not from fragment arguments.
            notification = activity?.intent?.getStringExtra("notification")
            startBiometricAuthOnLanding = activity?.intent?.getBooleanExtra("startBiometricAuthOnLanding", false) ?: false
            pageName = activity?.intent?.getSerializableExtra("page_name") as? LoginParam.PageName
            pageLocation = activity?.intent?.getStringExtra("page_location")
            sourceType = activity?.intent?.getStringExtra("source_type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMemberBiometricLoginBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the account is reloaded after returning from the credential
        // screen or the background.
        viewModel.loadAccount(notification)
    }

    override fun onStop() {
        // Stopping before the 800 ms delay ends drops the automatic start; returning to the screen
        // does not schedule it again unless the view is recreated.
        job?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerViewModelObserving()
        applyLoginParams()

        ClickHookDispatcher.setOnClickListener(binding!!.closeButton) {
            activityViewModel.requestRetry()
        }

        with(ViewUtil) {
            binding!!.loginWithBiometric.setOnSingleClickListener {
                viewModel.onBiometricLoginClick()
            }
        }

        ClickHookDispatcher.setOnClickListener(binding!!.loginAnotherAccountButton) {
            viewModel.onLoginByOtherAccountClick()
        }

        // Under the passkey parity flag, the other-account button is relabelled and its icon moves
        // to a trailing arrow.
        if (Member.isParityPasskey()) {
            binding!!.loginAnotherAccountButton.apply {
                this.text = getText(R.string.multi_accounts_login_with_another_method)
                this.startIcon = null
                this.endIcon = AppCompatResources.getDrawable(context, R.drawable.rds_ic_arrow_right_outline)
            }
        }

        job?.cancel()
        // The coroutine runs in the view's lifecycle scope, so destroying the view cancels it.
        // With startBiometricAuthOnLanding set, the flow starts 800 ms after the view is created,
        // without a tap.
        job = viewLifecycleOwner.lifecycleScope.launch {
            if (startBiometricAuthOnLanding) {
                delay(800)
                viewModel.initializeSignature()
            }
        }
    }

    companion object {
        const val TAG: String = "BiometricLoginFragment"
        /**
         * Matched in onActivityResult to tell the credential confirmation result apart from other
         * activity results.
         */
        private val REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 100
    }
}
