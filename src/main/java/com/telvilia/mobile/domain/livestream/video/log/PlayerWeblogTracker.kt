package com.telvilia.mobile.domain.livestream.video.log

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.requester.ExternalUrlLogRequester
import com.telvilia.mobile.domain.livestream.log.bpva.VideoAdsImpression
import com.telvilia.mobile.domain.livestream.log.bpva.VideoAdsViewableImpression
import com.telvilia.mobile.domain.livestream.log.video.VideoPlayControl
import com.telvilia.mobile.domain.livestream.log.video.VideoPlayStart
import com.telvilia.mobile.domain.livestream.log.video.VideoPlayStatus
import com.telvilia.mobile.domain.livestream.log.video.VideoPlayStop
import com.telvilia.mobile.domain.livestream.log.video.VideoPlaySuccess
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.video.entity.IAdsInfo
import com.telvilia.mobile.domain.livestream.video.entity.InteractionType
import com.telvilia.mobile.logger.SchemaModel
import com.google.gson.Gson

/**
 * Player-side tracker that emits weblogs and ad tracking based on playback status.
 *
 * Responsibilities:
 * - Tracks playback state changes and sends corresponding weblogs
 * - Manages ad impression and viewability reporting
 *
 * Primary data and functions:
 * - Weblog helpers: sendWeblog plus the five reporters:
 *   (sendPlayStop, sendPlayStart, sendPlaySuccess, reportPlayStatus, sendPlayEvent),
 *   which internally call appendExtras and FluentLogger.
 * - Builders (buildPlayStop/Start/Success/Status, buildPlayControl, buildAdsImpression,
 *   buildAdViewable) translate PlayerSession, PlayerStatus, VideoSource, and IAdsInfo into models.
 * - Ads tracking: sendAdsImpression, reportAdViewed, sendAdImpressionLog, and
 *   sendViewImpressionLog manage impression/viewability reporting.
 */
class PlayerWeblogTracker(
  private val sourceType: String?,
  private val businessType: String,
  playerNameVersion: String,
) {

  // Holds the playlist, network info, player status and the per-index session holders
  private val recorder: PlayerRecorder = PlayerRecorder(emptyList(), playerNameVersion)
  /**
   * Created on first use, which is the first weblog carrying pending events.
   */
  private val gson: Gson by lazy{
    createGson()
  }
  /**
   * Both getters read the current holder at call time. Builders therefore describe the current
   * holder, not the index passed to the public method.
   */
  private val playerSession: PlayerSession
    get() = recorder.currentHolder.session
  private val videoSource: VideoSource
    get() = recorder.currentHolder.video
  private fun sendWeblog(eventName: String, builder: () -> SchemaModel) {
    val model = builder.invoke()
    appendExtras(model)
    FluentLogger.createEventBuilder()
      .log(model)
      .send()
  }

  private fun sendPlayStop() {
    sendWeblog("play_stop"){
      return@sendWeblog buildPlayStop(this)
    }
  }
  private fun sendPlayStart() {
    sendWeblog("play_start"){
      buildPlayStart(this)
    }
  }
  private fun sendPlaySuccess() {
    sendWeblog("play_success"){
      buildPlaySuccess(this)
    }
  }

  /**
   * Reports the current playback status if the session is still active.
   *
   * @return whether the status was logged
   */
  fun reportPlayStatus(): Boolean {
    // Zero means "not set". A session counts as active only once it has a start time and no end
    // time.
    val active = 0L != playerSession.startTime &&
      0L == playerSession.endTime
    if (active) {
      sendWeblog("play_status"){
        return@sendWeblog buildPlayStatus(this)
      }
    }
    return active
  }

  /**
   * Records the pause start and logs a pause event if the session was playing.
   *
   * @return whether a pause event was logged
   */
  private fun pauseIfPlaying(index:Int, userTriggered: Boolean): Boolean {
    val holder = getSessionHolder(index)
    // Unlike reportPlayStatus, this checks createdAt, so a created session can be paused before
    // playback has started.
    val active = 0L != holder.session.createdAt &&
      0L == holder.session.endTime
    if (active) {
      holder.beginPause()
      sendPlayEvent("pause", userTriggered)
    }
    return active
  }

  /**
   * Records the pause end and logs a resume event if the session was paused.
   *
   * @return whether a resume event was logged
   */
  private fun resumeIfPaused(index:Int, userTriggered: Boolean): Boolean {
    val holder = getSessionHolder(index)
    val active = 0L != holder.session.createdAt &&
      0L == holder.session.endTime
    if (active) {
      holder.pausePlayback()
      sendPlayEvent("resume", userTriggered)
    }
    return active
  }

  /**
   * Optionally starts a new session, then reports the ad impression and play start.
   */
  private fun endSession(index:Int, newSession: Boolean = true) {
    // With newSession = false the existing session is kept, and only the impression and play_start
    // are sent.
    if (newSession){
      getSessionHolder(index).startNewSession()
    }
    // The ad impression URL is requested before play_start is logged.
    sendAdImpressionLog()
    sendPlayStart()
  }

  /**
   * Produces "play_pause", "play_resume", "play_mute" or "play_unmute".
   */
  private fun sendPlayEvent(controlType: String,
                          userTriggered: Boolean = false) {
    sendWeblog("play_${controlType}"){
      return@sendWeblog buildPlayControl(this,controlType, userTriggered)
    }
  }

  // ========================================
  // Ad Tracking Functions

  /**
   * Retrieves ad information from the video source if available.
   * @return Ad information if present, null otherwise
   */
  private fun findAdsInfo(source:VideoSource): IAdsInfo?{
    return source.payload as? IAdsInfo
  }

  private fun resolveSourceType(): String{
    // An explicit sourceType takes precedence. Otherwise the ad's source type is used, and the
    // result is "" when neither is present.
    if (sourceType.isNullOrEmpty()) {
      return findAdsInfo(videoSource)?.adsSourceType ?: ""
    }
    return sourceType;
  }

  /**
   * Reports that an ad has been viewed by the user.
   * This is called when play progress exceeds 1000ms for ad content.
   */
  private fun reportAdViewed() {
     val adsInfo = findAdsInfo(videoSource)?:return
      if (adsInfo.adsViewImpressionUrl.isNotEmpty()) {
        // The viewable weblog is skipped for ads without a view impression URL.
        sendWeblog("ad_viewed") { buildAdViewable(this,adsInfo) }
      }
  }

  private fun sendAdImpressionLog(){
    val impressionUrl = findAdsInfo(videoSource)?.adsImpressionUrl
    // isRendered is set before the request, so the impression URL is hit at most once per holder,
    // even if endSession runs again.
    if (impressionUrl.isNullOrEmpty()|| recorder.currentHolder.isRendered) {
      return
    }
    recorder.currentHolder.setRendered(true)
    // send ad impression
    ExternalUrlLogRequester.getInstance().sendLogByExternalUrl(impressionUrl, ExternalUrlLogRequester.LogType.IMPRESSION)
  }

  /**
   * Sends a view impression event to an external tracking URL.
   */
  private fun sendViewImpressionLog(){
    val viewImpressionUrl = findAdsInfo(videoSource)?.adsViewImpressionUrl;
    if (viewImpressionUrl.isNullOrEmpty()) {
      return;
    }
    // The source's timestamp is reported as the video duration.
    val videoDurationTime = this.videoSource.timestamp
    val playerTime = playerSession.position
    // Reported exposure is at least 1000ms. For example, position 400 gives exposedTime=1000,
    // viewedTime=1000, videoWatchedTime=400.
    val viewedTime = playerTime.coerceAtLeast(1000L)
    val urlBuilder = StringBuilder(viewImpressionUrl)
    // Keeps the query well-formed. "v" becomes "v?exposedTime=…", "v?a=1" becomes
    // "v?a=1&exposedTime=…", and "v?a=1&" gets no second '&'.
    if (urlBuilder.contains('?')) {
      if (urlBuilder.last() != '&') {
        urlBuilder.append('&')
      }
    } else {
      urlBuilder.append('?')
    }
    urlBuilder.append("exposedTime=").append(viewedTime).append('&')
      .append("viewedTime=").append(viewedTime).append('&')
      .append("videoDuration=").append(videoDurationTime).append('&')
      .append("videoWatchedTime=").append(playerTime)
    ExternalUrlLogRequester.getInstance().sendLogByExternalUrl(urlBuilder.toString(), ExternalUrlLogRequester.LogType.VIEW_IMPRESSION)
  }

  fun resetSession(index:Int) {
    getSessionHolder(index).endBuffering()
  }

  fun onPlayerDestroy(index: Int){
    val holder = getSessionHolder(index)
    // selectIndex is evaluated only when the current session's endTime > 0, because of
    // short-circuiting. Reordering the operands changes when it runs. Buffering begins on both
    // paths.
    if (!(playerSession.endTime > 0 && recorder.selectIndex(index))) {
      holder.beginBuffering()
      return
    }
    endSession(index)
    holder.beginBuffering()
  }

  /**
   * Records an error code on the session of the player at [index].
   *
   * @param code error code reported by the player
   */
  fun setPlaybackState(index:Int, code: Int) {
    getSessionHolder(index).setSessionError(code)
  }

  /**
   * Handles a visibility change of the player at [index].
   *
   * When hidden, the session is marked as ended; otherwise the view impression is sent once
   * at least 1000ms have been watched. In both cases play_stop is sent.
   */
  fun onVisibilityChanged(index:Int, hidden: Boolean) {
    val holder = getSessionHolder(index)
    // When onRenderStart returns false, nothing is recorded or sent for this change.
    if (!holder.onRenderStart()) {
      return
    }
    if (hidden){
      holder.markSessionEnded()
    }
    else if (!holder.isStarted && holder.position>=1000) {
      holder.setStarted(true)
      sendViewImpressionLog()
    }
    sendPlayStop()
  }

  fun onPlayerEnd(index:Int){
    // Selection happens first and reuses the existing session (newSession = false). play_success
    // is sent only when onPlaybackStart reports true.
    val isSelected = recorder.selectIndex(index)
    if (isSelected) {
      endSession(index, newSession = false)
    }
    val holder = getSessionHolder(index)
    if (holder.onPlaybackStart()){
      sendPlaySuccess()
    }
  }

  /**
   * Tracks playback mute intent and sends a mute or unmute event.
   *
   * @param muted new mute state reported by the player
   */
  fun onMuteChanged(muted: Boolean) {
    sendPlayEvent(if (muted) "mute" else "unmute")
  }

  /**
   * Updates position/duration and triggers ad impression/view tracking when
   * thresholds are crossed.
   *
   * @param currentMs current playback position in milliseconds
   * @param durationMs total playback duration in milliseconds
   */
  fun onProgress(index: Int, currentMs: Long, durationMs: Long) {
    val sessionHolder = getSessionHolder(index)
    sessionHolder.updatePosition(currentMs, durationMs)
    // Because && binds tighter than ||, this returns when both thresholds have already fired, or
    // when the index is not the current holder. The position is still updated for every index
    // before the check.
    if (sessionHolder.isReady && sessionHolder.isStarted||index != recorder.currentHolder.index) {
      return
    }
    // Fires once per holder at 1000ms: the viewable weblog and the TRIGGER ad impression. isReady
    // stops any repeat.
    if (!sessionHolder.isReady && sessionHolder.position >= 1000L) {
      sessionHolder.setReady(true)
      reportAdViewed()
      sendAdsImpression(VideoAdsImpression.TriggerType.TRIGGER)
    }
    // The external view impression fires at 3000ms here but at 1000ms in onVisibilityChanged. Both
    // share isStarted, so whichever path comes first sends it, and only once.
    if (!sessionHolder.isStarted && sessionHolder.position >= 3000L) {
      sessionHolder.setStarted(true)
      sendViewImpressionLog()
    }
  }

  private fun getSessionHolder(index: Int): PlayerSessionHolder {
    // the current holder's index is read but not used
    recorder.currentHolder.index
    return recorder.getOrCreateHolder(index)
  }

  fun onInteraction(index: Int, interactionType: InteractionType, isPlaying: Boolean,) {
    val interactedByUser = interactionType == InteractionType.USER
    if (isPlaying) {
      if (interactionType == InteractionType.AUTOPLAY || interactedByUser) {
        val holder = getSessionHolder(index)
        if (interactedByUser) {
          // A user interaction starts a session only if this holder has never had one.
          if (holder.sessionCount == 0){
            endSession(index)
          }
        }else{
          val session = holder.session
          // Autoplay starts a new session when none was created yet or the last one has ended.
          if (session.createdAt == 0L || session.endTime > 0L) {
            endSession(index)
          }
        }
      }
    }
    // Only USER and LIFECYCLE interactions pause or resume. AUTOPLAY never does, and the trigger
    // source is reported as "user" or "lifecycle" accordingly.
    if (interactedByUser || interactionType == InteractionType.LIFECYCLE) {
      if (isPlaying){
        resumeIfPaused(index, interactedByUser)
      }else{
        pauseIfPlaying(index, interactedByUser)
      }
    }
  }

  fun setPlaylist(videoData: List<VideoSource>) {
    recorder.updateVideos(videoData)
  }

  fun setNetworkInfo(netType: String, netOperator: String) {
    recorder.setNetwork(netType, netOperator)
  }

  fun updateRecorder(block: PlayerStatus.() -> Unit) {
    recorder.status.apply(block)
  }

  fun recordEvent(index: Int, code: Int, msg: String) {
    getSessionHolder(index).addEvent(PlayerEvent(code, msg))
  }

  /**
   * Sends an ads impression weblog with a dynamic event name when the ad has a view impression URL.
   * [builderConfig] may add further fields to the builder.
   */
  fun sendAdsImpression(trigger: VideoAdsImpression.TriggerType, builderConfig: (VideoAdsImpression.Builder.() -> Unit)? = null) {
    val adsInfo = findAdsInfo(videoSource)?:return
    // The impression weblog requires a non-empty view impression URL, not the impression URL.
    if (0<adsInfo.adsViewImpressionUrl.length) {
      // The event name is built from the trigger's string form, e.g. "ad_" followed by the
      // TriggerType name.
      sendWeblog("ad_" + trigger) {
        buildAdsImpression(this, adsInfo, trigger, builderConfig)
      }
    }
  }

  /** Companion object containing Builder functions for creating weblog models.
   *
   * */
  companion object{

    /** Weblogs - Play Control */
    private fun buildPlayControl(
      tracker: PlayerWeblogTracker,
      controlType: String,
      userTriggered: Boolean
    ): SchemaModel {
      return VideoPlayControl.Builder().apply{
        // BuilderSetter
        setSdkVersion(tracker.recorder.status.sdkVersion)
        setEventName("video_play_control") // event_name
        setBusinessType(tracker.businessType) // business_type
        setVideoId(tracker.videoSource.sourceId)
        setPlayUrl(tracker.videoSource.title?:"") // play_url
        setPlayDuration(tracker.videoSource.timestamp) //play_duration
        setStartPlayTime(tracker.playerSession.createdAt) // start_play_time
        setPlayPosition(tracker.playerSession.position) // play_position
        setControlType(controlType) // control_type
        // A false userTriggered is always reported as "lifecycle", including mute changes.
        setTriggerSource( if(userTriggered)"user"else"lifecycle") // trigger_source
        setPlaySessionId(tracker.playerSession.sessionId)
        setPageName(tracker.resolveSourceType())
      }.build()
    }

    /** Weblogs  - Play stop     */
    private fun buildPlayStop(tracker: PlayerWeblogTracker): SchemaModel {
      return VideoPlayStop.Builder().apply{
        // BuilderSetter
        withSdkVersion(tracker.recorder.status.sdkVersion)
        withEventName("video_play_stop") // event_name
        withBusinessType(tracker.businessType) // business_type
        withVideoId(tracker.videoSource.sourceId)
        withPlayUrl(tracker.videoSource.title?:"") // play_url
        withPlayDuration(tracker.videoSource.timestamp)
        withStartPlayTime(tracker.playerSession.createdAt) // start_play_time
        withPlayStartedTime(tracker.playerSession.startTime) // play_started_time
        withPlayServerIp(tracker.recorder.status.playServerIp) // play_server_ip
        withPlayError(tracker.playerSession.errorCode) // play_error
        withPlayPosition(tracker.playerSession.position)
        withWatchTime(tracker.playerSession.watchTime) // watch_time
        withPlayingBlockNum(tracker.playerSession.bufferCount) // playing_block_num
        withPlayingBlockTime(tracker.playerSession.bufferTime) // playing_block_time
        withPlaySessionId(tracker.playerSession.sessionId)
        withPageName(tracker.resolveSourceType())
      }.build()
    }

    /**
     *  Weblogs  - Play start
     */
    private fun buildPlayStart(tracker: PlayerWeblogTracker): SchemaModel {
      return VideoPlayStart.Builder().apply{
        // BuilderSetter
        setSdkVersion(tracker.recorder.status.sdkVersion)
        setEventName("video_play_start") // event_name
        setBusinessType(tracker.businessType) // business_type
        setVideoId(tracker.videoSource.sourceId)
        setPlayUrl(tracker.videoSource.title?:"") // play_url
        setPlayDuration(tracker.videoSource.timestamp)
        setStartPlayTime(tracker.playerSession.createdAt) // start_play_time
        setPlaySessionId(tracker.playerSession.sessionId)
        setPageName(tracker.resolveSourceType())
      }.build()
    }

    /** Weblogs - Play status */
    private fun buildPlayStatus(tracker:PlayerWeblogTracker): SchemaModel {
      return VideoPlayStatus.Builder().apply{
        // BuilderSetter
        withEventName("video_play_status")
        withSdkVersion(tracker.recorder.status.sdkVersion)
        withBusinessType(tracker.businessType)
        withVideoId(tracker.videoSource.sourceId)
        withPlayUrl(tracker.videoSource.title?:"")
        withPlayDuration(tracker.videoSource.timestamp)
        withStartPlayTime(tracker.playerSession.createdAt)
        withPlayStartedTime(tracker.playerSession.startTime)
        withPlayServerIp(tracker.recorder.status.playServerIp)
        withPlayPosition(tracker.playerSession.position)
        withWatchTime(tracker.playerSession.watchTime)
        withPlaySessionId(tracker.playerSession.sessionId)
        withPageName(tracker.resolveSourceType())
        // bufferCount is widened to Long for the block-count field.
        val bufferPosition = tracker.playerSession.bufferCount
        withPlayingBlockNum(bufferPosition.toLong())
        withPlayingBlockTime(tracker.playerSession.bufferTime)

        // Extra track trace using extras
        putExtra("width", tracker.recorder.status.width)
        putExtra("height", tracker.recorder.status.height)
        putExtra("cpu", tracker.recorder.status.cpu)
        putExtra("netSpeed", tracker.recorder.status.netSpeed)
        putExtra("videoCache", tracker.recorder.status.videoCache)
        putExtra("audioCache", tracker.recorder.status.audioCache)
      }.build()
    }
    /** Weblogs - Play success */
    private fun buildPlaySuccess(tracker: PlayerWeblogTracker): SchemaModel {
      return VideoPlaySuccess.Builder().apply{
        // BuilderSetter
        setSdkVersion(tracker.recorder.status.sdkVersion)
        setEventName("video_play_success") // event_name
        setBusinessType(tracker.businessType) // business_type
        setVideoId(tracker.videoSource.sourceId) // video_id
        setPlayUrl(tracker.videoSource.title?:"") // play_url
        setPlayDuration(tracker.videoSource.timestamp)
        setStartPlayTime(tracker.playerSession.createdAt) // start_play_time
        setPlayStartedTime(tracker.playerSession.startTime) // play_started_time
        setPlayServerIp(tracker.recorder.status.playServerIp) // play_server_ip
        setPlaySessionId(tracker.playerSession.sessionId)
        setPageName(tracker.resolveSourceType())
      }.build()
    }

    /** Weblogs - Ads Impression */
    private fun buildAdsImpression(
      tracker: PlayerWeblogTracker,
      adsInfo: IAdsInfo,
      trigger: VideoAdsImpression.TriggerType,
      builderConfig: (VideoAdsImpression.Builder.() -> Unit)?
    ): SchemaModel {
      return VideoAdsImpression.Builder(
        tracker.resolveSourceType(),
        "video_ads_impression", // event_name
        adsInfo.adsId, // ads_id
        adsInfo.adsEventId, // ads_event_id
        adsInfo.adsViewType, // view_type
        adsInfo.adsLandingType, // landing_type
        trigger
      ).apply {
        // Apply additional configuration if provided
        builderConfig?.invoke(this)
      }.build()
    }

    private fun buildAdViewable(tracker: PlayerWeblogTracker, adsInfo: IAdsInfo): SchemaModel {
      return VideoAdsViewableImpression.Builder().apply {
        setPageName(tracker.resolveSourceType())
        setEventName("video_ads_viewable_impression")
        setAdsId(adsInfo.adsId)
        setAdsEventId(adsInfo.adsEventId)
        setViewType(adsInfo.adsViewType)
        setLandingType(adsInfo.adsLandingType)
      }.build()
    }

    private fun createGson(): Gson{
      return Gson()
    }
  }

  private fun appendExtras(model: SchemaModel){
    val prevExtra = model.extra
    // Extras are added only to the five video play models. Ad impression and viewable models are
    // sent unchanged.
    if (model !is VideoPlayStart
      &&(model !is VideoPlaySuccess)
      &&(model !is VideoPlayControl)
      &&(model !is VideoPlayStatus)
      &&(model !is VideoPlayStop)) {
      return
    }
    prevExtra.put("networkType", recorder.netType)
    prevExtra.put("carrier", recorder.netOperator)
    prevExtra.put("width", recorder.status.width)
    prevExtra.put("height", recorder.status.height)
    prevExtra.put("videoCache", recorder.status.videoCache)
    prevExtra.put("audioCache", recorder.status.audioCache)
    // Pending events are serialized into the current weblog and then cleared, so each event is
    // attached to exactly one weblog.
    if (playerSession.events.isNotEmpty()) {
      prevExtra.put("events", gson.toJson(playerSession.events))
      playerSession.clearEvents()
    }
    // Ad identifiers are repeated in extras only when the current video's payload is ad info.
    val adsInfo = findAdsInfo(videoSource)
    if (adsInfo!=null) {
      prevExtra.put("adsId", adsInfo.adsId)
      prevExtra.put("adsEventId", adsInfo.adsEventId)
      prevExtra.put("viewType", adsInfo.adsViewType)
      prevExtra.put("landingType", adsInfo.adsLandingType)
    }
  }
}
