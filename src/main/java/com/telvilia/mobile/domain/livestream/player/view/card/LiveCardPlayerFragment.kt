/*
 * Fragment that hosts a LiveCardPlayer and also acts as an AutoPlayController. newInstance puts
 * the MediaSourceContext into the arguments, and createPlayer builds the player from the attached
 * context. onCreateView hides the player container with alpha 0. findAutoplayTarget walks up the
 * parent views to the nearest AutoPlayTarget and caches it in a SoftReference. That cache is
 * emptied when a new view is created and dropped after a completed STOP. bindRepository stamps the
 * repository with fixed card values.
 */
package com.telvilia.mobile.domain.livestream.player.view.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.playersdk.fragment.AbsPlayerFragment
import com.telvilia.mobile.domain.livestream.playersdk.player.AbsPlayer
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Action
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayController
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.AutoPlayTarget
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.PlaySetting
import com.telvilia.mobile.domain.livestream.widget.autoplay.play.Reason

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.SoftReference

@AndroidEntryPoint
class LiveCardPlayerFragment : Hilt_LiveCardPlayerFragment(), AutoPlayController {

    companion object {
        /**
         * The source goes into the arguments Bundle so that it survives when the fragment is
         * recreated, and is not kept in a field.
         */
        fun newInstance(mediaSourceContext: MediaSourceContext): AbsPlayerFragment {
            return LiveCardPlayerFragment().apply {
                this.arguments = Bundle().apply {
                    this.putParcelable("media_resource", mediaSourceContext)
                }
            }
        }
    }

    /**
     * autoplayTarget ref 캐시
     *
     * - AutoPlayTarget 을 찾은 경우에만 캐시한다.
     * - STOP 시 clear.
     */
    private var autoplayTargetRef: SoftReference<ViewParent>? = null

    override fun createPlayer(): AbsPlayer? {
        // Returns null while the fragment is not attached, because context is null then. A missing
        // mediaSourceContext falls back to an empty one.
        return context?.let { LiveCardPlayer(it, mediaSourceContext ?: MediaSourceContext.createEmpty()) }
    }

    /**
     * player_container alpha 0 적용.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Alpha 0 keeps the container laid out but invisible. If the view is null or the id is not
        // found, the call does nothing.
        view?.findViewById<View>(R.id.player_container)?.alpha = 0f
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View 가 새로 생성되면 ref 캐시를 비워 다시 탐색하도록 한다
        autoplayTargetRef?.clear()
    }


    override fun findAutoplayTarget(): AutoPlayTarget? {
        // 캐시가 있으면 재사용
        val cached = autoplayTargetRef?.get()
        // Only objects that passed the `is AutoPlayTarget` check are ever cached, so this cast
        // holds.
        if (cached != null) return cached as AutoPlayTarget

        // 부모 View 를 따라 올라가며 AutoPlayTarget 탐색
        val parent = view?.parent
        var current = parent
        // The nearest ancestor wins: if both the parent and the grandparent implement
        // AutoPlayTarget, the parent is returned. The walk stops at the root, whose parent is
        // null.
        while (current != null) {
            if (current is AutoPlayTarget) {
                // 강참조로 보유하지 않도록 SoftReference 로 캐시
                autoplayTargetRef = SoftReference(current)
                return current
            }
            current = current.parent
        }
        return null
    }

    /**
     * 카드형 DataRepository 설정.
     */
    override fun bindRepository(dataRepository: DataRepository) {
        // Both fields are overwritten with fixed literals, whatever values they held before.
        dataRepository.streamKey = "homeMainTab"
        dataRepository.streamUrlValue = "Card"
    }

    /**
     * AutoPlayController 기본 구현 사용.
     */
    @Suppress("RedundantOverride")
    override fun onBeginPlayAction(reason: Reason, currentAction: Action, setting: PlaySetting): Action {
        // Delegates to the AutoPlayController default. It is kept only as an explicit override.
        return super.onBeginPlayAction(reason, currentAction, setting)
    }

    /**
     * STOP && completed=true 시 autoplayTarget ref 초기화.
     */
    override fun onEndPlayAction(reason: Reason, endAction: Action, completed: Boolean) {
        // Only a STOP that completed resets the cache. An incomplete STOP or any other action
        // keeps it. Unlike onViewCreated, this also nulls the holder itself.
        if (completed && endAction == Action.STOP) {
            autoplayTargetRef?.clear()
            autoplayTargetRef = null
        }
    }


}
