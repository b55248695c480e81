/*
 * A RelativeLayout shortcut bar with a sort dropdown button and an out-of-stock checkbox, driven
 * by update. update stores the FbiFilterData and adopts its sort click listener. It then builds a
 * RecyclerView of the data's selected filter groups as the dropdown's popup content. Picking a
 * list item writes the key and value into the stored data, forwards the click, refreshes the
 * button text from the "sortType" group and dismisses the popup. Until update has supplied data,
 * presses on the button itself do nothing.
 */
package com.telvilia.mobile.domain.fbi.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.domain.fbi.R;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterData;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class FbiFilterShortCutViewWithOosRemove extends RelativeLayout implements View.OnClickListener, IFbiFilterShortCutView {

    private FbiFilterData filterData;
    private View.OnClickListener dropdownClickListener;
    private DropdownButton dropdownButton;
    private CheckBox oosCheckbox;

    public FbiFilterShortCutViewWithOosRemove(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FbiFilterShortCutViewWithOosRemove(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    /**
     * The adapter and the selection callback share the same list, so the button text can be
     * recomputed from it after each pick.
     */
    private RecyclerView createRecyclerView(final List<FilterGroup> list) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        FbiFilterRecyclerAdapter adapter = new FbiFilterRecyclerAdapter(getContext());
        adapter.updateFilters(list);
        adapter.setFilterSelectedListener((view, title, value) -> onFilterSelected(list, view, title, value));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * The data is changed before the listener runs, so the listener sees the new param, title and
     * keyword. When filterData is null the listener, text refresh and dismiss still happen.
     */
    private void onFilterSelected(final List<FilterGroup> list, final View view, final String key, final String value) {
        if (filterData != null) {
            filterData.putParam(key, value);
            filterData.setFilterTitle(key);
            filterData.setSearchKeyword(value);
            filterData.setLoadingMore(true);
        }
        if (dropdownClickListener != null) {
            dropdownClickListener.onClick(view);
        }

        setDropdownText(list);
        dropdownButton.getPopupWindow().dismiss();
    }

    private void showFilterList(final FbiFilterData filterData) {
        final List<FilterGroup> list = filterData.getSelectedItems();

        // When CollectionUtil.j holds for the list, only the button is hidden; the popup keeps
        // whatever content an earlier update gave it.
        if (CollectionUtil.j(list)) {
            dropdownButton.setVisibility(GONE);
        } else {
            dropdownButton.setVisibility(VISIBLE);
            dropdownButton.getPopupWindow().setContentView(createRecyclerView(list));
            setDropdownText(list);
        }
    }

    private void setDropdownText(@NonNull final List<FilterGroup> list) {
        FilterGroup filterGroup = null;
        // The loop does not break, so if several groups have the value "sortType", the last one is
        // used.
        for (FilterGroup group : list) {
            if (group.getValue().equals("sortType")) {
                filterGroup = group;
            }
        }

        if (filterGroup == null) {
            return;
        }

        final List<Filter> filterGroups = filterGroup.getFilters();
        if (CollectionUtil.j(filterGroups)) {
            return;
        }
        // The first selected filter sets the title; if none is selected, the button keeps its
        // current text.
        for (Filter filter : filterGroups) {
            if (filter.isSelected()) {
                dropdownButton.setText(filter.getTitle());
                return;
            }
        }
    }

    public void initView() {
        // Inflation must come before the findViewById calls, which search the inflated children.
        inflate(getContext(), R.layout.fbi_filter_shortcut_with_oos_remove, this);
        dropdownButton = findViewById(R.id.dropdown_button);
        ClickHookDispatcher.setOnClickListener(dropdownButton, this);
        oosCheckbox = findViewById(R.id.remove_oos_item_checkbox);
    }

    /**
     * This class attaches no listener to the checkbox; callers wire it through this getter.
     */
    @Nullable
    public CheckBox getOosCheckbox() {
        return oosCheckbox;
    }

    @Override
    public void onClick(final View view) {
        if (filterData == null) {
            return;
        }

        int id = view.getId();
        if ((id == R.id.dropdown_button) && dropdownClickListener != null) {
            // A button press forwards with a null title, whereas onFilterSelected sets the title
            // to the chosen key.
            filterData.setFilterTitle(null);
            dropdownClickListener.onClick(view);
        }
    }

    public void setDropdownClickListener(@Nullable final View.OnClickListener dropdownClickListener) {
        this.dropdownClickListener = dropdownClickListener;
    }


    /**
     * @param filterData 필터데이터 binding
     */
    @Override
    public void update(final FbiFilterData filterData) {
        // The field is set before showFilterList so that later item picks write into this data;
        // the listener is replaced on every update, possibly with null.
        this.filterData = filterData;
        setDropdownClickListener(filterData.getOnSortClickListener());
        showFilterList(filterData);
    }
}
