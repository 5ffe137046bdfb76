/*
 * Volley request that posts the given params as form fields and turns the reply body into a
 * JsonResult. The body is decoded with the charset from the response headers and parsed by
 * JsonResult.fromString. If that charset is unsupported, JsonResult.fail() is delivered as a
 * success, so listeners get the failure as a result with code "0".
 */
package com.library.http;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class MapRequest extends Request<JsonResult> {

	private Response.Listener<JsonResult> mListener;

	private Map<String, String> params;

	

	public MapRequest(int method, String url,
			Response.ErrorListener errorListener,
			Response.Listener<JsonResult> mListener, Map<String, String> params) {
		super(method, url, errorListener);
		this.mListener = mListener;
		this.params = params;
		Log.e("request", url);
	}

	@Override
	protected Response<JsonResult> parseNetworkResponse(
			NetworkResponse response) {
		try {
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			Log.e("data", this.getUrl());
			// An empty or malformed body gives null, which is still delivered as a success.
			JsonResult jsonResult = JsonResult.fromString(json);
			return Response.success(jsonResult, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return Response.success(JsonResult.fail(),HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return params;
	}

	@Override
	protected void deliverResponse(JsonResult response) {
		if (null != mListener) {
			mListener.onResponse(response);
		}
	}
}
