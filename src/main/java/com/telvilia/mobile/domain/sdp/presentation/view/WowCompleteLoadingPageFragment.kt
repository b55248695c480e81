/*
 * Shows a countdown page that waits for a loyalty membership status to sync and reports the result
 * to a host callback. newInstance packs string arguments, and onCreateView inflates the binding
 * and calls initView. initView reads the title, message, countdown format and post action, starts
 * the countdown timer, and observes the view model's loyalty LiveData. Once the shown seconds fall
 * to countDownSeconds minus checkStartSeconds, each tick asks the view model to fetch the status.
 * The first true value sets loyaltySynced and hands the reload parameters to the callback, while
 * an unsynced finish reports a timeout.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpFragmentWowCompleteLoadingPageBinding
import com.telvilia.mobile.domain.sdp.interfaces.widget.wowloading.WowCompleteLoadingFragmentCallback
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.WowCompleteLoadingPageViewModel
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.CountDownTimerUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WowCompleteLoadingPageFragment : Hilt_WowCompleteLoadingPageFragment(), ContextEventHelper,
    ChronometerSubscriber {

    /**
     * Set in onCreateView before initView runs; every access uses ?. so later events arriving
     * without a view change nothing.
     */
    private var binding: SdpFragmentWowCompleteLoadingPageBinding? = null
    /**
     * Cleared after a timeout, a back press, onStop, or a reload error after sync, so later timer
     * or LiveData events no longer reach the host.
     */
    private var callback: WowCompleteLoadingFragmentCallback? = null
    val viewModel: WowCompleteLoadingPageViewModel by viewModels()

    /**
     * Cancelled in onBackPressed and onStop, which stops its tick and finish delegates.
     */
    private val countDownTimer: CountDownTimerUtil = CountDownTimerUtil.getCountDownTimer()

    private var startTimeMillis: Long = 0L
    /**
     * Set only by the first true value from loyaltyLiveData; it gates checkLoyaltyStatus, both
     * timeout paths and the reload error handler.
     */
    private var loyaltySynced: Boolean = false
    /**
     * Assigned at the top of initView, before the timer starts, so ticks never read it
     * uninitialised; a non-empty argument overrides the string resource.
     */
    private lateinit var countDownMessageFormat: String

    private var iconUrl =
        "https://static.cdn.example/image/shop/loyalty/loading/icon-rocket-loading.gif"
    /**
     * With 5 and 3, the status check starts once the shown count drops to 2.
     */
    private var countDownSeconds = 5
    private var checkStartSeconds = 3
    private var membershipEndpoint = "/modular/v1/endpoints/12603/sdp/member/membership"

    companion object {
        /**
         * Each map entry becomes a string argument; a null map gives an empty Bundle, so initView
         * keeps the layout and resource defaults.
         */
        fun newInstance(params: Map<String, String>?): WowCompleteLoadingPageFragment {
            val fragment = WowCompleteLoadingPageFragment()

            Bundle().run {
                (params ?: emptyMap()).forEach {
                    putString(it.key, it.value)
                }
                fragment.arguments = this
            }

            return fragment
        }
    }

    private fun initView() {
        countDownMessageFormat = getString(R.string.wow_complete_loading_page_countdown_message)

        val reloadParam: MutableMap<String, String> = mutableMapOf()

        // Empty title, message or countdown strings are ignored like missing ones; whenever
        // arguments exist, postAction is put in reloadParam, as an empty string if absent.
        arguments?.let {
            it.getString("wowCompleteLoadingPageTitle")?.takeIf { title ->
                title.isNotEmpty()
            }?.let { title ->
                binding?.title?.text = title
            }

            it.getString("wowCompleteLoadingPageMessage")?.takeIf { message ->
                message.isNotEmpty()
            }?.let { message ->
                binding?.message?.text = message
            }

            it.getString("wowCompleteLoadingPageCountdownMessage")
                ?.takeIf { message -> message.isNotEmpty() }
                ?.let { message ->
                    countDownMessageFormat = message
                }

            reloadParam["reloadAfterAction"] = it.getString("postAction") ?: ""
        }

        binding?.animationView?.run {
            ImageLoader.newRequester()
                .load(iconUrl)
                .size(this)
                .fitCenter()
                .doAnimate()
                .into(this)
        }

        countDownTimer
            .setStartMillis(countDownSeconds * 1000L)
            .setEndMillis(500L)
            .setTickDelegate { millisUntilFinished ->
                val seconds = (millisUntilFinished / 1000).toInt() + 1
                L.b(
                    "WowCompleteLoadingPageFragment",
                    "tick: $millisUntilFinished, $seconds"
                )
                binding?.countdownMessage?.text =
                    String.format(countDownMessageFormat, seconds)

                // Past the threshold every tick calls checkLoyaltyStatus again, so the fetch
                // repeats until a sync is seen.
                if (seconds <= (countDownSeconds - checkStartSeconds)) {
                    checkLoyaltyStatus()
                }
            }
            .setFinishDelegate {
                // A timeout is reported only when no sync arrived; the callback is then dropped so
                // a late sync result cannot notify it.
                if (!loyaltySynced) {
                    L.b(
                        "WowCompleteLoadingPageFragment",
                        "sync loyalty status timeout"
                    )
                    viewModel.onWowSyncTimeout(countDownSeconds, checkStartSeconds)
                    callback?.onTimeout()
                    callback = null
                }
            }
            .start()

        // Only the first true value counts; false values and repeats after loyaltySynced are
        // ignored. The callback stays set, so a later reload error can still reach onTimeout.
        viewModel.loyaltyLiveData.observe(viewLifecycleOwner) {
            if (it) {
                if (!loyaltySynced) {
                    L.b(
                        "WowCompleteLoadingPageFragment",
                        "loyalty status synced"
                    )
                    loyaltySynced = true
                    viewModel.onWowSyncSuccess(countDownSeconds, checkStartSeconds)
                    callback?.onWowStatusSynced(reloadParam)
                }
            }
        }

        FeatureControl.runIfEnabled("ECFS-44830") {
            val event = BodyEvent::bodyReloadError
            // Ignored until loyalty is synced; after that, a reload failure goes to the view model
            // and to the callback as a timeout, and then the callback is cleared.
            val onReloadError: (Throwable?) -> Unit = { error ->
                if (loyaltySynced) {
                    L.b(
                        "WowCompleteLoadingPageFragment",
                        "SDP reload error, ${error?.message}"
                    )
                    viewModel.onSdpReloadError(error)
                    callback?.onTimeout()
                    callback = null
                }
            }

            // Observe the body reload error event on the bus, keyed by event, page instance and optional fragment scope
            getLifecycleOwner()?.let { owner ->
                val contextHash = getContextHash()
                var eventLiveData: LiveDataBus.BusMutableLiveData<Throwable>? = null
                // A zero context hash leaves eventLiveData null, so no observer is added.
                if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(getContextHash())
                    // The key joins the event class's canonical name, the event name and the page
                    // instance id. It gains the context info as a fourth segment when the class
                    // annotation has fragment scope.
                    var key = "${BodyEvent::class.java.canonicalName}/${event.name}/$instanceId"
                    val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/${getContextInfo()}"
                    }
                    L.b(
                        "EventHelper",
                        "${javaClass.simpleName} observe ${BodyEvent::class.java.simpleName}::${event.name} [$key]"
                    )
                    // If the bus entry is of another type, the cast gives null and nothing is
                    // observed.
                    eventLiveData = LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<Throwable>
                }
                eventLiveData?.observe(owner, Observer { onReloadError(it) })
            }
        }
    }

    private fun checkLoyaltyStatus() {
        // Stops further fetches once the status is synced.
        if (loyaltySynced) return

        L.b(
            "WowCompleteLoadingPageFragment",
            "start to check loyalty status"
        )

        viewModel.fetchLoyaltyStatus(membershipEndpoint)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SdpFragmentWowCompleteLoadingPageBinding.inflate(inflater, container, false)
        // Runs after inflation so initView can fill the views; the LiveData observer is tied to
        // viewLifecycleOwner.
        initView()
        return binding?.root
    }

    override fun onBackPressed(): Boolean {
        // Cancelling first keeps the finish delegate from reporting a timeout after onBack.
        countDownTimer.cancel()
        callback?.onBack()
        callback = null

        return super.onBackPressed()
    }

    override fun onStop() {
        // Stopping cancels the countdown and drops the callback, so no timeout or sync result
        // reaches the host afterward.
        countDownTimer.cancel()
        callback = null

        super.onStop()
    }

    override fun onTick() {
        // Remaining time is measured from startTimeMillis: after 3200 ms, 5000 - 3200 = 1800 shows
        // 1 + 1 = 2 seconds and triggers the check. At 5000 ms or more, an unsynced page reports a
        // timeout.
        val runningTimeMillis = SystemClockProvider.getElapsedRealtime() - startTimeMillis
        val leftTimeMillis = countDownSeconds * 1000L - runningTimeMillis

        if (leftTimeMillis > 0L) {
            val seconds = (leftTimeMillis / 1000).toInt() + 1
            L.b(
                "WowCompleteLoadingPageFragment",
                "tick: $leftTimeMillis, $seconds"
            )
            binding?.countdownMessage?.text = String.format(countDownMessageFormat, seconds)

            if (seconds <= (countDownSeconds - checkStartSeconds)) {
                checkLoyaltyStatus()
            }
        } else if (!loyaltySynced) {
            L.b(
                "WowCompleteLoadingPageFragment",
                "sync loyalty status timeout"
            )
            viewModel.onWowSyncTimeout(countDownSeconds, checkStartSeconds)
            callback?.onTimeout()
            callback = null
        }
    }

    /**
     * Replaces any earlier callback; passing null stops all notifications.
     */
    fun setCallback(callback: WowCompleteLoadingFragmentCallback?) {
        this.callback = callback
    }
}
