/*
 * Shows one WebView that loads the URI carried as the launching intent's data, and reports the
 * outcome through the activity result. onCreate picks one of two WebViews in the layout by an
 * intent flag, hides the other, configures the chosen one, and wires the title-bar back button to
 * walk its history before cancelling. Links whose scheme is not http or https are handed to other
 * apps through ACTION_VIEW. On API 35 and later, setupEdgeToEdge installs an insets listener that
 * pads the content root through applySystemInsets.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.coupanglogin.R
import com.telvilia.mobile.platform.coupanglogin.TrackingLog

/**
 * OAuth 인증 요청을 위한 범용 웹뷰입니다.
 * 클라이언트가 intent 를 통해 입력한 URL 로 요청합니다.
 */
internal class WebViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coupang_login_webview_activity)
        setupEdgeToEdge()

        val contentUri = intent.data
        // A missing URI finishes the screen at once with RESULT_FIRST_USER, which keeps it apart
        // from the RESULT_CANCELED sent by the back button.
        if (contentUri == null) {
            Logger.logError(IllegalStateException("uri is null"), TrackingLog.ErrorCategory.AUTH_REQUEST)
            setResult(Activity.RESULT_FIRST_USER)
            finish()
            return
        }

        // Both views are always inflated. Only the selected one is made visible and configured,
        // and the flag defaults to false, which selects the plain WebView.
        val useSafeWebView = intent.getBooleanExtra("EXTRA_FIX_WEBVIEW_CRASH", false)
        val normalWebView = this.findViewById<WebView>(R.id.coupang_login_webview)
        val safeWebView = this.findViewById<SafeWebView>(R.id.coupang_login_safe_webview)
        val webview = if (useSafeWebView) {
            normalWebView.visibility = View.GONE
            safeWebView.visibility = View.VISIBLE
            safeWebView
        } else {
            normalWebView.visibility = View.VISIBLE
            safeWebView.visibility = View.GONE
            normalWebView
        }

        webview.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load http(s) URLs itself. For other schemes, if no
            // app resolves the intent, false is returned and the WebView attempts the load anyway.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                if (url == null) return false

                if (!url.isHttpOrHttpsUrl()) {
                    return startExternalViewIntent(this@WebViewActivity, url)
                }

                return false
            }
        }
        webview.webChromeClient = WebChromeClient()
        webview.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = false
            setSupportZoom(false)
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = false
            domStorageEnabled = true // LocalStorage, SessionStorage 사용을 위함
            cacheMode = WebSettings.LOAD_DEFAULT
            // Pages loaded over https never load http subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setSupportMultipleWindows(true)
        }

        ClickHookDispatcher.setOnClickListener(this.findViewById<ImageButton>(R.id.coupang_login_titlebar_button_back)) {
            // Back first pops WebView history, and only when no history remains does the screen
            // finish with RESULT_CANCELED.
            if (webview.canGoBack()) {
                webview.goBack()
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        webview.loadUrl(contentUri.toString())
    }

    private fun setupEdgeToEdge() {
        // Below API 35, no insets listener is installed and the status bar appearance is left as
        // is.
        if (Build.VERSION.SDK_INT < 35) {
            return
        }

        findViewById<View>(android.R.id.content)?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                applySystemInsets(view, insets)
            }
        }

        window?.let { window ->
            WindowCompat.getInsetsController(window, window.decorView)?.apply {
                isAppearanceLightStatusBars = true
            }
        }
    }

    /**
     * Left, top and right insets from system bars plus the display cutout become padding. The
     * existing bottom padding is kept, and the bottom inset becomes a bottom margin when the
     * layout params allow margins. The insets are returned unconsumed, so child views still
     * receive them.
     */
    private fun applySystemInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
        )

        view.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            view.paddingBottom,
        )

        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = systemBars.bottom
        }

        (view as? ViewGroup)?.setBackgroundColor(Color.parseColor("#ffffff"))

        return insets
    }

    /**
     * Only ActivityNotFoundException is caught; it is logged under OTHER and false is returned.
     */
    private fun startExternalViewIntent(context: Context, url: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Logger.logError(e, TrackingLog.ErrorCategory.OTHER)
            false
        }
    }

    private fun String.isHttpOrHttpsUrl(): Boolean {
        return startsWith("https", true) ||
            startsWith("http", true)
    }
}
