/*
 * Binds a RelativeLayout-rooted block of children, a flexbox container, two icons and four text
 * views, to typed fields. bind looks up each child by id under the given root, stops at the first
 * absent one and throws with its resource name, and builds the object only when all are found. No
 * inflate method exists here; ItemPddPackageItemBinding creates it by passing a child of its own
 * layout to bind.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemPddRocketInstallBinding
    implements ViewBinding {
  /**
   * Same object as rocketInstallLayout; both come from the cast of the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout contentContainer;

  @NonNull
  public final ImageView calenderIcon;

  /**
   * Each view here has a FontScale twin with its own id. bind requires both of a pair, so removing
   * either from the layout makes binding fail.
   */
  @NonNull
  public final ImageView calenderIconFontScale;

  @NonNull
  public final RelativeLayout rocketInstallLayout;

  @NonNull
  public final TextView selectDateButton;

  @NonNull
  public final TextView selectDateButtonFontScale;

  @NonNull
  public final TextView showDateText;

  @NonNull
  public final TextView showDateTextFontScale;

  private ItemPddRocketInstallBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout contentContainer, @NonNull ImageView calenderIcon,
      @NonNull ImageView calenderIconFontScale, @NonNull RelativeLayout rocketInstallLayout,
      @NonNull TextView selectDateButton, @NonNull TextView selectDateButtonFontScale,
      @NonNull TextView showDateText, @NonNull TextView showDateTextFontScale) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.calenderIcon = calenderIcon;
    this.calenderIconFontScale = calenderIconFontScale;
    this.rocketInstallLayout = rocketInstallLayout;
    this.selectDateButton = selectDateButton;
    this.selectDateButtonFontScale = selectDateButtonFontScale;
    this.showDateText = showDateText;
    this.showDateTextFontScale = showDateTextFontScale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout. The cast after the first three lookups throws
   * ClassCastException otherwise, while an absent child throws NullPointerException naming its id.
   */
  @NonNull
  public static ItemPddRocketInstallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      FlexboxLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.pdd_calender_icon;
      ImageView calenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (calenderIcon == null) {
        break missingId;
      }

      id = R.id.pdd_calender_icon_font_scale;
      ImageView calenderIconFontScale = ViewBindings.findChildViewById(rootView, id);
      if (calenderIconFontScale == null) {
        break missingId;
      }

      // No lookup for this one, because the root itself is the layout. id keeps the last searched
      // value, which does no harm because no break comes before id is set again.
      RelativeLayout rocketInstallLayout = (RelativeLayout) rootView;

      id = R.id.rocket_install_select_date_btn;
      TextView selectDateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButton == null) {
        break missingId;
      }

      id = R.id.rocket_install_select_date_btn_font_scale;
      TextView selectDateButtonFontScale = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButtonFontScale == null) {
        break missingId;
      }

      id = R.id.rocket_install_show_date_tv;
      TextView showDateText = ViewBindings.findChildViewById(rootView, id);
      if (showDateText == null) {
        break missingId;
      }

      id = R.id.rocket_install_show_date_tv_font_scale;
      TextView showDateTextFontScale = ViewBindings.findChildViewById(rootView, id);
      if (showDateTextFontScale == null) {
        break missingId;
      }

      return new ItemPddRocketInstallBinding((RelativeLayout) rootView, contentContainer,
          calenderIcon, calenderIconFontScale, rocketInstallLayout, selectDateButton,
          selectDateButtonFontScale, showDateText, showDateTextFontScale);
    }
    // id holds the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
