/*
 * Runs an automatic easy login behind an invisible, portrait-locked window and then closes.
 * onCreate observes the view model's login result and starts autoLogin with settings read from the
 * launching intent. A successful result either opens the home scheme plus an optional return URL,
 * or stores an OK result with login data. A failure can open the regular login screen under
 * request code 1001; its outcome is captured in onActivityResult and handed back through finish
 * via pendingResult.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import android.os.Build
import androidx.core.content.IntentCompat
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginHandler
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginParam
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginViewModel
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.toLoginParam
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class AutoEasyLoginTransparentActivity : Hilt_AutoEasyLoginTransparentActivity() {
    @Inject
    lateinit var autoEasyLoginHandler: AutoEasyLoginHandler

    private val viewModel by viewModels<AutoEasyLoginViewModel>()
    private val autoEasyLoginParam by lazy { intent.getAutoEasyLoginParam() }
    /**
     * Result waiting to be published; finish applies and clears it, so setResult happens once,
     * just before closing.
     */
    private var pendingResult: ActivityResult? = null

    override fun isHandleEdgeToEdge(): Boolean = false

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code passed to Member.login in onEasyLoginClicked; results for other
        // codes leave the activity open.
        if (requestCode == 1001) {
            pendingResult = ActivityResult(resultCode, data)
            finish()
        }
    }

    override fun finish() {
        // When nothing is pending, no result is set here and the caller gets whatever was set
        // earlier, or the default cancel.
        pendingResult?.let {
            setResult(it.resultCode, it.data)
            pendingResult = null
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (VersionUtils.isOrientationLockAllowed()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // A blank view sized MATCH_PARENT (-1) in both directions, so the window shows no content.
        setContentView(View(this), ViewGroup.LayoutParams(-1, -1))
        // The observer is registered before autoLogin is started.
        observeLoginResult()
        viewModel.setPageInfo(pageName, pageLocation, autoEasyLoginParam?.entryDomain ?: "")
        // Without a param the timeout is 0L and the entry domain is an empty string.
        viewModel.autoLogin(autoEasyLoginParam?.timeout ?: 0L)
    }

    private fun observeLoginResult() {
        viewModel.getLoginResult().observeLiveEvent(this) { result ->
            if (result.isSuccess) {
                // A success carrying a null value is treated as a failed login.
                finishWithResult(result.getOrNull() ?: false)
                finish()
            }

            if (result.exceptionOrNull() != null) {
                // When the fallback login screen opens, the activity stays alive until
                // onActivityResult finishes it.
                if (!loginWithFallback()) {
                    finish()
                }
            }
        }
    }

    /**
     * 자동 로그인 결과에 따라 처리.
     *
     * @param success 로그인 성공 여부.
     */
    private fun finishWithResult(success: Boolean) {
        val toHomeSingleTop = intent.getBooleanExtra("to_home_single_top", false)
        var returnUrl = intent.getStringExtra("return_url")
        // The return URL is rewritten by the handler only after a successful login.
        if (success && returnUrl != null) {
            returnUrl = autoEasyLoginHandler.updateLoginResult(returnUrl)
        }

        // This branch sets no pendingResult, so finish publishes nothing.
        if (toHomeSingleTop) {
            Member.handleScheme(this, "exampleshop://home?singleTop=true")
            returnUrl?.let {
                Member.handleScheme(this, it)
            }
        } else {
            val dataIntent = Intent()

            if (success) {
                autoEasyLoginHandler.updateLoginResult(dataIntent)
            }

            // RESULT_OK is used even when the login failed; only the contents of dataIntent
            // differ.
            pendingResult = ActivityResult(Activity.RESULT_OK, dataIntent)
            if (returnUrl != null) {
                Member.handleScheme(this, returnUrl)
            } else {
                // The original login params are passed back only when no return URL was opened.
                dataIntent.putExtra("login_params",
                    intent.getBundleExtra("login_params"))
            }
        }
    }

    /**
     * 자동 로그인 실패 시 fallback 로그인 화면 표시.
     *
     * @return fallback 로그인 화면 표시 여부.
     */
    private fun loginWithFallback(): Boolean {
        // A missing param or a missing flag gives false, which makes the observer finish
        // immediately.
        return when (autoEasyLoginParam?.fallbackToBottomSheet) {
            true -> {
                onEasyLoginClicked(true)
                true
            }

            false -> {
                onEasyLoginClicked(false)
                true
            }

            null -> false
        }
    }

    private fun onEasyLoginClicked(useBottomSheet: Boolean) {
        Member.login(this,
            intent.toLoginParam(null).apply {
            setPageName(pageName)
            setPageLocation(pageLocation)
            setUseBottomSheet(useBottomSheet)
            // The bottom sheet variation is applied only when the bottom sheet is used.
            if (useBottomSheet) {
                setBottomSheetVariation(autoEasyLoginParam?.fallbackBottomSheetVariation)
            }
        }, 1001)
    }

    private fun Intent.getAutoEasyLoginParam(): AutoEasyLoginParam? {
        // API 33 and later use the typed overload; older versions use the deprecated untyped one.
        return if (Build.VERSION.SDK_INT >= 33) {
            getParcelableExtra("autoEasyLoginParam", AutoEasyLoginParam::class.java)
        } else {
            getParcelableExtra<AutoEasyLoginParam>("autoEasyLoginParam")
        }
    }

    private val pageName: LoginParam.PageName
        get() {
            // A missing or wrong-typed extra falls back to LOGIN.
            return intent.getSerializableExtra("page_name") as? LoginParam.PageName ?: LoginParam.PageName.LOGIN
        }

    private val pageLocation: String
        get() = intent.getStringExtra("page_location") ?: ""

    // Swallows all touches so nothing under the transparent window receives them
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    companion object
}
