/*
 * Lets scheme actions work on UriProxy: accepts and handleUri each reparse the Uri's string into a
 * new UriProxy and pass it to the subclass's proxy methods.
 */
package com.telvilia.mobile.common.landing.scheme

import android.net.Uri
import com.telvilia.mobile.common.util.uri.UriProxy

internal abstract class SchemeActionWithUriProxy: SchemeAction() {
    abstract fun handleProxy(proxy: UriProxy)
    abstract fun canHandleProxy(proxy: UriProxy): Boolean
    
    override fun handleUri(uri: Uri) {
        handleProxy(UriProxy.parse(uri.toString()))
    }
    
    override fun accepts(uri: Uri): Boolean {
        return canHandleProxy(UriProxy.parse(uri.toString()))
    }
}
