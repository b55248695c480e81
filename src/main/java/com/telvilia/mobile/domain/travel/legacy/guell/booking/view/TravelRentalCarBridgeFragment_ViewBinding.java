/*
 * Assigns the fragment's listView and tabMenu from the inflated view after the base binding has
 * run, and on unbind sets them back to null before unbinding the base. findRequiredViewAsType
 * fails when a view with that id is missing or has the wrong type.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.travel.R;

public class TravelRentalCarBridgeFragment_ViewBinding extends TravelMvpBasedBookingFragment_ViewBinding {
  private TravelRentalCarBridgeFragment fragment;

  @UiThread
  public TravelRentalCarBridgeFragment_ViewBinding(TravelRentalCarBridgeFragment fragment,
      View source) {
    super(fragment, source);
    this.fragment = fragment;
    fragment.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    fragment.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabMenu.class);
  }

  @Override
  public void unbind() {
    TravelRentalCarBridgeFragment fragment = this.fragment;
    // A second unbind throws, because the first one sets the fragment reference to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.listView = null;
    fragment.tabMenu = null;
    super.unbind();
  }
}
