/*
 * Lists the display operations a presenter can invoke on the review-writing screen, on top of the
 * base MvpView contract. The implementing screen decides how each update is shown.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write;

import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewCommentTemplateVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewEvaluationWriteVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface ReviewContentWritingView extends MvpView {
    void clearInput();

    void showAddedImages(List<ReviewImageVO> images);

    void showAttachmentTemplates(List<AttachmentTemplateVO> templates);

    /**
     * Carries a count alongside the message, so the implementer can show how far the comment is
     * from what is needed.
     */
    void showCommentError(String message, int count);

    void showCommentTemplate(ReviewCommentTemplateVO template);

    void showCompleted();

    void showEmptyState();

    void showEvaluation(ReviewEvaluationWriteVO evaluation);

    void showImagePaths(ArrayList<String> paths);

    void showImages(List<ReviewImageVO> images);

    void showLoading();

    void showMessage(String message);

    void showNotice(String notice);

    void showRating(int rating);

    /**
     * The two collections are raw types, so the compiler does not check their elements; caller and
     * implementer must agree on what they hold.
     */
    void showReviewDraft(String content, Collection firstItems, Collection secondItems);
}
