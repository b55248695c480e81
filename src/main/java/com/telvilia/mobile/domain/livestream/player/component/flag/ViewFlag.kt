/*
 * Supplies the flag's view by handing back the one view it holds, ignoring the container.
 */
package com.telvilia.mobile.domain.livestream.player.component.flag

import android.view.View
import android.view.ViewGroup

internal class ViewFlag : Flag() {

    private var view: View? = null

    override fun createView(container: ViewGroup): View? {
        return view
    }
}
