/*
 * Runs an image search screen: it tracks camera permission and camera settings, sends a captured
 * bitmap or a gallery Uri through preprocessing and on-device object detection, turns the first
 * detected object (or a default region) into a bounding-box selection, and searches products for
 * that region with paging. The init block wires the flows together. A combine over the decoded
 * image and the bounding box starts a search whenever both are set, and a collector on the
 * selection state copies the chosen box into the bounding-box flow. requestId, sessionId and
 * objectDetectionId are shared by detection, search, pagination and impression logging, and
 * requestId is renewed before each new detection or reselection. The detection, search and page
 * jobs are cancelled before they are relaunched, and most are cancelled again when the ViewModel
 * is cleared.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.util.Size
import android.view.View
import android.widget.ImageView
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.AutoDispose
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailActivityUseCase
import com.telvilia.mobile.domain.search.domain.usecase.ImagePreprocessingUseCase
import com.telvilia.mobile.domain.search.domain.usecase.ImageSearchFilterUseCase
import com.telvilia.mobile.domain.search.domain.usecase.ImageSearchUseCase
import com.telvilia.mobile.domain.search.domain.usecase.ObjectDetectionResult
import com.telvilia.mobile.domain.search.domain.usecase.ObjectDetectionUseCase
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchBottomSheetPaginationImpression
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchObjectDetectionImpression
import com.telvilia.mobile.domain.search.presentation.stream.SearchRouterStream
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.model.BoundingBoxSelection
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.model.DetectedObjectViewInfo
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.CameraState
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.CameraViewState
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.FlashMode
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.ImageSearchResultsViewState
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.ImageSearchState
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.PermissionState
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.isSearchingOrLoading
import com.telvilia.mobile.domain.search.util.toClickedView
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import com.telvilia.mobile.platform.member.service.MemberService
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt-injected. ioDispatcher runs detection, search, paging and model loading. provider() from
 * AutoDisposeViewModel scopes the Rx router subscription made in init.
 */
@HiltViewModel
class ImageSearchViewModel @Inject constructor(
    private val application: Application,
    private val imageSearchUseCase: ImageSearchUseCase,
    private val imagePreprocessingUseCase: ImagePreprocessingUseCase,
    private val objectDetectionUseCase: ObjectDetectionUseCase,
    private val moveToProductDetailUseCase: MoveToProductDetailActivityUseCase,
    private val searchRouterStream: SearchRouterStream,
    private val ioDispatcher: CoroutineDispatcher,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val relativeTimeProvider: RelativeTimeProvider,
    private val memberService: MemberService,
    private val imageSearchFilterUseCase: ImageSearchFilterUseCase
) : AutoDisposeViewModel(), ImageSearchContract {
    /**
     * Snapshot of the login state taken at construction and refreshed only in onLoginStateChanged,
     * so that method can tell whether login changed since the last check.
     */
    private var loggedIn: Boolean = memberService.isLogin
    /**
     * Reads the service on each call instead of returning the cached loggedIn field.
     */
    fun isLoggedIn(): Boolean {
        return memberService.isLogin
    }

    /**
     * Starts as Idle. It becomes CameraReady on a granted permission, on camera ready or on
     * cancelSearch, and Idle on a camera error. It is also an input of imageSearchState.
     */
    private val _cameraViewState = MutableStateFlow<CameraViewState>(CameraViewState.Idle)
    override val cameraViewState: StateFlow<CameraViewState> = _cameraViewState.asStateFlow()

    private val _permissionState = MutableStateFlow<PermissionState>(PermissionState.Idle)
    override val permissionState: StateFlow<PermissionState> = _permissionState.asStateFlow()

    private val _cameraState = MutableStateFlow(CameraState())
    override val cameraState: StateFlow<CameraState> = _cameraState.asStateFlow()

    /**
     * replay = 1 keeps the latest mode in replayCache, which handleObjectDetectionSuccess reads to
     * decide whether a detection result is still wanted.
     */
    private val _imageSearchState = MutableSharedFlow<ImageSearchState>(
        replay = 1,
        extraBufferCapacity = 1
    )
    /**
     * combine re-emits the current mode each time the camera view state changes, even when the
     * mode itself is unchanged. For example, with mode Camera, an Idle to CameraReady change
     * delivers Camera again. Nothing is emitted until init pushes EntryGuide. Eagerly starts
     * sharing at construction.
     */
    override val imageSearchState: SharedFlow<ImageSearchState> =
        combine(_cameraViewState, _imageSearchState) { _, mode -> mode }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * null until the first detection. Detection sets it to Searching, a new search sets it to
     * Loading unless it is already searching or loading, and after that it holds whatever states
     * the search use case streams.
     */
    private val _searchResultsViewState =
        MutableStateFlow<ImageSearchResultsViewState?>(null)
    val searchResultsViewState: StateFlow<ImageSearchResultsViewState?> = _searchResultsViewState.asStateFlow()

    /**
     * Receives router events from the init subscription. postValue is used because the Rx callback
     * may arrive off the main thread.
     */
    private val _event = MutableLiveData<Event<*>>()
    val event: LiveData<Event<*>> = _event

    /**
     * Holds the detected bitmap with its source type, preview size and ImageView scale type.
     * clearResults recycles the bitmap before nulling this, so nothing may draw a bitmap taken
     * from an older value afterwards.
     */
    private val _decodedImage = MutableStateFlow<DecodeImageBitmapResult?>(null)
    val decodedImage: StateFlow<DecodeImageBitmapResult?> = _decodedImage.asStateFlow()

    /**
     * One of the two inputs of the search trigger. A new non-null value here, with a decoded
     * bitmap present, starts a fresh search.
     */
    private val _boundingBoxSelection = MutableStateFlow<BoundingBoxSelection?>(null)
    val boundingBoxSelection: StateFlow<BoundingBoxSelection?> = _boundingBoxSelection.asStateFlow()

    /**
     * While this is Unavailable, searches are sent with FilterResetType.CLEAR_ALL. Any other value
     * sends NONE.
     */
    private val _filterViewState =
        MutableStateFlow<VisualSearchFilterViewState>(VisualSearchFilterViewState.Unavailable)
    val filterViewState: StateFlow<VisualSearchFilterViewState> = _filterViewState.asStateFlow()

    private var detectedObjects: List<DetectedObjectViewInfo> = emptyList()

    /**
     * The selected index paired with the list of candidate boxes. The init collector copies
     * boxes[index] into _boundingBoxSelection.
     */
    private val _selectionState = MutableStateFlow<Pair<Int, List<BoundingBoxSelection>>?>(null)
    val selectionState: StateFlow<Pair<Int, List<BoundingBoxSelection>>?> = _selectionState.asStateFlow()

    /**
     * replay = 0 means an impression emitted while nobody collects is not stored.
     * extraBufferCapacity = 1 lets one emission pass without waiting for a slow collector.
     */
    private val _impressions = MutableSharedFlow<VisualSearchObjectDetectionImpression>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val impressions: SharedFlow<VisualSearchObjectDetectionImpression> = _impressions

    private val _searchEvents = MutableSharedFlow<ImageSearchState>(
        replay = 0,
        extraBufferCapacity = 1
    )
    private val searchEvents: SharedFlow<ImageSearchState> = _searchEvents

    /**
     * Written with tryEmit, so an impression is dropped instead of waiting when the single buffer
     * slot is full.
     */
    private val _paginationImpressions = MutableSharedFlow<VisualSearchBottomSheetPaginationImpression>(
        replay = 0,
        extraBufferCapacity = 1
    )
    val paginationImpressions: SharedFlow<VisualSearchBottomSheetPaginationImpression> =
        _paginationImpressions

    /**
     * Renewed on every detection, retry, change of selected index and box replacement. It is
     * passed to the search and next-page calls and logged as the request and root feed id in
     * impressions.
     */
    private var requestId: String = UUID.randomUUID().toString()

    /**
     * Created once per ViewModel instance and shared by every search, impression and the model
     * preload.
     */
    val sessionId: String by lazy { generateSessionId() }

    /**
     * Emptied when each search starts. After a successful page fetch it is replaced with the
     * earlier items plus the new page.
     */
    private val _products = MutableStateFlow<List<CommonListEntity>>(emptyList())

    /**
     * The highest last-visible position that has triggered a page fetch. A new fetch needs a
     * larger position. It is reset to 0 for each new search.
     */
    private var paginationPosition: Int = 0
    private var fetchNextPageJob: Job? = null

    private var imageSourceType: String? = null

    private var objectDetectionId: String? = null

    private var performImageSearchJob: Job? = null

    private var objectDetectionJob: Job? = null

    /**
     * Assigned in init so onCleared can cancel the trigger collection explicitly.
     */
    private val searchTriggerJob: Job

    init {
        // Gives the combine behind imageSearchState a first value, so the screen starts on the
        // entry guide.
        viewModelScope.launch {
            _imageSearchState.emit(ImageSearchState.EntryGuide)
        }

        // The subscription is disposed through the base class provider. Errors are only logged to
        // Crashlytics, and the subscription then ends as Rx subscriptions do on error.
        searchRouterStream()
            .to(AutoDispose.autoDisposable(provider()))
            .subscribe(Consumer<Event<*>?> { eventBean: Event<*>? -> _event.postValue(eventBean) }) { throwable: Throwable? ->
                crashlyticsWrapper.logException(
                    throwable
                )
            }

        // 바운딩 박스 선택 변화 시 이미지 검색 시작
        searchTriggerJob = combine(_decodedImage, _boundingBoxSelection) { decodedImageBitmapResult, bbox ->
            if (decodedImageBitmapResult?.bitmap != null && bbox != null) {
                // Marking filters Unavailable before searching makes the new search send
                // CLEAR_ALL. Because StateFlow skips equal values, setting the same box again does
                // not start another search.
                _filterViewState.value = VisualSearchFilterViewState.Unavailable
                performImageSearchWithBoundingBox(decodedImageBitmapResult, bbox)
            }
        }.launchIn(viewModelScope)

        // Follows the selected index and applies the matching bounding box
        viewModelScope.launch {
            // collectLatest drops a pending update when a newer selection arrives. A null
            // selection is ignored. An index outside the list, such as 3 with two boxes, leaves
            // the current box as it is.
            _selectionState.collectLatest { selection ->
                val (index, boxes) = selection ?: return@collectLatest
                boxes.getOrNull(index)?.let { _boundingBoxSelection.value = it }
            }
        }
    }

    /**
     * Launches a coroutine so that callers without a suspend context can still emit the mode.
     */
    private fun setImageSearchMode(imageSearchState: ImageSearchState) {
        viewModelScope.launch {
            _imageSearchState.emit(imageSearchState)
        }
    }

    /**
     * Acts only when the login state really changed. A search is repeated only if the last one
     * succeeded, so login-dependent results are refreshed under a new requestId.
     */
    fun onLoginStateChanged() {
        if (loggedIn != memberService.isLogin) {
            loggedIn = memberService.isLogin
            if (_searchResultsViewState.value is ImageSearchResultsViewState.Success) {
                retrySearch()
            }
        }
    }

    /**
     * The order of the branches matters. A real grant always wins. Otherwise show == true means
     * Denied, an existing Denied or PermanentlyDenied is kept, and everything else, including show
     * null or false, becomes NotRequested.
     */
    override fun checkCameraPermission(show: Boolean?) {
        val permissionState = when {
            // 1. 실제 권한 확인
            ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED ->
                PermissionState.Granted

            // 2. 이미 요청했고 show가 true면 Denied
            show == true -> PermissionState.Denied

            // 3. 이미 Denied/PermanentlyDenied 상태면 유지
            _permissionState.value is PermissionState.Denied ||
                    _permissionState.value is PermissionState.PermanentlyDenied ->
                _permissionState.value

            // 4. 그 외엔 NotRequested
            else -> PermissionState.NotRequested
        }
        // Unlike onPermissionResult, this never moves the camera view to CameraReady.
        _permissionState.value = permissionState
    }

    /**
     * canAskAgain separates a retryable Denied from PermanentlyDenied. It is ignored when granted
     * is true.
     */
    override fun onPermissionResult(granted: Boolean, canAskAgain: Boolean) {
        _permissionState.value = when {
            granted -> PermissionState.Granted
            canAskAgain -> PermissionState.Denied
            else -> PermissionState.PermanentlyDenied
        }
        if (granted) {
            _cameraViewState.value = CameraViewState.CameraReady
        }
    }

    /**
     * Clears any earlier camera error together with marking the camera ready.
     */
    override fun onCameraReady(hasFlash: Boolean) {
        _cameraState.value = _cameraState.value.copy(
            isReady = true,
            hasFlash = hasFlash,
            error = null
        )
        _cameraViewState.value = CameraViewState.CameraReady
    }

    /**
     * Keeps the error text in CameraState and returns the view to Idle.
     */
    override fun onCameraError(error: String) {
        logError("Camera error: $error", null)
        _cameraState.value = _cameraState.value.copy(
            isReady = false,
            error = error
        )
        _cameraViewState.value = CameraViewState.Idle
    }

    /**
     * A mode value that FlashMode.fromValue does not map leaves the camera state unchanged.
     */
    override fun toggleFlash(mode: Int) {
        FlashMode.fromValue(mode)?.let { it ->
            _cameraState.value = _cameraState.value.copy(flashMode = it)
        }
    }

    /**
     * Trace of hasFlash: going from the rear camera to the front one keeps the old flag (!false &&
     * hasFlash), and going from front to rear sets it to false (!true && ...). It stays false
     * until onCameraReady reports it again.
     */
    override fun switchCamera() {
        val isFront = _cameraState.value.isFrontCamera
        _cameraState.value = _cameraState.value.copy(
            isFrontCamera = !isFront,
            hasFlash = !isFront && _cameraState.value.hasFlash
        )
    }

    override fun updateZoom(newZoom: Float) {
        // Clamps the zoom to 1.0–10.0, so 12.5 becomes 10.0 and 0.5 becomes 1.0.
        val zoomVal = newZoom.coerceIn(1.0f, 10.0f)
        _cameraState.value = _cameraState.value.copy(zoomRatio = zoomVal)
    }

    /**
     * Only the camera view state changes. The results, the mode and any running jobs are left as
     * they are.
     */
    override fun cancelSearch() {
        _cameraViewState.value = CameraViewState.CameraReady
    }

    private fun generateSessionId(): String = UUID.randomUUID().toString()

    private fun setImageSourceType(type: String) {
        this.imageSourceType = type
    }

    private fun generateRequestId(): String = UUID.randomUUID().toString()

    private fun setDetectedObjects(objects: List<DetectedObjectViewInfo>) {
        detectedObjects = objects
    }

    private fun fetchFiltersUsing(requestId: String): Job = viewModelScope.launch {
    }

    /**
     * Builds the initial selection. Given an object box and a bitmap, it divides the box's pixel
     * coordinates by the bitmap size: a 1000x800 bitmap with box left 100, top 200, right 600,
     * bottom 600 gives (0.1, 0.25, 0.6, 0.75). Otherwise it falls back to a region with a 5%
     * margin.
     */
    private fun createBoundingBoxSelectionFor(
        detectedObjectViewInfo: DetectedObjectViewInfo?,
        bitmap: Bitmap?,
        previewSize: Size,
        previewScaleType: ImageView.ScaleType
    ): BoundingBoxSelection {
        // Both fields are needed. If the object info, its detected box or the bitmap is null, the
        // default region is used.
        val boundingBoxInView = detectedObjectViewInfo?.boundingBoxInView
        val detectedObjectBox = detectedObjectViewInfo?.detectedObject

        return if (boundingBoxInView != null && detectedObjectBox != null && bitmap != null) {
            // DetectedObject (bitmap 좌표) -> BoundingBoxSelection (0~1 정규화)
            val original3x3 = RectF(
                detectedObjectBox.left.toFloat() / bitmap.width,
                detectedObjectBox.top.toFloat() / bitmap.height,
                detectedObjectBox.right.toFloat() / bitmap.width,
                detectedObjectBox.bottom.toFloat() / bitmap.height
            )
            // BoundingBoxSelection.createSystemSelection 사용
            BoundingBoxSelection.createSystemSelection(
                RectF(boundingBoxInView),
                original3x3,
                previewSize,
                previewScaleType
            )
        } else {
            // 기본 3x3 영역 설정
            val default3x3Bbox = RectF(0.05f, 0.05f, 0.95f, 0.95f)
            // Scales the default region to preview pixels. A 1080x1920 preview gives (54, 96,
            // 1026, 1824).
            val defaultBboxInRenderView = RectF(
                default3x3Bbox.left * previewSize.width,
                default3x3Bbox.top * previewSize.height,
                default3x3Bbox.right * previewSize.width,
                default3x3Bbox.bottom * previewSize.height
            )
            BoundingBoxSelection.createSystemSelection(
                defaultBboxInRenderView,
                default3x3Bbox,
                previewSize,
                previewScaleType
            )
        }
    }

    /**
     * Only FIT_CENTER maps to FIT_CENTER. Every other PreviewView type becomes CENTER_CROP.
     */
    private fun toImageViewScaleType(scaleType: PreviewView.ScaleType): ImageView.ScaleType {
        return if (scaleType == PreviewView.ScaleType.FIT_CENTER) {
            ImageView.ScaleType.FIT_CENTER
        } else {
            ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * The bitmap is recycled and cleared only when a selection exists. Clearing _decodedImage also
     * stops the search trigger from using the recycled bitmap. _boundingBoxSelection is not reset
     * here.
     */
    fun clearResults() {
        if (_selectionState.value != null) {
            val value = _decodedImage.value
            // Recycle the decoded bitmap
            value?.bitmap?.recycle()
            _decodedImage.value = null
            _selectionState.value = null
        }

        // When the AB flag is on, the next search also resets filters (CLEAR_ALL).
        if (CommonABTestMap.isFilterResetOnClearEnabled()) {
            _filterViewState.value = VisualSearchFilterViewState.Unavailable
        }
    }

    /**
     * Camera mode is entered only with a granted permission. Otherwise the entry guide is shown
     * again.
     */
    fun startCameraSearch() {
        if (permissionState.value == PermissionState.Granted) {
            setImageSearchMode(ImageSearchState.Camera)
        } else {
            setImageSearchMode(ImageSearchState.EntryGuide)
        }
        clearResults()
    }

    fun startGallerySearch() {
        setImageSearchMode(ImageSearchState.Gallery)
        clearResults()
    }

    /**
     * 카메라 촬영한 이미지를 처리하는 메서드. 백그라운드 스레드에서 실행.
     * @param bitmap 카메라 촬영한 이미지
     * @param previewSize 프리뷰 사이즈
     * @param previewScaleType 프리뷰 스케일 타입
     */
    fun processBitmapFor(
        bitmap: Bitmap?,
        previewSize: Size,
        previewScaleType: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER
    ) {
        // A null bitmap is ignored and no state changes.
        bitmap?.let {
            processBitmap(bitmap, previewSize, previewScaleType)
        }
    }

    /**
     * 갤러리에서 선택한 이미지를 처리하는 메서드
     * @param uri 갤러리에서 선택한 이미지의 Uri
     * @param previewSize 프리뷰 사이즈
     * @param previewScaleType 프리뷰 스케일 타입
     */
    fun onUriSelected(
        uri: Uri?,
        previewSize: Size,
        previewScaleType: PreviewView.ScaleType = PreviewView.ScaleType.FIT_CENTER
    ) {
        // A null Uri is ignored and no state changes.
        uri?.let { requestUri ->
            performObjectDetectionFromUri(requestUri, previewSize, previewScaleType)
        }
    }

    /**
     * 객체 감지 수행. 백그라운드 스레드에서 실행.
     */
    private fun processBitmap(
        bitmap: Bitmap,
        previewSize: Size,
        previewScaleType: PreviewView.ScaleType
    ) {
        // Cancelling the earlier capture's job means only the latest capture can finish detection.
        objectDetectionJob?.cancel()
        // runCatching plus mapCatching sends any exception from preprocessing, or from getOrThrow
        // on the detection result, to onFailure. A returned ObjectDetectionResult.Error goes to
        // the Error branch. In both failure paths the error argument is null.
        objectDetectionJob = viewModelScope.launch(ioDispatcher) {
            // Searching has to be the replayed mode, or handleObjectDetectionSuccess drops the
            // result.
            _imageSearchState.emit(ImageSearchState.Searching)
            _searchResultsViewState.value = ImageSearchResultsViewState.Searching
            // Start point for the durations reported in the detection impressions.
            val startTime = relativeTimeProvider.time
            // A fresh requestId for each capture ties this detection and the search that follows
            // to one id.
            requestId = generateRequestId()
            setImageSourceType(ImageSourceType.CAMERA.value)

            // 전처리
            runCatching { imagePreprocessingUseCase.preprocessBitmapCapturedByCamera(bitmap) }
                .mapCatching { preProcessingResult ->
                    if (CommonABTestMap.isPreprocessingTaskEnabled()) {
                        viewModelScope.launch(ioDispatcher) {
                        }
                    }
                    // 감지
                    objectDetectionUseCase.detectObjects(
                        preProcessingResult,
                        previewSize,
                        previewScaleType
                    ).getOrThrow()
                }.onSuccess { detectionResult ->
                    when (detectionResult) {
                        is ObjectDetectionResult.Error -> handleObjectDetectionError(
                            detectionResult.throwable,
                            startTime,
                            ImageSearchState.Camera,
                            ImageSourceType.CAMERA.value
                        )
                        is ObjectDetectionResult.Success -> handleObjectDetectionSuccess(
                            detectionResult,
                            previewSize,
                            previewScaleType,
                            startTime,
                            ImageSourceType.CAMERA.value
                        )
                    }
                }.onFailure { exception ->
                    handleObjectDetectionError(
                        exception,
                        startTime,
                        ImageSearchState.Camera,
                        ImageSourceType.CAMERA.value,
                        null
                    )
                }
        }
    }

    private fun performObjectDetectionFromUri(
        uri: Uri,
        previewSize: Size,
        previewScaleType: PreviewView.ScaleType
    ) {
        // This job is not kept in a field, so a new request does not cancel it. A late result is
        // dropped only by the Searching check in handleObjectDetectionSuccess.
        viewModelScope.launch(ioDispatcher) {
            _imageSearchState.emit(ImageSearchState.Searching)
            _searchResultsViewState.value = ImageSearchResultsViewState.Searching
            val startTime = relativeTimeProvider.time
            requestId = generateRequestId()
            setImageSourceType(ImageSourceType.GALLERY.value)
            // 전처리
            runCatching { imagePreprocessingUseCase.preprocessBitmapFromUri(uri) }
                .mapCatching { preProcessingResult ->
                    if (CommonABTestMap.isPreprocessingTaskEnabled()) {
                        viewModelScope.launch(ioDispatcher) {
                        }
                    }
                    // 감지
                    objectDetectionUseCase.detectObjects(
                        preProcessingResult,
                        previewSize,
                        previewScaleType
                    ).getOrThrow()
                }.onSuccess { detectionResult ->
                    when (detectionResult) {
                        is ObjectDetectionResult.Error -> handleObjectDetectionError(
                            detectionResult.throwable,
                            startTime,
                            ImageSearchState.Gallery,
                            ImageSourceType.GALLERY.value
                        )
                        is ObjectDetectionResult.Success -> handleObjectDetectionSuccess(
                            detectionResult,
                            previewSize,
                            previewScaleType,
                            startTime,
                            ImageSourceType.GALLERY.value
                        )
                    }
                }.onFailure { exception ->
                    handleObjectDetectionError(
                        exception,
                        startTime,
                        ImageSearchState.Gallery,
                        ImageSourceType.GALLERY.value,
                        null
                    )
                }
        }
    }

    /**
     * Publishes a detection. It returns early unless the latest replayed mode is Searching, for
     * example after an error emitted Camera or the user switched mode. It then emits the image
     * before the selection. Since _boundingBoxSelection may still hold an older box, a search
     * started with that box is replaced when the new selection arrives, because
     * performImageSearchWithBoundingBox cancels the previous job.
     */
    private suspend fun handleObjectDetectionSuccess(
        result: ObjectDetectionResult.Success,
        previewSize: Size,
        previewScaleType: PreviewView.ScaleType,
        startTime: Long,
        imageSourceType: String
    ) {
        if (_imageSearchState.replayCache.lastOrNull() != ImageSearchState.Searching) return

        // A new objectDetectionId per published detection. It is logged later by this impression
        // and by pagination impressions.
        objectDetectionId = UUID.randomUUID().toString()
        setDetectedObjects(result.detectedObjects)

        // BoundingBoxSelection 생성 및 설정 (객체 감지 결과가 없어도 기본 선택 영역 생성)
        val bitmap = result.bitmap
        _decodedImage.emit(
            DecodeImageBitmapResult(
                bitmap,
                imageSourceType,
                previewSize,
                toImageViewScaleType(previewScaleType)
            )
        )
        // Uses the first detected object, or the default region when the list is empty.
        val selection = createBoundingBoxSelectionFor(
            result.detectedObjects.firstOrNull(),
            bitmap,
            previewSize,
            toImageViewScaleType(previewScaleType)
        )
        _boundingBoxSelection.emit(selection)

        // Bounding boxes as "[top, bottom, left, right]" entries
        val boundingBoxes = if (CommonABTestMap.isBitmapNormalizedBoxLoggingEnabled()) {
            // With the flag on, boxes come from bitmap pixels divided by the bitmap size, and
            // objects without a detected box are skipped. Example: a 1000x800 bitmap with top 200,
            // bottom 600, left 100, right 600 gives "[0.25, 0.75, 0.1, 0.6]". With the flag off,
            // the view coordinates of every object are used.
            val bitmapWidth = result.bitmap.width.toFloat()
            val bitmapHeight = result.bitmap.height.toFloat()
            "[" + result.detectedObjects.mapNotNull { it.detectedObject }.joinToString(",") { rect ->
                "[${rect.top / bitmapHeight}, ${rect.bottom / bitmapHeight}, ${rect.left / bitmapWidth}, ${rect.right / bitmapWidth}]"
            } + "]"
        } else {
            "[" + result.detectedObjects.map { it.boundingBoxInView }.joinToString(",") {
                "[${it.top}, ${it.bottom}, ${it.left}, ${it.right}]"
            } + "]"
        }
        // Same [top, bottom, left, right] order as above, one entry per detected object.
        val normalizedBoundingBoxes = "[" + result.detectedObjects.map { it.normalizedBoundingBox }.joinToString(",") {
            "[${it.top}, ${it.bottom}, ${it.left}, ${it.right}]"
        } + "]"
        // For example "[0.91,0.42]". An empty detection gives "[]".
        val confidences = "[" + result.detectedObjects.map { it.confidence }.joinToString(",") + "]"
        val timingLoggingEnabled = CommonABTestMap.isDetectionTimingLoggingEnabled()

        // Impression 전송
        val impression = VisualSearchObjectDetectionImpression.Builder(
            sessionId,
            relativeTimeProvider.time - startTime,
            boundingBoxes,
            null,
            null,
            true,
            true,
            null,
            VisualSearchObjectDetectionImpression.ImageSourceType.entries.firstOrNull { it.value == imageSourceType },
            requestId,
            result.modelInfo.fileName
        ).setNormalizedBoundingBoxes(normalizedBoundingBoxes)
            .setConfidences(confidences)
            .build()
        // Extra timing is attached only under the AB flag. totalTime is measured here, after the
        // image and selection emits.
        if (timingLoggingEnabled) {
            impression.extra["preProcessingTime"] = result.preProcessingTime
            impression.extra["inferenceTime"] = result.inferenceTime
            impression.extra["postProcessingTime"] = result.postProcessingTime
            impression.extra["modelLoadTime"] = result.modelInfo.loadTime
            impression.extra["totalTime"] = relativeTimeProvider.time - startTime
            impression.extra["waitingTimeForODT"] = result.waitingTime
        }
        if (CommonABTestMap.isObjectDetectionIdLoggingEnabled()) {
            objectDetectionId?.let { impression.extra["objectDetectionId"] = it }
        }
        // The GPU flag is attached to every success impression, with or without the other flags.
        impression.extra["isGPUDelegateDisabled"] = CommonABTestMap.isGpuDelegateDisabled()
        // The impression is lost if no collector is active (replay = 0).
        _impressions.emit(impression)
    }

    /**
     * Emits the given fallback mode (Camera or Gallery) in place of Searching, so a detection
     * result arriving later fails the Searching check and is dropped. The results view state is
     * left as it was.
     */
    suspend fun handleObjectDetectionError(
        e: Throwable,
        startTime: Long,
        imageSearchState: ImageSearchState,
        imageSourceType: String,
        error: ObjectDetectionResult.Error? = null
    ) {
        logError("Object detection failed", e)
        crashlyticsWrapper.logException(e)
        _imageSearchState.emit(imageSearchState)

        // The model flag is true only when an Error with modelInfo and a modelSource is passed in.
        // The callers in this class pass null, which gives false and no file name.
        _impressions.emit(
            VisualSearchObjectDetectionImpression.Builder(
                sessionId,
                relativeTimeProvider.time - startTime,
                null,
                null,
                null,
                error?.modelInfo?.modelSource != null,
                false,
                e.message,
                VisualSearchObjectDetectionImpression.ImageSourceType.entries.firstOrNull { it.value == imageSourceType },
                requestId,
                error?.modelInfo?.fileName
            ).build()
        )
    }

    /**
     * Starts a product search for one region. It resets pagination, cancels the running search and
     * page fetch, and emits Searching. The reset type is CLEAR_ALL while filters are Unavailable
     * and NONE otherwise. Each state streamed by the use case replaces the results view state.
     */
    private fun performImageSearchWithBoundingBox(
        decodedImageBitmapResult: DecodeImageBitmapResult,
        boundingBox: BoundingBoxSelection
    ) {
        // Reset before the null check, so even a call with no bitmap rewinds pagination.
        paginationPosition = 0
        val bitmap = decodedImageBitmapResult.bitmap ?: return

        performImageSearchJob?.cancel()
        fetchNextPageJob?.cancel()
        performImageSearchJob = viewModelScope.launch(ioDispatcher) {
            _imageSearchState.emit(ImageSearchState.Searching)
            // Keeps Searching (set by detection) on screen instead of switching to Loading.
            if (_searchResultsViewState.value?.isSearchingOrLoading() != true) {
                _searchResultsViewState.value = ImageSearchResultsViewState.Loading
            }
            // Clears the client product list so results from the earlier search do not mix with
            // the new ones.
            _products.emit(emptyList())
            imageSearchUseCase.searchWithBoundingBox(
                bitmap,
                boundingBox,
                sessionId,
                decodedImageBitmapResult.imageSourceType,
                requestId,
                if (_filterViewState.value == VisualSearchFilterViewState.Unavailable) FilterResetType.CLEAR_ALL else FilterResetType.NONE
            ).collect { resultsViewState ->
                _searchResultsViewState.value = resultsViewState
                if (resultsViewState is ImageSearchResultsViewState.Success) {
                    fetchFiltersUsing(requestId)
                }
            }
        }
    }

    /**
     * Logs one page fetch: the page size, the feed id of the page, the session, the visual search
     * id and requestId as the root feed id. The current filter request string is added as the
     * "filter" extra.
     */
    private fun emitPaginationImpression(visualSearchId: String?, feedId: String?, pageSize: Int) {
        val builder = VisualSearchBottomSheetPaginationImpression.Builder(
            pageSize.toLong()
        ).setFeedId(feedId)
            .setClientSessionId(sessionId)
            .setVisualSearchId(visualSearchId)
            .setRootFeedId(requestId)
            .build()

        if (CommonABTestMap.isObjectDetectionIdLoggingEnabled()) {
            objectDetectionId?.let { builder.extra["objectDetectionId"] = it }
        }

        val filterRequestString = _searchResultsViewState.value
            ?.resolveFilterRequestString()

        builder.extra["filter"] = filterRequestString

        // tryEmit never suspends. The impression is dropped if the buffer is full.
        _paginationImpressions.tryEmit(builder)
    }

    /**
     * Fetches the next page near the end of the list. Example with 40 items: a last visible
     * position of 25 leaves 15 > 10 and returns. Position 32 leaves 8, and 32 > paginationPosition
     * 0, so a fetch starts and the position becomes 32. A later call needs a position above 32.
     */
    fun fetchNextPageSearchResult(lastVisibleItemPosition: Int) {
        val latestSearchResultStatus = _searchResultsViewState.value
        if (latestSearchResultStatus !is ImageSearchResultsViewState.Success) return
        // Only one page request runs at a time. Calls made meanwhile are ignored, not queued.
        if (fetchNextPageJob?.isActive == true) return
        val totalItemOnClient = latestSearchResultStatus.productsFlow.value
        if (totalItemOnClient.size - lastVisibleItemPosition > 10) {
            return
        }
        if (lastVisibleItemPosition <= paginationPosition) {
            return
        }
        paginationPosition = lastVisibleItemPosition
        fetchNextPageJob = viewModelScope.launch(ioDispatcher) {
            imageSearchUseCase.fetchNextPageForCurrentSearch(requestId)
                .onFailure {
                    crashlyticsWrapper.logException(it)
                    logError("Pagination failed", it)
                    // Rolling back to one below lets the same position trigger a retry. For
                    // example, a failure at 32 stores 31, so scrolling to 32 again refetches.
                    paginationPosition = lastVisibleItemPosition - 1
                }.onSuccess {
                    // If a new search replaced the results state during the fetch, the page is
                    // discarded.
                    if (_searchResultsViewState.value != latestSearchResultStatus) return@launch
                    // Appends to the snapshot read when the call started, not to whatever
                    // _products holds now.
                    _products.emit(totalItemOnClient + it.products)
                    emitPaginationImpression(
                        latestSearchResultStatus.visualSearchId,
                        it.feedId,
                        it.products.size
                    )
                }
        }
    }

    /**
     * Captures the characters after "channel/" up to the first '@', '|' or ','. For example
     * "x/channel/abc123|EXTRAS:y" gives "abc123". No match gives null.
     */
    fun extractChannelId(input: String?): String? {
        if (input == null) return null
        val regex = "channel/([^@|,]+)".toRegex()
        val matchResult = regex.find(input)
        return matchResult?.groupValues?.get(1)
    }

    /**
     * Keeps the text before the first "|EXTRAS:". "a|EXTRAS:b" gives "a", a string without the
     * marker is returned whole, and null stays null.
     */
    fun parseExtras(value: String?): String? {
        return value?.split("|EXTRAS:")?.first()
    }

    /**
     * A null item does nothing. Otherwise it builds the navigation event with the current filter
     * string and pushes it into the router stream, which reaches event through the init
     * subscription.
     */
    fun navigateToProductDetail(
        item: ListItemEntity?,
        view: View,
        listKey: String?,
        imageNavArgs: ImageNavArgs?,
        sdpRequestParams: SDPRequestParams?
    ) {
        if (item == null) return
        searchRouterStream(
            Event(
                moveToProductDetailUseCase.invoke(
                    view.toClickedView(),
                    false,
                    item,
                    null,
                    null,
                    null,
                    _searchResultsViewState.value?.resolveFilterRequestString(),
                    null,
                    "",
                    emptyList(),
                    null,
                    listKey,
                    imageNavArgs,
                    sdpRequestParams,
                    null
                )
            )
        )
    }

    /**
     * Returns the selected index, or -1 when the box was created by the user or no selection
     * exists. The Int? result is therefore never null here.
     */
    fun selectedIndexOf(boundingBox: BoundingBoxSelection): Int? {
        return _selectionState.value?.first?.takeUnless {
            boundingBox.isCreatedByUser
        } ?: -1
    }

    /**
     * Cancels the detection, search and trigger jobs. The detector is then closed afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        objectDetectionJob?.cancel()
        performImageSearchJob?.cancel()
        searchTriggerJob.cancel()

        // UseCase와 Repository 정리
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            crashlyticsWrapper.logException(
                throwable
            )
        }
        // viewModelScope is already cancelled when the ViewModel is cleared, so close() runs in
        // its own scope on ioDispatcher, and failures go to Crashlytics through the handler.
        CoroutineScope(ioDispatcher + exceptionHandler).launch {
            objectDetectionUseCase.close()
        }
    }

    private fun logError(message: String, throwable: Throwable?) {
        L.d("ImageSearchViewModel: $message", throwable)
    }

    /**
     * 필터 클릭
     */
    fun onFilterClicked(filterId: String?) {
        // A null filterId sets filters to Unavailable, so the repeated search sends CLEAR_ALL. A
        // non-null id leaves the filter state alone, and the search then sends NONE only if that
        // state is not Unavailable.
        L.b("ImageSearch", "Filter clicked: $filterId")

        // 현재 바운딩 박스 정보로 다시 이미지 검색
        filterId ?: run { _filterViewState.value = VisualSearchFilterViewState.Unavailable }
        val currentDecodedImage = _decodedImage.value
        val currentBoundingBox = _boundingBoxSelection.value

        // Needs both a bitmap and a box. Without them the click only logs and may reset the filter
        // state.
        if (currentDecodedImage?.bitmap != null && currentBoundingBox != null) {
            L.b("ImageSearch", "Re-executing visual search with filter")
            performImageSearchWithBoundingBox(currentDecodedImage, currentBoundingBox)
        }
    }

    /**
     * 재시도 처리
     */
    fun retrySearch() {
        // The new requestId is set first, so the repeated search and its pagination run under a
        // new id even when the image or box is missing and nothing is searched.
        requestId = generateRequestId()
        // 현재 이미지와 바운딩 박스로 다시 검색
        val currentDecodedImage = _decodedImage.value
        val currentBoundingBox = _boundingBoxSelection.value
        if (currentDecodedImage != null && currentBoundingBox != null) {
            performImageSearchWithBoundingBox(currentDecodedImage, currentBoundingBox)
        }
    }

    fun getDetectedObjects(): List<DetectedObjectViewInfo> = detectedObjects

    fun getSearchEvents(): SharedFlow<ImageSearchState> = searchEvents

    fun getObjectDetectionId(): String? = objectDetectionId

    fun getRequestId(): String = requestId

    /**
     * Hands out the writable flow. A write here drives the init collector and so the bounding box
     * and the search, but skips the requestId renewal that setSelectedIndex does.
     */
    fun getMutableSelection(): MutableStateFlow<Pair<Int, List<BoundingBoxSelection>>?> =
        _selectionState

    fun getMutableSearchResultsViewState(): MutableStateFlow<ImageSearchResultsViewState?> =
        _searchResultsViewState

    fun getMutableProducts(): MutableStateFlow<List<CommonListEntity>> = _products

    fun getMutableBoundingBoxSelection(): MutableStateFlow<BoundingBoxSelection?> =
        _boundingBoxSelection

    fun getImageSourceType(): String? = imageSourceType

    /**
     * Does nothing until a list of boxes exists. A new requestId is made only when the index
     * actually changes. Setting an equal pair emits nothing because StateFlow compares by
     * equality.
     */
    fun setSelectedIndex(position: Int) {
        val selection = _selectionState.value?.second ?: return
        if (_selectionState.value?.first != position) {
            requestId = generateRequestId()
        }
        _selectionState.value = position to selection
    }

    /**
     * A null box clears the selection state, but the current bounding box stays. Otherwise any
     * earlier user-created box is swapped for the new one at the end, and that box is selected.
     * [A, B, U] plus N gives [A, B, N] at index 2, and [A, B] plus N gives the same. requestId is
     * renewed even when the method returns early.
     */
    fun replaceSelectedBoundingBox(boundingBox: BoundingBoxSelection?) {
        requestId = generateRequestId()
        val selection = boundingBox ?: run {
            _selectionState.value = null
            return
        }
        val detectedObjects = _selectionState.value?.second ?: return
        val modifiedSelections = detectedObjects.toMutableList().apply {
            val userCreatedBox = find { it.isCreatedByUser }
            remove(userCreatedBox)
            add(selection)
        }
        _selectionState.value = modifiedSelections.size - 1 to modifiedSelections
    }

    /**
     * Preloads the detection model for this session on ioDispatcher. The job is not stored, so
     * repeated calls are not deduplicated here.
     */
    fun downloadModelIfNotYet() {
        viewModelScope.launch(ioDispatcher) {
            objectDetectionUseCase.preloadModel(sessionId)
        }
    }

    companion object {
    }
}
