/*
 * Binds a ProductBannerEntity into a RelativeLayout inflated from
 * item_product_banner_ad_mark_right. For the two ad-mark-right view types it also swaps the logo
 * and product images with short fades, built as RxJava Observables. setData picks the image setup
 * and animation from the entity's commonViewType, then fills the title, rating, ad badge, more
 * link, discount and delivery views through the ProductBannerInterface setters. The subscription
 * started in setData is kept in animationDisposable, and cancelAnimations disposes it.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ProductBannerAdMarkRightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), ProductBannerInterface, IViewHolder<ProductBannerEntity> {

    /**
     * Holds the subscription from the latest setData call for a logo-first or product-first
     * entity; other view types leave the previous value in place.
     */
    private var animationDisposable: Disposable? = null

    private val productImageView: ImageView
    private val logoImageView: ImageView
    private val productTitleView: TextView
    private val ratingLayout: View
    private val ratingStarView: StarRating
    private val ratingCountView: TextView
    private val adLayout: View
    private val adBadgeLayout: View
    private val adBadgeView: TextView
    private val pddBadgeView: TextView
    private val adMoreLinkView: ImageView
    private val shippingBadgeView: TextView
    private val deliveryBadgeView: ImageView
    private val deliveryInfoLayout: View
    private val discountRateView: TextView
    private val discountRateBadge: Tag

    init {
        // Inflating into this view must come before the findViewById calls, because the children
        // only exist once they are attached here.
        View.inflate(context, R.layout.item_product_banner_ad_mark_right, this)

        productImageView = findViewById(R.id.product_img)
        logoImageView = findViewById(R.id.logo_img)
        productTitleView = findViewById(R.id.product_title)
        ratingLayout = findViewById(R.id.rating_layout)
        ratingStarView = findViewById(R.id.rating_star_view)
        ratingCountView = findViewById(R.id.rating_count)
        adLayout = findViewById(R.id.ad_layout)
        adBadgeLayout = findViewById(R.id.ad_badge_layout)
        adBadgeView = findViewById(R.id.ad_badge)
        pddBadgeView = findViewById(R.id.pdd_badge)
        adMoreLinkView = findViewById(R.id.ad_more_link)
        shippingBadgeView = findViewById(R.id.shipping_badge)
        deliveryBadgeView = findViewById(R.id.delivery_badge)
        deliveryInfoLayout = findViewById(R.id.delivery_info_layout)
        discountRateView = findViewById(R.id.discount_rate)
        discountRateBadge = findViewById(R.id.discount_rate_badge)
    }

    // Shows firstView, then after the delay cross-fades secondView in and firstView out.
    private fun getAnimationObservable(firstView: ImageView, secondView: ImageView,duration:Long): Observable<ViewPropertyAnimator>{
        // Hides the second image so that only the first image shows until the map step runs.
        secondView.visibility = View.GONE

        // Emits a single value. The duration is passed to w in milliseconds, and the main-thread
        // scheduler is passed to r0, because the map step changes view properties.
        return Observable.just(true)
                .w(duration, TimeUnit.MILLISECONDS)
                .Q0(Schedulers.d())
                .r0(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs when subscribe is called in setData, so the first image is shown at
                    // full opacity at once.
                    firstView.visibility = View.VISIBLE
                    firstView.alpha = 1f
                }.map {
                    secondView.alpha = 0f
                    secondView.visibility = View.VISIBLE
                    // setListener(null) matters because each view reuses its animator. In the
                    // product-first chain, the product view fades in on its second step after
                    // fading out on the first step. Without this reset, the old onAnimationEnd
                    // would set it back to GONE.
                    secondView.animate().alpha(1f).setDuration(200).setListener(null)

                    // The first view's animator, with its listener, becomes the item the
                    // Observable emits.
                    firstView.animate().alpha(0f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            firstView.visibility = View.GONE
                        }
                    })
                }
    }

    private fun getAnimationForType(type: CommonViewType): Observable<ViewPropertyAnimator> {
        return when (type) {
            CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_PRODUCT_FIRST -> getProductFirstAnimation()
            // Any other type gives an Observable that completes without emitting, so nothing
            // animates.
            CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_LOGO_FIRST -> getLogoFirstAnimation()
            else -> Observable.empty()
        }
    }

    private fun getLogoFirstAnimation(): Observable<ViewPropertyAnimator> {
        // The logo shows first, then one 200 ms cross-fade brings in the product image, timed by
        // the 1500 value.
        return  getAnimationObservable(logoImageView, productImageView,1500L)
    }

    private fun getProductFirstAnimation(): Observable<ViewPropertyAnimator> {
        // flatMap only builds the second swap after the first emits. Its doOnSubscribe then shows
        // the logo again, and 4000 is passed as its duration. The chain goes product, then logo,
        // then product.
        return  getAnimationObservable(productImageView, logoImageView,1500L).flatMap {
            getAnimationObservable(logoImageView, productImageView, 4000L)
        }
    }

    override fun setData(entity: ProductBannerEntity?) {
        // The bottom margin is 0 when a divider is present, and otherwise 1 dp rounded to pixels.
        // It only changes when the layout params are MarginLayoutParams.
        if (adLayout.layoutParams is MarginLayoutParams) {
            if (entity?.dividerVO != null) (adLayout.layoutParams as MarginLayoutParams).bottomMargin = 0
            else (adLayout.layoutParams as MarginLayoutParams).bottomMargin = context.dpToPxRounded(1)
        }

        // Built even for a null entity, from a null displayItem.
        val disPlayItem = DisplayItemData(entity?.displayItem)
        // A null entity falls through to else and shows only the product image.
        when (entity?.commonViewType) {

            CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_LOGO_FIRST -> {
                setProductImageWithLogoFirst(disPlayItem, logoImageView, productImageView)
                animationDisposable = getAnimationForType(entity.commonViewType).subscribe()
            }

            CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_PRODUCT_FIRST -> {
                setProductImageWithProductFirst(disPlayItem, logoImageView, productImageView)
                animationDisposable = getAnimationForType(entity.commonViewType).subscribe()
            }

            else -> setProductImage(disPlayItem, productImageView)
        }
        setProductTitle(disPlayItem, productTitleView)
        setRatingView(disPlayItem, ratingLayout, ratingStarView, ratingCountView)
        setAdBadgePopup(disPlayItem, adBadgeView, adBadgeLayout)
        setMoreLinkImg(disPlayItem, adMoreLinkView)
        // The same discount data goes to both the text view and the Tag.
        setDiscountRate(disPlayItem, discountRateView)
        setDiscountRate(disPlayItem, discountRateBadge)

        val hasPdd = setPDD(disPlayItem, pddBadgeView)
        val hasDelivery = setDeliveryBadge(disPlayItem, shippingBadgeView, deliveryBadgeView)

        // The delivery row hides only when both the PDD setter and the delivery-badge setter
        // return false.
        deliveryInfoLayout.visibility = if (!hasPdd && !hasDelivery) View.GONE else View.VISIBLE
    }

    override fun adjustStyle(entity: ProductBannerEntity?) {
        // NOP
    }


    fun cancelAnimations() {
        productImageView.clearAnimation()
        logoImageView.clearAnimation()
        // Disposing the stored subscription stops any image swap that has not run yet.
        animationDisposable?.dispose()
    }

}
