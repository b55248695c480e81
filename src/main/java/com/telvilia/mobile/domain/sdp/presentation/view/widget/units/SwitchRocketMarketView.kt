/*
 * Shows a product-detail list item that first renders a placeholder layout and, on a later bind,
 * replaces it with a flexbox content layout wired for clicks and exposure logging. setData drives
 * everything: it picks the placeholder or the content layout, then calls bindEntity, which binds
 * the flexbox model and click handler and sends an implicit log. It then calls sendLogging, which
 * waits for the views to appear on screen before sending exposure logs. adjustStyle reads margins
 * from the same nested DTO and uses the inflated content binding, so it must run only after
 * setData has inflated it. The entity and placeholderShown fields carry state from one bind to the
 * next.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.units

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSwitchRocketMarketBinding
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewSwitchRocketMarketPlaceholderBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailFlexBoxItemDTO
import com.telvilia.mobile.domain.sdp.dto.SwitchRocketMarketEntity
import com.telvilia.mobile.domain.sdp.dto.SwitchRocketMarketWidgetDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * View holder for SwitchRocketMarketEntity; the LinearLayout itself is the container into which
 * either the placeholder or the content layout is inflated on each bind.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_SWITCH_ROCKET_MARKET")
class SwitchRocketMarketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<SwitchRocketMarketEntity> {

    /**
     * Content layout binding; assigned only in the placeholderShown branch of setData, and read by
     * adjustStyle, sendLogging and bindFlexBoxAndClick, so those must run after that inflation.
     */
    private lateinit var binding: ProductDetailViewSwitchRocketMarketBinding
    /**
     * Latest non-null data given to setData; sendLogging reads its logging payloads from here
     * rather than from a parameter.
     */
    private var entity: SwitchRocketMarketEntity? = null
    /**
     * Becomes true after the first bind with a request URL and is never reset here, so every later
     * bind removes the old children and inflates a fresh content layout.
     */
    private var placeholderShown: Boolean = false

    init {
        // Full width with height from content, and vertical orientation, so inflated children
        // stack top to bottom.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    override fun adjustStyle(data: SwitchRocketMarketEntity?) {
        // Each cast or null check returns silently when the payload is not the expected DTO or has
        // no style, leaving existing margins untouched.
        val entity = data?.entity as? SwitchRocketMarketWidgetDTO ?: return
        val itemEntity = entity.data as? ProductDetailFlexBoxItemDTO ?: return
        val style: StyleVO = itemEntity.style ?: return
        // Explicit spaces take precedence over the style's margin
        val margin = if (style.leftSpace == 0 && style.topSpace == 0 && style.rightSpace == 0 && style.bottomSpace == 0) {
            style.margin
        } else {
            // Example: leftSpace 8 and the rest 0 gives MarginVO(8, 0, 0, 0), so only the left
            // margin becomes 8 dp in pixels; all four zero falls back to style.margin, which may
            // be null.
            MarginVO(style.leftSpace, style.topSpace, style.rightSpace, style.bottomSpace)
        }
        binding.flexboxComponent.let { view ->
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                with(it) {
                    // A null margin maps every side to 0 dp, which clears margins left over from
                    // an earlier bind.
                    leftMargin = context.dpToPxRounded(margin?.left ?: 0)
                    topMargin = context.dpToPxRounded(margin?.top ?: 0)
                    rightMargin = context.dpToPxRounded(margin?.right ?: 0)
                    bottomMargin = context.dpToPxRounded(margin?.bottom ?: 0)
                }
                // Reassigning layoutParams requests a new layout so the changed margins take
                // effect.
                view.layoutParams = it
            }
        }
    }

    override fun setData(data: SwitchRocketMarketEntity?) {
        // Null data hides the view without touching the stored entity or the placeholder flag.
        if (data == null) {
            setGone()
            return
        }
        entity = data
        val entity = entity?.entity as? SwitchRocketMarketWidgetDTO
        val requestUrl = entity?.requestUrl
        // With a request URL the first bind shows the placeholder; the next bind inflates the content
        if (!requestUrl.isNullOrEmpty() && !placeholderShown) {
            // Clears previous children before inflating the placeholder, then returns early so no
            // binding, click or logging work happens for it.
            removeAllViews()
            ProductDetailViewSwitchRocketMarketPlaceholderBinding.inflate(LayoutInflater.from(context), this)
            setVisible()
            placeholderShown = true
            return
        } else if (placeholderShown) {
            // Each later bind drops the old views and creates a new content binding, replacing the
            // one used by earlier listeners.
            removeAllViews()
            binding = ProductDetailViewSwitchRocketMarketBinding.inflate(LayoutInflater.from(context), this)
        }
        setVisible()
        // Binding comes before sendLogging so the visibility listeners attach to the freshly
        // inflated views.
        bindEntity(data)
        sendLogging()
    }

    private fun sendImplicitLog(data: SwitchRocketMarketEntity?) {
        // Clears the sent flag on the data's implicit log object before handing the data to
        // ImplicitManager; a null log object skips the reset, but logImplicit is still called.
        data?.provideImplicitLog()?.isLogSent = false
        ImplicitManager.getInstance().logImplicit(context, data)
    }

    // Sends exposure logs once the views become visible on screen
    private fun sendLogging() {
        val loggingData = entity?.entity as? SwitchRocketMarketWidgetDTO
        val logging = (loggingData?.data as? ProductDetailFlexBoxItemDTO)?.ghostLogging
        // Tracks ghostLoggingDivider: ghostLogging exposure is sent from the first pre-draw pass
        // in which the divider is shown and has a non-empty visible rectangle, after which the
        // divider is hidden and the listener removed so it fires once.
        if (logging != null) {
            val view: View? = binding.ghostLoggingDivider
            val preDraw: ViewTreeObserver.OnPreDrawListener = object :
                    ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view?.also {
                        val rect = Rect()
                        val globalPricingViewVisible: Boolean =
                            it.getGlobalVisibleRect(rect)
                        val area = rect.width() * rect.height()
                        val threshold = 0f
                        val minViewportedHeight =
                            (it.measuredHeight * (threshold ?: 0f)).toInt()
                        if (it.isShown && it.visibility == VISIBLE && globalPricingViewVisible && area > 0 && rect.height() >= minViewportedHeight) {
                            ComponentLogFacade.sendExposureLogs(logging)
                            binding.ghostLoggingDivider.setGone()
                            it.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                    }
                    // Returning true lets drawing continue whether or not the log was sent.
                    return true
                }
            }
            view?.viewTreeObserver?.addOnPreDrawListener(preDraw)
            view?.viewTreeObserver?.addOnWindowAttachListener(object :
                ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {}
                // If the window detaches before the view is ever seen, the pre-draw listener is
                // removed so it does not stay registered after the window is gone.
                override fun onWindowDetached() {
                    view?.viewTreeObserver?.removeOnPreDrawListener(preDraw)
                }
            })
        }
        val logging2 = (loggingData?.data as? ProductDetailFlexBoxItemDTO)?.logging
        // Same visibility check, applied to the whole content root for the general logging
        // payload; here the root stays visible and only the listener is removed.
        if (logging2 != null) {
            val view2: View? = binding.root
            val preDraw2: ViewTreeObserver.OnPreDrawListener = object :
                    ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view2?.also {
                        val rect = Rect()
                        val globalPricingViewVisible: Boolean =
                            it.getGlobalVisibleRect(rect)
                        val area = rect.width() * rect.height()
                        val threshold = 0f
                        val minViewportedHeight =
                            (it.measuredHeight * (threshold ?: 0f)).toInt()
                        if (it.isShown && it.visibility == VISIBLE && globalPricingViewVisible && area > 0 && rect.height() >= minViewportedHeight) {
                            ComponentLogFacade.sendExposureLogs(logging2)
                            it.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                    }
                    return true
                }
            }
            view2?.viewTreeObserver?.addOnPreDrawListener(preDraw2)
            view2?.viewTreeObserver?.addOnWindowAttachListener(object :
                ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {}
                override fun onWindowDetached() {
                    view2?.viewTreeObserver?.removeOnPreDrawListener(preDraw2)
                }
            })
        }
    }

    /**
     * Also called by setData; binds the flexbox and click handler first, then sends the implicit
     * log.
     */
    fun bindEntity(entity: SwitchRocketMarketEntity?) {
        bindFlexBoxAndClick(entity)
        sendImplicitLog(entity)
    }

    companion object {

        /**
         * Routes the action first, then records an implicit click named flexbox on the clicked
         * view, then sends click logs from the item's logging, which may be null.
         */
        private fun onActionClick(view: SwitchRocketMarketView, actionInfo: ActionInfo, entity: SwitchRocketMarketEntity, view2: View) {
            EventRouter.routeAction(view.context, actionInfo)
            view2.logImplicitClick(componentName = "flexbox")
            val innerEntity = entity.entity as? SwitchRocketMarketWidgetDTO
            val itemEntity = innerEntity?.data as? ProductDetailFlexBoxItemDTO
            val logging = itemEntity?.logging
            ComponentLogFacade.sendClickLogs(logging)
        }
    }

    private fun bindFlexBoxAndClick(entity: SwitchRocketMarketEntity?) {
        // Both blocks re-cast the same nested DTO; a missing flexBox skips the data binding, but
        // the click listener may still be set.
        entity?.let {
            val innerEntity = it.entity as? SwitchRocketMarketWidgetDTO
            val itemEntity = innerEntity?.data as? ProductDetailFlexBoxItemDTO
            itemEntity?.flexBox?.let { flexBox ->
                binding.flexboxComponent.bindDataModelWithClick(flexBox)
            }
        }
        entity?.let {
            val innerEntity = it.entity as? SwitchRocketMarketWidgetDTO
            val itemEntity = innerEntity?.data as? ProductDetailFlexBoxItemDTO
            // The click handler is installed through ClickHookDispatcher only when an action
            // exists, and the lambda captures the entity it was bound with.
            itemEntity?.action?.also { actionInfo ->
                ClickHookDispatcher.setOnClickListener(binding.flexboxComponent) { view ->
                    onActionClick(
                        this,
                        actionInfo,
                        it,
                        view
                    )
                }
            }
        }
    }
}
