/*
 * Provides a generic MVP base activity with the same page-name and module-container behavior as
 * the fragment base activity. The page name, which is the simple class name unless overridden, is
 * put into the shared referrer store in onCreate and again in each onResume, and cleared in
 * onPause. initPage runs after the name is stored in onCreate, so subclasses can rely on the store
 * holding it. onResume applies the header font scale through the injected provider, which must be
 * set before the first resume.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.common.module.di.ScopedModuleContainer;
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.mvp.MvpActivity;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import javax.inject.Inject;

/**
 * The presenter is bound to the same view type, so a view and its presenter always agree.
 */
public abstract class BaseMvpActivity<VIEW extends MvpView, PRESENTER extends MvpPresenter<VIEW>>
        extends MvpActivity<VIEW, PRESENTER> implements PageViewName, HasScopedModuleContainer {
    /**
     * Created lazily by getModuleContainer and reused afterwards.
     */
    private ScopedModuleContainer moduleContainer;
    @Inject FontScaleInfoProvider fontScaleInfoProvider;
    protected final ModuleLazy<ReferrerStore> referrerStoreLazy = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    @CallSuper
    @Override
    protected void attachBaseContext(Context baseContext) {
        // The base context is converted before attachment, so later resource access uses the
        // converted one.
        super.attachBaseContext(ContextConverterKt.convertContext(baseContext, this));
    }

    @CallSuper
    @Override
    public ScopedModuleContainer getModuleContainer() {
        if (moduleContainer == null) {
            moduleContainer = new ScopedModuleContainer(this);
        }
        return moduleContainer;
    }

    @CallSuper
    @Override
    public String getPageViewName() {
        // Reflects the runtime subclass, e.g. a subclass LoginActivity yields "LoginActivity".
        return this.getClass().getSimpleName();
    }

    /** Log Tracking을 위한 referrer 를 저장하고 특정 page 초기화를 위한 method (Activity 재사용 고려한 specific initialization) */
    protected void initPage(){}

    @CallSuper
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final String pageViewName = getPageViewName();
        ((ReferrerStore) referrerStoreLazy.getModule()).putPageViewName(pageViewName);
        // Called on every creation, including re-creation with a saved bundle.
        initPage();
    }

    @CallSuper
    @Override
    protected void onPause() {
        ((ReferrerStore) referrerStoreLazy.getModule()).clearPageViewName();
        // Clearing first means no page name remains stored while the activity is not in the
        // foreground.
        super.onPause();
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        ((ReferrerStore) referrerStoreLazy.getModule()).putPageViewName(getPageViewName());
        // Reads the injected field, which is null until injection has run.
        fontScaleInfoProvider.setHeaderFontScaleValue(this);
    }

    @Override
    public HasScopedModuleContainer getParentContainer() {
        // No parent container is ever returned for this activity.
        return null;
    }
}
