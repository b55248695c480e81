/*
 * Renders a filter bar with a rocket-delivery checkbox, removable delivery buttons and a
 * date-range dropdown, and keeps them in step with one shared FbiFilterDataEntity. bindFilterData
 * stores the entity and draws its state. Each later click or dropdown pick writes the new choice
 * back into that same entity, redraws the rocket buttons and then tells the host through
 * filterBarClickListener. When CommonABTest.isLoyaltyEnabled() is true, the button group is hidden
 * and the checkbox drives all three delivery flags plus a sub-filter row reported through
 * OnRocketFilterClickListener. Clicks made before bindFilterData do nothing.
 */
package com.telvilia.mobile.domain.fbi.common.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.domainmodel.search.vo.StaticFilterInfoVO;
import com.telvilia.mobile.commonui.filter.widget.FilterToggleView;
import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.design.button.DropdownButtonAdapter;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.domain.fbi.common.R;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterDataEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FbiFilterBarView extends RelativeLayout {
    private CheckBox rocketDeliveryCheckBox;
    private View dataRangeLayout;
    private View rocketGroupBoxView;
    private Button rocketDeliveryButton;
    private Button rocketGlobalButton;
    private TextView dataRangeText;
    private DropdownButton dropdownButton;

    /**
     * Keys of the dropdown options, in the order the adapter shows their values, so an adapter
     * position maps back to its key by index.
     */
    private List<String> dropdownKeys = new ArrayList<>();

    private OnClickListener filterBarClickListener;

    /**
     * The entity last passed to bindFilterData. Click handlers change it in place, so the host
     * reads the result from the same object it bound.
     */
    private FbiFilterDataEntity filterData;
    private OnRocketFilterClickListener rocketFilterClickListener;

    public FbiFilterBarView(Context context) {
        super(context);
        initViews();
    }

    public FbiFilterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FbiFilterBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this view and finds the child views before initVisibility and
     * initButtonTexts run, because both use the buttons found here.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.fbi_filter_bar_view, this);

        rocketDeliveryCheckBox = findViewById(R.id.rocket_delivery_check_box);
        if (rocketDeliveryCheckBox != null) {
            rocketDeliveryCheckBox.setOnClickListener(this::onFilterClick);
        }
        dataRangeLayout = findViewById(R.id.data_range_layout);
        rocketGroupBoxView = findViewById(com.telvilia.mobile.commonui.R.id.rocket_group_box_view);

        rocketDeliveryButton = findViewById(com.telvilia.mobile.commonui.R.id.rocket_delivery_box_layout);
        if (rocketDeliveryButton != null) {
            rocketDeliveryButton.setOnClickListener(this::onFilterClick);
        }
        rocketGlobalButton = findViewById(com.telvilia.mobile.commonui.R.id.rocket_global_box_layout);
        if (rocketGlobalButton != null) {
            rocketGlobalButton.setOnClickListener(this::onFilterClick);
        }

        dataRangeText = findViewById(R.id.data_range_text);
        dropdownButton = findViewById(R.id.dropdown_button);

        initVisibility();
        initButtonTexts();
    }

    private void initVisibility() {
        rocketGroupBoxView.setVisibility(View.VISIBLE);
        // With the loyalty test on, the whole rocket button group is hidden, which is why
        // bindRocketButtons leaves button visibility alone in that case.
        if (CommonABTest.isLoyaltyEnabled()) {
            rocketGroupBoxView.setVisibility(View.GONE);
        }

        Utils.applyButtonStyle(rocketDeliveryButton);
        Utils.applyButtonStyle(rocketGlobalButton);
    }

    private void initButtonTexts() {
        rocketDeliveryButton.setText(com.telvilia.mobile.commonui.R.string.rocket_delivery);
        rocketGlobalButton.setText(com.telvilia.mobile.commonui.R.string.global_delivery);
    }

    /**
     * Rocket buttons are drawn before the dropdown, and both read only the given entity.
     */
    public void bindFilterData(FbiFilterDataEntity filterData) {
        this.filterData = filterData;

        bindRocketButtons(filterData);

        bindDropdown(filterData);
    }

    private void bindDropdown(FbiFilterDataEntity filterData) {
        // getDropdownOptions never returns null, so an entity without options gives an empty key
        // list and hides the dropdown.
        dropdownKeys = new ArrayList<>(filterData.getDropdownOptions().keySet());
        if (CollectionUtil.isEmpty(dropdownKeys)) {
            dropdownButton.setVisibility(GONE);
            return;
        }

        dropdownButton.setVisibility(VISIBLE);

        Collection souceItems = filterData.getDropdownOptions().values();
        // The labels come from values() of the same unchanged map as the keys, so label i belongs
        // to dropdownKeys[i].
        DropdownButtonAdapter adapter =
                new DropdownButtonAdapter(getContext(), souceItems.toArray(new String[souceItems.size()]));
        // indexOf gives -1 when the selected key is not among the keys, and 0 is passed to
        // getValidIndex as the fallback index for that case.
        adapter.setSelectedIndex(CollectionUtil.getValidIndex(dropdownKeys, dropdownKeys.indexOf(filterData.getSelectedKey()), 0));
        dropdownButton.setAdapter(adapter);
        dropdownButton.setOnItemSelectedListener(new DropdownButton.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DropdownButton buttonView, int position, long id, Object item) {
                onDropdownItemSelected(buttonView, position);
            }

            @Override
            public void onNothingSelected(DropdownButton buttonView) {
                // Do nothing.
            }
        });
    }

    /**
     * Shows each delivery button only while its flag is set, so a button acts as a removable chip,
     * and checks the checkbox when any of the three flags is set. Example: rocketDelivery false,
     * oversea true and rocketWow false give a hidden delivery button, a visible global button and
     * a checked box.
     */
    private void bindRocketButtons(FbiFilterDataEntity filterData) {
        boolean isRocketDeliveryChecked = filterData.getRocketDelivery();
        boolean isOverseaChecked = filterData.getOversea();
        boolean isRocketWowChecked = filterData.getRocketWow();

        if (!CommonABTest.isLoyaltyEnabled()) {
            rocketDeliveryButton.setVisibility(isRocketDeliveryChecked ? VISIBLE : GONE);
            rocketGlobalButton.setVisibility(isOverseaChecked ? VISIBLE : GONE);
        }

        rocketDeliveryCheckBox.setChecked(isRocketDeliveryChecked || isOverseaChecked || isRocketWowChecked);
    }

    /**
     * Records the picked key by position and marks the change as a date-range filter, with
     * deliveryType set to the DATA_RANGE label. The host is notified even when no entity is bound.
     */
    private void onDropdownItemSelected(View buttonView, int position) {
        if (filterData != null) {
            filterData.setSelectedKey(dropdownKeys.get(position));
            filterData.setFilterType(FbiFilterDataEntity.FilterType.DATA_RANGE);
            filterData.setDeliveryType(FbiFilterDataEntity.FilterType.DATA_RANGE.getLabel());
            filterData.setSubFilterEnabled(true);
        }

        if (filterBarClickListener != null) {
            filterBarClickListener.onClick(buttonView);
        }
    }

    public void setFilterBarClickListener(final OnClickListener onClickListener) {
        filterBarClickListener = onClickListener;
    }

    public void setRocketFilterClickListener(OnRocketFilterClickListener rocketFilterClickListener) {
        this.rocketFilterClickListener = rocketFilterClickListener;
    }

    public void setRocketCheckBoxEnable(boolean isEnable) {
        rocketDeliveryCheckBox.setEnabled(isEnable);
    }

    /**
     * Tells the source apart by view id. Every path past the null check ends with a redraw,
     * filterType set to DELIVERY and then the host callback.
     */
    public void onFilterClick(View view) {
        if (filterData == null) {
            return;
        }

        if (view.getId() == R.id.rocket_delivery_check_box) {
            // The checkbox state goes into both flags, so checking the box turns on rocket and
            // overseas delivery together.
            filterData.setRocketDelivery(rocketDeliveryCheckBox.isChecked());
            filterData.setOversea(rocketDeliveryCheckBox.isChecked());
            // CheckBox 이외의 버튼들은 숨겨지게 된다
            if (CommonABTest.isLoyaltyEnabled()) {
                filterData.setRocketWow(rocketDeliveryCheckBox.isChecked());
                // The sub-filter row is first hidden and disabled, then shown again only for a
                // checked box with at least one static filter. deliveryType changes here only when
                // this listener is set.
                if (rocketFilterClickListener != null) {
                    rocketFilterClickListener.subFilterViewVisibility(View.GONE);
                    filterData.setDeliveryType("ROCKET_ALL");
                    filterData.setSubFilterEnabled(false);

                    if (view instanceof CheckBox
                        && ((CheckBox) view).isChecked()
                        && CollectionUtil.isNotEmpty(filterData.getStaticFilters())) {
                        rocketFilterClickListener.subFilterViewVisibility(View.VISIBLE);
                        filterData.setDeliveryType("ROCKET_ALL");
                        filterData.setSubFilterEnabled(true);
                    }
                }
            }
        } else if (view.getId() == com.telvilia.mobile.commonui.R.id.rocket_delivery_box_layout) {
            // Tapping a shown delivery button clears its flag, and the redraw below then hides
            // that button and may uncheck the box.
            filterData.setRocketDelivery(false);
        } else if (view.getId() == com.telvilia.mobile.commonui.R.id.rocket_global_box_layout) {
            filterData.setOversea(false);
        } else if (view.getId() == com.telvilia.mobile.commonui.R.id.rocket_wow_toggle
                || view.getId() == com.telvilia.mobile.commonui.R.id.rocket_global_toggle) {
            setFilterDataBySubRocketFilter(view);
        }

        bindRocketButtons(filterData);
        filterData.setFilterType(FbiFilterDataEntity.FilterType.DELIVERY);

        if (filterBarClickListener != null) {
            filterBarClickListener.onClick(view);
        }
    }

    /**
     * Turning a toggle off selects all three delivery kinds and disables the sub-filter. Turning
     * one on selects only its kind and stores that kind as deliveryType. A view that is not a
     * FilterToggleView or has no StaticFilterInfoVO tag leaves the entity unchanged.
     */
    private void setFilterDataBySubRocketFilter(View view) {
        if (!(view instanceof FilterToggleView) || !(view.getTag() instanceof StaticFilterInfoVO)) {
            return;
        }
        if (filterData == null) {
            return;
        }
        if (!((FilterToggleView) view).isToggleOn()) {
            filterData.setRocketDelivery(true);
            filterData.setOversea(true);
            filterData.setRocketWow(true);
            filterData.setSubFilterEnabled(false);
            return;
        }
        StaticFilterInfoVO type = (StaticFilterInfoVO) view.getTag();
        filterData.setSubFilterEnabled(true);
        switch (type.getType()) {
            case "ROCKET_DELIVERY":
                filterData.setRocketDelivery(true);
                filterData.setOversea(false);
                filterData.setRocketWow(false);

                filterData.setDeliveryType("ROCKET_DELIVERY");
                break;

            case "OVERSEA_DELIVERY":
                filterData.setOversea(true);
                filterData.setRocketDelivery(false);
                filterData.setRocketWow(false);

                filterData.setDeliveryType("OVERSEA_DELIVERY");
                break;

            case "ROCKET_WOW_DELIVERY":
                filterData.setRocketWow(true);
                filterData.setRocketDelivery(false);
                filterData.setOversea(false);

                filterData.setDeliveryType("ROCKET_WOW_DELIVERY");
                break;

            // An unknown type still marks the sub-filter enabled but keeps the flags and
            // deliveryType as they were.
            default:
                break;
        }
    }

    /**
     * Receives View.VISIBLE or View.GONE for the sub-filter row, sent only from checkbox clicks in
     * loyalty mode.
     */
    public interface OnRocketFilterClickListener {
        void subFilterViewVisibility(int visibility);
    }
}
