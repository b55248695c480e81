/*
 * Hands out the operations a product-detail handlebar can run, and builds each one the first time
 * it is asked for. The constructor takes factories, a ready-made checkout, a nullable shared view
 * model and option callbacks. Each getter reads a Kotlin lazy, which calls its factory once and
 * then returns that same instance on every later call. The view model goes unchanged to every
 * factory.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation

import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel

class OperationCenterImpl(
    productDetailSharedViewModel: ProductDetailSharedViewModel?,
    optionSupplier: Function0<String>?,
    optionChangeListener: Function1<String, Unit>?,
    addCartOperationFactory: AddCart.Factory,
    cartInterstitialOperationFactory: CartInterstitial.Factory,
    restockOperationFactory: Restock.Factory,
    checkoutOperation: ICheckout,
    oneClickPurchaseOperationFactory: OneClickPurchase.Factory,
    changeOptionInCartFactory: ChangeOptionInCart.Factory,

    ) : OperationCenter {
    /**
     * These nullable inputs are stored as given and forwarded without null checks, so a null
     * reaches the factories as null.
     */
    private val productDetailSharedViewModel = productDetailSharedViewModel
    private val optionSupplier = optionSupplier
    private val optionChangeListener = optionChangeListener


    private val addCartFactory = addCartOperationFactory
    private val cartInterstitialFactory = cartInterstitialOperationFactory
    private val restockFactory = restockOperationFactory
    private val checkout = checkoutOperation
    private val oneClickPurchaseFactory = oneClickPurchaseOperationFactory
    private val changeOptionInCartFactory = changeOptionInCartFactory

    /**
     * Default Kotlin lazy is synchronized, so create runs at most once, on the first getAddCart,
     * even if threads race.
     */
    private val addCartLazy = lazy { addCartFactory.create(this@OperationCenterImpl.productDetailSharedViewModel) }
    private val cartInterstitialLazy = lazy { cartInterstitialFactory.create(this@OperationCenterImpl.productDetailSharedViewModel) }
    private val restockLazy = lazy { restockFactory.create(this@OperationCenterImpl.productDetailSharedViewModel) }
    /**
     * Checkout arrives already built, so this lazy only returns the constructor argument and calls
     * no factory.
     */
    private val checkoutLazy = lazy { checkout }
    private val oneClickPurchaseLazy = lazy { oneClickPurchaseFactory.create(this@OperationCenterImpl.productDetailSharedViewModel) }

    /**
     * Only this operation also receives the option supplier and change listener.
     */
    private val changeOptionInCartLazy = lazy {
        this@OperationCenterImpl.changeOptionInCartFactory.create(
            this@OperationCenterImpl.productDetailSharedViewModel,
            this@OperationCenterImpl.optionSupplier,
            this@OperationCenterImpl.optionChangeListener
        )
    }

    override fun getAddCart(): IAddCart {
        return addCartLazy.value
    }

    override fun getCartInterstitial(): ICartInterstitial {
        return cartInterstitialLazy.value
    }

    override fun getChangeOptionInCart(): IChangeOptionInCart {
        return changeOptionInCartLazy.value
    }

    override fun getCheckout(): ICheckout {
        return checkoutLazy.value
    }

    /**
     * Typed as ICheckout, but it is built by the one-click factory, separately from the instance
     * getCheckout returns.
     */
    override fun getOneClickPurchase(): ICheckout {
        return oneClickPurchaseLazy.value
    }

    override fun getRestock(): IRestock {
        return restockLazy.value
    }

}
