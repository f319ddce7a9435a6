// Stand-in for the driver server: drivers kept in memory, on loopback at the given port.
package driverserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class DriverServer {
    private static final Map<String, String> DRIVERS = new ConcurrentHashMap<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Registers a driver unless tel or pwd is empty or the tel is registered already.
        answer(server, "/driver/do_reg.jsp", body -> !body.getString("tel").isEmpty()
                && !body.getString("pwd").isEmpty() && DRIVERS.putIfAbsent(body.getString("tel"), body.getString("pwd")) == null);
        answer(server, "/driver/do_login.jsp", body -> body.getString("pwd").equals(DRIVERS.get(body.getString("account"))));
        server.start();
        return server;
    }

    // Answers "true" or "false" as the rule finds for the JSON body, and prints the exchange.
    private static void answer(HttpServer server, String path, Predicate<JSONObject> rule) {
        server.createContext(path, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = String.valueOf(rule.test(JSON.parseObject(body)));
            System.out.println(path + " " + body + " -> " + answer);
            exchange.sendResponseHeaders(200, answer.length());
            exchange.getResponseBody().write(answer.getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
