/*
 * Shows a brand shop's sub-category filters in two places: a paged two-column grid and a
 * horizontal breadcrumb row that holds the chosen path. bindFilterGroup takes the group's first
 * filter as the root. It fills the grid with the root's children and adds the root breadcrumb.
 * Tapping a grid cell that has children drills into them and appends a breadcrumb, while tapping a
 * leaf toggles it against its siblings. Tapping a breadcrumb clears deeper selections and drops
 * the breadcrumbs after it. Both tap paths share the loading flag, which blocks further taps until
 * 500 ms later, when the click is logged and the selected listener is notified.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.transition.Transition;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerContainer;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategoryFilterClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryFilterNavigator extends RelativeLayout implements ViewPager.OnPageChangeListener {
    /**
     * Transition name that bindFilterGroup gives to the root breadcrumb's text, so that text can
     * act as a shared element.
     */
    public static final String VIEW_NAME_SUB_CATEGORY_NAME_TEXT = "navigator:filter:sub:category:name";

    /**
     * Splits the current category list into pages of six cells; setPagerAdapter wraps it in an
     * InfinitePagerAdapter.
     */
    private class CategoryPagerAdapter extends PagerAdapter {
        private List<FilterVO> categories;

        CategoryPagerAdapter(List<FilterVO> categories) {
            this.categories = categories;
        }

        /**
         * The page count is the size divided by six, rounded up: 13 categories give 2 full pages
         * plus 1 for the remainder, so 3. A null or empty list gives 0.
         */
        @Override public int getCount() {
            if (CollectionUtil.isEmpty(categories)) {
                return 0;
            }
            int size = categories.size();
            int modulo = size % 6;
            int pageSize = size / 6;
            if (modulo != 0) {
                pageSize += 1;
            }
            return pageSize;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Page p takes categories from index 6p up to, but not including, min(6p + 6, size); with
         * 13 categories, page 2 holds only index 12. The whole list is passed as the siblings, so
         * a tap can clear selection across all pages.
         */
        @Override public Object instantiateItem(ViewGroup container, int position) {
            ViewHolder viewHolder = new ViewHolder();

            final int numberOfItemsPerPage = 6;
            List<FilterVO> children = new ArrayList<>();

            int startIndex = numberOfItemsPerPage * position;
            int endIndex = startIndex + numberOfItemsPerPage;
            if (endIndex > categories.size()) {
                endIndex = categories.size();
            }
            for (int i = startIndex; i < endIndex; i++) {
                children.add(categories.get(i));
            }
            viewHolder.populateGrid(children, categories);

            View contentView = viewHolder.getView();
            container.addView(contentView, 0);
            return contentView;
        }

        /**
         * The object returned by instantiateItem is the page view itself, so the two match when
         * they are equal.
         */
        @Override public boolean isViewFromObject(View view, Object object) {
            return ObjectUtils.equals(view, object);
        }
    }

    /**
     * Builds one page: an inflated grid whose cells are ViewItemHolder views.
     */
    class ViewHolder {
        private View view;
        private GridLayout gridLayout;

        private int itemWidth;

        {
            view = View.inflate(getContext(), R.layout.brandshop_view_subcategory_group_grid, null);
            gridLayout = (GridLayout) view.findViewById(R.id.grid_layout);
            // Each cell is half the screen width, which gives the two columns per row.
            itemWidth = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) / 2;
        }

        View getView() {
            return view;
        }

        /**
         * An odd count gets one extra cell bound to a null filter, so 5 items give 6 cells and the
         * last row is full. That cell is never named and ignores taps.
         */
        void populateGrid(List<FilterVO> currentCategories, List<FilterVO> categories) {
            // 한 페이지에 보여질 카테고리는 최대 6개임. 6개 이하일 때 홀수면 1개 더 추가함.
            final int numberOfItemsPerRow = 2;
            final int numberOfItemsPerPage = 6;
            int numberOfItems = numberOfItemsPerPage;
            // A page slice never holds more than six items, so the count is capped at six.
            if (currentCategories.size() > 6) {
                numberOfItems = numberOfItemsPerPage;
            } else {
                if (currentCategories.size() % numberOfItemsPerRow == 0) {
                    numberOfItems = currentCategories.size();
                } else {
                    numberOfItems = currentCategories.size() + 1;
                }
            }

            for (int i = 0; i < numberOfItems; i++) {
                FilterVO item = null;
                if (i < currentCategories.size()) {
                    item = currentCategories.get(i);
                }
                ViewItemHolder viewItemHolder = new ViewItemHolder(item, categories);
                View itemView = viewItemHolder.getView();
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = itemWidth;
                // Each holder goes into the shared list so refreshViewItems can restyle cells on
                // every instantiated page. setPagerAdapter clears the list, and holders of
                // destroyed pages stay in it until then.
                if (!viewItemHolders.contains(viewItemHolder)) {
                    viewItemHolders.add(viewItemHolder);
                }
                gridLayout.addView(itemView, params);
            }
        }

    }

    /**
     * One grid cell, bound to a filter or to null for a padding cell; siblings is the full list
     * shown in the grid.
     */
    class ViewItemHolder {
        private View view;
        FilterVO filter;

        private TextView nameText;

        List<FilterVO> siblings;

        {
            view = View.inflate(getContext(), R.layout.brandshop_inc_item_subcategory_filter, null);
            nameText = (TextView) view.findViewById(R.id.category_name);
            View itemLayout = view.findViewById(R.id.item_layout);
            if (itemLayout != null) {
                ClickHookDispatcher.setOnClickListener(itemLayout, v -> onItemClicked(v));
            }
        }

        ViewItemHolder(FilterVO filter, List<FilterVO> siblings) {
            this.siblings = siblings;
            bind(filter);
        }

        private void onItemClicked(View view) {
            onFilterSelected();
        }

        /**
         * Null padding cells and taps while busy are ignored. loading is set before any change, so
         * a second tap within the next 500 ms is dropped.
         */
        private void onFilterSelected() {
            if (filter == null) {
                return;
            }

            if (isBusy()) {
                return;
            }
            loading = true;

            // A filter with children is a drill-down: its siblings are cleared with
            // clearSelectionRecursively, this filter is selected, the grid is replaced with its
            // children, and a breadcrumb for it is appended.
            if (CollectionUtil.isNotEmpty(filter.getChildren())) {
                FilterUtil.clearSelectionRecursively(siblings); // 2dpth group 모두 해제.

                filter.setSelected(true);

                // 3depth group update
                updateSubCategories(filter.getChildren());

                // selected layout 2depth 추가
                addSelectedItem(filter);
            } else {
                // The new state is read before the siblings are cleared. Tapping the leaf that is
                // already selected leaves none selected, and tapping another leaf moves the
                // selection to it.
                boolean selected = !filter.isSelected();

                // 3depth check 전부 해제
                if (CollectionUtil.isNotEmpty(siblings)) {
                    FilterUtil.clearSelectionRecursively(siblings);
                    refreshViewItems();
                }

                // 3depth filter toggle
                filter.setSelected(selected);

                // selected layout 3depth 변경
                refreshSelectedItems();
            }

            // Restyles this cell from the state it now has.
            refreshStyle();

            // data 처리를 loading 다시 풀기
            SubCategoryFilterNavigator.this.postDelayed(new Runnable() {
                // Runs 500 ms after the tap: logs the click with the filter selected at that
                // point, notifies the listener, then clears loading so taps are accepted again.
                @Override public void run() {
                    logFilterClick();

                    if (selectedListener != null) {
                        selectedListener.onSelected();
                    }

                    loading = false;
                }
            }, 500L);
        }

        private void bind(FilterVO filter) {
            this.filter = filter;
            if (filter != null) {
                nameText.setText(filter.getName());
            }
            // Runs even for a null filter, in which case it does nothing.
            refreshStyle();
        }

        View getView() {
            return view;
        }

        void refreshStyle() {
            if (filter != null) {
                // The selected flag drives both the text's selected state and its bold typeface.
                nameText.setSelected(filter.isSelected());
                nameText.setTypeface(null, filter.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
            }
        }

    }

    /**
     * Finds the given breadcrumb's index and removes every child after it, working from the end
     * backwards so earlier indices stay valid. If the view is not in the row, startIndex stays at
     * count and nothing is removed. The last remaining breadcrumb then gets the current arrow.
     */
    private void removeViewsAfter(View view) {
        int count = selectedLayout.getChildCount();
        int startIndex = count;
        for (int i = 0; i < count; i++) {
            if (view.equals(selectedLayout.getChildAt(i))) {
                startIndex = i;
                break;
            }
        }
        for (int i = count - 1; i > startIndex; i--) {
            selectedLayout.removeView(selectedLayout.getChildAt(i));
        }
        // start index의 arrow visible
        count = selectedLayout.getChildCount();
        SelectedViewItemHolder viewItemHolder = (SelectedViewItemHolder) selectedLayout.getChildAt(count - 1).getTag();
        viewItemHolder.setCurrentArrowVisible(true);
        scrollToEnd();
    }

    /**
     * Scrolls the breadcrumb row fully to the right after 500 ms, so the newest breadcrumb ends in
     * view after the row changes.
     */
    private void scrollToEnd() {
        selectedLayout.postDelayed(new Runnable() {
            @Override public void run() {
                if (selectedScrollView != null) {
                    selectedScrollView.fullScroll(FOCUS_RIGHT);
                }
            }
        }, 500);
    }

    /**
     * One breadcrumb on the chosen path. The holder is stored as its view's tag, so row children
     * can be mapped back to their holders.
     */
    class SelectedViewItemHolder {
        private View view;
        FilterVO filter;

        private TextView categoryNameText;
        private View arrowView;
        private View currentArrowView;

        {
            view = View.inflate(getContext(), R.layout.brandshop_inc_item_subcategory_filter_selected, null);
            categoryNameText = (TextView) view.findViewById(R.id.category_name);
            arrowView = view.findViewById(R.id.arrow);
            currentArrowView = view.findViewById(R.id.current_arrow);

            View itemLayout = view.findViewById(R.id.item_layout);

            if (itemLayout != null) {
                ClickHookDispatcher.setOnClickListener(itemLayout, v -> onItemClicked(v));
            }
        }

        SelectedViewItemHolder(FilterVO filter) {
            bind(filter);
            view.setTag(this);
        }

        private void onItemClicked(View view) {
            onItemSelected();
        }

        /**
         * Tapping a breadcrumb returns to that level. If one of its children is selected, those
         * children are cleared and the grid shows them again. If this is the root filter, the
         * first of the group, it is deselected as well.
         */
        private void onItemSelected() {
            if (isBusy()) {
                return;
            }

            loading = true;
            if (filter != null) {
                // depth sub 가 존재하고 선택된 상태
                if (FilterUtil.findFirstSelected(filter.getChildren()) != null) {
                    FilterUtil.clearSelectionRecursively(filter.getChildren());

                    updateSubCategories(filter.getChildren());
                }

                if (filter == filterGroup.getFilters().get(0)) {
                    filter.setSelected(false);
                }
            }

            // Drops the breadcrumbs after this one, then restyles it now that its children are
            // cleared.
            removeViewsAfter(view);
            updateSelectedState();

            // data 처리를 loading 다시 풀기
            SubCategoryFilterNavigator.this.postDelayed(new Runnable() {
                // Releases the tap lock the same way grid taps do, after logging and notifying the
                // listener.
                @Override public void run() {

                    logFilterClick();

                    if (selectedListener != null) {
                        selectedListener.onSelected();
                    }
                    loading = false;
                }
            }, 500L);
        }

        private void applySelectedStyle(boolean selected) {
            // A breadcrumb is clickable only in the selected state, which updateSelectedState
            // decides.
            view.setClickable(selected);

            categoryNameText.setSelected(selected);
            categoryNameText.setTypeface(null, selected ? Typeface.NORMAL : Typeface.BOLD);
        }

        /**
         * The leading arrow is shown by default; addSelectedHolder hides it for the root.
         */
        private void bind(FilterVO filter) {
            this.filter = filter;
            if (filter != null) {
                arrowView.setVisibility(VISIBLE);
                setName(filter.getName());
                updateSelectedState();
            }
        }

        private void setName(String name) {
            categoryNameText.setText(name);
        }

        View getView() {
            return view;
        }

        void hideArrow() {
            arrowView.setVisibility(GONE);
        }

        /**
         * The current arrow can show only on a breadcrumb whose filter has children; leaves and
         * null filters always hide it.
         */
        void setCurrentArrowVisible(boolean visible) {
            if (filter != null) {
                if (CollectionUtil.isNotEmpty(filter.getChildren())) {
                    currentArrowView.setVisibility(visible ? VISIBLE : GONE);
                } else {
                    currentArrowView.setVisibility(GONE);
                }
            } else {
                currentArrowView.setVisibility(GONE);
            }
        }

        /**
         * A breadcrumb counts as selected while any of its children is selected, and its filter is
         * then marked selected too. Otherwise it is styled unselected, and the filter's flag is
         * left unchanged.
         */
        void updateSelectedState() {
            if (filter != null) {
                if (CollectionUtil.isNotEmpty(filter.getChildren()) && FilterUtil.findFirstSelected(filter.getChildren()) != null) {
                    filter.setSelected(true);
                    applySelectedStyle(true);
                } else {
                    applySelectedStyle(false);
                }
            }
        }
    }

    /**
     * Set once by bindFilterGroup. Its first filter is the root, compared by identity in
     * SelectedViewItemHolder.
     */
    private FilterGroupVO filterGroup;

    /**
     * External busy check that isBusy consults when the local flag is clear.
     */
    private OnCategoryFilterCheckLoadingListener loadingListener;

    public interface OnCategoryFilterCheckLoadingListener {
        boolean isLoading();
    }

    public void setOnCategoryFilterCheckLoadingListener(OnCategoryFilterCheckLoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * Notified 500 ms after each accepted tap, from either the grid or the breadcrumbs.
     */
    private OnCategoryFilterSelectedListener selectedListener;

    public interface OnCategoryFilterSelectedListener {
        void onSelected();
    }

    // select 가 되었을 때 호출되는 listener
    public void setOnCategoryFilterSelectedListener(OnCategoryFilterSelectedListener listener) {
        selectedListener = listener;
    }

    private View selectedRevealView;
    private View backgroundRevealView;
    private HorizontalScrollView selectedScrollView;
    private ViewGroup selectedLayout;

    private InfinitePagerContainer pagerContainer;

    private View pageLayout;
    private TextView currentPageText;
    private TextView totalPageText;
    private View bottomLine;

    private View itemMainLayout;

    /**
     * The current wrapper adapter. setPagerAdapter replaces it, and setPositionText and
     * onPageSelected read its real page count.
     */
    private InfinitePagerAdapter pagerAdapter;

    /**
     * Sent as the brand name in click logs.
     */
    private String trackingName;

    /**
     * Grid cell holders of all pages built since the last setPagerAdapter call.
     */
    private List<ViewItemHolder> viewItemHolders = new ArrayList<>();

    public SubCategoryFilterNavigator(Context context) {
        this(context, null);
    }

    private final ReferrerStore referrerStore;

    public SubCategoryFilterNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Supplies the referrer that logFilterClick sends as the currentView extra.
        referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore();
        initViews();
    }

    /**
     * Inflates the layout into this view and looks up the children. Auto rolling is turned off, so
     * pages change only when the user swipes, and this view receives the page changes.
     */
    private void initViews() {
        inflate(getContext(), R.layout.brandshop_inc_subcategory_filter, this);

        selectedRevealView = findViewById(R.id.selected_reveal_view);
        backgroundRevealView = findViewById(R.id.background_reveal_view);

        selectedScrollView = (HorizontalScrollView) findViewById(R.id.selected_sub_category_scrollview);
        selectedLayout = (ViewGroup) findViewById(R.id.selected_sub_category_layout);

        pagerContainer = (InfinitePagerContainer) findViewById(R.id.pager_container);

        pageLayout = findViewById(R.id.sub_category_page_layout);
        currentPageText = (TextView) findViewById(R.id.sub_category_current_page);
        totalPageText = (TextView) findViewById(R.id.sub_category_total_page);
        bottomLine = findViewById(R.id.bottom_line);

        itemMainLayout = findViewById(R.id.item_main_layout);

        pagerContainer.setOnContainerPageChangeListener(this);
        pagerContainer.setUseAutoRolling(false);


        setupSharedElementListener();
        setupTransitionAnimations();
    }

    /**
     * Breadcrumbs added to the row swing in around the vertical axis, from 90 to 0 degrees.
     * Removed ones fold away around the horizontal axis, from 0 to 90 degrees. Each end listener
     * resets the rotation on its target, so a view is not left rotated.
     */
    private void setupTransitionAnimations() {
        LayoutTransition layoutTransition = new LayoutTransition();
        selectedLayout.setLayoutTransition(layoutTransition);

        final ObjectAnimator showAnimator = ObjectAnimator.ofFloat(null, "rotationY", 90.0f, 0.0f);
        layoutTransition.setAnimator(LayoutTransition.APPEARING, showAnimator);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animator) {
                View target = (View) ((ObjectAnimator)animator).getTarget();
                if (target != null) {
                    target.setRotationY(0.0f);
                }
            }
        });

        final ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(null, "rotationX", 0.0f, 90.0f);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, hideAnimator);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                View target = (View)((ObjectAnimator)animator).getTarget();
                if (target != null) {
                    target.setRotationX(0.0f);
                }
            }
        });
    }

    /**
     * Stays true until the first run of the shared element enter transition ends or is cancelled.
     */
    private boolean transitionEnabled = true;

    private boolean isTransitionEnabled() {
        return transitionEnabled;
    }

    private void setTransitionEnabled(boolean enabled) {
        transitionEnabled = enabled;
    }

    /**
     * Hooks the window's shared element enter transition. On its first run, the reveal views are
     * hidden at the start and expanded from the root breadcrumb at the end or on cancel. On any
     * later run, the reveal collapses at the start and the listener removes itself at the end or
     * on cancel. Nothing is hooked when no activity or no transition is found.
     */
    private void setupSharedElementListener() {
        // set Listener for shared transition.
        Activity activity = ActivityUtil.findActivity(getContext());
        if (activity == null)
            return;

        final Transition sharedTransition = activity.getWindow().getSharedElementEnterTransition();
        if (sharedTransition != null) {
            sharedTransition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {
                    if (isTransitionEnabled()) {
                        selectedRevealView.setVisibility(INVISIBLE);
                        backgroundRevealView.setVisibility(INVISIBLE);
                    } else {
                        animateReveal(false);
                    }
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    if (isTransitionEnabled()) {
                        animateReveal(true);
                        setTransitionEnabled(false);
                    } else {
                        sharedTransition.removeListener(this);
                    }
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                    if (isTransitionEnabled()) {
                        animateReveal(true);
                        setTransitionEnabled(false);
                    } else {
                        sharedTransition.removeListener(this);
                    }
                }

                @Override
                public void onTransitionPause(Transition transition) {
                }

                @Override
                public void onTransitionResume(Transition transition) {
                }
            });
        }
    }

    /**
     * Centres both reveals on the first breadcrumb's name text, and does nothing while the row is
     * empty.
     */
    private void animateReveal(boolean reverse) {
        if (selectedLayout.getChildCount() > 0) {
            SelectedViewItemHolder viewHolder = (SelectedViewItemHolder) selectedLayout.getChildAt(0).getTag();
            circularReveal(selectedRevealView, viewHolder.categoryNameText, reverse);
            circularReveal(backgroundRevealView, viewHolder.categoryNameText, reverse);
        }
    }

    /**
     * The circle is centred on centerView's midpoint in its parent's coordinates. Expanding
     * (reverse true) grows from half of centerView's width to the view's width over the system's
     * long duration; otherwise it shrinks the other way over the short duration. For example, a 40
     * px wide name and a 300 px wide view expand from radius 20 to radius 300.
     */
    private void circularReveal(final View view, View centerView, boolean reverse) {
        if (getResources() == null)
            return;

        int centerX = (centerView.getLeft() + centerView.getRight())/2;
        int centerY = (centerView.getTop() + centerView.getBottom())/2;
        int startRadius = reverse ? centerView.getWidth()/2 : view.getWidth();
        int endRadius = reverse ? view.getWidth() : centerView.getWidth()/2;

        Animator animator = ViewAnimationUtils
                .createCircularReveal(view, centerX, centerY, startRadius, endRadius);
        if (reverse) {
            animator.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        } else {
            animator.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        }
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        view.setVisibility(VISIBLE);
        animator.start();
    }

    // 2depth filter,
    public void bindFilterGroup(FilterGroupVO filterGroupVO, String trackingName) {
        // Binding happens only once. Later calls, a null group and a group without filters are
        // ignored. The first filter becomes the root: its children fill the grid without
        // animation, and its breadcrumb has no leading arrow.
        if (filterGroup != null) {
            return;
        }
        if (filterGroupVO == null) {
            return;
        }
        if (CollectionUtil.isEmpty(filterGroupVO.getFilters())) {
            return;
        }

        this.filterGroup = filterGroupVO;
        this.trackingName = trackingName;

        itemMainLayout.setVisibility(VISIBLE);

        setCategories(filterGroupVO.getFilters().get(0).getChildren(), false);

        // 2dpth sub title layout
        addSelectedHolder(filterGroupVO.getFilters().get(0), true);

        // The name text of the root breadcrumb, at index 0, gets the shared element transition
        // name.
        if (selectedLayout.getChildCount() > 0) {
            ViewCompat.setTransitionName(((SelectedViewItemHolder) selectedLayout.getChildAt(0).getTag()).categoryNameText, VIEW_NAME_SUB_CATEGORY_NAME_TEXT);
        }
    }


    /**
     * The row count is half the item count rounded up, capped at three once there are more than
     * six items. For example, 5 items give 5/2 + 5%2 = 3 rows and 4 items give 2. The pager's
     * height becomes the row count times the item height, animated over 300 ms or set at once.
     */
    private void updateCategoryGrid(List<FilterVO> categories, boolean animated) {
        if (CollectionUtil.isEmpty(categories)) {
            pagerContainer.setVisibility(GONE);
            bottomLine.setVisibility(GONE);
        } else {
            pagerContainer.setVisibility(VISIBLE);
            bottomLine.setVisibility(VISIBLE);

            final int maxRows = 3;
            final int numberOfItemsPerRow = 2;

            int numberOfRows = 0;
            if (categories.size() > 6) {
                numberOfRows = maxRows;
            } else {
                numberOfRows = categories.size() / numberOfItemsPerRow + categories.size() % numberOfItemsPerRow;
            }

            final int itemHeight = (int) getResources().getDimension(R.dimen.sub_category_filter_height);
            final int duration = animated ? 300 : 0;
            AnimationUtil.animateViewHeightWithDuration(pagerContainer, itemHeight * numberOfRows, duration);
        }
    }


    /**
     * Drill-downs always animate the grid's height change.
     */
    private void updateSubCategories(List<FilterVO> categories) {
        boolean animated = true;
        setCategories(categories, animated);
    }

    /**
     * The page indicator shows only with more than six categories, that is, with more than one
     * page. A height change without animation is applied at once. An animated height change and
     * the new adapter are posted to run after the current message.
     */
    private void setCategories(final List<FilterVO> categories, final boolean animated) {
        if (CollectionUtil.isNotEmpty(categories) && categories.size() > 6) {
            pageLayout.setVisibility(View.VISIBLE);
        } else {
            pageLayout.setVisibility(View.GONE);
        }

        if (animated == false) {
            updateCategoryGrid(categories, false);
        }

        post(new Runnable() {
            @Override public void run() {
                if (animated) {
                    updateCategoryGrid(categories, true);
                }
                setPagerAdapter(categories);
            }
        });
    }

    /**
     * Clears the cell holders, because the new adapter builds new pages and holders, then shows
     * the page number for the pager's current item.
     */
    private void setPagerAdapter(List<FilterVO> filterVOList) {
        viewItemHolders.clear();
        ViewPager viewPager = pagerContainer.getViewPager();
        pagerAdapter = new InfinitePagerAdapter(new CategoryPagerAdapter(filterVOList));
        viewPager.setAdapter(pagerAdapter);
        setPositionText(viewPager.getCurrentItem());
    }

    private int positionTextHeight = 0;
    /**
     * pageLayout's natural height is measured once and cached: the width spec is 0 and the height
     * spec is AT_MOST a large bound. The layout is shown at that height only with more than one
     * page. The page number is the position modulo the page count, plus one, so position 4 with 3
     * pages shows 2 and /3.
     */
    private void setPositionText(int position) {
        if (positionTextHeight == 0) {
            pageLayout.measure(0, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            positionTextHeight = pageLayout.getMeasuredHeight();
        }

        if (pagerAdapter.getRealCount() > 1) {
            AnimationUtil.animateViewHeightWithDuration(pageLayout, positionTextHeight, 0L);
            currentPageText.setText(String.valueOf((position) % pagerAdapter.getRealCount() + 1)); // actual position + 1
            StringBuilder s = new StringBuilder();
            s.append("/").append(pagerAdapter.getRealCount());
            totalPageText.setText(s.toString());
        } else {
            AnimationUtil.animateViewHeightWithDuration(pageLayout, 0, 0L);
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Updates the page number and restyles the cells, so a selection made on another page shows on
     * the newly selected one.
     */
    @Override public void onPageSelected(int position) {
        setPositionText(position % pagerAdapter.getRealCount());
        refreshViewItems();
    }

    @Override public void onPageScrollStateChanged(int state) {

    }

    /*
        지정된 필터로 표시
     */
    private void addSelectedItem(FilterVO filter) {
        // Appends a breadcrumb that keeps its leading arrow.
        addSelectedHolder(filter, false);
    }

    /**
     * After the append, refreshSelectedItems recomputes the whole row, so the current arrow moves
     * to the new last breadcrumb.
     */
    private void addSelectedHolder(FilterVO filter, boolean hideArrow) {
        SelectedViewItemHolder itemHolder = new SelectedViewItemHolder(filter);
        if (hideArrow) {
            itemHolder.hideArrow();
        }
        selectedLayout.addView(itemHolder.getView());
        refreshSelectedItems();
        scrollToEnd();
    }

    /**
     * Sends a sub-category click event with the tracking name and the current referrer. The filter
     * value is added only when findSelectedFilter returns a filter from the group.
     */
    private void logFilterClick() {
        BrandShopSubCategoryFilterClick.Builder click = BrandShopSubCategoryFilterClick.builder()
                .setBrandName(trackingName)
                .addExtra("currentView", referrerStore.getTrackingReferrer());
        if (filterGroup != null) {
            FilterVO selectedFilter = FilterUtil.findSelectedFilter(filterGroup.getFilters());
            if (selectedFilter != null) {
                click.setFilterValue(selectedFilter.getValue());
            }
        }
        FluentLogger.createEventBuilder().withSchema(click.build()).send();
    }

    /**
     * The local flag wins first; otherwise the external listener decides, and the result is false
     * when neither is set.
     */
    private boolean isBusy() {
        boolean busy = loading;
        if (busy) return true;
        if (loadingListener != null) {
            busy = loadingListener.isLoading();
        }
        return busy;
    }

    /**
     * Set by taps and cleared by their delayed runnables; setLoading lets the caller set it
     * directly.
     */
    private boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Restyles every recorded grid cell from its filter's selected state.
     */
    private void refreshViewItems() {
        for (ViewItemHolder itemHolder : viewItemHolders) {
            itemHolder.refreshStyle();
        }
    }

    /**
     * Updates each breadcrumb's selected state, then offers the current arrow only to the last
     * one: with three breadcrumbs, only index 2.
     */
    private void refreshSelectedItems() {
        int count = selectedLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            SelectedViewItemHolder viewItemHolder = (SelectedViewItemHolder) selectedLayout.getChildAt(i).getTag();
            viewItemHolder.updateSelectedState();
            viewItemHolder.setCurrentArrowVisible(i == count - 1);
        }
    }

}
