/*
 * Logs impressions for feedback cards and brand-shop banners in a search result list, sending each
 * item through the inherited shouldLogOnce check before logging. setSearchContext and setReferrer
 * store the search, its filter groups and the referrer, which feedback impressions read when they
 * are built. They must be set beforehand for those fields to be included.
 */
package com.telvilia.mobile.domain.search.log;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.FeedbackEntity;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.search.dto.BrandShopBannerEntity;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.schema.SrpSearchFeedbackImpression;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class SearchResultItemLogger extends OneTimeImpressionLogger {
    private Search search;
    private List<FilterGroupVO> filterGroups;
    private String referrer;

    public SearchResultItemLogger(final Context context) {
        super(context);
    }

    /**
     * Builds the query string from the selected filters of the groups last passed to
     * setSearchContext.
     */
    private String buildFilterQueryString() {
        return FilterQueryStringUtil.buildQueryString(FilterUtil.getSelectedFilters(filterGroups, true), "$", false);
    }

    private void logBrandShopBannerImpression(final BrandShopBannerEntity entity,
                                              int positionInList,
                                              @Nullable String defaultValue) {
        // The banner position is logged one lower than positionInList, so 3 becomes 2.
        SearchLogger.logBrandShopBanner(entity.getKeyword(), positionInList - 1, SearchLogger.IMPRESSION, defaultValue);
    }

    private void logSearchFeedbackImpression(@Nullable FeedbackEntity entity) {
        if (entity == null) return;

        SrpSearchFeedbackImpression.Builder builder = SrpSearchFeedbackImpression.newBuilder();

        // Without a search context, only the view type is sent. The filter query is added only
        // when it is non-empty.
        if (search != null) {
            builder.setKeyword(search.getKeyword())
                    .setChannel(search.getChannel())
                    .setReferrer(referrer);

            String filterQueryString = buildFilterQueryString();
            if (StringUtil.isNotEmpty(filterQueryString)) {
                builder.setFilterQuery(filterQueryString);
            }
        }

        builder.setViewType(entity.getViewType());

        FluentLogger.getInstance().withData(builder.build()).log();
    }

    public void logItemImpression(final ListItemEntity item, int positionInList) {
        CommonViewType type = item.getCommonViewType();
        // NONE items are never logged. Other items go through shouldLogOnce with a key joining the
        // type's value and the position, and items that are neither FeedbackEntity nor
        // BrandShopBannerEntity log nothing.
        if (type == CommonViewType.NONE) return;

        if (shouldLogOnce(type, type.value() + String.valueOf(positionInList))) {
            if (item instanceof FeedbackEntity) {
                logSearchFeedbackImpression((FeedbackEntity) item);
            } else if (item instanceof BrandShopBannerEntity) {
                logBrandShopBannerImpression((BrandShopBannerEntity) item, positionInList, ((BrandShopBannerEntity) item).getBrandName());
            }
        }
    }

    public void setSearchContext(Search search, List<FilterGroupVO> filterGroups) {
        this.search = search;
        this.filterGroups = filterGroups;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }
}
