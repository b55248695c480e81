/*
 * Holds the Class object of each service interface as a constant, giving callers fixed keys such
 * as the argument to RdsExtensionServiceProvider.get.
 */
package com.telvilia.mobile.rds.extension.service;

import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RdsServicesKt {

    @JvmField
    @NotNull
    public static final Class<RdsImageLoaderService> RDS_SERVICE_IMAGE_LOADER = RdsImageLoaderService.class;

    /**
     * RdsLogService, for tag-and-message and exception logging; kept apart from the tracking key
     * below.
     */
    @JvmField
    @NotNull
    public static final Class<RdsLogService> RDS_SERVICE_LOGGER = RdsLogService.class;

    /**
     * RdsLoggingService, for click and exposure tracking; EmptyRdsLoggingService.INSTANCE
     * implements it.
     */
    @JvmField
    @NotNull
    public static final Class<RdsLoggingService> RDS_SERVICE_LOGGING = RdsLoggingService.class;

    @JvmField
    @NotNull
    public static final Class<ActionHandleService> RDS_SERVICE_ACTION_HANDLE = ActionHandleService.class;

    /**
     * Despite the manager name, the key is the DynamicViewItemProcessor class.
     */
    @JvmField
    @NotNull
    public static final Class<DynamicViewItemProcessor> RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER = DynamicViewItemProcessor.class;

    @JvmField
    @NotNull
    public static final Class<RdsRichTextService> RDS_SERVICE_RICH_TEXT = RdsRichTextService.class;

    @JvmField
    @NotNull
    public static final Class<RdsViewCreatorService> RDS_SERVICE_VIEW_CREATOR = RdsViewCreatorService.class;

    /**
     * RdsFeatureControlService, whose run calls take a log key and a delegate, with or without a
     * fallback.
     */
    @JvmField
    @NotNull
    public static final Class<RdsFeatureControlService> RDS_SERVICE_FEATURE_CONTROL = RdsFeatureControlService.class;

    @JvmField
    @NotNull
    public static final Class<RdsImplicitLoggingService> RDS_SERVICE_IMPLICIT_LOGGING = RdsImplicitLoggingService.class;

    /**
     * RdsApplicationThemeProvider, which returns the current Theme.
     */
    @JvmField
    @NotNull
    public static final Class<RdsApplicationThemeProvider> RDS_SERVICE_APPLICATION_THEME_PROVIDER = RdsApplicationThemeProvider.class;
}
