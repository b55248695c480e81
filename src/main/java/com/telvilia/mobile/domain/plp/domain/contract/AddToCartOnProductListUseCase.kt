/*
 * Defines the contract for adding a product to the cart from a product list, as a single-result
 * use case that takes a Param and returns one Result. Param carries the product, the list
 * entities, the set of entities whose add is disabled, price and quantity data, and a RequestType
 * naming the control that started the request. The Result variants are: doing nothing, showing a
 * handle bar, requiring login, success, failure, a block, and an adult verification dialog. The
 * two nested enums give the snack bar message kind and the icon used by Success, Fail and Block.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface AddToCartOnProductListUseCase : SingleUseCase<AddToCartOnProductListUseCase.Param, AddToCartOnProductListUseCase.Result> {

    /**
     * As a data class, Param gets its equality and hash from every constructor property, including
     * the full entityList. Callers may omit addCartQuantity, which defaults to 1, and the grid
     * style flag, which defaults to false.
     */
    data class Param(
            val requestType: RequestType,
            val id: String,
            val itemId: String,
            val vendorItemId: String,
            val productVitaminEntity: ProductVitaminEntity,
            val addToCartVO: ListAddToCartVO?,
            val commonPopupDialogUrl: String,
            val buttonType: String,
            val source: AddToCartUseCase.Source,
            val price: Double?,
            val totalPrice: Double?,
            val addCartQuantity: Int = 1,
            val entityList: List<CommonListEntity>,
            val disabledAddToCartEntities: Set<ProductVitaminEntity>,
            val categoryId: String,
            val useFashionPLPGridStyleV4Extension: Boolean = false
    ) : UseCaseContract.Request {
        /**
         * Writes every property as name=value in constructor order, the same shape a generated
         * data class toString has. Because entityList and disabledAddToCartEntities are printed in
         * full, the output grows with the size of the list.
         */
        override fun toString(): String {

            val buffer = StringBuffer("Param(requestType=$requestType, id=$id, itemId=$itemId, ")
            buffer.append("vendorItemId=$vendorItemId, productVitaminEntity=${productVitaminEntity}, ")
            buffer.append("addToCartVO=$addToCartVO, commonPopupDialogUrl=$commonPopupDialogUrl, ")
            buffer.append("buttonType=$buttonType, source=$source, price=$price, ")
            buffer.append("totalPrice=$totalPrice, addCartQuantity=$addCartQuantity, entityList=$entityList, ")
            buffer.append("disabledAddToCartEntities=$disabledAddToCartEntities, categoryId=$categoryId, ")
            buffer.append("useFashionPLPGridStyleV4Extension=$useFashionPLPGridStyleV4Extension")
            buffer.append(")")
            return buffer.toString()
        }
    }

    /**
     * Result is an ordinary interface, not a sealed one, so a when expression over its variants
     * needs an else branch to be exhaustive.
     */
    interface Result : UseCaseContract.Response {
        /**
         * Nothing and NeedToLogin are objects, so each has a single instance and is compared by
         * identity.
         */
        object Nothing : Result
        data class ShowHandleBar(val productVitaminEntity: ProductVitaminEntity) : Result
        object NeedToLogin : Result
        /**
         * Here addToCartVO, snackBarMessage, commonPopupDialogUrl and thresholdLink may be null,
         * while messageType and iconResType must always be set.
         */
        data class Success(
                val productVitaminEntity: ProductVitaminEntity,
                val addToCartVO: ListAddToCartVO?,
                val disabledAddToCartEntities: Set<ProductVitaminEntity>,
                val snackBarMessage: String?,
                val messageType: SnackBarMessageType,
                val addCartQuantity: Int,
                val shouldShowCommonPopupAction: Boolean,
                val shouldShowSnackBarActionButton: Boolean,
                val commonPopupDialogUrl: String?,
                val iconResType: IconResType,
                val thresholdLink: String?
        ) : Result {
            /**
             * Lists all eleven properties in constructor order, matching the generated data class
             * format.
             */
            override fun toString(): String {
                return "Success(productVitaminEntity=$productVitaminEntity, addToCartVO=$addToCartVO, " +
                    "disabledAddToCartEntities=$disabledAddToCartEntities, snackBarMessage=$snackBarMessage, " +
                    "messageType=$messageType, addCartQuantity=$addCartQuantity, " +
                    "shouldShowCommonPopupAction=$shouldShowCommonPopupAction, " +
                    "shouldShowSnackBarActionButton=$shouldShowSnackBarActionButton, " +
                    "commonPopupDialogUrl=$commonPopupDialogUrl, iconResType=$iconResType, " +
                    "thresholdLink=$thresholdLink)"
            }
        }

        /**
         * Of the variants that carry an icon, only Fail gives iconResType a default, which is
         * NONE.
         */
        data class Fail(
                val message: String?,
                val messageType: SnackBarMessageType,
                val isOverwriteError: Boolean,
                val iconResType: IconResType = IconResType.NONE
        ) : Result

        /**
         * Unlike Success, Block carries a message type but no message text or quantity.
         */
        data class Block(
                val productVitaminEntity: ProductVitaminEntity,
                val disabledAddToCartEntities: Set<ProductVitaminEntity>,
                val messageType: SnackBarMessageType,
                val addToCartVO: ListAddToCartVO?,
                val shouldShowSnackBarActionButton: Boolean,
                val iconResType: IconResType
            ) : Result

        data class ShowAdultVerifyDialog(val policy: StaticPolicyVO) : Result

        enum class SnackBarMessageType {
            NONE, IN_RESPONSE, NETWORK_FAILED, LIMIT_OF_MAXIMUM, LIMIT_OF_HUNDRED,
            NO_MORE, FIRST_TIME, ADDITIONAL_ADDED, ADDITIONAL_ADDED_MULTY
        }

        enum class IconResType {
            NONE, ATTENTION_FILLED_RED, ATTENTION_FILLED
        }
    }

    interface RequestType {
        /**
         * This is a plain class, not a data class, so its toString, equals and hashCode are
         * written by hand over all four properties.
         */
        class ClickAddToCart(
                val contributionVO: ContributionVO?,
                val isNeedLog: Boolean,
                val campaignId: String?,
                val adultAuthPolicy: String?
        ) : RequestType {
            override fun toString(): String {
                return "ClickAddToCart(contributionVO=$contributionVO, isNeedLog=$isNeedLog, campaignId=$campaignId, " +
                    "adultAuthPolicy=$adultAuthPolicy)"
            }

            /**
             * Compares the four properties with ==, so two null values count as equal and a null
             * never equals a non-null.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ClickAddToCart) return false

                if (contributionVO != other.contributionVO) return false
                if (isNeedLog != other.isNeedLog) return false
                if (campaignId != other.campaignId) return false
                if (adultAuthPolicy != other.adultAuthPolicy) return false

                return true
            }

            /**
             * Folds the four hashes with a multiplier of 31, using 0 for each null. With every
             * nullable property null and isNeedLog false, the JVM Boolean hash is 1237, which
             * gives ((0*31+1237)*31+0)*31+0 = 1188757.
             */
            override fun hashCode(): Int {
                var result = contributionVO?.hashCode() ?: 0
                result = 31 * result + isNeedLog.hashCode()
                result = 31 * result + (campaignId?.hashCode() ?: 0)
                result = 31 * result + (adultAuthPolicy?.hashCode() ?: 0)
                return result
            }
        }
        /**
         * These three request types are data-free objects, so they are matched by identity.
         */
        object ClickFromHandleBar : RequestType
        object ClickFromOptionTableBottomSheet : RequestType
        object ClickFromBottomButton : RequestType
    }
}
