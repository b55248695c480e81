package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.util.bindUWidget
import com.telvilia.mobile.domain.review.common.view.widget.BaseView
import com.telvilia.mobile.domain.review.databinding.ReviewerProfileViewV2Binding
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestType
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO
import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO
import com.telvilia.mobile.domain.review.dto.isQuestCompleted
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.OnClickListener as RdsOnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 리뷰어 프로필 뷰.
 *
 * - REVIEW_BEST_REVIEWER_BADGE: 클릭 시 rank 아이콘 클릭 콜백
 * - PROFILE_IMAGE: ImageView 수동 바인딩 (blind / private 처리 포함)
 * - 퀘스트 타입에 따라 normalQuestLayout(일반 퀘스트) / simpleQuestLayout(뱃지형 퀘스트) 전환
 */
class ReviewerProfileViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BaseView {

    /**
     * Inflating with attachToParent true adds the layout's children to this view on first access
     * of binding; initView does no inflation.
     */
    private val binding: ReviewerProfileViewV2Binding by lazy {
        ReviewerProfileViewV2Binding.inflate(LayoutInflater.from(context), this, true)
    }

    private var profileClickListener: ReviewerProfileView.OnProfileClickListener? = null

    private var isMyProfile: Boolean = false

    fun setProfileClickListener(profileClickListener: ReviewerProfileView.OnProfileClickListener?) {
        this.profileClickListener = profileClickListener
    }

    fun setIsMyProfile(isMyProfile: Boolean) {
        this.isMyProfile = isMyProfile
    }

    override fun initView() {
        // 별도 초기화 없음
    }

    override fun update(viewData: Any?) {
        val vo = (viewData as? ReviewerProfileVO) ?: return

        // With the migration flag off, the value given to setIsMyProfile is overwritten by a
        // member id check. With it on, the caller's value stands.
        if (!CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            isMyProfile = ReviewCommon.isOwnMemberSrl(vo.member?.id)
        }

        // This must run after isMyProfile is settled, because bindProfileImage reads it while the
        // items are bound.
        bindBadges(vo)
        // Posted so alignment runs after layout; before that the flexbox widths are still 0.
        post { alignToNameBadge(binding.suffixFlexbox) }
    }

    private fun bindBadges(vo: ReviewerProfileVO) {
        // nameBadgeFlexbox 아이템 바인딩 + PROFILE_IMAGE 수동 바인딩
        binding.nameBadgeFlexbox.applyDataModel(
            vo = vo.nameBadgeFlexBox,
            onClickListeners = mapOf(
                "REVIEW_BEST_REVIEWER_BADGE" to RdsOnClickListener { _, _ ->
                    profileClickListener?.onRankIconClick()
                    true
                }
            ),
            onItemBound = { key, item, view ->
                when (key) {
                    "PROFILE_IMAGE" -> (view as? ImageView)?.let { bindProfileImage(it, vo) }
                }
            },
            applyItemCallbacks = true
        )

        // suffix flexbox 는 기본 설정으로 바인딩
        binding.suffixFlexbox.applyDataModel(vo = vo.suffixFlexBox)
    }

    /**
     * normalQuestLayout(일반 퀘스트) 표시. simpleQuestLayout 은 숨김.
     */
    private fun showNormalQuest(vo: ReviewProfileQuestVO) {
        // Hide the other layout first so at most one quest layout is visible.
        binding.simpleQuestLayout.setGone()
        binding.normalQuestLayout.setVisible()
        vo.topContent?.let {
            binding.normalQuestContents.bindUWidget(it)
            // 미완료(진행 중) 시에만 progress bar 표시, 완료 시 숨김
            if (vo.isQuestCompleted) {
                binding.normalQuestProgress.setGone()
            } else {
                binding.normalQuestProgress.setVisible()
                binding.normalQuestProgress.bindQuest(vo)
            }
        }
    }

    /**
     * simpleQuestLayout(뱃지형 퀘스트) 표시. normalQuestLayout / suffixFlexbox 는 숨김.
     */
    private fun showSimpleQuest(vo: ReviewProfileQuestVO) {
        // The simple quest takes the suffix's place beside the name, so the suffix is hidden here.
        // showNormalQuest and EMPTY do not change its visibility.
        binding.suffixFlexbox.setGone()
        binding.normalQuestLayout.setGone()
        binding.simpleQuestLayout.setVisible()
        vo.topContent?.let {
            binding.simpleQuestContents.bindUWidget(it)
            // 미완료 시에만 progress bar 표시, 완료 시 숨김
            if (vo.isQuestCompleted) {
                binding.simpleQuestProgress.setGone()
                // 세로 패딩 8dp 로 좁게
                val paddingV = Dp.toPixels(8, context)
                // The completed and in-progress paddings swap axes: completed is 10dp horizontal
                // by 8dp vertical, in progress is 8dp horizontal by 10dp vertical.
                val paddingH = Dp.toPixels(10, context)
                binding.simpleQuestLayout.setPadding(paddingH, paddingV, paddingH, paddingV)
            } else {
                // simpleQuestLayout 세로 패딩 10dp 로 넓게
                val paddingV = Dp.toPixels(10, context)
                val paddingH = Dp.toPixels(8, context)
                binding.simpleQuestLayout.setPadding(paddingH, paddingV, paddingH, paddingV)
                binding.simpleQuestProgress.setVisible()
                binding.simpleQuestProgress.bindQuest(vo)
            }
        }
        // Realign after the visibility and padding changes, once the new size has been measured.
        post { alignToNameBadge(binding.simpleQuestLayout) }
    }

    fun bindQuest(reviewProfileQuestVO: ReviewProfileQuestVO) {
        when (reviewProfileQuestVO.questType) {
            ReviewProfileQuestType.SIMPLE -> showSimpleQuest(reviewProfileQuestVO)
            ReviewProfileQuestType.NORMAL -> showNormalQuest(reviewProfileQuestVO)
            // EMPTY hides both quest layouts and leaves suffixFlexbox as it is.
            ReviewProfileQuestType.EMPTY -> {
                binding.simpleQuestLayout.setGone()
                binding.normalQuestLayout.setGone()
            }
        }
    }

    /**
     * PROFILE_IMAGE(ImageView) 하나로 profile / default / blind 상태를 직접 처리.
     *
     * 우선순위:
     * 1. isMyProfile == false && isDisplayImagePrivate == true → empty_pimg_profile
     * 2. displayImageThumbnailPath 비어있음 → empty_pimg_profile
     * 3. displayImageThumbnailPath 있음 && isMyProfile == false && isDisplayImageBlinded == true → blind_profile
     * 4. 그 외 drawable 없음 → empty_pimg_profile
     *
     * 클릭 핸들링:
     * - 본인 프로필 → 프로필 설정 클릭 콜백
     * - 타인 프로필 → profileClickListener.onProfileImageClick(originalPath)
     */
    private fun bindProfileImage(view: ImageView, vo: ReviewerProfileVO) {
        // Order matters. The private check comes before the path check, so a private image is
        // hidden even when there is no path. The blind image is used only when a path exists. Your
        // own profile skips both the private and the blind rule.
        when {
            // 비공개 프로필 (본인 아닌 경우의 private 비공개 처리)
            !isMyProfile && vo.isDisplayImagePrivate -> {
                view.setImageResource(R.drawable.empty_pimg_profile)
            }
            // (1) 썸네일 경로 없음 → 기본 empty 프로필
            vo.displayImageThumbnailPath.isNullOrBlank() -> {
                view.setImageResource(R.drawable.empty_pimg_profile)
            }
            // (2) 블라인드 처리된 이미지
            !isMyProfile && vo.isDisplayImageBlinded -> {
                view.setImageResource(R.drawable.blind_profile)
            }
            // (3) 썸네일 경로 존재 → drawable 없음 시에만 기본 이미지로 표시
            else -> {
                // An existing drawable is kept. The placeholder only fills a view that holds
                // nothing.
                if (view.drawable == null) {
                    view.setImageResource(R.drawable.empty_pimg_profile)
                }
            }
        }

        // 본인 프로필이면 설정 클릭, 아니면 원본 이미지 클릭 콜백
        if (isMyProfile) {
            // The listener is replaced on each bind, so isMyProfile at bind time picks the action.
            // profileClickListener is read when the click happens.
            ClickHookDispatcher.setOnClickListener(view) {
                profileClickListener?.onProfileImageSettingClick()
            }
        } else {
            ClickHookDispatcher.setOnClickListener(view) {
                // The original path is captured from this vo when the view is bound.
                profileClickListener?.onProfileImageClick(vo.displayImageOriginalPath)
            }
        }
    }

    /**
     * nameBadgeFlexbox 옆에 view 를 놓을 공간이 부족하면 다음 줄로 이동,
     * 그렇지 않은 경우 네임 옆에 그대로 유지.
     */
    private fun alignToNameBadge(view: View) {
        val context = context ?: return
        val containerWidth = binding.flexboxContainer.width
        val nameWidth = binding.nameBadgeFlexbox.width
        val viewWidth = view.width
        // For example, with a container of 360px, a name of 200px, a view of 160px and a gap of
        // 8dp = 24px at density 3, 384 > 360 and the view wraps to the next line.
        val neededWidth = nameWidth + viewWidth + Dp.toPixels(8, context)
        // Both casts throw unless the name flexbox and the view are direct children of a
        // ConstraintLayout.
        val lp1 = binding.nameBadgeFlexbox.layoutParams as ConstraintLayout.LayoutParams
        val lp2 = view.layoutParams as ConstraintLayout.LayoutParams
        if (neededWidth > containerWidth) {
            // 이름 다음 줄에 표시
            lp1.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            binding.nameBadgeFlexbox.layoutParams = lp1

            // The view moves below the name, starts at the parent's start, and gets an 8dp gap.
            // The else branch reverses every one of these constraints.
            lp2.topToTop = ConstraintLayout.LayoutParams.UNSET
            lp2.topToBottom = binding.nameBadgeFlexbox.id
            lp2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp2.endToEnd = ConstraintLayout.LayoutParams.UNSET
            lp2.topMargin = Dp.toPixels(8, context)
            view.layoutParams = lp2
        } else {
            // 이름 옆에 표시
            lp1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.nameBadgeFlexbox.layoutParams = lp1

            lp2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lp2.topToBottom = ConstraintLayout.LayoutParams.UNSET
            lp2.startToStart = ConstraintLayout.LayoutParams.UNSET
            lp2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            lp2.topMargin = 0
            view.layoutParams = lp2
        }
    }

    companion object
}
