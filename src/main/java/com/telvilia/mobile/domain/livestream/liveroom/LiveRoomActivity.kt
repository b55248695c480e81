/*
 * Hosts a live-stream room whose player page sits inside a right-side drawer for recommendations,
 * and bridges launch extras, media sources and results into shared repositories and view models.
 * Drawer opening and closing flows through viewModel.switchData in both directions, and each
 * fragment published through fragmentArgs decides which views the drawer tracks and, on each touch
 * down, whether it may be dragged. Sources built from extras are rebuilt as MediaSourceContext and
 * applied to SwipeController, DataRepository and the activity-scoped repository when a room
 * fragment is created. The IM service is created lazily, and is restarted on resume if the
 * signed-in member changed since its creation.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyPresenter
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.SwitchAction
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.liveroom.im.ImService
import com.telvilia.mobile.domain.livestream.liveroom.im.ImServiceNoop
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImServiceProvider
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImConfig
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.AppManager
import com.telvilia.mobile.domain.livestream.player.KeyConfig
import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.component.floatview.CoupangLivePlayerFloatManager
import com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces.FloatViewOwner
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.postStateFlag
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.simplevideo.VideoActivityViewModel
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossIntentFragment
import com.telvilia.mobile.domain.livestream.util.LargeBundleMonitor
import com.telvilia.mobile.domain.livestream.vod.VodFragment
import com.telvilia.mobile.domain.livestream.widget.LiveDrawerLayout
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class LiveRoomActivity : Hilt_LiveRoomActivity(), ImServiceProvider {

    @Inject lateinit var crashlyticsWrapper: CrashlyticsWrapper
    @Inject lateinit var deviceUser: DeviceUser

    /**
     * Casts the base presenter on every read; the cast succeeds only while createPresenter returns
     * a LiveRoomPresenter subtype.
     */
    val liveRoomPresenter: LiveRoomPresenter<*>
        get() = presenter as LiveRoomPresenter<*>

    /**
     * Scoped to this activity, so fragments that ask for the same activity view model share these
     * session fields.
     */
    private val repository: DataRepository by viewModels()

    private var imService: ImService? = null
    /**
     * Member id recorded when the IM service was built; onPostResume compares against it to spot
     * an account change.
     */
    private var memberSrl: String? = ""

    /**
     * Request code for the acceptance flow handled in onActivityResult; onNewIntent declares a
     * local with the same name that shadows it.
     */
    private val requestCode = 1001
    private var drawerLayout: DrawerLayout? = null

    private val tag: String = "LiveRoomActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the drawer layout nothing else is set up: no listeners, no observers and no drag
        // changes.
        val drawer = findViewById<DrawerLayout?>(R.id.main_drawer) ?: return
        drawerLayout = drawer

        shortVideoViewModel.setFullScreen(true)

        // 推荐
        findViewById<View?>(R.id.live_recommend_container)?.let {
            // Gives the recommend container an empty click handler, so taps on it do nothing.
            ClickHookDispatcher.setOnClickListener(it) { }
        }

        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                // A drawer dragged open by hand never went through switchData, so Open is pushed
                // first when missing, keeping the observed state in step before it is marked
                // opened.
                viewModel.switchData.apply {
                    if (value !is SwitchAction.Open) {
                        open(false)
                    }
                    markOpened()
                }

            }

            override fun onDrawerClosed(drawerView: View) {
                viewModel.switchData.markClosed()
            }
        })

        // Switch actions drive the drawer, and each newly attached fragment re-targets the views
        // the drawer tracks.
        viewModel.switchData.observe(this, ::handleDrawerSwitch)
        viewModel.fragmentArgs.observe(this, ::handleFragmentAttached)

        hackDrawerDragger(drawer)
    }

    private fun handleDrawerSwitch(action: SwitchAction) {
        drawerLayout?.apply {
            when (action) {
                is SwitchAction.Open -> openDrawer(Gravity.RIGHT)
                is SwitchAction.Close -> closeDrawers()
            }
        }
    }

    private fun handleFragmentAttached(fragment: Fragment) {
        (drawerLayout as? LiveDrawerLayout)?.let {
            setupDrawerForFragment(it, fragment)
        }
    }

    private fun setupDrawerForFragment(drawer: LiveDrawerLayout, fragment: Fragment) {
        // If the fragment has no view yet, the views tracked for the previous fragment stay in
        // place.
        val root = fragment.view ?: return
        // Cleared first so views from a replaced fragment are not kept; only a VodFragment adds
        // its clip list and seek bar back.
        drawer.clearTrackedViews()
        if (fragment is VodFragment) {
            drawer.trackView(root.findViewById(R.id.clip_list))
            drawer.trackView(root.findViewById(R.id.control_seekbar))
        }
    }

    override fun createRoomFragment(
            bundle: Bundle,
            source: VideoSource,
            isFirst: Boolean,
            isBackup: Boolean
    ): Fragment? {

        // A backup request for the source already set as the current batch gets no fragment, so
        // the same room is not created twice.
        if (isBackup && source.sourceId == DataRepository.getBatchId()) {
            return null
        }
        val fragment = super.createRoomFragment(bundle, source, isFirst, isBackup)

        if(source is MediaSourceContext) {
            // Runs after the base fragment is built; only MediaSourceContext sources, as made by
            // createVideoSource, update the shared swipe and repository state.
            applyMediaSource(bundle, source)
        }

        return fragment
    }

    private fun applyMediaSource(bundle: Bundle, mediaSource: MediaSourceContext) {
        val id = mediaSource.sourceId
        val title = mediaSource.title ?: ""
        // Read before the next line overwrites "extra_source" in the bundle, so the repository
        // keeps the link that came in.
        val link = bundle.getString("extra_source") ?: ""
        val liveId = shortVideoViewModel.currentRoomId
        bundle.putString("extra_source", SpLiveStore.liveSource)
        // Resets the swipe paging state for the new room: four pages preloaded, cycling off,
        // counters zeroed and a fresh random tag per applied source.
        SwipeController.apply {
            preloadSize = 4
            pagePath = id
            pageIndex = mediaSource.priority
            tag = UUID.randomUUID().toString()
            swipeCycle = false
            swipeDuration = 0
            lastSwipeIndex = 0
            lastPageUrl = ""
            pageCount = 0
        }

        DataRepository.apply {
            currentRoomId = id
            currentBatchId = id
            showProductDetail = bundle.getBoolean("showProductDetail", false)
        }

        repository.apply {
            sessionId = title
            currentObjectId = id
            sourceUrl = link

            // A non-blank title sets the repository page index to 1; a blank title leaves the
            // previous value.
            if (title.isNotBlank()) {
                pageIndex = 1
            }

            // Maps the last swipe direction to a referrer label, for example 1 gives "swipeLeft";
            // any value other than 1 or 2 gives "default".
            referrer = when (SwipeController.swipeDirection) {
                1 -> "swipeLeft"
                2 -> "swipeRight"
                else -> "default"
            }
        }
    }

    override fun copyExtrasToViewModel(vm: VideoActivityViewModel, extras: Bundle) {
        super.copyExtrasToViewModel(vm, extras)
        // Empty extras leave the view model with whatever the base class copied.
        if(extras.isEmpty) {
            return
        }

        (vm as? ShortVideoActivityViewModel)?.run { 
            // getString with a default yields "" only when the key is absent; "openProductList"
            // defaults to true, and "useBuyboxWinner" becomes null unless a Boolean is stored
            // there.
            cachedDuration = extras.getString("vendorItemId", "")
            recommendEnabled = extras.getBoolean("openProductList", true)
            lastReported = extras.get("useBuyboxWinner") as? Boolean

            (roomIds as? MutableList<String>)?.let {
                // Ids are appended only when the runtime list is mutable; existing entries are not
                // cleared first.
                splitIdList(it, extras.getString("idList", ""))
            }

            (roomPositions as? MutableList<String>)?.let {
                splitIdList(it, extras.getString("vidList", ""))
            }

            currentRoomId = extras.getString("feeds_id")?:""
            lastRoomId = extras.getString("extra_source")?:""

        }
    }

    /**
     * Splits a comma list into the given list, for example "a,b,c" adds "a" and "b" in the loop
     * and "c" in the tail step; a string with no comma is added whole.
     */
    private fun splitIdList(list: MutableList<String>, str: String) {
        if (str.isBlank()) return

        var startIndex = 0
        // Determine the index of next comma
        var nextCommaIndex = str.indexOf(',')

        // Keep iterating while a non-empty entry ends at the next comma
        while (startIndex < nextCommaIndex) {
            val nextId = str.substring(startIndex, nextCommaIndex)
            list.add(nextId)
            // Assign start index to next character after the previous comma
            startIndex = nextCommaIndex + 1
            nextCommaIndex = str.indexOf(',', startIndex)
        }

        // If startIndex > nextCommaIndex there are characters after the last
        // comma we need to include
        if (startIndex > nextCommaIndex) {
            val nextId = str.substring(startIndex)
            list.add(nextId)
        }
    }

    override fun hasPlayableSource(source: VideoSource): Boolean {
        // Adds the rule that a source with an empty id is never playable, on top of the base
        // checks.
        return super.hasPlayableSource(source) && source.sourceId.isNotEmpty()
    }

    override fun createVideoSource(extras: Bundle): VideoSource {
        val result = super.createVideoSource(extras)
        // A base source with priority 5 is returned as built, without the extra fields below.
        if (5 == result.priority) return result
        val renderCenterInside = extras.getString("renderCenterInside")?:""
        val streamerUserId = extras.getString("streamerUserId")?:""
        // Missing keys read as false and 0, so a plain launch is treated as an open live with no
        // seek offset.
        val liveClosed = extras.getBoolean("live_closed")
        val seekPosition = extras.getLong("seekPosition")

        return MediaSourceContext
            .CREATOR
            .create(
                result.sourceId,
                streamerUserId,
                result.priority,
                result.title,
                result.url,
                null,
                liveClosed, shortVideoViewModel.currentRoomId,
                false,
                seekPosition
            ).apply {
                // Carries over the retry count, which the create call does not take.
                this.setRetryCount(result.retryCount)
                this.putExtra("renderCenterInside", renderCenterInside)
            }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any exception thrown while dispatching is logged through the injected wrapper, and the
        // event is reported as consumed instead of crashing the activity.
        return kotlin.runCatching {
            if (MotionEvent.ACTION_DOWN == ev.action) {
                // The lock mode is refreshed only at the start of a gesture, so the drawer's drag
                // behavior stays fixed for the rest of that touch.
                drawerLayout?.run { updateDrawerLockMode(this) }
            }
            super.dispatchTouchEvent(ev)
        }.getOrElse {
            crashlyticsWrapper.logException(it)
            true
        }
    }

    private fun updateDrawerLockMode(drawer: DrawerLayout) {
        // Searches the current fragment's view when there is one, otherwise the drawer's own
        // hierarchy.
        val root = viewModel.fragmentArgs?.value?.view ?: drawer
        val view = root.findViewById<View?>(R.id.btn_recommend)
        // Unlocked only when btn_recommend exists, is VISIBLE, has alpha above 0.5, has been
        // measured with a positive height, and no error reload control shows; an alpha of exactly
        // 0.5 keeps it locked closed.
        drawer.setDrawerLockMode(
            when {
                view == null -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                view.visibility != View.VISIBLE -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                view.alpha > 0.5f -> {
                    if (view.measuredHeight > 0) {

                        if (hasErrorButton(root)) DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                        else DrawerLayout.LOCK_MODE_UNLOCKED
                    } else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                }
                else -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            }
        )

    }

    // Whether the player's error mask currently shows its reload button
    private fun hasErrorButton(view: View): Boolean {
        val t1 = view.findViewById<View?>(R.id.player_mask_common_error_button_reload)
        if (t1 != null && t1.isShown) return true
        val t2 = view.findViewById<View?>(R.id.player_mask_common_error_button_container)
        return t2 != null && t2.isShown
    }

    // Widens the right edge drag area of the drawer and replaces its peek action with a no-op
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun hackDrawerDragger(drawer: DrawerLayout) {
        // Any reflection failure stops the remaining steps and is ignored, leaving the remaining
        // drawer behavior at its defaults.
        try {
            (DrawerLayout::class.java.getDeclaredField("mRightDragger").apply {
                // The fields are private inside the library classes, so access is opened before
                // reading or writing them.
                if (!isAccessible) isAccessible = true
            }.get(drawer) as ViewDragHelper).let { dragger ->
                dragger.javaClass.getDeclaredField("mEdgeSize").apply {
                    if (!isAccessible) isAccessible = true
                    // Sets the right edge zone to the screen's short side, so a drag toward the
                    // drawer can start that far from the right edge.
                    setInt(dragger, this@LiveRoomActivity.getScreenShortSide())
                }
            }
            DrawerLayout::class.java.getDeclaredField("mRightCallback").apply {
                if (!isAccessible) isAccessible = true
            }.get(drawer).let { dragCallback ->
                dragCallback.javaClass.getDeclaredField("mPeekRunnable").apply {
                    if (!isAccessible) isAccessible = true
                }.set(dragCallback, Runnable { this.onPeekRunnable() })
            }
        } catch (e: Exception) {
        }
    }

    private fun onPeekRunnable() {

    }

    /**
     * Layout that provides main_drawer; without it onCreate stops early.
     */
    override fun getLayoutResId(): Int = R.layout.activity_live_room_drawer

    override fun createPresenter(): BasicDummyPresenter {
        return LiveRoomDummyPresenter(
            SpLiveStore.isLiveNotificationOpened2,
            ManualPushInteractor(coupangNetwork)
        )
    }

    override fun onFloatWindowClosed(needShow: Boolean) {
        // Records whether the player stays active when the floating window closes.
        DataRepository.setPlayerActive(needShow)
    }

    override fun showFloatWindow(reason: String, isBackup: Boolean, result: (Boolean) -> Unit): Boolean {
        // Delegates only when key config is enabled and the current room fragment owns a float
        // view; otherwise the callback gets false before false is returned.
        if (shortVideoViewModel.isKeyConfigEnabled) {
            val fragment = currentRoomFragment
            if (fragment is FloatViewOwner) {
                return fragment.showFloatWindow(reason, isBackup, result)
            }
        }
        result(false)
        return false
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // Calls AppManager.bringAppToFront before the task is moved back.
        AppManager.bringAppToFront(this)
        return super.moveTaskToBack(nonRoot)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Reports oversized intents before launch; the label lambda builds the class's simple name
        // plus "#startActivity" when it is called.
        LargeBundleMonitor.reportLargeIntent(intent,  { javaClass.simpleName + "#startActivity" })
        super.startActivityForResult(intent, requestCode, options)
    }

    override fun onDestroy() {
        super.onDestroy()
        (drawerLayout as? LiveDrawerLayout)?.clearTrackedViews()

        // shouldManageAppLifecycle returns false, so the cache calls here and in onStart are
        // skipped.
        if (shouldManageAppLifecycle()) {
            AppManager.removeCachedActivity(this)
        }
        // Cancels every pending player request and marks the player inactive once the room is
        // gone.
        PlayerFramework.xhr.cancelAllRequests()
        DataRepository.setPlayerActive(false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        // Results can arrive through a new intent; a request code of 0 means none, and matching
        // fragments get it with null data.
        val requestCode = intent.getIntExtra("ACTIVITY_REQUEST_CODE", 0)
        val resultCode = intent.getIntExtra("ACTIVITY_RESULT_CODE", 0)
        if (requestCode != 0) {
            supportFragmentManager.fragments
                .filter { it is CrossIntentFragment }
                .forEach { it.onActivityResult(requestCode, resultCode, null) }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Ends float playback tracking only if the float window was showing; the float is hidden
        // either way.
        if (CoupangLivePlayerFloatManager.getInstance()?.isFloatAdded() == true) { // 浮窗播放时，页面再次可见
            StreamTracker.sendPipPlayEnd(DataRepository.getBatchId())
        }
        CoupangLivePlayerFloatManager.getInstance()?.hideFloat(true, false)
    }

    override fun onStart() {
        super.onStart()
        if (shouldManageAppLifecycle()) {
            AppManager.cacheActivity(this)
        }
    }

    private fun shouldManageAppLifecycle(): Boolean = false

    override fun initializeImService() {
        // Passes this activity twice to initialize, which also creates the service on first use.
        getImService()?.initialize(this, this)
    }

    override fun getImService(): ImService? {
        // Created once per activity; the member id is captured at that moment for the change check
        // in onPostResume.
        if (imService == null) {
            memberSrl = deviceUser.memberSrl
            imService = createImService()
        }
        return imService
    }

    private fun createImService(): ImService {
        return ImService.create { initImConfig(this) }
    }

    private fun initImConfig(builder: ImConfig.Builder) {
        // Every service gets the configured app id, 3 retries spaced 3000 apart and a 10000
        // heartbeat.
        builder.appId = KeyConfig.getConfigId()
        builder.retryCount = 3
        builder.retryDuration = 3000L
        builder.heartbeatDuration = 10000L
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        when (requestCode) {
            this.requestCode -> {
                when (resultCode) {
                    // A cancel counts as not accepted; any other result code changes nothing.
                    RESULT_CANCELED -> setAccepted(false)
                    RESULT_OK -> parseAcceptedResult(data)
                }
            }
            // purchase flow
            120 ->
                if (resultCode == -1) repository.run {
                    hideLiveData.value = "finish_purchase"
                }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun parseAcceptedResult(data: Intent?) {
        // No result intent or an empty "data" string leaves the flag unchanged; JSON without
        // "isAccepted", or any parse or type error, sets it false.
        data?.run {
            try {
                val jsonData: String? =
                    getStringExtra("data")
                if (StringUtil.isNotEmpty(jsonData)) {
                    val json =
                        JsonParser().parse(jsonData).asJsonObject
                    if (json != null
                        && json.has("isAccepted")
                    ) {
                        val isAccepted: Boolean = json.get(
                            "isAccepted"
                        ).asBoolean
                        setAccepted(isAccepted)
                    } else {
                        setAccepted(false)
                    }
                }
            } catch (e: Exception) {
                setAccepted(false)
            }
        }
    }

    private fun setAccepted(accepted: Boolean) {
        // Posts the flag only if the repository holds data for the current media source id.
        val liveData = DataRepository.findByBatchId(shortVideoViewModel.mediaSource.sourceId)
        liveData?.postStateFlag(accepted)
    }

    override fun onBackPressed() {
        val drawer = drawerLayout
        // Back closes an open right drawer first; the next back press reaches the base handling.
        if (drawer != null && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPostResume() {
        super.onPostResume()

        // Skipped when no service was ever built or it is the no-op one.
        if (imService == null || imService is ImServiceNoop) {
            return
        }

        val curMemberSrl = deviceUser.memberSrl
        // For example, a service created for member "A" that resumes under "B" stores "B" and
        // restarts; the same member leaves it running.
        if (curMemberSrl != memberSrl) {
            memberSrl = curMemberSrl
            imService?.restart()
        }
    }
}
