/*
 * Shows one recommended store as a card. setItem takes an EatsStoreWidgetEntity and, when it
 * carries a store, fills the name, delivery time and rating text and loads the main image. It then
 * passes the two side image paths to bindSubImages and the entity to bindClickListener, and
 * finally sends exposure logs. The child views are looked up once, right after inflation, and are
 * reused by every later setItem. Both helpers set their shown state and their cleared state, so
 * rebinding to a different store does not keep the previous store's side images or click handling.
 */
package com.telvilia.mobile.domain.eats.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.eats.R
import com.telvilia.mobile.domain.eats.dto.entity.EatsStoreWidgetEntity
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class EatsRecommendStoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order. This block must stay
     * above the findViewById fields, or those lookups would run before the layout exists and find
     * nothing.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_eats_recommend_store, this, true)
        // The card asks to fill its parent in both directions. A parent that adds it with its own
        // params replaces these.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    private val storeLayout: ConstraintLayout = findViewById(R.id.recommend_store_layout)
    private val mainImageView: ImageView = findViewById(R.id.main_image_view)
    private val subTopImageView: ImageView = findViewById(R.id.sub_top_image_view)
    private val subBottomImageView: ImageView = findViewById(R.id.sub_bottom_image_view)
    private val storeNameText: TextView = findViewById(R.id.text_store_name)
    private val deliveryTimeText: TextView = findViewById(R.id.text_delivery_time)
    private val descriptionText: TextView = findViewById(R.id.text_store_description)

    /**
     * This is read when a click happens, not when the item is bound. It can be set before or after
     * setItem and still receives the click.
     */
    var clickListener: OnEatsWidgetClickListener? = null

    fun setItem(item: EatsStoreWidgetEntity) {
        // If store is null, nothing is touched and no exposure log is sent, so a reused view keeps
        // the previous item's text, images and click handling.
        item.store?.let { eatsStoreDTO ->
            storeNameText.text = eatsStoreDTO.name
            deliveryTimeText.text = eatsStoreDTO.estimatedDeliveryTime
            // The format string receives reviewRating first and reviewCount second, so its
            // placeholders must follow that order.
            descriptionText.text = context.getString(
                R.string.eats_recommend_store_description_format,
                eatsStoreDTO.reviewRating, eatsStoreDTO.reviewCount
            )

            ImageLoader.requesterFromContext(context).load(eatsStoreDTO.imagePath)
                .into(mainImageView)

            bindSubImages(eatsStoreDTO.subTopImagePath, eatsStoreDTO.subBottomImagePath)
            bindClickListener(item)
            // The exposure log is sent on every setItem call that has a store, so binding the same
            // item twice logs twice.
            ComponentLogFacade.sendExposureLogs(item.logging)
        }
    }

    private fun bindSubImages(topUrl: String?, bottomUrl: String?) {
        // Both paths must be non-empty to show either side image. With top "a" and bottom "", the
        // else branch hides both.
        if (StringUtil.isNotEmpty(topUrl) && StringUtil.isNotEmpty(bottomUrl)) {
            subTopImageView.visibility = VISIBLE
            subBottomImageView.visibility = VISIBLE

            ImageLoader.requesterFromContext(context).load(topUrl).into(subTopImageView)
            ImageLoader.requesterFromContext(context).load(bottomUrl).into(subBottomImageView)

            // The 4dp right margin gives a gap between the main image and the side images only
            // while they are visible. The else branch resets it to 0, so a rebind does not keep a
            // stale gap.
            WidgetUtil.setRightMargin(mainImageView, Dp.viewToPixels(this, 4))
        } else {
            subTopImageView.visibility = GONE
            subBottomImageView.visibility = GONE
            WidgetUtil.setRightMargin(mainImageView, 0)
        }
    }

    private fun bindClickListener(entity: EatsStoreWidgetEntity) {
        // Only a null url makes the card non-clickable. An empty url still binds the ripple and
        // the listener.
        entity.store?.url?.let {
            val typedValue = TypedValue()
            // This resolves the theme's selectable background to a resource id, so the card gets
            // the standard touch feedback as a foreground.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            storeLayout.foreground = ContextCompat.getDrawable(context, typedValue.resourceId)

            ClickHookDispatcher.setOnClickListener(
                storeLayout,
                View.OnClickListener { v: View? ->
                    ComponentLogFacade.sendClickLogs(entity.logging)
                    // The listener uses the entity captured at bind time, and the click log is
                    // sent before the listener is notified.
                    clickListener?.onEatsStoreClick(entity)
                })
        } ?: run {
            // Clearing both the foreground and the listener stops a reused view from staying
            // clickable after it was bound to a store that had a url.
            storeLayout.foreground = null
            ClickHookDispatcher.setOnClickListener(storeLayout, null)
        }

    }
}
