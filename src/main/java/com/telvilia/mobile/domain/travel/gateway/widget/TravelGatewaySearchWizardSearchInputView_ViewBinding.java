/*
 * Binds the cursor, search text and category chip children of a search-input view into that view's
 * fields when constructed, and sets them back to null on unbind, so the view holds no child
 * references after teardown.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardSearchInputView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardSearchInputView boundSearchInputView;

    /**
     * Each lookup throws IllegalStateException if its id is missing under view, and the typed
     * lookups also throw if the view found is not the given class. The quoted string names the
     * field in that error message.
     */
    @UiThread
    public TravelGatewaySearchWizardSearchInputView_ViewBinding(TravelGatewaySearchWizardSearchInputView boundSearchInputView, View view) {
        this.boundSearchInputView = boundSearchInputView;
        boundSearchInputView.cursorView = Utils.findRequiredView(view, R.id.cursor_view, "field 'cursorView'");
        boundSearchInputView.searchText = Utils.findRequiredViewAsType(view, R.id.search_text, "field 'searchText'", TextView.class);
        boundSearchInputView.categoryChip = Utils.findRequiredViewAsType(view, R.id.category_chip, "field 'categoryChip'", TravelGatewaySearchWizardCategoryChipView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardSearchInputView boundSearchInputView = this.boundSearchInputView;
        // A second unbind finds the reference already null and throws here. It does not pass
        // silently.
        if (boundSearchInputView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundSearchInputView = null;
        boundSearchInputView.cursorView = null;
        boundSearchInputView.searchText = null;
        boundSearchInputView.categoryChip = null;
    }
}
