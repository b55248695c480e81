/*
 * Collects horizontal new-product groups from a list and sends one widget impression event for
 * each group that has shown at least one item. Groups are gathered by
 * initializeListHorizontalLoggableData into a shared list and read back by
 * sendListHorizontalImpression. The extract helpers turn each group's header, control, data type,
 * visible range and first product into the fields of the event schema.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.rds.productunit.extension.DisplayItemVOExtensionsKt;
import com.telvilia.mobile.domain.brandshop.schema.ImpressionBrandShopWidget;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandShopListHorizontalImpressionLogInteractor implements IBrandShopListHorizontalImpressionLogInteractor {

    /**
     * Filled by initializeListHorizontalLoggableData and read by sendListHorizontalImpression;
     * entries are appended, and nothing here removes them.
     */
    private final List<MixedProductGroupEntity> loggableEntities = new ArrayList<>();

    /**
     * Falls back to an empty string when the header or its more link is missing.
     */
    private String extractBrandName(final MixedProductGroupEntity entity) {
        if (entity.getHeader() != null && entity.getHeader().getMoreLink() != null) {
            return entity.getHeader().getMoreLink().getBrandName();
        } else {
            return "";
        }
    }

    private String extractControl(final MixedProductGroupEntity entity) {
        // Empty or missing control text is sent as null rather than as an empty value.
        return StringUtil.isNotEmpty(entity.getControl()) ? entity.getControl() : null;
    }

    private String extractNewProductTag(final MixedProductGroupEntity entity) {
        // Compares the view type's value() with the data type, giving the grp field "new" on a
        // match and an empty string otherwise.
        return CommonViewType.ITEM_BRAND_SHOP_NEW_PRODUCT.value().equals(entity.getDataType()) ? "new" : "";
    }

    // Index of the last item seen, whether by scrolling or by initial visibility
    private int extractLastVisibleIndex(final MixedProductGroupEntity entity) {
        // For example, 5 items scrolled to and 3 visible gives 5 - 1 = 4. When both counts are 0
        // the result is -1.
        return ((entity.getNumScrolledToItems() > entity.getNumVisibleItems()) ? entity.getNumScrolledToItems() : entity.getNumVisibleItems()) - 1;
    }

    private String extractSearchKey(final MixedProductGroupEntity entity) {
        // Only the first entity is inspected, and only when it is a product entity; otherwise no
        // search id is sent.
        if (CollectionUtil.isNotEmpty(entity.getEntityList()) && entity.getEntityList().get(0) instanceof ProductBaseEntity) {
            final DisplayItemVO displayItemVO = DisplayItemVOExtensionsKt.getDisplayItemFromEntity((ProductBaseEntity) entity.getEntityList().get(0));
            // Joins the search id and last visible index with a colon, for example "<searchId>:4".
            // If no display item is found, the search id part is an empty string.
            return (displayItemVO != null ? displayItemVO.getSearchId() : "") + ":" + extractLastVisibleIndex(entity);
        }
        return null;
    }

    private String extractEncodedHeaderName(final MixedProductGroupEntity entity) {
        if (entity.getHeader() != null && entity.getHeader().getName() != null) {
            // The header name is URL-encoded before it is used as the subgroup; a missing header
            // or name gives null.
            return UrlUtil.encode(entity.getHeader().getName());
        }
        return null;
    }

    /**
     * Matches on the view type's name(), while the grp tag above compares with value().
     */
    private boolean isNewProductGroup(CommonListEntity item) {
        return item instanceof MixedProductGroupEntity &&
                CommonViewType.ITEM_BRAND_SHOP_NEW_PRODUCT.name().equals(((MixedProductGroupEntity) item).getDataType());
    }

    private void logHorizontalImpression(final MixedProductGroupEntity entity) {
        final ImpressionBrandShopWidget.Builder builder = new ImpressionBrandShopWidget.Builder();

        builder.setBrandName(extractBrandName(entity));
        builder.setControl(extractControl(entity));
        builder.setGrp(extractNewProductTag(entity));
        builder.setSubgrp(extractEncodedHeaderName(entity));
        builder.setSearchId(extractSearchKey(entity));

        // Builds the schema and sends it right away as a single event for this group.
        FluentLogger.createEventBuilder().withSchema(builder.build()).send();
    }

    @Override
    public void initializeListHorizontalLoggableData(final List dataSet) {
        // The raw list is cast per element, so any element that is not a CommonListEntity throws
        // ClassCastException during the loop.
        for (final CommonListEntity entity : (List<CommonListEntity>) dataSet) {
            if (isNewProductGroup(entity)) loggableEntities.add((MixedProductGroupEntity) entity);
        }
    }

    @Override
    public void sendListHorizontalImpression() {
        for (final MixedProductGroupEntity entity : loggableEntities) {
            // Groups that have no visible items are skipped, so a group that never appeared on
            // screen sends no event.
            if (entity.getNumVisibleItems() > 0) {
                logHorizontalImpression(entity);
            }
        }
    }
}
