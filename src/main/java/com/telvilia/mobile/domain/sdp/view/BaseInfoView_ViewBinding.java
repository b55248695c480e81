/*
 * Connects `BaseInfoView` to its layout. The three text fields are required lookups. The share
 * button and review layout are optional and get a click listener only when present. Both listeners
 * call the same `onClick`, which tells them apart by view id. `DebouncingOnClickListener` ignores
 * rapid repeat clicks. `unbind` nulls the fields, removes the listeners that were set, and may run
 * only once.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class BaseInfoView_ViewBinding implements Unbinder {
  private BaseInfoView target;

  private View shareView;

  private View reviewLayoutView;

  public BaseInfoView_ViewBinding(final BaseInfoView target, View source) {
    this.target = target;

    View view;
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.baseAttribute = Utils.findRequiredViewAsType(source, R.id.base_attribute, "field 'baseAttribute'", TextView.class);
    target.secondAttribute = Utils.findRequiredViewAsType(source, R.id.second_attribute, "field 'secondAttribute'", TextView.class);
    // `findViewById` may return null here, matching the `@Optional` click handler. A missing view
    // simply gets no listener.
    view = source.findViewById(R.id.share);
    if (view != null) {
      // The view is kept so `unbind` can detach its listener later.
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.review_layout);
    if (view != null) {
      reviewLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.baseAttribute = null;
    target.secondAttribute = null;

    // Only views that were found have listeners, so only those are cleared.
    if (shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }
    if (reviewLayoutView != null) {
      reviewLayoutView.setOnClickListener(null);
      reviewLayoutView = null;
    }
  }
}
