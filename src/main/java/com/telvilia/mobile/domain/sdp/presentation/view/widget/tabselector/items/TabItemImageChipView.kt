/*
 * Renders a tab-selector chip as a vertical layout holding an image and an optional status label,
 * styled from a CommonTabItemDTO. bind runs its steps in a fixed order: padding resets the corner
 * radius that the background step reads, and the size step sets the width cap that onMeasure
 * applies later. A click on an unselected chip notifies the listener, publishes the item's action
 * on a LiveDataBus channel built from the event class, method name and screen instance id, and
 * then sends click logs. The fields cornerRadius and maxWidth carry state between bind and drawing
 * or measuring.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableTabItemImageChipBinding
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.reflect.KCallable

class TabItemImageChipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ContextEventHelper, TabItemView {

    /**
     * Inflating with this as parent makes the chip's image and label views children of this
     * layout.
     */
    private val binding = ProductDetailViewOptionTableTabItemImageChipBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Corner radius in dp. applyPadding writes it and applyChipBackground reads it, so padding
     * must be applied before the background.
     */
    private var cornerRadius: Int = 4
    /**
     * Width cap in pixels. Int.MAX_VALUE means no cap, and onMeasure then leaves the width spec
     * alone.
     */
    private var maxWidth: Int = Int.MAX_VALUE
    override var onTabSelectedListener: OnTabSelectedListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    override fun bind(
        dto: CommonTabItemDTO?,
        index: Int,
        type: TabSelectorType,
        tabIndex: Int,
        itemPosition: Int
    ) {
        // A null dto leaves the view exactly as the previous bind left it.
        if (dto == null) return
        applyPadding(dto)
        applySizeStyle(dto)
        bindImage(dto)
        applyChipBackground(dto)
        bindLabel(dto)
        bindClickListener(dto, tabIndex, itemPosition)
    }

    private fun applyPadding(dto: CommonTabItemDTO) {
        val paddingValue = dpToPixels(10, context)
        setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
        cornerRadius = 4
    }

    private fun applySizeStyle(dto: CommonTabItemDTO) {
        val style = dto.chipContainerStyle
        // These dp defaults apply when the style or a field is null. With no style at all, the
        // chip gets a 90 dp minimum width, a 110 dp maximum width and a 45 dp minimum height.
        val minWidth = style?.minWidth ?: 90
        val maxW = style?.maxWidth ?: 110
        val minHeight = style?.minHeight ?: 45

        minimumWidth = dpToPixels(minWidth, context)
        minimumHeight = dpToPixels(minHeight, context)

        // This replaces any existing layout params with plain ViewGroup params. The width always
        // wraps its content, and the height wraps only while isPreMeasure is true, otherwise it
        // fills the parent.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            if (dto.isPreMeasure) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        )

        maxWidth = dpToPixels(maxW, context)
    }

    private fun bindImage(dto: CommonTabItemDTO) {
        val imageUrl = dto.image?.url

        // A missing or non-positive dimension falls back to 24 dp. For example, a width of 0
        // becomes 24 and a width of 32 stays 32.
        val imageWidth = dto.image?.width?.let { if (it > 0) it else 24 } ?: 24
        val imageHeight = dto.image?.height?.let { if (it > 0) it else 24 } ?: 24

        val imageParams = binding.chipImage.layoutParams
        imageParams.width = dpToPixels(imageWidth, context)
        imageParams.height = dpToPixels(imageHeight, context)
        binding.chipImage.layoutParams = imageParams

        // Clearing the drawable stops an image from an earlier bind from showing when this item
        // has no URL.
        if (imageUrl.isNullOrEmpty()) {
            binding.chipImage.setImageDrawable(null)
        } else {
            ImageLoader.requesterFromContext(context)
                .load(imageUrl)
                .size(dpToPixels(imageWidth, context), dpToPixels(imageHeight, context))
                .fitCenter()
                .into(binding.chipImage)
        }

        // Sold-out or invalid items are dimmed to 40% opacity.
        binding.chipImage.alpha = if (dto.soldOut == true || dto.invalid == true) 0.4f else 1.0f
    }

    private fun applyChipBackground(dto: CommonTabItemDTO) {
        // If the chosen style is null, every default below applies.
        val chipStyle = if (dto.selected == true) dto.selectedChipStyle else dto.unselectedChipStyle

        // A missing background color gives 0, which is a fully transparent fill.
        val backgroundColor = chipStyle?.backgroundColor?.let { WidgetUtil.parseColor(it) } ?: 0
        val strokeColor = chipStyle?.outlineColor?.let { WidgetUtil.parseColor(it) } ?: WidgetUtil.parseColor("#768695")
        // Stroke width is in dp and defaults to 1.
        val strokeWidth = chipStyle?.outlineStroke ?: 1

        val shape: GradientDrawable = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setColor(backgroundColor)
                setStroke(dpToPixels(strokeWidth, context), strokeColor)
                // The qualified this is needed because inside apply, a bare cornerRadius would
                // resolve to the GradientDrawable's own property.
                cornerRadius = dpToPixels(this@TabItemImageChipView.cornerRadius, context).toFloat()
            }
        background = shape
    }

    private fun bindLabel(dto: CommonTabItemDTO) {
        // The label appears only when the item is sold out or invalid and also has a description.
        // In every other case it is removed from layout.
        if ((dto.soldOut == true || dto.invalid == true) && !dto.descriptionAttribute.isNullOrEmpty()) {
            binding.chipLabel.renderRichTextWithFlag(dto.descriptionAttribute)
            binding.chipLabel.setVisible()
        } else {
            binding.chipLabel.setGone()
        }
    }

    private fun bindClickListener(dto: CommonTabItemDTO, tabIndex: Int, itemPosition: Int) {
        ClickHookDispatcher.setOnClickListener(this) { view ->
            if (dto.selected == true) return@setOnClickListener
            // onTabSelect receives the tab index, while onTabItemClick receives the item position.
            onTabSelectedListener?.onTabSelect(dto, tabIndex)
            onTabSelectedListener?.onTabItemClick(view, dto, itemPosition)

            // Publish the option change on the activity event bus for this screen instance
            val callable: KCallable<*> = ActivityEvent::onChangeOption
            val action = dto.action
            val isMainThread = Looper.getMainLooper() == Looper.myLooper()
            // A contextHash of 0 yields no channel, so nothing is published, but the click logs
            // below are still sent.
            val eventData: LiveDataBus.BusMutableLiveData<ActionInfo?>? = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // With instance id 3, the key becomes the canonical class name followed by
                // "/onChangeOption/3".
                var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" + instanceId
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                // Fragment-scoped events append contextInfo, so each fragment listens on its own
                // channel.
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" +
                        callable.name + " [" + key + "]"
                )
                // The generic cast is unchecked. as? returns null only when the channel is not a
                // BusMutableLiveData at all.
                @Suppress("UNCHECKED_CAST")
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
            }
            // On the main thread the value is set synchronously. From any other thread, postValue
            // queues it and an exception is also reported to the error collector.
            if (isMainThread) {
                eventData?.value = action
            } else {
                eventData?.postValue(action)
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
            }

            // Click logs are sent whether or not the event was published.
            ComponentLogFacade.sendClickLogs(dto.action?.logging)
        }
    }

    /**
     * Theme changes are ignored, because all colors come from the DTO chip styles.
     */
    override fun applyTheme(theme: Theme) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureSpec = widthMeasureSpec
        // With maxWidth at 330 px, an EXACTLY 500 spec and an UNSPECIFIED spec both become AT_MOST
        // 330, while an AT_MOST 200 spec is kept unchanged.
        if (maxWidth < Int.MAX_VALUE) {
            val newSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
            if (MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(measureSpec) > maxWidth) {
                measureSpec = newSpec
            }
        }
        super.onMeasure(measureSpec, heightMeasureSpec)
    }

    companion object
}
