/*
 * Builds the list of modules this UI layer exports. It looks up a Hilt entry point from the given
 * context and takes three objects from it: a dialog wrapper, a resource wrapper and a view-holder
 * factory fetcher manager. Each object is paired with its module key in a ModuleInfo.
 */
package com.telvilia.mobile.commonui.module.exporter;

import android.content.Context;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.duplo.ModuleExporter;
import com.telvilia.mobile.duplo.ModuleInfo;

import dagger.hilt.EntryPoints;

import java.util.ArrayList;
import java.util.List;

public class CommonUiModuleExporter extends ModuleExporter<ABTestInfo> {
    @Override
    public List<ModuleInfo> createModules(Context context) {
        // EntryPoints.get needs a context whose component carries this entry point, and each
        // createModules call does a fresh lookup.
        final CommonUiModuleEntryPoint commonUiModuleEntryPoint = EntryPoints.get(
                context, CommonUiModuleEntryPoint.class);
        List<ModuleInfo> modules = new ArrayList();
        modules.add(new ModuleInfo(CommonModule.DIALOG_WRAPPER, commonUiModuleEntryPoint.getDialogWrapper()));
        modules.add(new ModuleInfo(CommonModule.RESOURCE_WRAPPER, commonUiModuleEntryPoint.getResourceWrapper()));
        modules.add(new ModuleInfo(CommonUiModule.DYNAMIC_VIEW_TYPE_FETCHER_MANAGER, commonUiModuleEntryPoint.getDynamicCommonVHFactoryFetcherManager()));
        return modules;
    }
}
