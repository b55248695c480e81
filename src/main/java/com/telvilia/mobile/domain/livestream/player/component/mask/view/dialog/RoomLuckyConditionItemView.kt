/*
 * Row view that shows progress text for the conditions held in a ConditionProgress: comment, like,
 * purchase, subscribe, subscribe-stream and live-channel subscription. bindProgress first sets the
 * progress views to GONE. Then, for each condition that is not null, it shows that condition's
 * text and arrow, dims the text once the condition is qualified and attaches one shared click
 * callback to both. A null progress skips all of this, so the views keep their earlier state.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomLuckyConditionContentItemBinding
import com.telvilia.mobile.domain.livestream.dto.ConditionProgress
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty

class RoomLuckyConditionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the row layout with this view as the parent.
     */
    private val bindingProperty = LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewRoomLuckyConditionContentItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }
    private val binding by bindingProperty

    /**
     * Qualified conditions are drawn at 40% opacity and pending ones fully opaque; qualified =
     * true gives 0.4f.
     */
    private fun getProgressAlpha(qualified: Boolean): Float =
        if (qualified) 0.4f else 1.0f

    /**
     * Runs before each bind, so when the view is reused, a condition shown last time but null now
     * does not stay visible.
     */
    private fun hideAllItems() {
        with(binding) {
            commentProgress.visibility = View.GONE
            commentArrow.visibility = View.GONE
            likeProgress.visibility = View.GONE
            likeArrow.visibility = View.GONE
            purchaseGroup.visibility = View.GONE
            subscribeProgress.visibility = View.GONE
            subscribeArrow.visibility = View.GONE
            subscribeConditionGroup.visibility = View.GONE
            subscribeLiveChannelProgress.visibility = View.GONE
            subscribePreviewArrow.visibility = View.GONE
        }
    }

    /**
     * Returns without touching any view when progress is null.
     */
    fun bindProgress(progress: ConditionProgress?, callback: OnClickListener) {
        progress?.let {
            hideAllItems()
            it.commentProgress?.let { item ->
                with(binding) {
                    commentProgress.visibility = View.VISIBLE
                    commentArrow.visibility = View.VISIBLE
                    commentProgress.text = item.progressContent
                    commentProgress.alpha = getProgressAlpha(item.qualified)

                    // The same callback goes on every visible text and arrow, across all
                    // conditions.
                    ClickHookDispatcher.setOnClickListener(commentProgress, callback)
                    ClickHookDispatcher.setOnClickListener(commentArrow, callback)
                }
            }
            it.likeProgress?.let { item ->
                with(binding) {
                    likeProgress.visibility = View.VISIBLE
                    likeArrow.visibility = View.VISIBLE
                    likeProgress.text = item.progressContent
                    likeProgress.alpha = getProgressAlpha(item.qualified)

                    ClickHookDispatcher.setOnClickListener(likeProgress, callback)
                    ClickHookDispatcher.setOnClickListener(likeArrow, callback)
                }
            }
            // Purchase visibility is driven through purchaseGroup, so its text and arrow are shown
            // together; only their click listeners are set one by one.
            it.purchaseProgress?.let { item ->
                with(binding) {
                    purchaseGroup.visibility = View.VISIBLE
                    purchaseProgress.text = item.progressContent
                    purchaseProgress.alpha = getProgressAlpha(item.qualified)

                    ClickHookDispatcher.setOnClickListener(purchaseProgress, callback)
                    ClickHookDispatcher.setOnClickListener(purchaseArrow, callback)
                }
            }
            it.subscribeProgress?.let { item ->
                with(binding) {
                    subscribeProgress.visibility = View.VISIBLE
                    subscribeArrow.visibility = View.VISIBLE
                    subscribeProgress.text = item.progressContent
                    subscribeProgress.alpha = getProgressAlpha(item.qualified)

                    ClickHookDispatcher.setOnClickListener(subscribeProgress, callback)
                    ClickHookDispatcher.setOnClickListener(subscribeArrow, callback)
                }
            }
            // The subscribe-stream condition is shown through subscribeConditionGroup, and its
            // text lives in subscribePreviewProgress.
            it.subscribeStreamProgress?.let { item ->
                with(binding) {
                    subscribeConditionGroup.visibility = View.VISIBLE
                    subscribePreviewProgress.text = item.progressContent
                    subscribePreviewProgress.alpha = getProgressAlpha(item.qualified)

                    ClickHookDispatcher.setOnClickListener(subscribePreviewProgress, callback)
                    ClickHookDispatcher.setOnClickListener(subscribePreviewArrow, callback)
                }
            }
            // The live-channel condition sets its text and arrow visible one by one, like comment,
            // like and subscribe.
            it.subscribeLiveChannelProgress?.let { item ->
                with(binding) {
                    subscribeLiveChannelProgress.visibility = View.VISIBLE
                    subscribeLiveChannelArrow.visibility = View.VISIBLE
                    subscribeLiveChannelProgress.text = item.progressContent
                    subscribeLiveChannelProgress.alpha = getProgressAlpha(item.qualified)

                    ClickHookDispatcher.setOnClickListener(subscribeLiveChannelProgress, callback)
                    ClickHookDispatcher.setOnClickListener(subscribeLiveChannelArrow, callback)
                }
            }
        }
    }
}
