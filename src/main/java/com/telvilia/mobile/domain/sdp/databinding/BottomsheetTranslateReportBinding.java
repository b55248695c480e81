/*
 * Binds the translate-report bottom sheet, a layout inflated straight into a container owned by
 * the caller. inflate requires a parent, inflates the layout into it, and then binds the parent
 * itself, so getRoot returns the caller's container rather than a view from the layout. bind finds
 * thirteen child views by ID in a fixed order and throws NullPointerException naming the first one
 * it cannot find. On success, all thirteen views and the root are kept in final fields.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.translatefeedback.ClearableEditText;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class BottomsheetTranslateReportBinding implements ViewBinding {
  /**
   * The view that bind was given; after inflate this is the parent container, typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView alert;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final ConstraintLayout closeArea;

  @NonNull
  public final View closeView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText correct;

  @NonNull
  public final ConstraintLayout correctContainer;

  @NonNull
  public final TextView des;

  @NonNull
  public final ClearableEditText error;

  @NonNull
  public final CoordinatorLayout layoutMain;

  @NonNull
  public final TextView noteCount;

  @NonNull
  public final ContainerButton send;

  @NonNull
  public final TextView titleView;

  private BottomsheetTranslateReportBinding(@NonNull View rootView, @NonNull TextView alert,
      @NonNull ImageView alertImage, @NonNull ConstraintLayout closeArea,
      @NonNull View closeView, @NonNull ConstraintLayout container, @NonNull EditText correct,
      @NonNull ConstraintLayout correctContainer, @NonNull TextView des,
      @NonNull ClearableEditText error, @NonNull CoordinatorLayout layoutMain,
      @NonNull TextView noteCount, @NonNull ContainerButton send, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.alert = alert;
    this.alertImage = alertImage;
    this.closeArea = closeArea;
    this.closeView = closeView;
    this.container = container;
    this.correct = correct;
    this.correctContainer = correctContainer;
    this.des = des;
    this.error = error;
    this.layoutMain = layoutMain;
    this.noteCount = noteCount;
    this.send = send;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTranslateReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation alone does not stop a null. Without a parent, the
    // layout has nothing to be inflated into and bind would have no root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is not kept,
    // because the views are found through parent next.
    inflater.inflate(R.layout.bottomsheet_translate_report, parent);
    // Binding the parent means lookups cover every child of the parent, not only the views just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static BottomsheetTranslateReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the throw after the block names the first missing view in this
    // order: alert, alert_image, close_area, close_view, container, correct, correct_container,
    // des, error, layout_main, note_count, send, title_view. For example, a layout lacking only
    // send fails after eleven successful lookups.
    missingId: {
      id = R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.alert_image;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.close_area;
      ConstraintLayout closeArea = ViewBindings.findChildViewById(rootView, id);
      if (closeArea == null) {
        break missingId;
      }

      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.correct;
      EditText correct = ViewBindings.findChildViewById(rootView, id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.correct_container;
      ConstraintLayout correctContainer = ViewBindings.findChildViewById(rootView, id);
      if (correctContainer == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.error;
      ClearableEditText error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.layout_main;
      CoordinatorLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.note_count;
      TextView noteCount = ViewBindings.findChildViewById(rootView, id);
      if (noteCount == null) {
        break missingId;
      }

      id = R.id.send;
      ContainerButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any parent type is accepted.
      return new BottomsheetTranslateReportBinding(rootView, alert, alertImage, closeArea,
          closeView, container, correct, correctContainer, des, error, layoutMain, noteCount, send,
          titleView);
    }
    // getResourceName turns the numeric id into a readable resource name, so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
