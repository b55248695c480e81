/*
 * Binds a name-value slot layout whose views are inflated straight into a caller's ViewGroup
 * rather than under a root of their own. inflate adds the layout's contents to parent and then
 * binds parent itself, so getRoot returns the caller's view. bind takes any View without a cast
 * and finds six children by ID. It throws a NullPointerException that names the first one missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

public final class CommonViewNameValueSlotV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View baseline;

  @NonNull
  public final ImageComponentView imageArrow;

  @NonNull
  public final LabelComponentView slotDesc;

  @NonNull
  public final LabelComponentView slotMore;

  @NonNull
  public final LabelComponentView slotName;

  @NonNull
  public final LabelComponentView slotValue;

  private CommonViewNameValueSlotV2Binding(@NonNull View rootView, @NonNull View baseline,
      @NonNull ImageComponentView imageArrow, @NonNull LabelComponentView slotDesc,
      @NonNull LabelComponentView slotMore, @NonNull LabelComponentView slotName,
      @NonNull LabelComponentView slotValue) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.imageArrow = imageArrow;
    this.slotDesc = slotDesc;
    this.slotMore = slotMore;
    this.slotName = slotName;
    this.slotValue = slotValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewNameValueSlotV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message "parent" before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to a non-null parent. Its return value
    // is not needed because parent becomes the root.
    inflater.inflate(R.layout.common_view_name_value_slot_v2, parent);
    // bind searches all of parent's children, including any it held before this call, and takes
    // the first match for each ID.
    return bind(parent);
  }

  @NonNull
  public static CommonViewNameValueSlotV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baseline;
      View baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageComponentView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.slot_desc;
      LabelComponentView slotDesc = ViewBindings.findChildViewById(rootView, id);
      if (slotDesc == null) {
        break missingId;
      }

      id = R.id.slot_more;
      LabelComponentView slotMore = ViewBindings.findChildViewById(rootView, id);
      if (slotMore == null) {
        break missingId;
      }

      id = R.id.slot_name;
      LabelComponentView slotName = ViewBindings.findChildViewById(rootView, id);
      if (slotName == null) {
        break missingId;
      }

      id = R.id.slot_value;
      LabelComponentView slotValue = ViewBindings.findChildViewById(rootView, id);
      if (slotValue == null) {
        break missingId;
      }

      return new CommonViewNameValueSlotV2Binding(rootView, baseline, imageArrow, slotDesc,
          slotMore, slotName, slotValue);
    }
    // For example, when slot_more is absent, id is R.id.slot_more and the message ends with its
    // name in package:id/slot_more form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
