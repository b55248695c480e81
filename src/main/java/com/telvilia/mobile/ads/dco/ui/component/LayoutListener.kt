/*
 * Declares a one-method, no-argument callback interface for implementers.
 */
package com.telvilia.mobile.ads.dco.ui.component

interface LayoutListener {
    fun onViewLayoutCompleted()
}
