/*
 * Shows one bundle-discount item in a product-detail list and sends its exposure log once it is on
 * screen. When `setData` gets no data, the view stays in the layout but is one pixel tall and
 * fully transparent. When the data carries a server-driven widget, only the SDUI container is
 * shown and filled. Otherwise the header and content flexboxes are bound, and
 * `onFlexBoxItemCreated` wraps the overlay image child so that an overlay flexbox is stacked on
 * top of it. A pre-draw listener on the binding root checks visibility on each frame until it
 * sends the log.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bundlediscount

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.util.bindWidget
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemBundleDiscountWidgetBinding
import com.telvilia.mobile.domain.sdp.dto.ProductDetailBundleDiscountEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.dynamiclayout.findChildById
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

@CommonViewTypeInList(type = "PRODUCT_DETAIL_BUNDLE_DISCOUNT_WIDGET")
class ProductDetailIntegratedBundleDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<ProductDetailBundleDiscountEntity>, ContextEventHelper,
    ProductDetailScopedModuleStoreBinder {

    private var overlayProductImageChild: FlexBoxChildItemVO? = null
    private var overlayItems: Map<String, FlexBoxVO>? = null
    /**
     * Inflates straight into this LinearLayout on first access, which happens in `setData`, so the
     * layout's children are added only once.
     */
    private val binding: ProductDetailViewItemBundleDiscountWidgetBinding by lazy {
        ProductDetailViewItemBundleDiscountWidgetBinding.inflate(LayoutInflater.from(context), this)
    }

    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun adjustStyle(e: ProductDetailBundleDiscountEntity) {
        /* Nothing */
    }

    /**
     * The null-data branch does not hide the view: it keeps it visible with height 1 and alpha 0.
     * A later call with data restores WRAP_CONTENT height and full alpha.
     */
    override fun setData(e: ProductDetailBundleDiscountEntity?) {
        val data = e?.entity?.data
        if (data == null) {
            layoutParams?.apply {
                height = 1
                // The changed params are assigned back so the new height is applied.
                layoutParams = this
            }
            setVisible()
            alpha = 0.0f
            return
        }

        layoutParams?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = this
        }
        alpha = 1.0f
        setVisible()

        // A non-null widget takes the SDUI path; the run block handles only the flexbox path.
        data.widget?.also {
            // SDUI
            binding.header.setGone()
            binding.content.setGone()
            binding.sduiContainer.bindWidget(it)
        } ?: run {
            binding.header.setVisible()
            binding.content.setVisible()
            binding.sduiContainer.setGone()
            binding.header.bindDataModel(data.headerFlexbox)
            overlayProductImageChild = data.contentFlexbox?.findChildById("overlay_current_product_image")
            // This must be set before the content is bound, because the item-created callback
            // reads `overlayItems` while `bindDataModel` builds the children.
            overlayItems = data.overlayItems
            // `notifyChildItemCreated` is set to true so that `onFlexBoxItemCreated` is called for
            // the created children.
            binding.content.bindDataModel(data.contentFlexbox, onFlexBoxItemCreated = { itemId, viewItemVO, view ->
                onFlexBoxItemCreated(itemId, viewItemVO, view)
            }, notifyChildItemCreated = true)
        }

        val root: View? = binding.getRoot()
        val impressionParam: Float? = 0.0f
        val observer = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (root == null) {
                    return true
                }
                val rootBounds = Rect()
                val visible = root.getGlobalVisibleRect(rootBounds)
                val visibleArea = rootBounds.width() * rootBounds.height()

                // 게시물전체에서 노출비율 threshold
                val exposureThresholdPercentage = impressionParam ?: 0.0f
                // With `impressionParam` fixed at 0.0f, the threshold is 0 for any height (for
                // example 400 × 0.0 = 0), so any positive visible area counts as visible.
                val exposureBoundThreshold = (root.measuredHeight * exposureThresholdPercentage).toInt()
                val isVisible = (root.isShown
                        && root.visibility == View.VISIBLE
                        && visible && (visibleArea > 0) && rootBounds.height() >= exposureBoundThreshold)

                if (isVisible) {
                    ComponentLogFacade.sendExposureLogs(data.logging)
                    // The listener removes itself after the first log, so each listener sends the
                    // exposure log only once.
                    root.viewTreeObserver?.removeOnPreDrawListener(this)
                }
                // Returning true lets the pending draw go ahead whether or not the view was
                // visible.
                return true
            }
        }

        root?.viewTreeObserver?.addOnPreDrawListener(observer)
        root?.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() {
            }

            // On window detach the pre-draw listener is removed, so a view that was never seen
            // sends no log after it leaves the window.
            override fun onWindowDetached() {
                root.viewTreeObserver?.removeOnPreDrawListener(observer)
            }
        })
    }

    /**
     * Handles only the child with id "overlay_current_product_image" that has a parent and a
     * matching entry in `overlayItems`. It replaces that child in its parent with a FrameLayout
     * that holds the original view and an overlay flexbox on top.
     */
    private fun onFlexBoxItemCreated(itemId: String, viewItemVO: DynamicViewItemVO<*>, view: View?) {
        if (itemId.hasText() && itemId == "overlay_current_product_image" && view != null) {
            val overlayFlex = overlayItems?.get(itemId)
            val viewGroup: ViewGroup? = view.parent as? ViewGroup
            if (overlayFlex != null && viewGroup != null) {
                val param = view.layoutParams
                // The index is taken before removal so the wrapper can be inserted back into the
                // same slot.
                val imageViewIndex = viewGroup.indexOfChild(view)
                viewGroup.removeView(view)
                val wrapper = FrameLayout(context).apply {
                    // The wrapper takes the image's original layout params, so it fills the space
                    // the image had.
                    layoutParams = param
                }
                val overlayLayout = FlexboxLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The overlay spans the full width and sits at the bottom centre of the
                        // wrapper.
                        gravity = Gravity.CENTER_HORIZONTAL.or(Gravity.BOTTOM)
                    }
                }
                // The image now fills the whole wrapper, since the wrapper has taken over its
                // original sizing.
                view.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                wrapper.addView(view)
                // The overlay is added after the image, so the FrameLayout draws it on top.
                wrapper.addView(overlayLayout)
                overlayLayout.bindDataModel(overlayFlex)
                viewGroup.addView(wrapper, imageViewIndex)
            }
        }
    }
}
