package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play Integrity's StandardIntegrityManager (com.google.android.play:integrity, not
 * served by any registry here). There is no Play Store service behind it: preparing a token
 * provider answers with a failed task, so no token is ever handed out.
 */
public class StandardIntegrityManager {
    private final String packageName;

    StandardIntegrityManager(String packageName) {
        this.packageName = packageName;
    }

    public Task<StandardIntegrityTokenProvider> prepareIntegrityToken(PrepareIntegrityTokenRequest request) {
        return Tasks.forException(new IntegrityServiceException(
                "Play Integrity is not available for " + packageName
                        + " (cloud project " + request.cloudProjectNumber() + ")"));
    }

    /**
     * Hands out integrity tokens once prepared; the stand-in never prepares one.
     */
    public interface StandardIntegrityTokenProvider {
    }

    public static final class PrepareIntegrityTokenRequest {
        private final long cloudProjectNumber;

        private PrepareIntegrityTokenRequest(long cloudProjectNumber) {
            this.cloudProjectNumber = cloudProjectNumber;
        }

        public long cloudProjectNumber() {
            return cloudProjectNumber;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private long cloudProjectNumber;

            public Builder setCloudProjectNumber(long cloudProjectNumber) {
                this.cloudProjectNumber = cloudProjectNumber;
                return this;
            }

            public PrepareIntegrityTokenRequest build() {
                return new PrepareIntegrityTokenRequest(cloudProjectNumber);
            }
        }
    }
}
