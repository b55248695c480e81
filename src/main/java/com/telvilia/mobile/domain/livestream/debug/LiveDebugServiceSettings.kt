/*
 * Debug page with two radio groups. One selects the server environment stored through SpLiveStore,
 * and the other selects the player type kept by MediaPlayerContext. onViewCreated first checks the
 * button that matches each stored value and only then installs the change listeners, so setting
 * the initial state saves nothing. An environment change is saved at once, while a player change
 * is saved and then finishes the hosting activity.
 */
package com.telvilia.mobile.domain.livestream.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.playercore.playercontext.MediaPlayerContext
import com.telvilia.mobile.domain.livestream.store.SpLiveStore

class LiveDebugServiceSettings : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val widthMatch = ViewGroup.LayoutParams.MATCH_PARENT
        val heightWrap =  ViewGroup.LayoutParams.WRAP_CONTENT
        return inflater.inflate(R.layout.fragment_debug_service_settings, container, false).apply {
            // Replaces the inflated root's params so the page fills the width and wraps its
            // height.
            layoutParams = ViewGroup.LayoutParams(widthMatch, heightWrap)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A stored value other than the four names leaves every environment button unchecked.
        val type = SpLiveStore.getServerEnv()

        view.findViewById<RadioButton>(R.id.cb_select_release)?.apply {
            isChecked = ("RELEASE" == type)
        }
        view.findViewById<RadioButton>(R.id.cb_select_stage)?.apply {
            isChecked = ("STAGE" == type)
        }
        view.findViewById<RadioButton>(R.id.cb_select_test1)?.apply {
            isChecked = ("TEST1" == type)
        }
        view.findViewById<RadioButton>(R.id.cb_select_test2)?.apply {
            isChecked = ("TEST2" == type)
        }
        view.findViewById<RadioGroup>(R.id.fl_test)?.apply {
            setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.cb_select_release -> SpLiveStore.setServerEnv("RELEASE")
                    R.id.cb_select_stage -> SpLiveStore.setServerEnv("STAGE")
                    R.id.cb_select_test1 -> SpLiveStore.setServerEnv("TEST1")
                    R.id.cb_select_test2 -> SpLiveStore.setServerEnv("TEST2")
                }
            }
        }
        // player type 1: TXPlayer, 2: ExoPlayer
        view.findViewById<RadioButton>(R.id.txplayer_test)?.apply {
            isChecked = (MediaPlayerContext.getPlayerType() == 1)
        }
        view.findViewById<RadioButton>(R.id.exoplayer_test)?.apply {
            isChecked = (MediaPlayerContext.getPlayerType() == 2)
        }
        view.findViewById<RadioGroup>(R.id.player_test)?.apply {
            setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.txplayer_test -> MediaPlayerContext.setPlayerType(1)
                    R.id.exoplayer_test -> MediaPlayerContext.setPlayerType(2)
                }
                // Runs after every check change in this group, even one that saved nothing, and
                // closes the activity hosting this page.
                activity?.finish()
            }
        }
    }

}
