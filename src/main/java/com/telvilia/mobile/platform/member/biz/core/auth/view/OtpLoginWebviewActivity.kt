/*
 * Hosts the steps of an OTP login flow in a single fragment container, R.id.layout_fragment. On a
 * fresh start it shows a two-factor screen built from the launch intent's extras; later, callers
 * can swap in a new two-factor screen or a dormant-account reactivation screen. Both swap methods
 * pack their arguments into a Bundle and pass FragmentUtil a ManagingParams naming this activity,
 * the container and a tag. If FragmentUtil throws IllegalStateException during a swap, the
 * exception is logged and not rethrown.
 */
package com.telvilia.mobile.platform.member.biz.core.auth.view

import android.os.Bundle
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.login.view.ReactivateDormantFragment
import com.telvilia.mobile.platform.member.biz.core.login.view.TwoFactorFragment
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.FragmentUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class OtpLoginWebviewActivity : Hilt_OtpLoginWebviewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_login)
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // shown fragment, and replacing it again would discard its restored state.
        if (null == savedInstanceState) {
            val fragment = TwoFactorFragment.newInstance(intent.extras)
            supportFragmentManager.beginTransaction().replace(R.id.layout_fragment, fragment).commit()
        }
    }

    /**
     * Each caller uses the fragment's simple class name as the tag, so each screen type has one
     * fixed tag.
     */
    private fun newManagingParams(tag: String): FragmentUtil.ManagingParams {
        return FragmentUtil.ManagingParams(this, R.id.layout_fragment, tag)
    }

    fun showTwoFactorFragment(
        titleBarText: String?,
        url: String?,
        returnUrl: String?
    ) {
        val bundle = Bundle().apply {
            // "title_bar_text" and "url" are the same extra keys the intent builder writes, so
            // this Bundle has the same layout as the launch extras that onCreate passes to
            // TwoFactorFragment.
            putString("title_bar_text", titleBarText)
            putString("url", url)
            putString("return_url", returnUrl)
        }
        try {
            FragmentUtil.replaceFragmentWithParams(
                newManagingParams(TwoFactorFragment::class.java.simpleName),
                TwoFactorFragment.newInstance(bundle)
            )
        } catch (e: IllegalStateException) {
            // On failure the current fragment stays on screen and the caller is not told; if
            // logInteractor is null, nothing is logged either.
            Member.logInteractor?.logException(e)
        }
    }

    fun showReactivateDormantFragment(
        reactivateToken: String,
        enableAutoLogin: Boolean,
        landToHome: Boolean,
        returnUrl: String?
    ) {
        // Unlike showTwoFactorFragment, the Bundle is built inside the try block, but only the
        // replace call can throw here.
        try {
            val bundle = Bundle()
            bundle.putString("ARG_REACTIVATE_TOKEN", reactivateToken)
            bundle.putBoolean("ARG_ENABLE_AUTO_LOGIN", enableAutoLogin)
            bundle.putBoolean("ARG_LAND_TO_HOME", landToHome)
            bundle.putString("ARG_RETURN_URL", returnUrl)
            FragmentUtil.replaceFragmentWithParams(
                newManagingParams(ReactivateDormantFragment::class.java.simpleName),
                ReactivateDormantFragment.newInstance(bundle)
            )
        } catch (e: IllegalStateException) {
            Member.logInteractor?.logException(e)
        }
    }
}
