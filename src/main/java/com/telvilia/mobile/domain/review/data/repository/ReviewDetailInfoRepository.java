/*
 * Contract for loading a review's attachments. Both methods take the same ReviewInfoModel and
 * return a Single, so each call yields one list or one error; images come back as
 * ReviewAttachmentInfoVO and videos as ReviewVideoAttachmentInfoVO, through separate calls.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewDetailInfoRepository extends Repository {
    @NotNull
    Single<List<ReviewAttachmentInfoVO>> loadReviewImageList(
            @NotNull ReviewInfoModel reviewInfoModel
    );

    @NotNull
    Single<List<ReviewVideoAttachmentInfoVO>> loadReviewVideoList(
            @NotNull ReviewInfoModel reviewInfoModel
    );
}
