/*
 * Deprecated pager page contract: init from an Intent, view setup with a Context, selection and
 * scroll notices, and a preload on/off switch.
 */
package com.telvilia.mobile.commonui.architecture.fragment.support;

import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.foundation.mvp.MvpView;

@Deprecated
public interface ISupportPagerFragment extends MvpView {
    void onInit(Intent bundle);

    void onView(Context context);

    void onSelected();

    void onPageScrollStateChanged(int state);

    void disallowPreload();

    void allowPreload();
}
