/*
 * Empty Hilt module installed in the fragment component; it declares no bindings.
 */
package com.telvilia.mobile.domain.review.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@dagger.Module
@InstallIn(FragmentComponent.class)
public abstract class ReviewerRankFragmentModule {
}
