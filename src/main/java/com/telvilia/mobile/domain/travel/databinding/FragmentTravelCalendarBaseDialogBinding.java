/*
 * Binds the views of the fragment_travel_calendar_base_dialog layout to typed fields: a header, a
 * body and a footer, two delimiter views, and a TravelCalendarLayout. inflate creates the tree
 * from the layout resource and passes its root to bind. bind finds six children by id, uses the
 * root itself as rootContainer, and builds one instance whose fields are all final. A child
 * missing from the tree stops binding with a NullPointerException that names its id.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarLayout;

public final class FragmentTravelCalendarBaseDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutFooter;

  /**
   * Declared as a plain View, so a view of any class with this id is accepted; the same holds for
   * layoutTopDelimiter.
   */
  @NonNull
  public final View layoutFooterDelimiter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final View layoutTopDelimiter;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TravelCalendarLayout travelCalendarLayout;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has checked
   * for null.
   */
  private FragmentTravelCalendarBaseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBody, @NonNull LinearLayout layoutFooter,
      @NonNull View layoutFooterDelimiter, @NonNull LinearLayout layoutHeader,
      @NonNull View layoutTopDelimiter, @NonNull RelativeLayout rootContainer,
      @NonNull TravelCalendarLayout travelCalendarLayout) {
    this.rootView = rootView;
    this.layoutBody = layoutBody;
    this.layoutFooter = layoutFooter;
    this.layoutFooterDelimiter = layoutFooterDelimiter;
    this.layoutHeader = layoutHeader;
    this.layoutTopDelimiter = layoutTopDelimiter;
    this.rootContainer = rootContainer;
    this.travelCalendarLayout = travelCalendarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelCalendarBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_travel_calendar_base_dialog, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelCalendarBaseDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order, and only the first missing id is reported.
      id = R.id.layout_body;
      LinearLayout layoutBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_footer_delimiter;
      View layoutFooterDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterDelimiter == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_top_delimiter;
      View layoutTopDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopDelimiter == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so no null check follows and id still holds
      // layout_top_delimiter's value.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The lookup after the root-based field sets id again, so a failure here reports
      // travel_calendar_layout.
      id = R.id.travel_calendar_layout;
      TravelCalendarLayout travelCalendarLayout =
          (TravelCalendarLayout) ViewBindings.findChildViewById(rootView, id);
      if (travelCalendarLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root is passed twice, as rootView and
      // as rootContainer.
      return new FragmentTravelCalendarBaseDialogBinding((RelativeLayout) rootView, layoutBody,
          layoutFooter, layoutFooterDelimiter, layoutHeader, layoutTopDelimiter, rootContainer,
          travelCalendarLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
