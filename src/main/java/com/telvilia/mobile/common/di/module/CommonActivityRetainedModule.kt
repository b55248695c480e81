/*
 * Tells Hilt which implementation to hand out for each common list, message box nudging, vehicle
 * finding and easy login nudge interface in the activity-retained component. Every binding is
 * ActivityRetainedScoped, so all injections within one retained component share one instance. That
 * instance lasts across configuration changes of the activity. The companion builds the list data
 * source, which needs hand-made construction.
 */
package com.telvilia.mobile.common.di.module

import com.telvilia.mobile.common.data.datasource.CommonListDataSource
import com.telvilia.mobile.common.data.datasource.FindingVehicleDataSource
import com.telvilia.mobile.common.data.datasource.FindingVehicleLocalDataSource
import com.telvilia.mobile.common.data.datasource.LocalCommonListDataSourceImpl
import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.common.data.repository.CommonListRepositoryImpl
import com.telvilia.mobile.common.data.repository.MessageboxNudgingRepository
import com.telvilia.mobile.common.data.repository.MessageboxNudgingRepositoryImpl
import com.telvilia.mobile.common.domain.member.EasyLoginNudgeExposureRepository
import com.telvilia.mobile.common.domain.member.EasyLoginNudgeExposureRepositoryImpl
import com.telvilia.mobile.common.domain.member.GetEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domain.member.GetEasyLoginNudgeExposureUseCaseImpl
import com.telvilia.mobile.common.domain.member.GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase
import com.telvilia.mobile.common.domain.member.GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl
import com.telvilia.mobile.common.domain.member.UpdateEasyLoginNudgeExposureUseCase
import com.telvilia.mobile.common.domain.member.UpdateEasyLoginNudgeExposureUseCaseImpl
import com.telvilia.mobile.common.domain.member.UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase
import com.telvilia.mobile.common.domain.member.UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(ActivityRetainedComponent::class)
interface CommonActivityRetainedModule {

    /**
     * Each Binds method only maps an interface to its implementation. Dagger must be able to
     * construct the implementation type itself, for example through an injectable constructor.
     */
    @Binds
    @ActivityRetainedScoped
    fun bindCommonListRepository(impl: CommonListRepositoryImpl): CommonListRepository

    @Binds
    @ActivityRetainedScoped
    fun bindMessageboxNudgingRepository(impl: MessageboxNudgingRepositoryImpl): MessageboxNudgingRepository

    @Binds
    @ActivityRetainedScoped
    fun bindFindingVehicleDataSource(impl: FindingVehicleLocalDataSource): FindingVehicleDataSource

    @Binds
    @ActivityRetainedScoped
    fun bindEasyLoginNudgeExposureRepository(impl: EasyLoginNudgeExposureRepositoryImpl): EasyLoginNudgeExposureRepository

    @Binds
    @ActivityRetainedScoped
    fun bindGetEasyLoginNudgeExposureUseCase(impl: GetEasyLoginNudgeExposureUseCaseImpl): GetEasyLoginNudgeExposureUseCase

    @Binds
    @ActivityRetainedScoped
    fun bindUpdateEasyLoginNudgeExposureUseCase(impl: UpdateEasyLoginNudgeExposureUseCaseImpl): UpdateEasyLoginNudgeExposureUseCase

    @Binds
    @ActivityRetainedScoped
    fun bindGetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase(impl: GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl): GetUserIntendedEasyLoginRegistrationNudgeSuppressUseCase

    @Binds
    @ActivityRetainedScoped
    fun bindUpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase(impl: UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCaseImpl): UpdateUserIntendedEasyLoginRegistrationNudgeSuppressUseCase

    /**
     * Provides methods need bodies, so they sit in the companion object, while the abstract Binds
     * methods stay on the interface.
     */
    companion object {
        @Provides
        @ActivityRetainedScoped
        fun createCommonListDataSource(
            ioDispatcher: CoroutineDispatcher,
        ): CommonListDataSource {
            // A new single-thread executor is created for each data source, so each retained
            // component gets its own worker thread. Work sent to this scheduler runs one task at a
            // time, in submission order. The coroutine dispatcher comes from elsewhere in the
            // graph and goes straight into the constructor.
            val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
            return LocalCommonListDataSourceImpl(ioDispatcher, scheduler)
        }
    }
}
