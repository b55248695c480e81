/*
 * Filter bar with two rocket checkboxes and a dropdown button whose popup shows an
 * FbiFilterRecyclerAdapter list. bind stores the FbiFilterData and its host listeners, syncs the
 * checkboxes and rebuilds the popup content. Checkbox clicks and dropdown picks both write clicked
 * key, value and flags into that same FbiFilterData before calling the host listener, so the host
 * reads the outcome from the data object. Clicks are ignored until bind has run.
 */
package com.telvilia.mobile.domain.fbi.common.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.domain.fbi.common.R;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterData;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class FbiFilterShortCutView extends RelativeLayout implements View.OnClickListener {

    private CheckBox rocketDeliveryCheckBox;
    private CheckBox rocketFreshCheckBox;
    private DropdownButton dropdownButton;
    @Nullable
    private View.OnClickListener shortcutClickListener;
    @Nullable
    private View.OnClickListener dropdownClickListener;
    @Nullable
    private FbiFilterData filterData;


    /**
     * Both constructors inflate the layout and wire listeners through initViews.
     */
    public FbiFilterShortCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FbiFilterShortCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @NonNull
    private RecyclerView createFilterRecyclerView(@NonNull List<FilterGroup> filterGroups) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        FbiFilterRecyclerAdapter adapter = new FbiFilterRecyclerAdapter(getContext());
        adapter.setFilterGroups(filterGroups);
        // The lambda captures filterGroups so the selection handler can read the first group again
        // after the selection changed it.
        adapter.setFilterSelectedListener((clickedView, key, value) -> onFilterItemSelected(filterGroups, clickedView, key, value));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Records the pick in filterData, calls the dropdown listener with the clicked row, then
     * refreshes the button text and closes the popup; filterData is left alone when bind never
     * ran.
     */
    private void onFilterItemSelected(List filterGroups, View clickedView, String key, String value) {

        if (filterData != null) {
            filterData.putSelectedFilter(key, value);
            filterData.setClickedKey(key);
            filterData.setClickedValue(value);
            // 드롭다운 FBI 필터 on/off
            filterData.setFilterOn(true);
        }

        if (dropdownClickListener != null) {
            dropdownClickListener.onClick(clickedView);
        }
        // 드롭다운 초기화 (Dropdown 메뉴 순서에 의존)
        FilterGroup filterGroup = (FilterGroup) filterGroups.get(0);
        setDropdownText(filterGroup);
        dropdownButton.getPopupWindow().dismiss();
    }

    private void updateCheckBoxes(@NonNull FbiFilterData fbiFilterData) {
        rocketDeliveryCheckBox.setChecked(fbiFilterData.isRocketDelivery());
        rocketFreshCheckBox.setChecked(fbiFilterData.isRocketFresh());
    }

    private void updateDropdown(@NonNull FbiFilterData fbiFilterData) {
        List<FilterGroup> filterGroups = fbiFilterData.getFilterGroups();

        // Null or empty groups hide the dropdown, and the popup content is not replaced.
        if (CollectionUtil.isEmpty(filterGroups)) {
            dropdownButton.setVisibility(View.GONE);

        } else {
            dropdownButton.setVisibility(View.VISIBLE);
            // Each bind builds a new list and adapter from the current groups.
            dropdownButton.getPopupWindow().setContentView(createFilterRecyclerView(filterGroups));
            setDropdownText(filterGroups.get(0));
        }
    }

    /**
     * Shows the title of the first selected filter in the group; the text stays unchanged for a
     * null group or when no filter is selected.
     */
    private void setDropdownText(FilterGroup firstGroup) {
        if (firstGroup == null) {
            return;
        }
        List<Filter> filters = firstGroup.getFilters();

        if (!CollectionUtil.isEmpty(filters)) {

            for (Filter filter : filters) {

                if (filter.isSelected()) {
                    dropdownButton.setText(filter.getTitle());
                    break;
                }
            }
        }
    }

    public void initViews() {
        inflate(getContext(), R.layout.fbi_filter_shortcut, this);
        rocketDeliveryCheckBox = findViewById(R.id.rocket_delivery_check_box);
        // The tags become the clicked key in onClick, so the host can tell the two boxes apart.
        rocketDeliveryCheckBox.setTag("rocketDelivery");
        rocketDeliveryCheckBox.setOnClickListener(this);
        rocketFreshCheckBox = findViewById(R.id.rocket_fresh_check_box);
        rocketFreshCheckBox.setTag("rocketFresh");
        rocketFreshCheckBox.setOnClickListener(this);

        dropdownButton = findViewById(R.id.dropdown_button);
        dropdownButton.setOnClickListener(this);

    }

    public void bind(@NonNull FbiFilterData fbiFilterData) {
        this.filterData = fbiFilterData;
        setShortcutFilterClickListener(fbiFilterData.getShortcutClickListener());
        setDropdownClickListener(fbiFilterData.getDropdownClickListener());
        updateCheckBoxes(fbiFilterData);
        updateDropdown(fbiFilterData);
    }

    @Override
    public void onClick(View view) {

        if (filterData == null) {
            return;
        }

        if (view.getId() == R.id.dropdown_button) {
            if (dropdownClickListener != null) {
                // The clicked key is cleared so the host can tell that the button itself was
                // pressed, not a dropdown item.
                filterData.setClickedKey(null);
                dropdownClickListener.onClick(view);
            }
        } else if (view.getId() == R.id.rocket_delivery_check_box  || view.getId() == R.id.rocket_fresh_check_box) {

            CheckBox clickedCheckBox = (CheckBox) view;
            // Filter on/off follows the box just clicked, while both rocket flags are read from
            // both boxes, so a click on one box still reports the state of the other.
            filterData.setFilterOn(clickedCheckBox.isChecked());
            filterData.setRocketDelivery(rocketDeliveryCheckBox.isChecked());
            filterData.setRocketDeliveryShortcut(rocketDeliveryCheckBox.isChecked());
            filterData.setRocketFresh(rocketFreshCheckBox.isChecked());
            // A checkbox click resets the filter type to NONE before the host is told.
            filterData.setFilterType(FbiFilterData.FilterType.NONE);

            if (view.getTag() != null) {
                filterData.setClickedKey((String) view.getTag());
            }
            // Re-reads both boxes from filterData so the views match what was stored.
            updateCheckBoxes(filterData);

            if (shortcutClickListener != null) {
                shortcutClickListener.onClick(view);
            }
        }
    }

    public void setDropdownClickListener(@Nullable View.OnClickListener dropdownClickListener) {
        this.dropdownClickListener = dropdownClickListener;
    }

    /**
     * Disabled boxes are also dimmed to 40% opacity.
     */
    public void setRocketCheckBoxEnable(boolean enable){
        rocketDeliveryCheckBox.setEnabled(enable);
        rocketFreshCheckBox.setEnabled(enable);

        rocketDeliveryCheckBox.setAlpha(enable ? 1.0f : 0.4f);
        rocketFreshCheckBox.setAlpha(enable ? 1.0f : 0.4f);
    }

    public void setShortcutFilterClickListener(View.OnClickListener shortcutClickListener) {
        this.shortcutClickListener = shortcutClickListener;
    }


}
