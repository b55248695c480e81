/*
 * Binds a checkout row for an insurance agreement: a checkbox, agreement text, a warning state, an
 * optional tooltip and a message box. Once the adapter has matched an item with isForPosition and
 * inflated a holder with createViewHolder, bindViewHolder hands the item to bindItem. The checkbox
 * never toggles on its own. Taps on the surrounding layout go to onCheckboxToggled, which reads
 * the bound state. If the row is unchecked, it posts a URL to the webview event bus. If it is
 * checked, it posts an update to the business event bus, scoped to the current activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemAcsInsuranceItemBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutACSInsuranceSelectInfo
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.rds.extension.bindMessageBoxWithDefaults

/**
 * Pairs this delegate with CheckoutACSInsuranceSelectInfo items and the type string below.
 */
@CheckoutDelegate(
    dataClass = CheckoutACSInsuranceSelectInfo::class,
    type = "CHECKOUT_ACS_INSURANCE_AGREEMENT"
)
internal class CheckoutACSInsuranceSelectDelegate(context: Context) : BaseCheckoutDelegate(context) {
    override fun isForPosition(items: MutableList<Data>, position: Int): Boolean {
        if (items.size < position)
            return false

        return items[position] is CheckoutACSInsuranceSelectInfo
    }

    override fun bindViewHolder(items: MutableList<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        if (items.size < position)
            return

        if (holder is CheckoutACSInsuranceSelectViewHolder) {
            // A hard cast, so an item of another type at this position throws ClassCastException.
            val model = items[position] as CheckoutACSInsuranceSelectInfo
            holder.bindItem(model)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = CheckoutViewItemAcsInsuranceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckoutACSInsuranceSelectViewHolder(binding)
    }

    private fun CheckoutACSInsuranceSelectViewHolder.bindItem(model: CheckoutACSInsuranceSelectInfo?) {
        model?.also {
            // Runs on every bind, so each rebind of a recycled or refreshed row sends the log
            // again.
            CheckoutLogInteractor.sendDataLog(model)
            model.contentCheck?.also { contentCheck ->
                CheckoutUIUtils.setTextAttributes(binding.agreementDesc, contentCheck.content)
                // A null checked state is shown as unchecked.
                binding.acsInsuranceCheckbox.isChecked = contentCheck.isChecked ?: false

                // In the unchecked state the warning border is drawn only when a non-empty color
                // is given; the warning message and its validation icon are always bound.
                if(!contentCheck.isChecked){
                    if(!TextUtils.isEmpty(model.warningBorderColor)) {
                        binding.root.background = createBorderDrawable(model.warningBorderColor)
                    }
                    CheckoutUIUtils.setTextAttributes(binding.insuranceTitle, model.titleWarningMsg)
                    CheckoutUIUtils.setValidationIcon(binding.warningMsg, model.warningMsg, model.validationIconColor, context)
                    CheckoutUIUtils.setTextStripBang(binding.warningMsg, model.warningMsg)
                }else{
                    // Checked state: with no color argument, createBorderDrawable falls back to
                    // the "#cccccc" stroke, and the warning text is hidden.
                    binding.root.setBackgroundDrawable(createBorderDrawable())
                    binding.warningMsg.visibility = View.GONE
                }
            }

            // The tooltip is hidden explicitly when absent so a recycled row does not keep the
            // previous item's tooltip.
            model.tooltipsMessage?.also {
                binding.toolTipsView.visibility = View.VISIBLE
                binding.toolTipsView.configure(
                    customBackgroundColor = it.backgroundColor,
                    customCornerRadius = it.borderRadius,
                    customBorderColor = it.borderColor,
                    articleContent = it.message)
            } ?: run { binding.toolTipsView.visibility = View.GONE }

            CheckoutUIUtils.setTextAttributes(binding.insuranceTitle, model.title)

            // The whole layout takes the tap and the checkbox itself is made unclickable, so its
            // state changes only when new data is bound.
            binding.selectAgreementLayout.isClickable = true
            ClickHookDispatcher.setOnClickListener(binding.selectAgreementLayout) {
                onCheckboxToggled(this, model)
            }
            binding.acsInsuranceCheckbox.isClickable = false

            // ButtonMessageBox 데이터 바인딩
            binding.toolTipsMessageBox.bindMessageBoxWithDefaults(
                model.tooltipsMessageBox
            )

            // Posted so it runs after layout; before that, lineCount is not yet measured and
            // alignment would use a wrong count.
            binding.agreementDesc.post {
                alignCheckbox()
            }
        }
    }

    /**
     * Reads the checkbox state set by the last bind. Unchecked with a non-empty link opens a web
     * page. Checked with any clickableInfo posts an update. Unchecked without a link does nothing.
     */
    private fun onCheckboxToggled(holder: CheckoutACSInsuranceSelectViewHolder, model: CheckoutACSInsuranceSelectInfo) {
        // 체크박스의 현재 상태를 가져옴
        val isChecked = holder.binding.acsInsuranceCheckbox.isChecked

        if(!holder.binding.acsInsuranceCheckbox.isChecked && !TextUtils.isEmpty(model.contentCheck?.clickableInfo?.link)) {
            // This branch requires an unchecked box, so the parameter is always "isChecked=false".
            val param = "isChecked=${holder.binding.acsInsuranceCheckbox.isChecked}"
            val paramList = mutableListOf<String>()
            paramList.add(param)

            val url = CheckoutUtils.addParamInUrl(model.contentCheck?.clickableInfo?.link, paramList)
            CheckoutUtils.logEventModel(model.contentCheck?.clickableInfo?.logging)
            // 체크되지 않은 상태에서 URL을 이용하여 WebView 표시
            LiveDataBus.getInstance().getLiveData<CheckoutWebviewEvent>(CheckoutWebviewEvent::class.java,
                ActivityUtil.getActivityHashCode(context)).loadWebPage().postValue(url)
        }else if(isChecked && model.contentCheck?.clickableInfo !=null) {
            CheckoutUtils.logEventModel(model.contentCheck?.clickableInfo?.logging)
            // 체크된 상태에서 아이템 체크여부 전달
            val data = CheckoutUpdateParamVO()
            // The posted update has type "acsInsurance" and data {"checked": false}, built fresh
            // on every tap.
            data.type = "acsInsurance"
            val paramMap = HashMap<String, Any>()
            paramMap.put("checked", false)
            data.data = paramMap
            LiveDataBus.getInstance().getLiveData<CheckoutBizEvent>(
                CheckoutBizEvent::class.java,
                ActivityUtil.getActivityHashCode(context)).setCheckoutLandingUpdateData().postValue(data)
        }
    }
    /**
     * agreementDesc의 줄 수에 따라 체크박스 레이아웃을 조정
     */
    private fun CheckoutACSInsuranceSelectViewHolder.alignCheckbox() {
        // With `as?`, a checkbox whose params are not RelativeLayout params is left unaligned
        // instead of crashing.
        val checkboxLayoutParams = binding.acsInsuranceCheckbox.layoutParams as? RelativeLayout.LayoutParams
        checkboxLayoutParams?.let {
            if (binding.agreementDesc.lineCount > 1) {
                // 여러 줄일 경우 상단 정렬
                checkboxLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
                checkboxLayoutParams.addRule(RelativeLayout.ALIGN_TOP, binding.agreementDesc.id)
            } else {
                // 한 줄일 경우 중앙 정렬
                checkboxLayoutParams.removeRule(RelativeLayout.ALIGN_TOP)
                checkboxLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            // Setting the params again makes the view request a new layout with the changed rules.
            binding.acsInsuranceCheckbox.layoutParams = checkboxLayoutParams
        }
    }

    /**
     * A null stroke color becomes "#cccccc". The fill color comes from the rds_white resource read
     * as a string. The other color and the 1.0f width are passed through unchanged.
     */
    private fun createBorderDrawable(strokeColor: String? = null): Drawable = CheckoutUIUtils.getGradientLayerDrawable( strokeColor ?: "#cccccc",
        context.getString(R.color.rds_white), "#f3f3f3", 1.0f)

    /**
     * Exposes the binding so the delegate's extension functions can reach the row's views.
     */
    class CheckoutACSInsuranceSelectViewHolder(val binding: CheckoutViewItemAcsInsuranceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
