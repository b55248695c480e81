/*
 * Binds a no-result view's image, default text layout, sub text, description list and link button
 * from a source view, and forwards debounced taps on the link button to onLinkButtonClick. A
 * missing or wrongly typed view makes the constructor throw. unbind may run only once; it nulls
 * the fields and removes the listener.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeListView;

public class TravelNoResultView_ViewBinding implements Unbinder {
  private TravelNoResultView target;

  /**
   * Saved so unbind can detach the click listener after target.linkButton is nulled.
   */
  private View linkButtonView;

  @UiThread
  public TravelNoResultView_ViewBinding(TravelNoResultView target, View source) {
    this.target = target;

    View view;
    target.noHitImage = Utils.findRequiredViewAsType(source, R.id.no_result_image, "field 'noHitImage'", ImageView.class);
    target.defaultNoHitTextLayout = Utils.findRequiredViewAsType(source, R.id.default_no_result_text_layout, "field 'defaultNoHitTextLayout'", ViewGroup.class);
    target.noResultSubText = Utils.findRequiredViewAsType(source, R.id.no_result_sub_text, "field 'noResultSubText'", TextView.class);
    target.noResultDescriptionText = Utils.findRequiredViewAsType(source, R.id.no_result_description_text, "field 'noResultDescriptionText'", TravelMultiTextAttributeListView.class);
    // The view is kept untyped for the listener and cast to Button for the field; both steps use
    // the same id.
    view = Utils.findRequiredView(source, R.id.link_button, "field 'linkButton' and method 'onLinkButtonClick'");
    target.linkButton = Utils.castView(view, R.id.link_button, "field 'linkButton'", Button.class);
    linkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelNoResultView target = this.target;
    // A null target marks the bindings as cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noHitImage = null;
    target.defaultNoHitTextLayout = null;
    target.noResultSubText = null;
    target.noResultDescriptionText = null;
    target.linkButton = null;

    // After this, taps on the link button no longer reach the unbound target.
    linkButtonView.setOnClickListener(null);
    linkButtonView = null;
  }
}
