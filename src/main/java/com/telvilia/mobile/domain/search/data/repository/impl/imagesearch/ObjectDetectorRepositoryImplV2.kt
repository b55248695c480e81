/*
 * Runs on-device object detection through a state machine that moves from Idle through model
 * loading and runtime initialization into ready, detecting and success states, with three failure
 * states and a terminal Closed state. Events reach handleEvent in two ways: public methods call it
 * directly, and side effects emit events into eventFlow, which a collector in repoScope drains.
 * Each valid transition is published to stateFlow before its side effect runs. Side effects load
 * the model, initialize the runtime, run inference or clean up the engine, and report their
 * outcomes back as events. getDetectionsFromImage first moves a failed state into recovery, then
 * emits StartDetection and suspends on stateFlow until a success, failure or Closed state appears.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import com.telvilia.mobile.common.util.statemachine.StateMachine
import com.telvilia.mobile.common.util.statemachine.noTransition
import com.telvilia.mobile.common.util.statemachine.transitionTo
import com.telvilia.mobile.common.util.statemachine.transitionWithEffect
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ObjectDetectionModelDataSource
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ObjectDetectionInferenceEngine
import com.telvilia.mobile.domain.search.domain.repository.ObjectDetectorRepository
import com.telvilia.mobile.domain.search.monitoring.logger.imagesearch.VisualSearchModelLoadLogger
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Implements ObjectDetectorRepository. stateMachine holds the authoritative state, and stateFlow
 * mirrors it so callers can suspend until a particular state is reached.
 */
internal class ObjectDetectorRepositoryImplV2(
  private val objectDetectionModelSource: ObjectDetectionModelDataSource,
  private val inferenceEngine: ObjectDetectionInferenceEngine,
  private val crashlytics: CrashlyticsWrapper,
  private val relativeTimeProvider: RelativeTimeProvider,
  private val ioDispatcher: CoroutineDispatcher,
) : ObjectDetectorRepository {

  /**
   * Inference coroutine launched by the most recent RunInference side effect. It is cancelled
   * before the next one is launched, so only the latest image's inference is left running.
   */
  private var runningJob: Job? = null

  companion object {
    /**
     * Log tag for every L.b and L.k call in this class.
     */
    private const val TAG = "ObjectDetectorRepo"
  }

  /**
   * Each state carries the data its successors need. clientSessionId is threaded through every
   * non-idle state, and the failure states keep enough data to retry without starting over.
   */
  sealed class DetectorState {

    /**
     * Initial state; only PreloadModel is handled here.
     */
    object Idle : DetectorState()

    /**
     * A LoadModel side effect is in flight. The session id is kept here because ModelLoadCompleted
     * and ModelLoadFailed do not carry it.
     */
    data class LoadingModel(
      val clientSessionId: String,
    ) : DetectorState()

    /**
     * The model is loaded and the runtime is being initialized. loadTimeMillis is the duration
     * measured by the load step, kept so that ReadyToDetectObjects can report it.
     */
    data class InitializingModelRunTime(
      val modelFileName: String,
      val loadTimeMillis: Long,
      val clientSessionId: String,
    ) : DetectorState()

    /**
     * The runtime is initialized. StartDetection and PerformCleanup are the only events handled.
     */
    data class ReadyToDetectObjects(
      val modelInfo: ObjectDetectionModelInfo,
      val detectorSource: ObjectDetectorSource,
      val loadTimeMillis: Long,
      val initializationTimeMillis: Long,
      val clientSessionId: String,
      val isFromFreshInstall: Boolean,
    ) : DetectorState() {
      /**
       * Prints only modelInfo.fileName instead of the whole model info.
       */
      override fun toString(): String {
        return "ReadyToDetectObjects(modelFileName=${modelInfo.fileName}, detectorSource=$detectorSource, loadTimeMillis=$loadTimeMillis, initializationTimeMillis=$initializationTimeMillis, clientSessionId=$clientSessionId, isFromFreshInstall=$isFromFreshInstall)"
      }
    }

    /**
     * An inference is running. waitingTimeMillis is the time from when the request was received
     * until this state was entered.
     */
    data class DetectingObjects(
      val modelInfo: ObjectDetectionModelInfo,
      val detectorSource: ObjectDetectorSource,
      val loadTimeMillis: Long,
      val initializationTimeMillis: Long,
      val clientSessionId: String,
      val waitingTimeMillis: Long,
      val isFromFreshInstall: Boolean,
    ) : DetectorState() {
      override fun toString(): String {
        return "DetectingObjects(modelFileName=${modelInfo.fileName}, detectorSource=$detectorSource, loadTimeMillis=$loadTimeMillis, initializationTimeMillis=$initializationTimeMillis, waitingTimeMillis=$waitingTimeMillis, clientSessionId=$clientSessionId, isFromFreshInstall=$isFromFreshInstall)"
      }
    }

    /**
     * Holds the finished result that getDetectionsFromImage returns. A new StartDetection from
     * here starts another inference with source CACHE.
     */
    data class ObjectDetectionSuccess(
      val detectorSource: ObjectDetectorSource,
      val initializationTimeMillis: Long,
      val detections: List<ObjectDetectionResult>,
      val modelInfo: ObjectDetectionModelInfo,
      val inferenceTimeMillis: Long,
      val clientSessionId: String,
      val waitingTimeMillis: Long,
      val isFromFreshInstall: Boolean,
    ) : DetectorState() {
      /**
       * Prints the number of detections rather than the list itself.
       */
      override fun toString(): String {
        return "ObjectDetectionSuccess {inferenceTime: $inferenceTimeMillis, waitingTime: $waitingTimeMillis, ModelInfo: $modelInfo, TotalDetectedObjects: ${detections.size}, isFromFreshInstall: $isFromFreshInstall}"
      }
    }

    /**
     * Each failure exposes exception so that getDetectionsFromImage can rethrow it. The transition
     * listener also reports every entry into a Failed state to crashlytics.
     */
    sealed class Failed : DetectorState() {
      abstract val exception: Throwable

      /**
       * modelFileName is set to null by the only transition in the state machine that builds this
       * state.
       */
      data class FailedToLoadModel(
        override val exception: Throwable,
        val modelFileName: String?,
        val clientSessionId: String,
      ) : Failed()

      /**
       * Keeps the loaded buffer, source and load time so that recovery can replay initialization
       * without loading the model again.
       */
      data class FailedToInitializeRuntime(
        override val exception: Throwable,
        val modelFileName: String,
        val modelBuffer: ByteBuffer,
        val modelSource: ObjectDetectionModelDataSource.ModelSource,
        val loadTimeMillis: Long,
        val clientSessionId: String,
      ) : Failed()

      /**
       * Keeps the model info and timings so that ResetToReadyToDetectObject can rebuild
       * ReadyToDetectObjects from this state alone.
       */
      data class FailedToDetectObjects(
        override val exception: Throwable,
        val modelInfo: ObjectDetectionModelInfo,
        val detectorSource: ObjectDetectorSource,
        val clientSessionId: String,
        val waitingTimeMillis: Long,
        val initializationTimeMillis: Long,
        val isFromFreshInstall: Boolean,
      ) : Failed()
    }

    /**
     * Terminal state. Every event received here is logged as an exception and ignored.
     */
    object Closed : DetectorState()
  }

  /**
   * PreloadModel, StartDetection, PerformCleanup and ResetToReadyToDetectObject come from the
   * public methods. The remaining events are emitted by side effects into eventFlow.
   */
  sealed class ObjectDetectorStateMachineEvent {
    data class PreloadModel(val clientSessionId: String) : ObjectDetectorStateMachineEvent()
    data class ModelLoadCompleted(
      val modelFileName: String,
      val modelBuffer: ByteBuffer,
      val modelSource: ObjectDetectionModelDataSource.ModelSource,
      val loadTimeMillis: Long,
    ) : ObjectDetectorStateMachineEvent()

    data class ModelLoadFailed(val exception: Throwable) : ObjectDetectorStateMachineEvent()
    /**
     * The handler turns timeToInitializeRunTime into initializationTimeMillis and takes
     * isFromFreshInstall into ReadyToDetectObjects.
     */
    data class RuntimeInitCompleted(
      val modelInfo: ObjectDetectionModelInfo,
      val timeToInitializeRunTime: Long,
      val isFromDynamicModule: Boolean,
      val isFromFreshInstall: Boolean,
    ) : ObjectDetectorStateMachineEvent()

    data class RuntimeInitFailed(
      val exception: Throwable,
      val modelFileName: String,
      val modelBuffer: ByteBuffer,
      val loadTimeMillis: Long,
      val modelSource: ObjectDetectionModelDataSource.ModelSource,
      val isFromDynamicModule: Boolean,
    ) : ObjectDetectorStateMachineEvent()

    /**
     * requestReceivedAtMillis is stamped by getDetectionsFromImage from relativeTimeProvider.
     * Handlers subtract it from the current time to get the waiting time.
     */
    data class StartDetection(
      val imageBuffer: ByteBuffer,
      val width: Int,
      val height: Int,
      val requestReceivedAtMillis: Long,
    ) : ObjectDetectorStateMachineEvent()

    /**
     * waitingTimeMillis is read from stateFlow by the inference side effect and is 0 if the state
     * is no longer DetectingObjects at that point.
     */
    data class InferenceCompleted(
      val detections: List<ObjectDetectionResult>,
      val detectorSource: ObjectDetectorSource,
      val modelInfo: ObjectDetectionModelInfo,
      val inferenceTimeMillis: Long,
      val waitingTimeMillis: Long,
    ) : ObjectDetectorStateMachineEvent()

    data class InferenceFailed(
      val exception: Throwable,
      val modelInfo: ObjectDetectionModelInfo,
      val detectorSource: ObjectDetectorSource,
      val waitingTimeMillis: Long,
    ) : ObjectDetectorStateMachineEvent()

    /**
     * Sent by close. It leads to Closed plus CloseInterpreter from every state that has a handler
     * for it.
     */
    object PerformCleanup : ObjectDetectorStateMachineEvent()
    /**
     * Handled only in FailedToDetectObjects, where getDetectionsFromImage sends it during
     * recovery.
     */
    data object ResetToReadyToDetectObject : ObjectDetectorStateMachineEvent()
  }

  /**
   * Work that executeSideEffect performs after the new state has been published to stateFlow.
   */
  sealed class SideEffect {
    /**
     * checkForLatestModelName is true for the first load from Idle and false for a retry from
     * FailedToLoadModel.
     */
    data class LoadModel(val checkForLatestModelName: Boolean, val clientSessionId: String) : SideEffect()
    data class InitializeRuntime(
      val modelFileName: String,
      val modelBuffer: ByteBuffer,
      val modelSource: ObjectDetectionModelDataSource.ModelSource,
      val loadTimeMillis: Long,
      val clientSessionId: String,
    ) : SideEffect()
    /**
     * Carries the image and its dimensions, plus the model info and source that are echoed back in
     * the completion or failure event.
     */
    data class RunInference(
      val modelInfo: ObjectDetectionModelInfo,
      val detectorSource: ObjectDetectorSource,
      val imageBuffer: ByteBuffer,
      val width: Int,
      val height: Int,
    ) : SideEffect()
    /**
     * Executed by calling inferenceEngine.cleanup() inline.
     */
    object CloseInterpreter : SideEffect()
  }

  /**
   * Built with one block per state predicate. handleEvent publishes only Valid results, so an
   * Invalid result leaves stateFlow unchanged; the listener reports such a result as the state
   * being unable to handle the event.
   */
  private val stateMachine =
    StateMachine.create<DetectorState, ObjectDetectorStateMachineEvent, SideEffect> {
      setInitialState(DetectorState.Idle)

      stateWhere(predicate = { it is DetectorState.Idle }) {
        on<ObjectDetectorStateMachineEvent.PreloadModel> { event ->
          transitionWithEffect(
            newState = DetectorState.LoadingModel(event.clientSessionId),
            sideEffect = SideEffect.LoadModel(true, event.clientSessionId)
          )
        }
      }

      stateWhere(predicate = { it is DetectorState.LoadingModel }) {
        // A repeated preload keeps the state and issues no second LoadModel side effect.
        on<ObjectDetectorStateMachineEvent.PreloadModel> { noTransition() }

        on<ObjectDetectorStateMachineEvent.ModelLoadCompleted> { event ->
          val loadingState = this as DetectorState.LoadingModel
          // The session id comes from the current state, not from the event.
          transitionWithEffect(
            newState = DetectorState.InitializingModelRunTime(
              modelFileName = event.modelFileName,
              loadTimeMillis = event.loadTimeMillis,
              clientSessionId = loadingState.clientSessionId
            ),
            sideEffect = SideEffect.InitializeRuntime(
              modelFileName = event.modelFileName,
              modelBuffer = event.modelBuffer,
              modelSource = event.modelSource,
              loadTimeMillis = event.loadTimeMillis,
              clientSessionId = loadingState.clientSessionId
            )
          )
        }

        on<ObjectDetectorStateMachineEvent.ModelLoadFailed> { event ->
          val loadingState = this as DetectorState.LoadingModel
          // No file name is known when the load itself fails, so it is recorded as null.
          transitionTo(DetectorState.Failed.FailedToLoadModel(
            exception = event.exception,
            modelFileName = null,
            clientSessionId = loadingState.clientSessionId
          ))
        }
      }

      stateWhere(predicate = { it is DetectorState.InitializingModelRunTime }) {
        // Preloading again during initialization keeps the current state.
        on<ObjectDetectorStateMachineEvent.PreloadModel> { noTransition() }
        on<ObjectDetectorStateMachineEvent.RuntimeInitCompleted> { event ->
          val oldState = this as DetectorState.InitializingModelRunTime
          // Because this when is used as an expression, it must cover every ModelSource value, so
          // a new value needs a branch here.
          transitionTo(
            DetectorState.ReadyToDetectObjects(
              modelInfo = event.modelInfo,
              detectorSource = when (event.modelInfo.modelSource) {
                ObjectDetectionModelDataSource.ModelSource.LOCAL_FILE ->
                  ObjectDetectorSource.LOCAL_FILE
                ObjectDetectionModelDataSource.ModelSource.REMOTE ->
                  ObjectDetectorSource.REMOTE
              },
              loadTimeMillis = oldState.loadTimeMillis,
              initializationTimeMillis = event.timeToInitializeRunTime,
              clientSessionId = oldState.clientSessionId,
              isFromFreshInstall = event.isFromFreshInstall
            )
          )
        }
        on<ObjectDetectorStateMachineEvent.RuntimeInitFailed> { event ->
          val initState = this as DetectorState.InitializingModelRunTime
          // Stores the buffer and source from the event so that a later ModelLoadCompleted can
          // retry initialization from this state.
          transitionTo(
            DetectorState.Failed.FailedToInitializeRuntime(
              exception = event.exception,
              modelFileName = event.modelFileName,
              modelBuffer = event.modelBuffer,
              modelSource = event.modelSource,
              loadTimeMillis = event.loadTimeMillis,
              clientSessionId = initState.clientSessionId
            )
          )
        }
      }

      stateWhere(predicate = { it is DetectorState.ReadyToDetectObjects }) {
        on<ObjectDetectorStateMachineEvent.StartDetection> { event ->
          val readyState = this as DetectorState.ReadyToDetectObjects
          // For example, a request stamped at 1000 and handled at 1040 gives a waiting time of 40
          // ms.
          val waitingTime = relativeTimeProvider.getTime() - event.requestReceivedAtMillis
          L.b(TAG, "⏱️ [Timing] Waiting time for StartDetection event: ${waitingTime}ms (from request received to DetectingObjects transition)")
          // The first detection after initialization keeps the source derived from the model;
          // later detections switch to CACHE.
          transitionWithEffect(
            newState = DetectorState.DetectingObjects(
              modelInfo = readyState.modelInfo,
              detectorSource = readyState.detectorSource,
              loadTimeMillis = readyState.loadTimeMillis,
              initializationTimeMillis = readyState.initializationTimeMillis,
              clientSessionId = readyState.clientSessionId,
              waitingTimeMillis = waitingTime,
              isFromFreshInstall = readyState.isFromFreshInstall
            ),
            sideEffect = SideEffect.RunInference(
              modelInfo = readyState.modelInfo,
              detectorSource = readyState.detectorSource,
              imageBuffer = event.imageBuffer,
              width = event.width,
              height = event.height
            )
          )
        }

        on<ObjectDetectorStateMachineEvent.PerformCleanup> {
          // Closing from ready moves to Closed and asks the engine to clean up.
          transitionWithEffect(
            newState = DetectorState.Closed,
            sideEffect = SideEffect.CloseInterpreter
          )
        }
      }

      stateWhere(predicate = { it is DetectorState.DetectingObjects }) {
        // A new image arriving mid-inference replaces the DetectingObjects state. The RunInference
        // side effect then cancels runningJob before launching the new inference.
        on<ObjectDetectorStateMachineEvent.StartDetection> { event ->
          val detectingState = this as DetectorState.DetectingObjects

          val requestWaitingTime = relativeTimeProvider.getTime() - event.requestReceivedAtMillis
          L.b(TAG, "🟡 New detection requested - cancelling current inference")
          L.b(TAG, "⏱️ [Timing] Waiting time for StartDetection event: ${requestWaitingTime}ms (from request received to DetectingObjects transition)")
          // Every detection started from DetectingObjects or ObjectDetectionSuccess is labelled
          // CACHE.
          val detectorSource = ObjectDetectorSource.CACHE
          transitionWithEffect(
            newState = DetectorState.DetectingObjects(
              modelInfo = detectingState.modelInfo,
              detectorSource = detectorSource,
              loadTimeMillis = detectingState.loadTimeMillis,
              initializationTimeMillis = detectingState.initializationTimeMillis,
              clientSessionId = detectingState.clientSessionId,
              waitingTimeMillis = requestWaitingTime,
              isFromFreshInstall = detectingState.isFromFreshInstall
            ),
            sideEffect = SideEffect.RunInference(
              modelInfo = detectingState.modelInfo,
              detectorSource = detectorSource,
              imageBuffer = event.imageBuffer,
              width = event.width,
              height = event.height
            )
          )
        }

        on<ObjectDetectorStateMachineEvent.InferenceCompleted> { event ->
          val detectingState = this as DetectorState.DetectingObjects
          // Timing and the fresh-install flag come from the state, while detections, model info
          // and waiting time come from the event.
          transitionTo(DetectorState.ObjectDetectionSuccess(
            detectorSource = detectingState.detectorSource,
            initializationTimeMillis = detectingState.initializationTimeMillis,
            detections = event.detections,
            modelInfo = event.modelInfo,
            inferenceTimeMillis = event.inferenceTimeMillis,
            clientSessionId = detectingState.clientSessionId,
            waitingTimeMillis = event.waitingTimeMillis,
            isFromFreshInstall = detectingState.isFromFreshInstall
          ))
        }

        on<ObjectDetectorStateMachineEvent.InferenceFailed> { event ->
          val detectingState = this as DetectorState.DetectingObjects
          // The source is taken from the event, which echoes the RunInference side effect that
          // produced it.
          transitionTo(DetectorState.Failed.FailedToDetectObjects(
            exception = event.exception,
            modelInfo = event.modelInfo,
            detectorSource = event.detectorSource,
            clientSessionId = detectingState.clientSessionId,
            waitingTimeMillis = event.waitingTimeMillis,
            initializationTimeMillis = detectingState.initializationTimeMillis,
            isFromFreshInstall = detectingState.isFromFreshInstall
          ))
        }

        on<ObjectDetectorStateMachineEvent.PerformCleanup> {
          transitionWithEffect(
            newState = DetectorState.Closed,
            sideEffect = SideEffect.CloseInterpreter
          )
        }
      }

      // After a success, a further image can be processed directly without a reset.
      stateWhere(predicate = { it is DetectorState.ObjectDetectionSuccess }) {
        on<ObjectDetectorStateMachineEvent.StartDetection> { event ->
          val successState = this as DetectorState.ObjectDetectionSuccess
          val waitingTime = relativeTimeProvider.getTime() - event.requestReceivedAtMillis
          L.b(TAG, "⏱️ [Timing] Waiting time for StartDetection event: ${waitingTime}ms (from request received to DetectingObjects transition)")
          val detectorSource = ObjectDetectorSource.CACHE
          // Load and initialization times are zeroed here. In getDetectionsFromImage the reported
          // model time is therefore just modelInfo.timeToLoadModelInMilli; for example, 0 + 80 is
          // reported as 80.
          transitionWithEffect(
            newState = DetectorState.DetectingObjects(
              modelInfo = successState.modelInfo,
              detectorSource = detectorSource,
              loadTimeMillis = 0L, // No load time for cached state
              initializationTimeMillis = 0L, // No init time for cached state
              clientSessionId = successState.clientSessionId,
              waitingTimeMillis = waitingTime,
              isFromFreshInstall = successState.isFromFreshInstall
            ),
            sideEffect = SideEffect.RunInference(
              modelInfo = successState.modelInfo,
              detectorSource = detectorSource,
              imageBuffer = event.imageBuffer,
              width = event.width,
              height = event.height
            )
          )
        }

        on<ObjectDetectorStateMachineEvent.PerformCleanup> {
          transitionWithEffect(
            newState = DetectorState.Closed,
            sideEffect = SideEffect.CloseInterpreter
          )
        }
      }

      // A retry after a failed load reloads with checkForLatestModelName set to false.
      stateWhere(predicate = { it is DetectorState.Failed.FailedToLoadModel }) {
        on<ObjectDetectorStateMachineEvent.PreloadModel> { event ->
          transitionWithEffect(
            newState = DetectorState.LoadingModel(event.clientSessionId),
            sideEffect = SideEffect.LoadModel(false, event.clientSessionId)
          )
        }

        on<ObjectDetectorStateMachineEvent.PerformCleanup> {
          transitionWithEffect(
            newState = DetectorState.Closed,
            sideEffect = SideEffect.CloseInterpreter
          )
        }
      }

      // The event's contents are ignored. Initialization is retried with the buffer, source and
      // load time stored in the failed state.
      stateWhere(predicate = { it is DetectorState.Failed.FailedToInitializeRuntime }) {
        on<ObjectDetectorStateMachineEvent.ModelLoadCompleted> { _ ->
          val failedState = this as DetectorState.Failed.FailedToInitializeRuntime
          transitionWithEffect(
            newState = DetectorState.InitializingModelRunTime(
              modelFileName = failedState.modelFileName,
              loadTimeMillis = failedState.loadTimeMillis,
              clientSessionId = failedState.clientSessionId
            ),
            sideEffect = SideEffect.InitializeRuntime(
              modelFileName = failedState.modelFileName,
              modelBuffer = failedState.modelBuffer,
              modelSource = failedState.modelSource,
              loadTimeMillis = failedState.loadTimeMillis,
              clientSessionId = failedState.clientSessionId
            )
          )
        }

        on<ObjectDetectorStateMachineEvent.PerformCleanup> {
          transitionWithEffect(
            newState = DetectorState.Closed,
            sideEffect = SideEffect.CloseInterpreter
          )
        }
      }

      // Returns to ready so that the next StartDetection can run again on the already initialized
      // model.
      stateWhere(predicate = { it is DetectorState.Failed.FailedToDetectObjects }) {
        on<ObjectDetectorStateMachineEvent.ResetToReadyToDetectObject> { _ ->
          val failedState = this as DetectorState.Failed.FailedToDetectObjects
          // loadTimeMillis is rebuilt from modelInfo.timeToLoadModelInMilli, because the failed
          // state does not keep the original load time.
          transitionTo(
            DetectorState.ReadyToDetectObjects(
              modelInfo = failedState.modelInfo,
              detectorSource = failedState.detectorSource,
              loadTimeMillis = failedState.modelInfo.timeToLoadModelInMilli,
              initializationTimeMillis = failedState.initializationTimeMillis,
              clientSessionId = failedState.clientSessionId,
              isFromFreshInstall = failedState.isFromFreshInstall
            )
          )
        }
        on<ObjectDetectorStateMachineEvent.PerformCleanup> {
          transitionWithEffect(
            newState = DetectorState.Closed,
            sideEffect = SideEffect.CloseInterpreter
          )
        }
      }

      // onAny keeps Closed terminal for every event type, and logs each attempt.
      stateWhere(predicate = { it is DetectorState.Closed }) {
        onAny { event ->
          crashlytics.logException(IllegalStateException("Attempted to perform action on closed repository. Event: $event"))
          noTransition()
        }
      }

      // Logs every transition. Valid results also log their side effect, and any entry into a
      // Failed state is reported as a non-fatal exception.
      addTransitionListener { transition ->
        when (transition) {
          is StateMachine.TransitionResult.Valid -> {
            L.b(TAG, "🔵 [Transition] ${transition.fromState::class.simpleName} -> ${transition.toState::class.simpleName}")
            if (transition.sideEffect != null) {
              L.b(TAG, "🟢 [SideEffect] ${transition.sideEffect!!::class.simpleName}")
            }
            // Failure states are reported even when recovery will follow.
            if (transition.toState is DetectorState.Failed) {
              crashlytics.logException(IllegalStateException("[Failed] ${transition.toState::class.simpleName}"))
            }
          }
          is StateMachine.TransitionResult.Invalid -> {
            // Invalid results are reported to crashlytics as well as logged.
            crashlytics.logException(
              IllegalStateException("[Invalid] ${transition.fromState::class.simpleName} cannot handle ${transition.event::class.simpleName}")
            )
            L.k(TAG, "🔴 [Invalid] ${transition.fromState::class.simpleName} cannot handle ${transition.event::class.simpleName}")
          }
        }
      }
    }

  /**
   * Written only in handleEvent. MutableStateFlow emits only when the new value differs from the
   * current one by equals, and slow collectors see only the latest value.
   */
  val stateFlow = MutableStateFlow<DetectorState>(stateMachine.state)
  /**
   * With no replay and one extra buffer slot using DROP_OLDEST, emit never suspends. If two events
   * are buffered before the collector takes them, the older one is dropped.
   */
  private val eventFlow = MutableSharedFlow<ObjectDetectorStateMachineEvent>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  /**
   * Replaced on each preloadModel call and cancelled in close, so an in-flight model load can be
   * abandoned.
   */
  private var modelLoadScope = CoroutineScope(SupervisorJob() + ioDispatcher)
  /**
   * Hosts the event collector and the inference jobs. close does not cancel it, so events emitted
   * after close still reach the Closed handler.
   */
  private val repoScope = CoroutineScope(SupervisorJob() + ioDispatcher)

  init {
    repoScope.launch {
      // collectLatest cancels the handling of a previous event that is still suspended when a
      // newer event arrives.
      eventFlow.collectLatest { event ->
        handleEvent(event)
      }
    }
  }

  /**
   * Called both by the eventFlow collector and directly by the public methods. The new state is
   * published before the side effect runs, so code waiting on stateFlow sees it first.
   */
  private suspend fun handleEvent(event: ObjectDetectorStateMachineEvent) {
    val transitionResult = stateMachine.transition(event)

    if (transitionResult is StateMachine.TransitionResult.Valid) {
      stateFlow.value = transitionResult.toState
      val sideEffect = transitionResult.sideEffect
      if (sideEffect != null) {
        executeSideEffect(sideEffect)
      }
    }
  }

  /**
   * coroutineScope makes this function wait for children started with launch inside it, such as
   * the InitializeRuntime collector. LoadModel and RunInference launch into other scopes, so they
   * return immediately.
   */
  private suspend fun executeSideEffect(sideEffect: SideEffect) {
    coroutineScope {
      when (sideEffect) {
        is SideEffect.LoadModel -> {
          // Launched in modelLoadScope so that preloadModel and close can cancel a load in
          // progress.
          modelLoadScope.launch {
            val loadingModelStartTime = relativeTimeProvider.getTime()
            // The returned Result is turned into ModelLoadCompleted or ModelLoadFailed. Either
            // way, the outcome is logged with the measured duration.
            objectDetectionModelSource
              .loadModelFromRemoteSource(
                clientSessionId = sideEffect.clientSessionId,
                shouldCheckForLatestModelNameInLocalAssests = sideEffect.checkForLatestModelName
              )
              .onSuccess { modelFileNameBufferAndSource ->
                val loadingTimeInMilli = relativeTimeProvider.getTime() - loadingModelStartTime
                L.b(
                  TAG,
                  "✅ [Step 2] Model load success. Model: ${modelFileNameBufferAndSource.modelFileName}, source: ${modelFileNameBufferAndSource.modelSource}, loadTime: ${loadingTimeInMilli}ms"
                )
                // The success entry records the load-step duration only; initialization is logged
                // separately later.
                logModelLoad(
                  modelFileName = modelFileNameBufferAndSource.modelFileName,
                  source = modelFileNameBufferAndSource.modelSource,
                  clientSessionId = sideEffect.clientSessionId,
                  loadTimeMillis = loadingTimeInMilli,
                  exception = null
                )
                // Goes through eventFlow, so the state machine continues into
                // InitializingModelRunTime on the collector.
                eventFlow.emit(
                  ObjectDetectorStateMachineEvent.ModelLoadCompleted(
                    modelFileName = modelFileNameBufferAndSource.modelFileName,
                    modelBuffer = modelFileNameBufferAndSource.modelBuffer,
                    modelSource = modelFileNameBufferAndSource.modelSource,
                    loadTimeMillis = loadingTimeInMilli
                  )
                )
              }.onFailure { exception ->
                val loadingTimeInMilli = relativeTimeProvider.getTime() - loadingModelStartTime
                L.k(TAG, "❌ [Step 2] Model load failed. Time taken: ${loadingTimeInMilli}ms", exception)
                // A failed load has no file name or source, so both are logged as null.
                logModelLoad(
                  modelFileName = null,
                  source = null,
                  clientSessionId = sideEffect.clientSessionId,
                  loadTimeMillis = loadingTimeInMilli,
                  exception = exception
                )
                eventFlow.emit(ObjectDetectorStateMachineEvent.ModelLoadFailed(exception))
              }
          }
        }

        is SideEffect.InitializeRuntime -> {
          // Passes the coroutineScope of this side effect as the scope argument, along with
          // everything needed to build the runtime from the loaded buffer.
          val modelInfoFlow = inferenceEngine
            .initializeRunTimeAndGetModelInfoFlow(
              modelFileName = sideEffect.modelFileName,
              loadTimeMillis = sideEffect.loadTimeMillis,
              modelBuffer = sideEffect.modelBuffer,
              modelSource = sideEffect.modelSource,
              clientSessionId = sideEffect.clientSessionId,
              scope = this@coroutineScope
            )
          // Launched as a child of coroutineScope, so executeSideEffect suspends until this flow
          // finishes collecting.
          launch {
            modelInfoFlow.collect { result ->
              result.onSuccess { modelInfo ->
                val isFromDynamicModule = inferenceEngine.isDynamicModuleAvailable()
                // Read after initialization succeeds and carried into every later ready, detecting
                // and success state.
                val isFromFreshInstall = inferenceEngine.isFirstTimeInstall()
                L.b(TAG, "✅ [Step 3] Runtime initialization success. Model: ${modelInfo.fileName}, initTime: ${modelInfo.timeToLoadModelInMilli}ms, isFromDynamicModule: $isFromDynamicModule, isFromFreshInstall: $isFromFreshInstall")
                // Logs the total of the load and initialization times; for example, 120 ms to load
                // plus 80 ms to initialize is reported as 200 ms.
                logModelLoad(
                  modelFileName = modelInfo.fileName,
                  source = sideEffect.modelSource,
                  clientSessionId = sideEffect.clientSessionId,
                  loadTimeMillis = sideEffect.loadTimeMillis + modelInfo.timeToLoadModelInMilli,
                  exception = null
                )
                // timeToInitializeRunTime is the model info's own timeToLoadModelInMilli.
                eventFlow.emit(
                  ObjectDetectorStateMachineEvent.RuntimeInitCompleted(
                    modelInfo = modelInfo,
                    timeToInitializeRunTime = modelInfo.timeToLoadModelInMilli,
                    isFromDynamicModule = isFromDynamicModule,
                    isFromFreshInstall = isFromFreshInstall
                  )
                )
              }.onFailure { exception ->
                val isFromDynamicModule = inferenceEngine.isDynamicModuleAvailable()
                L.k(TAG, "❌ [Step 3] Runtime initialization failed. isFromDynamicModule: $isFromDynamicModule", exception)
                // The failure is logged with the load-step time only, because initialization
                // produced no timing.
                logModelLoad(
                  modelFileName = sideEffect.modelFileName,
                  source = sideEffect.modelSource,
                  clientSessionId = sideEffect.clientSessionId,
                  loadTimeMillis = sideEffect.loadTimeMillis,
                  exception = exception
                )
                // Echoes the buffer and source so that FailedToInitializeRuntime can retry
                // initialization without reloading.
                eventFlow.emit(
                  ObjectDetectorStateMachineEvent.RuntimeInitFailed(
                    exception = exception,
                    modelFileName = sideEffect.modelFileName,
                    modelBuffer = sideEffect.modelBuffer,
                    loadTimeMillis = sideEffect.loadTimeMillis,
                    modelSource = sideEffect.modelSource,
                    isFromDynamicModule = isFromDynamicModule
                  )
                )
              }
            }
          }
        }

        is SideEffect.RunInference -> {
          // Cancel any inference still running before starting the new one
          runningJob?.cancel()
          // duplicate() gives the engine a buffer that shares the same content but has its own
          // position and limit, so reading it does not move the caller's buffer position.
          runningJob = repoScope.launch {
            val inferenceStartTime = relativeTimeProvider.getTime()
            inferenceEngine.getDetectionsFromImage(
              sideEffect.imageBuffer.duplicate(),
              sideEffect.width,
              sideEffect.height
            ).onSuccess { detections ->
              val inferenceEndTime = relativeTimeProvider.getTime()

              // Get the current DetectingObjects state to preserve waitingTime
              val currentState = stateFlow.value as? DetectorState.DetectingObjects

              // The completion event goes through eventFlow, and the DetectingObjects handler
              // turns it into ObjectDetectionSuccess.
              eventFlow.emit(
                ObjectDetectorStateMachineEvent.InferenceCompleted(
                  detections = detections,
                  detectorSource = sideEffect.detectorSource,
                  modelInfo = sideEffect.modelInfo,
                  inferenceTimeMillis = inferenceEndTime - inferenceStartTime,
                  waitingTimeMillis = currentState?.waitingTimeMillis ?: 0L
                )
              )
            }.onFailure { exception ->
              // Get the current DetectingObjects state to preserve waitingTime
              val currentState = stateFlow.value as? DetectorState.DetectingObjects

              // The failure event becomes FailedToDetectObjects, whose exception
              // getDetectionsFromImage rethrows.
              eventFlow.emit(
                ObjectDetectorStateMachineEvent.InferenceFailed(
                  exception = exception,
                  modelInfo = sideEffect.modelInfo,
                  detectorSource = sideEffect.detectorSource,
                  waitingTimeMillis = currentState?.waitingTimeMillis ?: 0L
                )
              )
            }
          }
        }

        is SideEffect.CloseInterpreter -> {
          // Runs inline inside handleEvent, so close returns only after cleanup has finished.
          inferenceEngine.cleanup()
        }
      }
    }
  }

  /**
   * Cancels any load in flight and creates a fresh scope before dispatching the event directly,
   * not through eventFlow.
   */
  override suspend fun preloadModel(clientSessionId: String) {
    modelLoadScope.coroutineContext.cancel()
    modelLoadScope = CoroutineScope(SupervisorJob() + ioDispatcher)
    handleEvent(ObjectDetectorStateMachineEvent.PreloadModel(clientSessionId))
  }

  override suspend fun getDetectionsFromImage(
    imageBuffer: ByteBuffer,
    width: Int,
    height: Int
  ): OnDeviceInferenceResult {
    // Stamped before any recovery, so the waiting time includes time spent recovering.
    val requestReceivedAtMillis = relativeTimeProvider.getTime()
    val startDetectionEvent = ObjectDetectorStateMachineEvent.StartDetection(imageBuffer, width, height, requestReceivedAtMillis)

    // Each failure state is stepped toward a state where detection can run before the new request
    // is sent.
    var hasTriggeredRecovery = false
    when (val state = stateFlow.value) {
      is DetectorState.Failed.FailedToLoadModel -> {
        hasTriggeredRecovery = true
        val clientSessionId = state.clientSessionId
        // Moves to LoadingModel and starts a retry load without the latest-name check.
        handleEvent(ObjectDetectorStateMachineEvent.PreloadModel(clientSessionId))
      }
      is DetectorState.Failed.FailedToInitializeRuntime -> {
        hasTriggeredRecovery = true
        // Replays the stored model so that FailedToInitializeRuntime re-enters initialization.
        handleEvent(ObjectDetectorStateMachineEvent.ModelLoadCompleted(
          modelFileName = state.modelFileName,
          modelBuffer = state.modelBuffer,
          modelSource = state.modelSource,
          loadTimeMillis = state.loadTimeMillis
        ))
      }
      is DetectorState.Failed.FailedToDetectObjects -> {
        hasTriggeredRecovery = true
        // Handled synchronously, so the state is ReadyToDetectObjects as soon as this returns.
        handleEvent(ObjectDetectorStateMachineEvent.ResetToReadyToDetectObject)
      }
      is DetectorState.Closed -> throw IllegalStateException("ObjectDetectorRepository is closed")
      else -> {
        // Pass through all other states
      }
    }

    // Wait for recovery to complete only if it was triggered
    if (hasTriggeredRecovery) {
      // StateFlow.first checks the current value first. After a detection reset it returns
      // immediately; after a reload it waits until initialization ends in ready, failure or
      // Closed.
      stateFlow.first { state ->
        when (state) {
          is DetectorState.ReadyToDetectObjects -> true
          is DetectorState.Failed -> true
          is DetectorState.Closed -> true
          is DetectorState.Idle -> true
          else -> false
        }
      }
    }

    // Read before emitting, so the state seen here is the one that is current at emission time.
    val isDetectionInProgress = isDetectionActive(stateFlow.value)
    // The event goes through eventFlow, unlike recovery, and is processed by the collector.
    eventFlow.emit(startDetectionEvent)

    // Skip the state that is current at emission time when detection was already possible
    val nextState = stateFlow
      .drop(if (isDetectionInProgress) 1 else 0)
      .first {
        // For example, if the state is a previous ObjectDetectionSuccess, drop(1) skips that stale
        // result so the call waits for this request's outcome. If recovery ended in a Failed
        // state, nothing is dropped and that failure is returned immediately.
        when (it) {
          is DetectorState.ObjectDetectionSuccess -> true
          is DetectorState.Failed -> true
          is DetectorState.Closed -> true
          else -> false
        }
      }

    // The reported model time is initializationTimeMillis plus the model info's own
    // timeToLoadModelInMilli. isFromDynamicModule is read from the engine at return time.
    return when (nextState) {
      is DetectorState.ObjectDetectionSuccess -> {
        OnDeviceInferenceResult(
          detections = nextState.detections,
          detectorSource = nextState.detectorSource,
          modelInfo = nextState.modelInfo.copy(
            timeToLoadModelInMilli = nextState.initializationTimeMillis +
              nextState.modelInfo.timeToLoadModelInMilli
          ),
          inferenceTimeMillis = nextState.inferenceTimeMillis,
          isFromDynamicModule = inferenceEngine.isDynamicModuleAvailable(),
          waitingTimeMillis = nextState.waitingTimeMillis,
          isFromFreshInstall = nextState.isFromFreshInstall
        )
      }
      is DetectorState.Failed -> throw nextState.exception
      else -> throw IllegalStateException("Unexpected state: $nextState")
    }
  }

  /**
   * PerformCleanup has no handler in Idle, LoadingModel or InitializingModelRunTime. From those
   * states, no transition or cleanup side effect results, but the load scope is still cancelled.
   */
  override suspend fun close() {
    handleEvent(ObjectDetectorStateMachineEvent.PerformCleanup)
    modelLoadScope.coroutineContext.cancel()
  }

  /**
   * True for the states in which stateFlow already holds a detection-capable state before
   * StartDetection is emitted. This decides whether that current value is skipped.
   */
  private fun isDetectionActive(state: DetectorState): Boolean {
    return when (state) {
      is DetectorState.ReadyToDetectObjects,
      is DetectorState.DetectingObjects,
      is DetectorState.ObjectDetectionSuccess -> true
      else -> false
    }
  }

  /**
   * Adds the engine's dynamic-module and fresh-install flags, as read at the moment of logging, to
   * each model-load report.
   */
  private fun logModelLoad(
    modelFileName: String?,
    source: ObjectDetectionModelDataSource.ModelSource?,
    clientSessionId: String,
    loadTimeMillis: Long,
    exception: Throwable?
  ) {
    VisualSearchModelLoadLogger.reportModelLoad(
      modelFileName = modelFileName,
      source = source,
      clientSessionId = clientSessionId,
      loadTimeMillis = loadTimeMillis,
      exception = exception,
      isFromDynamicModule = inferenceEngine.isDynamicModuleAvailable(),
      isFromFreshInstall = inferenceEngine.isFirstTimeInstall()
    )
  }
}
