/*
 * Keeps MLP-wide state in static fields reached through getters and setters on the single
 * INSTANCE. Every caller therefore sees one shared page URL, extras map, landing config, app state
 * manager, entry point, item list, prefetch subscription and activity reference. Each getter
 * returns whatever the last setter stored, or null before any set. Setters only assign the
 * reference, so later changes to a passed map or list show through. The local repository is the
 * only value created here, lazily, on the first getLocalRepository call.
 */
package com.telvilia.mobile.domain.mlp.common;

import android.app.Activity;

import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class MlpContext {

    private static String pageUrl;

    private static Map<String, String> extras;

    private static MlpLandingConfig landingConfig;

    private static AppStateManager appStateManager;

    private static MlpEntryPoint mlpEntryPoint;

    private static List itemList;

    private static Disposable mlspPrefetchSubscription;

    /**
     * Held weakly so this static field does not by itself keep the Activity alive; get() returns
     * null once the Activity is collected, and the field itself stays null until setActivityRef is
     * called.
     */
    private static WeakReference<Activity> mlpActivityRef;

    @NotNull
    public static final MlpContext INSTANCE = new MlpContext();

    /**
     * Kotlin's lazy without a mode argument is synchronized, so the first getLocalRepository call
     * builds one DefaultLocalRepository even under concurrent calls, and later calls return that
     * same object.
     */
    private static final Lazy<LocalRepository> localRepositoryLazy = LazyKt.lazy(MlpContext::createLocalRepository);

    private static DefaultLocalRepository createLocalRepository() {
        return new DefaultLocalRepository();
    }

    public AppStateManager getAppStateManager() {
        return MlpContext.appStateManager;
    }

    public Map<String, String> getExtras() {
        return MlpContext.extras;
    }

    public List getItemList() {
        return MlpContext.itemList;
    }

    public MlpLandingConfig getLandingConfig() {
        return MlpContext.landingConfig;
    }

    public LocalRepository getLocalRepository() {
        return localRepositoryLazy.getValue();
    }

    public String getPageUrl() {
        return MlpContext.pageUrl;
    }

    public MlpEntryPoint getEntryPoint() {
        return MlpContext.mlpEntryPoint;
    }

    public Disposable getSubscription() {
        return MlpContext.mlspPrefetchSubscription;
    }

    public WeakReference<Activity> getActivityRef() {
        return MlpContext.mlpActivityRef;
    }

    public void setAppStateManager(AppStateManager appStateManager) {
        MlpContext.appStateManager = appStateManager;
    }

    public void setExtras(Map<String, String> extras) {
        MlpContext.extras = extras;
    }

    public void setItemList(List itemList) {
        MlpContext.itemList = itemList;
    }

    public void setLandingConfig(MlpLandingConfig landingConfig) {
        MlpContext.landingConfig = landingConfig;
    }

    public void setPageUrl(String pageUrl) {
        MlpContext.pageUrl = pageUrl;
    }

    public void setEntryPoint(MlpEntryPoint entryPoint) {
        MlpContext.mlpEntryPoint = entryPoint;
    }

    /**
     * Only stores the reference; the previous Disposable is not disposed here, which leaves that
     * to the caller.
     */
    public void setSubscription(Disposable disposable) {
        MlpContext.mlspPrefetchSubscription = disposable;
    }

    public void setActivityRef(WeakReference<Activity> activityRef) {
        MlpContext.mlpActivityRef = activityRef;
    }

    private MlpContext() {
    }
}
