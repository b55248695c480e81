/*
 * Hilt fragment-component entry point; the follow tab's Hilt base fragment casts its component to
 * this type and calls it on attach to fill the fragment's fields.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LiveHomeFollowFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface LiveHomeFollowFragment_GeneratedInjector {
    void injectLiveHomeFollowFragment(LiveHomeFollowFragment fragment);
}
