/*
 * Binds the view_tag_sort layout, exposing a RecyclerView of tags, a sort chip button, a shadow
 * view and a ConstraintLayout Group. inflate attaches the layout into the parent and binds the
 * parent. bind resolves the four ids in order and throws on the first one missing, so a returned
 * instance never has a null field.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ViewTagSortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Bound from the rv_tag_items id, not an id named after this field, so renaming that id in the
   * layout means changing the lookup in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContainerButton sortChip;

  @NonNull
  public final View sortWhiteShadow;

  /**
   * A ConstraintLayout Group is a helper that references other views by id rather than containing
   * them, so changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group tagGroup;

  private ViewTagSortBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull ContainerButton sortChip, @NonNull View sortWhiteShadow, @NonNull Group tagGroup) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sortChip = sortChip;
    this.sortWhiteShadow = sortWhiteShadow;
    this.tagGroup = tagGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagSortBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tag_sort, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTagSortBinding bind(@NonNull View rootView) {
    // Tracks the id last looked up so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_tag_items;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sort_chip;
      ContainerButton sortChip = ViewBindings.findChildViewById(rootView, id);
      if (sortChip == null) {
        break missingId;
      }

      id = R.id.sort_white_shadow;
      View sortWhiteShadow = ViewBindings.findChildViewById(rootView, id);
      if (sortWhiteShadow == null) {
        break missingId;
      }

      id = R.id.tag_group;
      Group tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      return new ViewTagSortBinding(rootView, recyclerView, sortChip, sortWhiteShadow, tagGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
