/*
 * Abstract FrameLayout that inflates the shared gateway base layout into itself and finds the
 * loading and mask views. It then calls the subclass hooks initViews and initListeners from its
 * constructor. Subclasses fill optional areas with inflateStub and show or hide the mask with
 * setMaskVisible.
 */
package com.telvilia.mobile.domain.travel.input.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.telvilia.mobile.domain.travel.R;

public abstract class TravelGatewayBaseView extends FrameLayout {

    protected View loadingLayout;
    private View maskView;

    protected Context context;

    public TravelGatewayBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TravelGatewayBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        context = getContext();

        inflate(context, R.layout.travel_view_gateway_base_layout, this);

        loadingLayout = findViewById(R.id.loading_layout);
        maskView = findViewById(R.id.mask_view);

        // These hooks run inside this constructor, before subclass field initializers, so subclass
        // fields are still at their defaults here.
        initViews();
        initListeners();
    }

    public void setMaskVisible(boolean visible) {
        maskView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void inflateStub(int viewStubId, int layoutResId) {
        // Ids below 1 count as unset, so passing 0 for either argument skips inflation.
        if(viewStubId < 1 || layoutResId < 1) {
            return;
        }

        ViewStub viewStub = findViewById(viewStubId);
        viewStub.setLayoutResource(layoutResId);
        viewStub.inflate();
    }

    public abstract void initViews();

    public abstract void initListeners();
}
