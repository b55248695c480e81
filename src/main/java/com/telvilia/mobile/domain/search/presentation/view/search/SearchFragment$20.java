/*
 * Flags on the search ViewModel each fling that the RecyclerView reports.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import androidx.recyclerview.widget.RecyclerView;

class SearchFragment$20 extends RecyclerView.OnFlingListener {
    final /* synthetic */ SearchFragment fragment;

    SearchFragment$20(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(final int n, final int n2) {
        SearchFragment.getSearchViewModel(this.fragment).setFlingOccurred(true);
        // Returning false leaves the fling unhandled, so the RecyclerView still performs its
        // normal fling.
        return false;
    }
}
