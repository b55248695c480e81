/*
 * Header view for the program list that shows a one-click subscribe button whenever the bound data
 * supplies a label. A tap first runs the login cross action, and its callback then runs
 * checkSubscribePermission. That method collects the programs the user has not yet turned on and
 * checks whether notifications are enabled. If they are, it opens the push dialog, whose choice
 * sends the batch to the presenter. If not, it sets resumePending so the check runs again when the
 * hosting activity resumes.
 */
package com.telvilia.mobile.domain.livestream.streamer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.domain.livestream.databinding.ViewProgramListTopBtnItemBinding
import com.telvilia.mobile.domain.livestream.dto.ProgramListDTO
import com.telvilia.mobile.domain.livestream.push.SubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.foundation.util.view.setVisible

class ProgramListTopBtnItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated into this view the first time the binding is read.
     */
    private val binding: ViewProgramListTopBtnItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val inflated = ViewProgramListTopBtnItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        // Hands the inflated binding to the view when it accepts one
        @Suppress("UNCHECKED_CAST")
        (this as? (ViewProgramListTopBtnItemBinding) -> Unit)?.invoke(inflated)
        inflated
    }
    /**
     * Holds the data and presenter from the most recent bind, and both the click path and the
     * resume retry read them. Re-binding before a retry therefore changes what gets subscribed.
     */
    private var programList: ProgramListDTO? = null
    private var presenter: ProgramListPresenter? = null
    /**
     * Set when notifications are disabled and cleared after the retry on resume.
     */
    private var resumePending = false

    init {
        // The observer is added only when the context resolves to an activity; otherwise no resume
        // retry takes place.
        context.findActivity()?.lifecycle?.addObserver(object : LifecycleObserver {

            // Retries the pending subscription once the activity is shown again
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onActivityResume() {
                if (resumePending) {
                    checkSubscribePermission()
                    resumePending = false
                }
            }

        })

    }

    fun bind(id: ProgramListDTO?, p: ProgramListPresenter?) {
        programList = id
        presenter = p
        // A null DTO leaves the button exactly as it was, although the stored data and presenter
        // are still replaced.
        if (id != null) {
            val potentialSubbtn = id.oneClickSubButtonText
            // A null or blank label hides the button and leaves any earlier click listener in
            // place.
            if (potentialSubbtn.isNullOrBlank()) {
                binding.subscribeButton.setVisible(false)
            } else {
                binding.subscribeButton.text = id.oneClickSubButtonText
                binding.subscribeButton.setVisible(true)
                binding.subscribeButton.setOnClickListener { view ->
                    CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login) {
                        checkSubscribePermission()
                    }
                }
            }
        }

    }

    private fun checkSubscribePermission() {
        val nameList = arrayListOf<String>()
        val subIdList = arrayListOf<Long>()

        // Only entries whose currentUserSwitchOpen is 0 are collected; for example, switch values
        // 0, 1, 0 give two ids. A null name becomes an empty string, so both lists stay aligned by
        // index.
        programList?.liveProgramList?.forEach {
            if (it.currentUserSwitchOpen == 0) {
                subIdList.add(it.id)
                nameList.add(it.name ?: "")
            }
        }
        // If every program is already switched on, nothing is shown and nothing is sent.
        if (subIdList.isNotEmpty()) {
            SubscribeUtil.checkNotificationEnabled(context) {
                if (it) {
                    // The fragment manager is null when the context is not an activity.
                    SubscribePushDialog.create(context.findActivity()?.supportFragmentManager,
                            callback = object : SubscribePushDialog.SubscribePushCallback {
                                override fun onReceivePushInNight(receivePushInNight: Boolean) {
                                    // The presenter is read when the user answers the dialog, so a
                                    // null presenter drops the request.
                                    presenter?.subscribePrograms(subIdList, nameList, receivePushInNight)
                                }
                            })
                } else {
                    // The user presumably leaves to enable notifications, and the resume observer
                    // retries the check when they come back.
                    resumePending = true
                }

            }
        }
    }
}
