package com.alvotia.internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class ProcessPackageScanner implements DataSource2 {

    public static final String shellCommand = (String) LazyHolder.shellCommand.getValue();
    public static final String matchField = (String) LazyHolder.matchField.getValue();
    public final StringKeys settings;
    public Set knownPackages;
    public final ProcessRunner runtimeProvider;
    public final Lazy typeName;

    public ProcessPackageScanner(StringKeys stringKeys, ProcessRunner runtimeProvider) {
        this.settings = stringKeys;
        this.runtimeProvider = runtimeProvider;
        this.typeName = LazyKt.lazy(LazyStringValueThree.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) typeName.getValue();
    }

    @Override
    public final void collect(BatchSubscriber batchSubscriber, ResultCollectorLambda resultCollectorLambda) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Set allowedPackageNames = CollectionsKt.toMutableSet(settings.jsonConfig.getStringList(StringKeys.ALLOWLIST_KEY, StringKeys.DEFAULT_ALLOWLIST));
            if (((JSONObject) settings.jsonConfig.config.get()).optBoolean(StringKeys.ENABLE_ALL_KEY, false)) {
                allowedPackageNames.addAll(StringKeys.DEFAULT_ALLOWLIST);
            }
            knownPackages = allowedPackageNames;
            ArrayList processInfo = scanProcessOutput();
            String str = (String) typeName.getValue();
            ArrayListAssignFunction assignFunction = new ArrayListAssignFunction(processInfo);
            Object onSuccess = new DeferredValue(str, processInfo, new UnitConsumerAdapter(assignFunction));
            result = onSuccess;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, resultCollectorLambda);
        Unit unit = Unit.INSTANCE;
    }

    public final ArrayList scanProcessOutput() throws IOException {
        ArrayList result = new ArrayList<>();
        ProcessRunner runtimeProvider = this.runtimeProvider;
        String command = shellCommand;
        InputStream inputStream;
        try {
            Runtime runtime = runtimeProvider.getRuntime();
            if (runtime != null) {
                Process process = runtime.exec(command);
                if (process != null) {
                    inputStream = process.getInputStream();
                } else {
                    inputStream = null;
                }
            } else {
                inputStream = null;
            }
        } catch (Throwable th) {
            inputStream = null;
        }

        String[] lines = null;
        if (inputStream != null) {

            Scanner s = null;
            try {
                s = new Scanner(inputStream);
                Scanner useDelimiter = s.useDelimiter("");
                List splitLines = StringsKt.split(useDelimiter.next(), new String[]{"\n"}, false, 0);
                lines = (String[]) splitLines.toArray(new String[0]);
            } catch (Throwable th) {
                lines = null;
            } finally {
                Scanner scanner = s;
                if (scanner != null) {
                    scanner.close();
                }
                inputStream.close();
            }
        }
        if (lines == null) {
            return null;
        }
        for (String line : lines) {
            String[] columns = (String[]) StringsKt.split(line, new String[]{" "}, false, 0).toArray(new String[0]);
            if (columns.length >= 4) {
                String str = columns[1];
                List features = CollectionsKt.toMutableList(StringsKt.split(columns[3], new String[]{","}, false, 0));
                Set knownPackageNames = knownPackages;
                ArrayList knownPackages = new ArrayList();
                for (Object obj : knownPackageNames) {
                    if (StringsKt.equals(str, (String) obj, true)) {
                        knownPackages.add(obj);
                    }
                }
                Collection addedPackages = knownPackages;
                ArrayList activityToPackages = new ArrayList();
                for (Object obj2 : addedPackages) {
                    if (features.contains(matchField)) {
                        activityToPackages.add(obj2);
                    }
                }
                Collection addedPackages2 = activityToPackages;
                result.addAll(addedPackages2);
            }
        }
        return result;
    }

}
