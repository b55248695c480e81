/*
 * Renders one dialog row with a left title area and a right subtitle area, each made of an
 * optional prefix icon, text and an optional postfix icon. bindRow hands each side to applyTitle
 * with that side's own bound views, then turns the row's paddings into this view's margins and
 * optionally adds a centre rule. applyTitle fills or hides one side and installs a click handler
 * that leads to onTitleClick. onTitleClick either calls the button interactor or posts the link on
 * the event bus scoped to the hosting activity, then sends any click log.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.DialogHeaderTextWithIconBinding
import com.telvilia.mobile.domain.checkout.dto.DialogButtonInteractor
import com.telvilia.mobile.domain.checkout.dto.DialogTextWithIconRow
import com.telvilia.mobile.domain.checkout.dto.DialogTitleInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone

class DialogTextWithIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as parent, so the layout's children are attached during
     * construction, before the init block runs.
     */
    private val binding: DialogHeaderTextWithIconBinding = DialogHeaderTextWithIconBinding.inflate(LayoutInflater.from(context), this)
    init {
        // Default size is full parent width and content height; a parent may replace these params
        // when adding the view, which is why bindRow casts them before use.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_VERTICAL
    }

    private fun applyTitle(
        titleInfo: DialogTitleInfo?,
        title: TextView,
        preImage: ImageView,
        postImage: ImageView,
        areaContainer: LinearLayout,
        buttonInteractor: DialogButtonInteractor?,
    ) {
        if (titleInfo != null) {
            CheckoutUIUtils.setImage(preImage, titleInfo.textPrefixIcon)
            CheckoutUIUtils.setImage(postImage, titleInfo.textPostfixIcon)
            CheckoutUIUtils.setTextAttributesWithOptions(title, titleInfo.text, false, false, false)
            // The area becomes clickable only when a non-blank link exists, but the click listener
            // below is installed for every non-null title.
            if (titleInfo.clickableInfo != null && !titleInfo.clickableInfo!!.link.isNullOrBlank()) {
                areaContainer.isClickable = true
            }
            // Passes this view so onTitleClick can find the hosting activity from its context.
            ClickHookDispatcher.setOnClickListener(areaContainer) {
                onTitleClick(titleInfo, buttonInteractor, this, it)
            }
        } else {
            // With no title info, the text and both icons are hidden and the area stops taking
            // clicks.
            title.visibility = View.GONE
            areaContainer.isClickable = false
            preImage.setGone()
            postImage.setGone()
        }
        // Also hides the whole area for a present title whose isEmpty() is true, even though its
        // icons and text were still applied above.
        if (titleInfo?.isEmpty() == true || titleInfo == null) {
            areaContainer.visibility = View.GONE
        }
    }

    private fun onTitleClick(
        titleInfo: DialogTitleInfo,
        buttonInteractor: DialogButtonInteractor?,
        view: DialogTextWithIconView,
        v: View
    ) {

        val linkKey = "coupang://checkout?eventType=dismissDialog"
        // A link equal to this fixed dismiss link goes to the interactor with a null view instead
        // of being navigated to.
        if (linkKey == titleInfo.clickableInfo?.link) {
            buttonInteractor?.onClick(null)
        } else {
            // Looks up the CheckoutBizEvent kept for the activity hosting this view; any other
            // link, including a null one, is posted to its navigate stream.
            val liveData = LiveDataBus.getInstance()[CheckoutBizEvent::class.java
                    , ActivityUtil.getActivity(view.context)] as CheckoutBizEvent
            liveData.handleNavigate().postValue(titleInfo.clickableInfo?.link)
        }
        // Logging runs after either branch, and only when the click info carries a logging
        // payload.
        val logging = titleInfo.clickableInfo?.logging
        if (logging != null) {
            FluentLogger.createEventBuilder().addEvent(logging).send()
        }
    }

    fun bindRow(
        row: DialogTextWithIconRow?,
        buttonInteractor: DialogButtonInteractor?
    ) {
        // A null row changes nothing, so the views keep whatever was bound before.
        row?.let {
            val leftItem = it.titleInfo
            applyTitle(leftItem, binding.leftTitle, binding.leftPreImage, binding.leftPostImage, binding.leftAreaContainer, buttonInteractor)
            val rightItem = it.subTitleInfo
            applyTitle(rightItem, binding.rightTitle, binding.rightPreImage, binding.rightPostImage, binding.rightAreaContainer, buttonInteractor)
            //margin
            val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
            // Row paddings become this view's outer margins, converted from dp; for example,
            // topPadding 8 gives an 8 dp top margin. This is skipped when the current params are
            // not margin params.
            layoutParams?.apply {
                this.topMargin = row.topPadding.dpToPixels(context)
                this.bottomMargin = row.bottomPadding.dpToPixels(context)

                this.leftMargin = row.leftPadding.dpToPixels(context)
                this.rightMargin = row.rightPadding.dpToPixels(context)
            }
            val gravityType = row.gravity
            // Only "center", in any letter case, has an effect: the left container gets both
            // parent-start and parent-end rules so it spans the row between both edges. Other
            // values add nothing, and rules added on an earlier bind are not removed.
            if("center".equals(gravityType, ignoreCase = true)) {
                val layoutParams = binding.leftAreaContainer.layoutParams as? LayoutParams
                layoutParams?.apply {
                    this.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                    this.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                }
            }
        }
    }
}
