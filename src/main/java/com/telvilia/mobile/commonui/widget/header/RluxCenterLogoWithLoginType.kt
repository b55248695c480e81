/*
 * Draws a title bar with a centered logo and a login button on the right, over a transparent
 * gradient that reaches under the status bar. onPreInit picks the base layout, initSubclassViews
 * inflates the stubs and binds the button, and resetTitleStyle restyles the logo, padding,
 * background and window. While the view is attached, an OnResumeObserver reads
 * memberManager.isLogin on each resume and shows or hides the button, logging an impression
 * whenever it becomes visible. Tapping the button starts login through memberManager and logs a
 * click event.
 */
package com.telvilia.mobile.commonui.widget.header

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.schema.HomeLoginButtonClick
import com.telvilia.mobile.commonui.widget.schema.HomeLoginButtonImpression
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getActivity

class RluxCenterLogoWithLoginType(
    context: Context,
    val memberManager: MemberManager
) : BaseTitleBar(context, TitleBarStyle.RLUX_CENTER_LOGO_WITH_LOGIN_BUTTON) {
    private var loginButton: TextButton? = null
    /**
     * Starts as true, so nothing changes until a resume reports a logged-out state; before that
     * the button keeps whatever visibility the inflated layout gives it.
     */
    private var isLoggedIn = true
    private var resumeObserver: OnResumeObserver? = null

    /**
     * If the inflated layout has no button_login, the field stays null, no listener is attached
     * and later visibility updates are silently skipped.
     */
    private fun bindLoginButton() {
        val button = findViewById<TextButton>(R.id.button_login)
        loginButton = button
        if (button != null) {
            ClickHookDispatcher.setOnClickListener(button) { view -> onLoginButtonClicked(this, view) }
        }
    }

    /**
     * Acts only on a change of state. For example, resumes reporting false, false, true show the
     * button and log one impression, then hide it; repeating an equal value does nothing.
     */
    fun updateLoginButton(newLogin: Boolean) {
        if (newLogin == isLoggedIn) {
            return
        }
        if (newLogin) {
            loginButton?.visibility = View.GONE
        } else {
            loginButton?.visibility = View.VISIBLE
            logLoginButtonImpression()
        }
        isLoggedIn = newLogin
    }

    override fun resetTitleStyle() {

        // The logo gets 15 dp of top and bottom padding. The base layout gets 8 dp at the sides
        // and a top padding equal to the status bar height, so content sits below the status bar
        // while the gradient fills behind it.
        val centerLogo = imageLogo
        centerLogo.setImageResource(R.drawable.icon_rlux_logo)
        centerLogo.setPadding(0, centerLogo.context.dpToPxRounded(15), 0, centerLogo.context.dpToPxRounded(15))
        val statusBarHeight = WidgetUtil.getStatusBarHeight(context)
        val basePadding = context.dpToPxRounded(8)
        layoutBase.setPadding(basePadding, statusBarHeight, basePadding, 0)
        layoutBase.background = TransparentGradientDrawable(
            TransparentGradientDrawable.HEADER_START,
            TransparentGradientDrawable.HEADER_MIDDLE
        )

        // status bar 영역까지 레이아웃 확장
        val activity = context?.let { getActivity(it) } ?: return
        // This step is reached only when the context yields an activity; otherwise the method has
        // already returned and the window flags stay untouched. systemUiVisibility is deprecated,
        // hence the suppression.
        @Suppress("DEPRECATION")
        activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        NewGnbUtils.setTransparentStatusBar(activity)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is registered on every attach and removed on every detach, so resumes while
        // the view is off-window do not touch the button.
        registerResumeObserver()
    }

    override fun onDetachedFromWindow() {
        unregisterResumeObserver(resumeObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Creates the observer once and reuses that same instance on later attaches, so detach always
     * unregisters exactly the object that was registered.
     */
    private fun registerResumeObserver() {
        if (resumeObserver == null) {
            resumeObserver = createResumeObserver()
        }

        resumeObserver?.let { observer ->
            OnResumeObserver.observeContext(context, observer)
        }
    }

    private fun createResumeObserver(): OnResumeObserver {
        return object : OnResumeObserver() {
            override fun onResumed() {
                // The login state is re-read from memberManager on every resume, so a login
                // finished in another screen is reflected when this one comes back.
                val isLogin = memberManager.isLogin
                updateLoginButton(isLogin)
            }
        }
    }

    private fun unregisterResumeObserver(observer: OnResumeObserver?) {
        if (observer != null) {
            OnResumeObserver.unobserveContext(context, observer)
        }
    }

    /**
     * Sends a click event built from "home", "plp" and "login_button_click" through FluentLogger;
     * the impression below is sent the same way.
     */
    private fun logLoginButtonClick() {
        val click = HomeLoginButtonClick.Builder("home", "plp", "login_button_click")
            .build()
        FluentLogger.createEventBuilder()
            .log(click)
            .send()
    }

    private fun logLoginButtonImpression() {
        val impression = HomeLoginButtonImpression.Builder()
            .setDomain("home")
            .setPageName("plp")
            .setEventName("login_button_impression")
            .build()
        FluentLogger.createEventBuilder()
            .log(impression)
            .send()
    }

    override fun onPreInit() {
        // Swaps in the black base layout for this title bar.
        layoutResId = R.layout.view_black_titlebar_base_layout
    }

    override fun initSubclassViews() {
        inflateStub(R.id.layout_center, R.layout.titlebar_center_logo)
        inflateStub(R.id.layout_right, R.layout.titlebar_right_rlux_login)
        bindLoginButton()
    }

    companion object {
        /**
         * The login intent carries FLAG_ACTIVITY_CLEAR_TOP. With no activity found, login is not
         * started, but the click is still logged in either case.
         */
        private fun onLoginButtonClicked(type: RluxCenterLogoWithLoginType, view: View) {

            val loginParam = LoginParam.Builder()
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build()
            val activity: Activity? = ActivityUtil.findActivity(type.context)
            if (activity != null) {
                type.memberManager.login(
                    activity,
                    loginParam,
                    null
                )
            }
            type.logLoginButtonClick()
        }
    }
}
