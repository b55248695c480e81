/*
 * Shows a review's attached video as a thumbnail with its duration; data that isn't a
 * ReviewVideoAttachmentInfoVO is ignored.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;

public class AttachedVideoViewHolder extends ReviewViewHolder {
    private ImageView thumbnailView;
    private TextView durationText;

    public AttachedVideoViewHolder(View root) {
        super(root);
    }

    @Override
    protected void bindViews(View root) {
        // With a null root both fields stay null, so bindData needs this holder to have been built
        // on a non-null root.
        if (root != null) {
            thumbnailView = (ImageView) root.findViewById(R.id.review_video_thumbnail);
            durationText = (TextView) root.findViewById(R.id.review_video_duration);
        }
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof ReviewVideoAttachmentInfoVO) {
            ReviewVideoAttachmentInfoVO videoAttachmentInfoVO = (ReviewVideoAttachmentInfoVO) data;
            ImageUtil.loadImage(getContext(), videoAttachmentInfoVO.getVideoThumbnailUrl(), thumbnailView);
            // The raw duration is turned into display text by
            // ReviewVideoPlayerManager.formatDuration.
            durationText.setText(ReviewVideoPlayerManager.formatDuration(videoAttachmentInfoVO.getDuration()));
        }
    }
}
