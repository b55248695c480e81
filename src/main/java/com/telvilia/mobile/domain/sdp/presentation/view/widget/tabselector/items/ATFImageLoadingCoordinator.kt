package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * ATF 이미지 로딩을 코디네이션하는 Coordinator
 * 인스턴스별로 등록된 로더들의 이미지 로딩 시점을 관리합니다.
 */
internal object ATFImageLoadingCoordinator {

    /**
     * 각 인스턴스별 상태를 관리
     */
    private class InstanceState {
        /**
         * Loaders are held weakly, so a loader that is no longer referenced drops out without
         * calling removeLoader.
         */
        val loaders: MutableSet<DeferredImageLoader> =
            Collections.newSetFromMap(WeakHashMap())
        @Volatile var visible: Boolean = false
        @Volatile var atfDone: Boolean = false
    }

    /**
     * Any query or setter for an unknown id creates an entry. Only removeInstance deletes one.
     */
    private val instanceStates = ConcurrentHashMap<Int, InstanceState>()

    private fun getInstanceState(instanceId: Int): InstanceState {
        return instanceStates.getOrPut(instanceId) { InstanceState() }
    }

    /**
     * 인스턴스별 상태 삭제 (메모리 정리)
     */
    fun removeInstance(instanceId: Int) {
        instanceStates.remove(instanceId)
    }

    /**
     * Visible 상태 확인
     */
    fun isVisible(instanceId: Int): Boolean {
        return getInstanceState(instanceId).visible
    }

    /**
     * ATF 작업 완료 상태 확인
     */
    fun isAtfDone(instanceId: Int): Boolean {
        return getInstanceState(instanceId).atfDone
    }

    /**
     * 로더를 등록
     */
    fun addLoader(instanceId: Int, loader: DeferredImageLoader) {
        getInstanceState(instanceId).loaders.add(loader)
    }

    /**
     * 상태 초기화
     */
    fun reset(instanceId: Int) {
        // The loaders stay registered so they receive the next ready signal.
        getInstanceState(instanceId).apply {
            visible = false
            atfDone = false
        }
        // 주의: loaders는 초기화하지 않습니다.
    }

    /**
     * Visible 상태를 설정
     */
    fun setVisible(instanceId: Int, value: Boolean) {
        val state = getInstanceState(instanceId)
        state.visible = value
        // Loaders are notified only on the change to "visible and not ATF done", which is exactly
        // when isDeferred becomes false.
        if (value && !state.atfDone) {
            notifyLoaders(state)
        }
    }

    /**
     * ATF 완료 상태를 설정
     */
    fun setAtfDone(instanceId: Int, value: Boolean) {
        val state = getInstanceState(instanceId)
        val oldAtfDone = state.atfDone
        state.atfDone = value
        // Going from ATF done to not done while visible also ends deferral, so pending loaders are
        // released here too.
        if (oldAtfDone && !value && state.visible) {
            notifyLoaders(state)
        }
    }

    /**
     * 현재 이미지 로딩이 지연되어야 하는지 확인
     */
    fun isDeferred(instanceId: Int): Boolean {
        val state = getInstanceState(instanceId)
        // Loading waits until the instance is visible and stops waiting only while ATF is not
        // done.
        return !state.visible || state.atfDone
    }

    /**
     * 로더를 제거
     */
    fun removeLoader(instanceId: Int, loader: DeferredImageLoader) {
        getInstanceState(instanceId).loaders.remove(loader)
    }

    /**
     * 대기 중인 이미지가 있는 로더들에게 준비가 되었음을 알림
     */
    private fun notifyLoaders(state: InstanceState) {
        for (loader in state.loaders) {
            if (loader.hasPendingImage()) {
                loader.onATFImageReady()
            }
        }
    }
}
