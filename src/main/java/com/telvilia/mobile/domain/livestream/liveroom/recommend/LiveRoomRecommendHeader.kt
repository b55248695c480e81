/*
 * A rounded ConstraintLayout header for the live room. After its first update it is visible only
 * while the recommender has delivered live entities and the player's last slide-offset change was
 * upward. While attached to a window it observes four LiveData streams of a shared
 * LiveRoomRecommend, passing entity groups, specs and sheet visibility to a lazily built bottom
 * sheet dialog. Slide offsets come from a PlayerBusinessRepository, observed with the media view's
 * lifecycle owner, so both must be present. Each visibility change reports the header's height, or
 * 0 when hidden, to the activity's ClipBottomSheet.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.module.findActivity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewLiveroomRecommandHeaderBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetGroupEntity
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomGuider
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.business.widget.ClipBottomSheet
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView

class LiveRoomRecommendHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), IMediaWidget {
    /**
     * Becomes true on the first non-empty entity group and is never reset here, so later empty
     * groups do not hide the header.
     */
    private var hasLiveEntities = false

    /**
     * Assigning calls observePlayerBusiness. If the media view is not yet attached nothing is
     * observed, and onMediaViewAttached subscribes later.
     */
    var playerBusinessRepo: PlayerBusinessRepository? = null
        set(value) {
            field = value
            observePlayerBusiness()
        }

    /**
     * Starts at 1f, so a first offset of 0.4 counts as a collapse, while a first offset of exactly
     * 1 is ignored.
     */
    private var lastOffset: Float = 1f

    private var expanded = true

    /**
     * The view tag follows only non-blank room ids; assigning a blank id updates the field but
     * keeps the previous tag.
     */
    var roomId: String = ""
        set(value) {
            if (value != field) {
                field = value
                if (value.isNotBlank()) {
                    tag = value
                }
            }
        }

    val recommender: LiveRoomRecommend by lazy { LiveRoomRecommend.getOrCreate(this) }

    private val bottomSheetDialog: LiveRoomRecommendBottomSheetDialog by lazy {
        LiveRoomRecommendBottomSheetDialog(context, recommender)
    }

    /**
     * Null groups and groups with no live entities are dropped. Otherwise entities are marked
     * present, visibility is re-evaluated, and the group is bound together with the current
     * roomId.
     */
    private val widgetGroupObserver: Observer<LiveWidgetGroupEntity> = Observer {
        it?.apply {
            if (liveEntities.isNullOrEmpty().not()) {
                hasLiveEntities = true
                updateBottomSheetVisibility()
                bottomSheetDialog.bindData(this, roomId)
            }
        }
    }

    private val bottomSheetSpecObserver: Observer<BottomSheetBehaviorSpec> = Observer {
        bottomSheetDialog.applySpec(it)
    }

    private val swipeGuideObserver: Observer<Boolean> = Observer {
        context.findFragmentActivity()?.let { activity ->
            showSwipeGuide(activity, it)
        }
    }

    /**
     * On show, the behavior is notified first and the dialog change is posted to a later main-loop
     * pass. On hide, the dialog is updated immediately, before onHide is reported.
     */
    private val sheetVisibilityObserver: Observer<Boolean> = Observer {
        if (it) {
            recommender.behavior.onShow()
            handler.post { bottomSheetDialog.setSheetVisible(it) }
        } else {
            bottomSheetDialog.setSheetVisible(it)
            recommender.behavior.onHide("stay")
        }
    }

    /**
     * Only the direction of change matters: 0.5 then 0.8 expands, 0.8 then 0.5 collapses, and a
     * repeated value does nothing.
     */
    private val offsetObserver: Observer<Float> = Observer {
        if (it != lastOffset) {
            if (lastOffset > it) {
                // 최소화
                expanded = false
                updateBottomSheetVisibility()
            } else {
                // 확장
                expanded = true
                updateBottomSheetVisibility()
            }
            lastOffset = it
        }
    }

    init {
        // Passing this as the parent attaches the inflated layout directly to this header.
        ViewLiveroomRecommandHeaderBinding.inflate(LayoutInflater.from(context), this)

        WidgetUtil.setOnClickListener(this) {
            recommender.behavior.onShow()
        }

        setBackgroundColor(WidgetUtil.getColor(resources, R.color.rds_bluegray_100))

        // 8 dp is converted to pixels; setOutlineRadius waits for measurement if the view is not
        // yet measured.
        val radius = Dp.toPx(8, context)
        setOutlineRadius(this, radius)
    }

    private fun applyOutlineRadius(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // The rect extends radius pixels below the view, so only the top corners show as
                // rounded. For example, a height of 100 with a radius of 24 gives a rect spanning
                // 0 to 124.
                outline.setRoundRect(0, 0, v.measuredWidth,
                    v.measuredHeight.plus(radius.toInt()),
                    radius
                )
            }
        }
        view.clipToOutline = true
    }

    /**
     * Runs only for true, and only in a LiveRoomActivity that has a current fragment. When the
     * guide finishes, false is written back to the same LiveData.
     */
    private fun showSwipeGuide(activity: FragmentActivity, it: Boolean) {
        if (it) {
            val fragment = (activity as? LiveRoomActivity)?.currentFragment() ?: return
            LiveRoomGuider(fragment).show {
                (recommender.quiteQueryLiveData as MutableLiveData<Boolean>).value = false
            }
        }
    }

    /**
     * Nothing happens unless the target visibility differs from the current one, so repeated
     * offsets do not re-report the height.
     */
    private fun updateBottomSheetVisibility() {
        val targetVisibility = if (hasLiveEntities && expanded) View.VISIBLE else View.GONE
        if (targetVisibility != visibility) {
            visibility = targetVisibility
            if (visibility == View.VISIBLE) {
                // A finished layout with no pending request means measuredHeight is current.
                // Otherwise the height is reported after the next layout pass.
                if (isLaidOut && !isLayoutRequested) {
                    val clipBottomSheet = findActivity()?.findViewById<View>(R.id.vod_clip_bottom_clip) as? ClipBottomSheet
                    clipBottomSheet?.updateHeaderHeight(measuredHeight)
                } else {
                    addOnLayoutChangeListener(object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removes itself so the height is reported once per show.
                            view.removeOnLayoutChangeListener(this)
                            val clipBottomSheet = this@LiveRoomRecommendHeader.findActivity()?.findViewById<View>(R.id.vod_clip_bottom_clip) as? ClipBottomSheet
                            clipBottomSheet?.updateHeaderHeight(view.measuredHeight)
                        }
                    })
                }
            } else {
                val clipBottomSheet = findActivity()?.findViewById<View>(R.id.vod_clip_bottom_clip) as? ClipBottomSheet
                clipBottomSheet?.updateHeaderHeight(0)

            }
        }
    }

    /**
     * observeForever is tied to window attachment, so every observer here must be removed in
     * onDetachedFromWindow to avoid outliving the view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        recommender.visibleLiveData.observeForever(sheetVisibilityObserver)
        recommender.quiteQueryLiveData.observeForever(swipeGuideObserver)
        recommender.entityLiveData.observeForever(widgetGroupObserver)
        recommender.specLiveData.observeForever(bottomSheetSpecObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recommender.visibleLiveData.removeObserver(sheetVisibilityObserver)
        recommender.quiteQueryLiveData.removeObserver(swipeGuideObserver)
        recommender.entityLiveData.removeObserver(widgetGroupObserver)
        recommender.specLiveData.removeObserver(bottomSheetSpecObserver)
    }

    /**
     * Covers the case where the repository was assigned before a media view existed.
     */
    override fun onMediaViewAttached(widgetMediaView: WidgetMediaView) {
        super.onMediaViewAttached(widgetMediaView)
        observePlayerBusiness()
    }

    private fun observePlayerBusiness() {
        // With no repository or no lifecycle owner, nothing is observed. LiveData ignores a repeat
        // registration of the same observer with the same owner.
        val lifecycleOwner = getMediaView()?.model?.envInfo?.lifecycleOwner
        playerBusinessRepo?.apply {
            if (lifecycleOwner != null) {
                slideOffsetLiveData.observe(lifecycleOwner, offsetObserver)
            }
        }
    }

    private fun setOutlineRadius(view: View, radius: Float) {
        // A non-positive radius removes any outline and clipping instead of drawing a zero-radius
        // rect.
        if (radius <= 0f) {
            view.outlineProvider = null
            view.clipToOutline = false
        } else {
            if (view.measuredHeight > 0 && view.measuredWidth > 0) {
                applyOutlineRadius(view, radius)
            } else {
                // Apply the outline once the view has been measured
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener is removed on its first call; the isAlive check avoids
                        // touching a tree observer that is no longer alive.
                        if (view.viewTreeObserver.isAlive) {
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                        applyOutlineRadius(view, radius)
                    }
                })
            }
        }
    }
}
