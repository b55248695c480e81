/*
 * Sets the titleBarBuilder field of a ProductBundleSeeMoreFragment. injectMembers takes one
 * TitleBarBuilder from the provider on each call and hands it to the static injectTitleBarBuilder,
 * which writes the field directly.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.presentation.view;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProductBundleSeeMoreFragment_MembersInjector implements MembersInjector<ProductBundleSeeMoreFragment> {
    private final Provider<TitleBarBuilder> titleBarBuilderProvider;

    public ProductBundleSeeMoreFragment_MembersInjector(Provider<TitleBarBuilder> titleBarBuilderProvider) {
        this.titleBarBuilderProvider = titleBarBuilderProvider;
    }

    @Override
    public void injectMembers(ProductBundleSeeMoreFragment productBundleSeeMoreFragment) {
        injectTitleBarBuilder(productBundleSeeMoreFragment, titleBarBuilderProvider.get());
    }

    public static void injectTitleBarBuilder(ProductBundleSeeMoreFragment productBundleSeeMoreFragment,
                                             TitleBarBuilder titleBarBuilder) {
        // A plain field write, so titleBarBuilder has to be visible from this package; repeated
        // calls overwrite the field.
        productBundleSeeMoreFragment.titleBarBuilder = titleBarBuilder;
    }
}
