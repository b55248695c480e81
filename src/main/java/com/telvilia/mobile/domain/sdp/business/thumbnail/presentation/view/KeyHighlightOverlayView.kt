/*
 * A full-size overlay that shows a background image and renders a highlight's content into a
 * container, then slides that container in from the left while fading it in. bind stores the
 * highlight and shows or hides the overlay, loads the image, renders the content and parks the
 * container hidden. startAnimation plays the entrance at most once per bind, posting it so the
 * container's width is known. hide and reset clear the started flag so the entrance can play
 * again, and exposure logs go out when the slide animation starts.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.view.renderWidgetTracked
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailKeyHighlightViewBinding
import com.telvilia.mobile.domain.sdp.dto.KeyHighlightVO
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

/**
 * 하이라이트 오버레이 뷰입니다.
 */
class KeyHighlightOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    private val binding = ProductDetailKeyHighlightViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Built on first use, so the Hilt entry point lookup runs only once content is actually
     * rendered.
     */
    private val dependenciesProviderLazy: Lazy<DependenciesProviderImpl> = lazy {
        createDependenciesProvider(context)
    }

    private val legoDOMConfigLazy: Lazy<LegoDOMConfig> = lazy {
        createLegoDOMConfig()
    }

    /**
     * Last bound highlight; startAnimation reads it for its timing and the slide listener reads it
     * for exposure logs, and reset sets it back to null.
     */
    private var highlight: KeyHighlightVO? = null
    /**
     * Guards startAnimation so that repeated calls after one bind start only a single entrance;
     * bind, hide and reset clear it.
     */
    private var animationStarted = false

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
    }

    companion object {
        private fun createDependenciesProvider(context: Context): DependenciesProviderImpl {
            return DependenciesProviderImpl(
                commonGsonProvider = EntryPointAccessors.fromApplication(
                    context,
                    CommonUiModuleEntryPoint::class.java,
                ).commonGsonProvider,
                rdsExtensionService = RdsExtensionServiceProvider.getInstance(),
                protocol = Protocol.UNIFIED_PROTOCOL,
            )
        }

        private fun createLegoDOMConfig(): LegoDOMConfig {
            return LegoDOMConfig(ViewHolderTypeManagerImpl()).apply {
                setProtocol(Protocol.UNIFIED_PROTOCOL)
            }
        }

        /**
         * Takes the view as a parameter because companion functions have no instance.
         */
        private fun animateContainerIn(
            view: KeyHighlightOverlayView,
            duration: Long,
            delay: Long,
        ) {
            // LegoContainer를 왼쪽에서 슬라이드하면서 fade in
            val containerWidth = view.binding.legoContainer.width.toFloat()
            // The extra 50 px keeps the container fully off screen, e.g. a 300 px wide container
            // starts at -350.
            val startX = -containerWidth - 50f

            view.binding.legoContainer.translationX = startX
            view.binding.legoContainer.alpha = 0f

            // Slide and fade share duration, delay and interpolator, so the two run in step even
            // though each is started on its own.
            val slideAnimator = ObjectAnimator.ofFloat(
                view.binding.legoContainer,
                View.TRANSLATION_X,
                startX,
                0f,
            ).apply {
                this.duration = duration
                this.startDelay = delay
                interpolator = DecelerateInterpolator()
            }

            val fadeAnimator = ObjectAnimator.ofFloat(
                view.binding.legoContainer,
                View.ALPHA,
                0f,
                1f,
            ).apply {
                this.duration = duration
                this.startDelay = delay
                interpolator = DecelerateInterpolator()
            }

            slideAnimator.addListener(
                object : AnimatorListenerAdapter() {
                    // Reads view.highlight when the animation starts, not when it was scheduled.
                    override fun onAnimationStart(animation: Animator) {
                        view.highlight?.logging?.let { ComponentLogFacade.sendExposureLogs(it) }
                    }
                },
            )

            slideAnimator.start()
            fadeAnimator.start()
        }
    }

    private val dependenciesProvider: DependenciesProviderImpl
        get() = dependenciesProviderLazy.value

    private val legoDOMConfig: LegoDOMConfig
        get() = legoDOMConfigLazy.value

    fun bind(
        highlight: KeyHighlightVO?,
        backgroundImageUrl: String?,
    ) {
        // A null highlight only hides the overlay and returns, leaving the stored highlight and
        // container untouched.
        if (highlight == null) {
            setGone(this)
            return
        }
        this.highlight = highlight

        // 하이라이트 컨테이너 표시
        setVisible(this)

        // 배경 이미지 로드
        val imageUrl = highlight.backgroundImageUrl ?: backgroundImageUrl
        // The highlight's own URL wins over the caller's fallback; a null or empty result skips
        // loading and leaves the image view as it was.
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoader.requesterFromContext(context)
                .load(imageUrl)
                .centerCrop()
                .into(binding.backgroundImage)
        }

        // LegoContainer에 렌더링
        highlight.content?.let { content ->
            renderWidgetTracked(binding.legoContainer, content, dependenciesProvider, legoDOMConfig)
        }

        // 초기 상태 (애니메이션 전)
        animationStarted = false
        // Parks the container hidden until startAnimation; if it has not been laid out yet its
        // width is 0, so only the zero alpha hides it.
        binding.legoContainer.translationX = -binding.legoContainer.width.toFloat()
        binding.legoContainer.alpha = 0f
    }

    /**
     * Returns the container to its resting position and full opacity and drops the rendered views;
     * startAnimation then does nothing until the next bind.
     */
    fun reset() {
        animationStarted = false
        highlight = null
        binding.legoContainer.translationX = 0f
        binding.legoContainer.alpha = 1f
        binding.legoContainer.removeAllViews()
    }

    /**
     * Moves the container back to the same start offset the entrance uses and clears the flag so
     * the next startAnimation replays it, keeping the highlight.
     */
    fun hide() {
        animationStarted = false
        binding.legoContainer.translationX = -binding.legoContainer.width.toFloat() - 50f
        binding.legoContainer.alpha = 0f
    }

    fun startAnimation() {
        if (animationStarted) return

        val highlight = highlight ?: return
        animationStarted = true

        // Missing animation settings fall back to a 1 ms delay and a 500 ms duration.
        val delayMs = highlight.animation?.delayMs ?: 1L
        val durationMs = highlight.animation?.durationMs ?: 500L

        // Posting defers the start until pending layout has run, so the container width used for
        // the start offset is measured.
        binding.legoContainer.post {
            animateContainerIn(this, durationMs, delayMs)
        }
    }
}
