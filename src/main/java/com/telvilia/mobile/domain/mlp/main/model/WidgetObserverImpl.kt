/*
 * Routes widget lifecycle events to a proxy chosen by each entity's exact runtime class. On load
 * and on visibility it walks the mutable list, asks the matching proxy for a replacement and
 * writes any non-null result back at the same index. The async and mixed-product proxies share one
 * updater built from the widget list manager. Every proxy is registered as a state source and is
 * cleared along with the observer.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.domain.mlp.entity.ClonedMixedProductGroupEntity
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.reflect.KClass

/**
 * State handling is delegated to stateGroupProxy, which is a fresh ViewStateGroupImpl unless one
 * is passed in.
 */
class WidgetObserverImpl(commonListUseCase: CommonListUseCase, widgetListManager: WidgetListManager, stateGroupProxy: ViewStateGroup = ViewStateGroupImpl()):WidgetObserver, ViewStateGroup by stateGroupProxy{
    companion object {
        private val TAG = WidgetObserverImpl::class.java.simpleName
    }
    private val disposables = CompositeDisposable()
    private val updater = AsyncWidgetListUpdater(widgetListManager)
    /**
     * The lookup key is entity::class, so an entity whose class is not listed exactly gets no
     * proxy and is left unchanged.
     */
    private val proxies= mapOf<KClass<*>,WidgetObserverProxy>(DynamicTextTabEntity::class to WidgetTabListObserverProxy(),
        AsyncWidgetEntity::class to AsyncWidgetProxy(commonListUseCase, updater),
        MixedProductGroupEntity::class to ChameleonListProxy(updater),
        ClonedMixedProductGroupEntity::class to ChameleonListProxy(updater))
    init {
        // Registers all four proxies as state sources.
        addStates(proxies.values.toList())
    }
    override fun clear() {
        L.b(TAG, "clear")
        disposables.a()
        proxies.forEach {
            it.value.clear()
        }
    }

    override fun onWidgetLoaded(widgetList: MutableList<CommonListEntity>) {
        L.b(TAG, "onWidgetLoaded ${widgetList.map {
            it.getEntityType()
        }}")
        widgetList.forEachIndexed { index, entity ->
            try {
                // A null result keeps the entity. An exception from one entity is printed, and the
                // loop moves on to the next entity.
                proxies[entity::class]?.onWidgetLoaded(widgetList, entity)?.let {
                    // Replacing by index keeps the list size, so iteration continues safely over
                    // the remaining positions.
                    widgetList[index] = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onWidgetVisible(widgetList: MutableList<CommonListEntity>, visibleWidgets:List<CommonListEntity>): Boolean {
        L.b(TAG, "onWidgetVisible ${visibleWidgets.map {
            it.getEntityType()
        }}")
        // Becomes true once any proxy returns a replacement, which tells the caller the list was
        // modified in place.
        var updated = false;
        widgetList.forEachIndexed { index, entity ->
            try {
                proxies[entity::class]?.onWidgetVisible(widgetList,visibleWidgets, entity)?.let {
                    widgetList[index] = it
                    updated = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return updated
    }
}
