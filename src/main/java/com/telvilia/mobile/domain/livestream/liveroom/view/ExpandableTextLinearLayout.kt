/*
 * Shows a text that collapses to collapseLines lines, with a handle that animates between the
 * collapsed height and the full height. Child views are found by tag after inflation. Each layout
 * pass after new text or a size change counts the lines, computes the full height, shows the
 * handle and applies the collapsed line limit. A click on the handle runs heightAnimator, which
 * lifts the line limit at start, sets the text view's height on each frame, and at the end
 * restores WRAP_CONTENT with the matching maxLines. Text comes from short-form live details, and a
 * changed video source collapses an expanded text; both observers are registered while a media
 * view is attached.
 */
package com.telvilia.mobile.domain.livestream.liveroom.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.rds.parts.util.setGone

class ExpandableTextLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IMediaWidget {

    private var contentView: TextView? = null
    private var handleView: View? = null
    /**
     * Switching to another repository first removes the observer from the old one, so only one
     * detail source feeds setText.
     */
    var dataRepo: DataRepository? = null
        set(repo) {
            field?.detailLoader?.dataLiveData?.removeObserver(detailObserver)
            repo?.detailLoader?.dataLiveData?.observeWithOwner(detailObserver)
            field = repo
        }
    /**
     * Same swap as dataRepo; observeForever has no lifecycle, so the observer stays registered
     * until it is removed here or in onDetachMediaView.
     */
    var activityRepo: ShortVideoActivityViewModel? = null
        set(repo) {
            field?.mediaSourceLive?.removeObserver(sourceObserver)
            repo?.mediaSourceLive?.observeForever(sourceObserver)
            field = repo
        }
    /**
     * Line count of the collapsed state; onLayout shows the handle only when this is at least 1
     * and below the text's line count.
     */
    var collapseLines = 2
    private var expanded = false
    /**
     * Height of all lines plus bottom paddings, set in onLayout and used as the target when
     * expanding.
     */
    private var fullHeight = 0
    /**
     * Set when the text or size changes so the next onLayout counts lines again; cleared once they
     * are counted.
     */
    private var measurePending = true

    /**
     * At start the line limit is lifted so all lines can be drawn, each frame sets the text view
     * height, and at the end expanded flips and its line limit is applied with WRAP_CONTENT
     * height.
     */
    private val heightAnimator = ValueAnimator().apply {
        duration = 100L
        addUpdateListener { setContentHeight(animatedValue as Int) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                toggleExpanded()
            }

            override fun onAnimationStart(animation: Animator) {
                showFullContent()
            }
        })
    }

    fun setText(text: CharSequence?) {
        // Null or blank text hides the whole layout and leaves the previous text in place.
        if (text.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        // New text hides the handle until onLayout decides whether it is needed.
        if (contentView?.text != text) {
            measurePending = true
            handleView?.setGone()
            contentView?.text = text
        }
        visibility = View.VISIBLE
    }

    private val detailObserver = Observer<LiveDetail?> { detail ->
        bindDetail(detail)
    }

    private fun bindDetail(detail: LiveDetail?) {
        // Only short-form details set text here; other details leave the current text.
        if (detail?.isShortForm() == true) {
            setText(detail.getShortFormDesc())
        }
    }

    fun animateToggle() {
        // When reversing mid-animation, expanded is flipped first so that the toggle in
        // onAnimationEnd lands back on the state the view started from.
        if (heightAnimator.isRunning) {
            expanded = !expanded
            heightAnimator.reverse()
        } else {
            val textView = contentView ?: return
            val layout = textView.layout ?: return
            val currentHeight = textView.measuredHeight
            val bottomPadding = if (textView is AppCompatTextView) {
                textView.compoundPaddingBottom
            } else {
                textView.paddingBottom
            }
            // A collapsed text, or one within the limit, animates to fullHeight; an expanded one
            // animates to the bottom of the last visible line plus paddings, e.g. collapseLines 2
            // uses getLineBottom(1).
            val targetHeight = if (!expanded || layout.lineCount <= collapseLines) {
                fullHeight
            } else {
                layout.getLineBottom(collapseLines - 1) + layout.bottomPadding + bottomPadding
            }
            heightAnimator.setIntValues(currentHeight, targetHeight)
            heightAnimator.start()
        }
    }

    override fun onAttachMediaView(mediaView: WidgetMediaView) {
        super.onAttachMediaView(mediaView)
        // Re-registers the observers dropped on detach; the setters alone would not restore them
        // after a reattach.
        dataRepo?.detailLoader?.dataLiveData?.observeWithOwner(detailObserver)
        activityRepo?.mediaSourceLive?.observeForever(sourceObserver)
    }

    override fun onDetachMediaView(mediaView: WidgetMediaView) {
        super.onDetachMediaView(mediaView)
        dataRepo?.detailLoader?.dataLiveData?.removeObserver(detailObserver)
        activityRepo?.mediaSourceLive?.removeObserver(sourceObserver)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView = findViewWithTag("expandable_content")
        (findViewWithTag<View>("expandable_handle").apply {
            visibility = GONE
            ClickHookDispatcher.setOnClickListener(this, View.OnClickListener { animateToggle() })
        }).apply { handleView = this }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Skipped while animating, since the animator owns the height then.
        if (!measurePending || heightAnimator.isRunning) {
            return
        }
        val textView = contentView ?: return
        val totalLines = textView.lineCount
        measurePending = false
        // Example: collapseLines 2 with 2 total lines falls outside 1 until 2, so no handle is
        // shown and an expanded text collapses; with 5 lines the handle is set up.
        if (collapseLines !in 1 until totalLines) {
            collapseIfExpanded()
            return
        }
        // The label names the action the next click performs.
        val label = if (expanded) R.string.btn_to_collapse else R.string.btn_to_expand
        val layout = textView.layout
        val bottomPadding = if (textView is AppCompatTextView) {
            textView.compoundPaddingBottom
        } else {
            textView.paddingBottom
        }
        // height of the text with all lines shown, used as the expanded animation target
        fullHeight = layout.getLineBottom(totalLines - 1) + layout.bottomPadding + bottomPadding
        (handleView as? TextView)?.setText(label)
        handleView?.visibility = View.VISIBLE
        // maxLines may change during layout, so another layout pass is posted rather than
        // requested inside this one.
        if (!expanded) applyExpandState(false)
        post { requestLayout() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The line count depends on the width, so the next layout counts it again.
        measurePending = true
    }

    private fun setContentHeight(height: Int) {
        val textView = contentView ?: return
        (textView.layoutParams ?.apply {
            this.height = height
        })?.let(textView::setLayoutParams)
    }

    private fun toggleExpanded() {
        val newState = !expanded
        applyExpandState(newState)
        expanded = newState
    }

    private fun collapseIfExpanded() {
        if (expanded) {
            expanded = false
            applyExpandState(false)
        }
    }

    private fun showFullContent() {
        val textView = contentView ?: return
        // Pins the current height before lifting maxLines so the view does not jump to full size
        // before the animator sets heights.
        textView.layoutParams?.height = textView.measuredHeight
        textView.maxLines = Int.MAX_VALUE
    }

    // Returns true when the line limit or height of the content had to be updated.
    private fun applyExpandState(expandState: Boolean): Boolean {
        val textView = contentView
        val params = textView?.layoutParams
        val targetLines = if (expandState) Int.MAX_VALUE else collapseLines
        val changed = !(textView != null && targetLines == textView.maxLines && params != null && ViewGroup.LayoutParams.WRAP_CONTENT == params.height)
        if (changed) {
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            textView?.maxLines = targetLines
            textView?.layoutParams = params
        }
        return changed
    }

    private fun onSourceChanged(source: VideoSource) {
        // Only an expanded text reacts; a source whose batchIdText differs from the repository's
        // currentObjectId collapses it.
        if (expanded) {
            val order = source.batchIdText
            if (order != dataRepo?.currentObjectId) {
                collapseIfExpanded()
            }
        }
    }

    private val sourceObserver = Observer<VideoSource> {
        onSourceChanged(it)
    }

}
