/*
 * A product-detail list row that shows an entity's rich-text title, subtitle and description, a
 * start label or tag, an optional price widget, and either a text action button or an arrow icon.
 * setData binds all of this and hides the view when given no entity. It also wires the click
 * handler, which either routes the action's event or posts an option-change action onto a
 * LiveDataBus channel keyed to this product-detail instance, and it sends exposure logs.
 * adjustStyle separately replaces the margins and container background from the entity's style.
 * Many setters only change some properties, so a reused view can keep values from an earlier bind.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.commonbanner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.parts.RichText
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewCommonBannerBinding
import com.telvilia.mobile.domain.sdp.dto.ViewNormalBannerEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.image.buildStyles
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.openplatform.adapter.buildRichText
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRODUCT_OPTION_BANNER")
class CommonBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<ViewNormalBannerEntity>,
    ContextEventHelper {

    /**
     * Inflated into this view at construction, so every child view used below exists before any
     * bind call.
     */
    private val binding: ProductDetailViewCommonBannerBinding =
        ProductDetailViewCommonBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // ConstraintLayout.LayoutParams extends MarginLayoutParams, so the margin block below
        // applies to these defaults: full width, wrapped height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        val lp = layoutParams
        if (lp is MarginLayoutParams) {
            // The negative 2dp top margin overlaps this banner with whatever sits above it; the
            // sides get 16dp and the bottom 12dp.
            lp.topMargin = Dp.toPixels(-2, context)
            lp.bottomMargin = Dp.toPixels(12, context)
            lp.leftMargin = Dp.toPixels(16, context)
            lp.rightMargin = Dp.toPixels(16, context)
        }
        binding.bannerContainer.run {
            // 12dp padding on every side of the clickable container.
            val padding = dpToPixels(12, context)
            setPadding(padding, padding, padding, padding)
        }
    }

    override fun setData(entity: ViewNormalBannerEntity?) {
        // Only a null wrapper hides the view; a wrapper with a null inner entity returns at the
        // next line without changing visibility or content.
        if (entity == null) {
            setGone()
            return
        }

        val item = entity.entity ?: return

        setVisible()

        // Set texts
        setTitle(item.title)
        setSubTitle(item.subTitle)
        setDescription(item.description)

        // Set price ui data
        if (CommonABTest.isSduiPriceWidgetEnabled()) {
            setPriceWidget(item.sduiPrice)
        }

        // Check if TagVO or old Label should be used
        val tagVO = item.startComponentTag
        // A tag takes precedence over the text label; each of the two setters hides the other
        // view.
        if (tagVO != null) {
            setStartComponentTag(tagVO)
        } else {
            setStartComponentText(item.startComponentText)
        }

        // Set actionText
        updateActionButton(
            item.actionText,
            item.action == null,
            item.hideArrow,
            item.arrowStyle
        )

        // Set triangle visibility
        setTriangleVisible(item.showTriangle)

        // Set label background color
        item.startComponentColor?.let {
            // A null color leaves whatever tint an earlier bind set on the label.
            val color = ColorStateList.valueOf(WidgetUtil.parseColor(it))
            ViewCompat.setBackgroundTintList(
                binding.label,
                color
            )
        }

        // Set click event
        ClickHookDispatcher.setOnClickListener(binding.bannerContainer) {
            // A banner without an action does nothing on click. With the feature flag on, an event
            // URL carrying a non-empty eventType query parameter is routed through EventRouter,
            // and no click logs are sent here. Without that parameter, or with the flag off, the
            // option-change event is posted and click logs are sent.
            item.action?.let { action ->
                FeatureControl.runFeatureOrDefault("ECFS-46163", {
                    val eventType = SchemeUtil.getQueryParameter(action.event?.url, "eventType")
                    if (!eventType.isNullOrEmpty()) {
                        EventRouter.routeAction(context, action)
                    } else {
                        postChangeOptionEvent(item.action)
                        ComponentLogFacade.sendClickLogs(action.logging)
                    }
                }, {
                    postChangeOptionEvent(item.action)
                    ComponentLogFacade.sendClickLogs(action.logging)
                })
                // The implicit click is logged in every branch, as long as an action exists.
                ImplicitLoggingUtil.logImplicitClick(it)
            }
        }
        // Set impression log
        ComponentLogFacade.sendExposureLogs(item.logging)
    }

    // Posts the option change event to the live data bus channel of this product detail instance
    private fun postChangeOptionEvent(action: ActionInfo?) {
        // Its name becomes part of the channel key, so it must match what receivers subscribe
        // with.
        val callable = ActivityEvent::onChangeOption
        // A zero contextHash means no usable context: nothing is posted, though the thread check
        // below still runs.
        val liveData = if (contextHash == 0) {
            L.warn("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // For example "<ActivityEvent canonical name>/onChangeOption/<instanceId>", so each
            // product-detail instance gets its own channel.
            var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
            val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            // A fragment-scoped event gets contextInfo appended to the key, narrowing delivery to
            // a single fragment.
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.debug(
                "EventHelper",
                "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
            )
            // If the channel is not a BusMutableLiveData, the safe cast yields null and the event
            // is dropped; the generic type itself is not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo?>
        }
        // On the main thread the value is delivered synchronously. Elsewhere postValue delivers it
        // later on the main thread, and the off-thread call is reported to the crash collector
        // even when liveData is null.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.value = action
        } else {
            liveData?.postValue(action)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                Exception("EventHelper.postEvent() not in main Thread!")
            )
        }
    }

    private fun setTriangleVisible(showTriangle: Boolean) {
        // The guideline is toggled together with the triangle so the layout keeps its spacing
        // consistent.
        binding.triangle.setVisible(showTriangle)
        binding.triangleGuideline.setVisible(showTriangle)
        if (showTriangle) {
            // maxLines is never restored when the triangle is hidden, so a reused view keeps the
            // one-line limit.
            binding.title.maxLines = 1
        }
    }

    private fun updateActionButton(
        text: List<RichText?>?,
        hideIcon: Boolean,
        hideArrow: Boolean,
        arrowStyle: String?
    ) {
        if (text != null) {
            // This is a large blue text button with no start image, plus an end arrow unless
            // hideArrow; hideArrow has no effect in the icon-only branch.
            binding.actionButton.setVisible()
            // Create button
            val button = ButtonAnatomy.buildButton2(
                context = context,
                appearance = ButtonAnatomy.Appearance.TEXT,
                size = Size.LARGE,
                color = ButtonAnatomy.Color.BLUE,
                startImageState = null,
                endImageState = if (hideArrow) null else LocalImage(R.drawable.rds_ic_arrow_right_outline),
                labelState = text.buildRichText(context)
            )
            // "BLACK" recolors the label and both image slots to bluegray_1000. The start image is
            // always null here, so its copy just stays null.
            val buttonState = if (arrowStyle == "BLACK") {
                button.copy(
                    labelState = button.labelState?.copy(
                        styles = button.labelState?.styles.buildLabelStyles {
                            addFontColor(context.getColorSafely(R.color.rds_bluegray_1000))
                        }
                    ),
                    startImageState = button.startImageState?.copy(
                        styles = button.startImageState?.styles.buildStyles {
                            addTintColorValue(context.getColorSafely(R.color.rds_bluegray_1000))
                        }
                    ),
                    endImageState = button.endImageState?.copy(
                        styles = button.endImageState?.styles.buildStyles {
                            addTintColorValue(context.getColorSafely(R.color.rds_bluegray_1000))
                        }
                    )
                )
            } else {
                button
            }
            binding.actionButton.component.setState(buttonState)
            binding.moreImage.setGone()
            // A 10dp right padding keeps the title block clear of the button; the other branch
            // resets it to zero so reused views don't keep it.
            binding.titleAndDescription.setPadding(0, 0, Dp.toPixels(10, context), 0)
        } else {
            // Without action text the standalone arrow is shown instead, and only when an action
            // exists.
            binding.actionButton.setGone()
            binding.moreImage.setVisible(!hideIcon)
            binding.moreImage.imageTintList = ColorStateList.valueOf(
                if (arrowStyle == "BLACK") {
                    context.getColorSafely(R.color.rds_bluegray_1000)
                } else {
                    context.getColorSafely(R.color.rds_blue_600)
                }
            )
            binding.titleAndDescription.setPadding(0, 0, 0, 0)
        }
    }

    private fun setDescription(description: List<RichText?>?) {
        binding.description.renderRichText(description)
    }

    private fun setStartComponentText(labelText: List<RichText?>?) {
        binding.label.renderRichText(labelText)
        binding.labelTag.setGone()
        // The listener waits for the first layout after the text is set, because lineCount is only
        // valid once the label has been measured.
        binding.label.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so it runs only once per call; every call to this method registers
                // a fresh listener.
                binding.label.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // If less than 3 lines, no need to adjust LP
                if (binding.label.lineCount < 3) {
                    return
                }
                // A label wrapping to three or more lines switches to WRAP_CONTENT width with 6dp
                // padding. Nothing resets these for a later short label.
                binding.label.layoutParams?.let { lp ->
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    val padding = Dp.viewToPixels(this@CommonBannerView, 6)
                    binding.label.setPadding(padding, padding, padding, padding)
                    binding.label.layoutParams = lp
                }
            }
        })
    }

    private fun setStartComponentTag(tagVO: TagVO) {
        TagUtil.bindTagVO(binding.labelTag, tagVO)
        // Only the text label is hidden here; showing labelTag is left to bindTagVO.
        binding.label.setGone()
    }

    private fun setPriceWidget(sduiPrice: UWidgetVO?) {
        // The widget is bound with the Activity found from this view's context.
        binding.sduiPriceInfo.bindWidget(ActivityUtil.findActivity(context), sduiPrice)
    }

    private fun setSubTitle(text: List<RichText?>?) {
        binding.subTitle.renderRichText(text)
    }

    private fun setTitle(text: List<RichText?>?) {
        binding.title.renderRichText(text)
    }

    override fun adjustStyle(entity: ViewNormalBannerEntity?) {
        // A missing style leaves the constructor defaults and any earlier background in place.
        if (entity?.entity?.style == null) {
            return
        }
        // Margins are changed in place on the existing params. With the triangle shown, 7dp is
        // taken off the top, e.g. topSpace 10 gives a 3dp top margin.
        entity.entity?.style?.let { style ->
            // Set margins
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.topMargin = Dp.toPixels(
                    if (entity.entity?.showTriangle == true)
                        style.topSpace - 7
                    else style.topSpace, context
                )
                lp.bottomMargin = Dp.toPixels(style.bottomSpace, context)
                lp.leftMargin = Dp.toPixels(style.leftSpace, context)
                lp.rightMargin = Dp.toPixels(style.rightSpace, context)
            }
            // applyBorder returns true for any non-null border, so the fallback drawable is used
            // only when the style has no border.
            style.border?.let {
                applyBorder(it, binding.bannerContainer)
            } ?: run {
                binding.bannerContainer.background =
                    context.getDrawableSafely(R.drawable.shape_sdp_common_banner_bg)
            }
        }
    }

    /**
     * Unparseable or missing colors fall back to transparent. A non-positive radius or stroke
     * width becomes 0; for example a radius of 8 becomes 8dp in pixels.
     */
    private fun applyBorder(border: BorderVO?, view: View): Boolean {
        if (border == null) return false
        val bgColor = WidgetUtil.parseColorOrDefault(border.color, Color.TRANSPARENT)
        val borderColor = WidgetUtil.parseColorOrDefault(border.strokeColor, Color.TRANSPARENT)
        applyRoundedBorder(
            targetView = view,
            bgColor = bgColor,
            radius = if (border.radius > 0) Dp.toPixels(border.radius, view.context).toFloat() else 0f,
            strokePixels = if (border.strokeWidth > 0) Dp.toPixels(border.strokeWidth, view.context) else 0,
            strokeColor = borderColor
        )
        return true
    }

    private fun applyRoundedBorder(
        targetView: View,
        bgColor: Int,
        radius: Float,
        strokePixels: Int,
        strokeColor: Int
    ) {
        (targetView.takeIf { targetView.background != null }?.background?.mutate() as? GradientDrawable)?.run {
            cornerRadius = radius
            setColor(bgColor)
            setStroke(strokePixels, strokeColor)
        }
            ?: GradientDrawable().run {
                cornerRadius = radius
                setColor(bgColor)
                setStroke(strokePixels, strokeColor)
                targetView.background = this
            }
    }
}
