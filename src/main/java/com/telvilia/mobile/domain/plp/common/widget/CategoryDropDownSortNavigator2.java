/*
 * A header widget that pairs a category dropdown with a sort button and reports the user's picks
 * to two listeners. Sort options come from setSortFilters, and tapping the sort area opens a
 * single-choice dialog over them. A pick is kept only when OnChangeListener.onSortChanged returns
 * true. Categories arrive through setCategories or setItemIndex, which rebuild or reuse the
 * dropdown adapter and reselect selectedIndex. setSortFilters must build sortPairs before
 * setGroupSortList is called.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.BaseCategoryVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.commonui.widget.PlpSort;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.design.button.DropdownButtonAdapter;
import com.telvilia.mobile.domain.plp.common.R;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryDropDownSortNavigator2 extends RelativeLayout implements CategoryDropDownSortCommon {
    private LinearLayout sortBar;
    private DropdownButton dropdownButton;
    private LinearLayout filterSortLayout;
    private RelativeLayout sortLayout;
    private TextView sortNameView;

    private Dialog sortDialog;

    private ArrayList<NameValuePair> sortPairs;
    private NameValuePair currentPair;
    private boolean enabled;
    private OnCategoryListener categoryListener;
    private OnChangeListener changeListener;
    private @Nullable List<? extends BaseCategoryVO> categories;
    /**
     * Chosen category position; the int default of 0 counts as a selection, and only values below
     * zero make refreshSelection skip rebuilding the dropdown.
     */
    private int selectedIndex;
    /**
     * When true, a dropdown pick snaps back to selectedIndex, yet categoryListener is still told
     * the tapped position.
     */
    private boolean itemUnchangeable;
    /**
     * Reused across setupDropdown calls while it still wraps the same categories list object.
     */
    private CategoryDropdownButtonAdapter dropdownAdapter;

    public CategoryDropDownSortNavigator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CategoryDropDownSortNavigator2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Non-empty filters win and map title to value in their order; otherwise the PlpType's sort
     * list maps each string-resource title to its value, and an empty list comes back when that
     * list is empty too. Example: filters "Price"/"p" and "New"/"n" give two pairs in that order,
     * and type is never read.
     */
    private ArrayList<NameValuePair> buildSortPairs(PlpType type, List<Filter> filters) {
        ArrayList<NameValuePair> sortPairs = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(filters)) {
            for (Filter filter : filters) {
                sortPairs.add(new BasicNameValuePair(filter.getTitle(), filter.getValue()));
            }
            return sortPairs;
        }

        List<PlpSort> plpSorts = type.getSortList();
        if (!CollectionUtil.isNotEmpty(plpSorts)) {
            return sortPairs;
        }

        for (PlpSort sort : plpSorts) {
            sortPairs.add(new BasicNameValuePair(getResources().getString(sort.getTitleResId()), sort.getValue()));
        }

        return sortPairs;
    }

    private void initViews() {
        // Inflating into this view attaches the layout's children, so the findViewById calls below
        // resolve against them.
        inflate(getContext(), R.layout.inc_category_dropdown_sort_navigator_2, this);
        sortBar = findViewById(R.id.category_sort_bar);
        dropdownButton = findViewById(R.id.category_dropdown_button);
        filterSortLayout = findViewById(R.id.navigator_filter_sort);
        sortLayout = findViewById(R.id.navigator_sort);
        sortNameView = findViewById(R.id.navigator_sort_name);
        sortLayout.setOnClickListener(this::onSortClicked);

        // An index of -1 wires the adapter and listener without selecting; categories is still
        // null here, so the adapter starts on an empty list.
        setupDropdown(-1);
    }

    /**
     * The listener hears about the tap before the dialog opens, whether or not a sort is later
     * picked.
     */
    private void onSortClicked(View view) {
        if (changeListener != null) {
            changeListener.onSubElementClicked(SubElement.SORT);
        }

        showSortDialog();
    }

    /**
     * If setSelectedIndex throws IndexOutOfBoundsException for an index the adapter lacks, the
     * button text is cleared and no error escapes.
     */
    private void setSelectedIndexSafely(int index) {
        if (dropdownButton == null) {
            return;
        }

        try {
            dropdownButton.setSelectedIndex(index);
        } catch (IndexOutOfBoundsException e) {
            dropdownButton.setText("");
        }
    }

    /**
     * Pairs equal under ObjectUtils.isEqual are ignored; otherwise the listener decides, and with
     * no listener or a false answer both currentPair and the label stay unchanged.
     */
    private void applySortPair(NameValuePair pair) {
        if (ObjectUtils.isEqual(currentPair, pair)) {
            // no change
            return;
        }

        // ask to change
        if (changeListener != null && changeListener.onSortChanged(pair)) {
            currentPair = pair;

            // apply
            setSortState(pair);
        }
    }

    private void setupDropdown(int index) {
        // A new adapter is made only when none exists or the categories field now points to
        // another list object; while categories is null the identity check never matches, so each
        // call builds a fresh empty adapter.
        if (dropdownAdapter == null || !dropdownAdapter.isSameCategories()) {
            dropdownAdapter = new CategoryDropdownButtonAdapter(getContext(), categories != null ? categories : new ArrayList<>());
        }

        if (dropdownButton != null) {
            dropdownButton.setAdapter(dropdownAdapter);
            // The listener is replaced on every call, so only the newest one is attached.
            dropdownButton.setOnItemSelectedListener(new DropdownButton.OnItemSelectedListener() {
                @Override
                public void onNothingSelected(DropdownButton view) {
                    // do nothing
                }

                @Override
                public void onItemSelected(DropdownButton view, int position, long id, Object selectedItem) {
                    if (!itemUnchangeable) {
                        selectedIndex = position;
                    } else {
                        setSelectedIndexSafely(selectedIndex);
                    }

                    // The listener receives the tapped position even when itemUnchangeable has
                    // just reverted the button to another index.
                    if (categoryListener != null) {
                        categoryListener.onCategorySelected(position, getCategoryAt(position));
                    }
                }
            });

            // A negative index leaves whatever the button currently shows.
            if (index >= 0) {
                setSelectedIndexSafely(index);
            }
        }
    }

    private void showSortDialog() {
        // The guard stops a second dialog from opening while one is still showing.
        if (sortDialog == null || !sortDialog.isShowing()) {

            // The adapter is built anew on each opening, so it reflects the current sortPairs and
            // marks currentPair as checked.
            PlpSortingAdapter adapter = new PlpSortingAdapter(getContext(), sortPairs);
            adapter.setSelectedPair(currentPair);

            sortDialog = CommonDialog.showListDialog(getContext(), -1, null, adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog == null) {
                        return;
                    }
                    // The dialog is dismissed only after applySortPair returns; any exception,
                    // such as which lying outside sortPairs, is logged and leaves the dialog open.
                    try {
                        applySortPair(sortPairs.get(which));
                        dialog.dismiss();
                    } catch (Exception e) {
                        L.d(getClass().getSimpleName(), e);
                    }
                }
            });
        }
    }

    @Override
    public void setSortFilters(PlpType defaultSortType, List<Filter> filters) {
        // With no type and no filters there is nothing to build, so existing options and selection
        // stay as they are.
        if (defaultSortType == null && CollectionUtil.isEmpty(filters)) {
            return;
        }

        sortPairs = buildSortPairs(defaultSortType, filters);

        // The first option is taken only when nothing was chosen yet, so a later call keeps the
        // earlier pair even if the new list lacks it.
        if (currentPair == null) {
            // get the first one
            currentPair = sortPairs.get(0);
        }

        setSortState(currentPair);
    }

    public NameValuePair getCurrentNameValue() {
        return currentPair;
    }

    @Override
    public void setEnabledState(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns null for a null or empty list or a position at or past the end; position must not be
     * negative, since that would reach List.get.
     */
    @Nullable
    public BaseCategoryVO getCategoryAt(int position) {
        if (CollectionUtil.isEmpty(categories)) {
            return null;
        }

        if (position < categories.size()) {
            return categories.get(position);
        }

        return null;
    }

    public void refreshSelection() {
        if (selectedIndex > -1) {
            setupDropdown(selectedIndex);
        }
    }

    @Override
    public void setCategories(@Nullable List<? extends BaseCategoryVO> categories, int index, @Nullable String parentCName) {
        // A null or empty list is ignored, keeping the previous categories and selection.
        if (CollectionUtil.isEmpty(categories)) {
            return;
        }

        this.categories = categories;
        selectedIndex = index;

        // Storing a new list object here makes setupDropdown build a fresh adapter for it.
        refreshSelection();
    }

    public void setCustomDropdownBoxText(String text) {
        dropdownButton.setText(text);
    }

    /**
     * Replaces the options in place from each FilterVO's name and value; currentPair and the sort
     * label are not touched, and an empty list leaves the options as they were.
     */
    public void setGroupSortList(List<FilterVO> sortList) {
        if (CollectionUtil.isEmpty(sortList)) {
            return;
        }

        sortPairs.clear();
        for (FilterVO filterVO : sortList) {
            sortPairs.add(new BasicNameValuePair(filterVO.getName(), filterVO.getValue()));
        }
    }

    public void setItemIndex(int index) {
        selectedIndex = index;
        refreshSelection();
    }

    public void setItemUnchangeable(boolean isItemUnchangeable) {
        itemUnchangeable = isItemUnchangeable;
    }

    @Override
    public void setOnCategoryListener(OnCategoryListener listener) {
        categoryListener = listener;
    }

    @Override
    public void setOnChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Updates only the visible label; currentPair is left alone and a null pair is ignored.
     */
    public void setSortState(NameValuePair nameValue) {
        if (nameValue != null && sortNameView != null) {
            sortNameView.setText(nameValue.getName());
        }
    }

    /**
     * Makes this view visible along with the dropdown, without hiding the sort area.
     */
    @Override
    public void showDropdown() {
        setVisibility(View.VISIBLE);
        sortBar.setVisibility(View.VISIBLE);
        dropdownButton.setVisibility(View.VISIBLE);
    }

    /**
     * Makes this view visible along with the sort area, without touching the dropdown.
     */
    @Override
    public void showSortButton() {
        setVisibility(View.VISIBLE);
        filterSortLayout.setVisibility(View.VISIBLE);
        sortLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Labels are read from the outer categories field at call time, not from the list handed to
     * the constructor.
     */
    private class CategoryDropdownButtonAdapter extends DropdownButtonAdapter {
        CategoryDropdownButtonAdapter(@NonNull Context context, @NonNull List items) {
            super(context, items);
        }

        // 캐싱용
        boolean isSameCategories() {
            // Compares list identity, so the same list object mutated in place still counts as
            // unchanged.
            return items == categories;
        }

        @Nullable
        @Override
        public Object getItem(int position) {
            // Positions outside categories and null entries both show as an empty label.
            if (CollectionUtil.isOutOfRange(categories, position)) {
                return "";
            }
            BaseCategoryVO vo = categories.get(position);
            return vo != null ? vo.getCategoryName() : "";
        }
    }
}
