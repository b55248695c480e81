/*
 * Shows a horizontally scrolling bar of search guide chips and reports which guide the user
 * picked. bind copies the guides and tints them with an optional shared color. It then hands them
 * to the adapter in a posted task, so the bar first lays out hidden and can then slide the chips
 * in. A scroll listener keeps the last fully visible guide position in the bound GuidedSearchVO
 * and drives how far the see-more button expands. Taps on chips, the footer, the more area or
 * popup items write the selection and click location into that same object before the listeners
 * are told.
 */
package com.telvilia.mobile.domain.search.filter.guidedfilter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.enums.guided.GuidedClickLocationType;
import com.telvilia.mobile.common.dto.search.enums.guided.GuidedViewType;
import com.telvilia.mobile.common.dto.search.enums.guided.SeeMoreClickLocationType;
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.OverScrollLinearLayoutManager;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

public class GuidedSearchBar extends FrameLayout {

    /**
     * Pixel height set at init; getBarHeight reports it only while the bar is visible.
     */
    private int barHeight;
    /**
     * Collapsed and full widths of the see-more button in pixels; updateSeeMoreButton maps the
     * visible footer width between them to an interpolation value.
     */
    private int verticalButtonWidth;
    private int moreButtonWidth;
    private GuidedSearchSeeMoreButton seeMoreButton;
    private RecyclerView recyclerView;
    private View moreLayout;
    private View moreShadow;
    private GuidedSearchVO searchVO;
    /**
     * Both flags are reset to false on each bind and written into the search object; the item
     * decoration, the overscroll interpolator, the posted bind task and updateSeeMoreButton read
     * them.
     */
    private boolean visibleSeeMoreFooter;
    private boolean enableGuidedSearchPopup;
    private GuidedSearchAdapter adapter;
    private OverScrollLinearLayoutManager layoutManager;
    private LayoutAnimationController layoutAnimationController;
    private GuidedSearchItemPopup.OnPopupListener popupListener;
    private OnClickItemListener itemClickListener;

    public GuidedSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GuidedSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.guided_search_bar_layout, this);
        recyclerView = (RecyclerView) findViewById(R.id.guided_search_recycler_view);
        moreLayout = findViewById(R.id.guided_search_more_layout);
        moreShadow = findViewById(R.id.guided_search_more_shadow);
        seeMoreButton = (GuidedSearchSeeMoreButton) findViewById(R.id.guided_search_see_more_vertical_button);
        // Hidden until bind receives a non-empty guide list.
        setVisibility(GONE);
        barHeight = getResources().getDimensionPixelSize(R.dimen.guided_search_guide_list_height);
        verticalButtonWidth = getResources().getDimensionPixelSize(R.dimen.guided_search_guide_more_vertical_button_width);
        moreButtonWidth = getResources().getDimensionPixelSize(R.dimen.guided_search_guide_more_button_width);
        // Starts at the fixed bar height; bind later switches the height to WRAP_CONTENT.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        setLayoutParams(layoutParams);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        layoutManager = new OverScrollLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new GuidedSearchAdapter();
        adapter.setItemClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener == null) {
                    return;
                }
                if (view.getTag() instanceof GuideVO) {
                    GuideVO guideVO = (GuideVO) view.getTag();
                    // Chip taps select the guide with a CAROUSEL location; any other view type is
                    // the footer, which opens the popup as a text-button click.
                    if (guideVO.getViewType() == GuidedViewType.RDS_DEFAULT) {
                        searchVO.setSelectedGuide(guideVO);
                        searchVO.setGuidedClickLocationType(GuidedClickLocationType.CAROUSEL);
                        itemClickListener.onSearchSelected(searchVO);
                    } else {
                        showSeeMorePopup(true);
                    }
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Example with three items: position 0 gets 10dp on the left and 8dp on the right,
                // position 1 gets 8dp on the right, and position 2 gets 10dp, or 40dp when the
                // popup is enabled without a footer.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = Dp.toPx(getContext(), 10);
                }
                if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    if (!visibleSeeMoreFooter && enableGuidedSearchPopup) {
                        outRect.right = Dp.toPx(getContext(), 40);
                    } else {
                        outRect.right = Dp.toPx(getContext(), 10);
                    }
                } else {
                    outRect.right = Dp.toPx(getContext(), 8);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (searchVO != null) {
                    // Only fully visible positions above 0 are stored, and never a see-more
                    // footer, so the saved position names a guide other than the first.
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItemPosition > 0) {
                        GuideVO guideVO = adapter.getGuide(lastVisibleItemPosition);
                        if (guideVO != null && !guideVO.isSeeMore()) {
                            searchVO.setGuideViewPosition(lastVisibleItemPosition);
                        }
                    }
                    // The button uses the last partly visible item, since a partly shown footer
                    // sets how far the button expands.
                    updateSeeMoreButton(layoutManager.findLastVisibleItemPosition());
                }
            }
        });
        recyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The layout manager's own scroll listener is added after the one above, so both run on
        // each scroll.
        recyclerView.addOnScrollListener(layoutManager.getScrollListener());
        layoutManager.setRecyclerView(recyclerView);
        layoutManager.setInterpolator(new OverScrollLinearLayoutManager.Interpolator() {
            @Override
            public void onInterpolation(float interpolation) {
                // Overscroll progress moves the see-more button only while the footer is shown.
                if (visibleSeeMoreFooter) {
                    seeMoreButton.setOverScrollInterpolation(interpolation);
                }
            }
        });
        moreLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Taps on the more area open the popup as an arrow or vertical button click,
                // chosen from the button's current expansion.
                showSeeMorePopup(false);
            }
        });
    }

    public static boolean isAnimationSupported() {
        return VersionUtils.isSupportedVersion();
    }

    /**
     * Slides the items in from the right when the list is laid out.
     **/
    private void applyLayoutAnimation(RecyclerView listView) {
        if (isAnimationSupported()) {
            // The controller is built once and reused on every later bind.
            if (layoutAnimationController == null) {
                // Each item starts one parent width to the right and slides into place; with a
                // 300ms duration and a 0.33 delay, each following item starts about 99ms after the
                // one before it.
                TranslateAnimation anim = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 1f,
                        Animation.RELATIVE_TO_PARENT, 0,
                        Animation.RELATIVE_TO_PARENT, 0,
                        Animation.RELATIVE_TO_PARENT, 0);
                anim.setDuration(300);
                anim.setInterpolator(new OvershootInterpolator(0.5f));
                layoutAnimationController = new LayoutAnimationController(anim);
                layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
                layoutAnimationController.setDelay(0.33f);
            }
            listView.setLayoutAnimation(layoutAnimationController);
        }
    }

    private void applyColorToGuides(List<GuideVO> guideList, @Nullable GuideVO color) {
        String colorSet = null;
        String textColor = null;
        String backgroundColor = null;
        if (color != null) {
            colorSet = color.getColor();
            textColor = color.getTextColor();
            backgroundColor = color.getBackgroundColor();
        }
        // Guides are recolored in place only when the shared color has a non-empty color set; its
        // text and background colors are copied even when null, which the adapter turns into
        // transparent.
        if (CollectionUtil.isNotEmpty(guideList) && StringUtil.isNotEmpty(colorSet)) {
            for (int i = 0; i < guideList.size(); i++) {
                GuideVO guide = guideList.get(i);
                guide.setColor(colorSet);
                guide.setTextColor(textColor);
                guide.setBackgroundColor(backgroundColor);
            }
        }
    }

    public int getBarHeight() {
        return getVisibility() == VISIBLE ? barHeight : 0;
    }

    public void bind(@Nullable GuidedSearchVO search, @Nullable GuideVO color) {
        this.searchVO = search;
        // A null search is still stored, so the scroll listener and markScrolled do nothing until
        // the next non-empty bind.
        if (search == null || !CollectionUtil.isNotEmpty(search.getGuides())) {
            setVisibility(GONE);
            return;
        }

        ViewGroup.LayoutParams lParams = getLayoutParams();
        // Replaces the fixed height from init so the bar fits its content.
        lParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(lParams);
        setVisibility(VISIBLE);
        layoutManager.scrollToPosition(0);
        // The list stays invisible until the posted task has set the adapter, so the old items are
        // not shown under the layout animation.
        recyclerView.setVisibility(INVISIBLE);

        applyColorToGuides(search.getGuides(), color);

        // The adapter gets its own copy, so later changes to the search object's list do not reach
        // it without another bind.
        final List<GuideVO> guideList = new ArrayList<>();
        visibleSeeMoreFooter = false;
        enableGuidedSearchPopup = false;
        moreLayout.setVisibility(GONE);
        guideList.addAll(search.getGuides());
        // The flags are stored before the post, so code that reads the search object sees this
        // bind's values.
        searchVO.setEnableGuidedSearchPopup(enableGuidedSearchPopup);
        searchVO.setVisibleSeeMoreFooter(visibleSeeMoreFooter);

        // Posting moves the adapter update to a later turn of the UI thread's message queue, after
        // the layout and visibility changes above.
        post(new Runnable() {
            @Override
            public void run() {
                applyLayoutAnimation(recyclerView);

                if (enableGuidedSearchPopup) {
                    // With the popup enabled the button starts collapsed and overscroll is turned
                    // on; otherwise overscroll stays off.
                    seeMoreButton.setVisibleInterpolation(0);
                    layoutManager.setOverScrollEnabled(true);
                    layoutManager.setOverScrollAnimationEnabled(true);
                } else {
                    layoutManager.setOverScrollEnabled(false);
                    layoutManager.setOverScrollAnimationEnabled(false);
                }
                adapter.setGuides(guideList);
                recyclerView.setVisibility(VISIBLE);
                // A second post runs after the new items are laid out, so the same position rule
                // as the scroll listener records a position before any scroll happens.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        if (lastVisibleItemPosition > 0) {
                            GuideVO guideVO = adapter.getGuide(lastVisibleItemPosition);
                            if (guideVO != null && !guideVO.isSeeMore()) {
                                // Uses the search captured by this bind, not the field, which a
                                // later bind may have replaced.
                                search.setGuideViewPosition(lastVisibleItemPosition);
                            }
                        }
                    }
                });
            }
        });
    }

    private void showSeeMorePopup(boolean isClickedText) {
        if (popupListener != null) {
            // Footer text taps count as TEXT_BUTTON; more-area taps count as ARROW_BUTTON only
            // when the button is fully expanded at exactly 1.0, and as VERTICAL_BUTTON otherwise.
            if (isClickedText) {
                searchVO.setSeeMoreClickLocationType(SeeMoreClickLocationType.TEXT_BUTTON);
            } else {
                if (seeMoreButton.getVisibleInterpolation() == 1.0f) {
                    searchVO.setSeeMoreClickLocationType(SeeMoreClickLocationType.ARROW_BUTTON);
                } else {
                    searchVO.setSeeMoreClickLocationType(SeeMoreClickLocationType.VERTICAL_BUTTON);
                }
            }
            popupListener.onSeeMoreClick(searchVO);
        }
        // The popup opens whether or not a popup listener is set; only the location tracking needs
        // one.
        GuidedSearchItemPopup.create(getContext()).setGuidedSearch(searchVO).setOnItemClickListener(popupItemClickListener).setOnPopupListener(popupListener).showAt(this);
    }

    private void updateSeeMoreButton(int lastVisibleItemPosition) {
        // Does nothing unless the footer is shown and the last visible position is above 0.
        if (lastVisibleItemPosition > 0 && visibleSeeMoreFooter) {
            GuideVO see = adapter.getGuide(lastVisibleItemPosition);
            if (see != null && see.isSeeMore()) {
                moreShadow.setVisibility(GONE);
                View viewByPosition = layoutManager.findViewByPosition(lastVisibleItemPosition);
                if (viewByPosition != null) {
                    Rect visibleRect = new Rect();
                    viewByPosition.getGlobalVisibleRect(visibleRect);
                    if (verticalButtonWidth < visibleRect.width()) {
                        //visible widget width is MoreVertical button width until MoreButton width
                        int seeMoreButtonInterpolationMax = moreButtonWidth - verticalButtonWidth;
                        // Example: with a 40px collapsed width, a 100px full width and 70px of the
                        // footer visible, (70 - 40) / 60 gives 0.5, and the value reaches 1 at
                        // 100px visible.
                        float visibleInterpolation = (float) (visibleRect.width() - verticalButtonWidth) / seeMoreButtonInterpolationMax;
                        seeMoreButton.setVisibleInterpolation(visibleInterpolation);
                        moreShadow.setVisibility(GONE);
                    } else {
                        //visible widget width is only MoreVertical button width
                        seeMoreButton.setVisibleInterpolation(0);
                        moreShadow.setVisibility(VISIBLE);
                    }
                }
            } else {
                //visible widget width is MoreVertical button width
                seeMoreButton.setVisibleInterpolation(0);
                moreShadow.setVisibility(VISIBLE);
            }
        }
    }

    public void markScrolled() {
        if (searchVO != null) {
            // Before bind, or after a bind with no guides, there is no search object, so nothing
            // is marked.
            searchVO.setScrolled(true);
        }
    }

    public void setItemClickListener(OnClickItemListener listener) {
        this.itemClickListener = listener;
    }

    public void setPopupListener(GuidedSearchItemPopup.OnPopupListener popupListener) {
        this.popupListener = popupListener;
    }

    /**
     * Popup picks mark the guide with a MORE location and go to the same item listener as chip
     * taps; without that listener the pick is ignored.
     */
    private GuidedSearchItemPopup.OnItemClickListener popupItemClickListener = new GuidedSearchItemPopup.OnItemClickListener() {
        @Override
        public void onGuideClick(GuideVO item) {
            if (itemClickListener != null) {
                searchVO.setSelectedGuide(item);
                searchVO.setGuidedClickLocationType(GuidedClickLocationType.MORE);
                itemClickListener.onSearchSelected(searchVO);
            }
        }

    };

    /**
     * Receives the shared search object with the selected guide and click location already filled
     * in.
     */
    public interface OnClickItemListener {
        void onSearchSelected(GuidedSearchVO selectedSearch);
    }

}
