/*
 * Shows the review images of one product in a three-column grid, fetching pages from the
 * attachment API as the user scrolls. onActivityCreated reads the product, role and vendor
 * arguments and requests page 0. Responses arrive in onDataReceived, which stores the page
 * metadata and passes the list to handleImageList. That appends to attachedImages and the grid
 * adapter in load order, so grid positions index that list. Tapping an item opens a viewer over
 * all loaded images. A review deleted on a launched screen clears everything and reloads from page
 * 0.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.adapter.ImageGridViewAdapter;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageListVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewAttachmentApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewImageGalleryLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 리뷰 이미지 전용 리뷰 목록 제공환경
 * 조회한 이미지들은 이미지 전체 보기로 모두 인계
 **/
public class ReviewImageGalleryFragment extends ReviewNetworkFragment {

    /**
     * Null until the first batch of thumbnails; later batches are appended to it. Setting it back
     * to null makes the next batch build a fresh adapter.
     */
    private ImageGridViewAdapter gridAdapter;
    /**
     * Stops repeated page requests while the bottom of the grid stays in view; cleared when a
     * batch is shown or the bottom scrolls away.
     */
    private boolean loadingMore = false;

    private TextView emptyGuideView;

    /**
     * Every loaded image across pages, in load order, so a grid position indexes this list
     * directly.
     */
    private List<ReviewImageAttachmentInfoVO> attachedImages = new ArrayList<>();
    /**
     * Metadata of the latest response; null until the first one arrives, and paging is skipped
     * while it is null.
     */
    private ReviewMetaDataVO metaData;

    private String productId;
    private String vendorId;
    private String roleCode;

    private GridView gridView;

    private ReviewAttachmentApiInteractor attachmentApi;

    /**
     * Notified when the grid is scrolled so its first item sits exactly at the top.
     */
    public interface Callback {
        void onTopReached();
    }

    private Callback scrollCallback;

    /**
     * The result comes back through onDataReceived.
     */
    private void requestPage(int page) {
        attachmentApi.requestAttachedImages(productId, page, roleCode, vendorId);
    }

    public static ReviewImageGalleryFragment newInstance(final Bundle args) {
        final ReviewImageGalleryFragment fragment = new ReviewImageGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pages count from zero, so with 5 total pages, current page 3 has a next page and current
     * page 4 does not. metaData must be non-null.
     */
    private boolean hasNextPage() {
        int totalPages = metaData.getTotalPages();
        int currentPage = metaData.getCurrentPage();
        return currentPage < totalPages - 1;
    }

    /**
     * With the video flag on, the viewer gets the full image objects and the product id, or 0 when
     * the id is empty. Otherwise it gets the original image URLs, and nothing opens when no images
     * are loaded.
     */
    private void openImageViewer(int position) {
        if (ReviewABTest.isVideoEnabled()) {
            navigator.openReviewImageViewer(attachedImages, position, StringUtil.isNotEmpty(productId) ? Long.parseLong(productId) : 0L);
        } else {
            if (CollectionUtil.isNotEmpty(attachedImages)) {
                final List<String> lResizedImgList = new ArrayList<>();
                for (int i = 0; i < attachedImages.size(); i++) {
                    lResizedImgList.add(attachedImages.get(i).getImgSrcOrigin());
                }
                navigator.openImageDetailViewer(null, lResizedImgList, position);
            }
        }
    }

    private void onGridScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (metaData != null) {
            // The bottom counts as reached when the visible range covers the last item; first 27,
            // visible 3 and total 30 give 30 >= 30.
            final boolean bottomReached = firstVisibleItem + visibleItemCount >= totalItemCount;
            if (bottomReached) {
                if (loadingMore) {
                    return;
                }
                if (hasNextPage()) {
                    requestPage(metaData.getNextPageIndex());
                }
                // The flag is set even when there is no next page, so no further check runs until
                // the bottom leaves view.
                loadingMore = true;
            } else {
                loadingMore = false;
            }
        }
        // The top callback fires only when the first child's top edge is exactly at 0. It returns
        // early while the grid has no children.
        if (firstVisibleItem == 0) {
            final View firstItemVisible = gridView.getChildAt(0);
            if (firstItemVisible == null) {
                return;
            }
            if (firstItemVisible.getTop() == 0 && scrollCallback != null) {
                scrollCallback.onTopReached();
            }
        }
    }

    /**
     * The first batch creates the adapter and later batches append to it. The empty state is
     * hidden and loadingMore is cleared so the next bottom scroll can request another page.
     */
    private void showThumbnails(List<String> imageList) {
        if (gridAdapter == null) {
            gridAdapter = new ImageGridViewAdapter(getActivity(), imageList, 3);
            gridView.setAdapter(gridAdapter);
        } else {
            gridAdapter.addImages(imageList);
        }
        showEmptyState(false, null);
        loadingMore = false;
    }

    /**
     * Appends new images to attachedImages and their thumbnail URLs to the grid, keeping both in
     * the same order. An empty or null list shows the empty state only when nothing was loaded
     * before, so an empty later page keeps the images already shown.
     */
    private void handleImageList(@Nullable ReviewImageListVO list) {
        if (list != null && CollectionUtil.isNotEmpty(list.getAttachedImageInfoList())) {
            final List<String> imageThumbnailSrcList = new ArrayList<>();
            final List<ReviewImageAttachmentInfoVO> images = list.getAttachedImageInfoList();
            attachedImages.addAll(images);

            for(final ReviewImageAttachmentInfoVO image : images) {
                imageThumbnailSrcList.add(image.getImgSrcThumbnail());
            }

            showThumbnails(imageThumbnailSrcList);
        } else if (CollectionUtil.isEmpty(attachedImages)){
            showEmptyState(true, null);
        }
    }

    /**
     * The logged review id comes from the product review, then the seller review, then the image
     * itself, in that order. It is "0" when no images are loaded.
     */
    public void onItemClicked(@NonNull AdapterView<?> parent, @NonNull View view, int position, long id) {
        String reviewId;
        if (CollectionUtil.isNotEmpty(attachedImages)) {
            final ReviewImageAttachmentInfoVO image = attachedImages.get(position);
            if (image.getProductReview() != null) {
                reviewId = String.valueOf(image.getProductReview().getReviewId());
            } else if (image.getSellerReview() != null) {
                reviewId = String.valueOf(image.getSellerReview().getSellerReviewId());
            } else {
                reviewId = String.valueOf(image.getReviewId());
            }
        } else {
            reviewId = "0";
        }
        ReviewImageGalleryLogInteractor.logImageClick(String.valueOf(position), String.valueOf(id), productId, reviewId);
        openImageViewer(position);
    }

    @Override
    protected void onErrorStatus(int id) {
        // Only the same id that onDataReceived treats as the image list turns an error into the
        // failed empty state.
        if (id == 8) {
            showEmptyState(true, EmptyView.LoadStatus.FAIL);
        }
    }

    @Override
    protected void showErrorInfo(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
        // The field is read into a local once, and the error message shows only when a toast
        // manager is set.
        ToastManager toastManager = this.toastManager;
        if(toastManager != null){
            toastManager.show(errorInfo.getErrorMessage());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle extras = getArguments();
        if (extras != null) {
            productId = extras.getString("productId");
            roleCode = extras.getString("roleCode");
            vendorId = extras.getString("vendorId");
            if(StringUtil.isNotEmpty(extras.getString("invoker"))) {
                ReviewImageGalleryLogInteractor.logGalleryEntry(productId);
            }
        }
        // Page 0 is requested only while no adapter has been built.
        if (gridAdapter == null) {
            requestPage(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result code is always forwarded to the host activity, before any checks.
        getActivity().setResult(resultCode);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                if (intent == null) return;
                final Serializable resultType = intent.getSerializableExtra("resultType");
                if (resultType == null) return;

                //삭제 성공 -> 리스트 새로고침
                if(resultType instanceof ReviewActivityResult && (ReviewActivityResult) resultType == ReviewActivityResult.REVIEW_DELETED){
                    // Clearing the adapter and the list before reloading makes page 0 rebuild the
                    // grid instead of appending to the old images.
                    gridAdapter = null;
                    attachedImages.clear();
                    requestPage(0);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interactor is bound to this fragment here, and its work is cancelled in onDestroy.
        this.attachmentApi = (ReviewAttachmentApiInteractor) bindInteractor(new ReviewAttachmentApiInteractor(getContext()));
    }

    @Override
    public void onDestroy() {
        this.attachmentApi.cancelProcess();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ReviewImageGalleryLogInteractor.logGalleryView();
    }

    @Override
    protected void inflateContentView(final LayoutInflater inflater, final View rootView) {
        final ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.content_view_multi_fragment);
        viewStub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_image_gallery);
        viewStub.inflate();
    }

    @Override
    protected void initViews(final LayoutInflater inflater, final View contentView) {
        emptyGuideView = (TextView) contentView.findViewById(com.telvilia.mobile.domain.review.R.id.media_gallery_empty_guide);
        gridView = (GridView) contentView.findViewById(com.telvilia.mobile.domain.review.R.id.media_gallery_grid);
        gridView.setNumColumns(3);
        // Clicks go to onItemClicked, whose position indexes attachedImages.
        gridView.setOnItemClickListener(this::onItemClicked);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@Nullable AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(@Nullable AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onGridScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        // Lets the grid take part in nested scrolling with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(gridView, true);
    }

    @Override
    protected void onDataReceived(Object data, int id) {
        if(id == 8 && data instanceof ReviewImageListVO) {
            final ReviewImageListVO imageList = (ReviewImageListVO) data;
            metaData = imageList.getMetadata();
            handleImageList(imageList);
        }

        // This check runs for every response. The empty guide shows while no metadata has arrived
        // or when the total count is 0.
        if(metaData == null || metaData.getTotalElements() == 0) {
            emptyGuideView.setVisibility(View.VISIBLE);
        }
    }
}
