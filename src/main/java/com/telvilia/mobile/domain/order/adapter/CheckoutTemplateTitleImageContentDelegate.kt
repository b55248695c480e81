/*
 * Shows a CheckoutTemplateTitleImageContent row with a title, an image and a content text. The
 * delegate takes its inflater from the Activity given at construction and inflates the template
 * layout into CheckoutTemplateTitleImageContentViewHolder. On bind it logs the item, then passes
 * the text lists and the image to CheckoutUIUtils. The last bound item and holder are kept in
 * fields that each bind overwrites.
 */
package com.telvilia.mobile.domain.order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.order.dto.CheckoutTemplateTitleImageContent
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils

class CheckoutTemplateTitleImageContentDelegate(activity: Activity?) : AdapterDelegate<List<Data>>() {

    /**
     * This stays null when no Activity is passed, and createViewHolder then returns no holder.
     */
    private var inflater: LayoutInflater? = null

    /**
     * Both fields hold only the most recent bind and are read back within that same bind call.
     */
    private var content: CheckoutTemplateTitleImageContent? = null
    private var viewHolder: CheckoutTemplateTitleImageContentViewHolder? = null

    init {
        if (activity != null) {
            inflater = activity.layoutInflater
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        if (inflater == null) {
            return null
        }

        val view = inflater!!.inflate(R.layout.checkout_view_item_template_title_image_content, parent, false)
        return CheckoutTemplateTitleImageContentViewHolder(view)
    }

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        return items.size >= position && items[position] is CheckoutTemplateTitleImageContent
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        if (items.size >= position && holder is CheckoutTemplateTitleImageContentViewHolder) {

            // Because the cast is nullable, a null element ends the bind before any logging or
            // view update.
            content = items[position] as CheckoutTemplateTitleImageContent?
            if (content == null) {
                return
            }

            CheckoutLogInteractor.sendDataLogs(content!!)

            viewHolder = holder

            // The title and content lists go to setTextList straight from the item, and
            // CheckoutUIUtils decides how they render.
            CheckoutUIUtils.setTextList(viewHolder!!.titleText, content!!.title)
            CheckoutUIUtils.setTextList(viewHolder!!.contentText, content!!.content)

            val image = content!!.image
            // The image's width and height are passed along with its URL, and the final argument
            // is null.
            CheckoutUIUtils.loadImage(viewHolder!!.image, image!!.url, image.width, image.height, null)
        }
    }

    class CheckoutTemplateTitleImageContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById<View>(R.id.template_title_image_content_title_text) as TextView
        val image: RoundedImageView = itemView.findViewById<View>(R.id.template_title_image_content_image) as RoundedImageView
        val contentText: TextView = itemView.findViewById<View>(R.id.template_title_image_content_content) as TextView
    }
}
