/*
 * Entry point installed in the fragment component; the base fragment casts the component to this
 * type and calls it once to fill a FollowListFragment's fields.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FollowListFragment.class
)
public interface FollowListFragment_GeneratedInjector {
  void injectFollowListFragment(FollowListFragment followListFragment);
}
