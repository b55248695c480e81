/*
 * Plugs the application's implementations into the shared module system. registerActions maps
 * scheme names to handler factories under CommonModule.SCHEME_HANDLER, then hands the same
 * aggregator to CommonViewTypeRegister for the view type registrations. getModuleInfos returns a
 * new list that pairs module keys from the common, UI and domain modules with application-side
 * implementations, starting with the Context it is given.
 */
package com.telvilia.mobile.application.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.application.BadgeManagerImpl;
import com.telvilia.mobile.application.CoupangNetworkImpl;
import com.telvilia.mobile.application.DeviceUserImpl;
import com.telvilia.mobile.application.EngModeWrapperImpl;
import com.telvilia.mobile.application.GlobalDispatcherImpl;
import com.telvilia.mobile.application.GnbBehaviorImpl;
import com.telvilia.mobile.application.IntroBehaviorImpl;
import com.telvilia.mobile.application.JsonExtractorManagerImpl;
import com.telvilia.mobile.application.PushBehaviorProviderImpl;
import com.telvilia.mobile.application.RocketpayWrapperImpl;
import com.telvilia.mobile.application.ViewInteractorGlueImpl;
import com.telvilia.mobile.application.WebViewBehaviorImpl;
import com.telvilia.mobile.application.landing.DealListIntentHandler;
import com.telvilia.mobile.application.landing.DealListSchemeHandler;
import com.telvilia.mobile.application.landing.KakaoSchemeHandler;
import com.telvilia.mobile.application.landing.OpenAppSchemeHandler;
import com.telvilia.mobile.application.landing.PromotionSchemeHandler;
import com.telvilia.mobile.application.viewtype.register.CommonViewTypeRegister;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.EmptySchemeAction;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.usecase.schedulers.AppSchedulerProvider;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.domain.cart.CartTooltipManager;
import com.telvilia.mobile.domain.intro.common.module.IntroModule;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayModule;
import com.telvilia.mobile.domain.webview.common.module.WebViewModule;

import java.util.ArrayList;
import java.util.List;

public class AppModuleExporter extends ModuleExporter {
    @Override
    public void registerActions(@NonNull ActionAggregator aggregator) {
        // The cast gives each constructor reference SchemeHandler.Factory as its target type, so
        // what is registered is a factory that builds a new handler each time it is invoked, not
        // one shared handler instance.
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "kakaolink", (SchemeHandler.Factory) KakaoSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "openApp", (SchemeHandler.Factory) OpenAppSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "item", (SchemeHandler.Factory) EmptySchemeAction::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "list", (SchemeHandler.Factory) DealListSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "promotion", (SchemeHandler.Factory) PromotionSchemeHandler::new);

        // View type registrations run after the scheme handlers and go into the same aggregator,
        // within this one call.
        new CommonViewTypeRegister(aggregator).registerAll();
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {
        // Every call creates a new list and new implementation objects, so two calls never hand
        // out the same instances.
        List<ModuleInfo<?>> list = new ArrayList<>();

        // The Context is stored exactly as passed; nothing here converts it to the application
        // context, so passing an activity would keep that activity under this key.
        list.add(new ModuleInfo<>(CommonModule.APPLICATION_CONTEXT, context));
        list.add(new ModuleInfo<>(CommonModule.DEVICE_USER, new DeviceUserImpl()));
        list.add(new ModuleInfo<>(CommonModule.GLOBAL_DISPATCHER, new GlobalDispatcherImpl()));
        list.add(new ModuleInfo<>(CommonModule.NETWORK, new CoupangNetworkImpl()));
        list.add(new ModuleInfo<>(CommonModule.JSON_EXTRACTOR_MANAGER, new JsonExtractorManagerImpl()));
        list.add(new ModuleInfo<>(CommonModule.ENG_MODE, new EngModeWrapperImpl()));

        // From here on the keys come from the other domain and UI modules, each paired with the
        // application's own implementation.
        list.add(new ModuleInfo<>(RocketpayModule.ROCKETPAY_WRAPPER, new RocketpayWrapperImpl()));
        list.add(new ModuleInfo<>(CommonUiModule.GNB_BEHAVIOR, new GnbBehaviorImpl()));
        list.add(new ModuleInfo<>(CommonUiModule.VIEW_INTERACTOR_GLUE, new ViewInteractorGlueImpl()));
        list.add(new ModuleInfo<>(CommonUiModule.BADGE_MANAGER, new BadgeManagerImpl()));
        list.add(new ModuleInfo<>(WebViewModule.WEB_VIEW_BEHAVIOR, new WebViewBehaviorImpl()));
        list.add(new ModuleInfo<>(IntroModule.INTRO_BEHAVIOR, new IntroBehaviorImpl()));
        // PlpDispatcher is supplied as a method reference; the cast gives it that functional
        // interface type, and each dispatch goes straight to
        // DealListIntentHandler.openCategoryByName.
        list.add(new ModuleInfo<>(PlpModule.PLP_DISPATCHER, (PlpDispatcher) DealListIntentHandler::openCategoryByName));
        list.add(new ModuleInfo<>(NotificationModule.PUSH_BEHAVIOR_PROVIDER, new PushBehaviorProviderImpl()));
        // The last two keys get shared classes from the domain and common use-case packages
        // instead of application Impl classes, each newly constructed here.
        list.add(new ModuleInfo<>(CommonModule.CART_TOOLTIP_MANAGER, new CartTooltipManager()));
        list.add(new ModuleInfo<>(CommonModule.APP_SCHEDULERS_PROVIDER, new AppSchedulerProvider()));

        return list;
    }
}
