package com.selmemex.identity.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * Stand-in for the identity (ad-identity) service, which is not rebuilt: it answers the calls the
 * ATS SDK's providers make when the system property "selmemex.ats.server" points the SDK at it.
 * Paths are the SDK's base URLs with the original host as first segment:
 * <ul>
 *   <li>/config.identity-sdk.example/{configID}/ats_on_device_selmemex.json (GET, HEAD): the placement
 *   configuration, with Last-Modified set to the server's start;</li>
 *   <li>/geo.identity-sdk.example/geolocation: the country and region this server is set up for;</li>
 *   <li>/envelopes.identity-sdk.example/api/v1/envelope(?pid, it/iv pairs): an envelope computed from
 *   the identifiers sent, 400 when none is given or one is malformed;</li>
 *   <li>/envelopes.identity-sdk.example/api/v1/envelope/refresh (?ev): an envelope computed from the old one.</li>
 * </ul>
 * Everything else (bloom filters, deals, eCST) is 404.
 */
public final class IdentityServerStandIn {
    private final HttpServer server;
    private final String country;
    private final String region;
    private final String lastModified;

    private IdentityServerStandIn(HttpServer server, String country, String region) {
        this.server = server;
        this.country = country;
        this.region = region;
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.lastModified = format.format(new Date());
        server.createContext("/", this::handle);
    }

    /** Starts on the loopback address; port 0 takes a free one. The location answered is country/region. */
    public static IdentityServerStandIn start(int port, String country, String region) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        IdentityServerStandIn standIn = new IdentityServerStandIn(server, country, region);
        server.start();
        return standIn;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the SDK's "selmemex.ats.server" setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        IdentityServerStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, "IT", "32");
        System.out.println("Identity server stand-in on " + standIn.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/config.identity-sdk.example/") && path.endsWith("/ats_on_device_selmemex.json")
                    && path.split("/").length == 4) {
                exchange.getResponseHeaders().set("Last-Modified", lastModified);
                send(exchange, 200, configuration());
            } else if (path.equals("/geo.identity-sdk.example/geolocation")) {
                send(exchange, 200, "{\"country\":\"" + country + "\",\"region\":\"" + region + "\"}");
            } else if (path.equals("/envelopes.identity-sdk.example/api/v1/envelope")) {
                send(exchange, 200, envelopes(compute("new|" + query.get("pid") + "|" + identifiers(query))));
            } else if (path.equals("/envelopes.identity-sdk.example/api/v1/envelope/refresh")) {
                String old = query.get("ev");
                if (old == null || old.isEmpty()) {
                    throw new IllegalArgumentException("No envelope to refresh.");
                }
                send(exchange, 200, envelopes(compute("refresh|" + old)));
            } else {
                send(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "{\"error\":\"" + e.getMessage() + "\"}");
        }
    }

    /** The placement as stored for every configID: approved, GDPR in the EU, CCPA in the US. */
    private String configuration() {
        return "{\"pId\":\"13\",\"isPlacementApproved\":true,\"isLoggingEnabled\":false,"
                + "\"atsEnabledCountries\":[\"" + country + "\",\"AT\",\"DE\",\"US\"],"
                + "\"geoTargeting\":{\"gdpr\":{\"allCountries\":false,\"countries\":[\"AT\",\"BE\",\"DE\",\"ES\",\"FR\",\"IT\",\"NL\"]},"
                + "\"ccpa\":{\"allCountries\":false,\"countries\":[\"US\"]}},"
                + "\"envelope\":{\"expirationTime\":2592000000,\"minimumRefreshTime\":3600000},"
                + "\"syncConfiguration\":{\"isAutomaticSyncEnabled\":false}}";
    }

    /** The identifier values sent (it/iv, it2/iv2, ...), each checked against its type. */
    private static String identifiers(Map<String, String> query) {
        StringBuilder values = new StringBuilder();
        for (String suffix : new String[] {"", "2", "3", "4"}) {
            String value = query.get("iv" + suffix);
            if (value == null) {
                continue;
            }
            String type = query.get("it" + suffix);
            boolean hex = value.matches("[0-9a-fA-F]+");
            boolean valid = "15".equals(type) ? !value.isEmpty()
                    : hex && (value.length() == 40 || value.length() == 64 || value.length() == 32);
            if (!valid) {
                throw new IllegalArgumentException("Invalid identifier of type " + type + ".");
            }
            values.append(type).append(':').append(value.toLowerCase(Locale.ROOT)).append(';');
        }
        if (values.length() == 0) {
            throw new IllegalArgumentException("No identifier given.");
        }
        return values.toString();
    }

    private static String envelopes(String value) {
        return "{\"envelopes\":[{\"type\":19,\"source\":\"selmemex\",\"value\":\"" + value + "\"}]}";
    }

    private static String compute(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> result = new TreeMap<>();
        if (rawQuery == null) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            result.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
