/*
 * Binds BtfToolBar's zoom and top images and their click handlers, and removes both in unbind. For
 * each id it finds the required view, casts it to ImageView into the target's field and keeps it
 * locally. It then attaches a debouncing listener that calls OnZoomClick or OnTopClick.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class BtfToolBar_ViewBinding implements Unbinder {
  private BtfToolBar target;

  private View zoomClickView;
  private View gotoTopClickView;

  public BtfToolBar_ViewBinding(BtfToolBar target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the quoted text appears only in that error.
    view = Utils.findRequiredView(source, R.id.zoom_img, "field 'zoomView' and method 'OnZoomClick'");
    target.zoomView = Utils.castView(view, R.id.zoom_img, "field 'zoomView'", ImageView.class);
    zoomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnZoomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_img, "field 'gotoTopView' and method 'OnTopClick'");
    target.gotoTopView = Utils.castView(view, R.id.top_img, "field 'gotoTopView'", ImageView.class);
    gotoTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnTopClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BtfToolBar target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomView = null;
    target.gotoTopView = null;

    // Listeners are removed from the stored views after the target's fields are nulled, so the
    // buttons no longer point at the toolbar.
    zoomClickView.setOnClickListener(null);
    zoomClickView = null;
    gotoTopClickView.setOnClickListener(null);
    gotoTopClickView = null;
  }
}
