/*
 * Turns a scheme URI that carries a url query parameter into a screen start. canHandleProxy
 * accepts the URI only when "url" is non-empty. handleProxy stores url and title, and
 * handleContext later starts PupListRemoteIntentBuilder with them. handleProxy must run before
 * handleContext, or the builder gets nulls.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.landing

import android.content.Context

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.search.common.deeplink.PupListRemoteIntentBuilder

import javax.inject.Provider

class PupListSchemeHandler(private val intentBuilder: Provider<*>) : SchemeActionWithUriProxy() {
    /**
     * Set only by handleProxy and read in handleContext.
     */
    private var url: String? = null
    private var title: String? = null

    override fun handleContext(context: Context?) {
        // With a null context nothing starts and the stored values stay as they are.
        context?.apply {
            (intentBuilder.get() as PupListRemoteIntentBuilder).title(title).url(url).start(this)
        }
    }

    public override fun handleProxy(uri: UriProxy) {
        url = getQueryParam(uri.toString(), "url")
        // A missing title is still accepted; only url is checked in canHandleProxy.
        title = getQueryParam(uri.toString(), "title")
    }

    public override fun canHandleProxy(uri: UriProxy): Boolean {
        return !uri.getQueryParameter("url").isNullOrEmpty()
    }
}
