package com.dalsalio.TrustDefender;

/**
 * <p>Contains the Session ID used to collect the profile and the result status code<br>
 * Use {@link ProfilingResult#getSessionID()} to get the session id<br>
 * Use {@link ProfilingResult#getStatus()} to get the status code</p>
 */
public class ProfilingResult {

	private final String sessionID;
	private final THMStatusCode status;

	/**
	 * Package-private, so only classes in this package create results. Both fields are final and
	 * set only here.
	 */
	ProfilingResult(String sessionID, THMStatusCode status) {
		this.sessionID = sessionID;
		this.status = status;
	}

	/**
	 * Get the profiling Session ID
	 *
	 * @return The profiling collection session ID
	 */
	public String getSessionID() {
		return sessionID;
	}

	/**
	 * Get the status
	 *
	 * @return The status code for the collection
	 */
	public THMStatusCode getStatus() {
		return status;
	}

}
