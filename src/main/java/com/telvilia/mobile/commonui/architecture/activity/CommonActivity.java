/*
 * Provides the main MVP base activity, which validates the launch intent, records the page name
 * and runs a fixed sequence of setup hooks. attachBaseContext converts the context first.
 * onPreCreate then checks the intent, stores the page name and sets the layout. onCreate calls
 * preInit, initWithBundle and postInit in that order, and on an exception may tag the crash report
 * with the install market before rethrowing. onPause clears the page name and onResume restores it
 * and applies the header font scale. The parent container is the application whenever it
 * implements HasScopedModuleContainer.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.lifecycle.LifecycleObserver;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.common.module.di.ScopedModuleContainer;
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.mvp.MvpActivity;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import dagger.hilt.android.EntryPointAccessors;

import javax.inject.Inject;

public abstract class CommonActivity<VIEW extends MvpView, PRESENTER extends MvpPresenter<VIEW>>
        extends MvpActivity<VIEW, PRESENTER> implements PageViewName, HasScopedModuleContainer {
    /**
     * Read in onPreCreate, so it must be injected before that hook runs.
     */
    @Inject IntentValidator intentValidator;
    @Inject FontScaleInfoProvider fontScaleInfoProvider;
    /**
     * Built on the first getModuleContainer call, then shared.
     */
    private ScopedModuleContainer moduleContainer;
    protected final ModuleLazy<ReferrerStore> referrerStoreLazy = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    @CallSuper
    @Override
    protected void attachBaseContext(Context baseContext) {
        super.attachBaseContext(ContextConverterKt.convertContext(baseContext, this));
    }

    @CallSuper
    @Override public ScopedModuleContainer getModuleContainer() {
        if (moduleContainer == null) {
            moduleContainer = new ScopedModuleContainer(this);
        }
        return moduleContainer;
    }

    @CallSuper
    @Override public String getPageViewName() {
        return this.getClass().getSimpleName();
    }

    @Override public HasScopedModuleContainer getParentContainer() {
        Application appContext = getApplication();
        // An application that does not implement the interface yields null, leaving the activity
        // without a parent container.
        if (appContext instanceof HasScopedModuleContainer) {
            return (HasScopedModuleContainer) appContext;
        } else {
            return null;
        }
    }

    @CallSuper
    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // The intent is checked before anything is stored or any layout is set.
        intentValidator.check(this);
        ((ReferrerStore) referrerStoreLazy.getModule()).putPageViewName(getPageViewName());
        // The layout is set here, before onCreate's hooks run, so preInit can already find views.
        setContentLayout();
    }

    public void addLifecycleObserver(LifecycleObserver observer) {
        getLifecycle().addObserver(observer);
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // The three hooks run strictly in this order; an exception in one skips the rest.
            preInit();
            initWithBundle(bundle);
            postInit();
        } catch (final Exception e) {
            // The install market key is set only when this A/B flag is on; otherwise the exception
            // is rethrown untouched.
            if (CommonABTest.isInstallMarketInfoLogEnabled()) {
                final DeviceUser deviceUser = (DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER);
                final String installMarketInfo = deviceUser.getInstallMarketInfo();
                // The crash reporter comes from CommonModuleEntryPoint, and its INSTALL_MARKET key
                // is set to the device user's install market info before the crash is reported.
                EntryPointAccessors.b(this, CommonModuleEntryPoint.class)
                    .getCrashlytics()
                    .setCustomKey("INSTALL_MARKET", installMarketInfo);
            }
            // Rethrown so that creation still fails as it would without the block.
            throw e;
        }
    }

    @CallSuper
    @Override
    protected void onPause() {
        ((ReferrerStore) referrerStoreLazy.getModule()).clearPageViewName();
        super.onPause();
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        ((ReferrerStore) referrerStoreLazy.getModule()).putPageViewName(getPageViewName());
        fontScaleInfoProvider.setHeaderFontScaleValue(this);
    }

    /**
     * getIntent를 통해 intent 로부터 param construct를 수행한다.
     *
     * @param bundle 생성될 때 전달되는 bundle
     */
    protected void initWithBundle(final Bundle bundle) {
    }

    /**
     * 각 View 와 평관된 초기화
     */
    protected void postInit() {
    }

    // 하위 클래스에서 override 하여 contentView 설정을 재정의할 수 있다
    protected void setContentLayout() {
        // Subclasses that override this without calling super must set a content view themselves.
        setContentView(getLayoutResId());
    }

    /**
     * Layout used by the default setContentLayout.
     */
    protected abstract @LayoutRes
    int getLayoutResId();

    /**
     * The first hook in onCreate, run after the layout is already set.
     */
    protected abstract void preInit();
}
