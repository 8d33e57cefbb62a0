// Stands in for the app's content API (the khb host of App: connect/token and the api/pointapi and
// api/youtube endpoints of domain/api/Service that the app calls), for the srbJson host
// (get-stream-url.json) and for the media host behind SessionManager.getBaseUrl() and the download
// endpoint, none of which can be reached here. A plain JDK HTTP server on 127.0.0.1 that answers
// from the sample content in stubs/contentapi/content.json: it issues bearer tokens for the app's
// sign-in form, answers 401 to a request without a token it issued, pages and filters the lists
// and serves generated image, audio and video files (SampleMedia).
// Run from the project root after a compile:
//   mvn -q exec:java -Dexec.mainClass=contentapi.ContentApiServer -Dexec.args="[port] [content file]"
// It prints the system properties (telvimex.khbBaseUrl, telvimex.srbJsonBaseUrl,
// telvimex.mediaBaseUrl, telvimex.pingUrl) that point the app at it. Tests start it in-process (src/test contentapi.StandIn).
package contentapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentApiServer {

    /** System properties read by App (khb, srbJson) and SessionManager (media). */
    public static final String KHB_BASE_URL_PROPERTY = "telvimex.khbBaseUrl";
    public static final String SRB_JSON_BASE_URL_PROPERTY = "telvimex.srbJsonBaseUrl";
    public static final String MEDIA_BASE_URL_PROPERTY = "telvimex.mediaBaseUrl";
    /** Read by NetworkHelper: any HTTP reply from it counts as online. */
    public static final String PING_URL_PROPERTY = "telvimex.pingUrl";

    public static final String DEFAULT_CONTENT_FILE = "stubs/contentapi/content.json";
    private static final String SRB_JSON_PATH = "/app/mobile/official/";
    private static final long TOKEN_LIFETIME_SECONDS = 3600;
    private static final Pattern RELATIVE_DATE = Pattern.compile("today([+-]\\d+)?");

    private final JsonObject content;
    private final Set<String> mediaPaths = new HashSet<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<JsonObject> questions = new CopyOnWriteArrayList<>();
    private final List<String> reportedVideoIds = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> mediaCache = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;
    private String url;
    private ExecutorService executor;

    public ContentApiServer() throws IOException {
        this(Paths.get(DEFAULT_CONTENT_FILE));
    }

    public ContentApiServer(Path contentFile) throws IOException {
        content = JsonParser.parseString(new String(Files.readAllBytes(contentFile), StandardCharsets.UTF_8)).getAsJsonObject();
        prepare(content);
    }

    /** Starts on 127.0.0.1; port 0 takes a free ephemeral port. */
    public ContentApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        return this;
    }

    /** Closes the port; the URL stays known (a later request is refused). */
    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** "http://127.0.0.1:PORT" with no trailing slash. */
    public String getUrl() {
        return url;
    }

    /** The system properties that point the app at this server. */
    public Map<String, String> getProperties() {
        Map<String, String> properties = new HashMap<>();
        properties.put(KHB_BASE_URL_PROPERTY, getUrl() + "/");
        properties.put(SRB_JSON_BASE_URL_PROPERTY, getUrl() + SRB_JSON_PATH);
        properties.put(MEDIA_BASE_URL_PROPERTY, getUrl());
        properties.put(PING_URL_PROPERTY, getUrl() + "/ping");
        return properties;
    }

    /** Every request received, as "METHOD /path", in order. */
    public List<String> getRequests() {
        return Collections.unmodifiableList(requests);
    }

    /** The AskRequest bodies that live-qa/submit accepted. */
    public List<JsonObject> getQuestions() {
        return Collections.unmodifiableList(questions);
    }

    public List<String> getReportedVideoIds() {
        return Collections.unmodifiableList(reportedVideoIds);
    }

    // Resolves "today", "today+N" and "today-N" dates to yyyy-MM-dd and collects the media paths.
    private void prepare(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (entry.getKey().equals("date") && value.isJsonPrimitive()) {
                    Matcher matcher = RELATIVE_DATE.matcher(value.getAsString());
                    if (matcher.matches()) {
                        int days = matcher.group(1) == null ? 0 : Integer.parseInt(matcher.group(1));
                        entry.setValue(gson.toJsonTree(LocalDate.now().plusDays(days).toString()));
                    }
                }
                prepare(value);
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                prepare(item);
            }
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith("/media/")) {
            mediaPaths.add(element.getAsString());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path);
            if (path.startsWith("/media/")) {
                serveMedia(exchange, path);
            } else if (path.equals(SRB_JSON_PATH + "get-stream-url.json")) {
                JsonObject body = new JsonObject();
                body.addProperty("url", getUrl() + content.get("streamPath").getAsString());
                send(exchange, 200, body);
            } else if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, null);
            } else if (path.equals("/connect/token")) {
                signIn(exchange);
            } else if (!authorized(exchange)) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Bearer error=\"invalid_token\"");
                send(exchange, 401, null);
            } else {
                JsonObject request = readJson(exchange);
                JsonElement response = answer(path, request);
                send(exchange, response == null ? 404 : 200, response);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, null);
        } finally {
            exchange.close();
        }
    }

    private JsonElement answer(String path, JsonObject request) {
        switch (path) {
            case "/api/pointapi/practice/list":
                return practiceList(request);
            case "/api/pointapi/schedule/list":
                return data("schedule", page(upcoming(list("schedules"), string(request, "date")), request));
            case "/api/pointapi/article/list":
                return paged("article", filter(list("articles"), request), request, "totalCount");
            case "/api/pointapi/audio/list-audio":
                return data("audio", page(filter(list("albums"), request), request));
            case "/api/pointapi/video/list-video":
                return paged("video", filter(list("videos"), request), request, "filteredCount");
            case "/api/pointapi/bookreview/list":
                return paged("book", filter(list("books"), request), request, "totalCount");
            case "/api/youtube/list":
                return youtubeList(request);
            case "/api/youtube/video":
                JsonObject video = find(list("youtube"), "videoId", string(request, "videoId"));
                return video == null ? null : wrap("data", video);
            case "/api/youtube/report-unavailable":
                return report(request);
            case "/api/pointapi/gallery/list":
                List<JsonObject> gallery = list("gallery");
                if (!bool(request, "enabled", false)) {
                    gallery.addAll(list("galleryDisabled"));
                }
                return data("galleryItem", gallery);
            case "/api/pointapi/advice/list":
                return data("advice", page(list("advice"), request));
            case "/api/pointapi/notification/list":
                return data("notification", page(list("notifications"), request));
            case "/api/pointapi/livestream":
                List<JsonObject> streams = list("livestream");
                JsonObject live = data("livestream", streams);
                live.addProperty("status", streams.isEmpty() ? 400 : 200);
                return live;
            case "/api/pointapi/live-qa/submit":
                return ask(request);
            case "/api/pointapi/mobilepage/item":
                JsonElement page = content.getAsJsonObject("pages").get(string(request, "item"));
                return page == null ? null : wrap("data", page);
            default:
                return null;
        }
    }

    // The sign-in form of Repository.login(): the password grant for a known client and user.
    private void signIn(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                form.put(URLDecoder.decode(pair.substring(0, split), "UTF-8"), URLDecoder.decode(pair.substring(split + 1), "UTF-8"));
            }
        }
        JsonObject signIn = content.getAsJsonObject("signIn");
        String error = null;
        if (!"password".equals(form.get("grant_type"))) {
            error = "unsupported_grant_type";
        } else if (!matches(signIn.getAsJsonArray("clients"), form, "client_id", "client_secret")) {
            error = "invalid_client";
        } else if (!matches(signIn.getAsJsonArray("users"), form, "username", "password")) {
            error = "invalid_grant";
        } else if (!Arrays.asList(signIn.get("scopes").getAsString().split(" ")).containsAll(Arrays.asList(form.getOrDefault("scope", "").split(" ")))) {
            error = "invalid_scope";
        }
        JsonObject body = new JsonObject();
        if (error != null) {
            body.addProperty("error", error);
            send(exchange, 400, body);
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
        body.addProperty("access_token", token);
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        body.addProperty("scope", form.get("scope"));
        send(exchange, 200, body);
    }

    private static boolean matches(JsonArray accounts, Map<String, String> form, String nameKey, String secretKey) {
        for (JsonElement account : accounts) {
            JsonObject object = account.getAsJsonObject();
            if (object.get(nameKey).getAsString().equals(form.get(nameKey))
                    && object.get(secretKey).getAsString().equals(form.get(secretKey))) {
                return true;
            }
        }
        return false;
    }

    private boolean authorized(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return false;
        }
        Long expiry = tokens.get(authorization.substring("Bearer ".length()));
        return expiry != null && expiry > System.currentTimeMillis();
    }

    // The practice list pages its sections; page items carry their details only for a ".details" type.
    private JsonObject practiceList(JsonObject request) {
        List<JsonObject> sections = page(list("practice"), request);
        if (!string(request, "type").endsWith(".details")) {
            for (JsonObject section : sections) {
                for (JsonElement item : section.getAsJsonObject("pages").getAsJsonArray("items")) {
                    item.getAsJsonObject().remove("details");
                }
            }
        }
        return data("section", sections);
    }

    // Schedules from the day of the request's date on (the app sends the current instant).
    private static List<JsonObject> upcoming(List<JsonObject> schedules, String date) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject schedule : schedules) {
            if (date.length() < 10 || schedule.get("date").getAsString().compareTo(date.substring(0, 10)) >= 0) {
                result.add(schedule);
            }
        }
        return result;
    }

    private JsonObject report(JsonObject request) {
        String videoId = string(request, "videoId");
        reportedVideoIds.add(videoId);
        boolean known = find(list("youtube"), "videoId", videoId) != null;
        JsonObject body = new JsonObject();
        body.addProperty("videoId", videoId);
        body.addProperty("status", known);
        body.addProperty("message", known ? "Laporan diterima, terima kasih" : "Video tidak ditemukan");
        return body;
    }

    // A question is taken for a live stream that accepts questions; it is kept for getQuestions().
    private JsonObject ask(JsonObject request) {
        JsonObject stream = find(list("livestream"), "liveID", string(request, "liveID"));
        boolean open = stream != null && stream.get("canAsk").getAsBoolean() && !string(request, "question").trim().isEmpty();
        if (open) {
            questions.add(request);
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", open);
        body.addProperty("message", open ? "Pertanyaan Anda sudah kami terima" : "Sesi tanya jawab tidak tersedia");
        return body;
    }

    // Keeps the items that match the request's id, category and keyword (each only when given).
    private static List<JsonObject> filter(List<JsonObject> items, JsonObject request) {
        String id = string(request, "id");
        String category = string(request, "category").toLowerCase(Locale.ROOT);
        String keyword = string(request, "keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            if (item.has("isHideFromService") && item.get("isHideFromService").getAsBoolean()) {
                continue;
            }
            if (!id.isEmpty() && !id.equals(string(item, "id")) && !id.equals(string(item, "contentItemId")) && !id.equals(string(item, "videoId"))) {
                continue;
            }
            if (!category.isEmpty() && !categories(item).contains(category)) {
                continue;
            }
            if (!keyword.isEmpty() && !(string(item, "title") + " " + string(item, "description") + " " + string(item, "snippet")
                    + " " + string(item, "shortSummary")).toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    private static List<String> categories(JsonObject item) {
        List<String> result = new ArrayList<>();
        JsonObject category = item.has("category") ? item.getAsJsonObject("category") : null;
        if (category != null && category.has("termContentItems")) {
            for (JsonElement term : category.getAsJsonArray("termContentItems")) {
                result.add(string(term.getAsJsonObject(), "displayText").toLowerCase(Locale.ROOT));
            }
            for (JsonElement termId : category.getAsJsonArray("termContentItemIds")) {
                result.add(termId.getAsString().toLowerCase(Locale.ROOT));
            }
        }
        return result;
    }

    // One page (1-based) of the request's page size; everything with noPage or no page size.
    private static List<JsonObject> page(List<JsonObject> items, JsonObject request) {
        int size = integer(request, "pageSize");
        if (bool(request, "noPage", false) || size <= 0) {
            return items;
        }
        int from = (Math.max(integer(request, "page"), 1) - 1) * size;
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
    }

    // A page of the matches with their number (totalCount or filteredCount, as the response
    // class names it): the figure the app pages by.
    private JsonObject paged(String listKey, List<JsonObject> matches, JsonObject request, String countKey) {
        JsonObject body = data(listKey, page(matches, request));
        body.addProperty(countKey, matches.size());
        return body;
    }

    // YoutubeResponse: the page at "data" itself, filteredCount the matches, totalCount all listed.
    private JsonObject youtubeList(JsonObject request) {
        List<JsonObject> matches = filter(list("youtube"), request);
        JsonObject body = wrap("data", gson.toJsonTree(page(matches, request)));
        body.addProperty("page", Math.max(integer(request, "page"), 1));
        body.addProperty("pageSize", integer(request, "pageSize"));
        body.addProperty("filteredCount", matches.size());
        body.addProperty("totalCount", filter(list("youtube"), new JsonObject()).size());
        return body;
    }

    private void serveMedia(HttpExchange exchange, String path) throws IOException {
        if (!mediaPaths.contains(path) || !exchange.getRequestMethod().equals("GET")) {
            send(exchange, 404, null);
            return;
        }
        byte[] bytes = mediaCache.computeIfAbsent(path, SampleMedia::forPath);
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".wav") ? "audio/wav" : "video/mp4";
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Deep copies, so paging and trimming never touch the loaded content. Single URL fields
    // (YoutubeVideo's thumbnails) are absolute, as the app loads them as they are.
    private List<JsonObject> list(String key) {
        List<JsonObject> items = new ArrayList<>();
        if (content.has(key)) {
            for (JsonElement element : content.getAsJsonArray(key)) {
                JsonObject item = element.deepCopy().getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : item.entrySet()) {
                    if (entry.getKey().endsWith("Url") && entry.getValue().getAsString().startsWith("/media/")) {
                        entry.setValue(gson.toJsonTree(getUrl() + entry.getValue().getAsString()));
                    }
                }
                items.add(item);
            }
        }
        return items;
    }

    private static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject item : items) {
            if (string(item, key).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private JsonObject data(String listKey, List<JsonObject> items) {
        return wrap("data", wrap(listKey, gson.toJsonTree(items)));
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    private static int integer(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? 0 : value.getAsInt();
    }

    private static boolean bool(JsonObject object, String key, boolean fallback) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? fallback : value.getAsBoolean();
    }

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ContentApiServer server = new ContentApiServer(Paths.get(args.length > 1 ? args[1] : DEFAULT_CONTENT_FILE))
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Content API stand-in on " + server.getUrl() + "; point the app at it with:");
        for (Map.Entry<String, String> property : server.getProperties().entrySet()) {
            System.out.println("  -D" + property.getKey() + "=" + property.getValue());
        }
    }
}
