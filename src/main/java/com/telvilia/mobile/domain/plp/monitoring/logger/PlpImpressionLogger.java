/*
 * Collects and sends product list page impression logs on top of ImpressionLogger. For each deal
 * list page, assignDealRanks first ranks the page in the parent. It then caches any
 * limited-impression log with its exposed items and appends the page's vendor item ids, item ids,
 * freebie flags and counts to comma-joined strings kept on the instance. On flush,
 * onRankingFlushed reads the search id and the category, section and tracking values from the
 * stored CategoryVO. Depending on the flush type, it sends the ranking schema, the other
 * impression schemas, or both. setupLogger registers the three field generators whose values the
 * flush reads.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import android.content.Context;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtilKt;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.logger.util.impression.field.LimitedExposedItemInfoGenerator;
import com.telvilia.mobile.common.logger.util.impression.field.NewSeasonVendorItemIdGenerator;
import com.telvilia.mobile.common.logger.util.impression.field.SearchIdGenerator;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.schema.StockQtyImpression;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpProductNewSeasonInfoImpression;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpProductRankingImpression;
import com.telvilia.mobile.domain.plp.monitoring.schema.PlpQuickAddToCartButtonImpression;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlpImpressionLogger extends ImpressionLogger {

    /**
     * These strings, like freebieTotalCounts, grow across every page given to assignDealRanks,
     * each kept as one comma-joined list; nothing in this class clears them.
     */
    private String vendorItemIds;
    private String itemIds;
    private String freebieFlags;
    /**
     * Set true when any product of the latest page carries the string "true" in its unit
     * impression log; appendImpressionIds clears both flags for each page.
     */
    boolean rluxFlag;
    boolean farfetchFlag;
    /**
     * When non-blank, this takes precedence over the section id in getCategoryId.
     */
    String tabCategoryId;
    String freebieTotalCounts;
    private CategoryVO category;
    private PlpType plpType;
    /**
     * Limited-impression log of the latest page, or null when its extra data has none; it is
     * replaced on every assignDealRanks call.
     */
    private LoggingVO limitedImpressionLog;

    /**
     * Field generators registered by setupLogger; onRankingFlushed reads the new-season vendor
     * ids, the search id and the exposed item info from them.
     */
    private NewSeasonVendorItemIdGenerator newSeasonVendorItemIdGenerator = new NewSeasonVendorItemIdGenerator();
    private SearchIdGenerator searchIdGenerator = new SearchIdGenerator();
    private LimitedExposedItemInfoGenerator limitedExposedItemInfoGenerator = new LimitedExposedItemInfoGenerator();

    public PlpImpressionLogger(Context context) {
    }

    /**
     * Both flags are reset before the empty check, so an empty or null page also clears flags left
     * over from the previous page.
     */
    private void appendImpressionIds(DealListVO listVO) {
        rluxFlag = false;
        farfetchFlag = false;
        if (listVO == null || listVO.getEntityList() == null || listVO.getEntityList().isEmpty()) {
            return;
        }
        final List<String> vendorItemList = new ArrayList<>();
        final List<String> itemList = new ArrayList<>();
        final List<String> freebieFlagsList = new ArrayList<>();
        final List<String> freebieTotalCountList = new ArrayList<>();

        // Only ProductVitaminEntity items that have a display item count; other entities, and
        // products without a display item, add nothing to any list.
        for (CommonListEntity entityVO : listVO.getEntityList()) {
            if (entityVO instanceof ProductVitaminEntity) {
                ProductVitaminEntity productVO = (ProductVitaminEntity) entityVO;
                if (productVO.getDisplayItemVO() != null) {
                    vendorItemList.add(productVO.getDisplayItemVO().getVendorItemId());
                    itemList.add(productVO.getDisplayItemVO().getItemId());
                    // A null freebie flag is written as {} and a set one as {true} or {false}, so
                    // three products can give {true},{},{false}.
                    Boolean hasFreebie = productVO.getDisplayItemVO().getHasFreebie();
                    if (hasFreebie == null) {
                        freebieFlagsList.add("{}");
                    } else {
                        freebieFlagsList.add(String.format("{%b}", hasFreebie));
                    }
                    checkRluxFlags(productVO);
                    collectFreebieTotalCount(productVO, freebieTotalCountList);
                }
            }
        }
        // Appends this page to the earlier ones: with "1,2" already stored and ["3"] collected,
        // the result is "1,2,3". A null or blank value is simply replaced.
        if (vendorItemIds == null || vendorItemIds.isBlank()) {
            vendorItemIds = String.join(",", vendorItemList);
        } else {
            vendorItemIds += "," + String.join(",", vendorItemList);
        }

        if (itemIds == null || itemIds.isBlank()) {
            itemIds = String.join(",", itemList);
        } else {
            itemIds += "," + String.join(",", itemList);
        }

        if (freebieFlags == null || freebieFlags.isBlank()) {
            freebieFlags = String.join(",", freebieFlagsList);
        } else {
            freebieFlags += "," + String.join(",", freebieFlagsList);
        }
        appendFreebieCounts(freebieTotalCountList);
    }

    /**
     * The tab category id wins; otherwise the section id of the current category is used, or null
     * when the category or its section is missing.
     */
    private String getCategoryId() {
        if (tabCategoryId != null && !tabCategoryId.isBlank()) return tabCategoryId;
        if (category == null) {
            return null;
        } else {
            return category.getSection() != null ? category.getSection().getId() : null;
        }
    }

    private String getCategoryName() {
        if (category == null) {
            return null;
        } else {
            return category.getCategoryName();
        }
    }

    /**
     * Returns the LoggingVO stored under the limited-impression key of the page's extra data, or
     * null when the map has no entries or the value is of another type.
     */
    private LoggingVO getLimitedImpressionLog(Map extraMap) {
        if (CollectionUtil.hasEntries(extraMap)) {
            Object obj = extraMap.get(ExtraDataType.LIMITED_IMPRESSION_LOG.getValue());
            if (obj instanceof LoggingVO) {
                return (LoggingVO) obj;
            }
        }
        return null;
    }

    /**
     * Pulls the linkCode query parameter out of the tracking view code. Any missing level yields
     * null, and any exception thrown while parsing is swallowed, which also leaves null.
     */
    private String getLinkCode() {
        if (category == null) {
            return null;
        }

        String linkCode = null;
        SectionVO sections = category.getSection();
        if (sections != null) {
            TrackingVO tracking = sections.getTracking();
            if (tracking != null) {
                try {
                    if (tracking.getView() != null) {
                        linkCode = SchemeUtilKt.getQueryParam(tracking.getView().getCode(), "linkCode");
                    }
                } catch (Exception e) {
                    // ignore...
                }
            }
        }

        return linkCode;
    }

    private String getPromotionId2() {
        if (category == null) {
            return null;
        } else {
            return category.getSection() != null ? category.getSection().getPromotionId() : null;
        }
    }

    private String getSectionName2() {
        if (category == null) {
            return null;
        } else {
            return category.getSection() != null ? category.getSection().getSectionName() : null;
        }
    }

    private String getSourceType() {
        if (category == null) {
            return null;
        } else {
            return category.getSourceType();
        }
    }

    private String getSectionTitle() {
        return category != null && category.getSection() != null ? category.getSection().getTitle() : null;
    }

    /**
     * 노출된 모든 아이템들을 메모리에 캐싱한다
     */
    private void collectExposedItemInfo(DealListVO listVO) {
        // Collects the product, item and vendor item ids of the page's products and stores them in
        // the limited exposed item generator's map, keyed by search id. Products without a product
        // object fall back to values read through DisplayItemData.
        List<CommonListEntity> dataList = listVO.getEntityList();
        // An empty list stores nothing.
        if (CollectionUtil.isEmpty(dataList)) {
            return;
        }

        List<String> productIds = new ArrayList<>();
        List<String> itemIds = new ArrayList<>();
        List<String> vendorItemIds = new ArrayList<>();
        String lastSearchId = null;

        for (int i = 0; i < dataList.size(); i++) {
            CommonListEntity entity = dataList.get(i);
            if (entity instanceof ProductVitaminEntity) {
                // searchId별로 노출 아이템을 묶어 저장한다
                ProductVitaminEntity productVO = (ProductVitaminEntity) entity;
                lastSearchId = productVO.getSearchId();
                String productId, itemId, vendorItemId;
                if (productVO.getProduct() != null) {
                    productId = productVO.getProduct().getId();
                    itemId = productVO.getProduct().getItemId();
                    vendorItemId = productVO.getProduct().getVendorItemId();
                } else {
                    DisplayItemData displayItemData = new DisplayItemData(productVO);
                    productId = displayItemData.getCategoryLabel();
                    itemId = displayItemData.getStatusName();
                    vendorItemId = displayItemData.getModelName();
                }
                if (lastSearchId != null && !lastSearchId.equals(productVO.getSearchId())) {
                    limitedExposedItemInfoGenerator.getItemInfoMap().put(lastSearchId, new LimitedExposedItemInfoGenerator.ItemIds(productIds, itemIds, vendorItemIds));
                    productIds.clear();
                    itemIds.clear();
                    vendorItemIds.clear();
                }
                productIds.add(productId);
                itemIds.add(itemId);
                vendorItemIds.add(vendorItemId);
            }

            // At the last index, the collected ids are stored under lastSearchId and the lists are
            // cleared. lastSearchId stays null when no product entity was seen or the last one had
            // no search id.
            if (i == dataList.size() - 1) {
                limitedExposedItemInfoGenerator.getItemInfoMap().put(lastSearchId, new LimitedExposedItemInfoGenerator.ItemIds(productIds, itemIds, vendorItemIds));
                productIds.clear();
                itemIds.clear();
                vendorItemIds.clear();
            }
        }
    }

    /**
     * Does nothing without exposed item info. Otherwise it fills the exposure schema's mandatory
     * fields, turning nulls into empty strings, and sends the log through ComponentLogFacade even
     * when the schema is absent.
     */
    private void attachExposedItems(String searchId, LoggingVO impressionLog, LimitedExposedItemInfoGenerator.ExposedItemInfo exposedItemInfo) {
        if (exposedItemInfo == null) return;

        EventModel eventModel = impressionLog.getExposureSchema();
        if (eventModel != null) {
            eventModel.getMandatory().put("searchId", StringUtil.nullToEmpty(searchId));
            eventModel.getMandatory().put("productIds", StringUtil.nullToEmpty(exposedItemInfo.getProductIds()));
            eventModel.getMandatory().put("itemIds", StringUtil.nullToEmpty(exposedItemInfo.getItemIds()));
            eventModel.getMandatory().put("vendorItemIds", StringUtil.nullToEmpty(exposedItemInfo.getVendorItemIds()));
        }

        ComponentLogFacade.sendExposureLogs(impressionLog);
    }

    /**
     * Builds the new-season schema from the flush values and sends it straight away on every call,
     * with no sent-once guard.
     */
    private void logNewSeasonImpression(String searchId, String categoryId, String linkCode, String vendorItemsIds) {
        // PLP 리스트 노출 시 PLP임을 나타내는 문자열과 PLP에서 전시된 상품의 vendorItemId 리스트
        PlpProductNewSeasonInfoImpression schema = PlpProductNewSeasonInfoImpression.builder()
                .setSearchId(searchId)
                .setCategoryId(categoryId)
                .setLinkCode(linkCode)
                .setNewSeasonVIds("PLP")
                .setSourceType(vendorItemsIds)
                .build();
        FluentLogger.createEventBuilder()
                .withSchema(schema)
                .send();
    }

    /**
     * Sends at most once per inherited productImpressionLog: the log is marked sent before the
     * event goes out, so later flushes return early.
     */
    private void logQuickAddToCartImpression(String searchId, String categoryId, String linkCode, String promotionId) {
        if (productImpressionLog == null || productImpressionLog.isSent()) {
            return;
        }
        productImpressionLog.setSent(true);
        PlpQuickAddToCartButtonImpression.Builder schema = PlpQuickAddToCartButtonImpression.newBuilder()
                .setSearchId(searchId)
                .setCategoryId(categoryId)
                .setLinkCode(linkCode);
        // The promotion id is attached only for promotion pages or the GOLD_BOX category.
        if (plpType == PlpType.PROMOTION || "GOLD_BOX".equals(categoryId)) {
            schema.setPromotionId(promotionId);
        }

        FluentLogger.createEventBuilder()
                .withSchema(schema.build())
                .send();
    }

    /**
     * The section name falls back to the category name, and the source type falls back to "PLP"
     * when it is empty.
     */
    private void logRankingImpression(String searchId, String categoryId, String linkCode, String categoryName,
                                      String promotionId, String title, String sourceType, String sectionName2) {
        PlpProductRankingImpression.Builder schema = new PlpProductRankingImpression.Builder()
                .setSearchId(searchId)
                .setCategoryId(categoryId)
                .setSectionName(sectionName2 != null ? sectionName2 : categoryName)
                .setLinkCode(linkCode)
                .setSourceType(StringUtil.isEmpty(sourceType) ? "PLP" : sourceType)
                .setTitle(title);

        // The overrides run in order, so a promotion page ends with source type "Promotion" even
        // when a campaign id first set it to "Campaign".
        if (category != null) {
            if (StringUtil.isNotEmpty(category.getCampaignId())) {
                schema.setCampaignId(category.getCampaignId());
                schema.setSourceType("Campaign");
            }
            schema.setPremiumCategory(category.getPremiumCategory());
        }

        if (plpType == PlpType.PROMOTION || "GOLD_BOX".equals(categoryId)) {
            schema.setPromotionId(promotionId);
            schema.setSourceType("Promotion");
        }

        // The id strings are set only once something has accumulated. Freebie flags are wrapped
        // again, so "{true},{}" becomes "{{true},{}}" and a null value becomes "{null}".
        if (vendorItemIds != null) schema.setVendorItemIds(vendorItemIds);
        if (itemIds != null) schema.setSubSourceType(itemIds);
        schema.setFreebieVendorItemIds(String.format("{%s}", freebieFlags));
        // These flags reflect only the latest page, since appendImpressionIds clears them on each
        // call.
        schema.setIsRlux(rluxFlag);
        schema.setIsFarfetch(farfetchFlag);
        schema.setFreebieTotalCount(freebieTotalCounts);

        FluentLogger.createEventBuilder()
                .withSchema(schema.build())
                .send();
    }

    /**
     * Sent once per inherited widgetImpressionLog, which is marked sent before sending; the query,
     * page name and domain are fixed values.
     */
    private void logStockQtyImpression(String searchId) {
        if (widgetImpressionLog == null || widgetImpressionLog.isSent()) {
            return;
        }
        widgetImpressionLog.setSent(true);
        StockQtyImpression stockQtyImpression = StockQtyImpression.builder()
                .setSearchId(searchId)
                .setQuery("")
                .setPageName("categories")
                .setDomain("plp")
                .build();

        FluentLogger.createEventBuilder()
                .withSchema(stockQtyImpression)
                .send();
    }

    /**
     * Uses the same accumulation as the id strings: each page's counts are appended after a comma,
     * or replace a null or blank value.
     */
    void appendFreebieCounts(List<String> counts) {
        if (freebieTotalCounts == null || freebieTotalCounts.isBlank()) {
            freebieTotalCounts = String.join(",", counts);
        } else {
            freebieTotalCounts += "," + String.join(",", counts);
        }
    }

    /**
     * Adds the product's freebieTotalCount from its unit impression log. Null or blank values are
     * skipped, so this list can be shorter than the product list.
     */
    void collectFreebieTotalCount(ProductVitaminEntity productVO, List<String> freebieTotalCountList) {
        ItemResourceVO resourceVOS = productVO.getResource();
        if (resourceVOS != null
                && resourceVOS.getLogging() != null
                && resourceVOS.getLogging().getUnitImpression() != null) {
            String freebieTotalCount = (String) resourceVOS.getLogging().getUnitImpression().get("freebieTotalCount");
            if (freebieTotalCount != null && !freebieTotalCount.isBlank()) {
                freebieTotalCountList.add(freebieTotalCount);
            }
        }
    }

    /**
     * Only turns the flags on, never off, so one product with "true" marks the whole page. Any
     * other value, including "TRUE", leaves them unchanged.
     */
    void checkRluxFlags(ProductVitaminEntity productVO) {
        ItemResourceVO resourceVOS = productVO.getResource();
        if (resourceVOS != null
                && resourceVOS.getLogging() != null
                && resourceVOS.getLogging().getUnitImpression() != null) {
            String rluxFlagStr = (String) resourceVOS.getLogging().getUnitImpression().get("isRlux");
            String farfetchFlagStr = (String) resourceVOS.getLogging().getUnitImpression().get("isFarfetch");
            if (!rluxFlag && "true".equals(rluxFlagStr)) {
                rluxFlag = true;
            }
            if (!farfetchFlag && "true".equals(farfetchFlagStr)) {
                farfetchFlag = true;
            }
        }
    }

    /**
     * Stores the page type and category, then registers the three generators with the parent.
     */
    public void setupLogger(PlpType plpType, CategoryVO categoryVO) {
        this.plpType = plpType;
        this.category = categoryVO;
        addFieldGenerator(newSeasonVendorItemIdGenerator);
        addFieldGenerator(searchIdGenerator);
        addFieldGenerator(limitedExposedItemInfoGenerator);
    }

    public void setCategory(CategoryVO category) {
        this.category = category;
    }

    /**
     * Changes the section name on the shared CategoryVO in place, which affects the next flush;
     * does nothing without a category or section.
     */
    public void setSectionName2(String name) {
        if (this.category != null && this.category.getSection() != null) {
            this.category.getSection().setSectionName(name);
        }
    }

    public void setTabCategoryId(String categoryId) {
        this.tabCategoryId = categoryId;
    }

    @Override
    public void assignDealRanks(DealListVO listVO) {
        // Parent ranking runs first. The limited-impression log is then replaced, so a page
        // without one turns it off for later flushes, and exposed items are cached only when the
        // log exists.
        super.assignDealRanks(listVO);
        limitedImpressionLog = getLimitedImpressionLog(listVO.getExtraDataMap());
        if (limitedImpressionLog != null) {
            collectExposedItemInfo(listVO);
        }
        appendImpressionIds(listVO);
    }

    @Override
    protected void onFlushed() {
        // Any flush from the parent sends every impression type.
        onRankingFlushed(FlushType.UNCONDITIONALLY);
    }

    @Override
    protected void onRankingFlushed(FlushType flushType) {
        // All values are read once up front and shared by every schema sent in this flush.
        final String searchId = (String) searchIdGenerator.getFormattedValue();
        final String categoryId = getCategoryId();
        final String linkCode = getLinkCode();
        final String categoryName = getCategoryName();
        final String promotionId = getPromotionId2();
        final String vendorItemsIds = (String) newSeasonVendorItemIdGenerator.getFormattedValue();
        final String title = getSectionTitle();
        final String sourceType = getSourceType();
        final String sectionName2 = getSectionName2();

        // 랭킹 imp로그
        if (flushType == FlushType.UNCONDITIONALLY || flushType == FlushType.ONLY_RANKING_IMPRESSION) {
            // The ranking schema is sent for UNCONDITIONALLY and ONLY_RANKING_IMPRESSION.
            logRankingImpression(searchId, categoryId, linkCode, categoryName, promotionId, title, sourceType, sectionName2);
        }
        // 기타 imp로그
        if (flushType == FlushType.UNCONDITIONALLY || flushType == FlushType.ELSE_RANKING_IMPRESSION) {
            // The remaining schemas go out for UNCONDITIONALLY and ELSE_RANKING_IMPRESSION; the
            // first two send at most once per inherited log.
            logQuickAddToCartImpression(searchId, categoryId, linkCode, promotionId);
            logStockQtyImpression(searchId);
            logNewSeasonImpression(searchId, categoryId, linkCode, vendorItemsIds);

            // Exposed items are attached only when the latest page carried a limited-impression
            // log.
            if (limitedImpressionLog != null) {
                LimitedExposedItemInfoGenerator.ExposedItemInfo exposedItemInfo =
                        (LimitedExposedItemInfoGenerator.ExposedItemInfo) limitedExposedItemInfoGenerator.getFormattedValue();
                attachExposedItems(searchId, limitedImpressionLog, exposedItemInfo);
            }
        }
    }
}
