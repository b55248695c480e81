/*
 * Holds one page of review image attachments along with optional grouping, a separately held list
 * of attachments tied to a score, extra request parameters, shared review metadata and the token
 * for fetching the next page. Callers read it through getters. Only the metadata setter is meant
 * for regular code; the other setters exist for tests.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.domain.review.common.model.dto.AttachedContentsGroupVO;
import com.telvilia.mobile.domain.review.common.model.dto.ExtraParams;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class ReviewImageListVO implements VO {
    /**
     * Starts as an empty ArrayList, so a freshly built instance returns an empty list from
     * getAttachedImageInfoList instead of null. The other list fields start as null.
     */
    private List<ReviewImageAttachmentInfoVO> attachedImageInfos = new ArrayList<>();
    @Nullable private List<AttachedContentsGroupVO> attachmentsGroup;
    @Nullable private List<ReviewImageAttachmentInfoVO> aiScoreAttachedImageInfos;
    @Nullable private ExtraParams extraParams;
    private ReviewMetaDataVO metadata;
    /**
     * Has no setter in this class, so ordinary callers can only read it through getNextPageParam;
     * a null value is allowed.
     */
    @Nullable private String nextPageParam;

    @Nullable
    public List<ReviewImageAttachmentInfoVO> getAiScoreAttachedImageInfos() {
        return aiScoreAttachedImageInfos;
    }

    public List<ReviewImageAttachmentInfoVO> getAttachedImageInfoList() {
        return attachedImageInfos;
    }

    @Nullable
    public List<AttachedContentsGroupVO> getAttachmentsGroup() {
        return attachmentsGroup;
    }

    @Nullable
    public ExtraParams getExtraParams() {
        return extraParams;
    }

    public ReviewMetaDataVO getMetadata() {
        return metadata;
    }

    @Nullable
    public String getNextPageParam() {
        return nextPageParam;
    }

    /**
     * This setter and the next two are marked for tests only, so production code should treat the
     * grouping, score-list and extra-param fields as read-only.
     */
    @VisibleForTesting
    public void setAiScoreAttachedImageInfos(@Nullable List<ReviewImageAttachmentInfoVO> aiScoreAttachedImageInfos) {
        this.aiScoreAttachedImageInfos = aiScoreAttachedImageInfos;
    }

    @VisibleForTesting
    public void setAttachmentsGroup(@Nullable List<AttachedContentsGroupVO> attachmentsGroup) {
        this.attachmentsGroup = attachmentsGroup;
    }

    @VisibleForTesting
    public void setExtraParams(@Nullable ExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * The only setter here without a test-only marker, so regular code can replace the shared
     * metadata after construction.
     */
    public void setMetadata(ReviewMetaDataVO metadata) {
        this.metadata = metadata;
    }
}
