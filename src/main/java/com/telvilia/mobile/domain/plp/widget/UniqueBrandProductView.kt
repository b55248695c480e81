/*
 * Shows one brand block: a header with optional name text, image and button taken from the item's
 * link, followed by a row of product cards built from productEntities. bindData sets each header
 * part to VISIBLE or GONE depending on whether its data is present. It then clears itemContainer
 * and adds one UniqueBrandItemView per product, binding each card and setting its click handler
 * through a UniqueBrandViewHolder. An image or button click logs the click and opens a dynamic
 * product list for the link's moreLink section; a product click logs and opens that product's
 * detail screen.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.LinkProductVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.home.common.TopRoundCornerLayout
import com.telvilia.mobile.domain.plp.common.deeplink.CategoryProductListRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.RoundImageView

class UniqueBrandProductView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),
        IViewHolder<LinkProductVO> {
    private val image: RoundImageView
    private val text: TextView
    private val itemContainer: LinearLayout
    private val button: ContainerButton
    private val roundContainer: TopRoundCornerLayout

    init {
        LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.plp.R.layout.item_brand_unique_product, this, true)
        image = findViewById(com.telvilia.mobile.domain.plp.R.id.brand_product_iv)
        text = findViewById(com.telvilia.mobile.domain.plp.R.id.brand_product_tv)
        itemContainer = findViewById(com.telvilia.mobile.domain.plp.R.id.unique_item_container)
        button = findViewById(com.telvilia.mobile.domain.plp.R.id.brand_product_btn)
        roundContainer = findViewById(com.telvilia.mobile.domain.plp.R.id.top_round_container)
        // The 8 dp corner radius is converted to pixels once, here, and is not set again on later
        // binds.
        val radius = Dp.toPx(context, 8)
        roundContainer.setRoundLayoutRadius(radius)
    }

    /**
     * The click is logged before navigation starts. A fresh CategoryVO carries the section, the
     * section's campaignId and the log's sourceType, and that sourceType stays null when logging
     * is null.
     */
    private fun navigateToCategory(view: View, logging: LoggingVO?, section: SectionVO, viewEvent: ViewEventSender?) {
        ViewEventLogHelper.logClick(viewEvent, view, logging)

        val categoryVO = CategoryVO()
        categoryVO.section = section
        categoryVO.campaignId = section.campaignId
        categoryVO.sourceType = logging?.sourceType
        CategoryProductListRemoteIntentBuilder.create().categoryVO(categoryVO).plpType(PlpType.DYNAMIC_PLP).start(context)
    }

    /**
     * If link, moreLink or section is null, nothing happens, not even logging. The logging data is
     * read on its own and may be null even when a section exists.
     */
    private fun onImageClick(item: LinkProductVO, view: UniqueBrandProductView, sender: ViewEventSender?, v: View) {
        val loggingVO = item.link?.moreLink?.loggingVO
        item.link?.moreLink?.section?.let {
            view.navigateToCategory(v, loggingVO, it, sender)
        }
    }

    /**
     * Behaves exactly like onImageClick, taking the same moreLink section and logging data, but is
     * used for the button.
     */
    private fun onButtonClick(item: LinkProductVO, view: UniqueBrandProductView, sender: ViewEventSender?, v: View) {
        val loggingVO = item.link?.moreLink?.loggingVO
        item.link?.moreLink?.section?.let {
            view.navigateToCategory(v, loggingVO, it, sender)
        }
    }

    override fun bindData(item: LinkProductVO, viewEventSender: ViewEventSender?) {
        // A null link sets the whole view to GONE, and the product row below is still rebuilt in
        // that case.
        item.link?.let { link ->
            if (link.name.isNullOrEmpty()) {
                // Each header part is shown only when its data is present. The VISIBLE branches
                // matter because a reused view may have been hidden by an earlier bind.
                text.visibility = View.GONE
            } else {
                text.text = link.name
                text.visibility = View.VISIBLE
            }

            if (link.image?.url.isNullOrEmpty()) {
                image.visibility = View.GONE
            } else {
                image.visibility = View.VISIBLE
                val urlPair = link.image?.url
                ImageLoader.with(context).load(urlPair).placeholder(R.drawable.list_loadingimage_hc)
                        .into(image, LatencyManager.getInstance().createListener(link.image?.url, image))
                // The image click listener is attached only when an image URL is present.
                image.setOnClickListener { v -> onImageClick(item, this@UniqueBrandProductView, viewEventSender, v) }
            }

            // The button is hidden only when buttonText is null; an empty value still shows it,
            // unlike the name and the image.
            if (link.buttonText == null) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                // buttonText is turned into styled text through SpannedUtil rather than being set
                // as a plain string.
                button.setText(SpannedUtil.fromTextAttributes(link.buttonText))
                button.setOnClickListener { v -> onButtonClick(item, this@UniqueBrandProductView, viewEventSender, v) }
            }
        } ?: run {
            // Hide the whole view when there is no link
            visibility = View.GONE
        }

        // Clearing first keeps cards from earlier binds from piling up. Each bind then creates new
        // cards, so an empty productEntities list leaves the row empty.
        itemContainer.removeAllViews()
        item.productEntities.forEach { product ->
            val itemView = UniqueBrandItemView(context)
            itemContainer.addView(itemView)
            // The holder is not stored anywhere; the click lambda set in bind captures it, so it
            // lives as long as the card's listener.
            UniqueBrandViewHolder(itemView, viewEventSender).bind(product)
        }
    }

    override fun applyLayoutSpacing(item: LinkProductVO?) {
        // The view gets 12 dp padding on all sides and 16 dp left and right margins, with no top
        // or bottom margin. The margins change only when layoutParams exist and are
        // MarginLayoutParams; otherwise only the padding is set.
        val padding = dpToPx(12, context)
        setPadding(padding, padding, padding, padding)
        val baseSpace = dpToPx(16, context)

        layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                val marginLayoutParams = it as ViewGroup.MarginLayoutParams
                marginLayoutParams.setMargins(baseSpace, 0, baseSpace, 0)
            }
        }
    }

    /**
     * Pairs one card with the event sender so that a tap on the card can log the click and open
     * product detail.
     */
    class UniqueBrandViewHolder(val itemView: UniqueBrandItemView, val sender: ViewEventSender?) {
        /**
         * DisplayItemData is built even for a null entity, so the click is still logged;
         * navigation to detail happens only when entity is non-null.
         */
        private fun onItemClicked(entity: ProductVitaminEntity?, holder: UniqueBrandViewHolder, v: View) {
            val data = DisplayItemData(entity)
            ViewEventLogHelper.logClick(holder.sender, v, data.getLoggingVO())
            entity?.let {
                SdpRemoteIntentBuilder.fromEntity(it).clickedView(v).sourceType(data.getLoggingVO().sourceType).start(holder.itemView.context)
            }
        }

        /**
         * A null entity leaves the card unbound, but the card still gets a click listener.
         */
        fun bind(entity: ProductVitaminEntity?) {
            entity?.let { itemView.bindData(it, sender) }
            itemView.setOnClickListener { v -> onItemClicked(entity, this, v) }
        }
    }
}
