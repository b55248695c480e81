/*
 * Wraps MutableLiveData so that each new value passes through shouldUpdate before it is stored or
 * sent to observers, and remembers the last accepted non-null or successful value in lastValue.
 * setValue picks the path by thread: on the main thread it goes through applyValue, and elsewhere
 * it goes through postValue. Both paths call shouldUpdate, then storeValue, then the matching
 * superclass method. Observers tied to a View are wrapped, observed through the lifecycle owner
 * that observeInView finds, and tracked in a map keyed by view and observer. That map lets a
 * repeated observeView call be ignored and lets removal find the wrapper again.
 */
package com.telvilia.mobile.domain.livestream.internal

import android.os.Looper
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

internal open class LiveDataAware<T>(private val listener: LiveDataListener<Any?>? = null) :
    MutableLiveData<T>() {

    /**
     * Only updates that shouldUpdate accepts are stored here; Result values are stored only on
     * success, and nulls are never stored.
     */
    var lastValue: Any? = null
        protected set

    /**
     * view 별 observer wrapper 인스턴스
     */
    private val wrappers: MutableMap<String, ViewObserverWrap<*, *>> = LinkedHashMap()

    companion object {
        fun <T> createWithValue(obj: Any?, numberCompare: ((Boolean, Any?, Any?) -> Boolean)?): LiveDataAware<T> {
            val listener = createListener(numberCompare)
            return LiveDataAware(obj, listener)
        }

        fun <T> create(numberCompare: ((Boolean, Any?, Any?) -> Boolean)? = null): LiveDataAware<T> {
            val listener = createListener(numberCompare)
            return LiveDataAware(listener)
        }


        // The listener compares the incoming value with the current one; without numberCompare it
        // reports an update only when they are unequal, e.g. 5 then 5 gives false and the set is
        // dropped.
        private fun createListener(numberCompare: ((Boolean, Any?, Any?) -> Boolean)?): LiveDataListener<Any?> {
            return object : LiveDataListener<Any?> {
                override fun shouldUpdate(obj1: Any?, obj2: Any?): Boolean {
                    var notEquals = if (obj1 is Comparable<*> && obj2 is Comparable<*>) obj1 != obj2 else obj1 != obj2
                    // numberCompare receives the computed inequality flag plus both values, and
                    // its answer overrides the flag.
                    return numberCompare?.invoke(notEquals, obj1, obj2) ?: notEquals
                }
            }
        }

        fun <T> createFrom(action: (() -> Any?)? = null): LiveDataAware<T> {
            return if (action == null) {
                LiveDataAware(null)
            } else {
                // The action runs once, here, and its result becomes the initial value; with no
                // listener every later set is accepted.
                LiveDataAware(action.invoke(), null)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    constructor(value: Any?, listener: LiveDataListener<Any?>? = null) : this(listener) {
        // This runs after the primary constructor, so the listener is already in place. On the
        // main thread the value goes through setValue and shouldUpdate; on other threads it is
        // posted instead.
        postOrSetValue(value as T, true)
    }

    private fun registerWrap(observer: ViewObserver<*, *>, wrap: ViewObserverWrap<*, *>) {
        val key = keyOf(wrap.view, observer)
        wrappers[key] = wrap
    }

    private fun containsWrap(view: View?, observer: ViewObserver<*, *>): Boolean {
        val key = keyOf(view, observer)
        return wrappers.containsKey(key)
    }

    /**
     * view + callback 을 이용하여 key 를 생성함
     */
    private fun keyOf(view: View?, observer: ViewObserver<*, *>): String {
        // Keys look like "viewHash#observerHash", so the same view and observer pair always maps
        // to the same entry.
        return "${view.hashCode()}#${observer.hashCode()}"
    }

    private fun removeWrap(view: View?, observer: ViewObserver<*, *>) {
        val key = keyOf(view, observer)
        wrappers.remove(key)
    }

    private fun applyValue(value: T) {
        // The check runs against the value currently held, before storeValue changes lastValue.
        if (shouldUpdate(value)) {
            storeValue(value)
            super.setValue(value)
        }
    }

    /**
     * view의 lifecycle 을 따라서 LiveData 업데이트 내용을 전달함
     */
    fun observeView(view: View?, observer: ViewObserver<*, *>): Boolean {
        if (view != null) {
            // A second call with the same view and observer is ignored, so no duplicate wrapper
            // observes the data.
            if (!containsWrap(view, observer)) {
                val wrap = ViewObserverWrap(view, observer)
                // The wrapper is recorded only if a lifecycle owner was found and observation
                // started.
                if (observeInView(view, wrap)) {
                    registerWrap(observer, wrap)
                }
            }
        }
        return false
    }

    /**
     * LiveData 에 전달된 데이터를 저장
     * 사용하고자 한다면 setValue 또는 postValue 를 호출하기 전에 먼저 호출 필요
     */
    protected fun storeValue(value: Any?) {
        // Failure, Loading and Idle results, like null, leave lastValue unchanged, so it keeps the
        // last good value.
        when (value) {
            // `Result` 사용시 성공인 경우에만 lastValue 에 결과값을 설정함
            is Result<*> -> if (value.isSuccess) lastValue = value
            // Result 외에 값이 있을 때 처리
            else -> if (value != null) lastValue = value
        }
    }

    /**
     * LiveData 에 새로운 값을 설정하기 전에 업데이트 해야될 것인지 확인하기
     *
     *
     * MutableLiveData 의 setValue, postValue 를 호출한 전에 체크된다.
     * @param obj LiveData 에 설정할 값
     */
    protected open fun shouldUpdate(obj: T): Boolean {
        // Without a listener every value passes; with one, obj is compared against LiveData's
        // current value.
        return listener?.shouldUpdate(obj, value) ?: true
    }

    /**
     * View observer을 해제함
     */
    fun removeViewObserver(view: View?, observer: ViewObserver<*, *>) {
        if (view != null) {
            val key = keyOf(view, observer)
            wrappers[key]?.let {
                // This goes through the overridden removeObserver, which also deletes the map
                // entry.
                removeObserver(it)
            }
        }
    }

    override fun postValue(value: T) {
        if (shouldUpdate(value)) {
            // lastValue is updated now, while observers see the posted value only later on the
            // main thread, so lastValue can briefly run ahead of value.
            storeValue(value)
            super.postValue(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)

        if (observer is ViewObserverWrap<*, *>) {
            // The key is rebuilt from the wrapper's view and delegate, which matches the key
            // registerWrap used for the same pair.
            removeWrap(observer.view, observer.delegate as ViewObserver<*, T>)
        }
    }

    override fun setValue(value: T) {
        // Off the main thread the value is handed to postValue, which filters it the same way and
        // then delivers it asynchronously.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            applyValue(value)
        } else {
            postValue(value)
        }
    }
}
