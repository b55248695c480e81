/*
 * Binds the help bottom sheet layout, whose root is a LinearLayout, to typed fields. bind checks
 * five child ids in order and throws NullPointerException naming the first one missing. A finished
 * instance only stores the references.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class FragmentImageSearchHelpBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText;

  /**
   * The same object as rootView. bind casts the root into this field instead of looking it up, so
   * it can never be missing.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ImageButton helpCloseButton;

  @NonNull
  public final LinearLayout helpContentContainer;

  @NonNull
  public final LinearLayout helpHeaderSection;

  @NonNull
  public final TextView headerTitle;

  private FragmentImageSearchHelpBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyText, @NonNull LinearLayout bottomSheetLayout,
      @NonNull ImageButton helpCloseButton, @NonNull LinearLayout helpContentContainer,
      @NonNull LinearLayout helpHeaderSection, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bottomSheetLayout = bottomSheetLayout;
    this.helpCloseButton = helpCloseButton;
    this.helpContentContainer = helpContentContainer;
    this.helpHeaderSection = helpHeaderSection;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists, so the only entry point is bind on a view inflated elsewhere, as
   * FragmentImageSearchBinding does with the help_bottom_sheet_layout view.
   */
  @NonNull
  public static FragmentImageSearchHelpBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.help_body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Not a lookup, so id is not changed and no break can happen. If the root is not a
      // LinearLayout, this cast throws ClassCastException before help_close_button and the later
      // ids are checked.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.help_close_button;
      ImageButton helpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (helpCloseButton == null) {
        break missingId;
      }

      id = R.id.help_content_container;
      LinearLayout helpContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpContentContainer == null) {
        break missingId;
      }

      id = R.id.help_header_section;
      LinearLayout helpHeaderSection = ViewBindings.findChildViewById(rootView, id);
      if (helpHeaderSection == null) {
        break missingId;
      }

      id = R.id.help_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new FragmentImageSearchHelpBottomSheetBinding((LinearLayout) rootView, bodyText,
          bottomSheetLayout, helpCloseButton, helpContentContainer, helpHeaderSection, headerTitle);
    }
    // id names the lookup that broke out. For example, if only the close button is absent, the
    // message names help_close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
