/*
 * Gives typed access to the substitute nudge bar card: its close icon, a rounded image, a content
 * container, and two text views for item name and product info. inflate builds the tree and passes
 * it to bind. bind takes the CardView root as both the root and the cardView field, then finds the
 * other five views by ID. It builds the binding only when all five are present, otherwise throwing
 * with the missing view's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;

//from inc_sdp_better_value_substitute_nudge_bar.xml
public final class IncSdpBetterValueSubstituteNudgeBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, since bind derives it from the root instead of looking it
   * up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RoundedImageView nudgeBarImage;

  @NonNull
  public final LinearLayout nudgeBarContent;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView productInfo;

  private IncSdpBetterValueSubstituteNudgeBarBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView closeButton,
      @NonNull RoundedImageView nudgeBarImage, @NonNull LinearLayout nudgeBarContent,
      @NonNull TextView itemName, @NonNull TextView productInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.nudgeBarImage = nudgeBarImage;
    this.nudgeBarContent = nudgeBarContent;
    this.itemName = itemName;
    this.productInfo = productInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSdpBetterValueSubstituteNudgeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.inc_sdp_better_value_substitute_nudge_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSdpBetterValueSubstituteNudgeBarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      // The root itself serves as the card, so a root that is not a CardView fails here with
      // ClassCastException before any lookup runs.
      CardView cardView = (CardView) rootView;

      // Field names differ from the IDs: iv_close feeds closeButton, iv_nudge_bar_img feeds
      // nudgeBarImage, and the two tv_ IDs feed itemName and productInfo.
      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_nudge_bar_img;
      RoundedImageView nudgeBarImage = rootView.findViewById(id);
      if (nudgeBarImage == null) {
        break missingId;
      }

      id = R.id.nudge_bar_content;
      LinearLayout nudgeBarContent = rootView.findViewById(id);
      if (nudgeBarContent == null) {
        break missingId;
      }

      id = R.id.tv_nudge_bar_item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tv_nudge_bar_product_info;
      TextView productInfo = rootView.findViewById(id);
      if (productInfo == null) {
        break missingId;
      }

      // Reached only when all five ID lookups succeed; rootView and cardView are passed as the
      // same object.
      return new IncSdpBetterValueSubstituteNudgeBarBinding((CardView) rootView, cardView,
          closeButton, nudgeBarImage, nudgeBarContent, itemName, productInfo);
    }
    // Turns the failing ID into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
