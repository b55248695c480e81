package com.telvilia.mobile.tti;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.tti.metrics.Profile;
import com.telvilia.mobile.tti.metrics.Timeline;

import java.util.List;

/**
 * Reports a measured timeline: log on success, bounce with the reason of a failed analysis.
 */
public interface Sender {
    void log(@NonNull Timeline timeline, @NonNull Bundle parameters, @NonNull List<Profile.Api> apis, @NonNull List<Profile.Image> images, @NonNull String ixid);

    void bounce(@NonNull Timeline timeline, @NonNull Bundle parameters, @NonNull List<Profile.Api> apis, @NonNull List<Profile.Image> images, @NonNull String ixid, String reason);
}
