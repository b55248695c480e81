/*
 * Holds the gift-wrapping page state across calls. landing loads sections into listData and sorts
 * each product item's vendor ID into the selected, unselected or ineligible list. selectItem then
 * moves IDs between the first two lists as the user toggles. assemblePostData writes gift-wrapping
 * flags into the outgoing vendor items from those lists. Because all of this shares the same
 * mutable lists, landing has to run before selectItem and assemblePostData for the lists to
 * reflect the page.
 */
package com.telvilia.mobile.domain.checkout.data.repository.giftwrapping

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.checkout.data.datasource.giftwrapping.GiftWrappingRemoteDataSource
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingProductItem
import com.telvilia.mobile.domain.checkout.dto.griftwrapping.GiftWrappingLandingBizDTO
import com.telvilia.mobile.domain.checkout.dto.griftwrapping.GiftWrappingLandingParam
import com.telvilia.mobile.domain.checkout.dto.griftwrapping.JsonGiftWrappingDTO
import io.reactivex.rxjava3.core.Single

class GiftWrappingRepositoryImpl(
    private val remoteDataSource: GiftWrappingRemoteDataSource
) : GiftWrappingRepository {
    /**
     * Every content entry from every landed section is appended here and returned in the landing
     * result.
     */
    override var listData: MutableList<Data> = mutableListOf()
    override var selectedList: MutableList<CharSequence?> = mutableListOf()
    override var unselectedList: MutableList<CharSequence?> = mutableListOf()
    override var ineligibleList: MutableList<CharSequence?> = mutableListOf()

    /**
     * Only GIFT_WRAPPING_PRODUCT_ITEM entries with a non-empty vendorItemId are sorted. If
     * checkable is true, the item goes by selected, with null counting as unselected. If checkable
     * is false or null, the item is ineligible. No duplicate check is made.
     */
    fun classifyItem(contentData: Data){
        if (contentData.templateId == "GIFT_WRAPPING_PRODUCT_ITEM"){
            val item = contentData as? GiftWrappingProductItem ?: return
            item.vendorItemId.takeIf { !it.isNullOrEmpty() }?.run {
                when (item.checkable) {
                    true -> {
                        if (item.selected == true) {
                            selectedList.add(item.vendorItemId)
                        } else {
                            unselectedList.add(item.vendorItemId)
                        }
                    }
                    else -> {
                        ineligibleList.add(item.vendorItemId)
                    }
                }
            }
        }
    }
    /**
     * Groups are appended with no separator between them, so A,B selected and C unselected give
     * "A,B:selectedC:unselected". Empty lists are skipped, and all lists empty gives "".
     */
    override fun assembleOptionsStatus(): String {
        val builder = StringBuilder()
        if (selectedList.isNotEmpty()) {
            val s = selectedList.joinToString(separator = ",", postfix = ":selected")
            builder.append(s)
        }
        if (unselectedList.isNotEmpty()) {
            val s = unselectedList.joinToString(separator = ",", postfix = ":unselected")
            builder.append(s)
        }
        if (ineligibleList.isNotEmpty()) {
            val s =  ineligibleList.joinToString(separator = ",", postfix = ":ineligible")
            builder.append(s)
        }
        return builder.toString()
    }
    /**
     * Mutates info in place and returns the same map in a Single. Each LinkedHashMap entry in
     * vendorItems gets its flags from markSelectedOption.
     */
    override fun assemblePostData(info: Map<String, Any?>): Single<*> {
        val data = info["data"] as? Map<*, *>
        (data?.get("vendorItems") as? List<*>)?.forEach {
            if (it is LinkedHashMap<*, *>) {
                markSelectedOption(it)
            }
        }
        // The eventData flag is only set when eventData already exists as a map.
        if (selectedList.isNotEmpty()){
            val map = (info["data"] as? Map<*, *>)?.get("eventData") as? MutableMap<String, Any>
            map?.put("priceChangeInCartInterstitialPage",true)
        }
        return Single.just(info)
    }

    /***
     * 선물 포장
     */
    private fun markSelectedOption(vendorItem:Any?) {
        // primaryVendorItemId is compared as a string against the lists; an entry without it is
        // left unchanged.
        val map = vendorItem as? LinkedHashMap<String, Any?> ?: return
        val vendorItemId = map["primaryVendorItemId"] ?: return
        if (selectedList.contains(vendorItemId.toString())){
            map["applyGiftWrapping"] = true
            map["enableGiftWrapping"] = true
        }
        // Resetting both flags to false for unselected IDs happens only inside the block handed to
        // FeatureControl.createFeature.
        FeatureControl.createFeature("PEQA-61432") {
            if (unselectedList.contains(vendorItemId.toString())){
                map["applyGiftWrapping"] = false
                map["enableGiftWrapping"] = false
            }
        }
    }

    override fun landing(url: String, param: GiftWrappingLandingParam): Single<*> {
        // Only selectedList is reset here; listData and the other two lists keep what earlier
        // loads added.
        selectedList.clear()
        return remoteDataSource.landing(url, param)
            .flatMap { data: JsonGiftWrappingDTO ->
                if(!data.isSuccess) {
                    Single.error(
                        Throwable("gift wrapping landing failed, rCode is ${data.getrCode()}")
                    )
                } else {
                    // Null sections and tracking entries are dropped; a missing or empty section
                    // list is also an error.
                    val list = data.rData?.sectionData?.filterNotNull()
                    val trackingLists =  data.rData?.tracking?.filterNotNull()
                    if (list.isNullOrEmpty()){
                       Single.error(Throwable("gift wrapping landing failed, section is null or empty"))
                    }else {
                        list.forEach { item ->
                            item.content.forEach { contentData: Data ->
                                listData.add(contentData)
                                /**
                                 * 商品模板 分类
                                 */
                                classifyItem(contentData = contentData)
                                /**
                                 * 按钮状态
                                 */
                                val status = assembleOptionsStatus()
                                // The status is rebuilt after every content item, and a non-blank
                                // one is put under giftWrappingOptionsStatus in the mandatory map
                                // of the first click schema parsed from the purchase button's
                                // logging.
                                if (status.isNotBlank()){
                                    val logging = data.rData?.purchaseButton?.logging as? Map<String, Any>
                                    logging?.parseLoggingVo()?.run {
                                        loggingBypass?.clickSchemas?.getOrNull(0)?.apply {
                                            mandatory?.put("giftWrappingOptionsStatus",status)
                                        }
                                    }
                                }
                            }
                        }
                        // Each tracking entry is sent as a separate event, only on success and
                        // after all sections are processed.
                        trackingLists?.forEach {
                            FluentLogger.createEventBuilder().setModel(it).send()
                        }
                        // The result carries the accumulated listData, not just this response's
                        // items.
                        Single.just(GiftWrappingLandingBizDTO(listData, purchaseButton = data.rData?.purchaseButton))
                    }
                }
            }
    }

    /**
     * Selecting adds the ID to selectedList once and removes it from unselectedList; deselecting
     * does the reverse. Null or empty IDs are ignored, and ineligibleList is never touched.
     */
    override fun selectItem(selected: Boolean, vendorItemId: String?) {
        vendorItemId?.takeIf { it.isNotEmpty() }?.run {
            if (selected){
                if (selectedList.contains(vendorItemId.toString()).not()){
                    selectedList.add(vendorItemId.toString())
                }
                if (unselectedList.contains(vendorItemId.toString())){
                    unselectedList.remove(vendorItemId.toString())
                }
            } else {
                selectedList.remove(vendorItemId.toString())
                if (unselectedList.contains(vendorItemId.toString()).not()){
                    unselectedList.add(vendorItemId.toString())
                }
            }
        }
    }
}
