/*
 * Rounded tile that shows one review attachment, either a still image or a video, with its status
 * overlays and a delete control. The constructor inflates the item layout and binds the child
 * views, so bindData can be called right after construction. bindData picks a branch by the
 * runtime type of the item and routes it to setImage or setVideoImage, which set overlay
 * visibility through setVideoPlay or the show methods. Clicks on the image and on both delete
 * views report the bound item to the single OnImageClickListener, which is read at click time.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewVideoInfoVO;
import com.telvilia.mobile.domain.review.util.ReviewImageUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewContentImageView extends RoundCornerLayout implements BaseView {
	@BindView(R.id.review_content_image)
	ImageView captionImage;
	@BindView(R.id.video_layout_cover)
	ViewGroup videoLayoutCover;
	@BindView(R.id.video_status_layout)
	ViewGroup videoStatusLayout;
	@BindView(R.id.foreground_cover)
	View foregroundCover;
	@BindView(R.id.video_status_text)
	TextView videoStatusText;
	@BindView(R.id.video_component_layout)
	ViewGroup videoComponentLayout;
	@BindView(R.id.video_duration_text)
	TextView videodurationText;
	@BindView(R.id.video_play_icon)
	ImageView videoIcon;
	@BindView(R.id.review_content_delete)
	FrameLayout deleteLayout;
	@BindView(R.id.review_content_delete_btn)
	ImageView deleteIconBtn;
	@BindView(R.id.image_caption)
	ImageView captionIcon;

	/**
	 * Optional. Each click handler checks this for null when the click happens, so it may be set
	 * before or after bindData.
	 */
	private OnImageClickListener imageClickListener;
	private boolean videoMode = false;

	public ReviewContentImageView(Context context) {
		// Delegates with no attributes. Both constructors end in initView, so the bound fields are
		// set before bindData runs.
		this(context, null);
	}

	public ReviewContentImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Only hides the video cover. A local Uri wins over the remote URL. With neither, nothing is
	 * loaded and the ImageView keeps whatever it showed before.
	 */
	private void setImage(ReviewImageVO reviewImageVO) {
		videoLayoutCover.setVisibility(View.GONE);

		if (reviewImageVO.getImageUri() != null) {
			ImageUtil.loadImageUri(getContext(), reviewImageVO.getImageUri(), captionImage);
		} else if (StringUtil.isNotEmpty(reviewImageVO.getImageUrl())) {
			ImageUtil.loadImageUrl(getContext(), reviewImageVO.getImageUrl(), captionImage);
		}
	}

	/**
	 * Branches are tried in order and the first match wins: upload status, validation status,
	 * edited file on disk, original local file, then the two thumbnail URLs. For example, a
	 * finished video whose edited file is gone but whose local file exists gets the frame at
	 * startTimeUs, with the play icon shown. If nothing matches, no view is changed.
	 */
	private void setVideoImage(ReviewVideoInfoVO videoInfo) {
		if (ReviewVideoInfoVO.ReviewVideoStatus.UPLOADING.equals(videoInfo.getReviewVideoStatus())) {
			showVideoUploading();

		} else if (ReviewVideoInfoVO.ReviewVideoStatus.VALIDATING.equals(videoInfo.getReviewVideoStatus())) {
			showVideoVerifying();

		} else if (videoInfo.getEditedFile() != null && videoInfo.getEditedFile().exists()) {
			// The raw absolute path, with no scheme, is passed to ImageUtil as the Uri.
			Uri localUri = Uri.parse(videoInfo.getEditedFile().getAbsolutePath());
			ImageUtil.loadImageUri(getContext(), localUri, captionImage);
			showVideoThumbnail();

		} else if (videoInfo.getLocalFile() != null && videoInfo.getLocalFile().exists()) {
			ReviewImageUtils.loadVideoFrame(videoInfo.getLocalFile(), videoInfo.getStartTimeUs(), captionImage);
			showVideoThumbnail();

		} else if (StringUtil.isNotEmpty(videoInfo.getThumbnailUrl())) {
			setVideoPlay(videoInfo);
			ImageLoader.getInstance()
					.load(videoInfo.getThumbnailUrl()).into(captionImage);

		} else if (StringUtil.isNotEmpty(videoInfo.getVideoThumbnailUrl())) {
			setVideoPlay(videoInfo);
			ImageLoader.getInstance()
					.load(videoInfo.getVideoThumbnailUrl()).into(captionImage);
		}
	}

	/**
	 * Used for remote thumbnails. It hides the play icon and shows the duration block, which is
	 * the opposite of what showVideoThumbnail does for the local-file branches.
	 */
	private void setVideoPlay(ReviewVideoInfoVO videoInfo) {
		setVideoPlayIconVisibility(GONE);
		videoStatusLayout.setVisibility(View.GONE);
		videoComponentLayout.setVisibility(View.VISIBLE);

		String durationText = ReviewVideoPlayerManager.formatDuration(videoInfo.getDuration());
		videodurationText.setText(durationText);
		videoLayoutCover.setVisibility(View.VISIBLE);
		foregroundCover.setVisibility(VISIBLE);
	}

	/**
	 * Each bind installs new handlers that capture this item, replacing the ones from an earlier
	 * bind.
	 */
	private void setViewClickListener(final Object item) {
		captionImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (imageClickListener != null) {
					imageClickListener.onImageClick(item);
				}
			}
		});

		deleteLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (imageClickListener != null) {
					imageClickListener.onDeleteClick(item);
				}
			}
		});

		deleteIconBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (imageClickListener != null) {
					imageClickListener.onDeleteClick(item);
				}
			}
		});
	}

	@Override
	public void bindData(Object item) {
		// Both stay null for any other item type, and then nothing is bound.
		ReviewImageVO imageItem = null;
		ReviewVideoInfoVO videoItem = null;

		if (item instanceof ReviewImageVO) {
			imageItem = (ReviewImageVO) item;
			// Changes the caller's object: a non-empty thumbnail address replaces imageUrl before
			// setImage reads it.
			if (StringUtil.isNotEmpty(imageItem.getImgSrcThumbnail())) {
				imageItem.setImageUrl(imageItem.getImgSrcThumbnail());
			}
		} else if (item instanceof ReviewVideoInfoVO) {
			videoItem = (ReviewVideoInfoVO) item;
			// The result is stored on the item through setPortrait. This class does not read it
			// again.
			boolean isPortrait = ReviewVideoPlayerManager.isAtMost(videoItem.getWidth(), videoItem.getHeight());
			videoItem.setPortrait(isPortrait);
		}

		if (imageItem != null) {
			setImage(imageItem);
			WidgetUtil.setVisible(captionIcon, StringUtil.isNotEmpty(imageItem.getCaption()));
			setViewClickListener(imageItem);
			setTag(imageItem);

		} else if (videoItem != null) {
			videoMode = true;
			setVideoImage(videoItem);
			// The caption marker is always hidden for videos. For images it shows only when
			// caption text is present.
			captionIcon.setVisibility(View.GONE);
			setViewClickListener(videoItem);
			setTag(videoItem);
		}
	}

	public void showVideoThumbnail() {
		setVideoPlayIconVisibility(View.VISIBLE);
		videoComponentLayout.setVisibility(View.GONE);
		videoStatusLayout.setVisibility(View.GONE);
		videoLayoutCover.setVisibility(View.VISIBLE);
		foregroundCover.setVisibility(VISIBLE);
	}

	/**
	 * The upload and verification states both hide the delete control, and they differ only in the
	 * status string.
	 */
	public void showVideoUploading() {
		deleteLayout.setVisibility(View.GONE);
		videoStatusLayout.setVisibility(View.VISIBLE);
		videoStatusText.setText(getResources().getString(R.string.review_video_uploading_thumbnail_text));
		setVideoPlayIconVisibility(View.GONE);
		videoComponentLayout.setVisibility(View.GONE);
		videoLayoutCover.setVisibility(View.VISIBLE);
		foregroundCover.setVisibility(VISIBLE);
	}

	public void showVideoVerifying() {
		deleteLayout.setVisibility(View.GONE);
		videoStatusLayout.setVisibility(View.VISIBLE);
		videoStatusText.setText(getResources().getString(R.string.review_video_verifying_thumbnail_text));
		setVideoPlayIconVisibility(View.GONE);
		videoComponentLayout.setVisibility(View.GONE);
		videoLayoutCover.setVisibility(View.VISIBLE);
		foregroundCover.setVisibility(VISIBLE);
	}

	@Override
	public void initView() {
		// Inflates with attachToRoot true so the children join this layout. ButterKnife then
		// assigns the annotated fields through the generated binding class.
		ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.review_content_image_item, this, true));
		setRoundLayoutRadius(Dp.dpToPx(getContext(), 4));
	}

	/**
	 * The cover view takes the same visibility as the delete control.
	 */
	public void setDeleteBtnVisibility(int visibility) {
		deleteLayout.setVisibility(visibility);
		foregroundCover.setVisibility(visibility);
	}

	public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
		imageClickListener = onImageClickListener;
	}

	/**
	 * Needs LinearLayout params to be set already, or the cast fails. The size is in dp: for
	 * example, 8 becomes dpToPx(8) pixels.
	 */
	public void setRightMargin(int size) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
		params.rightMargin = Dp.dpToPx(getContext(), size);
	}

	public void setVideoPlayIconVisibility(int visibility) {
		// The field is null once the binding has been unbound.
		if (videoIcon != null) {
			videoIcon.setVisibility(visibility);
		}
	}

	/**
	 * The size is taken in pixels and the params are replaced, so any margin set earlier by
	 * setRightMargin is lost. Call setRightMargin after this method.
	 */
	public void setWidthHeight(int size) {
		setLayoutParams(new LinearLayout.LayoutParams(size, size));
	}

	/**
	 * Both callbacks receive the same object that was passed to bindData.
	 */
	public interface OnImageClickListener {
		void onImageClick(Object item);

		void onDeleteClick(Object item);
	}
}
