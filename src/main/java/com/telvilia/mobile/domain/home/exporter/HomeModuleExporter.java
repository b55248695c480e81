/*
 * Plugs the home domain into the module system. It registers scheme-handler factories for the
 * "home" and "none" keys and lists the home A/B tests and intent links by copying one field from
 * each enum constant. It also registers two modules: a home data store, and a HomeModelProvider
 * that depends on that store and on other modules through lazy handles. The provider assembles
 * those dependencies into a new UserGuideHandler each time createUserGuideHandler is called with
 * an Activity.
 */
package com.telvilia.mobile.domain.home.exporter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.domain.home.HomeDataStoreImpl;
import com.telvilia.mobile.domain.home.common.HomeABTest;
import com.telvilia.mobile.domain.home.common.deeplink.HomeIntentLinkInfo;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider;
import com.telvilia.mobile.domain.home.common.module.HomeModule;
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler;
import com.telvilia.mobile.domain.home.landing.HomeSchemeHandler;
import com.telvilia.mobile.domain.home.landing.NoneSchemeHandler;
import com.telvilia.mobile.domain.home.main.widget.guide.PopNudgingInteractorImpl;
import com.telvilia.mobile.domain.home.main.widget.guide.PushAllowStatusRemoteInteracter;
import com.telvilia.mobile.domain.home.main.widget.guide.PushGuideStrategyMonthly;
import com.telvilia.mobile.domain.home.main.widget.guide.UserGuideHandlerImpl;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.notification.common.push.PushBehaviorProvider;

import java.util.ArrayList;
import java.util.List;

public class HomeModuleExporter extends ModuleExporter {
    @Override
    public void registerActions(@NonNull ActionAggregator actionAggregator) {
        // The explicit casts make each constructor reference a SchemeHandler.Factory. A "home"
        // link is therefore served by HomeSchemeHandler and a "none" link by NoneSchemeHandler.
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "home", (SchemeHandler.Factory) HomeSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "none", (SchemeHandler.Factory) NoneSchemeHandler::new);
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        List<ABTestInfo> list = new ArrayList<>();
        // values() returns a new array holding every constant in declaration order. The list gets
        // one entry per constant, and it is empty if the enum has none.
        HomeABTest.Info[] values = HomeABTest.Info.values();
        for (HomeABTest.Info info : values) {
            list.add(info.abTestInfo);
        }
        return list;
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        List<IntentLink> list = new ArrayList<>();
        // Uses the same pattern as getAbTestInfos: one IntentLink per HomeIntentLinkInfo constant,
        // in declaration order.
        HomeIntentLinkInfo[] values = HomeIntentLinkInfo.values();
        for (HomeIntentLinkInfo info : values) {
            list.add(info.intentLink);
        }
        return list;
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {
        List<ModuleInfo<?>> list = new ArrayList<>();
        // A new HomeDataStoreImpl is created on every call and registered under HOME_DATA_STORE.
        // The provider below reaches it only through that key, never through this instance.
        list.add(new ModuleInfo<>(HomeModule.HOME_DATA_STORE, new HomeDataStoreImpl()));
        list.add(new ModuleInfo<HomeModelProvider>(HomeModule.HOME_MODEL_PROVIDER, new HomeModelProvider() {
            // Each dependency is held as a ModuleLazy keyed by its module constant. get() is
            // called only inside createUserGuideHandler, never while this list is being built.
            @NonNull
            private final ModuleLazy<HomeDataStore> homeDataStore = new ModuleLazy<>(HomeModule.HOME_DATA_STORE);
            @NonNull
            private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);
            @NonNull
            private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
            @NonNull
            private final ModuleLazy<CoupangNetwork> network = new ModuleLazy<>(CommonModule.NETWORK);
            @NonNull
            private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
            @NonNull
            private final ModuleLazy<ViewInteractorGlue> viewInteractorGlue = new ModuleLazy<>(CommonUiModule.VIEW_INTERACTOR_GLUE);
            @NonNull
            private final ModuleLazy<PushBehaviorProvider> pushBehaviorProvider = new ModuleLazy<>(NotificationModule.PUSH_BEHAVIOR_PROVIDER);
            @Override
            public UserGuideHandler createUserGuideHandler(Activity activity) {
                // Every call builds a new handler with new strategy and interactor objects.
                // getPushBehavior() is read twice per call: once for PushGuideStrategyMonthly and
                // once as the last argument. deviceUser.get() is likewise read twice.
                return new UserGuideHandlerImpl(activity, referrerStore.get(), schemeHandler.get(), network.get(), deviceUser.get(),
                        viewInteractorGlue.get(), new PushGuideStrategyMonthly(pushBehaviorProvider.get().getPushBehavior()),
                        new PushAllowStatusRemoteInteracter(deviceUser.get()), new PopNudgingInteractorImpl(), homeDataStore.get(),
                        pushBehaviorProvider.get().getPushBehavior());
            }

        }));
        // Always holds exactly two entries: the data store followed by the model provider.
        return list;
    }
}
