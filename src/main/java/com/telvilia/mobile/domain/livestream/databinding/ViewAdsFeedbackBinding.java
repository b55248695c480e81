/*
 * Binds the view_ads_feedback layout to typed references for its twenty-one child views and its
 * FrameLayout root. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up every child by id
 * and builds the immutable binding only when all of them are found. A missing child aborts the
 * whole bind with a NullPointerException naming that id, so a partly filled binding is never
 * returned. Once built, the fields never change and point into the same tree that getRoot returns.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.InputField;

public final class ViewAdsFeedbackBinding implements ViewBinding {

  /**
   * Typed as FrameLayout because bind casts the passed root to that type, so getRoot can hand it
   * back without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContainerButton cbConfirm;

  @NonNull
  public final ConstraintLayout clFeedbackContent;

  @NonNull
  public final ConstraintLayout clNegativeContainer;

  @NonNull
  public final Divider divider;

  @NonNull
  public final InputField etReason;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so one call on gpEdit shows or hides several views at once.
   */
  @NonNull
  public final Group gpEdit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRocketLogo;

  @NonNull
  public final LinearLayout llSubmitTips;

  @NonNull
  public final LinearLayout llSubmitTips1;

  @NonNull
  public final LinearLayout llSubmitTips2;

  @NonNull
  public final RecyclerView rvChoices;

  @NonNull
  public final CheckedTextView tvCheckNegative;

  @NonNull
  public final CheckedTextView tvCheckPositive;

  @NonNull
  public final TextView tvChoiceDesc;

  @NonNull
  public final TextView tvChoiceTitle;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvSubmitTips;

  @NonNull
  public final TextView tvSubmitTips1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound as a plain View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View vSpaceTouch;

  /**
   * Private, so every instance comes from bind and has already had each of its fields checked for
   * null.
   */
  private ViewAdsFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull ContainerButton cbConfirm, @NonNull ConstraintLayout clFeedbackContent,
      @NonNull ConstraintLayout clNegativeContainer, @NonNull Divider divider,
      @NonNull InputField etReason, @NonNull Group gpEdit, @NonNull ImageView ivClose,
      @NonNull ImageView ivRocketLogo, @NonNull LinearLayout llSubmitTips,
      @NonNull LinearLayout llSubmitTips1, @NonNull LinearLayout llSubmitTips2,
      @NonNull RecyclerView rvChoices, @NonNull CheckedTextView tvCheckNegative,
      @NonNull CheckedTextView tvCheckPositive, @NonNull TextView tvChoiceDesc,
      @NonNull TextView tvChoiceTitle, @NonNull TextView tvCounter, @NonNull TextView tvSubmitTips,
      @NonNull TextView tvSubmitTips1, @NonNull TextView tvTitle, @NonNull View vSpaceTouch) {
    this.rootView = rootView;
    this.cbConfirm = cbConfirm;
    this.clFeedbackContent = clFeedbackContent;
    this.clNegativeContainer = clNegativeContainer;
    this.divider = divider;
    this.etReason = etReason;
    this.gpEdit = gpEdit;
    this.ivClose = ivClose;
    this.ivRocketLogo = ivRocketLogo;
    this.llSubmitTips = llSubmitTips;
    this.llSubmitTips1 = llSubmitTips1;
    this.llSubmitTips2 = llSubmitTips2;
    this.rvChoices = rvChoices;
    this.tvCheckNegative = tvCheckNegative;
    this.tvCheckPositive = tvCheckPositive;
    this.tvChoiceDesc = tvChoiceDesc;
    this.tvChoiceTitle = tvChoiceTitle;
    this.tvCounter = tvCounter;
    this.tvSubmitTips = tvSubmitTips;
    this.tvSubmitTips1 = tvSubmitTips1;
    this.tvTitle = tvTitle;
    this.vSpaceTouch = vSpaceTouch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that bind received, so its children are the same objects held in the public
    // fields.
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and the returned tree
   * is not attached anywhere; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static ViewAdsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout parameters for the
    // root, while the decision to add is left to the flag below.
    View root = inflater.inflate(R.layout.view_ads_feedback, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound, not parent, so a parent that already holds views with the same ids does
    // not change which children are found.
    return bind(root);
  }

  @NonNull
  public static ViewAdsFeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with id
    // still set, instead of repeating the throw after each check. Lookups run in a fixed order, so
    // when several views are missing only the first one in this order is reported.
    missingId: {
      id = R.id.cb_confirm;
      // findChildViewById searches the views under rootView, not rootView itself, and gives null
      // when none carries the id; if a view with this id has another type, the assignment throws
      // ClassCastException.
      ContainerButton cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.cl_feedback_content;
      ConstraintLayout clFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (clFeedbackContent == null) {
        break missingId;
      }

      id = R.id.cl_negative_container;
      ConstraintLayout clNegativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNegativeContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_reason;
      InputField etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.gp_edit;
      Group gpEdit = ViewBindings.findChildViewById(rootView, id);
      if (gpEdit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rocket_logo;
      ImageView ivRocketLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRocketLogo == null) {
        break missingId;
      }

      id = R.id.ll_submit_tips;
      LinearLayout llSubmitTips = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitTips == null) {
        break missingId;
      }

      id = R.id.ll_submit_tips1;
      LinearLayout llSubmitTips1 = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitTips1 == null) {
        break missingId;
      }

      id = R.id.ll_submit_tips2;
      LinearLayout llSubmitTips2 = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitTips2 == null) {
        break missingId;
      }

      id = R.id.rv_choices;
      RecyclerView rvChoices = ViewBindings.findChildViewById(rootView, id);
      if (rvChoices == null) {
        break missingId;
      }

      id = R.id.tv_check_negative;
      CheckedTextView tvCheckNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNegative == null) {
        break missingId;
      }

      id = R.id.tv_check_positive;
      CheckedTextView tvCheckPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPositive == null) {
        break missingId;
      }

      id = R.id.tv_choice_desc;
      TextView tvChoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceDesc == null) {
        break missingId;
      }

      id = R.id.tv_choice_title;
      TextView tvChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_submit_tips;
      TextView tvSubmitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTips == null) {
        break missingId;
      }

      id = R.id.tv_submit_tips1;
      TextView tvSubmitTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTips1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_space_touch;
      View vSpaceTouch = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceTouch == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed root is not a FrameLayout, even after
      // every child was found.
      return new ViewAdsFeedbackBinding((FrameLayout) rootView, cbConfirm, clFeedbackContent,
          clNegativeContainer, divider, etReason, gpEdit, ivClose, ivRocketLogo, llSubmitTips,
          llSubmitTips1, llSubmitTips2, rvChoices, tvCheckNegative, tvCheckPositive, tvChoiceDesc,
          tvChoiceTitle, tvCounter, tvSubmitTips, tvSubmitTips1, tvTitle, vSpaceTouch);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; for example,
    // if et_reason is absent after the first four lookups succeed, id holds R.id.et_reason and the
    // message ends with id/et_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
