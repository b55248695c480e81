/*
 * Plugs the frequently-bought-items feature into the module system. It registers a scheme handler
 * and a URL params builder with the action aggregator, publishes one intent link, and exposes one
 * model provider under FbiModule.FBI_MODEL_PROVIDER. That provider builds widget handlers from
 * shared modules held in ModuleLazy fields. It builds add-to-cart interactors from an
 * SdpNetworkHelper the caller supplies. Activation triggers a ModuleManager lookup of that same
 * provider key.
 */
package com.telvilia.mobile.domain.fbi.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.fbi.FbiWidgetHandlerImpl;
import com.telvilia.mobile.domain.fbi.common.deeplink.FbiRemoteIntentBuilder;
import com.telvilia.mobile.domain.fbi.common.module.FbiModelProvider;
import com.telvilia.mobile.domain.fbi.common.module.FbiModule;
import com.telvilia.mobile.domain.fbi.common.module.FbiWidgetHandler;
import com.telvilia.mobile.domain.fbi.common.url.FbiUrlParamsBuilder;
import com.telvilia.mobile.domain.fbi.landing.FbiSchemeHandler;
import com.telvilia.mobile.domain.fbi.model.FbiAddCartInteractorImpl;
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;

import java.util.Collections;
import java.util.List;

public class FbiModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull ActionAggregator aggregator) {
        // The scheme handler is keyed by the string "frequentlyBoughtItem"; the cast gives the
        // constructor reference the SchemeHandler.Factory type it is registered as.
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "frequentlyBoughtItem",
                (SchemeHandler.Factory) FbiSchemeHandler::new);
        // This builder is keyed by its own class rather than a string; the cast likewise types
        // FbiUrlParamsBuilder::new as a BuilderFactory.
        aggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, FbiUrlParamsBuilder.class,
                (UrlParamsBuilderProvider.BuilderFactory) FbiUrlParamsBuilder::new);
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        return Collections.singletonList(FbiRemoteIntentBuilder.FBI);
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull final Context context) {
        // Returns a one-element list; a new anonymous provider, with its own lazy fields, is
        // created on every call.
        return Collections.singletonList(new ModuleInfo<>(FbiModule.FBI_MODEL_PROVIDER, new FbiModelProvider() {
            // get() on these holders is called only inside createWidgetHandler, so building the
            // provider itself reads nothing from DEVICE_USER or RESOURCE_WRAPPER.
            private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
            private final ModuleLazy<ResourceWrapper> resourceWrapper = new ModuleLazy<>(CommonModule.RESOURCE_WRAPPER);
            private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);

            @Override
            public FbiWidgetHandler createWidgetHandler() {
                // Each call returns a new handler built from the device user and resource wrapper
                // that the holders yield at that moment.
                return new FbiWidgetHandlerImpl(deviceUser.get(), resourceWrapper.get());
            }

            @Override
            public AddCartInteractor createAddCartInteractor(@NonNull SdpNetworkHelper helper) {
                // No state is kept here; each call wraps the given helper in a new
                // FbiAddCartInteractorImpl.
                return new FbiAddCartInteractorImpl(helper);
            }
        }));
    }

    @Override
    public void setActive(boolean active) {
        // Only activation does anything: the provider key is looked up and the returned value is
        // not kept, while deactivation is a no-op.
        if (active) {
            ModuleManager.get(FbiModule.FBI_MODEL_PROVIDER);
        }
    }
}
