/*
 * Tests HttpConnectWrapper.post against a local HttpServer whose handler picks its reply by path:
 * a plain body, a gzip-encoded body, status 500, or no body at all. The handler also records the
 * Host header, so the last call can check which host a post with last argument 1 sends.
 */
package com.fentenix.net;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpConnectWrapperTest {
	private volatile String host;

	@Test
	public void post() throws Exception {
		// Port 0 lets the system choose a free port, read back below to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", ex -> {
			host = ex.getRequestHeaders().getFirst("Host");
			String path = ex.getRequestURI().getPath();
			if (path.equals("/gzip")) ex.getResponseHeaders().add("Content-Encoding", "gzip");
			// With HttpServer, length 0 means a chunked body of unknown length and -1 means no
			// body is sent.
			ex.sendResponseHeaders(path.equals("/fail") ? 500 : 200, path.equals("/empty") ? -1 : 0);
			try (OutputStream out = path.equals("/gzip") ? new GZIPOutputStream(ex.getResponseBody()) : ex.getResponseBody()) {
				if (!path.equals("/empty")) out.write("ok好".getBytes("UTF-8"));
			}
		});
		server.start();
		String url = "http://localhost:" + server.getAddress().getPort() + "/";
		HttpConnectWrapper wrapper = new HttpConnectWrapper();
		assertEquals("ok好", wrapper.post(url, "{}", null, 0));
		assertEquals("ok好", wrapper.post(url + "gzip", "{}", null, 0));
		// A 500 reply comes back as JSON text holding RetCode -2 rather than as the body.
		assertTrue(wrapper.post(url + "fail", "{}", null, 0).contains("\"RetCode\":-2"));
		assertNull(wrapper.post(url + "empty", "{}", null, 0));
		wrapper.post(url, "{}", null, 1);
		assertEquals("pay-gateway.example", host);
		server.stop(0);
	}
}
