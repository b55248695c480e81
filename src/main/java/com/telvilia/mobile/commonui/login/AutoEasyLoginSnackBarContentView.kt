/*
 * Shows the message inside an auto-login snackbar: the name from the member cache, or a cancel
 * message, with a cancel button wired at construction. Callers pick the text through one of the
 * three public show/set methods, and two of them also hide the cancel button. A cancel click
 * either logs the member out and waits for the logout callback before running onCancel, or runs
 * onCancel at once. The logger then records the click either way. The Material content animation
 * hooks are left empty.
 */
package com.telvilia.mobile.commonui.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.databinding.AutoEasyLoginSnackBarBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.LoginStatusCallback
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.material.snackbar.ContentViewCallback
import dagger.hilt.android.EntryPointAccessors

/**
 * The onCancel default is a no-op, and logoutOnCancel decides whether a cancel click goes through
 * Member.logout() first.
 */
class AutoEasyLoginSnackBarContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onCancel: () -> Unit = ::defaultCancelAction,
    private val logoutOnCancel: Boolean = true,
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {
    private val binding: AutoEasyLoginSnackBarBinding =
        AutoEasyLoginSnackBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The logger is resolved lazily from the application's Hilt entry point, so the lookup only
     * happens on the first cancel click.
     */
    private val logger: AutoEasyLoginLogger by lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            .getAutoEasyLoginLogger()
    }

    init {
        // The listener is attached before initViews runs, so a button that initViews later hides
        // still has its handler.
        ClickHookDispatcher.setOnClickListener(binding.cancelButton, ::onCancelClicked)
        initViews()
    }

    private fun initViews() {
        TextViewUtil.disableFontPadding(binding.messageText)
        TextViewUtil.disableFontPadding(binding.cancelButton)
        setPadding(Dp.toPixels(8, context), 0, Dp.toPixels(8, context), 0)

        // The cancel button is hidden when either A/B getter returns "B". It stays visible only
        // when neither does.
        if (CommonABTestMap.getAutoLoginSnackBarGroup(true) == "B" ||
            CommonABTestMap.getSnackBarActionGroup(false) == "B"
        ) {
            binding.cancelButton.setGone()
        }
    }

    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}

    /**
     * The logger call runs after both branches, so the click is logged even while the logout
     * callback is still pending.
     */
    private fun onCancelClicked(view: View) {
        if (logoutOnCancel) {
            // The observer is registered before logout() is called so that the logout event cannot
            // be missed. It removes itself after the first onLogout, so onCancel runs once per
            // click, and the other login-state events are ignored.
            Member.addLoginStatusObserver2(object : LoginStatusCallback {
                override fun onLogin() {}
                override fun onLogout() {
                    onCancel()
                    Member.removeLoginStatusObserver2(this)
                }

                override fun onWithdraw() {}
                override fun onSignUp(method: String) {}
            })
            Member.logout()
        } else {
            onCancel()
        }
        logger.logCancelClick()
    }

    fun showAutoLoginSuccess() {
        // A null cached name becomes an empty string, so the prefix and suffix are still shown,
        // with nothing between them.
        val name = Member.getMemberInfoCache().name.orEmpty()
        binding.messageText.setEllipsizedText(
            resources.getText(R.string.member_easy_login_auto_login_success_part_prefix),
            name,
            resources.getText(R.string.member_easy_login_auto_login_success_part_suffix),
        )
    }

    fun showSwitchSucceeded() {
        // Unlike showAutoLoginSuccess, this variant also hides the cancel button.
        binding.cancelButton.setGone()
        val name = Member.getMemberInfoCache().name.orEmpty()
        binding.messageText.setEllipsizedText(
            resources.getText(R.string.member_easy_login_auto_login_switch_succeeded_prefix),
            name,
            resources.getText(R.string.member_easy_login_auto_login_switch_succeeded_suffix),
        )
    }

    fun setCancelText(@StringRes textRes: Int?) {
        // The cancel button and check image are hidden before the text is set. A null textRes
        // falls back to the generic auto-login-cancelled string.
        binding.cancelButton.setGone()
        binding.checkImage.setGone()
        if (textRes != null) {
            binding.messageText.text = resources.getText(textRes)
        } else {
            binding.messageText.text =
                resources.getText(R.string.member_easy_login_auto_login_cancelled)
        }
    }

    companion object {
        private fun defaultCancelAction() {}
    }
}
