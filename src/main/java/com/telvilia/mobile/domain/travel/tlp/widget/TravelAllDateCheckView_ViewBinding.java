/*
 * Binds the all-date check view's image and text fields to views under the given root and clears
 * them in unbind, which may run only once per binding.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelAllDateCheckView_ViewBinding implements Unbinder {
    private TravelAllDateCheckView target;

    @UiThread
    public TravelAllDateCheckView_ViewBinding(TravelAllDateCheckView target, View source) {
        this.target = target;

        // Fails with IllegalStateException naming the field if the id is missing or the view is
        // not an ImageView.
        target.allDateCheckImage = Utils.findRequiredViewAsType(source, R.id.all_date_check_image, "field 'allDateCheckImage'", ImageView.class);
        target.allDateText = Utils.findRequiredViewAsType(source, R.id.all_date_text, "field 'allDateText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelAllDateCheckView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind hit the check above.
        this.target = null;

        target.allDateCheckImage = null;
        target.allDateText = null;
    }
}
