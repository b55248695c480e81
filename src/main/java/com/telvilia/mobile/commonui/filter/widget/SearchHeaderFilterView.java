/*
 * Builds the search header from an inflated layout that holds a filter bar, a custom filter bar,
 * the result-count bar, a customer address view, a sub-filter view, a fold view and a shadow line.
 * Callers push data and listeners through setters that forward to the matching child, and
 * setViewStatus decides which bars show. The height getters read those visibilities back, so they
 * reflect only what was set before they are called. The sub-filter view and the filter bar are
 * wired so that clicks in one reach the other.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.CustomerAddressVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.listener.OnRocketFilterClickListener;
import com.telvilia.mobile.commonui.widget.header.CustomerAddressView;
import com.telvilia.mobile.commonui.widget.header.CustomerAddressViewListener;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class SearchHeaderFilterView extends LinearLayout {

    /**
     * Within setViewStatus only INIT and WITH_ITEMS act differently; NONE, WITH_KEYWORD and
     * WITH_FILTER all show the filter bar and hide the result bar.
     */
    public enum ViewStatus {
        INIT,
        NONE,
        WITH_KEYWORD,
        WITH_ITEMS,
        WITH_FILTER
    }

    private FilterBarView filterBar;
    private CustomFilterBar customFilterBar;
    private SearchResultBarView searchResultBar;
    private ImageView shadowLine;
    private CustomerAddressView customerAddressView;
    private View subFoldView;
    /**
     * Can be null when the inflated layout has no view with this id, so the methods that use it
     * check for null first.
     */
    private FilterSubRocketView subRocketView;

    public SearchHeaderFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        // Inflating into this view must come first, because every lookup below searches the
        // children it adds.
        inflate(getContext(), R.layout.search_header_filter, this);

        filterBar = findViewById(R.id.top_filter_bar);
        subRocketView = findViewById(R.id.filter_sub_rocket_view);
        customFilterBar = findViewById(R.id.custom_filter_bar);
        customerAddressView = findViewById(R.id.customer_address);
        searchResultBar = findViewById(R.id.search_result_bar);
        subFoldView = findViewById(R.id.sub_fold_view);
        shadowLine = findViewById(R.id.shadow_line);
    }

    public void setFilterList(List<FilterGroupVO> filterList) {
        filterBar.setFilterList(filterList);
    }

    public CustomFilterBar getCustomFilterBar() {
        return customFilterBar;
    }

    /**
     * Adds a fixed dp height for each visible bar, converted to pixels for this context. With all
     * three bars visible that is 36 + 40 + 44 = 120 dp, and with none visible it returns 0.
     */
    public int getEmptyHeaderViewHeight() {
        int height = 0;

        if (customFilterBar.getVisibility() == View.VISIBLE) {
            height += Dp.convertToPixels(getContext(), 36);
        }

        if (searchResultBar.getVisibility() == View.VISIBLE) {
            height += Dp.convertToPixels(getContext(), 40);

        }

        if (filterBar.getVisibility() == View.VISIBLE) {
            height += Dp.convertToPixels(getContext(), 44);
        }

        return height;
    }

    /**
     * Same sum as the empty header but without the filter bar, so the most it returns is 36 + 40 =
     * 76 dp.
     */
    public int getFoldingHeaderViewHeight() {
        int height = 0;

        if (customFilterBar.getVisibility() == View.VISIBLE) {
            height += Dp.convertToPixels(getContext(), 36);
        }

        if (searchResultBar.getVisibility() == View.VISIBLE) {
            height += Dp.convertToPixels(getContext(), 40);
        }

        return height;

    }

    public SearchResultBarView getSearchResultBar() {
        return searchResultBar;
    }

    public ImageView getShadowLine() {
        return shadowLine;
    }

    public View getSubFoldLayout() {
        return subFoldView;
    }

    /**
     * A missing value object or missing address info hides the address view instead of binding it.
     */
    public void setCustomerAddressData(CustomerAddressVO customerAddressVO) {
        if (customerAddressVO == null || customerAddressVO.getAddressInfo() == null) {
            customerAddressView.setVisibility(View.GONE);
            return;
        }

        customerAddressView.setData(customerAddressVO.getAddressInfo());
        customerAddressView.setVisibility(View.VISIBLE);
    }

    public void setCustomerAddressListener(CustomerAddressViewListener customerAddressViewListener) {
        customerAddressView.setListener(customerAddressViewListener);
    }

    /**
     * One listener serves the filter bar buttons, the custom bar items and the sort button. It
     * must tell them apart from the clicked view, and for sort that view carries a filter group
     * tag.
     */
    public void setFilterBarClickListener(OnClickListener clickListener) {
        filterBar.setButtonClickListener(clickListener);
        customFilterBar.setBarItemClickListener(clickListener);
        searchResultBar.setSortButtonClickListener(clickListener);
    }

    public void setRocketDeliverFilterClickListener(OnClickListener clickListener) {
        filterBar.setRocketDeliverFilterClickListener(clickListener);
    }

    /**
     * When the sub-filter view is missing, this returns before anything is wired, so the filter
     * bar gets no loyalty listener either.
     */
    public void setRocketLoyaltyFilterClickListener(OnRocketFilterClickListener onClickListener) {
        if (subRocketView == null) {
            return;
        }
        // Clicks in the sub-filter view go to the filter bar's own click handling, not to the
        // caller's listener.
        subRocketView.setRocketDeliverFilterClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                filterBar.onClick(v);
            }
        });

        filterBar.setRocketLoyaltyFilterClickListener(new OnRocketFilterClickListener() {

            @Override
            public void onClick(View view) {
                // A null caller listener is allowed: the filter bar still gets this wrapper, and
                // its clicks are simply dropped.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }

            @Override
            public void setSubFilter(FilterVO newToggle, FilterVO rocketDelivery, FilterVO fresh) {
                subRocketView.bindToggles(newToggle, rocketDelivery, fresh);
            }

            @Override
            public void subFilterViewVisibility(int visibility) {
                subRocketView.setBodyVisibility(visibility);
            }
        });
    }

    public void setShowRocketWowDelivery(boolean showRocketWowDelivery) {
        if (null != subRocketView) {
            subRocketView.setShowRocketWowDelivery(showRocketWowDelivery);
        }
    }

    /**
     * INIT hides the filter bar, and only WITH_ITEMS shows the result bar; both choices change
     * what the height getters return.
     */
    public void setViewStatus(ViewStatus status) {
        filterBar.setVisibility(status == ViewStatus.INIT ? GONE : VISIBLE);
        searchResultBar.setVisibility(status == ViewStatus.WITH_ITEMS ? VISIBLE : GONE);
    }

    public void setVisibilityShadowLine(int visibility) {
        shadowLine.setVisibility(visibility);
    }
}
