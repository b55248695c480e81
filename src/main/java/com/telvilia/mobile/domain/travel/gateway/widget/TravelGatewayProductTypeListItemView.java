/*
 * Selectable chip for one travel product type in the gateway header. The constructors inflate the
 * layout, give the container the chip selector background, hide the older text view and wire the
 * newer one to forward taps. bind stores the item, sets the label and sets the selection.
 * updateSelection later recomputes the selection by comparing a given type with the stored item. A
 * tap reports the stored item's product type to the registered listener.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayPageProductTypeItemBinding;
import com.telvilia.mobile.domain.travel.foundation.TravelOnClickListener;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelHeaderProductTypeItem;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class TravelGatewayProductTypeListItemView extends RelativeLayout {
    private TravelGatewayPageProductTypeItemBinding binding;

    /**
     * Set only by a bind with a valid item, so it stays null until then.
     */
    private TravelHeaderProductTypeItem productTypeItem;
    /**
     * Regular typeface created lazily and cached for this view instance.
     */
    private Typeface typeface;

    public TravelGatewayProductTypeListItemView(Context context) {
        super(context);

        initView(context);
    }

    public TravelGatewayProductTypeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public TravelGatewayProductTypeListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        binding = TravelGatewayPageProductTypeItemBinding.inflate(LayoutInflater.from(context), this, true);

        // ViewGroup.setSelected passes the selected state to its children. So when updateSelected
        // calls setSelected on this view, the container's selector background follows the
        // selection.
        binding.container.setBackgroundResource(R.drawable.travel_gateway_chip_selector_v2);
        WidgetUtil.setRightMargin(binding.container, Dp.convertToPixels(context, 0));

        // Only the V2 text view gets a tap listener. The original productType view is hidden and
        // gets none here.
        ClickHookDispatcher.setOnClickListener(binding.productTypeV2, this::onChipClick);
        binding.productType.setVisibility(GONE);
        binding.productTypeV2.setVisibility(VISIBLE);
    }

    private void onChipClick(View view) {
        notifyClick();
    }

    /**
     * Raw type. The only setter takes the TravelProductType form, so the payload sent is a product
     * type.
     */
    private TravelOnClickListener clickListener;

    /**
     * Overloads, rather than overrides, View.setOnClickListener. The chip's own tap wiring goes
     * through ClickHookDispatcher on the child view.
     */
    public void setOnClickListener(TravelOnClickListener<TravelProductType> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Precondition: a valid bind has run, because productTypeItem is dereferenced without a null
     * check once a listener is set.
     */
    private void notifyClick() {
        if (clickListener != null) {
            clickListener.onClickView(this, productTypeItem.getProductType());
        }
    }

    /**
     * The selected chip uses the regular face rendered bold, and an unselected chip uses it plain.
     * invalidate forces a redraw with the new face.
     */
    private void updateSelected(boolean isSelected) {
        setSelected(isSelected);
        if (isSelected) {
            binding.productTypeV2.setTypeface(getRegularTypeface(), Typeface.BOLD);
        } else {
            binding.productTypeV2.setTypeface(getRegularTypeface());
        }
        binding.productTypeV2.invalidate();
    }

    @NonNull
    private Typeface getRegularTypeface() {
        // The font is read from assets only on first use, and later calls reuse the cached
        // Typeface.
        if (typeface == null) {
            AssetManager assetManager = getContext().getAssets();
            typeface = Typeface.createFromAsset(assetManager, "fonts/Roboto-Regular.ttf");
        }
        return typeface;
    }

    public void updateSelection(TravelProductType productType) {
        // Null-safe: before any valid bind, every type deselects the chip. Otherwise the chip is
        // selected only when the given enum value is the same as the stored item's type.
        updateSelected(productTypeItem != null && productType == productTypeItem.getProductType());
    }


    public void bind(TravelHeaderProductTypeItem productTypeItem, boolean isSelected, final int position) {
        // An invalid item hides the chip and leaves any previously stored productTypeItem in
        // place.
        if (productTypeItem == null || StringUtil.isEmpty(productTypeItem.getName()) || productTypeItem.getProductType() == null) {
            setVisibility(View.GONE);
            return;
        }
        this.productTypeItem = productTypeItem;
        binding.productTypeV2.setText(productTypeItem.getName());
        updateSelected(isSelected);
    }
}
