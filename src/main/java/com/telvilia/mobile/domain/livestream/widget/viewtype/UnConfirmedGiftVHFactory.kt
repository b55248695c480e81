/*
 * Builds a list header that shows an unconfirmed gift: how many days are left, the live title, and
 * a button whose label depends on whether a delivery address is needed. attachToAdapter must run
 * first. It stores the adapter, fragment manager, gift data and click callback, then registers
 * this factory as a header. createViewHolder inflates the layout, keeps its views in fields and
 * binds the stored gift. Those fields are what later calls update. onDialogMsgCallback, wired up
 * by showEventGiftDialog, shows a snackbar on the cached layout and can remove the header.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.EventResultDetail
import com.telvilia.mobile.domain.livestream.dto.UnConfirmGiftDTO
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog.EventWonDialog
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.SnackBar

/**
 * The view fields hold only the most recently created holder's views.
 */
class UnConfirmedGiftVHFactory : CommonViewHolderFactory<CommonListEntity> {
    private var listAdapter: CommonListAdapter? = null
    private var giftData: UnConfirmGiftDTO? = null
    private var contentLayout: ConstraintLayout? = null
    private var daysLeftView: TextView? = null
    private var conditionProgressTitleView: TextView? = null
    private var rewardLiveTitleView: TextView? = null
    private var viewResultButton: TextView? = null

    private var fragmentManager: FragmentManager? = null
    private var clickCallback: (() -> Unit)? = null

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        // attachToRoot is false because the adapter attaches the returned holder's view itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.header_unconfirmed_gift, parent, false)
        contentLayout = view.findViewById(R.id.content)
        daysLeftView = view.findViewById(R.id.days_left)
        conditionProgressTitleView = view.findViewById(R.id.condition_progress_title)
        rewardLiveTitleView = view.findViewById(R.id.reward_live_title)
        viewResultButton = view.findViewById(R.id.view_result_button)

        // setCompoundDrawables uses the drawable's existing bounds, so setBounds must come first
        // or the arrow would not appear.
        parent.context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline)?.apply {
            val drawableSize = numberToPx(12, parent.context)
            setBounds(0, 0, drawableSize, drawableSize)
            DrawableCompat.setTint(this, parent.context.getColorSafely(R.color.rds_teal_800))
            viewResultButton?.setCompoundDrawables(null, null, this, null)
        }

        viewResultButton?.let { btn ->
            btn.applyRippleForeground()
        }
        // Before attachToAdapter, giftData is null and the views keep their layout defaults.
        giftData?.let { bindGiftInfo(it) }

        return DefaultCommonViewHolder.create(view)
    }

    private fun bindGiftInfo(data: UnConfirmGiftDTO) {
        // This goes negative once the deadline has passed.
        val timeLeftMillis = data.rewardConfirmDeadlineTimestamp - System.currentTimeMillis()
        // Long division truncates toward zero: 36 hours left gives 129,600,000 / 86,400,000 = 1
        // day, and 12 hours overdue gives 0.
        daysLeftView?.text = String.format(getLocalizedString(R.string.remaining_days), timeLeftMillis / DateUtils.DAY_IN_MILLIS)
        rewardLiveTitleView?.text = String.format(getLocalizedString(R.string.gift_draw_for_customers), data.liveTitle)
        // The lambda reads clickCallback at click time, so it uses whatever callback is stored
        // when the button is tapped.
        viewResultButton?.let { ClickHookDispatcher.setOnClickListener(it, View.OnClickListener { clickCallback?.invoke() }) }
        // requireAddress picks both the button label and the progress title, so the two texts
        // always agree.
        viewResultButton?.text = if (data.requireAddress) {
            getLocalizedString(R.string.to_choose)
        } else {
            getLocalizedString(R.string.apply)
        }
        conditionProgressTitleView?.text = if (data.requireAddress) {
            getLocalizedString(R.string.select_delivery_destination)
        } else {
            getLocalizedString(R.string.apply_gift)
        }
    }

    /**
     * Does nothing when eventResult is null. If no gift is stored, an empty string is passed as
     * the live id.
     */
    fun showEventGiftDialog(eventResult: EventResultDetail?, resultImageUrl: String?, dialogStyle: Int) {
        eventResult?.let {
            EventWonDialog.newInstance(fragmentManager, giftData?.liveId ?: "").also { instance ->
                instance.bindEventResult(it, resultImageUrl, dialogStyle)
            }.apply {
                // Route the dialog's result to this factory so it can react through the header's
                // own views.
                setResultCallback(::onDialogMsgCallback)
            }
        }
    }

    private fun onDialogMsgCallback(message: String, actionRequired: Boolean) {
        // The callback has no effect until a view holder has been created, because contentLayout
        // is still null then.
        contentLayout?.let {
            if (actionRequired) {
                // When the dialog reports that action is required, the header is taken out of the
                // list. The snackbar is still anchored on the cached layout.
                listAdapter?.removeHeaderViewFactory(this, true)
            }
            SnackBar.make(it).withText(message).show()
        }
    }

    /**
     * State is assigned before addHeaderViewFactory, so createViewHolder finds the gift data
     * whenever the adapter asks for a holder.
     */
    fun attachToAdapter(listAdapter: CommonListAdapter, fragmentManager: FragmentManager?, giftDTO: UnConfirmGiftDTO, onClick: (() -> Unit)?) {
        this.listAdapter = listAdapter
        this.giftData = giftDTO
        this.fragmentManager = fragmentManager
        this.clickCallback = onClick
        listAdapter.addHeaderViewFactory(this, true)
    }

}
