/*
 * Binds a CompareImageFragment to its inflated layout. The constructor fills the fragment's
 * compareImage and recyclerView fields from the root view. Unbind clears both fields and drops the
 * fragment reference.
 */
package com.telvilia.mobile.domain.travel.ddp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.CompareImageView;

public class CompareImageFragment_ViewBinding implements Unbinder {
  private CompareImageFragment target;

  @UiThread
  public CompareImageFragment_ViewBinding(CompareImageFragment target, View source) {
    this.target = target;

    // Both views must be bound before setupContent runs, since the adapter it creates immediately
    // pushes images into compareImage.
    target.compareImage = Utils.findRequiredViewAsType(source, R.id.compare_image, "field 'compareImage'", CompareImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.compare_thumbnail_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compareImage = null;
    target.recyclerView = null;
  }
}
