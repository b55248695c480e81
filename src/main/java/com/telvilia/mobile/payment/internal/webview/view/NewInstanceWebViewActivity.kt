/*
 * Hosts one web view fragment in its own activity. The fragment is built from the launching
 * intent's extras, or recovered through the fragment manager after recreation. Back and clear keys
 * go to the fragment's own back handling first. A new intent reloads the existing fragment from
 * its "web_url" extra. finish hides the soft keyboard before closing.
 */
package com.telvilia.mobile.payment.internal.webview.view

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.internal.util.L
import com.telvilia.mobile.payment.internal.view.ActionBarMvvmActivity
import com.telvilia.mobile.payment.internal.view.BackPressable

/**
 * WebView을 new instance로 띄우는 경우 사용하는 WebViewActivity
 */
class NewInstanceWebViewActivity : ActionBarMvvmActivity() {
    /**
     * Set by attachFragment or recovered from saved state; it stays null when the activity
     * finishes for lack of extras.
     */
    private var webViewFragment: NewWebViewFragment? = null

    private fun createFragment(bundle: Bundle): NewWebViewFragment {
        return NewWebViewFragment.newInstance(bundle)
    }

    private fun attachFragment(bundle: Bundle) {
        val fragment = createFragment(bundle)
        // replace removes any fragment already in the frame, so only this one is shown.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_frame, fragment).commit()
        webViewFragment = fragment
    }

    override fun finish() {
        try {
            var inputMethodManager: InputMethodManager? = null
            // The result is type-checked instead of cast, so an unexpected service skips the
            // keyboard step rather than throwing.
            val service = getSystemService(INPUT_METHOD_SERVICE)
            if (service is InputMethodManager) {
                inputMethodManager = service
            }
            // The keyboard can only be hidden through a focused view's window token, so nothing
            // happens when no view has focus.
            inputMethodManager?.let { manager ->
                window.currentFocus?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
            }
        } catch (e: Exception) {
            L.error(NewInstanceWebViewActivity::class.java.simpleName, "Error when closing the webview keyboard. ${e.message}")
        }

        // Reached even when hiding the keyboard failed, because the catch only logs.
        super.finish()
    }

    override fun onBackPressed() {
        // A true result means the fragment consumed the press and the activity stays open.
        if (webViewFragment is BackPressable && (webViewFragment as BackPressable).onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.lib_webview_activity)

        // With no extras there is nothing to load, so the activity finishes at once.
        intent.extras?.let {
            if (savedInstanceState != null) {
                webViewFragment = supportFragmentManager.getFragment(savedInstanceState, FRAGMENT_TAG) as? NewWebViewFragment
            }

            // Skips attaching when the saved fragment was recovered, which prevents a second
            // fragment after recreation.
            if (webViewFragment == null) {
                attachFragment(it)
            }
        } ?: finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_CLEAR) {
            // With a fragment, the back key acts only when isTopBarInteractive is true, while the
            // clear key always acts; with no fragment both keys go straight to onBackPressed.
            webViewFragment?.let {
                // 백키는 프래그먼트가 허용하는 경우에만 뒤로가기 처리
                if (keyCode != KeyEvent.KEYCODE_BACK || it.isTopBarInteractive()) {
                    onBackPressed()
                }
            } ?: onBackPressed()

            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads see the new extras.
        setIntent(intent)
        // Reuses the current fragment instead of creating a new one.
        webViewFragment?.loadUrl(intent?.extras?.getString("web_url"))
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        webViewFragment?.let {
            // Saved under FRAGMENT_TAG, the key onCreate uses to recover it.
            supportFragmentManager.putFragment(outState, FRAGMENT_TAG, it)
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "WebViewFragment"
    }
}
