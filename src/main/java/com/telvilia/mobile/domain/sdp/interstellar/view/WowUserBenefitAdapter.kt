/*
 * A RecyclerView adapter that shows one row per benefit, each row holding an optional icon and a
 * styled name. Until setBenefitList is called the list is null, so the item count is 0 and binding
 * returns early. Each ItemViewHolder binds its two views with ButterKnife when it is constructed.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.R2
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class WowUserBenefitAdapter :
    RecyclerView.Adapter<WowUserBenefitAdapter.ItemViewHolder>() {

    private var benefits: List<SdpImageDescription>? = null

    override fun onBindViewHolder(viewHolder: ItemViewHolder, i: Int) {
        // Returns without binding when no list has been set.
        val item = benefits?.get(i) ?: return
        viewHolder.bindItem(item)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemViewHolder {
        val itemView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_wow_user_benefit, viewGroup, false)
        return ItemViewHolder(itemView)
    }

    fun setBenefitList(benefitList: List<SdpImageDescription>) {
        this.benefits = benefitList
        // Rebinds every row; there is no diffing between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return benefits?.size ?: 0
    }

    class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        @BindView(R2.id.benefit_icon)
        lateinit var benefitIconView: ImageView
        @BindView(R2.id.benefit_name)
        lateinit var benefitNameView: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Visibility is set on every bind because holders are recycled. Without that, a row with
         * no image url could keep the previous row's icon visible. A missing image or an empty url
         * makes the icon GONE, so the name takes its place. The image size is given in dp and
         * converted to px before resizing.
         */
        fun bindItem(benefit: SdpImageDescription) {

            val view = benefitIconView
            val image = benefit.image
            if (image != null && StringUtil.isNotEmpty(image.url)) {
                view.visibility = View.VISIBLE
                ImageLoader.get().load(image.url)
                        .resize(Dp.toPx(view, image.width), Dp.toPx(view, image.height)).noAnimation().noPlaceholder()
                        .into(benefitIconView)
            } else {
                view.visibility = View.GONE
            }
            SdpTextUtil.setStyledText(benefitNameView, benefit.description)
        }
    }
}
