/*
 * Stateless model that TestMvpPresenter.createModel instantiates.
 */
package com.telvilia.mobile.foundation.mvp;

public class TestMvpModel {

    public TestMvpModel() {
    }
}
