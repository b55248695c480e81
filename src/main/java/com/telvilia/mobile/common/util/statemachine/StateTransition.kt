/*
 * Pairs a target state with an optional side effect for one transition.
 */
package com.telvilia.mobile.common.util.statemachine

data class StateTransition<STATE : Any, SIDE_EFFECT>(val toState: STATE, val sideEffect: SIDE_EFFECT?)
