/*
 * Shows a horizontal product section with an optional compare button under it. The section's views
 * are inflated once, then handed to BaseHorizontalSectionView through the overridden getters.
 * setProducts stores the product group and shows the button only when the group has a button
 * model. A click on that button sends a ViewEvent carrying the compare action string, this view
 * and the stored group to the sender set through setViewEventSender. If no sender or no products
 * are set when the button is clicked, nothing is sent.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.databinding.CommonViewItemHorizontalSectionBinding
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.ContainerButton

class HorizontalProductsWithCompareButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseHorizontalSectionView(context, attrs, defStyleAttr), View.OnClickListener {
    private val binding: CommonViewItemHorizontalSectionBinding
    private val containerView: ViewGroup
    private val headerContainer: ViewGroup?
    private var backgroundImage: ImageView? = null
    private var footerTextView: TextView? = null
    private val recyclerView: RecyclerView
    private var viewEventSender: ViewEventSender? = null
    private var products: MixedProductGroupEntity? = null

    init {
        binding = CommonViewItemHorizontalSectionBinding.inflate(LayoutInflater.from(context), this, true)
        containerView = binding.horizontalSectionView
        headerContainer = binding.headerContainer
        recyclerView = binding.horizontalRecyclerView
        // Called after every field the getters return has been assigned, so the getters hand back
        // inflated views if the base class reads them here.
        initSectionView()
        binding.button.setStyle(ContainerButton.Style.OUTLINE_BLUE_GRAY_LARGE)
    }

    override fun getContainerView(): ViewGroup {
        return containerView
    }

    override fun getHeaderContainer(): ViewGroup? {
        return headerContainer
    }

    /**
     * Nothing in this class assigns backgroundImage or footerTextView, so this getter and
     * getFooterTextView return null.
     */
    override fun getBackgroundImage(): ImageView? {
        return backgroundImage
    }

    override fun getFooterTextView(): TextView? {
        return footerTextView
    }

    override fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    fun setProducts(products: MixedProductGroupEntity) {
        this.products = products
        // The button is shown only when the group carries a button model, so a group without one
        // leaves no visible button to click.
        setVisible(binding.button, products.button != null)

        products.button?.let { buttonModel ->
            binding.button.text = SpannedUtil.fromText(buttonModel.buttonText)
            // The view itself is the listener, which is why onClick has to check which view was
            // clicked.
            binding.button.setOnClickListener(this)
        }
    }

    /**
     * Passing null means later button clicks send no event.
     */
    fun setViewEventSender(viewEventSender: ViewEventSender?) {
        this.viewEventSender = viewEventSender
    }

    override fun onClick(v: View?) {
        // Only the compare button leads on; clicks from any other view are ignored.
        if (v != binding.button) {
            return
        }

        // products stays null until setProducts is called, so a click before that sends nothing.
        products?.let { getMixedProductGroupEntity ->
            val actionText = this.resources.getString(R.string.action_show_kps_compare_bottom_sheet)
            // The event carries the whole product group, not a single product, and its action text
            // comes from a string resource.
            viewEventSender?.send(ViewEvent(actionText, this, getMixedProductGroupEntity, -1))
        }
    }
}
