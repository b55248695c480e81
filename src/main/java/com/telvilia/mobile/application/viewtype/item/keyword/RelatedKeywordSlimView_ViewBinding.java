/*
 * Fills the title and grid fields of a RelatedKeywordSlimView from its inflated layout and clears
 * them again on unbind.
 */
package com.telvilia.mobile.application.viewtype.item.keyword;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.application.R;

public class RelatedKeywordSlimView_ViewBinding implements Unbinder {
    private RelatedKeywordSlimView target;

    @UiThread
    public RelatedKeywordSlimView_ViewBinding(RelatedKeywordSlimView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails at bind time.
        target.title = Utils.findRequiredViewAsType(source, R.id.related_keyword_title, "field 'title'", TextView.class);
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.related_keyword_grid_layout, "field 'gridLayout'", GridLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelatedKeywordSlimView target = this.target;
        // A second unbind throws, since the target reference is dropped on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.gridLayout = null;
    }
}
