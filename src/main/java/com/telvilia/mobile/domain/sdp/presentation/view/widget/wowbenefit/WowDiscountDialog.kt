/*
 * Shows a bottom sheet holding a list of discount entries, an optional bulleted note and a
 * positive button, and logs its impression, exposure and close. Builder.build creates the dialog,
 * hands it the data given to withWowDiscount, calls initView and then applyToDialog. initView does
 * nothing if no data was set, so that order is required. The list uses a list adapter obtained
 * through a Hilt entry point. Each onStart exports a no-op bound handler and a default exposure
 * controller into the hosting activity's scoped module container, when the activity has one.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.wowbenefit

import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.DialogWowDiscountContainerBinding
import com.telvilia.mobile.domain.sdp.dto.WowDiscountBottomSheetVO
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.applyContainerToBuilder
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import dagger.hilt.android.EntryPointAccessors

class WowDiscountDialog(context: Context) : BaseBottomSheetDialog(context, R.style.BaseBottomDialog) {

    /**
     * This is set through setWowDiscount and read by initView, and it stays null if the builder
     * was never given data.
     */
    private var wowDiscount: WowDiscountBottomSheetVO? = null
    /**
     * The binding is inflated and set as the content view during construction, before the init
     * block runs, because property initializers run in declaration order.
     */
    private val binding: DialogWowDiscountContainerBinding = DialogWowDiscountContainerBinding.inflate(LayoutInflater.from(context)).apply {
        setContentView(root)
    }
    private val adapter: CommonListAdapter = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonListAdapterFactory().create()

    init {
        // The sheet skips the collapsed state, does not take the full screen, hides the bar icon
        // and the divider, and shows the title.
        setSkipCollapsed(true)
        setFullScreen(false)
        setShowBarIcon(false)
        setShowTitle(true)
        setShowDivider(false)
    }

    fun setWowDiscount(wowDiscount: WowDiscountBottomSheetVO?) {
        this.wowDiscount = wowDiscount
    }

    private fun registerScopedModule() {
        val activity = ActivityUtil.findActivity(context)
        // Only a FragmentActivity that also implements HasScopedModuleContainer gets the exports,
        // and for any other context nothing is registered. Bound events are accepted and dropped,
        // while exposure is left to DefaultExposureController.
        if (activity is FragmentActivity && activity is HasScopedModuleContainer) {
            ScopedModuleExporter.Builder()
                .withActivity(activity)
                .export(BoundController::class.java, {
                    object : BoundController {
                        override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
                            // Bound events are not handled in this dialog.
                        }
                    }
                })
                .export(ExposureController::class.java, { DefaultExposureController() })
        }
    }

    fun initView() {
        // Without data the dialog gets no content, no logging and no dismiss listener.
        val wowDiscount = this.wowDiscount ?: return
        UnusedChecking.logCheckingUnused("MPA-8413/WowDiscountDialog-initView")

        // The root is tagged with the data before the impression is logged, and logCloseEvent
        // later logs its implicit click from this same root.
        binding.root.setTag(R.id.implicit_logging_tag, wowDiscount)
        ImplicitManager.getInstance().logImpression(context, wowDiscount)

        // A new ContainerButton is created and set as the positive button on each call.
        val containerButton = ContainerButton(context)
        setPositiveButton(containerButton)

        val bulletGap = dpToPixels(4, context)
        val sb = SpannableStringBuilder()

        // Each note entry is turned into a spannable and given a bullet, with a 4dp gap in the
        // blue-gray 900 color, across its whole length. The entries are then appended with nothing
        // between them. A null list leaves the text view as it was inflated, while an empty list
        // sets empty text.
        wowDiscount.bottomInfoText?.let { bottomInfoText ->
            for (i in bottomInfoText.indices) {
                val infoText = SpannedUtil.toSpannableFromAttribute(context, bottomInfoText[i])
                infoText?.setSpan(BulletSpan(bulletGap, context.getColorSafely(R.color.rds_bluegray_900)), 0, infoText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.append(infoText)
            }
            binding.bottomInfoText.text = sb
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setFadingEdgeLength(0)
        // A non-null list replaces the adapter's items and then refreshes the whole list, while a
        // null list skips both steps.
        wowDiscount.entityList?.let { entityList ->
            adapter.setItemList(entityList)
            adapter.notifyDataSetChanged()
        }
        ComponentLogFacade.sendExposureLogsForObject(wowDiscount.logging)

        this.setOnDismissListener { dialogInterface ->
            logCloseEvent(this, wowDiscount, dialogInterface)
        }
    }

    private fun logCloseEvent(dialog: WowDiscountDialog, vo: WowDiscountBottomSheetVO, listener: DialogInterface) {
        // Click logs and an implicit "CLOSE" click are sent only when getDismissType() returns 2,
        // and any other dismiss type logs nothing.
        if (dialog.getDismissType() == 2) {
            ComponentLogFacade.sendClickLogsForObject(vo.logging)
            dialog.binding.root.logImplicitClick(emptyArray(), "CLOSE")
        }
    }

    class Builder(private val context: Context, private val style: BottomSheetStyle = BottomSheetStyle.FIXED) : BaseBottomSheetDialog.Builder(context, style) {
        private var wowDiscount: WowDiscountBottomSheetVO? = null

        /**
         * This also copies the container settings from the data into this builder, so it must be
         * called before build.
         */
        fun withWowDiscount(wowDiscount: WowDiscountBottomSheetVO): WowDiscountDialog.Builder {
            this.wowDiscount = wowDiscount
            applyContainerToBuilder(context, wowDiscount)
            return this
        }

        override fun build(): WowDiscountDialog {
            val dialog = WowDiscountDialog(context)
            // If withWowDiscount was not called, the dialog is built without data and initView
            // returns at once.
            wowDiscount?.apply {
                dialog.setWowDiscount(this)
            }
            dialog.initView()
            applyToDialog(dialog)

            return dialog
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration runs on every start rather than once at construction, so it is repeated
        // each time the dialog is shown.
        registerScopedModule()
    }
}
