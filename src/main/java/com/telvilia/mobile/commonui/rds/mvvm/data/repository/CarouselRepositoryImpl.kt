/*
 * Serves carousel data by checking a local cache first, falling back to a remote fetch, and
 * merging the result into the carousel entity the caller passed in. In updateCarouselData, a local
 * Success is merged directly. Otherwise the remote result is checked with hasProductListChildren,
 * cached if the request allows it, and merged, while failures mark the product list section with
 * IS_ERROR. mergeCarousel changes the caller's entity in place, and saveCarouselData stores a
 * carousel only when the request allows caching and the entity is an RdsCarouselWidgetEntity.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository

import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductListWidgetEntity
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult
import com.telvilia.mobile.commonui.rds.mvvm.data.source.CarouselLocalDataSource
import com.telvilia.mobile.commonui.rds.mvvm.data.source.CarouselRemoteDataSource

import io.reactivex.rxjava3.core.Single

class CarouselRepositoryImpl(
    private val carouselRemoteDataSource: CarouselRemoteDataSource,
    private val carouselLocalDataSource: CarouselLocalDataSource
) : CarouselRepository {

    /**
     * Returns true only when the carousel has at least one child and its productListSection child
     * is an RdsProductListWidgetEntity with a non-empty child list. A missing section, a section
     * of another type, or an empty section all give false, and the remote result then counts as
     * having nothing to show.
     */
    private fun hasProductListChildren(dataVO: DynamicCarouselWidgetEntity): Boolean {
        val children = dataVO.children
        if (children.isNullOrEmpty()) return false
        val productListChild =
            dataVO.getChild("productListSection") as? RdsProductListWidgetEntity
        return !productListChild?.children.isNullOrEmpty()
    }

    override fun saveCarouselData(
        carouselEntity: DynamicCarouselWidgetEntity,
        requestDataVO: SendFilterRequestDataVO
    ) {
        // Requests that opt out of caching leave the local source untouched.
        if (!requestDataVO.useCache) return

        // Carousel types other than RdsCarouselWidgetEntity give null here, so nothing is stored
        // for them.
        val deepCopy = copyCarouselForSave(carouselEntity) ?: return
        carouselLocalDataSource.setCarouselData(requestDataVO, deepCopy)
    }

    /**
     * Builds a new RdsCarouselWidgetEntity and inserts the source's children at index 0, so the
     * stored entity is a separate instance from the one the caller keeps using. Only the children
     * are carried over.
     */
    private fun copyCarouselForSave(entity: DynamicCarouselWidgetEntity): DynamicCarouselWidgetEntity? {
        return when (entity) {
            is RdsCarouselWidgetEntity -> {
                RdsCarouselWidgetEntity().also { copy ->
                    entity.children?.let { children ->
                        copy.addChildren(0, children)
                    }
                }
            }
            else -> null
        }
    }

    override fun updateCarouselData(
        carouselEntity: DynamicCarouselWidgetEntity,
        requestDataVO: SendFilterRequestDataVO
    ): Single<CarouselUpdateResult> {
        // Any local result other than Success falls through to the remote source. A local hit is
        // merged without a network call and without writing to the cache again.
        return carouselLocalDataSource.getCarouselData(requestDataVO)
            .flatMap { localResult ->
                when (localResult) {
                    is CarouselUpdateResult.Success -> {
                        Single.just(
                            CarouselUpdateResult.Success(
                                mergeCarousel(carouselEntity, localResult.data)
                            )
                        )
                    }
                    else -> {
                        carouselRemoteDataSource.getCarouselData(requestDataVO)
                            .map { remoteResult ->
                                when (remoteResult) {
                                    is CarouselUpdateResult.Success -> {
                                        val dataVO = remoteResult.data

                                        if (hasProductListChildren(dataVO)) {
                                            // Only remote results that passed the product-list
                                            // check are cached, and only when the request allows
                                            // it.
                                            if (requestDataVO.useCache) {
                                                carouselLocalDataSource.setCarouselData(requestDataVO, dataVO)
                                            }
                                            CarouselUpdateResult.Success(mergeCarousel(carouselEntity, dataVO))
                                        } else {
                                            (carouselEntity.getChild("productListSection") as? RdsProductListWidgetEntity)
                                                ?.addState(StateKey.IS_ERROR, true)

                                            // The feature flag picks between an empty result and an error result
                                            FeatureControl.runFeature(
                                                "PEQA-58564",
                                                {
                                                    // Both outcomes reuse the request's own error texts,
                                                    // and the Empty variant also carries the remote
                                                    // entity.
                                                    CarouselUpdateResult.Empty(
                                                        errorMessage = requestDataVO.errorMessage,
                                                        errorMessageRichText = requestDataVO.errorMessageRichText,
                                                        data = dataVO
                                                    )
                                                },
                                                {
                                                    CarouselUpdateResult.Error(
                                                        errorMessage = requestDataVO.errorMessage,
                                                        errorMessageRichText = requestDataVO.errorMessageRichText
                                                    )
                                                }
                                            )
                                        }
                                    }
                                    else -> {
                                        (carouselEntity.getChild("productListSection") as? RdsProductListWidgetEntity)
                                            ?.addState(StateKey.IS_ERROR, true)
                                        // Non-success remote results are passed on unchanged after
                                        // the section is marked as errored.
                                        remoteResult
                                    }
                                }
                            }
                    }
                }
            }
    }

    /**
     * Copies each source child into the caller's entity by id, skipping children that have no id,
     * then takes the source's logging data and marks it sent. The product section's scroll
     * counters are reset and its error flag is cleared, which undoes any IS_ERROR set by an
     * earlier failed load. The same, changed carouselEntity is returned.
     */
    private fun mergeCarousel(
        carouselEntity: DynamicCarouselWidgetEntity,
        sourceEntity: DynamicCarouselWidgetEntity
    ): DynamicCarouselWidgetEntity {
        sourceEntity.children?.forEach { entity ->
            entity.id?.let { id -> carouselEntity.updateChild(id, entity) }
        }
        carouselEntity.updateLogging(sourceEntity.loggingVO)
        carouselEntity.loggingVO?.setLogSent(true)

        (carouselEntity.getChild("productListSection") as? RdsProductListWidgetEntity)
            ?.also { productSection ->
                productSection.scrollPosition = 0
                productSection.numVisibleItems = 0
                productSection.numScrolledToItems = 0
                productSection.lastSentNumScrolledToItems = -1
                productSection.addState(StateKey.IS_ERROR, false)
            }
        return carouselEntity
    }
}
