/*
 * A list item holding a recommended-reviewer block: a header and a list of reviewer review
 * entries, with a type string and a stored view-type string. Group id, name and type are empty
 * strings and there is no logging data; getCommonViewType maps the stored string back to a
 * CommonViewType, and an event listener can be attached at run time.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ReviewerRecommendListEntity implements ListItemEntity, VO {
    private String type;
    private String viewType;
    private HeaderVO header;

    private List<ReviewerReviewEntityVO> reviewEntities;
    /**
     * Marked transient so default Java serialization skips it; in this class it is assigned only
     * through setItemEventListener.
     */
    private transient ItemEventListener itemEventListener;

    @Override
    public String getGroupId() {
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

    @Nullable
    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        // Resolves the stored string; when the lookup yields NONE the item falls back to
        // REVIEWER_RECOMMEND_ROLLING.
        CommonViewType expected = CommonViewType.findCommonViewType(viewType);
        return expected == CommonViewType.NONE ? CommonViewType.REVIEWER_RECOMMEND_ROLLING : expected;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    public HeaderVO getHeader() {
        return header;
    }

    public List<ReviewerReviewEntityVO> getReviewEntities() {
        return reviewEntities;
    }

    public String getType() {
        return type;
    }

    public void setHeader(HeaderVO header) {
        this.header = header;
    }

    @Override
    public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setReviewEntities(List<ReviewerReviewEntityVO> reviewEntities) {
        this.reviewEntities = reviewEntities;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewType(@Nullable CommonViewType commonViewType) {
        // Stores the enum's string value rather than the enum itself, so reading it back depends
        // on findCommonViewType matching that value; passing null clears it.
        this.viewType = (commonViewType != null) ? commonViewType.value() : null;
    }
}
