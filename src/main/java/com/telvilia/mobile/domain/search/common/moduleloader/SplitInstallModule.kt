package com.telvilia.mobile.domain.search.common.moduleloader

import android.content.Context
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Hilt module for providing SplitInstallManager and scheduled executor service.
 */
@Module
@InstallIn(SingletonComponent::class)
object SplitInstallModule {

    /**
     * Provides the SplitInstallManager instance.
     */
    fun provideSplitInstallManager(context: Context): SplitInstallManager {
        // Each call creates a manager bound to the given context.
        return SplitInstallManagerFactory.create(context)
    }

    /**
     * Provides the ScheduledExecutorService for delayed tasks.
     */
    fun provideScheduledExecutor(): ScheduledExecutorService {
        // A single thread, so scheduled load tasks run one at a time; install callbacks are not
        // tied to this thread.
        return Executors.newScheduledThreadPool(1)
    }
}
