/*
 * Connects BaseInfoView's fields and click handlers to a view hierarchy: the three text fields are
 * required, while share, review_layout and brand_shop_badge are optional and, when present, send
 * debounced clicks to BaseInfoView.onClick. unbind undoes all of it and may run only once.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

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

  private View brandShopBadgeView;

  public BaseInfoView_ViewBinding(BaseInfoView target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or has the wrong type, naming the field in the
    // message.
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.baseAttribute = Utils.findRequiredViewAsType(source, R.id.base_attribute, "field 'baseAttribute'", TextView.class);
    target.secondAttribute = Utils.findRequiredViewAsType(source, R.id.second_attribute, "field 'secondAttribute'", TextView.class);
    View view;
    // Plain findViewById may return null, matching the @Optional on onClick; a missing view gets
    // no listener and its slot stays null.
    view = source.findViewById(R.id.share);
    if (view != null) {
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
    view = source.findViewById(R.id.brand_shop_badge);
    if (view != null) {
      brandShopBadgeView = view;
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
    // A second unbind throws because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.baseAttribute = null;
    target.secondAttribute = null;

    // Listeners are removed from each optional view that was found, so those views stop holding
    // wrappers that reference the target.
    if (shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }
    if (reviewLayoutView != null) {
      reviewLayoutView.setOnClickListener(null);
      reviewLayoutView = null;
    }
    if (brandShopBadgeView != null) {
      brandShopBadgeView.setOnClickListener(null);
      brandShopBadgeView = null;
    }
  }
}
