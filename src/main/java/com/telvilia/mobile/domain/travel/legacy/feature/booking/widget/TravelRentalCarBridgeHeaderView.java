/*
 * A RelativeLayout that inflates the rental car bridge header layout into itself, binds its main
 * image and spec list children with ButterKnife, and forwards a TravelRentalCarBridgeDTO to both.
 * Each constructor runs init, so the children are bound before bindBridge can be called.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelRentalCarBridgeDTO;
import com.telvilia.mobile.domain.travel.widget.rentalcar.TravelRentalCarBridgeSpecCallerType;
import com.telvilia.mobile.domain.travel.widget.rentalcar.TravelRentalCarBridgeSpecView;

public class TravelRentalCarBridgeHeaderView extends RelativeLayout {
    @BindView(R2.id.main_image)
    TravelRentalCarBridgeMainImageView mainImageView;

    @BindView(R2.id.spec_list)
    TravelRentalCarBridgeSpecView specView;

    public TravelRentalCarBridgeHeaderView(Context context) {
        super(context);
        init();
    }

    public TravelRentalCarBridgeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TravelRentalCarBridgeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this view, and
     * binding afterwards lets ButterKnife find them under this.
     */
    private void init() {
        inflate(getContext(), R.layout.rentalcar_booking_bridge_header_view_layout, this);
        ButterKnife.bind(this, this);
    }

    /**
     * A null bridge returns early and leaves both children as they were.
     */
    public void bindBridge(@Nullable TravelRentalCarBridgeDTO bridge) {
        if (bridge == null) {
            return;
        }

        mainImageView.bindData(bridge);
        // Passes BRIDGE as the caller type together with the bridge's spec expression.
        specView.bindSpecs(TravelRentalCarBridgeSpecCallerType.BRIDGE, bridge.getSpecExpression());
    }
}
