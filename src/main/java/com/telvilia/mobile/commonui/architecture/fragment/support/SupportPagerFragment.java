/*
 * Pager fragment base that adds a preload switch on top of SupportFragment, with empty init, view
 * and selection hooks.
 */
package com.telvilia.mobile.commonui.architecture.fragment.support;

import android.content.Context;
import android.content.Intent;

public abstract class SupportPagerFragment extends SupportFragment implements ISupportPagerFragment {
    /**
     * Starts as ALLOW and is changed here only by allowPreload and disallowPreload; it is
     * protected so subclasses can read it.
     */
    protected Preload preload = Preload.ALLOW;

    // region lifecycle
    @Override
    public void allowPreload() {
        this.preload = Preload.ALLOW;
    }

    @Override
    public void disallowPreload() {
        this.preload = Preload.DISALLOW;
    }

    @Override
    public void onInit(Intent bundle) {
    }

    @Override
    public void onView(Context context) {
    }

    @Override
    public void onSelected() {
    }
    // endregion

    public enum Preload {
        ALLOW,
        DISALLOW
    }
}
