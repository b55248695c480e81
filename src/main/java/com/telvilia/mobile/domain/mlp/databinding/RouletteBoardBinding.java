/*
 * Binds the roulette_board layout, whose views are inflated directly into a caller's parent, and
 * holds twelve children. These are a center anchor image, two line texts, an inactive TextButton
 * and its LinearLayoutCompat description, a reward info ConstraintLayout and six RoundedImageView
 * reward items. inflate attaches the layout into parent and calls bind on parent, so parent
 * becomes the root and all lookups search beneath it. bind resolves the children one by one in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding has every field set.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class RouletteBoardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView centerAnchor;

  @NonNull
  public final TextView firstLineText;

  @NonNull
  public final TextButton inactiveButton;

  @NonNull
  public final LinearLayoutCompat inactiveDesc;

  @NonNull
  public final ConstraintLayout rewardInfo;

  @NonNull
  public final RoundedImageView rewardItem;

  @NonNull
  public final RoundedImageView rewardItem2;

  @NonNull
  public final RoundedImageView rewardItem3;

  @NonNull
  public final RoundedImageView rewardItem4;

  @NonNull
  public final RoundedImageView rewardItem5;

  @NonNull
  public final RoundedImageView rewardItem6;

  @NonNull
  public final TextView secondLineText;

  private RouletteBoardBinding(@NonNull View rootView, @NonNull ImageView centerAnchor,
      @NonNull TextView firstLineText, @NonNull TextButton inactiveButton,
      @NonNull LinearLayoutCompat inactiveDesc, @NonNull ConstraintLayout rewardInfo,
      @NonNull RoundedImageView rewardItem, @NonNull RoundedImageView rewardItem2,
      @NonNull RoundedImageView rewardItem3, @NonNull RoundedImageView rewardItem4,
      @NonNull RoundedImageView rewardItem5, @NonNull RoundedImageView rewardItem6,
      @NonNull TextView secondLineText) {
    this.rootView = rootView;
    this.centerAnchor = centerAnchor;
    this.firstLineText = firstLineText;
    this.inactiveButton = inactiveButton;
    this.inactiveDesc = inactiveDesc;
    this.rewardInfo = rewardInfo;
    this.rewardItem = rewardItem;
    this.rewardItem2 = rewardItem2;
    this.rewardItem3 = rewardItem3;
    this.rewardItem4 = rewardItem4;
    this.rewardItem5 = rewardItem5;
    this.rewardItem6 = rewardItem6;
    this.secondLineText = secondLineText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RouletteBoardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked at runtime because @NonNull is only an annotation. Without this check, a
    // null would reach the inflater and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the layout's views to parent. The returned view is
    // not kept because parent is the root handed to bind.
    inflater.inflate(R.layout.roulette_board, parent);
    return bind(parent);
  }

  @NonNull
  public static RouletteBoardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still holds the missing view's id.
    // With twelve lookups in order, a missing second_line_text is only detected after the eleven
    // before it have succeeded.
    missingId: {
      id = R.id.center_anchor;
      ImageView centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.first_line_text;
      TextView firstLineText = ViewBindings.findChildViewById(rootView, id);
      if (firstLineText == null) {
        break missingId;
      }

      id = R.id.inactive_button;
      TextButton inactiveButton = ViewBindings.findChildViewById(rootView, id);
      if (inactiveButton == null) {
        break missingId;
      }

      id = R.id.inactive_desc;
      LinearLayoutCompat inactiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (inactiveDesc == null) {
        break missingId;
      }

      id = R.id.reward_info;
      ConstraintLayout rewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfo == null) {
        break missingId;
      }

      // The six reward item images use separate ids, reward_item and then reward_item2 through
      // reward_item6, and each one is required. One missing slot fails the whole bind rather than
      // leaving a gap.
      id = R.id.reward_item;
      RoundedImageView rewardItem = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem == null) {
        break missingId;
      }

      id = R.id.reward_item2;
      RoundedImageView rewardItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem2 == null) {
        break missingId;
      }

      id = R.id.reward_item3;
      RoundedImageView rewardItem3 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem3 == null) {
        break missingId;
      }

      id = R.id.reward_item4;
      RoundedImageView rewardItem4 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem4 == null) {
        break missingId;
      }

      id = R.id.reward_item5;
      RoundedImageView rewardItem5 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem5 == null) {
        break missingId;
      }

      id = R.id.reward_item6;
      RoundedImageView rewardItem6 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem6 == null) {
        break missingId;
      }

      id = R.id.second_line_text;
      TextView secondLineText = ViewBindings.findChildViewById(rootView, id);
      if (secondLineText == null) {
        break missingId;
      }

      // Reached only after all twelve views were found. rootView is kept as a plain View, so no
      // cast is applied.
      return new RouletteBoardBinding(rootView, centerAnchor, firstLineText, inactiveButton,
          inactiveDesc, rewardInfo, rewardItem, rewardItem2, rewardItem3, rewardItem4, rewardItem5,
          rewardItem6, secondLineText);
    }
    // getResourceName turns the id left by the break into its package:type/name form for the
    // message. The exception is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
