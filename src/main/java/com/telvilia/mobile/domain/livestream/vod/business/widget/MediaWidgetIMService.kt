/*
 * Connects a live-stream media widget to the live IM service. When a media view is attached and
 * the stream's video type allows live mode, it builds the service with fixed retry and heartbeat
 * settings, registers listeners and enters the room for the stream id. Incoming IM events flow
 * through imListener into LiveData fields of PlayerBusinessRepository: group messages, custom
 * messages and member changes. Outgoing text comes from the repository's pendingSendMessage and
 * from the custom command stream. A host resume re-enters the room when the signed-in member
 * changes, and a RELEASE play state releases the service and clears the reference, after which
 * sends and re-entries do nothing.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.liveim.LiveImService
import com.telvilia.mobile.domain.livestream.liveim.api.ImListener
import com.telvilia.mobile.domain.livestream.liveim.api.ImListenerAdapter
import com.telvilia.mobile.domain.livestream.liveim.error.ImInitException
import com.telvilia.mobile.domain.livestream.liveim.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.telvilia.mobile.domain.livestream.liveim.model.ImInitConfig
import com.telvilia.mobile.domain.livestream.liveim.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImMessageLevel
import com.telvilia.mobile.domain.livestream.liveim.model.ImMessageType
import com.telvilia.mobile.domain.livestream.liveim.model.ImSendMessage
import com.telvilia.mobile.domain.livestream.liveim.model.ImUser
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.KeyConfig
import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.command.CustomMessageHandler
import com.telvilia.mobile.domain.livestream.player.model.CustomMessageData
import com.telvilia.mobile.domain.livestream.player.model.CustomMsg
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.postCustomMsg
import com.telvilia.mobile.domain.livestream.player.model.writeDebugLog
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.util.isLiveEnabled
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.livestream.media.framework.AbstractMediaWidget
import com.telvilia.mobile.livestream.media.framework.PlayState
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The IM service lives from onAttachMediaView until the RELEASE play state; every call to it uses
 * a safe call, so events outside that window are ignored.
 */
class MediaWidgetIMService(
        owner: LifecycleOwner,
        dataRepo: DataRepository,
        playerBusinessRepo: PlayerBusinessRepository
) : AbstractMediaWidget() {

    private val lifecycleOwner = owner
    private val dataRepository = dataRepo
    private val playerBusinessRepository = playerBusinessRepo
    private var customMessageHandler: CustomMessageHandler? = null
    /**
     * Member id captured at attach or at the last re-entry, compared with the current device user
     * on each resume; empty until a live attach.
     */
    private var memberSrl:String = ""
    /**
     * Set on each attach from the stream's video type; while false, resume events never touch the
     * service.
     */
    private var liveEnabled = false

    /**
     * Both observers are kept as fields so the same instances are handed to
     * widgetMediaView.observe.
     */
    private val lifecycleObserver = Observer<Lifecycle.Event> { onLifecycleEvent(it) }
    private val playStateObserver = Observer<PlayState> { onPlayStateChanged(it) }

    private var liveImService:LiveImService? = null

    /**
     * Registered at construction and bound to the owner's lifecycle, so requests can arrive before
     * attach; sendRoomMessage drops them while the service is null.
     */
    init {
        // send messages requested through the business repository
        this.playerBusinessRepository.pendingSendMessage.observe(owner, Observer { pair ->
            sendRoomMessage(pair)
        })
    }

    /**
     * The pair's first element is the text and its second becomes the message type; a null pair or
     * a missing service sends nothing.
     */
    private fun sendRoomMessage(pair: Pair<String, ImMessageType>?) {
        if (pair != null && liveImService != null) {
            liveImService?.sendText(pair.first) {
                type = pair.second
            }
        }
    }

    private fun onLifecycleEvent(event: Lifecycle.Event?) {
        if (event == Lifecycle.Event.ON_RESUME && liveEnabled ) {
            val currentMemberSrl = ModuleManager.get(CommonModule.DEVICE_USER).memberSrl
            // re-enter only when the signed-in member has changed
            if (currentMemberSrl != memberSrl) {
                memberSrl = currentMemberSrl
                // Re-enters with an empty room id, unlike attach, which passes the stream id.
                liveImService?.enterRoom("")
            }
        }
    }

    private fun onPlayStateChanged(playState: PlayState?) {
        if (playState == PlayState.RELEASE) {
            // Release comes first, then the reference is cleared, so later lifecycle events, sends
            // and callbacks see no service.
            liveImService?.release()
            liveImService = null
        }
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)

        val context = widgetMediaView.context
        val videoType = dataRepository.streamInfo.videoType
        val streamId = dataRepository.streamId
        liveEnabled = isLiveEnabled(videoType)
        // For non-live streams the handler, service and observers are never set up, so the widget
        // stays inert.
        if (!liveEnabled) return
        memberSrl = ModuleManager.get(CommonModule.DEVICE_USER).memberSrl
        customMessageHandler = CustomMessageHandler(context, dataRepository, playerBusinessRepository)

        /// initialize Live IM Service
        liveImService = LiveImService.createService(PlayerFramework.appContext, ImInitConfig.ImInitConfigBuilder().apply {
            // KeyConfig.imAppId must be a decimal integer string, otherwise toInt throws
            // NumberFormatException during attach.
            imAppId = KeyConfig.imAppId.toInt()
            retryCount = 5
            retryDuration = 3000
            heartbeatDuration = 10000
        }.build())
        liveImService?.apply {
            if (KeyConfig.isDebug) {
                // In debug builds every IM callback is also written to the debug log.
                this.addListener(DebugLogObserver(dataRepository))
            }
            this.addListener(imListener)
            // Listeners are added before entering the room, so callbacks caused by entering can
            // reach them.
            this.enterRoom(streamId)
        }

        // Each custom command value is forwarded through onRoomIdChanged as a CUSTOM message.
        this.dataRepository.imCommand.customCommand.subscribe { onRoomIdChanged(it) }

        widgetMediaView.observe(widgetMediaView.model.hostModel.lifecycleEvent, lifecycleObserver)
        widgetMediaView.observe(widgetMediaView.model.playerModel.playState, playStateObserver)
    }

    /**
     * Writes each IM callback as one timestamped line to the debug log through writeDebugLog.
     */
    class DebugLogObserver(rep: DataRepository) : ImListener {
        private val dataRepository = rep
        private val dataFormat:SimpleDateFormat by lazy { SimpleDateFormat("HH:mm:ss") }

        private fun log(msg:String) {
            // A call at 14:05:09 with "send-success:m" appends "[14:05:09] send-success:m"
            // followed by a newline.
            writeDebugLog(dataRepository, "[${ dataFormat.format(Date()) }] $msg\n")
        }

        override fun onUsersJoined(roomId: String, users: MutableList<ImUser>) {
            log("member-exit:room=$roomId,user=$users}")
        }

        override fun onInitSucceeded() {
            log("im-sdk kicked offline")
        }

        override fun onMessageReceived(msg: ImMessage) {
            log("receive:$msg}")
        }

        override fun onUsersLeft(roomId: String, users: MutableList<ImUser>) {
            log("member-enter:room=$roomId,user=$users}")
        }

        override fun onInitFailed(step: InitStep, reason: ImInitException) {
            log("im-sdk init error:$reason")
        }

        override fun onMessageSent(msg: ImSendMessage) {
            log("send-success:$msg")
        }

        override fun onMessageSendFailed(msg: ImSendMessage, reason: ImSessionException) {
            log("send-error:$reason,msg=$msg")
        }

        override fun onInitFinished(first: Boolean) {
            log("im-sdk init success,first=$first")
        }
    }

    private fun onRoomIdChanged(streamId: String) {
        // The received string becomes the message text, sent with CUSTOM type and NORMAL level.
        liveImService?.sendText(streamId) {
            type = ImMessageType.CUSTOM
            level = ImMessageLevel.NORMAL
        }
    }

    /**
     * Extends the adapter so only the needed callbacks are overridden; both init callbacks are
     * left empty.
     */
    private val imListener = object: ImListenerAdapter() {

        override fun onInitSucceeded() {

        }

        override fun onInitFailed(step: InitStep, reason: ImInitException) {

        }

        override fun onUsersJoined(roomId: String, users: MutableList<ImUser>) {
            syncUserName()

            users.forEach {
                // Every joined user is posted as Pair(user, false); leaving users are posted with
                // true.
                playerBusinessRepository.memberChange.setValue(Pair(it, false))
            }
        }

        override fun onUsersLeft(roomId: String, users: MutableList<ImUser>) {
            syncUserName()

            // On leave, users with an empty name are skipped, whereas join posts every user.
            users.filter { it.name.isNotEmpty() }.forEach {
                playerBusinessRepository.memberChange.setValue(Pair(it, true))
            }
        }

        private fun syncUserName() {
            // Changes the profile's user object in place, so later sent messages carry the stored
            // name. A profile name "a" with stored "b" becomes "b"; a blank stored name leaves "a"
            // unchanged.
            val user = this@MediaWidgetIMService.liveImService?.userProfile?.user ?: return

            val userName = MemLiveStore.userName
            // take over the stored user name when it differs and is not blank
            if (user.name != userName && userName.isNotBlank()) {
                user.name = userName
            }
        }

        override fun onMessageReceived(msg: ImMessage) {
            // Every callback below syncs the name first, before building or forwarding messages.
            syncUserName()

            when (msg.type) {
                ImMessageType.GROUP -> {
                    this@MediaWidgetIMService.playerBusinessRepository.groupMessage.setValue(msg)
                }
                ImMessageType.CUSTOM -> {
                    val cmdMsg = msg.data
                    if (cmdMsg is CustomMessageData) {
                        // The handler gets the first chance; when it returns anything but true,
                        // including when the handler is null, the type and content pair goes to
                        // customMessage.
                        if (this@MediaWidgetIMService.customMessageHandler?.handleMessage(this@MediaWidgetIMService.liveImService?.currentRoomId, msg.user.id, cmdMsg) != true) {
                            this@MediaWidgetIMService.playerBusinessRepository.customMessage.setValue(Pair(cmdMsg.type, cmdMsg.content))
                        }
                    }
                }
                else -> {

                }
            }
        }

        override fun onMessageSent(sender: ImSendMessage) {
            syncUserName()

            // Without a local user profile the sent message is neither echoed nor tracked.
            val user = liveImService?.userProfile?.user ?: return

            // Rebuilds the sent message as a received-style ImMessage with the local user, so the
            // sender's own messages appear in the same groupMessage stream.
            val sendedMsg = ImMessage.fromSendMessage(user, sender)
            if (sendedMsg.type == ImMessageType.GROUP) {
                playerBusinessRepository.groupMessage.setValue(sendedMsg)
                // A successful send is tracked with error code 0 and a null error message.
                trackMessage(sendedMsg, null)
            } else if (sendedMsg.type == ImMessageType.CUSTOM) {
                val sendContent = sendedMsg.data.toString()
                // Only custom sends whose data string contains "CustomCmdMsg" are posted to the
                // player, with that string as cmd and an empty msg.
                if (sendContent.contains("CustomCmdMsg")) {
                    postCustomMsg(dataRepository, CustomMsg().apply {
                        userName = sendedMsg.user.name
                        cmd = sendContent
                        msg = ""
                    })
                }
            }
        }

        override fun onMessageSendFailed(msg: ImSendMessage, reason: ImSessionException) {
            super.onMessageSendFailed(msg, reason)
            syncUserName()

            // Only GROUP failures are tracked and may show a toast; reason codes other than the
            // two below show nothing.
            if (msg.type == ImMessageType.GROUP) {
                val user = liveImService?.userProfile?.user
                if (user != null) {
                    trackMessage(ImMessage.fromSendMessage(user, msg), reason)
                }

                // No toast is possible without an attached media view, but tracking above has
                // already run.
                if (mediaView == null) return

                // need error message prompt
                val context = mediaView?.context ?: return

                when (reason.code) {
                    10017 -> // chat mute
                        ToastUtil.show(context, context.getString(R.string.msg_im_forbidden))
                    80001 -> // chat illegal word
                        ToastUtil.show(context, context.getString(R.string.im_send_illegal))
                }
            }
        }

        private fun trackMessage(imMsg: ImMessage, error: ImSessionException?) {
            // Passes 0 for both numeric fields when there is no error, and the error's code and
            // message otherwise.
            StreamTracker.trackImMessage(dataRepository,
                    imMsg,
                    0,
                    error?.code ?: 0,
                    error?.message)
        }
    }
}
