@file:JvmName("ComponentUtil")

package com.telvilia.mobile.platform.rds.openplatform.component.foundation

/**
 * Component에 setState를 제거한다.
 *
 * Component에 상태변화가 필요할 경우(예를들어 선택, 해제 등), 외부에서 다음과 같은 코드를 반복할 필요가 있다.
 *
 * ```
 *   component.state = component.state.select()
 * ```
 *
 * 그러나 Component에 null safe하지 않은 상태이기 때문에, null 체크 코드가 추가되어야할 필요가 있다.
 * ```
 *   component.state = component.state.select() ?: initialState.unSelect()
 * ```
 *
 * 다음과 같이 함수를 상황에 따라 하나로 추상화 할 수 있다.
 * ```
 *   component.updateState(initialState) { it.unSelect() }
 * ```
 */
fun <S : ComponentState> Component<S>.updateState(
    initialStateOnFailure: S? = null,
    copy: (S) -> S,
) {
    // When state is null, copy is applied to initialStateOnFailure instead. If that is also null,
    // state stays null and copy is never called.
    val currentState = this.state
    if (currentState != null) {
        this.state = copy(currentState)
    } else {
        this.state = initialStateOnFailure?.let(copy)
    }
}
