/*
 * Keeps the live room's coupon mission list, published on the repository's reloadLiveData, in step
 * with the server and with IM pushes. start registers for IM custom events and mission-flag
 * refreshes, and observes the product loader's dynamic data once to seed the list. Each IM payload
 * is a pair keyed by a command string and is handled only when its batch id matches
 * DataRepository.currentLiveRoomBatchId. Finish messages show a dialog and then refetch, real-time
 * updates replace the list directly, and adds refetch. Refetches go through the interactor, which
 * reports back through this class's contract callback.
 */
package com.telvilia.mobile.domain.livestream.player.processor

import androidx.lifecycle.Observer
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.liveroom.mission.MissionCompleteDialog
import com.telvilia.mobile.domain.livestream.liveroom.mission.MissionErrorDialog
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.CouponMissionContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.CouponMissionInteractor
import com.telvilia.mobile.domain.livestream.player.model.CouponMissionAddDto
import com.telvilia.mobile.domain.livestream.player.model.CouponMissionDetailInfoDto
import com.telvilia.mobile.domain.livestream.player.model.CouponMissionFinishDto
import com.telvilia.mobile.domain.livestream.player.model.CouponUpdateDto
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.Event
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventCheckCoupon
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.EventCouponRefresh
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IMCustomEvent
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.IReceiver
import com.telvilia.mobile.domain.livestream.playersdk.eventcenter.MissionCouponFlagRefresh
import com.telvilia.mobile.domain.livestream.playersdk.framework.processor.AbsBusinessProcessor
import com.telvilia.mobile.domain.livestream.util.findActivity

internal class CouponMissionProcessor(private val network: CoupangNetwork) : AbsBusinessProcessor(), CouponMissionContract.Callback, IReceiver {

    /**
     * Built on first use with the injected network client; requests pass this processor as the
     * callback, so results arrive in onGetMissionListSuccess or onGetMissionListFailure.
     */
    private val interactor by lazy { CouponMissionInteractor(network) }

    /**
     * Hands every emission of the product loader's dynamic data to applyDynamic.
     */
    private val dynamicObserver = Observer<LiveDetailDynamic> { t -> applyDynamic(t!!) }

    /**
     * Removes the observer on the first emission, so dynamic data seeds the list only once and
     * later changes come from IM events and refetches; a null dynamic or missing mission list
     * leaves reloadLiveData untouched.
     */
    private fun applyDynamic(dynamic: LiveDetailDynamic?) {
        dataRepository?.productLoader?.dataLiveData?.removeObserver(dynamicObserver)
        dynamic?.couponMissions?.missionDetailInfoVOS?.also { onGetMissionListSuccess(it) }
    }

    private fun requestCouponMission() {
        // Queries missions for the repository's currentObjectId; without a repository nothing is
        // requested.
        dataRepository?.also { repository -> interactor.requestCouponMission(repository.currentObjectId, this) }
    }

    override fun start() {
        dispatcher?.registerReceiver(IMCustomEvent::class.java, this)
        dispatcher?.registerReceiver(MissionCouponFlagRefresh::class.java, this)
        // LiveData's observeForever delivers an already-held value at once, so the list can be
        // seeded while start is still running.
        dataRepository?.productLoader?.dataLiveData?.observeForever(dynamicObserver)
    }

    override fun onGetMissionListSuccess(list: List<CouponMissionDetailInfoDto?>) {
        // Uses the value setter, which LiveData only allows on the main thread.
        dataRepository?.reloadLiveData?.value = list
    }

    /**
     * A failed fetch leaves the last published list in place.
     */
    override fun onGetMissionListFailure() {
    }

    override fun receive(event: Event) {
        event.let {
            when (it) {
                is IMCustomEvent -> {
                    // The event value must be a Pair whose first element is a String command name,
                    // because these casts are unchecked and throw on any other shape.
                    when ((it.value as Pair<*, *>).first as String) {
                        "couponMissionFinish" -> {
                            // A payload of another type casts to null and the message is skipped.
                            val temp: CouponMissionFinishDto? = (it.value as? Pair<String?, Any?>)?.second as? CouponMissionFinishDto
                            // A finish for any batch other than the one on screen is dropped, e.g.
                            // batch "B" arriving while "A" is current does nothing.
                            if (temp != null && temp.liveRoomBatchId == DataRepository.currentLiveRoomBatchId) {
                                when (temp.status) {
                                    "SUCCESS" -> {
                                        // The trailing lambda sends EventCheckCoupon whenever the
                                        // dialog invokes it.
                                        MissionCompleteDialog.show(
                                            dispatcher?.context?.findActivity()?.supportFragmentManager,
                                            temp
                                        ) { dispatcher?.sendEvent(EventCheckCoupon) }
                                    }
                                    "FAIL" -> {
                                        MissionErrorDialog.show(dispatcher?.context?.findActivity()?.supportFragmentManager,
                                            temp
                                        )

                                        dispatcher?.sendEvent(EventCouponRefresh)//  刷新客厅优惠券信息
                                    }
                                    else -> {}
                                }
                                // Runs after every matching finish, including statuses other than
                                // SUCCESS and FAIL, so the list always reflects the server
                                // afterwards.
                                requestCouponMission()
                            }
                        }
                        "couponMissionRealTimeDetailInfo" -> {
                            ((it.value as? Pair<String?, Any?>)?.second as? CouponUpdateDto)?.also { temp ->
                                when (temp.data?.liveRoomBatchId) {
                                    // Works as an equality test: a different or null batch id
                                    // matches no branch and the update is ignored.
                                    DataRepository.currentLiveRoomBatchId -> {
                                        // Swaps in the pushed list without a network call; a null
                                        // list keeps the current one.
                                        temp.data?.missionDetailInfoVOS?.also { missionDetailInfoVOS ->
                                            dataRepository?.reloadLiveData?.also { liveData -> liveData.value = missionDetailInfoVOS }
                                        }
                                    }
                                }
                            }
                        }
                        "couponMissionAdd" -> {
                            val temp: CouponMissionAddDto? = (it.value as? Pair<String?, Any?>)?.second as? CouponMissionAddDto
                            if (temp != null && temp.liveRoomBatchId == DataRepository.currentLiveRoomBatchId) {
                                // The added mission is not inserted locally; the whole list is
                                // fetched again.
                                requestCouponMission()
                            }
                        }
                        else -> {}
                    }
                }
                is MissionCouponFlagRefresh -> {
                    // A flag refresh refetches without any batch check.
                    requestCouponMission()
                }
                else -> {}
            }
        }
    }

    override fun release() {
        // Stops pending interactor requests.
        interactor.cancel()
    }
}
