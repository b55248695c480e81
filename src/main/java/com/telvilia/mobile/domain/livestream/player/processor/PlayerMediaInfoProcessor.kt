/*
 * Connects a media-info panel to the player. On attach it registers as info and player listener
 * with the business dispatcher. On view creation it reveals the panel button and subscribes to the
 * repository's media-info log, and each log line is appended to the panel. For info code 65540 it
 * adds the play URL and the remote config's string form to the event bundle and passes it to the
 * panel. The panel fragment exists only after createPanelFragment runs; before that, log lines,
 * clicks and info events are silently dropped.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.base.PlayerRemoteConfigImpl
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity

class PlayerMediaInfoProcessor : AbsBusinessProcessor(), IMediaPlayer.OnInfoListener {
    /**
     * TextUtils.isEmpty rejects both null and empty strings, so only real text reaches the panel
     * log.
     */
    private val textObserver = Observer<String> { t ->
        if (!TextUtils.isEmpty(t)) sendTextToPanel(t)
    }
    private val remoteConfig = PlayerRemoteConfigImpl()
    private var panelFragment: MediaInfoPanelFragment? = null

    private fun sendTextToPanel(text: String) {
        panelFragment?.appendLog(text)
    }

    /**
     * Shows the panel through the hosting FragmentActivity's support fragment manager under the
     * tag "panel". Nothing happens if the dispatcher, context or activity cannot be resolved.
     */
    private fun onPanelClick(view: View) {
        val fragment = getBusinessDispatcher()?.getContext()?.findFragmentActivity()?.supportFragmentManager
        fragment?.let {
            panelFragment?.show(it, "panel")
        }
    }

    companion object {
        const val keyURL = "playUrl"
        const val keyRemoteConfig = "remoteConfig"
    }

    override fun onAttach() {
        getBusinessDispatcher()?.addOnInfoListener(this)
        getBusinessDispatcher()?.addPlayerListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.btn_media_info_panel)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { onPanelClick(it) }
        }
        getDataRepository()?.getMediaInfoLog()?.addObserver(textObserver)
    }

    override fun onDetach() {
    }

    override fun createPanelFragment() {
        panelFragment = MediaInfoPanelFragment()
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, extraBundle: Bundle?): Boolean {
        // Adds the play url and remote config to the info bundle before handing it to the panel
        if (what == 65540) {
            // With a null bundle the puts are skipped, but updatePlayerInfo is still called with
            // null.
            extraBundle?.putString(keyURL, getBusinessDispatcher()?.getMediaSourceContext()?.getPlayUrl())
            extraBundle?.putString(keyRemoteConfig, remoteConfig.toString())
            panelFragment?.updatePlayerInfo(extraBundle)
        }
        // Always returns false, so this listener never reports the event as handled.
        return false
    }
}
