/*
 * Fills one checkout payment-summary row from a CheckoutPayinfoSummary: the total-price line with
 * its title, info icon and value, plus an optional pay-later line, price description, settlement
 * date, cashback badge and overseas-settlement message. bindSummary is the only entry point. It
 * first sets margins, paddings and the radio button from the DTO, then fills texts and images,
 * then shows or hides each optional block. Cashback visibility is decided by one of two routines,
 * chosen through FeatureControl. The overseas message width is capped only after a layout pass,
 * and the summary's logging events are sent at the end of every full bind.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutPayinfoSummary
import com.telvilia.mobile.domain.checkout.presentation.view.pupup.CheckoutPopupUtil
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.parts.util.dimen
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class PayInfoSummaryViewHolder(itemView: View) : PayInfoSubItemViewHolder(itemView,
        "CHECKOUT_PAYINFO_SUMMARY") {
    private val summaryContainer: LinearLayout
    private val totalPriceInfoContainer: FlexboxLayout
    private val totalPriceRadioButton: View
    private val totalPriceTitle: TextView
    private val totalPriceIcon: ImageView
    private val totalPriceValue: TextView

    private val cashbackValue: TextView
    private val cashbackIcon: ImageView
    private val cashbackInfoContainer: RelativeLayout
    private val cashbackContainer: LinearLayout

    private val overseasSettlementMsg: TextView

    // 가격 설명
    private val priceDescribContainer: RelativeLayout
    private val priceDescription: TextView

    // 정산일
    private val settlementDateContainer: RelativeLayout
    private val settlementDate: TextView
    private val paylaterContainer: RelativeLayout
    private val paylaterPriceTitle: TextView
    private val paylaterPriceValue: TextView
    private val paylaterLogoText: TextView
    private val paylaterWowImage: ImageView
    private var payInfoSummary: CheckoutPayinfoSummary?
    private val titleContainer: LinearLayout

    init {
        summaryContainer = itemView.findViewById(R.id.summary_container)
        totalPriceInfoContainer = itemView.findViewById(R.id.totalprice_info_container)
        totalPriceRadioButton = itemView.findViewById(R.id.totalprice_radio_button)
        totalPriceTitle = itemView.findViewById<TextView>(R.id.totalprice_title)
        totalPriceIcon = itemView.findViewById<ImageView>(R.id.totalprice_icon)
        totalPriceValue = itemView.findViewById<TextView>(R.id.total_price_value)

        cashbackValue = itemView.findViewById<TextView>(R.id.cashback_value)
        cashbackIcon = itemView.findViewById(R.id.cash_icon)
        cashbackInfoContainer = itemView.findViewById(R.id.cashback_info_container)
        cashbackContainer = itemView.findViewById(R.id.ll_cash_back)

        overseasSettlementMsg = itemView.findViewById(R.id.tv_overseans_settlements_msg)

        priceDescribContainer = itemView.findViewById(R.id.price_des_tv_container)
        priceDescription = itemView.findViewById(R.id.price_des_tv)

        // 정산일
        settlementDateContainer = itemView.findViewById(R.id.settlementDate_tv_container)
        settlementDate = itemView.findViewById(R.id.settlementDate_tv)

        paylaterContainer = itemView.findViewById(R.id.paylater_price_info_container)
        paylaterPriceTitle = itemView.findViewById(R.id.paylater_price_title)
        paylaterPriceValue = itemView.findViewById(R.id.paylater_price_value)
        paylaterLogoText = itemView.findViewById(R.id.paylater_logo_text)
        paylaterWowImage = itemView.findViewById(R.id.paylater_wow_image)
        payInfoSummary = null
        titleContainer = itemView.findViewById<LinearLayout>(R.id.totalprice_title_container)
    }

    /**
     * The DTO is stored before the emptiness check. When both title and value are null or empty,
     * the method returns and no view is touched, so every view keeps whatever state an earlier
     * bind or the layout left it in.
     */
    fun bindSummary(data: CheckoutPayinfoSummary, isEditable: Boolean) {
        payInfoSummary = data
        if ((data.getTitleName().isNullOrEmpty()
                && data.getValue().isNullOrEmpty())
        ) {
            return
        }

        // The total-price block is only made visible after the check above, so a summary with
        // neither a title nor a value never reveals it here.
        totalPriceInfoContainer.setVisible()
        applyRadioButtonVisibility(data)
        applyContainerPadding(data)
        applySubContainerPadding(data)
        applyTitleMargin(data)

        // 결제 금액 제목 텍스트 영역
        CheckoutUIUtils.setTextAttributes(totalPriceTitle, data.getTitleName())

        //결제 금액에 대한 아이콘영역
        CheckoutUIUtils.setImage(totalPriceIcon, data.getIcon())
        // The listener is set again on each bind and captures this call's data, so the popup
        // always shows the summary most recently bound to this row.
        ClickHookDispatcher.setOnClickListener(totalPriceIcon) { view ->
            showRdsPopup(this, data, view)
        }
        // 총 금액

        CheckoutUIUtils.setTextAttributes(totalPriceValue, data.getValue())

        // 캐시백 정보 텍스트 영역
        CheckoutUIUtils.setTextAttributes(cashbackValue, data.getCashbackValue())

        // 나중결제 정보 영역
        val todayPaymentTitle = data.getTodayPaymentTitle()

        // The pay-later line needs both a title and a value. If either is missing, the else branch
        // hides it, even when a logo text or image is present.
        if (!todayPaymentTitle.isNullOrEmpty() && !data.getTodayPaymentValue().isNullOrEmpty()) {
            paylaterContainer.setVisible()
            CheckoutUIUtils.setTextAttributes(paylaterPriceTitle, data.getTodayPaymentTitle())
            CheckoutUIUtils.setTextAttributes(paylaterPriceValue, data.getTodayPaymentValue())
            CheckoutUIUtils.setTextAttributes(paylaterLogoText, data.getLogoText())
            data.getPreImage()?.let {
                CheckoutUIUtils.loadImage(paylaterWowImage,
                        it.url, it.width, it.height, null)
            }
            // When the pay-later line is shown, the summary container gets no bottom padding. The
            // spacing below then comes from the pay-later block instead.
            WidgetUtil.setBottomPadding(summaryContainer, 0)
        } else {
            paylaterContainer.setGone()
            // Editable rows take their bottom padding from a dimension resource. Other rows use
            // the template style's bottom padding in dp, which defaults to 7 dp when the style or
            // value is null (about 21 px on a 3x screen).
            if (isEditable) {
                WidgetUtil.setBottomPadding(summaryContainer,
                        getItemContext().dimen(R.dimen.cart_payinfo_summary_container_padding_bottom))
            } else {
                WidgetUtil.setBottomPadding(summaryContainer,
                        Dp.convertToPixels(itemView.getContext(),
                                data.templateStyle?.padding?.bottom ?: 7))
            }
        }

        // 가격설명
        if (!data.getPriceDescription().isNullOrEmpty()) {
            priceDescribContainer.setVisible()
            CheckoutUIUtils.setTextAttributes(priceDescription, data.getPriceDescription())
        } else {
            priceDescribContainer.setGone()
        }
        // 정산일
        if (!data.getSettlementDate().isNullOrEmpty()) {
            settlementDateContainer.setVisible()
            CheckoutUIUtils.setTextAttributes(settlementDate, data.getSettlementDate())
        } else {
            settlementDateContainer.setGone()
        }

        // 캐시백 아이콘 처리
        if (data.getCashbackIcon().isNullOrEmpty()) {
            cashbackIcon.setGone()
        } else {
            cashbackIcon.setVisible()
        }

        // FeatureControl runs one of the two routines under this key. Both set cashbackContainer
        // from whether cashBackInfo exists, but they decide cashbackInfoContainer differently.
        FeatureControl.runFeature("checkout-cashback-gone-issue", {
            bindCashbackVisibility(data, this)
        }) {
            bindCashbackVisibilityAlt(data, this)
        }

        // 해외결제 메세지 영역
        if (data.getOverseasSettlementMsg() != null) {
            //totalPriceValue가 보이는 경우에만, 레이아웃 이후 그 위치를 기준으로
            //메세지의 최대 너비를 제한한다.
            if (totalPriceValue.getVisibility() == View.VISIBLE) {
                // post delays the measurement until the view has been laid out, so
                // getLocationInWindow returns its real position. The outer check is only for
                // non-null, so an empty message still schedules this.
                totalPriceValue.post {
                    limitOverseasMsgWidth(this)
                }
            }
        }
        // Logging happens after everything is bound and runs on every full bind, including rebinds
        // of the same data.
        CheckoutUtils.logEventModels(data.getLoggings())
    }

    /**
     * The popup content comes only from summary.getRdsPopup() and is shown in the holder's item
     * context.
     */
    private fun showRdsPopup(holder: PayInfoSummaryViewHolder, summary: CheckoutPayinfoSummary, view: View) {
        CheckoutPopupUtil.showPopup(holder.getItemContext(), summary.getRdsPopup())
    }

    /**
     * cashbackContainer is visible exactly when cashBackInfo is non-null. The overseas text is
     * always assigned, even when null. cashbackInfoContainer is shown when the badge URL is
     * non-blank; otherwise it is shown only when VOUtil finds the overseas message non-empty. For
     * example, with no cashBackInfo and a message, the cashback row is gone but the info container
     * is visible.
     */
    private fun bindCashbackVisibility(summary: CheckoutPayinfoSummary, holder: PayInfoSummaryViewHolder) {
        summary.getCashBackInfo()?.let { cashBackInfo ->
            if (!cashBackInfo.getBadgeIconUrl().isNullOrEmpty()) {
                // The badge is requested at 14 by 14, in the units CheckoutUIUtils.loadImage
                // expects, and only when a URL exists. Otherwise the image view keeps its previous
                // content.
                CheckoutUIUtils.loadImage(holder.cashbackIcon, cashBackInfo.getBadgeIconUrl(), 14,
                        14, null)
            }
            CheckoutUIUtils.setTextAttributes(holder.cashbackValue, summary.getCashBackInfo().getCashReward())
            holder.cashbackContainer.setVisible()
        } ?: run {
            holder.cashbackContainer.setGone()
        }

        CheckoutUIUtils.setTextAttributes(holder.overseasSettlementMsg, summary.getOverseasSettlementMsg())
        if (summary.getCashBackInfo()?.getBadgeIconUrl()?.let { it.isNotBlank() } == true) {
            //캐쉬백 아이콘 URL 값이 있다면 항상 그 아랫줄에 캐시백 배경과 메세지(캐시백or해외환율메세지)를 노출시킨다.
            holder.cashbackInfoContainer.setVisible()
        } else {
            //만약 캐시백 아이콘URL이 없다면 아래와 같이 메세지 까지 존재하는 경우에만 컨테이너와 background를 visible시킨다.
            if (summary.getOverseasSettlementMsg() == null ||
                    VOUtil.isTextEmpty(summary.getOverseasSettlementMsg())) {
                holder.cashbackInfoContainer.setGone()
            } else {
                holder.cashbackInfoContainer.setVisible()
            }
        }
    }

    /**
     * The visibility set for cashbackInfoContainer inside the let/run is always overwritten by the
     * overseas-message check below, so only that message decides it. For example, with
     * cashBackInfo present and an empty message, the container is first made visible and then
     * gone.
     */
    private fun bindCashbackVisibilityAlt(summary: CheckoutPayinfoSummary, holder: PayInfoSummaryViewHolder) {
        summary.getCashBackInfo()?.let { cashBackInfo ->
            if (!cashBackInfo.getBadgeIconUrl().isNullOrEmpty()) {
                CheckoutUIUtils.loadImage(holder.cashbackIcon, cashBackInfo.getBadgeIconUrl(), 14,
                        14, null)
            }
            CheckoutUIUtils.setTextAttributes(holder.cashbackValue, summary.getCashBackInfo().getCashReward())
            holder.cashbackContainer.setVisible()
            holder.cashbackInfoContainer.setVisible()
        } ?: run {
            holder.cashbackContainer.setGone()
            holder.cashbackInfoContainer.setGone()
        }

        //해외결제 메세지 노출 여부에 따라 cashbackInfoContainer의 visibility 지정.
        if (!summary.getOverseasSettlementMsg().isNullOrEmpty()) {
            // The message text is only assigned when it is non-empty. Otherwise the old text
            // stays, but its container is hidden.
            CheckoutUIUtils.setTextAttributes(holder.overseasSettlementMsg, summary.getOverseasSettlementMsg())
            holder.cashbackInfoContainer.setVisible()
        } else {
            holder.cashbackInfoContainer.setGone()
        }
    }

    /**
     * The message's max width is the x position of the total-price value in window coordinates
     * minus 32 dp. For example, with the value at x = 600 px on a 3x screen, the limit is 600 − 96
     * = 504 px.
     */
    private fun limitOverseasMsgWidth(holder: PayInfoSummaryViewHolder) {
        val location = IntArray(2)
        holder.totalPriceValue.getLocationInWindow(location)
        holder.overseasSettlementMsg.setMaxWidth(location[0] - 32.dpToPixels(holder.itemView.getContext()))
    }

    /**
     * The left side is applied as a margin on the container and the right side as padding. A null
     * side counts as 0 dp. Without any DTO padding, the defaults are 24 dp left and 17 dp right,
     * plus an 8 dp right margin on the price value; with DTO padding, that margin is 0.
     */
    private fun applyContainerPadding(summary: CheckoutPayinfoSummary) {
        val containerPadding = summary.getContainerPadding()
        if (containerPadding != null) {
            setLeftMargin(totalPriceInfoContainer, Dp.convertToPixels(itemView.getContext(),
                    containerPadding.left ?: 0))
            setRightPadding(totalPriceInfoContainer, Dp.convertToPixels(itemView.getContext(),
                    containerPadding.right ?: 0))
            setRightMargin(totalPriceValue, 0)
        } else {
            setLeftMargin(totalPriceInfoContainer, Dp.convertToPixels(itemView.getContext(), 24))
            setRightPadding(totalPriceInfoContainer, Dp.convertToPixels(itemView.getContext(), 17))
            setRightMargin(totalPriceValue, Dp.convertToPixels(itemView.getContext(), 8))
        }
    }

    /**
     * The three sub-blocks (cashback info, price description, settlement date) share the same left
     * margin and right padding, so they line up. The right margin on the two text views follows
     * the same 0 versus 8 dp rule as the price value.
     */
    private fun applySubContainerPadding(summary: CheckoutPayinfoSummary) {
        val subContainerPadding = summary.getSubContainerPadding()
        if (subContainerPadding != null) {
            val leftPixels = Dp.convertToPixels(itemView.getContext(), subContainerPadding.left ?: 0)
            val rightPixels = Dp.convertToPixels(itemView.getContext(), subContainerPadding.right ?: 0)
            setLeftMargin(cashbackInfoContainer, leftPixels)
            setRightPadding(cashbackInfoContainer, rightPixels)
            setLeftMargin(priceDescribContainer, leftPixels)
            setRightPadding(priceDescribContainer, rightPixels)
            setLeftMargin(settlementDateContainer, leftPixels)
            setRightPadding(settlementDateContainer, rightPixels)
            setRightMargin(priceDescription, 0)
            setRightMargin(settlementDate, 0)
        } else {
            val leftPixels = Dp.convertToPixels(itemView.getContext(), 24)
            val rightPixels = Dp.convertToPixels(itemView.getContext(), 17)
            setLeftMargin(cashbackInfoContainer, leftPixels)
            setRightPadding(cashbackInfoContainer, rightPixels)
            setLeftMargin(priceDescribContainer, leftPixels)
            setRightPadding(priceDescribContainer, rightPixels)
            setLeftMargin(settlementDateContainer, leftPixels)
            setRightPadding(settlementDateContainer, rightPixels)
            setRightMargin(priceDescription, Dp.convertToPixels(itemView.getContext(), 8))
            setRightMargin(settlementDate, Dp.convertToPixels(itemView.getContext(), 8))
        }
    }

    private fun applyTitleMargin(summary: CheckoutPayinfoSummary) {
        // getRemoveTitleNativeSpace is compared with true, so null counts as false and gives the 4
        // dp top margin.
        if (summary.getRemoveTitleNativeSpace() == true) {
            setTopMargin(titleContainer, 0)
        } else {
            setTopMargin(titleContainer, Dp.convertToPixels(itemView.context, 4))
        }
    }

    private fun applyRadioButtonVisibility(summary: CheckoutPayinfoSummary) {
        // The radio button is toggled on every bind, so a recycled row never keeps the previous
        // item's state.
        if (summary.getShowTitleRadioButton()) {
            totalPriceRadioButton.setVisible()
        } else {
            totalPriceRadioButton.setGone()
        }
    }

    /**
     * This only works when the view's layout params are MarginLayoutParams; otherwise the view is
     * left unchanged. Assigning layoutParams back is what makes the view request a new layout with
     * the new margin.
     */
    private fun setLeftMargin(view: View, leftMargin: Int) {
        val layoutParams = view.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.leftMargin = leftMargin
            view.layoutParams = layoutParams
        }
    }

    private fun setRightMargin(view: View, rightMargin: Int) {
        val layoutParams = view.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.rightMargin = rightMargin
            view.layoutParams = layoutParams
        }
    }

    private fun setTopMargin(view: View, topMargin: Int) {
        val layoutParams = view.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = topMargin
            view.layoutParams = layoutParams
        }
    }

    /**
     * Only the right padding changes; the left, top and bottom values are copied from the view's
     * current padding.
     */
    private fun setRightPadding(view: View, rightPadding: Int) =
            view.setPadding(view.paddingLeft, view.paddingTop, rightPadding, view.paddingBottom)

    companion object
}
