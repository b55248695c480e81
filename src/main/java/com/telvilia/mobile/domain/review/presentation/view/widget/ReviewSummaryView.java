/*
 * Shows the review summary block for a product by inflating one layout and binding a
 * ReviewSummaryVO into its child views: the rating summary, attached image and video previews,
 * survey results, recent-survey donut and tab views, one-click review prompts, market tabs, a
 * social-proof nudge and an LLM summary. bindSummaryWithTheme and update run nearly the same chain
 * of binders, but only the themed path adjusts the revamp layout, picks among the social-proof
 * rating variants and styles views through applyTheme. User actions such as sort taps, chart
 * selections, tab switches, star rates and image taps go to the header item click listener with a
 * ReviewHeaderClickType, and some also send logs. summaryVO, currentTheme and selectedChartRatings
 * hold state that later callbacks read. The constructor runs initView first, because most binders
 * use the child views it looks up.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ExpandButtonStyle;
import com.telvilia.mobile.domain.review.common.model.dto.ExtraParams;
import com.telvilia.mobile.domain.review.common.model.dto.OneClickNudgeReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.OneClickReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.RecentSurveyTabItemVO;
import com.telvilia.mobile.domain.review.common.model.dto.RecentSurveyTabVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMarketTabContainerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMarketTabVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSmartSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummarySocialProofNudgeVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoSummaryVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.common.view.widget.StickyViewAnchorView;
import com.telvilia.mobile.domain.review.dto.ReviewNudgeStarRateData;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewUiUtilKt;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.StarRatingUtil;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.StarRating;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * <pre>
 * <b>클래스 설명</b>
 * 	상품의 리뷰 요약정보를 보여줍니다.
 * 	Button,ImageSummary,RatingStarView,RatingChartView,ReviewSurveyView으로 이루어져 있습니다..
 * </pre>
 */
public class ReviewSummaryView extends LinearLayout implements View.OnClickListener, RatingChartView.OnClickListener, BaseView,
        StickyViewAnchorView {
    /**
     * Receives every forwarded interaction. Most handlers check it for null and then do nothing,
     * so interactions are ignored until setReviewHeaderItemClickListener is called.
     */
    protected ReviewHeaderViewHolder.ReviewHeaderItemClickListener itemClickListener;
    private ReviewSurveyView surveyView;
    private ReviewSurveyFlexboxView surveyFlexboxView;
    private ReviewRatingSurveyView ratingSurveyView;
    private TextView expandRatingChartText;
    private ImageView expandRatingChartArrow;
    protected View ratingStarLayout;
    protected RatingStarView ratingStarView;
    protected StarRating starRating;
    protected RatingChartView ratingChartView;
    protected StarRatingRevampView starRatingRevampView;
    protected StarRatingRevampHorizontalStyleView starRatingRevampHorizontalView;
    protected TextView ratingText;
    protected Button sortByRecommendationButton;
    protected Button sortByLatestButton;
    protected Button reviewWriteButton;
    protected ReviewImageSummaryView imageSummaryView;
    /**
     * Ratings the user has toggled on in the rating chart. onChartSelected adds and removes
     * entries, and both rating binders pass the list back to ratingChartView so the selection
     * survives a rebind.
     */
    protected List<Integer> selectedChartRatings = new ArrayList<>();
    protected OneClickReviewView oneClickReviewView;
    /**
     * Set by setTarget and passed into the sort and chart-fold logs.
     */
    private ReviewConstants.ReviewTarget target;
    /**
     * The summary bound most recently. Later callbacks such as tab selection, the divider update
     * and media binding read it again, so it has to be assigned before those binders run.
     */
    protected ReviewSummaryVO summaryVO;
    private String productId;
    /**
     * Read only when sort clicks are logged.
     */
    private String autoTranslationStatus;
    /**
     * Built in the constructor from the referrer store, which comes from the application-level
     * Hilt entry point.
     */
    @NonNull
    private final ReviewProductReviewListLogInteractor logInteractor;
    /**
     * Owns the social-proof nudge. Its bottom margin is switched between 0 and 24 depending on
     * whether the LLM summary is shown.
     */
    private final ReviewSummaryViewSocialProofController socialProofController = new ReviewSummaryViewSocialProofController();
    /**
     * Written only by applyTheme when the theme is non-null. It is sent as the payload of image
     * summary clicks and decides whether the LLM branch changes the chart expander margins.
     */
    @Nullable
    private Theme currentTheme = null;

    /**
     * Created lazily the first time donut-chart data arrives, then reused. It stays null until
     * then.
     */
    private RecentSurveyDonutView recentSurveyDonutView;
    /**
     * This layout and expandButtonView stay null until inflateExpandButton inflates their
     * ViewStub.
     */
    @Nullable
    private ViewGroup expandButtonLayout;
    @Nullable
    private FillOneRowExpandButtonView expandButtonView;
    @Nullable
    private RecentSurveyTabView recentSurveyTabView;
    private ViewGroup recentSurveyContainer;
    private ViewGroup expandRatingChartLayout;
    private ReviewMarketTabView marketTabView;
    /**
     * Created in initView and handed both to expandRatingChartLayout and to the social-proof
     * controller, so both trigger the same fold toggle.
     */
    @Nullable
    private View.OnClickListener ratingChartExpandClickListener;
    @Nullable
    private ReviewSocialProofRatingSummaryView socialProofRatingView;
    protected OneClickReviewNudgeView oneClickNudgeView;
    protected Divider oneClickNudgeDivider;
    /**
     * Supplied by the host through setLlmFeedbackAreaAction. The LLM summary is shown at the top
     * only after this has been set.
     */
    private Lazy<LLMFeedbackAreaAction> llmFeedbackAreaAction;

    /**
     * Set to null once inflated, because a ViewStub removes itself from its parent on inflation
     * and cannot be inflated again.
     */
    @Nullable
    private ViewStub llmSummaryStub;
    @Nullable
    private ReviewLLMSummaryView llmSummaryView;

    public ReviewSummaryView(Context context) {
        this(context, null);
    }

    public ReviewSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interactor is created before initView so it exists by the time the click listeners
        // built in initView can fire.
        this.logInteractor = new ReviewProductReviewListLogInteractor(EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getReferrerStore());
        initView();
    }

    /**
     * Called with the opposite of the one-row expand button's visibility, so the survey shows its
     * own expand button only when the one-row button is not in use.
     */
    private void applySurveyExpanded(boolean isExpand) {
        surveyView.setExpandButtonVisible(isExpand);
    }

    /**
     * Hiding a button that was never inflated returns early, so the stub is not inflated just to
     * be hidden. Example: a first call with false does nothing, while a first call with true
     * inflates the stub and then sets the layout VISIBLE.
     */
    private void setExpandButtonVisible(boolean isVisible) {
        if (!isVisible && expandButtonView == null) {
            return;
        }
        final int visibility = isVisible ? View.VISIBLE : View.GONE;
        if (expandButtonView == null) {
            inflateExpandButton();
        }
        if (expandButtonLayout != null) {
            expandButtonLayout.setVisibility(visibility);
        }
    }

    /**
     * Reads the visibility of the image summary, the expand button and the one-click review, so
     * both bind paths call it only after those have been bound.
     */
    private void updateDividerBelowOneClick(Theme theme) {
        final View divider = findViewById(R.id.divider_below_one_click_view);
        if (divider == null) {
            return;
        }
        // In the revamp view type, a visible image summary removes the divider outright. Otherwise
        // the divider is recoloured and the checks below still apply.
        if (summaryVO != null && ReviewUiUtilKt.isReviewRevamp(summaryVO.getViewType())) {
            if (imageSummaryView != null && imageSummaryView.getVisibility() == View.VISIBLE) {
                divider.setVisibility(GONE);
                return;
            }
            divider.setBackgroundColor(WidgetUtil.getColorCompat(getResources(), R.color.rds_bluegray_200));
        }
        // An explicit hide flag or the ATTRIBUTE_SUMMARY view type hides the divider before any
        // one-click logic runs.
        if (summaryVO != null && (summaryVO.isHideReviewSummaryBottomDivider()
                || "ATTRIBUTE_SUMMARY".equals(summaryVO.getViewType()))) {
            divider.setVisibility(GONE);
            return;
        }
        boolean isExpandButtonShown = expandButtonLayout != null && expandButtonLayout.getVisibility() == View.VISIBLE;
        // With the one-click review hidden, a visible expand button replaces the divider. With the
        // one-click review shown, its banner appears only when the expand button is hidden, which
        // overrides the true that bindOneClickReview set.
        if (oneClickReviewView != null) {
            if (oneClickReviewView.getVisibility() == GONE) {
                if (isExpandButtonShown) {
                    divider.setVisibility(GONE);
                    return;
                }
            } else {
                oneClickReviewView.setBannerVisible(!isExpandButtonShown);
            }
        }
        divider.setVisibility(View.VISIBLE);
        // Only RLUX changes the divider colour here. A null theme, as passed by update, keeps
        // whatever colour the earlier branches left.
        if (theme == Theme.RLUX) {
            divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_1000));
        }
    }

    /**
     * Only the ONE_ROW_TEXT_BUTTON style shows the one-row button. Any other value hides it and
     * lets the survey show its own expand button again.
     */
    private void updateExpandButtonType(String expandButtonType) {
        if (StringUtil.isEqual(expandButtonType, ExpandButtonStyle.ONE_ROW_TEXT_BUTTON.toString())) {
            setExpandButtonVisible(true);
            applySurveyExpanded(false);
        } else {
            setExpandButtonVisible(false);
            applySurveyExpanded(true);
        }
    }

    /**
     * Skips a null view, and keeps the current layout params when withMargins returns null. A -1
     * argument keeps that side's existing margin.
     */
    private void applyMargins(@Nullable final View target, final int left, final int top, final int right, final int bottom) {
        if (target == null) {
            return;
        }
        final ViewGroup.LayoutParams layoutParams = withMargins(target.getLayoutParams(), left, top, right, bottom);
        if (layoutParams != null) {
            target.setLayoutParams(layoutParams);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
     */
    private void setViewVisible(@Nullable final View targetView, final boolean isVisible) {
        if (targetView == null) {
            return;
        }
        targetView.setVisibility(isVisible? VISIBLE : GONE);
    }

    /**
     * LLM 리뷰 요약 정보를 바인딩합니다.
     *
     * @param smartSummary LLM 리뷰 요약 정보 VO
     * @param extraParams  추가 파라미터 (LLM Summary 표시 위치 정보 포함)
     */
    private void bindLlmSmartSummary(@Nullable final ReviewSmartSummaryVO smartSummary,
                                     @Nullable final ExtraParams extraParams) {
        // Missing data hides a view that is already inflated but never inflates the stub. The
        // social-proof margin is left untouched in this case.
        if (smartSummary == null || extraParams == null) {
            if (llmSummaryView != null) {
                llmSummaryView.setVisibility(GONE);
            }
            return;
        }

        // Only a true flag selects the top location. A null or false flag falls through to the
        // hiding branch.
        boolean isLlmSummaryTopLocation = extraParams.isLLMSummaryTopLocation() == Boolean.TRUE;

        // The feedback action must also be set. A top-location summary without it takes the else
        // branch and stays hidden.
        if (isLlmSummaryTopLocation && llmFeedbackAreaAction != null) {
            inflateLlmSummary();
            if (llmSummaryView != null) {
                llmSummaryView.bind(smartSummary, llmFeedbackAreaAction);
                llmSummaryView.setVisibility(VISIBLE);
                // With the LLM summary shown, the social-proof nudge loses its bottom margin of
                // 24.
                socialProofController.setBottomMargin(0);
            }

            // RLUX is skipped because applyTheme already gave the chart expander RLUX margins of
            // dp16, 0, dp16 and dp16 * 2. This call runs after applyTheme, so for other themes it
            // replaces those margins with 16 dp start and end and zero top and bottom.
            if (expandRatingChartLayout != null && currentTheme != Theme.RLUX) {
                final int startEndPadding = Dp.pxOf(expandRatingChartLayout, 16);
                final int bottomPadding = Dp.pxOf(expandRatingChartLayout, 0);
                applyMargins(expandRatingChartLayout, startEndPadding, 0, startEndPadding, bottomPadding);
            }
        } else {
            // The margin goes back to 24 only when an inflated view is being hidden. If the view
            // was never inflated, the controller is not touched.
            if (llmSummaryView != null) {
                llmSummaryView.setVisibility(GONE);
                socialProofController.setBottomMargin(24);
            }
        }
    }

    /**
     * The host forwards scroll events here so the social-proof controller can react. This view
     * registers no scroll listener of its own.
     */
    public void onSocialProofScroll(final ReviewSummarySocialProofScrollEvent event) {
        socialProofController.onScrollEvent(event);
    }

    // 회수 도넛 데이터 바인딩
    private void bindRecentSurveyDonut(ReviewSurveySummaryVO recentSurveySummary) {
        // Does nothing when there is neither a donut view nor data. A view is created only for
        // DONUT_CHART data inside an existing container. Once created, it is rebound on every
        // call, even with null data, and its visibility is read only after bind.
        if (recentSurveyDonutView != null || recentSurveySummary != null) {
            if (recentSurveyDonutView == null && recentSurveySummary != null && recentSurveySummary.getViewType() == ReviewSurveySummaryViewType.DONUT_CHART && recentSurveyContainer != null) {
                recentSurveyDonutView = new RecentSurveyDonutView(getContext());
                recentSurveyContainer.addView(recentSurveyDonutView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            if (recentSurveyDonutView != null) {
                recentSurveyDonutView.bind(recentSurveySummary);
                if (recentSurveyDonutView.getVisibility() == VISIBLE) {
                    // While the donut is visible, the image summary gets an 18 dp bottom margin.
                    // bindRecentSurveyTab runs afterwards and may set 22 dp, and with a non-null
                    // theme applyTheme then sets dp16 * 2.
                    ViewGroup.LayoutParams recentLayoutParam = imageSummaryView.getLayoutParams();
                    if(surveyView != null){
                        // Survey expand changes are mirrored onto the donut only while the donut
                        // is visible. The callback is cleared when the donut is hidden, so a
                        // hidden donut is not expanded or folded.
                        surveyView.setOnExpandChanged(isExpanded -> onSurveyExpandChanged(isExpanded));
                    }
                    if (recentLayoutParam instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) recentLayoutParam).bottomMargin = Dp.toPx(18, getContext());
                        imageSummaryView.setLayoutParams(recentLayoutParam);
                    }
                } else {
                    if(surveyView != null){
                        surveyView.setOnExpandChanged(null);
                    }
                }
            }
        }
    }

    /**
     * Dereferences recentSurveyDonutView directly. It is registered only after the donut has been
     * created and bound as visible. Returns null as the Kotlin Unit result.
     */
    @Nullable
    private Unit onSurveyExpandChanged(final Boolean isExpanded) {
        if (isExpanded) {
            recentSurveyDonutView.expand();
        }else {
            recentSurveyDonutView.fold();
        }
        return null;
    }

    /**
     * Runs when the one-row expand button changes state and applies the new state to the survey
     * and the donut.
     */
    @Nullable
    private Unit onExpandStateChanged(final Boolean isExpanded) {
        if(surveyView != null) {
            if (isExpanded) {
                surveyView.expand();
            } else {
                surveyView.fold();
            }
        }

        if(summaryVO != null && summaryVO.getRecentSurveySummary() != null){
            // Writes the state onto the recent survey data itself, so later readers of summaryVO
            // see the same expansion.
            summaryVO.getRecentSurveySummary().setExpanded(isExpanded);
        }

        if(recentSurveyDonutView != null) {
            if (isExpanded) {
                recentSurveyDonutView.expand();
            } else {
                recentSurveyDonutView.fold();
            }
        }
        return null;
    }

    /**
     * Works like bindRecentSurveyDonut but for tab data, and any non-null tab VO triggers
     * creation. The tab listener is attached once, when the view is created.
     */
    private void bindRecentSurveyTab(RecentSurveyTabVO recentSurveySummary) {
        boolean isRecentSurveyTabShown = recentSurveySummary != null;
        if (recentSurveyTabView != null || isRecentSurveyTabShown) {
            if (recentSurveyTabView == null && isRecentSurveyTabShown && recentSurveyContainer != null) {
                recentSurveyTabView = new RecentSurveyTabView(getContext());
                recentSurveyContainer.addView(recentSurveyTabView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                recentSurveyTabView.setOnTabChangedListener((index, item) -> onRecentSurveyTabSelected(index, item));
            }

            if (recentSurveyTabView != null) {
                recentSurveyTabView.bind(recentSurveySummary);
                if (recentSurveyTabView.getVisibility() == VISIBLE) {
                    ViewGroup.LayoutParams recentLayoutParam = imageSummaryView.getLayoutParams();
                    if (recentLayoutParam instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) recentLayoutParam).bottomMargin = Dp.toPx(22, getContext());
                        imageSummaryView.setLayoutParams(recentLayoutParam);
                    }
                }
            }
        }
    }

    /**
     * Returns early unless the summary actually holds a tab VO, so the listener fires only when
     * the selection can be stored.
     */
    private Unit onRecentSurveyTabSelected(Integer index, RecentSurveyTabItemVO item) {
        if (summaryVO == null || summaryVO.getTabInfo() == null || summaryVO.getTabInfo().getRecentSurveySummaryTab() == null) {
            return null;
        }
        // The index is stored on summaryVO before the survey summary is reselected from the same
        // object, and the survey content is then rebound through the unthemed path.
        summaryVO.getTabInfo().getRecentSurveySummaryTab().setSelectedIndex(index);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(recentSurveyTabView, index, ReviewHeaderClickType.REVIEW_SUMMARY_TIME_TAB_CLICK);
        }
        bindSurveySummary(ReviewSummaryUtil.selectSurveySummary(summaryVO));
        return null;
    }

    /**
     * Any data that is not a ReviewSummaryVO, including null, is ignored and the previous
     * summaryVO is kept.
     */
    public void bindSummaryWithTheme(@Nullable final Object data, Theme theme) {
        if (!(data instanceof ReviewSummaryVO)) {
            return;
        }
        summaryVO = (ReviewSummaryVO) data;
        // In the revamp view type, the widget becomes full width with wrapped height and the
        // container's top padding is removed. Other padding is kept.
        if(ReviewUiUtilKt.isReviewRevamp(summaryVO.getViewType())) {
            setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            View container = (View) findViewById(R.id.review_summary_container);
            container.setPadding(container.getPaddingLeft(), 0, container.getPaddingRight(), container.getPaddingBottom());
        }
        // Both revamp star views are hidden first. bindSocialProofRating shows at most one of them
        // again, and the other rating branches leave them hidden.
        setViewVisible(starRatingRevampView, false);
        setViewVisible(starRatingRevampHorizontalView, false);

        final ReviewRatingSummaryTotalVO reviewRatingTotalSummaryVO = summaryVO.getRatingSummaryTotal();
        // Chooses the rating variant by priority. A non-null viewType uses the revamp social-proof
        // rating, a non-null type alone uses the distribution-only view, and otherwise the classic
        // star summary is used, which does nothing for a null total.
        if (reviewRatingTotalSummaryVO != null && reviewRatingTotalSummaryVO.getViewType() != null) {
            bindSocialProofRating(reviewRatingTotalSummaryVO, summaryVO.getSocialProofNudge());
        }else if (summaryVO.getRatingSummaryTotal() != null && summaryVO.getRatingSummaryTotal().getType() != null) {
            bindSocialProofRatingOnly(summaryVO.getRatingSummaryTotal(), theme);
        } else {
            bindRatingSummaryWithTheme(summaryVO.getRatingSummaryTotal(), theme, summaryVO.getViewType());
        }
        bindAttachedMedia(summaryVO.getAttachedVideoSummary(), summaryVO.getAttachedImageSummary());
        // Survey content is rebound only when a survey is available. Otherwise the survey views
        // keep their earlier visibility.
        if (summaryVO.isSurveyAvailable()) {
            bindSurveyContentWithTheme(ReviewSummaryUtil.selectSurveySummary(summaryVO), summaryVO, theme);
        }
        bindRecentSurveyDonut(summaryVO.getRecentSurveySummary());
        if (summaryVO.getTabInfo() != null) {
            bindRecentSurveyTab(summaryVO.getTabInfo().getRecentSurveySummaryTab());
        }
        // The expand button type is set before the one-click binding and the divider update,
        // because the divider logic reads the button's visibility.
        updateExpandButtonType(summaryVO.getExpandButtonType());
        bindOneClickReview(summaryVO.getOneClickReview());
        bindOneClickNudge(summaryVO.getOneClickNudgeReview());
        bindMarketTabs(summaryVO.getTabContainer(), summaryVO.getViewType());

        // Runs after all the visibility-changing binders and before applyTheme.
        updateDividerBelowOneClick(theme);
        // applyTheme comes after the layout binders, so its margins win. Example: for revamp,
        // applyImageSummaryMargins sets the image summary's bottom margin to 8 dp, and applyTheme
        // then sets it to dp16 * 2.
        applyTheme(theme);

        // 소셜 프루프 넛지
        socialProofController.bindSocialProofNudge(summaryVO, this, ratingStarLayout, ratingText, expandRatingChartLayout, ratingChartExpandClickListener);

        // LLM 리뷰 요약
        bindLlmSmartSummary(summaryVO.getLlmSmartSummary(), summaryVO.getExtraParams());
    }

    /**
     * Does nothing if the layout has no market tab view. A null or empty tab list hides the view
     * and detaches the onMarketTabSelected handler that bindMarketTab installed.
     */
    public void bindMarketTabs(@Nullable final ReviewMarketTabContainerVO marketTabContainerVO, final String viewType) {
        if (marketTabView == null) {
            return;
        }
        if (marketTabContainerVO == null || marketTabContainerVO.getTabs() == null || marketTabContainerVO.getTabs().size() <= 0) {
            marketTabView.setVisibility(View.GONE);
            marketTabView.setMarketTabSelectListener(null);
        } else {
            // Revamp margins are applied before the view is shown and only when its layout params
            // are MarginLayoutParams.
            if (ReviewUiUtilKt.isReviewRevamp(viewType)) {
                WidgetUtilKt.applyLayoutParams(marketTabView, ViewGroup.MarginLayoutParams.class, this::applyMarketTabMargins);
            }

            marketTabView.setVisibility(View.VISIBLE);
            // Existing tabs are cleared before new ones are added, so rebinding does not duplicate
            // them. Tabs are added in list order.
            marketTabView.clearTabs();
            marketTabView.showTabForType(viewType);
            for (ReviewMarketTabVO marketTabVO : marketTabContainerVO.getTabs()) {
                marketTabView.addTab(marketTabVO);
            }
        }
    }

    /**
     * Top margin 0 and bottom margin 12 dp, measured against marketTabView.
     */
    private void applyMarketTabMargins(ViewGroup.MarginLayoutParams params) {
        params.topMargin = Dp.pxOf(marketTabView, 0);
        params.bottomMargin = Dp.pxOf(marketTabView, 12);
    }

    /**
     * The click log is sent only when a listener is present, right after it is notified. Returns
     * null as the Kotlin Unit result.
     */
    private Unit onMarketTabSelected(@Nullable ReviewMarketTabVO tabVO) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(marketTabView, tabVO, ReviewHeaderClickType.REVIEW_SUMMARY_MARKET_CLICK);
            ComponentLogFacade.sendClickLogs(tabVO.getLogging());
        }
        return null;
    }

    public void bindAttachedMedia(@Nullable ReviewVideoSummaryVO videoSummary, @Nullable ReviewImageSummaryVO imageSummary) {
        // A summary counts as present only if its info list is non-empty. Example: a video summary
        // with 0 infos and an image summary with 3 produce the one-element list [image].
        boolean isImageSummaryShown = imageSummary != null && CollectionUtil.isNotEmpty(imageSummary.getAttachedImageInfos());
        boolean isVideoSummaryShown = videoSummary != null && CollectionUtil.isNotEmpty(videoSummary.getAttachedVideoInfos());
        if (!isImageSummaryShown && !isVideoSummaryShown) {
            setImageSummaryVisibility(GONE);
        } else {
            // Video comes before image in the raw list handed to update.
            List imageSummaryList = new ArrayList();
            if (isVideoSummaryShown) {
                imageSummaryList.add(videoSummary);
            }
            if (isImageSummaryShown) {
                imageSummaryList.add(imageSummary);
            }
            // View type, extra params and logging come from summaryVO and are applied only when a
            // summary has been bound.
            if (summaryVO != null) {
                imageSummaryView.setSummaryViewType(summaryVO.getViewType());
                imageSummaryView.setExtraParams(summaryVO.getExtraParams());
                imageSummaryView.setImageLogging(summaryVO.getImagesLogging());
                if (ReviewUiUtilKt.isReviewRevamp(summaryVO.getViewType())) {
                    WidgetUtilKt.applyLayoutParams(imageSummaryView, ViewGroup.MarginLayoutParams.class, this::applyImageSummaryMargins);
                }
            }
            imageSummaryView.update(imageSummaryList);
            setImageSummaryVisibility(VISIBLE);
            // A new click handler is set on every bind. It sends currentTheme, or null if no theme
            // has been applied, as the payload rather than the clicked lists.
            imageSummaryView.setOnImageSummaryClick(new ReviewImageSummaryView.OnImageSummaryClickListener() {
                @Override
                public void onImageSummaryClick(List reviewImageList, List reviewVideoList) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(imageSummaryView, currentTheme,
                                ReviewHeaderClickType.REVIEW_SUMMARY_IMAGE_SUMMARY_CLICK);
                    }
                }
            });
        }
    }

    /**
     * Start and end margins of 16 dp and a bottom margin of 8 dp for revamp. A non-null theme
     * later replaces the bottom margin with dp16 * 2.
     */
    private void applyImageSummaryMargins(ViewGroup.MarginLayoutParams params) {
        params.leftMargin = Dp.pxOf(imageSummaryView, 16);
        params.rightMargin = Dp.pxOf(imageSummaryView, 16);
        params.bottomMargin = Dp.pxOf(imageSummaryView, 8);
    }

    /**
     * @param oneClickNudgeReviewVO 원클릭 리뷰넛지
     */
    public void bindOneClickNudge(OneClickNudgeReviewVO oneClickNudgeReviewVO) {
        // Needs both the nudge view and its divider in the layout. A null VO hides both together.
        if (oneClickNudgeView == null || oneClickNudgeDivider == null) {
            return;
        }
        if (oneClickNudgeReviewVO == null) {
            oneClickNudgeView.setVisibility(GONE);
            oneClickNudgeDivider.setVisibility(GONE);
            return;
        }

        oneClickNudgeView.setData(oneClickNudgeReviewVO);
        if (oneClickNudgeReviewVO.getStarRateDescriptionTexts() != null) {
            // Sub-description texts are pushed only when present.
            oneClickNudgeView.setSubDescription(oneClickNudgeReviewVO.getStarRateDescriptionTexts());
        }
        // Both handlers capture this VO, so later callbacks use the nudge data bound most
        // recently.
        oneClickNudgeView.setOnStarSelect(index -> onNudgeStarRateSelected(oneClickNudgeReviewVO, index));
        oneClickNudgeView.setOnWriteReviewButtonClick(() -> onNudgeWriteClicked(oneClickNudgeReviewVO));
        // Showing the nudge paints the whole summary white. Hiding it does not reset the
        // background.
        setBackgroundColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.commonui.R.color.rds_white));
        oneClickNudgeView.setVisibility(VISIBLE);
        oneClickNudgeDivider.setVisibility(VISIBLE);
    }

    private Unit onNudgeStarRateSelected(OneClickNudgeReviewVO oneClickNudgeReviewVO, Integer starRate) {
        if (itemClickListener != null) {
            // A non-null style tells the listener to move on to submission after the star rate.
            boolean shouldMoveToSubmit = oneClickNudgeReviewVO.getStyle() != null;
            ReviewNudgeStarRateData data = new ReviewNudgeStarRateData(starRate, shouldMoveToSubmit);
            // The source view is null. The payload bundles the selected star and the submit flag.
            // Returns Unit.INSTANCE.
            itemClickListener.onItemClick(null, data, ReviewHeaderClickType.REVIEW_NUDGE_STAR_RATE_CLICK);
        }
        return Unit.INSTANCE;
    }

    private Unit onNudgeWriteClicked(OneClickNudgeReviewVO oneClickNudgeReviewVO) {
        if (itemClickListener != null) {
            // Sends the SUBMISSION_PAGE_SUBMIT name as the payload under
            // REVIEW_ONE_CLICK_MODIFY_CLICK. The click log is sent only when a modify button
            // exists.
            itemClickListener.onItemClick(null, ReviewConstants.ReviewSubmitType.SUBMISSION_PAGE_SUBMIT.name(), ReviewHeaderClickType.REVIEW_ONE_CLICK_MODIFY_CLICK);
            if (oneClickNudgeReviewVO.getModifyButton() != null) {
                ComponentLogFacade.sendClickLogs(oneClickNudgeReviewVO.getModifyButton().getLogging());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing if the layout lacks the view. A null VO hides it.
     */
    public void bindOneClickReview(OneClickReviewVO oneClickReviewVO) {
        if (oneClickReviewView == null) {
            return;
        }

        if (oneClickReviewVO != null) {
            oneClickReviewView.setOneClickReviewVO(oneClickReviewVO);
            oneClickReviewView.setRatingClickListener(order -> onOneClickStarRateSelected(order));
            oneClickReviewView.setSubmitButtonClickListener(() -> onOneClickModifyClicked(oneClickReviewVO));
            // The banner starts visible. updateDividerBelowOneClick may hide it again when the
            // one-row expand button is shown.
            oneClickReviewView.setBannerVisible(true);
            oneClickReviewView.setVisibility(VISIBLE);
            // An exposure log is sent on every bind, including rebinds of the same data.
            ComponentLogFacade.sendExposureLogs(oneClickReviewVO.getLogging());
        } else {
            oneClickReviewView.setVisibility(GONE);
        }
    }

    /**
     * Forwards the chosen star order with a null source view. Returns Unit.INSTANCE.
     */
    private Unit onOneClickStarRateSelected(Integer order) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(null, order, ReviewHeaderClickType.REVIEW_ONE_CLICK_STAR_RATE_CLICK);
        }
        return Unit.INSTANCE;
    }

    private Unit onOneClickModifyClicked(OneClickReviewVO oneClickReviewVO) {
        if (itemClickListener != null) {
            // Uses the same click type as the nudge's write button but with a null payload. Logs
            // only when a modify button exists.
            itemClickListener.onItemClick(null, null, ReviewHeaderClickType.REVIEW_ONE_CLICK_MODIFY_CLICK);
            if (oneClickReviewVO.getModifyButton() != null) {
                ComponentLogFacade.sendClickLogs(oneClickReviewVO.getModifyButton().getLogging());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * @param productId : setProductId
     */
    public void setProductId(String productId) {
        // Stored for the sort and chart-fold logs, and also passed to the image summary and survey
        // views.
        this.productId = productId;
        imageSummaryView.setProductId(productId);
        surveyView.setProductId(productId);
    }

    /**
     * @param totalSummaryRating : 리뷰 별점 요약
     */
    public void bindRatingSummary(@Nullable ReviewRatingSummaryTotalVO totalSummaryRating) {

        // The unthemed rating binder used by update. Unlike bindRatingSummaryWithTheme, it does
        // not hide the social-proof rating view or reshow ratingStarLayout.
        if (totalSummaryRating == null) {
            return;
        }

        starRating.setRating(totalSummaryRating.getRatingAverage());
        // TextView.setTextSize(float) takes sp, so the count shows at 23 sp. The RLUX theme later
        // raises it to 24.
        ratingText.setTextSize(23);
        starRating.setVisibility(VISIBLE);
        // The RDS StarRating replaces the older RatingStarView, which is hidden.
        ratingStarView.setVisibility(GONE);

        ratingText.setText(NumberUtil.formatDoubleOrZero(totalSummaryRating.getRatingCount()));

        // The chart expander is shown only when there are rating summaries. The current chart
        // selection is passed back into the chart.
        if (CollectionUtil.isNotEmpty(totalSummaryRating.getRatingSummaries())) {
            setViewVisible(expandRatingChartLayout, true);
            ratingChartView.bind(totalSummaryRating.getRatingSummaries(), selectedChartRatings);
        } else {
            setViewVisible(expandRatingChartLayout, false);
        }

        // An exposure log is sent on every bind.
        ComponentLogFacade.sendExposureLogs(totalSummaryRating.getLogging());
    }

    public void bindRatingSummaryWithTheme(@Nullable ReviewRatingSummaryTotalVO totalSummaryRating, Theme theme, @Nullable final String viewType) {
        if (totalSummaryRating == null) {
            return;
        }

        // Undoes the changes a previous bindSocialProofRatingOnly call may have made, by hiding
        // the distribution view and showing the classic star layout again.
        if(socialProofRatingView != null) {
            socialProofRatingView.setVisibility(GONE);
        }
        if(ratingStarLayout != null) {
            ratingStarLayout.setVisibility(VISIBLE);
        }

        // The ATTRIBUTE_SUMMARY view type switches the star icons before the rating is set.
        if("ATTRIBUTE_SUMMARY".equals(viewType)) {
            StarRatingUtil.applyStarIcons(starRating);
        }

        starRating.setRating(totalSummaryRating.getRatingAverage());
        ratingText.setTextSize(23);
        starRating.setVisibility(VISIBLE);
        ratingStarView.setVisibility(GONE);

        ratingText.setText(NumberUtil.formatDoubleOrZero(totalSummaryRating.getRatingCount()));

        if (CollectionUtil.isNotEmpty(totalSummaryRating.getRatingSummaries())) {
            setViewVisible(expandRatingChartLayout, true);
            // Passes the theme to the chart, which the unthemed variant does not.
            ratingChartView.bindWithTheme(totalSummaryRating.getRatingSummaries(), selectedChartRatings, theme);
        } else {
            setViewVisible(expandRatingChartLayout, false);
        }

        ComponentLogFacade.sendExposureLogs(totalSummaryRating.getLogging());
    }

    /**
     * 리뷰 개편 - 응집성 넛지/별점 분포 바인딩
     */
    public void bindSocialProofRating(@NonNull ReviewRatingSummaryTotalVO reviewRatingSummary, @Nullable ReviewSummarySocialProofNudgeVO sopialProofNudge) {
        // Hides the classic layout, the chart expander and the distribution view, then shows
        // exactly one revamp view chosen by viewType. If the type matches neither style, or the
        // matching view is missing, no rating view is shown.
        setViewVisible(ratingStarLayout, false);
        setViewVisible(expandRatingChartLayout, false);
        setViewVisible(socialProofRatingView, false);

        // Tells the revamp view whether the nudge carries big content, so it can adapt to it.
        boolean hasBigContent = sopialProofNudge != null && sopialProofNudge.getBigContent() != null;
        if (ReviewRatingSummaryTotalVO.ReviewRatingType.REVIEW_REVAMP_VERTICAL_STYLE == reviewRatingSummary.getViewType()
                && starRatingRevampView != null) {
            starRatingRevampView.bind(reviewRatingSummary, hasBigContent);
            setViewVisible(starRatingRevampView, true);
            setViewVisible(starRatingRevampHorizontalView, false);
        } else if (ReviewRatingSummaryTotalVO.ReviewRatingType.REVIEW_REVAMP_HORIZONTAL_STYLE == reviewRatingSummary.getViewType()
                && starRatingRevampHorizontalView != null) {
            starRatingRevampHorizontalView.bind(reviewRatingSummary, hasBigContent);
            setViewVisible(starRatingRevampHorizontalView, true);
            setViewVisible(starRatingRevampView, false);
        }
    }

    /**
     * 디폴트 서머리 없이 평점 분포 만 교체
     */
    public void bindSocialProofRatingOnly(@Nullable ReviewRatingSummaryTotalVO reviewRatingSummary, @Nullable final Theme theme) {
        // Needs the distribution view in the layout. A null summary hides that view but leaves the
        // classic star layout as it was.
        if (socialProofRatingView == null) {
            return;
        }
        if (reviewRatingSummary == null) {
            socialProofRatingView.setVisibility(GONE);
            return;
        }
        if(ratingStarLayout != null) {
            // Hides the classic star layout and the chart expander so that only the distribution
            // view shows. An exposure log follows.
            ratingStarLayout.setVisibility(GONE);
        }
        socialProofRatingView.bind(reviewRatingSummary);
        socialProofRatingView.setVisibility(VISIBLE);
        setViewVisible(expandRatingChartLayout, false);
        ComponentLogFacade.sendExposureLogs(reviewRatingSummary.getLogging());
    }

    public void bindSurveySummary(ReviewSurveySummaryVO surveySummary){
        // Both branches pass summaryVO as it stands. A null summaryVO reaches bindSurveyContent as
        // null, which rules out the rating-survey branch.
        if (summaryVO != null) {
            bindSurveyContent(surveySummary, summaryVO);
        } else {
            bindSurveyContent(surveySummary, null);
        }
    }

    /**
     * @param reviewSurveySummary : 리뷰 설문 요약, ReviewSurveyView 바인딩
     */
    public void bindSurveyContent(@Nullable ReviewSurveySummaryVO reviewSurveySummary, ReviewSummaryVO summaryVO) {
        // Hides all three survey variants first, so a null summary leaves none visible.
        surveyView.setVisibility(GONE);
        if(surveyFlexboxView != null) {
            surveyFlexboxView.setVisibility(GONE);
        }
        if(ratingSurveyView != null) {
            ratingSurveyView.setVisibility(GONE);
        }
        if (reviewSurveySummary == null) {
            return;
        }
        // rating survey 노출 조건 확인
        if (summaryVO != null && ReviewUiUtilKt.isReviewRevamp(summaryVO.getViewType()) && !CollectionUtil.isEmpty(reviewSurveySummary.getRatingQuestions())) {
            if (ratingSurveyView != null) {
                ratingSurveyView.setVisibility(VISIBLE);
                ratingSurveyView.setData(reviewSurveySummary);
                return;
            }
        }

        if(reviewSurveySummary.getSduiFlexbox() != null) {
            if (surveyFlexboxView != null) {
                surveyFlexboxView.setVisibility(VISIBLE);
                surveyFlexboxView.bindSummary(reviewSurveySummary);
                return;
            }
        }

        surveyView.setVisibility(VISIBLE);
        surveyView.bind(reviewSurveySummary, summaryVO);
    }

    public void bindSurveyContentWithTheme(@Nullable ReviewSurveySummaryVO reviewSurveySummary, ReviewSummaryVO summaryVO, Theme theme) {
        // Same priority as bindSurveyContent. Only the default survey receives the theme.
        surveyView.setVisibility(GONE);
        if (surveyFlexboxView != null) {
            surveyFlexboxView.setVisibility(GONE);
        }
        if (ratingSurveyView != null) {
            ratingSurveyView.setVisibility(GONE);
        }
        if (reviewSurveySummary == null) {
            return;
        }
        // rating survey 노출 조건 확인
        if (summaryVO != null && ReviewUiUtilKt.isReviewRevamp(summaryVO.getViewType()) && !CollectionUtil.isEmpty(reviewSurveySummary.getRatingQuestions())) {
            if (ratingSurveyView != null) {
                ratingSurveyView.setVisibility(VISIBLE);
                ratingSurveyView.setData(reviewSurveySummary);
                return;
            }
        }

        if (reviewSurveySummary.getSduiFlexbox() != null) {
            if (surveyFlexboxView != null) {
                surveyFlexboxView.setVisibility(VISIBLE);
                surveyFlexboxView.bindSummary(reviewSurveySummary);
                return;
            }
        }

        surveyView.setVisibility(VISIBLE);
        surveyView.bindWithTheme(reviewSurveySummary, summaryVO, theme);
    }

    /**
     * @param reviewSurveySummary : 리뷰 설문 요약, ReviewSurveyView 바인딩
     */
    public void bindSurveySummaryWithTheme(@Nullable ReviewSurveySummaryVO reviewSurveySummary, Theme theme) {
        // Same delegation as bindSurveySummary, but it reaches the themed binder.
        if (summaryVO != null) {
            bindSurveyContentWithTheme(reviewSurveySummary, summaryVO, theme);
        } else {
            bindSurveyContentWithTheme(reviewSurveySummary, null, theme);
        }
    }

    @Override
    public void onChartSelected(boolean isSelected, int chartRating) {
        if (isSelected) {
            selectedChartRatings.add(chartRating);
        } else {
            selectedChartRatings.remove(Integer.valueOf(chartRating));
        }

        if (itemClickListener != null) {
            itemClickListener.onItemClick(null, selectedChartRatings, ReviewHeaderClickType.REVIEW_SUMMARY_RATING_CHART_CLICK);
        }
    }

    @Override
    public void onClick(View v) {
        //최신 순 추천 순
        if (v.getId() == R.id.sort_by_recommendation) {
            // Tapping the sort that is already selected, or tapping with no listener, does
            // nothing, so the list is not re-sorted and no extra log is sent.
            if (itemClickListener != null && !v.isSelected()) {
                itemClickListener.onItemClick(v, ReviewConstants.SortType.SORT_BY_RECOMMEND, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                // The button state changes only after the listener has been told about the new
                // sort.
                setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
                logInteractor.logSortByRecommendationClick(productId, target, autoTranslationStatus);
            }
        } else if (v.getId() == R.id.sort_by_latest) {
            if (itemClickListener != null && !v.isSelected()) {
                itemClickListener.onItemClick(v, ReviewConstants.SortType.SORT_BY_LATEST, ReviewHeaderClickType.REVIEW_SUMMARY_SORT_CLICK);
                setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_LATEST);
                logInteractor.logSortByLatestClick(productId, target, autoTranslationStatus);
            }
        }
    }

    /**
     * @param activated : 리뷰 설문 펼침 여부
     */
    public void setExpanded(boolean activated) {

        // Does nothing without a survey view. Otherwise it syncs the survey, the donut and the
        // one-row button. Unlike onExpandStateChanged, it does not record the state on summaryVO.
        if (surveyView == null) {
            return;
        }
        if (activated) {
            surveyView.expand();
        } else {
            surveyView.fold();
        }

        if (recentSurveyDonutView != null) {
            if (activated) {
                recentSurveyDonutView.expand();
            } else {
                recentSurveyDonutView.fold();
            }
        }

        // Updates the one-row button's own state so it matches an expansion set from outside the
        // button.
        if(expandButtonView != null) {
            expandButtonView.setExpand(activated);
        }
    }

    /**
     * @param visibility : setImageSummaryVisibility visibleType
     */
    public void setImageSummaryVisibility(int visibility) {
        // Ignored when the layout has no image summary view.
        if (imageSummaryView != null) {
            imageSummaryView.setVisibility(visibility);
        }
    }

    public void setInvoker(@Nullable String invoker) {
        // Passed straight to the image summary view.
        imageSummaryView.setInvoker(invoker);
    }

    public void setLlmFeedbackAreaAction(@NonNull Lazy<LLMFeedbackAreaAction> llmFeedbackAreaAction) {
        // Until this is set, bindLlmSmartSummary never shows the LLM summary at the top.
        this.llmFeedbackAreaAction = llmFeedbackAreaAction;
    }

    public void setReviewAutoTranslationStatus(@Nullable String autoTranslationStatus) {
        // Read only by the sort-click logs.
        this.autoTranslationStatus = autoTranslationStatus;
    }

    public void setReviewExtraParams(@Nullable String reviewExtraParams) {
        // Passed through to the image summary view.
        imageSummaryView.setReviewExtraParams(reviewExtraParams);
    }

    public void setReviewHeaderItemClickListener(@Nullable ReviewHeaderViewHolder.ReviewHeaderItemClickListener listener) {
        // Null turns click forwarding off.
        itemClickListener = listener;
    }

    public void setReviewWriteBtnVisibility(int visibility) {
        // Ignored when reviewWriteButton is null.
        if (reviewWriteButton != null) {
            reviewWriteButton.setVisibility(visibility);
        }
    }

    public void setSdpVendorItemId(@Nullable String sdpVendorItemId) {
        // Passed through to the image summary view.
        imageSummaryView.setSdpVendorItemId(sdpVendorItemId);
    }

    public void setSdpVisitKey(@Nullable String sdpVisitKey) {
        // Passed through to the image summary view.
        imageSummaryView.setSdpVisitKey(sdpVisitKey);
    }

    /**
     * Marks only the button that matches the given sort as selected. type must not be null because
     * equals is called on it. Missing buttons are skipped.
     */
    protected void setSortButtonStatusByType(ReviewConstants.SortType type) {
        if (sortByRecommendationButton != null) {
            sortByRecommendationButton.setSelected(type.equals(ReviewConstants.SortType.SORT_BY_RECOMMEND));
        }
        if (sortByLatestButton != null) {
            sortByLatestButton.setSelected(type.equals(ReviewConstants.SortType.SORT_BY_LATEST));
        }
    }

    /**
     * @param targetType : 리뷰탭 설정
     */
    public void setTarget(ReviewConstants.ReviewTarget targetType) {
        // The target is stored for logs and then handed to the image summary and survey views when
        // present.
        target = targetType;
        if (imageSummaryView != null) {
            imageSummaryView.setTarget(targetType);
        }
        if (surveyView != null) {
            surveyView.setTarget(targetType);
        }
    }

    @Override
    public void update(Object responseVO) {
        if (responseVO instanceof ReviewSummaryVO) {
            summaryVO = (ReviewSummaryVO) responseVO;
            bindRatingSummary(summaryVO.getRatingSummaryTotal());
            bindAttachedMedia(summaryVO.getAttachedVideoSummary(), summaryVO.getAttachedImageSummary());
            if (summaryVO.isSurveyAvailable()) {
                bindSurveyContent(ReviewSummaryUtil.selectSurveySummary(summaryVO), summaryVO);
            }
            bindRecentSurveyDonut(summaryVO.getRecentSurveySummary());
            if (summaryVO.getTabInfo() != null) {
                bindRecentSurveyTab(summaryVO.getTabInfo().getRecentSurveySummaryTab());
            }
            updateExpandButtonType(summaryVO.getExpandButtonType());
            bindOneClickReview(summaryVO.getOneClickReview());
            bindOneClickNudge(summaryVO.getOneClickNudgeReview());
            bindMarketTabs(summaryVO.getTabContainer(), summaryVO.getViewType());
            // A null theme skips the RLUX divider recolour.
            updateDividerBelowOneClick(null);
            // 소셜 프루프 넛지
            socialProofController.bindSocialProofNudge(summaryVO, this, ratingStarLayout, ratingText, expandRatingChartLayout, ratingChartExpandClickListener);
            // LLM 리뷰 요약
            bindLlmSmartSummary(summaryVO.getLlmSmartSummary(), summaryVO.getExtraParams());
        }
    }

    /**
     * Inflates the layout directly into this view and looks up each child once. Every field here
     * that no other method assigns gets its value in this method.
     */
    @Override
    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.review_summary_view, this, true);

        ratingStarLayout = rootView.findViewById(R.id.rating_star_layout);
        ratingStarView = rootView.findViewById(R.id.rating_star_view);
        starRating = rootView.findViewById(R.id.rating_star_view_rds);
        // Sets the legacy star view's rating type even though the rating binders hide it.
        ratingStarView.setRatingType(RatingStarView.RatingType.REVIEW_LIST_SUMMARY);
        surveyView = rootView.findViewById(R.id.review_survey_view);
        surveyFlexboxView = rootView.findViewById(R.id.review_survey_flexbox_view);
        ratingSurveyView = rootView.findViewById(R.id.review_star_survey_view);
        ratingText = rootView.findViewById(R.id.rating_text);
        ratingChartView = rootView.findViewById(R.id.rating_chart_view);
        starRatingRevampView = rootView.findViewById(R.id.star_rating_revamp_view);
        starRatingRevampHorizontalView = rootView.findViewById(R.id.star_rating_revamp_horizontal_view);
        imageSummaryView = rootView.findViewById(R.id.review_list_attached_image);
        // Registers this view as the listener, so chart selections come back through
        // onChartSelected.
        ratingChartView.setOnClickListener(this);
        ClickHookDispatcher.setOnClickListener(imageSummaryView, this);
        expandRatingChartText = rootView.findViewById(R.id.expand_review_rating_chart_text);
        expandRatingChartArrow = rootView.findViewById(R.id.expand_review_rating_chart_arrow);
        oneClickReviewView = rootView.findViewById(R.id.one_click_first_review_view);
        recentSurveyContainer = rootView.findViewById(R.id.container_recent_survey);
        expandRatingChartLayout = rootView.findViewById(R.id.expand_review_rating_chart_layout);
        socialProofRatingView = rootView.findViewById(R.id.review_social_proof_rating_layout);
        oneClickNudgeView = rootView.findViewById(R.id.one_click_nudge_review_view);
        oneClickNudgeDivider = rootView.findViewById(R.id.one_click_nudge_review_view_top_divider);
        llmSummaryStub = rootView.findViewById(R.id.review_llm_summary_view_stub);

        // View.isShown also checks ancestor visibility. A visible chart is hidden with the
        // see_details label and the arrow at 0 degrees. A hidden chart is shown with the fold
        // label and the arrow at 180 degrees.
        ratingChartExpandClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isShown = ratingChartView.isShown();

                WidgetUtil.setVisibleOrGone(ratingChartView, !isShown);
                expandRatingChartText.setText(getResources().getString(isShown ? R.string.see_details : R.string.fold));
                if (isShown) {
                    expandRatingChartArrow.setRotation(0);
                } else {
                    expandRatingChartArrow.setRotation(180);
                }
                // The log receives the state before the toggle.
                logInteractor.logRatingChartFoldClick(productId, isShown, target);
            }
        };
        ClickHookDispatcher.setOnClickListener(expandRatingChartLayout, ratingChartExpandClickListener);
        // Recommendation is the default sort before any data or click arrives.
        setSortButtonStatusByType(ReviewConstants.SortType.SORT_BY_RECOMMEND);
        // Wires market tab clicks after the other views are set up.
        bindMarketTab(rootView);
    }

    private void bindMarketTab(View rootView) {
        // The market tab view is optional in the layout. Without it, no listener is wired and
        // bindMarketTabs returns early.
        marketTabView = rootView.findViewById(R.id.review_market_tab_view);
        if (marketTabView == null) {
            return;
        }
        marketTabView.setMarketTabSelectListener(this::onMarketTabSelected);
    }

    /**
     * A null theme does nothing and keeps the previous currentTheme. The shared margins below
     * apply to every non-null theme.
     */
    public void applyTheme(@Nullable Theme theme) {
        if (theme == null) {
            return;
        }

        currentTheme = theme;
        // Sizes are measured against expandRatingChartLayout, so that view must exist in the
        // layout.
        final int dp14 = Dp.pxOf(expandRatingChartLayout, 14);
        final int dp16 = Dp.pxOf(expandRatingChartLayout, 16);

        if (imageSummaryView != null) {
            imageSummaryView.applyTheme(theme);
            // -1 keeps the image summary's top margin. Its bottom margin becomes dp16 * 2,
            // replacing the margins set by the media and recent-survey binders.
            applyMargins(imageSummaryView, dp16, -1, dp16, dp16 * 2);
        }

        if (surveyView != null) {
            surveyView.applyTheme(theme);
        }

        if (ratingChartView != null) {
            // The chart gets dp16 at start and end, half of dp16 on top and a full dp16 at the
            // bottom.
            applyMargins(ratingChartView, dp16, dp16 / 2, dp16, dp16);
        }

        if (oneClickReviewView != null) {
            oneClickReviewView.applyTheme(currentTheme);
        }

        // Only RLUX adds extra styling here. Every other theme gets only the shared margins above.
        switch (theme) {
            case RLUX:
                if (ratingStarLayout != null) {
                    // Star layout margins are dp16 at start and end, dp14 on top and half of dp16
                    // at the bottom.
                    applyMargins(ratingStarLayout, dp16, dp14, dp16, dp16 / 2);
                }
                if (expandRatingChartLayout != null) {
                    applyMargins(expandRatingChartLayout, dp16, 0, dp16, dp16 * 2);
                }
                if (ratingText != null) {
                    ratingText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_1000));
                    // 24 sp here, compared with the 23 sp the rating binders set.
                    ratingText.setTextSize(24);
                    ratingText.setTypeface(Typeface.DEFAULT);
                }
                if (starRating != null) {
                    starRating.applyTheme(theme);
                }
                if (expandRatingChartText != null) {
                    expandRatingChartText.setTextColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_1000));
                    expandRatingChartText.setTypeface(null, Typeface.BOLD);
                }
                if (expandRatingChartArrow != null) {
                    // A square 12 dp icon. The new LinearLayoutCompat params replace any margins
                    // or weight the arrow had before.
                    final int iconWidth = Dp.toPx(12, getContext());
                    final int iconHeight = iconWidth;
                    LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(iconWidth, iconHeight);
                    expandRatingChartArrow.setLayoutParams(layoutParams);
                    expandRatingChartArrow.setImageResource(R.drawable.rds_ic_arrow_down_outline);
                    expandRatingChartArrow.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.rds_bluegray_1000)));
                }
                if (surveyView != null) {
                    // Only the start and end margins change. -1 keeps the survey's top and bottom.
                    applyMargins(surveyView, dp16, -1, dp16, -1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * -1 means keep the current value. The left sentinel reads marginStart and the right one reads
     * marginEnd. Example: (dp16, -1, dp16, -1) on top 4 and bottom 10 gives start and end of dp16,
     * top 4 and bottom 10.
     */
    private ViewGroup.LayoutParams withMargins(ViewGroup.LayoutParams params,
                                               int left,
                                               int top,
                                               int right,
                                               int bottom) {
        if (params == null) {
            return null;
        }

        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
            if (-1 == left) {
                left = margin.getMarginStart();
            }
            if (-1 == right) {
                right = margin.getMarginEnd();
            }
            if (-1 == top) {
                top = margin.topMargin;
            }
            if (-1 == bottom) {
                bottom = margin.bottomMargin;
            }
            // Start/end and left/right get the same values, so they agree whichever pair the
            // layout resolves.
            margin.setMarginStart(left);
            margin.setMarginEnd(right);
            margin.setMargins(left, top, right, bottom);
            return margin;
        }

        // Params that are not margin params come back unchanged, so applyMargins only reassigns
        // them.
        return params;
    }

    /**
     * Safe to call more than once: an existing view, or a stub already used, makes it return
     * without doing anything. The cast requires the stub's layout root to be a
     * ReviewLLMSummaryView.
     */
    private void inflateLlmSummary() {
        if (llmSummaryView != null) {
            return;
        }

        if (llmSummaryStub != null) {
            llmSummaryView = (ReviewLLMSummaryView) llmSummaryStub.inflate();
            llmSummaryStub = null;
        }
    }

    private void inflateExpandButton() {
        // The stub is found by id. After inflate() it has replaced itself in the hierarchy, so the
        // new children are looked up by their own ids.
        final ViewStub viewStub = findViewById(R.id.stub_expand_button);
        if (viewStub != null) {
            viewStub.inflate();
            expandButtonLayout = findViewById(R.id.fill_one_row_expand_button_layout);
            expandButtonView = findViewById(R.id.fill_one_row_expand_button);
            if(expandButtonView != null){
                // Connects the one-row button to onExpandStateChanged, which drives the survey and
                // the donut.
                expandButtonView.setOnExpandStateChangedListener(isExpanded -> onExpandStateChanged(isExpanded));
            }
        }
    }

    /**
     * Only a visible nudge counts. The check compares the nudge's bottom on screen, plus its
     * bottom margin, with the target's top on screen plus its top padding.
     */
    public boolean isNudgeAboveView(View targetView) {
        if (oneClickNudgeView != null && oneClickNudgeView.getVisibility() == VISIBLE) {
            int[] nudgeVisibleLocation = new int[2];
            int[] targetLocation = new int[2];
            try {
                oneClickNudgeView.getLocationOnScreen(nudgeVisibleLocation);
                targetView.getLocationOnScreen(targetLocation);
            } catch (Exception e) {
                return false;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) oneClickNudgeView.getLayoutParams();
            // Example: a nudge at y 100 with height 200 and margin 16 ends at 316. A target at y
            // 300 with top padding 20 starts at 320, and since 316 is less than 320 the result is
            // true.
            int nudgeBottomY = nudgeVisibleLocation[1] + oneClickNudgeView.getHeight() + layoutParams.bottomMargin;
            int viewTopY = targetLocation[1];
            if(targetView instanceof ViewGroup) {
                viewTopY += ((ViewGroup) targetView).getPaddingTop();
            }
            return nudgeBottomY < viewTopY;
        }
        return false;
    }
}
