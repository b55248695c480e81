/*
 * Opens a product detail page for a rich product list item. DisplayItemData is built from the
 * entity, and its logging source type, subheadline and status code are copied into the extra when
 * non-empty. The extra's fields and the display values then go to one of three GlobalDispatcher
 * routes. A top-position item gets a detail call tagged OFFER_LIST. An item with a division type
 * gets a detail-page-type call carrying an ExtraDTO. Any other item gets a plain detail call.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;
import java.util.Map;

public class ProductVitaminEntityIntentDispatcher extends BaseIntentEntityDispatcher<ProductVitaminEntity, ExtraDTO> {
    private final GlobalDispatcher globalDispatcher;

    public ProductVitaminEntityIntentDispatcher(GlobalDispatcher globalDispatcher) {
        super(ProductVitaminEntity.class, ExtraDTO.class);
        this.globalDispatcher = globalDispatcher;
    }

    /**
     * The theme comes from the typed DisplayItemVO when it has one, else from the theme key of the
     * raw display item map, else null.
     */
    private String resolveTheme(@NonNull ProductVitaminEntity entity) {
        DisplayItemVO displayItemVO = entity.getDisplayItemVO();
        Map<String, Object> viewDataMap = entity.getDisplayItem();

        if (displayItemVO != null && displayItemVO.getTheme() != null) {
            return displayItemVO.getTheme();
        } else if (viewDataMap != null) {
            return DisplayItemExtractUtil.getStringValue(viewDataMap, "theme", null);
        }

        return null;
    }

    /**
     * Changes the caller's extra in place, and an empty display value leaves the matching extra
     * field untouched.
     */
    private void applySourceInfo(@Nullable ExtraDTO extra, @NonNull DisplayItemData displayItemData) {
        if(extra == null) {
            return;
        }

        String sourceTypeInDisplayItemData = displayItemData.getLogging().getSourceType();
        String subSourceType = displayItemData.getSubHeadline();
        String searchId = displayItemData.getStatusCode();

        if (StringUtil.isNotEmpty(sourceTypeInDisplayItemData)) {
            extra.setSourceType(sourceTypeInDisplayItemData);
        }

        if (StringUtil.isNotEmpty(searchId)) {
            extra.setSearchId(searchId);
        }

        if (StringUtil.isNotEmpty(subSourceType)) {
            extra.setSubSourceType(subSourceType);
        }
    }

    @Override
    protected void dispatchEntity(@NonNull Activity context, @NonNull ProductVitaminEntity entity, @Nullable ExtraDTO extra) {
        DisplayItemData displayItemData = new DisplayItemData(entity);

        // This must run before the reads below, or sourceType and searchId would miss the display
        // item's values.
        applySourceInfo(extra, displayItemData);

        String categoryId = extra != null ? extra.getCategoryId() : null;
        String promotionId = extra != null ? extra.getPromotionId() : null;
        List<FilterVO> filterVOList = extra != null ? extra.getAttrFacetFilterList() : null;
        View productView = extra != null ? extra.getClickedView() : null;
        String sourceType = extra != null ? extra.getSourceType() : null;

        String campaignId = extra != null ? extra.getCampaignId() : null;
        // High quality defaults to true when there is no extra.
        boolean isHighQuality = extra == null || extra.isHighQuality();
        String searchId = extra != null ? extra.getSearchId() : null;
        String searchKeyword = extra != null ? extra.getSearchKeyword() : null;
        String selectedFilters = extra != null ? extra.getSelectedFilters() : null;

        String rank = displayItemData.getPriceLabel();
        String filterQueryString = StringUtil.concat(FilterQueryStringUtil.buildChildFilterQuery(filterVOList));
        String sourceSubType = displayItemData.getSubHeadline();
        String productImageScaleType = displayItemData.getMessageHint();
        String imageModes = displayItemData.getTagType();

        String theme = resolveTheme(entity);

        // Branch order matters: a top-position item takes the OFFER_LIST route even if it also has
        // a division type.
        if (displayItemData.isTopPositionFlag()) {
            globalDispatcher.moveToDetail(context, entity, categoryId, productView, filterQueryString, rank, isHighQuality, sourceType, promotionId, campaignId, searchId, searchKeyword, selectedFilters,"OFFER_LIST",null);
        } else if (ListItemEntityUtil.hasDivisionType(entity)) {
            // With no extra, a new ExtraDTO holding only the rank is built. Otherwise the caller's
            // extra is reused and changed in place, gaining the rank and a recommendId built from
            // its facet filters.
            ExtraDTO extraDTO = extra;
            if (extraDTO == null) {
                extraDTO = new ExtraDTO.Builder()
                        .withRank(displayItemData.getPriceLabel())
                        .build();
            } else {
                extra.setRank(displayItemData.getPriceLabel());
                extra.setRecommendId(StringUtil.concat(FilterQueryStringUtil.buildChildFilterQuery(extra.getAttrFacetFilterList())));
            }

            // A null theme leaves any theme already on the extra as it was.
            if (theme != null) {
                extraDTO.setTheme(theme);
            }

            // Contribution, image scale type and image modes are set in both cases, so the
            // detail-page-type route always receives them.
            extraDTO.setContribution(displayItemData.getLogging().getContribution());
            extraDTO.setProductImageScaleType(productImageScaleType);
            extraDTO.setImageModes(imageModes);
            globalDispatcher.moveToDetailByDetailPageType(context, entity, extraDTO);
        } else {
            // Same values as the top-position call but without the OFFER_LIST tag, and with the
            // sub source type, image scale type and image modes added.
            globalDispatcher.moveToDetail(context, entity, categoryId, productView, filterQueryString, rank, isHighQuality, sourceType, promotionId, campaignId, searchId, searchKeyword, selectedFilters,null, sourceSubType, productImageScaleType, imageModes);
        }
    }
}
