/*
 * Keeps the cart reminder screen's in-memory state, namely the current CartReminderListModel, the
 * page mode and the view-type map, and forwards network calls unchanged to
 * CartReminderRemoteDataSource. Coupon ids come from the first group entity in the list model's
 * fresh recommendation list that carries a coupon tip list. requestCheckout reads the exposed data
 * from whichever list model is current at call time. setListModel therefore has to run before
 * requestCheckout if the new model's data is to be sent.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.repository

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.domain.cart.business.interstitial.data.datasource.CartReminderRemoteDataSource
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderListModel
import com.telvilia.mobile.domain.cart.business.interstitial.dto.InterstitialPageMode
import com.telvilia.mobile.tti.TtiLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class CartReminderRepositoryImpl(localDateSource: CartReminderListModel, remoteDataSource: CartReminderRemoteDataSource) :
    CartReminderRepository {

    /**
     * Starts as the constructor's local source and is replaced wholesale by setListModel.
     * getListModel returns this same reference.
     */
    private var listModel: CartReminderListModel = localDateSource

    /**
     * Stays NORMAL until setMode is called.
     */
    private var mode: InterstitialPageMode = InterstitialPageMode.NORMAL

    private val mRemoteDataSource: CartReminderRemoteDataSource = remoteDataSource

    /**
     * Starts empty. setViewTypes stores the caller's map itself, so later changes the caller makes
     * to that map show up here too.
     */
    private var viewTypes: HashMap<*, *> = HashMap<Any, Any>()

    override fun getCouponListIds(): MutableList<String>? {
        val groupEntityWithCouponList = getGroupEntityWithCouponList()
        // Returns null when no qualifying group exists. Otherwise it returns a list that is empty
        // when every coupon tip has a null id, because null ids are skipped rather than added.
        if (groupEntityWithCouponList?.getCouponTipList() != null) {
            val couponCodeList = mutableListOf<String>()
            groupEntityWithCouponList.getCouponTipList()
                ?.forEach { label: CouponTipVO ->
                    label.getCouponId()?.let { couponCodeList.add(it) }
                }
            return couponCodeList
        }
        return null
    }

    override fun getGroupEntityWithCouponList(): CartInterstitialGroupEntity? {
        val cartFreshRecoVO = listModel.getFreshReco()
        // A missing fresh recommendation or entity list falls through to null. Otherwise the first
        // entity that is a CartInterstitialGroupEntity with a non-null coupon tip list is
        // returned, even when that list is empty.
        cartFreshRecoVO?.getEntityList()?.let { entities: MutableList<CommonListEntity> ->
            for (entity in entities) {
                if (entity is CartInterstitialGroupEntity && entity.getCouponTipList() != null)
                    return entity
            }
        }
        return null
    }

    override fun requestCheckout(
        url: String,
        selectedCartItemIds: Set<String?>,
        isIsBookSelected: Boolean,
        pageContext: String?,
        hasMore: Boolean
    ): Single<*> {
        // The exposed data comes from the current listModel, not from the caller.
        return mRemoteDataSource.requestCheckout(
            url,
            selectedCartItemIds,
            isIsBookSelected,
            pageContext,
            listModel.getExposed(),
            hasMore
        )
    }

    override fun requestReminderList(url: String, selectItemContext: String, logger: TtiLogger?, traceId: String?): Single<*> {
        return mRemoteDataSource.requestReminderList(url, selectItemContext, logger, traceId)
    }

    override fun setViewTypes(viewTypes: HashMap<*, *>) {
        this.viewTypes = viewTypes
    }

    override fun getListModel(): CartReminderListModel {
        return listModel
    }

    override fun setListModel(model: CartReminderListModel) {
        listModel = model
    }

    override fun getViewTypes(): HashMap<*, *> {
        return viewTypes
    }

    override fun getMode(): InterstitialPageMode {
        return mode
    }

    override fun setMode(mode: InterstitialPageMode) {
        this.mode = mode
    }

    override fun requestRemoteData(
        url: String,
        parameters: Any?,
        clazz: Class<*>,
        isCancelRequest: Boolean,
        params: Map<*, *>?,
        ttiLogger: TtiLogger?
    ): Observable<*> {
        return mRemoteDataSource.requestRemoteData(
            url,
            parameters,
            clazz,
            isCancelRequest,
            params,
            ttiLogger
        )
    }
}
