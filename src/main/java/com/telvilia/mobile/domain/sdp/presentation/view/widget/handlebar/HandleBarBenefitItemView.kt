/*
 * A single horizontal row in a list of selectable benefits shows a radio button, a title, a
 * subtitle, an optional info icon, an image, a promotion timer and a nudge. setData fills every
 * part from a HandlebarBenefitItem and makes title taps click the radio button, so the caller's
 * listener handles both. The info icon opens either a cached discount dialog or a new list bottom
 * sheet, and that list uses the scope and listener stored by setRootViewScopeInfo.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.logCheckingUnused
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemBenefitHandlebarBinding
import com.telvilia.mobile.domain.sdp.dto.HandlebarBenefitItem
import com.telvilia.mobile.domain.sdp.dto.WowDiscountBottomSheetVO
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.wowbenefit.WowDiscountDialog
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.setBottomSheetInfo
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors

class HandleBarBenefitItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ContextEventHelper,
    ChronometerSubscriber,
    BenefitItemView
{
    private val binding = ProductDetailViewItemBenefitHandlebarBinding.inflate(LayoutInflater.from(context), this)

    // Stays -1 until setRootViewScopeInfo is called, and is read only when a general-purpose
    // bottom sheet builds its list adapter.
    private var rootViewScope = -1
    private var recyclerViewListener: ObtainRecyclerViewListener? = null
    // Created on the first wow-discount icon tap and reused afterwards, so later taps show the
    // same dialog with the data it was first built from.
    private var wowDiscountDialog: WowDiscountDialog? = null

    // The checked state lives only in the radio button, so this property and the assignment in
    // setData act on the same flag.
    override var isChecked: Boolean
        get() = binding.radioButton.isChecked
        set(checked) {
            binding.radioButton.isChecked = checked
        }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
    }

    override fun setData(entity: HandlebarBenefitItem?, onClickListener: View.OnClickListener, radioButtonId: Int) {
        // A null entity leaves the row untouched, keeping whatever an earlier call bound.
        entity ?: return
        ComponentLogFacade.sendExposureLogs(entity.action?.logging)
        binding.discountCoupon.run {
            // The coupon line is shown only when a description exists and is hidden otherwise, so
            // a reused row does not keep an old coupon.
            entity.appliedCouponDescription?.let {
                visibility = VISIBLE
                setData(it)
            } ?: run {
                visibility = GONE
            }
        }
        binding.radioButton.run {
            isEnabled = true

            setButtonDrawable(this@HandleBarBenefitItemView.context.getDrawableSafely(R.drawable.dc_btn_radio_small))

            setPadding(dpToPixels(8, this@HandleBarBenefitItemView.context), 0, 0, 0)

            // The caller's id becomes the radio button's view id, and it is also passed to the
            // implicit click log of the info icon.
            id = radioButtonId

            // Only an explicit true selects the button; false and null both leave it unchecked.
            isChecked = entity.selected == true

            ClickHookDispatcher.setOnClickListener(this, onClickListener)
        }

        val serviceProvider = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider
        // Depending on the font-scale check, the title goes into benefitTitleFontscale or into
        // benefitTitle, and the other title view is not touched here. In both branches a tap on
        // the title calls performClick on the radio button, so it reaches the same
        // onClickListener. rdsTitle wins over the plain title when both exist.
        if (serviceProvider.shouldApplyFontScale(context)) {
            ClickHookDispatcher.setOnClickListener(binding.benefitTitleFontscale) {
                binding.radioButton.performClick()
            }
            if (entity.rdsTitle != null) {
                binding.benefitTitleFontscale.renderRichText(entity.rdsTitle)
            } else {
                SdpTextUtil.setPlainText(binding.benefitTitleFontscale, entity.title)
            }

            binding.benefitSubTitle.renderRichText(entity.rdsSubTitle)
        } else {
            ClickHookDispatcher.setOnClickListener(binding.benefitTitle) {
                binding.radioButton.performClick()
            }
            if (entity.rdsTitle != null) {
                binding.benefitTitle.renderRichText(entity.rdsTitle)
            } else {
                SdpTextUtil.setPlainText(binding.benefitTitle, entity.title)
            }

            binding.benefitSubTitle.renderRichText(entity.rdsSubTitle)
        }

        entity.infoIcon?.image?.let {
            logCheckingUnused("MPA-8413/HandleBarBenefitItemView-setData-infoIcon-image")
        }
        // The icon image is loaded whether or not a bottom sheet exists, but a click handler is
        // attached only when wowDiscountBottomSheet is present.
        ProductDetailUtil.loadImage(binding.infoIcon, entity.infoIcon?.image, null)
        entity.infoIcon?.wowDiscountBottomSheet?.let { bottomSheet ->
            logCheckingUnused("MPA-8413/HandleBarBenefitItemView-setData-infoIcon-wowDiscountBottomSheet")
            ClickHookDispatcher.setOnClickListener(binding.infoIcon) {
                ComponentLogFacade.sendClickLogs(entity.infoIcon.logging)
                openBottomSheet(bottomSheet)
                this@HandleBarBenefitItemView.logImplicitClick(emptyArray(), "infoIcon", radioButtonId)
            }
        }

        ProductDetailUtil.loadImage(binding.rightImage, entity.rightImage, null)

        binding.benefitPromotionTimer.run {
            bindTimer(entity.benefitNudge?.promotionTimerInfo, null)
        }

        binding.benefitNudge.run {
            bind(entity.benefitNudge)
        }
    }



    override fun setRootViewScopeInfo(rootViewScope: Int, recyclerViewListener: ObtainRecyclerViewListener?) {
        this.rootViewScope = rootViewScope
        this.recyclerViewListener = recyclerViewListener
    }

    override fun onTick() {
        binding.benefitPromotionTimer.onTick()
    }

    private fun openBottomSheet(bottomSheetData: WowDiscountBottomSheetVO) {
        // A wow-discount type reuses the cached dialog, while a general-purpose type builds a new
        // list sheet on each call.
        when (bottomSheetData.type) {
            WowDiscountBottomSheetVO.Type.WOW_DISCOUNT_BOTTOM_SHEET -> showWowDiscountDialog(bottomSheetData)
            WowDiscountBottomSheetVO.Type.GENERAL_PURPOSE -> showGeneralBottomSheet(bottomSheetData)
        }
    }

    private fun showWowDiscountDialog(bottomSheetData: WowDiscountBottomSheetVO) {
        if (wowDiscountDialog == null) {
            wowDiscountDialog = WowDiscountDialog.Builder(context)
                .withWowDiscount(bottomSheetData)
                .build()
        }
        wowDiscountDialog?.run {
            // Keeps a second tap from showing the dialog again while it is already open.
            if (!isShowing) {
                TouchHookDispatcher.showDialog(this)
            }
        }
    }


    private fun showGeneralBottomSheet(bottomSheetData: WowDiscountBottomSheetVO) {
        val commonListAdapter =
            EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
                .commonListAdapterFactory.create().apply {
                    // A null entityList becomes an empty list, so the sheet still opens but has no
                    // rows. The scope and listener come from setRootViewScopeInfo.
                    setItemList(bottomSheetData.entityList.orEmpty(), null, rootViewScope, recyclerViewListener)
                }

        val content = RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = commonListAdapter
            addItemDecoration(ProductListItemDecoration(context))
        }
        // Unlike the wow-discount dialog, this sheet is not kept, so each tap creates, fills and
        // shows a fresh one.
        val dialog = BaseBottomSheetDialog.Builder(context).build()
        dialog.run {
            setBottomSheetInfo(context, bottomSheetData)
            setContentView(content)
            TouchHookDispatcher.showDialog(this)
        }

        // Both logs are sent once per opening, after the dialog has been passed to showDialog.
        ComponentLogFacade.sendExposureLogsForObject(bottomSheetData.logging)
        ComponentLogFacade.sendImpressionLogs(bottomSheetData.logging)
    }

}
