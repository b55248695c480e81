/*
 * Shows one video in a single-activity player screen: the intent extras become a VideoSource,
 * which is checked and then handed to a player fragment in the live room container. Both onCreate
 * and onNewIntent go through openRoomFromIntent. The ViewModel holds the state the methods share:
 * the copied extras, the current source, the isTransitioning flag, the shown fragment and the
 * player state. getCurrentRoomFragment reads that state so back presses can reach the fragment.
 * Subclasses can change how the source is built, when it counts as playable, which fragment is
 * made and whether an existing room is kept.
 */
package com.telvilia.mobile.domain.livestream.simplevideo

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.domain.livestream.MediaFragment
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.domain.livestream.internal.LifecycleViewModel
import com.telvilia.mobile.domain.livestream.internal.updateValue
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playersdk.fragment.AbsPlayerFragment
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayManager
import com.telvilia.mobile.rds.parts.util.getColorSafely
import dagger.hilt.android.AndroidEntryPoint

/**
 * Plays a single video described by the intent extras
 * (id, type, videoUrl, coverUrl).
 **/
@AndroidEntryPoint
open class SimpleVideoActivity : BaseActivity<VideoActivityViewModel>(), LifecycleViewModel<VideoActivityViewModel> {

    /**
     * Scoped to this activity, so the same instance outlives configuration changes and is shared
     * with getCurrentRoomFragment and the exit observer.
     */
    private val viewModel by viewModels<VideoActivityViewModel>()

    override fun getViewModel(): VideoActivityViewModel {
        return viewModel
    }

    override fun isHandleEdgeToEdge(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_live_room
    }

    override fun preInit() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 화면이 꺼지는 것을 방지하기 위해 FLAG_KEEP_SCREEN_ON을 설정합니다.
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The existing decor flags are read first and then ORed, so flags set elsewhere are
            // kept.
            var flag = decorView.systemUiVisibility
            statusBarColor = this@SimpleVideoActivity.getColorSafely(com.telvilia.mobile.commonui.R.color.rds_transparent)
            flag = flag or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or // status bar font icon color 처리용
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or // 소프트 키패드가 올라와도 content view 크기,위치 변경 없이 유지
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // status, nav bar 금지 하지만 해당 영역을 canvas로 사용가능
            decorView.systemUiVisibility = flag
        }
        setupEdgeToEdge()

        // On a failed open the activity finishes and returns before exit events are observed, so
        // no observer is left on a finishing activity.
        if(!openRoomFromIntent(intent, isNewIntent = false)) {
            finish()
            return
        }
        observeExitEvents(viewModel)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is only logged; openRoomFromIntent then falls back to an empty Bundle,
        // which yields an empty source.
        intent
            ?: UnusedChecking.logCheckingUnused(
                action = "AUTH-1023/null-intent-onNewIntent"
            )
        openRoomFromIntent(intent = intent, isNewIntent = true)
    }

    /**
     * Builds the video source from the intent extras and shows the player fragment.
     * Returns false when there is nothing to play or no fragment was created.
     */
    private fun openRoomFromIntent(intent: Intent?, isNewIntent: Boolean): Boolean {
        // Extras are copied into the ViewModel before validation, so they are stored even when
        // nothing turns out to be playable.
        val args = (intent?.extras ?: Bundle()).apply {
            copyExtrasToViewModel(viewModel, this)
        }
        //check if empty mediaSource. if empty, no need to open room
        val mediaSource: VideoSource =
            createVideoSource(args)
        if(!hasPlayableSource(mediaSource)) {
            return false
        }
        // Always false in this class, so the base activity never keeps an existing room.
        val sameRoom = shouldSkipFragmentReuse(args, mediaSource)
        viewModel.mediaSource = mediaSource
        viewModel.isTransitioning = sameRoom

        createRoomFragment(args, mediaSource, sameRoom, isNewIntent)?.let {
            if (isNewIntent && intent != null) {
                setIntent(intent)
            }
            // If the fragment already has its own bundle, the intent args are merged into it, and
            // keys it shares with args take the intent's values.
            val arguments = it.arguments ?: args
            if (arguments != args) {
                arguments.putAll(args)
            }
            // A media_resource already in the args is kept; the built source is only a fallback.
            if(!arguments.containsKey("media_resource")) {
                arguments.putParcelable("media_resource", mediaSource)
            }
            it.arguments = arguments

            // commitNow runs the transaction right away, so the player SDK has to be ready before
            // the fragment starts.
            LiveInitializer.ensurePlayerSdkInit(this, false)
            supportFragmentManager.beginTransaction()
                .replace(R.id.live_room_container, it)
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .commitNow()

            // When the room is kept, fragmentArgs and playerState keep their old values and only
            // isTransitioning marks the change.
            if (!sameRoom) {
                viewModel.fragmentArgs.updateValue(it)

                viewModel.playerState.updateValue(listOf(mediaSource))
            }

            return true
        }
        return false
    }

    open fun shouldSkipFragmentReuse(newArgs: Bundle, newVideo: VideoSource): Boolean {
        return false
    }

    /**
     * Returns null while autoplay is off, so onCreate finishes the activity and onNewIntent keeps
     * the fragment that is already shown.
     */
    protected open fun createRoomFragment(newArgs: Bundle, newVideo: VideoSource, sameRoom: Boolean, isNewIntent: Boolean): Fragment? {
        return if (AutoPlayManager.isAutoPlayEnabled()) {
            SimplePlayerFragment()
        } else {
            null
        }
    }

    /**
     * The terms are read as titleSet || (priority != 0 && idSet) || liveClosed. The live_closed
     * branch runs only when both earlier terms are false, and only then are priority 2 and
     * retryCount 32 written. For example, a null title, priority 3 and an empty id reach the flag.
     * The flag comes from the activity's current intent, which onNewIntent replaces only after
     * this check.
     */
    protected open fun hasPlayableSource(mediaSource: VideoSource) =
        !mediaSource.title.isNullOrBlank() || mediaSource.priority != 0
            && !mediaSource.sourceId.isEmpty() || (intent?.extras?.getBoolean("live_closed") == true).also {
            if (it) {
                mediaSource.priority = 2
                mediaSource.retryCount = 32
            }
        }

    /**
     * The id is read as any type and turned into a string, so 42 becomes "42". A missing type
     * gives 0. The title holds videoUrl, so a non-blank videoUrl alone makes the source playable.
     */
    protected open fun createVideoSource(args: Bundle): VideoSource {
        val sourceId = args["id"]
        val type = args.getInt("type")
        val videoUrl = args.getString("videoUrl")
        val coverUrl = args.getString("coverUrl")
        return MediaSourceContext().also {
            it.priority = type
            it.retryCount = if (type.isTypeTwo()) 32 else 16
            it.sourceId = sourceId?.toString() ?: ""
            it.title = videoUrl
            it.url = coverUrl
        }
    }
    /**
     * First choice is the fragment held by the ViewModel, if it is resumed. Otherwise, and only
     * while isTransitioning is set, the children of the container fragment are searched. The first
     * resumed child is picked; failing that, the ViewModel's fragment; failing that, the last
     * child. For example, three children with none resumed and no held fragment give the third.
     * Results that are not player or media fragments become null.
     */
    fun getCurrentRoomFragment(): Fragment? {
        val current = viewModel.fragmentArgs.value
        current?.takeIf { it.isResumed }?.let {
            return it
        }
        supportFragmentManager.findFragmentById(R.id.live_room_container)?.takeIf { it.host != null }?.also { fm ->
            viewModel.takeIf { it.isTransitioning }?.run {
                val fragments = fm.childFragmentManager.fragments
                var fragment = fragments.find { it.isResumed }
                if (fragment == null && fragments.isNotEmpty()) {
                    fragment = current
                        ?: if (fragments.size == 1) fragments.single() else fragments.last()
                }

                return if (fragment is AbsPlayerFragment<*> || fragment is MediaFragment<*>)
                    fragment else null
            }
        }

        return null
    }

    /**
     * Nothing is copied if extras is not a mutable map. Null values are skipped and old keys are
     * never removed, so entries from earlier intents stay. media_resource is left out.
     */
    protected open fun copyExtrasToViewModel(viewModel: VideoActivityViewModel, args: Bundle) {
        (viewModel.extras as? MutableMap<String, Any>)?.also { map ->
            args.keySet()
                .filter { it != "media_resource" }
                .forEach { key -> args.get(key)?.let { map[key] = it } }
        }
    }

    /**
     * Only API 35 and up get the inset listener and navigation bar style; older versions rely on
     * the window flags set in onCreate.
     */
    private fun setupEdgeToEdge() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val content = window.decorView
            ViewCompat.setOnApplyWindowInsetsListener(content) { view, windowInsets ->
                applySystemBarInsets(content, view, windowInsets)
            }

            NewGnbUtils.applyNavigationBarStyle(
                this,
                getColor(R.color.rds_transparent),
                StatusBarTheme.LIGHT
            )
        }
    }

    // Pads the root view's bottom by the system bar / display cutout inset.
    private fun applySystemBarInsets(
        rootView: View,
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Display cutouts are included, so the bottom padding covers a bottom cutout as well as
        // the navigation bar.
        val systemBars =
            insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout(),
            )

        rootView.setPadding(
            rootView.paddingLeft,
            rootView.paddingTop,
            rootView.paddingRight,
            systemBars.bottom,
        )

        // The insets are returned without being consumed, so child views still receive them.
        return insets
    }

    //region ACTIVITY EXIT TO CALLER ACTIVITY
    open fun observeExitEvents(stateViewModel: VideoActivityViewModel) {
        // Any exitEvent emission finishes the activity; the observer is tied to this activity's
        // lifecycle.
        stateViewModel.exitEvent.observe(this) { finish() }
    }
    //endregion

    override fun onBackPressed() {
        // A BackPressable fragment is asked first, and a true result consumes the press.
        getCurrentRoomFragment().let {
            if (it is BackPressable && it.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }
}
