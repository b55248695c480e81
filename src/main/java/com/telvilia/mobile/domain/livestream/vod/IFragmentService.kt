/*
 * Service contract that exposes an optional hosting activity and context, and registers under
 * IFragmentService as its service class.
 */
package com.telvilia.mobile.domain.livestream.vod

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.livestream.media.framework.IService

interface IFragmentService : IService {

    val activity: FragmentActivity?

    val context: Context?

    override val serviceClass: Class<out IService>
        get() = IFragmentService::class.java
}
