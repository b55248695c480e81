/*
 * Shows one row of brand style filters and keeps its selection in step with a listener and a popup
 * dialog. setData takes a BrandStyleFilterVO and does one of two things: it builds a horizontal
 * row of tappable tags from the first group when that group is tag-image, or it goes straight to
 * the child-filter area. refreshChildrenFilter then derives groupFilter and
 * selectedStyleFilterData from the current selection. Below the row it shows either a "more" entry
 * or a BrandStyleSelectedFilterLayout. Tag clicks, child-layout changes, dialog changes and
 * applyFilter all end by building a query string from the full style filter list and passing it to
 * the registered listener. Every scroll animation of the row drives the scroll view through one
 * shared update listener.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterViewCode;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.product.BrandType;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class BrandStyleFilterListItemLayout extends BrandStyleFilterGroupBaseLayout {
    /**
     * Parent of the child groups shown under the row. For tag-image groups it is the selected
     * tag's filter; otherwise it is a fresh FilterVO holding all style filters. It is null until
     * prepareFilterData first runs, and while null applyFilter returns false.
     */
    private FilterVO groupFilter;
    /**
     * Data passed to setData. Its style filter list is the model that the tags read and change,
     * and that every query is built from.
     */
    private BrandStyleFilterVO styleFilterData;
    /**
     * Copy handed to the child layout and the dialog. It keeps the brand type and code id, but its
     * style filters are groupFilter's children and its default selection string has the selected
     * value appended. It stays null until the first refresh, so showFilterDialog does nothing
     * before then.
     */
    private BrandStyleFilterVO selectedStyleFilterData;

    private BrandStyleFilterDialog.OnStyleFilterChangeListener styleFilterChangeListener;

    private View filterLayout;
    private View childrenContainer;
    private View dummyPaddingView;
    private TextView selectMessageView;
    private HorizontalScrollView scrollView;
    private ViewGroup selectedFilterLayout;
    private BrandStyleSelectedFilterLayout childrenFilterLayout;
    private View moreLayout;

    /**
     * Shared by every scroll animation below. The animators run on floats, so each frame's value
     * is truncated to an int pixel and passed to smoothScrollTo, with y fixed at 0 because the row
     * only scrolls sideways.
     */
    private ValueAnimator.AnimatorUpdateListener scrollAnimatorListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = ((Float) (animation.getAnimatedValue())).intValue();
            scrollView.smoothScrollTo(value, 0);
        }
    };

    public BrandStyleFilterListItemLayout(Context context) {
        super(context);
    }

    public BrandStyleFilterListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandStyleFilterListItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getLayoutType() {
        return null;
    }

    /**
     * Inflates the item layout into this view after the base title setup and caches its parts.
     * Every view field used below is assigned here, so this must run before setData or
     * setOnStyleFilterChangeListener.
     */
    @Override
    protected void loadDefaultTitle() {
        super.loadDefaultTitle();
        View.inflate(getContext(), R.layout.brandshop_view_item_style_filter, this);

        scrollView = findViewById(R.id.brand_style_scrollview);
        selectedFilterLayout = findViewById(R.id.brand_style_filter_selected_layout);
        childrenFilterLayout = findViewById(R.id.brand_style_selected_children_filter_layout);
        filterLayout = findViewById(R.id.brand_style_filter_layout);
        childrenContainer = findViewById(R.id.brand_style_filter_children_layout);
        moreLayout = findViewById(R.id.brand_style_filter_more_layout);
        
        if(moreLayout != null) {
            ClickHookDispatcher.setOnClickListener(moreLayout, v -> onMoreClicked(v));
        }
        dummyPaddingView = findViewById(R.id.dummy_padding);

        selectMessageView = findViewById(R.id.brand_style_filter_select_msg);
    }

    private void onMoreClicked(View v) {
        showFilterDialog();
    }

    /**
     * Rebuilds the area under the tag row from the current selection, and returns at once without
     * a filterGroup. If the derived groupFilter has no child groups, the area collapses. Otherwise
     * the message is refreshed. While no child filter is selected only the "more" entry shows; any
     * selection instead shows the child layout bound to selectedStyleFilterData.
     */
    private void refreshChildrenFilter() {
        if (filterGroup == null) {
            return;
        }

        prepareFilterData(filterGroup);

        if(CollectionUtil.isEmpty(groupFilter.getChildrenFilterGroup())) {
            setChildrenFilterLayoutVisibility(View.GONE);

        } else {
            setChildrenFilterLayoutVisibility(View.VISIBLE);

            updateSelectMessage();

            if(CollectionUtil.isEmpty(FilterUtil.collectAllSelected(groupFilter.getChildrenFilterGroup()))) {
                moreLayout.setVisibility(View.VISIBLE);
                childrenFilterLayout.setVisibility(View.GONE);
            } else {
                moreLayout.setVisibility(View.GONE);
                childrenFilterLayout.setVisibility(View.VISIBLE);
                childrenFilterLayout.setBrandStyleFilter(selectedStyleFilterData);
            }
        }
    }

    private void prepareFilterData(FilterGroupVO group) {
        groupFilter = FilterUtil.getSelectedFilter(group);

        // A group that is not tag-image has no tag to pick. A fresh FilterVO holding every style
        // filter therefore acts as the parent of the child groups.
        if(!isTagImageGroup(group)) {
            groupFilter = new FilterVO();
            groupFilter.setChildrenFilterGroup(styleFilterData.getStyleFilters());
        }

        selectedStyleFilterData = new BrandStyleFilterVO();
        selectedStyleFilterData.setBrandType(styleFilterData.getBrandType());
        selectedStyleFilterData.setCodeId(styleFilterData.getCodeId());
        selectedStyleFilterData.setStyleFilters(groupFilter.getChildrenFilterGroup());
        // The default selection string is extended, not replaced. With a default of "A:1|", a
        // value type "T" and a selected value "5", the result is "A:1|T:5|". An empty value
        // appends nothing.
        StringBuilder sb = new StringBuilder();
        sb.append(styleFilterData.getDefaultSelectedStyleFilter());
        if (StringUtil.isNotEmpty(groupFilter.getValue())) {
            sb.append(group.getValueType());
            sb.append(":");
            sb.append(groupFilter.getValue());
            sb.append("|");
        }
        selectedStyleFilterData.setDefaultSelectedStyleFilter(sb.toString());
    }

    @Override
    public void bindFilterGroup(FilterGroupVO filterGroupVO) {

    }

    /**
     * Flattens the whole style filter list, not just the shown group, using the base class helper.
     */
    @Override
    public List<FilterGroupVO> getSelectedFilterGroupList() {
        return flattenFilterGroups(styleFilterData.getStyleFilters());
    }

    /**
     * Normalizes the child selections, reports the new query and rebuilds the lower area; the
     * report and rebuild only happen when a listener is set. Returns true whenever groupFilter
     * exists, and false without doing anything before prepareFilterData has run.
     */
    public boolean applyFilter() {
        if (groupFilter != null) {
            FilterUtil.normalizeSelectionsRecursively(groupFilter.getChildrenFilterGroup());
            if (styleFilterChangeListener != null) {
                String query = BrandStyleFilterDialog.buildQueryString(styleFilterData, getSelectedFilterGroupList());
                styleFilterChangeListener.onStyleFilterChange(query);
                refreshChildrenFilter();
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the selection on every filter of the shown group and on their nested groups. A tag
     * click uses this before making a single selection.
     */
    void resetSelectedFilters() {
        if (filterGroup != null) {
            FilterUtil.clearSelectionRecursively(filterGroup.getFilters());
        }
    }

    /**
     * Re-applies the bold or normal style on each tag. Every child of selectedFilterLayout is cast
     * to StyleFilterTagItem, which holds because only setBrandStyleFilterGroup adds to it. For a
     * selected tag, refreshStyle also calls refreshChildrenFilter, so this rebuilds the lower area
     * too.
     */
    void refreshTagItems() {
        for (int i = 0; i < selectedFilterLayout.getChildCount(); i++) {
            StyleFilterTagItem item = (StyleFilterTagItem)selectedFilterLayout.getChildAt(i);
            item.refreshStyle();
        }
    }

    /**
     * An empty style filter list leaves the view untouched. Only the first group decides the mode.
     * A tag-image group gets a 45dp tag row; anything else collapses that row to height 0 and
     * shows only the child area.
     */
    public void setData(BrandStyleFilterVO styleFilterData) {
        this.styleFilterData = styleFilterData;
        setCodeId(styleFilterData.getCodeId());

        if(CollectionUtil.isNotEmpty(styleFilterData.getStyleFilters())) {
            // When nothing at all is selected, the selections are normalized first, so the row and
            // later queries start from that state.
            if(CollectionUtil.isEmpty(FilterUtil.collectAllSelected(styleFilterData.getStyleFilters()))) {
                FilterUtil.normalizeSelectionsRecursively(styleFilterData.getStyleFilters());
            }

            if (BrandStyleFilterGroupBaseLayout.isTagImageGroup(styleFilterData.getStyleFilters().get(0))) {
                filterLayout.getLayoutParams().height = Dp.convertToPixels(getContext(), 45);
                filterGroup = styleFilterData.getStyleFilters().get(0);
                setBrandStyleFilterGroup(filterGroup);
            } else {
                filterLayout.getLayoutParams().height = 0;
                filterGroup = styleFilterData.getStyleFilters().get(0);
                refreshChildrenFilter();
            }
        }
    }

    /**
     * Wires the child layout so its changes reach this listener and then rebuild the lower area,
     * and so its popup request opens the dialog. The forwarding listener reads the field at call
     * time, so it always uses the most recently set listener.
     */
    public void setOnStyleFilterChangeListener(BrandStyleFilterDialog.OnStyleFilterChangeListener listener) {
        styleFilterChangeListener = listener;
        childrenFilterLayout.setOnStyleFilterChangeListener(new BrandStyleFilterDialog.OnStyleFilterChangeListener() {
            @Override
            public void onStyleFilterChange(String query) {
                if (styleFilterChangeListener != null) {
                    styleFilterChangeListener.onStyleFilterChange(query);
                }

                refreshChildrenFilter();
            }
        });
        childrenFilterLayout.setOnShowStyleFilterPopupListener(new OnShowStyleFilterPopupListener() {
            @Override
            public void onShowStyleFilterPopup() {
                showFilterDialog();
            }
        });
    }

    /**
     * Adds one tag per filter, in order. If several filters are selected, the last one becomes the
     * scroll target. Padding: the first tag gets 10dp on the left, the last gets 4dp left and 10dp
     * right, and the rest get 4dp left; a single tag only gets the first rule. With no selected
     * tag the lower area collapses; otherwise the row fades in and scrolls to that tag. Binding a
     * selected tag already calls refreshChildrenFilter through refreshStyle, so filterGroup must
     * be set before this runs.
     */
    private void setBrandStyleFilterGroup(FilterGroupVO groupVO) {
        if (CollectionUtil.isNotEmpty(groupVO.getFilters())) {
            StyleFilterTagItem selectedItem = null;

            for (int i = 0; i < groupVO.getFilters().size(); i++) {
                FilterVO item = groupVO.getFilters().get(i);
                StyleFilterTagItem itemView = new StyleFilterTagItem(getContext());
                itemView.bindFilter(item);
                selectedFilterLayout.addView(itemView);

                if (item.isSelected()) {
                    selectedItem = itemView;
                }

                if (i == 0) {
                    itemView.setPadding(Dp.convertToPixels(getContext(), 10), 0, 0, 0);
                } else if (i == groupVO.getFilters().size() - 1) {
                    itemView.setPadding(Dp.convertToPixels(getContext(), 4), 0, Dp.convertToPixels(getContext(), 10), 0);
                } else {
                    itemView.setPadding(Dp.convertToPixels(getContext(), 4), 0, 0, 0);
                }
            }

            if (selectedItem == null) {
                setChildrenFilterLayoutVisibility((View.GONE));
            } else {
                fadeInAndScrollTo(selectedItem);
            }
        }
    }

    /**
     * Exactly one of the two views takes space. VISIBLE gives the children container 52dp and
     * collapses the spacer to 0; any other value gives the spacer 12dp and collapses the
     * container. Both visibility and layout-param height are set.
     */
    private void setChildrenFilterLayoutVisibility(int visibility) {
        if(visibility == View.VISIBLE) {
            childrenContainer.setVisibility(View.VISIBLE);
            childrenContainer.getLayoutParams().height = Dp.convertToPixels(getContext(), 52);

            dummyPaddingView.setVisibility(View.GONE);
            dummyPaddingView.getLayoutParams().height = 0;
        } else {
            dummyPaddingView.setVisibility(View.VISIBLE);
            dummyPaddingView.getLayoutParams().height = Dp.convertToPixels(getContext(), 12);

            childrenContainer.setVisibility(View.GONE);
            childrenContainer.getLayoutParams().height = 0;

        }
    }

    /**
     * Returns -1 to mean "no animated scroll": when the row is empty, when the tags fit, or when
     * the target is the last tag, which gets animateScrollToEnd instead. Otherwise the offset puts
     * a point half a tag width past the target's right edge at the viewport's right edge. Example:
     * width 1000, target right 1200 and target width 200 give 1200 + 100 − 1000 = 300. A negative
     * result becomes 0.
     */
    private int computeScrollOffset(View target) {
        if (selectedFilterLayout.getChildCount() < 1) {
            return -1;
        }
        View lastChild = selectedFilterLayout.getChildAt(selectedFilterLayout.getChildCount() - 1);

        // The row counts as fitting when its last tag ends no more than 20dp beyond the viewport
        // width, so rows that nearly fit are not animated.
        if (scrollView.getWidth() + Dp.viewToPixels(lastChild, 20) > lastChild.getRight()) {
            return -1;
        }

        if(lastChild.equals(target)) {
            animateScrollToEnd(target);
            return -1;
        }

        int offset = target.getRight() + target.getWidth() / 2 - scrollView.getWidth();

        return offset > 0 ? offset : 0;
    }

    // Scrolls a bit past the offset and back again, so the row is seen to scroll.
    private void animateScrollTo(int offset) {
        if (offset < 0) {
            return;
        }

        View lastChild = selectedFilterLayout.getChildAt(selectedFilterLayout.getChildCount() - 1);
        // The peak is 100dp past the offset, but it is clamped so the viewport never runs past the
        // last tag. Example: offset 300, 100dp equal to 300px, width 1000 and last right 1400 give
        // 600 + 1000 > 1400, so the peak becomes 400. The outward leg takes 400ms and the return
        // 700ms, in that order through the AnimatorSet.
        int target = offset + Dp.viewToPixels(lastChild, 100);

        int max = scrollView.getWidth();

        if (target + max > lastChild.getRight()) {
            target = lastChild.getRight() - max;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator scrollAnimator =
                ValueAnimator.ofFloat(offset, target);
        scrollAnimator.setInterpolator(new FastOutSlowInInterpolator());
        scrollAnimator.addUpdateListener(scrollAnimatorListener);
        scrollAnimator.setDuration(400);

        ValueAnimator scrollAnimator2 =
                ValueAnimator.ofFloat(target, offset);
        scrollAnimator2.setInterpolator(new FastOutSlowInInterpolator());
        scrollAnimator2.addUpdateListener(scrollAnimatorListener);
        scrollAnimator2.setDuration(700);

        animatorSet.play(scrollAnimator2).after(scrollAnimator);
        animatorSet.start();
    }

    /**
     * Animates from scroll position 0 until the item's right edge lines up with the viewport's
     * right edge, over 500ms.
     */
    private void animateScrollToEnd(View itemView) {
        ValueAnimator scrollAnimator =
                ValueAnimator.ofFloat(0, itemView.getRight()-scrollView.getWidth());
        scrollAnimator.setInterpolator(new FastOutSlowInInterpolator());
        scrollAnimator.addUpdateListener(scrollAnimatorListener);
        scrollAnimator.setDuration(500);
        scrollAnimator.start();
    }

    /**
     * Joins the child group names with ", " and fills them, together with the brand type's title
     * (empty when there is no brand type), into the format string. The same text is stored as the
     * filter title of selectedStyleFilterData, so the copy handed to the child layout and the
     * dialog carries it.
     */
    private void updateSelectMessage() {
        if (CollectionUtil.isNotEmpty(groupFilter.getChildrenFilterGroup())) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < groupFilter.getChildrenFilterGroup().size(); i++) {
                FilterGroupVO filterGroupVO = groupFilter.getChildrenFilterGroup().get(i);
                if (i != 0) {
                    sb.append(", ");
                }
                sb.append(filterGroupVO.getName());
            }

            BrandType brandType = styleFilterData.getBrandType();
            String name = "";
            if (brandType != null) {
                name = brandType.getTitle(getContext());
            }
            String message = String.format(getResources().getString(R.string.brand_style_filter_select_msg), sb.toString(), name);

            selectMessageView.setText(message);
            if(selectedStyleFilterData != null) {
                selectedStyleFilterData.setFilterTitle(message);
            }
        }
    }
    /**
     * Opens the popup on selectedStyleFilterData. Its changes go to the listener and then rebuild
     * the lower area, the same path that child-layout changes take.
     */
    private void showFilterDialog() {
        if (selectedStyleFilterData == null) {
            return;
        }

        BrandStyleFilterDialog.createAndShow(getContext(), selectedStyleFilterData, new BrandStyleFilterDialog.OnStyleFilterChangeListener() {
            @Override
            public void onStyleFilterChange(String query) {
                if (styleFilterChangeListener != null) {
                    styleFilterChangeListener.onStyleFilterChange(query);
                }

                refreshChildrenFilter();
            }
        });
    }

    /**
     * The fade starts at once, but the scroll offset is computed in a posted runnable. Tags that
     * were just added have no positions or widths until a layout pass has run.
     */
    private void fadeInAndScrollTo(View itemView) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(scrollView,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(500);
        animator.start();

        selectedFilterLayout.post(new Runnable() {
            @Override
            public void run() {
                int offset = computeScrollOffset(itemView);
                animateScrollTo(offset);
            }
        });
    }

    /**
     * Decides whether tapping a selected tag may deselect it. It reads filterGroup without a null
     * check, so it is only valid once setData has chosen a group.
     */
    boolean isTogglable() {
        return FilterViewCode.isTogglable(filterGroup.getViewType().getSelectType());
    }

    /**
     * One tappable tag in the row, bound to a FilterVO of the shown group. Its bold text and
     * selected state mirror that filter.
     */
    class StyleFilterTagItem extends FrameLayout {
        private TextView textView;
        FilterVO filterVo;

        StyleFilterTagItem(Context context) {
            super(context);

            inflate(getContext(), R.layout.brandshop_view_item_style_filter_tag_text_2, this);
            textView = findViewById(R.id.tv_tag_item_contain);

            // Taps before binding are ignored. In a togglable group, tapping a selected tag
            // deselects it. Otherwise tapping a selected tag does nothing, and an unselected tag
            // clears the whole group and becomes the only selection. Every change restyles all
            // tags, is tracked, and reports a query built from the full style filter list.
            ClickHookDispatcher.setOnClickListener(this, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterVo == null) {
                        return;
                    }

                    if (BrandStyleFilterListItemLayout.this.isTogglable() && filterVo.isSelected()) {
                        filterVo.setSelected(!filterVo.isSelected());
                    } else {
                        if (filterVo.isSelected()) {
                            return;
                        }
                        resetSelectedFilters();
                        filterVo.setSelected(true);
                    }
                    refreshTagItems();

                    BrandStyleFilterListItemLayout.this.trackFilterClick(filterGroup, filterVo);

                    if (styleFilterChangeListener != null) {
                        String query = BrandStyleFilterDialog.buildQueryString(styleFilterData, getSelectedFilterGroupList());
                        styleFilterChangeListener.onStyleFilterChange(query);
                    }
                }
            });
        }

        /**
         * A null filter hides the tag and returns before any text or style is set.
         */
        void bindFilter(FilterVO filterVO) {
            if (filterVO == null) {
                this.setVisibility(GONE);
                return;
            }

            this.setVisibility(VISIBLE);
            this.filterVo = filterVO;
            textView.setText(filterVO.getName());

            refreshStyle();
        }

        /**
         * Rebuilds the label with one span over the whole text: bold when selected, normal
         * otherwise. It also sets this view's own selected state. For a selected filter it
         * rebuilds the lower area of the outer layout.
         */
        void refreshStyle() {
            if (filterVo == null) {
                return;
            }

            if (textView.getText() != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText().toString());
                if (filterVo.isSelected()) {
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0,
                            spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0,
                            spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(SpannableString.valueOf(spannableStringBuilder));
            }

            setSelected(filterVo.isSelected());

            if(filterVo.isSelected()) {
                refreshChildrenFilter();
            }
        }
    }

    /**
     * Callback the child filter layout uses to ask for the full filter popup; here it opens
     * showFilterDialog.
     */
    interface OnShowStyleFilterPopupListener {
        void onShowStyleFilterPopup();
    }
}
