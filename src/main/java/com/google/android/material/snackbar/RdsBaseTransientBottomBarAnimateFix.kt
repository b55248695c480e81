package com.google.android.material.snackbar

import android.view.View
import android.view.ViewGroup

// Animates in only while the view is not yet visible and out only while it is visible,
// each as allowed by animateIn and animateOut

abstract class RdsBaseTransientBottomBarAnimateFix<B : RdsBaseTransientBottomBarAnimateFix<B>>(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback,
    duration: Int?) :
    RdsBaseTransientBottomBar<B>(parent, content, contentViewCallback, duration) {

    var animateIn: Boolean = true
    var animateOut: Boolean = true

    /**
     * Visibility tells the direction: not visible means showing, visible means hiding. With
     * animateIn false and animateOut true, the bar appears at once but slides out.
     */
    override fun shouldAnimate(): Boolean {
        if (view.visibility != View.VISIBLE && animateIn) return true
        if (view.visibility == View.VISIBLE && animateOut) return true
        return false
    }
}
