/*
 * Plugs the share domain into the module system by registering two page URL parameter builder
 * factories and supplying one module entry that maps the share model provider key to a factory
 * lambda. When the module becomes active, it asks the manager for that provider once, so the entry
 * from getModuleInfos must already be registered by then. Each call on the provider resolves the
 * common network module at that moment. It then wraps that module, together with the caller's
 * event handler, in a new affiliate marketing interface.
 */
package com.telvilia.mobile.domain.share.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.share.common.module.ShareModelProvider;
import com.telvilia.mobile.domain.share.common.module.ShareModule;
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder;
import com.telvilia.mobile.domain.share.common.url.SharePageUrlParamsBuilder;
import com.telvilia.mobile.domain.share.model.NetworkAffiliateMarketingInterface;
import com.telvilia.mobile.domain.share.model.NetworkAffiliateMarketingRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class ShareModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull ActionAggregator actionAggregator) {
        // Each builder class is registered under the shared URL params provider action. Its
        // constructor reference is cast to the factory type, which gives the method reference its
        // target type.
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, SharePageUrlParamsBuilder.class,
                (UrlParamsBuilderProvider.BuilderFactory) SharePageUrlParamsBuilder::new);

        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, ProductSharePageUrlParamsBuilder.class,
                (UrlParamsBuilderProvider.BuilderFactory) ProductSharePageUrlParamsBuilder::new);
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {
        final List<ModuleInfo<?>> infos = new ArrayList<>();


        // The lambda body runs each time the provider is called, not here. So the network module
        // only has to be available at call time, and every call builds a fresh interface.
        infos.add(new ModuleInfo<>(ShareModule.SHARE_MODEL_PROVIDER,
                (ShareModelProvider) eventHandler -> {
                    final CoupangNetwork coupangNetwork = ModuleManager.get(CommonModule.NETWORK);
                    return new NetworkAffiliateMarketingInterface(new NetworkAffiliateMarketingRequestBuilder(coupangNetwork), eventHandler);
                }));

        return infos;
    }


    @Override
    public void setActive(boolean active) {
        if (active) {
            // 활성화되면 provider 를 미리 조회
            ModuleManager.get(ShareModule.SHARE_MODEL_PROVIDER);
        }
    }

}
