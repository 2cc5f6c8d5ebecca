package rankingserver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for the game's ranking server, which can't be reached from here: an HTTPS server on
 * this machine that reads the request XML the game posts and answers with the top ten entries
 * and the caller's own row, all-time and weekly, ranked from the best scores posted to it so far.
 * The uid stands for the nickname and the request's lang for the country. Its key pair is the
 * PKCS12 file the build makes (settings ranking.keystore and ranking.storepass).
 */
public class RankingServer
{
	private static final Pattern TAG = Pattern.compile("<(\\w+)>([^<]*)</\\1>");
	private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)='([^']*)'");
	
	//Board name -> uid -> {score, character id, country}
	private final Map<String, Map<String, String[]>> boards = new HashMap<>();
	private final HttpsServer server;
	
	public RankingServer(int port) throws Exception
	{
		char[] password = System.getProperty("ranking.storepass", "changeit").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try(InputStream in = new FileInputStream(System.getProperty("ranking.keystore", "target/ranking.p12")))
		{
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);
		
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", this::answer);
		server.start();
	}
	
	public int getPort()
	{
		return server.getAddress().getPort();
	}
	
	public void stop()
	{
		server.stop(0);
	}
	
	private void answer(HttpExchange exchange) throws IOException
	{
		String xml = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> request = new HashMap<>();
		for(Matcher m = ATTRIBUTE.matcher(xml); m.find(); )
			request.put(m.group(1), m.group(2));
		for(Matcher m = TAG.matcher(xml); m.find(); )
			request.put(m.group(1).toLowerCase(), m.group(2));
		
		String board = request.get("type") + "/" + request.get("gamenum");
		StringBuilder reply = new StringBuilder("<?xml version='1.0' encoding='UTF-8' ?><com2ushub>");
		synchronized(boards)
		{
			rank(reply, "", board, request, request.get("score"), request.get("crctid"));
			rank(reply, "weekly", board + "/weekly", request, request.get("weeklyscore"), request.get("weeklycrctid"));
		}
		reply.append("</com2ushub>");
		
		byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try(OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
	
	/**
	 * Keeps the caller's best score on the board, then writes the top ten and the caller's row.
	 * Tags are prefixed by "" or "weekly", the caller's by "my" or "myweekly".
	 */
	private void rank(StringBuilder reply, String prefix, String board, Map<String, String> request,
			String score, String characterID)
	{
		final Map<String, String[]> rows = boards.computeIfAbsent(board, b -> new HashMap<>());
		String uid = request.get("uid");
		String[] best = rows.get(uid);
		if(best == null || Integer.parseInt(score) > Integer.parseInt(best[0]))
			rows.put(uid, new String[] { score, characterID, request.get("lang") });
		
		List<String> order = new ArrayList<>(rows.keySet());
		order.sort((a, b) -> Integer.compare(Integer.parseInt(rows.get(b)[0]), Integer.parseInt(rows.get(a)[0])));
		for(int i = 0; i < Math.min(10, order.size()); i++)
			row(reply, prefix, order.get(i), rows.get(order.get(i)));
		
		tag(reply, "my" + prefix + "rank", String.valueOf(order.indexOf(uid) + 1));
		row(reply, "my" + prefix, uid, rows.get(uid));
	}
	
	private static void row(StringBuilder reply, String prefix, String uid, String[] row)
	{
		tag(reply, prefix + "nickname", uid);
		tag(reply, prefix + "score", row[0]);
		tag(reply, prefix + "crctid", row[1]);
		tag(reply, prefix + "country", row[2]);
	}
	
	private static void tag(StringBuilder reply, String name, String value)
	{
		reply.append('<').append(name).append('>').append(value).append("</").append(name).append('>');
	}
	
	/**
	 * Serves on the port given, until the process is stopped.
	 */
	public static void main(String[] args) throws Exception
	{
		RankingServer server = new RankingServer(Integer.parseInt(args[0]));
		System.out.println("Ranking stand-in on https://localhost:" + server.getPort() + "/");
	}
}
