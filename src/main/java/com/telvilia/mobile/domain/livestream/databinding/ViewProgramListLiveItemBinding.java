/*
 * Wraps the seven views of a live program list item: a divider, two buttons, an avatar image, name
 * and description texts, and a tooltip. inflate attaches the layout's views to parent and passes
 * parent to bind. bind checks the ids in declared order, divider first and subscribe tooltip last,
 * and builds the binding only when all are present. The first missing view stops the search and
 * raises a NullPointerException with that view's resource name.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TooltipV2;

public final class ViewProgramListLiveItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ContainerButton enterLive;

  @NonNull
  public final ContainerButton followButton;

  @NonNull
  public final RoundedImageView programAvatar;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TooltipV2 subscribeTooltip;

  /**
   * Private; only bind calls it, after all seven lookups succeed, so no field is ever null.
   */
  private ViewProgramListLiveItemBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ContainerButton enterLive, @NonNull ContainerButton followButton,
      @NonNull RoundedImageView programAvatar, @NonNull TextView programDescription,
      @NonNull TextView programName, @NonNull TooltipV2 subscribeTooltip) {
    this.rootView = rootView;
    this.divider = divider;
    this.enterLive = enterLive;
    this.followButton = followButton;
    this.programAvatar = programAvatar;
    this.programDescription = programDescription;
    this.programName = programName;
    this.subscribeTooltip = subscribeTooltip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgramListLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The non-null annotation is not checked at run time, so this explicit test gives a clear
    // "parent" error before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflater attaches the new views to parent and parent becomes the
    // root used by bind.
    inflater.inflate(R.layout.view_program_list_live_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgramListLiveItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block routes any failed lookup past the return. For example, if program_name is
    // missing, the lookups for divider through program_description have already succeeded, id
    // holds R.id.program_name, and the thrown message ends with that name.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enter_live;
      ContainerButton enterLive = ViewBindings.findChildViewById(rootView, id);
      if (enterLive == null) {
        break missingId;
      }

      id = R.id.follow_button;
      ContainerButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.program_avatar;
      RoundedImageView programAvatar = ViewBindings.findChildViewById(rootView, id);
      if (programAvatar == null) {
        break missingId;
      }

      id = R.id.program_description;
      TextView programDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      id = R.id.program_name;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.subscribe_tooltip;
      TooltipV2 subscribeTooltip = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTooltip == null) {
        break missingId;
      }

      return new ViewProgramListLiveItemBinding(rootView, divider, enterLive, followButton,
          programAvatar, programDescription, programName, subscribeTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
