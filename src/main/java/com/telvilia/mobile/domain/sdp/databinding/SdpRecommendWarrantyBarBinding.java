/*
 * Binds a warranty bar layout whose root is a LinearLayout, and can inflate that layout itself.
 * Both inflate overloads build the layout detached, add it to a parent only if asked, and then
 * call bind on the new root. bind finds eight views by id in a fixed order and throws, naming the
 * first id not found. The root is cast to LinearLayout and exposed through both getRoot and the
 * container field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.R;

public final class SdpRecommendWarrantyBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutItem;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SdpRecommendWarrantyBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badge, @NonNull ImageView help, @NonNull ImageView icon,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout container, @NonNull TextView name,
      @NonNull TextView price, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.help = help;
    this.icon = icon;
    this.layoutItem = layoutItem;
    this.container = container;
    this.name = name;
    this.price = price;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdpRecommendWarrantyBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. It runs after the
      // layout_item lookup, so a view missing any of the first four ids fails with the missing-id
      // error first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SdpRecommendWarrantyBarBinding((LinearLayout) rootView, badge, help, icon,
          layoutItem, container, name, price, subtitle, title);
    }
    // id holds the last id assigned before the break. For example, if badge, help and icon are
    // found but layout_item is absent, the message names layout_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SdpRecommendWarrantyBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where to add the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdpRecommendWarrantyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root. A
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.sdp_recommend_warranty_bar, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so getRoot is the new LinearLayout even after it has
    // been added to parent.
    return bind(root);
  }
}
