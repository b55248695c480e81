/*
 * Value record for a nudge that has been shown. It holds the nudge id, an exposure duration, the
 * time it was displayed in milliseconds, whether it is exposed again every app session, and the
 * session it was shown in. SplashNudgeSharedPref.setDisplayedNudges stores lists of these as JSON,
 * and getDisplayedNudges reads them back. Identity rests on the id alone.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class DisplayedNudge implements DTO {

    @NonNull
    private final String id;

    private final int exposeDuration;

    private final long displayedTimeInMillis;

    private final boolean exposeEveryAppSession;

    @Nullable
    private final String displayedSessionId;

    /**
     * The three-argument form sets exposeEveryAppSession to false and displayedSessionId to null.
     */
    public DisplayedNudge(@NonNull final String id, final int exposeDuration, final long displayedTimeInMillis) {
        this(id, exposeDuration, displayedTimeInMillis, false, null);
    }

    public DisplayedNudge(@NonNull final String id, final int exposeDuration, final long displayedTimeInMillis, final boolean exposeEveryAppSession, @Nullable final String displayedSessionId) {
        this.id = id;
        this.exposeDuration = exposeDuration;
        this.displayedTimeInMillis = displayedTimeInMillis;
        this.exposeEveryAppSession = exposeEveryAppSession;
        this.displayedSessionId = displayedSessionId;
    }

    /**
     * Two nudges are equal when their ids match, whatever their times or session, so list contains
     * and remove find an entry by id; null and other types give false.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof DisplayedNudge) {
            final DisplayedNudge other = ((DisplayedNudge) obj);
            return id.equals(other.id);
        }
        return false;
    }

    @Nullable
    public String getDisplayedSessionId() {
        return displayedSessionId;
    }

    public long getDisplayedTimeInMillis() {
        return displayedTimeInMillis;
    }

    public int getExposeDuration() {
        return exposeDuration;
    }

    public boolean getExposeEveryAppSession() {
        return exposeEveryAppSession;
    }

    public String getId() {
        return id;
    }

    /**
     * Hashes only the id, matching equals, so sets and maps treat entries with the same id as one.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
