/*
 * A square tile for a review image collection that can show a total-count badge. Construction
 * inflates the binding, creates a video player with its own player view, and sizes the tile to
 * 68dp. setTotalCount then fills in the badge or hides it.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.domain.review.common.R;
import com.telvilia.mobile.domain.review.databinding.ReviewImageCollectionItemViewBinding;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.view.VideoPlayerView;

import dagger.hilt.android.EntryPointAccessors;

public class ReviewImageCollectionItemView extends LinearLayout {
	int size;
	private ExoVideoPlayer videoPlayer;
	private final ReviewProductReviewListLogInteractor logInteractor;

	/**
	 * Field initialisers run right after super() returns, so getContext() is already set when the
	 * binding inflates and attaches itself to this view.
	 */
	private final ReviewImageCollectionItemViewBinding binding =
			ReviewImageCollectionItemViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

	public ReviewImageCollectionItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		logInteractor = new ReviewProductReviewListLogInteractor(
				EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore());
		initView(context);
	}

	public void initView(Context context) {
		UnusedChecking.logKey("MSV-1363/rlp/ReviewImageCollectionItemView/initView");
		VideoPlayerView videoPlayerView = new VideoPlayerView(context);
		videoPlayer = new ExoVideoPlayer(context);
		videoPlayer.setVideoPlayerView(videoPlayerView);

		// Converts 68dp to pixels for the current display and makes the tile that size in both
		// width and height.
		setSize(Dp.convertToPixels(context, 68));
	}

	/**
	 * Zero or negative sizes are ignored, keeping the previous size and layout params.
	 */
	public void setSize(int size) {
		if (size > 0) {
			this.size = size;
			setLayoutParams(new LayoutParams(size, size));
		}
	}

	public void setTotalCount(int count) {
		// Counts above 9999, such as 12000, show a fixed maximum-count string instead of the
		// number. Counts from 1 to 9999 show the formatted count. Zero or below hides the whole
		// badge layout.
		if (count > 0) {
			if (count > 9999) {
				binding.totalCount.setText(R.string.review_summary_image_max_count);
			} else {
				binding.totalCount.setText(NumberUtil.formatCount(count));
			}
			binding.totalCountLayout.setVisibility(VISIBLE);
		} else {
			binding.totalCountLayout.setVisibility(GONE);
		}
	}
}
