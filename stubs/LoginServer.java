// Stand-in for the game's login-verify server, which is not in this repository. Start it with
// `java stubs/LoginServer.java PORT`; it listens on 127.0.0.1 only, prints each request, and
// answers {"status":{"code":10200}} when userid, sessionid and token are all present and non-empty.

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LoginServer
{
	public static void main(String[] args) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange ->
		{
			String query = exchange.getRequestURI().getRawQuery();
			System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());

			Map<String, String> params = new HashMap<>();
			for (String pair : query == null ? new String[0] : query.split("&"))
			{
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}

			boolean ok = "GET".equals(exchange.getRequestMethod());
			for (String key : new String[] { "userid", "sessionid", "token" })
			{
				ok &= !params.getOrDefault(key, "").isEmpty();
			}

			byte[] body = ("{\"status\":{\"code\":" + (ok ? 10200 : 10400) + "}}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("login server on 127.0.0.1:" + args[0]);
	}
}
