package com.alvotia.internal;

public final class ExceptionReporter implements ErrorCallback {

    public final ErrorReporter2 reporter;

    public ExceptionReporter(ErrorReporter2 errorReporter) {
        reporter = errorReporter;
    }

    @Override
    public final void onError(Throwable exception) {
        try {
            this.reporter.reportError(exception, false);
        } catch (Throwable ignored) {}
    }
}
