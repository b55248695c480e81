/*
 * Hosts the web view fragment in an activity that is meant to be reused. The intent builder
 * launches it with a reorder-to-front flag, so an existing instance comes forward and onNewIntent
 * reloads its fragment with the new "web_url". onCreate applies a status bar theme from the
 * activity's manifest metadata. It then recovers a saved fragment or attaches one built from the
 * intent extras, and finishes when there are none. The hardware back key acts when the fragment
 * allows it, either through its top bar state or through explicit permission.
 */
package com.telvilia.mobile.payment.internal.webview.view

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.internal.util.L
import com.telvilia.mobile.payment.internal.view.ActionBarMvvmActivity
import com.telvilia.mobile.payment.internal.view.BackPressable

/**
 * WebView를 기존 인스턴스 재사용 방식으로 띄우는 경우 사용하는 WebViewActivity
 */
class SingleWebViewActivity : ActionBarMvvmActivity() {
    private var webViewFragment: NewWebViewFragment? = null

    private fun createFragment(bundle: Bundle): NewWebViewFragment {
        return NewWebViewFragment.newInstance(bundle)
    }

    private fun applyPageTheme() {
        // metaData is null when the manifest entry declares none, so pageTheme is then null and
        // nothing changes.
        val metaData = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).metaData
        val pageTheme = metaData?.getString("page_theme")

        // The colour changes only on API level 35 (VANILLA_ICE_CREAM) or higher with the "rlux"
        // theme; every other case keeps the default status bar.
        if (SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && pageTheme == "rlux") {
            changeStatusBarColor(getColor(R.color.rds_bluegray_1000))
        }
    }

    private fun attachFragment(bundle: Bundle) {
        val fragment = createFragment(bundle)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_frame, fragment).commit()
        // Kept so that back handling, key handling and onNewIntent can reach the fragment.
        webViewFragment = fragment
    }

    override fun finish() {
        try {
            var inputMethodManager: InputMethodManager? = null
            val service = getSystemService(INPUT_METHOD_SERVICE)
            if (service is InputMethodManager) {
                inputMethodManager = service
            }
            inputMethodManager?.let { manager ->
                window.currentFocus?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
            }
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is logged here; any other exception escapes before
            // super.finish is called.
            L.error(SingleWebViewActivity::class.java.simpleName, "Error when closing the webview keyboard. ${e.message}")
        }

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
        // Runs after the layout is set and before the fragment is attached.
        applyPageTheme()

        // With no extras the activity finishes at once; otherwise a fragment is attached only when
        // none was recovered.
        intent.extras?.let {
            if (savedInstanceState != null) {
                webViewFragment = supportFragmentManager.getFragment(savedInstanceState, FRAGMENT_TAG) as? NewWebViewFragment
            }

            if (webViewFragment == null) {
                attachFragment(it)
            }
        } ?: finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_CLEAR) {
            // The back key acts if either isTopBarInteractive or isHwBackKeyAllowed is true, and
            // the clear key always acts; with no fragment both keys go straight to onBackPressed.
            webViewFragment?.let {
                // 백키는 프래그먼트가 허용하는 경우에만 뒤로가기 처리
                if (keyCode != KeyEvent.KEYCODE_BACK || it.isTopBarInteractive() || it.isHwBackKeyAllowed()) {
                    onBackPressed()
                }
            } ?: onBackPressed()

            // Returned for both keys after they are handled.
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads see the new extras.
        setIntent(intent)
        // This path handles launches that bring the reused activity to the front.
        webViewFragment?.loadUrl(intent?.extras?.getString("web_url"))
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        webViewFragment?.let {
            // Saved under FRAGMENT_TAG, the key onCreate reads back.
            supportFragmentManager.putFragment(outState, FRAGMENT_TAG, it)
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "WebViewFragment"
    }
}
