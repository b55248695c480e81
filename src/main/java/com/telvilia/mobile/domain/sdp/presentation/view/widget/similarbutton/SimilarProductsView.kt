/*
 * Shows a row of overlapping rounded thumbnails next to a description text, and then collapses
 * them into a compact image-only badge. bind builds one ReverseOrderConstraintLayout of
 * RoundedImageViews, and updateOverlapSpacing chains each image to the end of the previous one and
 * shifts it left. With a zero startDelay, bind jumps straight to the compact sizes. Otherwise,
 * after 500 ms it plays an AnimatorSet that shrinks the root, fades the text and raises the
 * overlap value to 24. isBound makes bind one-shot, isAnimating blocks a second run, and isSettled
 * stops restoreDesc once the compact state is reached.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similarbutton

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.get

import com.telvilia.mobile.common.dto.InteractionVO
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.domain.cart.common.widget.ReverseOrderConstraintLayout
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSimilarProductsViewBinding
import com.telvilia.mobile.domain.sdp.dto.OverlapContent
import com.telvilia.mobile.domain.sdp.dto.RoundedImageVO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.viewToFloatPixels
import com.telvilia.mobile.foundation.util.view.viewToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SimilarProductsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the first bind that gets non-null arguments; every later bind returns at once, so the
     * view cannot be rebound with new content.
     */
    private var isBound = false
    /**
     * Pixel width of the image row. createImageView adds each image's width, and bind then
     * subtracts the overlaps. For example, three 24-unit images with overlap 6 give 72 - 2*6 = 60
     * units.
     */
    private var totalWidth = 0
    private var isAnimating = false
    /**
     * Becomes true when the compact state is reached, either directly in bind or when the
     * animation ends or is cancelled; restoreDesc checks it.
     */
    private var isSettled = false
    /**
     * Inflated without a parent and attached to this LinearLayout in init.
     */
    private val binding = ProductDetailViewSimilarProductsViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Builds one thumbnail. Corner radius defaults to 18 and border width to 2 when the VO leaves
     * them null. It also adds to totalWidth, which is why bind resets that field to 0 before
     * creating any images.
     */
    private fun createImageView(image: RoundedImageVO): RoundedImageView = RoundedImageView(context).apply {
        // A generated id is needed so that ConstraintSet in updateOverlapSpacing can connect the
        // images to each other.
        id = generateViewId()
        cornerRadius = viewToFloatPixels(image.cornerRadius ?: 18)
        setBorderWidth(viewToFloatPixels(image.borderWidth ?: 2))

        val borderColorText = image.borderColor
        if (borderColorText != null) {
            setBorderColor(WidgetUtil.toColor(borderColorText, R.color.rds_bluegray_900))
        } else {
            setBorderColor(context.getColorSafely(R.color.rds_bluegray_900))
        }

        val requestOptions = ImageLoader.requesterFromContext(context).load(image.url)

        // An explicit load size is requested only when both dimensions are positive, but
        // image.width is still added to totalWidth below even when it is zero.
        if (image.width > 0 && image.height > 0) {
            requestOptions.size(
                    this@SimilarProductsView.viewToPixels(image.width),
                    this@SimilarProductsView.viewToPixels(image.height)
            )
        }

        requestOptions.into(this)
        totalWidth += this@SimilarProductsView.viewToPixels(image.width)
    }

    private fun newLayout(): ReverseOrderConstraintLayout =
            ReverseOrderConstraintLayout(context).apply {
                layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                )
            }

    /**
     * Does nothing if the view is already bound or if either argument is null. A null image list
     * hides the whole view and still leaves it marked as bound.
     */
    fun bind(model: OverlapContent?, interaction: InteractionVO?) {
        if (isBound || model == null || interaction == null) return
        totalWidth = 0
        isBound = true

        if (!VOUtil.isTextEmpty(interaction.content)) {
            binding.desc.setVisible()
            binding.desc.text = SpannedUtil.buildSpannableList(context, interaction.content)
        } else {
            binding.desc.setGone()
        }

        val images = model.images ?: run {
            visibility = GONE
            return
        }

        val imageList = arrayListOf<RoundedImageView>()
        val imageLayout = newLayout()
        // Null entries are skipped, but images.size rather than the number of views added drives
        // the overlap subtraction and the one-versus-many size choices below.
        images.forEach {
            if (it == null) return@forEach

            val imageView = createImageView(it)
            imageList.add(imageView)
            imageLayout.addView(imageView, LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT)
            )
        }
        // Neighbouring images overlap, so the shared part is not counted twice
        totalWidth -= (images.size - 1) * viewToPixels(model.overlapSize ?: 6)

        // A zero start delay skips animation and applies the collapsed sizes at once. The
        // imageList width is first set to totalWidth and then overwritten with 32 dp, or 40 dp
        // when there is more than one image.
        if (interaction.startDelay == 0L) {
            updateOverlapSpacing(model.overlapSize, imageLayout, imageList)
            binding.imageList.addView(imageLayout, 0)
            binding.imageList.setVisible()
            binding.imageList.layoutParams?.let {
                it.width = totalWidth
                binding.imageList.layoutParams = it
            }
            binding.desc.setGone()

            isSettled = true
            var imageListWidth = dpToPixels(32, context)
            if (images.size > 1) {
                imageListWidth = dpToPixels(40, context)
            }
            binding.imageList.layoutParams?.let {
                it.width = imageListWidth
                binding.imageList.layoutParams = it
            }

            // The root becomes 50 dp for one image and 56 dp for several; createWidthAnimator
            // animates to the same targets.
            var rootWidth = dpToPixels(50, context)
            if (images.size > 1) {
                rootWidth = dpToPixels(56, context)
            }
            binding.root.layoutParams?.let {
                it.width = rootWidth
                binding.root.layoutParams = it
            }

            // The image at index 1 of imageLayout is shrunk to 30 dp square, the same step the
            // width animator performs at its end.
            if (imageLayout.childCount > 1) {
                val secondImage = imageLayout[1]
                secondImage.layoutParams?.apply {
                    height = dpToPixels(30, context)
                    width = dpToPixels(30, context)
                    secondImage.layoutParams = this
                }
            }
        } else {
            updateOverlapSpacing(model.overlapSize, imageLayout, imageList)
            binding.imageList.addView(imageLayout, 0)
            binding.imageList.setVisible()
            binding.imageList.layoutParams?.let {
                it.width = totalWidth
                binding.imageList.layoutParams = it
            }
            // The animation is posted 500 ms after bind, and each animator then waits its own
            // interaction.startDelay on top of that.
            postDelayed({
                start(model, imageLayout, imageList, interaction)
            }, 500)
        }

        // Reached on both branches, so the view is visible even while the delayed animation is
        // still pending.
        visibility = VISIBLE
    }

    private fun start(model: OverlapContent, imageLayout: ReverseOrderConstraintLayout, imageList: List<RoundedImageView>, interaction: InteractionVO) {
        animateOverlap(model.overlapSize, imageLayout, imageList, interaction)
    }

    /**
     * isAnimating only becomes true in onAnimationStart, so this guard covers calls made after the
     * set has actually started.
     */
    private fun animateOverlap(size: Int?, imageLayout: ReverseOrderConstraintLayout, imageList: List<RoundedImageView>, interaction: InteractionVO) {
        if (isAnimating) return

        val animatorSet = createLandingAnimator(
                imageList = binding.imageList,
                desc = binding.desc,
                size = size,
                imageLayout = imageLayout,
                viewList = imageList,
                interaction = interaction
        )

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // End and cancel both mark the view settled, so a cancelled animation still stops
            // restoreDesc from reshowing the text.
            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                isSettled = true
            }

            override fun onAnimationCancel(animation: Animator) {
                isAnimating = false
                isSettled = true
            }

        })
        animatorSet.start()
    }

    /**
     * Combines the width shrink, the description fade-out and the overlap change. All three share
     * the interaction's duration, start delay and interpolator, and they are played together.
     */
    private fun createLandingAnimator(
            imageList: LinearLayout,
            desc: TextView,
            size: Int?,
            imageLayout: ReverseOrderConstraintLayout,
            viewList: List<RoundedImageView>,
            interaction: InteractionVO
    ): AnimatorSet {
        val animatorSet = AnimatorSet()
        val animatorList = arrayListOf<Animator>()

        animatorList.add(
                createWidthAnimator(
                        imageList,
                        desc,
                        interaction,
                        viewList.size,
                        imageLayout
                )
        )

        val descAlphaAnimator = ObjectAnimator.ofFloat(
                desc,
                "alpha",
                1.0f,
                0.0f
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = interaction.duration
            startDelay = interaction.startDelay
        }
        // After the fade, the description is set to gone so that it stops taking space, rather
        // than being left transparent.
        descAlphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                desc.setGone()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }
        })
        animatorList.add(descAlphaAnimator)

        // Animates the overlap value from overlapSize, or 16 when it is null, up to 24. With
        // overlapSize 6, the third image's translation moves from -2*px(6) to -2*px(24).
        val animator = ValueAnimator.ofInt(size ?: 16, 24).apply {
            duration = interaction.duration
            startDelay = interaction.startDelay
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                // If the animated value is not an Int, null is passed, and updateOverlapSpacing
                // falls back to 6.
                updateOverlapSpacing(it.animatedValue as? Int, imageLayout, viewList)
            }
        }
        animatorList.add(animator)
        animatorSet.playTogether(animatorList)
        return animatorSet
    }

    /**
     * Shrinks the root from its current measured width to 50 dp for one image or 56 dp for
     * several. If the root has not been measured yet, the start value is 0.
     */
    private fun createWidthAnimator(
            imageList: LinearLayout,
            desc: TextView,
            interaction: InteractionVO,
            imageSize: Int,
            imageLayout: ReverseOrderConstraintLayout
    ): Animator {
        var rootWidth = dpToPixels(50, context)
        if (imageSize > 1) {
            rootWidth = dpToPixels(56, context)
        }
        return ValueAnimator.ofInt(
                binding.root.measuredWidth,
                rootWidth
        ).apply {
            duration = interaction.duration
            startDelay = interaction.startDelay
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                // The image list is made visible on every frame, so it shows from the first update
                // onward.
                imageList.setVisible()
                binding.root.layoutParams?.let { params ->
                    params.width = it.animatedValue as Int
                    binding.root.layoutParams = params
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                // Applies the same final sizes as the zero-delay branch of bind: text gone, image
                // list at 32 or 40 dp, second image at 30 dp. The two places must stay in sync.
                override fun onAnimationEnd(animation: Animator) {
                    desc.setGone()
                    var imageListWidth = dpToPixels(32, context)
                    if (imageSize > 1) {
                        imageListWidth = dpToPixels(40, context)
                    }
                    imageList.layoutParams?.let {
                        it.width = imageListWidth
                        imageList.layoutParams = it
                    }
                    if (imageLayout.childCount > 1) {
                        val secondImage = imageLayout[1]
                        secondImage.layoutParams?.apply {
                            height = dpToPixels(30, context)
                            width = dpToPixels(30, context)
                            secondImage.layoutParams = this
                        }
                    }
                }
            })
        }
    }

    /**
     * Clones the layout's current constraints so that other settings are kept. It pins the first
     * image to the parent's top and start. Each later image is top-aligned with the first, chained
     * to the end of the previous image, and pulled left by index * px(size).
     */
    private fun updateOverlapSpacing(size: Int?, imageLayout: ReverseOrderConstraintLayout, imageViewList: List<RoundedImageView>) {
        ConstraintSet().apply {
            clone(imageLayout)

            imageViewList.forEachIndexed { index, view ->
                if (index == 0) {
                    connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                } else {
                    connect(view.id, ConstraintSet.TOP, imageViewList[0].id, ConstraintSet.TOP)
                    connect(view.id, ConstraintSet.START, imageViewList[index - 1].id, ConstraintSet.END)
                    // Translation does not move the chained neighbours, so each image visually
                    // overlaps the previous one by px(size). With size 6 and three images, the
                    // shifts are 0, -px(6) and -px(12).
                    setTranslationX(view.id, -(index * viewToPixels(size ?: 6)).toFloat())
                }
            }

            applyTo(imageLayout)
        }
    }

    /**
     * Hides the description at any time, without affecting the settled or animating state.
     */
    fun hideDesc() {
        binding.desc.setGone()
    }

    /**
     * Brings the text back only before the view has settled and only if bind has given it text.
     */
    fun restoreDesc() {
        if (!isSettled) {
            if (!binding.desc.text.isNullOrEmpty()) {
                binding.desc.setVisible()
            }
        }
    }
}
