/*
 * Public entry point installed in the singleton component that extends the package-private
 * exporter entry point, with OriginatingElement tying it back to BusinessModuleExporter.
 */
package com.telvilia.mobile.business.ecommerce.di.exporter;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(
    value = SingletonComponent.class
)
@OriginatingElement(
    topLevelClass = BusinessModuleExporter.class
)
public interface HiltWrapper_BusinessModuleExporter_BusinessModuleExporterEntryPoint extends
    BusinessModuleExporter.BusinessModuleExporterEntryPoint {
}
