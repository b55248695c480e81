/*
 * Builds the flag view with a provider lambda and reuses the result while it is still reachable.
 */
package com.telvilia.mobile.domain.livestream.player.component.flag

import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

internal class ViewProviderFlag : Flag() {

    private lateinit var provider: ViewProviderFlag.(ViewGroup) -> View?
    private var cachedView: WeakReference<View?>? = null

    override fun createView(container: ViewGroup): View? {
        // The cache is weak, so once the view is collected the provider runs again.
        cachedView?.get()?.let { return it }
        return provider(container).also {
            cachedView = WeakReference(it)
        }
    }
}
