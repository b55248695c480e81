/*
 * Turns a deal-list JSON response into a JsonDealList holding one DealListVO. It streams through
 * the body with a JsonReader and hands each known rData field to a Gson set up for the SRP domain.
 * createGson builds that Gson: it picks the provider's lazy-ActionVO builder or its default
 * builder from an A/B test, then adds adapters for CommonViewType, Condition and header sections.
 * parse3 gets that Gson through the inherited getOrCreateGson and passes it to parseDealList.
 * parseDealList reads the envelope fields rCode and rMessage straight from the reader and maps
 * each rData key to one DealListVO setter, handing entity lists, single entities, search tabs and
 * extra-data maps to inherited helpers. validateJson runs the same Gson over a whole string and
 * does not keep the result.
 */
package com.telvilia.mobile.common.network.data.extractor.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO;
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO;
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.front.datamodel.common.definition.search.event.EventVO;
import com.telvilia.mobile.common.dto.BottomButtonListVO;
import com.telvilia.mobile.common.dto.EmptyPageVO;
import com.telvilia.mobile.common.dto.HeaderViewVO;
import com.telvilia.mobile.common.dto.ProductItemDividerConfigVO;
import com.telvilia.mobile.common.dto.cart.CartFBIEmptyAreaVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.AlternativePageHeaderVO;
import com.telvilia.mobile.common.dto.product.BrandShopTitleBarVO;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.product.CollectionInfoVO;
import com.telvilia.mobile.common.dto.product.CommonMetaVO;
import com.telvilia.mobile.common.dto.product.DealListExtraVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.DurationVO;
import com.telvilia.mobile.common.dto.product.ExtraVO;
import com.telvilia.mobile.common.dto.product.HeaderInfoVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.LabelDataVO;
import com.telvilia.mobile.common.dto.product.NudgingMetaVO;
import com.telvilia.mobile.common.dto.product.PageInfoVO;
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO;
import com.telvilia.mobile.common.dto.product.VendorVO;
import com.telvilia.mobile.common.dto.product.WidgetAnimationVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.dto.search.QueryInfoVO;
import com.telvilia.mobile.common.dto.search.ResultExpansionQuery;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.share.FloatingButtonsVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.BannerInfo;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.common.exposurestrategy.Condition;
import com.telvilia.mobile.common.exposurestrategy.ConditionJsonDeserializer;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.tti.LatencyMetric;
import com.telvilia.mobile.common.util.ABTestMapAccessor;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.implicitlogging.ImplicitLogData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The type argument fixes JsonDealList as the parsed result. The inherited getOrCreateGson,
 * warmUpClasses and entity-parsing helpers are what the methods below call into.
 */
public class JsonDealListExtractor extends JsonExtractor<JsonDealList> {
    /**
     * Kept alongside the copy handed to super because createGson needs it to choose between the
     * lazy-ActionVO builder and the default GsonBuilder.
     */
    private final CommonGsonProvider gsonProvider;
    /**
     * Receives the exceptions caught while reading itemDividerConfig and layoutMap; no other field
     * in parseDealList reports through it.
     */
    private final CrashlyticsWrapper crashlyticsWrapper;

    /**
     * The provider goes to the superclass constructor first, as Java requires of a super call, and
     * is then also stored here for createGson.
     */
    public JsonDealListExtractor(@NonNull CommonGsonProvider gsonProvider,
                                 @NonNull CrashlyticsWrapper crashlyticsWrapper) {
        super(gsonProvider);

        this.gsonProvider = gsonProvider;
        this.crashlyticsWrapper = crashlyticsWrapper;
    }

    /**
     * Returns true when the startup prefetch A/B test puts the user in group C, D or E. It returns
     * false when the map is null, the group is anything else, or the lookup throws. Example: a
     * user in group D gets true, so createGson uses the lazy-ActionVO builder; a user in any other
     * group gets the default builder.
     */
    private boolean isStartupPrefetchOptEnabled() {
        try {
            // The null check keeps isC/isD/isE from being called on a missing map. The || chain
            // stops at the first group that matches, so a user in group C never reaches the isD or
            // isE calls.
            if (ABTestMapAccessor.INSTANCE.getAbTestMap() != null) {
                return ABTestMapAccessor.INSTANCE.getAbTestMap().isC(CommonABTestMap.STARTUP_API_PREFETCH_OPT) ||
                        ABTestMapAccessor.INSTANCE.getAbTestMap().isD(CommonABTestMap.STARTUP_API_PREFETCH_OPT) ||
                        ABTestMapAccessor.INSTANCE.getAbTestMap().isE(CommonABTestMap.STARTUP_API_PREFETCH_OPT);
            }
        } catch (Exception e) {
            // ABTest map 조회 중 예외가 나면 비활성으로 처리
        }
        // Reached both when the map is null and after a caught exception, so a missing or failing
        // A/B setup always ends on the default builder.
        return false;
    }

    /**
     * The A/B state is read each time this method runs, so a later change of group affects only
     * Gson instances built after that change.
     */
    @Override
    @NonNull
    protected Gson createGson() {
        GsonBuilder gsonBuilder;
        // Both paths then receive the same three registrations below, so the two resulting Gson
        // instances differ only in what each base builder already carries.
        if (isStartupPrefetchOptEnabled()) {
            gsonBuilder = gsonProvider.getLazyActionVOGsonBuilder();
        } else {
            gsonBuilder = gsonProvider.getDefaultGsonBuilder();
        }
        // Registers three things: CommonViewTypeDeserializer for every CommonViewType value, the
        // singleton deserializer for exposure-strategy Condition objects, and the factory that
        // HeaderSectionGsonTypeRegister creates for header sections. Each GsonBuilder call returns
        // the builder itself, which is why the calls chain.
        gsonBuilder.registerTypeAdapter(CommonViewType.class, new CommonViewTypeDeserializer())
                .registerTypeAdapter(Condition.class, ConditionJsonDeserializer.INSTANCE)
                .registerTypeAdapterFactory(HeaderSectionGsonTypeRegister.INSTANCE.createHeaderSectionFactory());
        // Gson takes its adapters from the builder at create time, so registrations made on this
        // builder afterwards do not reach the returned instance.
        return gsonBuilder.create();
    }

    /**
     * Passes the SRP domain and the two root types to the inherited warmUpClasses; SRP is the same
     * domain that parse3 and validateJson request.
     */
    @Override
    public void warmUp() {
        warmUpClasses(GsonDomainType.SRP, LinkGroupEntity.class, JsonDealList.class);
    }

    /**
     * Entry point for a response stream. It obtains the SRP-domain Gson and streams the reader
     * through parseDealList, forwarding clazz unchanged.
     */
    @Override
    public JsonDealList parse3(@Nullable Class clazz, @NonNull Reader reader) throws IOException {
        Gson gson = getOrCreateGson(GsonDomainType.SRP);
        return parseDealList(clazz, reader, gson);
    }

    // rData 안의 필드를 하나씩 읽어 DealListVO 에 채우고, 모르는 필드는 건너뛴다
    public JsonDealList parseDealList(@Nullable Class clazz, @NonNull Reader reader, @NonNull Gson gson) throws IOException {
        // Both result objects are created up front, so the returned JsonDealList always carries a
        // non-null DealListVO, even when the body has no rData key or rData is empty. For example,
        // {"rCode":"0"} yields rCode "0" and an empty DealListVO.
        JsonDealList jsonDealList = new JsonDealList();
        DealListVO dealListVO = new DealListVO();
        // jsonReader is never closed in this method, so closing the underlying Reader stays with
        // the caller.
        JsonReader jsonReader = new JsonReader(reader);
        // The body must be a JSON object. An array or scalar at the top makes beginObject throw an
        // IllegalStateException before anything is returned.
        jsonReader.beginObject();
        // Every case of the switch must consume exactly one value after nextName. Otherwise the
        // next nextName call would land on a value instead of a name and throw. Unknown keys meet
        // this rule through skipValue.
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "rCode":
                    // nextString accepts a string or a number, returning the number's text, so 200
                    // becomes "200". It throws on null, booleans, objects and arrays, so rCode and
                    // rMessage cannot be JSON null here.
                    jsonDealList.setrCode(jsonReader.nextString());
                    break;
                case "rMessage":
                    jsonDealList.setrMessage(jsonReader.nextString());
                    break;
                case "rData":
                    // rData must be a JSON object: a null rData makes beginObject throw. Most
                    // inner fields differ, since gson.fromJson turns a JSON null into a null
                    // field.
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        // Keys are matched by exact, case-sensitive equality. A key that appears
                        // twice calls its setter twice, and the later value wins.
                        switch (jsonReader.nextName()) {
                            case "totalCount":
                                // Scalars go through Gson's built-in adapters, which also accept a
                                // quoted number, so "totalCount":"12" and "totalCount":12 both
                                // give 12. A JSON null sets the field to null, while 12.5 is not
                                // an int and fails the whole parse.
                                dealListVO.setTotalCount((Integer) gson.fromJson(jsonReader, Integer.class));
                                break;
                            case "fillTab":
                                dealListVO.setFillTab((FillTabVO) gson.fromJson(jsonReader, FillTabVO.class));
                                break;
                            // Two wire names feed the same setter. If a body has both, the one
                            // later in rData overwrites the other: nextPageToken "a" followed by
                            // nextPageKey "b" leaves "b".
                            case "nextPageToken":
                            case "nextPageKey":
                                dealListVO.setNextPageKey((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "categoryList":
                                // The anonymous TypeToken subclass keeps the generic element type
                                // at runtime, so Gson builds CategoryVO objects. With a raw list
                                // type, the elements would come back as Gson's untyped maps.
                                dealListVO.setCategoryList((List<CategoryVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<CategoryVO>>() {
                                }.getType()));
                                break;
                            case "lastItemId":
                                // The Long adapter lets identifiers beyond the int range, such as
                                // 3000000000, be read without overflow.
                                dealListVO.setLastItemId((Long) gson.fromJson(jsonReader, Long.class));
                                break;
                            case "categoryTab":
                                dealListVO.setCategoryTab((LinkCategoryGroupEntity) gson.fromJson(jsonReader, LinkCategoryGroupEntity.class));
                                break;
                            // entityList and modules share the inherited parseEntities. It reads
                            // from this same jsonReader, so it must leave the reader just past
                            // that one value for the loop to continue.
                            case "entityList":
                            case "modules":
                                dealListVO.setEntityList(parseEntities(gson, jsonReader));
                                break;
                            case "d3CategoryList":
                                dealListVO.setD3CategoryList((List<CategoryVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<CategoryVO>>() {
                                }.getType()));
                                break;
                            case "d2CategoryList":
                                dealListVO.setD2CategoryList((List<CategoryVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<CategoryVO>>() {
                                }.getType()));
                                break;
                            case "curPage":
                                dealListVO.setCurPage((Integer) gson.fromJson(jsonReader, Integer.class));
                                break;
                            case "feedId":
                            // feedId and searchId both end up in searchId; as with the page key,
                            // the later key in the body wins.
                            case "searchId":
                                dealListVO.setSearchId((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "tracking":
                                dealListVO.setTracking((TrackingVO) gson.fromJson(jsonReader, TrackingVO.class));
                                break;
                            case "logging":
                                dealListVO.setLogging((LoggingVO) gson.fromJson(jsonReader, LoggingVO.class));
                                break;
                            case "matchedCount":
                                dealListVO.setMatchedCount((Integer) gson.fromJson(jsonReader, Integer.class));
                                break;
                            case "latencyMetric":
                                dealListVO.setLatencyMetric((LatencyMetric) gson.fromJson(jsonReader, LatencyMetric.class));
                                break;
                            case "extraEntities":
                                dealListVO.setExtraVOs((List<ExtraVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<ExtraVO>>() {
                                }.getType()));
                                break;
                            case "pageUUID":
                                dealListVO.setPageUUID((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "commonMeta":
                                dealListVO.setCommonMetaVO((CommonMetaVO) gson.fromJson(jsonReader, CommonMetaVO.class));
                                break;
                            case "nextPageDataType":
                                dealListVO.setNextPageDataType((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "sourceType":
                                dealListVO.setSourceType((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "rankingIndex":
                                dealListVO.setRankingIndex((Integer) gson.fromJson(jsonReader, Integer.class));
                                break;
                            case "nextPageParams":
                                dealListVO.setNextPageParams((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "selectedDataRange":
                                dealListVO.setSelectedDataRange((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "dataRanges":
                                // dataRanges must be a JSON object. Gson's String adapter also
                                // takes numbers and booleans as text, so {"a":5,"b":true} gives
                                // "5" and "true".
                                dealListVO.setDataRanges((Map<String, String>) gson.fromJson(jsonReader, new TypeToken<Map<String, String>>() {
                                }.getType()));
                                break;
                            case "nextUrl":
                                dealListVO.setNextUrl((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "emptyPage":
                                dealListVO.setEmptyPage((EmptyPageVO) gson.fromJson(jsonReader, EmptyPageVO.class));
                                break;
                            case "categoryBoxTitle":
                                dealListVO.setCategoryBoxTitle((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "brandShopTypes":
                                dealListVO.setBrandShopTypes((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "extendedKeywords":
                                dealListVO.setExtendedKeywords((List<String>) gson.fromJson(jsonReader, new TypeToken<ArrayList<String>>() {
                                }.getType()));
                                break;
                            case "extendedType":
                                dealListVO.setExtendedType((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "searchFilters":
                                // The wire name searchFilters lands in filterList, with elements
                                // of type FilterGroup. selectedFilters, extraFilters, groups and
                                // exposedFilters use FilterGroupVO instead.
                                dealListVO.setFilterList((List<FilterGroup>) gson.fromJson(jsonReader, new TypeToken<ArrayList<FilterGroup>>() {
                                }.getType()));
                                break;
                            case "theme":
                                dealListVO.setTheme((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "selectedFilters":
                                dealListVO.setSelectedFilters((List<FilterGroupVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<FilterGroupVO>>() {
                                }.getType()));
                                break;
                            case "extraFilterType":
                                dealListVO.setExtraFilterType((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "extraFilters":
                                dealListVO.setExtraFilters((List<FilterGroupVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<FilterGroupVO>>() {
                                }.getType()));
                                break;
                            case "groups":
                                dealListVO.setGroups((List<FilterGroupVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<FilterGroupVO>>() {
                                }.getType()));
                                break;
                            case "exposedFilters":
                                dealListVO.setExposedFilters((List<FilterGroupVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<FilterGroupVO>>() {
                                }.getType()));
                                break;
                            case "searchBarConfig":
                                // searchBarConfig is read as a DurationVO, not as a type named
                                // after the key.
                                dealListVO.setSearchBarConfig((DurationVO) gson.fromJson(jsonReader, DurationVO.class));
                                break;
                            case "resultExpansionQuery":
                                dealListVO.setResultExpansionQuery((ResultExpansionQuery) gson.fromJson(jsonReader, ResultExpansionQuery.class));
                                break;
                            case "filterUsed":
                                // Gson's Boolean adapter also accepts a quoted value, parsed
                                // case-insensitively, so "TRUE" gives true and any other text such
                                // as "yes" gives false.
                                dealListVO.setFilterUsed((Boolean) gson.fromJson(jsonReader, Boolean.class));
                                break;
                            case "mapLegends":
                                dealListVO.setMapLegends((List<MapCategoryTypeVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<MapCategoryTypeVO>>() {
                                }.getType()));
                                break;
                            case "title":
                                dealListVO.setTitle((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "events":
                                dealListVO.setEvents((List<EventVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<EventVO>>() {
                                }.getType()));
                                break;
                            case "implicitLog":
                                dealListVO.setImplicitLog((ImplicitLogData) gson.fromJson(jsonReader, ImplicitLogData.class));
                                break;
                            case "alternativeKeyword":
                                dealListVO.setAlternativeKeyword((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "collectionInfo":
                                dealListVO.setCollectionInfo((CollectionInfoVO) gson.fromJson(jsonReader, CollectionInfoVO.class));
                                break;
                            case "thumbnailRatio":
                                // The Double adapter also accepts integral values, so a
                                // thumbnailRatio of 1 is read as 1.0.
                                dealListVO.setThumbnailRatio((Double) gson.fromJson(jsonReader, Double.class));
                                break;
                            case "pageInfo":
                                dealListVO.setPageInfo((PageInfoVO) gson.fromJson(jsonReader, PageInfoVO.class));
                                break;
                            case "status":
                                dealListVO.setStatus((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "useRds":
                                dealListVO.setUseRds((Boolean) gson.fromJson(jsonReader, Boolean.class));
                                break;
                            case "popUp":
                                // The key popUp feeds setPopupTemplateVO; like queryMetadata and
                                // hiddenDivider further down, the wire name differs from the
                                // setter name.
                                dealListVO.setPopupTemplateVO((PopupTemplateVO) gson.fromJson(jsonReader, PopupTemplateVO.class));
                                break;
                            case "requestUris":
                                dealListVO.setRequestUris((RequestUrisVO) gson.fromJson(jsonReader, RequestUrisVO.class));
                                break;
                            case "topBanner":
                                // The TypeToken here wraps a non-generic type, so it behaves the
                                // same as passing BannerInfo.class; bottomButton below follows the
                                // same pattern.
                                dealListVO.setTopBanner((BannerInfo) gson.fromJson(jsonReader, new TypeToken<BannerInfo>() {
                                }.getType()));
                                break;
                            case "noHitMessage":
                                dealListVO.setNoHitMessage((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "keywordType":
                                dealListVO.setKeywordType((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "snackbarInfo":
                                dealListVO.setSnackbarInfo((SnackbarVO) gson.fromJson(jsonReader, SnackbarVO.class));
                                break;
                            case "countExpression":
                                dealListVO.setCountExpression((List<TextAttributeVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<TextAttributeVO>>() {
                                }.getType()));
                                break;
                            case "noticeText":
                                dealListVO.setNoticeText((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "navigators":
                                dealListVO.setNavigators((List<String>) gson.fromJson(jsonReader, new TypeToken<ArrayList<String>>() {
                                }.getType()));
                                break;
                            // The map is read with Object values, so nested objects and arrays
                            // arrive as Gson's untyped maps and lists rather than typed VOs. It is
                            // stored on dealListVO before parseDealListExtraData receives the same
                            // map and Gson. A JSON null passes null to both.
                            case "extraDataMap":
                                Map<String, Object> extraDataMap = (Map<String, Object>) gson.fromJson(jsonReader, new TypeToken<Map<String, Object>>() {
                                }.getType());
                                dealListVO.setExtraDataMap(extraDataMap);
                                parseDealListExtraData(gson, extraDataMap);
                                break;
                            case "useHandleBar":
                                dealListVO.setUseHandleBar((Boolean) gson.fromJson(jsonReader, Boolean.class));
                                break;
                            case "extras":
                                dealListVO.setExtras((DealListExtraVO) gson.fromJson(jsonReader, DealListExtraVO.class));
                                break;
                            case "relatedKeywordList":
                                dealListVO.setRelatedKeywordList((List<String>) gson.fromJson(jsonReader, new TypeToken<ArrayList<String>>() {
                                }.getType()));
                                break;
                            case "switchEmptyListToSingleOOS":
                                dealListVO.setSwitchEmptyListToSingleOOS((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "useNewDeletionApi":
                                dealListVO.setUseNewDeletionApi((Boolean) gson.fromJson(jsonReader, Boolean.class));
                                break;
                            // Handled exactly like extraDataMap, including the call into
                            // parseDealListExtraData with the same Gson.
                            case "asyncRefreshBundles":
                                Map<String, Object> asyncRefreshBundles = (Map<String, Object>) gson.fromJson(jsonReader, new TypeToken<Map<String, Object>>() {
                                }.getType());
                                dealListVO.setAsyncRefreshBundles(asyncRefreshBundles);
                                parseDealListExtraData(gson, asyncRefreshBundles);
                                break;
                            case "requestPosition":
                                dealListVO.setRequestPosition((Integer) gson.fromJson(jsonReader, Integer.class));
                                break;
                            case "extendedSection":
                                // extendedSection, and headerSection further down, each read one
                                // entity through the inherited parseSingleEntity instead of
                                // gson.fromJson. The same reader-position rule as for
                                // parseEntities applies.
                                dealListVO.setExtendedSection(parseSingleEntity(gson, jsonReader));
                                break;
                            case "resultShortcutBadge":
                                dealListVO.setResultShortcutBadge((BadgeVO) gson.fromJson(jsonReader, BadgeVO.class));
                                break;
                            case "isBrandShortcutVisible":
                                // The key isBrandShortcutVisible feeds setBrandShortcutVisible,
                                // without the "is" prefix.
                                dealListVO.setBrandShortcutVisible((Boolean) gson.fromJson(jsonReader, Boolean.class));
                                break;
                            case "keepResultShortcutShowing":
                                dealListVO.setKeepResultShortcutShowing((Boolean) gson.fromJson(jsonReader, Boolean.class));
                                break;
                            case "itemDividerConfig":
                                // Only itemDividerConfig and layoutMap are guarded. A failure
                                // while reading either is logged to crashlyticsWrapper and parsing
                                // continues. A malformed value under any other key propagates out
                                // of parseDealList, and no JsonDealList is returned.
                                try {
                                    Map<String, ProductItemDividerConfigVO> itemDividerConfig = (Map<String, ProductItemDividerConfigVO>) gson.fromJson(jsonReader, new TypeToken<Map<String, ProductItemDividerConfigVO>>() {
                                    }.getType());
                                    // The setter runs only after the whole map has been read, so a
                                    // bad entry anywhere in it leaves itemDividerConfig unset
                                    // rather than partly filled.
                                    dealListVO.setItemDividerConfig(itemDividerConfig);
                                } catch (Exception ex) {
                                    crashlyticsWrapper.logException(ex);
                                    // skipValue is what lets the loop carry on with the next key
                                    // after the caught exception.
                                    jsonReader.skipValue();
                                }
                                break;
                            case "layoutMap":
                                try {
                                    // A failure in any single LegoPieceVO value drops the whole
                                    // layoutMap, since the setter is reached only after the
                                    // complete map is read.
                                    dealListVO.setLayoutMap((Map<String, LegoPieceVO<?>>) gson.fromJson(jsonReader, new TypeToken<Map<String, LegoPieceVO<?>>>() {
                                    }.getType()));
                                } catch (Exception ex) {
                                    crashlyticsWrapper.logException(ex);
                                    jsonReader.skipValue();
                                }
                                break;
                            case "tabList":
                                dealListVO.setTabList((List<CategoryTabVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<CategoryTabVO>>() {
                                }.getType()));
                                break;
                            case "cartFBIHeader":
                                dealListVO.setCartFBIHeader((HeaderVO) gson.fromJson(jsonReader, HeaderVO.class));
                                break;
                            case "headerSection":
                                dealListVO.setHeaderSection(parseSingleEntity(gson, jsonReader));
                                break;
                            case "cartFBIEmptyArea":
                                dealListVO.setCartFBIEmptyArea((CartFBIEmptyAreaVO) gson.fromJson(jsonReader, CartFBIEmptyAreaVO.class));
                                break;
                            case "tabsData":
                                // tabsData is read through the inherited parseSearchTabs from the
                                // current reader position and stored as the search tab data.
                                dealListVO.setSearchTabData(parseSearchTabs(gson, jsonReader));
                                break;
                            case "widgetAnimation":
                                dealListVO.setWidgetAnimation((WidgetAnimationVO) gson.fromJson(jsonReader, WidgetAnimationVO.class));
                                break;
                            case "closeButtonLogging":
                                dealListVO.setCloseButtonLogging((LoggingVO) gson.fromJson(jsonReader, LoggingVO.class));
                                break;
                            case "arrowLogging":
                                dealListVO.setArrowLogging((LoggingVO) gson.fromJson(jsonReader, LoggingVO.class));
                                break;
                            case "singleProductUnitLogging":
                                dealListVO.setSingleProductUnitLogging((LoggingVO) gson.fromJson(jsonReader, LoggingVO.class));
                                break;
                            case "firstVisitLogging":
                                dealListVO.setFirstVisitLogging((LoggingVO) gson.fromJson(jsonReader, LoggingVO.class));
                                break;
                            case "titleBar":
                                dealListVO.setTitleBar((BrandShopTitleBarVO) gson.fromJson(jsonReader, BrandShopTitleBarVO.class));
                                break;
                            case "bottomButton":
                                dealListVO.setBottomButton((LinkVO) gson.fromJson(jsonReader, new TypeToken<LinkVO>() {
                                }.getType()));
                                break;
                            case "bottomButtonList":
                                dealListVO.setBottomButtonList((BottomButtonListVO) gson.fromJson(jsonReader, BottomButtonListVO.class));
                                break;
                            case "targetNudges":
                                // targetNudges asks for List<String>, while the other string lists
                                // ask for ArrayList<String>. Either way, the String element type
                                // drives the conversion.
                                dealListVO.setTargetNudges((List<String>) gson.fromJson(jsonReader, new TypeToken<List<String>>() {
                                }.getType()));
                                break;
                            case "nudgingMeta":
                                dealListVO.setNudgingMeta((NudgingMetaVO) gson.fromJson(jsonReader, NudgingMetaVO.class));
                                break;
                            case "expiresAtWithZone":
                                dealListVO.setExpiresAtWithZone((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "lingoNudgeSegments":
                                dealListVO.setLingoNudgeSegments((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "hiddenDivider":
                                // The key hiddenDivider feeds setDividerHidden.
                                dealListVO.setDividerHidden((Boolean) gson.fromJson(jsonReader, Boolean.class));
                                break;
                            case "soldOutSoonSnackBar":
                                dealListVO.setSoldOutSoonSnackBar((FlexBoxVO) gson.fromJson(jsonReader, FlexBoxVO.class));
                                break;
                            case "labelData":
                                dealListVO.setLabelData((LabelDataVO) gson.fromJson(jsonReader, LabelDataVO.class));
                                break;
                            case "searchGuides":
                                dealListVO.setSearchGuides((GuidedSearchVO) gson.fromJson(jsonReader, GuidedSearchVO.class));
                                break;
                            case "headerInfo":
                                dealListVO.setHeaderInfo((HeaderInfoVO) gson.fromJson(jsonReader, HeaderInfoVO.class));
                                break;
                            case "vendor":
                                dealListVO.setVendor((VendorVO) gson.fromJson(jsonReader, VendorVO.class));
                                break;
                            case "fallbackAction":
                                dealListVO.setFallbackAction((ActionVO) gson.fromJson(jsonReader, ActionVO.class));
                                break;
                            case "queryMetadata":
                                // The key queryMetadata is read as a QueryInfoVO.
                                dealListVO.setQueryInfoVO((QueryInfoVO) gson.fromJson(jsonReader, QueryInfoVO.class));
                                break;
                            case "closeLogging":
                                dealListVO.setCloseLogging((LoggingVO) gson.fromJson(jsonReader, LoggingVO.class));
                                break;
                            case "expandLogging":
                                dealListVO.setExpandLogging((LoggingVO) gson.fromJson(jsonReader, LoggingVO.class));
                                break;
                            case "lazyLoadingHoldCount":
                                dealListVO.setLazyLoadingHoldCount((Integer) gson.fromJson(jsonReader, Integer.class));
                                break;
                            case "totalCountText":
                                dealListVO.setTotalCountText((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "hiddenHeaderBottomDivider":
                                dealListVO.setHiddenHeaderBottomDivider((Boolean) gson.fromJson(jsonReader, Boolean.class));
                                break;
                            case "headerTypeList":
                                dealListVO.setHeaderTypeList((List<String>) gson.fromJson(jsonReader, new TypeToken<ArrayList<String>>() {
                                }.getType()));
                                break;
                            case "viewToggle":
                                dealListVO.setViewToggle((List<ViewToggleVO>) gson.fromJson(jsonReader, new TypeToken<ArrayList<ViewToggleVO>>() {
                                }.getType()));
                                break;
                            case "collapseIndex":
                                dealListVO.setCollapseIndex((Integer) gson.fromJson(jsonReader, Integer.class));
                                break;
                            case "saveRepeatlyContainer":
                                dealListVO.setSaveRepeatlyContainer((BottomSheetContainerVO) gson.fromJson(jsonReader, BottomSheetContainerVO.class));
                                break;
                            case "subCategoryFilterGroup":
                                dealListVO.setSubCategoryFilterGroup((FilterGroupVO) gson.fromJson(jsonReader, FilterGroupVO.class));
                                break;
                            case "noResultLogging":
                                dealListVO.setNoResultLogging((LoggingVO) gson.fromJson(jsonReader, LoggingVO.class));
                                break;
                            case "pollUrl":
                                dealListVO.setPollUrl((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "pollIntervalSeconds":
                                dealListVO.setPollIntervalSeconds((Integer) gson.fromJson(jsonReader, Integer.class));
                                break;
                            case "relatedFirstDepthInternalCategoryId":
                                dealListVO.setRelatedFirstDepthInternalCategoryId((Long) gson.fromJson(jsonReader, Long.class));
                                break;
                            case "needRefreshFilter":
                                dealListVO.setNeedRefreshFilter((Boolean) gson.fromJson(jsonReader, Boolean.class));
                                break;
                            case "productViewType":
                                dealListVO.setProductViewType((List<String>) gson.fromJson(jsonReader, new TypeToken<ArrayList<String>>() {
                                }.getType()));
                                break;
                            case "enableCompare":
                                dealListVO.setEnableCompare((Boolean) gson.fromJson(jsonReader, Boolean.class));
                                break;
                            case "listViewType":
                                dealListVO.setListViewType((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "brandStyleFilters":
                                dealListVO.setBrandStyleFilter((BrandStyleFilterVO) gson.fromJson(jsonReader, BrandStyleFilterVO.class));
                                break;
                            case "resultType":
                                dealListVO.setResultType((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "floatingButtons":
                                dealListVO.setFloatingButtons((FloatingButtonsVO) gson.fromJson(jsonReader, FloatingButtonsVO.class));
                                break;
                            case "expiresAt":
                                dealListVO.setExpiresAt((String) gson.fromJson(jsonReader, String.class));
                                break;
                            case "categoryDepth":
                                dealListVO.setCategoryDepth((Integer) gson.fromJson(jsonReader, Integer.class));
                                break;
                            case "titleBarInfo":
                                dealListVO.setTitleBarInfo((TitleBarInfoVO) gson.fromJson(jsonReader, TitleBarInfoVO.class));
                                break;
                            case "alternativePageHeader":
                                dealListVO.setAlternativePageHeader((AlternativePageHeaderVO) gson.fromJson(jsonReader, AlternativePageHeaderVO.class));
                                break;
                            case "section":
                                dealListVO.setSection((SectionVO) gson.fromJson(jsonReader, SectionVO.class));
                                break;
                            case "headerView":
                                dealListVO.setHeaderView((HeaderViewVO) gson.fromJson(jsonReader, HeaderViewVO.class));
                                break;
                            default:
                                // Any rData key not listed above is skipped whole, nested objects
                                // and arrays included, so an unrecognized field costs only the
                                // skip.
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    // Closes rData. Reaching this line requires every case above to have consumed
                    // exactly its own value.
                    jsonReader.endObject();
                    break;
                default:
                    // Top-level keys other than rCode, rMessage and rData are skipped.
                    jsonReader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace of the body; anything after it in the Reader is not read.
        jsonReader.endObject();
        // The VO is attached only now, so the order of top-level keys does not matter. If rData
        // occurs twice, both objects fill the same DealListVO, and later values overwrite earlier
        // ones.
        jsonDealList.setRData(dealListVO);
        return jsonDealList;
    }

    /**
     * Parses jsonStr into clazz with the SRP-domain Gson and discards the result.
     * JsonSyntaxException and JsonIOException are caught with no action, so malformed text returns
     * normally, while any other runtime exception reaches the caller.
     */
    public void validateJson(@NonNull String jsonStr, @NonNull Class clazz) {
        Gson gson = getOrCreateGson(GsonDomainType.SRP);

        try {
            gson.fromJson(jsonStr, clazz);
        } catch (JsonSyntaxException ne) {
        } catch (JsonIOException ne) {
        }
    }

    /**
     * Registered in createGson, so Gson calls this for each CommonViewType value it reads.
     * getAsString gives the text of a string or number primitive, so 3 becomes "3", and throws for
     * an object. That text is resolved by CommonViewType.findCommonViewType.
     */
    public static class CommonViewTypeDeserializer implements JsonDeserializer<CommonViewType> {
        @Override
        public CommonViewType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return CommonViewType.findCommonViewType(json.getAsString());
        }
    }
}
