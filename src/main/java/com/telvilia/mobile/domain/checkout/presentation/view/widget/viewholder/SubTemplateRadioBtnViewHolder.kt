/*
 * Binds one checkout delivery-option row: title and subtitle, radio state, an optional end action
 * text, badge images, brief tips and padding. bind is the entry point and calls the other bind
 * helpers in turn. The chosen delivery type is written to CheckoutSharedPref as a number, both
 * during bind when the row arrives selected and again when the radio is tapped. Taps post
 * CheckoutExtBizEvent signals through LiveDataBus, keyed by the host activity's hash code, so only
 * observers registered for that same activity receive them.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPref
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateRadioBtnBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutAddressBriefTipsVO
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutRadioBtnVO
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setTextColorStateList

class SubTemplateRadioBtnViewHolder(private val binding: SubTemplateRadioBtnBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context = itemView.context
    private val radioButton: RdsRadioButtonV2 = binding.radioButton
    private val titleView: TextView = binding.title
    private val subTitleView: TextView = binding.subTitle
    private val actionTextView: TextView = binding.tvRadioActionText
    private val iconsContainer: LinearLayout = binding.iconsContainer

    /**
     * When briefTips is null nothing is written, so tvBriefTips keeps whatever text it already
     * held.
     */
    private fun showBriefTips(briefTips: CheckoutAddressBriefTipsVO?) {
        briefTips?.let {
            CheckoutUIUtils.setTextWithImage(binding.tvBriefTips, it.text, it.leftIcon, false)
        }
    }

    /**
     * Enabled state and colour read item.enabled differently: isEnabled treats null as enabled,
     * while the colour test needs exactly true. So null or false give bluegray_400 text and true
     * gives blue_600.
     */
    fun bindEndButton(item: SubTemplateCheckoutRadioBtnVO) {
        val endButton = item.endButton

        endButton?.let {
            actionTextView.text = CheckoutUtils.joinTexts(it.title, false)
            actionTextView.isEnabled = item.enabled ?: true

            if (item.enabled == true) {
                actionTextView.setTextColorStateList(ColorStateList.valueOf(context.getColorSafely(R.color.rds_blue_600)))
            } else {
                actionTextView.setTextColorStateList(ColorStateList.valueOf(context.getColorSafely(R.color.rds_bluegray_400)))
            }
            // A tap logs the end button's clickable logging first, then opens a page chosen by the
            // item's code. With a null code only the log is sent.
            ClickHookDispatcher.setOnClickListener(actionTextView) { view ->
                val clickEvent = it.clickableInfo
                CheckoutUtils.logEventModel(clickEvent?.logging)
                item.code?.let { code ->
                    openDeliveryPage(code)
                }
            }
        } ?: run {
            // With no end button the action text is removed from the layout entirely.
            actionTextView.visibility = View.GONE
        }
    }

    private fun saveDeliveryType(code: String) {
        // Address delivery is stored as 1; CVS pickup and any other code as 2
        val type = when (code) {
            "CVS" -> 2
            "ADDRESS" -> 1
            else -> 2
        }
        CheckoutSharedPref.setCheckoutAddressType(type)
    }

    /**
     * Only the codes "CVS" and "ADDRESS" post an event; any other code does nothing here, although
     * saveDeliveryType still stores 2 for it.
     */
    private fun openDeliveryPage(code: String) {
        if (code == "CVS") {

            LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(context))
                .openCVSPickupPage()
                .postValue(
                        ""
                )
        } else if (code == "ADDRESS") {
            LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(context))
                .openAddressPage()
                .postValue(
                    ""
                )
        }
    }

    /**
     * The container is cleared first because holders are recycled; without this, the badges of
     * earlier items would pile up. Each badge's dp size is converted to pixels, with a 4 dp right
     * margin and a 7 dp top margin, so a 20x12 dp badge gets an ImageView of that size in px. An
     * empty, non-null list leaves the container visible but empty.
     */
    fun bindBadges(item: SubTemplateCheckoutRadioBtnVO) {
        iconsContainer.removeAllViews()
        val badges = item.badges
        if (badges != null) {
            iconsContainer.visibility = View.VISIBLE
            for (badge in badges) {
                val layoutParams = LinearLayout.LayoutParams(
                    context.dpToPxRounded(badge.width),
                    context.dpToPxRounded(badge.height)
                )
                layoutParams.rightMargin = context.dpToPxRounded(4)
                layoutParams.topMargin = context.dpToPxRounded(7)
                val imageView = ImageView(context)
                imageView.layoutParams = layoutParams
                ImageLoader.requesterFromContext(imageView.context)
                    .load(badge.url)
                    .into(imageView)
                iconsContainer.addView(imageView)
            }
        } else {
            iconsContainer.visibility = View.GONE
        }
    }

    /**
     * Padding values are truncated by toInt, so 12.9 becomes 12 dp. A null style or padding leaves
     * the current padding unchanged.
     */
    fun applyPadding(templateStyle: StyleVO?) {
        templateStyle?.padding?.let {
            binding.root.setPaddingDp(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
        }
    }

    fun bind(item: SubTemplateCheckoutRadioBtnVO) {
        CheckoutUIUtils.setTextStripBang(titleView, item.title)
        CheckoutUIUtils.setTextStripBang(subTitleView, item.subTitle)
        // A null selected leaves the radio unchecked, and a null enabled leaves it enabled.
        radioButton.isChecked = item.selected ?: false
        radioButton.isEnabled = item.enabled ?: true

        // Runs after isChecked is set, so a preselected row writes its type to preferences on
        // every bind.
        saveIfSelected(item)
        bindEndButton(item)
        bindBadges(item)
        // The tap handler stores the type and posts changeDeliveryType with the code. It does not
        // set the checked state itself; nothing happens when the code is null.
        ClickHookDispatcher.setOnClickListener(radioButton) { view ->

            item.code?.let {
                saveDeliveryType(it)
                LiveDataBus.getInstance()
                    .getEvent(
                        CheckoutExtBizEvent::class.java,
                        ActivityUtil.getActivityHashCode(context)
                    )
                    .changeDeliveryType()
                    .postValue(it)
            }
        }
        // logIfChecked reads the isChecked value set above from item.selected, so the log is sent
        // only for rows bound as selected.
        logIfChecked(item)

        showBriefTips(item.briefTips)
        applyPadding(item.templateStyle)
    }

    /**
     * Writes preferences only when selected is exactly true and the code is non-null.
     */
    fun saveIfSelected(item: SubTemplateCheckoutRadioBtnVO) {
        if (item.selected == true) {
            item.code?.let { saveDeliveryType(it) }
        }
    }

    fun logIfChecked(item: SubTemplateCheckoutRadioBtnVO) {
        if (radioButton.isChecked) {
            CheckoutLogInteractor.sendSubDataLog(item)
        }
    }
}
