/*
 * Shows a row of shortcut filters: two check boxes and a dropdown whose popup holds an
 * FbiFilterRecyclerAdapter list. update must run before clicks do anything; it stores the
 * FbiFilterData, takes the click listeners from it and syncs the check boxes and dropdown. Check
 * box taps and dropdown picks write the chosen state into that same FbiFilterData object first and
 * then pass the view on to the listeners.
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

public class FbiFilterShortCutView extends RelativeLayout implements IFbiFilterShortCutView,
        View.OnClickListener {

    private CheckBox rocketDeliveryCheckBox;
    private CheckBox rocketFreshCheckBox;
    private DropdownButton dropdownButton;

    private View.OnClickListener shortcutFilterClickListener;
    private View.OnClickListener dropdownClickListener;

    /**
     * Null until update runs; onClick ignores every tap while it is null.
     */
    private FbiFilterData filterData;

    public FbiFilterShortCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FbiFilterShortCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds a new list for the popup on each call; the selection callback keeps the same filters
     * list so the dropdown text can be refreshed from it after a pick.
     */
    private RecyclerView createRecyclerView(final List<FilterGroup> filters) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        final FbiFilterRecyclerAdapter adapter = new FbiFilterRecyclerAdapter(getContext());
        adapter.updateFilters(filters);
        adapter.setFilterSelectedListener((v, key, value) -> onFilterSelected(filters, v, key, value));
        recyclerView.setAdapter(adapter);

        return recyclerView;
    }

    /**
     * The adapter passes the group value as filterTitle and the filter value as searchKeyword. The
     * popup list is only built for a non-empty filters list, so filters.get(0) below has an
     * element.
     */
    private void onFilterSelected(List<FilterGroup> filters, final View v, final String filterTitle, final String searchKeyword) {
        // 선택된 필터의 파라미터, 필터 아이템의 타이틀 세팅
        if (filterData != null) {
            filterData.putParam(filterTitle, searchKeyword);
            filterData.setFilterTitle(filterTitle);
            filterData.setSearchKeyword(searchKeyword);
            filterData.setLoadingMore(true);
        }

        if (dropdownClickListener != null) {
            dropdownClickListener.onClick(v);
        }

        // The label is refreshed from the first group, whose selection the pick just changed, and
        // then the popup is closed.
        setDropdownText(filters.get(0));
        dropdownButton.getPopupWindow().dismiss();
    }

    /**
     * 단일 필터 및 배송 상태 필터 체크상태 업데이트
     */
    private void updateCheckBoxes(FbiFilterData filterData) {
        rocketDeliveryCheckBox.setChecked(filterData.isRemoveOosItem());
        rocketFreshCheckBox.setChecked(filterData.getPageName());
    }

    /**
     * 드롭다운 필터 체크상태 업데이트
     */
    private void updateDropdown(final FbiFilterData filterData) {
        // A null or empty selection hides the dropdown; otherwise its popup content is replaced on
        // every update.
        List<FilterGroup> filters = filterData.getSelectedItems();
        if (CollectionUtil.isEmpty(filters)) {
            dropdownButton.setVisibility(View.GONE);

        } else {
            dropdownButton.setVisibility(View.VISIBLE);
            dropdownButton.getPopupWindow().setContentView(createRecyclerView(filters));
            setDropdownText(filters.get(0));
        }
    }

    /**
     * onFilterSelected 가 호출되면 사용자가 선택한 위치의 필터 타이틀로 바꿔야 한다.
     */
    private void setDropdownText(FilterGroup filterGroup) {
        if (filterGroup == null) {
            return;
        }

        List<Filter> filters = filterGroup.getFilters();
        if (CollectionUtil.isEmpty(filters)) {
            return;
        }

        // The first selected filter wins; if none is selected the button keeps its previous text.
        for (Filter filter : filters) {
            if (filter.isSelected()) {
                dropdownButton.setText(filter.getTitle());
                break;
            }
        }
    }

    public void init() {
        // The layout is inflated into this view first, since the lookups below search its
        // children.
        View.inflate(getContext(), R.layout.fbi_filter_scrollable_shortcut, this);

        rocketDeliveryCheckBox = findViewById(R.id.rocket_delivery_check_box);
        // The tag doubles as the filter title written into FbiFilterData when this box is clicked.
        rocketDeliveryCheckBox.setTag("rocketDelivery");
        ClickHookDispatcher.setOnClickListener(rocketDeliveryCheckBox, this);

        rocketFreshCheckBox = findViewById(R.id.rocket_fresh_check_box);
        rocketFreshCheckBox.setTag("rocketFresh");
        ClickHookDispatcher.setOnClickListener(rocketFreshCheckBox, this);

        dropdownButton = findViewById(R.id.dropdown_button);
        ClickHookDispatcher.setOnClickListener(dropdownButton, this);
    }

    @Override
    public void onClick(View v) {
        if (filterData == null) {
            return;
        }

        if (v.getId() == R.id.dropdown_button) {
            if (dropdownClickListener == null) {
                return;
            }

            filterData.setFilterTitle(null);
            dropdownClickListener.onClick(v);

        } else if (v.getId() == R.id.rocket_delivery_check_box || v.getId() == R.id.rocket_fresh_check_box) {
            CheckBox checkBox = (CheckBox) v;
            // loadingMore follows only the box just tapped, while the filter flags are read from
            // both boxes, so the data holds both states at once; removeOosItem and deliveryFilter
            // both mirror rocketDeliveryCheckBox.
            filterData.setLoadingMore(checkBox.isChecked());

            filterData.setRemoveOosItem(rocketDeliveryCheckBox.isChecked());
            filterData.setDeliveryFilter(rocketDeliveryCheckBox.isChecked());
            filterData.setStockFilter(rocketFreshCheckBox.isChecked());
            filterData.setFilterType(FbiFilterData.FilterType.NONE);

            if (v.getTag() != null) {
                filterData.setFilterTitle((String) v.getTag());
            }

            // The boxes are then redrawn from the data just written, before the listener is
            // called.
            updateCheckBoxes(filterData);

            if (shortcutFilterClickListener != null) {
                shortcutFilterClickListener.onClick(v);
            }
        }
    }

    public void setDropdownClickListener(@Nullable OnClickListener listener) {
        this.dropdownClickListener = listener;
    }

    public void setRocketCheckBoxEnable(boolean flag) {
        rocketDeliveryCheckBox.setEnabled(flag);
        rocketFreshCheckBox.setEnabled(flag);
        // Disabled boxes are dimmed to 40 percent opacity.
        rocketDeliveryCheckBox.setAlpha(flag ? 1.0f : 0.4f);
        rocketFreshCheckBox.setAlpha(flag ? 1.0f : 0.4f);
    }

    public void setShortcutFilterClickListener(@Nullable OnClickListener listener) {
        this.shortcutFilterClickListener = listener;
    }

    @Override
    public void update(FbiFilterData filterData) {
        // Listeners are taken from the data on every update, replacing any set earlier through the
        // setters.
        this.filterData = filterData;
        this.setShortcutFilterClickListener(filterData.getOnFilterClickListener());
        this.setDropdownClickListener(filterData.getOnSortClickListener());
        updateCheckBoxes(filterData);
        updateDropdown(filterData);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
