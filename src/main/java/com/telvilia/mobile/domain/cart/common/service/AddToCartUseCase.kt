/*
 * Defines the contract for adding an item to the cart: a Params request, a sealed Response result
 * and a Source enum for the screen the request comes from. Callers can build Params directly or
 * through one of two secondary constructors, each of which maps a different input shape onto the
 * primary constructor. Results come back as one of four Response subtypes, which callers branch
 * on.
 */
package com.telvilia.mobile.domain.cart.common.service

import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

interface AddToCartUseCase {

    data class Params(
        val id: String,
        val itemId: String,
        val vendorItemId: String,
        val productVitaminEntity: ProductVitaminEntity?,
        val addToCartVO: ListAddToCartVO?,
        val commonPopupDialogUrl: String,
        val buttonType: String,
        val source: Source,
        val price: Double? = null,
        val totalPrice: Double? = null,
        val addCartQuantity: Int? = null,
        val categoryId: String?,
        val productName: String? = null,
        val brand: String? = null,
        val isMultiVI: Boolean? = null,
        val noValidations: Boolean = false,
        val customReferrer: String? = null
    ) {

        /**
         * Always passes addCartQuantity = 1. It leaves productName, brand, isMultiVI and
         * customReferrer at their null defaults and noValidations at false. It also maps the
         * renamed arguments (vitaminEntity, commonPopupPageUrl, addToCartInfoButtonType) onto the
         * primary fields.
         */
        constructor(
            id: String,
            itemId: String,
            vendorItemId: String,
            vitaminEntity: ProductVitaminEntity?,
            addToCartVO: ListAddToCartVO?,
            commonPopupPageUrl: String,
            addToCartInfoButtonType: String,
            source: Source,
            price: Double?,
            totalPrice: Double?,
            categoryId: String?
        ) : this(
            id = id,
            itemId = itemId,
            vendorItemId = vendorItemId,
            productVitaminEntity = vitaminEntity,
            addToCartVO = addToCartVO,
            commonPopupDialogUrl = commonPopupPageUrl,
            buttonType = addToCartInfoButtonType,
            source = source,
            price = price,
            totalPrice = totalPrice,
            addCartQuantity = 1,
            categoryId = categoryId
        )

        /**
         * Any null id, itemId, vendorItemId, onSuccessPopupPageUrl or buttonType becomes "", so
         * callers cannot tell absent from empty. productVitaminEntity and totalPrice are always
         * null, and salesPrice becomes price. Unlike the other constructor, addCartQuantity stays
         * at its null default instead of 1.
         */
        constructor(addToCartActionData: AddToCartVO, vo: ListAddToCartVO?, source: Source, noValidations: Boolean)
                : this(id = addToCartActionData.id ?: "",
            itemId = addToCartActionData.itemId ?: "",
            vendorItemId = addToCartActionData.vendorItemId ?: "",
            productVitaminEntity = null,
            addToCartVO = vo,
            commonPopupDialogUrl = addToCartActionData.onSuccessPopupPageUrl ?: "",
            buttonType = addToCartActionData.buttonType ?: "",
            source = source,
            price = addToCartActionData.salesPrice,
            totalPrice = null,
            categoryId = addToCartActionData.categoryId,
            productName = addToCartActionData.productTitle,
            brand = addToCartActionData.brand,
            isMultiVI = addToCartActionData.isMultiVi,
            noValidations = noValidations
        )
    }

    sealed class Response {
        /**
         * shouldShowCommonPopupAction and commonPopupDialogUrl go together for the popup. iconRes
         * defaults to 0 and logging to null.
         */
        data class Success(val vitaminEntity: ProductVitaminEntity?,
                      val addToCartVO: ListAddToCartVO?,
                      val snackBarMessage: String?,
                      val shouldShowCommonPopupAction: Boolean,
                      val shouldShowSnackBarActionButton: Boolean,
                      val commonPopupDialogUrl: String?,
                      val iconRes: Int = 0,
                      val logging: LoggingVO? = null) : Response()

        /**
         * Unlike Success, snackBarMessage is non-null here. The snackbar action button is shown
         * unless the caller passes false.
         */
        data class Block(val vitaminEntity: ProductVitaminEntity?,
                         val snackBarMessage: String,
                         val addToCartVO: ListAddToCartVO?,
                         val shouldShowSnackBarActionButton : Boolean = true,
                         val iconRes: Int = 0) : Response()

        /**
         * iconRes has no default here, so every Fail must supply one.
         */
        data class Fail(val productVitaminEntity: ProductVitaminEntity?,
                        val message: String?,
                        val isOverwriteError: Boolean,
                        val iconRes : Int) : Response()

        data class Cancel @JvmOverloads protected constructor(private var snackBarMessage: String? = null) : Response()

    }

    enum class Source {
        PLP,
        SRP,
        HOME,
        WISHLIST,
        FBI,
        MLP,
        SDP,
        MYCOUPANG
    }
}
