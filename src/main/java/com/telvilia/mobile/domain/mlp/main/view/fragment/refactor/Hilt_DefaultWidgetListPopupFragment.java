/*
 * Supplies the Hilt injection plumbing for the widget list popup fragment. It has no component
 * manager of its own: injectMembers gets the generated component through a
 * GeneratedComponentManagerHolder cast. Each onAttach builds the component context first and then
 * injects, and getContext and the inflater hand out that context.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telvilia.mobile.domain.mlp.main.viewmodel.MlpWidgetListViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DefaultWidgetListPopupFragment<T extends MlpWidgetListViewModel> extends BaseWidgetListPopupFragment<T> {
    private ContextWrapper componentContext;
    private boolean contextFixEnabled = false;
    /**
     * Makes injection run once, though both onAttach overloads call injectMembers().
     */
    private boolean injected = false;

    private void initContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep them.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.b(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    protected void injectMembers() {
        if (!injected) {
            // Marked before injecting so repeat calls return early; this class does not declare
            // GeneratedComponentManagerHolder, so the runtime object must implement it or the cast
            // fails.
            injected = true;
            ((DefaultWidgetListPopupFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.a(this)).generatedComponent()).injectDefaultWidgetListPopupFragment((DefaultWidgetListPopupFragment) UnsafeCasts.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attach comes first so super.getContext() is available to initContext.
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on a first attach, while componentContext is null; otherwise a value derived from
        // the stored wrapper must equal the new activity.
        Preconditions.d(contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }
}
