/*
 * Runs biometric registration as a bottom-sheet dialog that sends button clicks to a view model
 * shared with the host activity, then reacts to that view model's one-shot events. The events can
 * start biometric authentication, show an error popup, or open the system device-credential
 * screen. If that screen returns success, checkPolicyAndProceed runs, and if biometric
 * authentication succeeds, register runs. The binding is inflated lazily in onCreateDialog and
 * released in onDismiss, where some dismiss reasons also update popup exposure.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view

import android.app.Activity
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationCallback
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationError
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationSourceCase
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerDomain
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerPageName
import com.telvilia.mobile.platform.member.biometric.presentation.showErrorPopup
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel
import com.telvilia.mobile.platform.member.biometric.presentation.viewmodels.BiometricRegistrationViewModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.CancelReason
import com.telvilia.mobile.platform.member.databinding.FragmentMemberBiometricRegistrationBinding
import com.telvilia.mobile.platform.member.util.ViewUtil
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.security.Signature
import javax.inject.Inject

@AndroidEntryPoint
class BiometricRegistrationFragment : Hilt_BiometricRegistrationFragment() {

    companion object {

        const val TAG = "BiometricRegistrationFragment"
        /**
         * Request code that lets onActivityResult pick out the result of the credential screen
         * launched in requestDeviceCredential.
         */
        private const val LAUNCH_DEVICE_CREDENTIAL = 101
    }

    /**
     * Nullable so onDismiss can release the view hierarchy; getBinding inflates a new one whenever
     * this is null.
     */
    private var binding: FragmentMemberBiometricRegistrationBinding? = null
    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    /**
     * Scoped to the activity, so the view model, with its state and events, outlives this fragment
     * and is the same instance for any other fragment of that activity that asks for it.
     */
    private val viewModel by viewModels<BiometricRegistrationViewModel>(ownerProducer = { requireActivity() })

    /**
     * Values go into arguments rather than fields because Android rebuilds fragments through the
     * no-argument constructor and restores only the arguments bundle.
     */
    constructor(
        domain: BiometricRegistrationTriggerDomain,
        pageName: BiometricRegistrationTriggerPageName,
        sourceCase: BiometricRegistrationSourceCase
    ) : this() {
        val bundle = Bundle()
        bundle.putSerializable("biometricRegistrationTriggerDomain", domain.value)
        bundle.putSerializable("biometricRegistrationTriggerPageName", pageName.value)
        bundle.putSerializable("biometricRegistrationSourceCase", sourceCase.value)
        arguments = bundle
    }

    /**
     * Inflates on first use and again after onDismiss has cleared the binding, so every dialog
     * creation gets a working binding.
     */
    private fun getBinding(): FragmentMemberBiometricRegistrationBinding {
        if (binding == null) {
            binding = FragmentMemberBiometricRegistrationBinding.inflate(layoutInflater)
        }
        return binding!!
    }

    private fun initView() {
        getBinding().run {
            ClickHookDispatcher.setOnClickListener(laterButton) { onSkipClick(it) }
            ViewUtil.setOnSingleClickListener(registerButton) { onRegisterClick(it) }
        }
    }

    /**
     * Maps each authenticator callback to a view model call: errors are wrapped as
     * BiometricAuthenticationError for display, success triggers registration, and intermediate
     * results are only logged.
     */
    private fun startBiometricAuthentication() {
        biometricAuthenticator.authenticate(
            object : BiometricAuthenticationCallback {
                override fun onAuthenticationError(errorStatus: BiometricAuthenticationStatus.Error) {
                    viewModel.showBiometricAuthError(BiometricRegistrationError.BiometricAuthenticationError(errorStatus))
                }

                override fun onAuthenticationSucceeded(signature: Signature?) {
                    viewModel.register()
                }

                override fun onAuthenticationProceeded(result: String) {
                    viewModel.logCheckResult(result)
                }
            }
        )
    }

    private fun onSkipClick(view: View) {
        viewModel.onLaterClicked()
    }

    private fun onRegisterClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onRegisterClicked()
    }

    /**
     * Called from onCreateDialog with the fragment itself as lifecycle owner, because this
     * dialog's view is not set up through onCreateView.
     */
    private fun observeEvents() {
        observeLiveEvent(viewModel.checkPageEvent, this, ::onAuthenticateEvent)
        observeLiveEvent(viewModel.errorEvent, this, ::onErrorEvent)
        observeLiveEvent(viewModel.promptCredentialEvent, this, ::onDeviceCredentialEvent)
    }

    private fun onAuthenticateEvent(@Suppress("UNUSED_PARAMETER") event: Unit) {
        startBiometricAuthentication()
    }

    private fun onErrorEvent(model: ErrorUiModel) {
        showErrorPopup(context, parentFragmentManager, model)
    }

    /**
     * The Unit payload carries no data; the event alone means the device credential should be
     * requested.
     */
    private fun onDeviceCredentialEvent(@Suppress("UNUSED_PARAMETER") event: Unit) {
        requestDeviceCredential()
    }

    private fun requestDeviceCredential() {
        val manager = requireActivity().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        startActivityForResult(
            manager.createConfirmDeviceCredentialIntent(
                getString(R.string.request_device_credential_title),
                getString(R.string.request_device_credential_message)
            ),
            LAUNCH_DEVICE_CREDENTIAL
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen or any other request code is ignored, so the flow simply stays where
        // it was.
        if (requestCode == LAUNCH_DEVICE_CREDENTIAL && resultCode == Activity.RESULT_OK) {
            viewModel.checkPolicyAndProceed()
        }
    }

    /**
     * Order matters: the content is set before listeners are attached, and onViewCreated runs
     * after observeEvents so that events it emits already have observers.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BaseBottomSheetDialog(requireContext()).apply {
        skipCollapsed = true
        showTitle = true
        showBarIcon = false
        showDivider = false

        setContentView(getBinding().root)
        initView()
        observeEvents()
        viewModel.onViewCreated()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The cast holds because onCreateDialog always returns a BaseBottomSheetDialog.
        val closeReason = (dialog as BaseBottomSheetDialog).dismissReason()
        // Only dismissals with a known cancel reason update the popup exposure
        when (closeReason) {
            1 -> CancelReason.SWIPE
            2 -> CancelReason.CLOSE_BUTTON
            3 -> CancelReason.OUTSIDE
            5 -> CancelReason.BACK_KEY
            else -> null
        }?.let {
            viewModel.updatePopupExposure()
        }
        // Cleared before the dialog is torn down so the old view hierarchy is not kept, and
        // getBinding will inflate a new one next time.
        binding = null
        super.onDismiss(dialog)
    }
}
