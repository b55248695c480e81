/*
 * Binds a BaseInfoView2 to the child views found under a source view, then releases those
 * references again on unbind. The constructor fills the target's fields through required lookups,
 * which fail at bind time if a view id is missing or has the wrong type. Only the brand shop badge
 * is looked up optionally, and it is given a click listener that forwards to the target's onClick.
 * unbind nulls every field it set and detaches that listener, so it must follow the constructor
 * exactly once.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class BaseInfoView2_ViewBinding implements Unbinder {
    private BaseInfoView2 target;
    private View viewBrandShopBadge;

    @UiThread
    public BaseInfoView2_ViewBinding(final BaseInfoView2 target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is absent from source or the view
        // cannot be cast to the requested class, so a layout change surfaces here rather than as a
        // later NullPointerException.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
        target.attributeLayout = Utils.findRequiredView(source, R.id.attributes_layout, "field 'attributeLayout'");
        target.baseAttribute = Utils.findRequiredViewAsType(source, R.id.base_attribute, "field 'baseAttribute'", TextView.class);
        target.secondAttribute = Utils.findRequiredViewAsType(source, R.id.second_attribute, "field 'secondAttribute'", TextView.class);
        target.flexibleAttrViews = Utils.findRequiredViewAsType(source, R.id.flex_attr_view, "field 'flexibleAttrViews'", FlexibleAttributeViews.class);
        target.sizeReviewView = Utils.findRequiredViewAsType(source, R.id.size_review, "field 'sizeReviewView'", SizeReviewView.class);
        target.sizeChartLayout = Utils.findRequiredViewAsType(source, R.id.size_chart_layout, "field 'sizeChartLayout'", SizeReviewChartView.class);
        View view;
        // The badge is optional: findViewById returns null when the layout has no such view, and
        // in that case no listener is set and viewBrandShopBadge stays null, which unbind checks
        // before detaching.
        view = source.findViewById(R.id.brand_shop_badge);
        if (view != null) {
            viewBrandShopBadge = view;
            // The debouncing listener drops further clicks until its reset posted to the main
            // thread runs, so rapid double taps reach target.onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInfoView2 target = this.target;
        // A null target means unbind already ran; a second call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameText = null;
        target.attributeLayout = null;
        target.baseAttribute = null;
        target.secondAttribute = null;
        target.flexibleAttrViews = null;
        target.sizeReviewView = null;
        target.sizeChartLayout = null;

        // Guarded because the badge may never have been found in the constructor.
        if (viewBrandShopBadge != null) {
            viewBrandShopBadge.setOnClickListener(null);
            viewBrandShopBadge = null;
        }
    }
}
