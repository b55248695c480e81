/*
 * Inflates the guide layout, then bindGuide fills it with two icon-and-text type items, an HTML
 * message and a confirm label. The same service and seller flags choose both the order of the
 * items and the wording. The three child views are looked up lazily, after init has inflated the
 * layout.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.write

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.rds.parts.ContainerButton

class CustomerFeedbackGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookup delays findViewById until first use, and by then the init block has already
     * inflated the layout into this view.
     */
    private val messageView: TextView by lazy { findViewById<TextView>(R.id.text_message) }
    private val typeLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.layout_guide_type) }
    private val confirmButton: ContainerButton by lazy { findViewById<ContainerButton>(R.id.button_confirm) }

    init {
        View.inflate(context, R.layout.review_view_customer_feedback_guide, this)
    }

    /**
     * Each call appends two items to typeLayout without clearing it, so a second call leaves four
     * items on screen.
     */
    fun bindGuide(isService: Boolean, isSeller: Boolean) {
        val inflater = LayoutInflater.from(context)
        val sellerDescription = resolveDescriptionRes(isService)
        val productDescription = R.string.customer_guide_product_description
        // Seller guides put the seller (or service) item first, and other guides put the product
        // item first. The seller item shows the service description when isService is true.
        if (isSeller) {
            typeLayout.addView(createTypeItemView(inflater, typeLayout, R.drawable.review_ic_seller_feedback, sellerDescription))
            typeLayout.addView(createTypeItemView(inflater, typeLayout, R.drawable.review_ic_product_feedback, productDescription))
        } else {
            typeLayout.addView(createTypeItemView(inflater, typeLayout, R.drawable.review_ic_product_feedback, productDescription))
            typeLayout.addView(createTypeItemView(inflater, typeLayout, R.drawable.review_ic_seller_feedback, sellerDescription))
        }

        // The string is parsed as HTML, so markup in the resource renders as styled text.
        messageView.text = HtmlCompat.fromHtml(context.getString(R.string.customer_guide_message), HtmlCompat.FROM_HTML_MODE_LEGACY)
        confirmButton.setText(resolveConfirmButtonText(isService, isSeller))
    }

    /**
     * Picks one of four labels. For example, isService false with isSeller true gives
     * customer_guide_dialog_seller_button, and isSeller false gives its _reverse variant.
     */
    private fun resolveConfirmButtonText(isService: Boolean, isSeller: Boolean): Int {
        return if (isService) {
            if (isSeller) R.string.customer_guide_dialog_service_button else R.string.customer_guide_dialog_service_button_reverse
        } else {
            if (isSeller) R.string.customer_guide_dialog_seller_button else R.string.customer_guide_dialog_seller_button_reverse
        }
    }

    private fun createTypeItemView(inflater: LayoutInflater, parent: ViewGroup, icon: Int, textId: Int): View {
        // Inflating with attachToRoot false hands the item back unattached, so bindGuide adds it
        // itself and it keeps the parent's layout params.
        val view: View = inflater.inflate(R.layout.review_view_guide_type, parent, false)
        val typeIcon: ImageView = view.findViewById(R.id.image_type_icon)
        val typeDescription: TextView = view.findViewById(R.id.text_type_description)

        typeIcon.setImageResource(icon)
        typeDescription.setText(textId)
        return view
    }

    private fun resolveDescriptionRes(isService: Boolean): Int {
        return if (isService) {
            R.string.customer_guide_service_description
        } else {
            R.string.customer_guide_seller_description
        }
    }
}
