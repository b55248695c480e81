/*
 * Inflates the price-pin layout into itself and colours it through bind, according to the item's
 * category type and whether the pin is selected.
 */
package com.telvilia.mobile.domain.search.map;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.domain.search.R;

public class PriceBoxView extends FrameLayout {
    private Context context;

    private TextView priceText;

    private ImageView markerImage;

    private TriangleView triangleView;

    public PriceBoxView(Context context) {
        super(context);
        initViews(context);
    }

    public PriceBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PriceBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The layout is inflated without a parent and then added as this view's only child.
     */
    private void initViews(Context context) {
        this.context = context;
        View inflate = FrameLayout.inflate(getContext(), R.layout.item_map_price_box, null);

        priceText = inflate.findViewById(R.id.price_box_text);
        markerImage = inflate.findViewById(R.id.marker_image);
        triangleView = inflate.findViewById(R.id.triangle_image);

        addView(inflate);
    }

    /**
     * Selected pins get a white background, text in the fill colour and 15sp text; unselected pins
     * get the pin colour, white text and 12sp. The label is the sales price with the currency
     * string appended, so a price of 12000 shows as 12000 followed by the currency. The text
     * view's background must be a GradientDrawable for the cast to work.
     */
    public void bind(DisplayItemData itemData, String type, boolean isSelected, TypeResourceManager typeResourceManager) {
        int WHITE_COLOR = getResources().getColor(android.R.color.white);

        int markRegId = typeResourceManager.getMarkRegDrawable(type);
        int markSelectedId = typeResourceManager.getMarkSelectedDrawable(type);
        int fillColor = typeResourceManager.getPinFillColor(type);
        int pinColor = typeResourceManager.getPinColor(type);
        int pinBorderColor = typeResourceManager.getPinBorderColor(type);
        int triangleColor = typeResourceManager.getPinTriangleColor(type);

        String price = itemData.getSalesPrice() + context.getString(com.telvilia.mobile.commonui.R.string.str_korean_currency);

        priceText.setText(price);
        priceText.setTextColor(isSelected ? fillColor : WHITE_COLOR);
        priceText.setTextSize(isSelected ? 15 : 12);

        GradientDrawable bg = (GradientDrawable) priceText.getBackground();
        bg.setColor(isSelected ? WHITE_COLOR : pinColor);
        bg.setStroke(2, pinBorderColor);

        markerImage.setBackgroundResource(isSelected ? markSelectedId : markRegId);

        triangleView.setColor(triangleColor);
    }

}
