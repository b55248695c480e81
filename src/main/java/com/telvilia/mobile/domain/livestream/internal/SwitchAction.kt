/*
 * Defines the four states of an open/close switch, each carrying an arbitrary data payload. The
 * switch moves through them in the order Open, Opened, Close, Closed, with the payload carried
 * along at each step.
 */
package com.telvilia.mobile.domain.livestream.internal

/**
 * 생명주기 스위치 Action
 *
 * @see SwitchLiveData
 */
sealed class SwitchAction<R>(open val data: Any?) {
    data class Open<T>(override val data: Any?) : SwitchAction<T>(data)
    data class Opened<T>(override val data: Any?) : SwitchAction<T>(data)
    data class Close<T>(override val data: Any?) : SwitchAction<T>(data)
    data class Closed<T>(override val data: Any?) : SwitchAction<T>(data)

    /**
     * Two actions are equal only if they are the same concrete state and hold equal data. For
     * example, Open("a") equals Open("a") but not Opened("a"). This is what lets open() skip
     * repeating the same request.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null || other.javaClass != this.javaClass) super.equals(other) else data == (other as SwitchAction<*>).data
    }

    override fun hashCode(): Int {
        return (if (data == null) 0 else data?.hashCode() ?: 0) * 31 + super.hashCode()
    }

    override fun toString(): String {
        return when (this) {
            is Open -> "Open[data=$data]"
            is Opened -> "Opened[data=$data]"
            is Close -> "Close[data=$data]"
            is Closed -> "Closed[data=$data]"
        }
    }
}
