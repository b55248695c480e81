/*
 * Binds the view_video_llegal layout, whose single required child tv_video_legal is an
 * AppCompatTextView. inflate adds the layout's views under the parent and binds the parent, and
 * bind throws a NullPointerException naming the id when that child is absent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewVideoLlegalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as AppCompatTextView, so the view with id tv_video_legal must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvVideoLegal;

  private ViewVideoLlegalBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvVideoLegal) {
    this.rootView = rootView;
    this.tvVideoLegal = tvVideoLegal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoLlegalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_video_llegal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoLlegalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_video_legal;
      AppCompatTextView tvVideoLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLegal == null) {
        break missingId;
      }

      return new ViewVideoLlegalBinding(rootView, tvVideoLegal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
