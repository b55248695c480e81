/*
 * Holds nineteen debug TextViews found under one root view. bind looks them up one at a time,
 * stops at the first absent view and throws with that view's resource name. inflate adds the
 * layout's views directly into the given parent and binds the parent itself. All fields are final
 * and are set once by the private constructor, so a binding is only built after every lookup
 * succeeds.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.advertising.R;

import java.util.Objects;

public final class AdvertisingCommonDebugViewBinding implements ViewBinding {
  /**
   * The view passed to bind, which getRoot returns; for an inflate-made binding it is the parent
   * group.
   */
  @NonNull
  private final View rootView;

  /**
   * Public and final, so callers write debug text straight to each view; none are null once
   * constructed.
   */
  @NonNull
  public final TextView dcoDebugAdzerkClick;

  @NonNull
  public final TextView dcoDebugAdzerkImpression;

  @NonNull
  public final TextView dcoDebugAdzerkView;

  @NonNull
  public final TextView dcoDebugBypassClick;

  @NonNull
  public final TextView dcoDebugBypassImpression;

  @NonNull
  public final TextView dcoDebugExposedArea;

  @NonNull
  public final TextView dcoDebugExposedDuration;

  @NonNull
  public final TextView dcoDebugHashCode;

  @NonNull
  public final TextView dcoDebugHeight;

  @NonNull
  public final TextView dcoDebugInfo;

  @NonNull
  public final TextView dcoDebugIsCache;

  @NonNull
  public final TextView dcoDebugItemRank;

  @NonNull
  public final TextView dcoDebugPlacementId;

  @NonNull
  public final TextView dcoDebugPlacementName;

  @NonNull
  public final TextView dcoDebugProductCount;

  @NonNull
  public final TextView dcoDebugRenderCost;

  @NonNull
  public final TextView dcoDebugResolution;

  @NonNull
  public final TextView dcoDebugTemplateId;

  @NonNull
  public final TextView dcoDebugViewedDuration;

  /**
   * Private, so instances come only from bind, after all nineteen lookups have returned non-null
   * views; the parameter order matches the field order.
   */
  private AdvertisingCommonDebugViewBinding(@NonNull View rootView,
      @NonNull TextView dcoDebugAdzerkClick, @NonNull TextView dcoDebugAdzerkImpression,
      @NonNull TextView dcoDebugAdzerkView, @NonNull TextView dcoDebugBypassClick,
      @NonNull TextView dcoDebugBypassImpression, @NonNull TextView dcoDebugExposedArea,
      @NonNull TextView dcoDebugExposedDuration, @NonNull TextView dcoDebugHashCode,
      @NonNull TextView dcoDebugHeight, @NonNull TextView dcoDebugInfo,
      @NonNull TextView dcoDebugIsCache, @NonNull TextView dcoDebugItemRank,
      @NonNull TextView dcoDebugPlacementId, @NonNull TextView dcoDebugPlacementName,
      @NonNull TextView dcoDebugProductCount, @NonNull TextView dcoDebugRenderCost,
      @NonNull TextView dcoDebugResolution, @NonNull TextView dcoDebugTemplateId,
      @NonNull TextView dcoDebugViewedDuration) {
    // Plain assignments with no copies or checks, since bind has already validated every view.
    this.rootView = rootView;
    this.dcoDebugAdzerkClick = dcoDebugAdzerkClick;
    this.dcoDebugAdzerkImpression = dcoDebugAdzerkImpression;
    this.dcoDebugAdzerkView = dcoDebugAdzerkView;
    this.dcoDebugBypassClick = dcoDebugBypassClick;
    this.dcoDebugBypassImpression = dcoDebugBypassImpression;
    this.dcoDebugExposedArea = dcoDebugExposedArea;
    this.dcoDebugExposedDuration = dcoDebugExposedDuration;
    this.dcoDebugHashCode = dcoDebugHashCode;
    this.dcoDebugHeight = dcoDebugHeight;
    this.dcoDebugInfo = dcoDebugInfo;
    this.dcoDebugIsCache = dcoDebugIsCache;
    this.dcoDebugItemRank = dcoDebugItemRank;
    this.dcoDebugPlacementId = dcoDebugPlacementId;
    this.dcoDebugPlacementName = dcoDebugPlacementName;
    this.dcoDebugProductCount = dcoDebugProductCount;
    this.dcoDebugRenderCost = dcoDebugRenderCost;
    this.dcoDebugResolution = dcoDebugResolution;
    this.dcoDebugTemplateId = dcoDebugTemplateId;
    this.dcoDebugViewedDuration = dcoDebugViewedDuration;
  }

  /**
   * Returns the stored root unchanged; for an inflate-made binding this is the parent that was
   * passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException instead of returning null when any of the nineteen views is
   * absent, so callers need no null check on the result.
   */
  @NonNull
  public static AdvertisingCommonDebugViewBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on failure, it still holds the ID that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this fixed order. If dcoDebugInfo were missing, the first nine would
      // succeed, the tenth would break out, and the exception would name dcoDebugInfo even if
      // later views were missing too.
      id = R.id.dcoDebugAdzerkClick;
      TextView dcoDebugAdzerkClick = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugAdzerkClick == null) {
        break missingId;
      }

      // Each remaining view follows the same pattern: set id, look up, and break on null.
      id = R.id.dcoDebugAdzerkImpression;
      TextView dcoDebugAdzerkImpression = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugAdzerkImpression == null) {
        break missingId;
      }

      id = R.id.dcoDebugAdzerkView;
      TextView dcoDebugAdzerkView = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugAdzerkView == null) {
        break missingId;
      }

      id = R.id.dcoDebugBypassClick;
      TextView dcoDebugBypassClick = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugBypassClick == null) {
        break missingId;
      }

      id = R.id.dcoDebugBypassImpression;
      TextView dcoDebugBypassImpression = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugBypassImpression == null) {
        break missingId;
      }

      id = R.id.dcoDebugExposedArea;
      TextView dcoDebugExposedArea = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugExposedArea == null) {
        break missingId;
      }

      id = R.id.dcoDebugExposedDuration;
      TextView dcoDebugExposedDuration = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugExposedDuration == null) {
        break missingId;
      }

      id = R.id.dcoDebugHashCode;
      TextView dcoDebugHashCode = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugHashCode == null) {
        break missingId;
      }

      id = R.id.dcoDebugHeight;
      TextView dcoDebugHeight = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugHeight == null) {
        break missingId;
      }

      id = R.id.dcoDebugInfo;
      TextView dcoDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugInfo == null) {
        break missingId;
      }

      id = R.id.dcoDebugIsCache;
      TextView dcoDebugIsCache = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugIsCache == null) {
        break missingId;
      }

      id = R.id.dcoDebugItemRank;
      TextView dcoDebugItemRank = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugItemRank == null) {
        break missingId;
      }

      id = R.id.dcoDebugPlacementId;
      TextView dcoDebugPlacementId = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugPlacementId == null) {
        break missingId;
      }

      id = R.id.dcoDebugPlacementName;
      TextView dcoDebugPlacementName = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugPlacementName == null) {
        break missingId;
      }

      id = R.id.dcoDebugProductCount;
      TextView dcoDebugProductCount = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugProductCount == null) {
        break missingId;
      }

      id = R.id.dcoDebugRenderCost;
      TextView dcoDebugRenderCost = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugRenderCost == null) {
        break missingId;
      }

      id = R.id.dcoDebugResolution;
      TextView dcoDebugResolution = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugResolution == null) {
        break missingId;
      }

      id = R.id.dcoDebugTemplateId;
      TextView dcoDebugTemplateId = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugTemplateId == null) {
        break missingId;
      }

      // This is the last required view; once it is found, no break remains and the binding is
      // built.
      id = R.id.dcoDebugViewedDuration;
      TextView dcoDebugViewedDuration = ViewBindings.findChildViewById(rootView, id);
      if (dcoDebugViewedDuration == null) {
        break missingId;
      }

      // Each argument is a local from a lookup above, and the checks have proven all of them
      // non-null.
      return new AdvertisingCommonDebugViewBinding(rootView, dcoDebugAdzerkClick,
          dcoDebugAdzerkImpression, dcoDebugAdzerkView, dcoDebugBypassClick,
          dcoDebugBypassImpression, dcoDebugExposedArea, dcoDebugExposedDuration,
          dcoDebugHashCode, dcoDebugHeight, dcoDebugInfo, dcoDebugIsCache, dcoDebugItemRank,
          dcoDebugPlacementId, dcoDebugPlacementName, dcoDebugProductCount, dcoDebugRenderCost,
          dcoDebugResolution, dcoDebugTemplateId, dcoDebugViewedDuration);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns a binding whose root is parent, not a newly inflated top-level view.
   */
  @NonNull
  public static AdvertisingCommonDebugViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so the new TextViews become
    // descendants of parent and bind runs against parent itself.
    inflater.inflate(R.layout.advertising_common_debug_view, parent);
    return bind(parent);
  }
}
