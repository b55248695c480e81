/*
 * Provides a list-screen header with two controls: a drop-down box that opens a full-screen popup
 * of categories, and a sort button that builds a list dialog of sort options. Callers supply data
 * through setCategories and setSortOptions. The view keeps the category list, selected index, sort
 * items and current sort, and redraws its labels from them. Choices go back through two listeners:
 * OnCategoryListener receives category picks, and OnChangeListener hears which sub-element was
 * tapped and can accept or reject a sort change through its boolean result. The popup content is
 * rebuilt from the stored state each time it opens.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.BaseCategoryVO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.commonui.widget.PlpSort;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.dropdown.FlexibleTableDropDownView;
import com.telvilia.mobile.domain.plp.common.R;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CategoryDropDownSortNavigator extends RelativeLayout implements CategoryDropDownSortCommon {

    private LinearLayout sortBar;

    private TextView dropDownBox;
    private RelativeLayout sortLayout;
    private TextView sortNameText;
    private LinearLayout filterSortLayout;

    /**
     * Null until setCategories receives a non-empty list. The item provider, getCategoryAt and
     * each new drop-down view all read this same reference.
     */
    @Nullable
    private List<? extends BaseCategoryVO> categories;
    /**
     * The selected position. updateDropDownText draws only when it is 0 or more, so -1 leaves the
     * box text unchanged.
     */
    private int itemIndex;
    @NonNull
    private final FlexibleTableDropDownView.ItemContentProvider itemContentProvider = new FlexibleTableDropDownView.ItemContentProvider() {
        @Override
        @Nullable
        public String getItemName(int position) {
            if (CollectionUtil.isInvalidIndex(categories, position)) return "";
            BaseCategoryVO vo = categories.get(position);
            return vo != null ? vo.getCategoryName() : "";
        }

        @Nullable
        @Override
        public Map<String, String> getItemAssets(int position) {
            if (CollectionUtil.isInvalidIndex(categories, position)) {
                return null;
            }

            Object item = categories.get(position);

            // Only CategoryVO entries carry assets; any other BaseCategoryVO subtype yields null.
            if (item instanceof CategoryVO) {
                return ((CategoryVO) item).getAssets();
            }

            return null;
        }
    };

    /**
     * Built by setSortOptions and refilled in place by setGroupSortList. The sort dialog's click
     * handler reads it by row position.
     */
    private List<NameValuePair> sortItems;
    /**
     * Compared in applySort and changed there only when the listener accepts the new value.
     */
    private NameValuePair currentSort; // 현재 소트 필터 코드
    /**
     * Copied into each drop-down view when that view is created, so a change shows on the next
     * opening, not in a popup already open.
     */
    private boolean enabled;
    private PopupWindow popupWindow; // 드롭다운 박스
    private Dialog sortDialog;

    /**
     * When true, tapping a category still notifies the listener but leaves itemIndex and the box
     * text as they were.
     */
    private boolean itemUnchangeable;

    private OnChangeListener onChangeListener;
    private OnCategoryListener onCategoryListener;

    /**
     * Both constructors inflate the layout and wire the click handlers at once, so the child views
     * exist before any setter runs.
     */
    public CategoryDropDownSortNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CategoryDropDownSortNavigator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Builds a fresh view on each opening from the current enabled flag, categories and itemIndex.
     */
    private FlexibleTableDropDownView createDropDownView() {
        FlexibleTableDropDownView dropDownView = new FlexibleTableDropDownView(getContext());
        dropDownView.setDropDownEnabled(enabled);
        dropDownView.setItemList(categories);
        dropDownView.setItemIndex(itemIndex);
        dropDownView.setItemContentProvider(itemContentProvider);
        dropDownView.refresh();

        dropDownView.setOnDropDownListener(new FlexibleTableDropDownView.OnDropDownClickListener() {
            @Override
            public void onClose() {
                dismissDropDown();
            }

            @Override
            public void onItemClick(int position) {
                // The popup closes before the pick is handled. The listener gets the tapped
                // position and its entry, or null when the position is at or past the list size.
                dismissDropDown();

                if (!itemUnchangeable) {
                    itemIndex = position;
                    updateDropDownText();
                }

                if (onCategoryListener != null) {
                    onCategoryListener.onCategorySelected(position, getCategoryAt(position));
                }
            }
        });

        return dropDownView;
    }

    /**
     * Server filters take priority: when sortVOs has items, each becomes a (title, value) pair in
     * the same order. Otherwise the list type's built-in sorts are used, with their names read
     * from string resources. setSortOptions returns early when the list type is null and there are
     * no filters, so the fallback branch always has a list type.
     */
    private List<NameValuePair> buildSortItems(PlpType listTypeFilter, List<Filter> sortVOs) {
        final List<NameValuePair> result = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(sortVOs)) {

            for (Filter sortVO : sortVOs) {
                result.add(new BasicNameValuePair(sortVO.getTitle(), sortVO.getValue()));
            }

        } else {

            List<PlpSort> sorts = listTypeFilter.getSorts();

            if (CollectionUtil.isNotEmpty(sorts)) {
                for (PlpSort sort : sorts) {
                    result.add(new BasicNameValuePair(getResources().getString(sort.getNameResId()), sort.getValue()));
                }
            }
        }
        return result;
    }

    private void initViews() {
        inflate(getContext(), R.layout.inc_category_dropdown_sort_navigator, this);

        sortBar = findViewById(R.id.category_sort_bar);
        dropDownBox = findViewById(R.id.category_dropdown_box);
        filterSortLayout = findViewById(R.id.navigator_filter_sort);
        sortLayout = findViewById(R.id.navigator_sort);
        sortNameText = findViewById(R.id.navigator_sort_name);

        // 이벤트 리스너 등록
        dropDownBox.setOnClickListener(view -> onDropDownClicked(view));
        sortLayout.setOnClickListener(view -> onSortClicked(view));
    }

    /**
     * Any open popup is closed first, so a repeated tap replaces it rather than stacking a second
     * one. The new popup is anchored to the whole sort bar, not the tapped box.
     */
    private void onDropDownClicked(View anchor) {
        dismissDropDown();
        showDropDown(sortBar);
    }

    private void onSortClicked(View anchor) {
        if (onChangeListener != null) {
            onChangeListener.onSubElementClicked(SubElement.SORT);
        }
        // The listener hears the SORT tap before the dialog is built.
        showSortDialog();
    }

    /**
     * Picking the current sort again does nothing. Otherwise currentSort and the label change only
     * if a listener exists and onSortChanged returns true; with no listener, the sort stays as it
     * was.
     */
    private void applySort(final NameValuePair value) {
        if (ObjectUtils.isEqual(currentSort, value)) {
            return;
        }
        if (onChangeListener != null && onChangeListener.onSortChanged(value)) {
            currentSort = value;
            setSortState(currentSort);
        }
    }

    private void showSortDialog() {
        // A new dialog is built only when there is none yet or the last one is not showing.
        if (sortDialog == null || !sortDialog.isShowing()) {
            final PlpSortingAdapter adapter = new PlpSortingAdapter(getContext(), sortItems);
            adapter.setSelectedPair(currentSort);
            sortDialog = CommonDialog.createListDialog(getContext(), -1, null, adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        try {
                            // The row index matches sortItems because the adapter was built from
                            // that same list. If applying throws, the error is logged and dismiss
                            // is skipped.
                            applySort(sortItems.get(which));
                            dialog.dismiss();
                        } catch (Exception e) {
                            L.d(getClass().getSimpleName(), e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns early only when both sources are missing. A null list type with filters, or a list
     * type with no filters, still rebuilds sortItems.
     */
    @Override
    public void setSortOptions(PlpType listTypeFilter, List<Filter> sortFilters) {
        // 입력값 체크
        if (listTypeFilter == null && CollectionUtil.isEmpty(sortFilters)) {
            return;
        }

        // sort 필터 설정
        sortItems = buildSortItems(listTypeFilter, sortFilters);

        // 현재 정렬 필터 설정
        if (currentSort == null) {
            // Only the first call picks the first item. Later calls keep the previous selection
            // and just redraw its label.
            currentSort = sortItems.get(0);
        }
        setSortState(currentSort);
    }

    @Override
    public void setDropDownEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    @Override
    public void setCategories(@Nullable List<? extends BaseCategoryVO> categoryItems, int selectedPosition, @Nullable String overDepthName) {
        // A list that CollectionUtil.isEmpty reports as empty is ignored, keeping the previous
        // categories and index. overDepthName is not read.
        if (CollectionUtil.isEmpty(categoryItems)) {
            return;
        }

        categories = categoryItems;
        itemIndex = selectedPosition;
        updateDropDownText();
    }

    @Override
    public void showDropDownBox() {
        setVisibility(VISIBLE);
        sortBar.setVisibility(VISIBLE);
        dropDownBox.setVisibility(VISIBLE);
    }

    @Override
    public void showSortButton() {
        setVisibility(VISIBLE);
        filterSortLayout.setVisibility(VISIBLE);
        sortLayout.setVisibility(VISIBLE);
    }

    public NameValuePair getCurrentNameValue() {
        return currentSort;
    }

    /**
     * Clears the box's selected state and closes the popup only when it is showing, so it can be
     * called when no popup exists.
     */
    public void dismissDropDown() {
        // dropDown 비활성화
        if (dropDownBox != null) {
            dropDownBox.setSelected(false);
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Nullable
    public BaseCategoryVO getCategoryAt(int position) {
        // Only the upper bound is checked. With 3 categories, position 2 returns the last entry
        // and position 3 returns null.
        if (!CollectionUtil.isEmpty(categories) && position < categories.size()) {
            return categories.get(position);
        }

        return null;
    }

    public void setCustomDropdownBoxText(String text) {
        dropDownBox.setText(text);
    }

    // group sort를 위한 필드 설정
    public void setGroupSortList(List<FilterVO> groupSortList) {
        // Empty input keeps the old items. Otherwise the existing list is cleared and refilled
        // with (name, value) pairs; currentSort and the label are not touched.
        if (CollectionUtil.isEmpty(groupSortList)) {
            return;
        }

        sortItems.clear();
        for (FilterVO filterVO : groupSortList) {
            sortItems.add(new BasicNameValuePair(filterVO.getName(), filterVO.getValue()));
        }
    }

    public void setItemIndex(int selectedPosition) {
        // Stores the index without a range check; the provider then yields "" for a position it
        // rejects.
        itemIndex = selectedPosition;
        updateDropDownText();
    }

    public void setItemUnchangeable(boolean unchangeable) {
        itemUnchangeable = unchangeable;
    }

    @Override
    public void setOnCategoryListener(OnCategoryListener listener) {
        onCategoryListener = listener;
    }

    @Override
    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    /**
     * Changes only the label. currentSort stays the same, so applySort keeps comparing against the
     * earlier value.
     */
    public void setSortState(NameValuePair value) {
        if (value != null && sortNameText != null) {
            sortNameText.setText(value.getName());
        }
    }

    public void updateDropDownText() {
        // itemContentProvider is final and set at construction, so in practice only the itemIndex
        // > -1 check decides whether the text is drawn.
        if (itemContentProvider != null && itemIndex > -1) {
            dropDownBox.setText(itemContentProvider.getItemName(itemIndex));
        }
    }

    public void showDropDown(View anchor) {
        // Each opening builds a new view and a new PopupWindow, which replaces the field. The box
        // stays selected until the dismiss listener or dismissDropDown clears it.
        final FlexibleTableDropDownView dropDownView = createDropDownView();

        // drop down 활성화
        dropDownBox.setSelected(true);

        // dropdown popupWindow
        popupWindow = new PopupWindow(dropDownView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(0); // popup 애니메이션 제거
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Focusable and outside-touchable with a background drawable, so a touch outside the popup
        // or the back key dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // dropdown 닫힐때 처리
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // UI 초기화
                dropDownView.removeAllViews();

                // drop down 닫힘 처리
                if (dropDownBox != null) {
                    dropDownBox.setSelected(false);
                }
            }
        });
        WidgetUtil.showPopupAsDropDown(getContext(), popupWindow, anchor);

        // Unlike the sort button, which notifies before building its dialog, DROPDOWN is reported
        // after the popup is shown.
        if (onChangeListener != null) {
            onChangeListener.onSubElementClicked(SubElement.DROPDOWN);
        }
    }
}
