/*
 * Builds the product detail handlebar operations as Kotlin Lazy values: checkout, one-click
 * purchase, restock, add to cart, cart interstitial and change option in cart. Each public builder
 * checks whether the activity implements Hilt's GeneratedComponentManager. If it does, the
 * operation comes from an activity-scoped entry point, mostly through a factory that takes the
 * shared view model. Otherwise it is assembled by hand from application-scoped entry points.
 * Private helpers repeat the same check for use cases and UI handlers. Nothing is built until a
 * Lazy is first read, and each call returns a new Lazy, so callers must keep it to reuse the
 * instance.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.di.module

import android.app.Activity

import com.telvilia.mobile.common.data.sharedpref.FasterPddWowSignUpPacHandler
import com.telvilia.mobile.common.data.sharedpref.FreeShippingWowSignUpPacHandler
import com.telvilia.mobile.common.data.sharedpref.WebViewDataSharedPrefImpl
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.event.webevent.IWebEventQueue
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.util.AndroidBase64Encoder
import com.telvilia.mobile.common.util.HashedIdGenerator
import com.telvilia.mobile.common.util.Sha256Hasher
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.domain.cart.common.CartEntryPoint
import com.telvilia.mobile.domain.checkout.common.CheckOutEntryPoint
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.AddCart
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.CartInterstitial
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.ChangeOptionInCart
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.Checkout
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.OneClickPurchase
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.Restock
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailEntryPoint
import com.telvilia.mobile.domain.sdp.di.module.ProductDetailSingletonEntryPoint
import com.telvilia.mobile.domain.sdp.domain.AddCartUseCase
import com.telvilia.mobile.domain.sdp.domain.AddCartUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.ChangeOptionInCartUseCase
import com.telvilia.mobile.domain.sdp.domain.ChangeOptionInCartUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.ConfirmRestockUseCase
import com.telvilia.mobile.domain.sdp.domain.ConfirmRestockUseCaseImpl
import com.telvilia.mobile.domain.sdp.domain.GetCartInterstitialUseCaseImpl
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.RestockResultUiHandlerImpl
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartAnimationHelper
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiHandler
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiInterfaceFactory
import com.telvilia.mobile.duplo.ModuleManager

import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.internal.GeneratedComponentManager

// Lazily resolves an operation from the activity-scoped Hilt entry point.
inline fun <T> Activity.manualInjectOperation(
    crossinline block: (HandleBarOperationEntryPoint) -> T
): Lazy<T> {
    // The entry point is looked up only when the Lazy is first read.
    // EntryPointAccessors.fromActivity expects a Hilt-generated activity, so every builder here
    // calls this only after the GeneratedComponentManager check has passed.
    return lazy { block(EntryPointAccessors.fromActivity(this, HandleBarOperationEntryPoint::class.java)) }
}

/**
 * Manual fallback that reads each dependency from an application-level entry point, so it needs no
 * activity component. Every call repeats those lookups and returns a new Checkout.
 */
private fun Activity.createCheckoutOperation(): Checkout {
    return Checkout(
        context = this,
        deviceUser = EntryPointAccessors.fromApplication(this, CommonModuleEntryPoint::class.java).deviceUser,
        linkParser = EntryPointAccessors.fromApplication(
            this,
            ProductDetailSingletonEntryPoint::class.java
        ).linkParser,
        checkoutIntentBuilder = EntryPointAccessors.fromApplication(this, CheckOutEntryPoint::class.java).checkoutRemoteIntentBuilder,
        cartService = EntryPointAccessors.fromApplication(this, CartEntryPoint::class.java).cartService
    )
}

fun Activity.lazyCheckoutOperation(): Lazy<ICheckout> {
    // An activity generated by Hilt implements GeneratedComponentManager and gets the graph's
    // Checkout. Any other activity falls back to createCheckoutOperation, and both are exposed as
    // ICheckout.
    return if (this is GeneratedComponentManager<*>) {
        manualInjectOperation { it.getCheckoutOperation() }
    } else {
        lazy { createCheckoutOperation() }
    }
}

/**
 * Wired like the checkout builder except for two things: it uses the one-click purchase intent
 * builder instead of the checkout one, and it also receives the shared view model.
 */
private fun Activity.createOneClickPurchaseOperation(model: ProductDetailSharedViewModel): OneClickPurchase {
    return OneClickPurchase(
        context = this,
        deviceUser = EntryPointAccessors.fromApplication(this, CommonModuleEntryPoint::class.java).deviceUser,
        linkParser = EntryPointAccessors.fromApplication(
            this,
            ProductDetailSingletonEntryPoint::class.java
        ).linkParser,
        checkoutIntentBuilder = EntryPointAccessors.fromApplication(
            this,
            CheckOutEntryPoint::class.java
        ).oneClickPurchaseRemoteIntentBuilder,
        model = model,
        cartService = EntryPointAccessors.fromApplication(this, CartEntryPoint::class.java).cartService
    )
}

fun Activity.lazyOneClickPurchaseOperation(model: ProductDetailSharedViewModel): Lazy<OneClickPurchase> {
    return if (this is GeneratedComponentManager<*>) {
        // The view model is passed through the factory's create call rather than provided by the
        // graph, because it is only known at the call site.
        manualInjectOperation { it.getOneClickPurchaseOperationFactory().create(model) }
    } else {
        lazy { createOneClickPurchaseOperation(model) }
    }
}

/**
 * The confirm-restock use case's value is read immediately here. It is therefore resolved when the
 * Restock itself is first requested, together with a new RestockResultUiHandlerImpl bound to this
 * activity.
 */
private fun Activity.createRestockOperation(model: ProductDetailSharedViewModel): Restock {
    return Restock(
        context = this,
        confirmRestockUseCase = lazyConfirmRestockUseCase().value,
        ui = RestockResultUiHandlerImpl(this),
        model = model
    )
}

private fun Activity.lazyConfirmRestockUseCase(): Lazy<ConfirmRestockUseCase> {
    return if (this is GeneratedComponentManager<*>) {
        // This branch resolves through ProductDetailEntryPoint, not the handlebar operation entry
        // point used by the public builders.
        lazy { EntryPointAccessors.fromActivity(this, ProductDetailEntryPoint::class.java).getRestockUseCase() }
    } else {
        lazy { createConfirmRestockUseCase() }
    }
}

/**
 * Manual use case built from the repository of the singleton entry point and the crash-reporting
 * dependency of the common entry point.
 */
private fun Activity.createConfirmRestockUseCase(): ConfirmRestockUseCaseImpl {
    return ConfirmRestockUseCaseImpl(
        productDetailRepository = EntryPointAccessors.fromApplication(
            this,
            ProductDetailSingletonEntryPoint::class.java
        ).productDetailRepository,
        crashlytics = EntryPointAccessors.fromApplication(this, CommonModuleEntryPoint::class.java).crashlytics
    )
}

fun Activity.lazyRestockOperation(model: ProductDetailSharedViewModel): Lazy<Restock> {
    return if (this is GeneratedComponentManager<*>) {
        manualInjectOperation { it.getRestockOperationFactory().create(model) }
    } else {
        lazy { createRestockOperation(model) }
    }
}

private fun Activity.lazyAddCartUseCase(): Lazy<AddCartUseCase> {
    return when (this is GeneratedComponentManager<*>) {
        true -> lazy { EntryPointAccessors.fromActivity(this, ProductDetailEntryPoint::class.java).getAddCartUseCase() }
        else -> {
            // Unlike the Hilt branch, the application entry point is fetched as soon as the Lazy
            // is created. Only constructing the use case waits until the first read.
            val component = EntryPointAccessors.fromApplication(this, ProductDetailSingletonEntryPoint::class.java)
            lazy { createAddCartUseCase(component) }
        }
    }
}

/**
 * Copies nine fields of the singleton entry point straight into the implementation. Nothing else
 * is looked up, so any change to the use case's constructor has to be mirrored here.
 */
private fun createAddCartUseCase(
    component: ProductDetailSingletonEntryPoint
): AddCartUseCaseImpl {
    return AddCartUseCaseImpl(
        repository = component.addCartRepository,
        cartModelProvider = component.cartModelProvider,
        linkParser = component.linkParser,
        facebookLoggerProvider = component.facebookLoggerProvider,
        firebaseAnalyticsLoggerProvider = component.firebaseAnalyticsLoggerProvider,
        appsFlyerLoggerProvider = component.appsFlyerLoggerProvider,
        marketingAnalyticLoggerProvider = component.marketingAnalyticLoggerProvider,
        webEventQueueProvider = component.webEventQueueProvider,
        featureFlagMap = component.featureFlagMap
    )
}

/**
 * Each call makes a new Lazy, so reading its value at once, as the factory below does, yields a
 * new handler every time.
 */
private fun Activity.lazyAddCartUi(model: ProductDetailSharedViewModel): Lazy<AddCartUiHandler> {
    return if (this is GeneratedComponentManager<*>) {
        lazy { EntryPointAccessors.fromActivity(this, ProductDetailEntryPoint::class.java).getAddCartUiInterfaceFactory().create(model) }
    } else {
        lazy { createAddCartUiHandler(model) }
    }
}

/**
 * The scheme handler is fetched from ModuleManager under CommonModule.SCHEME_HANDLER and cast. A
 * module registered under that key with another type fails at the cast when the handler is built.
 */
private fun Activity.createAddCartUiHandler(model: ProductDetailSharedViewModel): AddCartUiHandler {
    return AddCartUiHandler(
        activity = this,
        animationHelper = AddCartAnimationHelper(this),
        model = model,
        schemeHandler = ModuleManager.requireModule(CommonModule.SCHEME_HANDLER) as SchemeHandler
    )
}

fun Activity.lazyAddCartOperation(model: ProductDetailSharedViewModel): Lazy<AddCart> {
    return when (this is GeneratedComponentManager<*>) {
        true -> manualInjectOperation { it.getAddCartOperationFactory().create(model) }
        else -> {
            // As in lazyAddCartUseCase, the entry point is resolved eagerly, while everything
            // inside the lazy block waits for the first read.
            val component = EntryPointAccessors.fromApplication(this, ProductDetailSingletonEntryPoint::class.java)
            lazy {
                val coupangSharedPref = component.coupangSharedPref
                val timeProvider = component.timeProvider
                val memberManager = component.memberManager
                // One generator and one set of shared-preference store, time provider and member
                // manager are handed to both sign-up handlers and to the web-view store below. All
                // three therefore work on the same instances within one AddCart.
                val generator = HashedIdGenerator(
                    hasher = Sha256Hasher(),
                    encoder = AndroidBase64Encoder()
                )
                val freeShippingHandler = FreeShippingWowSignUpPacHandler(
                    sharedPref = coupangSharedPref,
                    timeProvider = timeProvider,
                    memberManager = memberManager,
                    hashedIdGenerator = generator
                )
                val fasterPddHandler = FasterPddWowSignUpPacHandler(
                    sharedPref = coupangSharedPref,
                    timeProvider = timeProvider,
                    memberManager = memberManager,
                    hashedIdGenerator = generator
                )
                // This path only runs for an activity that is not a GeneratedComponentManager. The
                // nested lazyAddCartUseCase and lazyAddCartUi calls therefore also take their
                // manual branches.
                AddCart(
                    context = this,
                    addCartUseCase = lazyAddCartUseCase().value,
                    addCartUi = object : AddCartUiInterfaceFactory {
                        override fun create(model: ProductDetailSharedViewModel): AddCartUiHandler {
                            // Each create call builds a fresh Lazy and reads it at once. Every
                            // call thus returns a new AddCartUiHandler for the model passed in,
                            // which need not be the outer model.
                            return this@lazyAddCartOperation.lazyAddCartUi(model).value
                        }
                    },
                    commonActionHandler = CommonActionHandler(this),
                    model = model,
                    webViewDataSharedPref = WebViewDataSharedPrefImpl(
                        sharedPref = coupangSharedPref,
                        timeProvider = timeProvider,
                        memberManager = memberManager,
                        hashedIdGenerator = generator,
                        freeShippingWowSignUpPacHandler = freeShippingHandler,
                        fasterPddWowSignUpPacHandler = fasterPddHandler
                    )
                )
            }
        }
    }
}

private fun Activity.lazyInterstitialUseCase(): Lazy<GetCartInterstitialUseCase> {
    return when (this is GeneratedComponentManager<*>) {
        true -> lazy { EntryPointAccessors.fromActivity(this, ProductDetailEntryPoint::class.java).getInterstitialUseCase() }
        else -> {
            val component = EntryPointAccessors.fromApplication(this, ProductDetailSingletonEntryPoint::class.java)
            lazy {
                // The web event queue is taken from its provider when the use case is first built
                // and cast to IWebEventQueue. Any other type throws ClassCastException at that
                // point.
                GetCartInterstitialUseCaseImpl(
                    productDetailRepository = component.productDetailRepository,
                    interstitialLandingHelper = component.interstitialLandingHelper,
                    webEventQueue = component.webEventQueueProvider.get() as IWebEventQueue
                )
            }
        }
    }
}

/**
 * The Checkout and the interstitial use case are read immediately, so both are built together with
 * the CartInterstitial. Each goes through the same Hilt-or-manual check as its own builder.
 */
private fun Activity.createCartInterstitialOperation(model: ProductDetailSharedViewModel): CartInterstitial {
    return CartInterstitial(
        activity = this,
        checkout = lazyCheckoutOperation().value,
        cartInterstitialUseCase = lazyInterstitialUseCase().value,
        interstitialLandingHelper = EntryPointAccessors.fromApplication(
            this,
            ProductDetailSingletonEntryPoint::class.java
        ).interstitialLandingHelper,
        model = model,
    )
}

fun Activity.lazyCartInterstitialOperation(model: ProductDetailSharedViewModel): Lazy<CartInterstitial> {
    return if (this is GeneratedComponentManager<*>) {
        manualInjectOperation { it.getCartInterstitialOperationFactory().create(model) }
    } else {
        lazy { createCartInterstitialOperation(model) }
    }
}

fun Activity.lazyChangeOptionInCartOperation(
    model: ProductDetailSharedViewModel,
    onChanged: () -> Unit,
    onResult: (Any?) -> Unit
): Lazy<ChangeOptionInCart> {
    // Both callbacks are forwarded unchanged to the factory or the constructor. This code never
    // invokes them itself.
    return if (this is GeneratedComponentManager<*>) {
        manualInjectOperation { it.getChangeOptionInCartFactory().create(model, onChanged, onResult) }
    } else {
        lazy { createChangeOptionInCartOperation(model, onChanged, onResult) }
    }
}

private fun Activity.createChangeOptionInCartOperation(
    model: ProductDetailSharedViewModel,
    onChanged: () -> Unit,
    onResult: (Any?) -> Unit
): ChangeOptionInCart {
    // Arguments are positional, so their order must match the ChangeOptionInCart constructor:
    // activity, use case, model, then the two callbacks.
    return ChangeOptionInCart(
        this,
        lazyChangeOptionInCartUseCase().value,
        model,
        onChanged,
        onResult
    )
}

private fun Activity.lazyChangeOptionInCartUseCase(): Lazy<ChangeOptionInCartUseCase> {
    return when (this is GeneratedComponentManager<*>) {
        true -> lazy { EntryPointAccessors.fromActivity(this, ProductDetailEntryPoint::class.java).getChangeOptionInCartUseCase() }
        else -> {
            // Again the entry point is fetched when the Lazy is created, and only constructing the
            // use case is deferred.
            val component = EntryPointAccessors.fromApplication(this, ProductDetailSingletonEntryPoint::class.java)
            lazy { createChangeOptionInCartUseCase(component) }
        }
    }
}

/**
 * The manual use case needs only the change-option repository from the singleton entry point.
 */
private fun createChangeOptionInCartUseCase(component: ProductDetailSingletonEntryPoint): ChangeOptionInCartUseCaseImpl {
    return ChangeOptionInCartUseCaseImpl(component.changeOptionInCartRepository)
}
