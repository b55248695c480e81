/*
 * Looks up the four required children of the message layout and casts each one into its field on
 * the target; unbind nulls those fields and throws if the bindings were already cleared. No
 * listeners are set here, because the view registers its own text and focus listeners in initView.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class GiftCardBlessView_ViewBinding implements Unbinder {
    private GiftCardBlessView target;

    public GiftCardBlessView_ViewBinding(GiftCardBlessView target, View source) {
        this.target = target;
        // Each lookup fails with the field name in its message if the id is missing or the child
        // has a different type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
        target.maxLength = Utils.findRequiredViewAsType(source, R.id.max_length, "field 'maxLength'", TextView.class);
        target.blessingInfo = Utils.findRequiredViewAsType(source, R.id.blessing_info, "field 'blessingInfo'", EditText.class);
    }

    @Override
    public void unbind() {
        GiftCardBlessView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.title = null;
            target.counter = null;
            target.maxLength = null;
            target.blessingInfo = null;
        }
    }
}
