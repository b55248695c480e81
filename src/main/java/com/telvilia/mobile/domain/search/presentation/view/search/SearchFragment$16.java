/*
 * Passes event models from list handlers to the search ViewModel, which records them to flush when
 * the page is exited. Both overloads forward their arguments as they are; the second also passes
 * its string argument unchanged.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.commonui.widget.commonlist.handler.FlushOnPageExitEventModelProxy;

class SearchFragment$16 implements FlushOnPageExitEventModelProxy {
    final /* synthetic */ SearchFragment fragment;

    SearchFragment$16(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void recordEventModelToFlushOnPageExit(final EventModel eventModel) {
        SearchFragment.getSearchViewModel(this.fragment).recordEventModelToFlushOnPageExit(eventModel);
    }

    @Override
    public void recordEventModelToFlushOnPageExit(final String s, final EventModel eventModel) {
        SearchFragment.getSearchViewModel(this.fragment).recordEventModelToFlushOnPageExit(s, eventModel);
    }
}
