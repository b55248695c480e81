/*
 * Binds the same three ids as the general no-result header (image, message and reset button) but
 * types the button as ButtonComponentView. There is no inflate method, so callers pass an already
 * inflated LinearLayout root to bind. bind looks the ids up in order and throws, naming the first
 * missing view, before any binding is built.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class ItemSearchHeaderNoResultGeneralLayoutRluxBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView noResultImage;

  public final TextView noResultMessage;

  /**
   * Unlike the general variant, this field is a ButtonComponentView; if the same id held a plain
   * Button, the lookup would throw ClassCastException on assignment.
   */
  public final ButtonComponentView resetFilterButton;

  private ItemSearchHeaderNoResultGeneralLayoutRluxBinding(LinearLayout rootView,
      ImageView noResultImage, TextView noResultMessage,
      ButtonComponentView resetFilterButton) {
    this.rootView = rootView;
    this.noResultImage = noResultImage;
    this.noResultMessage = noResultMessage;
    this.resetFilterButton = resetFilterButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order matches the general variant, so a layout missing several children reports the
   * same first id in either binding.
   */
  public static ItemSearchHeaderNoResultGeneralLayoutRluxBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.no_result_image;
      ImageView noResultImage = ViewBindings.findChildViewById(rootView, id);
      if (noResultImage == null) {
        break missingId;
      }

      id = R.id.no_result_message;
      TextView noResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (noResultMessage == null) {
        break missingId;
      }

      id = R.id.reset_filter_button;
      ButtonComponentView resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemSearchHeaderNoResultGeneralLayoutRluxBinding((LinearLayout) rootView,
          noResultImage, noResultMessage, resetFilterButton);
    }
    // The exception carries the full resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
