/*
 * Adapts an Activity for Glide. Requests are built through Glide.with(activity), which ties them
 * to that activity's lifecycle, while getContext hands out the application context instead of the
 * activity.
 */
package com.telvilia.mobile.image.loader

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Concrete implementation of GlideContextHolder for Activity context
 */
class ActivityHolder(private val activity: Activity) : GlideContextHolder() {
    override fun getRequestManager(): RequestManager {
        return Glide.with(activity)
    }
    
    override fun getContext(): Context {
        return activity.applicationContext
    }
    
    fun getActivity(): Activity = activity
}
