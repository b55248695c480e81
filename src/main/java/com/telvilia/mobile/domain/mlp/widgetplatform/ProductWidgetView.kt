/*
 * Renders one product widget as a vertical stack of an optional header, a product unit and a
 * footer with two buttons. The product unit comes from whichever view holder factory the store
 * returns for the product's view type. bind is the single entry point: on each call it rebuilds
 * the header and product areas from scratch, then reapplies the footer and outer margins. Those
 * margins fall back to zero, so values from an earlier entity don't linger. The inner holder is
 * prepared, bound, resized and added in that order, and taps on the container go to the caller's
 * click listener.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.rds.productunit.layout.ProductUnitBaseHorizontalLargeView
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.header.HeaderSectionViewFactory
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.databinding.ProductWidgetViewBinding
import com.telvilia.mobile.domain.mlp.extension.prepareForWidget
import com.telvilia.mobile.domain.mlp.extension.toBackgroundDrawable
import com.telvilia.mobile.domain.mlp.main.view.common.ProductInfoContainer
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindContainerButton
import dagger.hilt.android.EntryPointAccessors

class ProductWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly as children of this
     * LinearLayout.
     */
    private val binding: ProductWidgetViewBinding = ProductWidgetViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Built only when a header section first needs a view.
     */
    private val headerSectionViewFactory by lazy {
        createHeaderSectionViewFactory()
    }

    init {
        orientation = VERTICAL
        // LinearLayout.LayoutParams extends MarginLayoutParams, so bind's margin casts succeed on
        // these params.
        layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun addToContainer(view: View) {
        // Holder views that already carry layout params keep them; the others get full width and
        // wrapped height.
        if (view.layoutParams == null) {
            view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.productContainer.addView(view)
    }

    private fun bindHeaderSection(section: HeaderSection?) {
        // Clearing first means a rebind without a header shows none, and a rebind with one shows
        // exactly one.
        binding.headerContainer.removeAllViews()
        section?.let {
            binding.headerContainer.addView(headerSectionViewFactory.createView(context, it))
        }
    }

    private fun applyImageSize(view: View?, entity: ProductVitaminEntity?) {
        // Only the large horizontal product unit is adjusted; any other view returns here
        // untouched.
        val view = view as? ProductUnitBaseHorizontalLargeView ?: return
        // For the large horizontal view type, the bottom line stays and gets a 1-pixel top margin;
        // for any other type it is hidden.
        if (entity?.commonViewTypeKt == CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE) {
            val margin = view.bottomLine.layoutParams as? MarginLayoutParams
            margin?.topMargin = 1
        } else {
            view.bottomLine.visibility = View.GONE
        }

        DisplayItemData(entity).getImageVO()?.let { image ->
            if (image.width > 0 && image.height > 0) {
                view.imageGroupView.setImageSize(
                        image.width.dpToPixels(context), image.height.dpToPixels(context)
                )
            }
        }

    }

    private fun createHeaderSectionViewFactory(): HeaderSectionViewFactory {
        return HeaderSectionViewFactory()
    }

    private fun bindLabels(view: View, entity: ProductWidgetEntity) {
        // The image part is either the view itself or a horizontal product view's imagePart; any
        // other view gets no label handling.
        val imagePart = when (view) {
            is MlpImageViewGroupView -> view
            is HorizontalProductView -> view.imagePart

            else -> null
        }
        imagePart?.handleGoldboxHighlight(entity.additionalInfo?.labelList, entity.product)
    }

    private fun resolveRecyclerView(
        listener: ObtainRecyclerViewListener?,
        view: ProductWidgetView
    ): View {
        // Falls back to this widget's product container when there is no listener or it returns no
        // recycler view.
        val fromListener = listener?.obtainRecyclerView()
        return fromListener ?: view.binding.productContainer
    }

    private fun dispatchClick(listener: View.OnClickListener?, view: View) {
        listener?.onClick(view)
    }

    fun bind(
        entity: ProductWidgetEntity?,
        clickListener: View.OnClickListener? = null,
        firstButtonListener: com.telvilia.mobile.rds.extension.OnClickListener? = null,
        secondButtonListener: com.telvilia.mobile.rds.extension.OnClickListener? = null,
        chronometer: Chronometer? = null,
        recyclerViewListener: ObtainRecyclerViewListener? = null
    ) {
        // A null entity returns before anything is cleared, so the previous content stays on
        // screen.
        entity ?: return

        bindHeaderSection(entity.headerSection)

        // Cleared on every bind, so the product area stays empty when the product has no view type
        // or no factory is found for it.
        binding.productContainer.removeAllViews()

        entity.product?.commonViewTypeKt?.let { viewType ->
            EntryPointAccessors.fromApplication(context, MlpEntryPoint::class.java).commonViewTypeStore
                .getViewHolderFactory(viewType)
                ?.createViewHolder(binding.productContainer)
                ?.let { vh ->
                    vh.setChronometer(chronometer)
                    // prepareForWidget runs before bindItem, so the holder binds the already
                    // prepared product.
                    entity.product?.let { product -> product.prepareForWidget() }
                    // The recycler view is passed as a lambda, so it is resolved only when the
                    // holder asks for it; -1 is passed as the position.
                    vh.bindItem(entity.product, { resolveRecyclerView(recyclerViewListener, this) }, -1)
                    // Runs after bindItem, so the adjustments act on the already bound item view.
                    applyImageSize(vh.itemView, entity.product)
                    addToContainer(vh.itemView)
                    bindLabels(vh.itemView, entity)
                    // Taps anywhere on the container are forwarded to clickListener; a null
                    // listener turns them into no-ops.
                    ClickHookDispatcher.setOnClickListener(binding.productContainer) { view -> dispatchClick(clickListener, view) }

                    (binding.productContainer as? ProductInfoContainer)?.disableChildTouch = !entity.disableRipple
                }
        }

        // Each button is bound from the footer's button data, which is null when the entity has no
        // footer.
        binding.firstButton.bindContainerButton(
                buttonActionVO = entity.footer?.firstButton,
                onClickListener = firstButtonListener
        )

        binding.secondButton.bindContainerButton(
                buttonActionVO = entity.footer?.secondButton,
                onClickListener = secondButtonListener
        )

        (binding.secondButton.layoutParams as? MarginLayoutParams)?.marginStart = entity.footer?.style?.dividerWidth?.dpToPixels(context) ?: 0
        (binding.footerContainer.layoutParams as? MarginLayoutParams)?.apply {
            // Footer margins come from the footer style converted with dpToPixels (leftSpace 16
            // becomes 16 dp in pixels) and reset to zero when there is no style.
            entity.footer?.style?.let {
                setMargins(
                        it.leftSpace.dpToPixels(binding.footerContainer.context),
                        it.topSpace.dpToPixels(binding.footerContainer.context),
                        it.rightSpace.dpToPixels(binding.footerContainer.context),
                        it.bottomSpace.dpToPixels(binding.footerContainer.context)
                )
            } ?: setMargins(0, 0, 0, 0)
        }

        (layoutParams as? MarginLayoutParams)?.let {
            // The widget's own margins follow the same rule from entity.style, falling back to
            // zero.
            entity.style?.let { it1 ->
                it.setMargins(
                        it1.leftSpace.dpToPixels(context),
                        it1.topSpace.dpToPixels(context),
                        it1.rightSpace.dpToPixels(context),
                        it1.bottomSpace.dpToPixels(context)
                )
            } ?: it.setMargins(0, 0, 0, 0)
        }

        // The background changes only when the style yields a drawable; otherwise the current
        // background stays.
        entity.style?.let { style ->
            style.toBackgroundDrawable(context)?.let {
                background = it
            }
        }
    }
}
