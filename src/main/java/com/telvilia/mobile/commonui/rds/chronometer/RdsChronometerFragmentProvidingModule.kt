/*
 * Provides each fragment's ElapsedRealtimeChronometer as a new implementation hooked to the shared
 * Chronometer. With no scope annotation, each injection builds a new instance.
 */
package com.telvilia.mobile.commonui.rds.chronometer

import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.util.file.CurrentTimeProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class RdsChronometerFragmentProvidingModule {
    @Provides
    fun provideElapsedRealtimeChronometer(
        currentTimeProvider: CurrentTimeProvider,
        chronometer: Chronometer
    ): ElapsedRealtimeChronometer {
        val instance = ElapsedRealtimeChronometerImpl(currentTimeProvider)
        // onTick is what refreshes the reading and notifies subscribers, and this call hands the
        // instance to the Chronometer as its ChronometerSubscriber.
        chronometer.subscribe(instance)
        return instance
    }
}
