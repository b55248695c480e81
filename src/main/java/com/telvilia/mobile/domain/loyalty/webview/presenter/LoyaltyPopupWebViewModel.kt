/*
 * Decides how the popup's WebView handles a navigation and publishes the outcome as ViewState
 * through LiveData. Scheme URLs are consumed here and turned into state updates. Every other URL,
 * and any scheme whose handling throws, is passed to the supplied ShouldOverrideCallback. Each
 * update copies the latest state, so fields set earlier persist.
 */
package com.telvilia.mobile.domain.loyalty.webview.presenter

import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.webview.common.view.ShouldOverrideCallback
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.util.L
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoyaltyPopupWebViewModel @Inject constructor() : AutoDisposeViewModel() {
    private val viewState = MutableLiveData<ViewState>()
    /**
     * Before the first update this yields the defaults: url null and close false.
     */
    private val currentState: ViewState
        get() = viewState.value ?: ViewState()

    fun getViewState(): LiveData<ViewState> = viewState

    fun shouldOverrideUrl(
        url: String,
        uri: Uri,
        shouldOverrideCallback: ShouldOverrideCallback,
        view: WebView?
    ): Boolean {
        try {
            if (SchemeUtil.isSchemeUrl(url)) {
                handleUrlScheme(url, uri)
                return true
            }
        } catch (e: Exception) {
            L.d(LoyaltyPopupWebViewModel::class.java.name, e)
        }
        return shouldOverrideCallback.callback(view, url)
    }

    private fun handleUrlScheme(url: String, uri: Uri) {
        when {
            SchemeUtil.isSchemeHost(uri, URL_SCHEME_HOST_CLOSE_WEB_PAGE) -> {
                // Copying keeps any URL stored earlier alongside close = true.
                viewState.value = currentState.copy(close = true)
            }
            // The login host is handled here only while the A/B flag is on. Otherwise a login URL
            // reaches the else branch and is stored as a plain url.
            CommonABTestMap.isLoyaltyWebLoginEnabled() && SchemeUtil.isSchemeHost(uri, URL_SCHEME_HOST_LOGIN) -> {
                viewState.value = currentState.copy(url = url, close = true)
            }
            else -> {
                viewState.value = currentState.copy(url = url)
            }
        }
    }

    private companion object {
        const val URL_SCHEME_HOST_CLOSE_WEB_PAGE = "closeWebPage"
        const val URL_SCHEME_HOST_LOGIN = "login"
    }
}
