/*
 * Exposes the RDS service keys as top-level Kotlin properties. Each getter reads the matching
 * RdsServicesKt field on every access and stores nothing, so both names give the same Class.
 */
package com.telvilia.mobile.rds.extension.service

import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor

/**
 * The service keys that Kotlin callers import; they are the ones that RdsServicesKt holds.
 */
val RDS_SERVICE_IMAGE_LOADER: Class<RdsImageLoaderService>
    get() = RdsServicesKt.RDS_SERVICE_IMAGE_LOADER

/**
 * RDS_SERVICE_LOGGER and RDS_SERVICE_LOGGING are separate keys with different service types.
 */
val RDS_SERVICE_LOGGER: Class<RdsLogService>
    get() = RdsServicesKt.RDS_SERVICE_LOGGER

val RDS_SERVICE_LOGGING: Class<RdsLoggingService>
    get() = RdsServicesKt.RDS_SERVICE_LOGGING

val RDS_SERVICE_ACTION_HANDLE: Class<ActionHandleService>
    get() = RdsServicesKt.RDS_SERVICE_ACTION_HANDLE

/**
 * This is the only key whose class comes from outside this package, from the dynamicviewitem
 * package.
 */
val RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER: Class<DynamicViewItemProcessor>
    get() = RdsServicesKt.RDS_SERVICE_DEFAULT_DYNAMIC_VIEW_MANAGER

val RDS_SERVICE_RICH_TEXT: Class<RdsRichTextService>
    get() = RdsServicesKt.RDS_SERVICE_RICH_TEXT

val RDS_SERVICE_VIEW_CREATOR: Class<RdsViewCreatorService>
    get() = RdsServicesKt.RDS_SERVICE_VIEW_CREATOR

val RDS_SERVICE_FEATURE_CONTROL: Class<RdsFeatureControlService>
    get() = RdsServicesKt.RDS_SERVICE_FEATURE_CONTROL

val RDS_SERVICE_IMPLICIT_LOGGING: Class<RdsImplicitLoggingService>
    get() = RdsServicesKt.RDS_SERVICE_IMPLICIT_LOGGING

val RDS_SERVICE_APPLICATION_THEME_PROVIDER: Class<RdsApplicationThemeProvider>
    get() = RdsServicesKt.RDS_SERVICE_APPLICATION_THEME_PROVIDER
