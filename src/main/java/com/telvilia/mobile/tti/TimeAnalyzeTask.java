/*
 * Runnable that analyzes one timeline and reports it. The analyzer adds its bars, the calculator's
 * range becomes a TIME_TO_INTERACT bar, and then the sender gets either a log or, on failure, a
 * bounce with the error message. The sender must be set before run.
 */
package com.telvilia.mobile.tti;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.tti.error.FalconError;
import com.telvilia.mobile.tti.error.InternalError;
import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.TimeBar;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.List;

class TimeAnalyzeTask implements Runnable {
    private Timeline timeline;
    private List<Profile.Api> apiMetrics;
    private List<Profile.Image> imageMetrics;
    private Bundle bundle;
    private Analyzer analyzer;
    private Calculator calculator;
    private String loggerId;
    private Sender sender;

    TimeAnalyzeTask(@NonNull Timeline timeline,
                    @NonNull Bundle extraBundle,
                    @NonNull List<Profile.Api> apis,
                    @NonNull List<Profile.Image> images,
                    @NonNull String loggerId) {
        this.timeline = timeline;
        this.bundle = extraBundle;
        this.apiMetrics = apis;
        this.imageMetrics = images;
        this.loggerId = loggerId;
    }

    /**
     * A null analyzer or calculator falls back to the basic implementation. The calculator runs
     * only after measure returns, so with the basic analyzer the missing points it would
     * dereference have already been rejected.
     */
    private void analyze() throws FalconError {
        if (analyzer == null) {
            analyzer = new BasicAnalyzer();
        }
        analyzer.measure(timeline, apiMetrics, imageMetrics);

        if (calculator == null) {
            calculator = new BasicCalculator();
        }
        Profile.Range range = calculator.calculate(timeline, apiMetrics, imageMetrics);
        // A null range, where start is after end, only leaves the TIME_TO_INTERACT bar out; the
        // report still goes out.
        if (range != null) {
            timeline.addBar(TimeBar.ofTimes(
                    TimeBar.Name.TIME_TO_INTERACT,
                    range.startTime, range.endTime));
        }
    }

    private void report(@Nullable Exception error) {
        if (error != null) {
            sender.bounce(timeline, bundle, apiMetrics, imageMetrics, loggerId, error.getMessage());
        } else {
            sender.log(timeline, bundle, apiMetrics, imageMetrics, loggerId);
        }
    }

    void setAnalyzer(Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    void setCalculator(Calculator calculator) {
        this.calculator = calculator;
    }

    void setSender(Sender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        Exception error = null;
        try {
            analyze();
        } catch (InternalError internalError) {
            return;
        } catch (Exception e) {
            error = e;
        }
        // Exceptions from the sender are swallowed, so run itself does not throw while reporting.
        try {
            report(error);
        } catch (Exception ignored) {
            // Sender failures are ignored.
        }
    }
}
