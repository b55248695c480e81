/*
 * Provides objects for the activity-retained component, which outlasts configuration changes of a
 * single activity. Only the layout-map configuration store is scoped, so it is the one object here
 * that is kept across those changes and shared by every injection within that lifetime. The cart
 * use case and its repository are unscoped and are created anew on each injection.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.SingleItemCartStateRepository
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.SingleItemCartStateRepositoryImpl
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCaseImpl
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStoreImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

@Module
@InstallIn(ActivityRetainedComponent::class)
internal interface UWidgetActivityRetainedModule {
    companion object {
        @ActivityRetainedScoped
        @Provides
        fun createLayoutMapConfigurationStore(): ULayoutMapConfigurationStore {
            return ULayoutMapConfigurationStoreImpl()
        }

        @Provides
        fun createUpdateItemCartStateUseCase(
            singleItemCartStateRepository: SingleItemCartStateRepository): UpdateItemCartStateUseCase {
            // The repository comes from the unscoped provider below, so each use case gets its own
            // fresh repository instead of one shared with other injection sites.
            return UpdateItemCartStateUseCaseImpl(singleItemCartStateRepository)
        }

        @Provides
        fun createSingleItemCartStateRepository(): SingleItemCartStateRepository {
            return SingleItemCartStateRepositoryImpl()
        }
    }
}
