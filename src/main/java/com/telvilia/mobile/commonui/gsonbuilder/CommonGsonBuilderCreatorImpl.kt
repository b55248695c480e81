/*
 * Assembles a GsonBuilder preloaded with the app's polymorphic type adapters, custom deserializers
 * and factories, so that later parsing maps tagged JSON objects onto the right subclasses. Callers
 * may first pass optional overrides through the set methods, which only store them in fields.
 * build() reads those fields, and the A/B and feature flags, at the moment it runs, so overrides
 * set afterwards do not affect a builder already returned. Each family of types goes through a
 * private register helper; most of these either hand the builder to an external register object or
 * build a RuntimeTypeAdapterFactory that reads a "type" field. GsonBuilder gives later-registered
 * adapters precedence when two cover the same type, so the call order in build() matters.
 */
package com.telvilia.mobile.commonui.gsonbuilder

import com.telvilia.front.datamodel.common.definition.business.aichat.AIChatMessagePartVO
import com.telvilia.front.datamodel.common.definition.business.aichat.TextAIChatMessagePartVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentVO
import com.telvilia.front.datamodel.common.definition.search.ContentVO
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMManager
import com.telvilia.mobile.common.dto.product.BottomSheetContentVO
import com.telvilia.mobile.common.dto.product.PinnedBottomSheetContentVO
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.dto.rds.CustomDisplayItemToCRDM
import com.telvilia.mobile.common.dto.rds.ProductReviewSurveyVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.WowMemberBenefitContentVO
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetDataTypeManager
import com.telvilia.mobile.common.exposurestrategy.Condition
import com.telvilia.mobile.common.exposurestrategy.ConditionJsonDeserializer
import com.telvilia.mobile.common.jsondeserializer.BooleanDeserializer
import com.telvilia.mobile.common.jsondeserializer.ListDeserializer
import com.telvilia.mobile.common.jsondeserializer.NumberDeserializer
import com.telvilia.mobile.common.jsondeserializer.StringDeserializer
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.network.data.extractor.json.BackgroundGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.DynamicViewItemGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.EventsTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.FillTabItemGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.ImageTabItemGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.IndicatorGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.ModularWidgetGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.ProductReviewSurveyJsonDeserializer
import com.telvilia.mobile.common.network.data.extractor.json.RichTextGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.RouterDataGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.common.network.data.extractor.json.TextTabItemGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.entityparser.LegoWidgetDeserializerRegister
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonBuilderCreator
import com.telvilia.mobile.common.network.data.extractor.json.typeregister.LegoPieceGenericTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.typeregister.LegoWidgetEntityGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.typeregister.LegoWidgetGsonTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.typeregister.ListDividerTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.typeregister.TextAnimationTypeRegister
import com.telvilia.mobile.common.network.data.extractor.json.typeregister.ViewAnimationTypeRegister
import com.telvilia.mobile.common.util.ABTestMapAccessor
import com.telvilia.mobile.commonui.action.createDefaultActionTypeFactory
import com.telvilia.mobile.commonui.rds.renderengine.event.UDefaultEvent
import com.telvilia.mobile.commonui.rds.renderengine.event.UEventType
import com.telvilia.mobile.commonui.rds.renderengine.gson.UTemplateJsonDeserializer
import com.telvilia.mobile.commonui.rds.renderengine.gson.UTemplateTypeAdapterFactory
import com.telvilia.mobile.commonui.rds.renderengine.gson.UWidgetEntityJsonDeserializer
import com.telvilia.mobile.commonui.rds.renderengine.gson.UWidgetEntityTypeAdapterFactory
import com.telvilia.mobile.foundation.util.JsonUtil
import com.telvilia.mobile.foundation.util.jsondeserializer.MapDeserializerDoubleAsLongFix
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * legoWidgetDataTypeManager supplies the lego widget type tables read in registerLegoWidgetTypes.
 * useLazyActionVO only counts when no custom action factory has been set, as decided in
 * registerActionTypeAdapter.
 */
class CommonGsonBuilderCreatorImpl(
    private val legoWidgetDataTypeManager: LegoWidgetDataTypeManager,
    private val useLazyActionVO: Boolean = false
) : CommonGsonBuilderCreator {

    /**
     * Optional override passed unchanged to the dynamic view item register during build(). It
     * stays null unless setCustomDynamicViewItemTypeMapping is called first.
     */
    private var dynamicViewItemTypeMapping: Map<*, *>? = null

    /**
     * Optional override for the fill tab item register, read only when build() runs.
     */
    private var fillTabItemTypeMapping: Map<*, *>? = null

    /**
     * Optional override for the image tab item register, read only when build() runs.
     */
    private var imageTabItemTypeMapping: Map<*, *>? = null

    private var textTabItemTypeMapping: Map<*, *>? = null

    /**
     * Optional override for the rich text register, read only when build() runs.
     */
    private var richTextItemTypeMapping: Map<*, *>? = null

    /**
     * Optional override for the router data register, read only when build() runs.
     */
    private var routerDataTypeMapping: Map<*, *>? = null

    /**
     * When non-null, this factory is registered in place of both the lazy and the default action
     * factories.
     */
    private var customActionFactory: RuntimeTypeAdapterFactory? = null

    private var customContentFactory: RuntimeTypeAdapterFactory? = null

    /**
     * Creates a fresh GsonBuilder on each call and nothing is cached, so every call reruns all
     * registrations and flag lookups.
     */
    override fun build(): GsonBuilder {
        val builder = GsonBuilder()
        // The flag is read once per build(). When it is off, Gson's built-in handling of strings,
        // primitives and lists is left in place.
        val jsonDeserializerEnable = CommonABTestMap.isJsonDeserializerEnabled()
        if (jsonDeserializerEnable) {
            // These are registered first, so any later adapter for the same type outranks them.
            // registerTypeHierarchyAdapter makes ListDeserializer apply to MutableList subtypes as
            // well as the interface itself.
            builder.registerTypeAdapter(String::class.java, StringDeserializer())
                .registerTypeAdapter(Boolean::class.javaPrimitiveType!!, BooleanDeserializer())
                .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanDeserializer())
                .registerTypeAdapter(Int::class.javaPrimitiveType!!, NumberDeserializer("int"))
                .registerTypeAdapter(Int::class.javaPrimitiveType, NumberDeserializer("Integer"))
                .registerTypeAdapter(Float::class.javaPrimitiveType!!, NumberDeserializer("float"))
                .registerTypeAdapter(Float::class.javaPrimitiveType, NumberDeserializer("Float"))
                .registerTypeAdapter(Double::class.javaPrimitiveType!!, NumberDeserializer("double"))
                .registerTypeAdapter(Double::class.javaPrimitiveType, NumberDeserializer("Double"))
                .registerTypeAdapter(Long::class.javaPrimitiveType!!, NumberDeserializer("long"))
                .registerTypeAdapter(Long::class.javaPrimitiveType, NumberDeserializer("Long"))
                .registerTypeHierarchyAdapter(MutableList::class.java, ListDeserializer())
        }

        // The rich text, dynamic view item, tab item and router registers receive the mapping
        // fields as they stand now, so any set overrides must already be in place.
        registerRichTextTypes(builder)
        registerActionTypeAdapter(builder)
        registerDynamicViewItemTypes(builder)
        registerModularWidgetTypes(builder)
        registerFillTabItemTypes(builder)
        registerTextTabItemTypes(builder)
        registerImageTabItemTypes(builder)
        registerLegoPieceTypes(builder)
        registerAnimationTypes(builder)
        EventsTypeRegister.registerEventSubtypes(builder)
        registerDoubleAsLongMapDeserializer(builder)
        registerLegoWidgetTypes(builder)
        registerRouterDataTypes(builder)
        registerTitleBarInfoFactory(builder)

        // This step registers with the shared DisplayItemToCDMManager rather than with the
        // builder. Its effect therefore reaches beyond the returned builder, and it runs again on
        // every build() call.
        DisplayItemToCDMManager.registerDisplayItemToCDM(CustomDisplayItemToCRDM())
        registerContentFactory(builder)
        registerBottomSheetContentFactory(builder)
        registerConditionDeserializer(builder)
        registerWowMemberBenefitFactory(builder)
        registerProductReviewSurveyDeserializer(builder)
        registerUTemplateAdapter(builder)
        registerUWidgetEntityAdapter(builder)
        registerUEventFactory(builder)
        registerListDividerTypes(builder)
        registerAIChatMessagePartFactory(builder)

        // Background types are registered only from inside the block given to
        // FeatureControl.createFeature, so whether they are added depends on that call. Indicator
        // types below are registered on every build.
        FeatureControl.createFeature("RDS-5701") {
            registerBackgroundTypes(builder)
        }
        registerIndicatorTypes(builder)

        // The builder is returned unbuilt so callers can add their own adapters, which Gson then
        // ranks above the ones registered here.
        return builder
    }

    /**
     * Stores the mapping only, and it takes effect on the next build(). Passing null clears an
     * earlier override.
     */
    override fun setCustomDynamicViewItemTypeMapping(dynamicViewItemTypeMapping: Map<*, *>?) {
        this.dynamicViewItemTypeMapping = dynamicViewItemTypeMapping
    }

    override fun setCustomFillTabItemTypeMapping(fillTabItemTypeMapping: Map<*, *>?) {
        this.fillTabItemTypeMapping = fillTabItemTypeMapping
    }

    override fun setCustomImageTabItemTypeMapping(imageTabItemTypeMapping: Map<*, *>?) {
        this.imageTabItemTypeMapping = imageTabItemTypeMapping
    }

    override fun setCustomRichTextItemTypeMapping(richTextItemTypeMapping: Map<*, *>?) {
        this.richTextItemTypeMapping = richTextItemTypeMapping
    }

    override fun setCustomRouterDataTypeMapping(routerDataTypeMapping: Map<*, *>?) {
        this.routerDataTypeMapping = routerDataTypeMapping
    }

    /**
     * A non-null factory makes registerActionTypeAdapter skip both the lazy and the default action
     * factories on the next build().
     */
    override fun setCustomActionFactory(customActionFactory: RuntimeTypeAdapterFactory?) {
        this.customActionFactory = customActionFactory
    }

    override fun setCustomContentFactory(customContentFactory: RuntimeTypeAdapterFactory?) {
        this.customContentFactory = customContentFactory
    }

    private fun registerRichTextTypes(builder: GsonBuilder) {
        RichTextGsonTypeRegister.registerRichTextSubtypes(builder, richTextItemTypeMapping)
    }

    /**
     * Registers exactly one action factory, checked in this order: the custom factory; then, when
     * useLazyActionVO is set, the lazy factory if the prefetch experiment is on; otherwise the
     * default. For example, useLazyActionVO = true with the experiment in group C gives
     * LazyActionVOAdapterFactory, while the same flag with the experiment off gives
     * createDefaultActionTypeFactory().
     */
    private fun registerActionTypeAdapter(builder: GsonBuilder) {
        when {
            customActionFactory != null -> {
                // The !! is needed because customActionFactory is a mutable var, so Kotlin cannot
                // smart-cast it after the null check.
                builder.registerTypeAdapterFactory(customActionFactory!!)
            }
            useLazyActionVO -> {
                if (isStartupApiPrefetchOptEnabled()) {
                    builder.registerTypeAdapterFactory(LazyActionVOAdapterFactory())
                } else {
                    builder.registerTypeAdapterFactory(createDefaultActionTypeFactory())
                }
            }
            else -> {
                builder.registerTypeAdapterFactory(createDefaultActionTypeFactory())
            }
        }
    }

    // Enabled when any of the C, D or E groups applies; a failing lookup counts as disabled.
    private fun isStartupApiPrefetchOptEnabled(): Boolean {
        // getAbTestMap() is called once per comparison. A null map makes each ?. chain yield null,
        // which is not == true, so the result becomes false without any exception.
        return runCatching {
            ABTestMapAccessor.getAbTestMap()?.isC(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true ||
                ABTestMapAccessor.getAbTestMap()?.isD(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true ||
                ABTestMapAccessor.getAbTestMap()?.isE(CommonABTestMap.STARTUP_API_PREFETCH_OPT) == true
        }.getOrDefault(false)
    }

    private fun registerModularWidgetTypes(builder: GsonBuilder) {
        ModularWidgetGsonTypeRegister.registerModularWidgetTypes(builder)
    }

    private fun registerFillTabItemTypes(builder: GsonBuilder) {
        FillTabItemGsonTypeRegister.registerFillTabItemSubtypes(builder, fillTabItemTypeMapping)
    }

    private fun registerImageTabItemTypes(builder: GsonBuilder) {
        ImageTabItemGsonTypeRegister.registerImageTabItemSubtypes(builder, imageTabItemTypeMapping)
    }

    private fun registerTextTabItemTypes(builder: GsonBuilder) {
        TextTabItemGsonTypeRegister.registerTextTabItemSubtypes(builder, textTabItemTypeMapping)
    }

    private fun registerDynamicViewItemTypes(builder: GsonBuilder) {
        DynamicViewItemGsonTypeRegister.registerDynamicViewItemSubtypes(builder, dynamicViewItemTypeMapping)
    }

    private fun registerLegoPieceTypes(builder: GsonBuilder) {
        LegoPieceGenericTypeRegister().register(builder)
    }

    private fun registerAnimationTypes(builder: GsonBuilder) {
        TextAnimationTypeRegister().register(builder)
        ViewAnimationTypeRegister().register(builder)
    }

    private fun registerDoubleAsLongMapDeserializer(builder: GsonBuilder) {
        // The anonymous TypeToken subclass captures the generic Map<String, *> type, which
        // Map::class.java cannot express, so the deserializer is keyed to that parameterized type.
        builder.registerTypeAdapter(
            object : TypeToken<Map<String, *>>() {}.type, MapDeserializerDoubleAsLongFix()
        )

        // JsonUtil's adapters are registered after the map deserializer, so they win for any type
        // both cover.
        JsonUtil.registerTypeAdapters(builder)
    }

    private fun registerLegoWidgetTypes(builder: GsonBuilder) {
        // getAllTypeMappings() is called once, so both derived maps come from the same result and
        // share the same keys.
        val allTypeMappings = legoWidgetDataTypeManager.getAllTypeMappings()

        // Each value is split into its two classes. A key K whose entry holds data class A and
        // entity class B becomes K→A here and K→B in legoWidgetEntityMap.
        val legoWidgetDtoMap = allTypeMappings.mapValues { it.value.dataModelClass }

        val legoWidgetEntityMap = allTypeMappings.mapValues { it.value.entityClass }

        LegoWidgetGsonTypeRegister().register(builder, legoWidgetDtoMap)
        LegoWidgetEntityGsonTypeRegister().register(builder, legoWidgetEntityMap)
        // The deserializer register receives the whole manager rather than the two derived maps.
        LegoWidgetDeserializerRegister.registerAdapters(builder, legoWidgetDataTypeManager)
    }

    private fun registerRouterDataTypes(builder: GsonBuilder) {
        RouterDataGsonTypeRegister.registerRouterDataSubtypes(builder, routerDataTypeMapping)
    }

    private fun registerTitleBarInfoFactory(builder: GsonBuilder) {
        // Each label in the JSON "type" field is paired with a subclass; for example,
        // "CENTER_LOGO_TYPE" goes with CenterLogoTitleBar. TitleBarInfoVO itself is passed as the
        // default subtype.
        val factory = RuntimeTypeAdapterFactory.of(TitleBarInfoVO::class.java, "type")
            .registerSubtype(TitleBarInfoVO.SubscribeTitleBar::class.java, "SUBSCRIBE_TYPE")
            .registerSubtype(TitleBarInfoVO.CenterLogoTitleBar::class.java, "CENTER_LOGO_TYPE")
            .registerSubtype(TitleBarInfoVO.RdsTitleBar::class.java, "RDS_TYPE")
            .registerDefaultSubtype(TitleBarInfoVO::class.java)
        builder.registerTypeAdapterFactory(factory)
    }

    private fun registerContentFactory(builder: GsonBuilder) {
        // The third argument to of() is the result of the isB check on TC_REVIEW_REVAMP_2,
        // evaluated once when build() runs.
        val factory =
            RuntimeTypeAdapterFactory.of(
                ContentVO::class.java,
                "type",
                isB(CommonABTestMap.TC_REVIEW_REVAMP_2)
            )
                .registerSubtype(
                    BottomSheetRemoteContentVO::class.java,
                    "BOTTOM_SHEET_REMOTE_CONTENT"
                )
                .registerSubtype(PinnedBottomSheetContentVO::class.java, "PINNED_BOTTOM_SHEET_CONTENT")
                .registerDefaultSubtype(ContentVO::class.java)
        builder.registerTypeAdapterFactory(factory)
    }

    private fun registerBottomSheetContentFactory(builder: GsonBuilder) {
        // Unlike the title bar and content factories, this one names a separate FallbackVO class
        // as its default subtype instead of the base class.
        val factory = RuntimeTypeAdapterFactory.of(BottomSheetContentVO.ContentVO::class.java, "type")
            .registerSubtype(BottomSheetContentVO.ContentVO.TextContentVO::class.java, "textContent")
            .registerSubtype(BottomSheetContentVO.ContentVO.GraphContentVO::class.java, "graphContent")
            .registerSubtype(BottomSheetContentVO.ContentVO.DividerVO::class.java, "divider")
            .registerDefaultSubtype(BottomSheetContentVO.ContentVO.FallbackVO::class.java)
        builder.registerTypeAdapterFactory(factory)
    }

    private fun registerConditionDeserializer(builder: GsonBuilder) {
        // ConditionJsonDeserializer is referenced without a constructor call, so the same single
        // instance serves every builder.
        builder.registerTypeAdapter(Condition::class.java, ConditionJsonDeserializer)
    }

    private fun registerWowMemberBenefitFactory(builder: GsonBuilder) {
        // Four labels are paired with four subclasses, and no default subtype is registered for
        // this factory.
        val factory =
            RuntimeTypeAdapterFactory.of(WowMemberBenefitContentVO::class.java, "type")
                .registerSubtype(WowMemberBenefitContentVO.WowMemberBenefitContentTextVO::class.java, "TEXT")
                .registerSubtype(WowMemberBenefitContentVO.WowMemberBenefitContentImageVO::class.java, "IMAGE")
                .registerSubtype(WowMemberBenefitContentVO.WowMemberBenefitContentTextBadgeVO::class.java, "TEXT_BADGE")
                .registerSubtype(WowMemberBenefitContentVO.WowMemberBenefitContentMultiTextBadgeVO::class.java, "MULTI_TEXT_BADGE")
        builder.registerTypeAdapterFactory(factory)
    }

    private fun registerProductReviewSurveyDeserializer(builder: GsonBuilder) {
        // The same single deserializer instance is shared across builders, as with
        // ConditionJsonDeserializer.
        builder.registerTypeAdapter(ProductReviewSurveyVO::class.java, ProductReviewSurveyJsonDeserializer)
    }

    private fun registerUTemplateAdapter(builder: GsonBuilder) {
        // Only one of the two is registered: the type adapter factory when the flag is on,
        // otherwise the JsonDeserializer, which Gson feeds a parsed JsonElement tree.
        if (CommonABTestMap.isTypeAdapterFactoryEnabled()) {
            builder.registerTypeAdapterFactory(UTemplateTypeAdapterFactory())
        } else {
            builder.registerTypeAdapter(UTemplateVO::class.java, UTemplateJsonDeserializer)
        }
    }

    private fun registerUWidgetEntityAdapter(builder: GsonBuilder) {
        // Reads the same flag as registerUTemplateAdapter and makes the same choice, for
        // UWidgetEntity.
        if (CommonABTestMap.isTypeAdapterFactoryEnabled()) {
            builder.registerTypeAdapterFactory(UWidgetEntityTypeAdapterFactory())
        } else {
            builder.registerTypeAdapter(UWidgetEntity::class.java, UWidgetEntityJsonDeserializer)
        }
    }

    private fun registerUEventFactory(builder: GsonBuilder) {
        val factory =
            RuntimeTypeAdapterFactory.of(UEventVO::class.java, "type", true)
        // Looping over UEventType.entries means each enum entry is registered automatically, with
        // its typeName as the label and its dataModelClazz as the class.
        for (element in UEventType.entries) {
            factory.registerSubtype(element.dataModelClazz, element.typeName)
        }
        // UDefaultEvent is the default subtype here, not the UEventVO base.
        factory.registerDefaultSubtype(UDefaultEvent::class.java)
        builder.registerTypeAdapterFactory(factory)
    }

    private fun registerListDividerTypes(builder: GsonBuilder) {
        ListDividerTypeRegister.register(builder)
    }

    private fun registerAIChatMessagePartFactory(builder: GsonBuilder) {
        // Only the "text" label is registered, and no default subtype is given.
        val factory = RuntimeTypeAdapterFactory.of(AIChatMessagePartVO::class.java, "type")
            .registerSubtype(TextAIChatMessagePartVO::class.java, "text")
        builder.registerTypeAdapterFactory(factory)
    }

    /**
     * Called only from the FeatureControl block in build().
     */
    private fun registerBackgroundTypes(builder: GsonBuilder) {
        BackgroundGsonTypeRegister.registerBackgroundSubtypes(builder)
    }

    private fun registerIndicatorTypes(builder: GsonBuilder) {
        IndicatorGsonTypeRegister.registerIndicatorSubtypes(builder)
    }
}
