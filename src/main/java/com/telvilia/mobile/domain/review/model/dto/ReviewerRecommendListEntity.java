/*
 * Carries a header and a list of reviewer reviews as one list item. It turns its stored view-type
 * string into a CommonViewType and falls back to the rolling reviewer-recommend layout when the
 * string is unknown. It returns empty group values and no logging data, gets its divider from the
 * shared default, and holds an event listener that is set from outside.
 */
package com.telvilia.mobile.domain.review.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.CommonListEntityDividers;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ReviewerRecommendListEntity implements ListItemEntity,VO {
    private HeaderVO header;//타이틀
    private List<ReviewerReviewEntityVO> reviewEntities;
    private String type;
    /**
     * Stored as the string from CommonViewType.value(), not as the enum. getCommonViewType
     * resolves it back each time it is called.
     */
    private String viewType;

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        // An unmatched or absent string resolves to NONE, which the next step replaces.
        CommonViewType commonViewType = CommonViewType.findCommonViewType(viewType);

        if (commonViewType == CommonViewType.NONE) {
            // Without this fallback, an item with no viewType would report NONE instead of a
            // renderable layout.
            commonViewType = CommonViewType.REVIEWER_RECOMMEND_ROLLING;
        }

        return commonViewType;
    }

    @Override
    public DividerVO getDividerVO() {
        return CommonListEntityDividers.defaultDividerVO(this);
    }
    @Override
    public String getGroupId() {
        // Every group getter returns an empty string, not null.
        return "";
    }

    @Override
    public String getGroupName() {
        return "";
    }

    @Override
    public String getGroupType() {
        return "";
    }

    @Override
    public LoggingVO getLoggingVO() {
        // No logging data is attached to this item.
        return null;
    }

    public HeaderVO getHeader() {
        return header;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Override
    public void setItemEventListener(@Nullable final ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    /**
     * Declared transient, so the listener stays out of this object's serialized state and must be
     * set again after deserializing.
     */
    private transient ListItemEntity.ItemEventListener itemEventListener;

    public List<ReviewerReviewEntityVO> getReviewEntities() {
        return reviewEntities;
    }

    public String getType() {
        return type;
    }

    public void setHeader(final HeaderVO header) {
        this.header = header;
    }

    public void setReviewEntities(final List<ReviewerReviewEntityVO> reviewEntities) {
        this.reviewEntities = reviewEntities;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setViewType(@Nullable final CommonViewType viewType) {
        // A null argument clears the stored string, and getCommonViewType then falls back to
        // REVIEWER_RECOMMEND_ROLLING.
        this.viewType = viewType != null ? viewType.value() : null;
    }
}
