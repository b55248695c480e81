package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class TelephonyCollector implements DataSource2 {
    public final TelephonyCollector2 dataSource;
    public final Lazy nameCache;

    public TelephonyCollector(TelephonyCollector2 dataSource) {
        this.dataSource = dataSource;
        this.nameCache = LazyKt.lazy(LazyVersionProvider.INSTANCE);
    }

    @Override // com.alvotia.internal.DataSource2
    public String getName() {
        return (String) this.nameCache.getValue();
    }

    @Override // com.alvotia.internal.DataSource2
    public void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            ArrayList simOperatorNames = null;
            try {
                String simOperatorName = this.dataSource.telephonyManager.getSimOperatorName();
                if (simOperatorName != null) {
                    simOperatorNames = CommaSeparatedParser.splitCommaList(simOperatorName);
                }
            } catch (Throwable e) {
                this.dataSource.logger.logException(e, false);
            }
            ArrayList networkOperatorNames = null;
            try {
                String networkOperatorName = this.dataSource.telephonyManager.getNetworkOperatorName();
                if (networkOperatorName != null) {
                    networkOperatorNames = CommaSeparatedParser.splitCommaList(networkOperatorName);
                }
            } catch (Throwable e) {
                this.dataSource.logger.logException(e, false);
            }
            ArrayList simCountryIsos = null;
            try {
                String simCountryIso = this.dataSource.telephonyManager.getSimCountryIso();
                if (simCountryIso != null) {
                    simCountryIsos = CommaSeparatedParser.splitCommaList(simCountryIso);
                }
            } catch (Throwable e) {
                this.dataSource.logger.logException(e, false);
            }
            ArrayList networkCountryIsos = null;
            try {
                String networkCountryIso = this.dataSource.telephonyManager.getNetworkCountryIso();
                if (networkCountryIso != null) {
                    networkCountryIsos = CommaSeparatedParser.splitCommaList(networkCountryIso);
                }
            } catch (Throwable e) {
                this.dataSource.logger.logException(e, false);
            }
            String networkOperator = null;
            try {
                networkOperator = this.dataSource.telephonyManager.getNetworkOperator();
            } catch (Throwable e) {
                this.dataSource.logger.logException(e, false);
            }
            Integer phoneType = null;
            try {
                phoneType = Integer.valueOf(this.dataSource.telephonyManager.getPhoneType());
            } catch (Throwable e) {
                this.dataSource.logger.logException(e, false);
            }
            Integer netType = this.dataSource.getNetworkType();
            ParsedConfig snapshot = new ParsedConfig(simOperatorNames, networkOperatorNames, simCountryIsos, networkCountryIsos, networkOperator, phoneType, netType);
            String batchKey = (String) LazySingletonRegistry.processLazy.getValue();
            result = (new StringValueEntry(batchKey, snapshot));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        ResultDispatcher.dispatch(result, callback);
    }
}
