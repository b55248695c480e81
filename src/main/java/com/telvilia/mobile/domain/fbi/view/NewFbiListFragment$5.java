/*
 * Supplies client selections for the fragment's list by reading the view type from the presenter's
 * FbiListModel and pairing it with an empty string.
 */
package com.telvilia.mobile.domain.fbi.view;

import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelections;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider;
import com.telvilia.mobile.domain.fbi.common.model.FbiListModel;
import com.telvilia.mobile.domain.fbi.presenter.FbiListPresenter;

class NewFbiListFragment$5 implements ClientSelectionsProvider {
  final /* synthetic */ NewFbiListFragment this$0;
  
  NewFbiListFragment$5(NewFbiListFragment this$0) {
    this.this$0 = this$0;
  }
  
  @Override
  public ClientSelections get() {
    // The model is read on every call, so a changed view type is picked up without recreating this
    // provider.
    return new ClientSelections(((FbiListModel)((FbiListPresenter)this.this$0.presenter).getModel()).getViewType(), "");
  }
}
