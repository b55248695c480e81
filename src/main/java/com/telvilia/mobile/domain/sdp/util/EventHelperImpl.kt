/*
 * Returns the Context supplied at construction to callers of ContextEventHelper.
 */
package com.telvilia.mobile.domain.sdp.util

import android.content.Context

class EventHelperImpl(private val context: Context)
    : ContextEventHelper {

    override fun provideContext(): Context {
        return context
    }

}
