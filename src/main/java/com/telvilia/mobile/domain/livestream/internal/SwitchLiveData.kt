package com.telvilia.mobile.domain.livestream.internal

/**
 * LiveData 시작/종료 스위치
 *
 * @param listener LiveDataListener
 *
 */
class SwitchLiveData<R> @JvmOverloads constructor(private val listener: LiveDataListener? = null) : LiveDataAware<SwitchAction<out R>>() {

    /**
     * Close 트리거
     */
    fun close(): Boolean {
        // Only an Open or Opened value can move to Close. An empty, Close or Closed value returns
        // false and posts nothing. The current data is carried over.
        val action = value ?: return false
        if (action !is SwitchAction.Open<*> && action !is SwitchAction.Opened<*>) return false
        postOrSetValue(SwitchAction.Close(action.data))
        return true
    }

    fun markClosed(): Boolean {
        val action = value ?: return false
        // Close is also accepted, so both Open → Closed and Close → Closed are allowed.
        if (action !is SwitchAction.Open<*> && action !is SwitchAction.Opened<*> && action !is SwitchAction.Close<*>) return false
        postOrSetValue(SwitchAction.Closed(action.data))
        return true
    }

    /**
     * Open 트리거
     *
     * @param data 트리거에 사용될 데이터
     * @param force 동일한 action, data 결과인 경우 무시 (true: 무시하지 않음)
     */
    fun open(data: Any?, force: Boolean = false): Boolean {
        val action = value
        // This equals the current value only when it is Open with equal data, so reopening after
        // Close or Opened always posts.
        val newAction = SwitchAction.Open<R>(data)

        // 동일한 action, data 결과인 경우 중복체크
        if (!force && newAction == action) return false

        postOrSetValue(newAction)
        return true
    }

    fun markOpened(abortClosing: Boolean = false): Boolean {
        val action = value ?: return false
        // With abortClosing, Close or Closed becomes Opened with its data kept. Without it, only
        // Open advances. An empty value always returns false.
        if (action is SwitchAction.Open<*> || abortClosing) {
            postOrSetValue(SwitchAction.Opened(action.data))
            return true
        }
        return false
    }

    override fun shouldUpdate(value: SwitchAction<out R>): Boolean {
        val oldValue = getValue()
        var retVal: Boolean? = null
        if (oldValue == null || oldValue.javaClass != value.javaClass) {
            // action 종류가 바뀐 경우 listener 결과는 반영하지 않음
            if (listener != null) {
                listener.shouldUpdate(value.data, oldValue?.data)
            }
        } else {
            if (listener != null) {
                retVal = listener.shouldUpdate(value.data, oldValue.data)
            }
        }
        // A null listener or a changed action class falls back to LiveDataAware.shouldUpdate.
        return if (retVal != null) retVal else super.shouldUpdate(value)
    }
}
