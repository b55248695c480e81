package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import android.view.ViewTreeObserver
import androidx.core.view.children
import com.telvilia.mobile.domain.cart.business.wish.presentation.view.widget.CartNewlyDiscountedWishItemBannerView
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.google.android.material.appbar.AppBarLayout

/**
 * [CartNewlyDiscountedWishItemBannerView] 최초 출력 시 호출되는 Listener.
 * 배너뷰가 Layout 될 경우에 호출되며, 호출 즉시 자신을 해제하므로 최초 한번만 호출됨.
 *
 * 최초 호출시 화면에서 벗어나는 컨텐츠가 있는지 체크해서, AppBarLayout 설정값을 조정함.
 */
internal class AppBarScrollFlagsListener(
    private val bannerView: CartNewlyDiscountedWishItemBannerView,
    private val hostFragment: CartWishListFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so this runs only once, even on the paths below that change nothing.
        CompatUtils.removeLayoutListener(bannerView, this)

        val bannerViewHeight = bannerView.height
        var listViewContentsHeight = 0

        CartWishListFragment.getBindingOf(hostFragment)?.listView?.apply {
            // 배너 최초 출력 시, 이미 LayoutReady 상태이므로 getLocationOnScreen() API 대상의 정상적인 값 얻을 수 있음.
            children.firstOrNull()?.let { itemView ->
                val location = intArrayOf(0, 0)
                itemView.getLocationOnScreen(location)
                // Screen Y of the first child's bottom edge. For example, a top at 400 px and a
                // height of 300 px give 700. It stays 0 when the list has no children or the
                // binding is null.
                listViewContentsHeight = location[1] + itemView.height
            }
        }

        // With no list child the sum is just the banner height, so scrolling is enabled only if
        // that alone exceeds the screen's long side.
        CartWishListFragment.getBindingOf(hostFragment)?.appBarLayout?.run {
            getChildAt(0)?.let { appBarLayoutChild ->
                val lastScrollFlags = when {
                    // ListView의 마지막 컨텐츠 영역의 위치가 화면 밖에 있으므로 스크롤이 필요함.
                    listViewContentsHeight + bannerViewHeight > getScreenLongSide(hostFragment.context) ->
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    // ListView의 마지막 컨텐츠 영역의 위치가 화면 안에 있으므로 스크롤 불필요. (스크롤 플래그 없음)
                    else -> 0
                }
                // AppBarLayout 설정값 조정
                val params = appBarLayoutChild.layoutParams as? AppBarLayout.LayoutParams
                params?.scrollFlags = lastScrollFlags
                // Assigning layoutParams back is what requests a new layout with the changed
                // flags.
                appBarLayoutChild.layoutParams = params
            }
        }
    }
}
