/*
 * Shows a paged gallery of video attachments for the product and role code given in the arguments.
 * updateReviewCount asks the attachment interactor for videos. Replies with data type 49 update
 * the paging metadata and add the new videos to attachedVideos. Tapping a video logs it and opens
 * the video detail with a copy of every video loaded so far. The interactor is registered in
 * onCreate and cancelled in onDestroy.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewVideoListVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewAttachmentApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewVideoGalleryLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewListDividerDecoration;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewVideoGalleryFragment extends ReviewListFragment {
	private ReviewAttachmentApiInteractor attachmentApiInteractor;
	private String productId;
	private String roleCode;
	private List<ReviewVideoAttachmentInfoVO> attachedVideos;

	public static ReviewVideoGalleryFragment newInstance(Bundle arg) {
		ReviewVideoGalleryFragment fragment = new ReviewVideoGalleryFragment();
		fragment.setArguments(arg);
		return fragment;
	}

	/**
	 * Page 0 adopts the reply's list as attachedVideos, and later pages are appended to that same
	 * list. The adapter gets only the new items. For example, 20 videos on page 0 and 15 on page 1
	 * leave 35 held, while setPage receives 15. An empty reply changes neither the list nor the
	 * adapter. The empty text appears whenever nothing has been gathered, including when the data
	 * is not a video list.
	 */
	private void handleVideoListResponse(Object data) {
		if (data instanceof ReviewVideoListVO) {
			final ReviewVideoListVO videoList = (ReviewVideoListVO) data;
			pageInfo.setMetadata(videoList.getMetadata());
			listView.setPagingInfo(pageInfo);

			List<ReviewVideoAttachmentInfoVO> responseItems = videoList.getAttachedVideoInfos();
			if (CollectionUtil.isNotEmpty(responseItems)) {
				if (pageInfo.getCurrentPage() == 0) {
					attachedVideos = responseItems;
				} else {
					attachedVideos.addAll(responseItems);
				}

				setPage(pageInfo.getCurrentPage(), responseItems);
			}
		}

		if (CollectionUtil.isEmpty(attachedVideos)) {
			setEmptyText(getString(R.string.no_attached_video));
		}
	}

	@Override
	public void showLoadingView() {
		adapter.setItemClickListener(new ReviewBaseAdapter.OnItemClickListener() {
			@Override
			public void onVideoItemClick(int position, Object item) {
				// Non-video items are ignored.
				if (item instanceof ReviewVideoAttachmentInfoVO) {
					final ReviewVideoAttachmentInfoVO videoInfo = (ReviewVideoAttachmentInfoVO) item;
					// The review id comes from the product review if there is one, then from the
					// seller review, and otherwise from the attachment itself.
					String reviewId;
					if (videoInfo.getProductReview() != null) {
						reviewId = String.valueOf(videoInfo.getProductReview().getReviewId());
					} else if (videoInfo.getSellerReview() != null) {
						reviewId = String.valueOf(videoInfo.getSellerReview().getSellerReviewId());
					} else {
						reviewId = String.valueOf(videoInfo.getReviewId());
					}

					// The product id is logged as an empty string unless a product review is
					// present.
					String productId = videoInfo.getProductReview() != null
						? String.valueOf(videoInfo.getProductReview().getProductId()) : "";
					ReviewVideoGalleryLogInteractor.logVideoItemClick(String.valueOf(position), String.valueOf(videoInfo.getId()), reviewId, productId);
					// The detail screen receives a copy of attachedVideos, so appending later
					// pages does not change what it was given.
					navigator.openVideoDetail(position, new ArrayList<>(attachedVideos));
				}
			}
		});
	}

	@Override
	public void showErrorView() {
		if (adapter != null) {
			adapter.setActivityType(ReviewActivityType.VIDEO_LIST);
		}
	}

	@Override
	public void updateReviewCount(int reviewCount, boolean isChanged) {
		// reviewCount is passed as the second request argument. Nothing is sent if the interactor
		// has not been created yet.
		if (attachmentApiInteractor != null) {
			attachmentApiInteractor.requestVideos(productId, reviewCount, roleCode);
		}
	}

	public void readArguments(Bundle arg) {
		if (arg != null) {
			productId = arg.getString("productId");
			roleCode = arg.getString("roleCode");
		}
	}

	@Override
	protected void onErrorStatus(int statusCode) {
		onLoadingChanged(false);
	}

	@Override
	public void onActivityCreated(Bundle arg) {
		super.onActivityCreated(arg);
		// The video list is reset before the arguments are read, and the empty state starts
		// hidden. No request is made here.
		attachedVideos = new ArrayList<>();

		readArguments(getArguments());
		showEmptyState(false, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		attachmentApiInteractor = (ReviewAttachmentApiInteractor) registerInteractor(new ReviewAttachmentApiInteractor(getContext()));
	}

	@Override
	public void onDestroy() {
		attachmentApiInteractor.cancelProcess();
		super.onDestroy();
	}

	/**
	 * Black background with a spacer divider. Pull-to-refresh and the top button are turned off.
	 */
	@Override
	protected void setupViews(LayoutInflater inflater, View root) {
		super.setupViews(inflater, root);
		listView.setBackgroundResource(android.R.color.black);
		listView.addItemDecoration(new ReviewListDividerDecoration(ResourcesCompat.getDrawable(getResources(), com.telvilia.mobile.commonui.R.drawable.common_shape_spacer_2, null)));

		refreshLayout.setEnabled(false);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// -1 is the value RelativeLayout uses for true, which centres the empty text in its
		// parent. The text starts blank until a reply finds no videos.
		params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        emptyText.setLayoutParams(params);
		setEmptyText("");
		setTopButtonEnabled(false);
	}

	/**
	 * Only data type 49 is handled, and the superclass is not called.
	 */
	@Override
	protected void onDataReceived(Object data, int dataType) {
		// video list response
		if (dataType == 49) {
			handleVideoListResponse(data);
		}
	}
}
