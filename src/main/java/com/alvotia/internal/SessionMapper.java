package com.alvotia.internal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;

public final class SessionMapper implements Mapper2
{
	@Override
	public final Object map(Object o)
	{
		return toRecord((ExitDetails) o);
	}

	public static SessionRecord4 toRecord(ExitDetails input)
	{
		if (input == null) return null;

		Long startSnapshotMillis = input.startTime;
		String sid = input.sessionId;
		Object captureResult;
		try
		{
			Result.Companion companion = Result.Companion;
			Long capture;
			String stamp = input.dateText;
			if (stamp != null)
			{
				SimpleDateFormat format = new SimpleDateFormat("", Locale.US);
				Date date = format.parse(stamp);
				capture = date != null ? date.getTime() : null;
			}
			else
			{
				capture = null;
			}
			captureResult = capture;
		}
		catch (Throwable th)
		{
			Result.Companion companion = Result.Companion;
			captureResult = ResultKt.createFailure(th);
		}
		Long captureMillis = (Long) (!ResultBoxes.isFailure(captureResult) ? captureResult : null);
		ArrayList actions = input.events;
		Long sessionDuration = input.duration;
		DeviceStateSnapshot snapshot = input.device;
		return new SessionRecord4(startSnapshotMillis, sid, captureMillis, actions, sessionDuration, snapshot);
	}
}
