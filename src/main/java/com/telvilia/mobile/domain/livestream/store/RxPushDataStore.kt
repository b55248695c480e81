/*
 * Persists live-stream push settings as strings through an RxSharedPreferences wrapper and exposes
 * them as Observables. The settings are streamer and program subscriptions, streamer follow, batch
 * subscription, a subscribe switch and click markers. Save methods write the value keys and then a
 * current-time version key. Observe methods join the matching keys with combineLatest and turn the
 * strings into results through the private companion converters. Some keys are shared between
 * streams: STREAMER_ID by follow and streamer subscription, DATA_VERSION by streamer and program
 * subscription.
 */
package com.telvilia.mobile.domain.livestream.store

import android.content.SharedPreferences
import com.telvilia.mobile.common.data.sharedpref.RxSharedPreferences
import com.telvilia.mobile.domain.livestream.push.ProgramSubscribeBean
import com.telvilia.mobile.domain.livestream.push.SubscribeBean
import io.reactivex.rxjava3.core.Observable

class RxPushDataStore(sharedPreferences: SharedPreferences) {

    private val sharedPrefs: RxSharedPreferences = RxSharedPreferences.create(sharedPreferences)


    /**
     * combineLatest emits only after all three sources have emitted, then again whenever any one
     * changes. A stored "true" in any letter case maps to true; anything else, including the
     * "false" default, maps to false.
     */
    fun observeFollowState(): Observable<Pair<String, Boolean>> {
        return Observable.combineLatest(
                sharedPrefs.getString(STREAMER_ID, ""),
                sharedPrefs.getString(IS_FOLLOW, "false"),
                sharedPrefs.getString(FOLLOW_DATA_VERSION, "-1")
        ) { streamerId, isFollow, version ->
            toFollowPair(streamerId, isFollow, version)
        }
    }

    /**
     * Reads DATA_VERSION, which saveStreamerSubscription also writes, so a streamer save changes
     * one of this stream's sources too.
     */
    fun observeProgramSubscribe(): Observable<ProgramSubscribeBean> {
        return Observable.combineLatest(
                sharedPrefs.getString(PROGRAM_ID, ""),
                sharedPrefs.getString(PROGRAM_SUBSCRIBE_STATUS, ""),
                sharedPrefs.getString(PROGRAM_ALLOW_NIGHT_PUSH, ""),
                sharedPrefs.getString(DATA_VERSION, "-1")
        ) { streamerId, isSubscribe, isNight, version ->
            toProgramSubscribeBean(streamerId, isSubscribe, isNight, version)
        }
    }

    /**
     * Shares STREAMER_ID with observeFollowState, so saveStreamerFollow changes the id this stream
     * reports alongside the existing subscribe flags.
     */
    fun observeStreamerSubscribe(): Observable<SubscribeBean> {
        return Observable.combineLatest(
                sharedPrefs.getString(STREAMER_ID, ""),
                sharedPrefs.getString(STREAMER_SUBSCRIBE_STATUS, ""),
                sharedPrefs.getString(STREAMER_ALLOW_NIGHT_PUSH, ""),
                sharedPrefs.getString(DATA_VERSION, "-1")
        ) { streamerId, isSubscribe, isNight, version ->
            toSubscribeBean(streamerId, isSubscribe, isNight, version)
        }
    }

    /**
     * Uses its own SUBSCRIBE_DATA_VERSION key, so saves to the other streams never change this
     * stream's version source.
     */
    fun observeLiveBatchSubscribe(): Observable<Pair<String, Boolean>> {
        return Observable.combineLatest(
                sharedPrefs.getString(LIVE_BATCH_ID, ""),
                sharedPrefs.getString(IS_SUBSCRIBE, "false"),
                sharedPrefs.getString(SUBSCRIBE_DATA_VERSION, "-1")
        ) { batchId, isSubscribe, version ->
            toSubscribePair(batchId, isSubscribe, version)
        }
    }

    /**
     * Returns the raw stored string, which is "true" or "false" after saveLiveSubscribeSwitch, or
     * the empty default if nothing was saved.
     */
    fun observeLiveSubscribeSwitch(): Observable<String> {
        return sharedPrefs.getString(LIVE_SUBSCRIBE_SWITCH, "")
    }

    fun observeCoupangLiveTooltip(): Observable<String> {
        return sharedPrefs.getString(CLICK_COUPANG_LIVE_TOOLTIP, "")
    }

    /**
     * No method in this class writes CLICK_LIVE_ROOM_HOME_BACK.
     */
    fun observeLiveRoomHomeBack(): Observable<String> {
        return sharedPrefs.getString(CLICK_LIVE_ROOM_HOME_BACK, "")
    }

    /**
     * Overwrites STREAMER_ID, which is also the id that observeFollowState reports.
     */
    fun saveStreamerSubscription(streamerId: String, needPushAll: Boolean, needPushNight: Boolean) {
        sharedPrefs.putString2(STREAMER_ID, streamerId)
        sharedPrefs.putString2(STREAMER_SUBSCRIBE_STATUS, needPushAll.toString())
        sharedPrefs.putString2(STREAMER_ALLOW_NIGHT_PUSH, needPushNight.toString())
        // The version is written last and changes on every call, so repeating a save with
        // identical values still changes a stored value.
        sharedPrefs.putString2(DATA_VERSION, System.currentTimeMillis().toString())
    }

    fun saveProgramSubscription(programId: String, needPushAll: Boolean, needPushNight: Boolean) {
        sharedPrefs.putString2(PROGRAM_ID, programId)
        sharedPrefs.putString2(PROGRAM_SUBSCRIBE_STATUS, needPushAll.toString())
        sharedPrefs.putString2(PROGRAM_ALLOW_NIGHT_PUSH, needPushNight.toString())
        sharedPrefs.putString2(DATA_VERSION, System.currentTimeMillis().toString())
    }

    /**
     * Shares STREAMER_ID with the streamer subscription, but bumps the separate
     * FOLLOW_DATA_VERSION.
     */
    fun saveStreamerFollow(streamerId: String, isFollow: Boolean) {
        sharedPrefs.putString2(STREAMER_ID, streamerId)
        sharedPrefs.putString2(IS_FOLLOW, isFollow.toString())
        sharedPrefs.putString2(FOLLOW_DATA_VERSION, System.currentTimeMillis().toString())
    }

    fun saveLiveBatchSubscription(batchId: String, isSubscribe: Boolean) {
        sharedPrefs.putString2(LIVE_BATCH_ID, batchId)
        sharedPrefs.putString2(IS_SUBSCRIBE, isSubscribe.toString())
        sharedPrefs.putString2(SUBSCRIBE_DATA_VERSION, System.currentTimeMillis().toString())
    }

    /**
     * Writes no version key, unlike the subscription and follow saves.
     */
    fun saveLiveSubscribeSwitch(isSubscribeLive: Boolean) {
        sharedPrefs.putString2(LIVE_SUBSCRIBE_SWITCH, isSubscribeLive.toString())
    }

    /**
     * Stores the click time in milliseconds rather than a flag, and observeCoupangLiveTooltip
     * returns it as that string.
     */
    fun markCoupangLiveTooltipClicked() {
        sharedPrefs.putString2(CLICK_COUPANG_LIVE_TOOLTIP, System.currentTimeMillis().toString())
    }

    companion object {

        private const val PROGRAM_ID = "PROGRAM_ID"
        private const val PROGRAM_SUBSCRIBE_STATUS = "PROGRAM_SUBSCRIBE_STATUS"
        private const val PROGRAM_ALLOW_NIGHT_PUSH = "PROGRAM_ALLOW_NIGHT_PUSH"
        private const val STREAMER_ID = "STREAMER_ID"
        private const val STREAMER_SUBSCRIBE_STATUS = "STREAMER_SUBSCRIBE_STATUS"
        private const val STREAMER_ALLOW_NIGHT_PUSH = "STREAMER_ALLOW_NIGHT_PUSH"
        private const val IS_FOLLOW = "IS_FOLLOW"
        const val FOLLOW_DATA_VERSION = "FOLLOW_DATA_VERSION"
        const val SUBSCRIBE_DATA_VERSION = "SUBSCRIBE_DATA_VERSION"
        const val DATA_VERSION = "DATA_VERSION"
        private const val LIVE_BATCH_ID = "LIVE_BATCH_ID"
        private const val IS_SUBSCRIBE = "IS_SUBSCRIBE"
        private const val LIVE_SUBSCRIBE_SWITCH = "LIVE_SUBSCRIBE_SWITCH"
        private const val CLICK_COUPANG_LIVE_TOOLTIP = "CLICK_COUPANG_LIVE_TOOLTIP"
        private const val CLICK_LIVE_ROOM_HOME_BACK = "CLICK_LIVE_ROOM_HOME_BACK"

        /**
         * The version argument is read from preferences but not used in the result, and the same
         * holds for the other three converters.
         */
        private fun toFollowPair(streamerId: String, isFollow: String, version: String): Pair<String, Boolean> {
            return Pair(streamerId, isFollow.toBoolean())
        }

        /**
         * Maps the id to value, the subscribe flag to isEnabled and the night-push flag to
         * isChecked. For example, "true" and "" give isEnabled true and isChecked false.
         */
        private fun toProgramSubscribeBean(sId: String, isSubscribe: String, isNight: String, version: String): ProgramSubscribeBean {
            val bean = ProgramSubscribeBean()
            bean.value = sId
            bean.isEnabled = isSubscribe.toBoolean()
            bean.isChecked = isNight.toBoolean()
            return bean
        }

        private fun toSubscribePair(batchId: String, isSubscribe: String, version: String): Pair<String, Boolean> {
            return Pair(batchId, isSubscribe.toBoolean())
        }

        private fun toSubscribeBean(sId: String, isSubscribe: String, isNight: String, version: String): SubscribeBean {
            val bean = SubscribeBean()
            bean.value = sId
            bean.isEnabled = isSubscribe.toBoolean()
            bean.isChecked = isNight.toBoolean()
            return bean
        }
    }
}
