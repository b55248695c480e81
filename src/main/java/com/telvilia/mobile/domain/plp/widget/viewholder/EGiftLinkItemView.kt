/*
 * Renders a single e-gift link row with a thumbnail, a message, a link text and an arrow icon, but
 * only when the entity asks to be shown. Views come from a binding that is inflated into this
 * layout the first time `getBinding` is called. `bind` fills every view and attaches a click
 * listener to the link text. When the link is tapped, the listener opens the entity's URL through
 * the scheme handler and then logs the click.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.databinding.ItemEgiftLinkBinding
import com.telvilia.mobile.domain.plp.dto.EGiftLinkEntity
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.parts.util.setTintedDrawable

import kotlin.Lazy

internal class EGiftLinkItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent on the first `getBinding` call, so building the view
     * costs nothing until `bind` actually shows content.
     */
    private val bindingLazy = lazy { ItemEgiftLinkBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Two lazy layers: the `ModuleLazy` wrapper is created on the first click, and `get()` in
     * `handleLinkClick` resolves the handler itself.
     */
    private val schemeHandlerLazy: Lazy<ModuleLazy<SchemeHandler>> =
        lazy { ModuleLazy(CommonModule.SCHEME_HANDLER) }

    private fun getBinding() = bindingLazy.value

    /**
     * Uses the outer view's context through the label, so the drawable and the tint colour resolve
     * against the same context whichever image view receives the icon.
     */
    private fun ImageView.applyArrowIcon() {
        setTintedDrawable(
            getDrawableCompat(this@EGiftLinkItemView.context, R.drawable.rds_ic_arrow_right_outline),
            getColorCompat(this@EGiftLinkItemView.context, R.color.rds_blue_600)
        )
    }

    /**
     * Both dimensions go through `Dp.toPx` before `WidgetUtil` applies them, and the image load
     * into the same view is started afterwards.
     */
    private fun bindThumbnail(imageVO: ImageVO) {
        WidgetUtil.setViewSize(getBinding().thumbnailImage, Dp.toPx(context,imageVO.width), Dp.toPx(context,imageVO.height))
        ImageLoader.getInstance().load(imageVO.url).into(getBinding().thumbnailImage)
    }

    /**
     * Runs on each bind that shows content. It fixes the row at full width and at a height of 50
     * passed through `Dp.toPxForView`, with a white background.
     */
    private fun setupLayout() {
        getBinding().root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            Dp.toPxForView(this, 50)
        )
        getBinding().root.setBackgroundColor(
            ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_white)
        )
    }

    /**
     * Comparing with `== true` treats a null entity and a false or null `shouldShow` alike, and in
     * those cases no view is touched. Each showing bind replaces the click listener, so the
     * listener always captures the latest entity and sender.
     */
    fun bind(eGiftLinkEntity: EGiftLinkEntity?, viewEventSender: ViewEventSender?) {
        if (eGiftLinkEntity?.shouldShow == true) {
            setupLayout()
            bindThumbnail(eGiftLinkEntity.thumbnail)
            getBinding().messageText.text = SpannedUtil.toSpanned(eGiftLinkEntity.text)
            getBinding().linkText.text = eGiftLinkEntity.linkText
            getBinding().gotoHomeIc.applyArrowIcon()

            getBinding().linkText.setOnClickListener { view ->
                handleLinkClick(eGiftLinkEntity, viewEventSender, view)
            }
        }
    }

    /**
     * The view's context is used to open `linkUrl` before the click is logged. A null sender is
     * passed unchanged to `logClick`.
     */
    private fun handleLinkClick(
        entity: EGiftLinkEntity,
        sender: ViewEventSender?,
        view: View
    ) {
        schemeHandlerLazy.value.get().handle(view.context, entity.linkUrl)
        ViewEventLogHelper.logClick(sender, view, entity.loggingVO)
    }
}
