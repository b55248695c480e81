package com.telvilia.mobile.foundation.mvp;

/**
 * Base interface for every View in MVP.
 */
public interface MvpView {
}
