/*
 * Renders one wishlist product row as a ConstraintLayout and wires its actions. bind wraps the
 * entity in DisplayItemData, then fills the image, title, brand and price areas, the add-to-cart
 * button and the availability notice from it. It sends an exposure log once, keyed by a flag in
 * the entity's logging map. Click listeners are set last: row and image clicks log and then
 * navigate, the delete button calls the proxy's delete handler and logs, and the cart button calls
 * the add-to-cart handler. The proxy and navigator come in as Lazy values and are only read inside
 * the click callbacks.
 */
package com.telvilia.mobile.domain.wish.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.wish.databinding.RluxItemWishProductBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.label.applySamsungKoreanLocaleFix
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone

class RluxWishProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * The two-argument ViewBinding inflate uses this view as the parent, so the row's child views
     * sit directly inside this ConstraintLayout.
     */
    private val binding: RluxItemWishProductBinding =
        RluxItemWishProductBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Compared with the logging sourceType in logItemClick to decide whether the click log is
     * relabelled as a cart page click.
     */
    private val wishlistSourceType = "wishlist_in_cart"

    init {
        // Applies 16dp of horizontal padding and 12dp of vertical padding, converted to pixels for
        // this view.
        Dp.viewToPixels(this, 16).let {
            Dp.viewToPixels(this, 12).let { verticalPadding ->
                setPadding(it, verticalPadding, it, verticalPadding)
            }
        }
        setBackgroundColor(context.getColorSafely(R.color.rds_white))
        // Sets default layout params: the row fills its parent's width and wraps its content's
        // height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rebinds every part of the row for the given entity, which may be null. Each helper reads the
     * same DisplayItemData. The proxy and navigator are read only when a click happens.
     */
    fun bind(
        entity: ProductBaseEntity?,
        editDealListProxy: Lazy<EditDealListProxy?>,
        listItemEntityNavigator: Lazy<ListItemEntityNavigator?>
    ) {
        val data = DisplayItemData(entity)

        loadImage(data)
        bindPriceAndBrand(data, entity)
        bindAddToCartButton(data)
        bindAvailability(data)
        markLogSent(entity, data)

        bindClickListeners(entity, editDealListProxy, listItemEntityNavigator)
    }

    private fun bindClickListeners(
        entity: ProductBaseEntity?,
        editDealListProxy: Lazy<EditDealListProxy?>,
        listItemEntityNavigator: Lazy<ListItemEntityNavigator?>
    ) {
        // A separate DisplayItemData is built here, and the click callbacks capture it along with
        // the entity from this bind call.
        val displayItemData = DisplayItemData(entity)

        setItemClickListener(binding.wishContentLayout, entity, displayItemData, listItemEntityNavigator)
        setItemClickListener(binding.itemImage, entity, displayItemData, listItemEntityNavigator)

        ClickHookDispatcher.setOnClickListener(binding.btnDelete) { v ->
            onDeleteClick(editDealListProxy, entity, displayItemData, v)
        }

        ClickHookDispatcher.setOnClickListener(binding.btnAddCart) { v ->
            onAddToCartClick(editDealListProxy, entity, v)
        }
    }

    private fun onDeleteClick(
        editDealListProxy: Lazy<EditDealListProxy?>,
        entity: ProductBaseEntity?,
        displayItemData: DisplayItemData,
        v: View
    ) {
        // If the proxy resolves to null, nothing is deleted, but the click log below is still
        // sent.
        editDealListProxy.value?.deleteHandle(entity)
        ComponentLogFacade.sendClickLogs(displayItemData.getLoggingFallback())
    }

    private fun onAddToCartClick(
        editDealListProxy: Lazy<EditDealListProxy?>,
        entity: ProductBaseEntity?,
        v: View
    ) {
        editDealListProxy.value?.addToCartHandle(entity)
    }

    private fun bindAddToCartButton(data: DisplayItemData) {
        binding.btnAddCart.apply {
            component.setState(
                ButtonAnatomy.buildButton2(
                    context = context,
                    appearance = ButtonAnatomy.Appearance.OUTLINED,
                    size = Size.LARGE,
                    color = ButtonAnatomy.Color.BLUE,
                    label = data.subtitle,
                    hideButtonBadge = true,
                )
            )
            applyTheme(Theme.RLUX)
        }
        // The button shows only when it is not marked hidden and availability is explicitly true.
        // A null availability or available == false hides it.
        binding.btnAddCart.setVisible(!data.isAddToCartHidden && data.rluxAvailability?.available == true)
    }

    private fun bindAvailability(data: DisplayItemData) {
        // The notice renders only when available is false. A value of true or null hides it. If
        // there is no availability object at all, the notice's visibility is left unchanged.
        data.rluxAvailability?.let { vo ->
            if (vo.available == false) {
                binding.availabilityInfo.renderRichTextWithFlag(vo.noticeTextExpression)
            } else {
                binding.availabilityInfo.setGone()
            }
        }
    }

    private fun bindPriceAndBrand(
        data: DisplayItemData,
        entity: ProductBaseEntity?
    ) {
        binding.title.let { tv ->
            tv.applySamsungKoreanLocaleFix()
            // The title text is the tag list built into spannable text, not a plain string.
            tv.text = SpannedUtil.buildSpannableList(tv.context, data.tags)
        }
        val sdui2Sdui = entity?.getSdui2()

        // The server-driven brand flexbox from getSdui2 takes priority. The bindFlexBox path using
        // data.flexBox runs only when the entity, its sdui2 data or that flexbox is null.
        sdui2Sdui?.brandInfoFlexBox?.let {
            binding.brandInfoLayout.bindFlexLayoutSized(
                vo = it,
                dp = DependenciesProviderImpl.createCommonProvider(context),
                position = -1,
                isDynamicLayout = true,
            )
        } ?: binding.brandInfoLayout.bindFlexBox(
            flexbox = data.flexBox,
            isDynamicLayout = true,
        )

        // The price area uses the same priority: the sdui2 pricing flexbox first, then
        // data.flexBoxQuaternary as the fallback.
        sdui2Sdui?.pricingUnitFlexbox?.let {
            binding.priceInfoLayout.bindFlexLayoutSized(
                vo = it,
                dp = DependenciesProviderImpl.createCommonProvider(context),
                position = -1,
                isDynamicLayout = true,
            )
        } ?: binding.priceInfoLayout.bindFlexBox(
            flexbox = data.flexBoxQuaternary,
            isDynamicLayout = true,
        )
        // The leading text is shown in the out-of-stock field, which is hidden when that text is
        // null or empty.
        binding.outOfStockInfo.setTextOrHide(data.leadingText)
        // The title only gets a top margin when brand info is shown above it
        val isBrandInfoHidden = (sdui2Sdui?.brandInfoFlexBox == null && data.flexBox == null) ||
            binding.brandInfoLayout.visibility == View.GONE
        (binding.title.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.topMargin = if (!isBrandInfoHidden) Dp.viewToPixels(this, 4) else 0
            // Reassigning layoutParams makes the view apply the new margin and request a layout
            // pass. Example: with a brand flexbox present and the layout visible, the margin is
            // 4dp; with no flexbox from either source, it is 0.
            binding.title.layoutParams = lp
        }
    }

    private fun loadImage(data: DisplayItemData) {
        // An image load starts only for a non-empty URL. The placeholder shows while it loads.
        if (!data.iconLabel.isNullOrEmpty()) {
            ImageLoader.requesterFromContext(context)
                .load(data.iconLabel)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(binding.itemImage)
        }
    }

    private fun markLogSent(
        entity: ProductBaseEntity?,
        data: DisplayItemData
    ) {
        if (entity is ProductVitaminEntity) {
            // The logging entry is cast without a type check on its contents. If it is missing or
            // not a map, no exposure log is sent.
            val displayItemInfo = entity.displayItem?.get("logging") as? MutableMap<String, Any?>
            // The exposure log is sent only once per item
            displayItemInfo?.let {
                if (!it.containsKey("isLogSent")) {
                    ComponentLogFacade.sendExposureLogs(data.logging)
                }
                // The flag is written into the entity's own logging map, so binding the same
                // entity again does not send the exposure log again.
                it["isLogSent"] = true
            }
        }
    }

    private fun logItemClick(data: DisplayItemData) {
        data.logging.apply {
            // For wishlist-sourced items, the first click schema's mandatory map is set to the
            // cart domain and page before sending. This edits data.logging itself, so later clicks
            // reuse the rewritten values.
            if (sourceType == wishlistSourceType) {
                clickSchemas?.getOrNull(0)?.mandatory?.let { mandatory ->
                    mandatory["domain"] = "cart"
                    mandatory["pageName"] = "cart"
                }
            }
        }
        ComponentLogFacade.sendClickLogs(data.logging)
    }

    /**
     * Hides the TextView for null or empty text. Otherwise it makes the view visible before
     * setting the text, so a recycled view hidden earlier reappears.
     */
    private fun TextView.setTextOrHide(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    private fun setItemClickListener(
        target: View,
        entity: ProductBaseEntity?,
        displayItemData: DisplayItemData,
        listItemEntityNavigator: Lazy<ListItemEntityNavigator?>
    ) {
        ClickHookDispatcher.setOnClickListener(target) { v ->
            logItemClick(displayItemData)

            // The click log has already been sent at this point. Only an explicit available ==
            // false stops navigation, so a null availability still lands on the item.
            if (displayItemData.rluxAvailability?.available == false) return@setOnClickListener

            listItemEntityNavigator.value
                ?.landing(
                    entity,
                    v
                )
        }
    }
}
