package com.telvilia.mobile.image.loader

import android.content.Context
import com.bumptech.glide.RequestManager

/**
 * Holds the context used for Glide requests
 */
sealed class GlideContextHolder {
    abstract fun getRequestManager(): RequestManager
    /**
     * May return null, as FragmentHolder does when its fragment has no activity.
     */
    abstract fun getContext(): Context?
}
