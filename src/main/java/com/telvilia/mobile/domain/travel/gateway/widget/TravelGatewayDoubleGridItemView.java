/*
 * Double-grid cell that shows an image item's name, description and image. Every constructor
 * inflates the binding into this layout, so bind can be called on any instance. bind hides the
 * whole cell when the item is missing or lacks a name or scheme. Otherwise it fills the text
 * fields, loads the image and, if asked, adds a ripple background.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelListItemTypeDoubleGridItemBinding;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelImageItemVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelGatewayDoubleGridItemView extends RelativeLayout {
    private TravelListItemTypeDoubleGridItemBinding binding;

    public TravelGatewayDoubleGridItemView(Context context) {
        super(context);
        inflateBinding(context);
    }

    public TravelGatewayDoubleGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public TravelGatewayDoubleGridItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        binding = TravelListItemTypeDoubleGridItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(TravelImageItemVO item, boolean needRipple) {
        // Both the name and the scheme must be present. Visibility is only ever set to GONE here,
        // and bind does not set it back to VISIBLE.
        if (item == null || StringUtil.isAnyEmpty(item.getName(), item.getScheme())) {
            setVisibility(View.GONE);
            return;
        }

        WidgetUtil.setTextOrHide(binding.itemName, item.getName());
        WidgetUtil.setTextOrHide(binding.itemDescription, item.getDescription());
        // Loads the image path without a transform and uses the blank travel drawable as the
        // placeholder.
        ImageLoader.newRequester().load(item.getImagePath()).placeholder(R.drawable.travel_blank_img_hc).dontTransform().into(binding.itemImage);
        // The ripple goes on the inner root layout, not on this view, and only when needRipple is
        // true. Otherwise the inflated background is left as it is.
        if (needRipple)
            WidgetUtil.setBackgroundResource(getContext(), binding.rootLayout, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg);
    }
}
