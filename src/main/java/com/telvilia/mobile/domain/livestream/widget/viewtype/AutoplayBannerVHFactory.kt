package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.VideoLinkEntity
import com.telvilia.mobile.domain.livestream.dto.VideoLinkGroupEntity
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.view.AutoplayBannerSectionView
import com.telvilia.mobile.domain.livestream.widget.view.VideoBannerView

/**
 * 자동재생 배너 팩토리
 *
 * - 이미 레이아웃이 완료된 경우 즉시 자동재생, 아닌 경우에만 레이아웃 완료를 대기
 * - 레이아웃 완료 대기 시 removeOnLayoutChangeListener로 리스너 제거
 */
class AutoplayBannerVHFactory :
    CommonViewHolderFactory<VideoLinkGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<VideoLinkGroupEntity> {
        val context = parent.context
        val view = AutoplayBannerSectionView(context)
        return VH(view)
    }

    class VH(view: View) : CommonViewHolder<VideoLinkGroupEntity>(view) {

        override fun onBindData(item: VideoLinkGroupEntity?) {
            val links = item?.links ?: emptyList()

            // A view of any other type skips both binding and autoplay.
            val bannerSectionView = itemView as? AutoplayBannerSectionView ?: return
            bannerSectionView.bind(item)

            // 링크가 없으면 아무것도 하지 않음
            if (links.isEmpty()) return

            // 이미 레이아웃이 완료되었으면 즉시 처리
            if (ViewCompat.isLaidOut(bannerSectionView) && !bannerSectionView.isLayoutRequested) {
                // 이미 레이아웃 완료: 즉시 자동재생
                val recycler = bannerSectionView.recycler
                // This runs at once only when the view has been laid out and no new layout is
                // pending. Otherwise the listener below waits for the next pass.
                if (shouldAutoplay(bannerSectionView, links)) {
                    // If notifyOnLayout returns null, nothing is refreshed and the play button is
                    // not shown either.
                    ScrollerOwnerDetectorFactory.notifyOnLayout(recycler)?.notifyDataSetChanged()
                } else {
                    // getChildAt(0) gives null when the recycler has no children yet, and then
                    // nothing is shown.
                    val firstChild = recycler.getChildAt(0) as? VideoBannerView
                    firstChild?.setPlayButtonVisible(true)
                }
            } else {
                // 레이아웃 미완료: 완료 대기
                bannerSectionView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    // Each bind that reaches this branch adds its own listener. The listener keeps
                    // this bind's links and runs once, on the next layout pass.
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // 리스너 즉시 제거 (한 번만 실행)
                        v.removeOnLayoutChangeListener(this)

                        // The recycler is read at layout time, not at bind time.
                        val recycler = bannerSectionView.recycler

                        if (shouldAutoplay(bannerSectionView, links)) {
                            ScrollerOwnerDetectorFactory.notifyOnLayout(recycler)
                                ?.notifyDataSetChanged()
                        } else {
                            // 자동재생하지 않으면 첫 배너의 재생 버튼 노출
                            val firstChild = recycler.getChildAt(0) as? VideoBannerView
                            firstChild?.setPlayButtonVisible(true)
                        }
                    }
                })
            }
        }

        /**
         * 자동재생 여부 체크
         *
         * 섹션 뷰가 이미 자동재생 가능 상태가 아니면, 첫 링크의 뷰 타입이 비디오 링크이고
         * Android 12(S) 이상인 경우에만 자동재생 허용.
         */
        private fun shouldAutoplay(
            bannerSectionView: AutoplayBannerSectionView,
            links: List<VideoLinkEntity>
        ): Boolean {
            // 섹션 뷰가 이미 자동재생 가능 상태면 허용
            if (bannerSectionView.canStartAutoplay()) return true

            // 첫 링크의 뷰 타입 체크
            val firstLink = links.firstOrNull() ?: return false
            // Only these two exact, case-sensitive view types count. For example, with
            // canStartAutoplay() false and a first link of "VIDEO_LINK_VIEW", this returns true on
            // API 31 and false on API 30.
            val isValidContainer = firstLink.viewType == "VIDEO_LINK_VIEW" ||
                                   firstLink.viewType == "VIDEO_LINK_VIEW_16_9"

            if (!isValidContainer) return false

            // Android 12(S) 이상에서만 허용
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        }
    }
}
