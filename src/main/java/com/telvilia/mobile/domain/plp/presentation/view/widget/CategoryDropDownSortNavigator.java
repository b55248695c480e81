/*
 * Shows the selected category name in a text box and, on a tap, opens a full-screen PopupWindow
 * holding a FlexibleTableDropDownView of the categories, anchored to the category bar. setData
 * stores the list and selected index and refreshes the label through contentProvider. Each tap
 * dismisses any open popup and builds a fresh drop-down view from the current list and index. A
 * column click closes the popup, moves the index and label unless selectionFixed is set, and then
 * passes the clicked position and item to the category listener. setPlpTypeWithNewFilter
 * separately turns filters or the PLP type's sort codes into name/value pairs.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.category.BaseCategoryVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.commonui.widget.PlpSort;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dropdown.FlexibleTableDropDownView;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CategoryDropDownSortNavigator extends RelativeLayout implements CategoryDropDownSortCommon {
    public CategoryDropDownSortNavigator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryDropDownSortNavigator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Anchor for the popup; the box shows the selected name, and its selected state is on only
     * while a popup is open.
     */
    private LinearLayout categoryBar;
    private TextView dropdownBox;

    /**
     * Replaced on every showPopup, so dismissPopup only reaches the most recent window.
     */
    private PopupWindow popupWindow;

    /**
     * Raw list whose elements are cast to BaseCategoryVO; it stays null until setData receives a
     * non-empty list.
     */
    private List categoryList;
    private OnChangeListener changeListener;
    private OnCategoryListener categoryListener;
    /**
     * Read only when a drop-down view is built, so a change takes effect on the next popup.
     */
    private boolean singleColumn;

    // Category 선택 index 0부터.
    private int selectedIndex;
    private List filterList;
    /**
     * Set once to the first built pair; later calls keep the earlier value.
     */
    private NameValuePair selectedValue;

    /**
     * Category 값을 선택했을 경우 바로 실제 Category 가 바뀌어야 하는지 확인
     */
    private boolean selectionFixed;

    /**
     * Maps a row index to its label and assets. An out-of-range index yields an empty label and
     * null assets, a null element yields an empty label, and an element that is not a CategoryVO
     * yields null assets.
     */
    private final FlexibleTableDropDownView.ItemContentProvider contentProvider = new FlexibleTableDropDownView.ItemContentProvider() {
        @Override
        public String getItemContent(int id) {

            if (CollectionUtil.isIndexOutOfRange(categoryList, id)) {
                return "";
            }

            final BaseCategoryVO categoryVo = (BaseCategoryVO) categoryList.get(id);
            return null == categoryVo ? "" : categoryVo.getCategoryName();
        }

        @Override
        public Map getAssets(int id) {

            if (CollectionUtil.isIndexOutOfRange(categoryList, id)) {
                return null;
            }

            final Object object = categoryList.get(id);
            if (object instanceof CategoryVO) {
                return ((CategoryVO) object).getAssets();
            }
            return null;
        }
    };

    /**
     * A new view is built for each popup open, seeded with the current scroll mode, list, selected
     * index and content provider.
     */
    private FlexibleTableDropDownView createDropDownView() {
        final FlexibleTableDropDownView dropDownView = new FlexibleTableDropDownView(getContext());
        dropDownView.setScrollDisabled(singleColumn);
        dropDownView.setItemList(categoryList);
        dropDownView.setItemIndex(selectedIndex);
        dropDownView.setItemContentProvider(contentProvider);
        dropDownView.refresh();
        dropDownView.setOnDropDownListener(new FlexibleTableDropDownView.OnDropDownClickListener() {
            @Override
            public void onColumnClick(int position) {
                // The popup closes before any state changes or listener call. With selectionFixed
                // set, the index and label stay as they were, but the listener still gets the
                // clicked position, so the caller decides whether the category really changes.
                dismissPopup();
                if (!selectionFixed) {
                    selectedIndex = position;
                    notifyDataSetChanged();
                }
                if (categoryListener != null) {
                    categoryListener.onCategoryChanged(position, getItem(position));
                }
            }

            @Override
            public void onOutsideTouch() {
                dismissPopup();
            }
        });
        return dropDownView;
    }

    /**
     * Filters take priority, and the PLP type's sort codes are used only when
     * nonCategoryFilterList is null or empty, with a resource string as the name and the sort code
     * as the value. For example, two filters give two pairs and the sort codes are ignored, while
     * no filters and three sort codes give three pairs.
     */
    private List buildItems(final PlpType plpType, List nonCategoryFilterList) {
        List filterList = new ArrayList();

        if (CollectionUtil.isNotEmpty(nonCategoryFilterList)) {
            for (Filter filter : (List<Filter>) nonCategoryFilterList) {
                filterList.add(new BasicNameValuePair(filter.getTitle(), filter.getValue()));
            }
        } else {
            // When called from setPlpTypeWithNewFilter, plpType is non-null here, because that
            // guard returns when plpType is null and the filter list is empty.
            final List<PlpSort> arr = plpType.getPlpSort();
            if (CollectionUtil.isNotEmpty(arr)) {
                for (PlpSort plpSortCode : arr) {
                    filterList.add(new BasicNameValuePair(getResources().getString(plpSortCode.getNameRes()), plpSortCode.getCode()));
                }
            }
        }

        return filterList;
    }

    /**
     * Runs from the constructor, so the bar and box exist before any setter or listener is used.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.inc_category_dropdown_sort_navigator, this);
        categoryBar = (LinearLayout) findViewById(R.id.category_sort_bar);
        dropdownBox = (TextView) findViewById(R.id.category_dropdown_box);
        ClickHookDispatcher.setOnClickListener(dropdownBox, this::onDropdownBoxClick);
    }

    private void onDropdownBoxClick(View view) {
        // Closing first keeps at most one popup open when the box is tapped again.
        dismissPopup();
        showPopup(categoryBar);
    }

    @Override
    public void dismissPopup() {
        if (dropdownBox != null) {
            dropdownBox.setSelected(false);
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public BaseCategoryVO getItem(int position) {
        if (CollectionUtil.isEmpty(categoryList) || position >= categoryList.size()) {
            return null;
        }
        return (BaseCategoryVO) categoryList.get(position);
    }

    @Override
    public void isSingleColumn(boolean show) {
        singleColumn = show;
    }

    /**
     * view is the anchor. The window fills the parent, has a transparent background and outside
     * touches enabled, and the drop-down's own outside-touch callback also dismisses it. The
     * change listener is told DROPDOWN after the window is shown.
     */
    public void showPopup(View view) {
        final FlexibleTableDropDownView dropDownView = createDropDownView();

        dropdownBox.setSelected(true);
        popupWindow = new PopupWindow(dropDownView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Zero turns off the window's show and dismiss animation.
        popupWindow.setAnimationStyle(0);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The view is discarded after dismissal, since the next showPopup builds a new
                // one.
                dropDownView.removeAllViews();
                if (dropdownBox != null) {
                    dropdownBox.setSelected(false);
                }
            }
        });

        WidgetUtil.showPopupAsDropDown(getContext(), popupWindow, view);
        if (changeListener != null) {
            changeListener.onClicked(SubElement.DROPDOWN);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (null != contentProvider && selectedIndex > -1) {
            final String text = contentProvider.getItemContent(selectedIndex);
            dropdownBox.setText(text);
        }
    }

    @Override
    public void setCategoryNavigatorVisible() {
        setVisibility(View.VISIBLE);
        categoryBar.setVisibility(View.VISIBLE);
        dropdownBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(List categoryList, int selectedCategoryIndex, String trackingCode) {
        if (CollectionUtil.isEmpty(categoryList))
            return;

        this.categoryList = categoryList;
        this.selectedIndex = selectedCategoryIndex;
        notifyDataSetChanged();
    }

    @Override
    public void setOnCategoryListener(OnCategoryListener listener) {
        this.categoryListener = listener;
    }

    @Override
    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void setPlpTypeWithNewFilter(PlpType plpType, List filterList) {
        if (plpType == null && CollectionUtil.isEmpty(filterList)) {
            return;
        }
        this.filterList = buildItems(plpType, filterList);
        if (selectedValue == null) {
            selectedValue = (NameValuePair) this.filterList.get(0);
        }
    }
}
