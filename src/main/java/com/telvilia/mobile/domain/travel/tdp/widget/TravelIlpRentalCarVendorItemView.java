/*
 * Displays one rental car vendor row. The row has a background marking the current product, a
 * price from the common price view, description lists, a select button disabled when sold out, a
 * quantity dropdown and a cash-back badge. bind fills all of it from a
 * TravelIlpRentalCarVendorItemListItem. Clicks on select, clicks on the dropdown and chosen
 * quantities go to the OnClickEventListener set through setClickListener. Choosing a quantity also
 * writes the new and previous quantity back into the item.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.button.DropdownButton;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpRentalCarVendorItemListItem;
import com.telvilia.mobile.domain.travel.databinding.TravelIlpRentalCarVendorItemViewBinding;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelIlpRentalCarVendorItemView extends LinearLayout {

    private TravelIlpRentalCarVendorItemViewBinding binding;
    /**
     * Read at click time, so it may be set before or after bind.
     */
    private OnClickEventListener clickEventListener;

    /**
     * onClickSelect fires for the select button, onValueSelectClicked when the dropdown is
     * clicked, and onValueSelected with the zero-based index of the chosen quantity.
     */
    public interface OnClickEventListener {
        void onClickSelect();

        void onValueSelected(final int position);

        void onValueSelectClicked();
    }

    public TravelIlpRentalCarVendorItemView(Context context) {
        super(context);
        initBinding();
    }

    public TravelIlpRentalCarVendorItemView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public TravelIlpRentalCarVendorItemView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void bindStockDropdown(final TravelIlpRentalCarVendorItemListItem item) {
        // A null item or a stock count of zero or less hides the dropdown entirely.
        if(item == null || item.getStockCount() <= 0) {
            binding.dropdownNumberOfCount.setVisibility(View.GONE);
            return;
        }
        binding.dropdownNumberOfCount.setVisibility(View.VISIBLE);

        final List<String> numberOfStockList = ListUtil.newArrayList();
        // Entries run from 1 to the stock count, each with a localized suffix. For example, a
        // stock count of 3 gives three entries, where indexes 0 to 2 mean quantities 1 to 3.
        for(int i=1 ; i<= item.getStockCount();i++) {
            numberOfStockList.add(i + getContext().getString(R.string.travel_count_of_product));
        }
        final TravelNumberOfStockDropdownAdapter adapter = new TravelNumberOfStockDropdownAdapter(getContext(), numberOfStockList);
        binding.dropdownNumberOfCount.setAdapter(adapter);
        ClickHookDispatcher.setOnClickListener(binding.dropdownNumberOfCount, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (clickEventListener != null) {
                    clickEventListener.onValueSelectClicked();
                }
            }
        });
        binding.dropdownNumberOfCount.setOnItemSelectedListener(new DropdownButton.OnItemSelectedListener<Object>() {
            @Override
            public void onItemSelected(final DropdownButton dropdownButton, final int position, final long id, final Object selectedItem) {
                if (clickEventListener != null) {
                    // Saves the previous quantity before converting the zero-based position to a
                    // quantity. With no listener set, the item is left unchanged.
                    item.setOldQuantity(item.getQuantity());
                    item.setQuantity(position+1);
                    clickEventListener.onValueSelected(position);

                }
            }
            @Override
            public void onNothingSelected(final DropdownButton dropdownButton) {

            }
        });
        // Preselects the item's current quantity using the same offset, so quantity 2 selects
        // index 1.
        binding.dropdownNumberOfCount.setSelectedIndex(item.getQuantity()-1);
    }

    public void initBinding() {
        binding = TravelIlpRentalCarVendorItemViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }


    public void bind(TravelIlpRentalCarVendorItemListItem item) {
        if(item == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The current product gets a distinct background color, and other rows get the plain one.
        if(item.isCurrentProduct()) {
            binding.rootLayout.setBackgroundColor(WidgetUtil.parseColor("#0C346AFF"));
        } else {
            binding.rootLayout.setBackgroundColor(WidgetUtil.parseColor("#FFFFFF"));
        }

        binding.priceView.updatePrice(DisplayPriceData.Converter.fromPriceVo(item.getPrice()), TravelCommonPriceView.PageType.ILP);

        // The listener is set anew on each bind.
        ClickHookDispatcher.setOnClickListener(binding.selectButton, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickEventListener != null) {
                    clickEventListener.onClickSelect();
                }
            }
        });

        // Sold-out items keep the button visible but disabled.
        binding.selectButton.setEnabled(!item.isSoldOut());
        binding.descriptionMultiTextAttributeList.bind(item.getDescriptions());

        binding.unitPriceDescriptionMultiTextAttributeList.bind(item.getUnitPriceDescriptions());

        bindStockDropdown(item);

        // A null price passes a null badge; the second argument is true only for items that are
        // not sold out.
        binding.rocketWowCashBackText.bind(item.getPrice() == null ? null : item.getPrice().getCashBackBadge(), !item.isSoldOut());
    }

    public void setClickListener(final OnClickEventListener clickEventListener) {
        this.clickEventListener = clickEventListener;
    }

}
