/*
 * A horizontal LinearLayout that inflates its child views in init and shows a rich-text message
 * with an optional start icon, end icon and end tag. Callers fill it through bind, which renders
 * the text, loads the images and sends an exposure log. bind also installs a click listener that
 * dispatches the action, logs the click and then runs an optional callback. bindStartImageOnly
 * instead shows only the start icon and hides the message by setting its alpha to zero, which
 * setMessageAlpha can later change.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.header

import android.content.Context
import android.graphics.text.LineBreaker
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.home.databinding.BubbleViewBinding
import com.telvilia.mobile.domain.notification.interfaces.model.LiteConfigurationFlexBoxVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.bind
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val binding: BubbleViewBinding

    private fun bindImage(
        view: ImageView,
        vo: ImageVO?,
    ) {
        // A null image hides the view and leaves its size and contents as they were.
        if (vo == null) {
            view.setGone()
            return
        }
        view.setVisible()
        // Width and height are given in dp and converted to pixels; the existing params object is
        // changed in place rather than reassigned.
        val layoutParams = view.layoutParams
        layoutParams.width = Dp.toPixels(vo.width, view.context)
        layoutParams.height = Dp.toPixels(vo.height, view.context)

        ImageLoader.requesterFromContext(view.context)
            .load(vo.url)
            .into(view)

        // The tint string is parsed by WidgetUtil and applied as a color filter over the loaded
        // image.
        vo.tintColor?.let { view.setColorFilter(WidgetUtil.parseColor(it)) }
    }

    fun applyEndTagPadding(vo: LiteConfigurationFlexBoxVO?) {
        // When the flag is off, the padding set in init (10, 5, 10, 5 dp) stays.
        if (!CommonABTestMap.isBubblePaddingAdjustmentEnabled()) return

        // setPadding takes left, top, right, bottom, so without a tag the padding is 10 dp on
        // every side, and with one it is 10 left, 5 top, 7 right and 5 bottom.
        if (vo?.endTag == null) {
            setPadding(
                Dp.toPixels(10, context),
                Dp.toPixels(10, context),
                Dp.toPixels(10, context),
                Dp.toPixels(10, context),
            )
        } else {
            setPadding(
                Dp.toPixels(10, context),
                Dp.toPixels(5, context),
                Dp.toPixels(7, context),
                Dp.toPixels(5, context),
            )
        }

        // Reassigning the params after clearing the start margin makes the change take effect on
        // the end icon.
        val iconMargin = binding.endIcon.layoutParams as? ViewGroup.MarginLayoutParams?

        iconMargin?.apply {
            setMarginStart(0)
            binding.endIcon.layoutParams = this
        }
    }

    fun bind(
        vo: LiteConfigurationFlexBoxVO,
        startImage: ImageVO? = null,
        afterClick: (() -> Unit)? = null,
    ) {
        binding.text.renderRichTextWithFlag(vo.textExpression)

        // A null maxLines falls back to a single line.
        binding.text.maxLines = vo.maxLines ?: 1

        bindImage(binding.endIcon, vo.endImage)

        // The LineBreaker constant exists only from API 29, so older versions keep the default
        // strategy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.text.breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
        }

        binding.startIcon.apply icon@{
            bindImage(this, startImage)
            // A 4 dp end margin separates the start icon from the text.
            val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams?
            layoutParams?.apply {
                setMarginEnd(Dp.toPixels(4, this@BubbleView.context))
                this@icon.layoutParams = this
            }
        }

        vo.endTag?.let {
            binding.endTag.bind(
                tagVO = it,
            )
            // This sets the width of the bubble itself, not the tag, to MATCH_PARENT; without a
            // tag the width is not reset.
            with(layoutParams) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = this
            }
        } ?: binding.endTag.setGone()

        ComponentLogFacade.sendExposureLogsForObject(vo.logging)

        // The listener captures this vo, so each call to bind replaces the earlier action and
        // logging.
        ClickHookDispatcher.setOnClickListener(this) {
            vo.action?.let { action ->
                CommonActionHandler.dispatchAction(context, action)
            }

            ComponentLogFacade.sendClickLogsForObject(vo.logging)

            afterClick?.invoke()
        }
    }

    fun bindStartImageOnly(vo: ImageVO?) {
        binding.startIcon.apply icon@{
            bindImage(this, vo)
            val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams?
            layoutParams?.apply {
                // Unlike bind, the end margin is set to zero here.
                setMarginEnd(0)
                this@icon.layoutParams = this
            }
        }
        binding.endIcon.setGone()
        setMessageAlpha(0f)
    }

    fun fadeOut(
        duration: Long,
        onEnd: () -> Unit,
    ) {
        // Only the end tag fades; the text and end icon keep their alpha.
        binding.endTag
            .animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                onEnd()
            }
            .start()
    }

    fun isEndTagVisible() = binding.endTag.visibility == VISIBLE

    fun setMessageAlpha(alpha: Float) {
        binding.text.alpha = alpha
        binding.endIcon.alpha = alpha
        binding.endTag.alpha = alpha
    }

    init {
        binding = BubbleViewBinding.inflate(LayoutInflater.from(context), this)
        // These wrap_content params are the default until bind widens them for an end tag.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        orientation = HORIZONTAL
        setPadding(
            Dp.toPixels(10, context), Dp.toPixels(5, context),
            Dp.toPixels(10, context), Dp.toPixels(5, context),
        )
    }
}
