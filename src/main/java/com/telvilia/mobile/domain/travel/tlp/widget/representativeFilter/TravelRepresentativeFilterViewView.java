/*
 * View contract for the representative filter: one call that makes the view redraw its list.
 */
package com.telvilia.mobile.domain.travel.tlp.widget.representativeFilter;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelRepresentativeFilterViewView extends MvpView {
    void notifyDataSetChanged();
}
