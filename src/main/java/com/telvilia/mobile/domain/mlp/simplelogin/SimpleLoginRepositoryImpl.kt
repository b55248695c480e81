/*
 * Turns simple-login popup and coupon events into UI events, published through a NonStickyLiveData
 * so observers get only events posted after they subscribe. postEvent filters by login state,
 * remembers the message box and container from the latest PopupStart, and maps dismissals,
 * cancellations and coupon results to message box or snackbar events. Events are sent with
 * postValue, so several posted before the main thread runs may collapse into the last one.
 */
package com.telvilia.mobile.domain.mlp.simplelogin

import androidx.lifecycle.LiveData
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.widget.StyleMessageBoxEntity
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent.IssueCouponFailure
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent.IssueCouponSuccess
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent.LoginCancel
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent.PopupDismiss
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent.PopupShow
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent.PopupStart
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent.ShowMessageBox
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent.ShowSnackBar
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent.SimpleLoginSnackBar
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository.SimpleLoginRepository
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.member.init.Member

class SimpleLoginRepositoryImpl : SimpleLoginRepository {

    companion object {
        const val TAG = "SimpleLoginRepositoryImpl"
    }

    private val eventLiveData: NonStickyLiveData<SimpleLoginEvent?> = NonStickyLiveData(null)
    override val simpleLoginEvent: LiveData<SimpleLoginEvent?> = eventLiveData

    /**
     * True from PopupStart until the next PopupShow, and while it is true PopupDismiss is
     * suppressed.
     */
    private var popupStarted = false

    /**
     * Saved from the latest PopupStart and reused by LoginCancel. Stays null until a PopupStart
     * arrives.
     */
    private var messageBox: StyleMessageBoxEntity? = null

    private var popupStart: SimpleLoginEvent.PopupStart? = null

    /**
     * The same two icon objects are attached to every snackbar built here.
     */
    private val checkIcon: ImageVO = ImageVO().apply {
        tintColor = "#00AF00"
        url = "android://rds_ic_check_circle_fill"
        width = 16f
        height = 16f
    }

    private val errorIcon: ImageVO = ImageVO().apply {
        url = "android://rds_ic_attention_filled_red"
        width = 16f
        height = 16f
    }

    private fun postEventInner(event: SimpleLoginEvent) {
        L.debug(TAG, "postEventInner, event: $event")
        eventLiveData.postValue(event)
    }

    override fun clearEvent() {
        // Current observers receive null as a value, and new subscribers skip it as they skip any
        // current value.
        eventLiveData.postValue(null)
    }

    override fun createDefaultRdsSnackBar(message: SimpleLoginEvent.SimpleLoginSnackBar?): SnackbarVO? {
        // Returns null when there is no message or no text. An issueSuccess of false or null both
        // select the error icon.
        val text = message?.message ?: return null
        val snackBar = SnackbarVO()
        snackBar.text = text
        snackBar.startImage = if (message.issueSuccess == true) checkIcon else errorIcon
        return snackBar
    }

    override fun postEvent(event: SimpleLoginEvent) {
        L.debug(TAG, "postEvent, event: $event")
        // Once logged in, only coupon results get through and every other event is dropped.
        if (Member.isLogin2() && event !is IssueCouponSuccess && event !is IssueCouponFailure) {
            L.debug(TAG, "invalid cancel event, It's already login")
            return
        }

        val rdsMessageBox: StyleMessageBoxEntity?
        when (event) {
            is PopupShow -> {
                // PopupShow and PopupStart post nothing and only reset or record popup state.
                popupStarted = false
            }

            is PopupStart -> {
                messageBox = event.rdsMessageBox
                popupStart = event
                popupStarted = true
            }

            is PopupDismiss -> {
                // Order matters: PopupShow, PopupStart, PopupDismiss shows nothing, while
                // PopupShow followed by PopupDismiss shows the dismissed event's message box.
                if (popupStarted) {
                    return
                }
                rdsMessageBox = event.rdsMessageBox
                postEventInner(ShowMessageBox(rdsMessageBox, event.containerId))
            }

            is LoginCancel -> {
                rdsMessageBox = messageBox
                // Uses the box and container saved at PopupStart, so both are null if no
                // PopupStart was seen.
                postEventInner(ShowMessageBox(rdsMessageBox, popupStart?.containerId))
            }

            is IssueCouponSuccess -> {
                // The true flag selects the check icon in createDefaultRdsSnackBar; the failure
                // branch passes false and gets the error icon.
                postEventInner(ShowSnackBar(SimpleLoginSnackBar(true, event.message, 0)))
            }

            is IssueCouponFailure -> {
                postEventInner(ShowSnackBar(SimpleLoginSnackBar(false, event.message, 0)))
            }

            else -> {
                // Any other event type is forwarded unchanged.
                postEventInner(event)
            }
        }
    }
}
