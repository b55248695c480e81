/*
 * Provides a debug button for the media widget that opens a dialog with three switchable pages: a
 * log list, a stream info list, and settings for the server environment and the player engine. Log
 * strings come from the assigned DataRepository, and player events come from the attached
 * WidgetMediaView's event info. Each event's bundle gets the play URL and the remote config text
 * added, then goes to the dialog, which rebuilds its info list. The dialog is created on the first
 * click and then reused, so anything that arrives before that click is not shown.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.base.PlayerRemoteConfigImpl
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.foundation.util.view.setDebugVisibility
import com.telvilia.mobile.livestream.media.framework.EventInfo
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.VideoViewAdapter
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.livestream.media.framework.videoview.SystemVideoViewFactory
import com.telvilia.mobile.livestream.videoviewimpl.ExoSurfaceVideoViewFactory
import com.telvilia.mobile.livestream.videoviewimpl.TxCouldSurfaceVideoViewFactory

import java.util.Collections

/**
 * The button is its own click listener (set in init), so each tap opens the debug panel; as an
 * IMediaWidget it starts observing player events when attached to a media view and stops when
 * detached.
 */
class DebugButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle), IMediaWidget, View.OnClickListener {
    /**
     * The setter moves textObserver from the previous repository's log text to the new one, so log
     * lines from a repository that has been replaced no longer reach the panel.
     */
    var dataRepo: DataRepository? = null
        set(value) {
            value?.imLogText()?.addObserver(textObserver)
            field?.imLogText()?.removeObserver(textObserver)
            field = value
        }
    /**
     * Null and empty strings are skipped; other lines are appended to the panel's log list, or
     * dropped while the panel has not been created yet.
     */
    private val textObserver = Observer<String> {
        if (!TextUtils.isEmpty(it)) {
            appendToPanel(it)
        }
    }

    /**
     * This is a fresh instance owned by the button; its toString() is the text shown on the
     * "Player Remote Config" page.
     */
    private val remoteConfig: PlayerRemoteConfigImpl = PlayerRemoteConfigImpl()

    init {
        setOnClickListener(this)
    }

    companion object {
        /**
         * These bundle keys are written by fillDebugInfo and read back by
         * PlayerInfoItemAdapter.refresh, so both sides must use the same constants.
         */
        const val keyURL = "playUrl"

        const val keyRemoteConfig = "remoteConfig"
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        if ("qa".equals("release", ignoreCase = true)) {
            setDebugVisibility(true)
        } else {
            setDebugVisibility(false)
        }

        // This subscription is paired with the removeObserver call in onDetachMediaView; without
        // that call, a detached button would keep receiving events.
        widgetMediaView.observe(widgetMediaView.getModel().playInfo().eventInfo(), eventObserver)
    }

    override fun onDetachMediaView(widgetMediaView: WidgetMediaView) {
        super.onDetachMediaView(widgetMediaView)
        widgetMediaView.getModel().playInfo().eventInfo().removeObserver(eventObserver)
    }

    private fun appendToPanel(msg: String) {
        panel?.appendLog(msg)
    }

    /**
     * The panel is created lazily in onClick and kept for the button's lifetime, so its log
     * history survives closing and reopening the dialog.
     */
    private var panel: MediaInfoPanelFragment? = null
    override fun onClick(v: View?) {
        // If the view's context does not resolve to an activity with a fragment manager, the click
        // does nothing.
        v?.context?.findActivity()?.supportFragmentManager?.apply {
            // The panel captures mediaView at its first creation; later clicks reuse that same
            // fragment and media view.
            if (panel == null) panel = MediaInfoPanelFragment(mediaView)
            panel?.show(this, "panel")
        }
    }

    private val eventObserver: Observer<EventInfo> = Observer {
        fillDebugInfo(it)
    }

    /**
     * The event's own bundle is modified in place: the play URL and remote config text are added,
     * then the panel rebuilds its info list from that bundle.
     */
    private fun fillDebugInfo(eventInfo: EventInfo?) {
        if (eventInfo != null) {
            // If there is no media view, model or URL value, an empty string is stored, so the URL
            // row shows blank.
            val playUrl = mediaView?.model?.playInfo()?.playUrl()?.value ?: ""
            eventInfo.bundle()?.putString(keyURL, playUrl)
            eventInfo.bundle()?.putString(keyRemoteConfig, remoteConfig.toString())
            panel?.updatePlayerInfo(eventInfo.bundle())
        }
    }

    /**
     * Builds three stacked full-size pages inside the container layout; only one page is visible
     * at a time, chosen by the radio group in onViewCreated.
     */
    class MediaInfoPanelFragment(private val mediaView: WidgetMediaView?) : DialogFragment() {
        private var logRecycler: RecyclerView? = null
        private var playerInfoRecycler: RecyclerView? = null
        private val logAdapter = IMLogListItemAdapter()
        private val playerInfoAdapter = PlayerInfoItemAdapter()

        /**
         * Builds a vertical list backed by logAdapter. The adapter is a field, so appendLog works
         * even before this view exists.
         */
        private fun createLogView(context: Context): View? {
            logRecycler = RecyclerView(context).apply {
                adapter = logAdapter
            }
            logRecycler?.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            return logRecycler
        }

        private fun createPlayerInfoView(context: Context): View? {
            playerInfoRecycler = RecyclerView(context).apply {
                adapter = playerInfoAdapter
            }
            playerInfoRecycler?.run {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            return playerInfoRecycler
        }

        /**
         * The layout is inflated without a parent because it is added to the container later in
         * onViewCreated.
         */
        @SuppressLint("InflateParams")
        private fun createDebugView(context: Context): View? {
            val env = SpLiveStore.getEnv()
            val debugView = LayoutInflater.from(context)
                .inflate(R.layout.fragment_debug_service_settings, null)

            // The initial checks are set before the group listener is attached, so restoring the
            // saved environment does not write it back through setEnv.
            debugView?.findViewById<RadioButton>(R.id.cb_select_release)?.run {
                isChecked = (env == "RELEASE")
            }
            debugView?.findViewById<RadioButton>(R.id.cb_select_stage)?.run {
                isChecked = (env == "STAGE")
            }
            debugView?.findViewById<RadioButton>(R.id.cb_select_test1)?.run {
                isChecked = (env == "TEST1")
            }
            debugView?.findViewById<RadioButton>(R.id.cb_select_test2)?.run {
                isChecked = (env == "TEST2")
            }
            // Checking another environment button stores the new value through SpLiveStore.setEnv;
            // nothing here restarts playback.
            debugView?.findViewById<RadioGroup>(R.id.fl_test)?.run {
                setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        R.id.cb_select_release -> SpLiveStore.setEnv("RELEASE")
                        R.id.cb_select_stage -> SpLiveStore.setEnv("STAGE")
                        R.id.cb_select_test1 -> SpLiveStore.setEnv("TEST1")
                        R.id.cb_select_test2 -> SpLiveStore.setEnv("TEST2")
                    }
                }
            }


            // Each player button is pre-checked when the current video view's name matches that
            // factory's name; if no media view exists, none is checked.
            debugView?.findViewById<RadioButton>(R.id.txplayer_test)?.run {
                isChecked =
                    getWidgetMediaView()?.getVideoView()?.getName() == TxCouldSurfaceVideoViewFactory.name
            }
            debugView?.findViewById<RadioButton>(R.id.exoplayer_test)?.run {
                isChecked =
                    getWidgetMediaView()?.getVideoView()?.getName() == ExoSurfaceVideoViewFactory.name
            }
            debugView?.findViewById<RadioButton>(R.id.system_player_test)?.run {
                isChecked =
                    getWidgetMediaView()?.getVideoView()?.getName() == SystemVideoViewFactory.name
            }
            debugView?.findViewById<RadioGroup>(R.id.player_test)?.run {
                setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        R.id.txplayer_test -> {
                            // Selecting a factory alone does not affect the running view. Release,
                            // initVideoView and start rebuild the video view with the new factory
                            // and resume playback.
                            VideoViewAdapter.selectFactory(TxCouldSurfaceVideoViewFactory.name)
                            // 重新开始播放
                            getWidgetMediaView()?.release()
                            getWidgetMediaView()?.initVideoView()
                            getWidgetMediaView()?.start()
                        }
                        R.id.exoplayer_test -> {
                            // Picking the Exo button only shows a toast; the factory and the
                            // running player stay unchanged.
                            Toast.makeText(context, "Exo player not support now", Toast.LENGTH_SHORT)
                                .show()
                        }
                        R.id.system_player_test -> {
                            VideoViewAdapter.selectFactory(SystemVideoViewFactory.name)
                            // 重新开始播放
                            getWidgetMediaView()?.release()
                            getWidgetMediaView()?.initVideoView()
                            getWidgetMediaView()?.start()
                        }
                    }
                }
            }
            return debugView
        }

        /**
         * Delegates to the adapter, which replaces the whole list instead of merging with earlier
         * values.
         */
        fun updatePlayerInfo(bundle: Bundle?) {
            playerInfoAdapter.refresh(bundle)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The transparent window background leaves only the inflated container's own
            // background visible.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return inflater.inflate(R.layout.view_player_media_info_container, container, false)
        }

        override fun onStart() {
            val metrics = DisplayMetrics()
            // The display metrics fill metrics in place; if no activity is found, they stay zero
            // and the dialog gets a zero size.
            context?.findActivity()?.windowManager?.defaultDisplay?.getMetrics(metrics)
            val height: Int = metrics.heightPixels
            val width: Int = metrics.widthPixels
            // The division happens before the multiplication, so the dialog is four fifths of the
            // width and two fifths of the height, e.g. 1080x2400 gives 216*4=864 by 480*2=960.
            dialog?.window?.setLayout(width / 5 * 4, height / 5 * 2)
            super.onStart()
        }

        /**
         * All three pages are added to the same FrameLayout; the radio listener hides two of them
         * whenever one page is chosen.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            context?.run {
                val container = view.findViewById<FrameLayout>(R.id.view_container)
                val logView = createLogView(this)
                container?.addView(logView)
                val playerInfoView = createPlayerInfoView(this)
                container?.addView(playerInfoView)
                val debugView = createDebugView(this)
                container?.addView(debugView)
                view.findViewById<RadioGroup>(R.id.radio_group)?.let { radioGroup ->
                    radioGroup.setOnCheckedChangeListener { _, checkedId ->
                        if (checkedId == R.id.im_log) {
                            logRecycler?.visibility = View.VISIBLE
                            debugView?.visibility = View.GONE
                            playerInfoView?.visibility = View.GONE
                        } else if (checkedId == R.id.debug) {
                            debugView?.visibility = View.VISIBLE
                            logView?.visibility = View.GONE
                            playerInfoView?.visibility = View.GONE
                        } else if (checkedId == R.id.player) {
                            playerInfoView?.visibility = View.VISIBLE
                            debugView?.visibility = View.GONE
                            logView?.visibility = View.GONE
                        }
                    }
                }
                // Checking the log button after the listener is attached fires it once, so the
                // dialog opens on the log page with the other two pages hidden.
                view.findViewById<RadioButton>(R.id.im_log)?.isChecked = true
            }
        }

        /**
         * The new message is always at the end, so only the last position is notified instead of
         * redrawing the whole list.
         */
        fun appendLog(msg: String) {
            logAdapter.messages.add(msg)
            logAdapter.notifyItemInserted(logAdapter.itemCount - 1)
        }

        fun getWidgetMediaView(): WidgetMediaView? {
            return this.mediaView
        }
    }

    /**
     * Holds every log line appended through MediaInfoPanelFragment.appendLog, in arrival order;
     * each row is one message.
     */
    class IMLogListItemAdapter : RecyclerView.Adapter<IMLogListItemHolder>() {
        val messages = mutableListOf<String>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): IMLogListItemHolder {
            // Rows are plain TextViews created in code, so the holder casts its root view back to
            // TextView when binding.
            return IMLogListItemHolder(TextView(parent.context).apply {
                textSize = 9f
                setTextColor(Color.WHITE)
            })
        }

        override fun onBindViewHolder(holder: IMLogListItemHolder, position: Int) {
            holder.bindText(messages[position])
        }

        override fun getItemCount(): Int {
            return messages.size
        }


    }

    class IMLogListItemHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bindText(msg: String) {
            (rootView as? TextView)?.text = msg;
        }
    }

    class PlayerInfoItemAdapter : RecyclerView.Adapter<PlayerInfoItemHolder>() {
        /**
         * The list is wrapped in a synchronized list; refresh clears it and refills it in full on
         * every event.
         */
        private val playerInfoList = Collections.synchronizedList(mutableListOf<PlayerInfo>())

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PlayerInfoItemHolder {
            // The view type comes from getItemViewType; an unknown type falls back to a title
            // holder.
            return when (viewType) {
                PlayerInfo.typeTitle -> {
                    PlayerInfoTitleHolder.create(parent.context)
                }

                PlayerInfo.typeInfo -> {
                    PlayerInfoInfoHolder.create(parent.context)
                }
                // typeMsg
                PlayerInfo.typeMsg -> {
                    PlayerInfoMsgHolder.create(parent.context)
                }
                else -> {
                    PlayerInfoTitleHolder.create(parent.context)
                }
            }
        }

        override fun onBindViewHolder(holder: PlayerInfoItemHolder, position: Int) {
            holder.bind(playerInfoList[position])
        }

        override fun getItemCount(): Int {
            return playerInfoList.size
        }

        /**
         * Title maps to 1 and Info to 2; every other subclass, which here can only be Message,
         * maps to 3.
         */
        override fun getItemViewType(position: Int): Int {
            val playerInfo = playerInfoList[position]
            return when (playerInfo) {
                is PlayerInfo.Title -> return PlayerInfo.typeTitle
                is PlayerInfo.Info -> return PlayerInfo.typeInfo
                else -> {
                    return PlayerInfo.typeMsg
                }
            }
        }

        /**
         * Always produces the same 14 rows in a fixed order: a stream title, nine stream rows, a
         * network title, net speed, a remote config title and the config text. Missing keys or a
         * null bundle show as 0 or empty.
         */
        fun refresh(bundle: Bundle?) {
            playerInfoList.clear()
            playerInfoList.add(PlayerInfo.Title("Stream Info"))
            val playURL = bundle?.getString(keyURL, "") ?: ""
            playerInfoList.add(PlayerInfo.Info("URL:", playURL))

            val serverIp = bundle?.getString("SERVER_IP", "") ?: ""
            playerInfoList.add(PlayerInfo.Info("Server IP:", serverIp))
            val videoW = bundle?.getInt("VIDEO_WIDTH", 0) ?: 0
            val videoH = bundle?.getInt("VIDEO_HEIGHT", 0) ?: 0
            // The width and height are shown as WIDTH*HEIGHT, e.g. 1920*1080, or 0*0 when the
            // bundle has neither.
            playerInfoList.add(PlayerInfo.Info("Video Resolution Ratio:", "$videoW*$videoH"))
            val audioBitrate = bundle?.getInt("AUDIO_BITRATE", 0) ?: 0
            playerInfoList.add(PlayerInfo.Info("Audio BitRate:", "$audioBitrate kbps"))
            val videoBitrate = bundle?.getInt("VIDEO_BITRATE", 0) ?: 0
            playerInfoList.add(PlayerInfo.Info("Video BitRate:", "$videoBitrate kbps"))
            val audioCache = bundle?.getInt("AUDIO_CACHE", 0) ?: 0
            playerInfoList.add(PlayerInfo.Info("Audio Cache:", "$audioCache ms"))
            val videoCache = bundle?.getInt("VIDEO_CACHE", 0) ?: 0
            playerInfoList.add(PlayerInfo.Info("Video Cache:", "$videoCache ms"))
            val videoGOP = bundle?.getInt("VIDEO_GOP", 0) ?: 0
            playerInfoList.add(PlayerInfo.Info("Video Gop:", "$videoGOP"))
            val videoFPS = bundle?.getInt("VIDEO_FPS", 0) ?: 0
            playerInfoList.add(PlayerInfo.Info("Video FPS:", "$videoFPS"))
            playerInfoList.add(PlayerInfo.Title("Network"))
            val netSpeed = bundle?.getInt("NET_SPEED", 0) ?: 0
            playerInfoList.add(PlayerInfo.Info("Net Speed:", "$netSpeed kbps"))
            playerInfoList.add(PlayerInfo.Title("Player Remote Config"))
            playerInfoList.add(
                PlayerInfo.Message(
                    bundle?.getString(
                        keyRemoteConfig,
                        ""
                    ) ?: ""
                )
            )

            // The row count stays 14 but every value may change, so the whole list is redrawn.
            notifyDataSetChanged()
        }
    }

    /**
     * The base holder lets the adapter bind any row type through one call; each subclass ignores
     * items of other types.
     */
    abstract class PlayerInfoItemHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        abstract fun bind(playerInfo: PlayerInfo)
    }

    /**
     * An Info row has a horizontal layout with the key text at child 0 and the value text at child
     * 1; bind relies on this order.
     */
    class PlayerInfoInfoHolder(rootView: View) : PlayerInfoItemHolder(rootView) {
        companion object {
            fun create(context: Context): PlayerInfoInfoHolder {
                val rootView: LinearLayout = LinearLayout(context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.HORIZONTAL
                    // Padding is given in raw pixels, not dp.
                    setPadding(30, 0, 30, 0)
                }
                val key = TextView(context).apply {
                    textSize = 10f
                    // Both texts use zero width with equal weight 4, so each takes half of the
                    // row.
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 4f)
                    setTextColor(Color.WHITE)
                }
                val value = TextView(context).apply {
                    textSize = 10f
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 4f)
                    setTextColor(Color.WHITE)
                }
                rootView.addView(key)
                rootView.addView(value)
                return PlayerInfoInfoHolder(rootView)
            }
        }

        /**
         * If the item is not Info or the root view is not a LinearLayout, the row keeps whatever
         * text it had before.
         */
        override fun bind(playerInfo: PlayerInfo) {
            if (playerInfo is PlayerInfo.Info) {
                if (rootView is LinearLayout) {
                    (rootView.getChildAt(0) as? TextView)?.text = playerInfo.key
                    (rootView.getChildAt(1) as? TextView)?.text = playerInfo.value
                }
            }
        }
    }

    /**
     * Section headings use a bold 15sp TextView, larger than the 10sp rows below them.
     */
    class PlayerInfoTitleHolder(rootView: View) : PlayerInfoItemHolder(rootView) {
        companion object {
            fun create(context: Context): PlayerInfoTitleHolder {
                return PlayerInfoTitleHolder(TextView(context).apply {
                    textSize = 15f
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.WHITE)
                })
            }
        }

        override fun bind(playerInfo: PlayerInfo) {
            if (playerInfo is PlayerInfo.Title) {
                (rootView as? TextView)?.text = playerInfo.title
            }
        }
    }

    /**
     * Shows the free-form remote config text, with the same 30-pixel side padding as the Info
     * rows.
     */
    class PlayerInfoMsgHolder(rootView: View) : PlayerInfoItemHolder(rootView) {
        companion object {
            fun create(context: Context): PlayerInfoMsgHolder {
                return PlayerInfoMsgHolder(TextView(context).apply {
                    textSize = 10f
                    setTextColor(Color.WHITE)
                    setPadding(30, 0, 30, 0)
                })
            }
        }

        override fun bind(playerInfo: PlayerInfo) {
            if (playerInfo is PlayerInfo.Message) {
                (rootView as? TextView)?.text = playerInfo.message
            }
        }
    }

    /**
     * The sealed hierarchy limits rows to Title, Info and Message. The type constants link each
     * subclass to its holder in PlayerInfoItemAdapter.
     */
    sealed class PlayerInfo {
        companion object {

            /**
             * These values must stay distinct, because onCreateViewHolder picks a holder class by
             * comparing against them.
             */
            const val typeTitle = 1

            const val typeInfo = 2

            const val typeMsg = 3
        }

        data class Title(val title: String) : PlayerInfo()

        data class Info(val key: String, val value: String) : PlayerInfo()

        data class Message(val message: String) : PlayerInfo()

    }
}
