/*
 * Binds a badge image and title text into a TravelPageSectionView and sends clicks on its content
 * layout to the target's onClick along with the clicked view. The content layout is not stored in
 * the target; the binding keeps it only to remove the listener during unbind.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelPageSectionView_ViewBinding implements Unbinder {
  private TravelPageSectionView target;

  private View contentLayout;

  @UiThread
  public TravelPageSectionView_ViewBinding(final TravelPageSectionView target, View source) {
    this.target = target;

    View view;
    target.badgeImage = Utils.findRequiredViewAsType(source, R.id.badge_image, "field 'badgeImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TravelTextView.class);
    // Found with the untyped lookup because only a plain View is needed to attach a listener.
    view = Utils.findRequiredView(source, R.id.content_layout, "method 'onClick'");
    contentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelPageSectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badgeImage = null;
    target.titleText = null;

    // Detaching the listener stops a later click from calling onClick on a target whose bound
    // fields are now null.
    contentLayout.setOnClickListener(null);
    contentLayout = null;
  }
}
