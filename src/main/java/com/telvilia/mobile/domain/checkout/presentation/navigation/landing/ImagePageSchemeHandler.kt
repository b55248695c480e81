/*
 * Opens an image page from a deep link that carries a url and an optional title. canHandleProxy
 * accepts only links whose url parameter is non-empty. handleProxy stores both parameters in
 * fields, and handleContext later reads them into a fresh ImageActivity intent builder. So
 * handleProxy must run before handleContext, or the page opens with null values.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing

import android.content.Context
import android.text.TextUtils
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.checkout.presentation.view.ImageActivity
import javax.inject.Provider

class ImagePageSchemeHandler(private val intentBuilder: Provider<ImageActivity.IntentBuilder>) :
        SchemeActionWithUriProxy() {
    private var url: String? = null
    private var title: String? = null

    override fun handleContext(context: Context) {
        // Each launch takes a new builder from the provider. The theme inherited from the base
        // class goes through as its name, or null when no theme is set.
        intentBuilder.get()
                .setUrl(url)
                .setTitle(title)
                .setTheme(theme?.name)
                .start(context)
    }

    override fun handleProxy(uri: UriProxy) {
        url = uri.getQueryParameter(QUERY_PARAM_URL)
        title = uri.getQueryParameter(QUERY_PARAM_TITLE)
    }

    override fun canHandleProxy(uri: UriProxy): Boolean {
        // A missing url parameter and an empty one both count as empty, so either makes this
        // handler decline the link.
        return !TextUtils.isEmpty(uri.getQueryParameter(QUERY_PARAM_URL))
    }

    companion object {
        private val QUERY_PARAM_URL = "url"
        private val QUERY_PARAM_TITLE = "title"
    }
}
