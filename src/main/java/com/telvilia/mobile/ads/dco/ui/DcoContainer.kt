/*
 * Extends DcoView with a debug view slot and a cast to ViewGroup.
 */
package com.telvilia.mobile.ads.dco.ui

import android.view.View
import android.view.ViewGroup

interface DcoContainer : DcoView {
    var debugView: View?

    fun viewGroup(): ViewGroup {
        return this as ViewGroup
    }
}
