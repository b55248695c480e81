/*
 * Renders one review attachment, either an image or a video thumbnail, inside a square tile with
 * an optional delete button. update() is the entry point: it turns the item into a
 * ReviewCaptionImageVO or ReviewVideoVO, then routes it to setImage or setVideoImage, binds click
 * listeners to that model and tags the view with it. The video path picks the first matching state
 * (uploading, verifying, edited file, local file, remote thumbnail) and toggles overlay layers to
 * match. setWidthHeight sets the tile size, and setVideoPlay reuses that size to decide whether
 * the compact duration label fits, while viewType chooses which of two duration overlays is used.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.data.file.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewImageUtils;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewUiUtilKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewCaptionImageView extends RelativeLayout implements BaseView {
    private RelativeLayout parentLayout;
    private CardView cardView;
    private ImageView captionImage;
    private ImageView captionImageCard;
    private View dimmedView;
    private ViewGroup videoComponentLayout;
    private TextView videoDurationText;
    private TextView videoDurationTextV2;
    private ImageView imageCaption;
    private AppCompatImageButton deleteButton;
    private RelativeLayout videoIndicatorLayer;
    private RelativeLayout videoStatusLayout;
    private TextView videoStatusText;
    private ImageView videoPlayIcon;
    private LinearLayout videoUploadProgressBar;
    private View videoUploadedBar;
    private View videoNotUploadedBar;
    private LinearLayout videoComponentLayoutV2;
    private OnImageClickListener imageClickListener;
    private OnReviewCaptionClickListener captionClickListener;
    private boolean isVideo = false;
    /**
     * Side length of the square tile in pixels; initView seeds it from the
     * review_image_component_width_height dimension, and a value of 0 turns off the duration-fit
     * check in setVideoPlay.
     */
    private int widthHeight = 0;
    /**
     * Chooses the overlay style: when ReviewUiUtilKt.isAttributeSummaryOrRevamp accepts it, videos
     * use the compact V2 duration layout; null is passed to that check as is.
     */
    @Nullable
    private String viewType;

    public ReviewCaptionImageView(Context context) {
        super(context);
        // Children must be inflated and bound here, because every public setter and update()
        // dereferences them.
        initView();
    }

    public ReviewCaptionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * A null input yields an empty VO rather than null, so update still takes the image branch;
     * media type is copied only when present, otherwise the VO keeps its own default.
     */
    private ReviewCaptionImageVO toCaptionImageVO(ReviewAttachmentInfoVO reviewAttachmentInfoVO) {
        if (reviewAttachmentInfoVO == null) {
            return new ReviewCaptionImageVO();
        }
        ReviewCaptionImageVO captionImageVO = new ReviewCaptionImageVO(reviewAttachmentInfoVO.getImgSrcThumbnail());
        captionImageVO.setId(reviewAttachmentInfoVO.getId());
        captionImageVO.setCaption(reviewAttachmentInfoVO.getCaption());
        if (reviewAttachmentInfoVO.getMediaType() != null) {
            captionImageVO.setMediaType(reviewAttachmentInfoVO.getMediaType());
        }
        captionImageVO.setBlind(reviewAttachmentInfoVO.isBlind());
        return captionImageVO;
    }

    private boolean isLayoutViewType() {
        return ReviewUiUtilKt.isAttributeSummaryOrRevamp(viewType);
    }

    /**
     * Skips empty strings; the same URL serves as its own thumbnail, no transformation is applied,
     * and the latency listener is keyed by that URL.
     */
    private void loadUriInto(final Context context, final Uri uri, final ImageView imageView) {
        final String url = uri.toString();
        if (StringUtil.isNotEmpty(url)) {
            ImageLoader.requesterFromContext(context)
                .load(url)
                .thumbnailUrl(url)
                .dontTransform()
                .into(imageView, LatencyManager.create().wrapListenerWithoutPage(url, imageView));
        }
    }

    /**
     * Resets the video overlays first, so a view that showed a video before looks like a plain
     * image. A URI wins over a URL, and only the URL branch applies the blind alpha: 128 of 255,
     * half opacity, for blinded attachments.
     */
    private void setImage(final ReviewCaptionImageVO imageVO) {
        videoStatusLayout.setVisibility(View.GONE);
        videoIndicatorLayer.setVisibility(View.GONE);
        dimmedView.setVisibility(View.GONE);
        videoComponentLayout.setVisibility(View.GONE);
        imageCaption.setVisibility(View.GONE);
        if (imageVO.getImageUri() != null) {
            loadUriInto(getContext(), imageVO.getImageUri(), captionImage);
        } else if (StringUtil.isNotEmpty(imageVO.getImageUrl())) {
            ImageLoader.newRequester().load(imageVO.getImageUrl())
                .into(captionImage, LatencyManager.create().wrapListenerWithoutPage(imageVO.getImageUrl(), captionImage));
            captionImage.setImageAlpha(imageVO.isBlind() ? 128 : 255);
        }
    }

    /**
     * Hides the overlays, then takes the first case that matches: uploading, validating, an
     * existing edited file, an existing local file, a remote thumbnail in write mode (play
     * controls) or a remote thumbnail elsewhere (duration overlay). If no Activity can be found
     * from the context, the overlays stay hidden and nothing is loaded.
     */
    private void setVideoImage(final ReviewVideoVO reviewVideoVO) {
        videoStatusLayout.setVisibility(View.GONE);
        dimmedView.setVisibility(View.GONE);
        videoComponentLayout.setVisibility(View.GONE);
        videoComponentLayoutV2.setVisibility(View.GONE);
        imageCaption.setVisibility(View.GONE);

        final Activity activity = ActivityUtil.findActivity(getContext());
        if (activity == null) {
            return;
        }

        // Write mode is detected by the hosting Activity being a ReviewWriteModeMarker.
        final boolean isReviewWriteMode = activity instanceof ReviewWriteModeMarker;

        if (ReviewVideoVO.ReviewVideoStatus.UPLOADING.equals(reviewVideoVO.getStatus())) {
            showUploadingState();
        } else if (ReviewVideoVO.ReviewVideoStatus.VALIDATING.equals(reviewVideoVO.getStatus())) {
            showVerifyingState();
        } else if (reviewVideoVO.getEditedFile() != null && reviewVideoVO.getEditedFile().exists()) {
            // The edited file path is wrapped in a Uri so it goes through the same loader as
            // picked images.
            final Uri uri = Uri.parse(reviewVideoVO.getEditedFile().getAbsolutePath());
            loadUriInto(activity, uri, captionImage);
            showVideoControls();
        } else if (reviewVideoVO.getLocalFile() != null && reviewVideoVO.getLocalFile().exists()) {
            // The thumbnail is taken from the local video at the clip's start time, in
            // microseconds.
            ReviewImageUtils.loadVideoThumbnail(reviewVideoVO.getLocalFile(),
                reviewVideoVO.getStartTimeUs(), captionImage);
            showVideoControls();
        } else if (isReviewWriteMode && StringUtil.isNotEmpty(reviewVideoVO.getThumbnailUrl())) {
            // 리뷰 작성 화면에서는 썸네일과 함께 비디오 컨트롤을 보여줌.
            ImageLoader.newRequester().load(reviewVideoVO.getThumbnailUrl())
                .into(captionImage, LatencyManager.create().wrapListenerWithoutPage(reviewVideoVO.getThumbnailUrl(), captionImage));
            showVideoControls();
        } else if (StringUtil.isNotEmpty(reviewVideoVO.getThumbnailUrl())) {
            ImageLoader.newRequester().load(reviewVideoVO.getThumbnailUrl())
                .into(captionImage, LatencyManager.create().wrapListenerWithoutPage(reviewVideoVO.getThumbnailUrl(), captionImage));
            setVideoPlay(reviewVideoVO);
        }
    }

    private void setVideoIndicatorVisibility(int visibility) {
        if (videoIndicatorLayer != null) {
            videoIndicatorLayer.setVisibility(visibility);
        }
    }

    /**
     * Picks between two overlay styles. For layout view types it shows the compact V2 badge and
     * drops the text if the badge does not fit. Otherwise it dims the image and shows the long
     * duration format.
     */
    private void setVideoPlay(final ReviewVideoVO reviewVideoVO) {
        if (isLayoutViewType()) {
            dimmedView.setVisibility(View.GONE);
            videoComponentLayout.setVisibility(View.GONE);
            videoComponentLayoutV2.setVisibility(View.VISIBLE);
            videoDurationTextV2.setText(ReviewVideoPlayerManager.formatDuration(reviewVideoVO.getDuration(), true));

            videoDurationTextV2.setSingleLine(true);
            // UNSPECIFIED specs give the natural width of the badge, regardless of the tile size.
            videoComponentLayoutV2.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int layoutWidth = videoComponentLayoutV2.getMeasuredWidth();

            // Hides the text when the badge plus 4dp would not fit the tile. For example, with a
            // 100px tile, a 94px badge and 4dp at density 2 (8px), 102 >= 100, so the text is
            // hidden. With widthHeight 0 the check is skipped.
            if (widthHeight > 0 && layoutWidth + Dp.convertToPixels(getContext(), 4) >= widthHeight) {
                videoDurationTextV2.setVisibility(View.GONE);
            }
        } else {
            dimmedView.setVisibility(View.VISIBLE);
            videoComponentLayout.setVisibility(View.VISIBLE);
            videoComponentLayoutV2.setVisibility(View.GONE);
            videoDurationText.setVisibility(View.VISIBLE);
            videoDurationText.setText((ReviewVideoPlayerManager.formatDuration(reviewVideoVO.getDuration(), false)));
        }
        // Blinded videos are drawn at half opacity, 128 of 255.
        captionImage.setImageAlpha(reviewVideoVO.isBlind() ? 128 : 255);
    }

    /**
     * The listeners capture the item bound at call time, and binding again replaces them. An image
     * click notifies captionClickListener first, then imageClickListener. A delete click goes only
     * to captionClickListener.
     */
    private void setViewClickListener(final Object item) {
        ClickHookDispatcher.setOnClickListener(captionImage, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (captionClickListener != null) {
                    captionClickListener.onCaptionImageClick(item);
                }
                if (imageClickListener != null) {
                    imageClickListener.onCaptionImageClick(item);
                }
            }
        });
        ClickHookDispatcher.setOnClickListener(deleteButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (captionClickListener != null) {
                    captionClickListener.onDeleteClick(item);
                }
            }
        });
    }

    /**
     * Shows the CardView, hides the plain image and repoints captionImage, so every later load,
     * alpha change and click handler targets the card image; call it before update, because only
     * bindings made afterwards use the new target.
     */
    public void showCardImage() {
        cardView.setVisibility(View.VISIBLE);
        captionImage.setVisibility(View.GONE);
        captionImage = captionImageCard;
    }

    /**
     * Used for local videos and write-mode thumbnails: delete and play are visible, upload
     * progress is hidden.
     */
    public void showVideoControls() {
        setDeleteBtnVisibility(View.VISIBLE);
        setVideoPlayIconVisibility(View.VISIBLE);
        setVideoUploadProgressBarVisibility(View.GONE);
    }

    /**
     * Hides the indicator and the delete button while uploading; nothing here restores them, so a
     * later state must set them again.
     */
    public void showUploadingState() {
        videoStatusLayout.setVisibility(View.VISIBLE);
        videoStatusText.setText(getResources().getString(R.string.review_video_uploading_thumbnail_text));
        setVideoIndicatorVisibility(View.GONE);
        setDeleteBtnVisibility(View.GONE);
    }

    /**
     * Same layout as the uploading state; only the status text differs.
     */
    public void showVerifyingState() {
        videoStatusLayout.setVisibility(View.VISIBLE);
        videoStatusText.setText(getResources().getString(R.string.review_video_verifying_thumbnail_text));
        setVideoIndicatorVisibility(View.GONE);
        setDeleteBtnVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // Inflating with attachToRoot true returns this view as the root, so the lookups search
        // the inflated children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.review_caption_image_view, this, true);
        parentLayout = rootView.findViewById(R.id.parent_layout);
        cardView = rootView.findViewById(R.id.card_view);
        captionImage = rootView.findViewById(R.id.review_caption_image);
        captionImageCard = rootView.findViewById(R.id.review_caption_image_card);
        dimmedView = rootView.findViewById(R.id.dimmed_view);
        videoComponentLayout = rootView.findViewById(R.id.video_component_layout);
        videoComponentLayoutV2 = rootView.findViewById(R.id.video_component_layout_v2);
        videoDurationText = rootView.findViewById(R.id.video_duration_text);
        videoDurationTextV2 = rootView.findViewById(R.id.video_duration_text_v2);
        imageCaption = rootView.findViewById(R.id.image_caption);
        deleteButton = rootView.findViewById(R.id.review_caption_delete);
        videoIndicatorLayer = rootView.findViewById(R.id.video_indicator_layer);
        videoStatusLayout = rootView.findViewById(R.id.video_special_status_indicate_layout);
        videoStatusText = rootView.findViewById(R.id.video_status_text);
        videoPlayIcon = rootView.findViewById(R.id.icon_video_play);
        videoUploadProgressBar = rootView.findViewById(R.id.video_upload_progress_bar);
        videoUploadedBar = rootView.findViewById(R.id.video_uploaded_bar);
        videoNotUploadedBar = rootView.findViewById(R.id.video_not_uploaded_bar);

        // Runs after parentLayout is bound, because setWidthHeight writes its layout params.
        setWidthHeight(getResources().getDimensionPixelSize(R.dimen.review_image_component_width_height));
    }

    public void setDeleteBtnVisibility(int visibility) {
        deleteButton.setVisibility(visibility);
    }

    public void setOnImageClickListener(final OnImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setOnReviewCaptionClickListener(OnReviewCaptionClickListener listener) {
        captionClickListener = listener;
    }

    public void setVideoPlayIconVisibility(int visibility) {
        if (videoPlayIcon != null) {
            videoPlayIcon.setVisibility(visibility);
        }
    }

    public void setVideoUploadProgressBarVisibility(int visibility) {
        if (videoUploadProgressBar != null) {
            videoUploadProgressBar.setVisibility(visibility);
        }
    }

    public void setViewType(@Nullable final String viewType) {
        this.viewType = viewType;
    }

    /**
     * Gives parentLayout square RelativeLayout params of this size in pixels, replacing any
     * earlier params, and keeps the value for the fit check in setVideoPlay.
     */
    public void setWidthHeight(final int widthHeight) {
        this.widthHeight = widthHeight;
        final RelativeLayout.LayoutParams parentLayoutParams = new LayoutParams(widthHeight, widthHeight);
        parentLayout.setLayoutParams(parentLayoutParams);
    }

    @Override
    public void update(Object item) {
        // Turns any supported item into one of two models; any other type, or null, leaves both
        // null and the view unchanged.
        ReviewCaptionImageVO reviewCaptionImageVO = null;
        ReviewVideoVO reviewVideoVO = null;
        if (item instanceof ReviewAttachmentInfoVO) {
            reviewCaptionImageVO = toCaptionImageVO((ReviewAttachmentInfoVO) item);
        } else if (item instanceof ReviewCaptionImageVO) {
            reviewCaptionImageVO = (ReviewCaptionImageVO) item;
        } else if (item instanceof ReviewVideoVO) {
            reviewVideoVO = (ReviewVideoVO) item;
        } else if (item instanceof ReviewVideoAttachmentInfoVO) {
            final ReviewVideoAttachmentInfoVO reviewVideoAttachmentInfoVO = (ReviewVideoAttachmentInfoVO) item;
            // Numeric ids become strings, and the portrait flag comes from
            // ReviewVideoPlayerManager.isAtMost applied to width and height.
            reviewVideoVO = new ReviewVideoVO();
            reviewVideoVO.setId(String.valueOf(reviewVideoAttachmentInfoVO.getId()));
            reviewVideoVO.setReviewId(String.valueOf(reviewVideoAttachmentInfoVO.getReviewId()));
            reviewVideoVO.setVideoUrl(reviewVideoAttachmentInfoVO.getVideoUrl());
            reviewVideoVO.setThumbnailUrl(reviewVideoAttachmentInfoVO.getVideoThumbnailUrl());
            reviewVideoVO.setDuration(reviewVideoAttachmentInfoVO.getDuration());
            reviewVideoVO.setPortrait(ReviewVideoPlayerManager.isAtMost(reviewVideoAttachmentInfoVO.getWidth(), reviewVideoAttachmentInfoVO.getHeight()));
            reviewVideoVO.setBlind(reviewVideoAttachmentInfoVO.isBlind());
            // Server statuses are matched by enum name: VERIFIED maps to VALIDATED and VERIFYING
            // to VALIDATING; any other status is not copied.
            if (ReviewVideoAttachmentInfoVO.VideoProcessStatus.VERIFIED.name().equals(reviewVideoAttachmentInfoVO.getStatus())) {
                reviewVideoVO.setStatus(ReviewVideoVO.ReviewVideoStatus.VALIDATED);
            } else if (ReviewVideoAttachmentInfoVO.VideoProcessStatus.VERIFYING.name().equals(reviewVideoAttachmentInfoVO.getStatus())) {
                reviewVideoVO.setStatus(ReviewVideoVO.ReviewVideoStatus.VALIDATING);
            }
        }

        if (reviewCaptionImageVO != null) {
            // Center-crop fills the square tile whatever the image's aspect ratio.
            captionImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setImage(reviewCaptionImageVO);
            setViewClickListener(reviewCaptionImageVO);
            WidgetUtil.setVisibleOrGone(imageCaption, StringUtil.isNotEmpty(reviewCaptionImageVO.getCaption()));
            // The tag lets callers read back the bound model from the view.
            setTag(reviewCaptionImageVO);
        } else if (reviewVideoVO != null) {
            isVideo = true;
            captionImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The video indicator is shown only for ReviewVideoVO items; converted server
            // attachments hide it.
            if (item instanceof ReviewVideoVO) {
                setVideoIndicatorVisibility(View.VISIBLE);
            } else {
                setVideoIndicatorVisibility(View.GONE);
            }
            setVideoImage(reviewVideoVO);
            setViewClickListener(reviewVideoVO);
            setTag(reviewVideoVO);
        }

    }

    /**
     * Receives image clicks with the bound model, a ReviewCaptionImageVO or a ReviewVideoVO.
     */
    public interface OnImageClickListener {
        void onCaptionImageClick(Object reviewImageVO);
    }

    /**
     * Adds delete clicks. Registered through setOnReviewCaptionClickListener, it is also the first
     * listener told about image clicks.
     */
    public interface OnReviewCaptionClickListener extends OnImageClickListener {
        void onDeleteClick(Object reviewImageVO);
    }
}
