/*
 * Shows one stream, whose URL comes from the launching intent, in a full-screen window with a
 * transparent status bar. onCreate first sets up the window and starts the app and player SDK
 * through LiveInitializer. It then inflates the layout and builds an empty MediaSourceContext
 * holding the URL and a fresh PlayerConfig. Last, it adds a LiveSimplePlayerFragment for that
 * source into the content container. Leaving with back hands CODE_RESULT_REFRESH to the caller.
 */
package com.telvilia.mobile.domain.livestream.simpleplayer

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ActivitySimplePlayerBinding
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.domain.livestream.player.base.PlayerRemoteConfigImpl
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.view.simpleplayer.LiveSimplePlayerFragment
import com.telvilia.mobile.domain.livestream.playercore.player.PlayerConfig
import com.telvilia.mobile.domain.livestream.util.ActivityViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.activityRootView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SimplePlayerActivity : Hilt_SimplePlayerActivity() {
    /**
     * The binding comes from the activity's root view, so it is read only after setContentView has
     * inflated the layout.
     */
    private val viewBindingProperty = ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivitySimplePlayerBinding.bind(activity.activityRootView)
    }
    private val binding by viewBindingProperty

    /**
     * Every back press sets CODE_RESULT_REFRESH before finishing, so the caller gets that code
     * whatever was played.
     */
    override fun onBackPressed() {
        setResult(CODE_RESULT_REFRESH)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar.
            // Translucent status is cleared and system bar backgrounds are enabled because a
            // status bar colour only applies with those two settings.
            it.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            it.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Keeps the screen awake while this activity is in front.
            it.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            it.statusBarColor = Color.TRANSPARENT
        }
        // Both initializers run before any player object is built below.
        LiveInitializer.run {
            ensureAppInit(this@SimplePlayerActivity)
            ensurePlayerSdkInit(this@SimplePlayerActivity, false)
        }
        setContentView(R.layout.activity_simple_player)
        // If the extra is missing, url is null and is passed to setUrl as it is.
        val url = intent.extras?.getString(EXTRA_KEY_URL)
        val mediaSource = MediaSourceContext.createEmpty().apply {
            setUrl(url)
            playerConfig = PlayerConfig(PlayerRemoteConfigImpl())
        }
        supportFragmentManager.beginTransaction()
            .add(binding.content.id, LiveSimplePlayerFragment.newInstance(mediaSource))
            .commitAllowingStateLoss()
    }

    companion object {
        // request code for screen
        const val CODE_REQUEST_REFRESH = 1

        /**
         * Result code that onBackPressed sets.
         */
        const val CODE_RESULT_REFRESH = 2

        // intentkey
        const val EXTRA_KEY_URL = "play_url"
    }
}
