/*
 * Sends GET, POST, PUT and DELETE requests through one shared HttpClient whose base URL is the
 * configured host plus "/ami/", passing the access token, time zone, account and language held in
 * this object's fields with every call. The setters only store values, so they must run before the
 * requests that need them. Each request method first calls init with the current server URL from
 * ConfigRepository if the client has no host yet. A non-success status comes back wrapped in a
 * status-only response. A success body is parsed from JSON into GenericCloudResponse or
 * CloudResponse, and most parse failures are logged and return null.
 */
package com.zenrelia.fdm.service;

import com.google.gson.JsonSyntaxException;
import com.zenrelia.common.ErrorCode;
import com.zenrelia.common.GenericResponse;
import com.zenrelia.common.HttpClient;
import com.zenrelia.common.JsonHelper;
import com.zenrelia.common.Logger;
import com.zenrelia.common.Response;
import com.zenrelia.common.StringUtils;
import com.zenrelia.fdm.model.net.CloudResponse;
import com.zenrelia.fdm.model.net.GenericCloudResponse;
import com.zenrelia.fdm.repository.ConfigRepository;

public class CloudClient {

	/**
	 * Created on first getInstance call; every caller shares this object, so the values set
	 * through the setters apply to all later requests.
	 */
	private static CloudClient instance;
	private HttpClient client;
	private String language;

	private String host;
	private String timeZone;
	private String accessToken;
	private String account;
	

	private CloudClient() {
		client = new HttpClient();		
	}

	public static CloudClient getInstance() {
		if (instance == null) {
			instance = new CloudClient();
		}
		return instance;
	}

	/**
	 * Sets the base URL from the host; for example, host "h" becomes base "h/ami/", and request
	 * URIs are passed to the client relative to it.
	 */
	public void init(String host) {
		this.host = host;
		client.init(String.format("%s%s", host, "/ami/"));
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
	
	public void setAccount(String account) {
		this.account = account;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Returns a status-only response on a failed request, the parsed payload on success, and null
	 * when parsing fails with anything other than a JSON syntax error.
	 */
	public <T> GenericCloudResponse<T> get(String uri, String params, Class<T> cls) {
		// Covers calls made before init ran, such as requests from screens other than login, by
		// taking the host from the currently selected server.
		if (StringUtils.isEmpty(client.getHost()))
			init(ConfigRepository.getInstance().getCurrentServer().url);

		Response response = client.get(uri, params, accessToken, timeZone, account, language);
		Logger.d("URI: %s\n\tPARAMS:%S\n\tDATA: %s", uri, params, response.status);

		// On failure the body is not read, so callers must check the status before using the data.
		if (response.status.errorCode != ErrorCode.Success)
			return new GenericCloudResponse<>(response.status);

		try {
			// A successful Response is cast to GenericResponse with a String body; the JSON is
			// mapped into the wrapper with cls as the payload type.
			var resp = GenericCloudResponse.parse((String) ((GenericResponse) response).data, cls);
			return resp;

		} catch (JsonSyntaxException e) {
			Logger.e(e.getMessage());
			// Fall back to parsing the payload as plain text
			var resp = GenericCloudResponse.parse((String) ((GenericResponse) response).data, String.class);
			return resp;
		} catch (Exception e) {
			Logger.e(e.getMessage());
			return null;
		}
	}

	/**
	 * Works like get but without the plain-text retry, so any parse error returns null.
	 */
	public <T> GenericCloudResponse<T> post(String uri, String params, Class<T> cls) {
		if (StringUtils.isEmpty(client.getHost()))
			init(ConfigRepository.getInstance().getCurrentServer().url);

		Response response = client.post(uri, params, accessToken, timeZone, account, language);
		Logger.d("URI: %s\n\tPARAMS:%S\n\tDATA: %s", uri, params, response.status);

		if (response.status.errorCode != ErrorCode.Success)
			return new GenericCloudResponse<>(response.status);

		try {
			var resp = GenericCloudResponse.parse((String) ((GenericResponse) response).data, cls);
			return resp;
		} catch (Exception e) {
			Logger.e(e.getMessage());
			return null;
		}

	}

	/**
	 * Untyped variant whose success body is mapped directly onto CloudResponse through JsonHelper
	 * rather than through GenericCloudResponse.parse.
	 */
	public CloudResponse post(String uri, String params) {
		if (StringUtils.isEmpty(client.getHost()))
			init(ConfigRepository.getInstance().getCurrentServer().url);

		Response response = client.post(uri, params, accessToken, timeZone, account, language);
		Logger.d("Url: %s\n\tParams:%S\n\tData: %s", uri, params, response.status);

		if (response.status.errorCode != ErrorCode.Success)
			return new CloudResponse(response.status);

		try {

			var resp = JsonHelper.fromJson((String) ((GenericResponse) response).data, CloudResponse.class);
			return resp;
		} catch (Exception e) {
			Logger.e(e.getMessage());
			return null;
		}

	}

	/**
	 * Follows the same lazy init, status check and CloudResponse parsing as the untyped post.
	 */
	public CloudResponse delete(String uri, String params) {
		if (StringUtils.isEmpty(client.getHost()))
			init(ConfigRepository.getInstance().getCurrentServer().url);

		Response response = client.delete(uri, params, accessToken, timeZone, account, language);
		Logger.d("Url: %s\n\tParams:%S\n\tData: %s", uri, params, response.status);

		if (response.status.errorCode != ErrorCode.Success)
			return new CloudResponse(response.status);

		try {

			var resp = JsonHelper.fromJson((String) ((GenericResponse) response).data, CloudResponse.class);
			return resp;
		} catch (Exception e) {
			Logger.e(e.getMessage());
			return null;
		}

	}

	/**
	 * Follows the same lazy init, status check and CloudResponse parsing as the untyped post.
	 */
	public CloudResponse put(String uri, String params) {
		if (StringUtils.isEmpty(client.getHost()))
			init(ConfigRepository.getInstance().getCurrentServer().url);

		Response response = client.put(uri, params, accessToken, timeZone, account, language);
		Logger.d("Url: %s\n\tParams:%S\n\tData: %s", uri, params, response.status);

		if (response.status.errorCode != ErrorCode.Success)
			return new CloudResponse(response.status);

		try {

			var resp = JsonHelper.fromJson((String) ((GenericResponse) response).data, CloudResponse.class);
			return resp;
		} catch (Exception e) {
			Logger.e(e.getMessage());
			return null;
		}

	}

	/**
	 * Static, so it uses no host or credentials; it parses a body obtained elsewhere and returns
	 * null for a null body or any parse failure.
	 */
	public static <T> GenericCloudResponse<T> decodeResponse(String body, Class<T> cls) {
		if (body == null)
			return null;
		try {
			GenericCloudResponse<T> response = GenericCloudResponse.parse(body, cls);
			return response;
		} catch (Exception e) {
			Logger.e(e.getMessage());
			return null;
		}
	}
}
