/*
 * Builds product-list view holders from a LegoPieceVO template. createViewHolder gets a root view
 * holder from LegoDOM, wraps it in TemplateUnitVH and styles the item view. On bind, the holder
 * takes the entity's product unit and runs two binders picked by template view type. Both binders
 * share one lazily built DependenciesProvider that holds the app's Gson provider and a
 * ListItemEntityNavigator from the holder's module container.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.getProductUnit
import com.telvilia.mobile.commonui.template.LegoDOM
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.factory.ListItemOnClickBinderFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.factory.ProductUnitBinderFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ViewHolderTypeManagerImpl
import dagger.hilt.android.EntryPointAccessors

class ProductUnitTemplateVHFactory(private val legoPieceVO: LegoPieceVO) :
    CommonViewHolderFactory<ProductBaseEntity> {

    class TemplateUnitVH(
        private val viewHolder: ViewHolder
    ) : CommonViewHolder<ProductBaseEntity>(viewHolder.view) {

        private var listKey: String? = null
        private var position: Int = 0
        /**
         * Delegated to the Lazy from createLazy, so the container lookup waits until first read,
         * such as in createDependencies.
         */
        val navigator: ListItemEntityNavigator by createLazy(
            createObject = ListItemEntityNavigator::class,
            qualifier = null,
            containerProvider = ListItemEntityNavigatorContainerProvider(this),
            parameters = null
        )

        /**
         * Built once per holder, on the first bind with a product unit, and reused after the
         * holder is recycled for other items.
         */
        private val dependencies: DependenciesProvider by lazy {
            createDependencies(this)
        }

        /**
         * Reads the Gson provider from the application-level Hilt entry point and forces the
         * navigator's lazy lookup.
         */
        private fun createDependencies(vh: TemplateUnitVH): DependenciesProviderImpl {
            val gsonProvider = EntryPointAccessors.fromApplication<CommonUiModuleEntryPoint>(
                vh.viewHolder.view.context
            ).commonGsonProvider
            val navigator = vh.navigator
            return DependenciesProviderImpl(
                commonGsonProvider = gsonProvider,
                listItemEntityNavigator = navigator
            )
        }

        /**
         * Only stores listKey and position; itemList and commonListEntity are not used here.
         */
        override fun onBindPayload(
            itemList: MutableList<CommonListEntity>,
            position: Int,
            listKey: String?,
            commonListEntity: CommonListEntity?
        ) {
            this.listKey = listKey
            this.position = position
        }

        override fun bindItem(entity: ProductBaseEntity?) {
            entity?.let {
                // A null entity, or one without a product unit, returns early and leaves views as
                // the last bind left them.
                val vo = entity.getProductUnit() ?: return

                // The unit binder gets the product unit and the click binder the whole entity;
                // both share the same dependencies.
                ProductUnitBinderFactory.getBinder(viewHolder.viewType, dependencies)
                    .bind(vo, viewHolder)
                ListItemOnClickBinderFactory.getBinder(viewHolder.viewType, dependencies)
                    .bind(entity, viewHolder)
            }
        }
    }

    /**
     * Created on the first createViewHolder call, so all holders from this factory share one
     * LegoDOMConfig and its ViewHolderTypeManagerImpl.
     */
    private val domConfig by lazy {
        createDomConfig()
    }

    private fun getDomConfig(): LegoDOMConfig {
        return domConfig
    }

    private fun createDomConfig(): LegoDOMConfig {
        return LegoDOMConfig(ViewHolderTypeManagerImpl())
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        return TemplateUnitVH(
            viewHolder = LegoDOM.createRootViewHolder(
                parent.context,
                legoPieceVO,
                getDomConfig()
            )
        ).apply {
            itemView.run {
                setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
                foreground = ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg)
            }
        }
    }
}
