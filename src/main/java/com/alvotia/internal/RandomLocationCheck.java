/*
 * Data source that tests whether the device can fake locations. When the flag is off, it reports a
 * CollectionDisabledException failure. Otherwise it combines two checks into an
 * OptionalBooleanPair under its lazy name: whether a Location set to random coordinates loses its
 * mock flag or its values, and whether a GPS test provider can be added. The result goes out
 * through ResultDispatcher, and any uncaught exception becomes a Result failure.
 */
package com.alvotia.internal;

import android.location.Location;

import java.security.SecureRandom;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RandomLocationCheck implements DataSource2 {
    public final Lazy nameLazy;
    public final SecureRandom random;
    public final LocationManagerWrapper locationTracker;
    public final MockLocationDetector mockDetector;
    public final FeatureFlag2 featureFlag;
    public final LocationParcelReader parcelReader;

    // -----------------------------------------------------------------------
    // Constructor.
    // -----------------------------------------------------------------------
    public RandomLocationCheck(SecureRandom random,
                               LocationManagerWrapper locationTracker,
                               MockLocationDetector mockDetector,
                               FeatureFlag2 featureFlag,
                               LocationParcelReader parcelReader) {
        this.random = random;
        this.locationTracker = locationTracker;
        this.mockDetector = mockDetector;
        this.featureFlag = featureFlag;
        this.parcelReader = parcelReader;
        nameLazy = LazyKt.lazy(StringValueSupplier3.INSTANCE);
    }

    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    @Override
    public final String getName() {
        return (String) nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber batchSubscriber,
            ResultCollectorLambda resultCollectorLambda) {
        // Disabled collection still invokes the callback, with a failure naming this source, so
        // callers get an answer either way.
        if (!featureFlag.isEnabled()) {
            Result.Companion companion = Result.Companion;
            String string = (String) nameLazy.getValue();
            resultCollectorLambda.invoke(ResultBoxes.box(
                    (ResultKt.createFailure(new CollectionDisabledException(string)))));
            Unit unit = Unit.INSTANCE;
            return;
        }
        Object object;
        try {
            Result.Companion companion = Result.Companion;
            String string = (String) nameLazy.getValue();
            // An exception here skips to the outer catch and fails the whole collection.
            Boolean bool = this.isLocationSpoofed();
            // Stays null if the mock-setting check throws, which marks the second result as
            // unknown rather than false.
            Boolean bool2 = null;
            try {
                boolean isMock = this.mockDetector.isMockLocationEnabled();
                boolean providerAdded = false;
                // When mock locations are already enabled, the provider test is skipped and the
                // second result is false.
                if (!isMock) {
                    try {
                        locationTracker.addGpsTestProvider();
                        // Set right after a successful add, so a SecurityException on removal
                        // still leaves true, while one on adding leaves false.
                        providerAdded = true;
                        locationTracker.removeGpsTestProvider();
                    } catch (SecurityException ignored) {
                    }
                }
                // Example: mock disabled and the add succeeds gives true; mock enabled, or a
                // SecurityException on adding, gives false.
                bool2 = providerAdded;
            } catch (Throwable ignored) {
            }
            OptionalBooleanPair optionalBooleanPair =
                    new OptionalBooleanPair(bool, bool2);
            NamedValueBinding namedValueBinding =
                    new NamedValueBinding(string, optionalBooleanPair);
            object = namedValueBinding;
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            object = ResultKt.createFailure(e);
        }
        ResultDispatcher.dispatch(object, resultCollectorLambda);
        Unit unit = Unit.INSTANCE;
    }

    // Checks whether a Location with random coordinates keeps its mock flag and values.
    public final boolean isLocationSpoofed() {
        Location fakeLocation = new Location("");
        // nextDouble returns values in [0, 1), so the test point lies near 0,0 but differs on each
        // call.
        double double0 = this.random.nextDouble();
        double double1 = this.random.nextDouble();
        fakeLocation.setLatitude(double0);
        fakeLocation.setLongitude(double1);
        // On these API levels, losing the mock flag right after setting it alone counts as
        // tampering.
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
            fakeLocation.setMock(true);
            this.parcelReader.getClass();
            if (!fakeLocation.isMock()) {
                return true;
            }
        }
        // Otherwise tampering means the coordinates read back differ from those just set, which is
        // checked by exact double comparison.
        return (fakeLocation.getLatitude() != double0 || fakeLocation.getLongitude() != double1);
    }
}
