/*
 * Hosts a SimplePlayer inside a fragment. onCreate reads the arguments into the view model and
 * sets ready and finished from the host activity's VideoActivityViewModel. It builds the player,
 * with a VideoContext taken from the extras, only when the source is a MediaSourceContext. Every
 * lifecycle callback then passes through to the player via a null-safe call, so without a player
 * they do nothing.
 */
package com.telvilia.mobile.domain.livestream.simplevideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.LifecycleViewModel
import com.telvilia.mobile.domain.livestream.log.video.VideoContext
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SimplePlayerFragment :
    Hilt_SimplePlayerFragment(),
    LifecycleViewModel<VideoViewModel> {

    override val viewModel by viewModels<VideoViewModel>()

    private var player: AbsPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there are no arguments, readExtras is skipped and the view model keeps its
        // defaults.
        arguments?.let { viewModel.readExtras(it) }
        val mediaSource = viewModel.mediaSource
        // If the activity does not implement LifecycleViewModel, this is null. ready is then true
        // only when mediaSource is null too, and finished is false.
        val activityViewModel =
            (activity as? LifecycleViewModel<*>)?.modelOf(VideoActivityViewModel::class) as VideoActivityViewModel?
        viewModel.ready = activityViewModel?.mediaSource == mediaSource
        viewModel.finished = activityViewModel?.isTransitioning ?: false
        // Any other VideoSource type leaves player null.
        if (mediaSource is MediaSourceContext) {
            player = SimplePlayer(
                requireContext(),
                mediaSource,
                createVideoContext(viewModel.extras, mediaSource)
            )
                .apply {
                    // init must run before onActivityCreate.
                    init()
                    onActivityCreate()
                }
        }
    }

    /**
     * Each extra is turned into a string. logEvent may stay null, businessType defaults to "", and
     * logPage defaults to "SimplePlayerFragment".
     */
    private fun createVideoContext(rawExtras: Map<String, Any?>, mediaSource: VideoSource): VideoContext {
        val logEvent = rawExtras["logEvent"]?.toString()
        val businessType = rawExtras["businessType"]?.toString() ?: ""
        val logPage = rawExtras["logPage"]?.toString() ?: SimplePlayerFragment::class.java.simpleName

        return VideoContext(
            mediaSource,
            logPage,
            businessType,
            logEvent
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The player is told first, but the view returned is always the freshly inflated
        // fragment_card_player layout.
        player?.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_card_player, container, false)
    }

    override fun onDestroy() {
        player?.apply {
            // onFragmentDestroy runs before release, and both run before super.onDestroy.
            onFragmentDestroy()
            release()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Pause and stop reach the player before super, while start and resume reach it after
        // super, so the player's calls sit inside the fragment's own.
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
        // The container must be in place before onViewCreated reaches the player.
        player?.setPlayerContainer(view.findViewById(R.id.player_container))
        player?.onViewCreated(view, savedInstanceState)
    }
}
