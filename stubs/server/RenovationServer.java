package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 for the
 * app's three signed form POSTs. It checks each request's sign with the key it is given, stores
 * every quote request it accepts, answers the usage count from what it stored and the update check
 * with the newest version it is given.
 *
 * Run on its own: java -cp target/classes server.RenovationServer PORT SIGN_KEY VERSION_CODE URL
 */
public class RenovationServer {

	public static final String COUNT_PATH = "/calc/count";
	public static final String TABLE_PATH = "/calc/biao";
	public static final String UPDATE_PATH = "/calc/updateInfo";

	private final HttpServer http;
	private final String signKey;
	private final List<Map<String, String>> quotes = new CopyOnWriteArrayList<Map<String, String>>();

	public RenovationServer(int port, String signKey, final int versionCode, final String downloadUrl)
			throws IOException {
		this.signKey = signKey;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext(COUNT_PATH, exchange -> {
			if (signed(exchange) != null) {
				reply(exchange, 0, "ok", String.valueOf(quotes.size()));
			}
		});
		http.createContext(TABLE_PATH, exchange -> {
			Map<String, String> fields = signed(exchange);
			if (fields != null) {
				quotes.add(fields);
				reply(exchange, 0, "提交成功，我们会尽快与您联系", null);
			}
		});
		http.createContext(UPDATE_PATH, exchange -> {
			if (signed(exchange) != null) {
				reply(exchange, 0, "ok", "{\"versionCode\":" + versionCode + ",\"url\":" + quote(downloadUrl) + "}");
			}
		});
	}

	public void start() {
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	public String url(String path) {
		return "http://127.0.0.1:" + http.getAddress().getPort() + path;
	}

	/** The quote requests accepted so far, each as its fields without the sign. */
	public List<Map<String, String>> quotes() {
		return quotes;
	}

	/** Reads the form; answers a wrong sign itself and returns null, else the other fields. */
	private Map<String, String> signed(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> fields = new TreeMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		String sign = fields.remove("sign");
		StringBuilder source = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			source.append(field.getKey()).append('=').append(field.getValue());
		}
		if (!md5(md5(source.toString()) + signKey).equals(sign)) {
			reply(exchange, 1, "签名错误", null);
			return null;
		}
		return fields;
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void reply(HttpExchange exchange, int code, String msg, String data) throws IOException {
		byte[] body = ("{\"code\":" + code + ",\"msg\":" + quote(msg) + (data == null ? "" : ",\"data\":" + data) + "}")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		RenovationServer server = new RenovationServer(Integer.parseInt(args[0]), args[1],
				Integer.parseInt(args[2]), args[3]);
		server.start();
		System.out.println("Listening on " + server.url(""));
	}
}
