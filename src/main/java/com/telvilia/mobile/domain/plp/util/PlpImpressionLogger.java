/*
 * Collects and sends impression events for a product list page on top of the shared impression
 * logger. initialize stores the page type and category and registers three field generators with
 * the base class. onDealListLoaded looks for a limited-impression logging object in the list's
 * extra data and, when one is found, groups the shown product, item and vendor item ids by search
 * id inside the limited-exposed-item generator. flush reads shared values from the category's
 * section and, depending on the flush type, sends ranking, quick-add-to-cart, stock quantity,
 * new-season and limited exposure events.
 */
package com.telvilia.mobile.domain.plp.util;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.logger.util.impression.field.LimitedExposedItemInfoGenerator;
import com.telvilia.mobile.common.logger.util.impression.field.NewSeasonVendorItemIdGenerator;
import com.telvilia.mobile.common.logger.util.impression.field.SearchIdGenerator;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.schema.StockQtyImpression;
import com.telvilia.mobile.domain.plp.schema.PlpProductNewSeasonInfoImpression;
import com.telvilia.mobile.domain.plp.schema.PlpProductRankingImpression;
import com.telvilia.mobile.domain.plp.schema.PlpQuickAddToCartButtonImpression;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlpImpressionLogger extends ImpressionLogger {

    /**
     * Set only by initialize; PROMOTION makes the quick-add-to-cart and ranking events carry the
     * section's promotion id.
     */
    private PlpType plpType;
    /**
     * Source of section id, title, promotion id, link code, source type and campaign id; while it
     * is null all of these are null.
     */
    private CategoryVO category;
    private NewSeasonVendorItemIdGenerator newSeasonVendorItemIdGenerator = new NewSeasonVendorItemIdGenerator();
    private SearchIdGenerator searchIdGenerator = new SearchIdGenerator();
    private LimitedExposedItemInfoGenerator limitedExposedItemInfoGenerator = new LimitedExposedItemInfoGenerator();
    /**
     * Replaced on every deal list load; while non-null, flush also sends the limited exposure
     * event.
     */
    private LoggingVO limitedLoggingVO;

    public PlpImpressionLogger(Context context) {
        super(context);
    }

    /**
     * Replaces only the category; unlike initialize it registers no generators.
     */
    public void setCategory(@NonNull CategoryVO category) {
        this.category = category;
    }

    @Override
    public void onDealListLoaded(DealListVO dealListVO) {
        super.onDealListLoaded(dealListVO);

        // A list without the limited-log entry resets this to null, so later flushes skip the
        // exposure event and no ids are grouped.
        limitedLoggingVO = getLimitedImpressionLog(dealListVO.getExtraDataMap());
        if (limitedLoggingVO != null) {
            collectExposedItemIds(dealListVO);
        }
    }

    /**
     * Walks the entities and puts the ids of runs of product entities that share a search id into
     * the generator's map. Example: product entities with search ids A, A, B give A mapped to the
     * first two entities' ids and B to the third. Entities of other types are skipped without
     * ending a run.
     */
    private void collectExposedItemIds(@NonNull DealListVO dealListVO) {
        List<CommonListEntity> commonListEntities = dealListVO.getEntityList();

        if (CollectionUtil.isEmpty(commonListEntities)) {
            return;
        }

        String searchId = null;
        List<String> productIds = new ArrayList<>();
        List<String> itemIds = new ArrayList<>();
        List<String> vendorItemIds = new ArrayList<>();

        for (int i = 0; i < commonListEntities.size(); i++) {
            CommonListEntity entity = commonListEntities.get(i);

            if (entity instanceof ProductVitaminEntity) {
                ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) entity;

                String pId;
                String iId;
                String vId;
                // Takes ids from the product when it is present, and otherwise from a
                // DisplayItemData built from the entity.
                if (productVitaminEntity.getProduct() != null) {
                    pId = productVitaminEntity.getProduct().getId();
                    iId = productVitaminEntity.getProduct().getItemId();
                    vId = productVitaminEntity.getProduct().getVendorItemId();
                } else {
                    DisplayItemData displayItemData = new DisplayItemData(productVitaminEntity);
                    pId = displayItemData.getProductId();
                    iId = displayItemData.getItemId();
                    vId = displayItemData.getVendorItemId();
                }

                // ids collected so far belong to the previous search id
                if (searchId != null && !searchId.equals(productVitaminEntity.getSearchId())) {
                    limitedExposedItemInfoGenerator.getItemIdsMap().put(searchId,
                            new LimitedExposedItemInfoGenerator.ItemIds(productIds, itemIds, vendorItemIds));
                    productIds.clear();
                    itemIds.clear();
                    vendorItemIds.clear();
                }
                // Only product entities update this, so a non-product entity between two products
                // of the same search id keeps them in one group.
                searchId = productVitaminEntity.getSearchId();

                productIds.add(pId);
                itemIds.add(iId);
                vendorItemIds.add(vId);
            }

            // Stores the last group at the final index, even when that entity is not a product; if
            // no product entity was seen, put gets a null searchId and empty lists.
            if (i == commonListEntities.size() - 1) {
                limitedExposedItemInfoGenerator.getItemIdsMap().put(searchId,
                        new LimitedExposedItemInfoGenerator.ItemIds(productIds, itemIds, vendorItemIds));
                productIds.clear();
                itemIds.clear();
                vendorItemIds.clear();
            }
        }
    }

    @Override
    protected void flushAll() {
        // Sends every event group.
        flush(FlushType.UNCONDITIONALLY);
    }

    /**
     * All shared values are computed once per call. UNCONDITIONALLY sends everything,
     * ONLY_RANKING_IMPRESSION sends only the ranking event, and ELSE_RANKING_IMPRESSION sends all
     * the others.
     */
    @Override
    protected void flush(@NonNull FlushType type) {
        String searchId = searchIdGenerator.generate();
        String categories = getSectionId();
        String linkCode = getLinkCode();
        String promotionId = getPromotionId2();
        String newSeasonVendorItemIds = newSeasonVendorItemIdGenerator.generate();
        String title = getSectionTitle();
        String sourceString= getSourceType();

        if (type == ImpressionLogger.FlushType.UNCONDITIONALLY ||
                type == ImpressionLogger.FlushType.ONLY_RANKING_IMPRESSION) {
            logRankingImpression(searchId, categories, linkCode, promotionId, title, sourceString);
        }

        if (type == ImpressionLogger.FlushType.UNCONDITIONALLY ||
                type == ImpressionLogger.FlushType.ELSE_RANKING_IMPRESSION) {
            logQuickAddToCartImpression(searchId, categories, linkCode, promotionId);
            logStockQtyImpression(searchId);
            logNewSeasonImpression(searchId, categories, linkCode, newSeasonVendorItemIds);
            // The exposure event is sent only when the most recently loaded list carried the
            // limited-log entry.
            if(limitedLoggingVO != null){
                LimitedExposedItemInfoGenerator.ExposedItemInfo exposedItemInfo =
                        limitedExposedItemInfoGenerator.generate();
                attachExposedItemInfo(searchId, limitedLoggingVO, exposedItemInfo);
            }
        }
    }

    /**
     * Stores the page type and category and registers the three generators whose values flush
     * reads.
     */
    public void initialize(@NonNull PlpType plpType, @NonNull CategoryVO categoryVO) {
        this.plpType = plpType;
        this.category = categoryVO;

        addFieldGenerator(newSeasonVendorItemIdGenerator);
        addFieldGenerator(searchIdGenerator);
        addFieldGenerator(limitedExposedItemInfoGenerator);
    }

    /**
     * Writes the search id and the three id strings into the mandatory fields of the exposure
     * schema, turning nulls into empty strings, then sends the logging object. Nothing is sent
     * when the info is null; the object is still sent when it has no schema.
     */
    private void attachExposedItemInfo(String searchId, @NonNull LoggingVO loggingVO,
                                       @Nullable LimitedExposedItemInfoGenerator.ExposedItemInfo exposedItemInfo) {
        if (exposedItemInfo == null) {
            return;
        }

        EventModel eventModel = loggingVO.getExposureSchema();
        if (eventModel != null) {
            eventModel.getMandatory().put("searchId", StringUtil.nullToEmpty(searchId));
            eventModel.getMandatory().put("productIds", StringUtil.nullToEmpty(exposedItemInfo.getProductIds()));
            eventModel.getMandatory().put("itemIds", StringUtil.nullToEmpty(exposedItemInfo.getItemIds()));
            eventModel.getMandatory().put("vendorItemIds", StringUtil.nullToEmpty(exposedItemInfo.getVendorItemIds()));
        }

        ComponentLogFacade.sendLog(loggingVO);
    }

    private void logQuickAddToCartImpression(String searchId, String categories, String linkCode, String promotionId) {
        // Sends only when the base class holds a quick-add-to-cart log that is not yet marked
        // sent; marking it first makes each such log object produce one event.
        if (!(quickAddToCartImpressionLog == null || quickAddToCartImpressionLog.isSent())) { // QuickAddToCart
            quickAddToCartImpressionLog.setSent(true);

            PlpQuickAddToCartButtonImpression.Builder builder = PlpQuickAddToCartButtonImpression.builder();

            builder.setSearchId(searchId);
            builder.setCategories(categories);
            builder.setLinkCode(linkCode);

            // The promotion id is added for promotion pages or when the section id is GOLD_BOX.
            if (plpType == PlpType.PROMOTION || "GOLD_BOX".equals(categories)) {
                builder.setPromotionId(promotionId);
            }

            FluentLogger.getInstance().withEvent(builder.build()).send();
        }
    }

    private void logStockQtyImpression(String searchId) {
        // Same once-per-log rule as the quick-add-to-cart event, using the stock quantity log.
        if (!(stockQtyImpressionLog == null || stockQtyImpressionLog.isSent())) {
            stockQtyImpressionLog.setSent(true);

            StockQtyImpression.Builder builder = StockQtyImpression.builder();

            builder.setSearchId(searchId);
            builder.setQuery("");
            builder.setPageType("categories");
            builder.setPageName("plp");

            FluentLogger.getInstance().withEvent(builder.build()).send();
        }
    }

    /**
     * The source type is decided by overrides in order: the category's source type, or PLP when
     * empty; then Campaign when the category has a campaign id; then Promotion for promotion pages
     * or a GOLD_BOX section. Example: a promotion page whose category has a campaign id sends
     * Promotion together with that campaign id.
     */
    private void logRankingImpression(String searchId, String categories, String linkCode, String promotionId, String title, String sourceType) {
        PlpProductRankingImpression.Builder builder = PlpProductRankingImpression.builder();

        builder.setSearchId(searchId);
        builder.setCategories(categories);
        builder.setLinkCode(linkCode);
        builder.setSourceType(StringUtil.isEmpty(sourceType) ? "PLP" : sourceType);
        builder.setTitle(title);

        if (category != null && StringUtil.isNotEmpty(category.getCampaignId())) {
            builder.setCampaignId(category.getCampaignId());
            builder.setSourceType("Campaign");
        }

        if (plpType == PlpType.PROMOTION || "GOLD_BOX".equals(categories)) {
            builder.setPromotionId(promotionId);
            builder.setSourceType("Promotion");
        }

        FluentLogger.getInstance().withEvent(builder.build()).send();
    }

    /**
     * Sent on every flush that includes the non-ranking events, whatever the new-season id value
     * is.
     */
    private void logNewSeasonImpression(String searchId, String categories, String linkCode, String newSeasonVendorItemIds) {
        PlpProductNewSeasonInfoImpression.Builder builder = PlpProductNewSeasonInfoImpression.builder();

        builder.setSearchId(searchId);
        builder.setCategories(categories);
        builder.setLinkCode(linkCode);
        builder.setSourceType("PLP");
        builder.setNewSeasonVendorItemIds(newSeasonVendorItemIds);

        FluentLogger.getInstance().withEvent(builder.build()).send();
    }

    @Nullable
    private String getSectionId() {
        // Null when either the category or its section is missing.
        return category == null ? null : category.getSection() != null ? category.getSection().getId() : null;
    }

    @Nullable
    private String getPromotionId2() {
        return category == null ? null : category.getSection() != null ? category.getSection().getPromotionId() : null;
    }

    @Nullable
    private String getSectionTitle() {
        if (category != null && category.getSection() != null) {
            return category.getSection().getTitle();
        }
        return null;
    }

    /**
     * Returns the linkCode query parameter of the section's view tracking code, read as a URI; a
     * code such as a/b?linkCode=abc gives abc. Parse failures are reported to the crash module and
     * give null, as does a missing category, section, tracking or view.
     */
    @Nullable
    private String getLinkCode() {
        CategoryVO category = this.category;
        if (category == null) {
            return null;
        }

        SectionVO sectionVO = category.getSection();
        if (sectionVO != null) {
            TrackingVO trackingVO = sectionVO.getTracking();
            if (trackingVO != null) {
                try {
                    if (trackingVO.getView() != null) {
                        return Uri.parse(trackingVO.getView().getCode()).getQueryParameter("linkCode");
                    }
                } catch (Exception e) {
                    ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
                    return null;
                }
            }
        }

        return null;
    }

    @Nullable
    private String getSourceType() {

        return category == null ? null : category.getSourceType();

    }

    /**
     * Returns the value stored under the limited-impression key only when it is a LoggingVO, and
     * null for an empty map, a missing key or any other type.
     */
    private LoggingVO getLimitedImpressionLog(Map<String, Object> extraDataMap) {
        if (CollectionUtil.isNotEmpty(extraDataMap)) {
            Object plpCountLoggingObj = extraDataMap.get(ExtraDataType.LIMITED_IMPRESSION_LOG.getValue());
            if (plpCountLoggingObj instanceof LoggingVO) {
                return (LoggingVO) plpCountLoggingObj;
            }
        }

        return null;
    }
}
