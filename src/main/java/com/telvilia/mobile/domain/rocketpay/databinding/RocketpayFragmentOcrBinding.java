/*
 * Binds the OCR fragment layout to typed fields: a direct-input button, a camera container, a
 * divider, a button area, three ArrowButtons with one FrameLayout container each, and an outer
 * button container. bind looks up eleven child ids in a fixed order and stops at the first one
 * missing, throwing NullPointerException with that id's resource name. inflate builds the layout
 * and passes its root to bind. Every field is final and set only by the private constructor, so an
 * instance exists only after each view has been found.
 */
package com.telvilia.mobile.domain.rocketpay.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.rocketpay.R;

public final class RocketpayFragmentOcrBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btnDirectInput;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout cameraContainer;

  @androidx.annotation.NonNull
  public final android.view.View divider;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llButtonArea;

  @androidx.annotation.NonNull
  public final com.telvilia.mobile.design.button.ArrowButton otherPayBtn0;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout otherPayBtn0Container;

  @androidx.annotation.NonNull
  public final com.telvilia.mobile.design.button.ArrowButton otherPayBtn1;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout otherPayBtn1Container;

  @androidx.annotation.NonNull
  public final com.telvilia.mobile.design.button.ArrowButton otherPayBtn2;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout otherPayBtn2Container;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout otherPayBtnContainer;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private RocketpayFragmentOcrBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull android.widget.Button btnDirectInput,
      @androidx.annotation.NonNull android.widget.FrameLayout cameraContainer,
      @androidx.annotation.NonNull android.view.View divider,
      @androidx.annotation.NonNull android.widget.LinearLayout llButtonArea,
      @androidx.annotation.NonNull com.telvilia.mobile.design.button.ArrowButton otherPayBtn0,
      @androidx.annotation.NonNull android.widget.FrameLayout otherPayBtn0Container,
      @androidx.annotation.NonNull com.telvilia.mobile.design.button.ArrowButton otherPayBtn1,
      @androidx.annotation.NonNull android.widget.FrameLayout otherPayBtn1Container,
      @androidx.annotation.NonNull com.telvilia.mobile.design.button.ArrowButton otherPayBtn2,
      @androidx.annotation.NonNull android.widget.FrameLayout otherPayBtn2Container,
      @androidx.annotation.NonNull android.widget.LinearLayout otherPayBtnContainer) {
    this.rootView = rootView;
    this.btnDirectInput = btnDirectInput;
    this.cameraContainer = cameraContainer;
    this.divider = divider;
    this.llButtonArea = llButtonArea;
    this.otherPayBtn0 = otherPayBtn0;
    this.otherPayBtn0Container = otherPayBtn0Container;
    this.otherPayBtn1 = otherPayBtn1;
    this.otherPayBtn1Container = otherPayBtn1Container;
    this.otherPayBtn2 = otherPayBtn2;
    this.otherPayBtn2Container = otherPayBtn2Container;
    this.otherPayBtnContainer = otherPayBtnContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Works on any view that already holds this layout, not just the one inflate creates.
   */
  @androidx.annotation.NonNull
  public static RocketpayFragmentOcrBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // id is reassigned before each lookup, so at a break it names exactly the missing view. For
    // example, if other_pay_btn1 is absent, the first six lookups succeed, the seventh breaks, and
    // the message names other_pay_btn1. The four later ids are never checked.
    missingId: {
      // findViewById searches the root and all its descendants, so each view may sit at any depth.
      id = R.id.btn_direct_input;
      android.widget.Button btnDirectInput = rootView.findViewById(id);
      if (btnDirectInput == null) {
        break missingId;
      }

      id = R.id.camera_container;
      android.widget.FrameLayout cameraContainer = rootView.findViewById(id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      android.view.View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_button_area;
      android.widget.LinearLayout llButtonArea = rootView.findViewById(id);
      if (llButtonArea == null) {
        break missingId;
      }

      id = R.id.other_pay_btn0;
      com.telvilia.mobile.design.button.ArrowButton otherPayBtn0 = rootView.findViewById(id);
      if (otherPayBtn0 == null) {
        break missingId;
      }

      id = R.id.other_pay_btn0_container;
      android.widget.FrameLayout otherPayBtn0Container = rootView.findViewById(id);
      if (otherPayBtn0Container == null) {
        break missingId;
      }

      id = R.id.other_pay_btn1;
      com.telvilia.mobile.design.button.ArrowButton otherPayBtn1 = rootView.findViewById(id);
      if (otherPayBtn1 == null) {
        break missingId;
      }

      id = R.id.other_pay_btn1_container;
      android.widget.FrameLayout otherPayBtn1Container = rootView.findViewById(id);
      if (otherPayBtn1Container == null) {
        break missingId;
      }

      id = R.id.other_pay_btn2;
      com.telvilia.mobile.design.button.ArrowButton otherPayBtn2 = rootView.findViewById(id);
      if (otherPayBtn2 == null) {
        break missingId;
      }

      id = R.id.other_pay_btn2_container;
      android.widget.FrameLayout otherPayBtn2Container = rootView.findViewById(id);
      if (otherPayBtn2Container == null) {
        break missingId;
      }

      id = R.id.other_pay_btn_container;
      android.widget.LinearLayout otherPayBtnContainer = rootView.findViewById(id);
      if (otherPayBtnContainer == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new RocketpayFragmentOcrBinding((android.widget.FrameLayout) rootView, btnDirectInput,
          cameraContainer, divider, llButtonArea, otherPayBtn0, otherPayBtn0Container, otherPayBtn1,
          otherPayBtn1Container, otherPayBtn2, otherPayBtn2Container, otherPayBtnContainer);
    }
    // Reached only through a break; getResourceName converts the numeric id into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and it propagates out of inflate
    // as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static RocketpayFragmentOcrBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters from
    // parent while returning the new root. bind needs that root; inflating with true would return
    // parent instead.
    View root = inflater.inflate(R.layout.rocketpay_fragment_ocr, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, even
    // though parent is marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
