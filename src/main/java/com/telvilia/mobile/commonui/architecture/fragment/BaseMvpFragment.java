/*
 * Base MVP fragment for a typed view and presenter that adds a scoped module container whose
 * parent is the host activity's container, plus an initOnAttach hook. Once the view is created it
 * tags it through FragmentScopeModuleUtil. Back presses and key events are reported as unhandled
 * by default.
 */
package com.telvilia.mobile.commonui.architecture.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.common.module.di.ActivityGetModuleExtKt;
import com.telvilia.mobile.common.module.di.FragmentScopeModuleUtil;
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.common.module.di.ScopedModuleContainer;
import com.telvilia.mobile.foundation.mvp.MvpFragment;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> implements BackPressable , HasScopedModuleContainer {

    protected ScopedModuleContainer scopedModuleContainer = new ScopedModuleContainer(this);

    @Override
    public ScopedModuleContainer getModuleContainer() {
        return scopedModuleContainer;
    }

    @Override
    public HasScopedModuleContainer getParentContainer() {
        FragmentActivity activity = getActivity();
        // Null before attach, when there is no activity to supply a parent container.
        if(activity != null) {
            return ActivityGetModuleExtKt.requireModuleContainer(activity);
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initOnAttach();
    }

    /**
     * onAttach 시점에 호출된다.
     */
    protected void initOnAttach() {}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass's onViewCreated, so the view it tags is the fully created one.
        FragmentScopeModuleUtil.setFragmentTag(this, view);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Not a Fragment callback, so a host must call it itself; returning false means the key was
     * not handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
