/*
 * Runs a passkey registration round trip. On creation it checks the launch intent and OS support,
 * reads the page name and service type from the intent, and asks the view model for a registration
 * URL. The URL event either opens a custom tab or ends the activity with CANCEL. Registration
 * comes back in one of two ways: a new intent whose data parses to a result, or the custom tab
 * returning, which sets a flag that makes onResume finish with CANCEL. Each finish in this class
 * goes through finishWithResult.
 */
package com.telvilia.mobile.platform.member.passkey.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.viewModels
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.passkey.CustomTabActivityResultContract
import com.telvilia.mobile.platform.member.passkey.GetRegisterPasskeyUrlUseCase
import com.telvilia.mobile.platform.member.passkey.PasskeyActivityViewModel
import com.telvilia.mobile.platform.member.passkey.PasskeyRegistrationResult
import com.telvilia.mobile.platform.member.passkey.isEmptyUri
import com.telvilia.mobile.platform.member.passkey.log.BiometricPasskeyRegisterProcess
import com.telvilia.mobile.platform.member.passkey.navigation.PasskeyRemoteIntentBuilder
import com.telvilia.mobile.platform.member.passkey.parseRegistrationResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasskeyActivity : Hilt_PasskeyActivity() {
    companion object {
        /**
         * Callback for the custom tab launcher. The Unit result carries no data, so returning from
         * the tab only sets the flag that onResume reads.
         */
        private fun markCustomTabReturned(activity: PasskeyActivity, unit: Unit) {
            activity.customTabReturned = true
        }
    }

    private val viewModel: PasskeyActivityViewModel by viewModels()

    private val customTabLauncher = registerForActivityResult(
        CustomTabActivityResultContract,
    ) { markCustomTabReturned(this, it) }

    /**
     * Read in onResume, and any resume after it is set finishes with CANCEL.
     */
    private var customTabReturned = false

    /**
     * Page name taken from the intent. When it is empty, the log schema uses defaultSource
     * instead.
     */
    private var source: String = ""

    private val defaultSource = "passkey_register"
    /**
     * Holds the service type read from the intent and is passed on to the URL request.
     */
    private var memberId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each check finishes the activity itself and returns true when onCreate must stop, so the
        // layout, the observer and the URL request are skipped.
        if (checkIntentData()) return
        if (checkVersionSupported()) return

        if (VersionUtils.isOrientationLockAllowed()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Zero animation resources turn off the enter transition.
        overridePendingTransition(0, 0)
        setContentView(R.layout.member_activity_passkey)
        observeRegisterUrl()

        // Intent 파라미터 설정
        val registerPasskey = PasskeyRemoteIntentBuilder.getRegisterPasskey(intent)
        source = PasskeyRemoteIntentBuilder.getPageName(intent)
        memberId = PasskeyRemoteIntentBuilder.getServiceType(intent)
        // For example, an intent with no service type and Member.tcPasskey true sends
        // Member.passkeyServiceType instead of an empty string.
        if (memberId.isEmpty() && Member.tcPasskey) {
            memberId = Member.passkeyServiceType
        }

        // 패스키 등록 URL 요청
        viewModel.getRegisterPasskeyUrl(registerPasskey, source, memberId)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        if (customTabReturned) {
            finishWithResult(PasskeyRegistrationResult.CANCEL)
        }
    }

    /**
     * 등록 결과 URL 처리
     */
    private fun handleNewIntent(intent: Intent) {
        // Intents whose data does not parse to a result are ignored, and the activity keeps
        // waiting.
        val result = intent.data.parseRegistrationResult()
        if (result != null) {
            finishWithResult(result)
        }
    }

    /**
     * 패스키 등록 URL 응답 처리
     *
     * - RegisterPasskey: CustomTab으로 실행
     * - Skip: CANCEL로 종료
     */
    private fun observeRegisterUrl() {
        viewModel.passkeyUrlResult.observeEvent(owner = this) { result ->
            when (result) {
                is GetRegisterPasskeyUrlUseCase.Result.RegisterPasskey -> {
                    try {
                        launchCustomTab(result.url)
                        // Logging runs only after the launch succeeds. If no browser is found,
                        // ActivityNotFoundException is thrown before this line, so nothing is
                        // logged and the activity ends with NO_WEB_BROWSER.
                        viewModel.logSchema(BiometricPasskeyRegisterProcess.Builder(source.ifEmpty { defaultSource }).build())
                    } catch (e: ActivityNotFoundException) {
                        finishWithResult(PasskeyRegistrationResult.NO_WEB_BROWSER)
                    }
                }

                is GetRegisterPasskeyUrlUseCase.Result.Skip -> {
                    finishWithResult(PasskeyRegistrationResult.CANCEL)
                }
            }
        }
    }

    private fun checkVersionSupported(): Boolean {
        val isSupportedVersion = VersionUtils.isPasskeySupported()

        if (!isSupportedVersion) {
            finishWithResult(PasskeyRegistrationResult.CANCEL)
        }

        // True means unsupported, which tells onCreate to stop.
        return !isSupportedVersion
    }

    private fun checkIntentData(): Boolean {
        // A launch intent that carries a non-empty data URI cancels the activity here; only an
        // empty URI lets creation continue.
        val isEmptyData = intent.data.isEmptyUri()
        if (!isEmptyData) {
            finishWithResult(PasskeyRegistrationResult.CANCEL)
        }

        return !isEmptyData
    }


    private fun launchCustomTab(url: String) {
        customTabLauncher.launch(url)
    }

    private fun finishWithResult(registrationResult: PasskeyRegistrationResult) {
        // The caller receives only the enum's result code, with no result intent.
        setResult(registrationResult.resultCode)
        finish()
    }
}
