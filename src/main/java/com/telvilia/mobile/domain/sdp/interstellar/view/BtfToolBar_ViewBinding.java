/*
 * Binds a BtfToolBar's zoom and go-to-top image views from a source view and forwards their
 * clicks, debounced, to OnZoomClick and OnTopClick. Both lookups are required and throw on a
 * missing or mistyped view. unbind clears the fields and listeners, and a second call throws.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class BtfToolBar_ViewBinding implements Unbinder {
  private BtfToolBar target;

  private View viewZoom;

  private View viewTop;

  @UiThread
  public BtfToolBar_ViewBinding(final BtfToolBar target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the exception thrown if zoom_img is
    // absent.
    view = Utils.findRequiredView(source, R.id.zoom_img, "field 'zoomView' and method 'OnZoomClick'");
    target.zoomView = Utils.castView(view, R.id.zoom_img, "field 'zoomView'", ImageView.class);
    viewZoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnZoomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_img, "field 'gotoTopView' and method 'OnTopClick'");
    target.gotoTopView = Utils.castView(view, R.id.top_img, "field 'gotoTopView'", ImageView.class);
    viewTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnTopClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BtfToolBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind throw above.
    this.target = null;

    target.zoomView = null;
    target.gotoTopView = null;

    // Both views are always set by the constructor, so the listeners are removed without null
    // checks.
    viewZoom.setOnClickListener(null);
    viewZoom = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
  }
}
