/*
 * Binds a TravelFoldableWebView to its web content view and its fold and unfold controls through
 * ButterKnife. The constructor resolves the five ids under source into fields of target, and
 * unbind nulls them. target marks whether the binding is live, so unbind may run only once after
 * construction.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public class TravelFoldableWebView_ViewBinding implements Unbinder {
  /**
   * Bound view; null after unbind, which makes a second unbind throw.
   */
  private TravelFoldableWebView target;

  /**
   * Every lookup throws IllegalStateException naming the quoted field if the id is absent or the
   * view's class does not match.
   */
  @UiThread
  public TravelFoldableWebView_ViewBinding(TravelFoldableWebView target, View source) {
    this.target = target;

    // The content must be this package's custom web view class, so a plain WebView at this id
    // fails the type check.
    target.webContentLayout = Utils.findRequiredViewAsType(source, R.id.layout_foldable_web_content, "field 'webContentLayout'", TravelCoupangWebView.class);
    // The fold and unfold controls are each bound as a container plus its label, giving the view
    // four separate references to show, hide or relabel.
    target.layoutFoldButton = Utils.findRequiredViewAsType(source, R.id.layout_fold_button, "field 'layoutFoldButton'", ViewGroup.class);
    target.foldButtonText = Utils.findRequiredViewAsType(source, R.id.text_fold_button, "field 'foldButtonText'", TravelTextView.class);
    target.layoutUnFoldButton = Utils.findRequiredViewAsType(source, R.id.layout_unfold_button, "field 'layoutUnFoldButton'", ViewGroup.class);
    target.unFoldButtonText = Utils.findRequiredViewAsType(source, R.id.text_unfold_button, "field 'unFoldButtonText'", TravelTextView.class);
  }

  /**
   * Nulls the stored target before clearing the view's fields, so a repeated call throws instead
   * of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TravelFoldableWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContentLayout = null;
    target.layoutFoldButton = null;
    target.foldButtonText = null;
    target.layoutUnFoldButton = null;
    target.unFoldButtonText = null;
  }
}
