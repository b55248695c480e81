/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectStoreFollowListFragment to fill a StoreFollowListFragment's dependency fields.
 */
package com.telvilia.mobile.domain.wish.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = StoreFollowListFragment.class
)
public interface StoreFollowListFragment_GeneratedInjector {
    void injectStoreFollowListFragment(StoreFollowListFragment fragment);
}
