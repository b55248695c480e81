/*
 * Generated ButterKnife binder that looks up the required tab menu view by id, stores it in the
 * activity's tabMenu field, and clears that field again on unbind.
 */
package com.telvilia.mobile.domain.review.mvp.view.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.review.R;

public class ReviewCommonMvpActivity_ViewBinding implements Unbinder {
    private ReviewCommonMvpActivity target;

    @UiThread
    public ReviewCommonMvpActivity_ViewBinding(ReviewCommonMvpActivity target, View source) {
        this.target = target;

        target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewCommonMvpActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabMenu = null;
    }
}
