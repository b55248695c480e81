/*
 * Shows one product as a header row with header text, title, thumbnail, price with its unit, unit
 * price, star rating, an optional delivery badge and an add-to-cart button. bind derives every
 * shown value from DisplayItemData, keeps the given ViewEventSender and wires the click handlers.
 * A click on the row logs the item's logging and sends a LANDING event. A click on the add-to-cart
 * button logs the cart logging and sends an event whose action comes from the button's tag. Both
 * events carry the entity and -1.
 */
package com.telvilia.mobile.commonui.widget.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonItemHeaderTitleProductBinding
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader

class HeaderTitleProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot true adds the layout straight into this ConstraintLayout, so the
     * binding's views are children of this view.
     */
    private val binding = CommonItemHeaderTitleProductBinding.inflate(LayoutInflater.from(context), this, true)

    private var eventSender: ViewEventSender? = null

    init {
        // Fills the parent's width and wraps the content's height until a parent sets other
        // params.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(item: ProductBaseEntity, viewEventSender: ViewEventSender?) {
        // Stored before the handlers are bound because they read it only when clicked; with null,
        // clicks send no events.
        eventSender = viewEventSender
        val info = DisplayItemData(item)
        setHeaderTextView(info.headerTitleText)
        setTitle(info.title)
        setItemImage(info.thumbnailSquare)
        setPrice(info.salesPriceNumber)
        setPricePostfix(info.salesPriceUnit)
        setUnitPriceText(info.unitPrice)
        setRatingInfo(info.ratingAverage, info.ratingCount)
        setDeliveryBadge(info.deliveryBadgeIconUrl)
        bindClickListeners(item, info.logging, info.addToCartInfoLogging)
    }

    private fun setHeaderTextView(headerTitleText: List<TextAttributeVO>?) {
        binding.headerTextView.text = SpannedUtil.toSpanned(headerTitleText)
    }

    private fun setTitle(title: String) {
        binding.titleText.text = title
    }

    private fun setItemImage(thumbnailSquare: String) {
        ImageLoader
            .get()
            .load(thumbnailSquare)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(binding.thumbnailImage)
    }

    private fun setPrice(salesPriceNumber: String) {
        binding.priceText.text = salesPriceNumber
    }

    private fun setPricePostfix(salesPriceUnit: String) {
        binding.pricePostfix.text = salesPriceUnit
    }

    private fun setUnitPriceText(unitPrice: String) {
        binding.unitPriceText.text = unitPrice
    }

    private fun setRatingInfo(ratingAverage: Double, ratingCount: String) {
        binding.starRating.apply {
            rating = ratingAverage
            endText = ratingCount
        }
    }

    private fun setDeliveryBadge(deliveryBadgeIconUrl: String) {
        // An empty URL hides the badge with GONE so it takes no space; otherwise the badge is
        // shown and its image loaded.
        if (deliveryBadgeIconUrl.isNotEmpty()) {
            binding.deliveryBadge.visibility = View.VISIBLE
            ImageLoader
                .get()
                .load(deliveryBadgeIconUrl)
                .into(binding.deliveryBadge)
        } else {
            binding.deliveryBadge.visibility = View.GONE
        }
    }

    private fun bindClickListeners(
        entity: ProductBaseEntity,
        logging: LoggingVO,
        addToCartInfoLogging: LoggingVO
    ) {
        // The row listener sits on this view itself, so it gets clicks on any part of the row not
        // taken by a child with its own listener, such as the add-to-cart button.
        setOnClickListener { view ->
            handleLandingClick(this@HeaderTitleProductView, logging, entity, view)
        }
        binding.addToCartButton.setOnClickListener {
            handleAddToCartClick(this@HeaderTitleProductView, addToCartInfoLogging, entity, it)
        }
    }

    private fun handleLandingClick(headerView: HeaderTitleProductView, logging: LoggingVO, entity: ProductBaseEntity, view: View) {
        ViewEventLogHelper.logClick(headerView.eventSender, view, logging)
        headerView.eventSender?.send(ViewEvent(ViewEvent.Action.LANDING, view, entity, -1))
    }

    private fun handleAddToCartClick(headerView: HeaderTitleProductView, addToCartInfoLogging: LoggingVO, entity: ProductBaseEntity, view: View) {
        ViewEventLogHelper.logClick(headerView.eventSender, view, addToCartInfoLogging)
        // The button's tag holds the action sent with the event; only a non-empty string counts.
        val vaule = headerView.binding.addToCartButton.tag?.let {
            // A tag that is not a String, or is an empty one, yields null, and then no event is
            // sent even though the click was already logged.
            if (it is String && it.isNotEmpty()) it else null
        }

        vaule?.let {
            headerView.eventSender?.send(ViewEvent(it as String, view, entity, -1))
        }
    }
}
