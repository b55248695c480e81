/*
 * Dagger factory that builds ReviewBottomDialogHandlerImpl. get() resolves each of the three
 * providers at call time and passes the results to newInstance in this order: scheme handler,
 * interactor, shared preference. newInstance is static, so generated code can build the handler
 * directly from ready dependencies without a factory instance.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewBottomDialogInteractor;
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewBottomDialogSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewBottomDialogHandlerImpl_Factory implements Factory<ReviewBottomDialogHandlerImpl> {
    private Provider<SchemeHandler> schemeHandlerProvider;

    private Provider<ReviewBottomDialogInteractor> interactorProvider;

    private Provider<ReviewBottomDialogSharedPref> prefProvider;

    @Override
    public ReviewBottomDialogHandlerImpl get() {
        return newInstance(schemeHandlerProvider.get(), interactorProvider.get(), prefProvider.get());
    }

    public static ReviewBottomDialogHandlerImpl newInstance(SchemeHandler schemeHandlerProvider,
            ReviewBottomDialogInteractor interactorProvider, ReviewBottomDialogSharedPref prefProvider) {
        return new ReviewBottomDialogHandlerImpl(schemeHandlerProvider, interactorProvider, prefProvider);
    }
}
