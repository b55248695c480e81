package com.alvotia.internal;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

@SuppressWarnings("MissingPermission")
public final class TaskQueue implements Controller {

    public final TelephonyManager telephonyManager;
    public final CellInfoMapper cellInfoMapper;
    public final ErrorReporter2 logger;
    public final LocationManagerWrapper radioState;
    public final LocationPermissionChecker dataConnectivity;
    public final PermissionChecker permissionChecker;
    public final Executor executor;
    public final CallStateCallback telephonyCallback;
    public final CallStateListener phoneStateListener;
    public final ThreadDispatcher dispatcher;

    public final LinkedHashSet<UpdateCallback2> listeners = new LinkedHashSet<>();
    public boolean listening;
    public EmptyBase state;

    public TaskQueue(Context context, ThreadDispatcher dispatcher,
              ErrorReporter2 logger, LocationManagerWrapper radioState, LocationPermissionChecker dataConnectivity,
              PermissionChecker permissionChecker, NetworkTimeSource clock) {
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.radioState = radioState;
        this.dataConnectivity = dataConnectivity;
        this.permissionChecker = permissionChecker;
        this.state = EmptyState.INSTANCE;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        cellInfoMapper = new CellInfoMapper(clock);
        executor = ExecutorHelper.executorFor(dispatcher);
        phoneStateListener = new CallStateListener(this);
        telephonyCallback = DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.S, 0, 2) ?
                new CallStateCallback(new defaultLayoutMapRepositoryProvider(this)) : null;
    }

    public Boolean isDataRoaming() {
        Boolean flag = null;
        try {
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.Q, 0, 2)) {
                flag = telephonyManager.isDataRoamingEnabled();
            }
        } catch (Throwable ignored) {
        }
        return flag;
    }

    public ArrayList<CellInfoData> getCellInfos() {
        if (!dataConnectivity.hasFineLocationAccess() || !radioState.isLocationAvailable()) {
            return null;
        }

        try {
            List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
            if (cellInfos == null) {
                return null;
            }

            ArrayList<CellInfoData> result =
                    new ArrayList<>();
            for (CellInfo cellInfo : cellInfos) {
                CellInfoData data = cellInfoMapper.mapCellInfo(cellInfo);
                if (data == null) continue;
                result.add(data);
            }

            ArrayList<CellInfoData> filteredList = new ArrayList<>();
            for (CellInfoData data : result) {
                if (!data.isValid()) continue;
                filteredList.add(data);
            }
            return filteredList;
        } catch (Throwable e) {
            logger.reportError(e, false);
            return null;
        }
    }

    public Integer getNetworkType() {

        if (!permissionChecker.hasPermission(
                Manifest.permission.READ_PHONE_STATE) &&
                (
                        (!DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.TIRAMISU, 0, 2) ||
                                !permissionChecker.hasPermission(
                                        Manifest.permission.READ_BASIC_PHONE_STATE
                                ))
                )) {
            return null;
        }
        Integer value;
        try {
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.R, 0, 2)) {
                value = telephonyManager.getDataNetworkType();
            } else if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2)) {
                value = telephonyManager.getNetworkType();
            } else {
                value = null;
            }
            return value;
        } catch (Throwable e) {
            logger.reportError(e, false);
            return null;
        }
    }

    public void addListener(UpdateCallback2 listener) {
        ConditionalRunner.runIfAllowed(this, () -> addListenerInternal(this, listener));
    }

    public void removeListener(UpdateCallback2 listener) {
        ConditionalRunner.runIfAllowed(this, () -> removeListenerInternal(this, listener));
    }

    @Override
    public void runAction(CountDownAction callback) {
        ConditionalRunner.runIfAllowed(this, () -> reset(this, callback));
    }

    public void dispatchState(final int state) {
        ConditionalRunner.runIfAllowed(this, () -> dispatchStateTo(state, this));
    }

    @Override
    public void start() {
        state = DefaultEmptyBase.instance;
        ConditionalRunner.runIfAllowed(this, () -> resumeIfNeeded(this));
    }

    @Override
    public ThreadDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public void register() {
        state = FallbackPolicy.INSTANCE;
    }

    @Override
    public EmptyBase getState() {
        return state;
    }

    public static void reset(TaskQueue queue, CountDownAction callback) {
        queue.listeners.clear();
        queue.stopListening();
        queue.listening = false;
        queue.state = IdleState.INSTANCE;
        callback.invoke();
    }

    public static void removeListenerInternal(TaskQueue queue, UpdateCallback2 listener) {
        queue.listeners.remove(listener);
        if (queue.listeners.isEmpty() && queue.listening) {
            queue.stopListening();
        }
    }

    public static void addListenerInternal(TaskQueue queue, UpdateCallback2 listener) {
        if (queue.listeners.isEmpty() ||
                !queue.listening) {
            queue.startListening();
        }

        queue.listeners.add(listener);
    }

    public static void resumeIfNeeded(TaskQueue queue) {
        if (!queue.listeners.isEmpty()) {
            queue.startListening();
        }
    }

    public static void dispatchStateTo(int state, TaskQueue queue) {
        CountedResource status = StatusConverter.fromInt(state);
        for (UpdateCallback2 listener : queue.listeners) {
            listener.accept(status);
        }
    }

    public void startListening() {
        if (permissionChecker.hasPermission(Manifest.permission.READ_PHONE_STATE) && !listening) {
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.S, 0, 2)) {
                if (telephonyCallback != null) {
                    telephonyManager.registerTelephonyCallback(executor, telephonyCallback);
                }
            } else {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
            listening = true;
        }
    }

    public void stopListening() {
        if (permissionChecker.hasPermission(Manifest.permission.READ_PHONE_STATE) && listening) {
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.S, 0, 2)) {
                if (telephonyCallback != null) {
                    telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                }
            } else {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
            listening = false;
        }
    }
}
