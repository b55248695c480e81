/*
 * Binds a poll-question list item, made of a check icon and a text view found under a root view.
 * inflate adds the layout to a parent and binds that parent. bind looks up both IDs, the icon
 * first, and throws a NullPointerException naming the first one absent.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class ViewPollQuestionListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemIcCheck;

  @NonNull
  public final TextView itemText;

  private ViewPollQuestionListItemBinding(@NonNull View rootView, @NonNull ImageView itemIcCheck,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemIcCheck = itemIcCheck;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent becomes the binding's root, so getRoot returns the container passed in rather than
   * a fresh item view.
   */
  @NonNull
  public static ViewPollQuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_poll_question_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPollQuestionListItemBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.item_ic_check;
      ImageView itemIcCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemIcCheck == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ViewPollQuestionListItemBinding(rootView, itemIcCheck, itemText);
    }
    // For example, if item_ic_check is found but item_text is not, id still equals R.id.item_text
    // here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
