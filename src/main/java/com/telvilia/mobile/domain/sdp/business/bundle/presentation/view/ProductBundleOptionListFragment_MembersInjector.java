/*
 * Fills the titleBarBuilder field of a ProductBundleOptionListFragment from a TitleBarBuilder
 * provider. injectMembers resolves the provider once per call and delegates to the static
 * injectTitleBarBuilder, which does a plain field write.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.presentation.view;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProductBundleOptionListFragment_MembersInjector implements MembersInjector<ProductBundleOptionListFragment> {
    private final Provider<TitleBarBuilder> titleBarBuilderProvider;

    public ProductBundleOptionListFragment_MembersInjector(Provider<TitleBarBuilder> titleBarBuilderProvider) {
        this.titleBarBuilderProvider = titleBarBuilderProvider;
    }

    @Override
    public void injectMembers(ProductBundleOptionListFragment productBundleOptionListFragment) {
        injectTitleBarBuilder(productBundleOptionListFragment, titleBarBuilderProvider.get());
    }

    public static void injectTitleBarBuilder(ProductBundleOptionListFragment productBundleOptionListFragment,
                                             TitleBarBuilder titleBarBuilder) {
        // A direct field assignment, so titleBarBuilder must stay reachable from this package; a
        // later call simply replaces the earlier value.
        productBundleOptionListFragment.titleBarBuilder = titleBarBuilder;
    }
}
