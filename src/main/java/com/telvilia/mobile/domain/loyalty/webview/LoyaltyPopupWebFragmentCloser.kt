/*
 * Closes the first visible LoyaltyPopupWebFragment in the activity's support fragment manager and
 * reports whether it removed one. It returns false when the context itself is not a
 * FragmentActivity or when no popup is visible.
 */
package com.telvilia.mobile.domain.loyalty.webview

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.domain.loyalty.common.LoyaltyWebViewCloser
import com.telvilia.mobile.domain.loyalty.webview.view.LoyaltyPopupWebFragment
import com.telvilia.mobile.foundation.platform.commitSafely

class LoyaltyPopupWebFragmentCloser(private val context: Context) : LoyaltyWebViewCloser {
    override fun tryCloseLoyaltyWebView(): Boolean {
        val fragmentActivity = context as? FragmentActivity ?: return false
        val fragmentManager = fragmentActivity.supportFragmentManager

        // Hidden popup fragments are skipped, and only the first visible match is removed.
        fragmentManager.fragments.firstOrNull { fragment ->
            (fragment is LoyaltyPopupWebFragment) && fragment.isVisible
        }?.also { fragment ->
            fragmentManager.beginTransaction().remove(fragment).commitSafely(fragmentManager)
            return true
        }

        return false
    }
}
