/*
 * Binds the purpose-description block: the attribute purpose text and a check-details row with its
 * text and caret. There is only bind, so the view has to come from a caller;
 * SpecHighlightContainerBinding.bind passes in the view it found under its own root. The root must
 * be a LinearLayout, and it serves both as getRoot and as linearPurposeContainer.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class SpecPurposeDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCheckDetailsCaret;

  @NonNull
  public final LinearLayout linearCheckDetailsContainer;

  @NonNull
  public final LinearLayout linearPurposeContainer;

  @NonNull
  public final TextView textAttributePurpose;

  @NonNull
  public final TextView textCheckDetails;

  private SpecPurposeDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCheckDetailsCaret,
      @NonNull LinearLayout linearCheckDetailsContainer,
      @NonNull LinearLayout linearPurposeContainer,
      @NonNull TextView textAttributePurpose, @NonNull TextView textCheckDetails) {
    this.rootView = rootView;
    this.imageCheckDetailsCaret = imageCheckDetailsCaret;
    this.linearCheckDetailsContainer = linearCheckDetailsContainer;
    this.linearPurposeContainer = linearPurposeContainer;
    this.textAttributePurpose = textAttributePurpose;
    this.textCheckDetails = textCheckDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecPurposeDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The four id lookups share one labeled block; a null result breaks out with id naming the
    // missing view, and the message below reports it.
    missingId: {
      id = R.id.image_check_details_caret;
      ImageView imageCheckDetailsCaret = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckDetailsCaret == null) {
        break missingId;
      }

      id = R.id.linear_check_details_container;
      LinearLayout linearCheckDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckDetailsContainer == null) {
        break missingId;
      }

      // Not searched by id: the root itself is reused, so this cast runs before the remaining
      // lookups and throws ClassCastException for a root of another type.
      LinearLayout linearPurposeContainer = (LinearLayout) rootView;

      id = R.id.text_attribute_purpose;
      TextView textAttributePurpose = ViewBindings.findChildViewById(rootView, id);
      if (textAttributePurpose == null) {
        break missingId;
      }

      id = R.id.text_check_details;
      TextView textCheckDetails = ViewBindings.findChildViewById(rootView, id);
      if (textCheckDetails == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already stored as
      // linearPurposeContainer.
      return new SpecPurposeDescriptionBinding((LinearLayout) rootView, imageCheckDetailsCaret,
          linearCheckDetailsContainer, linearPurposeContainer, textAttributePurpose,
          textCheckDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
