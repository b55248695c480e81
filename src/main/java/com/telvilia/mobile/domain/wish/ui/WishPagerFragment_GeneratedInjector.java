/*
 * Hilt entry point in the fragment component; the component implements injectWishPagerFragment to
 * fill a WishPagerFragment's dependency fields.
 */
package com.telvilia.mobile.domain.wish.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = WishPagerFragment.class
)
public interface WishPagerFragment_GeneratedInjector {
    void injectWishPagerFragment(WishPagerFragment fragment);
}
