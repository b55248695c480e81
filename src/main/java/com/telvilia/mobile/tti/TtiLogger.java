package com.telvilia.mobile.tti;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.TimePoint;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * API to log the loading time of a screen and perform calculation.
 *
 * Calculated value will be transferred to the Sender that was configured to Falcon.
 */
public class TtiLogger {
    private String loggerId;
    private String uuid;
    private Timeline timeline;
    private RelativeTimeProvider timeProvider;
    /**
     * These collections are handed to TimeAnalyzeTask as they are, and the getters return the live
     * lists.
     */
    private final Bundle extras = new Bundle();
    private final List<Profile.Api> apiMetrics = new ArrayList<>();
    private final List<Profile.Image> imageMetrics = new ArrayList<>();
    private final Sender sender;
    private Analyzer analyzer;
    private Calculator calculator;
    private boolean limitImages;
    private int imageLimit;
    private boolean limitApis;
    private int apiLimit;

    TtiLogger(Sender sender, String loggerId, RelativeTimeProvider timeProvider) {
        this.timeline = new Timeline();
        this.sender = sender;
        this.timeProvider = timeProvider;
        this.loggerId = loggerId;
        // loggerId keys Falcon's registry, while this uuid is the id passed on to the sender.
        this.uuid = generateUuid();
    }

    @NonNull
    private String generateUuid() {
        // Built from nanoTime and a random long. The version and variant bits are left as these
        // raw values hold them.
        long mostSigBits = System.nanoTime();
        long leastSigBits = new Random().nextLong();
        UUID uuid = new UUID(mostSigBits, leastSigBits);
        return uuid.toString();
    }

    private boolean isFinished() {
        return timeline.getPoints().containsKey(TimePoint.Name.FINISH);
    }

    private boolean isSubmitted() {
        return timeline.getPoints().containsKey(TimePoint.Name.SUBMIT);
    }

    private void markTime(TimePoint.Name name) {
        timeline.addPoint(new TimePoint(name, timeProvider.getTime()));
    }

    /**
     * API to mark create time stamp.
     *
     * Set current time to the timeline as {@link com.telvilia.mobile.tti.metrics.TimePoint.Name#CREATE}.
     */
    public TtiLogger markCreate() {
        markTime(TimePoint.Name.CREATE);
        return this;
    }

    /**
     * API to mark inflate time stamp.
     *
     * Set current time to the timeline as {@link com.telvilia.mobile.tti.metrics.TimePoint.Name#INFLATED}.
     */
    public TtiLogger markInflated() {
        markTime(TimePoint.Name.INFLATED);
        return this;
    }

    /**
     * API to mark view submitted time stamp.
     *
     * If the marking procedure executed before in lifecycle, skip the procedure.
     */
    public void markSubmit() {
        // Only the first submit counts. Later calls keep the original time.
        if (isSubmitted()) {
            return;
        }
        markTime(TimePoint.Name.SUBMIT);
    }

    /**
     * API to mark finish time stamp.
     *
     * If the marking procedure executed before in lifecycle, skip the procedure.
     */
    public void finish() {
        // Only the first call analyzes and reports. Analysis and sending run synchronously here.
        if (isFinished()) {
            return;
        }
        markTime(TimePoint.Name.FINISH);
        TimeAnalyzeTask task = new TimeAnalyzeTask(timeline, extras, apiMetrics, imageMetrics, uuid);
        // A null analyzer or calculator lets the task fall back to its defaults.
        task.setAnalyzer(analyzer);
        task.setCalculator(calculator);
        task.setSender(sender);
        task.run();

        // The logger is removed from the registry after reporting, so getLogger returns null from
        // then on.
        Falcon.removeLogger(loggerId);
    }

    public TtiLogger putExtra(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /**
     * Add the target api to the logger.
     *
     * It will not work if logger has been finished.
     * Without an api limit, it will not work once the submit point is added in timeline.
     * With an api limit, it does nothing once the limit is reached.
     */
    public void addApi(Profile.Api api) {
        if (isFinished()) {
            return;
        }
        // With a limit, APIs are still accepted after submit until the count reaches the limit.
        // Without a limit, submit closes the list.
        if (limitApis) {
            if (apiMetrics.size() < apiLimit) {
                apiMetrics.add(api);
            }
        } else if (!isSubmitted()){
            apiMetrics.add(api);
        }
    }

    /**
     * Set a limit of images being hold by the logger.
     *
     * @param limit limit of the number of images.
     */
    public TtiLogger limitImages(int limit) {
        // A zero or negative limit rejects every later image.
        limitImages = true;
        imageLimit = limit;
        return this;
    }

    /**
     * Add the target image to the logger.
     *
     * It will not work if logger has been finished.
     * Without {@link #limitImages(int)}, it will not work once the submit point is added in timeline.
     * If {@link #limitImages(int)} set and the limit is reached, do nothing.
     */
    public void addImage(Profile.Image image) {
        if (isFinished()) {
            return;
        }
        // Same rule as addApi: a limit replaces the submit cutoff.
        if (limitImages) {
            if (imageMetrics.size() < imageLimit) {
                imageMetrics.add(image);
            }
        } else if (!isSubmitted()) {
            imageMetrics.add(image);
        }
    }

    /**
     * Set a customized analyzer.
     */
    public TtiLogger setAnalyzer(Analyzer analyze) {
        this.analyzer = analyze;
        return this;
    }

    /**
     * Set a customized calculation task.
     */
    public TtiLogger setCalculator(Calculator calculator) {
        this.calculator = calculator;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public List<Profile.Api> getApiMetrics() {
        return apiMetrics;
    }

    public List<Profile.Image> getImageMetrics() {
        return imageMetrics;
    }
}
