/*
 * Defines the closed set of navigation requests that the search presentation layer can emit, with
 * one subtype per destination or action. Subtypes without a payload are singleton objects.
 * Subtypes with a payload are data classes that carry the search context that the receiver needs,
 * such as the keyword, category, filters or callbacks. Because the hierarchy is sealed, a `when`
 * over SearchRouterEvent can be made exhaustive, so adding a subtype forces every such `when` to
 * handle it.
 */
package com.telvilia.mobile.domain.search.presentation.event

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.GuidedSearchVO
import com.telvilia.mobile.common.dto.search.PreSearch
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams
import com.telvilia.mobile.domain.search.util.ClickedView

sealed class SearchRouterEvent {
    /**
     * Object subtypes carry no state, so each one compares equal only to itself.
     */
    internal object MoveBack : SearchRouterEvent()

    internal object MoveToLogin : SearchRouterEvent()

    internal object MoveToCartActivity : SearchRouterEvent()

    internal object MoveToCoupangMobileWeb : SearchRouterEvent()

    internal object NavigateToCart : SearchRouterEvent()

    internal object MoveToShoppingPage : SearchRouterEvent()

    internal object RefreshSearchPage : SearchRouterEvent()

    /**
     * The callback is part of data-class equality. Two HandleUrl events with the same url but
     * different lambda instances are therefore unequal, and the default of null makes the callback
     * optional.
     */
    internal data class HandleUrl(val url: String?, val onCompletion: ((Any?) -> Unit)? = null) : SearchRouterEvent()

    internal data class HandleAction(val action: ActionVO) : SearchRouterEvent()

    /**
     * Unlike HandleUrl, this subtype has no default, so callers must pass doOnSuccess explicitly,
     * even when it is null.
     */
    internal data class MoveWithScheme(val scheme: String?, val doOnSuccess: ((Any?) -> Unit)?) : SearchRouterEvent()

    internal data class NavigateToPickUpWhereYouLeft(val url: String) : SearchRouterEvent()

    internal data class MoveToCategoriesPage(val linkVO: LinkVO?) : SearchRouterEvent()

    internal data class MoveToEventBannerPage(val url: String?, val bannerId: String?) : SearchRouterEvent()

    internal data class MoveToProductDetailsByActionData(
        val actionData: MoveToProductDetailVO,
        val extraData: ExtraDTO
    ) : SearchRouterEvent()

    /**
     * Almost every field is nullable, so the receiver must handle any of them being absent.
     * blockContribution is the only required primitive.
     */
    internal data class MoveToProductDetailByDivisionType(
        val entity: ProductVitaminEntity,
        val keyword: String?,
        val searchCount: String?,
        val view: ClickedView?,
        val selectedFilterString: String?,
        val categoryId: String?,
        val blockContribution: Boolean,
        val filterKey: String?,
        val vehicleId: String?,
        val keywordType: String?,
        val subSourceType: String?,
        val toggleViewType: String?,
        val imageScaleTypeForSDP: String?,
        val imageNavArgs: ImageNavArgs?,
        val widgetPosition: Int?,
        val sdpRequestParams: SDPRequestParams?
    ) : SearchRouterEvent()

    internal data class MoveToDealDetailActivityWithKeywordType(
        val dealItem: ProductEntity,
        val keyword: String?,
        val searchCount: String?,
        val keywordType: String?,
        val categoryId: String?
    ) : SearchRouterEvent()

    /**
     * The view here is non-null, unlike in MoveToProductDetailByDivisionType, and this subtype
     * adds sourceType.
     */
    internal data class MoveToProductDetailActivity(
        val productItem: ProductBaseEntity,
        val keyword: String?,
        val searchCount: String?,
        val view: ClickedView,
        val selectedFilterString: String?,
        val categoryId: String?,
        val blockContribution: Boolean,
        val filterKey: String?,
        val vehicleId: String?,
        val subSourceType: String?,
        val toggleViewType: String?,
        val sourceType: String?,
    ) : SearchRouterEvent()

    /**
     * The star projection leaves the element type of preSelectedFilterList unchecked, so the
     * receiver must cast the elements itself.
     */
    internal data class StartPreSelectedSearchActivity(
        val guidedSearchVO: GuidedSearchVO,
        val preSearch: PreSearch,
        val preSelectedFilterList: List<*>,
        val categoryId: String
    ) : SearchRouterEvent()

    /**
     * A plain class rather than a data class, so equals, hashCode and toString are written out
     * below over the same two properties.
     */
    internal class MoveToEngineerMode protected constructor() : SearchRouterEvent() {
        var keyword: String? = null
            private set
        // Both setters are private, so only this class can assign doOnSuccess. Reading it before
        // assignment throws, and that includes the reads in equals, hashCode and toString.
        lateinit var doOnSuccess: (Any?) -> Unit
            private set

        // The checks run from cheapest to strictest: identity, then type, then keyword, then
        // callback.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MoveToEngineerMode) {
                return false
            }
            if (keyword != other.keyword) {
                return false
            }
            if (doOnSuccess != other.doOnSuccess) {
                return false
            }
            return true
        }

        // The hash combines the two properties as in a data class. For example, a null keyword
        // contributes 0, so the result is 0 * 31 + doOnSuccess.hashCode().
        override fun hashCode(): Int = (keyword?.hashCode() ?: 0) * 31 + doOnSuccess.hashCode()

        override fun toString(): String = "MoveToEngineerMode(keyword=$keyword, doOnSuccess=$doOnSuccess)"
    }
}
