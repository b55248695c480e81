/*
 * Supplies Glide's request manager bound to a framework android.app.Fragment, so loads follow that
 * fragment's lifecycle.
 */
package com.telvilia.mobile.image.loader

import android.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

internal class AndroidFragmentHolder protected constructor() : GlideContextHolder() {
    private lateinit var fragment: Fragment

    override fun getRequestManager(): RequestManager {
        return Glide.with(fragment)
    }
}
