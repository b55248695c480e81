/*
 * Builds horizontal live-widget group rows for a shared list and runs a manual push subscription
 * flow from their header and footer buttons. The factory wraps a new LiveWidgetHorizontalListView
 * in VH, and bindData sets the divider margin, may replace the layout manager, and binds the
 * header, footer, spacing and exposure logging. A button tap either opens the roulette screen or
 * goes through login, a notification check and a status query on ManualPushInteractor. The
 * interactor's results come back to the same VH through ManualPushContract.Callback and decide
 * which popup, dialog or snackbar appears. Binding, the click handlers and a lifecycle observer
 * set up in init share the pending flag and the last bound entity.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHorizontalHeaderView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder.LayoutInformation
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.LiveStreamModuleEntryPoint
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetGroupEntity
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.widget.view.LiveWidgetHorizontalListView
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.EntryPointAccessors

/**
 * Holds no state of its own, so every holder it creates is independent of the others.
 */
class LiveWidgetGroupVHFactory : CommonViewHolderFactory<CommonListEntity> {

    companion object

    /**
     * Acts both as the row binder and as the callback handed to the interactor, so network results
     * return to the holder that started them and its popups use that holder's list view context.
     */
    class VH(
        view: LiveWidgetHorizontalListView,
        private val layoutInformation: LayoutInformation
    ) : CommonHorizontalSectionViewHolder(view), ManualPushContract.Callback {

        private val listView: LiveWidgetHorizontalListView
        /**
         * Set to true only when the notification check reports not granted; the resume observer
         * registered in init reads it to decide whether to query the push status again.
         */
        private var subscribePending = false
        /**
         * The entity from the previous successful bind: bindData passes it to the carousel
         * retainer as the old model before replacing it, and handleLoginRequired reads its click
         * schemas.
         */
        private var currentEntity: LiveWidgetGroupEntity? = null

        /**
         * Resolved through inject and may be null, in which case carousel mode reports disabled
         * and bindData never swaps the layout manager.
         */
        private val carouselRetainer: CarouselLayoutManagerRetainer? by inject<CarouselLayoutManagerRetainer>()

        /**
         * Created once per holder from the application-level entry point's network dependency;
         * every status query and subscribe request from this holder goes through this instance.
         */
        private val interactor = run {
            val ep = EntryPointAccessors.fromApplication(view.context, CommonModuleEntryPoint::class.java)
            ManualPushInteractor(ep.network)
        }

        init {
            this.listView = view
            // Retries the status query once when the screen resumes after notifications were not enabled
            findLifecycleOwner(view)?.let { owner ->
                owner.lifecycle.addObserver(object : LifecycleEventObserver {
                    // If findLifecycleOwner finds no owner, no observer exists, and a denied
                    // notification check never leads to a retry.
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME && subscribePending) {
                            interactor.queryManualPushStatus(this@VH, "home_live")
                            // Removing itself after the first qualifying resume limits each holder
                            // to one retry; later ON_RESUME events are not seen even if the flag
                            // is still true.
                            owner.lifecycle.removeObserver(this)
                        }
                    }
                })
            }
        }

        /**
         * A missing retainer counts as disabled, because the null-safe comparison yields false.
         */
        override fun isCarouselEnabled(): Boolean {
            return carouselRetainer?.isEnable == true
        }

        /**
         * The model argument is ignored and each call returns a fresh horizontal, non-reversed
         * manager, so bindData can use it to replace the manager a previous bind left on the
         * recycled view.
         */
        override fun createLayoutManager(model: CommonListEntity?): LinearLayoutManager {
            return LinearLayoutManager(listView.context, RecyclerView.HORIZONTAL, false)
        }

        fun getListView(): LiveWidgetHorizontalListView {
            return listView
        }

        /**
         * Margin and layout-manager changes happen before super.bindData so the base class binds
         * with them already in place; live-specific header and footer binding, the one-shot layout
         * listener and exposure logging follow.
         */
        override fun bindData(model: CommonListEntity?) {
            val entity = model as? LiveWidgetGroupEntity
            // A model that is not a LiveWidgetGroupEntity makes entity null, so it takes the else
            // branch: hidden divider gives 0, anything else gives 16.
            if (entity?.header?.isHiddenDivider == true) {
                layoutInformation.setTopDividerMargin(0)
            } else {
                layoutInformation.setTopDividerMargin(16)
            }

            if (carouselRetainer?.isEnable == true) {
                // currentEntity still holds the previous bind's entity here, because it is only
                // updated further down; a false answer installs a new manager, while true keeps
                // the existing one.
                if (carouselRetainer?.shouldRetainLayoutManager(currentEntity, model) == false) {
                    getListView().setHorizontalListLayoutManager(createLayoutManager(model))
                }
            }

            super.bindData(model)

            if (model is GroupBase) {
                val groupEntity = model as? LiveWidgetGroupEntity
                if (groupEntity != null) {
                    currentEntity = groupEntity
                    // Header and footer share the same rule: showRoulette true opens the roulette
                    // screen, otherwise the login flow starts; the subscribe button flag defaults
                    // to false when liveSubscribe is null.
                    listView.bindHeader(groupEntity.groupHeader, groupEntity.liveSubscribe?.showSubscribeButton ?: false) {
                        if (groupEntity.liveSubscribe?.showRoulette == true) {
                            openRoulette(listView.context)
                        } else {
                            handleLoginRequired()
                        }
                    }
                    listView.bindFooterButton(groupEntity.groupFooter, groupEntity.liveSubscribe?.showSubscribeButton ?: false) {
                        if (groupEntity.liveSubscribe?.showRoulette == true) {
                            openRoulette(listView.context)
                        } else {
                            handleLoginRequired()
                        }
                    }
                    // The spacer shows only when the entity carries a divider.
                    listView.setSpaceVisible(groupEntity.divider != null)
                }

                // bottomSpace is in dp and converted to pixels; when groupStyle is null this step
                // is skipped and the view keeps whatever bottom space it already had.
                model.groupStyle?.let { style ->
                    listView.setBottomSpace(style.bottomSpace.dpToPixels(listView.context))
                }

                val styled = model as? StyledWidgetEntity
                val topOffset = styled?.style?.topOffset ?: 0
                // Models that are not StyledWidgetEntity, or have no style, count as offset 0 and
                // get no ripple; only header views of type CommonHorizontalHeaderView are touched.
                if (topOffset > 0) {
                    listView.headerContainer?.children
                        ?.filterIsInstance<CommonHorizontalHeaderView>()
                        ?.forEach { it.applyContainerRipple() }
                }
            }

            // Registered on every bind; the listener removes itself on its first call, so the
            // detector is notified once per bind, after the next layout pass has placed the
            // children.
            listView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The observer is read again from the view and checked with isAlive, because
                    // removing a listener from a dead ViewTreeObserver throws.
                    if (getListView().viewTreeObserver.isAlive) {
                        getListView().viewTreeObserver.removeOnGlobalLayoutListener(this)
                        getListView().notifyDetectorDataChanged()
                    }
                }
            })

            // notifyExposed runs only when logging data exists and is not yet marked sent, while
            // sendExposureLogs is called on every bind, even with a null loggingVO.
            model?.loggingVO?.takeIf { !it.isLogSent }?.let { listView.notifyExposed() }
            ComponentLogFacade.sendExposureLogs(model?.loggingVO)
        }

        /**
         * Returns null for models that are not GroupBase, for a missing header, or when the header
         * has no more-link URL.
         */
        override fun createClickListener(model: CommonListEntity?, isFullSpan: Boolean): View.OnClickListener? {
            if (model !is GroupBase) return null
            val header = model.groupHeader ?: return null
            return createMoreLinkListener(header)
        }

        private fun createMoreLinkListener(headerVO: HeaderVO): View.OnClickListener? {
            val loggingVO = headerVO.moreLink?.loggingVO
            val url = headerVO.moreLink?.url ?: return null
            // On click, the activity is looked up from the clicked view, and the tap is dropped if
            // none is found. The click log is sent and the contribution is cleared and reset to
            // the link's logging data before the URL is handled. A URL that fails the scheme check
            // is logged but not opened.
            return View.OnClickListener { view ->
                val activity = ActivityUtil.getActivity(view.context) ?: return@OnClickListener
                ModuleManager.requireModule(CommonModule.SCHEME_HANDLER).apply {
                    ComponentLogFacade.sendClickLogs(loggingVO)
                    (activity as? ContributionContext)?.let { ctx ->
                        ctx.clearContribution()
                        ctx.setContribution(loggingVO)
                    }
                    if (SchemeUtil.isCoupangSchemeUrl(url)) {
                        handleUrl(activity, url)
                    }
                }
            }
        }

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        /**
         * Three outcomes: switch open with a delivery amount shows the cancel popup; switch open
         * without an amount shows a confirm-only popup that reuses the cancel layout with its top
         * text hidden; switch closed shows the subscribe dialog.
         */
        override fun onQueryPushStatusSuccess(subscriptionDto: SubscriptionDto) {
            if (subscriptionDto.switchOpen) {
                if (!subscriptionDto.deliveryAmount.isNullOrEmpty()) {
                    showCancelSubscribePopup(subscriptionDto.deliveryTimeSimpleStr ?: "", subscriptionDto.deliveryAmount)
                } else {
                    val builder = RdsPopup.DefaultBuilder()
                    val layout = LayoutInflater.from(listView.context).inflate(R.layout.popup_body_campaign_cancel, null)
                    layout?.findViewById<TextView>(R.id.text_top).visibility = View.GONE
                    builder.setTitle(getLocalizedString(R.string.receive_notification_signs))
                    builder.setContentView(layout)
                    builder.setCloseIconType(CloseIconType.NONE)
                    builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
                    builder.setNegativeButtonText(getLocalizedString(R.string.str_confirm))
                    builder.setNegativeButtonClickListener { _, popup -> popup.dismiss() }
                    RdsFixDialogFragment.show(builder.build(), listView.context)
                }
            } else {
                showSubscribePushDialog(subscriptionDto.deliveryAmount, subscriptionDto.deliveryTimeSimpleStr)
            }
        }

        /**
         * A failed query is silent, so the user's tap produces nothing visible.
         */
        override fun onQueryPushStatusFailed(errorStr: String) {
            // No action required
        }

        /**
         * With no delivery amount, the board dialog is shown and its confirm shows a snackbar;
         * with an amount, the detailed success popup is shown, whose confirm shows the same
         * snackbar.
         */
        override fun onSubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
            if (manualDto.deliveryAmount.isNullOrEmpty()) {
                SubscribeBoardDialog.show(
                    findActivity(listView.context)?.supportFragmentManager,
                    3,
                    object : SubscribeBoardDialog.BoardCallBack {
                        override fun onConfirm() {
                            showSnackBar(getLocalizedString(R.string.coupang_live_recommendation_has_been_set))
                        }
                    },
                    manualDto.operateSuccessTime
                )
            } else {
                showSubscribeSuccessPopup(manualDto)
            }
        }

        override fun onSubscribeManualPushFailed(errorStr: String) {
            showSnackBar(errorStr)
        }

        override fun onUnsubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
            // No action required
        }

        override fun onUnsubscribeManualPushFailed(errorStr: String) {
            showSnackBar(errorStr)
        }

        /**
         * Granted leads straight to a status query; not granted only sets the pending flag,
         * leaving the retry to the resume observer from init.
         */
        private fun checkNotificationThenSubscribe() {
            SubscribeUtil.checkNotificationEnabled(
                listView.context
            ) { granted ->
                if (granted) {
                    interactor.queryManualPushStatus(this, "home_live")
                } else {
                    subscribePending = true
                }
            }
        }

        /**
         * Click tracking for the current entity's schemas is sent before login, and is skipped
         * when there is no entity or no schemas; a failed or cancelled login ends the flow.
         */
        private fun handleLoginRequired() {
            currentEntity?.logging?.loggingBypass?.clickSchemas?.let { schemas ->
                StreamTracker.sendEventListById(schemas, "9479")
            }
            CrossIntentUtils.performCrossActionWithCallback(
                listView.context,
                CrossAction.Login
            ) { success ->
                if (success) {
                    checkNotificationThenSubscribe()
                }
            }
        }

        /**
         * The entry point is looked up on each call rather than cached, and the roulette screen is
         * started from the given context.
         */
        private fun openRoulette(context: Context) {
            val ep = EntryPointAccessors.fromApplication(context, LiveStreamModuleEntryPoint::class.java)
            ep.rouletteRemoteIntentBuilder.start(context)
        }

        /**
         * The message is dropped when no activity is found or it has no ViewGroup with the
         * snack_bar_container id.
         */
        private fun showSnackBar(message: String) {
            val target = findActivity(listView.context)?.findViewById<View>(R.id.snack_bar_container) as? ViewGroup ?: return
            SnackBar.make(target).withText(message).show()
        }

        /**
         * Formats the delivery time and amount into the top text of the cancel layout; its single
         * button only dismisses the popup.
         */
        private fun showCancelSubscribePopup(deliveryTimeSimpleStr: String, deliveryAmount: String?) {
            val builder = RdsPopup.DefaultBuilder()
            builder.setTitle(getLocalizedString(R.string.receive_notification_signs))
            val layout = LayoutInflater.from(listView.context).inflate(R.layout.popup_body_campaign_cancel, null)
            layout?.findViewById<TextView>(R.id.text_top).text =
                getLocalizedString(R.string.campaign_cancel_subscribe_dialog_msg, deliveryTimeSimpleStr, deliveryAmount)
            builder.setContentView(layout)
            builder.setCloseIconType(CloseIconType.NONE)
            builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
            builder.setNegativeButtonText(getLocalizedString(R.string.str_confirm))
            builder.setNegativeButtonClickListener { _, popup -> popup.dismiss() }
            RdsFixDialogFragment.show(builder.build(), listView.context)
        }

        /**
         * Null fields in the result fall back to empty strings before formatting, so the popup
         * always shows its three text lines.
         */
        private fun showSubscribeSuccessPopup(bean: SubscribeManualDto) {
            val builder = RdsPopup.DefaultBuilder()
            val layout = LayoutInflater.from(listView.context).inflate(R.layout.popup_body_campaign_subscribe, null)
            layout?.findViewById<TextView?>(R.id.text_date)?.text =
                getLocalizedString(R.string.push_board, bean.operateSuccessTime ?: "", getLocalizedString(R.string.granted_coupang_live_recommendation))
            layout?.findViewById<TextView?>(R.id.text_campaign_title)?.text =
                getLocalizedString(R.string.campaign_title, bean.deliveryAmount ?: "")
            layout?.findViewById<TextView?>(R.id.text_campaign_body)?.text =
                getLocalizedString(R.string.campaign_body, bean.deliveryTimeStr ?: "", bean.activityTimeStr ?: "")
            builder.setContentView(layout)
            builder.setCloseIconType(CloseIconType.NONE)
            builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
            builder.setNegativeButtonText(getLocalizedString(R.string.str_confirm))
            builder.setNegativeButtonClickListener { _, popup ->
                showSnackBar(getLocalizedString(R.string.coupang_live_recommendation_has_been_set))
                popup.dismiss()
            }
            RdsFixDialogFragment.show(builder.build(), listView.context)
        }

        /**
         * The dialog's night-push choice goes directly to subscribeManualPush; the result comes
         * back through onSubscribeManualPushSuccess or onSubscribeManualPushFailed on this holder.
         */
        private fun showSubscribePushDialog(deliveryAmount: String?, deliveryTimeSimpleStr: String?) {
            SubscribePushDialog.create(
                findActivity(listView.context)?.supportFragmentManager,
                true,
                object : SubscribePushDialog.SubscribePushCallback {
                    override fun onReceivePushInNight(isReceive: Boolean) {
                        interactor.subscribeManualPush(isReceive, "home_live", null, this@VH)
                    }
                },
                deliveryAmount ?: "",
                deliveryTimeSimpleStr ?: ""
            )
        }
    }

    /**
     * Each holder gets its own LayoutInformation because VH changes its top divider margin during
     * bindData; a shared instance would carry one row's margin over to others.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val view = LiveWidgetHorizontalListView(parent.context)
        val layoutInformation = LayoutInformation(16, 16, 16, 16, 12)
        return VH(view, layoutInformation)
    }
}
