/*
 * Turns one page of list results into two log events. logListingView sets the page name, search
 * id, a false filtered flag and the category's premium value on an impression builder.
 * buildFunnelItems adds the product id lists to that builder, and addImpressionKeys adds the
 * impression key lists. If no product entry is found, it returns without logging. Otherwise it
 * sends a ViewListing funnel model to the legacy logger and the built impression to the current
 * logger.
 */
package com.telvilia.mobile.common.logger.facade;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.dto.fluent.FunnelItem;
import com.telvilia.mobile.common.logger.dto.fluent.FunnelModel;
import com.telvilia.mobile.common.logger.internal.schema.PlpFunnelItemsImpression;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;

import java.util.ArrayList;
import java.util.List;

public class FunnelLogFacade {

    /**
     * Builds one key per product entry as p<productId>_i<itemId>_v<vendorItemId>, so product 10,
     * item 20 and vendor item 30 give p10_i20_v30, and joins the keys with commas. A key whose
     * entry has discount info and a true discountBottomBadge flag also goes into the discount
     * list. Other entry types are skipped, and there is no six-entry cap here.
     */
    private static void addImpressionKeys(PlpFunnelItemsImpression.Builder builder, List<CommonListEntity> items) {
        List<String> impressionKeys = new ArrayList<>(items.size());
        List<String> discImpressionKeys = new ArrayList<>();

        for (CommonListEntity item : items) {
            final DisplayItemData displayItemData;

            if (item instanceof ProductVitaminEntity) {
                displayItemData = new DisplayItemData((ProductVitaminEntity) item);
            } else if (item instanceof ProductEntity) {
                displayItemData = new DisplayItemData((ProductEntity) item);
            } else {
                displayItemData = null;
            }

            if (displayItemData == null) {
                continue;
            }

            final String key = String.format("p%s_i%s_v%s", displayItemData.getProductId(), displayItemData.getItemId(), displayItemData.getVendorItemId());
            impressionKeys.add(key);

            if (displayItemData.getDiscountInfo() != null && displayItemData.getBoolean("discountBottomBadge", false)) {
                discImpressionKeys.add(key);
            }
        }

        builder.setImpressionKeys(DelimiterUtil.join(impressionKeys, ","));
        builder.setDiscountImpressionKeys(DelimiterUtil.join(discImpressionKeys, ","));
    }

    /**
     * Returns up to six FunnelItems, one per product entry in list order. Returns an empty list
     * when CollectionUtil reports the input as empty.
     */
    private static List<FunnelItem> buildFunnelItems(final List<CommonListEntity> searchResultProducts, PlpFunnelItemsImpression.Builder builder) {
        if (CollectionUtil.isEmpty(searchResultProducts)) {
            return new ArrayList<>();
        }

        final List<FunnelItem> funnelItems = new ArrayList<>();
        List<String> productIdStringList = new ArrayList<>();
        List<String> itemIdStringList = new ArrayList<>();
        List<String> vendorItemIdStringList = new ArrayList<>();

        for (CommonListEntity searchItem : searchResultProducts) {
            // The id lists reach the builder only here, when another entry follows the sixth item.
            // With ten products, the first six ids are written when the seventh is reached; with
            // six or fewer products, no id fields are set.
            if (funnelItems.size() >= 6) {
                builder.setProductIds(DelimiterUtil.join(productIdStringList, ","));

                // Only ProductVitaminEntity entries add item and vendor item ids, so these fields
                // stay unset when all six entries are ProductEntity.
                if (CollectionUtil.isNotEmpty(itemIdStringList)) {
                    builder.setItemIds(DelimiterUtil.join(itemIdStringList, ","));
                }

                if (CollectionUtil.isNotEmpty(vendorItemIdStringList)) {
                    builder.setVendorItemIds(DelimiterUtil.join(vendorItemIdStringList, ","));
                }
                break;
            }

            if (searchItem instanceof ProductVitaminEntity) {
                ProductVitaminEntity searchResultProduct = (ProductVitaminEntity) searchItem;
                String productId, itemId, vendorItemId;

                // The ids come from the wrapped product when there is one, and otherwise from a
                // DisplayItemData built from the entry.
                if (searchResultProduct.getProduct() != null) {
                    productId = searchResultProduct.getProduct().getId();
                    itemId = searchResultProduct.getProduct().getItemId();
                    vendorItemId = searchResultProduct.getProduct().getVendorItemId();
                } else {
                    DisplayItemData displayItemData = new DisplayItemData((ProductVitaminEntity) searchItem);
                    productId = displayItemData.getProductId();
                    itemId = displayItemData.getItemId();
                    vendorItemId = displayItemData.getVendorItemId();
                }

                funnelItems.add(new FunnelItem(productId));
                productIdStringList.add(productId);
                itemIdStringList.add(itemId);
                vendorItemIdStringList.add(vendorItemId);
                continue;
            } else if (searchItem instanceof ProductEntity) {
                final String productId = ((ProductEntity) searchItem).getProduct().getId();
                funnelItems.add(new FunnelItem(productId));
                productIdStringList.add(productId);
            }
        }
        return funnelItems;
    }

    /**
     * categoryVO may be null, which leaves the premium category unset. resultEntities is read
     * directly by addImpressionKeys, so it cannot be null.
     */
    public static void logListingView(String searchId, List<CommonListEntity> resultEntities,
                                      CategoryVO categoryVO, String pageName) {
        PlpFunnelItemsImpression.Builder impressionBuilder = new PlpFunnelItemsImpression.Builder();
        impressionBuilder.setPageName(pageName);

        final List<FunnelItem> funnelItems = buildFunnelItems(resultEntities, impressionBuilder);

        impressionBuilder.setSearchId(searchId);
        impressionBuilder.setIsFiltered(Boolean.FALSE);

        if (categoryVO != null) {
            impressionBuilder.setPremiumCategory(categoryVO.getPremiumCategory());
        }

        // Keys cover every product entry in the list, not only the six funnel items.
        addImpressionKeys(impressionBuilder, resultEntities);

        // The finished builder is dropped here, so neither event is sent for a page without
        // product entries.
        if (CollectionUtil.isEmpty(funnelItems)) {
            return;
        }

        final FunnelModel viewItemListBuilder = new FunnelModel();
        viewItemListBuilder.setEventName("ViewListing");
        viewItemListBuilder.setFunnelItems(funnelItems);
        FluentLogger.legacy().funnel().log(viewItemListBuilder);
        FluentLogger.current().withData(impressionBuilder.build()).send();
    }
}
