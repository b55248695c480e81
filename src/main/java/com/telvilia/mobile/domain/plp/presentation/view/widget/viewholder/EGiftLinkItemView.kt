/*
 * Custom ConstraintLayout row that shows an e-gift link: a sized thumbnail, styled title text, and
 * a link label with a tinted right-arrow icon that opens a URL when tapped. The layout binding and
 * the scheme handler are created only on first access, while the tracking logger holder is made
 * together with the view. bind is the single entry point: it sizes and colours the root, fills the
 * children from the entity, and wires the link label's click to handle the entity's URL and then
 * log the click.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.databinding.ItemEgiftLinkBinding
import com.telvilia.mobile.domain.plp.dto.EGiftLinkEntity
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setImageDrawableTinted
import dagger.hilt.android.EntryPointAccessors

internal class EGiftLinkItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /* -------------------- Binding lazy holder -------------------- */

    private val bindingLazy = lazy {
        // The layout is inflated with this view as its parent, and only when binding is first
        // read, which happens inside bind.
        ItemEgiftLinkBinding.inflate(
            LayoutInflater.from(context),
            this@EGiftLinkItemView
        )
    }

    /* -------------------- Dependency lazy holder ----------------- */

    private val schemeHandlerLazy = lazy {
        // The scheme handler comes from the application-level Hilt entry point, so it depends only
        // on the context, not on where this view sits in the hierarchy.
        EntryPointAccessors
            .fromApplication(context, CommonModuleEntryPoint::class.java)
            .getSchemeHandler()
    }

    /**
     * Unlike the two holders above, this createLazy call runs at construction; the lambda it
     * receives locates the module container starting from this view.
     */
    private val trackingLoggerLazy =
        createLazy(TrackingLogger::class, null, null, { findModuleContainer(this@EGiftLinkItemView) }, null)

    /* -------------------- Binding / Dependency 접근자 ----------- */

    private val binding by bindingLazy
    private val schemeHandler: SchemeHandler by schemeHandlerLazy
    private val trackingLogger: TrackingLogger by trackingLoggerLazy

    /* -------------------- View creation & 초기화 ------------------ */

    private fun initView() {
        // Runs on every bind, so the root is reset each time to full parent width and a 50 dp
        // height converted to pixels for this view, then painted white.
        binding.root.layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Dp.viewToPixels(this, 50)
            )

        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context,
                com.telvilia.mobile.rds.elements.R.color.rds_white
            )
        )
    }

    private fun applyArrowIcon(gotoHomeIcon: ImageView) {
        gotoHomeIcon.setImageDrawableTinted(
            getDrawableSafely(context, R.drawable.rds_ic_arrow_right_outline),
            getColorStateListSafely(context, R.color.rds_blue_600)
        )
    }

    /* -------------------- Bind -------------------- */

    fun bind(entity: EGiftLinkEntity?) {
        // A null entity or one with shouldShow false returns before any view work, so on that call
        // nothing is inflated, resized or given a click listener.
        if (entity == null || !entity.shouldShow) return

        initView()

        // Thumbnail image
        entity.thumbnail.let { thumbnailVO ->
            WidgetUtil.setLayoutSize(
                binding.thumbnail,
                Dp.convertToPixels(context, thumbnailVO.width),
                Dp.convertToPixels(context, thumbnailVO.height)
            )
            // The thumbnail's width and height are treated as dp and converted to pixels before
            // the image request loads the URL into the same view.
            ImageLoader.newRequester()
                .load(thumbnailVO.url)
                .into(binding.thumbnail)
        }

        // The title is built as a spannable from the entity's text, using the title view's own
        // context.
        binding.title.text =
            SpannedUtil.buildSpannableList(binding.title.context, entity.text)

        binding.gotoHomeText.text = entity.linkText

        applyArrowIcon(binding.gotoHomeIc)

        // ClickHookDispatcher 로 실제 클릭 후킹 & 분석 로깅
        ClickHookDispatcher.setOnClickListener(binding.gotoHomeText) {
            // The lambda captures the entity from this bind; the URL is handled with the clicked
            // view's context first, and the click is logged afterwards with the entity's logging
            // data.
            schemeHandler.handleUrl(it.context, entity.linkUrl)

            ViewEventLogHelper.logClickActionWithParams(
                trackingLogger,
                it,
                entity.loggingVO
            )
        }
    }
}
