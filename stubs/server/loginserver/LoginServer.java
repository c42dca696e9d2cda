/*
 * Decodes the form body, reads puid from its pdata JSON, and answers with HTTP status 200: code 0
 * with uid, channel_code and a token, code 1 if puid or token is empty, code 2 if pdata is not
 * JSON.
 */
package loginserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

/*******************************
 * Stand-in for the game's login server, which checks QuickSDK tokens: answers the form POST of
 * MRequestManager.verifyTokenRequst on loopback. Alone, with org.json from the android-all jar:
 * java -cp ANDROID_ALL_JAR stubs/server/loginserver/LoginServer.java PORT
 ********************************/
public class LoginServer {

	public static HttpServer start(int pPort) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), pPort), 0);
		server.createContext("/", exchange -> {
			HashMap<String, String> form = new HashMap<String, String>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] keyValue = pair.split("=", 2);
				form.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", StandardCharsets.UTF_8));
			}
			String answer;
			try {
				JSONObject pdata = new JSONObject(form.getOrDefault("pdata", ""));
				String puid = pdata.optString("puid");
				if (puid.isEmpty() || form.getOrDefault("token", "").isEmpty()) {
					answer = new JSONObject().put("code", 1).put("msg", "puid or token is empty").toString();
				} else {
					// The session token is new for every verified login.
					answer = new JSONObject().put("code", 0).put("uid", puid)
							.put("channel_code", pdata.optString("channel_code"))
							.put("token", UUID.randomUUID().toString()).toString();
				}
			} catch (JSONException e) {
				answer = "{\"code\":2,\"msg\":\"pdata is not JSON\"}";
			}
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] pArgs) throws IOException {
		HttpServer server = start(Integer.parseInt(pArgs[0]));
		System.out.println("login server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}
}
