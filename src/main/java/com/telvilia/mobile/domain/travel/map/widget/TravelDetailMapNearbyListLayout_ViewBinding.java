/*
 * Binds a TravelDetailMapNearbyListLayout to its touchable wrapper, arrow image, list view and
 * header. Taps on the header call onHeaderClick. The header is stored on target as a plain View
 * and also kept here, so unbind can remove its listener after nulling all four target fields.
 */
package com.telvilia.mobile.domain.travel.map.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelDetailMapNearbyListLayout_ViewBinding implements Unbinder {
    private TravelDetailMapNearbyListLayout target;

    private View viewLayoutHeader;

    @UiThread
    public TravelDetailMapNearbyListLayout_ViewBinding(final TravelDetailMapNearbyListLayout target, View source) {
        this.target = target;

        // The view at layout_touchable_wrapper must be a NearbyListLayoutTouchableWrapper, or the
        // typed lookup throws.
        target.layoutTouchableWrapper = Utils.findRequiredViewAsType(source, R.id.layout_touchable_wrapper, "field 'layoutTouchableWrapper'", NearbyListLayoutTouchableWrapper.class);
        target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrow_image, "field 'arrowImage'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_header, "field 'layoutHeader' and method 'onHeaderClick'");
        // No cast is applied, so layoutHeader accepts whatever view type sits at layout_header.
        target.layoutHeader = view;
        viewLayoutHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailMapNearbyListLayout target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTouchableWrapper = null;
        target.arrowImage = null;
        target.listView = null;
        target.layoutHeader = null;

        // Removing the listener drops the header's reference to the layout held by the anonymous
        // click handler.
        viewLayoutHeader.setOnClickListener(null);
        viewLayoutHeader = null;
    }
}
