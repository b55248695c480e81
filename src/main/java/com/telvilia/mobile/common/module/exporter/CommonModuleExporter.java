/*
 * Registers common module instances with the module framework. createModules takes these instances
 * from the Hilt entry point reached through the given context and wraps each one in a ModuleInfo
 * under its CommonModule key. setAbTestEnabled passes six further CommonModule keys to
 * ModuleManager.requireModule, but only when it is enabled.
 */
package com.telvilia.mobile.common.module.exporter;

import android.content.Context;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.duplo.ModuleExporter;
import com.telvilia.mobile.duplo.ModuleInfo;
import com.telvilia.mobile.duplo.ModuleManager;

import dagger.hilt.EntryPoints;

import java.util.ArrayList;
import java.util.List;

public class CommonModuleExporter extends ModuleExporter<ABTestInfo> {
    @Override
    public List<ModuleInfo<?>> createModules(Context context) {
        // EntryPoints.get resolves the entry point through the context's Hilt component, so the
        // context must be able to reach one.
        CommonModuleEntryPoint commonModuleEntryPoint = EntryPoints.get(context, CommonModuleEntryPoint.class);

        List<ModuleInfo<?>> moduleInfos = new ArrayList<>();

        // The list keeps insertion order: referrer store, scheme handler, then URL params builder
        // provider.
        moduleInfos.add(new ModuleInfo<>(CommonModule.REFERRER_STORE, commonModuleEntryPoint.getReferrerStore()));
        moduleInfos.add(new ModuleInfo<>(CommonModule.SCHEME_HANDLER, commonModuleEntryPoint.getSchemeHandler()));
        moduleInfos.add(new ModuleInfo<>(CommonModule.URL_PARAMS_BUILDER_PROVIDER, commonModuleEntryPoint.getUrlParamsBuilderProvider()));

        return moduleInfos;
    }

    @Override
    public void setAbTestEnabled(boolean enabled) {
        // A false argument makes no calls at all.
        if (enabled) {
            ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT);
            ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER);
            ModuleManager.requireModule(CommonModule.DEVICE_USER);
            ModuleManager.requireModule(CommonModule.GLOBAL_DISPATCHER);
            ModuleManager.requireModule(CommonModule.ENG_MODE);
            ModuleManager.requireModule(CommonModule.DIALOG_WRAPPER);
        }
    }
}
