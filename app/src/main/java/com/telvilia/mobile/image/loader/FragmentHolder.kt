/*
 * Adapts a Fragment for Glide. Glide.with(fragment) ties requests to the fragment's lifecycle, and
 * getContext reads the application context through the fragment's host activity.
 */
package com.telvilia.mobile.image.loader

import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Concrete implementation of GlideContextHolder for Fragment context
 */
class FragmentHolder(private val fragment: Fragment) : GlideContextHolder() {
    override fun getRequestManager(): RequestManager {
        return Glide.with(fragment)
    }
    
    override fun getContext(): Context? {
        // This is null while the fragment has no activity, for example before attach or after
        // detach, which is why the return type is nullable here.
        return fragment.activity?.applicationContext
    }
    
    fun getFragment(): Fragment = fragment
}
