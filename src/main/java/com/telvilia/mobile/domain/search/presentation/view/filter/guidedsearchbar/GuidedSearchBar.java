/*
 * Shows search guides as a horizontally scrolling strip and turns taps into calls on a listener,
 * recording on the shared GuidedSearchVO which guide was picked and from where. bind must run
 * first. It stores the VO, decides whether the keyword changed and makes the bar visible. A posted
 * task then sets the animation and adapter data, and one step later it records the measured
 * heights and calls the load callback. The scroll listener keeps writing the last fully visible
 * guide position and a scrolled flag into the same VO and drives the see-more button's reveal.
 * getBarHeight exposes the measured height to a scroll behavior that shrinks the bar.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.enums.guided.GuidedClickLocationType;
import com.telvilia.mobile.common.dto.search.enums.guided.GuidedViewType;
import com.telvilia.mobile.common.dto.search.enums.guided.SeeMoreClickLocationType;
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.OverScrollLinearLayoutManager;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.features.SearchResultPageFeatures;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

@IgnoreInGeneratedCoverageReport
public class GuidedSearchBar extends FrameLayout {
    private RecyclerView recyclerView;

    private View moreLayout;

    private View moreShadow;

    private GuidedSearchSeeMoreButton seeMoreButton;

    private OverScrollLinearLayoutManager layoutManager;

    private GuidedSearchAdapter adapter;

    /**
     * Read from dimension resources in initViews; the gap between this and seeMoreButtonWidth is
     * the span over which the see-more button goes from hidden to fully shown.
     */
    private int seeMoreVerticalButtonWidth;

    private int seeMoreButtonWidth;

    /**
     * Set by bind and used by the click handlers, the popup and the scroll listener; the click
     * handlers use it without a null check, so they rely on bind having run.
     */
    private GuidedSearchVO searchVO;

    private OnClickItemListener itemClickListener;

    private GuidedSearchItemPopup.OnPopupListener popupListener;

    private LayoutAnimationController layoutAnimationController;

    /**
     * Height of the whole bar, measured after the first layout of bound data; stays 0 until then.
     */
    private int barHeight;
    /**
     * Together with lastKeyword, decides in bind whether the layout animation replays when the
     * feature flag is on; lastKeyword holds the last non-null keyword seen.
     */
    private boolean keywordChanged = true;
    private String lastKeyword = null;

    /**
     * Both flags are reset to false on each bind; they choose the last item's right padding, the
     * overscroll settings and whether the see-more button follows overscroll.
     */
    private boolean visibleSeeMoreFooter;

    private boolean enableGuidedSearchPopup;

    public static boolean isAnimationEnabled() {
        return true;
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (searchVO != null) {
                int lastCompletelyVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition();
                // Only positions above 0 pass, which skips both the first item and
                // RecyclerView.NO_POSITION (-1); a see-more guide is never stored as the view
                // position.
                if (lastCompletelyVisibleItemPosition > 0) {
                    GuideVO guide = adapter.getGuide(lastCompletelyVisibleItemPosition);
                    if (guide != null && !guide.isSeeMore()) {
                        searchVO.setGuideViewPosition(lastCompletelyVisibleItemPosition);
                    }
                }
                // Passes the last partly visible position, so the see-more footer starts revealing
                // as soon as any of it scrolls in.
                updateSeeMoreVisibility(layoutManager.findLastVisibleItemPosition());

                // Positive dx means the content moved toward later items; scrolling back alone
                // never sets the flag.
                if (dx > 0) {
                    searchVO.setScrolled(true);
                }
            }
        }
    };

    /**
     * Popup selections are reported with the MORE location, and only when an item listener is set.
     */
    private GuidedSearchItemPopup.OnItemClickListener popupItemClickListener = new GuidedSearchItemPopup.OnItemClickListener() {
        @Override
        public void onItemClick(GuideVO guide) {
            if (itemClickListener != null) {
                searchVO.setSelectedGuide(guide);
                searchVO.setGuidedClickLocationType(GuidedClickLocationType.MORE);
                itemClickListener.onGuidedSearchBarItemClick(searchVO);
            }
        }
    };

    public GuidedSearchBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GuidedSearchBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        // Inflates with this frame as the parent, so the layout's views become children found by
        // the lookups below.
        inflater.inflate(R.layout.guided_search_bar_layout, this);

        recyclerView = findViewById(R.id.guided_search_recycler_view);
        moreLayout = findViewById(R.id.guided_search_more_layout);
        moreShadow = findViewById(R.id.guided_search_more_shadow);
        seeMoreButton = (GuidedSearchSeeMoreButton) findViewById(
                R.id.guided_search_see_more_vertical_button);
        // Hidden until bind has guides to show.
        setVisibility(View.GONE);
        seeMoreVerticalButtonWidth = getResources().getDimensionPixelSize(
                R.dimen.guided_search_guide_more_vertical_button_width);
        seeMoreButtonWidth = getResources().getDimensionPixelSize(
                R.dimen.guided_search_guide_more_button_width);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        layoutManager = new OverScrollLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        adapter = new GuidedSearchAdapter();

        // The adapter's wrapper has put the GuideVO on the view tag before this runs. Chip types
        // and TEXT_BUTTON report a CAROUSEL click; any other type, such as the see-more footer,
        // opens the popup as a strip-originated open.
        adapter.setItemClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((itemClickListener != null) && (v.getTag() instanceof GuideVO)) {
                    GuideVO guide = (GuideVO) v.getTag();
                    GuidedViewType itemViewType = guide.getViewType();

                    if (itemViewType == GuidedViewType.RDS_DEFAULT || itemViewType == GuidedViewType.CHIP || itemViewType == GuidedViewType.TEXT_BUTTON) {
                        searchVO.setSelectedGuide(guide);
                        searchVO.setGuidedClickLocationType(GuidedClickLocationType.CAROUSEL);
                        itemClickListener.onGuidedSearchBarItemClick(searchVO);
                    } else {
                        openPopup(true);
                    }
                }
            }
        });
        // The first item gets 10dp on the left. The last item gets 10dp on the right, or 40dp when
        // the popup is enabled without the footer. Every other item gets 8dp on the right.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {

                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    int left = Dp.convertToPixels(getContext(), 10);
                    outRect.left = left;
                }

                if (parent.getChildAdapterPosition(view) == (adapter.getItemCount() - 1)) {
                    if (visibleSeeMoreFooter || !enableGuidedSearchPopup) {
                        int right = Dp.convertToPixels(getContext(), 10);
                        outRect.right = right;
                    } else {
                        int right = Dp.convertToPixels(getContext(), 40);
                        outRect.right = right;
                    }
                } else {
                    outRect.right = Dp.convertToPixels(getContext(), 8);
                }

            }
        });
        recyclerView.addOnScrollListener(scrollListener);

        recyclerView.setLayerType(LAYER_TYPE_SOFTWARE, null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A second scroll listener: the layout manager's own, alongside this class's
        // scrollListener.
        recyclerView.addOnScrollListener(layoutManager.getScrollListener());
        layoutManager.setOverScrollTarget(recyclerView);
        // While the footer is visible, the start overscroll progress is passed straight to the
        // see-more button.
        layoutManager.setStartInterpolator(new OverScrollLinearLayoutManager.Interpolator() {
            @Override
            public void onInterpolation(float interpolation) {
                if (visibleSeeMoreFooter) {
                    seeMoreButton.setOverScrollInterpolation(interpolation);
                }
            }
        });

        ClickHookDispatcher.setOnClickListener(moreLayout, new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPopup(false);
            }
        });
    }

    private void applyLayoutAnimation(final RecyclerView recyclerView) {

        boolean isGuidedHistoryAnimationDisabled = SearchResultPageFeatures.INSTANCE.isGuidedSearchAnimationDisabled();
        // Without the feature flag the animation always plays;
        // with it, only when the keyword has changed.
        if (!isGuidedHistoryAnimationDisabled && isAnimationEnabled()
                || isGuidedHistoryAnimationDisabled && keywordChanged && isAnimationEnabled()) {
            if (layoutAnimationController == null) {
                // Each child slides in from one parent width to the right, over 300 ms with a mild
                // overshoot.
                Animation anim = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 1.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f
                );
                anim.setDuration(300);
                anim.setInterpolator(new OvershootInterpolator(0.5f));
                // Built once and reused. The delay of 0.33 is a fraction of the 300 ms duration,
                // so each child starts about 100 ms after the previous one.
                layoutAnimationController = new LayoutAnimationController(anim);
                layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
                layoutAnimationController.setDelay(0.33f);
            }
            recyclerView.setLayoutAnimation(layoutAnimationController);
        }
    }

    /**
     * Copies the see-more guide's color, text color and background color onto every guide,
     * changing the VO's own guide objects. This happens only when that color is non-empty, and the
     * text and background values are copied even when null.
     */
    private void propagateColors(final List guides, GuideVO seeMoreGuide) {
        String color = null;
        String textColor = null;
        String backgroundColor = null;

        if (seeMoreGuide != null) {
            color = seeMoreGuide.getColor();
            textColor = seeMoreGuide.getTextColor();
            backgroundColor = seeMoreGuide.getBackgroundColor();
        }

        if (CollectionUtil.isNotEmpty(guides) && StringUtil.isNotEmpty(
                color)) {
            for (int i = 0; i < guides.size(); i++) {
                GuideVO guide = (GuideVO) guides.get(i);
                guide.setColor(color);
                guide.setTextColor(textColor);
                guide.setBackgroundColor(backgroundColor);
            }
        }
    }

    /**
     * Reports the open to popupListener with a click location. Taps from the strip give
     * TEXT_BUTTON. A fully revealed see-more button (interpolation exactly 1.0) gives
     * ARROW_BUTTON, and anything else gives VERTICAL_BUTTON. The popup is shown even when no
     * popupListener is set.
     */
    private void openPopup(boolean isChip) {
        if (popupListener != null) {
            if (isChip) {
                searchVO.setSeeMoreClickLocationType(SeeMoreClickLocationType.TEXT_BUTTON);
            } else if (seeMoreButton.getVisibleInterpolation() == 1.0f) {
                searchVO.setSeeMoreClickLocationType(SeeMoreClickLocationType.ARROW_BUTTON);
            } else {
                searchVO.setSeeMoreClickLocationType(SeeMoreClickLocationType.VERTICAL_BUTTON);
            }
            popupListener.onClickOpen(searchVO);
        }
        GuidedSearchItemPopup.create(getContext())
                .setGuidedSearchVO(searchVO)
                .setOnItemClickListener(popupItemClickListener)
                .setOnPopupListener(popupListener)
                .show(this);

    }

    private void setRecyclerViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = height;
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Acts only when the footer is visible and the position is above 0. For the see-more guide,
     * its on-screen width sets the reveal: with a vertical width of 20 px and a full width of 60
     * px, a 40 px visible rect gives (40-20)/(60-20) = 0.5. If the item is no wider than the
     * vertical button, or is not see-more, the shadow shows and the reveal drops to 0.
     */
    private void updateSeeMoreVisibility(int lastCompletelyVisibleItemPosition) {
        if ((lastCompletelyVisibleItemPosition > 0) && visibleSeeMoreFooter) {
            GuideVO guide = adapter.getGuide(lastCompletelyVisibleItemPosition);
            if (guide != null && guide.isSeeMore()) {
                moreShadow.setVisibility(View.GONE);

                View recentGuideView =
                        layoutManager.findViewByPosition(lastCompletelyVisibleItemPosition);
                if (recentGuideView != null) {
                    Rect rect = new Rect();
                    recentGuideView.getGlobalVisibleRect(rect);

                    if (seeMoreVerticalButtonWidth < rect.width()) {
                        moreShadow.setVisibility(View.GONE);
                        float targetVisibleWidth =
                                seeMoreButtonWidth - seeMoreVerticalButtonWidth;
                        float currentVisibleWidth =
                                rect.width() - seeMoreVerticalButtonWidth;
                        seeMoreButton.setVisibleInterpolation(
                                currentVisibleWidth / targetVisibleWidth);
                    } else {
                        moreShadow.setVisibility(View.VISIBLE);
                        seeMoreButton.setVisibleInterpolation(0.0f);
                    }
                }
            } else {
                moreShadow.setVisibility(View.VISIBLE);
                seeMoreButton.setVisibleInterpolation(0.0f);
            }
        }
    }

    /**
     * Reports 0 whenever the bar is not VISIBLE, INVISIBLE included, so callers treat a hidden bar
     * as having no height.
     */
    public int getBarHeight() {
        return getVisibility() == VISIBLE ? barHeight : 0;
    }

    /**
     * Makes the next bind with any non-null keyword count as changed.
     */
    public void resetKeyword() {
        lastKeyword = null;
    }

    public interface GuidedSearchBarLoadCallback {
        void viewLoaded();
    }

    public void bind(GuidedSearchVO vo, GuideVO seeMoreGuideVO, final GuidedSearchBarLoadCallback callback) {
        this.searchVO = vo;

        // A null VO or keyword, or the same keyword again, leaves keywordChanged false.
        final String newKeyword = vo != null ? vo.getKeyword() : null;
        if (newKeyword != null && !newKeyword.equals(lastKeyword)) {
            lastKeyword = newKeyword;
            keywordChanged = true;
        } else {
            keywordChanged = false;
        }

        if ((vo != null) && CollectionUtil.isNotEmpty(vo.getGuides())) {
            // Restores wrap-content heights, undoing any height the scroll behavior set, so the
            // new content is measured at full size.
            final ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
            setRecyclerViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            setVisibility(View.VISIBLE);
            layoutManager.scrollToPosition(0);

            // Stays invisible until the posted task has set the data and the animation.
            recyclerView.setVisibility(View.INVISIBLE);

            propagateColors(vo.getGuides(), seeMoreGuideVO);
            // A separate list for the adapter, so the adapter does not hold the VO's own list.
            final List guideList = new ArrayList();

            visibleSeeMoreFooter = false;
            enableGuidedSearchPopup = false;
            moreLayout.setVisibility(View.GONE);

            guideList.addAll(vo.getGuides());

            searchVO.setEnableGuidedSearchPopup(enableGuidedSearchPopup);
            searchVO.setVisibleSeeMoreFooter(visibleSeeMoreFooter);

            // Posted so the animation and data are applied after the current layout pass.
            post(new Runnable() {
                @Override
                public void run() {
                    applyLayoutAnimation(recyclerView);

                    if (enableGuidedSearchPopup) {
                        seeMoreButton.setVisibleInterpolation(0.0f);
                        layoutManager.setStartOverScrollEnabled(true);
                        layoutManager.setEndOverScrollEnabled(true);
                    } else {
                        layoutManager.setStartOverScrollEnabled(false);
                        layoutManager.setEndOverScrollEnabled(false);
                    }
                    adapter.setGuides(guideList);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Allow the recyclerview to calculate new height, then store.
                    recyclerView.post(() -> updateAfterLayout(vo, callback));
                }

                // Runs after the RecyclerView has laid out the new items. It stores the last fully
                // visible non-see-more position, pins the list to its measured height, and records
                // barHeight before calling back; callback must be non-null.
                private void updateAfterLayout(
                        final GuidedSearchVO vo,
                        final GuidedSearchBarLoadCallback callback) {
                    int lastCompletelyVisibleItemPosition = layoutManager
                            .findLastCompletelyVisibleItemPosition();
                    if (lastCompletelyVisibleItemPosition > 0) {
                        GuideVO guide = adapter.getGuide(lastCompletelyVisibleItemPosition);
                        if (guide != null && !guide.isSeeMore()) {
                            vo.setGuideViewPosition(lastCompletelyVisibleItemPosition);
                        }
                    }
                    setRecyclerViewHeight(recyclerView.getHeight());
                    barHeight = getHeight();
                    callback.viewLoaded();
                }
            });
        } else {
            // With no VO or no guides the bar is hidden, and getBarHeight then reports 0.
            this.setVisibility(View.GONE);
        }
    }

    public void setItemClickListener(final OnClickItemListener listener) {
        itemClickListener = listener;
    }

    public void setPopupListener(final GuidedSearchItemPopup.OnPopupListener listener) {
        popupListener = listener;
    }

    /**
     * Called by the scroll behavior when the results scroll first reaches the bar's full height;
     * does nothing before bind.
     */
    public void markScrolled() {
        if (searchVO != null) {
            searchVO.setScrolled(true);
        }
    }

    public interface OnClickItemListener {
        void onGuidedSearchBarItemClick(@NonNull GuidedSearchVO vo);
    }
}
