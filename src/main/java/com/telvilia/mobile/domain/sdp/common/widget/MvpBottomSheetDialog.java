/*
 * Bottom-sheet dialog base that builds its presenter in the constructor from the instance id, then
 * binds itself to that presenter as the view once onCreate has set up its views.
 */
package com.telvilia.mobile.domain.sdp.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

public abstract class MvpBottomSheetDialog<V extends MvpView, P extends MvpPresenter<V>> extends BottomSheetDialog {
    protected final P presenter;

    public MvpBottomSheetDialog(Context context, int theme, int instanceId) {
        super(context, theme);
        // createPresenter runs from this constructor, before any subclass field initializers, so
        // it must not depend on them.
        this.presenter = createPresenter(instanceId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpViews();

        // Binds VIEW in MVP-Pattern
        presenter.bindView(getView());
    }

    protected abstract void setUpViews();

    public abstract P createPresenter(int instanceId);

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public V getView() {
        return (V) this;
    }
}
