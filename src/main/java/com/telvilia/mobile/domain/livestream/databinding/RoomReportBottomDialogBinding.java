/*
 * Holds typed references to the views of a report bottom dialog whose root is a ScrollView: two
 * buttons, hour, minute and second inputs, a reason input, a reason list, tip and counter texts,
 * and ConstraintLayout helpers. bind is the only way to build one, since the constructor is
 * private and no inflate method is given, so callers inflate the layout themselves and pass its
 * root in. bind looks up each required child by ID in a fixed order and either returns a complete
 * binding or throws naming the first ID it failed to find. All fields are final and set once in
 * the constructor.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.InputField;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;
import com.telvilia.mobile.rds.parts.TextButton;

public final class RoomReportBottomDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its type is ScrollView because bind casts the passed
   * root to that class.
   */
  @NonNull
  private final ScrollView root;

  /**
   * A Barrier and a Group are ConstraintLayout helper views, so they carry IDs and are found like
   * any other child.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ContainerButton btnCancel;

  @NonNull
  public final ContainerButton btnConfirm;

  @NonNull
  public final Divider divider;

  /**
   * Hour, minute and second are three separate EditText fields, while the reason input uses the
   * custom InputField type.
   */
  @NonNull
  public final EditText etHour;

  @NonNull
  public final EditText etMinute;

  @NonNull
  public final InputField etReason;

  @NonNull
  public final EditText etSecond;

  @NonNull
  public final Group gpReasonEdit;

  @NonNull
  public final LinearLayout llTimeInputContainer;

  @NonNull
  public final RdsRadioButtonV2 rbSelectedReason;

  @NonNull
  public final RecyclerView rvReasonList;

  @NonNull
  public final TextButton tbSelectedReset;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvReportReasonTips;

  @NonNull
  public final TextView tvReportTimeTips;

  /**
   * Declared as a plain View, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View vBlankTime;

  private RoomReportBottomDialogBinding(@NonNull ScrollView root, @NonNull Barrier barrierBottom,
      @NonNull ContainerButton btnCancel, @NonNull ContainerButton btnConfirm,
      @NonNull Divider divider, @NonNull EditText etHour, @NonNull EditText etMinute,
      @NonNull InputField etReason, @NonNull EditText etSecond, @NonNull Group gpReasonEdit,
      @NonNull LinearLayout llTimeInputContainer, @NonNull RdsRadioButtonV2 rbSelectedReason,
      @NonNull RecyclerView rvReasonList, @NonNull TextButton tbSelectedReset,
      @NonNull TextView tvCounter, @NonNull TextView tvReportReasonTips,
      @NonNull TextView tvReportTimeTips, @NonNull View vBlankTime) {
    this.root = root;
    this.barrierBottom = barrierBottom;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.etHour = etHour;
    this.etMinute = etMinute;
    this.etReason = etReason;
    this.etSecond = etSecond;
    this.gpReasonEdit = gpReasonEdit;
    this.llTimeInputContainer = llTimeInputContainer;
    this.rbSelectedReason = rbSelectedReason;
    this.rvReasonList = rvReasonList;
    this.tbSelectedReset = tbSelectedReset;
    this.tvCounter = tvCounter;
    this.tvReportReasonTips = tvReportReasonTips;
    this.tvReportTimeTips = tvReportTimeTips;
    this.vBlankTime = vBlankTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * rootView must be the inflated layout's root and a ScrollView, or the cast before the
   * constructor throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static RoomReportBottomDialogBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, on failure, it holds the ID of the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters; if both btn_cancel and et_hour
      // are absent, the error names btn_cancel because it is checked first.
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ContainerButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ContainerButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_hour;
      EditText etHour = ViewBindings.findChildViewById(rootView, id);
      if (etHour == null) {
        break missingId;
      }

      id = R.id.et_minute;
      EditText etMinute = ViewBindings.findChildViewById(rootView, id);
      if (etMinute == null) {
        break missingId;
      }

      id = R.id.et_reason;
      InputField etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.et_second;
      EditText etSecond = ViewBindings.findChildViewById(rootView, id);
      if (etSecond == null) {
        break missingId;
      }

      id = R.id.gp_reason_edit;
      Group gpReasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (gpReasonEdit == null) {
        break missingId;
      }

      id = R.id.ll_time_input_container;
      LinearLayout llTimeInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeInputContainer == null) {
        break missingId;
      }

      id = R.id.rb_selected_reason;
      RdsRadioButtonV2 rbSelectedReason = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedReason == null) {
        break missingId;
      }

      id = R.id.rv_reason_list;
      RecyclerView rvReasonList = ViewBindings.findChildViewById(rootView, id);
      if (rvReasonList == null) {
        break missingId;
      }

      id = R.id.tb_selected_reset;
      TextButton tbSelectedReset = ViewBindings.findChildViewById(rootView, id);
      if (tbSelectedReset == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_report_reason_tips;
      TextView tvReportReasonTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReportReasonTips == null) {
        break missingId;
      }

      id = R.id.tv_report_time_tips;
      TextView tvReportTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeTips == null) {
        break missingId;
      }

      id = R.id.v_blank_time;
      View vBlankTime = ViewBindings.findChildViewById(rootView, id);
      if (vBlankTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new RoomReportBottomDialogBinding((ScrollView) rootView, barrierBottom, btnCancel,
          btnConfirm, divider, etHour, etMinute, etReason, etSecond, gpReasonEdit,
          llTimeInputContainer, rbSelectedReason, rvReasonList, tbSelectedReset, tvCounter,
          tvReportReasonTips, tvReportTimeTips, vBlankTime);
    }
    // The numeric ID is turned into its resource name in package:type/entry form, so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
