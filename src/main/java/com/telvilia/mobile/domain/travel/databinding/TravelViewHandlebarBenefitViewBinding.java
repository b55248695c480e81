/*
 * Binds a layout holding a nudge view and a RadioGroup. inflate attaches the layout into the given
 * parent and binds that parent, so the parent serves as root. bind requires both children, checks
 * handlebar_nudge_layout before handlebar_radio, and throws naming the first ID it cannot find.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.handlebar.view.TravelHandleBarNudgeView;

public final class TravelViewHandlebarBenefitViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TravelHandleBarNudgeView handlebarNudgeLayout;

  @NonNull
  public final RadioGroup handlebarRadio;

  private TravelViewHandlebarBenefitViewBinding(@NonNull final View rootView,
      @NonNull final TravelHandleBarNudgeView handlebarNudgeLayout,
      @NonNull final RadioGroup handlebarRadio) {
    this.rootView = rootView;
    this.handlebarNudgeLayout = handlebarNudgeLayout;
    this.handlebarRadio = handlebarRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static TravelViewHandlebarBenefitViewBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block exits early on a null lookup with id still set to the failed ID. That ID
    // is then turned into its package-qualified resource name, such as the one for
    // handlebar_radio, for the exception text.
    missingId: {
      id = R.id.handlebar_nudge_layout;
      final TravelHandleBarNudgeView handlebarNudgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (handlebarNudgeLayout == null) {
        break missingId;
      }

      id = R.id.handlebar_radio;
      final RadioGroup handlebarRadio = ViewBindings.findChildViewById(rootView, id);
      if (handlebarRadio == null) {
        break missingId;
      }

      return new TravelViewHandlebarBenefitViewBinding(rootView, handlebarNudgeLayout,
          handlebarRadio);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TravelViewHandlebarBenefitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" before inflating if no parent is given.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the views to parent at once, and bind then searches parent's
    // descendants for both IDs.
    inflater.inflate(R.layout.travel_view_handlebar_benefit_view, parent);
    return bind(parent);
  }
}
