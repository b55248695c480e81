/*
 * Implements the view attach-state callbacks with empty bodies, so registering it has no effect.
 */
package com.telvilia.mobile.common.module.di

import android.view.View

class ViewAttachStateListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {

    }
}
