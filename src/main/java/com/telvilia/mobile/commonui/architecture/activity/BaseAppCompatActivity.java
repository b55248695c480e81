/*
 * Root activity that reports its page name to the ReferrerStore, offers a lazily created
 * ScopedModuleContainer with no parent, and applies the header font scale on each resume. The page
 * name is put in onCreate and again in onResume, and it is cleared in onPause before the
 * superclass pauses. Subclasses get onPageCreated as a hook that runs after the name is registered
 * in onCreate.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.common.module.di.ScopedModuleContainer;
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.mvp.BaseEdgeToEdgeAppCompatActivity;

/**
 * Activity 기반 Architecture Class 의 상속 최상위 Activity class.
 *
 * BaseAppCompatActivity 최상위 Base
 *                  ↓상속
 * BaseEdgeToEdgeAppCompatActivity Edge to Edge 정책이 반영된 Activity
 */
public class BaseAppCompatActivity extends BaseEdgeToEdgeAppCompatActivity implements PageViewName, HasScopedModuleContainer {
    private ScopedModuleContainer moduleContainer;
    /**
     * Package-private so the Dagger members injector in this package can assign it. It must be
     * injected before onResume reads it.
     */
    FontScaleInfoProvider fontScaleInfoProvider;

    protected final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    @Override
    protected void attachBaseContext(Context newBase) {
        // The incoming base context is replaced by the converted one before super attaches it, so
        // the activity's resources and services come through the converted context.
        Context convertedContext = ContextConverterKt.convertContext(newBase, this);
        super.attachBaseContext(convertedContext);
    }

    /**
     * Scoped Module 하위 모듈이 모듈 등록 가능하도록 조정.
     */
    @Override
    public ScopedModuleContainer getModuleContainer() {
        // Created on first request, once per activity instance, with this activity as its owner.
        if (moduleContainer == null) {
            moduleContainer = new ScopedModuleContainer(this);
        }
        return moduleContainer;
    }

    @NonNull
    @Override
    public String getPageViewName() {
        // Each subclass reports its own simple class name unless it overrides this.
        return getClass().getSimpleName();
    }

    protected void onPageCreated() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        referrerStore.getModule().putPageViewName(getPageViewName());
        // 페이지 이름을 등록하고, onPageCreated() 를 따로 호출한다.
        onPageCreated();
    }

    @Override
    protected void onPause() {
        // Cleared while the page is not in front. onResume puts the name back, so the store holds
        // this page's name from onCreate or onResume until the next onPause.
        referrerStore.getModule().clearPageViewName();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        referrerStore.getModule().putPageViewName(getPageViewName());
        fontScaleInfoProvider.setHeaderFontScaleValue(this);
    }

    @Override
    @Nullable
    public HasScopedModuleContainer getParentContainer() {
        // Null marks this container as the top of the scoped module container chain.
        return null;
    }
}
