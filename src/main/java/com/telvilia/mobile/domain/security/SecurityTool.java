/*
 * Holds one process-wide instance that exposes integrity, malware and device-profile checks from
 * three supplied components. Callers set components on an Initializer from builder(), call build()
 * to create the instance, then use getInstance(); only the first build() takes effect, and
 * getInstance() returns null before it. logDeviceProfile2 runs the profile check and, for a usable
 * response when deviceUser.c() holds, sends a network request whose path carries deviceUser.f()
 * and profileResponse.b().
 */
package com.telvilia.mobile.domain.security;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.domain.security.common.SecurityABTest;
import com.telvilia.mobile.domain.security.internal.DetectResponse;
import com.telvilia.mobile.domain.security.internal.DeviceProfiler;
import com.telvilia.mobile.domain.security.internal.IntegrityVerifier;
import com.telvilia.mobile.domain.security.internal.MalwareDetector;
import com.telvilia.mobile.domain.security.internal.ProfileResponse;
import com.telvilia.mobile.domain.security.internal.VerifyResponse;
import com.telvilia.mobile.foundation.util.L;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SecurityTool {

    /**
     * volatile makes the instance written inside the synchronized block visible to threads reading
     * it through getInstance without locking.
     */
    private static volatile SecurityTool instance;

    private IntegrityVerifier integrityVerifier;

    private MalwareDetector malwareDetector;

    private DeviceProfiler deviceProfiler;

    private SecurityTool(IntegrityVerifier integrityVerifier, MalwareDetector malwareDetector,
                         DeviceProfiler deviceProfiler) {
        this.integrityVerifier = integrityVerifier;
        this.malwareDetector = malwareDetector;
        this.deviceProfiler = deviceProfiler;
    }

    private static void initialize(IntegrityVerifier integrityVerifier, MalwareDetector malwareDetector,
                                   DeviceProfiler deviceProfiler) {
        // Double-checked locking: the outer check skips the lock once set, the inner one stops two
        // racing builds from both constructing; later calls with other components are ignored.
        if (SecurityTool.instance == null) {
            synchronized (SecurityTool.class) {
                if (SecurityTool.instance == null) {
                    SecurityTool.instance = new SecurityTool(integrityVerifier, malwareDetector, deviceProfiler);
                }
            }
        }
    }

    public static Initializer builder() {
        return new Initializer();
    }

    public static SecurityTool getInstance() {
        return instance;
    }

    /**
     * Each check forwards to the component given at build time, so that component must have been
     * set on the Initializer.
     */
    public Observable<VerifyResponse> verifyIntegrity() {
        return integrityVerifier.a();
    }

    public Observable<DetectResponse> detectMalware() {
        return malwareDetector.a();
    }

    public Observable<ProfileResponse> profileDevice() {
        return deviceProfiler.a();
    }

    public static void logDeviceProfile2() {
        // Runs only when SecurityABTest.b() returns true, and needs build() to have run first
        // because getInstance() is dereferenced directly.
        if (SecurityABTest.b()) {
            L.b("DalsaLioSecureKit", "logDeviceProfile() Started");
            // The result goes to sendDeviceFingerprint and any error to handleProfileError, which
            // discards it.
            getInstance().profileDevice()
                    .c(5000L, TimeUnit.MILLISECONDS)
                    .b(Schedulers.d())
                    .a((Consumer<ProfileResponse>) SecurityTool::sendDeviceFingerprint, SecurityTool::handleProfileError);
        }
    }

    private static void sendDeviceFingerprint(ProfileResponse profileResponse) throws Exception {
        DeviceUser deviceUser = ModuleManager.a(CommonModule.DEVICE_USER);

        L.b(DalsaLioSecureKit.class.getSimpleName(), "logDeviceProfile()", profileResponse);
        // Nothing is sent for a null response, or when profileResponse.a() or deviceUser.c() is
        // false.
        if ((profileResponse == null) || !profileResponse.a() || !deviceUser.c()) {
            return;
        }

        String url = String.format("/v3/device/fingerprint/memberId/%s/sessionId/%s",
                deviceUser.f(), profileResponse.b());
        // The request goes through the network module fetched from ModuleManager, with JsonBase as
        // the response type.
        ModuleManager.a(CommonModule.NETWORK)
                .a(url, JsonBase.class)
                .a()
                .g();
    }

    private static void handleProfileError(Throwable error) throws Exception {
        // Profiling errors are ignored
    }

    /**
     * Collects the three components in any order; build() passes them, including any left null, to
     * initialize.
     */
    public static class Initializer {

        private IntegrityVerifier integrityVerifier;

        private MalwareDetector malwareDetector;

        private DeviceProfiler deviceProfiler;

        public Initializer setIntegrityVerifier(IntegrityVerifier integrityVerifier) {
            this.integrityVerifier = integrityVerifier;
            return this;
        }

        public Initializer setMalwareDetector(MalwareDetector malwareDetector) {
            this.malwareDetector = malwareDetector;
            return this;
        }

        public Initializer setDeviceProfiler(DeviceProfiler deviceProfiler) {
            this.deviceProfiler = deviceProfiler;
            return this;
        }

        public void build() {
            SecurityTool.initialize(integrityVerifier, malwareDetector, deviceProfiler);
        }

    }

}
