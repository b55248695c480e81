/*
 * Binds the home fragment layout, rooted at a PromotionHeaderAttachableLayout, and nests the
 * binding of its main list body inside it. bind finds the frame_main_list_body view and passes
 * that view to ViewHomeMainBinding.bind. It keeps the nested binding as mainBinding, so children
 * of the body are reached through it rather than through this class.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.promotionheader.PromotionHeaderAttachableLayout;
import com.telvilia.mobile.domain.home.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final PromotionHeaderAttachableLayout rootView;

  /**
   * This holds the binding built from the frame_main_list_body view, not a direct child view.
   */
  @NonNull
  public final ViewHomeMainBinding mainBinding;

  private FragmentHomeBinding(@NonNull PromotionHeaderAttachableLayout rootView,
      @NonNull ViewHomeMainBinding mainBinding) {
    this.rootView = rootView;
    this.mainBinding = mainBinding;
  }

  @Override
  @NonNull
  public PromotionHeaderAttachableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Only the presence of the body view is checked here. Any exception thrown by the nested
      // bind has no catch in this method and passes straight to the caller.
      id = R.id.frame_main_list_body;
      View frameMainListBody = ViewBindings.findChildViewById(rootView, id);
      if (frameMainListBody == null) {
        break missingId;
      }
      // The body view is not stored on its own: the nested binding built from it is the only
      // reference this class keeps.
      ViewHomeMainBinding mainBinding = ViewHomeMainBinding.bind(frameMainListBody);

      // A root that is not a PromotionHeaderAttachableLayout throws a ClassCastException here,
      // after the nested bind has already run.
      return new FragmentHomeBinding((PromotionHeaderAttachableLayout) rootView, mainBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
