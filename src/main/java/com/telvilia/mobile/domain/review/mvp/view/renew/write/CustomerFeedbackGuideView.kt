/*
 * Renders the customer feedback guide: a message, two feedback type rows and a confirm button. The
 * layout is inflated into this frame in init, and child views are looked up lazily on first use.
 * bind picks the row order, the seller or service description and the button text from two flags,
 * and must be called to fill the view.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.rds.parts.ContainerButton

class CustomerFeedbackGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lookups run on first access, which is safe because init has already inflated the layout
     * into this view.
     */
    private val messageView: TextView by lazy { findViewById(R.id.text_message) }
    private val typeLayout: ViewGroup by lazy { findViewById(R.id.layout_guide_type) }
    private val confirmButton: ContainerButton by lazy { findViewById(R.id.button_confirm) }

    init {
        View.inflate(context, R.layout.review_view_customer_feedback_guide, this)
    }

    @StringRes
    private fun getButtonTextRes(isService: Boolean, isNormalTemplate: Boolean): Int {
        return if (isService) {
            if (isNormalTemplate) {
                R.string.customer_guide_dialog_service_button
            } else {
                R.string.customer_guide_dialog_service_button_reverse
            }
        } else {
            if (isNormalTemplate) {
                R.string.customer_guide_dialog_seller_button
            } else {
                R.string.customer_guide_dialog_seller_button_reverse
            }
        }
    }

    private fun createTypeItem(
        inflater: LayoutInflater,
        parent: ViewGroup,
        @DrawableRes icon: Int,
        @StringRes text: Int,
    ): View {
        // attachToRoot is false so the caller adds the row itself; parent only supplies the layout
        // params.
        return inflater.inflate(R.layout.review_view_guide_type, parent, false)
            .apply {
                findViewById<ImageView>(R.id.image_type_icon).setImageResource(icon)
                findViewById<TextView>(R.id.text_type_description).setText(text)
            }
    }

    @StringRes
    private fun getDescriptionRes(isService: Boolean): Int = if (isService) {
        R.string.customer_guide_service_description
    } else {
        R.string.customer_guide_seller_description
    }

    /**
     * Rows are appended to typeLayout, not replaced, so each call adds two more rows.
     */
    fun bind(isService: Boolean, isNormalTemplate: Boolean) {
        val inflater = LayoutInflater.from(context)
        val description = getDescriptionRes(isService)
        val productDescription = R.string.customer_guide_product_description
        // The normal template lists the seller or service row first and the product row second;
        // otherwise the order is reversed.
        if (isNormalTemplate) {
            // The icon stays the seller icon even when isService selects the service description.
            typeLayout.addView(
                createTypeItem(inflater, typeLayout, R.drawable.review_ic_seller_feedback, description)
            )
            typeLayout.addView(
                createTypeItem(inflater, typeLayout, R.drawable.review_ic_product_feedback, productDescription)
            )
        } else {
            typeLayout.addView(
                createTypeItem(inflater, typeLayout, R.drawable.review_ic_product_feedback, productDescription)
            )
            typeLayout.addView(
                createTypeItem(inflater, typeLayout, R.drawable.review_ic_seller_feedback, description)
            )
        }
        // The message string is parsed as HTML in legacy mode, so its markup renders as styled
        // text.
        messageView.text = HtmlCompat.fromHtml(context.getString(R.string.customer_guide_message), HtmlCompat.FROM_HTML_MODE_LEGACY)
        confirmButton.setText(getButtonTextRes(isService, isNormalTemplate))
    }
}
