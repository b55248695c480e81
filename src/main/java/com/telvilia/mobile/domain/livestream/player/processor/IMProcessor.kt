/*
 * Connects the player to an IM group session and turns IM traffic into dispatcher events. The
 * session is entered on each activity resume and left on room close or release; sessionHolder and
 * customMessageHandler exist only between those points, and roomClosed blocks any re-entry.
 * Incoming group messages become IMReceiveEvent, while custom messages are consumed by
 * CustomMessageHandler or forwarded as IMCustomEvent. Outgoing text arrives as IMSendEvent, and
 * send results are echoed, tracked and mapped to toasts or repository messages. While attached, IM
 * state strings from the repository are passed to the session as commands.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.liveroom.im.ImService
import com.telvilia.mobile.domain.livestream.liveroom.im.ImSessionHolder
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImGroupCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.api.ImMessageCallback
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImErrorCode
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImSessionException
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessage
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImMessageType
import com.telvilia.mobile.domain.livestream.liveroom.im.model.ImUser
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.command.CustomMessageHandler
import com.telvilia.mobile.domain.livestream.player.model.CustomMessage
import com.telvilia.mobile.domain.livestream.player.model.CustomMessageData
import com.telvilia.mobile.domain.livestream.player.model.CustomMsg
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.publishCustomMsg
import com.telvilia.mobile.domain.livestream.playercore.player.IMediaPlayer
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.Event
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventCouponRefresh
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventPlayEndWithRoomClosed
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMCustomEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMReceiveEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMRoomUserEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMSendEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.framework.event.ILiveCycleMonitor
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.foundation.util.view.ToastUtil

internal class IMProcessor : AbsBusinessProcessor(), ILiveCycleMonitor, IReceiver, ImGroupCallback, ImMessageCallback {

    companion object {
        /**
         * Window in milliseconds during which a repeated enter notice for the same user id is
         * suppressed.
         */
        const val MEMBER_ENTER_DURATION = 3000L
    }

    /**
     * Non-null only while a session is entered; cleared first thing in leaveImSession.
     */
    private var sessionHolder: ImSessionHolder? = null
    private var customMessageHandler: CustomMessageHandler? = null

    /**
     * Set once the room closes and never reset, so later resumes stay out of the session.
     */
    private var roomClosed: Boolean = false
    /**
     * Holds the user id of the last enter notice shown, not message text.
     */
    private var lastMessageText = ""
    private var lastMessageTime = 0L

    override fun getSessionId(): String {
        return playerKey
    }

    /**
     * Each state string the repository emits becomes a command on the current session, or nothing
     * once sessionHolder is null.
     */
    private val stateObserver = Observer<String> { t -> sessionHolder?.sendCommand(t!!) }

    private fun onPushCouponClosed() {
        dispatcher?.sendEvent(EventCouponRefresh)
    }

    /**
     * 直播Session创建
     */
    private fun enterImSession() {
        // These guards make repeated resumes harmless: nothing happens after the room closed or
        // while a session is attached.
        if (roomClosed) return
        if (true == sessionHolder?.isAttached()) return

        val context = dispatcher?.context ?: return
        sessionHolder = ImService.createSession(context, playerKey, true)
        customMessageHandler = CustomMessageHandler(context, dataRepository)
        // When the handler reports a closed coupon push, listeners get EventCouponRefresh.
        customMessageHandler?.setCallback(this::onPushCouponClosed)

        // Attaching registers this processor for both group and message callbacks inside the
        // holder.
        sessionHolder?.attach {
            addGroupCallback(this@IMProcessor)
            addMessageCallback(this@IMProcessor)
        }

        dataRepository?.imState?.stateLiveData?.observeForever(stateObserver)
    }

    private fun leaveImSession() {
        // Fields are cleared before detaching, so a second call returns here and leaving twice
        // does nothing.
        val holder = sessionHolder ?: return
        sessionHolder = null

        customMessageHandler = null

        // Stops forwarding state commands before the holder is detached.
        dataRepository?.imState?.stateLiveData?.removeObserver(stateObserver)

        holder.detach {
            removeGroupCallback(this@IMProcessor)
            removeMessageCallback(this@IMProcessor)
        }
    }

    /**
     * Only registers listeners; the session itself is entered on the next onActivityResume.
     */
    override fun start() {
        dispatcher?.let {
            it.addLiveCycleMonitor(this)
            it.registerReceiver(IMSendEvent::class.java, this)
            it.registerReceiver(EventPlayEndWithRoomClosed::class.java, this)
        }
    }

    override fun onActivityResume() {
        super.onActivityResume()
        enterImSession()
    }

    override fun onJoinGroup(roomId: String) {
    }

    override fun onQuitGroup(roomId: String) {
    }

    override fun onMemberEnter(roomId: String, list: List<ImUser>) {
        syncUserName()

        // IM服务入会提示
        dispatcher?.let {
            // Users with empty names get no notice; the rest pass through isDuplicateMessage,
            // which remembers only one id, so A, B, A within 3000 ms yields three notices.
            list.filter { user -> user.name.isNotEmpty() }
                    .forEach { user ->
                        if (!isDuplicateMessage(user.id)) {
                            it.sendEvent(IMRoomUserEvent.create(user, true))
                        }
                    }
        }
    }

    override fun onMemberExit(roomId: String, list: List<ImUser>) {
        syncUserName()
    }

    override fun onMessageReceived(msg: ImMessage) {
        syncUserName()

        when (msg.type) {
            ImMessageType.GROUP -> {
                dispatcher?.sendEvent(IMReceiveEvent.create(msg))
            }
            ImMessageType.CUSTOM -> {
                // 若是直播中（即：无直播ID），则判断当前的消息类型是通用消息就直接消费。
                val isLive = playerKey != DataRepository.currentLiveRoomBatchId
                val data = msg.data as? CustomMessageData
                if (isLive && CustomMessage.isTypedMessageType(data?.type)) return

                data?.let {
                    // Messages the handler consumes stop here; the rest go out as IMCustomEvent,
                    // which CouponMissionProcessor listens for.
                    if (true == customMessageHandler?.handleMessage(it)) return
                    dispatcher?.sendEvent(IMCustomEvent.create(it.type, it.content))
                }
            }
        }
    }

    private fun isDuplicateMessage(userId: String?): Boolean {
        // A null or empty id is never a duplicate and does not update the stored id.
        if (userId.isNullOrEmpty()) return false

        val currentTime = System.currentTimeMillis()
        // The window runs from the last notice shown: enters at 0, 2000 and 3500 ms give shown,
        // suppressed, shown, since 3500 - 0 is not below 3000.
        val duplicateMessage = lastMessageText == userId && currentTime - lastMessageTime < MEMBER_ENTER_DURATION

        if (!duplicateMessage) {
            lastMessageText = userId
            lastMessageTime = currentTime
        }
        return duplicateMessage
    }

    override fun onMessageSendCompleted(msg: ImMessage, e: ImSessionException?) {
        syncUserName()

        // On success a group message is echoed as IMReceiveEvent so the sender sees it, and a
        // custom message whose data text contains "CustomCmdMsg" is republished to the repository
        // with the sender's name and an empty msg.
        if (null == e) {
            dispatcher?.let {
                if (msg.type == ImMessageType.GROUP) {
                    it.sendEvent(IMReceiveEvent.create(msg))
                    trackMessageSend(msg, null)
                } else if (msg.type == ImMessageType.CUSTOM) {
                    val content: String = msg.data.toString()
                    if (content.contains("CustomCmdMsg")) {
                        dataRepository?.also { repository ->
                            val customMsg = CustomMsg()
                            customMsg.userName = msg.user.name
                            customMsg.cmd = content
                            customMsg.msg = ""
                            repository.publishCustomMsg(customMsg)
                        }
                    }
                }
            }
        }

        // Only failed group messages are tracked and surfaced; a failed custom message produces
        // nothing.
        if (null != e && msg.type == ImMessageType.GROUP) {

            // 上报失败
            dispatcher?.let {
                // Without a context the whole method returns, so the failure is not even tracked.
                val context = it.context ?: return

                trackMessageSend(msg, e)

                // Code 10017 shows the msg_im_forbidden toast; codes in
                // ImErrorCode.ignoredErrorCodes post msg_send_illegal to liveDataAware instead;
                // other codes are only tracked.
                if (10017 == e.code) {
                    ToastUtil.showTextToast(context, context.getString(R.string.msg_im_forbidden))
                    return
                }

                if (ImErrorCode.ignoredErrorCodes.contains(e.code)) {
                    dataRepository?.liveDataAware?.postOrSetValue(context.getString(R.string.msg_send_illegal))
                    return
                }
            }
        }
    }

    private fun trackMessageSend(message: ImMessage, e: ImSessionException?) {
        val player: IMediaPlayer? = dispatcher?.mediaPlayerContext?.player
        val startTime: Long? = ((dataRepository?.detailLoader?.dataLiveData?.value as LiveDetail?)?.liveRealStartTime as? Number)?.toLong()

        // With a known liveRealStartTime it reports wall time elapsed since then, e.g. now
        // 1,060,000 minus start 1,000,000 gives 60,000; otherwise the player position, else 0.
        val playTime = startTime?.let { System.currentTimeMillis() - startTime } ?: player?.currentPosition ?: 0L
        // A successful send reports code 0 and a null message.
        StreamTracker.sendChatInLiveRoom(dataRepository, message, playTime, e?.code
                ?: 0, e?.message, 1)
    }

    /**
     * Runs at the start of every callback so the session user carries the latest stored nickname;
     * a blank stored name never overwrites it.
     */
    private fun syncUserName() {
        sessionHolder?.sessionService?.user?.let { user ->
            val name = MemLiveStore.getImNickname2()
            if (user.name != name && name.isNotBlank()) {
                user.name = name
            }
        }
    }

    override fun receive(event: Event) {
        when (event) {
            is IMSendEvent -> {
                // A null or non-string value is ignored, and without a session the text is not
                // sent.
                val text = event.value as String? ?: return

                // 发送消息
                sessionHolder?.sendText(text)
            }
            is EventPlayEndWithRoomClosed -> {
                // Marked closed before leaving, so a later resume cannot rejoin.
                roomClosed = true
                leaveImSession()
            }
        }
    }

    override fun release() {
        leaveImSession()
    }
}
