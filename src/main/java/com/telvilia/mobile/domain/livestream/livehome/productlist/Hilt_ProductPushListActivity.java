/*
 * Base activity that runs Hilt member injection for ProductPushListActivity. The constructor
 * registers a context-available listener, so injection happens inside super.onCreate, before
 * initSavedStateHandleHolder runs. The component manager is created lazily and backs both
 * injection and generatedComponent. onCreate keeps a saved state handle holder taken from that
 * manager, and onDestroy calls it again, so the holder spans exactly those two callbacks.
 */
package com.telvilia.mobile.domain.livestream.livehome.productlist;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.domain.livestream.blockui.BaseBlockUIActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProductPushListActivity extends BaseBlockUIActivity implements GeneratedComponentManagerHolder {
    /**
     * Set once under componentManagerLock; volatile lets the unlocked first check in
     * componentManager see a fully built instance.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Guards injectActivity so repeated context callbacks inject members only once.
     */
    private boolean injected = false;

    Hilt_ProductPushListActivity() {
        super();
        // Registered in the constructor so the listener is in place before the first context
        // callback fires.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Called from onCreate after super.onCreate, when injection has already run; the holder is
     * kept in a field so onDestroy can reach it.
     */
    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().b();
        if (savedStateHandleHolder.c()) {
            savedStateHandleHolder.d(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory; componentManager calls it at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag is set before the injector call, so a re-entrant call during injection does not
        // inject a second time.
        if (!injected) {
            injected = true;
            ((ProductPushListActivity_GeneratedInjector) this.generatedComponent())
                    .injectProductPushListActivity(UnsafeCasts.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through the lazy getter, so the first call here may create the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate never reached initSavedStateHandleHolder, so destruction then skips
        // the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
