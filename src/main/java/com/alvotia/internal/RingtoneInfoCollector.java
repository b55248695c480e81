package com.alvotia.internal;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RingtoneInfoCollector implements DataSource2 {
    public final AudioHelper audioHelper;
    public final ContextHolder2 contextHolder;
    public final Lazy nameLazy;

    public RingtoneInfoCollector(AudioHelper audioHelper, ContextHolder2 contextHolder) {
        this.audioHelper = audioHelper;
        this.contextHolder = contextHolder;
        this.nameLazy = LazyKt.lazy(LazyKeySupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void collect(BatchSubscriber request, ResultCollectorLambda callback) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            ContextHolder2 holder = this.contextHolder;
            String ringtoneTitle;
            try {
                Uri actualUri = RingtoneManager.getActualDefaultRingtoneUri(holder.context, RingtoneManager.TYPE_RINGTONE);
                Uri uri = actualUri == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) : actualUri;
                Ringtone ringtone = RingtoneManager.getRingtone(holder.context, uri);
                ringtoneTitle = ringtone != null ? ringtone.getTitle(holder.context) : null;
            } catch (Throwable th) {
                ringtoneTitle = null;
            }
            ContextHolder2 alarmHolder = this.contextHolder;
            String alarmTitle;
            try {
                Uri actualUri = RingtoneManager.getActualDefaultRingtoneUri(alarmHolder.context, RingtoneManager.TYPE_ALARM);
                Uri uri = actualUri == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) : actualUri;
                Ringtone ringtone = RingtoneManager.getRingtone(alarmHolder.context, uri);
                alarmTitle = ringtone != null ? ringtone.getTitle(alarmHolder.context) : null;
            } catch (Throwable th) {
                alarmTitle = null;
            }
            ContextHolder2 notificationHolder = this.contextHolder;
            String notificationTitle;
            try {
                Uri actualUri = RingtoneManager.getActualDefaultRingtoneUri(notificationHolder.context, RingtoneManager.TYPE_NOTIFICATION);
                Uri uri = actualUri == null ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : actualUri;
                Ringtone ringtone = RingtoneManager.getRingtone(notificationHolder.context, uri);
                notificationTitle = ringtone != null ? ringtone.getTitle(notificationHolder.context) : null;
            } catch (Throwable th) {
                notificationTitle = null;
            }
            Integer ringerMode = null;
            try {
                ringerMode = this.audioHelper.audioManager.getRingerMode();
            } catch (Throwable th) {
                // ringer mode stays unknown
            }
            IdentifierKey info = new IdentifierKey(ringerMode, ringtoneTitle, alarmTitle, notificationTitle);
            String entryName = (String) LazyStrings.ringtoneEntryName.getValue();
            result = (new ObjectValueEntry(entryName, info));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        ResultDispatcher.dispatch(result, callback);
        Unit unit = Unit.INSTANCE;
    }
}
