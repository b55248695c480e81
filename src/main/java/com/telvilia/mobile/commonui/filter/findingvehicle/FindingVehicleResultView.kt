/*
 * Shows a found vehicle's image, its title, description and model text, and a reset button, all
 * from a FindingVehicleInfoVO. Each setData call rebinds every view and re-registers the reset
 * click, so a reset click reports the vo passed in the most recent setData call to
 * onClickResetAction.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleInfoVO
import com.telvilia.mobile.commonui.databinding.CommonViewFindingVehicleResultViewBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader

class FindingVehicleResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CommonViewFindingVehicleResultViewBinding.inflate(LayoutInflater.from(context), this)
    var onClickResetAction: ((FindingVehicleInfoVO) -> Unit)? = null

    fun setData(vo: FindingVehicleInfoVO) {
        val image = vo.image
        // A null image hides the image view entirely (GONE). Otherwise the image is loaded and the
        // view is shown again, in case an earlier call hid it.
        if(image != null) {
            ImageLoader.requesterFromContext(context).load(image).into(binding.vehicleImage)
            binding.vehicleImage.visibility = View.VISIBLE
        } else {
            binding.vehicleImage.visibility = View.GONE
        }
        binding.tireSizeTitle.text = SpannedUtil.buildSpannableList(context, vo.title)
        binding.tireSizeInfo.text = SpannedUtil.buildSpannableList(context, vo.description)
        binding.vehicleModelInfo.text = SpannedUtil.buildSpannableList(context, vo.vehicleModel)
        binding.resetButton.text = vo.resetButton?.text
        // The listener is replaced on each call and captures this vo. onClickResetAction is looked
        // up only when the click happens, so it may be assigned later.
        ClickHookDispatcher.setOnClickListener(binding.resetButton) { onResetClick(it, vo) }
    }

    private fun onResetClick(v: View?, vo: FindingVehicleInfoVO) {
        onClickResetAction?.invoke(vo)
    }
}
