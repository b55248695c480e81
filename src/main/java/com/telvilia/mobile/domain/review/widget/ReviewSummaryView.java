/*
 * Builds the review summary header from one ReviewSummaryVO. initView inflates the layout and
 * looks up the child views, then bindData passes the VO's parts to setters for the rating stars
 * and chart, the attached-media strip, the nudge banner, the survey, the one-click review and the
 * divider pair. Clicks on those children are reported to the one ReviewHeaderItemClickListener as
 * a (source view, payload, ReviewHeaderClickType) triple, so the host decides what each click
 * does. Selected chart ratings and sort-button selection are state kept here between clicks.
 * productId and target are read at click time for logging and are also passed on to the image
 * summary and survey views.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.OneClickReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageBannerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoSummaryVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.common.view.widget.ReviewImageSummaryView;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.Divider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Layout summarizing the overall review on a product, including product summary, product rating chart, and appropriate buttons.
 */
public class ReviewSummaryView extends LinearLayout implements View.OnClickListener, RatingChartView.OnClickListener, BaseView {
    /**
     * Survey summary; bindData fills it only when the summary reports a survey as available,
     * otherwise its visibility is left as it was.
     */
    private ReviewSurveyView surveyView; // 리뷰 프로파일 서베이뷰
    private TextView expandChartText;
    private ImageView expandChartArrow;

    /**
     * Nudge banner; setNudgeBanner hides it when there is no banner or no banner image.
     */
    @Nullable
    private ImageView bannerImage;

    protected RatingStarView ratingStarView;
    protected RatingChartView ratingChartView;
    protected TextView ratingText; // 평가 개수
    /**
     * initView does not look up the sort and write buttons, so every use of them below checks for
     * null first.
     */
    protected Button sortByRecommendButton; // 추천순
    protected Button sortByLatestButton; // 최신순
    protected Button reviewWriteButton; // 리뷰 작성 버튼
    protected ReviewImageSummaryView imageSummaryView; // 리뷰 리스트 상단 섬네일 모아보기

    /**
     * The layout may not contain this view, so setOneClickReview returns early when it is null.
     */
    @Nullable
    protected OneClickReviewView oneClickReviewView; // 원클릭 리뷰 뷰

    /**
     * divider and rdsDivider are alternatives: setRdsDivider shows one and hides the other.
     */
    @Nullable
    private View divider;

    @Nullable
    private Divider rdsDivider;

    /**
     * Star values the user has toggled on the rating chart, in toggle order. For example,
     * selecting 5, then 4, then deselecting 5 leaves [4]. The same list instance is handed to the
     * chart in setRatingSummary and to the listener on every change.
     */
    protected List<Integer> selectedRatings = new ArrayList<>();
    private String productId;
    private ReviewConstants.ReviewTarget target;

    /**
     * Receives every header click; most handlers skip the callback when it is null.
     */
    protected ReviewHeaderViewHolder.ReviewHeaderItemClickListener reviewHeaderItemClickListener;

    /**
     * Last ReviewSummaryVO accepted by bindData.
     */
    protected ReviewSummaryVO summary;

    /**
     * Both constructors call initView, so all looked-up children exist as soon as the view is
     * built.
     */
    public ReviewSummaryView(final Context context) {
        super(context);
        initView();
    }

    public ReviewSummaryView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Fires only when the banner has a link URL, and the click is logged only in that case.
     * bannerImage is passed as the source view, not the clicked view argument.
     */
    private void onBannerClicked(ReviewImageBannerVO bannerVO, View view) {
        if (bannerVO.getLinkUrl() != null) {
            reviewHeaderItemClickListener.onItemClick(bannerImage, bannerVO.getLinkUrl(), ReviewHeaderClickType.REVIEW_HEADER_BANNER_CLICK);
            ComponentLogFacade.logClick(bannerVO.getLogging());
        }
    }

    /**
     * Returns Unit.INSTANCE because OneClickReviewView takes this as a Kotlin function that must
     * return Unit.
     */
    private Unit onOneClickStarRateClicked(Integer rating) {
        if (reviewHeaderItemClickListener != null) {
            reviewHeaderItemClickListener.onItemClick(null, rating, ReviewHeaderClickType.REVIEW_ONE_CLICK_STAR_RATE_CLICK);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sends no payload. The modify button's click log is written only when a listener is set and
     * the VO has a modify button.
     */
    private Unit onOneClickModifyClicked(final OneClickReviewVO vo) {
        if (reviewHeaderItemClickListener != null) {
            reviewHeaderItemClickListener.onItemClick(null, null, ReviewHeaderClickType.REVIEW_ONE_CLICK_MODIFY_CLICK);
            if(vo.getModifyButton() != null){
                ComponentLogFacade.logClick(vo.getModifyButton().getLogging());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Removal goes through Integer.valueOf so that List.remove(Object) removes by value.
     * remove(int) would treat the rating as an index, and deselecting 5 from [4] would throw.
     * After each change the whole current selection is passed to the listener.
     */
    @Override
    public void onRatingSelected(final boolean add, final int rating) {
        if (add) {
            selectedRatings.add(rating);
        } else {
            selectedRatings.remove(Integer.valueOf(rating));
        }

        if (reviewHeaderItemClickListener != null) {
            reviewHeaderItemClickListener.onItemClick(null, selectedRatings, ReviewHeaderClickType.REVIEW_SUMMARY_RATING_CHART_CLICK);
        }
    }

    /**
     * Any data that is not a ReviewSummaryVO is ignored, leaving the current content as it is.
     */
    @Override
    public void bindData(final Object data) {
        if (data instanceof ReviewSummaryVO) {
            summary = (ReviewSummaryVO) data;
            setRatingSummary(summary.getRatingSummaryTotal());
            setAttachedMedia(summary.getAttachedVideoSummary(),summary.getAttachedImageSummary());
            setNudgeBanner(summary.getNudgeBanner());
            if(summary.isSurveyAvailable()) {
                setSurveySummary(summary.getSurveySummary());
            }
            setOneClickReview(summary.getOneClickReview());
            // The RDS divider is shown when the summary carries an extra filter, and the plain
            // divider is shown otherwise.
            setRdsDivider(summary.getExtraFilter() != null);
        }
    }

    /**
     * Does nothing when the survey view was not found in the layout.
     */
    public void setSurveyFolded(boolean isFolded) {
        if(surveyView == null) {
            return;
        }

        if(isFolded) {
            surveyView.collapse();
        } else {
            surveyView.expand();
        }
    }

    /**
     * Logs an impression on every bind that has an image. Padding is applied only when the image
     * has a margin, so without one any padding set earlier stays in place.
     */
    public void setNudgeBanner(@Nullable ReviewImageBannerVO bannerVO) {
        if (bannerVO == null || bannerVO.getImage() == null) {
            bannerImage.setVisibility(GONE);
            return;
        }
        ComponentLogFacade.logImpression(bannerVO.getLogging());
        bannerImage.setVisibility(VISIBLE);
        ImageLoader.with(getContext())
                .load(bannerVO.getImage().getUrl())
                .prepare()
                .into(bannerImage);

        MarginVO marginVO = bannerVO.getImage().getImageMargin();
        if (marginVO != null) {
            bannerImage.setPadding(Dp.toPx(getContext(), marginVO.getLeft()), Dp.toPx(getContext(), marginVO.getTop()), Dp.toPx(getContext(), marginVO.getRight()), Dp.toPx(getContext(), marginVO.getBottom()));
        }

        // A new listener replaces the old one on each bind and keeps this call's bannerVO.
        bannerImage.setOnClickListener(view -> {
            onBannerClicked(bannerVO, view);
        });
    }

    /**
     * Inflates into this layout (attachToRoot true) and routes the rating chart and image summary
     * clicks to this view. It also wires the expand/fold toggle and starts with the recommend sort
     * selected.
     */
    @Override
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.review_summary_view, this, true);
        ratingStarView = (RatingStarView) view.findViewById(R.id.rating_star_view);
        ratingStarView.setRatingType(RatingStarView.RatingType.REVIEW_LIST_SUMMARY);
        surveyView = (ReviewSurveyView) view.findViewById(R.id.review_survey_view);
        ratingText = (TextView) view.findViewById(R.id.rating_text);
        ratingChartView = (RatingChartView) view.findViewById(R.id.rating_chart_view);
        bannerImage = (ImageView) view.findViewById(R.id.image_banner);
        imageSummaryView = (ReviewImageSummaryView) view.findViewById(R.id.review_list_attached_image);
        ratingChartView.setOnClickListener(this);
        imageSummaryView.setOnClickListener(this);
        expandChartText = view.findViewById(R.id.expand_review_rating_chart_text);
        expandChartArrow = view.findViewById(R.id.expand_review_rating_chart_arrow);
        oneClickReviewView = view.findViewById(R.id.one_click_first_review_view);
        divider = view.findViewById(R.id.divider);
        rdsDivider = view.findViewById(R.id.rds_divider);

        LinearLayout expandChartButton = view.findViewById(R.id.expand_review_rating_chart_layout);
        expandChartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 리뷰별 창 오픈여부
                boolean isRatingChartShown = ratingChartView.isShown();
                WidgetUtil.setVisible(ratingChartView, !isRatingChartShown);
                expandChartText.setText(getResources().getString(isRatingChartShown ? R.string.see_details : R.string.fold));
                if (isRatingChartShown) {
                    expandChartArrow.setRotation(0);
                } else {
                    expandChartArrow.setRotation(180);
                }
                ReviewProductReviewListLogInteractor.logRatingChartExpandClick(productId, isRatingChartShown, target);
            }
        });
        setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
    }

    /**
     * 첨부된 리뷰 이미지함 노출
     *
     * @param imageSummary 리뷰에 첨부된 이미지 리스트
     */
    public void setAttachedMedia(@Nullable final ReviewVideoSummaryVO videoSummary,@Nullable final ReviewImageSummaryVO imageSummary) {
        final boolean hasImage = imageSummary != null && CollectionUtil.isNotEmpty(imageSummary.getAttachedImageInfos());
        final boolean hasVideo = videoSummary != null && CollectionUtil.isNotEmpty(videoSummary.getAttachedVideoInfos());
        if (!hasImage && !hasVideo) {
            setImageSummaryVisibility(GONE);
            return;
        }
        final List mediaList = new ArrayList();
        if(hasVideo) { mediaList.add(videoSummary); }
        if(hasImage) { mediaList.add(imageSummary); }
        imageSummaryView.bindData(mediaList);
        setImageSummaryVisibility(VISIBLE);
        // The two URL lists from the callback are not used; the listener only receives
        // imageSummaryView and the click type.
        imageSummaryView.setOnImageSummaryClick(new ReviewImageSummaryView.OnImageSummaryClickListener() {
            @Override
            public void onImageClick(List<String> firstList, List<String> secondList) {
                if(reviewHeaderItemClickListener != null){
                    reviewHeaderItemClickListener.onItemClick(imageSummaryView, null, ReviewHeaderClickType.REVIEW_SUMMARY_IMAGE_SUMMARY_CLICK);
                }
            }
        });
    }

    /**
     * Reacts only to the two sort button ids. A click on the button that is already selected is
     * ignored, so the same sort is never requested twice in a row. The listener is notified first,
     * then the selection is updated, then the click is logged.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.sort_by_recommendation) {
            // 추천순
            if (reviewHeaderItemClickListener != null && !view.isSelected()) {
                reviewHeaderItemClickListener.onItemClick(view, ReviewConstants.SortType.SORT_BY_RECOMMEND, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
                //추천순 클릭에 대한 로그
                ReviewProductReviewListLogInteractor.logSortByRecommendClick(productId, target);
            }
        } else if (view.getId() == R.id.sort_by_latest) {
            // 최신순
            if (reviewHeaderItemClickListener != null && !view.isSelected()) {
                reviewHeaderItemClickListener.onItemClick(view, ReviewConstants.SortType.SORT_BY_LATEST, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_LATEST);
                //최신순 클릭에 대한 로그
                ReviewProductReviewListLogInteractor.logSortByLatestClick(productId, target);
            }
        }
    }

    /**
     * A null VO hides the one-click view. Otherwise the view is rebound, both click callbacks are
     * replaced with ones that keep this VO, and an impression is logged.
     */
    public void setOneClickReview(@Nullable final OneClickReviewVO vo) {
        if (oneClickReviewView == null) {
            return;
        }

        if (vo == null) {
            oneClickReviewView.setVisibility(View.GONE);
        } else {
            oneClickReviewView.setOneClickReviewVO(vo);
            oneClickReviewView.setRatingClickListener(starRate -> onOneClickStarRateClicked(starRate));
            oneClickReviewView.setSubmitButtonClickListener(() -> onOneClickModifyClicked(vo));
            oneClickReviewView.setContentVisible(true);
            oneClickReviewView.setVisibility(VISIBLE);
            ComponentLogFacade.logImpression(vo.getLogging());
        }
    }

    /**
     * Kept for rating-chart and sort-click logs, and passed on to the image summary and survey
     * views.
     */
    public void setProductId(String productId) {
        this.productId = productId;
        imageSummaryView.setProductId(productId);
        surveyView.setProductId(productId);
    }

    /**
     * Null data leaves the previous stars, count and chart unchanged. The chart is rebound only
     * when there are per-star summaries, and it gets selectedRatings so earlier selections carry
     * over.
     */
    public void setRatingSummary(ReviewRatingSummaryTotalVO data) {
        if (data == null) {
            return;
        }
        ratingStarView.setRating(data.getRatingAverage()).update();
        ratingText.setText(NumberUtil.formatNumber(data.getRatingCount()));

        if (CollectionUtil.isNotEmpty(data.getRatingSummaries())) {
            ratingChartView.bindRatings(data.getRatingSummaries(), selectedRatings);
        }
    }

    /**
     * 설문 데이터 노출(프로파일 서베이 뷰)
     *
     * @param data 리뷰 요약뷰 설문 VO
     */
    public void setSurveySummary(ReviewSurveySummaryVO data) {
        surveyView.setVisibility(View.GONE);
        if (data == null) {
            return;
        }
        surveyView.setVisibility(View.VISIBLE);
        surveyView.bindSurveySummary(data);
    }

    public void setImageSummaryVisibility(int visible) {
        if(imageSummaryView != null){
            imageSummaryView.setVisibility(visible);
        }
    }

    /**
     * True shows only rdsDivider and false shows only divider; a view missing from the layout is
     * skipped.
     */
    public void setRdsDivider(boolean isTargetActive) {
        if (isTargetActive) {
            if(divider != null){
                divider.setVisibility(View.GONE);
            }
            if(rdsDivider != null){
                rdsDivider.setVisibility(View.VISIBLE);
            }
        } else {
            if(divider != null){
                divider.setVisibility(View.VISIBLE);
            }
            if(rdsDivider != null){
                rdsDivider.setVisibility(View.GONE);
            }
        }
    }

    public void setReviewHeaderItemClickListener(ReviewHeaderViewHolder.ReviewHeaderItemClickListener listener) {
        reviewHeaderItemClickListener = listener;
    }

    public void setReviewWriteBtnVisibility(int visible) {
        if(reviewWriteButton != null){
            reviewWriteButton.setVisibility(visible);
        }
    }

    /**
     * Marks exactly one of the two sort buttons as selected. onClick reads this selected state to
     * ignore repeat taps.
     */
    protected void setSortButtonStatusByType(ReviewConstants.SortType sortType) {
        if(sortByRecommendButton != null){
            sortByRecommendButton.setSelected(sortType.equals(ReviewConstants.SortType.SORT_BY_RECOMMEND));
        }
        if(sortByLatestButton != null){
            sortByLatestButton.setSelected(sortType.equals(ReviewConstants.SortType.SORT_BY_LATEST));
        }
    }

    /**
     * Stored for logging and passed on to the image summary and survey views when they exist.
     */
    public void setTarget(final ReviewConstants.ReviewTarget target) {
        this.target = target;
        if(this.imageSummaryView != null){
            imageSummaryView.setTarget(target);
        }
        if(this.surveyView != null){
            this.surveyView.setTarget(target);
        }
    }
}
