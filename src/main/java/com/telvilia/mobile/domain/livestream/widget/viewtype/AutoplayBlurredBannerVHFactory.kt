package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.C1BannerUIController
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.VideoLinkEntity
import com.telvilia.mobile.domain.livestream.dto.VideoLinkGroupEntity
import com.telvilia.mobile.domain.livestream.widget.autoplay.vision.ScrollerOwnerDetectorFactory
import com.telvilia.mobile.domain.livestream.widget.view.AutoplayBlurredBannerSectionView
import com.telvilia.mobile.domain.livestream.widget.view.VideoBannerView

/**
 * 자동재생 블러드 배너 팩토리
 *
 * - 이미 레이아웃이 완료된 경우 즉시 자동재생, 아닌 경우에만 레이아웃 완료를 대기
 * - 레이아웃 완료 대기 시 removeOnLayoutChangeListener로 리스너 제거
 */
class AutoplayBlurredBannerVHFactory :
    CommonViewHolderFactory<VideoLinkGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<VideoLinkGroupEntity> {
        val context = parent.context
        val view = AutoplayBlurredBannerSectionView(context)
        return VH(view)
    }

    class VH(view: View) : CommonViewHolder<VideoLinkGroupEntity>(view) {

        // 뷰홀더의 모듈 컨테이너에서 C1BannerUIController를 지연 주입
        private val bannerUiControllerLazy = lazy {
            // The outer lazy builds the Lazy wrapper on first bind and then reuses it. Every bind
            // hands the section view the same instance.
            createLazy(C1BannerUIController::class, null, null, { findModuleContainer() }, null)
        }
        private val getBannerUiControllerLazy: Lazy<C1BannerUIController> get() = bannerUiControllerLazy.value

        override fun onBindData(item: VideoLinkGroupEntity?) {
            val links = item?.links ?: emptyList()

            val bannerSectionView = itemView as? AutoplayBlurredBannerSectionView ?: return
            // The controller is set before bindItems, and it is skipped when the view has another
            // type.
            bannerSectionView.setLazyC1BannerUIController(getBannerUiControllerLazy)
            bannerSectionView.bindItems(item, links)

            // 링크가 없으면 아무것도 하지 않음
            if (links.isEmpty()) return

            // 이미 레이아웃이 완료되었으면 즉시 처리
            if (ViewCompat.isLaidOut(bannerSectionView) && !bannerSectionView.isLayoutRequested) {
                // 이미 레이아웃 완료: 즉시 자동재생
                val recycler = bannerSectionView.recycler
                if (shouldAutoplay(bannerSectionView, links)) {
                    // A null result from notifyOnLayout leaves both autoplay and the play button
                    // untouched.
                    ScrollerOwnerDetectorFactory.notifyOnLayout(recycler)?.notifyDataSetChanged()
                } else {
                    // Here the recycler may be null. Then, as with an empty recycler, no play
                    // button is shown.
                    val firstChild = recycler?.getChildAt(0) as? VideoBannerView
                    firstChild?.setPlayButtonVisible(true)
                }
            } else {
                // 레이아웃 미완료: 완료 대기
                bannerSectionView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener is removed first, so it runs once per bind even if the work
                        // below triggers another layout.
                        v.removeOnLayoutChangeListener(this)

                        val recycler = bannerSectionView.recycler

                        // This uses the links captured at bind time and the recycler as it is at
                        // layout time.
                        if (shouldAutoplay(bannerSectionView, links)) {
                            ScrollerOwnerDetectorFactory.notifyOnLayout(recycler)?.notifyDataSetChanged()
                        } else {
                            // 자동재생하지 않으면 첫 배너의 재생 버튼 노출
                            val firstChild = recycler?.getChildAt(0) as? VideoBannerView
                            firstChild?.setPlayButtonVisible(true)
                        }
                    }
                })
            }
        }

        /**
         * 자동재생 여부 체크
         *
         * 섹션 뷰가 초기 자동재생 대기 상태가 아니면, 첫 링크에 비어 있지 않은 비디오 URL이 있고
         * Android 12(S) 이상인 경우에만 자동재생 허용.
         */
        private fun shouldAutoplay(
            bannerSectionView: AutoplayBlurredBannerSectionView,
            links: List<VideoLinkEntity>
        ): Boolean {
            // 초기 자동재생 대기 중이면 허용
            if (bannerSectionView.isInitialAutoplayPending()) return true

            // 첫 링크의 비디오 존재 여부 체크
            val hasVideo = links.firstOrNull()?.video?.videoUrl?.isNotBlank() == true
            // A missing item, video or URL counts as no video, and so does a URL of only
            // whitespace. For example, a URL of "  " returns false here.
            if (!hasVideo) return false

            // Android 12(S) 이상에서만 허용
            return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
        }
    }
}
