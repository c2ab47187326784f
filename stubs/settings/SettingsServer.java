// Stand-in for the maker's settings server, which can't be had here. It answers the app's
// request (?q=Appsetting.xml&field_appid_value=N) with {"nodes":[...]}: the nodes that
// stubs/settings.txt holds for app id N, one "N {node}" a line, and none for another id.
// Start it with: java stubs/settings/SettingsServer.java [port]
package settings;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SettingsServer {
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String id = "";
			String query = exchange.getRequestURI().getQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("field_appid_value=")) id = pair.substring(18);
			}
			StringBuilder nodes = new StringBuilder();
			for (String line : Files.readAllLines(Paths.get("stubs/settings.txt"), StandardCharsets.UTF_8)) {
				String[] parts = line.split(" ", 2);
				if (parts[0].equals(id)) nodes.append(nodes.length() == 0 ? "" : ",").append(parts[1]);
			}
			byte[] body = ("{\"nodes\":[" + nodes + "]}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(port);
		System.out.println("Settings server on 127.0.0.1:" + port);
	}
}
