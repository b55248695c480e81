/*
 * Builds a two-column product detail table from a `ProductInfoVO` fetched through an interactor.
 * The caller sets `interactor`, `productInfoUrl` and, if the essential-info button should open a
 * page, `handler`, then calls `loadProductInfo`. A successful result adds one row per present
 * field in a fixed order, and a failed or empty result hides the whole view. Every row helper
 * funnels into `addInfoRow`, which appends to the table. Nothing here removes rows, so each
 * successful load adds another set.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingViewProductInfoBinding
import com.telvilia.mobile.domain.advertising.databinding.ItemProductInfoBinding
import com.telvilia.mobile.domain.advertising.dto.ProductInfoVO
import com.telvilia.mobile.domain.advertising.dto.VendorItemBrief
import com.telvilia.mobile.domain.advertising.minisdp.ProductInfoInteractor
import com.telvilia.mobile.foundation.util.view.Dp

class ProductInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set before `loadProductInfo`; while it is null no request is made.
     */
    var interactor: ProductInfoInteractor? = null

    // getter renamed so it does not clash with View.getHandler()
    @get:JvmName("getHandler_2")
    var handler: SchemeHandler? = null

    val binding: AdvertisingViewProductInfoBinding
    /**
     * The address passed to the interactor; a null value makes `loadProductInfo` do nothing.
     */
    var productInfoUrl: String? = null

    init {
        this.binding = AdvertisingViewProductInfoBinding.inflate(LayoutInflater.from(context), this)
        // Adds 16 dp of horizontal padding on each side, e.g. 48 px at density 3, and no vertical
        // padding.
        val dpToPx = Dp.toPixels(16, context)
        setPadding(dpToPx, 0, dpToPx, 0)
    }

    /**
     * Each map is one attribute with "name" and "value" keys. A map whose name or value is missing
     * or empty adds no row, and because `TextUtils.isEmpty` treats null as empty, the non-null
     * assertions below hold.
     */
    private fun addAttributes(list: List<Map<String, String>>) {
        for (map in list) {
            val str1 = map["name"]
            val str2 = map["value"]
            if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
                addInfoRow(str1!!, str2!!)
            }
        }
    }

    private fun addCountryOfOrigin(str: String) {
        addInfoRow(context.getString(R.string.country_of_origin), str)
    }

    /**
     * The row value is the date followed by a localized suffix string. When the server label is
     * null, a default localized label is used as the title.
     */
    private fun addExpiredDate(str: String?, str2: String) {
        val str3 = "$str2 ${context.getString(R.string.expired_date_after)}"
        var str4 = str
        if (str4 == null) {
            str4 = context.getString(R.string.expired_date)
        }
        addInfoRow(str4, str3)
    }

    /**
     * Each call inflates a new row attached to the table's end. The content is parsed as HTML, so
     * markup in values is rendered rather than shown as text.
     */
    private fun addInfoRow(str: String, str2: String) {
        var inflate = ItemProductInfoBinding.inflate(LayoutInflater.from(context), this.binding.tableLayout, true)
        inflate.title.text = str
        inflate.content.setText(Html.fromHtml(str2))
    }

    private fun addManufactureCountry(str: String) {
        addInfoRow(context.getString(R.string.manufacture_country), str)
    }

    private fun addManufacturedDate(str: String) {
        addInfoRow(context.getString(R.string.manufactured_date), str)
    }

    /**
     * Every map entry becomes a row with the key as title, in the map's own iteration order.
     */
    private fun addMaterialInfo(map: Map<String, String>) {
        for ((key, value) in map) {
            addInfoRow(key, value)
        }
    }

    private fun addProducedDate(str: String) {
        addInfoRow(context.getString(R.string.produced_date), str)
    }

    /**
     * Joins the two ids with a dash, e.g. 123 and 45 give "123-45".
     */
    private fun addProductNumber(j: Long, j2: Long) {
        val sb = "" + j + "-" + j2
        addInfoRow(context.getString(R.string.coupang_product_number), sb)
    }

    private fun addUseByDate(str: String) {
        addInfoRow(context.getString(R.string.use_by_date), str)
    }

    /**
     * Rows appear in this order: origin, attributes, use-by date, material info, manufacture
     * country, produced/expired/manufactured dates, product number. Null fields are skipped, and
     * the essential URL adds a click action instead of a row.
     */
    private fun bindProductInfo(productInfoVO: ProductInfoVO) {
        var str: String? = productInfoVO.countryOfOrigin
        if (str != null) {
            addCountryOfOrigin(str)
        }
        var vendorItemBrief: VendorItemBrief? = productInfoVO.vendorItemBrief
        val attributes = vendorItemBrief?.attributes
        if (attributes != null) {
            addAttributes(attributes)
        }
        str = productInfoVO.useByDate
        if (str != null) {
            addUseByDate(str)
        }
        val materialInfo = productInfoVO.materialInfo
        if (materialInfo != null) {
            addMaterialInfo(materialInfo)
        }
        str = productInfoVO.manufactureCountry
        if (str != null) {
            addManufactureCountry(str)
        }
        vendorItemBrief = productInfoVO.vendorItemBrief
        if (vendorItemBrief != null) {
            val dateInfo = vendorItemBrief.dateInfo
            if (dateInfo != null) {
                val str2 = dateInfo.producedDate
                if (str2 != null) {
                    addProducedDate(str2)
                }
                str = dateInfo.expiredDate
                if (str != null) {
                    addExpiredDate(dateInfo.expiredDateLabel, str)
                }
                str = dateInfo.manufacturedDate
                if (str != null) {
                    addManufacturedDate(str)
                }
            }
        }
        val productId = productInfoVO.productId
        val itemId = productInfoVO.itemId
        // The number row needs both ids; if either is missing, no row is added.
        if (productId != null && itemId != null) {
            addProductNumber(productId, itemId)
        }
        str = productInfoVO.essentialUrl
        if (str != null) {
            setEssentialUrl(str)
        }
    }

    /**
     * A failure or a null value both hide the view instead of showing an empty table.
     */
    private fun onProductInfoResult(productInfoView: ProductInfoView, result: Result<ProductInfoVO>) {
        val obj = result.getOrNull()
        if (obj != null) {
            productInfoView.bindProductInfo(obj)
        } else {
            productInfoView.visibility = View.GONE
        }
    }

    /**
     * An empty URL is ignored. Otherwise it is appended unchanged to a webview scheme URL and
     * passed to the handler, and nothing happens while the handler is null.
     */
    private fun onEssentialUrlClick(str: String, productInfoView: ProductInfoView, view: View) {
        if (str.isNotEmpty()) {
            productInfoView.handler?.handleUrl(productInfoView.context, "shopapp://webview?url=$str")
        }
    }

    /**
     * Only called when an essential URL exists; otherwise no click listener is set on the button
     * here.
     */
    private fun setEssentialUrl(str: String) {
        ClickHookDispatcher.setOnClickListener(binding.essentialButton) { view ->
            onEssentialUrlClick(str, this, view)
        }
    }

    /**
     * Issues the request only when a URL is set; the result callback fills in or hides this view.
     */
    fun loadProductInfo() {
        if (productInfoUrl != null) {
            interactor?.requestProductInfo(productInfoUrl!!) { result -> onProductInfoResult(this, result) }
        }
    }
}
