/*
 * Looks up the list view with id text_option_list_view in a given root view and stores it in the
 * target's textOptionListView field. Unbind later clears that field and the target reference.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class DetailTextOptionListView_ViewBinding implements Unbinder {
  private DetailTextOptionListView target;

  @UiThread
  public DetailTextOptionListView_ViewBinding(DetailTextOptionListView target, View source) {
    this.target = target;

    target.textOptionListView = Utils.findRequiredViewAsType(source, R.id.text_option_list_view, "field 'textOptionListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTextOptionListView target = this.target;
    // A second unbind call throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOptionListView = null;
  }
}
