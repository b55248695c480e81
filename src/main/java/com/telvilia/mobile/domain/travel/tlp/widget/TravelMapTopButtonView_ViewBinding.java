/*
 * Binds the body LinearLayout and the floating map and top ImageViews of a TravelMapTopButtonView
 * by resource id; unbind nulls the three fields and rejects a second call.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelMapTopButtonView_ViewBinding implements Unbinder {
  private TravelMapTopButtonView target;

  @UiThread
  public TravelMapTopButtonView_ViewBinding(TravelMapTopButtonView target, View source) {
    this.target = target;

    // bodyView must be a LinearLayout at map_top_button_body; another layout type there throws at
    // construction even though it is a ViewGroup.
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.map_top_button_body, "field 'bodyView'", LinearLayout.class);
    target.floatingMapButton = Utils.findRequiredViewAsType(source, R.id.floating_map_button, "field 'floatingMapButton'", ImageView.class);
    // floatingMapButton and topButton only need to be ImageViews, so an ImageButton would also
    // pass the type check.
    target.topButton = Utils.findRequiredViewAsType(source, R.id.top_button, "field 'topButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelMapTopButtonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyView = null;
    target.floatingMapButton = null;
    target.topButton = null;
  }
}
