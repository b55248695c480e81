package com.telvilia.mobile.logger.network;

import com.telvilia.mobile.logger.SessionEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Factory interface for creating HTTP requests
 */
public interface RequestFactory {

	/**
	 * Creates HTTP request for given events
	 * @param events list of events to send
	 * @return HTTP request, or null
	 */
	@Nullable
	Request make(@NotNull List<SessionEvent> events);
}
