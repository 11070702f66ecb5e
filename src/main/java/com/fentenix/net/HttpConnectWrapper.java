/*
 * Posts a JSON string to a URL with Apache HttpClient and returns the reply body as text,
 * inflating it when the server marks it gzip. post logs the request and the reply, delegates to
 * sendRequest, and turns an empty reply into null. sendRequest builds a new client and request on
 * each call and stores them, with the response, in instance fields, replacing the previous call's
 * objects. A non-200 status becomes a fixed error JSON, while network and I/O exceptions pass to
 * the caller.
 */
package com.fentenix.net;

import android.text.TextUtils;

import com.fentenix.utils.Config;
import com.fentenix.utils.Logger;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpConnectWrapper {
	private HttpClient client = null;
	private HttpPost post = null;
	private HttpResponse response = null;
	private static final String TAG = HttpConnectWrapper.class.getSimpleName();

	/**
	 * Builds the body returned for non-200 replies, with RetCode -2 and a user-facing message; if
	 * put throws, the trace is only printed and null is returned.
	 */
	private static JSONObject buildErrorJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put("RetCode", -2);
			json.put("ErrMsg", "系统异常，请稍后重试。");
		} catch (JSONException je) {
			je.printStackTrace();
		}
		return json;
	}

	private String sendRequest(String url, String jsonString, Hashtable sign,
			int act) throws Exception {
		String result = null;
		post = new HttpPost(url);
		HttpParams params = new BasicHttpParams();
		params.setParameter("charset", HTTP.UTF_8);
		// Connecting may take up to 15 seconds and each socket read may block up to 30 seconds
		// before the client throws.
		HttpConnectionParams.setConnectionTimeout(params, 15 * 1000);
		HttpConnectionParams.setSoTimeout(params, 30 * 1000);
		client = new DefaultHttpClient(params);
		// Only act == 1 adds an explicit Host header, taken from the host part of a fixed URL; if
		// that fails it is logged and the request still goes out.
		if (act == 1) {
			try {
				post.addHeader("Host", new URL("http://pay-gateway.example:6500").getHost());
			} catch (Exception e) {
				Logger.debug("-----******HttpConnectWrapper 获取host失败*******-----");
				Logger.debug(e.toString());
			}
			
		}
		post.addHeader("Content-Type", "application/json");
		post.addHeader("charset", HTTP.UTF_8);
		post.setHeader("Accept-Encoding", "gzip, deflate");
		StringEntity entity = new StringEntity(jsonString, "UTF-8");

		post.setEntity(entity);
		String signEntry;
		/** 签名 */
		if (sign != null) {
			// setHeader replaces earlier values, so with several entries in the table only the
			// last one enumerated is sent as Body-Sign.
			Enumeration<?> it = sign.keys();
			while (it.hasMoreElements()) {
				signEntry = (String) sign.get(it.nextElement());
				post.setHeader("Body-Sign", signEntry);
			}
		}
		if (Config.secretDisabled) {
			post.setHeader("fentenix-secret", "no");
		}

		response = client.execute(post);

		Logger.debug("httpResponse code:"
				+ response.getStatusLine().getStatusCode());

		if (response.getStatusLine().getStatusCode() == 200) {
			boolean isgzip = false;
			Header[] headers = response.getHeaders("Content-Encoding");
			if (headers != null) {
				for (int j = 0; j < headers.length; j++) {
					if (headers[j].getValue().equalsIgnoreCase("gzip")) {
						isgzip = true;
						break;
					}
				}
				if (isgzip) {
					HttpEntity entityRsp = response.getEntity();

					InputStream in = entityRsp.getContent();

					Logger.debug("  .......... gzip  解压 .......... :");
					in = new GZIPInputStream(new BufferedInputStream(in));

					StringBuffer out = new StringBuffer();
					InputStreamReader inputReader = new InputStreamReader(in,
							HTTP.UTF_8);
					char[] buffer = new char[1024];
					int rLen = 0;
					// Reads in 1024-char chunks: a 2500-char body takes reads of 1024, 1024 and
					// 452 before read returns -1.
					while ((rLen = inputReader.read(buffer)) != -1) {
						out.append(new String(buffer, 0, rLen));
					}
					result = out.toString();

					in.close();
					inputReader.close();
				} else {
					result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
				}
			}
		} else {
			// 联网错误
			JSONObject json = buildErrorJson();
			result = json.toString();
		}
		return result;
	}

	/**
	 * Returns the raw reply text, the error JSON for non-200 replies, or null when the reply is
	 * null or empty.
	 */
	public final String post(String url, String jsonString, Hashtable signInfo,
			int act) throws Exception {
		Logger.info("请求数据enc：" + jsonString);
		String returnString = sendRequest(url, jsonString, signInfo, act);
		Logger.info("应答响应enc：" + returnString);
		if (TextUtils.isEmpty(returnString)) {
			return null;
		}
		return returnString;
	}
}
