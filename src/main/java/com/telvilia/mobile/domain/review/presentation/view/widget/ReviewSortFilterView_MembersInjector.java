/*
 * Dagger members injector for ReviewSortFilterView: injectMembers pulls a ReviewSearchStream from
 * its provider and passes it to injectSearchStream, which writes it straight into the view.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewSearchStream;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReviewSortFilterView_MembersInjector implements MembersInjector<ReviewSortFilterView> {
    private Provider<ReviewSearchStream> searchStreamProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(ReviewSortFilterView arg0) {
        injectSearchStream(arg0, this.searchStreamProvider.get());
    }

    /**
     * Assigns the field directly, so searchStream must stay non-private and visible from this
     * package for this to compile.
     */
    public static void injectSearchStream(ReviewSortFilterView instance, ReviewSearchStream searchStream) {
        instance.searchStream = searchStream;
    }
}
