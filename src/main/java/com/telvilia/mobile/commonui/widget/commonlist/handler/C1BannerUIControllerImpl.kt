/*
 * Adapts three constructor callbacks into the banner controller. Each method invokes its callback
 * directly and keeps no state of its own.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

/**
 * [C1BannerUIController]의 구현체
 */
class C1BannerUIControllerImpl(
        private val headerViewHeight: (() -> Int)?,
        private val runApplyBlurViewAfterBinding: () -> Unit,
        private val runIncreaseBlurFrame: () -> Unit
) : C1BannerUIController {

    override fun increaseBlurFrame() {
        runIncreaseBlurFrame()
    }

    override fun applyBlurViewAfterBinding() {
        runApplyBlurViewAfterBinding()
    }

    /**
     * A missing height provider is replaced by one that always reports zero.
     */
    override fun getHeaderViewHeight(): (() -> Int) {
        return headerViewHeight ?: {0}
    }
}
