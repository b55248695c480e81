/*
 * Binds a thumbnail row holder of the comparison strip to its item layout. The constructor finds
 * the check box, its background, the dimming overlay and the thumbnail image in the row view and
 * stores them in the holder's fields. Unbind clears those fields and the holder reference.
 */
package com.telvilia.mobile.domain.travel.ddp.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class CompareImageFragment$ThumbnailRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompareImageFragment.ThumbnailRecyclerAdapter.ViewHolder target;

  @UiThread
  public CompareImageFragment$ThumbnailRecyclerAdapter$ViewHolder_ViewBinding(
      CompareImageFragment.ThumbnailRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or, for typed lookups, is of the wrong class.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.compare_check, "field 'checkBox'", CheckBox.class);
    target.checkBoxBackground = Utils.findRequiredView(source, R.id.compare_check_background, "field 'checkBoxBackground'");
    target.thumbnailDim = Utils.findRequiredView(source, R.id.compare_dim, "field 'thumbnailDim'");
    target.compareThumbnail = Utils.findRequiredViewAsType(source, R.id.compare_thumbnail, "field 'compareThumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareImageFragment.ThumbnailRecyclerAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.checkBoxBackground = null;
    target.thumbnailDim = null;
    target.compareThumbnail = null;
  }
}
