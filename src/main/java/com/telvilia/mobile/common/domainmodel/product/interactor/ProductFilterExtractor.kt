/*
 * Deserializes filter JSON from a Reader into a caller-given class using a Gson built on the
 * shared CommonGsonProvider. createGson takes the provider's default builder and registers two
 * RuntimeTypeAdapterFactory instances, one set up over FilterBadge and one over FilterShortcutBar,
 * both keyed on the "type" field. parseJson does not call createGson itself. It takes the instance
 * that getSingleGsonInstance returns for GsonDomainType.PLP and reads the whole reader into clazz.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor

import com.telvilia.mobile.common.dto.search.filter.FilterBadge
import com.telvilia.mobile.common.dto.search.filter.FilterImageBadge
import com.telvilia.mobile.common.dto.search.filter.FilterTextBadge
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterCustomShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterFillTabShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterFindingVehicleShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterResultFixedShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterResultShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterServiceShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterServiceShortcutFoldedBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterSimplifyServiceShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterTabWithHeaderShortcutBarVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterTextTabShortcutBarVO
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.google.gson.Gson

import java.io.Reader

/**
 * gsonProvider is kept as a property as well as passed to JsonExtractor, so createGson can call
 * getDefaultGsonBuilder on it.
 */
class ProductFilterExtractor<T>(private val gsonProvider: CommonGsonProvider) : JsonExtractor<T>(
    gsonProvider
) {
    override fun createGson(): Gson {
        // Badge subtypes use the literal labels "IMAGE" and "TEXT", and FilterBadge itself is
        // handed to registerDefaultSubtype.
        val badgeFactory = RuntimeTypeAdapterFactory
            .d(FilterBadge::class.java, "type")
            .g(FilterImageBadge::class.java, "IMAGE")
            .g(FilterTextBadge::class.java, "TEXT")
            .registerDefaultSubtype(FilterBadge::class.java)
        // Labels here come from each FilterShortcutBar.Type entry's value, so changing an enum
        // value changes which JSON label is paired with which VO class. Ten subtypes are listed,
        // and FilterShortcutBar itself is handed to registerDefaultSubtype.
        val shortcutFactory = RuntimeTypeAdapterFactory
            .e(FilterShortcutBar::class.java, "type", true)
            .g(FilterFindingVehicleShortcutBarVO::class.java, FilterShortcutBar.Type.FINDING_VEHICLE_SHORTCUT.value)
            .g(FilterCustomShortcutBarVO::class.java, FilterShortcutBar.Type.CUSTOM.value)
            .g(FilterServiceShortcutBarVO::class.java, FilterShortcutBar.Type.SERVICE.value)
            .g(FilterServiceShortcutFoldedBarVO::class.java, FilterShortcutBar.Type.SERVICE_FOLDED.value)
            .g(FilterTabWithHeaderShortcutBarVO::class.java, FilterShortcutBar.Type.FILTER_TAB_WITH_HEADER.value)
            .g(FilterFillTabShortcutBarVO::class.java, FilterShortcutBar.Type.FILTER_FILL_TAB.value)
            .g(FilterTextTabShortcutBarVO::class.java, FilterShortcutBar.Type.FILTER_TEXT_TAB.value)
            .g(FilterSimplifyServiceShortcutBarVO::class.java, FilterShortcutBar.Type.SIMPLIFIED.value)
            .g(FilterResultShortcutBarVO::class.java, FilterShortcutBar.Type.RESULT.value)
            .g(FilterResultFixedShortcutBarVO::class.java, FilterShortcutBar.Type.RESULT_FIXED.value)
            .registerDefaultSubtype(FilterShortcutBar::class.java)
        // Whatever the provider's default builder already carries stays in effect, with the two
        // factories added on top.
        return gsonProvider.getDefaultGsonBuilder()
            .registerTypeAdapterFactory(badgeFactory)
            .registerTypeAdapterFactory(shortcutFactory)
            .create()
    }

    /**
     * The result is Any? because Gson's fromJson returns null when the reader is already at end of
     * input.
     */
    override fun parseJson(clazz: Class<*>, reader: Reader): Any? {
        val gson = getSingleGsonInstance(JsonExtractor.GsonDomainType.PLP)
        // The reader is not closed here, so closing it stays with the caller.
        return gson.fromJson(reader, clazz)
    }
}
