/*
 * Handles a deep link by reading its type query parameter and starting NoneRemoteIntentBuilder
 * with that type. isValid accepts only links whose type is non-empty. parseUri stores the type,
 * and performAction must run after it, or a null type is passed.
 */
package com.telvilia.mobile.domain.home.landing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.home.common.deeplink.NoneRemoteIntentBuilder

class NoneSchemeHandler : SchemeAction() {

    private var type: String? = null

    override fun parseUri(uri: Uri?) {
        val data = uri.toString()
        type = SchemeUtil.getQueryParameter(data, "type")
    }

    override fun performAction(context: Context?) {
        NoneRemoteIntentBuilder.create().type(type).start(context)
    }

    override fun isValid(uri: Uri?): Boolean {
        val data = uri.toString()
        // A local type is read here so that validation leaves the stored field untouched.
        val type = SchemeUtil.getQueryParameter(data, "type")
        return !type.isNullOrEmpty()
    }
}
