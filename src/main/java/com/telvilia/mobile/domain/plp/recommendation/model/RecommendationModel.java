/*
 * Holds the state of a recommendation list: request URI, limit, filter key, category id, logging
 * data, and a list of labels with one selected. Setting label data selects the first label flagged
 * as selected. Selecting a label switches the request URI to that label's URI when it has one.
 * Deal lists that carry label data can be cached by key and read back later.
 */
package com.telvilia.mobile.domain.plp.recommendation.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.LabelDataVO;
import com.telvilia.mobile.common.dto.product.LabelVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendationModel extends BaseProductListModel {
    private LoggingVO logging;
    private String requestUri;
    private int limit;
    private String filterKey;
    private String categoryId;
    /**
     * Stays 0 until a label is selected. selectLabel stores any index, even one out of range,
     * while selectedLabel changes only for valid indexes.
     */
    private int selectedLabelIndex;
    @Nullable
    private LabelVO selectedLabel;
    @NonNull
    private final Map<String, DealListVO> dealLists = new HashMap<>();
    @Nullable
    private LabelDataVO labelData;

    public void cacheDealList(@NonNull String key, @NonNull DealListVO dealListVO) {
        // Lists without label data are not cached, so getDealList for that key returns null or an
        // older list cached under it.
        if (dealListVO.getLabelData() == null) {
            return;
        }
        dealLists.put(key, dealListVO);
    }

    @Nullable
    public DealListVO getDealList(@NonNull String key) {
        return dealLists.get(key);
    }

    @Nullable
    public LabelVO getSelectedLabel() {
        return selectedLabel;
    }

    public int getSelectedLabelIndex() {
        return selectedLabelIndex;
    }

    public int getLimit() {
        return limit;
    }

    public String getFilterKey() {
        return filterKey;
    }

    @Nullable
    public LabelDataVO getLabelData() {
        return labelData;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    /**
     * Returns the URI that was set directly or taken from the last selected label that had one.
     */
    public String getRequestUri2() {
        return requestUri;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setLabelData(@Nullable final LabelDataVO labelData) {
        this.labelData = labelData;
        // Only the first flagged label is applied. If no label is flagged, the previous selected
        // label, index and request URI stay unchanged even though labelData was replaced.
        if (labelData != null && labelData.getLabelList() != null) {
            List<LabelVO> labelList = labelData.getLabelList();
            for (int i = 0; i < labelList.size(); i++) {
                if (labelList.get(i).getSelected()) {
                    selectLabel(i);
                    break;
                }
            }
        }
    }

    public void selectLabel(int selectedCategoryLabelIndex) {
        selectedLabelIndex = selectedCategoryLabelIndex;
        // Example with three labels: selectLabel(1) sets the index to 1, selectedLabel to the
        // second label and requestUri to that label's URI. selectLabel(5) sets the index to 5 but
        // leaves selectedLabel and requestUri as they were.
        if (this.labelData != null && this.labelData.getLabelList() != null) {
            final List<LabelVO> labelList = this.labelData.getLabelList();
            if (CollectionUtil.isValidIndex(labelList, selectedCategoryLabelIndex)) {
                selectedLabel = labelList.get(selectedCategoryLabelIndex);
                final String requestUri = selectedLabel.getRequestUri();
                // A label without its own URI keeps the current request URI.
                if (requestUri != null) {
                    setRequestUri(requestUri);
                }
            }
        }
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public void setCategoryId(final String categoryId) {
        this.categoryId = categoryId;
    }
}
