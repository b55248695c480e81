/*
 * Looks up the title text and the recycler view in the inflated layout and assigns them to the
 * target's fields. unbind then nulls those fields.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class AdditionalOptionView_ViewBinding implements Unbinder {
    private AdditionalOptionView target;

    @UiThread
    public AdditionalOptionView_ViewBinding(AdditionalOptionView target, View source) {
        this.target = target;

        // Throws if the view is missing or has a different type. The quoted field name is used in
        // that error message.
        target.titleAttributeView = Utils.findRequiredViewAsType(source, R.id.title_attribute_text, "field 'titleAttributeView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdditionalOptionView target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleAttributeView = null;
        target.recyclerView = null;
    }
}
