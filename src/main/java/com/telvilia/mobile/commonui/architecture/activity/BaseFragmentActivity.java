/*
 * Provides a base activity on top of the edge-to-edge fragment activity for screens that need no
 * generics. It reports the current page name to a shared referrer store and lazily owns a scoped
 * module container. The name is put into the store in onCreate and again on every onResume, and
 * cleared in onPause, so the store holds it only while the screen is being created or is in the
 * foreground. onCreate calls initPage only after the name is stored. onResume also applies the
 * header font scale through the injected provider, so injection must finish before the first
 * resume.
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
import com.telvilia.mobile.foundation.mvp.BaseEdgeToEdgeFragmentActivity;

import javax.inject.Inject;

/**
 * AppCompatActivity(Fragment 대응)를 상속받은 Activity에 base 생성 및 generics 미사용 시에 상속받는다.
 */
public class BaseFragmentActivity extends BaseEdgeToEdgeFragmentActivity implements PageViewName, HasScopedModuleContainer {
    /**
     * Stays null until the first getModuleContainer call, then the same instance is returned for
     * the life of the activity.
     */
    private ScopedModuleContainer moduleContainer;
    @Inject FontScaleInfoProvider fontScaleInfoProvider;
    protected final ModuleLazy<ReferrerStore> referrerStoreLazy = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    @CallSuper
    @Override
    protected void attachBaseContext(Context baseContext) {
        // The converted context is the one the framework attaches, so every resource lookup of
        // this activity goes through it.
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
        // Because getClass() is used, a subclass named HomeActivity reports "HomeActivity", not
        // this base class's name.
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
        initPage();
    }

    @CallSuper
    @Override
    protected void onPause() {
        ((ReferrerStore) referrerStoreLazy.getModule()).clearPageViewName();
        // The name is cleared before the superclass pauses, so the store is already empty once the
        // pause proceeds.
        super.onPause();
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        ((ReferrerStore) referrerStoreLazy.getModule()).putPageViewName(getPageViewName());
        // Uses the injected field, which is null until the members injector has run.
        fontScaleInfoProvider.setHeaderFontScaleValue(this);
    }

    @Override
    public HasScopedModuleContainer getParentContainer() {
        // Always reports no parent, unlike CommonActivity, which hands back the application when
        // it implements HasScopedModuleContainer.
        return null;
    }
}
