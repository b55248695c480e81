/*
 * Fragment base that adds Hilt injection to PupListFragment. A lazily built
 * FragmentComponentManager supplies the generated component, which is cast to
 * PupListFragment_GeneratedInjector to inject fields once, on attach. getContext and
 * onGetLayoutInflater hand out context wrappers tied to this fragment rather than the bare host
 * context. Both onAttach overloads run initContext and then injectFragment. The null check in
 * initContext and the injected flag make a repeat call a no-op.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.commonui.architecture.fragment.BaseMvvmFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt Compatible Base Fragment Class
 * This class extends BaseMvvmFragment and implements GeneratedComponentManagerHolder to enable Hilt injection.
 */
public abstract class Hilt_PupListFragment extends BaseMvvmFragment implements GeneratedComponentManagerHolder {
    /**
     * Created at most once by initContext and reused afterwards. onAttach(Activity) compares its
     * activity against a later attach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Takes the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read once when
     * the wrapper is first built. getContext uses it to decide whether to return null when the
     * base context is null.
     */
    private boolean contextFixEnabled = false;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Same double-checked locking as the activity base: the lock is taken only while the
        // manager is null, and the volatile field publishes the finished instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // The flag is set before the injector call, and the two onAttach paths can both reach this
        // method for a single attach, so fields are written only once.
        if (!injected) {
            injected = true;
            ((PupListFragment_GeneratedInjector) this.generatedComponent())
                    .injectPupListFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is null and the stored flag is false. Otherwise
        // it builds the wrapper if needed and always returns that same wrapper.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory in Hilt's fragment factory so that ViewModels owned by this
        // fragment can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a context wrapper for this fragment, so views inflated through
        // it see the fragment-scoped context instead of the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists from an earlier attach, its activity must be the one now
        // attaching; a different activity fails this check with the given message.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

}
