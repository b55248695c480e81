package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.module.di.ScopedModule
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.Closeable

/**
 * 장바구니 상태 변화를 관리하는 클래스
 */
class CartStateManager(
    private val mainSchedulerProvider: () -> Scheduler = { AndroidSchedulers.mainThread() }
) : ScopedModule.UIController, Closeable {

    // Publishes without replay; late observers only get the value cached in cartStates.
    private val cartUpdates = PublishSubject.create<Pair<String, Result<ListAddToCartVO>>>()

    // Access order, so each read refreshes an entry. Past 500 entries the eldest is evicted and
    // its subscription dropped, so later updates for it are ignored.
    private val cartStates = object : LinkedHashMap<String, Result<ListAddToCartVO>>(MAX_CACHE_SIZE, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Result<ListAddToCartVO>>?): Boolean {
            val shouldRemove = size > MAX_CACHE_SIZE
            if (shouldRemove && eldest != null) {
                subscribedIds.remove(eldest.key)
            }
            return shouldRemove
        }
    }

    // Insertion order; re-adding an id keeps its old place, so the loop below evicts the
    // earliest-subscribed ids first.
    private val subscribedIds = LinkedHashSet<String>(MAX_CACHE_SIZE + 1, 0.75f)

    /**
     * 장바구니 상태 변경 이벤트를 구독
     * @param vendorItemId 구독할 상품 ID
     * @return Flowable<Result<ListAddToCartVO>> - 캐시된 값이 있으면 즉시 전달, 없으면 다음 업데이트부터 전달
     */
    @Synchronized
    fun observeCartState(vendorItemId: String): Flowable<Result<ListAddToCartVO>> {
        // 구독 시작 (스레드 세이프하게)
        subscribedIds.add(vendorItemId)

        // 최대 개수 초과 시 오래된 항목 제거
        while (subscribedIds.size > MAX_CACHE_SIZE) {
            val firstIterator = subscribedIds.iterator()
            if (firstIterator.hasNext()) {
                firstIterator.next()
                firstIterator.remove()
            }
        }

        // 기본 Flowable
        val baseFlowable = cartUpdates
            .toFlowable(BackpressureStrategy.LATEST)
            .filter { (id, _) -> id == vendorItemId }
            .map { (_, result) -> result }
            .observeOn(mainScheduler())

        // 캐시된 값이 있으면 먼저 전달
        return cartStates[vendorItemId]?.let { cachedState ->
            Flowable.just(cachedState)
                .observeOn(mainScheduler())
                .concatWith(baseFlowable)
        } ?: baseFlowable
    }

    /**
     * 특정 상품이 구독되어 있는지 확인
     * @param vendorItemId 확인할 상품 ID
     * @return true if subscribed
     */
    @Synchronized
    fun isSubscribed(vendorItemId: String): Boolean {
        return subscribedIds.contains(vendorItemId)
    }

    /**
     * 장바구니 상태 업데이트
     * @param vendorItemId 상품 ID
     * @param cartInfo 장바구니 정보
     */
    @Synchronized
    fun updateCartState(vendorItemId: String, cartInfo: ListAddToCartVO) {
        // Updates for ids never observed, or already evicted, are neither cached nor emitted.
        if (!isSubscribed(vendorItemId)) {
            return
        }
        val result = Result.success(cartInfo)
        cartStates[vendorItemId] = result
        cartUpdates.onNext(vendorItemId to result)
    }

    /**
     * 모든 캐시와 구독 정보 초기화
     */
    @Synchronized
    fun clearAll() {
        cartStates.clear()
        subscribedIds.clear()
    }

    /**
     * 리소스 정리
     */
    @Synchronized
    override fun close() {
        // Once completed, the subject ignores later onNext calls, so no further updates reach any
        // observer.
        cartUpdates.onComplete()
        clearAll()
    }

    private fun mainScheduler(): Scheduler = mainSchedulerProvider()

    companion object {
        // One limit caps both the cache and the subscription set.
        private const val MAX_CACHE_SIZE = 500
    }
}
