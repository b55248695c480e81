/*
 * Binds OptionChildView's title text and option list to their views by id at construction, and
 * clears both on unbind. A missing view, or one of the wrong type, throws immediately. A second
 * unbind throws because the target reference is dropped first.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class OptionChildView_ViewBinding implements Unbinder {
  private OptionChildView target;

  @UiThread
  public OptionChildView_ViewBinding(OptionChildView target, View source) {
    this.target = target;

    target.titleAttributeView = Utils.findRequiredViewAsType(source, R.id.title_attribute_text, "field 'titleAttributeView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionChildView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleAttributeView = null;
    target.recyclerView = null;
  }
}
