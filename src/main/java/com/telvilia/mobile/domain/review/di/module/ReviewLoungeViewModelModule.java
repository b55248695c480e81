/*
 * An empty Hilt module installed in the ViewModel component, which contributes no bindings.
 */
package com.telvilia.mobile.domain.review.di.module;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn(value = ViewModelComponent.class)
public abstract class ReviewLoungeViewModelModule {
}
