/*
 * Binds the views of a layout whose root is a NestedScrollView to final fields, either from an
 * existing view through bind or by inflating the layout and then binding it. inflate builds the
 * view tree, optionally adds it to the parent, and delegates to bind. bind looks up twenty-one
 * children by id, throws on the first absent one, and takes the scroll view from the root itself.
 * Every field of a returned binding is therefore non-null, and scrollView and getRoot refer to the
 * same object.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.MessageBox;

public final class FragmentRoomLuckyDrawBinding implements ViewBinding {
  /**
   * Same object as scrollView; both are set from the single root passed to bind.
   */
  private final NestedScrollView rootView;

  public final ConstraintLayout conditionContent;

  public final LinearLayout conditionProgressContent;

  public final TextView conditionProgressTitle;

  public final ConstraintLayout conditionProgressTitleContent;

  public final ConstraintLayout conditionProgressTitleGroup;

  public final TextView daysLeft;

  public final ConstraintLayout eventContent;

  public final TextView eventDesc;

  public final Divider eventDivider;

  public final TextView eventResultAction;

  public final Barrier eventResultBarrier;

  public final TextView eventResultLeft;

  public final TextView eventResultRight;

  public final TextView eventStartTime;

  /**
   * Declared as RadioButton, so the view with id event_title must be a RadioButton or a subclass.
   * Any other class makes bind throw ClassCastException at its lookup.
   */
  public final RadioButton eventTitle;

  public final MessageBox participatedInfo;

  public final CoupangProgressBar progressBar;

  public final LinearLayout rewardDesc;

  public final TextView rewardTitle;

  /**
   * Not filled by a child lookup: bind sets it by casting the root, so it always equals rootView.
   */
  public final NestedScrollView scrollView;

  public final TextView timeTitle;

  public final TextView viewResultButton;

  /**
   * Private; stores the given references unchecked and relies on bind to have rejected nulls. The
   * twenty-three parameters, many of them TextView, must stay in field order, because swapping two
   * of the same type still compiles.
   */
  private FragmentRoomLuckyDrawBinding(NestedScrollView rootView, ConstraintLayout conditionContent,
      LinearLayout conditionProgressContent, TextView conditionProgressTitle,
      ConstraintLayout conditionProgressTitleContent,
      ConstraintLayout conditionProgressTitleGroup, TextView daysLeft,
      ConstraintLayout eventContent, TextView eventDesc, Divider eventDivider,
      TextView eventResultAction, Barrier eventResultBarrier, TextView eventResultLeft,
      TextView eventResultRight, TextView eventStartTime, RadioButton eventTitle,
      MessageBox participatedInfo, CoupangProgressBar progressBar, LinearLayout rewardDesc,
      TextView rewardTitle, NestedScrollView scrollView, TextView timeTitle,
      TextView viewResultButton) {
    this.rootView = rootView;
    this.conditionContent = conditionContent;
    this.conditionProgressContent = conditionProgressContent;
    this.conditionProgressTitle = conditionProgressTitle;
    this.conditionProgressTitleContent = conditionProgressTitleContent;
    this.conditionProgressTitleGroup = conditionProgressTitleGroup;
    this.daysLeft = daysLeft;
    this.eventContent = eventContent;
    this.eventDesc = eventDesc;
    this.eventDivider = eventDivider;
    this.eventResultAction = eventResultAction;
    this.eventResultBarrier = eventResultBarrier;
    this.eventResultLeft = eventResultLeft;
    this.eventResultRight = eventResultRight;
    this.eventStartTime = eventStartTime;
    this.eventTitle = eventTitle;
    this.participatedInfo = participatedInfo;
    this.progressBar = progressBar;
    this.rewardDesc = rewardDesc;
    this.rewardTitle = rewardTitle;
    this.scrollView = scrollView;
    this.timeTitle = timeTitle;
    this.viewResultButton = viewResultButton;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToParent false lets the inflater build layout params for the root
   * from parent. The call still returns the inflated root rather than parent, which is what bind
   * needs. With a null parent, the root's layout attributes are not turned into layout params.
   * With a null parent and attachToParent true, the addView call throws NullPointerException.
   */
  public static FragmentRoomLuckyDrawBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_lucky_draw, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the inflated tree stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, never rootView itself. Lookups go in
   * alphabetical order of id name, so a missing condition_content is reported ahead of any later
   * absent view.
   */
  public static FragmentRoomLuckyDrawBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.condition_content;
      ConstraintLayout conditionContent = ViewBindings.findChildViewById(rootView, id);
      if (conditionContent == null) {
        break missingId;
      }

      id = R.id.condition_progress_content;
      LinearLayout conditionProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (conditionProgressContent == null) {
        break missingId;
      }

      id = R.id.condition_progress_title;
      TextView conditionProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionProgressTitle == null) {
        break missingId;
      }

      id = R.id.condition_progress_title_content;
      ConstraintLayout conditionProgressTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (conditionProgressTitleContent == null) {
        break missingId;
      }

      id = R.id.condition_progress_title_group;
      ConstraintLayout conditionProgressTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (conditionProgressTitleGroup == null) {
        break missingId;
      }

      id = R.id.days_left;
      TextView daysLeft = ViewBindings.findChildViewById(rootView, id);
      if (daysLeft == null) {
        break missingId;
      }

      id = R.id.event_content;
      ConstraintLayout eventContent = ViewBindings.findChildViewById(rootView, id);
      if (eventContent == null) {
        break missingId;
      }

      id = R.id.event_desc;
      TextView eventDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventDesc == null) {
        break missingId;
      }

      id = R.id.event_divider;
      Divider eventDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDivider == null) {
        break missingId;
      }

      id = R.id.event_result_action;
      TextView eventResultAction = ViewBindings.findChildViewById(rootView, id);
      if (eventResultAction == null) {
        break missingId;
      }

      id = R.id.event_result_barrier;
      Barrier eventResultBarrier = ViewBindings.findChildViewById(rootView, id);
      if (eventResultBarrier == null) {
        break missingId;
      }

      id = R.id.event_result_left;
      TextView eventResultLeft = ViewBindings.findChildViewById(rootView, id);
      if (eventResultLeft == null) {
        break missingId;
      }

      id = R.id.event_result_right;
      TextView eventResultRight = ViewBindings.findChildViewById(rootView, id);
      if (eventResultRight == null) {
        break missingId;
      }

      id = R.id.event_start_time;
      TextView eventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (eventStartTime == null) {
        break missingId;
      }

      id = R.id.event_title;
      RadioButton eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.participated_info;
      MessageBox participatedInfo = ViewBindings.findChildViewById(rootView, id);
      if (participatedInfo == null) {
        break missingId;
      }

      // The id is progressbar while the field is progressBar; the lookup depends only on the id.
      id = R.id.progressbar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reward_desc;
      LinearLayout rewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardDesc == null) {
        break missingId;
      }

      id = R.id.reward_title;
      TextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      // The scroll view is the root, which findChildViewById would never return. So it is taken by
      // a cast instead of a lookup and needs no null check. A root of another type throws
      // ClassCastException here, after nineteen lookups have already passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.view_result_button;
      TextView viewResultButton = ViewBindings.findChildViewById(rootView, id);
      if (viewResultButton == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the cast above has passed.
      return new FragmentRoomLuckyDrawBinding((NestedScrollView) rootView, conditionContent,
          conditionProgressContent, conditionProgressTitle, conditionProgressTitleContent,
          conditionProgressTitleGroup, daysLeft, eventContent, eventDesc, eventDivider,
          eventResultAction, eventResultBarrier, eventResultLeft, eventResultRight, eventStartTime,
          eventTitle, participatedInfo, progressBar, rewardDesc, rewardTitle, scrollView, timeTitle,
          viewResultButton);
    }
    // Example: with time_title absent, the nineteen earlier lookups and the cast pass, and id
    // holds R.id.time_title at the break. getResourceName then gives a name ending in
    // id/time_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
