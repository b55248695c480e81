/*
 * Binds one vendor option row: its name, a price section, a select button, a divider and a
 * cash-back badge. bindItem chooses between two price layouts. When the price carries a price
 * widget, the widget view is shown with separate tax and info texts. Otherwise the V2
 * display-price view is bound from converted price data and an optional discount flex box is
 * drawn. The select button forwards taps to whichever OnClickEventListener is set at tap time, so
 * setClickListener may be called before or after bindItem.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpVendorItemListItem;
import com.telvilia.mobile.domain.travel.databinding.TravelIlpVendorItemViewBinding;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.vo.DiscountFlexBoxInfoVO;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;

public class TravelIlpVendorItemView extends LinearLayout {
    private TravelIlpVendorItemViewBinding binding;
    @Nullable
    private OnClickEventListener clickListener;

    public interface OnClickEventListener {
        void onClickSelect();
    }

    public TravelIlpVendorItemView(Context context) {
        super(context);
        initView();
    }

    public TravelIlpVendorItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelIlpVendorItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = TravelIlpVendorItemViewBinding.inflate(inflater, this, true);
    }

    public void bindItem(TravelIlpVendorItemListItem data) {
        if (data == null) {
            return;
        }

        binding.vendorItemNameText.setText(data.getVendorItemName());

        // Widget branch: the widget view and its two text views are shown and the V2 view is
        // hidden. The tax and description texts both come from the price converted through
        // DisplayPriceData.Converter, which runs once for each.
        if (data.getPrice() != null && data.getPrice().getPriceWidget() != null) {
            binding.priceView.setVisibility(VISIBLE);
            binding.taxDescriptionTextV2.setVisibility(VISIBLE);
            binding.infoDescriptionTextV2.setVisibility(VISIBLE);
            binding.priceViewV2.setVisibility(GONE);

            binding.priceView.bindPriceWidget(data.getPrice().getPriceWidget(), DependenciesProviderImpl.createBasicProvider(getContext()));
            WidgetUtil.setTextOrHide(binding.taxDescriptionTextV2, TravelSpannedUtil.buildSpannableFromList(getContext(), DisplayPriceData.Converter.fromPriceVo(data.getPrice()).getTaxDescription()));
            binding.infoDescriptionTextV2.setRows(DisplayPriceData.Converter.fromPriceVo(data.getPrice()).getDescriptions());
        } else {
            // Fallback branch, also taken when the item has no price at all, in which case the
            // converter receives a null price.
            binding.priceView.setVisibility(GONE);
            binding.taxDescriptionTextV2.setVisibility(GONE);
            binding.infoDescriptionTextV2.setVisibility(GONE);
            binding.priceViewV2.bindDisplayPrice(DisplayPriceData.Converter.fromPriceVo(data.getPrice()), true);

            // The discount flex box is bound only in this branch, from the price's discount info
            // or null when there is no price.
            bindDiscountFlexBox(data.getPrice() != null ? data.getPrice().getDiscountFlexBoxInfo() : null);
        }


        ClickHookDispatcher.setOnClickListener(binding.selectButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null-checked because the listener field is optional and may be unset when the
                // tap arrives.
                if (clickListener != null) {
                    clickListener.onClickSelect();
                }
            }
        });
        // Sold-out items keep the button but disable it. The cash-back badge below gets false as
        // its visibility flag for them.
        binding.selectButton.setEnabled(!data.isSoldOut());
        WidgetUtil.setVisibleOrGone(binding.dividerView, data.isHasDivider());
        binding.rocketWowCashBackText.bindCashBack(data.getPrice() != null ? data.getPrice().getCashBackBadge() : null, !data.isSoldOut());

    }

    private void bindDiscountFlexBox(DiscountFlexBoxInfoVO discountFlexBoxInfoVO) {
        // Either a missing info object or missing flex box data hides the container, so content
        // bound for an earlier item does not stay visible.
        if (discountFlexBoxInfoVO == null || discountFlexBoxInfoVO.getDiscountFlexBoxData() == null) {
            binding.discountFlexLayout.setVisibility(GONE);
            return;
        }

        binding.discountFlexLayout.setVisibility(VISIBLE);
        FlexBoxVO data = discountFlexBoxInfoVO.getDiscountFlexBoxData();

        // The dynamic-layout extension fills the flex layout from the FlexBoxVO model.
        DynamicFlexBoxExtensionKt.bindDataModel(binding.discountFlexLayout, data);
    }

    public void setClickListener(OnClickEventListener clickListener) {
        this.clickListener = clickListener;
    }
}
