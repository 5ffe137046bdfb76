/*
 * Wraps one Volley request queue for POST calls, reached through the static http instance.
 * initHttp must run first: it loads sessionId from Preference and then builds the instance, whose
 * constructor copies sessionId, vesion and DEVICE_ID into the headers map. Each add method builds
 * a request, tags it so cancel(tag) can drop it, gives it an 8000 ms timeout with no retries, and
 * queues it.
 */
package com.library.http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.library.tool.Preference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Http {

	public static String  vesion;   // 版本号
	public static String  sessionId;
	public static String  DEVICE_ID;  // 手机Mac 地址
	
	public static Http    http; 
	public Map<String, String> headers;
	public RequestQueue mRequestQueue;
	/**
	 * Milliseconds per attempt. Every policy below allows 0 retries, so a request fails after one
	 * attempt of this length.
	 */
	private int requestTimeOut = 8000;
	static{
		vesion = "1.0";
	}

	public Http(Context context) {
		super();	
		mRequestQueue = Volley.newRequestQueue(context);
		headers = new HashMap<String, String>();
		// The header uses the static value present at construction; initHttp reads the stored
		// sessionId before it builds the instance.
		if (sessionId != null) {
			headers.put("sessionId", sessionId);
		}
		headers.put("version", vesion);
		// DEVICE_ID has to be set before the instance is built, otherwise the mac header is stored
		// as null.
		headers.put("mac", DEVICE_ID);
	}
	
	public static void  initHttp(Context context) {
		sessionId = Preference.instance(context).getString("sessionId");
		http = new Http(context);
	}

	public void addRequest(Map<String, String> params, String url,
			String tag,
			Response.Listener<JsonResult> listener, Response.ErrorListener errorListener) {
		// The params become form fields of the POST body, and MapRequest parses the reply into a
		// JsonResult.
		Request<JsonResult> mapRequest  = new MapRequest(Request.Method.POST,
				url, errorListener, listener, params);
		mapRequest.setTag(tag);
		mapRequest.setRetryPolicy(new DefaultRetryPolicy(
                requestTimeOut,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		mRequestQueue.add(mapRequest);
	}
	
	public void addStrRequest(final Map<String, String> params, String url, String tag, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		 // The parameters are sent as one JSON string in the POST form field "json".
		 Request<String> fileRequest = new StringRequest(Request.Method.POST, url, listener, errorListener){
	           @Override
	           protected Map<String,String> getParams() throws AuthFailureError {

	        	   Map<String,String> map = new HashMap<String, String>();
	        	   String json = JsonUtil.toJson(params);
	        	   // For params {name=a}, the body carries json={"name":"a"}.
	        	   map.put("json", json);
	               return map;
	           }
	        };
	        
	        fileRequest.setTag(tag);
	        fileRequest.setRetryPolicy(new DefaultRetryPolicy(
	                requestTimeOut,
					0,
					DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	        mRequestQueue.add(fileRequest);
	}
	
	public void addJsonRequest(final Map<String, Object> params, String url, String tag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// A null params map gives a null JSON string.
		String json = JsonUtil.toJson(params);
		JsonRequest request = new JsonRequest(Request.Method.POST, url, json, listener, errorListener);
		request.getBody();
		request.setTag(tag);
		request.setRetryPolicy(new DefaultRetryPolicy(requestTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		mRequestQueue.add(request);
	}
	
	public void sendRequest(Map<String, String> params, String url) {
		// No listeners are given, so the reply is parsed but not handed to anyone.
		Request<JsonResult> mapRequest  = new MapRequest(Request.Method.POST,
				url, null, null, params);
		mapRequest.setRetryPolicy(new DefaultRetryPolicy(
				requestTimeOut,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		mRequestQueue.add(mapRequest);
	}

		
	public void addHeaders(String key, String value) {
		headers.put(key, value);
	}

	/**
	 * Drops every queued request whose tag equals this one.
	 */
	public void cancel(String tag){
		mRequestQueue.cancelAll(tag);
	}
}
