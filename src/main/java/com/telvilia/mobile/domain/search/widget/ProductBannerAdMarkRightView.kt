/*
 * Renders one product banner ad whose ad mark sits on the right, filling a fixed layout from a
 * ProductBannerEntity through the binding helpers of ProductBannerInterface. For the two "ad mark
 * right" view types, bind also starts an Rx chain that cross-fades between the logo and product
 * images, and it keeps the subscription in animationDisposable. cancelAnimation disposes that
 * subscription. recycle does nothing here, so the pending fades are stopped only when
 * cancelAnimation is called.
 */
package com.telvilia.mobile.domain.search.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.advertising.adfeedback.widget.AdMarkView
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ProductBannerAdMarkRightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), ProductBannerInterface, IViewHolder<ProductBannerEntity> {

    private val productImg: ImageView
    private val logoImg: ImageView
    private val productTitle: TextView
    private val ratingLayout: View
    private val ratingStarView: StarRating
    private val ratingCount: TextView
    private val adLayout: View
    private val adBadgeLayout: View
    private val adBadge: TextView
    private val adMarker: ImageView
    private val pddBadge: TextView
    private val adMarkView: AdMarkView
    private val adMoreLink: ImageView
    private val shippingBadge: TextView
    private val deliveryBadge: ImageView
    private val deliveryInfoLayout: View
    private val discountRate: TextView
    private val discountRateBadge: Tag

    /**
     * Holds the subscription of the fade chain started by bind, so cancelAnimation can stop its
     * pending delayed steps.
     */
    private var animationDisposable: Disposable? = null

    init {
        // The layout must be inflated into this view first, because each findViewById below looks
        // the child up in that inflated tree.
        inflate(context, R.layout.item_product_banner_ad_mark_right, this)
        productImg = findViewById(R.id.product_img)
        logoImg = findViewById(R.id.logo_img)
        productTitle = findViewById(R.id.product_title)
        ratingLayout = findViewById(R.id.rating_layout)
        ratingStarView = findViewById(R.id.rating_star_view)
        ratingCount = findViewById(R.id.rating_count)
        adLayout = findViewById(R.id.ad_layout)
        adBadgeLayout = findViewById(R.id.ad_badge_layout)
        adBadge = findViewById(R.id.ad_badge)
        adMarker = findViewById(R.id.ad_marker)
        pddBadge = findViewById(R.id.pdd_badge)
        adMarkView = findViewById(R.id.ad_marker_view)
        adMoreLink = findViewById(R.id.ad_more_link)
        shippingBadge = findViewById(R.id.shipping_badge)
        deliveryBadge = findViewById(R.id.delivery_badge)
        deliveryInfoLayout = findViewById(R.id.delivery_info_layout)
        discountRate = findViewById(R.id.discount_rate)
        discountRateBadge = findViewById(R.id.discount_rate_badge)
    }

    /**
     * Emits once after startDelayMs, then on the main thread fades endImg in and startImg out over
     * 200 ms each. It emits the start image's animator, which lets a caller chain a further fade
     * off that moment.
     */
    private fun getAnimationObservable2(
        startImg: ImageView,
        endImg: ImageView,
        startDelayMs: Long
    ): Observable<ViewPropertyAnimator> {
        // This runs when the observable is built, not when it is subscribed, so endImg is hidden
        // as soon as this method is called.
        endImg.visibility = View.GONE

        return Observable.just(true)
            .delay(startDelayMs, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { 
                // doOnSubscribe comes after subscribeOn in the chain, so this runs on the thread
                // that calls subscribe. The start image is therefore shown at full opacity before
                // the delay begins.
                startImg.visibility = View.VISIBLE
                startImg.alpha = 1.0f
            }
            .map {
                endImg.alpha = 0f
                endImg.visibility = View.VISIBLE
                endImg.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setListener(null)
                startImg.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            startImg.visibility = View.GONE
                        }
                    })
            }
    }

    private fun getAnimationForViewType(viewType: CommonViewType): Observable<ViewPropertyAnimator>  {
        return when(viewType) {
            CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_LOGO_FIRST -> {
                getLogoFirstAnimation()
            }
            CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_PRODUCT_FIRST -> {
                getProductFirstAnimation()
            }
            else -> {
                // For any other view type the observable completes at once with no emission, so
                // subscribing starts no fade.
                Observable.empty()
            }
        }
    }

    private fun getLogoFirstAnimation(): Observable<ViewPropertyAnimator> {
        // Logo shows first, then after 1500 ms it cross-fades to the product image.
        return getAnimationObservable2(logoImg, productImg, 1500)
    }

    private fun getProductFirstAnimation(): Observable<ViewPropertyAnimator> {
        // flatMap fires when the first fade starts, about 1.5 s in, and the inner delay runs from
        // there. Product to logo happens at about 1.5 s and logo back to product at about 5.5 s.
        return getAnimationObservable2(productImg, logoImg, 1500).flatMap {
            getAnimationObservable2(logoImg, productImg, 4000)
        }
    }
    fun cancelAnimation() {
        productImg.clearAnimation()
        logoImg.clearAnimation()
        // Disposing drops emissions that have not fired yet; a 200 ms fade that has already
        // started still runs to its end.
        animationDisposable?.dispose()
    }

    override fun bind(item: ProductBannerEntity?, viewEventSender: ViewEventSender?) {
        // No extra bottom spacing when a divider is shown
        if ((adLayout.layoutParams is ViewGroup.MarginLayoutParams)) {
            // With no divider the bottom margin is context.dpToPx(1), one dp converted to pixels.
            if (item?.dividerVO != null) {
                (adLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
            } else {
                (adLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = context.dpToPx(1)
            }
        }
        // Built even when item is null, since item?.displayItem then passes null.
        val productData = DisplayItemData(item?.displayItem)

        // Only the two animated view types bind both images and start a fade; every other type
        // binds just the product image and leaves animationDisposable unchanged.
        when (item?.commonViewType) {
            CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_PRODUCT_FIRST -> {
                bindProductFirstImages(productData, logoImg, productImg)
                // The !! cannot fail here, because this branch matched a non-null view type.
                this.animationDisposable = getAnimationForViewType(item.commonViewType!!).subscribe()
            }
            CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_LOGO_FIRST -> {
                bindLogoFirstImages(productData, logoImg, productImg)
                this.animationDisposable = getAnimationForViewType(item.commonViewType!!).subscribe()
            }
            else -> {
                bindProductImage(productData, productImg)
            }
        }

        bindProductTitle(productData, productTitle)
        bindRating(productData, ratingLayout, ratingStarView, ratingCount)
        bindAdMark(productData, adBadge, adMarker, adBadgeLayout, adMarkView, viewEventSender, item)
        bindAdMoreLink(productData, adMoreLink)
        bindDiscountRate(productData, discountRate)
        bindDiscountRateBadge(productData, discountRateBadge)

        // Both checks run before they are combined. Writing them inline with || would skip
        // hasDeliveryBadge whenever a PDD badge exists, which would leave the delivery badges
        // unbound.
        val hasPddBadge = hasPddBadge(productData, pddBadge)
        val hasDeliveryBadge = hasDeliveryBadge(productData, shippingBadge, deliveryBadge)

        // The shared delivery row is hidden only when neither badge applies; for example, PDD
        // false and delivery true still shows it.
        deliveryInfoLayout.visibility = if (hasPddBadge || hasDeliveryBadge) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun recycle(item: ProductBannerEntity?) {}

}
