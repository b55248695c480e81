/*
 * Builds the review-list header from one inflated layout: product info, a rating summary, an
 * optional survey summary and a strip of attached videos and images, with ButterKnife injecting
 * the child views into the annotated fields. The constructor calls initView, which gets the
 * navigator, binds the views, sizes the media strip and wires the click listeners. bindData then
 * routes one ReviewSummaryVO into the four bind methods. The listeners read productId,
 * reviewTarget and itemClickListener only when a click happens, so the setters can be called at
 * any point after construction and the latest values are the ones logged or used.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductWidgetVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoSummaryVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.ReviewInfoView;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductListHeaderView extends LinearLayout {

    /**
     * Resolved through ReviewModule on first get. initView can use it from the constructor because
     * instance field initializers have already run by the time the constructor body after super()
     * executes.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);
    /**
     * Kept as a string: passed as-is to every log call and parsed to a long only when the image
     * attachment viewer is opened.
     */
    private String productId;
    @BindView(R2.id.content_layout)     ViewGroup contentLayout;
    @BindView(R2.id.attached_collection_image)     ReviewImageCollectionView     imageCollectionView;
    @BindView(R2.id.review_rating_view)   ProductListHeaderRatingView reviewRatingSummaryView;
    @BindView(R2.id.review_survey_view)   ProductListHeaderSurveyView reviewSurveySummaryView;
    @BindView(R2.id.product_img)   ImageView     productImage;
    @BindView(R2.id.product_name)   TextView     productName;
    @BindView(R2.id.info_view)   ReviewInfoView     productInfoView;
    @BindView(R2.id.product_divider)   View     productDivider;
    @BindView(R2.id.image_divider)      View imageDivider;
    /**
     * Obtained once in initView from the model provider for this view's context, and used for
     * every media click.
     */
    private ReviewNavigator navigator;
    /**
     * Receives only the "view all" media click; while it is null, that click does nothing.
     */
    private ReviewHeaderViewHolder.ReviewHeaderItemClickListener itemClickListener;
    /**
     * Passed to every log call this view makes; null until setTarget is called.
     */
    private ReviewConstants.ReviewTarget reviewTarget;

    public ProductListHeaderView(Context context) {
        this(context, null);
    }

    public ProductListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Lets outside code expand or collapse the survey details; returns quietly when the survey
     * view field is null.
     */
    public void setSurveyExpanded(boolean expanded) {
        if (reviewSurveySummaryView == null) return;

        if (expanded) {
            reviewSurveySummaryView.expandDetails();
        } else {
            reviewSurveySummaryView.collapseDetails();
        }
    }

    /**
     * The constructors call this, and every other method relies on the child views it binds here.
     */
    public void initView(Context context) {
        navigator = modelProvider.get().getReviewNavigator(context);
        // With this view as root, the layout's views are attached to this LinearLayout, and the
        // returned view is this same tree that ButterKnife binds next.
        View view = LinearLayout.inflate(context, R.layout.review_product_list_header_view, this);
        ButterKnife.bind(this, view);
        // Width fills the parent and height wraps the content, whatever layout parameters came
        // from XML.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 열기/접기 클릭 시그널
        reviewRatingSummaryView.setExpandClickListener(new OnExpandClickListener() {
            @Override
            public void onExpandClick(boolean isExpanded) {
                // Logs the new fold state of the rating chart with whatever productId and target
                // are current at click time.
                ReviewProductReviewListLogInteractor.logRatingChartFoldClick(productId, isExpanded, reviewTarget);
            }
        });

        reviewSurveySummaryView.setExpandClickListener(new OnExpandClickListener() {
            @Override
            public void onExpandClick(boolean isExpanded) {
                ReviewProductReviewListLogInteractor.logSurveySummaryFoldClick(productId, isExpanded, reviewTarget);
            }
        });

        // 화면 너비에서 좌우 여백을 뺀 값을 이미지 크기로 설정
        if (contentLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && imageCollectionView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int contentHorizontalMargin = ((ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams()).leftMargin
                    + ((ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams()).rightMargin;
            int imageHorizontalMargin = ((ViewGroup.MarginLayoutParams) imageCollectionView.getLayoutParams()).leftMargin
                    + ((ViewGroup.MarginLayoutParams) imageCollectionView.getLayoutParams()).rightMargin;
            // For example, a device width of 1080 with content margins 16 + 16 and image margins 8
            // + 8 gives 1080 - 32 - 16 = 1032. When either view lacks margin params, no size is
            // set here at all.
            imageCollectionView.setChildrenSize(DeviceInfoUtil.getDeviceWidth(getContext()) - contentHorizontalMargin - imageHorizontalMargin);
        }

        imageCollectionView.setOnImageClick(new ReviewImageCollectionView.OnImageClickListener() {
            @Override
            public void onViewAllClick(List<String> attachedImageList, List<String> attachedVideoList) {
                if (itemClickListener != null) {
                    // The "view all" tap is handed to the header item click listener with no data,
                    // tagged as an image summary click.
                    itemClickListener.onItemClick(imageCollectionView, null, ReviewHeaderClickType.REVIEW_SUMMARY_IMAGE_SUMMARY_CLICK);
                }
            }

            @Override
            public void onImageClick(int position, List<ReviewImageAttachmentInfoVO> reviewImageAttachmentInfoList, List<String> imageUrlList) {

                ReviewProductReviewListLogInteractor.logMediaItemClick(String.valueOf(position), MediaType.IMAGE.name(), reviewTarget);

                // With the video A/B flag on, the attachment viewer gets the full attachment list
                // and the product id as a long, or 0 when StringUtil reports productId empty.
                // Otherwise the plain image viewer gets only the URL list.
                if (ReviewABTest.isVideoEnabled()) {
                    navigator.openImageAttachmentViewer(reviewImageAttachmentInfoList, position, StringUtil.isNotEmpty(productId) ? Long.parseLong(productId) : 0);
                } else {
                    navigator.openImageViewer(null, imageUrlList, position);
                }
            }

            @Override
            public void onVideoClick(int position, ArrayList<Parcelable> reviewPictureAlbumDocumentMeta) {

                // Video taps are logged with their position and open the video viewer with the
                // parcelled album metadata, whatever the A/B flag says.
                ReviewProductReviewListLogInteractor.logMediaItemClick(String.valueOf(position), MediaType.VIDEO.name(), reviewTarget);

                navigator.openVideoViewer(position, reviewPictureAlbumDocumentMeta);
            }
        });
    }

    /**
     * Accepts any object but acts only on a ReviewSummaryVO; anything else leaves the header
     * unchanged. Product, rating and media parts are rebound every time. The survey is bound only
     * when the summary reports one available, so a survey bound earlier stays as it was.
     */
    public void bindData(Object data) {
        if (data instanceof ReviewSummaryVO) {
            ReviewSummaryVO reviewSummaryVO = (ReviewSummaryVO) data;
            // product info
            bindProductWidget(reviewSummaryVO.getProductWidget());
            bindRatingSummary(reviewSummaryVO.getRatingSummaryTotal());
            bindImageSummary(reviewSummaryVO.getAttachedVideoSummary(), reviewSummaryVO.getAttachedImageSummary());
            if (reviewSummaryVO.isSurveyAvailable()) {
                bindSurveySummary(reviewSummaryVO.getSurveySummary());
            }
        }
    }

    /**
     * Shows the media strip when either summary has at least one attachment, putting the video
     * summary before the image summary in the list. For example, a null video summary with three
     * images gives a one-item list holding the image summary. With nothing to show, the strip and
     * its divider are hidden, but the collection view keeps its previous data.
     */
    public void bindImageSummary(ReviewVideoSummaryVO videoSummary, ReviewImageSummaryVO imageSummary) {
        boolean hasImage = imageSummary != null && CollectionUtil.isNotEmpty(imageSummary.getAttachedImageInfos());
        boolean hasVideo = videoSummary != null && CollectionUtil.isNotEmpty(videoSummary.getAttachedVideoInfos());

        if (hasImage || hasVideo) {
            List<Object> mediaItems = new ArrayList<>();
            if (hasVideo) {
                mediaItems.add(videoSummary);
            }
            if (hasImage) {
                mediaItems.add(imageSummary);
            }

            imageCollectionView.setData(mediaItems);
            setImageSummaryVisibility(View.VISIBLE);
            imageDivider.setVisibility(VISIBLE);

        } else {
            imageDivider.setVisibility(GONE);
            setImageSummaryVisibility(View.GONE);
        }
    }

    /**
     * A null widget hides the whole product row. Otherwise each part shows only when it has
     * content. The divider starts hidden and turns visible only if the image or the name is shown,
     * so a description alone never brings it back.
     */
    public void bindProductWidget(ReviewProductWidgetVO widgetVO) {
        if (widgetVO == null) {
            productInfoView.setVisibility(View.GONE);
            productImage.setVisibility(View.GONE);
            productName.setVisibility(View.GONE);
            productDivider.setVisibility(View.GONE);
            return;
        }

        productDivider.setVisibility(GONE);
        if (CollectionUtil.isNotEmpty(widgetVO.getDescriptionText())) {
            productInfoView.setText(widgetVO.getDescriptionText());
            productInfoView.setVisibility(View.VISIBLE);
        } else {
            productInfoView.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(widgetVO.getImagePath())) {
            // The load is given a LatencyManager listener keyed by the same path and image view.
            ImageLoader.getInstance()
                    .load(widgetVO.getImagePath())
                    .into(productImage, LatencyManager.getInstance().getLatencyListener(widgetVO.getImagePath(), productImage));
            productImage.setVisibility(View.VISIBLE);
            productDivider.setVisibility(VISIBLE);
        } else {
            productImage.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(widgetVO.getProductName())) {
            productName.setText(widgetVO.getProductName());
            productName.setVisibility(View.VISIBLE);
            productDivider.setVisibility(VISIBLE);
        } else {
            productName.setVisibility(View.GONE);
        }
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Passes the value through unchanged, null included; handling it is up to the rating view.
     */
    public void bindRatingSummary(ReviewRatingSummaryTotalVO ratingSummaryVO) {
        reviewRatingSummaryView.bindData(ratingSummaryVO);
    }

    public void bindSurveySummary(ReviewSurveySummaryVO surveySummaryVO) {
        reviewSurveySummaryView.bindData(surveySummaryVO);
    }

    /**
     * Null-checked so it does nothing when the collection view field is not bound.
     */
    public void setImageSummaryVisibility(int visibility) {
        if (imageCollectionView != null) {
            imageCollectionView.setVisibility(visibility);
        }
    }

    /**
     * Replaces any earlier listener; the latest one is read when the "view all" tile is clicked.
     */
    public void setReviewHeaderItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setTarget(ReviewConstants.ReviewTarget target) {
        reviewTarget = target;
    }
}
