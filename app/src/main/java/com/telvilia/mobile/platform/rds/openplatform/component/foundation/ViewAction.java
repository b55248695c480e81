/*
 * Action types raised by views. Click is a stateless singleton, created once in its static block
 * and shared through INSTANCE.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

import org.jetbrains.annotations.NotNull;

public interface ViewAction extends ActionType {
    final class Click implements ViewAction {
        @NotNull
        public static final ViewAction.Click INSTANCE;
        private Click() {
        }
        static {
            Click instance = new Click();
            INSTANCE = instance;
        }
    }
}
