/*
 * Renders one square review attachment tile showing either a still image or a video thumbnail,
 * with overlays for the caption mark, blinding, video duration, upload or verification status and
 * a delete button. bind accepts four model types and converts the server attachment types into
 * ReviewCaptionImageVO or ReviewVideoVO. It then routes to setImage or setVideoImage, wires the
 * click callbacks and tags the view with the resulting model. setImage and setVideoImage first
 * hide the overlays they manage, so binding the tile again does not leave overlays from the
 * earlier item. Callers can drive video state after binding through the show methods,
 * setUploadRatio and the visibility setters, all of which need the views that initView looks up,
 * and both constructors call initView.
 */
package com.telvilia.mobile.domain.review.widget;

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

import androidx.appcompat.widget.AppCompatImageButton;

import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.util.ReviewImageUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewCaptionImageView extends RelativeLayout implements BaseView {
    private ViewGroup parentLayout;
    private ImageView captionImage;
    private View dimmedView;
    private ViewGroup videoComponentLayout;
    private ImageView captionIndicator;
    /**
     * Receives both image taps and delete taps, since its interface extends OnImageClickListener.
     */
    private OnReviewCaptionClickListener reviewCaptionClickListener;
    /**
     * Receives image taps only; it fires in addition to the caption listener when both are set.
     */
    private OnImageClickListener imageClickListener;

    private AppCompatImageButton deleteButton;

    private RelativeLayout videoIndicatorLayer;

    // 영상용
    private RelativeLayout videoStatusLayout;
    private TextView videoStatusText;
    private TextView videoDurationText;
    private ImageView videoPlayIcon;
    /**
     * Holds the uploaded and not-uploaded bars whose weights setUploadRatio sets.
     */
    private LinearLayout videoUploadProgressBar;
    private View uploadedBar;
    private View notUploadedBar;
    private boolean isVideo = false;

    public interface OnImageClickListener {
        void onImageClick(final Object item);
    }

    /**
     * Extends the image callback so a single listener can handle both image taps and delete taps.
     */
    public interface OnReviewCaptionClickListener extends OnImageClickListener {
        void onReviewCaptionClick(final Object item);
    }
    public ReviewCaptionImageView(final Context context) {
        super(context);
        initView();
    }

    public ReviewCaptionImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Adapts a server attachment into the local image model using its thumbnail URL; a null
     * attachment yields an empty model, and a null media type leaves the model's own default in
     * place.
     */
    private ReviewCaptionImageVO toCaptionImageVO(final ReviewAttachmentInfoVO attachment) {
        if (attachment == null) {
            return new ReviewCaptionImageVO();
        }
        ReviewCaptionImageVO captionImageVO = new ReviewCaptionImageVO(attachment.getImgSrcThumbnail());
        captionImageVO.setId(attachment.getId());
        captionImageVO.setCaption(attachment.getCaption());
        if (attachment.getMediaType() != null) {
            captionImageVO.setMediaType(attachment.getMediaType());
        }
        captionImageVO.setBlind(attachment.isBlind());
        return captionImageVO;
    }

    /**
     * Hides every video overlay and the caption indicator, then loads from a local Uri when one is
     * present and otherwise from the URL; with neither, the ImageView keeps whatever it last
     * showed.
     */
    private void setImage(final ReviewCaptionImageVO imageVO) {
        videoStatusLayout.setVisibility(GONE);
        videoIndicatorLayer.setVisibility(GONE);
        dimmedView.setVisibility(GONE);
        videoComponentLayout.setVisibility(GONE);
        captionIndicator.setVisibility(GONE);
        if (imageVO.getImageUri() != null) {
            ImageUtil.loadImage(getContext(), imageVO.getImageUri(), captionImage);
        } else if (StringUtil.isNotBlank(imageVO.getImageUrl())) {
            ImageLoader.get().load(imageVO.getImageUrl()).into(captionImage, LatencyManager.getInstance().newImageLoadListener(imageVO.getImageUrl(), captionImage));
            // A blinded image loaded from a URL is drawn at alpha 128 out of 255, about half
            // opacity; all others are drawn fully opaque.
            captionImage.setImageAlpha(imageVO.isBlind() ? 128 : 255);
        }
    }

    /**
     * Chooses the thumbnail by priority: uploading status, then validating status, then an edited
     * file on disk, then the original local file, then the thumbnail URL. The video indicator
     * layer is left as bind set it.
     */
    private void setVideoImage(final ReviewVideoVO videoVO) {
        videoStatusLayout.setVisibility(GONE);
        dimmedView.setVisibility(GONE);
        videoComponentLayout.setVisibility(GONE);
        captionIndicator.setVisibility(GONE);
        // In the write screen the context carries ReviewWriteModeMarker; there a URL thumbnail
        // shows the ready state with a delete button instead of the play overlay.
        boolean isWriteMode = getContext() instanceof ReviewWriteModeMarker;
        if (ReviewVideoVO.ReviewVideoStatus.UPLOADING.equals(videoVO.getStatus())) {
            showUploading();
        } else if (ReviewVideoVO.ReviewVideoStatus.VALIDATING.equals(videoVO.getStatus())) {
            showVerifying();
        } else if (videoVO.getEditedFile() != null && videoVO.getEditedFile().exists()) {
            Uri fileUri = Uri.parse(videoVO.getEditedFile().getAbsolutePath());
            ImageUtil.loadImage(getContext(), fileUri, captionImage);
            showVideoReady();
        } else if (videoVO.getLocalFile() != null && videoVO.getLocalFile().exists()) {
            // Draws a frame from the local file at getStartTimeUs instead of using a remote
            // thumbnail.
            ReviewImageUtils.loadVideoFrame(videoVO.getLocalFile(), videoVO.getStartTimeUs(), captionImage);
            showVideoReady();
        } else if (isWriteMode && StringUtil.isNotBlank(videoVO.getThumbnailUrl())) {
            ImageLoader.get().load(videoVO.getThumbnailUrl()).into(captionImage, LatencyManager.getInstance().newImageLoadListener(videoVO.getThumbnailUrl(), captionImage));
            showVideoReady();
        } else if (StringUtil.isNotBlank(videoVO.getThumbnailUrl())) {
            //재생 가능
            ImageLoader.get().load(videoVO.getThumbnailUrl()).into(captionImage, LatencyManager.getInstance().newImageLoadListener(videoVO.getThumbnailUrl(), captionImage));
            // Outside write mode, a URL thumbnail gets the dimmed play overlay with its duration;
            // if no branch matches, no image is loaded.
            setVideoPlay(videoVO);
        }
    }

    private void setVideoIndicatorVisibility(final int visibility) {
        if (videoIndicatorLayer != null) {
            videoIndicatorLayer.setVisibility(visibility);
        }
    }

    /**
     * Shows the dim layer and the formatted duration; a blinded video gets the same alpha of 128
     * as a blinded image.
     */
    private void setVideoPlay(final ReviewVideoVO videoVO) {
        dimmedView.setVisibility(VISIBLE);
        videoComponentLayout.setVisibility(VISIBLE);
        videoDurationText.setVisibility(VISIBLE);
        videoDurationText.setText(ReviewVideoPlayerManager.formatDuration(videoVO.getDuration()));
        captionImage.setImageAlpha(videoVO.isBlind() ? 128 : 255);
    }

    /**
     * Installs new listeners on each bind, closing over the bound model; the listener fields are
     * read at tap time, so listeners set after bind still receive events.
     */
    private void setViewClickListener(final Object item) {
        captionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reviewCaptionClickListener != null) {
                    // When both callbacks are set, both fire with the same model.
                    reviewCaptionClickListener.onImageClick(item);
                }
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(item);
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete taps go only to the caption listener.
                if (reviewCaptionClickListener != null) {
                    reviewCaptionClickListener.onReviewCaptionClick(item);
                }
            }
        });
    }
    /**
     * Turns the item into exactly one model; an item of any other type leaves the tile unchanged.
     */
    @Override
    public void bind(final Object item) {
        ReviewCaptionImageVO imageVO = null;
        ReviewVideoVO videoVO = null;
        if (item instanceof ReviewAttachmentInfoVO) {
            imageVO = toCaptionImageVO((ReviewAttachmentInfoVO) item);
        } else if (item instanceof ReviewCaptionImageVO) {
            imageVO = (ReviewCaptionImageVO) item;
        } else if (item instanceof ReviewVideoVO) {
            videoVO = (ReviewVideoVO) item;
        } else if (item instanceof ReviewVideoAttachmentInfoVO) {
            // 영상 썸네일 (video 로 , item: reivew)
            final ReviewVideoAttachmentInfoVO videoInfo = (ReviewVideoAttachmentInfoVO) item;
            videoVO = new ReviewVideoVO();
            // The review id is stored as the string form of the attachment's id.
            videoVO.setReviewId(String.valueOf(videoInfo.getReviewId()));
            videoVO.setVideoUrl(videoInfo.getVideoUrl());
            videoVO.setThumbnailUrl(videoInfo.getVideoThumbnailUrl());
            videoVO.setDuration(videoInfo.getDuration());
            videoVO.setPortrait(ReviewVideoPlayerManager.isAtMost(videoInfo.getWidth(), videoInfo.getHeight()));
            videoVO.setBlind(videoInfo.isBlind());
            // Server status names map onto the local enum: VERIFIED becomes VALIDATED, and
            // VERIFYING becomes VALIDATING, which routes the tile to showVerifying; any other
            // status is not set here.
            if (ReviewVideoAttachmentInfoVO.VideoProcessStatus.VERIFIED.name().equals(videoInfo.getStatus())) {
                videoVO.setStatus(ReviewVideoVO.ReviewVideoStatus.VALIDATED);
            } else if (ReviewVideoAttachmentInfoVO.VideoProcessStatus.VERIFYING.name().equals(videoInfo.getStatus())) {
                videoVO.setStatus(ReviewVideoVO.ReviewVideoStatus.VALIDATING);
            }
        }

        if (imageVO != null) {
            captionImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setImage(imageVO);
            setViewClickListener(imageVO);
            // This runs after setImage has hidden the indicator, so the indicator ends up visible
            // only for a non-blank caption.
            WidgetUtil.setVisible(captionIndicator, StringUtil.isNotBlank(imageVO.getCaption()));
            setTag(imageVO);
        } else if (videoVO != null) {
            isVideo = true;
            captionImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 영상 플레이아이콘, 길이 표시
            if (item instanceof ReviewVideoVO) {
                setVideoIndicatorVisibility(View.VISIBLE);
            } else {
                setVideoIndicatorVisibility(View.GONE);
            }
            setVideoImage(videoVO);
            setViewClickListener(videoVO);
            setTag(videoVO);
        }
    }

    /**
     * Ready state: the delete button and play icon are shown, and the upload progress bar is
     * hidden.
     */
    public   void showVideoReady() {
        setDeleteBtnVisibility(View.VISIBLE);
        setVideoPlayIconVisibility(View.VISIBLE);
        setVideoUploadProgressBarVisibility(View.GONE);

    }

    /**
     * The upload and verification states hide the delete button and the indicator, so only the
     * status text is shown.
     */
    public void showUploading() {
        videoStatusLayout.setVisibility(VISIBLE);
        videoStatusText.setText(getResources().getString(R.string.review_video_uploading_thumbnail_text));
        setVideoIndicatorVisibility(View.GONE);
        setDeleteBtnVisibility(View.GONE);
    }

    /**
     * Works like showUploading but sets the verifying text.
     */
    public void showVerifying(){
        videoStatusLayout.setVisibility(VISIBLE);
        videoStatusText.setText(getResources().getString(R.string.review_video_verifying_thumbnail_text));
        setVideoIndicatorVisibility(View.GONE);
        setDeleteBtnVisibility(View.GONE);
    }

    @Override
    public void initView() {
        // Inflates with attachToRoot set to true, so the layout's root becomes a child of this
        // RelativeLayout; every field is then looked up from it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.review_caption_image_view, this, true);
        parentLayout = view.findViewById(R.id.parent_layout);
        captionImage = view.findViewById(R.id.review_caption_image);
        dimmedView = view.findViewById(R.id.dimmed_view);
        videoComponentLayout = view.findViewById(R.id.video_component_layout);
        videoDurationText = view.findViewById(R.id.video_duration_text);
        captionIndicator = view.findViewById(R.id.image_caption);
        deleteButton = view.findViewById(R.id.review_caption_delete);

        videoIndicatorLayer = view.findViewById(R.id.video_indicator_layer);
        videoStatusLayout = view.findViewById(R.id.video_special_status_indicate_layout);
        videoStatusText = view.findViewById(R.id.video_status_text);
        videoPlayIcon = view.findViewById(R.id.icon_video_play);
        videoUploadProgressBar = view.findViewById(R.id.video_upload_progress_bar);
        uploadedBar = view.findViewById(R.id.video_uploaded_bar);
        notUploadedBar = view.findViewById(R.id.video_not_uploaded_bar);

        // Applies the shared thumbnail size; callers can replace it with setWidthHeight.
        setWidthHeight(getResources().getDimensionPixelSize(R.dimen.review_image_component_width_height));

    }

    public void setDeleteBtnVisibility(final int visibility) {
        deleteButton.setVisibility(visibility);
    }

    public void setOnImageClickListener(final OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setOnReviewCaptionClickListener(final OnReviewCaptionClickListener listener) {
        this.reviewCaptionClickListener = listener;
    }

    public void setVideoPlayIconVisibility(final int visibility) {
        if (videoPlayIcon != null) {
            videoPlayIcon.setVisibility(visibility);
        }
    }

    public void setVideoUploadProgressBarVisibility(final int visibility) {
        if (videoUploadProgressBar != null) {
            videoUploadProgressBar.setVisibility(visibility);
        }
    }
    /**
     * Replaces the layout params of parent_layout with a new square RelativeLayout.LayoutParams,
     * dropping any rules or margins it had from XML.
     */
    public void setWidthHeight(final int widthHeight) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthHeight, widthHeight);
        parentLayout.setLayoutParams(layoutParams);
    }

    /**
     * Splits the bar by layout weights at zero width: with uploaded 30 and totalData 100, the
     * filled bar gets weight 30 and the other bar 70, so 30% of the width is filled. The 10 dp
     * value is used as the height of each bar.
     */
    public void setUploadRatio(final int uploaded, final int totalData) {
        if (uploadedBar != null && notUploadedBar != null) {
            int topMargin = Dp.toPx(getContext(), 10);
            uploadedBar.setLayoutParams(new LinearLayout.LayoutParams(0, topMargin, uploaded));
            notUploadedBar.setLayoutParams(new LinearLayout.LayoutParams(0, topMargin, totalData - uploaded));
        }
    }
}
