/*
 * An add-to-cart control that also acts as a DcoView: it inflates a quantity layout and reflects
 * an AddToCart model. A quantity badge is shown only for positive counts, and both the badge and
 * the image follow the enabled flag. The DcoView properties are plain nullable fields for callers
 * to set and read.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.domain.advertising.common.R
import com.telvilia.mobile.domain.advertising.dto.AddToCart
import java.util.HashMap

class DcoAddToCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DcoView {

    override var productView: DcoView? = null

    /**
     * These views are nullable, so the safe calls below do nothing if a view was not found.
     */
    private var quantityLabel: TextView? = null
    private var quantityImage: ImageView? = null

    override var logging: HashMap<String, Any>? = null
    override var actualWidth: Int? = null
    override var actualHeight: Int? = null

    init {
        // Because a non-null root is passed, the two-argument inflate attaches the layout to this
        // view.
        LayoutInflater.from(context).inflate(R.layout.product_unit_group_qatc, this)

        quantityLabel = findViewById(R.id.label_of_add_to_cart_quantity)
        quantityImage = findViewById(R.id.add_to_cart_image_with_quantity)

    }

    fun updateQuantity(quantity: Int, enabled: Boolean) {
        // Zero or a negative count makes the label INVISIBLE, which keeps its space reserved in
        // the layout.
        if (quantity > 0) {
            quantityLabel?.text = quantity.toString()
            quantityLabel?.visibility = View.VISIBLE
        } else {
            quantityLabel?.visibility = View.INVISIBLE
        }

        quantityImage?.isEnabled = enabled
        quantityLabel?.isEnabled = enabled
    }

    fun setModel(cart: AddToCart?) {
        cart?.run {
            // A null model leaves the view unchanged. A null quantity counts as 0 and a null
            // enabled as true, so quantity 3 with enabled null shows "3" and stays enabled.
            updateQuantity(currentQuantity ?: 0, enabled?:true)
        }
    }

    companion object {
        const val ADD_TO_CART_DATA_PROPERTY = "addToCart"
    }
}
