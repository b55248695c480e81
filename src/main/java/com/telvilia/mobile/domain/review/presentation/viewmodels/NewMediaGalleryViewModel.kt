/*
 * Runs a gallery screen where the user picks device images and videos to attach to a review. Picks
 * are kept in a shared MediaGalleryModel, and results go out through LiveData and one-shot
 * LiveEvent streams. applyConfig should run first, because loading, the limits and logging all
 * read galleryConfig and fall back to IMAGE, 0 or null without it. loadDeviceMedia fills the
 * model's images and bucket names off the main thread, and each toggle edits the model's videos
 * list, which holds every picked item of either type. updateSelectionIndex then asks a use case to
 * renumber the shown items, and publishMediaPaths turns the picks into path lists.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent
import com.telvilia.mobile.domain.review.common.MediaType
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.GetDeviceMediaForReviewUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.UpdateMediaSelectionIndexUseCase
import com.telvilia.mobile.domain.review.dto.DeviceMediaVO
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor
import com.telvilia.mobile.domain.review.presentation.model.MediaGalleryModel
import com.telvilia.mobile.domain.review.presentation.viewstate.MediaGalleryUIState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class NewMediaGalleryViewModel @Inject constructor(
    private val getDeviceMediaForReviewUseCase: GetDeviceMediaForReviewUseCase,
    private val updateMediaSelectionIndexUseCase: UpdateMediaSelectionIndexUseCase,
    private val logInteractor: ReviewWriteLogInteractor,
    private val galleryModel: MediaGalleryModel
) : AutoDisposeViewModel() {

    /**
     * Starts from a default state, so the `?.copy` updates below always have a value to copy.
     */
    private val _uiState = MutableLiveData(MediaGalleryUIState())
    val uiState: LiveData<MediaGalleryUIState> = _uiState

    private val _disclaimer = MutableLiveData<AttachmentDisclaimerVO>()
    val disclaimer: LiveData<AttachmentDisclaimerVO> = _disclaimer

    private val _close = MutableLiveData<Boolean>()
    val close: LiveData<Boolean> = _close

    private val _directory = MutableLiveData<Any>()
    val directory: LiveData<Any> = _directory

    private val _snackBar = MutableLiveEvent<SnackBarMessageType>()
    val snackBar: LiveEvent<SnackBarMessageType> = _snackBar

    private val _refresh = MutableLiveEvent<Unit>()
    val refresh: LiveEvent<Unit> = _refresh

    private val _selectVideo = MutableLiveEvent<DeviceMediaVO>()
    val selectVideo: LiveEvent<DeviceMediaVO> = _selectVideo

    /**
     * The first list holds image URIs and the second holds video paths, both in pick order, as
     * built by publishMediaPaths.
     */
    private val _mediaPaths = MutableLiveData<Pair<List<String>, List<String>>>()
    val mediaPaths: LiveData<Pair<List<String>, List<String>>> = _mediaPaths

    fun applyConfig(config: MediaGalleryModel.GalleryConfig) {
        galleryModel.galleryConfig = config
        // With a disclaimer, it is shown and uiState is left alone; without one, resetUiState
        // forces disclaimerVisible to false.
        config.disclaimer?.let { showDisclaimer(it) }
        // launchCamera raises the same refresh event as tapping the camera tile.
        if (config.launchCamera) _refresh.setEvent(Unit)
        if (config.disclaimer == null) resetUiState()
    }

    fun loadDeviceMedia() {
        // With no config loaded, only images are requested.
        val mediaType = galleryModel.galleryConfig?.mediaType ?: MediaType.IMAGE
        _uiState.value = _uiState.value?.copy(isLoading = true)

        getDeviceMediaForReviewUseCase(GetDeviceMediaForReviewUseCase.Request(mediaType))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { response ->
                    response.mediaItems.map { it.bucketName!! }.filter { it.isNotEmpty() }
                        .forEach { galleryModel.bucketNameSet.addAddBucketName(it) }

                    // Clearing before adding replaces the previous load instead of appending to
                    // it, while bucket names above are only ever added and never cleared here.
                    galleryModel.images.clear()
                    galleryModel.images.addAll(response.mediaItems)

                    _uiState.value = _uiState.value?.copy(
                        isLoading = false,
                        mediaItems = buildMediaList()
                    )
                },
                {
                    // On failure the list shows nothing, and clearing images means selectBucket
                    // and applyCroppedVideo find no matches either.
                    _uiState.value = _uiState.value?.copy(
                        isLoading = false,
                        mediaItems = emptyList()
                    )
                    galleryModel.images.clear()
                }
            )
    }

    // The camera tile always comes first, followed by uploaded and device media.
    private fun buildMediaList(): List<DeviceMediaVO> {
        // The tile uses the fixed id CAMERA_ID and no image URI.
        val cameraItem = DeviceMediaVO(
            mediaType = MediaType.CAMERA,
            id = CAMERA_ID,
            imageUri = null
        )
        return listOf(cameraItem) + galleryModel.uploadedMedia + galleryModel.images
    }

    fun onCameraSelected() {
        // Only raises refresh and logs; the camera tile itself never joins the selection.
        _refresh.setEvent(Unit)
        val config = galleryModel.galleryConfig
        // Missing product ids are logged as 0.
        logInteractor.logMediaSelectionClick("camera", true, config?.product?.productId ?: 0L, config?.product?.vendorItemId ?: 0L)
    }

    fun selectMedia(mediaItem: DeviceMediaVO) {
        // The item is added to uploadedMedia, so it appears right after the camera tile in every
        // later buildMediaList, before the limit check in toggleImage runs.
        galleryModel.uploadedMedia.add(mediaItem)
        toggleImage(mediaItem)
    }

    fun toggleImage(mediaItem: DeviceMediaVO) {
        // A selectedIndex above 0 means the item is already picked, and it is removed by matching
        // id.
        val isSelecting = if (mediaItem.selectedIndex > 0) {
            galleryModel.videos.firstOrNull { it.id == mediaItem.id }?.let { galleryModel.videos.remove(it) }
            false
        } else {
            // Only images are counted against the image limit. For example, with maxImageItemSize
            // 5 and five images picked, a sixth raises IMAGE_LIMIT_EXCEEDED and returns before
            // logging or renumbering. With no config the limit is 0, so every pick is refused.
            val imageCount = galleryModel.videos.count { it.mediaType == MediaType.IMAGE }
            if (imageCount >= (galleryModel.galleryConfig?.maxImageItemSize ?: 0)) {
                _snackBar.setEvent(SnackBarMessageType.IMAGE_LIMIT_EXCEEDED)
                return
            }
            galleryModel.videos.add(mediaItem)
            true
        }
        val config = galleryModel.galleryConfig
        logInteractor.logMediaSelectionClick("image", isSelecting, config?.product?.productId ?: 0L, config?.product?.vendorItemId ?: 0L)
        updateSelectionIndex()
    }

    fun toggleVideo(mediaItem: DeviceMediaVO) {
        val isSelecting = if (mediaItem.selectedIndex > 0) {
            galleryModel.videos.firstOrNull { it.id == mediaItem.id }?.let { galleryModel.videos.remove(it) }
            // Deselecting renumbers at once, while the selecting path below does not.
            updateSelectionIndex()
            false
        } else {
            val videoCount = galleryModel.videos.count { it.mediaType == MediaType.VIDEO }
            if (videoCount >= (galleryModel.galleryConfig?.maxVideoItemSize ?: 0)) {
                _snackBar.setEvent(SnackBarMessageType.VIDEO_LIMIT_EXCEEDED)
                return
            }
            // Selecting a video does not add it yet; the UI gets the item through selectVideo, and
            // applyCroppedVideo adds it later. It is still logged as a selection here.
            _selectVideo.setEvent(mediaItem)
            true
        }
        val config = galleryModel.galleryConfig
        logInteractor.logMediaSelectionClick("video", isSelecting, config?.product?.productId ?: 0L, config?.product?.vendorItemId ?: 0L)
    }

    private fun updateSelectionIndex() {
        // Renumbers the current bucket's items, or the full list when no bucket is chosen or the
        // chosen bucket matched nothing.
        val items = if (galleryModel.selectedMedia.isEmpty()) buildMediaList() else galleryModel.selectedMedia
        updateMediaSelectionIndexUseCase(UpdateMediaSelectionIndexUseCase.Request(items, galleryModel.videos))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe { response ->
                _uiState.value = _uiState.value?.copy(
                    isLoading = false,
                    mediaItems = response.updatedMediaItems,
                    confirmButtonEnabled = galleryModel.videos.isNotEmpty()
                )
            }
    }

    fun selectBucket(bucketName: String?) {
        // A null name clears the filter, so the next update renumbers the full list.
        galleryModel.selectedMedia.clear()
        bucketName?.let { name ->
            galleryModel.selectedMedia.addAll(galleryModel.images.filter { it.bucketName == name })
        }
        updateSelectionIndex()
    }

    fun applyCroppedVideo(mediaItemId: Long, cropVideoPath: String) {
        // The id is looked up in images only. An unknown id adds nothing but still triggers a
        // renumber, and the video limit is not checked again here.
        galleryModel.images.firstOrNull { it.id == mediaItemId }?.let {
            it.videoPath = cropVideoPath
            galleryModel.videos.add(it)
        }
        updateSelectionIndex()
    }

    fun handleEvent(event: MultiFragmentEvent) {
        when (event) {
            // The bucket name set is handed to directory observers.
            MultiFragmentEvent.DIRECTORY -> _directory.value = galleryModel.bucketNameSet
            MultiFragmentEvent.BACK_PRESSED, MultiFragmentEvent.CANCEL -> {
                // Back and cancel log a cancel before closing; every other event closes without
                // logging.
                val config = galleryModel.galleryConfig
                logInteractor.logGeneralAttachmentCancelClick(config?.product, config?.template)
                _close.value = true
            }
            else -> _close.value = true
        }
    }

    fun publishMediaPaths() {
        val imagePaths = galleryModel.videos
            .filter { it.mediaType == MediaType.IMAGE }
            .map { it.imageUri.toString() }
        val videoPaths = galleryModel.videos
            .filter { it.mediaType == MediaType.VIDEO }
            .mapNotNull { it.videoPath }
        _mediaPaths.value = Pair(imagePaths, videoPaths)

        val config = galleryModel.galleryConfig
        // A missing rating is logged as -1.
        logInteractor.logGeneralAttachmentCompleteClick(config?.product, config?.template, config?.rating ?: -1)
    }

    private fun showDisclaimer(disclaimer: AttachmentDisclaimerVO) {
        _disclaimer.value = disclaimer
        // An impression is logged every time a disclaimer is shown, including repeat applyConfig
        // calls.
        logInteractor.sendComponentImpressionLog(disclaimer.logging)
    }

    fun resetUiState() {
        _uiState.value = _uiState.value?.copy(disclaimerVisible = false)
    }

    enum class SnackBarMessageType {
        IMAGE_LIMIT_EXCEEDED,
        VIDEO_LIMIT_EXCEEDED,
        INVALID_VIDEO_DURATION
    }

    companion object {
        const val CAMERA_ID = -1L
    }
}
