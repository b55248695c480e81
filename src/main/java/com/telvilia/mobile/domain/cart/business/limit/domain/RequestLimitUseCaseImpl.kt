/*
 * Turns a repository's cart limit result into a flat list of display rows and emits it as a
 * Response stream. invoke either fails at once or defers to fetchLimitList, which emits Loading,
 * then Success or Fail, then completes. createList walks the descriptions and limit category
 * sections in order, using the create*Item builders to fill row objects and inserting spacing
 * dividers between them. Building the list also sends exposure logs for every section that carries
 * logging.
 */
package com.telvilia.mobile.domain.cart.business.limit.domain

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.limit.data.repository.RequestLimitRepository
import com.telvilia.mobile.domain.cart.business.limit.dto.CartLimitVO
import com.telvilia.mobile.domain.cart.business.limit.dto.DividerItem
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupDetailItem
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupFooterItem
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupHeaderItem
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupHeaderOfMultiLineItem
import com.telvilia.mobile.domain.cart.business.limit.dto.TextItem
import com.telvilia.mobile.domain.cart.business.limit.util.CartLimitExplanationValue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class RequestLimitUseCaseImpl(private val repository: RequestLimitRepository) : RequestLimitUseCase {

    /**
     * Collects the varargs into the row's content list.
     */
    private fun createTextItem(multi: Boolean, vararg vo:TextAttributeVO?) = TextItem().apply {
        this.bulletText = multi
        this.content = vo.asList()
    }
    private fun createHeaderItem(timestamp: String?, title: TextAttributeVO?, description: TextAttributeVO?) = GroupHeaderItem().apply {
        // Callers pass the section's border color as timestamp.
        this.borderColorCode = timestamp
        title?.let { this.title = listOf(it) }
        description?.let { this.subtitle = listOf(it) }
    }
    private fun createMultiLineHeaderItem(timestamp: String?, title: TextAttributeVO?, description: TextAttributeVO?, subTitle: List<TextAttributeVO>?) = GroupHeaderOfMultiLineItem().apply {
        this.borderColorCode = timestamp
        title?.let { this.title = listOf(it) }
        description?.let { this.description = listOf(it) }
        this.subtitle = subTitle
    }

    private fun createDetailItem(borderColorCode: String?, image: ImageVO?,
                                 title: TextAttributeVO?, orderDate: TextAttributeVO?, subTitle:Pair<TextAttributeVO?, TextAttributeVO?>) = GroupDetailItem().apply {
        this.borderColorCode = borderColorCode
        this.image = image
        title?.let { this.title = listOf(it) }
        orderDate?.let { this.orderDate = listOf(it) }
        subTitle.first?.let { this.subtitleLeft = listOf(it) }
        subTitle.second?.let { this.subtitleRight = listOf(it) }
    }
    private fun createFooterItem(borderColorCode: String?, icon: ImageVO?, title: TextAttributeVO?, subtitle: List<TextAttributeVO>?) = GroupFooterItem().apply {
        this.borderColorCode = borderColorCode
        this.icon = icon
        title?.let { this.title = listOf(it) }
        this.subtitle = subtitle
    }


    /**
     * Repository errors become a Fail value, never onError, so subscribers see Loading followed by
     * exactly one Success or Fail before completion.
     */
    private fun fetchLimitList(itemIds: List<String>?, vendorId: String?, outboundShippingTimeDate:String?, emitter: ObservableEmitter<Response>) {
        emitter.onNext(Response.Loading)

        repository.getLimitList(itemIds, vendorId, outboundShippingTimeDate)
            .subscribe(
                { result ->
                    emitter.onNext(Response.Success(null, listOf(result.title), result.confirmMessage,
                        createList(result), result.logging, result.existLogging))
                    emitter.onComplete()
                },
                { _ ->
                    emitter.onNext(Response.Fail)
                    emitter.onComplete()
                }
            )
    }

    /**
     * For example, two descriptions and two sections with one item each give 12 rows: Text,
     * Divider, Text, Divider, top Divider, Header, Detail, Footer, bottom Divider, Header, Detail,
     * Footer.
     */
    private fun createList(result: CartLimitVO): List<Any> {
        // Counts sections inside the flatMap so the first one can skip its leading divider.
        var index = 0
        val list = mutableListOf<Any>()
        // Each description is followed by a divider; only the first one is shown without a bullet
        list.addAll(result.descriptions.orEmpty().flatMapIndexed { idx: Int, vo: TextAttributeVO ->
            mutableListOf<Any>(createTextItem(idx != 0, vo), DividerItem(CartLimitExplanationValue.innerSpacing))
        })
        // Separates the description block from the sections even when there are no descriptions.
        list.add(DividerItem(CartLimitExplanationValue.topSpacing))
        list.addAll(result.limitCategorySections.orEmpty().flatMap { section ->
            index++

            val vo = mutableListOf<Any>()
            if (index != 1) vo.add(DividerItem(CartLimitExplanationValue.bottomSpacing))

            // A null, empty or NORMAL titleType gets the plain header; any other value gets the
            // multi-line header, which also carries the subtitle list.
            if(!section.titleType.isNullOrEmpty() && section.titleType != "NORMAL") {
                vo.add(createMultiLineHeaderItem(section.borderColor, section.title, section.description, section.subTitle))
            } else {
                vo.add(createHeaderItem(section.borderColor, section.title, section.description))
            }

            section.itemList?.let {
                vo.addAll(it.map {
                    // The property goes to the left subtitle and the total count to the right.
                    createDetailItem(section.borderColor, it.thumbnail, it.itemTitle, it.orderDate, Pair(it.property, it.totalCount))
                })
            }
            // A footer is added to every section; when itemLimitExceedMessage is null, its icon
            // and title stay null.
            vo.add(createFooterItem(section.borderColor, section.itemLimitExceedMessage?.icon, section.itemLimitExceedMessage?.message, section.totalCount))
            // Runs each time a Success list is built, so re-subscribing sends the exposure logs
            // again.
            section.logging?.let { ComponentLogFacade.sendExposureLogs(it) }
            vo
        })
        return list
    }

    /**
     * Fails without a request only when both itemIds and the shipping time are null or empty;
     * vendorId alone is not checked. Otherwise each subscription starts a new repository call.
     */
    override fun invoke(itemIds: List<String>?, vendorId: String?, outboundShippingTimeDate:String?): Observable<Response> = if (itemIds.isNullOrEmpty() && outboundShippingTimeDate.isNullOrEmpty())
        Observable.just(Response.Fail)
    else Observable.create { emitter -> fetchLimitList(itemIds, vendorId, outboundShippingTimeDate, emitter) }
}
