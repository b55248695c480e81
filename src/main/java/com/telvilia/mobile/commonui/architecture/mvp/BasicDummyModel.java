/*
 * Empty model object with no state, created by the placeholder presenter.
 */
package com.telvilia.mobile.commonui.architecture.mvp;

public class BasicDummyModel {
    public BasicDummyModel() {
    }
}
