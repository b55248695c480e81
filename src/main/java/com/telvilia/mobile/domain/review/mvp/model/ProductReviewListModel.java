/*
 * Holds the mutable state of one product's review list: paging tokens and request flags, product
 * and seller labels, the writable-review payload, a one-click review summary and a single extra
 * filter. Most members are plain accessors. The derived methods read through writableReview,
 * oneClickSummary and extraFilterSummary, and return null, false or an empty string when those are
 * absent. Setters store references as given, so lists and maps passed in or read out are shared
 * with the caller. Call setOneClickSummary before applyOneClickReview, and setWritableReview
 * before toReviewProduct; otherwise the first call does nothing and the second fails.
 */
package com.telvilia.mobile.domain.review.mvp.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.LaptopExtraFilter;
import com.telvilia.mobile.domain.review.common.model.dto.OneClickReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCompletePostActionVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOption;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWritableVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewWriteProductVO;
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductReviewListModel extends ReviewListModel {
    private String productKey;
    private ReviewConstants.ReviewTarget target;
    private ReviewConstants.SortType sortType;
    /**
     * pageToken and nextCursor are stored separately, and nothing in this class copies one into
     * the other.
     */
    private String pageToken;
    private String nextCursor;
    /**
     * hasMore and hasNextPage are independent flags with their own setters, and no method here
     * derives one from the other.
     */
    private boolean hasMore;
    /**
     * Read by canRequestReview together with refreshing and completed, and changed only through
     * setRequestInFlight.
     */
    private boolean requestInFlight = false;

    private boolean loaded;
    private boolean hasNextPage = false;
    private boolean completed = false;
    private long orderKey;
    /**
     * Holds only what setRequestTime stores; the class never reads the clock itself.
     */
    private long requestTime;

    private boolean expanded = false;
    /**
     * Protected, like writeEnabled, so subclasses can write it directly without going through the
     * setter.
     */
    protected boolean refreshing = false;
    private ReviewStayTimeVO stayTime;

    protected boolean writeEnabled = false;


    private ReviewWritableVO writableReview;
    private String productTitle;
    private String brandName;
    private String sellerName;
    private String vendorName;
    private String sourceTab;

    private boolean reviewable;
    /**
     * Starts at 0 and changes only through setScrollPosition.
     */
    private int scrollPosition = 0;

    //원클릭리뷰
    @Nullable
    private ReviewSummaryVO oneClickSummary;
    /**
     * Both selection lists start empty. Their setters replace the list object without copying it,
     * and their getters return that same object, so edits made by callers change this model's
     * state.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();
    private List<String> selectedTags = new ArrayList<>();

    /**
     * Source for applyExtraFilterSelection, isExtraFilterSelected, getExtraFilterItemId and
     * getExtraFilterType. The first three look only at option index 0 of its filter, and the last
     * reads the filter's type.
     */
    @Nullable
    private ReviewSummaryVO extraFilterSummary;
    @Nullable
    private String extraFilterKey;
    @Nullable
    private ReviewExtraFilterVO extraFilter;
    private boolean showFilter;
    private DetailReviewContentVO detailContent;
    @Nullable
    private LoggingVO logging;
    @Nullable
    private String bannerText;
    /**
     * Starts as an empty map, but setFilterOptions accepts null, so getFilterOptions can return
     * null after such a call.
     */
    @Nullable
    private Map<String, ReviewExtraFilterOptionItemVO> filterOptions = new HashMap<>();

    public long getRequestTime() {
        return requestTime;
    }

    public void setFilterOptions(@Nullable Map<String, ReviewExtraFilterOptionItemVO> filterOptions) {
        this.filterOptions = filterOptions;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setSelectedTags(List<String> selectedTags) {
        this.selectedTags = selectedTags;
    }

    public String getPageToken() {
        return pageToken;
    }

    public void setSelectedIndexes(List<Integer> selectedIndexes) {
        this.selectedIndexes = selectedIndexes;
    }

    @Nullable
    public ReviewCompletePostActionVO findCompletePostAction() {
        // Returns null when no writable review has been set; otherwise returns whatever post
        // action that review carries.
        return writableReview != null ? writableReview.getReviewCompletePostAction() : null;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }

    public DetailReviewContentVO getDetailContent() {
        return detailContent;
    }

    public void setSortType(ReviewConstants.SortType sortType) {
        this.sortType = sortType;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    public void setRequestInFlight(boolean requestInFlight) {
        this.requestInFlight = requestInFlight;
    }

    public ReviewStayTimeVO getStayTime() {
        return stayTime;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setWriteEnabled(boolean writeEnabled) {
        this.writeEnabled = writeEnabled;
    }

    @Nullable
    public Map<String, ReviewExtraFilterOptionItemVO> getFilterOptions() {
        return filterOptions;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public List<String> getSelectedTags() {
        return selectedTags;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<Integer> getSelectedIndexes() {
        return selectedIndexes;

    }

    public void setTarget(ReviewConstants.ReviewTarget target) {
        this.target = target;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public ReviewConstants.SortType getSortType() {
        return sortType;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public ReviewConstants.ReviewTarget getTarget() {
        return target;
    }

    public void setOrderKey(long orderKey) {
        this.orderKey = orderKey;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setWritableReview(ReviewWritableVO writableReview) {
        this.writableReview = writableReview;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public boolean canRequestReview() {
        // True only when requestInFlight is set and neither refreshing nor completed is. For
        // example, in-flight true, refreshing false and completed false gives true; setting
        // completed to true then gives false.
        return getRequestInFlight() && !getRefreshing() && !getCompleted();
    }

    public String getSellerName() {
        return sellerName;
    }

    public void applyOneClickReview(@NonNull OneClickReviewVO oneClickReviewVO) {
        // Does nothing when no summary has been set, so the passed review is dropped. Otherwise it
        // writes into the summary object the caller supplied earlier, and that caller sees the
        // change.
        if (oneClickSummary != null)
            oneClickSummary.setOneClickReview(oneClickReviewVO);
    }

    // Builds a product from the first product awaiting a review, or null when there is none.
    public ReviewProductVO toReviewProduct() {
        // Requires a non-null writable review, because getWritableReview() is dereferenced without
        // a check. Only the entry at index 0 is copied and later entries are ignored. The result's
        // orderDate is taken from the write product's raw delivery date. A new ReviewProductVO is
        // built on every call.
        ReviewProductVO reviewProductVO = null;
        if (CollectionUtil.t(getWritableReview().getReviewWriteProductVO())) {
            ReviewWriteProductVO vo = getWritableReview().getReviewWriteProductVO().get(0);
            reviewProductVO = new ReviewProductVO();
            reviewProductVO.setProductId(vo.getProductId());
            reviewProductVO.setVendorItemId(vo.getVendorItemId());
            reviewProductVO.setCompletedOrderVendorItemId(vo.getCompletedOrderVendorItemId());
            reviewProductVO.setItemImagePath(vo.getItemImagePath());
            reviewProductVO.setItemName(vo.getItemName());
            reviewProductVO.setOrderDate(vo.getDeliveryDateRaw());
            reviewProductVO.setOrderId(vo.getOrderId());
            reviewProductVO.setWriteInfo(vo.getWriteInfo());
        }
        return reviewProductVO;
    }

    public boolean hasDynamicWriteButton() {
        // Stricter than usesDynamicWriteButton: it also needs a one-click review inside the
        // summary. So a null oneClickSummary gives false even when the writable review asks for
        // the dynamic button.
        return getOneClickReview() != null && writableReview != null && writableReview.getUseDynamicReviewWriteButton();
    }

    public ReviewWritableVO getWritableReview() {
        return writableReview;
    }

    public boolean usesDynamicWriteButton() {
        return writableReview != null && writableReview.getUseDynamicReviewWriteButton();
    }

    public boolean getExpanded() {
        return expanded;
    }

    public boolean getShowFilter() {
        return showFilter;
    }

    public boolean getCompleted() {
        return completed;
    }

    public boolean lacksOneClickReview() {
        // A review id of 0 or below counts as missing, the same as a null summary or a null
        // one-click review. For example, id 0 gives true and id 15 gives false.
        return getOneClickReview() == null || getOneClickReview().getReviewId() <= 0;
    }

    public boolean getReviewable() {
        return reviewable;
    }

    public boolean getRefreshing() {
        return refreshing;
    }

    public boolean getRequestInFlight() {
        return requestInFlight;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public boolean getWriteEnabled() {
        return writeEnabled;
    }

    public boolean getLoaded() {
        return loaded;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setBannerText(@Nullable String title) {
        this.bannerText = title;
    }

    public void setShowFilter(boolean showFilter) {
        this.showFilter = showFilter;
    }

    public void setExtraFilter(@Nullable ReviewExtraFilterVO extraFilter) {
        this.extraFilter = extraFilter;
    }

    public void setExtraFilterKey(@Nullable String key) {
        this.extraFilterKey = key;
    }

    public void setOneClickSummary(@Nullable ReviewSummaryVO oneClickSummary) {
        this.oneClickSummary = oneClickSummary;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setSourceTab(String sourceTab) {
        this.sourceTab = sourceTab;
    }

    @Nullable
    public String getBannerText() {
        return bannerText;
    }

    public void setExtraFilterSummary(@Nullable ReviewSummaryVO extraFilterSummary) {
        this.extraFilterSummary = extraFilterSummary;
    }

    @Nullable
    public ReviewExtraFilterVO getExtraFilter() {
        return extraFilter;
    }

    public void setReviewable(boolean reviewable) {
        this.reviewable = reviewable;
    }

    @Nullable
    public String getExtraFilterKey() {
        return extraFilterKey;
    }

    // Only the first filter option is toggled.
    public void applyExtraFilterSelection(boolean selected) {

        // Does nothing when the summary, its filter or its option list is absent.
        // isExtraFilterSelected reads back the same first option this writes.
        if (extraFilterSummary != null) {
            LaptopExtraFilter extraFilters = extraFilterSummary.getReviewExtraFilter();
            if (extraFilters != null) {
                List<ReviewExtraFilterOption> filterOptions = extraFilters.getFilterOptions();
                if (!CollectionUtil.l(filterOptions)) {
                    filterOptions.get(0).setSelected(selected);
                }
            }

        }
    }

    @Nullable
    public ReviewSummaryVO getOneClickSummary() {
        return oneClickSummary;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public String getSourceTab() {
        return sourceTab;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    @Nullable
    public ReviewSummaryVO getExtraFilterSummary() {
        return extraFilterSummary;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    /**
     * Null when no summary is set. hasDynamicWriteButton and lacksOneClickReview both go through
     * this accessor, so they share its null handling.
     */
    @Nullable
    public OneClickReviewVO getOneClickReview() {
        return oneClickSummary != null ? oneClickSummary.getOneClickReview() : null;
    }

    public void setDetailContent(DetailReviewContentVO content) {
        this.detailContent = content;
    }

    public boolean isExtraFilterSelected() {
        // Returns false whenever the summary, its filter or its options are absent, so a missing
        // filter reads as unselected.
        if (extraFilterSummary == null)
            return false;

        if (extraFilterSummary.getReviewExtraFilter() == null)
            return false;

        List<ReviewExtraFilterOption> filterOptions = extraFilterSummary.getReviewExtraFilter().getFilterOptions();
        if (CollectionUtil.l(filterOptions))
            return false;

        return filterOptions.get(0).isSelected();
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    @Nullable
    public String getExtraFilterItemId() {

        // Returns an empty string rather than null when the summary, its filter or its option list
        // is absent; otherwise returns the item id of the option at index 0.
        if (extraFilterSummary == null)
            return "";

        if (extraFilterSummary.getReviewExtraFilter() == null)
            return "";

        List<ReviewExtraFilterOption> filterOptions = extraFilterSummary.getReviewExtraFilter().getFilterOptions();
        if (CollectionUtil.l(filterOptions))
            return "";

        return  filterOptions.get(0).getItemId();
    }

    public void setStayTime(ReviewStayTimeVO stayTime) {
        this.stayTime = stayTime;
    }

    @Nullable
    public String getExtraFilterType() {
        // Unlike the two methods above, it never looks at the option list, so a filter with no
        // options still yields its type. An absent summary or filter gives an empty string.
        if (extraFilterSummary == null)
            return "";

        if (extraFilterSummary.getReviewExtraFilter() == null)
            return "";

        return extraFilterSummary.getReviewExtraFilter().getType();
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }
}
