/*
 * Carries one page of review video results together with the error fields inherited from
 * JsonReviewErrorInfoVO: attachment infos, metadata, optional attachment groups and two optional
 * paging values. Apart from attachmentsGroup, whose setter is marked for tests, the fields are
 * only read here.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.domain.review.common.model.dto.AttachedContentsGroupVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ReviewVideoListVO extends JsonReviewErrorInfoVO implements VO {
    private List<ReviewVideoAttachmentInfoVO> attachedVideoInfos;
    private ReviewMetaDataVO metadata;
    @Nullable
    private List<AttachedContentsGroupVO> attachmentsGroup;
    /**
     * Null when no further page value was supplied. This and attachmentFilterTypeNextPage are
     * separate values, and nothing here ties one to the other.
     */
    @Nullable
    private String nextPageParam;
    @Nullable
    private String attachmentFilterTypeNextPage;

    public List<ReviewVideoAttachmentInfoVO> getAttachedVideoInfos() {
        return attachedVideoInfos;
    }

    @Nullable
    public String getAttachmentFilterTypeNextPage() {
        return attachmentFilterTypeNextPage;
    }

    @Nullable
    public List<AttachedContentsGroupVO> getAttachmentsGroup() {
        return attachmentsGroup;
    }

    public ReviewMetaDataVO getMetadata() {
        return metadata;
    }

    @Nullable
    public String getNextPageParam() {
        return nextPageParam;
    }

    @VisibleForTesting
    public void setAttachmentsGroup(@Nullable List<AttachedContentsGroupVO> attachmentsGroup) {
        this.attachmentsGroup = attachmentsGroup;
    }
}
