/*
 * Hosts a BpvaPlayer in a fragment, forwards the fragment's lifecycle calls to the player, and
 * acts as an autoplay controller. The media context arrives as the "media_resource" argument set
 * by newInstance. Before an action, STOP may capture a snapshot and RESUME may be vetoed by the
 * player processor. After a successful action, resume and pause go to the player controller
 * service and STOP drops the cached autoplay target, which is the nearest AutoPlayTarget ancestor
 * of the fragment's view.
 */
package com.telvilia.mobile.domain.livestream.player.view.bpva

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.service.IPlayerControllerService
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Action
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayController
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayTarget
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySetting
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Reason
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.SoftReference

@AndroidEntryPoint
class BpvaPlayerFragment : Fragment(), AutoPlayController {

    /**
     * Held softly so the cached target can be collected; a cleared reference makes
     * findAutoplayTarget search the view tree again.
     */
    private var autoPlayTargetRef: SoftReference<AutoPlayTarget?>? = null

    private var player: AbsPlayer? = null

    /**
     * 通知 AutoPlay STOP
     */
    private fun notifyAutoPlayStop(reason: Reason) {
        val target = findAutoplayTarget()
        val lifecycleOwner =
            (target as? View?)?.findLifecycleOwner()
        // With no target or no lifecycle owner there is nothing to ask, so the stop goes ahead;
        // otherwise AutoPlayManager decides.
        val canStop = target == null
                || lifecycleOwner == null
                || AutoPlayManager.canNotifyStop(lifecycleOwner, target, reason)
        if (canStop) {
            player?.getBusinessService(
                "IPlayControllerService",
                IPlayerControllerService::class.java
            )?.let {
                // A snapshot is taken only when the controller service is the BpvaPlayerProcessor;
                // any other implementation is skipped.
                val processor = it as? BpvaPlayerProcessor?
                processor?.captureSnapshot()
            }
        }

    }

    override fun findAutoplayTarget(): AutoPlayTarget? {
        // Returns null before the view exists or when no ancestor is an AutoPlayTarget.
        var target = autoPlayTargetRef?.get()
        if (target == null) {
            var parent = view?.parent
            while (parent != null) {
                if (parent is AutoPlayTarget) {
                    target = parent
                    autoPlayTargetRef = SoftReference(parent)
                    break
                }
                parent = parent.parent
            }
        }
        return target
    }

    override fun onBeginPlayAction(reason: Reason, action: Action, setting: PlaySetting): Action {
        if (action == Action.STOP) {
            notifyAutoPlayStop(reason)
        }
        if (action == Action.RESUME) {
            val processor = player?.getBusinessService(
                "IPlayControllerService",
                IPlayerControllerService::class.java
            )
                    as? BpvaPlayerProcessor
            // Only an explicit false vetoes the resume; a missing processor lets the default
            // handling proceed.
            if (processor?.shouldAutoPlay(reason) == false) {
                return Action.NONE
            }
        }
        return super.onBeginPlayAction(reason, action, setting)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty media context, so a player is still built, and
        // init runs before onActivityCreate.
        player = BpvaPlayer(
            requireContext(),
            arguments?.getParcelable("media_resource")
                ?: MediaSourceContext.CREATOR.createEmpty()
        ).apply {
            init()
            onActivityCreate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        player?.onCreateView(inflater, container, savedInstanceState)
        // The player gets its own onCreateView call, but the fragment's view is this inflated
        // layout.
        return inflater.inflate(R.layout.fragment_card_player, container, false)
    }

    override fun onDestroy() {
        // The player is told of destruction before it is released, and both happen before the
        // fragment's own teardown.
        player?.onFragmentDestroy()
        player?.release()
        super.onDestroy()
    }

    override fun onEndPlayAction(reason: Reason, action: Action, success: Boolean) {
        // A failed action changes nothing here.
        if (!success) return
        when (action) {
            // The boolean tells the service whether the user triggered the resume or pause.
            Action.RESUME ->  {
                val processor = player?.getBusinessService(
                    "IPlayControllerService",
                    IPlayerControllerService::class.java
                ) as? IPlayerControllerService?
                processor?.resumePlayer(reason == Reason.USER)
            }
            Action.PAUSE -> {
                val processor = player?.getBusinessService(
                    "IPlayControllerService",
                    IPlayerControllerService::class.java
                ) as? IPlayerControllerService?
                processor?.pausePlayer(reason == Reason.USER)
            }
            Action.STOP -> {
                // Clearing and nulling the reference makes the next lookup walk the view tree
                // again.
                autoPlayTargetRef?.clear()
                autoPlayTargetRef = null
            }
            else -> { /* ignore */ }
        }
    }

    override fun onPause() {
        // When the fragment goes down the player is notified before super; when it comes up, after
        // super.
        player?.onActivityPause()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        player?.onActivityResume()
    }

    override fun onStart() {
        super.onStart()
        player?.onActivityStart()
    }

    override fun onStop() {
        player?.onActivityStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated view may sit under a different parent, so the cached target is cleared.
        autoPlayTargetRef?.clear()
        // The container must be set before the player binds to the view.
        player?.setPlayerContainer(view.findViewById(R.id.player_container))
        //视图与播放器绑定
        player?.onViewCreated(view, savedInstanceState)
    }

    companion object {
        fun newInstance(media: MediaSourceContext): Fragment = BpvaPlayerFragment().apply {
            arguments = Bundle().apply {
                // This is the same key that onCreate reads.
                putParcelable("media_resource", media)
            }
        }
    }
}
