/*
 * Requires one flag, getByUser, marking whether an interaction came from the user.
 */
package com.telvilia.mobile.domain.mlp.main.ui;

public interface UserInteraction {

    boolean getByUser();

    final class DefaultImpls {
    }
}
