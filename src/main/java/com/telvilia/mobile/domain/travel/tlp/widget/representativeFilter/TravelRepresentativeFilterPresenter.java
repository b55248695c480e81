/*
 * Feeds the representative filter adapter from its model. setFilter stores a filter's values, and
 * getFilterValueAt and getFilterCount answer the adapter's bind and count queries from that stored
 * list.
 */
package com.telvilia.mobile.domain.travel.tlp.widget.representativeFilter;

import com.telvilia.mobile.domain.travel.common.model.dto.tlp.SearchFilterValue;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

class TravelRepresentativeFilterPresenter extends MvpBasePresenterModel<TravelRepresentativeFilterViewView, TravelRepresentativeFilterModel> {
    @Override
    public boolean isBound() {
        return false;
    }

    @Override
    protected TravelRepresentativeFilterModel createModel() {
        return new TravelRepresentativeFilterModel();
    }

    public SearchFilterValue getFilterValueAt(int position) {
        // Asks ListUtil.getOrDefault for the item, passing null as the fallback; the adapter's
        // bind returns early on null.
        return ListUtil.getOrDefault(getModel().getFilterValues(), position , null);
    }

    public int getFilterCount() {
        return CollectionUtil.size(getModel().getFilterValues());
    }

    public void setFilter(TravelSearchFilter filter) {
        // A null filter is ignored, so the values stored earlier stay visible.
        if(filter == null) return;
        getModel().setFilterValues(filter.getFilterValues());
    }

    @Override
    public void unbindView() {
    }

}
