/*
 * Turns the parsed server payload into versioned per-region service data and drops anything
 * incomplete. convert passes each market to addMarket, which builds a Region and then fills a
 * service map through addService. Markets and services with missing fields or names that do not
 * resolve are skipped without error.
 */
package com.telvilia.mobile.domain.startup.region.entrance.model.server

import com.telvilia.mobile.domain.intro.common.entrance.model.EntranceServiceData
import com.telvilia.mobile.domain.intro.common.entrance.model.EntranceServiceUrlData
import com.telvilia.mobile.domain.intro.common.entrance.model.NetworkService
import com.telvilia.mobile.domain.startup.region.entrance.model.EntranceServiceDataWithVersion
import com.telvilia.mobile.i18n.currency.Iso4217CurrencyCode
import com.telvilia.mobile.i18n.locale.CoupangLanguage
import com.telvilia.mobile.i18n.region.Region
import com.telvilia.mobile.i18n.region.RegionCode

object EntranceServiceDataConverter {

    private fun addMarket(vo: MarketVO, map: MutableMap<RegionCode, EntranceServiceData>) {
        // A market is skipped when its name finds no region code, or when its currency, languages
        // or timezone is null.
        val regionCode = RegionCode.findByName(vo.market) ?: return
        val region = createRegion(regionCode, vo) ?: return
        val serviceDataMap = mutableMapOf<NetworkService, EntranceServiceUrlData>()

        vo.services?.forEach {
            addService(it, serviceDataMap)
        }
        // A market with no usable services is left out, so every stored entry has a non-empty
        // service map.
        if (serviceDataMap.isNotEmpty()) {
            map[regionCode] = EntranceServiceData(region, serviceDataMap)
        }
    }

    private fun addService(vo: ServiceVO, map: MutableMap<NetworkService, EntranceServiceUrlData>) {
        val service = NetworkService.findByService(vo.service) ?: return
        val urlData = createUrlData(vo) ?: return
        // A repeated service name overwrites the earlier entry, so the last one wins.
        map[service] = urlData
    }

    private fun createRegion(
        code: RegionCode,
        vo: MarketVO
    ): Region? {
        return if (vo.currency != null && vo.languages != null && vo.timezone != null)
            Region(
                regionCode = code,
                languages = vo.languages.map { CoupangLanguage.findByLanguageTag(it) },
                currencyCode = Iso4217CurrencyCode.fromCurrencyCode(vo.currency),
                timeZoneName = vo.timezone
            ) else null
    }

    private fun createUrlData(vo: ServiceVO): EntranceServiceUrlData? {
        return if (vo.service != null && vo.mobile_api != null) {
            // Only the https scheme is prepended; mobile_api is used exactly as given.
            EntranceServiceUrlData("https://${vo.mobile_api}")
        } else {
            null
        }
    }

    fun convert(from: EntranceServiceVO): EntranceServiceDataWithVersion {
        val map = mutableMapOf<RegionCode, EntranceServiceData>()
        from.markets?.forEach {
            addMarket(it, map)
        }

        // If no market survives, the shared invalid instance is returned and the server version is
        // discarded.
        return if (map.isNotEmpty()) {
            EntranceServiceDataWithVersion(from.version, map)
        } else {
            EntranceServiceDataWithVersion.getInvalid()
        }
    }
}
