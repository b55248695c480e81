/*
 * Connects LinkGroupGridView's two annotated fields to views found by id in a source view, and
 * disconnects them on unbind. The constructor fails if either view is missing or has the wrong
 * type, and unbind clears both fields.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.application.R;

public class LinkGroupGridView_ViewBinding implements Unbinder {
  private LinkGroupGridView target;

  @UiThread
  public LinkGroupGridView_ViewBinding(LinkGroupGridView target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'headerView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkGroupGridView target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.recyclerView = null;
  }
}
