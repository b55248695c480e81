/*
 * Connects an AtomOptionSelectorView's fields to its child views by id and later clears them. The
 * constructor runs on the UI thread against the inflated view tree. unbind may be called once,
 * after which the fields are null.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class AtomOptionSelectorView_ViewBinding implements Unbinder {
  private AtomOptionSelectorView target;

  @UiThread
  public AtomOptionSelectorView_ViewBinding(AtomOptionSelectorView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.attributeName = Utils.findRequiredViewAsType(source, R.id.attribute_name, "field 'attributeName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtomOptionSelectorView target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.attributeName = null;
    target.imageView = null;
    target.arrow = null;
    target.message = null;
  }
}
