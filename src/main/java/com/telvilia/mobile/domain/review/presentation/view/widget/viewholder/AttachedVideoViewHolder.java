/*
 * Fills a video attachment tile with its thumbnail and a formatted duration taken from a
 * ReviewVideoAttachmentInfoVO. Any other object leaves the tile unchanged.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.data.file.ReviewVideoPlayerManager;
import com.telvilia.mobile.image.loader.ImageLoader;

public class AttachedVideoViewHolder extends ReviewViewHolder {

    private ImageView thumbnailView;
    private TextView durationView;

    public AttachedVideoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(View view) {
        // The null guard skips the view lookups when no view is passed.
        if (view != null) {
            thumbnailView = view.findViewById(R.id.review_video_thumbnail);
            durationView = view.findViewById(R.id.review_video_duration);
        }
    }

    @Override
    public void bind(Object object) {
        if (object instanceof ReviewVideoAttachmentInfoVO) {
            ReviewVideoAttachmentInfoVO videoInfo = (ReviewVideoAttachmentInfoVO) object;
            // dontTransform loads the thumbnail without the loader's transformations. The
            // LatencyManager listener is keyed by the same thumbnail URL as the load.
            ImageLoader.requesterFromContext(getContext()).load(videoInfo.getVideoThumbnailUrl()).dontTransform()
                    .into(thumbnailView, LatencyManager.create().wrapListenerWithoutPage(videoInfo.getVideoThumbnailUrl(), thumbnailView));
            // The duration value is turned into display text by the player manager's shared
            // formatter.
            durationView.setText(ReviewVideoPlayerManager.formatDuration(videoInfo.getDuration(), false));
        }
    }
}
