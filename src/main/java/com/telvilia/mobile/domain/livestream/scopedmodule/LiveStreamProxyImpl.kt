/*
 * Implements LiveStreamProxy by forwarding each live-stream list event to a lambda supplied at
 * construction. Every listener is nullable and defaults to null, so a caller wires up only the
 * events it handles, and the rest are dropped without effect. No state is kept, and each method
 * passes its arguments unchanged to its matching lambda.
 */
package com.telvilia.mobile.domain.livestream.scopedmodule

import android.view.View
import com.telvilia.mobile.domain.livestream.dto.NormalWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.StreamEntity
import com.telvilia.mobile.domain.livestream.dto.StreamerEntity

/**
 * Each of the sixteen parameters backs exactly one override below. The two clickDeleteStream
 * overloads use separate listeners.
 */
class LiveStreamProxyImpl(
        private val alarmClickListener: ((Any?, String, Boolean) -> Unit)? = null,
        private val streamerViewListener: ((StreamEntity) -> Unit)? = null,
        private val streamerInfoListener: ((StreamerEntity) -> Unit)? = null,
        private val swipeNoticeCouponsListener: (() -> Unit)? = null,
        private val conditionalCouponListener: (() -> Unit)? = null,
        private val noticeWidgetMoreListener: (() -> Unit)? = null,
        private val normalWidgetMoreListener: ((NormalWidgetEntity) -> Unit)? = null,
        private val exclusiveMoreListener: (() -> Unit)? = null,
        private val normalWidgetNextPageListener: ((NormalWidgetEntity) -> Unit)? = null,
        private val deleteStreamListener: ((StreamEntity, Int) -> Unit)? = null,
        private val deleteStreamByBatchIdListener: ((String, Int) -> Unit)? = null,
        private val streamerDetailTabListener: ((Int) -> Unit)? = null,
        private val webFoldListener: ((View, Boolean) -> Unit)? = null,
        private val campaignTooltipListener: ((View, String) -> Unit)? = null,
        private val couponListDialogListener: ((List<CouponEntity>) -> Unit)? = null,
        private val eventDialogListener: ((String) -> Unit)? = null) : LiveStreamProxy {

    /**
     * The room arrives typed as Any? and is passed on as is, so this class applies no type check.
     */
    override fun clickAlarm(liveRoom: Any?, liveRoomBatchId: String, isEnable: Boolean) {
        alarmClickListener?.invoke(liveRoom, liveRoomBatchId, isEnable)
    }

    override fun clickConditionalCoupon() {
        conditionalCouponListener?.invoke()
    }

    /**
     * Deletes by entity. The overload at the end deletes by batch id through a different listener,
     * so the overload a caller picks decides which listener runs.
     */
    override fun clickDeleteStream(entity: StreamEntity, position: Int) {
        deleteStreamListener?.invoke(entity, position)
    }

    override fun clickExclusiveMore() {
        exclusiveMoreListener?.invoke()
    }

    override fun clickNormalWidgetMore(entity: NormalWidgetEntity) {
        normalWidgetMoreListener?.invoke(entity)
    }

    override fun clickNoticeWidgetMoreView() {
        noticeWidgetMoreListener?.invoke()
    }

    /**
     * The position is forwarded with no range check.
     */
    override fun clickStreamerDetailTab(position: Int) {
        streamerDetailTabListener?.invoke(position)
    }

    override fun clickStreamerInfo(entity: StreamerEntity) {
        streamerInfoListener?.invoke(entity)
    }

    override fun clickStreamerView(entity: StreamEntity) {
        streamerViewListener?.invoke(entity)
    }

    /**
     * The view and the fold flag are passed through unchanged, with no decision made here.
     */
    override fun clickWebFold(view: View, isFold: Boolean) {
        webFoldListener?.invoke(view, isFold)
    }

    /**
     * This is a paging request rather than a click. If no listener is set, no next page is
     * requested.
     */
    override fun requestNormalWidgetNextPage(entity: NormalWidgetEntity) {
        normalWidgetNextPageListener?.invoke(entity)
    }

    override fun showCampaignTooltip(view: View, content: String) {
        campaignTooltipListener?.invoke(view, content)
    }

    /**
     * The list is handed over as given, so an empty list still invokes the listener.
     */
    override fun showCouponListDialog(coupons: List<CouponEntity>) {
        couponListDialogListener?.invoke(coupons)
    }

    override fun showEventDialog(title: String) {
        eventDialogListener?.invoke(title)
    }

    override fun swipeNoticeCoupons() {
        swipeNoticeCouponsListener?.invoke()
    }

    /**
     * The batch-id overload goes to deleteStreamByBatchIdListener, never to deleteStreamListener.
     */
    override fun clickDeleteStream(batchId: String, position: Int) {
        deleteStreamByBatchIdListener?.invoke(batchId, position)
    }
}
