/*
 * Declares an empty Hilt module installed in the fragment component, contributing no bindings.
 */
package com.telvilia.mobile.domain.review.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@Module
@InstallIn(FragmentComponent.class)
public abstract class BestReviewFragmentModule {


}
