/*
 * Holds the criteria for a review search and turns them into the ordered list of name-value pairs
 * sent as query parameters. Setters fill the fields, and each buildParams call reads them and adds
 * text values only when they are non-empty. Sort, direction and pageSize are always present,
 * defaulting to listOrder, asc and 30 when unset. Extra filters travel as a filterType plus a
 * single comma-joined filter string produced by buildFilterValue.
 */
package com.telvilia.mobile.domain.review.network.url;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ReviewSearchParam {
    public static final int DEFAULT_PAGE_SIZE = 30;
    public static final String SORT_BY_LIST_ORDER = "listOrder";
    public static final String SORT_BY_ORDER_SCORE = "orderScore";
    public static final String SORT_BY_ID = "id";
    public static final String SORT_BY_HELPFUL_COUNT = "helpfulTrueCount";
    public static final String SORT_BY_REVIEWID = "reviewId";
    public static final String DIRECTION_ASC = "asc";
    public static final String DIRECTION_DESC = "desc";

    private String query;
    private String reviewerMemberId;
    private int page;
    /**
     * Starts at 30; buildParams also falls back to 30 whenever this is zero or negative.
     */
    private int pageSize = DEFAULT_PAGE_SIZE;
    private String productId;
    private String reviewCategoryId;
    private String roleCode;
    private String sort;
    private String direction;
    private String vendorId;
    @Nullable
    private String filterType;
    @Nullable
    private Map<String, ReviewExtraFilterOptionItemVO> filter;

    /**
     * 입력값을 key:value,key:value,... 형식으로 만든다
     */
    @NonNull
    private String buildFilterValue(@NonNull final Map<String, ReviewExtraFilterOptionItemVO> filter) {
        final StringBuilder builder = new StringBuilder();
        // The separator starts empty and becomes a comma only after a pair is written, so skipped
        // entries never leave a stray or leading comma.
        String separator = "";

        final Set<Entry<String, ReviewExtraFilterOptionItemVO>> entries = filter.entrySet();
        ReviewExtraFilterOptionItemVO itemVO;

        // Order follows the map's own iteration order. Example: color→red, size→null item and
        // fit→slim encode as color:red,fit:slim. If every entry is skipped, the result is empty.
        for(Entry<String, ReviewExtraFilterOptionItemVO> entry : entries) {
            itemVO = entry.getValue();
            if (itemVO == null || itemVO.getValue() == null) {
                continue;
            }

            builder.append(separator);
            builder.append(entry.getKey());
            builder.append(":");
            builder.append(itemVO.getValue());

            separator = ",";
        }

        return builder.toString();
    }

    public List<NameValuePair> buildParams() {
        List<NameValuePair> params = new ArrayList<>();

        // Text fields are added only when non-empty, so a null and an empty string both leave the
        // key out.
        if (StringUtil.isNotEmpty(reviewerMemberId)) {
            params.add(new BasicNameValuePair("reviewerMemberId", reviewerMemberId));
        }

        if (StringUtil.isNotEmpty(query)) {
            params.add(new BasicNameValuePair("q", query));
        }

        if (StringUtil.isNotEmpty(productId)) {
            params.add(new BasicNameValuePair("productId", productId));
        }

        if (StringUtil.isNotEmpty(reviewCategoryId)) {
            params.add(new BasicNameValuePair("reviewCategoryId", reviewCategoryId));
        }

        if (StringUtil.isNotEmpty(sort)) {
            params.add(new BasicNameValuePair("sort", sort));
        } else {
            params.add(new BasicNameValuePair("sort", SORT_BY_LIST_ORDER));
        }

        if (StringUtil.isNotEmpty(direction)) {
            params.add(new BasicNameValuePair("direction", direction));
        } else {
            params.add(new BasicNameValuePair("direction", DIRECTION_ASC));
        }

        // Page has no fallback: its int value, 0 if never set, is always sent.
        params.add(new BasicNameValuePair("page", String.valueOf(page)));

        // Example: pageSize 50 sends 50, while 0 or -5 sends 30.
        if (pageSize > 0) {
            params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
        } else {
            params.add(new BasicNameValuePair("pageSize", String.valueOf(DEFAULT_PAGE_SIZE)));
        }

        if (StringUtil.isNotEmpty(roleCode)) {
            params.add(new BasicNameValuePair("roleCode", roleCode));
        }

        if(StringUtil.isNotEmpty(vendorId)) {
            params.add(new BasicNameValuePair("vendorId", vendorId));
        }

        // Both filter keys are added together or not at all. They need a non-empty type, a
        // non-empty map and at least one encodable entry, so a map holding only null items sends
        // neither.
        if (StringUtil.isNotEmpty(filterType) && CollectionUtil.isNotEmpty(filter)) {
            final String filterValue = buildFilterValue(filter);
            if (!filterValue.isEmpty()) {
                params.add(new BasicNameValuePair("filterType", filterType));
                params.add(new BasicNameValuePair("filter", filterValue));
            }
        }

        return params;
    }

    public String getDirection() {
        return direction;
    }

    @Nullable
    public String getFilterType() {
        return filterType;
    }

    public String getQuery() {
        return query;
    }

    /**
     * ReviewSearchRequest.getUrlPath reads this to choose between the profile and plain search
     * endpoints.
     */
    public String getReviewerMemberId() {
        return reviewerMemberId;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProductId() {
        return productId;
    }

    public String getReviewCategoryId() {
        return reviewCategoryId;
    }

    public String getRoleCode() {
        return roleCode;
    }

    @Nullable
    public Map<String, ReviewExtraFilterOptionItemVO> getFilter() {
        return filter;
    }

    public String getSort() {
        return sort;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setDirection(final String direction) {
        this.direction = direction;
    }

    public void setFilterType(@Nullable final String filterType) {
        this.filterType = filterType;
    }

    public void setQuery(final String query) {
        this.query = query;
    }

    public void setReviewerMemberId(final String reviewerMemberId) {
        this.reviewerMemberId = reviewerMemberId;
    }

    public void setPage(final int page) {
        this.page = page;
    }

    public void setProductId(final String productId) {
        this.productId = productId;
    }

    public void setReviewCategoryId(final String reviewCategoryId) {
        this.reviewCategoryId = reviewCategoryId;
    }

    public void setRoleCode(final String roleCode) {
        this.roleCode = roleCode;
    }

    /**
     * Keeps the caller's map reference rather than a copy, so later edits to that map also change
     * what buildParams encodes.
     */
    public void setFilter(@Nullable final Map<String, ReviewExtraFilterOptionItemVO> filter) {
        this.filter = filter;
    }

    public void setSort(final String sort) {
        this.sort = sort;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

}
