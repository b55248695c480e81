/*
 * Binds the single notice text view of the program list bottom item layout. inflate adds the
 * layout into parent and passes parent to bind, which looks up the text view by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewProgramListBottomItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView notice;

  private ViewProgramListBottomItemBinding(@NonNull View rootView, @NonNull TextView notice) {
    this.rootView = rootView;
    this.notice = notice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgramListBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent rather than returned as a separate child, so parent is the
    // root that bind searches.
    inflater.inflate(R.layout.view_program_list_bottom_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgramListBottomItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The field is named notice, but the lookup uses the layout id tv_notice; the field name
      // alone does not give the id searched for.
      id = R.id.tv_notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      return new ViewProgramListBottomItemBinding(rootView, notice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
