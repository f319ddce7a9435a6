/*
 * Sends a JSON body by HTTP POST to the driver server and returns the reply body as a string. The
 * server address is a mutable static field, so tests can point it at another server before any
 * call.
 */
package com.xuexiang.xuidemo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class HttpHelper {
    /**
     * The driver server's address: the server.url property, else the stand-in on this machine.
     */
    public static String serverUrl = System.getProperty("server.url", "http://127.0.0.1:8089/");

    /**
     * POSTs json to serverUrl + path; returns the reply's body, or "false" if the request fails.
     */
    public static String sendJsonPost(String json, String path) {
        try {
            // The path is appended as it is, so serverUrl must end with "/" and path must not
            // start with one.
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
            connection.setDoOutput(true); // a POST
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
            // The \A delimiter matches only the start of input, so next() returns the whole body
            // as one token. An empty body has no token, hence the empty string.
            Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            return body.hasNext() ? body.next() : "";
        } catch (IOException e) {
            // Any failure gives "false", which is the same text the server sends for a refused
            // request. This includes a refused connection and an HTTP error status, which makes
            // getInputStream throw.
            return "false";
        }
    }
}
