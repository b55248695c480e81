/*
 * Declares a logout call and a way to cancel it.
 */
package com.telvilia.mobile.domain.intro.model.interactor;

public interface LogoutInteractor {

    void cancel();

    void logout();
}
