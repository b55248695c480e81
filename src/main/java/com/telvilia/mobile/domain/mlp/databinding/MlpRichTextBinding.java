/*
 * Binds the mlp_rich_text layout, a LinearLayout root with a content text view and an action view
 * container. inflate creates the layout detached, adds it to parent only when asked, and binds the
 * new root. bind finds both children in order and throws a NullPointerException naming the first
 * absent one.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.widgetplatform.common.AccurateWidthTextView;
import com.telvilia.mobile.domain.mlp.widgetplatform.common.ActionViewContainer;

public final class MlpRichTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccurateWidthTextView contentText;

  @NonNull
  public final ActionViewContainer rightDynamicViewContainer;

  private MlpRichTextBinding(@NonNull LinearLayout rootView,
      @NonNull AccurateWidthTextView contentText,
      @NonNull ActionViewContainer rightDynamicViewContainer) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.rightDynamicViewContainer = rightDynamicViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is given with attach set to false so the root takes layout params from it while the
    // attach decision stays with attachToParent.
    View root = inflater.inflate(R.layout.mlp_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpRichTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.content_text;
      AccurateWidthTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.right_dynamic_view_container;
      ActionViewContainer rightDynamicViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightDynamicViewContainer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new MlpRichTextBinding((LinearLayout) rootView, contentText,
          rightDynamicViewContainer);
    }
    // If content_text is found but right_dynamic_view_container is not, id was last set to the
    // container's id, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
