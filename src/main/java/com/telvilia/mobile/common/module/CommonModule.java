/*
 * Collects Class tokens for shared dependencies as public constants: the Context, the resource
 * wrapper, the device user, the referrer store, the scheme handler, the global dispatcher, the
 * JSON extractor manager, the URL params builder provider and several wrappers. Other code can
 * then refer to each type through one shared name. The class has no methods and no state beyond
 * these constant references. A class literal does not run the named class's static initializers.
 */
package com.telvilia.mobile.common.module;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.AdDcoWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;

public final class CommonModule {
    /**
     * Typed as Class<Context>, so code keyed on this token sees a plain Context.
     */
    public static final Class<Context> APPLICATION_CONTEXT =
            Context.class;
    public static final Class<ResourceWrapper> RESOURCE_WRAPPER =
            ResourceWrapper.class;
    public static final Class<DeviceUser> DEVICE_USER =
            DeviceUser.class;
    public static final Class<ReferrerStore> REFERRER_STORE =
            ReferrerStore.class;
    public static final Class<SchemeHandler> SCHEME_HANDLER =
            SchemeHandler.class;
    public static final Class<GlobalDispatcher> GLOBAL_DISPATCHER =
            GlobalDispatcher.class;
    public static final Class<JsonExtractorManager> JSON_EXTRACTOR_MANAGER =
            JsonExtractorManager.class;
    public static final Class<UrlParamsBuilderProvider> URL_PARAMS_BUILDER_PROVIDER =
            UrlParamsBuilderProvider.class;
    /**
     * Constant names need not match their types: ENG_MODE holds EngModeWrapper and CRASHLYTICS
     * holds CrashlyticsWrapper.
     */
    public static final Class<EngModeWrapper> ENG_MODE =
            EngModeWrapper.class;
    public static final Class<DialogWrapper> DIALOG_WRAPPER =
            DialogWrapper.class;
    public static final Class<AdDcoWrapper> AD_DCO_WRAPPER =
            AdDcoWrapper.class;
    public static final Class<CrashlyticsWrapper> CRASHLYTICS =
            CrashlyticsWrapper.class;
}
