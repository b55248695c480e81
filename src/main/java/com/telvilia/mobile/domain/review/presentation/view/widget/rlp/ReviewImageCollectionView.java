/*
 * A container view for media attached to reviews. initView inflates the layout and finds the image
 * container. update then takes a list of review summaries, gathers attached video infos from video
 * summaries and attached image infos from image summaries, and clears the container.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoSummaryVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ReviewImageCollectionView extends LinearLayout implements BaseView {
	LinearLayout imageContainer;

	public ReviewImageCollectionView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initView();
	}

	@Override
	public void initView() {
		UnusedChecking.logKey("MSV-1363/rlp/ReviewImageCollectionView/initView");
		View inflate = LayoutInflater.from(getContext()).inflate(R.layout.review_image_collection_view, this, true);
		imageContainer = (LinearLayout) inflate.findViewById(R.id.attached_image_container);
	}

	@Override
	public void update(Object obj) {
		// Anything that is not an ArrayList, including null, is ignored and leaves the view
		// unchanged.
		if (!(obj instanceof ArrayList)) {
			return;
		}
		UnusedChecking.logKey("MSV-1363/rlp/ReviewImageCollectionView/update");
		List<Object> attachedVideoInfos = new ArrayList<>();
		List<Object> attachedImageInfos = new ArrayList<>();
		// The cast is unchecked: each element is treated as a ReviewVO, and an element of another
		// type throws ClassCastException during iteration.
		for (ReviewVO reviewVO : (List<ReviewVO>) obj) {
			// The video check comes first, so an object matching both types counts as video.
			// Elements of any other ReviewVO type are skipped.
			if (reviewVO instanceof ReviewVideoSummaryVO) {
				ReviewVideoSummaryVO videoSummary = (ReviewVideoSummaryVO) reviewVO;
				attachedVideoInfos.addAll(videoSummary.getAttachedVideoInfos());
			} else if (reviewVO instanceof ReviewImageSummaryVO) {
				ReviewImageSummaryVO imageSummary = (ReviewImageSummaryVO) reviewVO;
				attachedImageInfos.addAll(imageSummary.getAttachedImageInfos());
			}
		}
		imageContainer.removeAllViews();
	}
}
