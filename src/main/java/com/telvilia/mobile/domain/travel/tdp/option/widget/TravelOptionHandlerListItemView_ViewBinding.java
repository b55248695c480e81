/*
 * Binds the list item's dropdown button field to the view with id option_dropdown_button inside
 * the given source view, and clears that field again on unbind. Each binding instance can be
 * unbound only once.
 */
package com.telvilia.mobile.domain.travel.tdp.option.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelOptionHandlerListItemView_ViewBinding implements Unbinder {
    private TravelOptionHandlerListItemView target;

    @UiThread
    public TravelOptionHandlerListItemView_ViewBinding(TravelOptionHandlerListItemView target, View source) {
        this.target = target;

        target.optionDropDown = Utils.findRequiredViewAsType(source, R.id.option_dropdown_button, "field 'optionDropDown'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelOptionHandlerListItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call fail with IllegalStateException instead
        // of running again.
        this.target = null;

        target.optionDropDown = null;
    }
}
