/*
 * Hosts biometric registration. On creation it asks the injected authenticator whether biometrics
 * can be used and hands that status to the view model, which answers with events. A show event
 * opens BiometricRegistrationFragment as a dialog, using the trigger domain, page name and source
 * case read from the intent. Success, cancel and skip events set the matching result code and
 * finish. Observers are attached before the status is handed over, and the loading flag toggles
 * the progress bar.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator
import com.telvilia.mobile.platform.member.biometric.BiometricRegistrationResult
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationSourceCase
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerDomain
import com.telvilia.mobile.platform.member.biometric.monitoring.BiometricRegistrationTriggerPageName
import com.telvilia.mobile.platform.member.biometric.presentation.viewmodels.BiometricRegistrationViewModel
import com.telvilia.mobile.platform.member.databinding.ActivityMemberBiometricRegistrationBinding
import com.telvilia.mobile.platform.member.init.Member
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class BiometricRegistrationActivity : Hilt_BiometricRegistrationActivity() {

    /**
     * This is a getter, so Member.contextWrapper() is called on each read.
     */
    private val contextWrapperFactory: (Context) -> Context
        get() = Member.contextWrapper()

    /**
     * Assigned in onCreate before observeViewModel, whose loading observer reads it.
     */
    private lateinit var binding: ActivityMemberBiometricRegistrationBinding
    private val viewModel: BiometricRegistrationViewModel by viewModels()

    /**
     * Hilt fills this field during super.onCreate, so it is used only after that call returns.
     */
    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { contextWrapperFactory(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is locked to portrait only when VersionUtils allows it; otherwise the
        // orientation is left as is.
        if (VersionUtils.canLockOrientation()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = ActivityMemberBiometricRegistrationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        observeViewModel()
        checkBiometricAvailability()
    }

    /**
     * A missing extra, or one of another type, falls back to UNKNOWN, so the fragment always
     * receives a non-null value. The same rule applies to the two getters below.
     */
    private fun getSourceCaseExtra(): BiometricRegistrationSourceCase =
        intent.getSerializableExtra("biometricRegistrationSourceCase") as? BiometricRegistrationSourceCase
            ?: BiometricRegistrationSourceCase.UNKNOWN

    private fun getTriggerDomainExtra(): BiometricRegistrationTriggerDomain =
        intent.getSerializableExtra("biometricRegistrationTriggerDomain") as? BiometricRegistrationTriggerDomain
            ?: BiometricRegistrationTriggerDomain.UNKNOWN

    private fun getTriggerPageNameExtra(): BiometricRegistrationTriggerPageName =
        intent.getSerializableExtra("biometricRegistrationTriggerPageName") as? BiometricRegistrationTriggerPageName
            ?: BiometricRegistrationTriggerPageName.UNKNOWN

    private fun finishWithResult(result: BiometricRegistrationResult) {
        // Only the result code is returned, with no data Intent.
        setResult(result.resultCode)
        finish()
    }

    private fun finishWithSuccess() = finishWithResult(BiometricRegistrationResult.SUCCESS)
    private fun finishWithSkip() = finishWithResult(BiometricRegistrationResult.SKIP)
    private fun finishWithCancel() = finishWithResult(BiometricRegistrationResult.CANCEL)

    private fun observeViewModel() {
        viewModel.showRegistrationEvent.observeLiveEvent(this) { showRegistrationFragment() }
        viewModel.registrationSuccessEvent.observeLiveEvent(this) { finishWithSuccess() }
        viewModel.cancelEvent.observeLiveEvent(this) { finishWithCancel() }
        viewModel.skipEvent.observeLiveEvent(this) { finishWithSkip() }
        // This uses plain observe rather than an event observer, so the current loading value is
        // applied again whenever the observer becomes active.
        viewModel.isLoading.observe(this) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun showRegistrationFragment() {
        // Each show event creates a new fragment instance and reads the three extras again from
        // the intent.
        BiometricRegistrationFragment(
            getTriggerDomainExtra(),
            getTriggerPageNameExtra(),
            getSourceCaseExtra()
        ).show(supportFragmentManager, "BiometricRegistrationFragment")
    }

    private fun checkBiometricAvailability() {
        // The raw status goes straight to the view model, which decides which event to emit.
        val status = biometricAuthenticator.canAuthenticate()
        viewModel.handleAuthenticationStatus(status)
    }
}
