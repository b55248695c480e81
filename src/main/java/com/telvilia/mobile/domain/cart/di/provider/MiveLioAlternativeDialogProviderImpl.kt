/*
 * Turns a group of recommended items into a bottom-sheet dialog that offers alternative products.
 * getDialog checks that the context reaches an activity and that the first entity is a GroupBase,
 * then keeps only the items that can be shown, turning ProductVitaminEntity items into
 * interstitial product entities. It wraps them in a recommendation object with the add-to-cart URL
 * and request parameters, and initializes the display item helper with a model built from it. Each
 * call then builds a fresh data source, repository, use case provider and view model chain for the
 * dialog. Nothing is cached between calls.
 */
package com.telvilia.mobile.domain.cart.di.provider

import android.content.Context
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.cart.business.alternative.data.MiveLioAlternativeAddItemToCartRemoteDataSourceImpl
import com.telvilia.mobile.domain.cart.business.alternative.data.MiveLioAlternativeRepositoryImpl
import com.telvilia.mobile.domain.cart.business.alternative.presentation.view.MiveLioAlternativeDialog
import com.telvilia.mobile.domain.cart.business.alternative.presentation.viewmodels.MiveLioAlternativeViewModel
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderListModel
import com.telvilia.mobile.domain.cart.business.interstitial.dto.ResourceVO
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.module.MiveLioAlternativeDialogProvider
import com.telvilia.mobile.domain.cart.dto.CartApiInfo
import com.telvilia.mobile.domain.wish.common.dto.WishApiInfo
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class MiveLioAlternativeDialogProviderImpl(
    private val network: CoupangNetwork,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val commonGsonProvider: CommonGsonProvider
) : MiveLioAlternativeDialogProvider {

    override fun getDialog(
        context: Context?,
        itemList: List<Any?>?,
        entities: List<CommonListEntity>?,
        requestParams: Map<String, Any?>?,
        migratedApiInfo: WishApiInfo?,
        callback: Function1<*, *>
    ): BaseBottomSheetDialog? {
        // Only the first entity is used; any later groups in the list are ignored.
        val entity = entities?.first()

        // A context that does not resolve to an activity cannot host the dialog, so null is
        // returned rather than a dialog.
        if (context == null || ActivityUtil.findActivity(context) == null) {
            return null
        }

        if (entity !is GroupBase) return null

        val preparedList = arrayListOf<CommonListEntity>()

        // Order is kept; an item that is neither of the two checked types is dropped without
        // notice, so a group with no matching items yields a dialog with an empty list.
        entity.entityList?.forEach {
            if (it is ProductVitaminEntity) {
                preparedList.add(it.toCartInterstitialProductEntity())
            } else if (it is CartInterstitialProductEntity) {
                preparedList.add(it)
            }
        }

        val interstitialGroupEntity = CartInterstitialGroupEntity(
            viewType = CommonViewType.HORIZONTAL_LIST_YOU_MAY_LIKE.toString(),
            entityList = preparedList,
            loggingVO = (entity as ILogging).loggingVO,
        )

        val cartFreshRecoVO = CartFreshRecoVO(
            apiInfo = CartApiInfo().apply {
                // A migrated URL wins when present; otherwise the built-in path is used. Either
                // value then goes through choose before it is stored.
                recoFeedAddCartUrl = cartUrlMigrateUtil.choose(
                        migratedApiInfo?.recoFeedAddCartUrl ?: "/api/cart/v2/recofeed/addcart"
                )
            },
            interstitialGroupEntities = listOf(interstitialGroupEntity),
            requestParams = requestParams,
            feedImpressionLogId = itemList,
        )

        val reminderListViewModel = CartReminderListModel(cartUrlMigrateUtil).apply {
            freshReco = cartFreshRecoVO
        }

        // Runs on every getDialog call with the newly built model, before the dialog exists.
        CartInterstitialDisplayItem.initialize(
            model = reminderListViewModel,
            gsonProvider = commonGsonProvider
        )

        // Each dialog gets its own network-backed chain, so no state carries over between dialogs.
        val dataSource = MiveLioAlternativeAddItemToCartRemoteDataSourceImpl(network)
        val repository = MiveLioAlternativeRepositoryImpl(remoteDataSource = dataSource)
        val useCaseProvider = MiveLioAlternativeUseCaseProviderImpl(repository, network)

        return MiveLioAlternativeDialog.Builder(context, BaseBottomSheetDialog.BottomSheetStyle.FIXED)
                .applyDefaults()
                .withViewModel(MiveLioAlternativeViewModel(useCaseProvider))
                .withRecoVO(cartFreshRecoVO)
                .withDialogCallback(callback)
                .buildDialog()
    }

    /**
     * Nullable resource and product fields turn into null values rather than failing. displayItem
     * is copied into a new HashMap, or an empty one when it is absent, so later changes to the map
     * do not reach the source entity.
     */
    private fun ProductVitaminEntity.toCartInterstitialProductEntity(): CartInterstitialProductEntity {
        return CartInterstitialProductEntity(
            displayItemSduiPrice = sduiPrice,
            resourceVO = ResourceVO(
                viewType = resource?.viewType,
                loggingVO = resource?.logging
            ),
            productVO = CartInterstitialProductVO(
                product?.isSoldOut,
                product?.type
            ),
            viewType = CommonViewType.YOU_MAY_LIKE.toString(),
            _displayItem = HashMap(displayItem ?: emptyMap())
        )
    }
}
