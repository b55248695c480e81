/*
 * Plugs the ecommerce business module into the module exporter framework. configureActions
 * registers dynamic common view-holder factories on the given aggregator, and createModules pulls
 * singleton-scoped objects out of two Hilt entry points on the given context and returns them as
 * keyed ModuleInfo entries. The nested entry point interface declares what the first lookup can
 * supply.
 */
package com.telvilia.mobile.business.ecommerce.di.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.business.ecommerce.view.viewtype.register.DynamicCommonViewTypeVHFactoryRegister;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.domain.advertising.AdvertisingSingletonEntryPoint;
import com.telvilia.mobile.duplo.ModuleExporter;
import com.telvilia.mobile.duplo.ModuleInfo;
import com.telvilia.mobile.duplo.action.ActionAggregator;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.ArrayList;
import java.util.List;

public class BusinessModuleExporter extends ModuleExporter<ABTestInfo> {
    @Override
    public void configureActions(@NonNull ActionAggregator aggregator) {
        // A new register is built on each call and registers its factories on this aggregator
        // only.
        new DynamicCommonViewTypeVHFactoryRegister(aggregator).registerFactories();
    }

    @Override
    public List<ModuleInfo> createModules(Context context) {
        // Both entry points are looked up on every call; nothing is cached between calls.
        BusinessModuleExporterEntryPoint entryPoint =
                EntryPoints.get(context, BusinessModuleExporterEntryPoint.class);
        AdvertisingSingletonEntryPoint advertisingEntryPoint =
                EntryPoints.get(context, AdvertisingSingletonEntryPoint.class);
        List<ModuleInfo> modules = new ArrayList<>();
        // The context passed in is stored unchanged under the application-context key.
        modules.add(new ModuleInfo(CommonModule.APPLICATION_CONTEXT, context));
        modules.add(new ModuleInfo(CommonModule.GLOBAL_DISPATCHER, entryPoint.getGlobalDispatcher()));
        modules.add(new ModuleInfo(CommonModule.ENG_MODE, entryPoint.getEngModeWrapper()));
        modules.add(new ModuleInfo(CommonUiModule.VIEW_INTERACTOR_GLUE, entryPoint.getViewInteractorGlue()));
        // The ad DCO wrapper is the only entry taken from the advertising entry point rather than
        // the nested one.
        modules.add(new ModuleInfo(CommonModule.AD_DCO_WRAPPER, advertisingEntryPoint.getAdDcoWrapper()));
        return modules;
    }

    /**
     * Installed in the singleton component, so each getter returns a binding from that component;
     * the interface is package-private and a public wrapper interface extends it.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface BusinessModuleExporterEntryPoint {
        @NonNull GlobalDispatcher getGlobalDispatcher();
        @NonNull EngModeWrapper getEngModeWrapper();
        @NonNull GnbBehavior getGnbBehavior();
        @NonNull ViewInteractorGlue getViewInteractorGlue();
    }
}
