/*
 * Binds a title text and an image inside a card layout, with the card itself as the root. inflate
 * creates the layout as a detached view, optionally adds it to parent, and passes it to bind. bind
 * finds both children and casts the root to CardView.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;

public final class ViewFashionGenderShortcutItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final ImageView rightImage;

  private ViewFashionGenderShortcutItemBinding(@NonNull CardView rootView,
      @NonNull TextView leftTitle, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.leftTitle = leftTitle;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFashionGenderShortcutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and leaves
    // attachment to the flag below. A caller whose container attaches the view itself, such as a
    // RecyclerView adapter, passes false.
    View root = inflater.inflate(R.layout.view_fashion_gender_shortcut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewFashionGenderShortcutItemBinding.bind(root);
  }

  @NonNull
  public static ViewFashionGenderShortcutItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView, so a root of another class throws
      // ClassCastException after both children were found.
      return new ViewFashionGenderShortcutItemBinding((CardView) rootView, leftTitle, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
