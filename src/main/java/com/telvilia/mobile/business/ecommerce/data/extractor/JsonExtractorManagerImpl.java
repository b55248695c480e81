/*
 * Turns server JSON for list screens into typed list entities and typed extra-data values. The
 * caller has already read an entity type; `parseEntity` then consumes the next JSON value from a
 * streaming `JsonReader` and appends at most one entity to the caller's list. Most types are a
 * direct Gson conversion. Product groups, modular widgets, transfer entities, products and product
 * widgets go through private helpers that walk the stream or a parsed tree, attach display items,
 * assign view types and record parse durations. `parseDealListExtraDataMap` rewrites a loosely
 * typed map in place, choosing each value's class by its key, while `findExtractor` and
 * `getActions` expose the injected map of extractor providers.
 */
package com.telvilia.mobile.business.ecommerce.data.extractor;

import android.os.SystemClock;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO;
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitWidgetVO;
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO;
import com.telvilia.front.datamodel.common.definition.search.event.EventVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.HeaderSectionOnlyEntity;
import com.telvilia.mobile.common.dto.ImageTextLinkVO;
import com.telvilia.mobile.common.dto.OptionTableEntity;
import com.telvilia.mobile.common.dto.RedirectEntity;
import com.telvilia.mobile.common.dto.SpaceEntity;
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO;
import com.telvilia.mobile.common.dto.WebViewEntity;
import com.telvilia.mobile.common.dto.aichat.AiChatFeedbackEntity;
import com.telvilia.mobile.common.dto.aichat.ChatLoadingIndicator;
import com.telvilia.mobile.common.dto.aichat.FollowUpQuestionMessageEntity;
import com.telvilia.mobile.common.dto.aichat.TextChatMessageEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.PDCategoryGroupEntity;
import com.telvilia.mobile.common.dto.category.SearchBarVO;
import com.telvilia.mobile.common.dto.home.FeedItemMetadata;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.logging.ComponentTracking;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO;
import com.telvilia.mobile.common.dto.product.BrandStatusVO;
import com.telvilia.mobile.common.dto.product.CouponTipVO;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.LabelDataVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ReloadAfterActionsVO;
import com.telvilia.mobile.common.dto.product.ScopedCategory;
import com.telvilia.mobile.common.dto.product.WidgetTemplateEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.rds.HeaderSection;
import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewActionVO;
import com.telvilia.mobile.common.dto.search.BrandBannerEntity;
import com.telvilia.mobile.common.dto.search.NudgingData;
import com.telvilia.mobile.common.dto.search.SearchBoxVO;
import com.telvilia.mobile.common.dto.search.SearchRluxBrandBannerEntity;
import com.telvilia.mobile.common.dto.search.SearchTag;
import com.telvilia.mobile.common.dto.search.SearchbarChipVO;
import com.telvilia.mobile.common.dto.search.StaticFilterInfoVO;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.dto.userpreference.UserPreferenceVO;
import com.telvilia.mobile.common.dto.userpreference.UserPreferencesVO;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.telvilia.mobile.common.dto.widget.ABTrackingItemEntity;
import com.telvilia.mobile.common.dto.widget.AdultImageOptInVO;
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BottomSheetItemOptionWithBackgroundEntity;
import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity;
import com.telvilia.mobile.common.dto.widget.ButtonWidgetEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.CompassDataVO;
import com.telvilia.mobile.common.dto.widget.CouponGroupEntity;
import com.telvilia.mobile.common.dto.widget.CouponProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.CouponTicketEntity;
import com.telvilia.mobile.common.dto.widget.CustomerAddressVO;
import com.telvilia.mobile.common.dto.widget.DescriptiveBannerEntity;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity;
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO;
import com.telvilia.mobile.common.dto.widget.EmptyListResultEntity;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.FlexboxCarouselEntity;
import com.telvilia.mobile.common.dto.widget.FlexboxEntity;
import com.telvilia.mobile.common.dto.widget.HeaderOnlyEntity;
import com.telvilia.mobile.common.dto.widget.HeaderWrapperEntity;
import com.telvilia.mobile.common.dto.widget.HorizontalScrollerFlexboxEntity;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.dto.widget.LapsedCouponEntity;
import com.telvilia.mobile.common.dto.widget.LinkBrandGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.dto.widget.MlpDynamicBannerEntity;
import com.telvilia.mobile.common.dto.widget.MlpPageRouteEntity;
import com.telvilia.mobile.common.dto.widget.MlpSchemeInfoEntity;
import com.telvilia.mobile.common.dto.widget.MlpThresholdBannerEntity;
import com.telvilia.mobile.common.dto.widget.OnScreenGhostAfterScrollLogEntity;
import com.telvilia.mobile.common.dto.widget.OnScreenGhostLogEntity;
import com.telvilia.mobile.common.dto.widget.PinGroupEntity;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.ProductReviewEntity;
import com.telvilia.mobile.common.dto.widget.ProductReviewGroupEntity;
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity;
import com.telvilia.mobile.common.dto.widget.ProductsWithTabEntity;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.PromotionTimerEntity;
import com.telvilia.mobile.common.dto.widget.RectangleVO;
import com.telvilia.mobile.common.dto.widget.RluxEmptyListWithFilterEntity;
import com.telvilia.mobile.common.dto.widget.RluxTabGroupEntity;
import com.telvilia.mobile.common.dto.widget.SnackBarEntity;
import com.telvilia.mobile.common.dto.widget.StyleMessageBoxEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.TextTabMatchedHeaderEntity;
import com.telvilia.mobile.common.dto.widget.WidgetGroupEntity;
import com.telvilia.mobile.common.dto.widget.WidgetRefreshEntity;
import com.telvilia.mobile.common.dto.widget.WishEnabledVO;
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity;
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity;
import com.telvilia.mobile.common.dto.widget.transfer.TransferEntity;
import com.telvilia.mobile.common.network.data.extractor.json.BaseJsonExtractorManager;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.widgetplatform.datamodel.DisplayItemConversion;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularResourceVO;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntityExtensionKt;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.advertising.coumall.dto.StoreWidgetEntity;
import com.telvilia.mobile.domain.advertising.dto.BrandAdGroupEntity;
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.cart.dto.CartIntendedToBuyWidgetEntity;
import com.telvilia.mobile.domain.cart.dto.SaveRepeatlyPurchaseItemEntity;
import com.telvilia.mobile.domain.cart.dto.SectionHeader;
import com.telvilia.mobile.domain.eats.dto.entity.EatsSimplyEntity;
import com.telvilia.mobile.domain.eats.extractor.EatsEntityParser;
import com.telvilia.mobile.domain.fbi.common.model.FbiEditModeVO;
import com.telvilia.mobile.domain.livestream.dto.BannerGroupEntity;
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.BpvaWidgetGroupEntity;
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.VideoLinkGroupEntity;
import com.telvilia.mobile.domain.livestream.exporter.LiveWidgetEntityParser;
import com.telvilia.mobile.domain.mlp.entity.MlpPushOptInEntity;
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductOptionEntity;
import com.telvilia.mobile.domain.mlp.entity.local.MlpProductOptionPickerEntity;
import com.telvilia.mobile.domain.mlp.interfaces.entity.MlpDecorationEntity;
import com.telvilia.mobile.domain.mlp.interfaces.entity.MlpImageButtonEntity;
import com.telvilia.mobile.domain.mlp.parser.RouletteEntityParser;
import com.telvilia.mobile.domain.plp.common.dto.BsrUWidgetEntity;
import com.telvilia.mobile.domain.plp.common.dto.CategoryBestRankingTabEntity;
import com.telvilia.mobile.domain.plp.common.dto.CategoryShortcutFilterWithBottomSheetEntity;
import com.telvilia.mobile.domain.plp.common.dto.bestSellerRanking.BestSellerCustomHeaderEntity;
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.OOSFilterVO;
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.PriceDropFilterVO;
import com.telvilia.mobile.domain.plp.dto.BrandNewArrivalBannerEntity;
import com.telvilia.mobile.domain.plp.dto.EGiftLinkEntity;
import com.telvilia.mobile.domain.plp.dto.PassportPromotionEntity;
import com.telvilia.mobile.domain.plp.dto.StickyLinkCategoryGroupEntity;
import com.telvilia.mobile.domain.plp.dto.recommendation.FastDeliveryMessageBoxEntity;
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.dto.ReviewerRecommendListEntity;
import com.telvilia.mobile.domain.sdp.dto.PACSirWidgetEntity;
import com.telvilia.mobile.domain.sdp.dto.PACUWidgetEntity;
import com.telvilia.mobile.domain.sdp.dto.PageConfigurationVO;
import com.telvilia.mobile.domain.sdp.dto.WowCardBenefitEntity;
import com.telvilia.mobile.domain.search.common.dto.ThreeComponentBannerEntity;
import com.telvilia.mobile.domain.search.dto.LoginBannerVO;
import com.telvilia.mobile.domain.search.dto.attributeguidedetail.ProductAttributeDataVO;
import com.telvilia.mobile.domain.search.dto.imagesearch.VisualSearchEmptyVO;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionGroupEntity;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.implicitlogging.ImplicitLogData;
import com.telvilia.mobile.rds.exception.RdsGenericException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Provider;

/**
 * JSON 형식으로 전달된 데이터를 파싱하여 데이터 Entity로 변환합니다.
 */
public class JsonExtractorManagerImpl extends BaseJsonExtractorManager {

    /**
     * Used as the tag for every debug log in this class and as the source tag of the
     * `RdsGenericException` reported when lego parsing fails.
     */
    private static final String logTag = "JsonExtractorManagerImpl";
    /**
     * Injected map from a class key to a provider of extractors. `findExtractor` reads from it on
     * each lookup, and `getActions` hands out this same map instance, not a copy.
     */
    private final Map<Class<?>, Provider<JsonExtractor>> providers;
    /**
     * Only two paths report to this wrapper: lego list parsing and brick entity parsing. Every
     * other failure in this class goes to the debug log only.
     */
    private final CrashlyticsWrapper crashlyticsWrapper;
    private final CommonGsonProvider gsonProvider;

    public JsonExtractorManagerImpl(
            Map<Class<?>, Provider<JsonExtractor>> providers,
            CrashlyticsWrapper crashlyticsWrapper,
            CommonGsonProvider gsonProvider) {
        // The same Gson provider goes to the base class, which must be initialised before the
        // fields below are assigned; no argument is null-checked here.
        super(gsonProvider);
        this.providers = providers;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.gsonProvider = gsonProvider;
    }

    /**
     * ModularWidget(ModularSection) 파서.
     */
    private ModularWidgetEntity parseModularWidget(Gson gson, JsonReader reader) throws IOException {
        // Reads one JSON object key by key, so that `sectionList` can be kept raw and converted to
        // typed sections only after the whole object has been seen. `sectionList` starts as an
        // empty list so the entity gets a list when the key is absent. The typed list starts as
        // null and stays null unless a `widgetId` arrives.
        String widgetId = null;
        List<?> sectionList = new ArrayList<>();
        List<ModularSectionVO<?>> typedSectionList = null;
        ModularResourceVO resource = null;
        String backgroundColor = null;
        LinearGradientBackgroundVO gradientBackground = null;
        List<EventVO> events = null;
        ModularWidgetEntity.OuterBackgroundInfo outerBackgroundInfo = null;

        // The reader must be positioned at the start of an object. For any other token,
        // `beginObject` throws, and in `parseEntity` that means nothing is appended for this item.
        reader.beginObject();
        while (reader.hasNext()) {
            // Each case must consume exactly one value, or the loop would read a value as the next
            // key. Unknown keys therefore fall through to `skipValue`. If a key appears twice, the
            // later value overwrites the earlier one.
            switch (reader.nextName()) {
                case "events": {
                    // An anonymous `TypeToken` subclass keeps the generic element type at runtime,
                    // so Gson builds `EventVO` objects rather than plain maps.
                    events = gson.fromJson(reader, new TypeToken<List<EventVO>>() {
                    }.getType());
                    break;
                }
                case "widgetId": {
                    // `nextString` also accepts a JSON number and returns its text. A JSON null or
                    // an object here throws, which aborts the whole widget.
                    widgetId = reader.nextString();
                    break;
                }
                case "sectionList": {
                    // Parsed as a raw `List`, so Gson fills it with its generic map, list, string,
                    // number and boolean forms. This raw form is what the entity keeps, and what
                    // the conversion below serialises again.
                    sectionList = gson.fromJson(reader, List.class);
                    break;
                }
                case "resource": {
                    // Nested objects such as the resource, gradient and outer background are bound
                    // straight from the stream by Gson. A JSON null for any of them leaves the
                    // field null.
                    resource = gson.fromJson(reader, ModularResourceVO.class);
                    break;
                }
                case "backgroundColor": {
                    backgroundColor = reader.nextString();
                    break;
                }
                case "gradientBackground": {
                    gradientBackground = gson.fromJson(reader, LinearGradientBackgroundVO.class);
                    break;
                }
                case "outerBackgroundInfo": {
                    outerBackgroundInfo = gson.fromJson(reader, ModularWidgetEntity.OuterBackgroundInfo.class);
                    break;
                }
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // The raw list becomes typed sections only when the server sent a `widgetId`. It takes a
        // round trip: the raw list is written back to JSON text with `toJson`, then read as
        // `List<ModularSectionVO<?>>`. For example, a raw list holding one map `{"type":"a"}`
        // becomes one `ModularSectionVO`. Without an id, `typedSectionList` stays null.
        if (widgetId != null) {
            typedSectionList = gson.fromJson(gson.toJson(sectionList), new TypeToken<List<ModularSectionVO<?>>>() {
            }.getType());
        }

        // Every entity gets an id: the server's `widgetId`, or else a random UUID string. A
        // generated id always comes with a null typed section list, because the typed conversion
        // above depends on the same null check.
        final ModularWidgetEntity modularWidgetEntity = new ModularWidgetEntity(
                widgetId != null ? widgetId : UUID.randomUUID().toString(),
                sectionList,
                typedSectionList,
                resource,
                backgroundColor,
                events,
                gradientBackground,
                outerBackgroundInfo
        );

        // Display item conversion needs the typed sections, so it runs only when they were built,
        // that is, only for widgets that arrived with an id.
        if (typedSectionList != null) {
            ModularWidgetEntityExtensionKt.applyDisplayItemConversion(modularWidgetEntity, new DisplayItemConversion());
        }

        return modularWidgetEntity;
    }

    /**
     * Binds the whole current value as a `LegoWidgetEntity` and appends it. A Gson I/O or syntax
     * failure is wrapped with the log tag, reported to Crashlytics, and turned into a false
     * return; the caller then calls `skipValue`. Other runtime exceptions are not caught here and
     * reach the catch in `parseEntity`. The method returns true only when an entity was appended.
     */
    private boolean parseLegoCommonList(JsonExtractorManager.GsonHolder gsonHolder, Gson gson, JsonReader reader, List<CommonListEntity> normalCommonListEntities) {
        try {
            normalCommonListEntities.add(gson.fromJson(reader, LegoWidgetEntity.class));
        } catch (JsonIOException | JsonSyntaxException e) {
            crashlyticsWrapper.logException(new RdsGenericException(logTag, "parseRdsCommonListDataType fails due to exception", e));
            return false;
        }
        return true;
    }

    /**
     * Reads an object whose `list` key holds a modular widget and whose `grid` key holds a
     * `UWidgetEntity`, either of which may be wrapped under `entity`. A missing key leaves that
     * half null in the returned `TransferEntity`, and every other key is skipped.
     */
    private TransferEntity parseTransferEntity(Gson gson, JsonReader reader) throws IOException {
        ModularWidgetEntity modularWidget = null;
        UWidgetEntity uWidget = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "list": {
                    // Delegates to the unwrapping helper, which reads the whole value as a tree
                    // before parsing it as a modular widget.
                    modularWidget = parseWrappedModularWidget(gson, reader);
                    break;
                }
                case "grid": {
                    uWidget = parseUWidgetEntity(gson, reader);
                    break;
                }
                default: {
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return new TransferEntity(modularWidget, uWidget);
    }

    /**
     * Reads the current value into a tree and casts it to `JsonObject`, so an array, primitive or
     * null value fails with `ClassCastException`. If the object has an `entity` member, that
     * member is bound instead of the outer object. For example, `{"entity":{...}}` binds the inner
     * object, while a bare `{...}` binds itself.
     */
    private UWidgetEntity parseUWidgetEntity(Gson gson, JsonReader reader) {
        JsonObject jElement = (JsonObject) new JsonParser().parse(reader);
        JsonElement element = jElement.has("entity") ? jElement.get("entity") : jElement;
        return gson.fromJson(element, UWidgetEntity.class);
    }

    /**
     * Uses the same `entity` unwrapping as `parseUWidgetEntity`. `parseModularWidget` needs a
     * streaming reader, so the chosen element is turned back into JSON text and read through a
     * fresh `JsonReader` over a `StringReader`. The outer reader has already moved past the whole
     * value once the tree has been parsed.
     */
    private ModularWidgetEntity parseWrappedModularWidget(Gson gson, JsonReader reader) throws IOException {
        JsonObject jElement = (JsonObject) new JsonParser().parse(reader);
        JsonElement element = jElement.has("entity") ? jElement.get("entity") : jElement;
        JsonReader modularWidgetReader = new JsonReader(new StringReader(element.toString()));
        return parseModularWidget(gson, modularWidgetReader);
    }

    /**
     * Returns the element's `displayItem` member bound as a `DisplayItemVO`. It returns null when
     * the element reference is null or has no such key. A non-null element that is not an object
     * makes `getAsJsonObject` throw `IllegalStateException`, and the caller does not catch it.
     */
    private DisplayItemVO parseDisplayItem(final Gson gson,
                                           final JsonElement element) {
        final DisplayItemVO displayItemVO;

        // The null check must come first, because `parseProductWidget` passes null when its JSON
        // has no `product` key.
        if (element != null && element.getAsJsonObject().has("displayItem")) {
            displayItemVO = gson.fromJson(element.getAsJsonObject().get("displayItem"), DisplayItemVO.class);
        } else {
            displayItemVO = null;
        }

        return displayItemVO;
    }

    /**
     * MixedProductGroup 필드를 파싱하고 dataType 값을 반환한다.
     */
    private String parseMixedProductGroup(
            Gson gson,
            JsonReader reader,
            List<CommonListEntity> normalCommonListEntities,
            MixedProductGroupEntity entity) throws IOException {
        // Stays null unless a `dataType` key is read. The caller treats a null return as "assign
        // no view type to the products".
        String dataType = null;

        // Fills two targets. Scalar and nested fields go onto the group entity through its
        // setters, while the products go into the caller's separate list. The caller links that
        // list to the entity only after it has assigned view types.
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                // Products are appended to the caller's list as they are read, before `dataType`
                // or `productUnitTemplate` are known. Key order in the JSON therefore does not
                // matter, because view types are assigned afterwards in `parseEntity`.
                case "productEntities": {
                    parseProductEntities(gson, reader, normalCommonListEntities);
                    break;
                }
                case "widgetLogging": {
                    entity.setWidgetLogging(gson.fromJson(reader, LoggingVO.class));
                    break;
                }
                case "targetIndex": {
                    // Integer fields use `nextInt`, which throws on a fractional number, a
                    // non-numeric string or a JSON null. Such a throw aborts the whole group, and
                    // `parseEntity` then appends nothing, not even the products already collected.
                    entity.setTargetIndex(reader.nextInt());
                    break;
                }
                case "header": {
                    entity.setHeader(gson.fromJson(reader, HeaderVO.class));
                    break;
                }
                case "startIndex": {
                    entity.setStartIndex(reader.nextInt());
                    break;
                }
                case "totalCount": {
                    entity.setTotalCount(reader.nextInt());
                    break;
                }
                case "columnCount": {
                    entity.setColumnCount(reader.nextInt());
                    break;
                }
                case "categoryId": {
                    entity.setCategoryId(reader.nextString());
                    break;
                }
                // `type` is stored separately from `dataType` and `viewType`; only `dataType` is
                // returned and used by the caller to pick a view type.
                case "type":
                    entity.setType(reader.nextString());
                    break;
                case "isViewabilityLoggingEnabled": {
                    entity.setViewabilityLoggingEnabled(reader.nextBoolean());
                    break;
                }
                case "implicitLog": {
                    entity.setImplicitLog(gson.fromJson(reader, ImplicitLogData.class));
                    break;
                }
                case "rowCount": {
                    entity.setRowCount(reader.nextInt());
                    break;
                }
                case "rectangleList": {
                    entity.setRectangleList(gson.fromJson(reader, new TypeToken<ArrayList<RectangleVO>>() {
                    }.getType()));
                    break;
                }
                case "logging": {
                    entity.setLogging(gson.fromJson(reader, LoggingVO.class));
                    break;
                }
                case "viewType": {
                    entity.setViewType(reader.nextString());
                    break;
                }
                case "dataType": {
                    // This key is both stored on the entity and returned. The caller uses the
                    // returned string as the lookup key for the products' view type.
                    dataType = reader.nextString();
                    entity.setDataType(dataType);
                    break;
                }
                case "componentTrackingList": {
                    entity.setComponentTrackingList(gson.fromJson(reader, new TypeToken<ArrayList<ComponentTracking>>() {
                    }.getType()));
                    break;
                }
                case "invalidWidget": {
                    entity.setInvalidWidget(gson.fromJson(reader, ImageTextLinkVO.class));
                    break;
                }
                case "margin": {
                    entity.setMargin(gson.fromJson(reader, MarginVO.class));
                    break;
                }
                case "marginTop":
                    // The plain and the `Dp`-suffixed top and bottom margins are four separate
                    // integer keys, each stored through its own setter. The object-valued `margin`
                    // key above is separate again.
                    entity.setMarginTop(reader.nextInt());
                    break;
                case "marginBottom":
                    entity.setMarginBottom(reader.nextInt());
                    break;
                case "marginTopDp":
                    entity.setMarginTopDp(reader.nextInt());
                    break;
                case "marginBottomDp":
                    entity.setMarginBottomDp(reader.nextInt());
                    break;
                case "divider": {
                    entity.setDivider(gson.fromJson(reader, DividerVO.class));
                    break;
                }
                case "couponTip": {
                    entity.setCouponTip(gson.fromJson(reader, CouponTipVO.class));
                    break;
                }
                case "headerSection": {
                    entity.setHeaderSection(gson.fromJson(reader, HeaderSection.class));
                    break;
                }
                case "footer": {
                    entity.setFooter(gson.fromJson(reader, HeaderVO.class));
                    break;
                }
                case "labelData": {
                    entity.setLabelData(gson.fromJson(reader, LabelDataVO.class));
                    break;
                }
                case "isFontScale": {
                    entity.setFontScale(reader.nextBoolean());
                    break;
                }
                case "listFooter": {
                    entity.setListFooter(gson.fromJson(reader, HeaderVO.class));
                    break;
                }
                case "groupId": {
                    entity.setGroupId(reader.nextString());
                    break;
                }
                case "width": {
                    entity.setWidth(reader.nextInt());
                    break;
                }
                case "height": {
                    entity.setHeight(reader.nextInt());
                    break;
                }
                case "button": {
                    entity.setButton(gson.fromJson(reader, LinkVO.class));
                    break;
                }
                case "fillTab": {
                    // The fill tab is bound straight from the stream. The same `FillTabVO` class
                    // is also used for the `FILL_TAB` extra-data key.
                    entity.setFillTab(gson.fromJson(reader, FillTabVO.class));
                    break;
                }
                case "style":
                    entity.setStyle(gson.fromJson(reader, StyleVO.class));
                    break;
                case "productInterval":
                    entity.setProductInterval(reader.nextInt());
                    break;
                case "status":
                    entity.setStatus(gson.fromJson(reader, BrandStatusVO.class));
                    break;
                case "productBorderColor":
                    entity.setProductBorderColor(reader.nextString());
                    break;
                case "backgroundColor":
                    entity.setBackgroundColor(reader.nextString());
                    break;
                case "todayTopIndex": {
                    entity.setTodayTopIndex(reader.nextInt());
                    break;
                }
                case "metadata":
                    // Feed metadata is bound as a nested object; a JSON null leaves it null.
                    entity.setMetadata(gson.fromJson(reader, FeedItemMetadata.class));
                    break;
                case "backgroundImageUrl": {
                    entity.setBackgroundImageUrl(reader.nextString());
                    break;
                }
                case "contentType": {
                    entity.setContentType(reader.nextString());
                    break;
                }
                // When this template is present, `parseEntity` ignores `dataType` for the
                // view-type lookup and uses `TEMPLATE_UNIT` for every product.
                case "productUnitTemplate":
                    entity.setProductUnitTemplate(gson.fromJson(reader, LegoPieceVO.class));
                    break;
                // Unknown keys must be skipped, not ignored, so the reader stays at a key boundary
                // for the next `nextName` call.
                default:
                    reader.skipValue();
                    break;
            }
        }

        // `endObject` requires that every value has been consumed. Any branch that left a value
        // unread would make it throw here.
        reader.endObject();

        return dataType;
    }

    /**
     * Parses the value into a tree first, so the same object can be bound twice: once as the
     * product and once for its top-level `displayItem`. The cast throws `ClassCastException` for a
     * non-object value. The product's display item is then set from that member, or to null when
     * the key is absent.
     */
    private ProductEntity parseProduct(Gson gson, JsonReader reader) {
        JsonObject jElement = ((JsonObject) new JsonParser().parse(reader));
        ProductEntity productEntity = gson.fromJson(jElement, ProductEntity.class);
        DisplayItemVO displayItem = parseDisplayItem(gson, jElement);

        productEntity.setDisplayItemVO(displayItem);

        return productEntity;
    }

    /**
     * Reads an array of mixed items and appends one entity per element that parses, in array
     * order. Each element has its own try, so a bad element is logged at debug level and skipped
     * while the rest are kept.
     */
    private void parseProductEntities(Gson gson, JsonReader reader, List<CommonListEntity> normalCommonListEntities) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            try {
                EntityType entityType = EntityType.NONE;
                // The element is read into a tree before its type is examined. Because the reader
                // has already moved past the element, a later failure to bind it does not leave
                // the array loop out of step.
                final JsonElement jElement = new JsonParser().parse(reader);
                JsonElement entityTypeJson = null;

                // The type is looked up in a fixed order: `product.type`, then `link.type`, then
                // the top-level `type`. The first key that exists wins. For example,
                // `{"product":{"type":"A"},"type":"B"}` uses `"A"`. A present wrapper without a
                // `type` gives null, and the item then falls back to `ProductEntity`.
                if (jElement.getAsJsonObject().has("product")) {
                    entityTypeJson = jElement.getAsJsonObject().get("product").getAsJsonObject().get("type");
                } else if (jElement.getAsJsonObject().has("link")) {
                    entityTypeJson = jElement.getAsJsonObject().get("link").getAsJsonObject().get("type");
                } else if (jElement.getAsJsonObject().has("type")) {
                    entityTypeJson = jElement.getAsJsonObject().get("type");
                }

                if (entityTypeJson != null) {
                    // `getAsString` throws on an object, array or JSON null. The exception is
                    // caught below and the element is dropped.
                    String entityTypeString = entityTypeJson.getAsString();
                    entityType = EntityType.findEntityType(entityTypeString);
                }

                // Only the vitamin branch attaches a display item, read from the element's top
                // level. The `ProductEntity` fallback below does not, unlike `parseProduct`.
                if (entityType.equals(EntityType.PRODUCT_VITAMIN)) {
                    ProductVitaminEntity productVitaminEntity = gson.fromJson(jElement, ProductVitaminEntity.class);
                    DisplayItemVO displayItem = parseDisplayItem(gson, jElement);

                    productVitaminEntity.setDisplayItemVO(displayItem);

                    normalCommonListEntities.add(productVitaminEntity);
                } else if (entityType.equals(EntityType.LINK)) {
                    normalCommonListEntities.add(gson.fromJson(jElement, LinkEntity.class));
                } else if (entityType.equals(EntityType.RDS_DYNAMIC_PRODUCT_UNIT)) {
                    // The RDS unit is wrapped in a new entity stamped with
                    // `SystemClock.elapsedRealtime()`, the milliseconds since boot. The whole
                    // element, not a nested member, is bound as the widget.
                    RdsProductUnitWidgetEntity rdsEntity = new RdsProductUnitWidgetEntity(SystemClock.elapsedRealtime());
                    rdsEntity.setWidget(gson.fromJson(jElement, ProductUnitWidgetVO.class));
                    normalCommonListEntities.add(rdsEntity);
                } else if (entityType.equals(EntityType.UWIDGET_ENTITY)) {
                    normalCommonListEntities.add(gson.fromJson(jElement, UWidgetEntity.class));
                } else {
                    normalCommonListEntities.add(gson.fromJson(jElement, ProductEntity.class));
                }
            } catch (Exception e) {
                // 파싱에 실패한 항목은 건너뛴다.
                L.d(logTag, e);
            }
        }
        // `endArray` runs only after `hasNext` reports no more elements; it is outside the
        // per-element try, so a failure there propagates to the caller.
        reader.endArray();
    }

    /**
     * The widget is bound from the whole tree, but its display item is read from inside the
     * `product` member, not from the top level. That display item is then set on the nested
     * product. For example, `{"product":{"displayItem":{...}}}` gives the nested product that
     * display item.
     */
    private ProductWidgetEntity parseProductWidget(Gson gson, JsonReader reader) {
        // Read as a tree so the object can be bound and then searched for the nested display item
        // without a second pass over the stream.
        JsonElement jElement = new JsonParser().parse(reader);
        ProductWidgetEntity productWidgetEntity = gson.fromJson(jElement, ProductWidgetEntity.class);

        JsonElement dispaitemTreeJson = null;
        // `dispaitemTreeJson` stays null when there is no `product` key, and `parseDisplayItem`
        // then returns null.
        if (jElement.getAsJsonObject().has("product")) {
            dispaitemTreeJson = jElement.getAsJsonObject().get("product");
        }
        DisplayItemVO displayItem = parseDisplayItem(gson, dispaitemTreeJson);

        // The setter runs only when both the widget and its nested product were bound. Otherwise
        // the display item that was parsed is discarded.
        if (productWidgetEntity != null && productWidgetEntity.getProduct() != null) {
            productWidgetEntity.getProduct().setDisplayItemVO(displayItem);
        }

        return productWidgetEntity;
    }

    /**
     * Same two-pass tree approach as `parseProduct`: bind the whole object, then set the display
     * item from its top-level `displayItem` key, or null when that key is absent.
     */
    private ProductVitaminEntity parseProductVitamin(Gson gson, JsonReader reader) {
        JsonObject jElement = ((JsonObject) new JsonParser().parse(reader));
        ProductVitaminEntity productVitaminEntity = gson.fromJson(jElement, ProductVitaminEntity.class);
        DisplayItemVO displayItem = parseDisplayItem(gson, jElement);

        productVitaminEntity.setDisplayItemVO(displayItem);

        return productVitaminEntity;
    }

    /**
     * Looks up the provider registered for the class and returns whatever it supplies on this
     * call. The method returns null, and never throws, when no provider is registered for the
     * class.
     */
    @Override
    protected JsonExtractor findExtractor(Class extractorClass) {
        final Provider<JsonExtractor> provider = providers.get(extractorClass);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    /**
     * Returns the injected map itself, so changes made through this reference also change what
     * `findExtractor` finds.
     */
    @Override
    public Map<Class<?>, Provider<JsonExtractor>> getActions() {
        return providers;
    }

    /**
     * Converts values in place: each value is written back to JSON text with Gson and then read
     * again as the class tied to its key. Keys that match no case keep their original value. A
     * null or empty map returns at once. Nothing here catches a failure, so a value that cannot be
     * converted throws. Entries already converted stay converted, and the rest keep their raw
     * form.
     */
    @Override
    public void parseDealListExtraDataMap(Gson gson, Map<String, Object> dealListExtraDataMap) {
        if (CollectionUtil.isMapEmpty(dealListExtraDataMap)) {
            return;
        }

        // Calling `put` with a key that is already present replaces the value without changing the
        // key set, so iterating over `entrySet` can continue.
        for (Map.Entry<String, Object> entry : dealListExtraDataMap.entrySet()) {
            final String key = entry.getKey();
            // The round trip through JSON text turns whatever form the value has, typically Gson's
            // generic maps and lists, into the concrete class chosen below.
            String value = gson.toJson(entry.getValue());

            if (StringUtil.isEmpty(value)) {
                continue;
            }

            // Keys are compared against each `ExtraDataType` value in order, and the first match
            // decides the class. Several keys share a class: both bottom nudges map to
            // `NudgingData`, both snack bars to `SnackbarVO`, and `NOTICE`, `SUB_TITLE_FLEX_BOX`
            // and both AI keys to `FlexBoxVO`.
            if (ExtraDataType.CUSTOMER_ADDRESS.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, CustomerAddressVO.class));
            } else if (ExtraDataType.REFRESH_BUTTON.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, TextAttributeVO.class));
            } else if (ExtraDataType.SEARCH_TAG.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, SearchTag.class));
            } else if (ExtraDataType.BOTTOM_NUDGE.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, NudgingData.class));
            } else if (ExtraDataType.BOTTOM_NUDGE_LOGGED_OUT.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, NudgingData.class));
            } else if (ExtraDataType.STATIC_FILTERS.getValue().equals(key)) {
                // List-valued keys use a `TypeToken` so the list holds `StaticFilterInfoVO`
                // objects rather than generic maps; `CUSTOM_FILTERS` below is bound the same way.
                dealListExtraDataMap.put(key, gson.fromJson(value, new TypeToken<ArrayList<StaticFilterInfoVO>>() {
                }.getType()));
            } else if (ExtraDataType.NOTICE.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, FlexBoxVO.class));
            } else if (ExtraDataType.SCOPED_CATEGORY.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, ScopedCategory.class));
            } else if (ExtraDataType.FOOTER_BUTTON.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, TextAttributeVO.class));
            } else if (ExtraDataType.PROGRESS.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, SectionHeader.class));
            } else if (ExtraDataType.ADULT_IMAGE_OPT_IN.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, AdultImageOptInVO.class));
            } else if (ExtraDataType.EMPTY_DISPLAY.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, EmptyDisplayVO.class));
            } else if (ExtraDataType.HEADER_MESSAGE_BOX.getValue().equals(key)) {
                // `HEADER_MESSAGE_BOX` and `RDS_MESSAGEBOX` both bind to this package's
                // `MessageBoxVO`.
                dealListExtraDataMap.put(key, gson.fromJson(value, MessageBoxVO.class));
            } else if (ExtraDataType.LIMITED_IMPRESSION_LOG.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, LoggingVO.class));
            } else if (ExtraDataType.PRODUCT_ATTRIBUTE_DATA.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, ProductAttributeDataVO.class));
            } else if (ExtraDataType.SEARCH_BAR_CHIP.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, SearchbarChipVO.class));
            } else if (ExtraDataType.RDS_MESSAGEBOX.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, MessageBoxVO.class));
            } else if (ExtraDataType.SUB_TITLE_FLEX_BOX.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, FlexBoxVO.class));
            } else if (ExtraDataType.FRESH_COUPON_SNACK_BAR.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, LinkVO.class));
            } else if (ExtraDataType.WISH_BUTTON.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, WishEnabledVO.class));
            } else if (ExtraDataType.CUSTOM_FILTERS.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, new TypeToken<ArrayList<StaticFilterInfoVO>>() {
                }.getType()));
            } else if (ExtraDataType.USER_PREFERENCES.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, UserPreferencesVO.class));
            } else if (ExtraDataType.DELIVERY_FEE_TOGGLE.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, UserPreferenceVO.class));
            } else if (ExtraDataType.SEARCH_BOX.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, SearchBoxVO.class));
            } else if (ExtraDataType.ABOVE_NAVIGATOR_MESSAGEBOX.getValue().equals(key)) {
                // `ABOVE_NAVIGATOR_MESSAGEBOX` binds to the `MessageBoxVO` from the front data
                // model's `rds.parts` package, a different class from the one used for the header
                // message box.
                dealListExtraDataMap.put(key, gson.fromJson(value, com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO.class));
            } else if (ExtraDataType.FRESH_ADDRESS_SNACK_BAR.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, SnackbarVO.class));
            } else if (ExtraDataType.OOS_Filter.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, OOSFilterVO.class));
            } else if (ExtraDataType.PRICE_DROP_FILTER.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, PriceDropFilterVO.class));
            } else if (ExtraDataType.SEARCH_BAR.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, SearchBarVO.class));
            } else if (ExtraDataType.LOGIN_BANNER.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, LoginBannerVO.class));
            } else if (ExtraDataType.IN_APP_SNACK_BAR.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, SnackbarVO.class));
            } else if (ExtraDataType.OPEN_BOTTOM_SHEET_WEB_VIEW.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, OpenBottomSheetWebviewActionVO.class));
            } else if (ExtraDataType.IMAGE_TAB.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, ImageTabVO.class));
            } else if (ExtraDataType.ROOT_CATEGORY.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, CategoryVO.class));
            } else if (ExtraDataType.TOGGLE_TOOLTIP.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, TooltipNudgeDataVO.class));
            } else if (ExtraDataType.TEXT_TAB.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, TextTabVO.class));
            } else if (ExtraDataType.FILL_TAB.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, FillTabVO.class));
            } else if (ExtraDataType.PAGE_CONFIGURATION.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, PageConfigurationVO.class));
            } else if (ExtraDataType.CHAT_LOADING_INDICATOR.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, ChatLoadingIndicator.class));
            } else if (ExtraDataType.INTERACTION_IDS.getValue().equals(key)) {
                // `INTERACTION_IDS` and `INTERACTION_RESPONSE_TYPE` both become lists of strings,
                // while `INTERACTION_ID` below becomes a single `String`.
                dealListExtraDataMap.put(key, gson.fromJson(value, new TypeToken<ArrayList<String>>() {
                }.getType()));
            } else if (ExtraDataType.INTERACTION_ID.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, String.class));
            } else if (ExtraDataType.INTERACTION_RESPONSE_TYPE.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, new TypeToken<ArrayList<String>>() {
                }.getType()));
            } else if (ExtraDataType.COMPASS_DATA.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, CompassDataVO.class));
            } else if (ExtraDataType.AI_CHAT_ENTRY_POINT.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, FlexBoxVO.class));
            } else if (ExtraDataType.AI_VIDEO_DISCLAIMER.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, FlexBoxVO.class));
            } else if (ExtraDataType.EDIT_MODE.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, FbiEditModeVO.class));
            } else if (ExtraDataType.GHOST_LOGGING.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, LoggingVO.class));
            } else if (ExtraDataType.RELOAD_AFTER_ACTIONS.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, ReloadAfterActionsVO.class));
            } else if (ExtraDataType.VISUAL_SEARCH_EMPTY.getValue().equals(key)) {
                dealListExtraDataMap.put(key, gson.fromJson(value, VisualSearchEmptyVO.class));
            } else if (ExtraDataType.CHIP_CATEGORY_TAB.getValue().equals(key)) {
                // The chip category tab binds to the same `LinkCategoryGroupEntity` class that
                // `parseEntity` uses for the `LINK_CATEGORY_GROUP` list item.
                dealListExtraDataMap.put(key, gson.fromJson(value, LinkCategoryGroupEntity.class));
            } else if (ExtraDataType.SHOW_VISUAL_SEARCH_HEADER.getValue().equals(key)) {
                // Stored as a boxed `Boolean`, so a JSON null gives a null value rather than
                // false.
                dealListExtraDataMap.put(key, gson.fromJson(value, Boolean.class));
            }
        }
    }

    /**
     * Dispatches on an entity type the caller has already read, consumes the next JSON value, and
     * appends at most one entity to `normalCommonListEntities`. Types without a case are skipped.
     * The whole switch sits in one try: any exception is logged at debug level, nothing is
     * appended, and the reader is not moved past the rest of the value.
     */
    @Override
    public void parseEntity(JsonExtractorManager.GsonHolder gsonHolder, EntityType entityType, Gson gson, JsonReader reader, List<CommonListEntity> normalCommonListEntities) {
        try {
            switch (entityType) {
                // A plain Gson binding appends whatever Gson returns, so a JSON null value appends
                // a null element to the list.
                case AB_TRACKING:
                    normalCommonListEntities.add(gson.fromJson(reader, ABTrackingItemEntity.class));
                    break;
                case PRODUCT:
                    normalCommonListEntities.add(parseProduct(gson, reader));
                    break;
                case CATEGORY_TOP_PRODUCT_GROUP:
                case PRODUCT_GROUP: {
                    // Wall-clock timing around the group parse, stored on the entity as its parse
                    // duration.
                    long productGroupParseTime = System.currentTimeMillis();
                    MixedProductGroupEntity productGroupEntity = new MixedProductGroupEntity();
                    List<CommonListEntity> productListForValue = new ArrayList<>();
                    // Products go into a separate list so their view types can be set before the
                    // list is attached to the group.
                    String productEntityType = parseMixedProductGroup(gson, reader, productListForValue, productGroupEntity);

                    CommonViewType templateType;
                    // A view type is assigned only when the group sent a `dataType`. A product
                    // unit template overrides it with `TEMPLATE_UNIT`; otherwise the type is
                    // looked up from the string. For example, with no template, `dataType` `"X"`
                    // gives `findCommonViewType("X")`, and if that is `NONE` the products keep the
                    // view types they were parsed with.
                    if (productEntityType != null) {
                        if (productGroupEntity.getProductUnitTemplate() == null) {
                            templateType = CommonViewType.findCommonViewType(productEntityType);
                        } else {
                            templateType = CommonViewType.TEMPLATE_UNIT;
                        }
                        if (templateType != CommonViewType.NONE) {
                            for (CommonListEntity entity : productListForValue) {

                                // The vitamin branch is tested first, so a `ProductVitaminEntity`
                                // never takes the `ProductEntity` branch. Only vitamin entities
                                // receive the group's implicit log.
                                if (entity instanceof ProductVitaminEntity) {
                                    ProductVitaminEntity vitaminEntity = ((ProductVitaminEntity) entity);
                                    vitaminEntity.setCommonViewType(templateType);

                                    ImplicitLogData logData = productGroupEntity.getImplicitLog();
                                    if (logData != null) {
                                        // Each vitamin gets its own copy of the group's implicit
                                        // log. The copy keeps the trace id, server time, enable
                                        // flag, widget name, widget id and extra, and sets the two
                                        // trailing flags to false and true.
                                        vitaminEntity.setImplicitLog(logData.copy(logData.getTraceId(), logData.getServerTime(), logData.getEnable(), logData.getWidgetName(), logData.getWidgetId(), logData.getExtra(), false, true));
                                    }
                                } else if (entity instanceof ProductEntity) {
                                    ((ProductEntity) entity).setCommonViewType(templateType);
                                }
                            }
                        }
                    }
                    // The product list is attached even when no view type was assigned. The
                    // duration covers both the stream parse and the view-type pass.
                    productGroupEntity.setProductEntities(productListForValue);
                    productGroupEntity.setParseDuration(System.currentTimeMillis() - productGroupParseTime);
                    normalCommonListEntities.add(productGroupEntity);
                    break;
                }
                case MODULAR_WIDGET:
                case MODULAR_SECTION: {
                    // Timing for modular widgets, measured the same way as for product groups; the
                    // variable name is reused from that case.
                    long productGroupParseTime = System.currentTimeMillis();
                    // A failure inside the modular parse reaches the outer catch, and no widget is
                    // appended.
                    ModularWidgetEntity modularWidget = parseModularWidget(gson, reader);
                    modularWidget.setJsonExtractorManagerParseDuration(System.currentTimeMillis() - productGroupParseTime);
                    normalCommonListEntities.add(modularWidget);
                    break;
                }
                case PRODUCT_VITAMIN:
                    // Vitamin items at the top level use the tree-based helper, so their top-level
                    // `displayItem` is attached just as in the product array branch.
                    normalCommonListEntities.add(parseProductVitamin(gson, reader));
                    break;
                case LINK:
                    normalCommonListEntities.add(gson.fromJson(reader, LinkEntity.class));
                    break;
                case LINK_GROUP:
                    normalCommonListEntities.add(gson.fromJson(reader, LinkGroupEntity.class));
                    break;
                case LINK_PRODUCT_GROUP:
                    normalCommonListEntities.add(gson.fromJson(reader, LinkProductGroupEntity.class));
                    break;
                case PROMOTION:
                    normalCommonListEntities.add(gson.fromJson(reader, PromotionEntity.class));
                    break;
                case BANNER:
                case HOME_TITLE:
                    // `BANNER` and `HOME_TITLE` share the `BannerEntity` class.
                    normalCommonListEntities.add(gson.fromJson(reader, BannerEntity.class));
                    break;
                case PRODUCT_BANNER: {
                    final CommonListEntity entity = gson.fromJson(reader, ProductBannerEntity.class);
                    normalCommonListEntities.add(entity);
                    break;
                }
                case KEYWORD_LINK:
                    normalCommonListEntities.add(gson.fromJson(reader, KeywordLinkEntity.class));
                    break;
                case HEADER_ONLY_WIDGET:
                    normalCommonListEntities.add(gson.fromJson(reader, HeaderOnlyEntity.class));
                    break;
                case EMPTY_LIST_RESULT:
                    normalCommonListEntities.add(gson.fromJson(reader, EmptyListResultEntity.class));
                    break;
                case RDS_KEYWORD_LINK:
                    // Same class as `KEYWORD_LINK`, but the view type is forced to
                    // `RDS_KEYWORD_LINK`. A JSON null makes the setter call throw, and the outer
                    // catch then logs it.
                    final KeywordLinkEntity keywordLinkEntity = gson.fromJson(reader, KeywordLinkEntity.class);
                    keywordLinkEntity.setCommonViewType(CommonViewType.RDS_KEYWORD_LINK);
                    normalCommonListEntities.add(keywordLinkEntity);
                    break;
                case LINK_CATEGORY:
                    normalCommonListEntities.add(gson.fromJson(reader, LinkCategoryEntity.class));
                    break;
                case LINK_CATEGORY_GROUP:
                    normalCommonListEntities.add(gson.fromJson(reader, LinkCategoryGroupEntity.class));
                    break;
                case STICKY_LINK_CATEGORY_GROUP:
                    normalCommonListEntities.add(gson.fromJson(reader, StickyLinkCategoryGroupEntity.class));
                    break;
                case REVIEW_GROUP:
                    normalCommonListEntities.add(gson.fromJson(reader, ReviewerRecommendListEntity.class));
                    break;
                case PD_CATEGORY_GROUP:
                case PD_TAB_GROUP:
                    // Both PD category and PD tab groups bind to `PDCategoryGroupEntity`.
                    normalCommonListEntities.add(gson.fromJson(reader, PDCategoryGroupEntity.class));
                    break;
                case RDS_BRAND_SHOP_BANNER: {
                    final BrandShopBannerEntity banner = gson.fromJson(reader, BrandShopBannerEntity.class);
                    // The banner's view type is set from the entity type's string form. A null
                    // banner skips the setter but is still appended.
                    if (banner != null) {
                        banner.setViewType(entityType.toString());
                    }
                    normalCommonListEntities.add(banner);
                    break;
                }
                case BRAND_SHOP:
                    // `BRAND_SHOP` is the only case that binds with a Gson taken from the holder,
                    // requested with `true`, instead of the `gson` argument.
                    normalCommonListEntities.add(gsonHolder.getGson(true).fromJson(reader, BrandShopEntity.class));
                    break;
                case EATS_DELIVERY_ADDRESS:
                case EATS_SECTION_HEADER:
                case EATS_PHRASE_SECTION_HEADER:
                case EATS_VIDEO:
                case EATS_STORE:
                    // Five eats types share `EatsSimplyEntity`; the entity type itself is not
                    // passed to it here.
                    normalCommonListEntities.add(gson.fromJson(reader, EatsSimplyEntity.class));
                    break;
                case EATS_STORE_GROUP:
                    // Store groups are read by a separate parser that consumes the value from this
                    // reader.
                    normalCommonListEntities.add(EatsEntityParser.INSTANCE.parseProductGroup(gson, reader));
                    break;
                case LINK_BRAND_GROUP:
                    normalCommonListEntities.add(gson.fromJson(reader, LinkBrandGroupEntity.class));
                    break;
                case RDS_DYNAMIC_CAROUSEL:
                case RDS_DYNAMIC_PRODUCT_UNIT:
                    // When lego binding fails and returns false, the value is skipped so the
                    // reader moves past it. That failure has already been reported to Crashlytics.
                    if (!parseLegoCommonList(gsonHolder, gson, reader, normalCommonListEntities)) {
                        reader.skipValue();
                    }

                    break;
                case DUMMY:
                    normalCommonListEntities.add(gson.fromJson(reader, DummyEntity.class));
                    break;
                case TRAVEL_SEARCH_KEYWORD_BANNER:
                    normalCommonListEntities.add(gson.fromJson(reader, TravelSearchKeywordBannerEntity.class));
                    break;
                case EGIFT_LINK: {
                    normalCommonListEntities.add(gson.fromJson(reader, EGiftLinkEntity.class));
                    break;
                }
                case SELLER_COLLECTION: {
                    normalCommonListEntities.add(gson.fromJson(reader, SellerCollectionEntity.class));
                    break;
                }
                case SELLER_COLLECTION_GROUP: {
                    normalCommonListEntities.add(gson.fromJson(reader, SellerCollectionGroupEntity.class));
                    break;
                }
                case PASSPORT_PROMOTION: {
                    normalCommonListEntities.add(gson.fromJson(reader, PassportPromotionEntity.class));
                    break;
                }
                case DYNAMIC_TEMPLATE: {
                    normalCommonListEntities.add(gson.fromJson(reader, DynamicTemplateEntity.class));
                    break;
                }
                case DYNAMIC_COUMALL_WIDGET: {
                    normalCommonListEntities.add(gson.fromJson(reader, StoreWidgetEntity.class));
                    break;
                }
                case BRAND_PRODUCT_AD_GROUP: {
                    normalCommonListEntities.add(gson.fromJson(reader, BrandAdGroupEntity.class));
                    break;
                }
                case BRAND_PRODUCT_AD: {
                    normalCommonListEntities.add(gson.fromJson(reader, BrandProductAdEntity.class));
                    break;
                }
                case BRAND_PRODUCT_AD_VIDEO: {
                    normalCommonListEntities.add(gson.fromJson(reader, BpvaWidgetEntity.class));
                    break;
                }
                case BRAND_PRODUCT_AD_VIDEO_GROUP: {
                    normalCommonListEntities.add(gson.fromJson(reader, BpvaWidgetGroupEntity.class));
                    break;
                }
                case IMAGE_VIDEO_BANNER_GROUP: {
                    normalCommonListEntities.add(gson.fromJson(reader, VideoLinkGroupEntity.class));
                    break;
                }
                case BANNER_CAROUSEL: {
                    normalCommonListEntities.add(gson.fromJson(reader, BannerGroupEntity.class));
                    break;
                }

                // Incentive and first-review nudges bind to the same `FirstReviewNudgeEntity`
                // class.
                case INCENTIVE_REVIEW_NUDGE:
                    normalCommonListEntities.add(gson.fromJson(reader, FirstReviewNudgeEntity.class));
                    break;
                case FIRST_REVIEW_NUDGE:
                    normalCommonListEntities.add(gson.fromJson(reader, FirstReviewNudgeEntity.class));
                    break;

                case PRODUCT_REVIEW:
                    normalCommonListEntities.add(gson.fromJson(reader, ProductReviewEntity.class));
                    break;
                case PRODUCT_REVIEW_GROUP:
                    normalCommonListEntities.add(gson.fromJson(reader, ProductReviewGroupEntity.class));
                    break;
                case LIVE_WIDGET: {
                    final LiveWidgetEntity liveWidgetEntity = gson.fromJson(reader, LiveWidgetEntity.class);
                    // Each live widget is stamped with the device wall-clock time at parse. A null
                    // result would throw here, which the outer catch logs.
                    liveWidgetEntity.setLocalTime(System.currentTimeMillis());
                    normalCommonListEntities.add(liveWidgetEntity);
                    break;
                }
                case LIVE_WIDGET_GROUP:
                    // Live widget groups are read by their own parser, which consumes the value
                    // from this reader.
                    normalCommonListEntities.add(LiveWidgetEntityParser.INSTANCE.parseGroupEntity(gson, reader));
                    break;
                case PRODUCT_REVIEW_LIST: {
                    normalCommonListEntities.add(gson.fromJson(reader, ReviewSummaryVO.class));
                    break;
                }
                case PAC_COUPON_LIST: {
                    normalCommonListEntities.add(gson.fromJson(reader, CouponProductGroupEntity.class));
                    break;
                }
                case MLGW_COUPON_LIST: {
                    normalCommonListEntities.add(gson.fromJson(reader, CouponGroupEntity.class));
                    break;
                }
                case MLP_COUPON_TICKET: {
                    normalCommonListEntities.add(gson.fromJson(reader, CouponTicketEntity.class));
                    break;
                }
                case SNACK_BAR: {
                    final SnackBarEntity entity = gson.fromJson(reader, SnackBarEntity.class);
                    normalCommonListEntities.add(entity);
                    break;
                }
                case MLGW_LAPSED_COUPON: {
                    normalCommonListEntities.add(gson.fromJson(reader, LapsedCouponEntity.class));
                    break;
                }
                case PIN_GROUP:
                    normalCommonListEntities.add(gson.fromJson(reader, PinGroupEntity.class));
                    break;
                case HEADER_WRAPPER_ENTITY: {
                    normalCommonListEntities.add(gson.fromJson(reader, HeaderWrapperEntity.class));
                    break;
                }
                case ASYNC_WIDGET: {
                    normalCommonListEntities.add(gson.fromJson(reader, AsyncWidgetEntity.class));
                    break;
                }
                case DYNAMIC_TEXT_TAB: {
                    normalCommonListEntities.add(gson.fromJson(reader, DynamicTextTabEntity.class));
                    break;
                }
                case CAROUSEL:
                    // The value is bound as an option picker, but the entity appended is whatever
                    // its `getRealEntity()` returns, not the picker itself.
                    final MlpProductOptionPickerEntity realCarouselEntity = (MlpProductOptionPickerEntity) gson.fromJson(reader, MlpProductOptionPickerEntity.class);
                    normalCommonListEntities.add(realCarouselEntity.getRealEntity());
                    break;
                case PRODUCT_OPTION:
                    normalCommonListEntities.add(gson.fromJson(reader, MlpProductOptionEntity.class));
                    break;
                case BUTTON_WIDGET:
                    normalCommonListEntities.add(gson.fromJson(reader, ButtonWidgetEntity.class));
                    break;
                case WIDGET_GROUP:
                case PAGE_PLUGIN:
                    // `WIDGET_GROUP` and `PAGE_PLUGIN` share `WidgetGroupEntity`.
                    normalCommonListEntities.add(gson.fromJson(reader, WidgetGroupEntity.class));
                    break;
                case WIDGET_REFRESH:
                    normalCommonListEntities.add(gson.fromJson(reader, WidgetRefreshEntity.class));
                    break;
                case THRESHOLD_BANNER:
                    normalCommonListEntities.add(gson.fromJson(reader, MlpThresholdBannerEntity.class));
                    break;
                case DYNAMIC_BANNER:
                    normalCommonListEntities.add(gson.fromJson(reader, MlpDynamicBannerEntity.class));
                    break;
                case PUSH_OPT_IN:
                    normalCommonListEntities.add(gson.fromJson(reader, MlpPushOptInEntity.class));
                    break;
                case PAGE_ROUTE:
                    normalCommonListEntities.add(gson.fromJson(reader, MlpPageRouteEntity.class));
                    break;
                case PROMOTION_TIMER:
                    normalCommonListEntities.add(gson.fromJson(reader, PromotionTimerEntity.class));
                    break;
                case ROULETTE_WIDGET:
                    // Roulette widgets are read by a dedicated parser that consumes the value from
                    // this reader.
                    normalCommonListEntities.add(RouletteEntityParser.INSTANCE.parseRouletteEntity(gson, reader));
                    break;
                case PRODUCT_WIDGET:
                    normalCommonListEntities.add(parseProductWidget(gson, reader));
                    break;
                case DECORATION:
                    normalCommonListEntities.add(gson.fromJson(reader, MlpDecorationEntity.class));
                    break;
                case IMAGE_WIDGET:
                    normalCommonListEntities.add(gson.fromJson(reader, MlpImageButtonEntity.class));
                    break;
                case SCHEME_INFO:
                    normalCommonListEntities.add(gson.fromJson(reader, MlpSchemeInfoEntity.class));
                    break;
                case BOTTOM_MESSAGE_BOX:
                    normalCommonListEntities.add(gson.fromJson(reader, StyleMessageBoxEntity.class));
                    break;
                case ON_SCREEN_GHOST_LOG:
                    normalCommonListEntities.add(gson.fromJson(reader, OnScreenGhostLogEntity.class));
                    break;
                case ON_SCREEN_GHOST_LOG_AFTER_SCROLL:
                    normalCommonListEntities.add(gson.fromJson(reader, OnScreenGhostAfterScrollLogEntity.class));
                    break;
                case WEB_VIEW:
                    normalCommonListEntities.add(gson.fromJson(reader, WebViewEntity.class));
                    break;
                case HEADER_ONLY:
                    normalCommonListEntities.add(gson.fromJson(reader, HeaderSectionOnlyEntity.class));
                    break;
                case REDIRECT_SCHEME:
                    normalCommonListEntities.add(gson.fromJson(reader, RedirectEntity.class));
                    break;
                case BOTTOM_SHEET_OPTION_TABLE_WITH_BACKGROUND:
                    normalCommonListEntities.add(gson.fromJson(reader, BottomSheetItemOptionWithBackgroundEntity.class));
                    break;
                case BOTTOM_SHEET_OPTION_TABLE:
                    normalCommonListEntities.add(gson.fromJson(reader, OptionTableEntity.class));
                    break;
                case DESCRIPTIVE_BANNER:
                    normalCommonListEntities.add(gson.fromJson(reader, DescriptiveBannerEntity.class));
                    break;
                case SAVE_REPEATEDLY_BOTTOM_SHEET:
                    normalCommonListEntities.add(gson.fromJson(reader, SaveRepeatlyPurchaseItemEntity.class));
                    break;
                case COUPON_GROUP:
                    // This case uses the home coupon `CouponGroupEntity`, not the widget-package
                    // `CouponGroupEntity` used for `MLGW_COUPON_LIST`.
                    normalCommonListEntities.add(gson.fromJson(reader, com.telvilia.mobile.common.dto.home.coupon.CouponGroupEntity.class));
                    break;
                case SPACER:
                    normalCommonListEntities.add(gson.fromJson(reader, SpaceEntity.class));
                    break;
                case BRICK_ENTITY:
                    // 실패하면 Crashlytics에 기록하고 값을 건너뛴다.
                    try {
                        // The inner try keeps a brick failure away from the outer catch, so this
                        // is the only case whose failure is both reported to Crashlytics and
                        // followed by a skip.
                        normalCommonListEntities.add(gson.fromJson(reader, LegoProductEntity.class));
                    } catch (Exception brickException) {
                        try {
                            crashlyticsWrapper.logException(brickException);
                            reader.skipValue();
                        } catch (Exception ex) {
                            // If reporting or skipping itself throws, that second error is only
                            // logged at debug level, and parsing continues with the caller's next
                            // item.
                            L.d(logTag, entityType + " error : " + ex.getMessage(), ex);
                        }
                    }
                    break;
                case FAST_DELIVERY_MESSAGE_BOX:
                    normalCommonListEntities.add(gson.fromJson(reader, FastDeliveryMessageBoxEntity.class));
                    break;
                case THREE_COMPONENT_BANNER:
                    normalCommonListEntities.add(gson.fromJson(reader, ThreeComponentBannerEntity.class));
                    break;
                case FLEX_BOX:
                    normalCommonListEntities.add(gson.fromJson(reader, FlexboxEntity.class));
                    break;
                case FLEXBOX_CAROUSEL:
                    normalCommonListEntities.add(gson.fromJson(reader, FlexboxCarouselEntity.class));
                    break;
                case PRODUCTS_WITH_TAB:
                    normalCommonListEntities.add(gson.fromJson(reader, ProductsWithTabEntity.class));
                    break;
                case TEXT_TAB_MATCHED_HEADER:
                    normalCommonListEntities.add(gson.fromJson(reader, TextTabMatchedHeaderEntity.class));
                    break;
                case UWIDGET_ENTITY:
                    // The same `UWidgetEntity` class is used for product-array items typed as
                    // `UWIDGET_ENTITY` and for the grid half of a transfer entity.
                    normalCommonListEntities.add(gson.fromJson(reader, UWidgetEntity.class));
                    break;
                case RLUX_BRAND_BANNER:
                    normalCommonListEntities.add(gson.fromJson(reader, SearchRluxBrandBannerEntity.class));
                    break;
                case BRAND_BANNER:
                    normalCommonListEntities.add(gson.fromJson(reader, BrandBannerEntity.class));
                    break;
                case BRAND_NEW_ARRIVAL_BANNER:
                    normalCommonListEntities.add(gson.fromJson(reader, BrandNewArrivalBannerEntity.class));
                    break;
                case PAC_SIR_WIDGET:
                    normalCommonListEntities.add(gson.fromJson(reader, PACSirWidgetEntity.class));
                    break;
                case PAC_TOP_BANNER_UWIDGET:
                    normalCommonListEntities.add(gson.fromJson(reader, PACUWidgetEntity.class));
                        break;
                case WOW_CARD_BENEFIT_NUDGE:
                    // The benefit nudge and the benefit banner bind to the same
                    // `WowCardBenefitEntity` class.
                    normalCommonListEntities.add(gson.fromJson(reader, WowCardBenefitEntity.class));
                    break;
                case WOW_CARD_BENEFIT_BANNER:
                    normalCommonListEntities.add(gson.fromJson(reader, WowCardBenefitEntity.class));
                    break;
                case RLUX_EMPTY_LIST_WITH_FILTER:
                    normalCommonListEntities.add(gson.fromJson(reader, RluxEmptyListWithFilterEntity.class));
                    break;
                case RLUX_TAB_GROUP:
                    normalCommonListEntities.add(gson.fromJson(reader, RluxTabGroupEntity.class));
                    break;
                case GHOST_ENTITY:
                    // `GHOST_ENTITY` binds to `DummyEntity`, the same class as `DUMMY`.
                    normalCommonListEntities.add(gson.fromJson(reader, DummyEntity.class));
                    break;
                case HORIZONTAL_SCROLLER_FLEXBOX:
                    normalCommonListEntities.add(gson.fromJson(reader, HorizontalScrollerFlexboxEntity.class));
                    break;
                case WIDGET_TEMPLATE_ENTITY:
                    normalCommonListEntities.add(gson.fromJson(reader, WidgetTemplateEntity.class));
                    break;
                case BEST_SELLER_HEADER: {
                    normalCommonListEntities.add(gson.fromJson(reader, BestSellerCustomHeaderEntity.class));
                    break;
                }
                case CATEGORY_SHORTCUT_FILTER_WITH_BOTTOM_SHEET: {
                    normalCommonListEntities.add(gson.fromJson(reader, CategoryShortcutFilterWithBottomSheetEntity.class));
                    break;
                }
                case CATEGORY_BEST_SELLER_TAB: {
                    normalCommonListEntities.add(gson.fromJson(reader, CategoryBestRankingTabEntity.class));
                    break;
                }
                case TEXT_CHAT_MESSAGE: {
                    normalCommonListEntities.add(gson.fromJson(reader, TextChatMessageEntity.class));
                    break;
                }
                case CART_INTENDED_TO_BUY_WIDGET: {
                    normalCommonListEntities.add(gson.fromJson(reader, CartIntendedToBuyWidgetEntity.class));
                    break;
                }
                case FOLLOW_UP_QUESTION_MESSAGE: {
                    normalCommonListEntities.add(gson.fromJson(reader, FollowUpQuestionMessageEntity.class));
                    break;
                }
                case CHAT_FEEDBACK_ENTITY: {
                    normalCommonListEntities.add(gson.fromJson(reader, AiChatFeedbackEntity.class));
                    break;
                }
                case TRANSFER_ENTITY: {
                    // Transfer entities go through the streaming helper, which handles the wrapped
                    // `list` and `grid` parts.
                    normalCommonListEntities.add(parseTransferEntity(gson, reader));
                    break;
                }
                case BSR_UWIDGET_ENTITY: {
                    normalCommonListEntities.add(gson.fromJson(reader, BsrUWidgetEntity.class));
                    break;
                }
                default:
                    // Entity types without a case have their value skipped, so the caller's reader
                    // stays positioned for the next item and nothing is appended.
                    reader.skipValue();
                    break;
            }
        } catch (Exception e) {
            // The debug message starts with the entity type. No entity is appended, and this catch
            // does not skip the value.
            L.d(logTag, entityType + " error : " + e.getMessage(), e);
        }
    }
}
