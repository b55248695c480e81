/*
 * Builds view holders for product-unit list items whose layout is a lego piece template. The
 * factory takes the template from the dynamic key, or builds a fixed vertical stack when the key
 * carries none. It then creates a DynamicTemplateProductUnitWidget and wraps it in
 * DynamicProductUnitVH. The holder resolves its collaborators lazily through findModuleContainer,
 * and on each bind hands the widget its view model, leaf cache, navigator and module store before
 * binding the entity. preMeasure binds and measures a product entity, then calls recycle().
 */
package com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.telvilia.front.datamodel.common.definition.lego.LeafLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.VStackInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.VStackLegoPieceVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.product.LegoPieceDynamicKey
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.ComponentHolder
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.logger.BypassLoggingProxy
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.asViewModelStoreOwner
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.ProductUnitViewModel
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.RdsViewModelFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableProductsProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.view.DynamicTemplateProductUnitWidget
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.rds.exception.RdsGenericException
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewHolderCache
import dagger.hilt.android.EntryPointAccessors

/**
 * The constructor casts dynamicKey unchecked, so passing any key that is not a LegoPieceDynamicKey
 * throws ClassCastException when the factory is built.
 */
class DynamicWidgetProductUnitVHFactory(dynamicKey: DynamicCommonListKey) :
    DynamicWidgetVHFactory<LegoPieceDynamicKey, RdsProductUnitWidgetEntity, DynamicTemplateProductUnitWidget>(
        dynamicKey as LegoPieceDynamicKey
    ) {
    override fun createPieceVO(key: LegoPieceDynamicKey): LegoPieceVO<*> {
        // A null piece selects the fallback template, and every such call also reports an error
        // through fallbackTemplate.
        return key.piece ?: fallbackTemplate()
    }

    override fun createLayout(
        context: Context,
        template: LegoPieceVO<*>
    ): DynamicTemplateProductUnitWidget {
        return DynamicTemplateProductUnitWidget(context, template)
    }

    override fun newViewHolder(view: DynamicTemplateProductUnitWidget): CommonViewHolder<RdsProductUnitWidgetEntity> {
        return DynamicProductUnitVH(view)
    }

    ///////// DynamicProductUnitVH /////////
    class DynamicProductUnitVH(private val widget: DynamicTemplateProductUnitWidget) :
        CommonViewHolder<RdsProductUnitWidgetEntity>(widget), PreMeasurableVH {
        /**
         * Created once per holder in init and handed to the widget on every bindItem, so all binds
         * of one holder share the same store.
         */
        private val moduleStore: ProductScopedModuleStore
        /**
         * Two layers of laziness: the outer delegate calls createLazy only on first access of this
         * property, and the container lookup is passed as a lambda rather than done here.
         */
        private val mvvmProviderLazy: Lazy<RdsMVVMProvider?> by lazy {
            createLazy(RdsMVVMProvider::class, null, null, { findModuleContainer() }, null)
        }
        private val imageLoaderLazy: Lazy<InjectedImageLoadRequesterProxy> by lazy {
            createLazy(InjectedImageLoadRequesterProxy::class, null, null, { findModuleContainer() }, null)
        }
        /**
         * A plain Lazy rather than a delegate, so createViewModel(this) runs on the first read of
         * viewModel, which is the first bindItem.
         */
        private val viewModelLazy: Lazy<ProductUnitViewModel?> = lazy { createViewModel(this) }
        private val cacheLazy: Lazy<RDSDynamicViewHolderCache> by lazy {
            createLazy(RDSDynamicViewHolderCache::class, null, null, { findModuleContainer() }, null)
        }
        /**
         * Resolves to the same instance held by cacheLazy; RDSDynamicViewHolderCache is a
         * DynamicViewHolderCache, so it can be stored as one.
         */
        private val leafCacheLazy: Lazy<DynamicViewHolderCache> = lazy { buildViewHolderCache(this) }
        private val navigatorLazy: Lazy<ListItemEntityNavigator> by lazy {
            createLazy(ListItemEntityNavigator::class, null, null, { findModuleContainer() }, null)
        }

        /**
         * Runs after the property initializers declared above, so imageLoaderLazy's delegate
         * already exists when it is read below.
         */
        init {
            moduleStore = ProductScopedModuleStore()
            moduleStore.reviewCountHandler =
                createLazy(OptionTableProductsProxy::class, null, null, { findModuleContainer() }, null)
            // Reuses the holder's own image loader Lazy, so the holder and the store share one
            // instance.
            moduleStore.imageLoadRequester = imageLoaderLazy
            moduleStore.analyticsTracker =
                createLazy(BypassLoggingProxy::class, null, null, { findModuleContainer() }, null)
            moduleStore.bundleHandler =
                createLazy(LegoActionProxy::class, null, null, { findModuleContainer() }, null)
        }

        override fun preMeasure(
            entity: CommonListEntity?,
            widthMeasureSpec: Int,
            heightMeasureSpec: Int
        ) {
            // Entities of any other type, and null, make preMeasure do nothing at all.
            val productEntity = entity as? RdsProductUnitWidgetEntity
            productEntity?.let {
                widget.bindProductUnit(productEntity)
                widget.measure(widthMeasureSpec, heightMeasureSpec)
                // Unlike bindItem, this path binds without setting the view model, cache,
                // navigator or store, and recycle() is called right after measuring.
                recycle()
            }

        }

        /**
         * Observers the widget attached while bound are detached after the base recycle logic
         * runs.
         */
        override fun onRecycle() {
            super.onRecycle()
            widget.detachViewModelObservers()
        }

        /**
         * The collaborators are set even when entity is null, and always before bindProductUnit,
         * so they are in place when the entity is bound.
         */
        override fun bindItem(entity: RdsProductUnitWidgetEntity?) {
            widget.setProductUnitViewModel(viewModel)
            widget.setLeafHolderCache(leafCache)
            widget.setListItemEntityNavigator(navigatorLazy)
            widget.setProductScopedModuleStore(moduleStore)
            if (entity != null) {
                widget.bindProductUnit(entity)
            }
        }

        private val leafCache: DynamicViewHolderCache
            get() = leafCacheLazy.value

        /**
         * Null when no RdsMVVMProvider is resolved; that null is passed straight to the widget.
         */
        private val viewModel: ProductUnitViewModel?
            private get() = viewModelLazy.value

        companion object {
            private fun buildViewHolderCache(holder: DynamicProductUnitVH): RDSDynamicViewHolderCache {
                return holder.cacheLazy.value
            }

            private fun createViewModel(holder: DynamicProductUnitVH): ProductUnitViewModel? {
                // The crash logger comes from the Hilt entry point on the application context and
                // is needed only to build the factory.
                val commonModuleEntryPoint = EntryPointAccessors.fromApplication(
                    ComponentHolder.getApplicationContext(),
                    CommonModuleEntryPoint::class.java
                )
                val crashLogger = commonModuleEntryPoint.crashlytics
                val provider = holder.mvvmProviderLazy.value
                // Without a provider no ViewModel is created and the holder keeps a null view
                // model.
                return if (provider == null) {
                    null
                } else holder.itemView.asViewModelStoreOwner().let { owner ->
                    val factory = RdsViewModelFactory(provider, crashLogger)
                    // ViewModelProvider returns the ProductUnitViewModel already stored for the
                    // owner derived from itemView, and uses the factory only when none exists yet.
                    val viewModelProvider = ViewModelProvider(owner, factory)
                    viewModelProvider[ProductUnitViewModel::class.java]
                }
            }
        }
    }

    companion object {
        private fun fallbackTemplate(): LegoPieceVO<*> {
            // The error is reported before the fallback is built, once for each key with no piece.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                RdsGenericException(
                    "DynamicWidgetProductUnitVHFactory",
                    "The entity doesn't has a layout, provide the fallback layout for it"
                )
            )
            // A new tree each call: one vstack whose three leaf children are, in order,
            // productImage, productTitle and productPriceGroup.
            val fallback: LegoPieceVO<VStackInnerParamsVO> =
                VStackLegoPieceVO("vstack")
            fallback.children = (
                listOf(
                    LeafLegoPieceVO("leaf", null, "productImage"),
                    LeafLegoPieceVO("leaf", null, "productTitle"),
                    LeafLegoPieceVO("leaf", null, "productPriceGroup")
                )
            )
            return fallback
        }
    }
}
