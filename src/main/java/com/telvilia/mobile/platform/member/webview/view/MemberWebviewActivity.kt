/*
 * Hosts a member webview screen. onCreate either restores the saved MemberWebviewFragment or
 * builds one from the launching intent's extras, and it finishes at once when there are no extras.
 * The fragment is kept in webviewFragment, which back handling and onSaveInstanceState both read.
 * A successful join swaps the webview for JoinUSDoneFragment. Leaving that fragment, or a scheme
 * request, passes a scheme to Member.handleScheme and finishes.
 */
package com.telvilia.mobile.platform.member.webview.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.joinus.MemberJoinUsSuccessCallback
import com.telvilia.mobile.platform.member.biz.core.joinus.view.JoinUSDoneFragment
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.FragmentUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class MemberWebviewActivity : Hilt_MemberWebviewActivity(), MemberWebviewActivityBackListener, MemberJoinUsSuccessCallback {
    private var webviewFragment: MemberWebviewFragment? = null

    private fun createManagingParams(): FragmentUtil.ManagingParams {
        return FragmentUtil.ManagingParams(this, R.id.member_webview_main_view, null)
    }

    private fun applyLaunchOptions() {
        if (intent?.getBooleanExtra("is_bottom_sheet_window_style", false) == true) {
            // Show as a bottom sheet covering 80% of the screen height
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (windowManager.defaultDisplay.height * 0.8).toInt())
            window.setGravity(Gravity.BOTTOM)
            setFinishOnTouchOutside(true)
        }
        if (intent?.getBooleanExtra("isTransparentBg", false) == true) {
            findViewById<ViewGroup>(R.id.member_webview_main).setBackgroundResource(R.color.rds_transparent)
        }
    }

    override fun attachBaseContext(context: Context?) {
        // Wraps the base context with Member's configuration updater before the activity's
        // resources are built. A null context is passed on as null.
        super.attachBaseContext(context?.let { contextWrapper(it) })
    }

    private val contextWrapper get() = Member.getContextConfigurationUpdater()

    override fun memberFinishMyJoinDoneFragment() {
        Member.handleScheme(this, "shopapp://home?singleTop=true")
        finish()
    }

    override fun memberFinishWithSchemeUrl(schemeUrl: String) {
        Member.handleScheme(this, schemeUrl)
        finish()
    }

    override fun memberSuccessMyJoinUsDone(callbackUrl: String?) {
        val bundle = Bundle()
        bundle.putString("callback_url", callbackUrl)
        FragmentUtil.replaceFragmentWithParamsAndDefaultAnimations(createManagingParams(), JoinUSDoneFragment.newInstance(bundle))
    }

    fun createFragment(args: Bundle?): MemberWebviewFragment {
        return MemberWebviewFragment.newInstance(args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with RESULT_OK passes OK on to this activity's caller and closes
        // the screen. Other results leave it open.
        if (requestCode == 100059 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        val fragment = webviewFragment
        // The fragment gets the first chance to handle back, and the activity finishes only when
        // it cannot go back. If no fragment is held, back does nothing.
        if (fragment != null && !fragment.goBackIfPossible()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.member_webview_activity)
        val extras = getIntent().extras
        if (extras != null) {
            // On recreation the fragment manager has already restored the fragment, so it is
            // fetched by the key that onSaveInstanceState wrote rather than added again.
            if (savedInstanceState != null) {
                webviewFragment = supportFragmentManager.getFragment(savedInstanceState, "MemberWebviewFragment") as MemberWebviewFragment?
            } else {
                showFragment(extras)
            }
        } else {
            finish()
        }
        // The portrait lock is skipped only on API 26. Every other version is forced to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        // Runs after setContentView because the transparent-background option looks up a view in
        // the inflated layout.
        applyLaunchOptions()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val fragment = webviewFragment
        if (fragment != null) {
            supportFragmentManager.putFragment(outState, "MemberWebviewFragment", fragment)
        }
    }

    fun showFragment(bundle: Bundle) {
        webviewFragment = createFragment(bundle)
        // The back listener is attached before the fragment transaction, so the fragment has it
        // from the start.
        webviewFragment?.setBackListener(this)
        webviewFragment?.let { FragmentUtil.replaceFragmentWithParams(createManagingParams(), it) }
    }
}
