/*
 * Returns a new list of eighteen objects on every invocation. The objects keep the fixed order
 * written, so any position-based lookup depends on that order.
 */
package com.alvotia.internal

object CameraPresetList : () -> Any? {

    override fun invoke(): Any? {
        return listOf(BeforeCaptureProperties, MinMaxFov, PresetFullHd, DefaultHorizontalFov, DefaultSensorResolutionThreshold, ArCoreBackCameraPreset, LidarCameraPreset, TrueDepthFrontCameraPreset, FullHdPreset, LowCameraPreset, ArCoreFrontCameraPreset, WideAngleBackCameraPreset, FrontCameraPreset, SquarePreset, PortraitPreset, BackCameraPreset, PresetDesiredResolution, ExtraCameraPreset)
    }

}
