/*
 * Shows a dialog whose single FrameLayout container stacks three full-size panes: a log list fed
 * by appendLog, a player info list rebuilt from a Bundle by updatePlayerInfo, and a debug pane
 * that stores the chosen server environment and player type. onViewCreated builds the panes and
 * wires a tab radio group that shows the selected pane and hides the others. onStart sizes the
 * window from the display metrics. Both adapters exist from construction, so appendLog and
 * updatePlayerInfo can be called before the view is created.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.playercore.playercontext.MediaPlayerContext
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.findActivity
import java.util.ArrayList
import java.util.Collections

class MediaInfoPanelFragment : DialogFragment() {

    /**
     * Assigned in createLogView and read by the tab listener to show the log pane.
     */
    private var logRecyclerView: RecyclerView? = null
    private var infoRecyclerView: RecyclerView? = null

    /**
     * Created with the fragment rather than the view, so data added before onViewCreated is kept
     * and shown once the lists attach.
     */
    private val logAdapter = IMLogListItemAdapter()
    private val infoAdapter = PlayerInfoItemAdapter()

    /**
     * Builds a vertical list that fills the FrameLayout and keeps a reference in infoRecyclerView.
     */
    private fun createInfoView(context: Context): View? {
        infoRecyclerView = RecyclerView(context).apply {
            adapter = infoAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return infoRecyclerView
    }

    /**
     * Inflates with a null root, hence the lint suppression, so the layout's root params are
     * dropped and FrameLayout defaults apply.
     */
    @SuppressLint("InflateParams")
    private fun createDebugView(context: Context): View? {
        // The stored scheme is read once; a value matching none of the four names leaves every
        // environment button unchecked.
        val scheme = SpLiveStore.getEnvironment()
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_debug_service_settings, null)?.apply {
            findViewById<RadioButton>(R.id.cb_select_release)?.apply {
                isChecked = ("RELEASE" == scheme)
            }

            findViewById<RadioButton>(R.id.cb_select_stage)?.apply {
                isChecked = ("STAGE" == scheme)
            }

            findViewById<RadioButton>(R.id.cb_select_test1)?.apply {
                isChecked = ("TEST1" == scheme)
            }

            findViewById<RadioButton>(R.id.cb_select_test2)?.apply {
                isChecked = ("TEST2" == scheme)
            }

            findViewById<RadioGroup>(R.id.fl_test)?.apply {
                // The listener is attached after the initial isChecked values are set, so
                // pre-checking does not write the environment back to storage.
                setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
                    if (checkedId == R.id.cb_select_release) {
                        SpLiveStore.setEnvironment("RELEASE")
                    } else if (checkedId == R.id.cb_select_stage) {
                        SpLiveStore.setEnvironment("STAGE")
                    } else if (checkedId == R.id.cb_select_test1) {

                        SpLiveStore.setEnvironment("TEST1")
                    } else if (checkedId == R.id.cb_select_test2) {
                        SpLiveStore.setEnvironment("TEST2")
                    }
                }
            }

            // Player type 1 checks the txplayer button and 2 the exoplayer button; any other value
            // leaves both unchecked.
            findViewById<RadioButton>(R.id.txplayer_test)?.apply {
                isChecked = MediaPlayerContext.getPlayerType() == 1
            }

            findViewById<RadioButton>(R.id.exoplayer_test)?.apply {
                isChecked = MediaPlayerContext.getPlayerType() == 2
            }

            findViewById<RadioGroup>(R.id.player_test)?.apply {
                // The listener is attached after the initial checks, so opening the pane does not
                // change the type or close the activity.
                setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
                    if (checkedId == R.id.txplayer_test) {
                        MediaPlayerContext.setPlayerType(1)
                    } else if (checkedId == R.id.exoplayer_test) {
                        MediaPlayerContext.setPlayerType(2)
                    }
                    // Runs on every check change in this group, even for an id matching neither
                    // branch, and closes the hosting activity.
                    activity?.finish()
                }
            }
        }

        return view
    }

    private fun createLogView(context: Context): View? {
        logRecyclerView = RecyclerView(context).apply {
            adapter = logAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        return logRecyclerView
    }

    /**
     * Delegates to the adapter, which clears and rebuilds every row.
     */
    fun updatePlayerInfo(bundle: Bundle?) {
        infoAdapter.setInfoFromBundle(bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.view_player_media_info_container, container, false)
    }

    override fun onStart() {
        // DisplayMetrics fields start at 0, so if no activity is found, setLayout receives 0 for
        // both sizes.
        val dm = DisplayMetrics()
        context?.findActivity()?.windowManager?.defaultDisplay?.getMetrics(dm)
        // The local named width holds heightPixels and height holds widthPixels. The dialog
        // therefore gets 4/5 of the screen width and 2/5 of the screen height. For a 1080x2340
        // screen: 1080/5*4 = 864 wide and 2340/5*2 = 936 tall, with integer division applied
        // first.
        val width = dm.heightPixels
        val height = dm.widthPixels
        dialog?.window?.setLayout(height / 5 * 4, width / 5 * 2)

        super.onStart()
    }

    /**
     * All three panes are added to the same FrameLayout and overlap, with the debug pane on top,
     * until the tab listener hides two of them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let { context ->
            val viewContainer = view.findViewById<FrameLayout>(R.id.view_container)

            val logView = createLogView(context)
            viewContainer?.addView(logView)

            val infoView = createInfoView(context)
            viewContainer?.addView(infoView)

            val debugView = createDebugView(context)
            viewContainer?.addView(debugView)

            view.findViewById<RadioGroup>(R.id.radio_group)?.apply {
                // Each branch shows one pane and hides the other two; logRecyclerView and logView
                // refer to the same RecyclerView.
                setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
                    if (checkedId == R.id.im_log) {
                        logRecyclerView?.visibility = View.VISIBLE
                        debugView?.visibility = View.GONE
                        infoView?.visibility = View.GONE
                    } else if (checkedId == R.id.debug) {
                        debugView?.visibility = View.VISIBLE
                        logView?.visibility = View.GONE
                        infoView?.visibility = View.GONE
                    } else if (checkedId == R.id.player) {
                        infoView?.visibility = View.VISIBLE
                        debugView?.visibility = View.GONE
                        logView?.visibility = View.GONE
                    }
                }
            }

            // Checking im_log fires the listener above when it was not already checked, so the log
            // pane starts visible.
            view.findViewById<RadioButton>(R.id.im_log)?.isChecked = true
        }
    }

    /**
     * Notifies only the new last position. With 3 logs, the new entry sits at index 3 and
     * itemCount - 1 is 3.
     */
    fun appendLog(text: String) {
        logAdapter.logs.add(text)
        logAdapter.notifyItemInserted(logAdapter.itemCount - 1)
    }

    class IMLogListItemAdapter : RecyclerView.Adapter<IMLogListItemHolder>() {
        /**
         * Public and mutated directly by appendLog; entries are only ever appended.
         */
        val logs: MutableList<String> = ArrayList()

        override fun onBindViewHolder(holder: IMLogListItemHolder, position: Int) {
            holder.bindText(logs[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IMLogListItemHolder {
            // Each row is a plain white 9sp TextView built in code, without a layout file.
            val tv = TextView(parent.context).apply {
                textSize = 9f
                setTextColor(Color.WHITE)
            }
            return IMLogListItemHolder(tv)
        }

        override fun getItemCount(): Int {
            return logs.size
        }
    }

    class IMLogListItemHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        fun bindText(text: String) {
            (rootView as? TextView)?.text = text
        }
    }

    class PlayerInfoItemAdapter : RecyclerView.Adapter<PlayerInfoItemHolder>() {
        /**
         * Collections.synchronizedList locks each single call, not the clear-and-add sequence in
         * setInfoFromBundle.
         */
        private val playerInfoList: MutableList<PlayerInfo> = Collections.synchronizedList(ArrayList())

        override fun onBindViewHolder(holder: PlayerInfoItemHolder, position: Int) {
            holder.bind(playerInfoList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerInfoItemHolder {
            // viewType comes from getItemViewType; any unrecognised type falls back to the title
            // holder.
            return when (viewType) {
                TYPE_INFO -> PlayerInfoInfoHolder.create(parent.context)
                TYPE_MSG -> PlayerInfoMsgHolder.create(parent.context)
                else -> PlayerInfoTitleHolder.create(parent.context)
            }
        }

        override fun getItemCount(): Int {
            return playerInfoList.size
        }

        override fun getItemViewType(position: Int): Int {
            // Any PlayerInfo that is not Title, Info or Message is treated as a title row.
            return when (val playerInfo = playerInfoList[position]) {
                is PlayerInfo.Title -> TYPE_TITLE
                is PlayerInfo.Info -> TYPE_INFO
                is PlayerInfo.Message -> TYPE_MSG
                else -> TYPE_TITLE
            }
        }

        /**
         * Rebuilds a fixed list of 14 rows: the Stream Info title with nine info rows, the Network
         * title with net speed, and the Player Remote Config title with one message. A null bundle
         * yields the same rows, with empty strings and zeros such as "0*0" and "0 kbps".
         */
        fun setInfoFromBundle(bundle: Bundle?) {
            playerInfoList.clear()

            playerInfoList.apply {
                add(PlayerInfo.Title("Stream Info"))

                val playUrl = bundle?.getString("playUrl", "") ?: ""
                add(PlayerInfo.Info("URL:", playUrl))

                val serverIp = bundle?.getString("SERVER_IP", "") ?: ""
                add(PlayerInfo.Info("Server IP:", serverIp))

                // Width and height are joined with "*"; for example, 1280 and 720 give "1280*720".
                val videoResolution = "${bundle?.getInt("VIDEO_WIDTH", 0) ?: 0}*${bundle?.getInt("VIDEO_HEIGHT", 0) ?: 0}"
                add(PlayerInfo.Info("Video Resolution Ratio:", videoResolution))

                val audioBitRate = "${bundle?.getInt("AUDIO_BITRATE", 0) ?: 0} kbps"
                add(PlayerInfo.Info("Audio BitRate:", audioBitRate))

                val videoBitRate = "${bundle?.getInt("VIDEO_BITRATE", 0) ?: 0} kbps"
                add(PlayerInfo.Info("Video BitRate:", videoBitRate))

                val audioCache = "${bundle?.getInt("AUDIO_CACHE", 0) ?: 0} ms"
                add(PlayerInfo.Info("Audio Cache:", audioCache))

                val videoCache = "${bundle?.getInt("VIDEO_CACHE", 0) ?: 0} ms"
                add(PlayerInfo.Info("Video Cache:", videoCache))

                add(PlayerInfo.Info("Video Gop:", "${bundle?.getInt("VIDEO_GOP", 0) ?: 0}"))

                add(PlayerInfo.Info("Video FPS:", "${bundle?.getInt("VIDEO_FPS", 0) ?: 0}"))

                add(PlayerInfo.Title("Network"))

                val netSpeed = "${bundle?.getInt("NET_SPEED", 0) ?: 0} kbps"
                add(PlayerInfo.Info("Net Speed:", netSpeed))

                add(PlayerInfo.Title("Player Remote Config"))
                val remoteConfig = bundle?.getString("remoteConfig", "") ?: ""
                add(PlayerInfo.Message(remoteConfig))
            }
            // A full refresh is used because every row is replaced.
            notifyDataSetChanged()
        }

        companion object {
            private const val TYPE_TITLE = 1
            private const val TYPE_INFO = 2
            private const val TYPE_MSG = 3
        }
    }

    /**
     * rootView stays visible to subclasses so each bind can cast it to the view type its create
     * function built.
     */
    abstract class PlayerInfoItemHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        abstract fun bind(playerInfo: PlayerInfo)
    }

    class PlayerInfoTitleHolder(view: View) : PlayerInfoItemHolder(view) {

        override fun bind(playerInfo: PlayerInfo) {
            // A mismatched PlayerInfo is ignored and the row keeps its previous text.
            if (playerInfo is PlayerInfo.Title) {
                (rootView as? TextView)?.text = playerInfo.title
            }
        }

        companion object {
            fun create(context: Context): PlayerInfoTitleHolder {
                val tv = TextView(context).apply {
                    // Title rows are 15sp bold white text.
                    textSize = 15f
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.WHITE)
                }
                return PlayerInfoTitleHolder(tv)
            }
        }
    }

    class PlayerInfoInfoHolder(view: View) : PlayerInfoItemHolder(view) {

        override fun bind(playerInfo: PlayerInfo) {
            // Relies on the child order from create: index 0 shows the key and index 1 shows the
            // value.
            if (playerInfo is PlayerInfo.Info && rootView is LinearLayout) {
                (rootView.getChildAt(0) as? TextView)?.text = playerInfo.key
                (rootView.getChildAt(1) as? TextView)?.text = playerInfo.value

            }
        }

        companion object {
            fun create(context: Context): PlayerInfoInfoHolder {
                val ll = LinearLayout(context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.HORIZONTAL
                    // Padding values are raw pixels, not dp.
                    setPadding(30, 0, 30, 0)
                }
                val tv1 = TextView(context).apply {
                    textSize = 10f
                    // Both TextViews have width 0 and weight 4, so they split the row evenly
                    // between key and value.
                    layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            4f
                    )
                    setTextColor(Color.WHITE)
                }
                val tv2 = TextView(context).apply {
                    textSize = 10f
                    layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            4f
                    )
                    setTextColor(Color.WHITE)
                }
                ll.addView(tv1)
                ll.addView(tv2)

                return PlayerInfoInfoHolder(ll)
            }
        }
    }

    class PlayerInfoMsgHolder(view: View) : PlayerInfoItemHolder(view) {

        override fun bind(playerInfo: PlayerInfo) {
            if (playerInfo is PlayerInfo.Message) {
                (rootView as? TextView)?.text = playerInfo.message
            }
        }

        companion object {
            fun create(context: Context): PlayerInfoMsgHolder {
                val tv = TextView(context).apply {
                    textSize = 10f
                    setTextColor(Color.WHITE)
                    // Message rows use the same 30px side padding as info rows, so their text
                    // lines up with the keys.
                    setPadding(30, 0, 30, 0)
                }
                return PlayerInfoMsgHolder(tv)
            }
        }
    }
}
