/*
 * A filter bar that inflates the filter-bar layout and shows a group checkbox for the rocket
 * service filters, a removable box for each selected delivery or oversea filter, a seller-store
 * checkbox and a filter button. setFilterList picks the SERVICE filter group, keeps it in
 * filterGroup and passes it to updateFilterGroup. updateFilterGroup refreshes the views through
 * updateFilterSelection when a loyalty listener is set, which also searches child filters and
 * drives the sub-filter view, and through updateRocketFilters otherwise. onClick logs the click,
 * changes the selected flags on the FilterVO objects inside filterGroup, then forwards the clicked
 * view to the registered listener so the caller can read the new selection.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.ImageSearchActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.filter.listener.OnRocketFilterClickListener;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.design.internal.Utils;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class FilterBarView extends RelativeLayout implements View.OnClickListener {
	private View filterLayout;
    private Button rocketDeliveryBoxLayout;
    private Button rocketOverseaBoxLayout;
	private CheckBox rocketDeliveryCheckBox;
	private CheckBox sellerStoreCheckBox;
	private View.OnClickListener buttonClickListener;
    private View.OnClickListener rocketDeliverFilterClickListener;
    private OnRocketFilterClickListener rocketLoyaltyFilterClickListener;

	/**
	 * SERVICE group currently shown; null until setFilterList runs. onClick checks it for null,
	 * but updateRocketFilters and updateFilterSelection dereference it, so they must only run once
	 * a group is set.
	 */
	FilterGroupVO filterGroup = null;
    
    public FilterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

		setUpViews();
    }

	public FilterBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setUpViews();
	}

	private void setUpViews() {
		// With a non-null root, inflate attaches the layout's children to this view and returns
		// the root, so the later findViewById calls on view search this bar's own children.
		View view = LayoutInflater.from(getContext())
					   .inflate(R.layout.common_view_filter_bar, this);

		Activity activity = ActivityUtil.getActivity(getContext());
		// The divider is hidden only on category product list and search result pages; it stays
		// visible on every other page.
		if (activity instanceof CategoryProductListActivityMarker
				|| activity instanceof SearchRenewActivityMarker) {
			(view.findViewById(R.id.divider)).setVisibility(GONE);
		}

		initRocketBoxes(view);
		initCheckBoxes(view);
		initFilterLayout(view);
	}

	private void initCheckBoxes(View view) {
		rocketDeliveryCheckBox = (CheckBox) view.findViewById(R.id.rocket_delivery_check_box);
		ClickHookDispatcher.setOnClickListener(rocketDeliveryCheckBox, this);
		// Starts disabled; the update methods enable it only when at least one rocket filter
		// exists and FilterUtil does not report the group as disabled.
		rocketDeliveryCheckBox.setEnabled(false);

		sellerStoreCheckBox = (CheckBox) view.findViewById(R.id.seller_store_check_box);
		ClickHookDispatcher.setOnClickListener(sellerStoreCheckBox, this);
	}

	private void initFilterLayout(View view) {
		filterLayout = view.findViewById(R.id.filter_layout);
		ClickHookDispatcher.setOnClickListener(filterLayout, this);
		// Stays unclickable until updateFilterGroup runs; that method makes it clickable whether
		// or not the group it receives is usable.
		filterLayout.setClickable(false);
	}

    private void initRocketBoxes(View view) {
        rocketDeliveryBoxLayout = (Button) view.findViewById(R.id.rocket_delivery_box_layout);
        ClickHookDispatcher.setOnClickListener(rocketDeliveryBoxLayout, this);
        rocketOverseaBoxLayout = (Button) view.findViewById(R.id.rocket_oversea_box_layout);
        ClickHookDispatcher.setOnClickListener(rocketOverseaBoxLayout, this);

        // The group container is always shown; each box inside it is shown only while its own
        // filter is selected.
        view.findViewById(R.id.rocket_group_box_view).setVisibility(VISIBLE);
        Utils.applyBoxStyle(rocketDeliveryBoxLayout);
        Utils.applyBoxStyle(rocketOverseaBoxLayout);
    }

	/**
	 * Returns true if any of the three filters has a parent filter; a null filter counts as having
	 * none. Example: rocket null, wow with a parent, oversea null gives true.
	 */
	private boolean hasParentFilter(FilterVO rocket, FilterVO wow, FilterVO oversea) {
		return (rocket != null && rocket.getParentFilter() != null)
				|| (wow != null && wow.getParentFilter() != null)
				|| (oversea != null && oversea.getParentFilter() != null);
	}

	/**
	 * The filter code comes from the view's FilterVO tag. A box whose filter was missing gets a
	 * null tag in updateRocketFilters, so its code is null. Only box and toggle clicks are logged;
	 * checkbox and filter-button clicks compute the page values but send nothing.
	 */
	private void logFilterClick(View v) {
		String filterCode = null;

		if (v.getTag() instanceof FilterVO) {
			FilterVO filter = (FilterVO) v.getTag();
			filterCode = filter.getValue();
		}

		String impressionType = null;
		String pageName = null;
		Activity activity = ActivityUtil.getActivity(getContext());
		// impressionType is set only for search, category and brand shop pages, so image search
		// and any other page log a null impression type.
		if (activity instanceof SearchRenewActivityMarker) {
			impressionType = activity.getString(com.telvilia.mobile.common.R.string.impression_type_srp);
			pageName = "srp";
		} else if (activity instanceof CategoryProductListActivityMarker) {
			impressionType = activity.getString(com.telvilia.mobile.common.R.string.impression_type_plp);
			pageName = "categories";
		} else if (activity instanceof BrandShopProductListActivityMarker) {
			impressionType = activity.getString(com.telvilia.mobile.common.R.string.impression_type_bsp);
			pageName = "brand_shop";
		} else if (activity instanceof ImageSearchActivityMarker) {
			pageName = "visual_search_page";
		} else {
			pageName = "list";
		}

		CommonUiModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(getContext(), CommonUiModuleEntryPoint.class);
		ViewInteractorGlue viewInteractorGlue = entryPoint.getViewInteractorGlue();

		if (v.getId() == R.id.rocket_delivery_box_layout
				|| v.getId() == R.id.rocket_oversea_box_layout) {
			viewInteractorGlue.logFilterRocketDeleteBoxClicked(filterCode, impressionType);
		} else if (v.getId() == R.id.rocket_wow_toggle
				|| v.getId() == R.id.rocket_oversea_toggle) {
			viewInteractorGlue.logFilterRocketServiceOnlyClicked(filterCode, pageName, v.getTag());
		}
	}

	/**
	 * Simple path used when no loyalty listener is set. It searches only top-level filters, unlike
	 * updateFilterSelection, which also searches children.
	 */
	private void updateRocketFilters() {
        if (rocketLoyaltyFilterClickListener != null) {
            rocketLoyaltyFilterClickListener.subFilterViewVisibility(GONE);
        }

        FilterVO rocketDelivery = FilterUtil.findFilter(filterGroup.getFilters(), "ROCKET_DELIVERY");
        FilterVO rocketOversea = FilterUtil.findFilter(filterGroup.getFilters(), FilterUtil.getRocketOverseaValue());

        boolean isRocketDeliverySelected = (rocketDelivery != null) ? rocketDelivery.isSelected() : false;
        boolean isRocketOverseaSelected = (rocketOversea != null) ? rocketOversea.isSelected() : false;

        // Example: delivery present and selected, oversea absent. The delivery box is shown, the
        // oversea box is hidden with a null tag, and the checkbox is checked and enabled unless
        // the group is disabled.
        rocketDeliveryBoxLayout.setVisibility(isRocketDeliverySelected ? VISIBLE : GONE);
        rocketDeliveryBoxLayout.setTag(rocketDelivery);
        rocketOverseaBoxLayout.setVisibility(isRocketOverseaSelected ? VISIBLE : GONE);
        rocketOverseaBoxLayout.setTag(rocketOversea);

        rocketDeliveryCheckBox.setChecked(isRocketDeliverySelected || isRocketOverseaSelected);
        rocketDeliveryCheckBox.setEnabled((rocketDelivery != null || rocketOversea != null) && !FilterUtil.isFilterGroupDisabled(filterGroup));

        if (rocketDelivery != null) {
            rocketDeliveryBoxLayout.setText(rocketDelivery.getName());
        }
        if (rocketOversea != null) {
            rocketOverseaBoxLayout.setText(rocketOversea.getName());
        }
    }

	/**
	 * Requires filterGroup to be non-null. Both boxes are hidden first and are not shown again on
	 * this path; the selection is shown only through the group checkbox and the sub-filter view.
	 */
	public void updateFilterSelection() {
        rocketDeliveryBoxLayout.setVisibility(GONE);
        rocketOverseaBoxLayout.setVisibility(GONE);

        FilterVO rocketDelivery = FilterUtil.findFilterIncludingChildren(filterGroup.getFilters(), "ROCKET_DELIVERY");
        FilterVO rocketWow = FilterUtil.findFilterIncludingChildren(filterGroup.getFilters(), "ROCKET_WOW_DELIVERY");
        FilterVO rocketOversea = FilterUtil.findFilterIncludingChildren(filterGroup.getFilters(), FilterUtil.getRocketOverseaValue());

        // The values of the filters that were found are collected so that
        // FilterUtil.getParentFilterValue can name their parent filter; a selected parent also
        // counts as a selection.
        List<String> childFilters = new ArrayList<>();
        boolean isRocketDeliverySelected = false;
        boolean isRocketWowSelected = false;
        boolean isRocketOverseaSelected = false;
        boolean isRocketLoyaltyFilterSelected = false;

        if (rocketDelivery != null) {
            childFilters.add(rocketDelivery.getValue());
            isRocketDeliverySelected = rocketDelivery.isSelected();
        }
        if (rocketWow != null) {
            childFilters.add(rocketWow.getValue());
            isRocketWowSelected = rocketWow.isSelected();
        }
        if (rocketOversea != null) {
            childFilters.add(rocketOversea.getValue());
            isRocketOverseaSelected = rocketOversea.isSelected();
        }

		// The parent is looked up among top-level filters only. If it is selected, the group
		// checkbox is checked even when none of the three children is selected.
		FilterVO filter = FilterUtil.findFilter(filterGroup.getFilters(), FilterUtil.getParentFilterValue(childFilters));
        if (filter != null && filter.isSelected()) {
            isRocketLoyaltyFilterSelected = true;
        }

		// 그룹필터 비활성화
        rocketDeliveryCheckBox.setEnabled((rocketDelivery != null || rocketWow != null || rocketOversea != null) && !FilterUtil.isFilterGroupDisabled(filterGroup));
		// 하나라도 선택된 필터가 있으면 그룹 필터를 선택
		rocketDeliveryCheckBox.setChecked(isRocketLoyaltyFilterSelected || isRocketDeliverySelected || isRocketWowSelected || isRocketOverseaSelected);

		if (rocketLoyaltyFilterClickListener != null) {
			// The sub-filter view is shown only when the group is checked and at least one found
			// filter has a parent. setSubFilter then runs in either case and receives the three
			// filters, any of which may be null.
			if (rocketDeliveryCheckBox.isChecked() && hasParentFilter(rocketDelivery, rocketWow, rocketOversea)) {
				rocketLoyaltyFilterClickListener.subFilterViewVisibility(VISIBLE);
			} else {
				rocketLoyaltyFilterClickListener.subFilterViewVisibility(GONE);
			}

            rocketLoyaltyFilterClickListener.setSubFilter(rocketDelivery, rocketWow, rocketOversea);
        }
    }

    /**
     * The filter button is marked selected when FilterUtil.getSelectedFilters, given SORT_KEY,
     * returns a non-empty list.
     */
    public void setFilterList(final List filterGroups) {
		List selectedFilters = FilterUtil.getSelectedFilters(filterGroups, FilterValueType.SORT_KEY);

	    // May be null. The field keeps whatever group was found even when updateFilterGroup then
	    // takes its reset branch because the group is of the wrong type or has no filters.
	    this.filterGroup = FilterUtil.findFilterGroup(filterGroups, FilterValueType.SERVICE.name());

		setFilterLayoutSelected(CollectionUtil.isNotEmpty(selectedFilters));
		updateFilterGroup(filterGroup);

		setVisibility(View.VISIBLE);
    }

	public void updateFilterGroup(FilterGroupVO filterGroupVO) {
    	filterLayout.setClickable(true);

		// A group is used only if it is non-null, its value type equals SERVICE and it has
		// filters. Otherwise the checkbox is unchecked and disabled, both boxes are hidden and the
		// sub-filter view is hidden.
		if (filterGroupVO != null && FilterValueType.SERVICE.getValueType().equals(filterGroupVO.getValueType())
				&& !CollectionUtil.isEmpty(filterGroupVO.getFilters())) {
			this.filterGroup = filterGroupVO;
			if (rocketLoyaltyFilterClickListener != null) {
				updateFilterSelection();
			} else {
				updateRocketFilters();
			}
		} else {
			rocketDeliveryCheckBox.setChecked(false);
			rocketDeliveryCheckBox.setEnabled(false);
			rocketDeliveryBoxLayout.setVisibility(GONE);
			rocketOverseaBoxLayout.setVisibility(GONE);
			if (rocketLoyaltyFilterClickListener != null) {
				rocketLoyaltyFilterClickListener.subFilterViewVisibility(GONE);
			}
		}
	}

    public void setFilterLayoutSelected(boolean selected) {
    	this.filterLayout.setSelected(selected);
    }

	@Override
	public void onClick(View view) {
		// Logging runs before any selection flag is changed below.
		logFilterClick(view);
		// Checking or unchecking the group sets each top-level delivery, wow and oversea filter
		// that exists to the checkbox's new state. Example: delivery and oversea present, wow
		// absent, box checked: both are selected, childFilters holds their two values, and the
		// parent found from them has its children cleared and is itself selected.
		if (view.getId() == R.id.rocket_delivery_check_box) {
			if (rocketDeliverFilterClickListener != null && filterGroup != null) {
				FilterVO groupFilter = FilterUtil.findFilter(filterGroup.getFilters(),
						"ROCKET_DELIVERY");
				FilterVO wowFilter = FilterUtil.findFilter(filterGroup.getFilters(),
						"ROCKET_WOW_DELIVERY");
				FilterVO overseaFilter = FilterUtil.findFilter(filterGroup.getFilters(),
						FilterUtil.getRocketOverseaValue());

				List<String> childFilters = new ArrayList<>();
				if (groupFilter != null) {
					groupFilter.setSelected(((CheckBox) view).isChecked());
					childFilters.add(groupFilter.getValue());
				}
				if (wowFilter != null) {
					wowFilter.setSelected(((CheckBox) view).isChecked());
					childFilters.add(wowFilter.getValue());
				}
				if (overseaFilter != null) {
					overseaFilter.setSelected(((CheckBox) view).isChecked());
					childFilters.add(overseaFilter.getValue());
				}

				FilterVO rocketLoyaltyFilter = FilterUtil.findFilter(filterGroup.getFilters(),
						FilterUtil.getParentFilterValue(childFilters));

				if (rocketLoyaltyFilter != null) {
					FilterUtil.clearSelection(rocketLoyaltyFilter.getChildren());
					rocketLoyaltyFilter.setSelected(((CheckBox) view).isChecked());
				}

				if (rocketLoyaltyFilterClickListener != null) {
					// The sub-filter view is hidden on every group toggle, whatever the new
					// checked state.
					rocketLoyaltyFilterClickListener.subFilterViewVisibility(GONE);
				}

				rocketDeliverFilterClickListener.onClick(view);
			}

		} else if (view.getId() == R.id.seller_store_check_box) {

            rocketDeliverFilterClickListener.onClick(view);

        } else if (view.getId() == R.id.filter_layout) {
			if (buttonClickListener == null) {
				return;
			}

			// The tag is cleared before the filter button is handed to the listener, so the
			// receiver never sees an earlier tag on it.
			filterLayout.setTag(null);
			buttonClickListener.onClick(filterLayout);

        } else if (view.getId() == R.id.rocket_delivery_box_layout
				|| view.getId() == R.id.rocket_oversea_box_layout) {
			if (rocketDeliverFilterClickListener != null && filterGroup != null) {
				// A box click flips its filter's selected flag. Boxes are visible only while their
				// filter is selected, so a click normally deselects it. The listener is called
				// only if the filter is found.
				String filterCode = (view.getId() == R.id.rocket_delivery_box_layout) ? "ROCKET_DELIVERY" : FilterUtil.getRocketOverseaValue();
				FilterVO filter = FilterUtil.findFilter(filterGroup.getFilters(), filterCode);

				if (filter != null) {
					filter.setSelected(!filter.isSelected());
					rocketDeliverFilterClickListener.onClick(view);
				}
			}

		} else if (view.getId() == R.id.rocket_wow_toggle
				|| view.getId() == R.id.rocket_oversea_toggle) {
			// The view must be a FilterToggleView whose tag is a FilterVO. The filter is looked up
			// again by the tag's value, including children, so the instance inside filterGroup is
			// the one that gets changed.
			if (rocketDeliverFilterClickListener != null && filterGroup != null && view instanceof FilterToggleView) {

                if (!(view.getTag() instanceof FilterVO)) {
                    return;
                }

				String filterCode = ((FilterVO) view.getTag()).getValue();
				FilterVO filter = FilterUtil.findFilterIncludingChildren(filterGroup.getFilters(), filterCode);
				if (filter == null) return;

				FilterUtil.setFilterSelected(filterGroup, filter, ((FilterToggleView) view).isChecked());

				// 그룹 필터 선택 상태 갱신
				updateFilterSelection();

				rocketDeliverFilterClickListener.onClick(view);
			}

		}
	}

	public void setButtonClickListener(View.OnClickListener onClickListener) {
		this.buttonClickListener = onClickListener;
	}

	public void setRocketDeliverFilterClickListener(View.OnClickListener onClickListener) {
        this.rocketDeliverFilterClickListener = onClickListener;
    }

    public void setRocketLoyaltyFilterClickListener(OnRocketFilterClickListener listener) {
        this.rocketLoyaltyFilterClickListener = listener;
    }

	/**
	 * Switches the bar to seller-store mode: the rocket checkbox is hidden and the seller-store
	 * checkbox is shown with the given state. The boxes and filter button are left unchanged.
	 */
	public void setSellerStoreCheckBoxStyle(boolean isSelected) {
            rocketDeliveryCheckBox.setVisibility(GONE);
			sellerStoreCheckBox.setVisibility(VISIBLE);
			sellerStoreCheckBox.setChecked(isSelected);
    }
}
