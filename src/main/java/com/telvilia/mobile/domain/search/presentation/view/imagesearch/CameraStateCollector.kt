/*
 * Keeps the flash button in step with each emitted camera state. When flash is available, the
 * button is shown with an icon matching the flash mode; otherwise it is removed from layout.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.CameraState
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.FlashMode
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlinx.coroutines.flow.FlowCollector

internal class CameraStateCollector(
    private val fragment: ImageSearchFragment,
) : FlowCollector<CameraState> {
    override suspend fun emit(value: CameraState) {
        if (value.isFlashAvailable) {
            // This when is an expression with no else branch, so any new flash mode value must get
            // its own icon here before the code compiles.
            val flashIcon = when (value.flashMode) {
                FlashMode.ON -> R.drawable.ic_flashlight_on
                FlashMode.OFF -> R.drawable.ic_flashlight_off
            }
            fragment.binding.btnFlash.setImageResource(flashIcon)
            fragment.binding.btnFlash.setVisible()
        } else {
            fragment.binding.btnFlash.setGone()
        }
    }
}
