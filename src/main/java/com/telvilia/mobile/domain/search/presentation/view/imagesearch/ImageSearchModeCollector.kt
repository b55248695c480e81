/*
 * Switches the screen between its four image search modes as the mode flow emits. Camera and entry
 * guide show the preview and hide the selectable image, while gallery removes the preview and
 * prepares that image. Each of these three records the new mode on the fragment. Searching only
 * asks the fragment to show its searching state and records nothing here.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.ImageSearchState
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.PermissionState
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlinx.coroutines.flow.FlowCollector

internal class ImageSearchModeCollector(
    private val fragment: ImageSearchFragment,
) : FlowCollector<ImageSearchState> {
    override suspend fun emit(value: ImageSearchState) {
        when (value) {
            is ImageSearchState.Camera -> {
                fragment.initCamera()
                fragment.hideSearchingView()
                fragment.binding.cameraPreviewView.startPreview()
                fragment.binding.cameraPreviewView.setVisible()
                // The image is cleared and not only hidden, so no earlier picture stays in it.
                fragment.binding.unifiedSelectableImage.clear()
                fragment.binding.unifiedSelectableImage.setInvisible()
                // Leaving the entry guide: remove its overlay from the preview
                if (fragment.currentImageSearchState == ImageSearchState.EntryGuide) {
                    fragment.binding.cameraPreviewView.hideEntryGuide()
                }
                fragment.binding.cameraPreviewView.showCameraControls()
                // The mode is recorded last because the entry-guide check above must still read
                // the previous mode; recording it first would leave the guide overlay on the
                // preview.
                fragment.updateImageSearchState(value)
            }
            is ImageSearchState.Gallery -> {
                // Gallery mode sets up the camera only when the view model's permission state is
                // already granted.
                if (fragment.viewModel.permissionState.value is PermissionState.Granted) {
                    fragment.initCamera()
                }
                fragment.hideSearchingView()
                fragment.binding.cameraPreviewView.setGone()
                fragment.binding.unifiedSelectableImage.prepareForGallery()
                fragment.updateImageSearchState(value)
                fragment.handleGalleryMode()
            }
            is ImageSearchState.Searching -> {
                fragment.showSearchingState()
            }
            ImageSearchState.EntryGuide -> {
                fragment.updateImageSearchState(value)
                fragment.hideSearchingView()
                fragment.binding.btnHelp.setVisible()
                fragment.binding.btnRotateCamera.setGone()
                fragment.binding.btnFlash.setGone()
                fragment.binding.cameraPreviewView.setVisible()
                fragment.binding.unifiedSelectableImage.clear()
                fragment.binding.unifiedSelectableImage.setInvisible()
                // The first callback handles the allow-camera-access button; the trailing lambda
                // logs a gallery click and asks the view model to open the gallery.
                fragment.binding.cameraPreviewView.showEntryGuide(fragment::handleClickOnAllowCameraAccessBtn) {
                    fragment.imageSearchLogger.reportVisualSearchGalleryClick()
                    fragment.viewModel.openGallery()
                }
            }
        }
    }
}
