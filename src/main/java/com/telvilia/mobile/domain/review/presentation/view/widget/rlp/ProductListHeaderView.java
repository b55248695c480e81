/*
 * Builds the header above a product's review list: product info, rating summary, attached media
 * and survey summary, each handed to a child view in the inflated layout. update takes a
 * ReviewSummaryVO and passes each part to its updater, and it ignores other objects. Fold clicks
 * on the rating and survey sections are logged through logInteractor with the current referrer and
 * target. Those are read at click time, so setReferrer and setTarget may be called after
 * construction.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductWidgetVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoSummaryVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.databinding.ReviewProductListHeaderViewBinding;
import com.telvilia.mobile.domain.review.di.module.ReviewModuleEntryPoint;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;

public class ProductListHeaderView extends LinearLayout {

    private final ReviewProductListHeaderViewBinding binding;
    private final ReviewModelProvider modelProvider;
    private final ReviewProductReviewListLogInteractor logInteractor;
    private String referrer;
    private ReviewHeaderViewHolder.ReviewHeaderItemClickListener reviewHeaderItemClickListener;
    private ReviewConstants.ReviewTarget target;
    private ReviewNavigator navigator;

    public ProductListHeaderView(final Context context) {
        this(context, null);
    }

    public ProductListHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        binding = ReviewProductListHeaderViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The model provider and log interactor are fetched from the application's Hilt entry
        // points before initView runs, because initView uses the provider and its listeners use
        // the interactor.
        modelProvider = EntryPointAccessors.fromApplication(context, ReviewModuleEntryPoint.class).getReviewModelProvider();
        logInteractor = new ReviewProductReviewListLogInteractor(EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore());

        initView(context);
    }

    /**
     * This calls expand or fold directly rather than going through the click listener, so no fold
     * click is logged for it.
     */
    public void setSurveyExpanded(boolean isExpanded) {
        if(binding.reviewSurveyView == null) {
            return;
        }

        if(isExpanded) {
            binding.reviewSurveyView.expand();
        } else {
            binding.reviewSurveyView.fold();
        }
    }

    /**
     * Forces full width and content height, replacing any layout params from XML or the caller.
     * The two listeners only forward the pre-tap expanded state to the logger, where true means
     * the section was just folded.
     */
    public void initView(final Context context) {
        UnusedChecking.logKey("MSV-1363/rlp/ProductListHeaderView/initView");
        navigator = modelProvider.newReviewNavigator(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.reviewRatingView.setExpandClickListener(new OnExpandClickListener() {
            @Override
            public void onExpandClick(final boolean isExpanded) {
                logInteractor.logRatingChartFoldClick(referrer, isExpanded, target);
            }
        });
        binding.reviewSurveyView.setExpandClickListener(new OnExpandClickListener() {
            @Override
            public void onExpandClick(final boolean isExpanded) {
                logInteractor.logSurveySummaryFoldClick(referrer, isExpanded, target);
            }
        });
    }

    public void update(final Object data) {
        UnusedChecking.logKey("MSV-1363/rlp/ProductListHeaderView/update");
        if (data instanceof ReviewSummaryVO) {
            final ReviewSummaryVO reviewSummaryData = (ReviewSummaryVO) data;

            updateProduct(reviewSummaryData.getProductWidget());
            updateRatingSummary(reviewSummaryData.getRatingSummaryTotal());
            updateMediaSummary(reviewSummaryData.getAttachedVideoSummary(), reviewSummaryData.getAttachedImageSummary());
            // When the survey is not available the survey view is not rebound, so it keeps
            // whatever it showed before.
            if (reviewSummaryData.isSurveyAvailable()) {
                updateSurveySummary(reviewSummaryData.getSurveySummary());
            }
        }
    }

    public void updateMediaSummary(ReviewVideoSummaryVO videoData, ReviewImageSummaryVO imageData) {

        // A source counts only if it is non-null and has at least one attached item. With neither,
        // the divider and collection are hidden and nothing is passed to the collection.
        boolean isImageDataAvailable = imageData != null && CollectionUtil.isNotEmpty(imageData.getAttachedImageInfos());
        boolean isVideoDataAvailable = videoData != null && CollectionUtil.isNotEmpty(videoData.getAttachedVideoInfos());

        if (!isImageDataAvailable && !isVideoDataAvailable) {
            binding.imageDivider.setVisibility(GONE);
            setImageSummaryVisibility(GONE);
            return;
        }

        // The raw list holds video and image summaries together, with video first when both exist,
        // and attachedCollection receives them in that order.
        final ArrayList attachedInfos = new ArrayList();

        if (isVideoDataAvailable) {
            attachedInfos.add(videoData);
        }

        if (isImageDataAvailable) {
            attachedInfos.add(imageData);
        }

        binding.attachedCollection.update(attachedInfos);
        setImageSummaryVisibility(VISIBLE);
        binding.imageDivider.setVisibility(VISIBLE);

    }

    public void updateProduct(final ReviewProductWidgetVO productData) {
        // Without product data, all four product parts are hidden.
        if (productData == null) {
            binding.infoView.setVisibility(GONE);
            binding.productImage.setVisibility(GONE);
            binding.productName.setVisibility(GONE);
            binding.productDivider.setVisibility(GONE);
            return;
        }
        UnusedChecking.logKey("MSV-1363/rlp/ProductListHeaderView/updateProduct");

        // The divider is hidden first and shown again only if an image or a name is present; the
        // description text alone does not bring it back.
        binding.productDivider.setVisibility(GONE);

        if (CollectionUtil.isNotEmpty(productData.getDescriptionText())) {
            binding.infoView.setText(productData.getDescriptionText());
            binding.infoView.setVisibility(VISIBLE);
        } else {
            binding.infoView.setVisibility(GONE);
        }

        if (StringUtil.isNotEmpty(productData.getImagePath())) {
            // Loading goes through ImageLoader into productImage, using a listener from
            // LatencyManager that is keyed on the image path.
            ImageLoader.newRequester().load(productData.getImagePath()).into(binding.productImage, LatencyManager.create().wrapListenerWithoutPage(productData.getImagePath(), binding.productImage));
            binding.productImage.setVisibility(VISIBLE);
            binding.productDivider.setVisibility(VISIBLE);
        } else {
            binding.productImage.setVisibility(GONE);
        }

        if (StringUtil.isNotEmpty(productData.getProductName())) {
            binding.productName.setText(productData.getProductName());
            binding.productName.setVisibility(VISIBLE);
            binding.productDivider.setVisibility(VISIBLE);
        } else {
            binding.productName.setVisibility(GONE);
        }

    }

    /**
     * Used only when logging fold clicks, and a null referrer is passed through as is.
     */
    public void setReferrer(final String referrer) {
        this.referrer = referrer;
    }

    /**
     * Null data leaves the rating view hidden, since bindRatingSummary hides it before checking.
     */
    public void updateRatingSummary(final ReviewRatingSummaryTotalVO data) {
        binding.reviewRatingView.bindRatingSummary(data);
    }

    public void updateSurveySummary(final ReviewSurveySummaryVO surveySummary) {
        binding.reviewSurveyView.bindSummary(surveySummary);
    }

    /**
     * The binding field is null-checked, so the call does nothing when the collection is absent
     * from the inflated layout.
     */
    public void setImageSummaryVisibility(int visibility) {
        if (binding.attachedCollection != null) {
            binding.attachedCollection.setVisibility(visibility);
        }
    }

    public void setReviewHeaderItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener listener) {
        this.reviewHeaderItemClickListener = listener;
    }

    /**
     * The target is also passed with each fold-click log.
     */
    public void setTarget(final ReviewConstants.ReviewTarget target) {
        this.target = target;
    }
}
