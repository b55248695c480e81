/*
 * A LinearLayout that inflates its fixed child layout through the generated binding in both
 * constructors and has no state or methods of its own.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.travel.databinding.LayoutTravelAllDateCheckViewBinding;

public class TravelAllDateCheckView extends LinearLayout {
    public TravelAllDateCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public TravelAllDateCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        // Passing true attaches the inflated views to this layout, so the binding object needs no
        // field.
        LayoutTravelAllDateCheckViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
