/*
 * Routes each first-review nudge action (cancel, done, rating change, review-text link, write) to
 * the first provider whose controller is a showing DialogFirstReviewNudgeProxy. Every method
 * follows the same lookup and passes on only the entity, never the view. When the entity is null
 * or no proxy is showing, nothing happens.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule.dialogscopedmodule

import android.view.View
import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogControllerProvider
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.scopedmodule.DialogFirstReviewNudgeProxy
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeProxy

class HomeDialogFirstReviewNudgeProxyImpl(
    private val providers: List<DialogControllerProvider>
) : FirstReviewNudgeProxy {

    override fun handleCancelAction(view: View, entity: FirstReviewNudgeEntity?) {
        // A null entity ends the call before any provider is looked at. Inside this let, it is the
        // entity, while inside the map and firstOrNull lambdas it is the provider. So the it
        // passed to handleCancelAction below is the entity.
        entity?.let {
            providers
                .asSequence()
                .map { it.dialogControllerProvider }
                .firstOrNull { it is DialogFirstReviewNudgeProxy && it.isShowing }
                .let { it as? DialogFirstReviewNudgeProxy }
                ?.handleCancelAction(it)
        }
    }

    /**
     * Same lookup as handleCancelAction. Only the non-null entity reaches the proxy's
     * handleDoneAction.
     */
    override fun handleDoneAction(view: View, entity: FirstReviewNudgeEntity?) {
        entity?.let {
            providers
                .asSequence()
                .map { it.dialogControllerProvider }
                .firstOrNull { it is DialogFirstReviewNudgeProxy && it.isShowing }
                .let { it as? DialogFirstReviewNudgeProxy }
                ?.handleDoneAction(it)
        }
    }

    /**
     * The rating value is not read here. The whole entity is forwarded, and the showing proxy
     * reads the rating from it.
     */
    override fun handleRatingChanged(view: View, entity: FirstReviewNudgeEntity?) {
        entity?.let {
            providers
                .asSequence()
                .map { it.dialogControllerProvider }
                .firstOrNull { it is DialogFirstReviewNudgeProxy && it.isShowing }
                .let { it as? DialogFirstReviewNudgeProxy }
                ?.handleRatingChanged(it)
        }
    }

    /**
     * Forwards a link tap in the review text. A null entity or the absence of a showing proxy
     * makes this a no-op.
     */
    override fun handleReviewTextLinkClick(view: View, entity: FirstReviewNudgeEntity?) {
        entity?.let {
            providers
                .asSequence()
                .map { it.dialogControllerProvider }
                .firstOrNull { it is DialogFirstReviewNudgeProxy && it.isShowing }
                .let { it as? DialogFirstReviewNudgeProxy }
                ?.handleReviewTextLinkClick(it)
        }
    }

    /**
     * Uses the same first-showing-proxy lookup, so the proxy chosen here is the one that got the
     * other actions.
     */
    override fun handleWriteAction(view: View, entity: FirstReviewNudgeEntity?) {
        entity?.let {
            providers
                .asSequence()
                .map { it.dialogControllerProvider }
                .firstOrNull { it is DialogFirstReviewNudgeProxy && it.isShowing }
                .let { it as? DialogFirstReviewNudgeProxy }
                ?.handleWriteAction(it)
        }
    }
}
