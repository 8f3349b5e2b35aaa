package com.draberix.stol_mobile.stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * STAND-IN for the app's REST API server (services/api/StolApi) and for the Piano proxy that
 * utils/piano/StolConversionExternalApi posts to. It is not the real server: it answers every call
 * of StolApi by computing it from a small content store (store.json beside this file, and the
 * app's offline menu src/main/assets/menu.json), with the field names the app's models read.
 * Sign-in is not rebuilt: users and their tokens are data in the store. A purchase verification
 * is recorded and answered, never granted.
 *
 * Start: {@code new StolApiServer(Paths.get(".")).start(0)} (in-process, free loopback port), or
 * from the command line {@code java ... com.draberix.stol_mobile.stub.api.StolApiServer 8080
 * [projectRoot]}. Point the app at it with -Dstol.api.url=http://127.0.0.1:PORT/ .
 */
public class StolApiServer {

    static final String STORE = "stubs/com/draberix/stol_mobile/stub/api/store.json";
    static final String MENU = "src/main/assets/menu.json";
    /** Dates go out with the offset written +0200, which the app's "ZZZZZ" parsers read on a device and on the JVM. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    /** The files that home's config points the app at (path served, project file): its logo and the article page's scripts. */
    public static final Map<String, String> FILES = Map.of(
            "app/logo.png", "stubs/com/draberix/stol_mobile/stub/api/logo.png",
            "app/detail/athesia_react.article.js", "src/main/assets/detail/athesia_react.article.js",
            "app/detail/vendor.js", "src/main/assets/detail/vendor.js",
            "app/detail/manifest.js", "src/main/assets/detail/manifest.js");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Path root;
    private final JsonObject store;
    private final JsonElement menu;
    private final List<JsonObject> articles = new ArrayList<>();
    private final Map<String, Set<String>> bookmarks = new HashMap<>();
    private final List<JsonObject> verifications = new ArrayList<>();
    private final int pageSize;
    private HttpServer server;

    public StolApiServer(Path projectRoot) throws IOException {
        root = projectRoot;
        store = JsonParser.parseString(read(projectRoot.resolve(STORE))).getAsJsonObject();
        menu = JsonParser.parseString(read(projectRoot.resolve(MENU)));
        pageSize = store.get("pageSize").getAsInt();
        for (JsonElement e : store.getAsJsonArray("articles")) {
            articles.add(e.getAsJsonObject());
        }
        // Newest first, then by id, the order of every list and of the load-more keys.
        articles.sort(Comparator.comparingLong(this::ts).reversed().thenComparing(a -> str(a, "id")));
        for (JsonElement e : store.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Set<String> set = new LinkedHashSet<>();
            u.getAsJsonArray("bookmarks").forEach(b -> set.add(b.getAsString()));
            bookmarks.put(str(u, "token"), set);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path root = Paths.get(args.length > 1 ? args[1] : ".");
        StolApiServer s = new StolApiServer(root).start(port);
        System.out.println("API stand-in on http://127.0.0.1:" + s.getPort() + "/ (-Dstol.api.url=http://127.0.0.1:" + s.getPort() + "/)");
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public StolApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The purchase verifications posted so far. */
    public List<JsonObject> getVerifications() {
        return verifications;
    }

    // ---------------------------------------------------------------------------------------------

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = route(ex);
        } catch (HttpError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("message", e.getMessage());
            answer = err;
        }
        boolean file = answer instanceof byte[];
        byte[] body = file ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", !file ? "application/json; charset=utf-8"
                : ex.getRequestURI().getPath().endsWith(".png") ? "image/png" : "application/javascript");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Object route(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        String method = ex.getRequestMethod();
        if (path.startsWith("/api/piano/v3/") && method.equals("POST")) {
            return verify(path.substring("/api/piano/v3".length()), read(ex.getRequestBody()));
        }
        if (FILES.containsKey(path.substring(1))) {
            return Files.readAllBytes(root.resolve(FILES.get(path.substring(1))));
        }
        if (path.startsWith("/jobs/widget/")) {
            return jobs(path.substring("/jobs/widget/".length()));
        }
        if (!path.startsWith("/api/rest/v")) {
            throw new HttpError(404, "Unknown path " + path);
        }
        String rest = path.substring("/api/rest/".length());
        String route = rest.substring(rest.indexOf('/') + 1); // drops the version
        if (route.startsWith("user")) {
            String token = token(ex);
            switch (route) {
                case "user":
                    return user(token);
                case "user/bookmarks":
                    return page(feedArticles(a -> bookmarks.get(token).contains(url(a))), 0, "user/bookmarks", "Lesezeichen", null);
                case "user/bookmarks/add":
                case "user/bookmarks/delete":
                    String uuid = JsonParser.parseString(read(ex.getRequestBody())).getAsJsonObject().get("uuid").getAsString();
                    if (route.endsWith("add")) bookmarks.get(token).add(uuid);
                    else bookmarks.get(token).remove(uuid);
                    return bookmarksAnswer(token);
                case "user/bookmarks/delete-all":
                    bookmarks.get(token).clear();
                    return bookmarksAnswer(token);
                default:
                    throw new HttpError(404, "Unknown path " + path);
            }
        }
        if (route.equals("menu")) return menu;
        if (route.equals("home")) return home(base);
        if (route.equals("config/ads")) return store.get("ads");
        // The page's image-gallery://galerie/<id>/<index> links hand "galerie/<id>" on as the slug.
        if (route.startsWith("gallery/")) return gallery(route.substring(route.lastIndexOf('/') + 1));
        if (route.startsWith("loadmore-")) return loadMore(route.substring("loadmore-".length()));
        return feed(route, 0, null);
    }

    // --- users, bookmarks, Piano -----------------------------------------------------------------

    private String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        if (token == null || !bookmarks.containsKey(token)) {
            throw new HttpError(401, "Unauthorized");
        }
        return token;
    }

    private JsonObject user(String token) {
        for (JsonElement e : store.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "token").equals(token)) {
                JsonObject out = u.deepCopy();
                out.remove("token");
                out.add("bookmarks", gson.toJsonTree(bookmarks.get(token)));
                return out;
            }
        }
        throw new HttpError(401, "Unauthorized");
    }

    private JsonObject bookmarksAnswer(String token) {
        JsonObject o = new JsonObject();
        o.add("bookmarks", gson.toJsonTree(bookmarks.get(token)));
        return o;
    }

    /** Records a purchase verification (form or JSON body) and answers it; grants nothing. */
    private JsonObject verify(String api, String body) throws IOException {
        JsonObject v = new JsonObject();
        v.addProperty("api", api);
        if (body.trim().startsWith("{")) {
            v.add("fields", JsonParser.parseString(body));
        } else {
            JsonObject f = new JsonObject();
            for (String kv : body.split("&")) {
                if (kv.isEmpty()) continue;
                String[] p = kv.split("=", 2);
                f.addProperty(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
            v.add("fields", f);
        }
        verifications.add(v);
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("verification_id", verifications.size());
        out.addProperty("access_granted", false);
        return out;
    }

    // --- feeds ------------------------------------------------------------------------------------

    /**
     * Answers a feed path: rubrik/{slug}[/lokal|/weltweit], tag/{tag}, bezirke/{district},
     * spezial/{slug}, newsticker[/{yyyy-MM-dd}], aroundme/{lat}/{lng}[/{radius}],
     * important-articles, search/{date|relevance}/{term}; from the offset, or after the article
     * (id, ts) given.
     */
    private JsonObject feed(String route, int offset, String[] after) {
        String[] p = route.split("/");
        String title;
        Predicate<JsonObject> filter;
        JsonObject data = new JsonObject();
        switch (p[0]) {
            case "rubrik":
            case "videos":
            case "ontours": {
                String slug = p[0].equals("rubrik") ? p[1] : p[0].equals("videos") ? "media" : "ontour";
                JsonObject cat = find("categories", "slug", slug);
                title = str(cat, "name");
                filter = inCategory(cat);
                if (p.length > 2 && p[2].equals("lokal")) filter = filter.and(a -> bool(a, "local"));
                if (p.length > 2 && p[2].equals("weltweit")) filter = filter.and(a -> !bool(a, "local"));
                if (slug.equals("ontour")) return onTour(route, filter, title);
                break;
            }
            case "tag":
                title = "#" + p[1];
                filter = a -> a.getAsJsonArray("tags").contains(gson.toJsonTree(p[1]));
                break;
            case "bezirke": {
                JsonObject d = find("districts", "slug", p[1]);
                title = str(d, "name");
                data.addProperty("place", title);
                filter = a -> p[1].equals(str(a, "district"));
                break;
            }
            case "spezial": {
                JsonObject sp = find("specials", "slug", p[1]);
                title = str(sp, "title");
                data.addProperty("html", str(sp, "html"));
                data.addProperty("appHeight", sp.get("appHeight").getAsInt());
                data.addProperty("appHeightTablet", sp.get("appHeightTablet").getAsInt());
                filter = a -> a.getAsJsonArray("tags").contains(sp.get("tag"));
                break;
            }
            case "important-articles":
                title = "Wichtige Meldungen";
                filter = a -> bool(a, "important");
                break;
            case "newsticker":
                return newsticker(route, p.length > 1 ? p[p.length - 1] : null);
            case "aroundme":
                return aroundMe(route, p, offset);
            case "search":
                return search(route, p, offset);
            default:
                // v1 names a category by its bare slug ("sport"); unknown slugs answer 404
                return feed("rubrik/" + route, offset, after);
        }
        List<JsonObject> list = feedArticles(filter);
        if (after != null) {
            long ts = Long.parseLong(after[1]);
            list = list.stream().filter(a -> ts(a) < ts || (ts(a) == ts && str(a, "id").compareTo(after[0]) > 0))
                    .collect(Collectors.toList());
        }
        return page(list, offset, route, title, data);
    }

    /** loadmore-{id}-{ts}/{feed} or loadmore-{count}/{feed}. */
    private JsonObject loadMore(String key) {
        int slash = key.indexOf('/');
        String head = key.substring(0, slash);
        String route = key.substring(slash + 1);
        if (head.contains("-")) {
            return feed(route, 0, head.split("-", 2));
        }
        return feed(route, Integer.parseInt(head), null);
    }

    private List<JsonObject> feedArticles(Predicate<JsonObject> filter) {
        return articles.stream().filter(filter).collect(Collectors.toList());
    }

    private Predicate<JsonObject> inCategory(JsonObject cat) {
        String slug = str(cat, "slug");
        String select = str(cat, "select");
        JsonArray includes = cat.getAsJsonArray("includes");
        if ("video".equals(select)) return a -> a.has("video");
        if ("plus".equals(select)) return a -> bool(a, "plus");
        if ("ontour".equals(select)) return a -> "ontour".equals(str(a, "type"));
        return a -> slug.equals(str(a, "category"))
                || (includes != null && includes.contains(a.get("category")));
    }

    private JsonObject page(List<JsonObject> list, int offset, String route, String title, JsonObject data) {
        JsonObject out = new JsonObject();
        out.add("meta", meta(route, title));
        if (data == null) data = new JsonObject();
        data.addProperty("title", title);
        data.add("articles", previews(list.subList(Math.min(offset, list.size()), Math.min(offset + pageSize, list.size()))));
        out.add("data", data);
        return out;
    }

    /**
     * One day of news: the given day, or the latest day before it that has news; before the first
     * day, the first day again (the app pages back without end and takes an empty day as an error).
     */
    private JsonObject newsticker(String route, String day) {
        String limit = day != null && day.matches("\\d{4}-\\d{2}-\\d{2}") ? day : "9999-99-99";
        List<JsonObject> news = feedArticles(a -> "article".equals(str(a, "type")));
        String found = news.stream().map(a -> str(a, "date").substring(0, 10))
                .filter(d -> d.compareTo(limit) <= 0).findFirst()
                .orElse(str(news.get(news.size() - 1), "date").substring(0, 10));
        List<JsonObject> list = news.stream().filter(a -> str(a, "date").startsWith(found))
                .collect(Collectors.toList());
        return page(list, 0, route, "Newsticker", null);
    }

    /** Articles within the radius (km, as the app's radius choice gives it; default 10) of lat/lng, nearest first. */
    private JsonObject aroundMe(String route, String[] p, int offset) {
        double lat = Double.parseDouble(p[1]);
        double lng = Double.parseDouble(p[2]);
        double radius = 1000 * (p.length > 3 ? Double.parseDouble(p[3]) : 10);
        List<JsonObject> list = feedArticles(a -> a.has("lat") && !a.get("lat").isJsonNull()
                && distance(lat, lng, a) <= radius);
        list.sort(Comparator.comparingDouble(a -> distance(lat, lng, a)));
        JsonObject data = new JsonObject();
        JsonObject nearest = null;
        for (JsonElement e : store.getAsJsonObject("weather").getAsJsonArray("stations")) {
            JsonObject station = e.getAsJsonObject();
            if (nearest == null || distance(lat, lng, station) < distance(lat, lng, nearest)) nearest = station;
        }
        data.addProperty("place", str(nearest, "name"));
        data.add("weather", weatherStation(nearest));
        return page(list, offset, route, "In meiner Nähe", data);
    }

    private static double distance(double lat, double lng, JsonObject a) {
        double lat2 = a.get("lat").getAsDouble();
        double lng2 = a.get("lng").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(lng2 - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(h));
    }

    /** On tour: the events and the on-tour articles, laid out by a config. */
    private JsonObject onTour(String route, Predicate<JsonObject> filter, String title) {
        List<JsonObject> list = feedArticles(filter);
        JsonObject out = page(list, 0, route, title, null);
        out.getAsJsonObject("data").add("events", events());
        JsonObject item = new JsonObject();
        item.addProperty("name", "events_and_ontour_items");
        item.add("dataIds", gson.toJsonTree(new String[]{"events"}));
        item.add("articleIds", indexes(Math.min(list.size(), pageSize)));
        JsonArray feed = new JsonArray();
        feed.add(item);
        out.add("config", config(feed));
        return out;
    }

    /** search/{date|relevance}/{term}: term in title, text, description or tags. */
    private JsonObject search(String route, String[] p, int offset) {
        String order = p.length > 1 ? p[1] : "date";
        String term = p.length > 2 ? p[2].toLowerCase(Locale.ROOT) : "";
        List<JsonObject> list = term.isEmpty() ? new ArrayList<>() : feedArticles(a -> score(a, term) > 0);
        if (order.equals("relevance")) {
            list.sort(Comparator.comparingInt((JsonObject a) -> score(a, term)).reversed()
                    .thenComparing(Comparator.comparingLong(this::ts).reversed()));
        }
        JsonArray entries = new JsonArray();
        for (JsonElement e : previews(list.subList(Math.min(offset, list.size()), Math.min(offset + pageSize, list.size())))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("type", "article");
            entry.add("data", e);
            entries.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("searchEntries", entries);
        data.addProperty("searchTerm", term);
        data.addProperty("orderby", order);
        JsonObject out = new JsonObject();
        out.add("meta", meta(route, "Suche"));
        out.add("data", data);
        return out;
    }

    /** Three points per hit in the title, one per hit in text, description or a tag. */
    private int score(JsonObject a, String term) {
        int s = 3 * count(str(a, "title"), term) + count(str(a, "text"), term) + count(str(a, "description"), term);
        for (JsonElement t : a.getAsJsonArray("tags")) s += count(t.getAsString(), term);
        return s;
    }

    private static int count(String text, String term) {
        if (text == null) return 0;
        text = text.toLowerCase(Locale.ROOT);
        int n = 0;
        for (int i = text.indexOf(term); i >= 0; i = text.indexOf(term, i + term.length())) n++;
        return n;
    }

    // --- home, gallery, jobs ---------------------------------------------------------------------

    private JsonObject home(String base) throws IOException {
        List<JsonObject> news = feedArticles(a -> "article".equals(str(a, "type")) && !a.has("video")
                && !"pr".equals(str(a, "layout")));
        List<JsonObject> top = news.subList(0, Math.min(12, news.size()));
        List<JsonObject> videos = feedArticles(a -> a.has("video"));
        List<JsonObject> tours = feedArticles(a -> "ontour".equals(str(a, "type")));
        JsonObject data = new JsonObject();
        data.add("articles", previews(top));
        data.add("pr", previews(feedArticles(a -> "pr".equals(str(a, "layout")))));
        JsonArray vids = new JsonArray();
        for (JsonObject a : videos.subList(0, Math.min(4, videos.size()))) {
            JsonObject v = preview(a);
            v.addProperty("url", link(url(a)));
            vids.add(v);
        }
        data.add("videos", vids);
        JsonArray ontour = new JsonArray();
        for (JsonObject a : tours) {
            JsonObject o = preview(a);
            o.addProperty("id", Integer.parseInt(str(a, "id")));
            o.addProperty("url", link(url(a)));
            ontour.add(o);
        }
        data.add("ontour", ontour);
        data.add("events", events());
        data.add("headlines", store.get("headlines"));
        data.add("mostread", mostRead());
        data.add("weather", weather());
        JsonArray papers = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("rackpaper")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.add("image", image(str(r, "image"), null));
            papers.add(r);
        }
        data.add("rackpaper", papers);
        data.add("instagram", store.get("instagram"));
        JsonObject topic = new JsonObject();
        JsonObject first = news.get(0);
        String tag = first.getAsJsonArray("tags").get(0).getAsString();
        topic.addProperty("title", "#" + tag);
        topic.addProperty("url", link("/tag/" + tag));
        topic.addProperty("image", str(first, "image"));
        topic.addProperty("imageCopyright", "Foto: " + str(first, "copyright"));
        topic.add("articles", previews(feedArticles(a -> a.getAsJsonArray("tags").contains(gson.toJsonTree(tag))).subList(0, 1)));
        data.add("toptopic", topic);
        JsonObject box = new JsonObject();
        JsonObject special = store.getAsJsonArray("specials").get(0).getAsJsonObject();
        box.addProperty("url", link("/spezial/" + str(special, "slug")));
        box.addProperty("background-color", "#003366");
        box.addProperty("imageHeight", "small");
        box.add("imageSmall", special.get("imageSmall"));
        box.add("imageLarge", special.get("imageLarge"));
        box.add("articles", previews(feedArticles(a -> a.getAsJsonArray("tags").contains(special.get("tag")))));
        data.add("specialbox1", box);
        data.addProperty("lastArticleId", articles.stream().mapToInt(a -> Integer.parseInt(str(a, "id"))).max().orElse(0));

        int n = top.size();
        JsonArray feed = new JsonArray();
        feed.add(feedItem("leader_headline", indexes(Math.min(3, n)), null));
        feed.add(feedItem("big_article", range(3, 4, n), "stol7_hp_mr1"));
        feed.add(feedItem("two_landscape_article", range(4, 6, n), null, "headlines", "mostread"));
        feed.add(feedItem("video", new JsonArray(), null, "videos"));
        feed.add(feedItem("single_landscape_article", range(6, 8, n), null, "events", "ontour", "pr"));
        JsonObject jobs = feedItem("jobs", new JsonArray(), null);
        JsonObject slots = new JsonObject();
        slots.addProperty("mobile", base + "/jobs/widget/mobile");
        slots.addProperty("tablet", base + "/jobs/widget/tablet");
        jobs.add("slotIds", slots);
        JsonObject count = new JsonObject();
        count.addProperty("mobile", 3);
        count.addProperty("tablet", 5);
        jobs.add("numberItems", count);
        jobs.add("poweredByLogos", store.get("jobLogos"));
        feed.add(jobs);
        feed.add(feedItem("rackpaper", new JsonArray(), null, "specialbox1", "weather_generic"));
        feed.add(feedItem("portrait_article", range(8, n, n), null));
        feed.add(feedItem("facebook_article", new JsonArray(), null));
        feed.add(feedItem("instagram", new JsonArray(), null, "weather"));
        JsonObject config = config(feed);
        config.addProperty("appLogoUrl", base + "/app/logo.png");
        config.addProperty("appLogoHash", hash("app/logo.png"));
        config.addProperty("appReactUrlPrefix", base + "/app/detail");
        config.addProperty("appReactArticleJsHash", hash("app/detail/athesia_react.article.js"));
        config.addProperty("appReactVendorJsHash", hash("app/detail/vendor.js"));
        config.addProperty("appReactManifestJsHash", hash("app/detail/manifest.js"));
        JsonObject out = new JsonObject();
        out.add("meta", meta("home", "Startseite"));
        out.add("config", config);
        out.add("data", data);
        return out;
    }

    /** The store's events, each linking to its page on the portal's host. */
    private JsonArray events() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("events")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("url", link(str(o, "url")));
            out.add(o);
        }
        return out;
    }

    /** A link on the portal's host: the real API's base, against which the app resolves links. */
    private String link(String path) {
        return str(store, "urlBase") + path;
    }

    /** SHA-1 of a served file, in hex: it changes when the file does. */
    private String hash(String served) throws IOException {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(root.resolve(FILES.get(served)))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject mostRead() {
        JsonObject m = new JsonObject();
        m.add("standard", mostReadItems(a -> "article".equals(str(a, "type")) && !bool(a, "plus")));
        m.add("plus", mostReadItems(a -> bool(a, "plus")));
        m.add("videos", mostReadItems(a -> a.has("video")));
        return m;
    }

    private JsonArray mostReadItems(Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        feedArticles(filter).stream().sorted(Comparator.comparingInt((JsonObject a) -> a.get("views").getAsInt()).reversed())
                .limit(5).forEach(a -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Integer.parseInt(str(a, "id")));
                    o.addProperty("title", str(a, "title"));
                    o.addProperty("url", link(url(a)));
                    o.addProperty("views", a.get("views").getAsString());
                    o.addProperty("plus", bool(a, "plus"));
                    o.add("breadcrumb", breadcrumb(a));
                    out.add(o);
                });
        return out;
    }

    private JsonObject weather() {
        JsonObject w = store.getAsJsonObject("weather");
        JsonObject out = new JsonObject();
        out.addProperty("currentPreviewTitle", str(w, "title"));
        out.addProperty("currentImage", str(w, "image"));
        out.addProperty("app_url", link(str(w, "appUrl")));
        JsonArray days = new JsonArray();
        for (JsonElement e : w.getAsJsonArray("days")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("date", d.get("date"));
            JsonObject icon = new JsonObject();
            icon.add("name", d.get("icon"));
            icon.add("description", d.get("description"));
            o.add("icon", icon);
            o.add("minTemp", d.get("min"));
            o.add("maxTemp", d.get("max"));
            days.add(o);
        }
        out.add("preview", days);
        out.add("live", live(w, w.getAsJsonArray("stations")));
        return out;
    }

    private JsonObject live(JsonObject w, JsonArray stations) {
        JsonObject live = new JsonObject();
        live.add("temperature", w.get("temperature"));
        live.add("min", w.get("min"));
        live.add("max", w.get("max"));
        live.add("weatherCode", w.has("code") ? w.get("code") : w.get("weatherCode"));
        JsonArray st = new JsonArray();
        for (JsonElement e : stations) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            JsonObject gps = new JsonObject();
            gps.add("lat", s.remove("lat"));
            gps.add("lng", s.remove("lng"));
            gps.add("alt", s.remove("alt"));
            s.add("gps", gps);
            st.add(s);
        }
        live.add("stationsData", st);
        return live;
    }

    private JsonObject weatherStation(JsonObject station) {
        JsonObject w = store.getAsJsonObject("weather");
        JsonArray one = new JsonArray();
        one.add(station);
        JsonObject values = new JsonObject();
        values.add("temperature", station.get("temperature"));
        values.add("min", w.get("min"));
        values.add("max", w.get("max"));
        values.add("code", w.get("code"));
        JsonObject ws = new JsonObject();
        ws.add("live", live(values, one));
        return ws;
    }

    private JsonObject gallery(String id) {
        JsonObject g = find("galleries", "id", id);
        String slug = str(g, "slug");
        JsonArray images = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("images")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject img = image(str(i, "url"), str(i, "copyright"));
            img.add("id", i.get("id"));
            img.add("description", i.get("description"));
            img.add("ratio", i.get("ratio"));
            images.add(img);
        }
        JsonObject container = new JsonObject();
        container.add("images", images);
        JsonObject inner = new JsonObject();
        inner.add("id", g.get("id"));
        inner.addProperty("isGallery", true);
        inner.addProperty("url", "/galerie/" + slug);
        inner.addProperty("type", "gallery");
        inner.add("data", container);
        JsonObject out = new JsonObject();
        out.add("data", inner);
        return out;
    }

    /** The job ads of a slot: the tablet slot offers all, the mobile slot the first three. */
    private JsonArray jobs(String slot) {
        JsonArray all = store.getAsJsonArray("jobs");
        if (!slot.equals("mobile") && !slot.equals("tablet")) throw new HttpError(404, "Unknown slot " + slot);
        JsonArray out = new JsonArray();
        for (int i = 0; i < all.size() && (slot.equals("tablet") || i < 3); i++) out.add(all.get(i));
        return out;
    }

    // --- JSON pieces -------------------------------------------------------------------------------

    private JsonArray previews(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(a -> out.add(preview(a)));
        return out;
    }

    /** A store article as ArticlePreviewItem (and VideosItem/OntourItem) read it. */
    private JsonObject preview(JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("title", a.get("title"));
        o.add("text", a.get("text"));
        o.add("description", a.get("description"));
        o.addProperty("type", str(a, "type"));
        o.addProperty("url", url(a));
        o.add("urlBase", store.get("urlBase"));
        o.addProperty("articleLayout", str(a, "layout"));
        o.addProperty("local", bool(a, "local"));
        o.add("date", a.get("date"));
        o.addProperty("ts", ts(a));
        o.addProperty("plus", bool(a, "plus"));
        o.add("image", image(str(a, "image"), str(a, "copyright")));
        o.add("breadcrumb", breadcrumb(a));
        o.add("adsTargeting", store.get("adsTargeting"));
        if (a.has("district") && !a.get("district").isJsonNull()) {
            o.addProperty("location", str(find("districts", "slug", str(a, "district")), "name"));
        }
        if (a.has("location")) o.add("location", a.get("location"));
        boolean video = a.has("video");
        o.addProperty("hasVideo", video);
        if (video) {
            JsonObject file = new JsonObject();
            file.addProperty("type", "video/mp4");
            file.add("file", a.get("video"));
            file.addProperty("width", 1280);
            file.addProperty("height", 720);
            file.add("image", a.get("image"));
            JsonObject v = new JsonObject();
            v.add("preview", file);
            v.add("original", file);
            o.add("video", v);
        }
        return o;
    }

    private String url(JsonObject a) {
        String kind = "ontour".equals(str(a, "type")) ? "ontour" : a.has("video") ? "video" : "artikel";
        return "/" + kind + "/" + str(a, "category") + "/" + str(a, "id");
    }

    private static JsonObject image(String url, String copyright) {
        JsonObject img = new JsonObject();
        img.addProperty("url", url);
        img.addProperty("copyright", copyright);
        img.addProperty("ratio", 1.5f);
        for (String variant : new String[]{"thumbnail", "original", "blur"}) {
            JsonObject v = new JsonObject();
            v.addProperty("url", variant.equals("original") ? url : url + "?variant=" + variant);
            img.add(variant, v);
        }
        return img;
    }

    private JsonObject breadcrumb(JsonObject a) {
        JsonObject cat = find("categories", "slug", str(a, "category"));
        JsonObject dep = new JsonObject();
        dep.addProperty("name", str(cat, "name"));
        dep.addProperty("url", "/rubrik/" + str(cat, "slug"));
        JsonObject head = new JsonObject();
        head.add("name", a.get("headline"));
        JsonObject b = new JsonObject();
        b.add("department", dep);
        b.add("headline", head);
        return b;
    }

    private JsonObject meta(String route, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("url", "/api/rest/" + route);
        m.addProperty("title", title);
        JsonObject t = store.getAsJsonObject("adsTargeting").deepCopy();
        t.addProperty("page", route);
        m.add("adsTargeting", t);
        return m;
    }

    private JsonObject config(JsonArray items) {
        JsonObject general = new JsonObject();
        general.add("adIds", gson.toJsonTree(new String[]{"stol7_default_sb"}));
        JsonObject c = new JsonObject();
        c.add("feed", items);
        c.add("general", general);
        return c;
    }

    private JsonObject feedItem(String name, JsonArray articleIds, String adId, String... dataIds) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.add("articleIds", articleIds);
        f.add("dataIds", gson.toJsonTree(dataIds));
        if (adId != null) {
            f.add("adIds", gson.toJsonTree(new String[]{adId}));
            f.add("adIdsTablet", gson.toJsonTree(new String[]{adId, adId}));
        }
        return f;
    }

    private static JsonArray indexes(int n) {
        return range(0, n, n);
    }

    private static JsonArray range(int from, int to, int n) {
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(to, n); i++) out.add(i);
        return out;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : store.getAsJsonArray(list)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        throw new HttpError(404, "No " + list + " entry " + value);
    }

    private long ts(JsonObject a) {
        return OffsetDateTime.parse(str(a, "date"), DATE).toEpochSecond();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
