/*
 * Provides an app-wide coroutine scope from an unscoped provider, so each injection gets a new
 * scope.
 */
package com.telvilia.mobile.domain.search.di.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
abstract class ObjectDetectionModelModule {

    companion object {
        @Provides
        fun createCoroutineScope(): CoroutineScope {
            // A failing child coroutine does not cancel this scope or its siblings.
            return CoroutineScope(SupervisorJob() + Dispatchers.b())
        }
    }
}
