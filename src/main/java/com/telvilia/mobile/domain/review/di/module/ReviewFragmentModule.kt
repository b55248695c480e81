/*
 * Fragment-component Hilt module that builds a network progress handler and a review navigator
 * from the fragment being injected.
 */
package com.telvilia.mobile.domain.review.di.module

import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class ReviewFragmentModule {

    companion object {
        @Provides
        fun provideNetworkProgressHandler(fragment: Fragment) =
            NetworkProgressHandler(fragment.requireActivity(), null, true, true)

        /**
         * The navigator is created through ReviewModelProvider's factory and bound to this
         * particular fragment.
         */
        @Provides
        fun provideReviewNavigator(
            reviewModelProvider: ReviewModelProvider,
            fragment: Fragment
        ): ReviewNavigator =
            reviewModelProvider.newReviewNavigator(fragment)
    }
}
