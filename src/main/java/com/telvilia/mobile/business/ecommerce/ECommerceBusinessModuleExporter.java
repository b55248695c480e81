/*
 * Holds a fixed, process-wide group of five module exporters, built once when the class
 * initializes and handed out through a static getter. The private constructor and the INSTANCE
 * field make this a single object with no per-instance state.
 */
package com.telvilia.mobile.business.ecommerce;

import com.telvilia.mobile.business.ecommerce.di.exporter.BusinessModuleExporter;
import com.telvilia.mobile.business.ecommerce.di.exporter.I18nModuleExporter;
import com.telvilia.mobile.common.module.exporter.CommonModuleExporter;
import com.telvilia.mobile.commonui.module.exporter.CommonUiModuleExporter;
import com.telvilia.mobile.domain.search.di.exporter.SearchModuleExporter;
import com.telvilia.mobile.duplo.ModuleExporter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ECommerceBusinessModuleExporter {

    private static final List<ModuleExporter> moduleExporters;

    @NotNull
    public static final ECommerceBusinessModuleExporter INSTANCE = new ECommerceBusinessModuleExporter();

    private ECommerceBusinessModuleExporter() {
    }

    static {
        // Array order is common, common UI, business, i18n, then search; what CollectionsKt.q
        // returns for that array is the value stored and later returned by getModuleExporters.
        moduleExporters = CollectionsKt.q(new ModuleExporter[]{new CommonModuleExporter(), new CommonUiModuleExporter(), new BusinessModuleExporter(), new I18nModuleExporter(), new SearchModuleExporter()});
    }

    public static final List<ModuleExporter> getModuleExporters() {
        // Returns the same stored reference on every call.
        return moduleExporters;
    }
}
