package com.alvotia.internal;

public abstract class ThrowableFormatter {

    // Formats up to five causes of the throwable, one per line.
    public static String format(Throwable throwable) {
        try {
            Throwable cause = throwable.getCause();
            StringBuilder printBuilder = new StringBuilder();
            int causeDeep = 5;

            while (cause != null && causeDeep > 0) {
                printBuilder.append(cause.getClass().getName());
                printBuilder.append(": ");
                printBuilder.append(cause.getMessage());
                printBuilder.append("\n");
                cause = cause.getCause();
                causeDeep--;
            }
            return printBuilder.toString();
        } catch (Throwable t) {
            return null;
        }
    }
}
