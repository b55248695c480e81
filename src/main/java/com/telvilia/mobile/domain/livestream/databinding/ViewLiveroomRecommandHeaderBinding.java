/*
 * Holds references to an ImageView and a TextView from one header layout. inflate attaches the
 * layout's views into a non-null parent and binds that parent. bind throws NullPointerException
 * naming the first of the two IDs it cannot find.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.livestream.R;

import java.util.Objects;

public final class ViewLiveroomRecommandHeaderBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, which getRoot then returns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final TextView tvConfirm;

  private ViewLiveroomRecommandHeaderBinding(@NonNull View rootView,
      @NonNull ImageView ivHeaderImage, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivHeaderImage = ivHeaderImage;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveroomRecommandHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_header_image;
      ImageView ivHeaderImage = rootView.findViewById(id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; if either is missing, control goes to the error
      // path with id set to that view's ID.
      return new ViewLiveroomRecommandHeaderBinding((View) rootView, ivHeaderImage, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLiveroomRecommandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_liveroom_recommand_header, parent);
    return bind(parent);
  }
}
