/*
 * Feeds view-layer interaction events into logging. Most filter methods forward to the search
 * logger, passing version 1 or 2 where the method name carries one. The push guide popup, rocket
 * delete box and rocket service-only filter events build their schema objects here and send them
 * through the fluent logger. The referrer store supplies the current URL added as the
 * "currentView" extra, and the popup impression first changes that URL. The seller review method
 * only builds its log model and returns it, leaving the sending to the caller.
 */
package com.telvilia.mobile.application;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.filter.schema.ListExposedFilterClick;
import com.telvilia.mobile.commonui.filter.schema.ListRocketServiceOnlyFilterClick;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.domain.home.schema.PushGuidePopupImpression;
import com.telvilia.mobile.domain.review.schema.ReviewSdpAtfSellerReviewClick;
import com.telvilia.mobile.domain.sdp.common.marker.NewSDPActivityMarker;
import com.telvilia.mobile.domain.search.log.SearchLogger;
import com.telvilia.mobile.domain.search.schema.ListRocketDeleteBoxClick;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.List;

public class ViewInteractorGlueImpl implements ViewInteractorGlue {
    /**
     * Looked up from the module registry on the first get() call rather than when this object is
     * built.
     */
    private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    /**
     * Chooses the page type by which marker interface the context implements, checked in the order
     * list, search, then detail. Any other context, including an application context, gives
     * "gateway". A context implementing two markers gets the first match.
     */
    public String getPageType(Context context) {
        String pageType;
        if (context instanceof CategoryProductListActivityMarker) {
            pageType = "plp";
        } else if (context instanceof SearchRenewActivityMarker) {
            pageType = "srp";
        } else if (context instanceof NewSDPActivityMarker) {
            pageType = "sdp";
        } else {
            pageType = "gateway";
        }
        return pageType;
    }


    @Override
    public void logFilterGroupClick(Context context, @Nullable String mcpType, @Nullable String mcpTypeId, FilterGroup selectedFilterGroup, String filterName) {
        SearchLogger.logFilterGroupClick(context,mcpType, mcpTypeId, selectedFilterGroup, filterName);
    }

    @Override
    public void logPushGuidePopupImpression(Context context, boolean isAgree) {
        // The referrer URL is changed before the impression is built, so this event and later ones
        // see the popup path as the current view.
        referrerStore.get().onUrlChanged("/marketing_consent_popup");
        String pageType = getPageType(context);
        PushGuidePopupImpression pushGuidePopupImpression = PushGuidePopupImpression.builder()
                .setPageType(pageType)
                .setAgreeYn(isAgree ? "Y" : "N")
                .setPopupType("discount_opt")
                .build();
        FluentLogger.getInstance()
                .withData(pushGuidePopupImpression)
                .send();
    }

    @Override
    public void logFilterLayerOpen(Context context, FilterGroupVO filterGroupVo) {
        SearchLogger.logFilterLayerOpen(context, filterGroupVo);
    }



    @Override
    public void logFilterPreview(String mcpType, @Nullable String mcpKeyword, String filterApiValue, FilterGroup filterGroup, Filter filter, String previewCount, String label) {
        SearchLogger.logFilterPreview(mcpType, mcpKeyword, filterApiValue, filterGroup, filter, previewCount, label);
    }

    @Override
    public void logFilterClick(String mcpType, String mcpTypeId, FilterGroupVO filterGroupVO, FilterVO filterVO, String initialFilters) {
        SearchLogger.logFilterClick(mcpType, mcpTypeId, filterGroupVO, filterVO,
                initialFilters);
    }


    @Override
    public void logFilterVOChangeV2(String mcpType, String mcpTypeId, String clickFilterValue, String correspondFilterValue, List<FilterGroupVO> appliedFilters) {
        // The V1 and V2 variants differ only in the version number passed to the logger.
        SearchLogger.logFilterVOChange(mcpType, mcpTypeId, 2, clickFilterValue, correspondFilterValue, appliedFilters);

    }

    @Override
    public void logRocketDeleteBoxClick(String mcpTypeId, String mcpType) {
        ListRocketDeleteBoxClick.Builder builder = ListRocketDeleteBoxClick.builder();
        // The current URL is read from the referrer store at click time.
        builder.addExtra("currentView", referrerStore.get().getCurrentUrl());

        // Empty and null values alike leave the mcp fields unset rather than sending blanks.
        if (StringUtil.isNotEmpty(mcpTypeId)) {
            builder.setMcpTypeId(mcpTypeId);
        }

        if (StringUtil.isNotEmpty(mcpType)) {
            builder.setMcpType(mcpType);
        }

        FluentLogger.getInstance()
                .withData(builder.build())
                .send();
    }

    @Override
    public void logRocketServiceOnlyFilterClick(String mcpType, String mcpTypeId, String correspondFilterValue, Object filterVO) {
        ListRocketServiceOnlyFilterClick.Builder builder = ListRocketServiceOnlyFilterClick.builder()
                .setFilterValue(correspondFilterValue)
                .addExtra("currentView", referrerStore.get().getCurrentUrl());

        // The filter status is set only when the object is a FilterVO: selected gives "on",
        // otherwise "off". Any other object, including null, leaves the status out.
        if (filterVO instanceof FilterVO) {
            builder.setFilterStatus(((FilterVO) filterVO).isSelected() ? "on" : "off");
        }

        // Only mcpType is added here, and only when it is non-empty; mcpTypeId is not attached to
        // this event.
        if (StringUtil.isNotEmpty(mcpType)) {
            builder.setMcpType(mcpType);
        }

        FluentLogger.getInstance()
                .withData(builder.build())
                .send();
    }

    @Override
    public void logFilterVOChangeV1(String mcpType, String mcpTypeId, String clickFilterValue, String correspondFilterValue, List<FilterGroupVO> appliedFilters) {
        SearchLogger.logFilterVOChange(mcpType, mcpTypeId, 1, clickFilterValue, correspondFilterValue, appliedFilters);
    }

    @Override
    public void logExposedFilterClick(String mcpType, String mcpTypeId, String targetId, ListExposedFilterClick.Builder builder) {
        SearchLogger.logExposedFilterClick(mcpType, mcpTypeId, targetId, builder);

    }

    @Override
    public void logFilterChangeV1(String mcpType, String mcpTypeId, String clickFilterValue, String correspondFilterValue, List<FilterGroup> filterGroups) {
        // These variants take FilterGroup lists and call logFilterChange, while the VO variants
        // above take FilterGroupVO lists and call logFilterVOChange.
        SearchLogger.logFilterChange(mcpType, mcpTypeId, 1, clickFilterValue, correspondFilterValue, filterGroups);
    }


    @Override
    public void logFilterChangeV2(String mcpType, String mcpTypeId, String clickFilterValue, String correspondFilterValue, List<FilterGroup> filterGroups) {
        SearchLogger.logFilterChange(mcpType, mcpTypeId, 2, clickFilterValue, correspondFilterValue, filterGroups);

    }

    @Override
    public SchemaModel createSellerReviewClickLog(long sellerId, long vendorInventoryId, long vendorId, String sdpViewNumber) {
        return ReviewSdpAtfSellerReviewClick.builder()
                    .setSellerId(sellerId)
                    .setVendorInventoryId(vendorInventoryId)
                    .setVendorId(vendorId)
                    .setSdpViewNumber(sdpViewNumber)
                    .build();
    }
}
