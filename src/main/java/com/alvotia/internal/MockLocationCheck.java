/*
 * Data source that, on API levels in the range checked with 31, builds an empty-provider Location
 * flagged as mock and records its string form. It reports a DeferredValue under its lazy name
 * through ResultDispatcher, or a Result failure if anything throws.
 */
package com.alvotia.internal;

import android.location.Location;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class MockLocationCheck implements DataSource2 {
    public final Lazy nameLazy;
    public final LocationParcelReader parcelReader;

    public MockLocationCheck(LocationParcelReader locationParcelReader) {
        this.parcelReader = locationParcelReader;
        this.nameLazy = LazyKt.lazy(ConstantStringSupplierH.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda resultCollectorLambda) {
        Object object;
        try {
            Result.Companion companion = Result.Companion;
            // Stays null outside the checked API range, so the ProfileNameSetter and DeferredValue
            // then receive null.
            String createMockLocation = null;
            // Location.setMock exists only from API 31, which is why this call sits behind the
            // version check.
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2)) {
                Location mockLocation = new Location("");
                mockLocation.setMock(true);
                this.parcelReader.getClass();
                createMockLocation = mockLocation.toString();
            }
            String string = (String) this.nameLazy.getValue();
            ProfileNameSetter nameSetter = new ProfileNameSetter(createMockLocation);
            DeferredValue deferredValue =
                    new DeferredValue(string, createMockLocation,
                            new ConsumerAdapter(nameSetter));
            object = deferredValue;
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            object = ResultKt.createFailure(throwable);
        }
        ResultDispatcher.dispatch(object, resultCollectorLambda);
        Unit unit = Unit.INSTANCE;
    }
}
