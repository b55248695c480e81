package com.alvotia.internal;

public abstract class StateHelper {

    // Schedules runNext on the controller's state handler
    public static void requestNext(ServiceController controller) {
        controller.getDispatcher().post(() -> runNext(controller));
    }

    public static void runNext(ServiceController controller) {
        controller.toggleState();
    }

    // Updates the enabled flag and stops or resets when readiness changes
    public static void toggleState(ServiceController controller) {
        boolean previous = controller.isReady();
        controller.setEnabled(controller.isActive());
        if (previous != controller.isReady()) {
            if (controller.isReady()) {
                controller.stop();
            } else {
                controller.reset();
            }
        }
    }
}
