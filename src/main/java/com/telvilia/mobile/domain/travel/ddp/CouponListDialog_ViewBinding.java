/*
 * Binds a CouponListDialog's title text, list view and close button from an inflated view, and
 * undoes that binding in unbind. The constructor throws if any required id is missing or has the
 * wrong type. Unbind may run once: it clears the dialog's fields and removes the close button's
 * listener.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class CouponListDialog_ViewBinding implements Unbinder {
  private CouponListDialog target;

  private View closeBtnView;

  @UiThread
  public CouponListDialog_ViewBinding(CouponListDialog target, View source) {
    this.target = target;

    View view;
    target.couponDownloadTitleText = Utils.findRequiredViewAsType(source, R.id.coupon_download_title_text, "field 'couponDownloadTitleText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseBtnClick'");
    closeBtnView = view;
    // The listener captures target, so unbind must remove it to release the dialog; the debouncing
    // base ignores a repeat tap that arrives before its reset, so onCloseBtnClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponDownloadTitleText = null;
    target.listView = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
