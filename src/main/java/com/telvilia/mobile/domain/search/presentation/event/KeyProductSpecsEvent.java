package com.telvilia.mobile.domain.search.presentation.event;

/**
 * Interaction events on the Key Product Specs (KPS) component.
 */
public enum KeyProductSpecsEvent {
    /**
     * Triggered when KPS expands.
     */
    KPS_EXPAND,

    /**
     * Triggered when KPS collapses.
     */
    KPS_COMPACT,

    /**
     * Triggered when KPS is swiped.
     */
    KPS_SWIPE
}
