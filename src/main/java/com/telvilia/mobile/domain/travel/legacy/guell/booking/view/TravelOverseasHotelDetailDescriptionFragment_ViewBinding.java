/*
 * Binds the description widget and tab menu of the description fragment by id, matching its
 * BindView fields, and nulls both on unbind.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDescriptionView;

public class TravelOverseasHotelDetailDescriptionFragment_ViewBinding implements Unbinder {
   private TravelOverseasHotelDetailDescriptionFragment target;

   @UiThread
   public TravelOverseasHotelDetailDescriptionFragment_ViewBinding(TravelOverseasHotelDetailDescriptionFragment target, View source) {
      this.target = target;

      // Throws if either id is missing from the layout or its view has another type.
      target.travelDescriptionView = Utils.findRequiredViewAsType(source, R.id.detail_description_layout, "field 'travelDescriptionView'", TravelDescriptionView.class);
      target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      TravelOverseasHotelDetailDescriptionFragment target = this.target;
      // target is cleared right after this check, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.travelDescriptionView = null;
      target.tabMenu = null;
   }
}
