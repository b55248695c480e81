/*
 * Container for the floating map button and the top button that lets callers reach both, set the
 * body's bottom margin and scroll the body.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.travel.databinding.TravelMapCommonTopButtonViewBinding;

public class TravelMapTopButtonView extends RelativeLayout {
    private TravelMapCommonTopButtonViewBinding binding;

    public TravelMapTopButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The two-argument inflate attaches the layout directly into this view.
        binding = TravelMapCommonTopButtonViewBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    @NonNull
    public ImageView getFloatingMapButton() {
        return binding.floatingMapButton;
    }

    @NonNull
    public ImageView getTopButton() {
        return binding.topButton;
    }

    public void setBottomMargin(int bottom) {

        // The cast requires mapTopButtonBody to sit in a RelativeLayout, and setting the params
        // back is what applies the new margin.
        final LayoutParams params = (LayoutParams) binding.mapTopButtonBody.getLayoutParams();
        params.bottomMargin = bottom;
        binding.mapTopButtonBody.setLayoutParams(params);
    }

    public void setScrollTo(int position) {
        // Scrolls the body vertically only, with x kept at 0.
        binding.mapTopButtonBody.scrollTo(0, position);
    }
}
