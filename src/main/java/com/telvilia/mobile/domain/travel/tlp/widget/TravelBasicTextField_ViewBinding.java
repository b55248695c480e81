/*
 * Binds the text field's currency label and its EditText to views under the given root and nulls
 * both in unbind. The lookups throw IllegalStateException if either id is missing or has the wrong
 * class.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelBasicTextField_ViewBinding implements Unbinder {
    private TravelBasicTextField target;

    @UiThread
    public TravelBasicTextField_ViewBinding(TravelBasicTextField target, View source) {
        this.target = target;

        target.currencyText = Utils.findRequiredViewAsType(source, R.id.currency_text, "field 'currencyText'", TextView.class);
        // Typed as EditText, so a plain TextView under this id fails the type check.
        target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input_edit_text, "field 'inputEditText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelBasicTextField target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind finds target null and throws instead of silently repeating the work.
        this.target = null;

        target.currencyText = null;
        target.inputEditText = null;
    }
}
