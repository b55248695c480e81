/*
 * Contract for typed HTTP access. get, post, put and delete each take a nullable URL and a
 * response class and return a Network of that type. The other methods expose the base and host
 * URLs, the mobile web server value, and a hook for legacy request URL info.
 */
package com.telvilia.mobile.common.network;

import com.telvilia.mobile.common.network.dto.HostUrls;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.Network;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CoupangNetwork {

	@NotNull String getBaseApiUrl();

	@NotNull <T> Network<T> get(@Nullable String url, @NotNull Class<T> responseType);

	@NotNull <T> Network<T> post(@Nullable String url, @NotNull Class<T> responseType);

	@NotNull <T> Network<T> put(@Nullable String url, @NotNull Class<T> responseType);

	@NotNull <T> Network<T> delete(@Nullable String url, @NotNull Class<T> responseType);

	/**
	 * Both arguments are nullable, so implementations have to handle a missing request or room ID.
	 */
	void applyLegacyRequestUrlInfo(@Nullable HttpRequestVO httpVO, @Nullable String roomID);

	@NotNull HostUrls getCoupangUrl();

	@Nullable String getMobileWebServerFromServiceInfo();

}
