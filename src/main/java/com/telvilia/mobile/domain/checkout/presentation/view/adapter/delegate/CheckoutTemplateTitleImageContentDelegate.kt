/*
 * Renders one checkout row with a title, an image and a content text. createViewHolder inflates
 * the row layout and wraps it in the nested holder, which looks up the three views once.
 * isForPosition claims positions that hold a CheckoutTemplateTitleImageContent. bindViewHolder
 * casts that item, sends it to the data log, and pushes the title, content and image into the
 * holder's views through CheckoutUIUtils. The last bound item and holder are kept in delegate
 * fields, so they always reflect whichever row was bound most recently, not a particular row.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutTemplateTitleImageContent
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils

@CheckoutDelegate(dataClass = CheckoutTemplateTitleImageContent::class, type = "CHECKOUT_SECTION_TITLE_IMAGE_CONTENT")
class CheckoutTemplateTitleImageContentDelegate(context: Context) : BaseCheckoutDelegate(context) {

    /**
     * Overwritten on every bind, so one value is shared by all rows this delegate serves.
     */
    private var templateContent: CheckoutTemplateTitleImageContent? = null

    /**
     * Assigned only after the bound item passes the null check below.
     */
    private var viewHolder: CheckoutTemplateTitleImageContentViewHolder? = null

    /**
     * The views are found once when the holder is built, so later binds reuse them without further
     * lookups.
     */
    class CheckoutTemplateTitleImageContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText: TextView = itemView.findViewById(R.id.template_title_image_content_title_text)
        val imageView: RoundedImageView = itemView.findViewById(R.id.template_title_image_content_image)
        private val contentText: TextView = itemView.findViewById(R.id.template_title_image_content_content)

        val titleView: TextView
            get() = titleText

        val contentView: TextView
            get() = contentText

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = layoutInflater.inflate(R.layout.checkout_view_item_template_title_image_content, parent, false)

        return CheckoutTemplateTitleImageContentViewHolder(view)
    }

    override fun isForPosition(items: List<*>, position: Int): Boolean {
        return items.size >= position && items[position] is CheckoutTemplateTitleImageContent
    }

    override fun bindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        // Returns without binding when the holder was created by another delegate.
        if (items.size < position || holder !is CheckoutTemplateTitleImageContentViewHolder) {
            return
        }

        // The nullable cast lets a null entry reach the check below instead of failing here; a
        // non-null item of another type would still throw ClassCastException.
        templateContent = items[position] as CheckoutTemplateTitleImageContent?

        if (templateContent == null) {
            return
        }

        // Runs on every bind, so a row that scrolls back into view is logged again.
        CheckoutLogInteractor.sendDataLog(templateContent!!)

        viewHolder = holder

        var textAttributes = viewHolder!!.titleView
        CheckoutUIUtils.setTextAttributes(textAttributes, templateContent!!.title)

        textAttributes = viewHolder!!.contentView
        CheckoutUIUtils.setTextAttributes(textAttributes, templateContent!!.content)

        var imageVO = viewHolder!!.imageView
        // The image's declared width and height are passed with its URL.
        CheckoutUIUtils.loadImage(imageVO, templateContent!!.image!!.url, templateContent!!.image!!.width, templateContent!!.image!!.height, null)
    }
}
