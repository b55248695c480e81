/*
 * Manages overlay layers that hold tooltip wrappers and forwards seen and closed state to a
 * TooltipStateProxy. attach adds an untagged main layer, and addExtraLayerLayout adds tagged
 * layers, to the root view that a TooltipLayer supplies. create, remove, getTooltipLayerView and
 * the layout-param getters then pick the main layer when the tag is null or empty, and otherwise
 * the first extra layer whose tag equals it. A matching layer must be added before create, or the
 * returned wrapper has no parent. The state methods only delegate to the proxy.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling.ProductDetailFrameLayoutV2
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.core.Flowable

class ToolTipManagerV2Impl @JvmOverloads constructor(
    private val tooltipStateProxy: TooltipStateProxy = TooltipStateProxyImpl()
) : ToolTipManagerV2 {

    /**
     * Holds the main layer, which is replaced rather than appended each time attach runs with a
     * non-null root view.
     */
    private var layerLayout: ProductDetailFrameLayoutV2? = null
    /**
     * Keeps tagged layers in insertion order; duplicate tags are kept, but every lookup reaches
     * only the first of them.
     */
    private var extraLayers: MutableList<ProductDetailFrameLayoutV2> = mutableListOf()

    /**
     * Does nothing when parent is null, so a TooltipLayer without a root view leaves all layers
     * unchanged.
     */
    private fun addLayerView(parent: ViewGroup?, layoutParams: ViewGroup.LayoutParams?, tag: String?) {
        parent?.let {
            val layer = ProductDetailFrameLayoutV2(parent.context)
            layer.tag = tag
            parent.addView(layer, layoutParams)
            // An empty tag counts as no tag, so that layer becomes the main layer.
            if (tag.isNullOrEmpty()) layerLayout = layer
            else extraLayers.add(layer)
        }
    }

    override fun addExtraLayerLayout(tooltipLayer: TooltipLayer, tag: String) {
        addLayerView(tooltipLayer.getRootView(), tooltipLayer.getLayerParameter(), tag)
    }

    /**
     * rootView 에 안드로이드 view tree 의 가장 상단에 tooltip layer 를 추가 (main Layer 추가)
     */
    override fun attach(tooltipLayer: TooltipLayer) {
        addLayerView(tooltipLayer.getRootView(), tooltipLayer.getLayerParameter(), null)
    }

    override fun closeTooltip(tooltipId: String) {
        tooltipStateProxy.closeTooltip(tooltipId)
    }

    /**
     * 생성한 tooltipWrapper 를 layout 위에 추가
     */
    override fun create(context: Context, params: FrameLayout.LayoutParams?, tag: String?): TooltipWrapper {
        val tooltipWrapper = TooltipWrapper(context)
        // Without params, the wrapper is sized to wrap its content.
        val layoutParams = params ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        L.b("ToolTipManager", "layerLayout?.width= " + layerLayout?.width + "; layerLayout?.height=" + layerLayout?.height)
        when {
            tag.isNullOrEmpty() -> layerLayout?.addView(tooltipWrapper, layoutParams)
            else -> {
                // If no extra layer has this tag, the wrapper is still returned but is not added
                // to any view.
                val layer = extraLayers.firstOrNull { it.tag == tag }
                layer?.addView(tooltipWrapper, layoutParams)
            }
        }

        return tooltipWrapper
    }

    override fun getExtraTooltipLayerLayoutParams(tag: String?): ViewGroup.LayoutParams? {
        val layer = extraLayers.firstOrNull { it.tag == tag }
        return layer?.layoutParams
    }

    override fun getTooltipLayerLayoutParams(): ViewGroup.LayoutParams? {
        return layerLayout?.layoutParams
    }

    /**
     * Returns the parent of the chosen layer, not the layer itself. It returns null when that
     * parent is a RecyclerView or not a ViewGroup, or when no layer matches.
     */
    override fun getTooltipLayerView(tag: String?): ViewGroup? {
        return when {
            tag.isNullOrEmpty() ->
                layerLayout?.parent?.let { parent ->
                    (parent as? ViewGroup)?.takeUnless { it is RecyclerView }
                }
            else -> {
                val extraLayer = extraLayers.firstOrNull { it.tag == tag }
                extraLayer?.parent?.let { parent ->
                    (parent as? ViewGroup)?.takeUnless { it is RecyclerView }
                }
            }
        }
    }

    override fun isTooltipSeenAlready(tooltipId: String): Boolean {
        return tooltipStateProxy.isTooltipSeenAlready(tooltipId)
    }

    override fun markTooltipAsSeen(tooltipId: String) {
        tooltipStateProxy.markTooltipAsSeen(tooltipId)
    }

    override fun observeClosedTooltips(): Flowable<Any> {
        return tooltipStateProxy.observeClosedTooltips()
    }

    override fun remove(wrapper: TooltipWrapper?, tag: String?) {
        // A null wrapper is ignored.
        wrapper ?: return
        when {
            tag.isNullOrEmpty() -> layerLayout?.removeView(wrapper)
            else -> {
                val extraLayer = extraLayers.firstOrNull { it.tag == tag }
                extraLayer?.removeView(wrapper)
            }
        }
    }

    /**
     * Empties every layer but leaves the layers attached, so create can place new wrappers
     * afterwards.
     */
    override fun removeAll() {
        layerLayout?.removeAllViews()
        extraLayers.forEach { layer ->
            layer.removeAllViews()
        }
    }

    override fun updateSearchId(searchId: String) {
        tooltipStateProxy.updateSearchId(searchId)
    }

    companion object
}
