/*
 * Drives a live-room IM session through an ordered chain of setup actions, recording finished
 * steps as bits in completedSteps. start or restart calls advanceStep, which launches the first
 * action in the list whose bit is unset. Each action reports back through actionInitResult, which
 * sets its bit and advances again until every bit is set and the callback hears onInitFinished.
 * Failures, SDK connection events and heartbeat failures go to the retry handler, which calls
 * retry to rewind completedSteps and post retryRunnable after a delay. Network changes pause the
 * work and later resume it.
 */
package com.telvilia.mobile.domain.livestream.liveim.iml

import android.content.Context
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.liveim.LiveImService
import com.telvilia.mobile.domain.livestream.liveim.api.ImInitializerCallback
import com.telvilia.mobile.domain.livestream.liveim.error.ImException
import com.telvilia.mobile.domain.livestream.liveim.error.ImInitException
import com.telvilia.mobile.domain.livestream.liveim.initializer.ImInitRetryHandler
import com.telvilia.mobile.domain.livestream.liveim.initializer.ImThreadHandler
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitResult
import com.telvilia.mobile.domain.livestream.liveim.initializer.InitStep
import com.telvilia.mobile.domain.livestream.liveim.initializer.RetryStrategy
import com.telvilia.mobile.domain.livestream.liveim.initializer.action.ImHeartBeatAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.action.ImJoinGroupAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.action.ImProfileAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.action.ImSdkInitAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.action.ImSdkLoginAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.action.ImSdkLogoutAction
import com.telvilia.mobile.domain.livestream.liveim.initializer.action.UserSignAction
import com.telvilia.mobile.domain.livestream.liveim.model.ImInitConfig
import com.telvilia.mobile.domain.livestream.liveim.model.ImUserProfile
import com.telvilia.mobile.domain.livestream.liveim.model.ImUserSigner
import com.telvilia.mobile.domain.livestream.player.net.NetworkWatcher
import com.tencent.imsdk.v2.V2TIMSDKListener

internal class LiveImInitializer(applicationContext: Context, private val config: ImInitConfig) :
    ImInitRetryHandler {

  private val context: Context = applicationContext
  private var roomId = ""
  /**
   * Built from the current signer up front; it is updated in place when the user-sign step
   * succeeds, and the SDK-login and profile steps read it.
   */
  var userProfile: ImUserProfile =
      ImUserProfile.fromCurrentSigner(config.imAppId)
    private set
  /**
   * Bitmask of InitStep values; a step counts as done when its bit is set.
   */
  private var completedSteps: Int = InitStep.NONE.value()
  /**
   * False until start and again after release; while false, late action and heartbeat results are
   * dropped.
   */
  private var active = false
  private var networkAvailable: Boolean = true
  private var imOffline = false
  /**
   * True only until the first onInitFinished, so the callback can tell the first completion from
   * later ones after retries or restarts.
   */
  private var notifyPending = true
  private var callback: ImInitializerCallback? = null
  /**
   * Created and started on first use; the retry and heartbeat work is posted onto it.
   */
  private val threadHandler by lazy { ImThreadHandler().apply { start() } }
  private val retryHandler by lazy { ImInitRetryHandlerImpl(config, this) }
  private val actions = listOf(
      ImSdkInitAction { step, result -> actionInitResult(step, result) },
      UserSignAction { step, result -> actionInitResult(step, result) },
      ImSdkLoginAction { step, result -> actionInitResult(step, result) },
      ImProfileAction { step, result -> actionInitResult(step, result) },
      ImJoinGroupAction { step, result -> actionInitResult(step, result) }
  )
  private val logoutAction by lazy { ImSdkLogoutAction() }
  private val heartBeatAction = ImHeartBeatAction { step, result ->
    actionHeartbeatResult(step, result)
  }
  /**
   * Starts the step chosen by the last retry call, with retry=true, without checking whether that
   * step's bit is already set; it does nothing if the initializer is inactive, no step is stored
   * or the network is down.
   */
  private val retryRunnable = object : RetryRunnable() {
    override fun run() {
      val step = retryStep()
      if (!isActive() || step == null || !isNetworkAvailable()) {
        return
      }
      val action = actions.firstOrNull { it.step() == step } ?: return
      startStep(action.step(), action, true)
    }
  }

  private val networkObserver = Observer<Int?> { onNetworkEvent(it) }
  private val imSdkListener = object : V2TIMSDKListener() {
    override fun onConnectFailed(code: Int, error: String) {
      val nw = NetworkWatcher.instance()
      // Failures while the network is down are not forwarded here, because the network observer
      // already clears the steps and resumes them.
      if (nw.isNetworkAvailable()) {
        LiveImService.e {
          "initializer:im-sdk connect error,code=$code,msg=$error"
        }
        retryHandler.onConnectFailed(ImException.from(code, error))
      }
    }

    override fun onConnectSuccess() {
      setImOffline(false)
    }

    override fun onKickedOffline() {
      // Recorded so that a later heartbeat failure can tell the retry handler the session was
      // kicked.
      setImOffline(true)
      callback?.onKickedOffline()
      retryHandler.onKickedOffline()
    }

    override fun onUserSigExpired() {
      LiveImService.e { "initializer:im-sdk user sig expired" }
      retryHandler.onUserSigExpired()
    }
  }

  init {
    networkAvailable = NetworkWatcher.instance().isNetworkAvailable()
    NetworkWatcher.instance().observeForever(networkObserver)
  }

  private fun setImOffline(kickedOffline: Boolean) {
    imOffline = kickedOffline
  }

  /**
   * 0 means down and 1 means up; any other value, including null, falls back to asking the watcher
   * directly.
   */
  private fun onNetworkEvent(result: Int?) {
    when (result) {
      0 -> {
        onNetworkChanged(false)
      }
      1 -> {
        onNetworkChanged(true)
      }
      else -> {
        onNetworkChanged(NetworkWatcher.instance().isNetworkAvailable())
      }
    }
  }

  private fun onNetworkChanged(network: Boolean) {
    // Repeated events with the same state are ignored, so the clearing and resuming below run once
    // per transition.
    if (networkAvailable == network) {
      return
    }
    networkAvailable = network
    if (!networkAvailable) {
      LiveImService.e { "onNetworkChanged disable" }
      resetActions()
      threadHandler.cancel(heartBeatAction, retryRunnable)
      // the SDK login step has to run again once the network is back
      val clearStepMask =
          InitStep.USER_SIGN.value() or InitStep.SDK_INIT.value() or InitStep.USER_PROFILE.value() or
              InitStep.JOIN_GROUP.value()
      // ANDing with the mask keeps only the four listed bits and drops every other bit, including
      // SDK_LOGIN.
      completedSteps = completedSteps and clearStepMask
      return
    }
    LiveImService.e { "onNetworkChanged enable" }
    restartHeartbeat()
    retryHandler.onNetworkAvailable()
  }

  private fun restartHeartbeat() {
    // The heartbeat is only meaningful after login; any pending heartbeat is cancelled first so
    // there is never more than one queued.
    if (!InitStep.SDK_LOGIN.isCompleted(completedSteps)) {
      return
    }
    threadHandler.cancel(heartBeatAction)
    heartBeatAction.prepare()
    threadHandler.postDelayed(heartBeatAction, config.heartbeatDuration)
  }

  private fun actionHeartbeatResult(step: InitStep, result: InitResult) {
    if (!active) {
      return
    }
    if (result.isSuccess()) {
      // Each successful beat schedules the next one after config.heartbeatDuration, forming a loop
      // that stops on failure, network loss or release.
      restartHeartbeat()
      return
    }
    LiveImService.e { "initializer:im-sdk heartbeat  logout,step=$step" }
    retryHandler.onHeartbeatFailed(imOffline)
  }

  private fun actionInitResult(step: InitStep, result: InitResult) {
    if (!active) {
      return
    }
    if (result.isSuccess()) {
      LiveImService.d { "initializer:action-end,step=$step,data=${result.data()}" }
      completedSteps = completedSteps or step.value()
      // reset(false) clears the action's running state but keeps its data.
      actions.firstOrNull { it.step() == step }?.reset(false)
      when (step) {
        InitStep.USER_SIGN -> {
          userProfile.updateSinger(result.data() as ImUserSigner)
        }
        InitStep.SDK_LOGIN -> {
          // restartHeartbeat needs the SDK_LOGIN bit, which was set just above, so the order
          // matters.
          restartHeartbeat()
        }
        else -> Unit
      }
      advanceStep()
      return
    }
    LiveImService.e { "initializer:action-end,step=$step,error=${result.error()}" }
    val error = result.error() as ImInitException
    val fatal = result.isFatal()
    // When the retry handler does not take over the error, the callback is told which step failed.
    if (!retryHandler.handleError(fatal, error)) {
      callback?.onInitFailed(step, error)
    }
  }

  private fun isActive() = this.active

  private fun notifyInitDone() {
    callback?.onInitFinished(notifyPending)
    notifyPending = false
  }

  private fun resetActions(action: InitAction? = null, resetData: Boolean = false) {
    if (null != action) {
      action.reset(resetData)
      return
    }
    actions.forEach {
      it.reset(resetData)
    }
  }

  /**
   * The arguments depend on the step: login and profile get userProfile, SDK init gets the
   * context, app id and listener, and join group gets roomId.
   */
  private fun startStep(
    step: InitStep, action: InitAction, retry: Boolean
  ) {
    LiveImService.d {
      "initializer:action-start,step=${step}" + if (retry) " by retry" else ""
    }
    when (step) {
      InitStep.USER_SIGN -> action.execute()
      InitStep.SDK_LOGIN -> action.execute(userProfile)
      InitStep.SDK_INIT -> action.execute(context, config.imAppId, imSdkListener)
      InitStep.USER_PROFILE -> action.execute(userProfile)
      InitStep.JOIN_GROUP -> action.execute(roomId)
      else -> Unit
    }
  }

  fun release() {
    // Logout gets the roomId only when the group was joined, and runs only when login completed.
    if (InitStep.SDK_LOGIN.isCompleted(completedSteps)) {
      if (InitStep.JOIN_GROUP.isCompleted(completedSteps)) {
        logoutAction.execute(roomId)
      } else {
        logoutAction.execute()
      }
    }
    callback = null
    // Cleared before the thread quits so that any result arriving later is ignored by the active
    // checks.
    active = false
    threadHandler.quit()
    resetActions(resetData = true)
    NetworkWatcher.instance().removeObserver(networkObserver)
  }

  fun restart(cleanHistory: Boolean) {
    if (cleanHistory) {
      // Keeps only the SDK_INIT bit, so a clean restart repeats every step except SDK
      // initialisation.
      completedSteps = completedSteps and InitStep.SDK_INIT.value()
      resetActions(resetData = true)
    }
    advanceStep()
  }

  override fun getCompletedSteps(): Int {
    return completedSteps
  }

  override fun retry(strategy: RetryStrategy?): Boolean {
    if (null == strategy) {
      return false
    }
    // Returns false, and schedules nothing, when inactive or offline; the network-up path then
    // asks the retry handler again.
    val ret = isActive() && networkAvailable
    if (ret) {
      val step = strategy.step()
      val duration = strategy.delay()
      completedSteps = strategy.completedSteps()
      // Retrying a step ordered before login means login will run again, so the heartbeat stops
      // until restartHeartbeat posts it after that login succeeds.
      if (step.value() < InitStep.SDK_LOGIN.value()) {
        threadHandler.cancel(heartBeatAction)
      }
      retryRunnable.updateRetryStep(step)
      // Cancelling first keeps at most one pending retry, and the newest strategy wins.
      threadHandler.cancel(retryRunnable)
      threadHandler.postDelayed(
          retryRunnable,
          duration
      )
    }
    return ret
  }

  fun isNetworkAvailable(): Boolean {
    return networkAvailable
  }

  fun start(roomId: String, callback: ImInitializerCallback) {
    active = true
    this.roomId = roomId
    this.callback = callback
    // A signer already held lets the user-sign step count as done, so it is skipped.
    completedSteps = if (null == ImUserProfile.userSigner) {
      InitStep.NONE.value()
    } else {
      InitStep.USER_SIGN.value()
    }
    advanceStep()
  }

  fun isAllDone(): Boolean {
    var ret = true
    val fullSteps = completedSteps
    for (i in actions) {
      if (!i.step().isCompleted(fullSteps)) {
        ret = false
        break
      }
    }
    return ret
  }

  /**
   * Starts at most one action per call. For example, if the first two actions' bits are set and
   * the third's is not, only the third starts and the loop stops. When offline nothing starts, and
   * the loop still stops at the first unset bit, so onInitFinished fires only once every bit is
   * set.
   */
  private fun advanceStep() {
    var all = true
    val fullSteps = completedSteps
    for (i in actions) {
      if (!i.step().isCompleted(fullSteps)) {
        all = false
        if (networkAvailable) {
          startStep(i.step(), i, false)
        }
        break
      }
    }
    if (all) {
      notifyInitDone()
    }
  }
}
