/*
 * A card view for one link in the continue-shopping widget. Its layout is inflated into the view
 * itself and styled once in init. bindLink then fills the images and rich text from a LinkVO,
 * sends exposure logs and installs a click handler. On a click, onItemClick opens scheme URLs
 * through the injected schemeHandler and sends click logs.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.ItemContinueShoppingWidgetBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContinueShoppingWidgetItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_ContinueShoppingWidgetItemView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Tags the thumbnail's load-latency measurement with this widget's key.
         */
        const val KEY = "CONTINUE_SHOPPING"
    }

    @Inject
    lateinit var schemeHandler: SchemeHandler

    private val binding: ItemContinueShoppingWidgetBinding =
        ItemContinueShoppingWidgetBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = context.getDrawableSafely(R.drawable.bg_continue_shopping_card)

        val padding = context.dpToPxRounded(10)
        setPadding(padding, padding, padding, padding)

        // Clipping to the background outline lets the thumbnail take the shape of its own
        // background.
        binding.imageThumb.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.imageThumb.clipToOutline = true
    }

    private fun onItemClick(vo: LinkVO, v: View?) {
        // If no Activity can be found from the context, the click does nothing, not even logging.
        ActivityUtil.findActivity(binding.root.context)?.let { activity ->
            if (SchemeUtil.isSchemeUrl(vo.requestUri)) {
                schemeHandler.handleUrl(activity, vo.requestUri)
            }

            ComponentLogFacade.sendClickLogs(vo.logging)
        }
    }

    fun bindLink(vo: LinkVO?) {
        // A null link leaves the previous content and click listener in place.
        vo ?: return

        // Sizes arrive in dp and are converted to pixels; with no image, the thumbnail keeps
        // whatever it showed before.
        vo.image?.let { img ->
            ImageLoader.requesterFromContext(context)
                .load(img.url)
                .size(context.dpToPxRounded(img.width), context.dpToPxRounded(img.height))
                .into(
                    binding.imageThumb,
                    LatencyManager.create().wrapListenerForImage(
                        KEY,
                        img.url,
                        binding.imageThumb
                    )
                )
        }

        binding.title.renderRichTextWithFlag(vo.titleExpression)
        binding.subtitle.renderRichTextWithFlag(vo.subTitleExpression)

        vo.arrowImage?.let { img ->
            ImageLoader.requesterFromContext(context)
                .load(img.url)
                .size(context.dpToPxRounded(img.width), context.dpToPxRounded(img.height))
                .into(binding.arrow)
            binding.arrow.visibility = View.VISIBLE
        } ?: run {
            // GONE rather than INVISIBLE, so a missing arrow takes no space.
            binding.arrow.visibility = View.GONE
        }

        // Each bind replaces the listener, so clicks always use the most recent vo.
        ClickHookDispatcher.setOnClickListener(binding.root) { v ->
            onItemClick(vo, v)
        }

        // This runs on every bind call, so rebinding the same link logs its exposure again.
        ComponentLogFacade.sendExposureLogs(vo.logging)
    }

    fun collapseTextContainer() {
        val container = binding.textContainer
        (container.layoutParams as? ViewGroup.LayoutParams)?.apply {
            width = 0
            container.layoutParams = this
        }
    }
}
