/*
 * Displays one review image or video thumbnail in a rounded tile, with delete controls and video
 * state overlays. update() accepts a ReviewImageVO or a ReviewVideoInfoVO and changes it in place.
 * It then calls setImage or setVideoImage, binds click handlers to that model and stores the model
 * as the view's tag. View references come from a binding inflated as a field initializer, and
 * initView only sets the corner radius. The video state chooses among the upload, verification,
 * play-control and duration overlays.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.data.file.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.databinding.ReviewContentImageItemBinding;
import com.telvilia.mobile.domain.review.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.dto.ReviewVideoInfoVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewImageUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewContentImageView extends RoundCornerLayout implements BaseView {
    /**
     * Field initializers run after the superclass constructor returns and before initView, so the
     * binding is ready there; attaching to the parent adds the layout as this view's children.
     */
    private final ReviewContentImageItemBinding binding = ReviewContentImageItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    private OnImageClickListener imageClickListener;
    private boolean isVideo = false;

    public ReviewContentImageView(Context context) {
        // Delegates with null attributes so both constructors reach initView.
        this(context, null);
    }

    public ReviewContentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Skips empty strings; the same URL serves as its own thumbnail, no transformation is applied,
     * and the latency listener is keyed by that URL.
     */
    private void loadUriInto(final Context context, final Uri uri, final ImageView videoThumbnailImage) {
        final String url = uri.toString();
        if (StringUtil.isNotEmpty(url)) {
            ImageLoader.requesterFromContext(context)
                .load(url)
                .thumbnailUrl(url)
                .dontTransform()
                .into(videoThumbnailImage, LatencyManager.create().wrapListenerWithoutPage(url, videoThumbnailImage));
        }
    }

    /**
     * Hides the video cover for images; a URI is preferred over a URL.
     */
    private void setImage(final ReviewImageVO reviewImageVO) {
        binding.videoLayoutCover.setVisibility(View.GONE);
        if (reviewImageVO.getImageUri() != null) {
            loadUriInto(getContext(), reviewImageVO.getImageUri(), binding.reviewContentImage);
        } else if (StringUtil.isNotEmpty(reviewImageVO.getImageUrl())) {
            if (StringUtil.isNotEmpty(reviewImageVO.getImageUrl())) {
                ImageLoader.requesterFromContext(getContext())
                    .load(reviewImageVO.getImageUrl())
                    .thumbnailUrl(reviewImageVO.getImageUrl())
                    .dontTransform()
                    .into(binding.reviewContentImage, LatencyManager.create().wrapListenerWithoutPage(reviewImageVO.getImageUrl(), binding.reviewContentImage));
            }
        }
    }

    /**
     * Checks in order: uploading, validating, an existing edited file, an existing local file,
     * then the remote thumbnailUrl with videoThumbnailUrl as fallback. If neither thumbnail is
     * set, no image is loaded and the overlays keep their previous state.
     */
    private void setVideoImage(final ReviewVideoInfoVO reviewVideoInfoVO) {
        if (ReviewVideoInfoVO.ReviewVideoStatus.UPLOADING.equals(reviewVideoInfoVO.getReviewVideoStatus())) {
            showUploadingState();
        } else if (ReviewVideoInfoVO.ReviewVideoStatus.VALIDATING.equals(reviewVideoInfoVO.getReviewVideoStatus())) {
            showVerifyingState();
        } else if (reviewVideoInfoVO.getEditedFile() != null && reviewVideoInfoVO.getEditedFile().exists()) {
            final Uri uri = Uri.parse(reviewVideoInfoVO.getEditedFile().getAbsolutePath());
            loadUriInto(getContext(), uri, binding.reviewContentImage);
            showVideoControls();
        } else if (reviewVideoInfoVO.getLocalFile() != null && reviewVideoInfoVO.getLocalFile().exists()) {
            ReviewImageUtils.loadVideoThumbnail(reviewVideoInfoVO.getLocalFile(),
                reviewVideoInfoVO.getStartTimeUs(), binding.reviewContentImage);
            showVideoControls();
        } else {
            if (StringUtil.isNotEmpty(reviewVideoInfoVO.getThumbnailUrl())) {
                // The duration overlay is set up before the remote thumbnail load starts.
                setVideoPlay(reviewVideoInfoVO);
                ImageLoader.newRequester().load(reviewVideoInfoVO.getThumbnailUrl())
                    .into(binding.reviewContentImage);
            } else if (StringUtil.isNotEmpty(reviewVideoInfoVO.getVideoThumbnailUrl())) {
                setVideoPlay(reviewVideoInfoVO);
                ImageLoader.newRequester().load(reviewVideoInfoVO.getVideoThumbnailUrl())
                    .into(binding.reviewContentImage);
            }
        }
    }

    /**
     * Remote videos show their duration in the long format instead of a play icon, with both
     * covers visible.
     */
    private void setVideoPlay(final ReviewVideoInfoVO reviewVideoInfoVO) {
        setVideoPlayIconVisibility(View.GONE);
        binding.videoStatusLayout.setVisibility(View.GONE);
        binding.videoDurationLayout.setVisibility(View.VISIBLE);
        binding.videoDurationText.setText(ReviewVideoPlayerManager.formatDuration(reviewVideoInfoVO.getDuration(), false));
        binding.videoLayoutCover.setVisibility(View.VISIBLE);
        binding.foregroundCover.setVisibility(View.VISIBLE);
    }

    /**
     * Both delete views send onDeleteClick with the same item, so either control removes the
     * attachment.
     */
    private void setViewClickListener(final Object item) {
        ClickHookDispatcher.setOnClickListener(binding.reviewContentImage, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(item);
                }
            }
        });
        ClickHookDispatcher.setOnClickListener(binding.reviewContentDelete, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onDeleteClick(item);
                }
            }
        });
        ClickHookDispatcher.setOnClickListener(binding.reviewContentDeleteButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onDeleteClick(item);
                }
            }
        });
    }

    /**
     * Local videos get a play icon instead of a duration, and both covers stay visible.
     */
    public void showVideoControls() {
        setVideoPlayIconVisibility(View.VISIBLE);
        binding.videoDurationLayout.setVisibility(View.GONE);
        binding.videoStatusLayout.setVisibility(View.GONE);
        binding.videoLayoutCover.setVisibility(View.VISIBLE);
        binding.foregroundCover.setVisibility(View.VISIBLE);
    }

    /**
     * The delete control is hidden while uploading, and the status text takes the place of play
     * and duration.
     */
    public void showUploadingState() {
        binding.reviewContentDelete.setVisibility(View.GONE);
        binding.videoStatusLayout.setVisibility(View.VISIBLE);
        binding.videoStatusText.setText(getResources().getString(R.string.review_video_uploading_thumbnail_text));
        setVideoPlayIconVisibility(View.GONE);
        binding.videoDurationLayout.setVisibility(View.GONE);
        binding.videoLayoutCover.setVisibility(View.VISIBLE);
        binding.foregroundCover.setVisibility(View.VISIBLE);
    }

    public void showVerifyingState() {
        binding.reviewContentDelete.setVisibility(View.GONE);
        binding.videoStatusLayout.setVisibility(View.VISIBLE);
        binding.videoStatusText.setText(getResources().getString(R.string.review_video_verifying_thumbnail_text));
        setVideoPlayIconVisibility(View.GONE);
        binding.videoDurationLayout.setVisibility(View.GONE);
        binding.videoLayoutCover.setVisibility(View.VISIBLE);
        binding.foregroundCover.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // 4dp converted to pixels gives the corner radius.
        final int dpRadius = Dp.convertToPixels(getContext(), 4);
        this.setRoundLayoutRadius(dpRadius);
    }

    /**
     * The foreground cover follows the delete button's visibility.
     */
    public void setDeleteBtnVisibility(final int visibility) {
        binding.reviewContentDelete.setVisibility(visibility);
        binding.foregroundCover.setVisibility(visibility);
    }

    public void setOnImageClickListener(final OnImageClickListener listener) {
        imageClickListener = listener;
    }

    /**
     * The argument is in dp. It changes the current params object in place, which must be
     * LinearLayout.LayoutParams, and takes effect on the next layout pass; setWidthHeight replaces
     * the params, so call setWidthHeight first or this margin is lost.
     */
    public void setRightMargin(int rightMargin) {
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        params.rightMargin = Dp.convertToPixels(getContext(), rightMargin);
    }

    public void setVideoPlayIconVisibility(int visibility) {
        if (binding.videoPlayIcon != null) {
            binding.videoPlayIcon.setVisibility(visibility);
        }
    }

    public void setWidthHeight(final int widthHeight) {
        // Square size in pixels; the new params replace any existing ones, margins included.
        this.setLayoutParams(new LinearLayout.LayoutParams(widthHeight, widthHeight));
    }

    @Override
    public void update(Object item) {
        ReviewImageVO reviewImageVO = null;
        ReviewVideoInfoVO reviewVideoInfoVO = null;
        if (item instanceof ReviewImageVO) {
            reviewImageVO = (ReviewImageVO) item;
            // Changes the shared model: imageUrl is overwritten by the thumbnail when one is
            // present, so setImage loads the thumbnail unless a URI is set.
            if (StringUtil.isNotEmpty(reviewImageVO.getImgSrcThumbnail())) {
                reviewImageVO.setImageUrl(reviewImageVO.getImgSrcThumbnail());
            }
        } else if (item instanceof ReviewVideoInfoVO) {
            reviewVideoInfoVO = (ReviewVideoInfoVO) item;
            // The portrait flag is recomputed on the shared model from its width and height.
            reviewVideoInfoVO.setPortrait(ReviewVideoPlayerManager.isAtMost(reviewVideoInfoVO.getWidth(), reviewVideoInfoVO.getHeight()));
        }

        // Items of any other type leave the view untouched.
        if (reviewImageVO != null) {
            setImage(reviewImageVO);
            WidgetUtil.setVisibleOrGone(binding.imageCaption, StringUtil.isNotEmpty(reviewImageVO.getCaption()));
            setViewClickListener(reviewImageVO);
            setTag(reviewImageVO);
        } else if (reviewVideoInfoVO != null) {
            isVideo = true;
            setVideoImage(reviewVideoInfoVO);
            // Captions are always hidden for videos.
            binding.imageCaption.setVisibility(View.GONE);
            setViewClickListener(reviewVideoInfoVO);
            setTag(reviewVideoInfoVO);
        }
    }

    /**
     * One callback handles both image and delete clicks and receives the bound model.
     */
    public interface OnImageClickListener {
        void onImageClick(final Object item);

        void onDeleteClick(final Object item);
    }
}
