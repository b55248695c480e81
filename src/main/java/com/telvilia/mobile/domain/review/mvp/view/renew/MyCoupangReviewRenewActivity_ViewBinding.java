/*
 * Generated view binding that assigns the activity's tab menu from the given root view and clears
 * it again on unbind.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.review.R;

public final class MyCoupangReviewRenewActivity_ViewBinding implements Unbinder {
    private MyCoupangReviewRenewActivity target;

    @UiThread
    public MyCoupangReviewRenewActivity_ViewBinding(MyCoupangReviewRenewActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the view is missing or has another type, so a layout
        // without this id fails at bind time.
        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
    }

    @Override
    public void unbind() {
        MyCoupangReviewRenewActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabMenu = null;
    }
}
