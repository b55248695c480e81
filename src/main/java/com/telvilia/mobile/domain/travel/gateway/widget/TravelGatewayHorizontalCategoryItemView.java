/*
 * Horizontal category cell that shows an image item's name and image on a white bordered
 * background. The constructors inflate the binding and set the border. bind fills the cell or
 * hides it, and setHeight sizes the inner root layout so the row can control cell height.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelListItemTypeHorizontalCategoryItemBinding;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelImageItemVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelGatewayHorizontalCategoryItemView extends RelativeLayout {

    private TravelListItemTypeHorizontalCategoryItemBinding binding;

    public TravelGatewayHorizontalCategoryItemView(Context context) {
        super(context);
        inflateBinding(context);
    }

    public TravelGatewayHorizontalCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public TravelGatewayHorizontalCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        binding = TravelListItemTypeHorizontalCategoryItemBinding.inflate(LayoutInflater.from(context), this, true);
        // The border is set on this outer view. The ripple that bind may add later goes on the
        // inner root layout, so it sits inside the border instead of replacing it.
        setBackgroundResource(R.drawable.travel_shape_white_border_eeeeee);
    }

    public void bind(TravelImageItemVO item, boolean needRipple) {
        // Same validity rule as the double-grid cell, written as two isEmpty checks. A cell hidden
        // here is not made visible again by a later bind.
        if (item == null || StringUtil.isEmpty(item.getName()) || StringUtil.isEmpty(item.getScheme())) {
            setVisibility(View.GONE);
            return;
        }

        // Unlike the grid cell, the name is set directly and there is no description line.
        binding.itemName.setText(item.getName());
        ImageLoader.newRequester().load(item.getImagePath()).placeholder(R.drawable.travel_blank_img_hc).dontTransform().into(binding.itemImage);
        if (needRipple)
            WidgetUtil.setBackgroundResource(getContext(), binding.rootLayout, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg);
    }

    /**
     * Height is applied to the inner root layout, not to this view, and the Integer is passed to
     * WidgetUtil unchanged.
     */
    public void setHeight(Integer height) {
        WidgetUtil.setLayoutHeight(binding.rootLayout, height);
    }
}
