/*
 * Converts JSON list payloads into typed list entities for a JsonExtractorManager. readEntity
 * receives an EntityType and a JsonReader positioned at one JSON value. It reads that value into
 * the matching entity class and appends the result to the caller's list. Product groups are read
 * field by field: their nested products are collected on their own, then stamped with a view type
 * derived from the group's dataType once the whole object has been read. handleExtraData works
 * apart from that path: it rewrites a map of generic extraData values in place, turning each value
 * whose key it recognises into a typed object.
 */
package com.telvilia.mobile.application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.NudgingData;
import com.telvilia.mobile.common.domainmodel.search.SearchTag;
import com.telvilia.mobile.common.domainmodel.search.vo.StaticFilterInfoVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ImageTextLinkVO;
import com.telvilia.mobile.common.dto.ProductWithVideoEntity;
import com.telvilia.mobile.common.dto.ViewPagerDummyEntity;
import com.telvilia.mobile.common.dto.category.CategoryCollectionEntity;
import com.telvilia.mobile.common.dto.category.CategoryTextLinkEntity;
import com.telvilia.mobile.common.dto.category.PDCategoryGroupEntity;
import com.telvilia.mobile.common.dto.logging.ComponentTracking;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.BrandStatusVO;
import com.telvilia.mobile.common.dto.product.CouponTipVO;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.LabelDataVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminGroupEntity;
import com.telvilia.mobile.common.dto.product.ReviewableProductEntity;
import com.telvilia.mobile.common.dto.product.ScopedCategory;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.dto.widget.ABTrackingItemEntity;
import com.telvilia.mobile.common.dto.widget.AdultImageOptInVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity;
import com.telvilia.mobile.common.dto.widget.BrandDirectoryEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.CustomerAddressVO;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO;
import com.telvilia.mobile.common.dto.widget.ExpressionVO;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.FeedbackEntity;
import com.telvilia.mobile.common.dto.widget.HeaderOnlyEntity;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkBrandGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.RectangleVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.network.json.JsonExtractorManager;
import com.telvilia.mobile.common.network.json.RuntimeTypeAdapterFactory;
import com.telvilia.mobile.domain.advertising.dto.BrandAdGroupEntity;
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.cart.dto.SectionHeader;
import com.telvilia.mobile.domain.eats.dto.entity.EatsSimplyEntity;
import com.telvilia.mobile.domain.eats.extractor.EatsEntityParser;
import com.telvilia.mobile.domain.home.main.dto.FeedRefreshBundleVO;
import com.telvilia.mobile.domain.livestream.exporter.LiveWidgetEntityParser;
import com.telvilia.mobile.domain.plp.dto.EGiftLinkEntity;
import com.telvilia.mobile.domain.plp.dto.PassportPromotionEntity;
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;
import com.telvilia.mobile.domain.review.model.dto.ReviewerRecommendListEntity;
import com.telvilia.mobile.domain.search.attributeguidedetail.model.network.ProductAttributeDataVO;
import com.telvilia.mobile.domain.search.dto.BrandShopBannerEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionGroupEntity;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Supplies the concrete entity dispatch and extraData conversion for JsonExtractorManager; it
 * keeps no state between calls other than the constant log tag.
 */
public class JsonExtractorManagerImpl extends JsonExtractorManager {

    /**
     * Tag passed to L.d when a single entity, or a single product inside a group, fails to parse
     * and is dropped.
     */
    private static final String logTag = "JsonExtractorManagerImpl";

    /**
     * Reads one benefit-usage object with a Gson built just for this call, because its
     * ExpressionVO fields are polymorphic; the gson used for other entity types is not involved
     * here.
     */
    @Nullable
    private BenefitUsageEntity parseBenefitUsage(@NonNull final JsonReader reader,
                                                 @NonNull final List<CommonListEntity> entities) {
        // Picks the ExpressionVO subclass from each expression's "type" property: "TEXT",
        // "ROLLABLE_BADGE" and "TEXT_BUTTON" map to their own classes, and ExpressionFallbackVO is
        // registered through registerDefault.
        final RuntimeTypeAdapterFactory<ExpressionVO> expressionFactory = RuntimeTypeAdapterFactory
                .of(ExpressionVO.class, "type")
                .registerSubtype(ExpressionVO.ExpressionTextVO.class, "TEXT")
                .registerSubtype(ExpressionVO.ExpressionRollingTextVO.class, "ROLLABLE_BADGE")
                .registerSubtype(ExpressionVO.ExpressionTextButtonVO.class, "TEXT_BUTTON")
                .registerDefault(ExpressionVO.ExpressionFallbackVO.class);
        // A new GsonBuilder is created on every call, so only the factory registered here is added
        // to a default Gson configuration.
        final Gson localGson = new GsonBuilder()
                .registerTypeAdapterFactory(expressionFactory)
                .create();
        // Consumes exactly one JSON value from the reader; for a JSON null, Gson returns null,
        // which is what the Nullable return allows.
        return localGson.fromJson(reader, BenefitUsageEntity.class);
    }

    /**
     * Reads one product-group JSON object, setting each known property on groupEntity and
     * appending the nested products to the supplied list instead of the group; returns the
     * dataType string, or null if the object has no "dataType" key. The reader must sit at
     * BEGIN_OBJECT. Scalar fields use nextString and nextInt, so a JSON null or a non-integer such
     * as 2.5 in those fields throws, and readEntity then drops the whole group.
     */
    @Nullable
    private String parseMixedProductGroup(final Gson gson, final JsonReader reader, final List<CommonListEntity> entities, final MixedProductGroupEntity groupEntity) throws IOException {
        String dataType = null;
        // Opening the object here and closing it at the end keeps the reader balanced, so the
        // caller can continue with the next list item.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "backgroundColor":
                    groupEntity.setBackgroundColor(reader.nextString());
                    break;
                case "backgroundImageUrl":
                    groupEntity.setBackgroundImageUrl(reader.nextString());
                    break;
                case "button":
                    groupEntity.setButton(gson.fromJson(reader, LinkVO.class));
                    break;
                case "categoryId":
                    groupEntity.setCategoryId(reader.nextString());
                    break;
                case "columnCount":
                    groupEntity.setColumnCount(reader.nextInt());
                    break;
                case "componentTrackingList":
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds ComponentTracking objects rather than generic maps.
                    groupEntity.setComponentTrackingList(gson.fromJson(reader, new TypeToken<ArrayList<ComponentTracking>>() {
                    }.getType()));
                    break;
                case "contentType":
                    groupEntity.setContentType(reader.nextString());
                    break;
                case "couponTip":
                    groupEntity.setCouponTip(gson.fromJson(reader, CouponTipVO.class));
                    break;
                // Kept in a local as well as on the group because products may appear before
                // "dataType" in the JSON; the caller can only apply the view type once the whole
                // object has been consumed.
                case "dataType":
                    dataType = reader.nextString();
                    groupEntity.setDataType(dataType);
                    break;
                case "divider":
                    groupEntity.setDivider(gson.fromJson(reader, DividerVO.class));
                    break;
                case "footer":
                    groupEntity.setFooter(gson.fromJson(reader, HeaderVO.class));
                    break;
                case "header":
                    groupEntity.setHeader(gson.fromJson(reader, HeaderVO.class));
                    break;
                case "height":
                    groupEntity.setHeight(reader.nextInt());
                    break;
                case "invalidWidget":
                    groupEntity.setInvalidWidget(gson.fromJson(reader, ImageTextLinkVO.class));
                    break;
                case "labelData":
                    groupEntity.setLabelData(gson.fromJson(reader, LabelDataVO.class));
                    break;
                case "listFooter":
                    groupEntity.setListFooter(gson.fromJson(reader, HeaderVO.class));
                    break;
                case "logging":
                    groupEntity.setLogging(gson.fromJson(reader, LoggingVO.class));
                    break;
                case "margin":
                    groupEntity.setMargin(gson.fromJson(reader, MarginVO.class));
                    break;
                case "marginBottom":
                    groupEntity.setMarginBottom(reader.nextInt());
                    break;
                case "marginBottomDp":
                    groupEntity.setMarginBottomDp(reader.nextInt());
                    break;
                case "marginTop":
                    groupEntity.setMarginTop(reader.nextInt());
                    break;
                case "marginTopDp":
                    groupEntity.setMarginTopDp(reader.nextInt());
                    break;
                case "productBorderColor":
                    groupEntity.setProductBorderColor(reader.nextString());
                    break;
                // Products are parsed one by one into the caller's list and attached to the group
                // later, so one bad product drops only itself, not the group.
                case "productEntities":
                    parseProductEntities(gson, reader, entities);
                    break;
                case "productInterval":
                    groupEntity.setProductInterval(reader.nextInt());
                    break;
                case "rectangleList":
                    // Same TypeToken reason as for the tracking list: the generic RectangleVO
                    // element type is kept.
                    groupEntity.setRectangleList(gson.fromJson(reader, new TypeToken<ArrayList<RectangleVO>>() {
                    }.getType()));
                    break;
                case "rowCount":
                    groupEntity.setRowCount(reader.nextInt());
                    break;
                case "startIndex":
                    groupEntity.setStartIndex(reader.nextInt());
                    break;
                case "status":
                    groupEntity.setStatus(gson.fromJson(reader, BrandStatusVO.class));
                    break;
                case "style":
                    groupEntity.setStyle(gson.fromJson(reader, StyleVO.class));
                    break;
                case "targetIndex":
                    groupEntity.setTargetIndex(reader.nextInt());
                    break;
                case "todayTopIndex":
                    groupEntity.setTodayTopIndex(reader.nextInt());
                    break;
                case "totalCount":
                    groupEntity.setTotalCount(reader.nextInt());
                    break;
                case "viewType":
                    groupEntity.setViewType(reader.nextString());
                    break;
                case "width":
                    groupEntity.setWidth(reader.nextInt());
                    break;
                // Unknown keys must be skipped, not ignored, or the reader would be left in the
                // middle of a value and the next nextName call would fail.
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return dataType;
    }

    /**
     * Builds a JsonObject tree first and then maps it to ProductEntity. The cast throws
     * ClassCastException when the value is not an object, for example JSON null, and readEntity
     * catches and logs it.
     */
    private ProductEntity parseProduct(final Gson gson, final JsonReader reader) throws IOException {
        JsonParser parser = new JsonParser();
        JsonObject productObj = (JsonObject) parser.parse(reader);
        return gson.fromJson(productObj, ProductEntity.class);
    }

    /**
     * Reads a JSON array of products, choosing the class of each element from its nested "type"
     * field. An element is read fully into a tree before it is inspected, so an exception thrown
     * while converting it leaves the reader at the next element, and the loop goes on with the
     * rest.
     */
    private void parseProductEntities(final Gson gson, final JsonReader reader, final List<CommonListEntity> entities) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            try {
                JsonElement linkObject = null;
                EntityType type = EntityType.NONE;
                // JsonParser consumes the whole element here; every later check works on the tree,
                // not on the reader.
                JsonElement element = new JsonParser().parse(reader);
                // "product" is checked before "link", so an element that has both takes its type
                // from product.type. An element with neither keeps EntityType.NONE.
                if (element.getAsJsonObject().has("product")) {
                    linkObject = element.getAsJsonObject().get("product").getAsJsonObject().get("type");
                } else if (element.getAsJsonObject().has("link")) {
                    linkObject = element.getAsJsonObject().get("link").getAsJsonObject().get("type");
                }
                if (linkObject != null) {
                    // A "type" that is not a primitive makes getAsString throw, and the catch
                    // below drops that element.
                    type = EntityType.findEntityType(linkObject.getAsString());
                }
                // Only PRODUCT_VITAMIN and LINK get their own classes; anything else, NONE
                // included, becomes a ProductEntity. For example, {"link":{"type":"X"}} becomes a
                // LinkEntity only if findEntityType("X") returns LINK.
                if (type.equals(EntityType.PRODUCT_VITAMIN)) {
                    entities.add(gson.fromJson(element, ProductVitaminEntity.class));
                } else if (type.equals(EntityType.LINK)) {
                    entities.add(gson.fromJson(element, LinkEntity.class));
                } else {
                    entities.add(gson.fromJson(element, ProductEntity.class));
                }
            } catch (Exception e) {
                // A failing element, for instance a non-object that makes getAsJsonObject throw,
                // is logged and left out of the list instead of ending the array.
                L.d(logTag, e);
            }
        }
        reader.endArray();
    }

    /**
     * Same tree-then-map approach as parseProduct, with the same ClassCastException for non-object
     * values.
     */
    private ProductVitaminEntity parseProductVitamin(final Gson gson, final JsonReader reader) throws IOException {
        JsonParser parser = new JsonParser();
        JsonObject productObj = (JsonObject) parser.parse(reader);
        return gson.fromJson(productObj, ProductVitaminEntity.class);
    }

    /**
     * extraData의 데이터 타입은 객체타입으로 선언 되었기 때문에
     * 각 데이터 타입에 맞게 변환해주기 위해 사용 된다.
     *
     * @param gson       json변환을 위한 파서
     * @param extraDatas 변환할 extraData, 변환된 객체로 값이 교체된다
     */
    @Override
    protected void handleExtraData(final Gson gson, Map<String, Object> extraDatas) {
        // A null or empty map is left as it is.
        if (CollectionUtil.isEmpty(extraDatas)) {
            return;
        }

        // put always uses the key being visited, so entries are only replaced and the map's key
        // set never changes while it is iterated.
        for (Map.Entry<String, Object> entry : extraDatas.entrySet()) {
            String key = entry.getKey();
            // The current generic value is written back to JSON text so it can be read again as
            // the typed class chosen below.
            String data = gson.toJson(entry.getValue());

            if (StringUtil.isEmpty(data)) {
                continue;
            }

            // The keys are checked in order and the first match wins; a key that matches none
            // keeps its generic value. A fromJson failure is not caught here and propagates to the
            // caller.
            if (ExtraDataType.CUSTOMER_ADDRESS.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, CustomerAddressVO.class));
            } else if (ExtraDataType.REFRESH_BUTTON.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, TextAttributeVO.class));
            } else if (ExtraDataType.SEARCH_TAG.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, SearchTag.class));
            } else if (ExtraDataType.BOTTOM_NUDGE.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, NudgingData.class));
            } else if (ExtraDataType.STATIC_FILTERS.getValue().equals(key)) {
                // A TypeToken is needed so the value becomes an ArrayList of StaticFilterInfoVO
                // instead of a list of generic maps.
                extraDatas.put(key, gson.fromJson(data, new TypeToken<ArrayList<StaticFilterInfoVO>>() {
                }.getType()));
            } else if (ExtraDataType.SCOPED_CATEGORY.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, ScopedCategory.class));
            } else if (CommonViewType.FEED_POSITION.name().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, FeedRefreshBundleVO.class));
            } else if (ExtraDataType.FOOTER_BUTTON.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, TextAttributeVO.class));
            } else if (ExtraDataType.PROGRESS.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, SectionHeader.class));
            } else if (ExtraDataType.ADULT_IMAGE_OPT_IN.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, AdultImageOptInVO.class));
            } else if (ExtraDataType.EMPTY_DISPLAY.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, EmptyDisplayVO.class));
            } else if (ExtraDataType.HEADER_MESSAGE_BOX.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, MessageBoxVO.class));
            } else if (ExtraDataType.LIMITED_IMPRESSION_LOG.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, LoggingVO.class));
            } else if (ExtraDataType.PRODUCT_ATTRIBUTE_DATA.getValue().equals(key)) {
                extraDatas.put(key, gson.fromJson(data, ProductAttributeDataVO.class));
            }
        }
    }

    /**
     * Reads exactly one JSON value for the given entity type and appends the resulting entity to
     * entities. Product groups are the exception: they are assembled by hand so that their
     * products are built and stamped before the group is added. Any exception is caught, logged
     * with the type and message, and nothing is appended for that case.
     */
    @Override
    protected void readEntity(GsonHolder gsonHolder, EntityType entityType, final Gson gson, final JsonReader reader, final List<CommonListEntity> entities) {
        try {
            switch (entityType) {
                case DUMMY:
                    final DummyEntity dummyEntity = gson.fromJson(reader, DummyEntity.class);
                    entities.add(dummyEntity);
                    break;
                case VIEW_PAGER_DUMMY:
                    ViewPagerDummyEntity viewPagerDummyEntity = gson.fromJson(reader, ViewPagerDummyEntity.class);
                    entities.add(viewPagerDummyEntity);
                    break;
                case FIRST_REVIEW_NUDGE:
                    FirstReviewNudgeEntity nudgeEntity = gson.fromJson(reader, FirstReviewNudgeEntity.class);
                    entities.add(nudgeEntity);
                    break;
                case AB_TRACKING:
                    ABTrackingItemEntity abTrackingItemEntity = gson.fromJson(reader, ABTrackingItemEntity.class);
                    entities.add(abTrackingItemEntity);
                    break;
                // Both group types share PDCategoryGroupEntity through case fall-through.
                case PD_CATEGORY_GROUP:
                case PD_TAB_GROUP:
                    PDCategoryGroupEntity categoryGroupEntity = gson.fromJson(reader, PDCategoryGroupEntity.class);
                    entities.add(categoryGroupEntity);
                    break;
                case PRODUCT_GROUP:
                case CATEGORY_TOP_PRODUCT_GROUP:    //컨테이너 뷰타입으로 처리
                    // The group object and its product list are built separately:
                    // parseMixedProductGroup fills scalar fields on the group, while the products
                    // go into productList until the end.
                    MixedProductGroupEntity groupEntity = new MixedProductGroupEntity();
                    List<CommonListEntity> productList = new ArrayList<>();
                    String dataType = parseMixedProductGroup(gson, reader, productList, groupEntity);
                    // Stamping has to wait until the whole object is read, because dataType can
                    // follow productEntities in the JSON. If findCommonViewType returns NONE, or
                    // "dataType" is missing, the products keep their own view types.
                    if (dataType != null) {
                        CommonViewType viewType = CommonViewType.findCommonViewType(dataType);
                        if (viewType != CommonViewType.NONE) {
                            for (CommonListEntity data : productList) {
                                // The vitamin check comes first so a ProductVitaminEntity takes
                                // that branch even if it is also a ProductEntity; LinkEntity items
                                // are never stamped.
                                if (data instanceof ProductVitaminEntity) {
                                    ((ProductVitaminEntity)data).setCommonViewType(viewType);
                                } else if (data instanceof ProductEntity) {
                                    ((ProductEntity)data).setCommonViewType(viewType);
                                }
                            }
                        }
                    }
                    // Set even when the list is empty, so a group with no valid products is still
                    // added.
                    groupEntity.setProductEntities(productList);
                    entities.add(groupEntity);
                    break;
                // HOME_TITLE and BANNER both use the BannerEntity class.
                case HOME_TITLE:
                case BANNER:
                    BannerEntity bannerEntity = gson.fromJson(reader, BannerEntity.class);
                    entities.add(bannerEntity);
                    break;
                case PASSPORT_PROMOTION:
                    PassportPromotionEntity passportPromotionEntity = gson.fromJson(reader, PassportPromotionEntity.class);
                    entities.add(passportPromotionEntity);
                    break;
                case PRODUCT_BANNER:
                    ProductBannerEntity productBannerEntity = gson.fromJson(reader, ProductBannerEntity.class);
                    entities.add(productBannerEntity);
                    break;
                case KEYWORD_LINK:
                    KeywordLinkEntity keywordLinkEntity = gson.fromJson(reader, KeywordLinkEntity.class);
                    entities.add(keywordLinkEntity);
                    break;
                // Uses the same class as KEYWORD_LINK; only the overridden CommonViewType tells
                // the two apart after parsing.
                case RDS_KEYWORD_LINK:
                    KeywordLinkEntity rdsKeywordLinkEntity = gson.fromJson(reader, KeywordLinkEntity.class);
                    rdsKeywordLinkEntity.setCommonViewType(CommonViewType.RDS_KEYWORD_LINK);
                    entities.add(rdsKeywordLinkEntity);
                    break;
                case PRODUCT_VITAMIN_GROUP:
                    ProductVitaminGroupEntity productVitaminGroupEntity = gson.fromJson(reader, ProductVitaminGroupEntity.class);
                    entities.add(productVitaminGroupEntity);
                    break;
                case LINK:
                    LinkEntity linkEntity = gson.fromJson(reader, LinkEntity.class);
                    entities.add(linkEntity);
                    break;
                case LINK_GROUP:
                    LinkGroupEntity linkGroupEntity = gson.fromJson(reader, LinkGroupEntity.class);
                    entities.add(linkGroupEntity);
                    break;
                case LINK_CATEGORY:
                    LinkCategoryEntity linkCategoryEntity = gson.fromJson(reader, LinkCategoryEntity.class);
                    entities.add(linkCategoryEntity);
                    break;
                case LINK_CATEGORY_GROUP:
                    LinkCategoryGroupEntity linkCategoryGroupEntity = gson.fromJson(reader, LinkCategoryGroupEntity.class);
                    entities.add(linkCategoryGroupEntity);
                    break;
                case LINK_PRODUCT_GROUP:
                    LinkProductGroupEntity linkProductGroupEntity = gson.fromJson(reader, LinkProductGroupEntity.class);
                    entities.add(linkProductGroupEntity);
                    break;
                case REVIEW_GROUP:
                    ReviewerRecommendListEntity reviewerRecommendListEntity = gson.fromJson(reader, ReviewerRecommendListEntity.class);
                    entities.add(reviewerRecommendListEntity);
                    break;
                case PROMOTION:
                    PromotionEntity promotionEntity = gson.fromJson(reader, PromotionEntity.class);
                    entities.add(promotionEntity);
                    break;
                // Uses the tree-based helper instead of reading straight from the stream; a
                // non-object value ends in the catch below.
                case PRODUCT:
                    entities.add(parseProduct(gson, reader));
                    break;
                // Same tree-based path as PRODUCT, mapped to ProductVitaminEntity.
                case PRODUCT_VITAMIN:
                    entities.add(parseProductVitamin(gson, reader));
                    break;
                // Deserialized as BrandShopBannerEntity but stored through its BannerEntity type.
                // Its view type is set from entityType.toString(), guarded against the null that
                // Gson returns for a JSON null.
                case RDS_BRAND_SHOP_BANNER:
                    BannerEntity brandShopBannerEntity = gson.fromJson(reader, BrandShopBannerEntity.class);
                    if (brandShopBannerEntity != null) {
                        brandShopBannerEntity.setViewType(entityType.toString());
                    }
                    entities.add(brandShopBannerEntity);
                    break;
                case BRAND_SHOP:
                    // Read through gsonHolder's Gson instead of the gson argument used by the
                    // other cases.
                    final BrandShopEntity brandShopEntity = (BrandShopEntity) gsonHolder.getGson().fromJson(reader, BrandShopEntity.class);
                    entities.add(brandShopEntity);
                    break;
                case FEEDBACK_LOOP:
                    final FeedbackEntity feedbackEntity = gson.fromJson(reader, FeedbackEntity.class);
                    entities.add(feedbackEntity);
                    break;
                case BRAND_DIRECTORY:
                    final BrandDirectoryEntity brandDirectoryEntity = gson.fromJson(reader, BrandDirectoryEntity.class);
                    entities.add(brandDirectoryEntity);
                    break;
                case HEADER_ONLY_WIDGET:
                    final HeaderOnlyEntity headerOnlyEntity = gson.fromJson(reader, HeaderOnlyEntity.class);
                    entities.add(headerOnlyEntity);
                    break;
                case TRAVEL_SEARCH_KEYWORD_BANNER:
                    final TravelSearchKeywordBannerEntity travelSearchKeywordBannerEntity = gson.fromJson(reader, TravelSearchKeywordBannerEntity.class);
                    entities.add(travelSearchKeywordBannerEntity);
                    break;
                case SELLER_COLLECTION:
                    final SellerCollectionEntity sellerCollectionEntity = gson.fromJson(reader, SellerCollectionEntity.class);
                    entities.add(sellerCollectionEntity);
                    break;
                case SELLER_COLLECTION_GROUP:
                    final SellerCollectionGroupEntity sellerCollectionGroupEntity = gson.fromJson(reader, SellerCollectionGroupEntity.class);
                    entities.add(sellerCollectionGroupEntity);
                    break;
                // These five eats types share one EatsSimplyEntity class through fall-through.
                case EATS_DELIVERY_ADDRESS:
                case EATS_SECTION_HEADER:
                case EATS_PHRASE_SECTION_HEADER:
                case EATS_VIDEO:
                case EATS_STORE:
                    final EatsSimplyEntity eatsSimplyEntity = gson.fromJson(reader, EatsSimplyEntity.class);
                    entities.add(eatsSimplyEntity);
                    break;
                case EATS_STORE_GROUP:
                    // Delegated to EatsEntityParser, which must consume this whole value so the
                    // reader stays aligned.
                    entities.add(EatsEntityParser.INSTANCE.parse(gson, reader));
                    break;
                case CATEGORY_TEXT_LINK:
                    final CategoryTextLinkEntity categoryTextLinkEntity = gson.fromJson(reader, CategoryTextLinkEntity.class);
                    entities.add(categoryTextLinkEntity);
                    break;
                case CATEGORY_COLLECTION_IMAGE:
                case CATEGORY_COLLECTION_TEXT:
                    //카테고리 영역 Entity 파싱을 위해 사용
                    final CategoryCollectionEntity categoryCollectionEntity = gson.fromJson(reader, CategoryCollectionEntity.class);
                    entities.add(categoryCollectionEntity);
                    break;
                case LINK_BRAND_GROUP:
                    final LinkBrandGroupEntity linkBrandGroupEntity = gson.fromJson(reader, LinkBrandGroupEntity.class);
                    entities.add(linkBrandGroupEntity);
                    break;
                case EGIFT_LINK:
                    final EGiftLinkEntity giftLinkEntity = gson.fromJson(reader, EGiftLinkEntity.class);
                    entities.add(giftLinkEntity);
                    break;
                case DYNAMIC_TEMPLATE:
                    final DynamicTemplateEntity templateEntity = gson.fromJson(reader, DynamicTemplateEntity.class);
                    entities.add(templateEntity);
                    break;
                case BRAND_PRODUCT_AD_GROUP:
                    final BrandAdGroupEntity brandAdGroupEntity = gson.fromJson(reader, BrandAdGroupEntity.class);
                    entities.add(brandAdGroupEntity);
                    break;
                case BRAND_PRODUCT_AD:
                    final BrandProductAdEntity brandProductAdEntity = gson.fromJson(reader, BrandProductAdEntity.class);
                    entities.add(brandProductAdEntity);
                    break;
                case PRODUCT_WITH_VIDEO:
                    final ProductWithVideoEntity productWithVideoEntity = gson.fromJson(reader, ProductWithVideoEntity.class);
                    entities.add(productWithVideoEntity);
                    break;
                // Goes through parseBenefitUsage and its own Gson, so the gson argument plays no
                // part in this type.
                case BENEFIT_USAGE:
                    BenefitUsageEntity benefitUsageEntity = parseBenefitUsage(reader, entities);
                    entities.add(benefitUsageEntity);
                    break;
                case LIVE_WIDGET_GROUP:
                    // Delegated to LiveWidgetEntityParser with the shared gson; the parser has to
                    // consume the full value.
                    entities.add(LiveWidgetEntityParser.INSTANCE.parse(gson, reader));
                    break;
                case REVIEWABLE_PRODUCT:
                    final ReviewableProductEntity reviewableProductEntity = gson.fromJson(reader, ReviewableProductEntity.class);
                    entities.add(reviewableProductEntity);
                    break;
                // Types without a case still have their value skipped, so the caller's reader
                // moves on to the next item instead of stalling on unread input.
                case NONE:
                default:
                    reader.skipValue();
                    break;
            }
        } catch (final Exception e) {
            // Only the message is logged, not the stack trace; the failed item adds nothing to
            // entities.
            L.d(logTag, entityType + " error : " + e.getMessage());
        }
    }
}
