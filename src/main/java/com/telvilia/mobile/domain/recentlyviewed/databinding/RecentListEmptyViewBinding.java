/*
 * Binds the empty-state layout, which holds two no-data panels, a per-category panel, a network
 * error view, a loading indicator, two message boxes and two recommend buttons. inflate builds
 * recent_list_empty_view detached, attaches it only when asked, and passes the root to bind. bind
 * checks thirteen required children in a fixed order and throws NullPointerException naming the
 * first one missing. emptySubText is looked up without a check and may be null.
 */
package com.telvilia.mobile.domain.recentlyviewed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.CommonErrorView;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.recentlyviewed.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.units.MessageBox;

public final class RecentListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout msgBoxContainer;

  /**
   * The only child allowed to be null. bind stores whatever the lookup returned, so callers must
   * null-check this field before using it.
   */
  @Nullable
  public final TextView emptySubText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextV3;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final CommonErrorView networkErrorView;

  @NonNull
  public final ConstraintLayout noDataByCategory;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ConstraintLayout noDataV2;

  @NonNull
  public final CoupangProgressBar loadingImage;

  @NonNull
  public final MessageBox msgBox;

  @NonNull
  public final MessageBox msgBoxV2;

  @NonNull
  public final ContainerButton recommendButton;

  @NonNull
  public final ContainerButton recommendButtonV2;

  /**
   * Takes every view already resolved by bind. Only emptySubText may arrive as null; all the other
   * arguments were null-checked before this call.
   */
  private RecentListEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout msgBoxContainer, @Nullable TextView emptySubText,
      @NonNull TextView emptyText, @NonNull TextView emptyTextV3, @NonNull ImageView noDataImage,
      @NonNull CommonErrorView networkErrorView, @NonNull ConstraintLayout noDataByCategory,
      @NonNull LinearLayout noData, @NonNull ConstraintLayout noDataV2,
      @NonNull CoupangProgressBar loadingImage, @NonNull MessageBox msgBox,
      @NonNull MessageBox msgBoxV2, @NonNull ContainerButton recommendButton,
      @NonNull ContainerButton recommendButtonV2) {
    this.rootView = rootView;
    this.msgBoxContainer = msgBoxContainer;
    this.emptySubText = emptySubText;
    this.emptyText = emptyText;
    this.emptyTextV3 = emptyTextV3;
    this.noDataImage = noDataImage;
    this.networkErrorView = networkErrorView;
    this.noDataByCategory = noDataByCategory;
    this.noData = noData;
    this.noDataV2 = noDataV2;
    this.loadingImage = loadingImage;
    this.msgBox = msgBox;
    this.msgBoxV2 = msgBoxV2;
    this.recommendButton = recommendButton;
    this.recommendButtonV2 = recommendButtonV2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.recent_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentListEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed required lookup breaks out with id naming the view that was absent, so the code
    // after this block reports exactly that view.
    missingId: {
      id = R.id.container_rvl_msg_box;
      ConstraintLayout msgBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (msgBoxContainer == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      TextView emptySubText = ViewBindings.findChildViewById(rootView, R.id.empty_sub_text);

      // id is set again before each required lookup; that is what lets the error path name the
      // right view. The unchecked emptySubText lookup above never writes id, so its absence can
      // never cause the exception.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_text_v3;
      TextView emptyTextV3 = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextV3 == null) {
        break missingId;
      }

      id = R.id.img_nodata_info;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      CommonErrorView networkErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      id = R.id.no_data_by_category;
      ConstraintLayout noDataByCategory = ViewBindings.findChildViewById(rootView, id);
      if (noDataByCategory == null) {
        break missingId;
      }

      // The required ids are checked in this order. If both nodata and nodata_v2 are absent, only
      // nodata is reported, because the block stops at the first miss.
      id = R.id.nodata;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.nodata_v2;
      ConstraintLayout noDataV2 = ViewBindings.findChildViewById(rootView, id);
      if (noDataV2 == null) {
        break missingId;
      }

      id = R.id.nolist_loading_img;
      CoupangProgressBar loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.rvl_msg_box;
      MessageBox msgBox = ViewBindings.findChildViewById(rootView, id);
      if (msgBox == null) {
        break missingId;
      }

      id = R.id.rvl_msg_box_v2;
      MessageBox msgBoxV2 = ViewBindings.findChildViewById(rootView, id);
      if (msgBoxV2 == null) {
        break missingId;
      }

      id = R.id.today_recommend_button;
      ContainerButton recommendButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendButton == null) {
        break missingId;
      }

      id = R.id.today_recommend_button_v2;
      ContainerButton recommendButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendButtonV2 == null) {
        break missingId;
      }

      // Reached only when all thirteen required views were found. The root must be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new RecentListEmptyViewBinding((RelativeLayout) rootView, msgBoxContainer,
          emptySubText, emptyText, emptyTextV3, noDataImage, networkErrorView, noDataByCategory,
          noData, noDataV2, loadingImage, msgBox, msgBoxV2, recommendButton, recommendButtonV2);
    }
    // Runs only after a break. It converts the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
