/*
 * Shows a "best review" section: a header with a title and an all-reviews link, above a horizontal
 * RecyclerView of review cards that snap one page at a time. bindReview is the entry point. It
 * hides the whole view when there is no rating data, gives the items to
 * TravelBestProductReviewItemAdapter, wires the header click, then calls setupSnapHelper.
 * setupSnapHelper sizes each card as it attaches, replaces the spacing decorations and reports
 * changes in the selected position. Clicks and selection changes reach the host through the
 * optional OnEventListener. The layout manager writes the tallest child height into the adapter's
 * maxItemHeight field.
 */
package com.telvilia.mobile.domain.travel.tdp.review.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.util.DisplayUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.gravitysnap.GravityPagerSnapHelper;
import com.telvilia.mobile.commonui.widget.gravitysnap.GravitySnapHelper;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.databinding.TravelBestProductReviewViewBinding;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewItemVO;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewTitleVO;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewVO;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

public class TravelBestProductReviewView extends LinearLayout {
    /**
     * Share of (screen width minus 24dp) given to each card when there are several, so the next
     * card peeks in. For example, a 1080px screen with 24dp as 72px gives (1080 − 72) × 0.82 ≈
     * 826px.
     */
    private static final Float ITEM_WIDTH_RATIO = 0.82f;

    @NonNull
    private TravelBestProductReviewItemAdapter adapter;
    @NonNull
    private TravelBestProductReviewViewBinding binding;
    @Nullable
    private OnEventListener eventListener;

    /**
     * Last position reported by the snap listener. It starts at -1, so the first selection, even
     * at position 0, still reaches onBestReviewItemChanged.
     */
    private int selectedPosition = -1;

    public interface OnEventListener {
        void onBestReviewItemChanged(int position);

        void onFeatureClick(String actionCode);

        void onBestReviewClick(String scheme);
    }

    public TravelBestProductReviewView(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TravelBestProductReviewView(@NonNull final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A null or empty scheme only makes the header non-clickable and installs no click listener.
     */
    private void bindAllReviewClick(@Nullable String scheme) {
        if (StringUtil.isEmpty(scheme)) {
            binding.reviewHeader.setClickable(false);
            return;
        }

        // A header click first opens the scheme through SchemeHandler, then reports the REVIEW_ALL
        // feature value if a listener is set.
        ClickHookDispatcher.setOnClickListener(binding.reviewHeader, v -> {
            handleScheme(scheme);
            if (eventListener != null) {
                eventListener.onFeatureClick(Feature.REVIEW_ALL.getValue());
            }
        });
    }

    /**
     * Sets a card's width. With several items the width is a share of the screen. With one item
     * the card fills the screen minus 16dp on each side and also gets a 16dp bottom margin: with
     * 16dp as 48px, 1080 − 96 = 984px.
     */
    private void applyItemWidth(@NonNull View view, @NonNull Boolean needAdditionalSpace) {
        int width;
        Context context = view.getContext();
        int displayWidth = DisplayUtil.INSTANCE.getScreenWidth(context);
        if (needAdditionalSpace) {
            width = (int) ((displayWidth - Dp.toPx(context, 24)) * ITEM_WIDTH_RATIO);
        } else {
            int baseSpacing = Dp.toPx(context, 16);
            WidgetUtil.setMargins(view, baseSpacing, 0, baseSpacing, baseSpacing);
            width = displayWidth - (baseSpacing * 2);
        }

        // A freshly attached child may have no layout params yet, so new ones are made with
        // WRAP_CONTENT height. Otherwise only the width is replaced, which keeps the margins set
        // above.
        if (view.getLayoutParams() == null) {
            ViewGroup.LayoutParams newLayoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(newLayoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Inflates the binding into this layout and builds the adapter with a SchemeHandler from the
     * Hilt entry point. Adapter review clicks are forwarded to eventListener as it is at click
     * time, so a listener set after init still receives them.
     */
    private void initView(@NonNull final Context context) {
        binding = TravelBestProductReviewViewBinding.inflate(LayoutInflater.from(context), this, true);

        SchemeHandler schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)
                                                         .getSchemeHandler();
        adapter = new TravelBestProductReviewItemAdapter(this, schemeHandler);
        adapter.setEventListener(new TravelBestProductReviewItemAdapter.OnEventListener() {
            @Override
            public void onBestReviewClick(@Nullable String scheme) {
                if (eventListener == null) {
                    return;
                }
                eventListener.onBestReviewClick(scheme);
            }
        });

        // Horizontal, non-reversed list. After each layout pass the tallest visible child raises
        // adapter.maxItemHeight. The value only grows and is never reset here.
        binding.reviewListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);

                // Track the tallest laid-out item so all items can share its height
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child == null) {
                        continue;
                    }

                    int childHeight = child.getHeight();
                    if (childHeight > adapter.maxItemHeight) {
                        adapter.maxItemHeight = childHeight;
                    }
                }
            }
        });
        binding.reviewListView.setAdapter(adapter);
    }

    /**
     * Fetches SchemeHandler from the application entry point on each call and hands it the scheme
     * string to open.
     */
    private void handleScheme(@NonNull String scheme) {
        SchemeHandler schemeHandler = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)
                                                         .getSchemeHandler();
        schemeHandler.handleUrl(getContext(), scheme);
    }

    /**
     * Runs on every setupSnapHelper call, so old decorations are removed first, from the last
     * index down, to keep indices valid while removing. With zero or one item no spacing
     * decoration is added; the single card gets its margins from applyItemWidth instead.
     */
    private void applyItemSpacing() {
        // 기존 ItemDecoration 제거
        int rangeCount = binding.reviewListView.getItemDecorationCount();
        if (rangeCount > 0) {
            for (int index = rangeCount - 1; index >= 0; index--) {
                binding.reviewListView.removeItemDecorationAt(index);
            }
        }

        if (adapter.getItemCount() <= 1) {
            return;
        }

        final Context context = getContext();
        final int horizontalSpacing = Dp.toPx(context, 16);
        final int middleSpacing = Dp.toPx(context, 8);

        binding.reviewListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view,
                @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int position = parent.getChildAdapterPosition(view);

                // The first item gets 16dp on the left and 8dp on the right. The last item gets
                // 16dp on the right only. Middle items get 8dp on the right, so each gap between
                // cards is 8dp. Every item gets 16dp at the bottom. With two items, position 1 is
                // treated as the last.
                if (position == 0) {
                    outRect.left = horizontalSpacing;
                    outRect.right = middleSpacing;
                } else if (position == state.getItemCount() - 1) {
                    outRect.right = horizontalSpacing;
                } else {
                    outRect.right = middleSpacing;
                }

                outRect.bottom = horizontalSpacing;
                outRect.top = 0;
            }
        });
    }

    /**
     * True when the title's product review has an average rating above 0 or a non-empty rating
     * text. A null review or a null titleInfo gives false, and bindReview then hides the whole
     * view.
     */
    private boolean hasRatingInfo(@Nullable TravelBestProductReviewVO review) {
        if (review == null) {
            return false;
        }

        TravelBestProductReviewTitleVO title = review.getTitleInfo();
        if (title == null) {
            return false;
        }

        ProductReviewVO productReviewVO = title.getProductReview();

        final boolean hasAverage = productReviewVO.getRatingAverage() > 0;
        final boolean hasText = CollectionUtil.isNotEmpty(productReviewVO.getRatingText());

        if (hasAverage || hasText) {
            return true;
        }

        return false;
    }

    /**
     * Looks only at the first review. It returns true if that review's title or content texts
     * build into a non-blank spannable. An empty or null list, or a null first item, gives false.
     */
    private boolean hasReviewText(@Nullable List<TravelBestProductReviewItemVO> reviews) {
        if (CollectionUtil.isEmpty(reviews)) {
            return false;
        }

        TravelBestProductReviewItemVO item = reviews.get(0);
        if (item == null || getContext() == null) {
            return false;
        }

        final SpannableString titleText = TravelSpannedUtil.buildSpannableString(getContext(), item.getTitle());
        final SpannableString contentsText = TravelSpannedUtil.buildSpannableString(getContext(), item.getContents().getTexts());
        if (!StringUtil.isBlank(titleText) || !StringUtil.isBlank(contentsText)) {
            return true;
        }

        return false;
    }

    /**
     * Clears any fling listener first, because SnapHelper.attachToRecyclerView throws if the
     * RecyclerView already has an OnFlingListener.
     */
    public void setupSnapHelper() {
        binding.reviewListView.setOnFlingListener(null);
        GravityPagerSnapHelper snapHelper = new GravityPagerSnapHelper(Gravity.START, false, new GravitySnapHelper.SnapListener() {
            @Override
            public void onSnap(int position) {

            }

            @Override
            public void onSelected(int position) {
                // Reports only a change of position, so snapping again onto the same card does not
                // repeat the callback.
                if (position != selectedPosition) {
                    selectedPosition = position;
                    if (eventListener != null) {
                        eventListener.onBestReviewItemChanged(position);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        }) {
            // When the target card is narrower than the screen, it scrolls the card to the center.
            // The distance is its left edge minus half the leftover width. For example, screen
            // 1080, card 826, left 48: margin is 254, and 48 − 127 = −79. In every other case the
            // default start-gravity snap is used.
            @Override
            public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull final View targetView) {
                // Center the snapped item on screen when it is narrower than the screen
                if (targetView.getMeasuredWidth() > 0) {
                    int screenWidth = DisplayUtil.INSTANCE.getScreenWidth(targetView.getContext());
                    int margin = screenWidth - targetView.getMeasuredWidth();

                    if (margin > 0) {
                        int leftOffset = targetView.getLeft() - (margin >> 1);
                        return new int[]{leftOffset, 0};
                    }
                } else {
                    return super.calculateDistanceToFinalSnap(layoutManager, targetView);
                }
                return super.calculateDistanceToFinalSnap(layoutManager, targetView);
            }
        };

        snapHelper.attachToRecyclerView(binding.reviewListView);
        // Each child is resized as it attaches. An item count above 1 selects the ratio width;
        // otherwise the full-width single-card layout is used.
        binding.reviewListView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                applyItemWidth(view, adapter.getItemCount() > 1);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });

        // RecyclerView rejects decoration changes during a layout pass, so spacing is only
        // replaced when no layout is in progress; otherwise the previous decorations stay.
        if (!binding.reviewListView.isComputingLayout()) {
            applyItemSpacing();
        }
    }

    /**
     * The order matters. The visibility check comes first, then the header texts, then the adapter
     * data, the header click and the snap setup. Last, the V2 title replaces the original title.
     */
    public void bindReview(@NonNull TravelBestProductReviewVO review) {
        if (!hasRatingInfo(review)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        if (!hasReviewText(review.getReviews())) {
            binding.reviewListView.setVisibility(GONE);
        }

        binding.bestReviewTitle.setTextAttributes(review.getTitle());

        binding.reviewRating.setProductReview(review.getProductReview());
        binding.allReview.setTextAttributes(review.getAllReview());
        // The arrow follows whatever visibility setTextAttributes left on the all-review text.
        WidgetUtil.setVisible(binding.allReviewArrow, binding.allReview.getVisibility() == VISIBLE);

        // The reviews must be in the adapter before setupSnapHelper, since spacing and card width
        // both depend on adapter.getItemCount().
        adapter.setReviews(review.getReviews());
        bindAllReviewClick(review.getScheme());

        setupSnapHelper();

        // The rating row and the original title were bound above but are hidden here. The visible
        // title is bestReviewTitleV2, which shows the same title attributes built into a
        // spannable.
        binding.reviewRating.setVisibility(GONE);
        binding.reviewListView.setBackground(null);

        binding.bestReviewTitle.setVisibility(GONE);
        binding.bestReviewTitleV2.setVisibility(VISIBLE);
        SpannableString titleText = TravelSpannedUtil.buildSpannableString(getContext(), review.getTitle());
        WidgetUtil.setText(binding.bestReviewTitleV2, titleText);
    }

    /**
     * Passing null turns off all callbacks; the header click still opens its scheme.
     */
    public void setOnEventListener(@Nullable final OnEventListener listener) {
        eventListener = listener;
    }
}
