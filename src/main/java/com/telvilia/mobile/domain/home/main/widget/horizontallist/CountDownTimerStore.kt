/*
 * Gives access to a countdown mediator; HorizontalSectionTabView returns the ProductCardTimer
 * singleton here.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist

interface CountDownTimerStore {
    val timer: CountDownMediator
}
