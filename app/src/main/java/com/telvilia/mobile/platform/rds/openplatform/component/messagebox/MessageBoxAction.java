/*
 * Defines three stateless action kinds for a message box: a click on the box, on its end area and
 * on its bottom area. Each is a final class with a private constructor and a single INSTANCE
 * created in a static block. Because only that one object exists per class, callers can match an
 * action by type or by identity against INSTANCE.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox;

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType;

import org.jetbrains.annotations.NotNull;

public interface MessageBoxAction extends ActionType {

    public static final class ClickMessageBox implements MessageBoxAction {
        @NotNull
        public static final ClickMessageBox INSTANCE;

        private ClickMessageBox() {
        }

        static {
            // The private constructor plus this block makes INSTANCE the only object of the class;
            // it is created on first class initialisation.
            ClickMessageBox instance = new ClickMessageBox();
            INSTANCE = instance;
        }
    }

    public static final class ClickEndArea implements MessageBoxAction {
        @NotNull
        public static final ClickEndArea INSTANCE;

        private ClickEndArea() {
        }

        static {
            // Same single-instance pattern as ClickMessageBox.
            ClickEndArea instance = new ClickEndArea();
            INSTANCE = instance;
        }
    }

    public static final class ClickBottomArea implements MessageBoxAction {
        @NotNull
        public static final ClickBottomArea INSTANCE;

        private ClickBottomArea() {
        }

        static {
            // Same single-instance pattern; INSTANCE is set before any caller can read it.
            ClickBottomArea instance = new ClickBottomArea();
            INSTANCE = instance;
        }
    }
}
