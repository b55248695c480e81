/*
 * Gathers the Class tokens of the i18n provider interfaces for locale, region, region data source
 * and currency in one object.
 */
package com.telvilia.mobile.i18n.module

import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.region.internal.RegionDataSourceProvider

object I18nModule {
    @JvmField val LOCALE_BEHAVIOR_PROVIDER: Class<LocaleBehaviorProvider> = LocaleBehaviorProvider::class.java
    @JvmField val REGION_BEHAVIOR_PROVIDER: Class<RegionBehaviorProvider> = RegionBehaviorProvider::class.java
    @JvmField val REGION_DATA_SOURCE_PROVIDER: Class<RegionDataSourceProvider> = RegionDataSourceProvider::class.java
    @JvmField val CURRENCY_BEHAVIOR_PROVIDER: Class<CurrencyBehaviorProvider> = CurrencyBehaviorProvider::class.java
}
