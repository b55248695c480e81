/*
 * Renders the price label used as a map marker icon: a text box over a marker image and a
 * triangle, colored by category. Every constructor calls init to inflate the layout once, and
 * bindPrice must then be called to fill text and colors; TextIconMarker draws the result to a
 * bitmap. Selection swaps the text and fill colors, enlarges the text and switches the marker
 * image.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.i18n.currency.CurrencyBehavior;

import dagger.hilt.android.EntryPointAccessors;

public class PriceBoxView extends FrameLayout {
    private Context context;
    private TextView priceTextView;
    private ImageView markerImageView;
    private TriangleView triangleView;

    public PriceBoxView(Context context) {
        super(context);
        init(context);
    }

    public PriceBoxView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PriceBoxView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated without a parent and then added as the single child, so the layout root's own
        // size attributes are not applied and addView gives it default FrameLayout params.
        View view = inflate(getContext(), R.layout.item_map_price_box, null);
        priceTextView = view.findViewById(R.id.price_box_text);
        markerImageView = view.findViewById(R.id.marker_image);
        triangleView = view.findViewById(R.id.triangle_image);
        this.addView(view);
    }

    public void bindPrice(DisplayItemData data, String category, boolean selected, TypeResourceManager typeResourceManager) {
        // The currency formatter is looked up through the Hilt entry point on every call, so the
        // context must belong to an application that provides that entry point.
        CurrencyBehavior currencyBehavior = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getCurrencyBehaviorProvider().getCurrencyBehavior();
        int whiteColor = getResources().getColor(android.R.color.white);
        // Every color and drawable is chosen by category, which is null for items with no known
        // map category; what comes back then depends on TypeResourceManager.
        int regDrawable = typeResourceManager.getMarkRegDrawableByType(category);
        int selectedDrawable = typeResourceManager.getMarkSelectedDrawableByType(category);
        int selectedTextColor = typeResourceManager.getLegacyPinColorByType(category);
        int backgroundColor = typeResourceManager.getPinColorByType(category);
        int strokeColor = typeResourceManager.getPinBorderColorByType(category);
        int triangleColor = typeResourceManager.getTriangleColorByType(category);
        String priceText = currencyBehavior.appendCurrencyPriceUnit(data.getDisplayName());
        priceTextView.setText(priceText);
        priceTextView.setTextColor(selected ? selectedTextColor : whiteColor);
        int textSize = 12;
        // setTextSize takes scaled pixels here: 15 when selected, 12 otherwise.
        priceTextView.setTextSize(selected ? 15f : textSize);

        // A selected box is drawn white with colored text, an unselected one the other way round
        Drawable backgroundDrawable = priceTextView.getBackground();
        // The price text's background in the layout must be a GradientDrawable or this cast throws
        // ClassCastException; the stroke width 2 below is in pixels.
        GradientDrawable shape = (GradientDrawable) backgroundDrawable;
        shape.setColor(selected ? whiteColor : backgroundColor);
        shape.setStroke(2, strokeColor);
        markerImageView.setBackgroundResource(selected ? selectedDrawable : regDrawable);
        // The triangle color does not change with selection.
        triangleView.setColor(triangleColor);
    }


}
