/*
 * Horizontal row of product type tabs that tracks the selected type and reports tab taps to one
 * listener. bindItems rebuilds the row from a list and an initial index. Each tab's click handler
 * updates selectedType, notifies the listener, and then tells every tab which type is selected, so
 * that the highlight follows the tap. If no listener is set at tap time, the highlight still
 * changes but the tap is not reported.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayPageProductTypeListBinding;
import com.telvilia.mobile.domain.travel.foundation.TravelOnClickListener;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelHeaderProductTypeItem;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelHeaderProductTypeList;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class TravelGatewaySearchWizardProductTypeListView extends RelativeLayout {
    private TravelGatewayPageProductTypeListBinding binding;
    private TravelGatewayProductTypeChangedListener listener;
    /**
     * Type of the highlighted tab: set from the initial index in bindItems and replaced on each
     * tap that carries a type.
     */
    private TravelProductType selectedType;

    public TravelGatewaySearchWizardProductTypeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public TravelGatewaySearchWizardProductTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    // Items share three quarters of the screen width
    private int calculateItemWidth(int itemSize) {
        // Uses integer arithmetic: on a 1080 px screen with 4 items, 1080 / 4 = 270, times 3 is
        // 810, and 810 / 4 gives 202 px per item. bindItems calls this only after rejecting
        // single-item lists and indexes that isValidIndex refuses.
        return DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) / 4 * 3 / itemSize;
    }

    private void initView(Context context) {
        binding = TravelGatewayPageProductTypeListBinding.inflate(LayoutInflater.from(context), this, true);
        binding.scrollView.setBackgroundResource(com.telvilia.mobile.domain.travel.R.color.rds_bluegray_100);
        binding.scrollView.setPadding(Dp.convertToPixels(context, 6), 0, Dp.convertToPixels(context, 6), Dp.convertToPixels(context, 6));
    }

    public void bindItems(TravelHeaderProductTypeList productTypeList, int selectedIndex) {
        // Children are cleared first, so even a rejected list leaves no stale tabs.
        binding.productTypeContainer.removeAllViews();

        // A null list, an index that CollectionUtil.isValidIndex rejects, or a list with exactly
        // one item hides this view.
        if (null == productTypeList || !CollectionUtil.isValidIndex(productTypeList.getItems(), selectedIndex)
                || CollectionUtil.size(productTypeList.getItems()) == 1) {
            setVisibility(View.GONE);
            return;
        }
        binding.scrollView.setVisibility(View.VISIBLE);

        int itemWidth = calculateItemWidth(productTypeList.getItems().size());
        for (int i = 0; i < productTypeList.getItems().size(); i++) {
            TravelHeaderProductTypeItem productTypeItem = productTypeList.getItems().get(i);
            TravelGatewayProductTypeListItemView itemView = new TravelGatewayProductTypeListItemView(getContext());

            itemView.setOnClickListener(new TravelOnClickListener<TravelProductType>() {
                @Override
                public void onClickView(View view, TravelProductType obj) {
                    // A tap that carries no product type is ignored, leaving the selection and the
                    // listener untouched.
                    if (null == obj) {
                        return;
                    }
                    selectedType = obj;

                    if (listener != null) {
                        listener.onChanged(selectedType);
                    }
                    // Every child is cast to TravelGatewayProductTypeListItemView, which holds
                    // because bindItems adds only views of that type to the container.
                    for (int i = 0; i < binding.productTypeContainer.getChildCount(); ++i) {
                        ((TravelGatewayProductTypeListItemView) binding.productTypeContainer.getChildAt(i)).updateSelection(obj);
                    }
                }
            });
            // Every item gets the same width and is marked selected only at selectedIndex.
            itemView.bind(productTypeItem, i == selectedIndex, itemWidth);
            binding.productTypeContainer.addView(itemView);

            if (i == selectedIndex) {
                selectedType = productTypeItem.getProductType();
            }
        }
    }

    public void setProductTypeChangedListener(TravelGatewayProductTypeChangedListener listener) {
        this.listener = listener;
    }
}
