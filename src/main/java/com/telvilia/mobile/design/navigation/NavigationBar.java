/*
 * Wraps the view returned by the builder and looks up its descendants by id.
 */
package com.telvilia.mobile.design.navigation;

import android.view.View;

import androidx.annotation.IdRes;

public class NavigationBar {
    View navBar;

    NavigationBar(final View navBar) {
        this.navBar = navBar;
    }

    public View findView(final @IdRes int viewId) {
        return navBar.findViewById(viewId);
    }
}
