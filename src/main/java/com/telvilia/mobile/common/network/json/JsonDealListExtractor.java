/*
 * Streams a deal-list JSON response into a JsonDealList. The top-level object's rCode and rMessage
 * go straight onto the result, and the rData object is walked key by key into one DealListVO that
 * is attached once the root closes. Most rData values are decoded with a per-call Gson whose only
 * custom adapter is for CommonViewType. entityList/modules go through the inherited readEntities,
 * and extraDataMap/asyncRefreshBundles are stored and then passed to the inherited
 * handleExtraData. Keys not named in either switch are skipped, and every branch must consume
 * exactly one value so the next nextName call lines up.
 */
package com.telvilia.mobile.common.network.json;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.category.RevisionVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.BrandShopTitleBarVO;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.product.CollectionInfoVO;
import com.telvilia.mobile.common.dto.product.DealListExtraVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ExtraVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.LabelDataVO;
import com.telvilia.mobile.common.dto.product.NudgingMetaVO;
import com.telvilia.mobile.common.dto.product.VendorVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.CardFilterVO;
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
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds no fields, so each extract call starts from fresh local objects and shares only what the
 * inherited JsonExtractor members hold.
 */
public class JsonDealListExtractor extends JsonExtractor<JsonDealList> {
    @Override
    public JsonDealList extract(final Class<JsonDealList> responseType, final Reader in) throws IOException {
        // A new Gson is built on every call with CommonViewTypeDeserializer registered, so any
        // CommonViewType field at any depth of the values decoded below is produced by
        // findCommonViewType instead of Gson's default handling for that type.
        final Gson gson = new GsonBuilder().registerTypeAdapter(CommonViewType.class, new CommonViewTypeDeserializer()).create();
        final JsonDealList jsonDealList = new JsonDealList();
        // Created before parsing starts so the returned JsonDealList always carries a DealListVO;
        // a response without rData yields an empty DealListVO, not null.
        final DealListVO dealListData = new DealListVO();

        // The JsonReader wraps the caller's Reader and neither is closed in this method, so
        // closing in stays with the caller.
        final JsonReader reader = new JsonReader(in);

        // The root must be a JSON object; JsonReader throws IllegalStateException if the first
        // token is anything else, for example a top-level array.
        reader.beginObject();

        while (reader.hasNext()) {
            final String name = reader.nextName();
            switch (name) {
                case "rCode":
                    // nextString accepts a string or a number token, so "rCode": 0 gives "0", but
                    // a JSON null throws IllegalStateException because this read bypasses Gson's
                    // null handling.
                    jsonDealList.setrCode(reader.nextString());
                    break;
                case "rMessage":
                    jsonDealList.setrMessage(reader.nextString());
                    break;
                case "rData":
                    // rData is walked in place rather than handed to Gson so that the entity list
                    // can be streamed through readEntities; the endObject after the inner loop
                    // must run before the outer loop reads the next top-level name.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        final String rDataName = reader.nextName();
                        switch (rDataName) {
                            // Both key names feed the same setter, so if a response carries both,
                            // whichever appears later replaces the earlier list.
                            case "entityList":
                            case "modules":
                                dealListData.setEntityList(readEntities(gson, reader));
                                break;
                            case "pageUUID":
                                // gson.fromJson(reader, type) reads exactly one value and leaves
                                // the reader after it; a JSON null yields null, so every setter in
                                // this switch can receive null.
                                dealListData.setPageUUID(gson.fromJson(reader, String.class));
                                break;
                            case "totalCount":
                                // Integer decoding accepts a number or a numeric string, so 25 and
                                // "25" both give 25, while 25.5 makes Gson throw
                                // JsonSyntaxException, which ends the whole extract.
                                dealListData.setTotalCount(gson.fromJson(reader, Integer.class));
                                break;
                            case "title":
                                dealListData.setTitle(gson.fromJson(reader, String.class));
                                break;
                            case "matchedCount":
                                dealListData.setMatchedCount(gson.fromJson(reader, Integer.class));
                                break;
                            case "lazyLoadingHoldCount":
                                dealListData.setLazyLoadingHoldCount(gson.fromJson(reader, Integer.class));
                                break;
                            case "filterUsed":
                                // Boolean decoding also accepts a string through
                                // Boolean.parseBoolean, so "true" gives true and any other string,
                                // such as "yes", gives false.
                                dealListData.setFilterUsed(gson.fromJson(reader, Boolean.class));
                                break;
                            case "thumbnailRatio":
                                // Integral and fractional numbers both decode, so 1 becomes 1.0
                                // and 0.75 stays 0.75.
                                dealListData.setThumbnailRatio(gson.fromJson(reader, Double.class));
                                break;
                            case "dataRanges":
                                // The anonymous TypeToken subclass keeps the generic arguments
                                // that erasure would drop, so each map value is read as a String;
                                // a numeric value such as 7 is stored as "7".
                                dealListData.setDataRanges(gson.fromJson(reader, new TypeToken<Map<String, String>>() {
                                }.getType()));
                                break;
                            case "searchId":
                                dealListData.setSearchId(gson.fromJson(reader, String.class));
                                break;
                            case "categoryList":
                                // For list tokens Gson builds an ArrayList, and every list field
                                // below follows the same pattern, whether the token names
                                // ArrayList or List.
                                dealListData.setCategoryList(gson.fromJson(reader, new TypeToken<ArrayList<CategoryVO>>() {
                                }.getType()));
                                break;
                            case "requestUris":
                                dealListData.setRequestUris(gson.fromJson(reader, RequestUrisVO.class));
                                break;
                            case "bottomButton":
                                // A TypeToken of a non-generic type decodes the same way
                                // LinkVO.class would.
                                dealListData.setBottomButton(gson.fromJson(reader, new TypeToken<LinkVO>() {
                                }.getType()));
                                break;
                            case "floatingButtons":
                                dealListData.setFloatingButtons(gson.fromJson(reader, FloatingButtonsVO.class));
                                break;
                            case "relatedKeywordList":
                                dealListData.setRelatedKeywordList(gson.fromJson(reader, new TypeToken<ArrayList<String>>() {
                                }.getType()));
                                break;
                            case "selectedFilters":
                                dealListData.setSelectedFilters(gson.fromJson(reader, new TypeToken<ArrayList<FilterGroupVO>>() {
                                }.getType()));
                                break;
                            case "nudgingMeta":
                                dealListData.setNudgingMeta(gson.fromJson(reader, NudgingMetaVO.class));
                                break;
                            case "alternativeKeyword":
                                dealListData.setAlternativeKeyword(gson.fromJson(reader, String.class));
                                break;
                            case "labelData":
                                dealListData.setLabelData(gson.fromJson(reader, LabelDataVO.class));
                                break;
                            case "extraDataMap":
                                // Values typed Object use Gson's default object handling: numbers
                                // become Double, objects become maps and arrays become lists, so
                                // {"count": 3} is stored with 3.0, not 3.
                                Map<String, Object> extraDataMap = gson.fromJson(reader, new TypeToken<Map<String, Object>>() {
                                }.getType());
                                dealListData.setExtraDataMap(extraDataMap);
                                // handleExtraData runs after the setter and receives the very map
                                // instance just stored, so the stored map and the one the manager
                                // sees are one object; "extraDataMap": null passes null to both.
                                handleExtraData(gson, extraDataMap);
                                break;
                            case "rankingIndex":
                                dealListData.setRankingIndex(gson.fromJson(reader, Integer.class));
                                break;
                            case "vendor":
                                // Object-typed fields like this are filled by Gson reflection over
                                // the VO's fields, so only JSON keys matching those field names,
                                // or their serialized-name annotations, are populated.
                                final VendorVO vendor = gson.fromJson(reader, VendorVO.class);
                                dealListData.setVendor(vendor);
                                break;
                            case "status":
                                final String statusString = gson.fromJson(reader, String.class);
                                dealListData.setStatus(statusString);
                                break;
                            case "noticeText":
                                final String noticeText = gson.fromJson(reader, String.class);
                                dealListData.setNoticeText(noticeText);
                                break;
                            case "countExpression":

                                // Each array element becomes one TextAttributeVO, in the order
                                // they appear in the JSON.
                                final ArrayList<TextAttributeVO> texts = gson.fromJson(reader, new TypeToken<ArrayList<TextAttributeVO>>() {
                                }.getType());
                                dealListData.setCountExpression(texts);
                                break;
                            case "categoryBoxTitle":
                                final String categoryBoxTitle = gson.fromJson(reader, String.class);
                                dealListData.setCategoryBoxTitle(categoryBoxTitle);
                                break;
                            case "titleBar":
                                final BrandShopTitleBarVO titleBar = gson.fromJson(reader, BrandShopTitleBarVO.class);
                                dealListData.setTitleBar(titleBar);
                                break;
                            case "extras":
                                final DealListExtraVO extras = gson.fromJson(reader, DealListExtraVO.class);
                                dealListData.setExtras(extras);
                                break;
                            case "searchGuides":
                                final GuidedSearchVO searchGuides = gson.fromJson(reader, GuidedSearchVO.class);
                                dealListData.setSearchGuides(searchGuides);
                                break;
                            case "resultExpansionQuery":
                                final ResultExpansionQuery resultExpansionQuery = gson.fromJson(reader, ResultExpansionQuery.class);
                                dealListData.setResultExpansionQuery(resultExpansionQuery);
                                break;
                            case "searchFilters":
                                // The JSON key searchFilters is stored through setFilterList, so
                                // key and property names differ here.
                                final List<FilterGroup> filterList = gson.fromJson(reader, new TypeToken<ArrayList<FilterGroup>>() {
                                }.getType());
                                dealListData.setFilterList(filterList);
                                break;
                            case "extendedType":
                                final String extendedType = gson.fromJson(reader, String.class);
                                dealListData.setExtendedType(extendedType);
                                break;
                            case "extendedKeywords":
                                final List<String> extendedKeywords = gson.fromJson(reader, new TypeToken<ArrayList<String>>() {
                                }.getType());
                                dealListData.setExtendedKeywords(extendedKeywords);
                                break;
                            case "enableCompare":
                                final Boolean enableCompare = gson.fromJson(reader, Boolean.class);
                                dealListData.setEnableCompare(enableCompare);
                                break;
                            case "collectionInfo":
                                final CollectionInfoVO collectionInfo = gson.fromJson(reader, CollectionInfoVO.class);
                                dealListData.setCollectionInfo(collectionInfo);
                                break;
                            case "selectedDataRange":
                                final String selectedDataRange = gson.fromJson(reader, String.class);
                                dealListData.setSelectedDataRange(selectedDataRange);
                                break;
                            case "targetNudges":
                                // This token names List rather than ArrayList, but Gson still
                                // builds an ArrayList, so the result matches the other string
                                // lists.
                                final List<String> targetNudges = gson.fromJson(reader, new TypeToken<List<String>>() {
                                }.getType());
                                dealListData.setTargetNudges(targetNudges);
                                break;
                            case "exposedFilters":
                                final List<FilterGroupVO> exposedFilters = gson.fromJson(reader, new TypeToken<ArrayList<FilterGroupVO>>() {
                                }.getType());
                                dealListData.setExposedFilters(exposedFilters);
                                break;
                            case "cardFilters":
                                final List<CardFilterVO> cardFilters = gson.fromJson(reader, new TypeToken<ArrayList<CardFilterVO>>() {
                                }.getType());
                                dealListData.setCardFilters(cardFilters);
                                break;
                            case "expiresAt":
                                final String expiresAt = gson.fromJson(reader, String.class);
                                dealListData.setExpiresAt(expiresAt);
                                break;
                            case "keepResultShortcutShowing":
                                final Boolean keepResultShortcutShowing = gson.fromJson(reader, Boolean.class);
                                dealListData.setKeepResultShortcutShowing(keepResultShortcutShowing);
                                break;
                            case "noHitMessage":
                                final String noHitMessage = gson.fromJson(reader, String.class);
                                dealListData.setNoHitMessage(noHitMessage);
                                break;
                            case "needRefreshFilter":
                                final Boolean needRefreshFilter = gson.fromJson(reader, Boolean.class);
                                dealListData.setNeedRefreshFilter(needRefreshFilter);
                                break;
                            case "categoryDepth":
                                final Integer categoryDepth = gson.fromJson(reader, Integer.class);
                                dealListData.setCategoryDepth(categoryDepth);
                                break;
                            case "topBanner":
                                // A TypeToken of the plain BannerInfo type decodes exactly as
                                // BannerInfo.class would.
                                final BannerInfo topBanner = gson.fromJson(reader, new TypeToken<BannerInfo>() {
                                }.getType());
                                dealListData.setTopBanner(topBanner);
                                break;
                            case "collapseIndex":
                                final Integer collapseIndex = gson.fromJson(reader, Integer.class);
                                dealListData.setCollapseIndex(collapseIndex);
                                break;
                            case "hiddenDivider":
                                final Boolean hiddenDivider = gson.fromJson(reader, Boolean.class);
                                // The JSON key hiddenDivider is stored through setDividerHidden.
                                dealListData.setDividerHidden(hiddenDivider);
                                break;
                            case "mapLegends":
                                final List<MapCategoryTypeVO> mapLegends = gson.fromJson(reader, new TypeToken<ArrayList<MapCategoryTypeVO>>() {
                                }.getType());
                                dealListData.setMapLegends(mapLegends);
                                break;
                            case "asyncRefreshBundles":
                                // Decoded and handed on exactly like extraDataMap: numbers become
                                // Double, the map is stored first, then the same instance goes to
                                // handleExtraData.
                                Map<String, Object> asyncRefreshBundles = gson.fromJson(reader, new TypeToken<Map<String, Object>>() {
                                }.getType());
                                dealListData.setAsyncRefreshBundles(asyncRefreshBundles);
                                handleExtraData(gson, asyncRefreshBundles);
                                break;
                            case "extraEntities":
                                // The JSON key extraEntities is stored through setExtraVOs.
                                List<ExtraVO> extraVOs = gson.fromJson(reader, new TypeToken<ArrayList<ExtraVO>>() {
                                }.getType());
                                dealListData.setExtraVOs(extraVOs);
                                break;
                            case "queryMetadata":
                                // The JSON key queryMetadata is stored through setQueryInfoVO.
                                final QueryInfoVO queryMetadata = gson.fromJson(reader, QueryInfoVO.class);
                                dealListData.setQueryInfoVO(queryMetadata);
                                break;
                            case "productViewType":
                                final List<String> productViewType = gson.fromJson(reader, new TypeToken<ArrayList<String>>() {
                                }.getType());
                                dealListData.setProductViewType(productViewType);
                                break;
                            case "extraFilters":
                                final List<FilterGroupVO> extraFilters = gson.fromJson(reader, new TypeToken<ArrayList<FilterGroupVO>>() {
                                }.getType());
                                dealListData.setExtraFilters(extraFilters);
                                break;
                            case "arrowLogging":
                                final LoggingVO arrowLogging = gson.fromJson(reader, LoggingVO.class);
                                dealListData.setArrowLogging(arrowLogging);
                                break;
                            case "brandShopTypes":
                                // brandShopTypes is read as a single String, so a JSON array here
                                // makes Gson throw JsonSyntaxException.
                                final String brandTypeString = gson.fromJson(reader, String.class);
                                dealListData.setBrandShopTypes(brandTypeString);
                                break;
                            case "brandStyleFilters":
                                final BrandStyleFilterVO brandStyleFilterVO = gson.fromJson(reader, BrandStyleFilterVO.class);
                                dealListData.setBrandStyleFilter(brandStyleFilterVO);
                                break;
                            case "subCategoryFilterGroup":
                                final FilterGroupVO subCategoryFilterGroup = gson.fromJson(reader, FilterGroupVO.class);
                                dealListData.setSubCategoryFilterGroup(subCategoryFilterGroup);
                                break;
                            case "groups":
                                final List<FilterGroupVO> groups = gson.fromJson(reader, new TypeToken<ArrayList<FilterGroupVO>>() {
                                }.getType());
                                dealListData.setGroups(groups);
                                break;
                            case "logging":
                                final LoggingVO logging = gson.fromJson(reader, LoggingVO.class);
                                dealListData.setLogging(logging);
                                break;
                            case "tracking":
                                final TrackingVO tracking = gson.fromJson(reader, TrackingVO.class);
                                dealListData.setTracking(tracking);
                                break;
                            case "section":
                                final SectionVO section = gson.fromJson(reader, SectionVO.class);
                                dealListData.setSection(section);
                                break;
                            case "listViewType":
                                final String listViewType = gson.fromJson(reader, String.class);
                                dealListData.setListViewType(listViewType);
                                break;
                            case "useHandleBar":
                                final Boolean useHandleBar = gson.fromJson(reader, Boolean.class);
                                dealListData.setUseHandleBar(useHandleBar);
                                break;
                            case "resultShortcutBadge":
                                final BadgeVO resultShortcutBadge = gson.fromJson(reader, BadgeVO.class);
                                dealListData.setResultShortcutBadge(resultShortcutBadge);
                                break;
                            case "useRds":
                                final Boolean useRds = gson.fromJson(reader, Boolean.class);
                                dealListData.setUseRds(useRds);
                                break;
                            case "nextUrl":
                                final String nextUrl = gson.fromJson(reader, String.class);
                                dealListData.setNextUrl(nextUrl);
                                break;
                            case "nextPageDataType":
                                final String nextPageDataType = gson.fromJson(reader, String.class);
                                dealListData.setNextPageDataType(nextPageDataType);
                                break;
                            case "nextPageKey":
                                final String nextPageKey = gson.fromJson(reader, String.class);
                                dealListData.setNextPageKey(nextPageKey);
                                break;
                            case "navigators":
                                final List<String> navigators = gson.fromJson(reader, new TypeToken<ArrayList<String>>() {
                                }.getType());
                                dealListData.setNavigators(navigators);
                                break;
                            case "viewToggle":
                                final List<ViewToggleVO> viewToggle = gson.fromJson(reader, new TypeToken<ArrayList<ViewToggleVO>>() {
                                }.getType());
                                dealListData.setViewToggle(viewToggle);
                                break;
                            case "isBrandShortcutVisible":
                                // The JSON key isBrandShortcutVisible is stored through
                                // setBrandShortcutVisible.
                                final Boolean isBrandShortcutVisible = gson.fromJson(reader, Boolean.class);
                                dealListData.setBrandShortcutVisible(isBrandShortcutVisible);
                                break;
                            case "relatedFirstDepthInternalCategoryId":
                                // Read as Long so ids past Integer.MAX_VALUE, such as 3000000000,
                                // fit; a fractional value still throws.
                                final Long relatedFirstDepthInternalCategoryId = gson.fromJson(reader, Long.class);
                                dealListData.setRelatedFirstDepthInternalCategoryId(relatedFirstDepthInternalCategoryId);
                                break;
                            case "sourceType":
                                final String sourceType = gson.fromJson(reader, String.class);
                                dealListData.setSourceType(sourceType);
                                break;
                            case "keywordType":
                                final String keywordType = gson.fromJson(reader, String.class);
                                dealListData.setKeywordType(keywordType);
                                break;
                            case "extraFilterType":
                                final String extraFilterType = gson.fromJson(reader, String.class);
                                dealListData.setExtraFilterType(extraFilterType);
                                break;
                            case "revision":
                                final RevisionVO revisionVO = gson.fromJson(reader, RevisionVO.class);
                                dealListData.setRevision(revisionVO);
                                break;
                            case "requestPosition":
                                final Integer requestPosition = gson.fromJson(reader, Integer.class);
                                dealListData.setRequestPosition(requestPosition);
                                break;
                            default:
                                // An unrecognized rData key has its whole value skipped, nested
                                // objects and arrays included, keeping the reader aligned for the
                                // next name.
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    // Top-level keys other than rCode, rMessage and rData are skipped with their
                    // entire values.
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Attached only after the root object closes, so the DealListVO is set whether or not
        // rData appeared.
        jsonDealList.setRData(dealListData);
        return jsonDealList;
    }

    /**
     * Gson calls this only for non-null values, because its tree adapters are null-safe by
     * default, so a JSON null leaves the CommonViewType field null without reaching
     * findCommonViewType.
     */
    private static class CommonViewTypeDeserializer implements JsonDeserializer<CommonViewType> {
        @Override
        public CommonViewType deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            // getAsString also accepts a number primitive, so 2 is looked up as "2"; an object
            // value makes getAsString throw UnsupportedOperationException.
            return CommonViewType.findCommonViewType(json.getAsString());
        }
    }
}
