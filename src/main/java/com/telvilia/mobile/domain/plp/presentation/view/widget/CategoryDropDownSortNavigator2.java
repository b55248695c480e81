/*
 * Has the same category drop-down contract as the text-box navigator, but is built on a
 * DropdownButton fed by an inner adapter that reads names from categoryList. bindAdapter rebuilds
 * the adapter only when the list object has changed, reattaches it with a selection listener and
 * applies the selected index. A selection records the position unless selectionFixed is set, in
 * which case the button is put back on the old index. The category listener hears the clicked
 * position either way.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.dto.category.BaseCategoryVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.commonui.widget.PlpSort;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.design.button.DropdownButtonAdapter;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;

import java.util.ArrayList;
import java.util.List;

public class CategoryDropDownSortNavigator2 extends RelativeLayout implements CategoryDropDownSortCommon {
    public CategoryDropDownSortNavigator2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryDropDownSortNavigator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private LinearLayout categoryBar;

    private DropdownButton dropdownButton;

    private List categoryList;
    private OnChangeListener changeListener;
    private OnCategoryListener categoryListener;
    private boolean singleColumn;

    // Category 선택 index 0부터.
    private int selectedIndex;
    private List filterList;
    private NameValuePair selectedValue;
    /**
     * Reused across binds while its items are the same list object as categoryList.
     */
    private CategoryDropdownButtonAdapter adapter;

    /**
     * Category 값을 선택했을 경우 바로 실제 Category 가 바뀌어야 하는지 확인
     */
    private boolean selectionFixed;

    /**
     * Filter titles and values come first, and the PLP type's sort codes are used only when there
     * are no filters, named from string resources.
     */
    private List buildItems(final PlpType plpType, final List nonCategoryFilterList) {
        final List filterList = new ArrayList();

        if (CollectionUtil.isNotEmpty(nonCategoryFilterList)) {
            for (final Filter filter : (List<Filter>) nonCategoryFilterList) {
                filterList.add(new BasicNameValuePair(filter.getTitle(), filter.getValue()));
            }
        } else {
            final List<PlpSort> arr = plpType.getPlpSort();
            if (CollectionUtil.isNotEmpty(arr)) {
                for (PlpSort plpSortCode : arr) {
                    filterList.add(new BasicNameValuePair(getResources().getString(plpSortCode.getNameRes()), plpSortCode.getCode()));
                }
            }
        }

        return filterList;
    }

    private void initView() {
        View.inflate(getContext(), R.layout.inc_category_dropdown_sort_navigator_2, this);
        categoryBar = (LinearLayout) findViewById(R.id.category_sort_bar);
        dropdownButton = (DropdownButton) findViewById(R.id.category_dropdown_button);

        // At construction categoryList is null, so the adapter gets an empty list, and -1 skips
        // applying a selection.
        bindAdapter(-1);
    }

    /**
     * The parameter shadows the field. Identity, not content, decides a rebuild: the first bind's
     * empty list is not categoryList, so the first accepted setData rebuilds, while a list mutated
     * in place keeps the old adapter. The item listener is replaced on every bind.
     */
    private void bindAdapter(final int selectedIndex) {
        if (adapter == null || !adapter.isDataCurrent()) {
            adapter = new CategoryDropdownButtonAdapter(getContext(), categoryList == null ? new ArrayList<>() : categoryList);
        }
        if (dropdownButton == null) {
            return;
        }
        dropdownButton.setAdapter(adapter);

        dropdownButton.setOnItemSelectedListener(new DropdownButton.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DropdownButton view, int position, long id, Object item) {
                if (!selectionFixed) {
                    CategoryDropDownSortNavigator2.this.selectedIndex = position;
                } else {
                    // Puts the button back on the previous index so the shown name does not move;
                    // the listener below still receives the clicked position.
                    setSelectedIndexSafely(CategoryDropDownSortNavigator2.this.selectedIndex);
                }
                if (categoryListener != null) {
                    categoryListener.onCategoryChanged(position, getItem(position));
                }
            }

            @Override
            public void onNothingSelected(DropdownButton view) {
            }
        });

        if (selectedIndex >= 0) {
            setSelectedIndexSafely(selectedIndex);
        }
    }

    /**
     * When the button rejects an index with IndexOutOfBoundsException, its text is cleared instead
     * of the exception reaching the caller.
     */
    private void setSelectedIndexSafely(final int index) {
        if (dropdownButton == null) {
            return;
        }
        try{
            dropdownButton.setSelectedIndex(index);
        } catch (IndexOutOfBoundsException err) {
            dropdownButton.setText("");
        }
    }

    @Override
    public void dismissPopup() {
        dropdownButton.dismissPopup();
    }

    @Override
    public BaseCategoryVO getItem(int position) {
        // Returns null for a null or empty list or for a position at or past the end.
        if (CollectionUtil.isEmpty(categoryList) || position >= categoryList.size()) {
            return null;
        }
        return (BaseCategoryVO) categoryList.get(position);
    }

    @Override
    public void isSingleColumn(boolean show) {
        singleColumn = show;
    }

    @Override
    public void notifyDataSetChanged() {
        if (selectedIndex > -1) {
            bindAdapter(selectedIndex);
        }
    }

    @Override
    public void setCategoryNavigatorVisible() {
        setVisibility(View.VISIBLE);
        categoryBar.setVisibility(View.VISIBLE);
        dropdownButton.setVisibility(View.VISIBLE);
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

    /**
     * Labels come from the outer categoryList rather than the list handed to the constructor, so
     * an out-of-range position or a null element yields an empty string.
     */
    private class CategoryDropdownButtonAdapter extends DropdownButtonAdapter {

        CategoryDropdownButtonAdapter(Context context, List items) {
            super(context, items);
        }

        /**
         * Compares by reference with categoryList; bindAdapter builds a new adapter when this is
         * false.
         */
        boolean isDataCurrent() {
            return this.items == categoryList;
        }

        @Override
        public Object getItem(int position) {
            if (CollectionUtil.isIndexOutOfRange(categoryList, position)) {
                return "";
            }

            final BaseCategoryVO categoryVO = (BaseCategoryVO) categoryList.get(position);
            return categoryVO == null ? "" : categoryVO.getCategoryName();
        }
    }
}
