/*
 * Adapts a plain Context for Glide. Glide.with receives the context as given, while getContext
 * always returns its application context; getOriginalContext still exposes the unwrapped one.
 */
package com.telvilia.mobile.image.loader

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Implementation for application context
 */
class ContextHolder(private val context: Context) : GlideContextHolder() {
    override fun getRequestManager(): RequestManager {
        return Glide.with(context)
    }
    
    override fun getContext(): Context {
        return context.applicationContext
    }
    
    fun getOriginalContext(): Context = context
}
