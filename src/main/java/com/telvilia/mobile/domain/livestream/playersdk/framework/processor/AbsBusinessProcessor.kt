/*
 * Base class for business processors that are bound to a BusinessDispatcher. attach must run
 * first: it keeps the dispatcher and copies the player key and session id from its media source
 * context. The protected getters then resolve services and the data repository through that
 * dispatcher on every access. Subclasses implement start and release, and override only the
 * lifecycle hooks they need, since all the hooks default to no-ops.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework.processor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.service.IPlayerBootStrapService
import com.telvilia.mobile.domain.livestream.player.service.IPlayerControllerService
import com.telvilia.mobile.domain.livestream.player.service.IPlayerRecoveryService
import com.telvilia.mobile.domain.livestream.player.service.IPlayerReportService
import com.telvilia.mobile.domain.livestream.playersdk.framework.BusinessDispatcher
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor

abstract class AbsBusinessProcessor: ILiveCycleMonitor {

    /**
     * Null until attach runs. Until then, every service getter and dataRepository returns null.
     */
    private var businessDispatcher: BusinessDispatcher? = null
    private var playerKey: String = ""
    /**
     * Copied once in attach, so it does not follow later changes to the dispatcher's session id
     * unless attach is called again.
     */
    private var sessionId: Int = 0

    /**
     * Attaching a second time replaces the dispatcher and re-reads the key and session id from the
     * new one.
     */
    fun attach(businessDispatcher: BusinessDispatcher) {
        this.businessDispatcher = businessDispatcher
        this.playerKey = businessDispatcher.mediaSourceContext.playerKey.toString()
        this.sessionId = businessDispatcher.mediaSourceContext.sessionId
    }

    abstract fun release()
    abstract fun start()

    protected fun getBusinessDispatcher(): BusinessDispatcher? {
        return businessDispatcher
    }

    /**
     * Every access asks the dispatcher again, and nothing is cached here. The safe cast yields
     * null if no dispatcher is attached or the returned object does not implement the interface.
     */
    protected val bootStrapService: IPlayerBootStrapService?
        get() = businessDispatcher?.getService(
                "IPlayerBootStrapService", IPlayerBootStrapService::class.java
            ) as? IPlayerBootStrapService

    protected val currentPlayerKey: String
        get() = playerKey

    /**
     * Built from the dispatcher's context plus the key captured at attach time. It is null when
     * there is no dispatcher or no context.
     */
    protected val dataRepository: DataRepository?
        get() = businessDispatcher?.context?.let { context -> DataRepository.getInstance(context, playerKey) }

    protected val currentSessionId: Int
        get() = sessionId

    /**
     * Same lookup-per-access pattern as bootStrapService, using its own service name string.
     */
    protected val controllerService: IPlayerControllerService?
        get() = businessDispatcher?.getService(
            "IPlayControllerService", IPlayerControllerService::class.java
        ) as? IPlayerControllerService

    protected val recoveryService: IPlayerRecoveryService?
        get() = businessDispatcher?.getService(
            "IPlayerRecoveryService", IPlayerRecoveryService::class.java
        ) as? IPlayerRecoveryService

    protected val reportService: IPlayerReportService?
        get() = businessDispatcher?.getService(
            "IPlayerReportService", IPlayerReportService::class.java
        ) as? IPlayerReportService

    /**
     * Empty defaults let a subclass override just the lifecycle events it cares about.
     */
    override fun onActivityCreate() {}

    override fun onActivityPause() {}

    override fun onActivityResume() {}

    override fun onActivityStart() {}

    override fun onActivityStop() {}

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?) {}

    override fun onFragmentDestroy() {}

    override fun onViewCreated(view: View, bundle: Bundle?) {}

}
