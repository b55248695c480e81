/*
 * Sets up the home header's search bar once at construction and later swaps which search bar
 * variant is visible. Construction picks either the binding's intent-query bar or a newly built
 * `RdsSearchBar`, based on a feature flag. The RDS path decides, from a weekly schedule in shared
 * preferences, whether to run a hint animation. It also wires camera search, whose clicks are
 * logged and forwarded to `gnbBehavior`. `showCategorySearchBar` inflates one of two category bars
 * from view stubs and hides the default bars, and `resetSearchBars` shows the default bars again.
 */
package com.telvilia.mobile.domain.home.presentation.view.handler

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.feature.CommonFeatures
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.schema.VisualSearchEntryClick
import com.telvilia.mobile.common.logger.schema.VisualSearchEntryImpression
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.mornitoring.referrer.PageNode
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.titlebar.view.RdsSearchBar
import com.telvilia.mobile.commonui.widget.searchbar.StyleableSearchBar
import com.telvilia.mobile.commonui.widget.searchbar.UnfinishedCategorySearchBar
import com.telvilia.mobile.commonui.widget.searchbar.UnfinishedIntentQuerySearchBar
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.domain.home.databinding.HomeViewAppBarHeaderBinding
import com.telvilia.mobile.domain.home.dto.UnfinishedCategorySearchInfo
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * GNB 검색바 컨트롤러
 * - 홈 헤더의 다양한 검색바(RdsSearchBar, UnfinishedIntentQuerySearchBar, UnfinishedCategorySearchBar, StyleableSearchBar) 관리
 * - 검색바 초기화 및 클릭 이벤트 처리 담당
 */
class GnbSearchBarController(
    private val binding: HomeViewAppBarHeaderBinding,
    private val gnbBehavior: GnbBehavior,
    private val referrerStore: ReferrerStore,
    private val memberManager: MemberManager,
    private val homeSharedPreference: HomeSharedPreference
) {

    private val context: Context = binding.root.context
    private val resources: Resources = binding.root.resources

    // 검색바 인스턴스들
    var rdsSearchBar: RdsSearchBar? = null
        private set
    /**
     * Only one of `intentQuerySearchBar` and `rdsSearchBar` is set by construction; the other
     * stays null, so calls on it do nothing.
     */
    private var intentQuerySearchBar: UnfinishedIntentQuerySearchBar? = null
    private var styleableSearchBar: StyleableSearchBar? = null
    /**
     * Set only by `showCategorySearchBar`; stays null until then or if the inflated view has
     * another type.
     */
    private var categorySearchBar: UnfinishedCategorySearchBar? = null

    init {
        initSearchBar()
    }

    // ==================== 초기화 ====================

    /**
     * 검색바 초기화
     * - Feature Flag에 따라 적절한 검색바 선택
     */
    private fun initSearchBar() {
        // Exactly one of the two search bar paths is taken at construction.
        if (CommonFeatures.isUnfinishedIntentQueryEnabled()) {
            intentQuerySearchBar = binding.uiqSearchBar
        } else {
            createRdsSearchBar()
        }
    }

    /**
     * RdsSearchBar 생성 및 설정
     * - 애니메이션 여부에 따라 초기 placeholder 설정
     * - CommonABTestMap에 따라 카메라 모드 설정 시점 결정
     * - 검색바 visibility 설정
     */
    private fun createRdsSearchBar() {
        RdsSearchBar(binding.rdsSearchbarLayout).run {
            // Asking this has a side effect: when it returns true it also pushes the next allowed
            // animation time a week ahead.
            val animation = shouldAnimateSearchBar()
            val maxLength = resources.getString(R.string.msg_search_text06)
            setParentScreenName(resources.getString(com.telvilia.mobile.common.R.string.home_coupang))
            setPageNode(PageNode("HOME", true))
            // The animated path gets its text from `startHintAnimation` instead, using the same
            // string.
            if(!animation) setPlaceholder(maxLength)
            setSearchBarVisibility(View.VISIBLE)
            // With the home title bar flag on, camera mode is bound at once; otherwise it waits
            // for the posted block below, so binding happens on only one of these paths.
            if(CommonABTestMap.isHomeTitleBarEnabled()){
                bindSearchBar(this, animation)
            }
            // Runs after the search bar view's queued work, so the hint animation starts once the
            // view has been attached and laid out.
            searchBar.post {
                if(!CommonABTestMap.isHomeTitleBarEnabled()){
                    bindSearchBar(this, animation)
                }
                if(animation) {
                    startHintAnimation(maxLength)
                    ComponentLogFacade.logAbTestExposures("home", "home", CommonABTestMap.GW_INTUITIVE_C1_BLUR.numbers)
                }
            }
            // Assigned only after the whole setup above, so callers never see a half-configured
            // bar.
            rdsSearchBar = this
        }
    }

    /**
     * 검색바에 카메라 모드 및 액션 설정
     * @param searchBar 설정할 검색바
     * @param hasSearchBarAnimation 검색바 애니메이션 여부
     */
    private fun bindSearchBar(searchBar: RdsSearchBar, hasSearchBarAnimation: Boolean) {
        // The impression log is sent before the camera mode is set, and only when visual search is
        // enabled.
        val visualSearchEnabled = CommonABTestMap.isVisualSearchEnabled()
        if(visualSearchEnabled){
            logVisualSearchImpression()
        }

        searchBar.setCameraMode(hasSearchBarAnimation, visualSearchEnabled) {
            handleCameraSearchClick()
        }
    }

    /**
     * 검색바 애니메이션 표시 여부 확인
     * - A/B 테스트 및 일주일 간격 체크
     * @return 애니메이션 표시 여부
     */
    private fun shouldAnimateSearchBar(): Boolean {
        // With the animation test off, the stored schedule is neither read nor updated.
        return if (CommonABTestMap.isSearchBarAnimationEnabled()) checkAndUpdateAnimationTime() else false
    }

    /**
     * 애니메이션 시간 체크 및 업데이트
     * - 일주일 간격으로 애니메이션 표시
     * @return 애니메이션 표시 여부
     */
    private fun checkAndUpdateAnimationTime(): Boolean {
        // Example: stored time T; when now is T or later, the method stores now plus 604,800,000
        // ms and returns true; any call within the following week returns false.
        val nextScheduleTime = homeSharedPreference.getSearchBarAnimationNextTime()
        val nowTimeMillis = System.currentTimeMillis()
        return if (nowTimeMillis >= nextScheduleTime) {
            // 604,800,000 fits in an Int, and it is widened to Long when added to the current
            // time.
            val oneWeekMillis = 7 * 24 * 60 * 60 * 1000
            homeSharedPreference.setSearchBarAnimationNextTime(nowTimeMillis + oneWeekMillis)
            true
        } else false
    }

    // ==================== 클릭 이벤트 ====================

    /**
     * 카메라 검색 클릭 처리
     * - 로깅 및 GNB Behavior 호출
     */
    private fun handleCameraSearchClick() {
        // The click is logged before navigation is handed to `gnbBehavior`, with the same "GW"
        // value used by both log events.
        logVisualSearchClick()
        gnbBehavior.onCameraSearchClicked(context, "GW")
    }

    // ==================== 로깅 ====================

    /**
     * 시각적 검색 클릭 로그 전송
     */
    private fun logVisualSearchClick() {
        // The activity entry is null when no activity can be found from the binding's context.
        VisualSearchEntryClick.Builder(
            VisualSearchEntryClick.Domain.HOME,
            VisualSearchEntryClick.PageName.HOME,
            "GW",
            mapOf("activity" to ActivityUtil.findActivity(context)?.componentName?.flattenToString())
        ).build().also {
            FluentLogger.createEventBuilder()
                .withSchema(it)
                .send()
        }
    }

    /**
     * 시각적 검색 노출 로그 전송
     */
    private fun logVisualSearchImpression() {
        VisualSearchEntryImpression.Builder(
            VisualSearchEntryImpression.Domain.HOME,
            VisualSearchEntryImpression.PageName.HOME,
            "GW",
            mapOf("activity" to ActivityUtil.findActivity(context)?.componentName?.flattenToString())
        ).build().also {
            FluentLogger.createEventBuilder()
                .withSchema(it)
                .send()
        }
    }

    // ==================== 검색바 제어 ====================

    /**
     * RdsSearchBar 애니메이션 중단
     */
    fun clearRdsSearchBar() {
        // Has no effect on the intent-query path, where `rdsSearchBar` is null.
        rdsSearchBar?.stopAnimation()
    }

    /**
     * 검색바 배경 색상 설정
     * @param color 설정할 색상
     */
    fun setSearchBarBackground(color: Int) {
        binding.searchBarContainer.setBackgroundColor(color)
    }

    /**
     * 검색바 리셋
     * - RdsSearchBar와 IntentQuery 검색바를 다시 표시
     */
    fun resetSearchBars() {
        // Shows both default bars without hiding any category bar shown earlier.
        rdsSearchBar?.setSearchBarVisibility(View.VISIBLE)
        intentQuerySearchBar?.setVisible()
    }

    // ==================== 특수 검색바 처리 ====================

    /**
     * UnfinishedIntentQuerySearchBar 바인딩
     * @param searchInfo 검색 정보
     */
    fun bindIntentQuerySearchBar(searchInfo: RdsTextViewVO?) {
        // Returns early on the RDS path; a new click listener is built on every bind.
        if (intentQuerySearchBar == null) return

        val listener = UnfinishedIntentQuerySearchBarClickListenerImpl(
            gnbBehavior,
            resources.getString(com.telvilia.mobile.common.R.string.home_coupang),
            referrerStore,
            context
        )

        intentQuerySearchBar?.bind(searchInfo, listener)
    }

    /**
     * UnfinishedCategorySearchBar 표시/숨김
     * @param categorySearchBarInfo 카테고리 검색바 정보 (null이면 숨김)
     */
    fun showCategorySearchBar(categorySearchBarInfo: UnfinishedCategorySearchInfo?) {
        // 카테고리 검색바 정보가 없으면 카테고리 검색바 숨김
        if (categorySearchBarInfo == null) {
            // A null argument hides only the category bars and leaves the default bars in their
            // current state.
            styleableSearchBar?.setGone()
            categorySearchBar?.setGone()
            return
        }

        val configuration = categorySearchBarInfo.configuration
        val keyword = categorySearchBarInfo.keyword
        // Shared by the plain-text click of both variants; the referrer is read at click time, not
        // when the bar is shown.
        val clickListener = View.OnClickListener {
            gnbBehavior.onUnfinishedCategorySearchBarClicked(
                context,
                keyword,
                referrerStore.getTrackingReferrer()
            )
        }

        // A null configuration or flag counts as false and selects the styleable variant.
        if (configuration?.changeGwSearchBarStyle == true) {
            // A failed cast leaves the field null; the other variant is still hidden.
            val searchBar = binding.unfinishedCategorySearchBarStub.inflate() as? UnfinishedCategorySearchBar
            if (searchBar != null) {
                searchBar.setVisible()
                searchBar.updateSearchText(
                    keyword,
                    categorySearchBarInfo.guideText,
                    com.telvilia.mobile.domain.home.R.drawable.bg_rectangle_bluegray_500_corner_4
                )
                // The search button goes to a different `gnbBehavior` handler than the text area.
                ClickHookDispatcher.setOnClickListener(searchBar.searchButton, View.OnClickListener {
                    gnbBehavior.onUnfinishedCategorySearchButtonClicked(searchBar.context, keyword)
                })
                ClickHookDispatcher.setOnClickListener(searchBar.searchBarText, clickListener)
            }
            categorySearchBar = searchBar

            styleableSearchBar?.setGone()
        } else {
            // This local shadows the field, hence the explicit `this.` when storing it.
            val styleableSearchBar = binding.styleableSearchBarStub.inflate() as? StyleableSearchBar
            if (styleableSearchBar != null) {
                styleableSearchBar.setVisible()
                styleableSearchBar.updateSearchText(categorySearchBarInfo.keyword, categorySearchBarInfo.guideText)
                ClickHookDispatcher.setOnClickListener(styleableSearchBar.searchBarTextContainer, clickListener)
            }
            this.styleableSearchBar = styleableSearchBar

            categorySearchBar?.setGone()
        }

        // 공통 처리: RdsSearchBar 숨김, IntentQuery 검색바 숨김
        rdsSearchBar?.setSearchBarVisibility(View.GONE)
        // The default bars are hidden even when the inflated view failed the cast and nothing is
        // shown.
        intentQuerySearchBar?.setGone()
        // Exposure logs are sent after the visibility changes, once per call.
        ComponentLogFacade.sendExposureLogs(categorySearchBarInfo.logging)
    }

    companion object

}
