// Stand-in for the store's REST API and the portal API that the app talks to (the real servers can't be had here).
// It answers from stubs/server/data/store-data.json and keeps what clients change (users, orders, reviews) in memory.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * One HTTP server for both APIs. Store API base: {@code http://host:port/} ({@code GET /default}; the routes named in
 * {@code api_version_info} under {@code /wp-json/ams/v1/} and {@code /wp-json/ams/v2/}). Portal API: {@code /portal/}.
 * Social token: {@code /social/token}. Images: {@code /assets/...}. Start with {@link #start(int)}; port 0 takes a
 * free port. From the command line: {@code main [port]} (default 8390), bound to 127.0.0.1.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8390;
    static final String V1 = "/wp-json/ams/v1", V2 = "/wp-json/ams/v2";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final JsonObject data;
    private final List<Store> stores = new ArrayList<>();
    private final JsonArray portalUsers;
    private final Map<String, Integer> portalTokens = new HashMap<>();
    /** The store the app last called: its web pages are the ones the web views load (they send no client headers). */
    private Store site;
    /** http://host:port of the request being answered (single-threaded). */
    private String base = "http://127.0.0.1";

    private StubServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        this.portalUsers = data.getAsJsonArray("portal_users");
        JsonObject first = null;
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (first == null) first = s;
            stores.add(new Store(s, first));
        }
        site = stores.get(0);
    }

    public static StubServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = StubServer.class.getResourceAsStream("/store-data.json")) {
            if (in == null) throw new IOException("store-data.json is not on the class path");
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer s = new StubServer(http, data);
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT);
        StubServer s = start(port);
        System.out.println("Stub store/portal server on " + s.baseUrl() + " (portal API: " + s.baseUrl() + "portal/)");
    }

    // ------------------------------------------------------------------ plumbing

    static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body;

        HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            body = new JsonObject();
            body.addProperty("code", code);
            body.addProperty("message", message);
            body.addProperty("error", code);
            JsonObject d = new JsonObject();
            d.addProperty("status", status);
            body.add("data", d);
        }
    }

    /** One request: path after the API base, query, JSON body, headers. */
    static final class Req {
        String method, path, host;
        Map<String, String> q = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        HttpExchange ex;
        int total = -1, totalPages = -1;

        String q(String k) { String v = q.get(k); return v == null ? "" : v; }

        String b(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && !e.isJsonNull() && !e.isJsonObject() && !e.isJsonArray() && !e.getAsString().isEmpty()) return e.getAsString();
            }
            return "";
        }

        String header(String name) { String v = ex.getRequestHeaders().getFirst(name); return v == null ? "" : v.trim(); }

        String base() { return "http://" + host; }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        r.host = ex.getRequestHeaders().getFirst("Host") == null ? "127.0.0.1:" + port() : ex.getRequestHeaders().getFirst("Host");
        base = r.base();
        String path = ex.getRequestURI().getRawPath();
        parseQuery(ex.getRequestURI().getRawQuery(), r.q);
        byte[] raw = ex.getRequestBody().readAllBytes();
        if (raw.length > 0) {
            try {
                JsonElement b = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                if (b.isJsonObject()) r.body = b.getAsJsonObject();
            } catch (RuntimeException notJson) {
                parseQuery(new String(raw, StandardCharsets.UTF_8), r.q);
            }
        }
        int status = 200;
        JsonElement out;
        try {
            path = URLDecoder.decode(path, StandardCharsets.UTF_8).replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            if (path.startsWith("/assets/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            if (path.startsWith("/checkout/order-pay/")) {
                send(ex, 200, "text/html; charset=UTF-8", orderPayPage(r, path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String html = webPage(r, path);
            if (html != null) {
                send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/portal/")) out = portal(r, path.substring("/portal/".length()));
            else if (path.equals("/social/token")) out = socialToken(r);
            else {
                for (String base : new String[]{V1, V2}) if (path.equals(base) || path.startsWith(base + "/")) path = path.substring(base.length());
                r.path = path.replaceFirst("^/", "");
                out = store(r);
            }
            if (r.method.equals("POST") && out.isJsonObject() && out.getAsJsonObject().has("_created")) {
                out.getAsJsonObject().remove("_created");
                status = 201;
            }
        } catch (HttpError e) {
            status = e.status;
            out = e.body;
        } catch (RuntimeException e) {
            status = 500;
            out = new HttpError(500, "stub_error", String.valueOf(e)).body;
        }
        if (r.total >= 0) {
            ex.getResponseHeaders().add("X-WP-Total", String.valueOf(r.total));
            ex.getResponseHeaders().add("X-WP-TotalPages", String.valueOf(r.totalPages));
        }
        send(ex, status, "application/json; charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    /** Tolerates the app's odd queries: "?&search=x", "include[]=3"; a part with no name ("?=page=2") is dropped, as PHP drops it. */
    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            if (part.startsWith("=")) continue;
            int i = part.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), StandardCharsets.UTF_8).replace("[]", "");
            String v = i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8);
            into.merge(k, v, (a, b) -> a.isEmpty() ? b : b.isEmpty() ? a : a + "," + b);
        }
    }

    // ------------------------------------------------------------------ one store's data and state

    final class Store {
        final JsonObject d;
        final String clientId, clientSecret;
        final JsonArray products, customers, reviews, orders = new JsonArray();
        final Map<String, Integer> tokens = new HashMap<>();
        int nextOrderId = 1001, nextCustomerId = 1, nextReviewId = 2001;

        Store(JsonObject s, JsonObject first) {
            d = s.deepCopy();
            if (s.has("inherit")) for (JsonElement k : s.getAsJsonArray("inherit")) d.add(k.getAsString(), first.get(k.getAsString()).deepCopy());
            if (s.has("theme_colors")) {
                JsonObject style = d.getAsJsonObject("setup").getAsJsonObject("theme").getAsJsonObject("base_style");
                for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("theme_colors").entrySet()) style.add(e.getKey(), e.getValue());
            }
            if (s.has("bottom_menu_items")) d.getAsJsonObject("setup").getAsJsonObject("theme").getAsJsonObject("app_settings")
                    .getAsJsonObject("app_bottom_menu").add("bottom_menu_items", s.get("bottom_menu_items"));
            if (s.has("app_monetization")) d.getAsJsonObject("setup").getAsJsonObject("theme").add("app_monetization", s.get("app_monetization"));
            clientId = s.get("client_id").getAsString();
            clientSecret = s.get("client_secret").getAsString();
            products = d.getAsJsonArray("products");
            customers = d.getAsJsonArray("customers");
            reviews = d.getAsJsonArray("reviews");
            for (JsonElement c : customers) nextCustomerId = Math.max(nextCustomerId, c.getAsJsonObject().get("id").getAsInt() + 1);
            for (JsonElement o : d.getAsJsonArray("orders")) {
                JsonObject src = o.getAsJsonObject();
                nextOrderId = src.get("id").getAsInt();
                JsonObject made = makeOrder(this, src, src.get("customer_id").getAsInt(), "http://127.0.0.1", false);
                made.add("status", src.get("status"));
                made.add("date_created", src.get("date_created"));
            }
        }
    }

    private Store selectStore(Req r) {
        String id = r.header("AmsClientID"), secret = r.header("AmsClientSecret");
        if (id.isEmpty() && secret.isEmpty()) return site = stores.get(0);
        for (Store s : stores) if (s.clientId.equals(id) && s.clientSecret.equals(secret)) return site = s;
        throw new HttpError(401, "invalid_client", "Unknown AmsClientID or wrong AmsClientSecret.");
    }

    // ------------------------------------------------------------------ store API

    private JsonElement store(Req r) {
        Store s = selectStore(r);
        if (r.path.equals("default")) return defaultData(s, r);
        // the longest route of api_version_info that starts the path names the handler; the rest are path segments
        String key = null, route = "";
        for (Map.Entry<String, JsonElement> e : s.d.getAsJsonObject("setup").getAsJsonObject("api_version_info").entrySet()) {
            for (String f : new String[]{"v1_route", "v2_route"}) {
                String rt = e.getValue().getAsJsonObject().get(f).getAsString();
                if (!rt.isEmpty() && (r.path.equals(rt) || r.path.startsWith(rt + "/")) && rt.length() > route.length()) {
                    key = e.getKey().replace("api_ams_wc_", "").replaceFirst("^get_", "");
                    route = rt;
                }
            }
        }
        if (key == null) throw new HttpError(404, "rest_no_route", "No route was found matching the URL: " + r.path);
        String rest = r.path.substring(route.length()).replaceFirst("^/", "");
        String[] seg = rest.isEmpty() ? new String[0] : rest.split("/");
        switch (key) {
            case "login": return login(s, r);
            case "register": return register(s, r);
            case "verify_user": return verifyUser(s, r);
            case "post_send_password_reset_link": return resetLink(s, r);
            case "user_profile": return r.method.equals("POST") ? editProfile(s, r) : customerJson(s, signedIn(s, r));
            case "user_auth_cookies": return authCookies(s, r);
            case "post_user_profile_change_password": return changePassword(s, r);
            case "logout": return logout(s, r);
            case "async_dashboard": return dashboard(s, r);
            case "countries": return s.d.get("countries");
            case "payment_gateways": return paymentGateways(s);
            case "all_settings": return s.d.get("settings");
            case "checkout_fields": return s.d.get("checkout_fields");
            case "applicable_shipping_method": return shippingMethods(s, r);
            case "post_verify_cart_items": return verifyCart(s, r);
            case "post_create_order": return createOrder(s, r, false);
            case "post_create_guest_order": return createOrder(s, r, true);
            case "orders": return seg.length > 0 ? orderDetails(s, r, seg[0]) : myOrders(s, r);
            case "order_details": return orderDetails(s, r, seg.length > 0 ? seg[0] : r.b("order_id", "id", "orderId"));
            case "coupon": return coupon(s, r, seg.length > 0 ? seg[0] : r.q("code"));
            case "menu": return menu(s, r);
            case "all_categories": return categoryTree(s.d.getAsJsonArray("product_categories"), s, r, true);
            case "all_blog_categories": return categoryTree(s.d.getAsJsonArray("blog_categories"), s, r, false);
            case "blogs": return seg.length > 0 ? one(postList(s, r, "post"), seg[0]) : page(r, postList(s, r, "post"));
            case "pages": return seg.length > 0 ? one(postList(s, r, "page"), seg[0]) : page(r, postList(s, r, "page"));
            case "custom_posts": return customPosts(s, r, seg);
            case "custom_post_details": return customPostDetails(s, r, seg);
            case "pr_settings": return rewardSettings(s, r);
            case "pr_effective_discount": return effectiveDiscount(s, r);
            case "products": case "search_products": return productsRoute(s, r, seg);
            case "product_details": return productJson(s, product(s, seg.length > 0 ? seg[0] : r.q("id")), r);
            case "product_reviews": return page(r, reviewsOf(s, r));
            case "product_reviews_star_ratings": return starRatings(s, r.q("product_id"));
            case "post_product_reviews": return submitReview(s, r);
            default: throw new HttpError(404, "rest_no_route", "No route for " + key);
        }
    }

    private JsonObject defaultData(Store s, Req r) {
        JsonObject o = s.d.getAsJsonObject("setup").deepCopy();
        o.addProperty("api_v1_baseurl", r.base() + V1);
        o.addProperty("api_v2_baseurl", r.base() + V2);
        o.addProperty("aws_url", r.base() + "/assets");
        o.addProperty("site_url", r.base());
        o.addProperty("app_name", s.d.get("app_name").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("client_id", s.clientId);
        item.addProperty("app_name", s.d.get("app_name").getAsString());
        Integer customer = customerOf(s, r);
        item.add("current_customer_login", customer == null ? JsonNull.INSTANCE : customerJson(s, customer));
        JsonArray arr = new JsonArray();
        arr.add(item);
        o.add("store", arr);
        return o;
    }

    // ---- paging, lookup helpers

    private static int num(String v, int dflt) {
        try { return v == null || v.isEmpty() ? dflt : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return dflt; }
    }

    private static double dbl(JsonElement e) {
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : Double.parseDouble(e.getAsString());
    }

    private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A post's rendered title; "" for a post without one. */
    private static String title(JsonObject p) { return p.get("title").isJsonObject() ? str(p.getAsJsonObject("title"), "rendered") : ""; }

    private static boolean truthy(String v) { return v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes"); }

    private static JsonArray page(Req r, List<JsonObject> all) {
        // Values outside 1 to 100 for per_page are clamped here (per_page=500 gives pages of 100,
        // per_page=0 gives pages of 1), unlike the WordPress REST API, which answers such a value
        // with a 400 rest_invalid_param error.
        int per = Math.max(1, Math.min(100, num(r.q("per_page"), 10))), pg = Math.max(1, num(r.q("page"), 1));
        r.total = all.size();
        r.totalPages = (all.size() + per - 1) / per;
        JsonArray a = new JsonArray();
        // A page past the last one yields an empty array here (5 items, per_page 10, page 2: the
        // loop runs from 10 up to 5 and adds nothing), whereas the WordPress posts endpoint
        // answers it with a 400 rest_post_invalid_page_number error.
        for (int i = (pg - 1) * per; i < Math.min(all.size(), pg * per); i++) a.add(all.get(i));
        return a;
    }

    private static JsonObject one(List<JsonObject> all, String id) {
        for (JsonObject o : all) if (str(o, "id").equals(id) || str(o, "slug").equals(id)) return o;
        throw new HttpError(404, "rest_post_invalid_id", "Invalid post ID.");
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static boolean inList(String csv, String v) {
        for (String x : csv.split(",")) if (x.trim().equals(v)) return true;
        return false;
    }

    private static <T> void sort(List<T> l, Comparator<T> c, String order, boolean ascDefault) {
        boolean asc = order.isEmpty() ? ascDefault : order.equalsIgnoreCase("asc");
        l.sort(asc ? c : c.reversed());
    }

    /** The same client and host without query or body. */
    private static Req blank(Req r) {
        Req b = new Req();
        b.ex = r.ex;
        b.host = r.host;
        return b;
    }

    private static String slug(String name) { return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", ""); }

    // ---- products

    private JsonObject product(Store s, String id) {
        for (JsonElement e : s.products) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new HttpError(404, "woocommerce_rest_product_invalid_id", "Invalid ID.");
    }

    /** A product or variation by id, with its parent (same object for simple products). */
    private JsonObject[] item(Store s, String id) {
        for (JsonElement e : s.products) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "id").equals(id)) return new JsonObject[]{p, p};
            if (p.has("variations")) for (JsonElement v : p.getAsJsonArray("variations"))
                if (str(v.getAsJsonObject(), "id").equals(id)) return new JsonObject[]{v.getAsJsonObject(), p};
        }
        return null;
    }

    private static double price(JsonObject p) { return dbl(p.has("sale_price") ? p.get("sale_price") : p.get("regular_price")); }

    private static String stockStatus(JsonObject p) {
        if (p.has("variations")) {
            for (JsonElement v : p.getAsJsonArray("variations")) if (stockStatus(v.getAsJsonObject()).equals("instock")) return "instock";
            return "outofstock";
        }
        // Only instock and outofstock come out here: a counted stock of zero or less is outofstock
        // and an uncounted one instock, whereas WooCommerce also reports onbackorder and keeps a
        // stock status of its own for products that do not manage stock.
        return !p.has("stock_quantity") || p.get("stock_quantity").getAsInt() > 0 ? "instock" : "outofstock";
    }

    private double[] rating(Store s, String productId) {
        double sum = 0;
        int n = 0;
        for (JsonElement e : s.reviews) {
            JsonObject rv = e.getAsJsonObject();
            if (str(rv, "product_id").equals(productId)) { sum += rv.get("rating").getAsDouble(); n++; }
        }
        return new double[]{n == 0 ? 0 : sum / n, n};
    }

    private JsonObject productJson(Store s, JsonObject p, Req r) {
        String id = str(p, "id");
        boolean variable = p.has("variations");
        double regular = dbl(p.get("regular_price")), pr = price(p);
        if (variable) {
            pr = Double.MAX_VALUE;
            for (JsonElement v : p.getAsJsonArray("variations")) pr = Math.min(pr, price(v.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", p.get("id").getAsInt());
        o.addProperty("name", str(p, "name"));
        o.addProperty("slug", slug(str(p, "name")));
        o.addProperty("permalink", r.base() + "/product/" + slug(str(p, "name")));
        o.addProperty("date_created", str(p, "date_created"));
        // type is variable only when the data lists variations and simple otherwise, and status,
        // purchasable, tax_status, backorders and reviews_allowed below are fixed values, whereas
        // WooCommerce reads each of these from the product, which can also be grouped or external.
        o.addProperty("type", variable ? "variable" : "simple");
        o.addProperty("status", "publish");
        o.addProperty("featured", p.has("featured") && p.get("featured").getAsBoolean());
        o.addProperty("description", str(p, "description"));
        // short_description is the description with its HTML tags stripped ("<p>Soft cotton</p>"
        // gives "Soft cotton"), unlike WooCommerce, which keeps the short description as a field
        // of its own.
        o.addProperty("short_description", str(p, "description").replaceAll("<[^>]+>", ""));
        o.addProperty("sku", str(p, "sku"));
        o.addProperty("price", money(pr));
        o.addProperty("regular_price", money(regular));
        o.addProperty("sale_price", p.has("sale_price") ? str(p, "sale_price") : "");
        boolean onSale = p.has("sale_price") || (variable && pr < regular);
        o.addProperty("on_sale", onSale);
        o.addProperty("ams_price_to_display", money(pr));
        o.addProperty("ams_product_discount_percentage", onSale && regular > 0 ? Math.round(100 * (regular - pr) / regular) : 0);
        o.addProperty("purchasable", true);
        o.addProperty("total_sales", p.has("total_sales") ? p.get("total_sales").getAsInt() : 0);
        o.addProperty("tax_status", "taxable");
        o.addProperty("manage_stock", p.has("stock_quantity"));
        o.add("stock_quantity", p.has("stock_quantity") ? p.get("stock_quantity") : JsonNull.INSTANCE);
        o.addProperty("stock_status", stockStatus(p));
        o.addProperty("backorders", "no");
        double[] rt = rating(s, id);
        o.addProperty("average_rating", String.format(Locale.ROOT, "%.2f", rt[0]));
        o.addProperty("rating_count", (int) rt[1]);
        o.addProperty("reviews_allowed", true);
        JsonArray cats = new JsonArray(), related = new JsonArray();
        for (JsonElement c : p.getAsJsonArray("categories")) {
            JsonObject cat = category(s, c.getAsString());
            JsonObject co = new JsonObject();
            co.add("id", cat.get("id"));
            co.add("name", cat.get("name"));
            co.add("slug", cat.get("slug"));
            cats.add(co);
        }
        for (JsonElement e : s.products) {
            JsonObject q = e.getAsJsonObject();
            // related_ids takes the first four other products, in stored order, whose first
            // category equals this product's first category, whereas WooCommerce picks related
            // products by shared categories and tags and shuffles them.
            if (q != p && related.size() < 4 && q.getAsJsonArray("categories").get(0).equals(p.getAsJsonArray("categories").get(0))) related.add(q.get("id"));
        }
        o.add("categories", cats);
        o.add("related_ids", related);
        JsonArray images = new JsonArray();
        JsonObject img = new JsonObject();
        // The image id is the product id times ten (product 12 gives 120) and its src an /assets/
        // path on this server, whereas WooCommerce gives the id and URL of a media library
        // attachment.
        img.addProperty("id", p.get("id").getAsInt() * 10);
        img.addProperty("src", r.base() + "/assets/products/" + id + ".png");
        img.addProperty("name", str(p, "name"));
        img.addProperty("alt", str(p, "name"));
        images.add(img);
        o.add("images", images);
        JsonArray attrs = new JsonArray(), varIds = new JsonArray();
        if (variable) {
            for (JsonElement a : p.getAsJsonArray("attributes")) {
                JsonObject ao = a.getAsJsonObject().deepCopy();
                ao.addProperty("slug", "pa_" + slug(str(ao, "name")));
                ao.addProperty("visible", true);
                ao.addProperty("variation", true);
                attrs.add(ao);
            }
            for (JsonElement v : p.getAsJsonArray("variations")) varIds.add(v.getAsJsonObject().get("id"));
        }
        o.add("attributes", attrs);
        o.add("variations", varIds);
        o.add("meta_data", new JsonArray());
        return o;
    }

    private JsonObject variationJson(JsonObject parent, JsonObject v, Req r) {
        JsonObject o = new JsonObject();
        o.add("id", v.get("id"));
        o.add("parent_id", parent.get("id"));
        // The SKU is built from the parent's SKU, a hyphen and the variation id (TS-1 and 34 give
        // TS-1-34), whereas WooCommerce gives a variation its own SKU and falls back to the
        // parent's only when it has none.
        o.addProperty("sku", str(parent, "sku") + "-" + str(v, "id"));
        o.addProperty("price", money(price(v)));
        o.addProperty("regular_price", str(v, "regular_price"));
        o.addProperty("sale_price", v.has("sale_price") ? str(v, "sale_price") : "");
        o.addProperty("on_sale", v.has("sale_price"));
        o.addProperty("ams_price_to_display", money(price(v)));
        o.addProperty("manage_stock", v.has("stock_quantity"));
        o.add("stock_quantity", v.has("stock_quantity") ? v.get("stock_quantity") : JsonNull.INSTANCE);
        o.addProperty("stock_status", stockStatus(v));
        JsonObject img = new JsonObject();
        img.addProperty("src", r.base() + "/assets/products/" + str(v, "id") + ".png");
        o.add("image", img);
        JsonArray attrs = new JsonArray();
        for (Map.Entry<String, JsonElement> e : v.getAsJsonObject("attributes").entrySet()) {
            JsonObject a = new JsonObject();
            a.addProperty("name", e.getKey());
            a.addProperty("slug", "pa_" + slug(e.getKey()));
            a.add("option", e.getValue());
            attrs.add(a);
        }
        o.add("attributes", attrs);
        return o;
    }

    private JsonObject category(Store s, String idOrSlug) {
        for (JsonElement e : s.d.getAsJsonArray("product_categories")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(idOrSlug) || str(c, "slug").equalsIgnoreCase(idOrSlug)) return c;
        }
        throw new HttpError(404, "woocommerce_rest_term_invalid", "Resource does not exist.");
    }

    /** The category and its children, grandchildren, ... as ids. */
    private List<String> categoryAndBelow(Store s, String idOrSlug) {
        List<String> ids = new ArrayList<>();
        ids.add(str(category(s, idOrSlug), "id"));
        for (int i = 0; i < ids.size(); i++)
            for (JsonElement e : s.d.getAsJsonArray("product_categories"))
                if (str(e.getAsJsonObject(), "parent").equals(ids.get(i))) ids.add(str(e.getAsJsonObject(), "id"));
        return ids;
    }

    private JsonElement productsRoute(Store s, Req r, String[] seg) {
        if (seg.length == 0) return page(r, filterProducts(s, r));
        if (seg[0].equals("attributes")) return attributes(s);
        JsonObject p = product(s, seg[0]);
        if (seg.length == 1) return productJson(s, p, r);
        if (seg[1].equals("variations")) {
            List<JsonObject> vs = new ArrayList<>();
            if (p.has("variations")) for (JsonElement v : p.getAsJsonArray("variations")) vs.add(variationJson(p, v.getAsJsonObject(), r));
            if (seg.length > 2) return one(vs, seg[2]);
            return page(r, vs);
        }
        if (seg[1].equals("reviews")) { r.q.put("product_id", seg[0]); return page(r, reviewsOf(s, r)); }
        throw new HttpError(404, "rest_no_route", "No route was found matching the URL.");
    }

    private JsonArray attributes(Store s) {
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonElement e : s.products) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("attributes")) continue;
            for (JsonElement a : p.getAsJsonArray("attributes")) {
                JsonObject ao = a.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", ao.get("id"));
                o.add("name", ao.get("name"));
                o.addProperty("slug", "pa_" + slug(str(ao, "name")));
                o.addProperty("type", "select");
                o.addProperty("order_by", "menu_order");
                byName.put(str(ao, "name"), o);
            }
        }
        JsonArray a = new JsonArray();
        byName.values().forEach(a::add);
        return a;
    }

    private List<JsonObject> filterProducts(Store s, Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.products) all.add(productJson(s, e.getAsJsonObject(), r));
        List<Predicate<JsonObject>> keep = new ArrayList<>();
        String search = !r.q("search").isEmpty() ? r.q("search") : r.q("q");
        if (!search.isEmpty()) {
            String needle = search.toLowerCase(Locale.ROOT);
            keep.add(p -> (str(p, "name") + " " + str(p, "short_description") + " " + str(p, "sku")).toLowerCase(Locale.ROOT).contains(needle));
        }
        if (!r.q("category").isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (String c : r.q("category").split(",")) ids.addAll(categoryAndBelow(s, c.trim()));
            keep.add(p -> {
                for (JsonElement c : p.getAsJsonArray("categories")) if (ids.contains(str(c.getAsJsonObject(), "id"))) return true;
                return false;
            });
        }
        if (truthy(r.q("on_sale"))) keep.add(p -> p.get("on_sale").getAsBoolean());
        if (truthy(r.q("featured"))) keep.add(p -> p.get("featured").getAsBoolean());
        if (!r.q("include").isEmpty()) keep.add(p -> inList(r.q("include"), str(p, "id")));
        if (!r.q("exclude").isEmpty()) keep.add(p -> !inList(r.q("exclude"), str(p, "id")));
        if (!r.q("stock_status").isEmpty()) keep.add(p -> str(p, "stock_status").equals(r.q("stock_status")));
        if (!r.q("min_price").isEmpty()) keep.add(p -> dbl(p.get("price")) >= num(r.q("min_price"), 0));
        if (!r.q("attribute").isEmpty()) keep.add(p -> {
            for (JsonElement a : p.getAsJsonArray("attributes")) {
                JsonObject ao = a.getAsJsonObject();
                if (!str(ao, "slug").equalsIgnoreCase(r.q("attribute")) && !str(ao, "name").equalsIgnoreCase(r.q("attribute"))) continue;
                if (r.q("attribute_term").isEmpty()) return true;
                for (JsonElement o : ao.getAsJsonArray("options")) if (inList(r.q("attribute_term").toLowerCase(Locale.ROOT), o.getAsString().toLowerCase(Locale.ROOT))) return true;
            }
            return false;
        });
        if (!r.q("max_price").isEmpty()) keep.add(p -> dbl(p.get("price")) <= num(r.q("max_price"), Integer.MAX_VALUE));
        all.removeIf(p -> !keep.stream().allMatch(k -> k.test(p)));
        String by = r.q("orderby");
        switch (by) {
            case "price-desc": sort(all, Comparator.comparingDouble(p -> dbl(p.get("price"))), "desc", false); break;
            case "price": sort(all, Comparator.comparingDouble(p -> dbl(p.get("price"))), r.q("order"), true); break;
            case "popularity": sort(all, Comparator.comparingInt(p -> p.get("total_sales").getAsInt()), r.q("order"), false); break;
            case "rating": sort(all, Comparator.comparingDouble(p -> dbl(p.get("average_rating"))), r.q("order"), false); break;
            case "title": sort(all, Comparator.comparing(p -> str(p, "name")), r.q("order"), true); break;
            case "id": sort(all, Comparator.comparingInt(p -> p.get("id").getAsInt()), r.q("order"), false); break;
            case "include": {
                List<String> order = List.of(r.q("include").split(","));
                all.sort(Comparator.comparingInt(p -> order.indexOf(str(p, "id"))));
                break;
            }
            case "menu_order": sort(all, Comparator.comparingInt(p -> p.get("id").getAsInt()), r.q("order"), true); break;
            default: sort(all, Comparator.comparing(p -> str(p, "date_created")), r.q("order"), false);
        }
        return all;
    }

    // ---- reviews

    private List<JsonObject> reviewsOf(Store s, Req r) {
        String pid = r.q("product_id").isEmpty() ? r.q("product") : r.q("product_id");
        if (!pid.isEmpty()) for (String id : pid.split(",")) product(s, id.trim());
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.reviews) {
            JsonObject rv = e.getAsJsonObject();
            if (pid.isEmpty() || inList(pid, str(rv, "product_id"))) {
                JsonObject o = rv.deepCopy();
                // Every review is reported as approved and not verified, whereas WooCommerce gives
                // each review's moderation status, such as hold or spam, and whether the reviewer
                // bought the product.
                o.addProperty("status", "approved");
                o.addProperty("verified", false);
                o.addProperty("product_name", str(product(s, str(rv, "product_id")), "name"));
                l.add(o);
            }
        }
        sort(l, Comparator.comparing(o -> str(o, "date_created")), r.q("order"), false);
        return l;
    }

    private JsonObject starRatings(Store s, String productId) {
        JsonObject p = product(s, productId);
        JsonObject counts = new JsonObject();
        int[] c = new int[6];
        for (JsonElement e : s.reviews) if (str(e.getAsJsonObject(), "product_id").equals(productId)) c[e.getAsJsonObject().get("rating").getAsInt()]++;
        for (int i = 5; i >= 1; i--) counts.addProperty(String.valueOf(i), c[i]);
        double[] rt = rating(s, productId);
        JsonObject o = new JsonObject();
        o.add("product_id", p.get("id"));
        o.addProperty("average_rating", String.format(Locale.ROOT, "%.2f", rt[0]));
        o.addProperty("rating_count", (int) rt[1]);
        o.add("ratings", counts);
        return o;
    }

    private JsonObject submitReview(Store s, Req r) {
        JsonObject p = product(s, r.b("product_id"));
        int rating = num(r.b("rating"), 0);
        if (rating < 1 || rating > 5) throw new HttpError(400, "rest_invalid_param", "Invalid parameter(s): rating");
        if (r.b("review").isEmpty() || r.b("reviewer").isEmpty() || r.b("reviewer_email").isEmpty())
            throw new HttpError(400, "rest_missing_callback_param", "Missing parameter(s): review, reviewer, reviewer_email");
        JsonObject rv = new JsonObject();
        rv.addProperty("id", s.nextReviewId++);
        rv.add("product_id", p.get("id"));
        rv.addProperty("reviewer", r.b("reviewer"));
        rv.addProperty("reviewer_email", r.b("reviewer_email"));
        rv.addProperty("rating", rating);
        rv.addProperty("review", r.b("review"));
        rv.addProperty("date_created", now());
        // The new review counts at once toward the product's average and star counts, with none of
        // the moderation that WordPress discussion settings can put a new comment through.
        s.reviews.add(rv);
        JsonObject out = rv.deepCopy();
        out.addProperty("status", "approved");
        out.addProperty("message", "Thank you for your review.");
        out.addProperty("_created", true);
        return out;
    }

    // ---- categories, menus

    private JsonArray categoryTree(JsonArray cats, Store s, Req r, boolean products) {
        String parent = r.q("category").isEmpty() ? r.q("parent") : r.q("category");
        JsonArray out = new JsonArray();
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            if (parent.isEmpty() ? num(str(c, "parent"), 0) == 0 : str(c, "parent").equals(parent)) out.add(categoryJson(cats, c, s, r, products));
        }
        return out;
    }

    private JsonObject categoryJson(JsonArray cats, JsonObject c, Store s, Req r, boolean products) {
        JsonObject o = new JsonObject();
        String id = str(c, "id");
        o.add("term_id", c.get("id"));
        o.add("id", c.get("id"));
        o.add("name", c.get("name"));
        o.add("slug", c.get("slug"));
        o.addProperty("parent", num(str(c, "parent"), 0));
        int count = 0;
        if (products) {
            List<String> below = categoryAndBelow(s, id);
            for (JsonElement p : s.products) {
                boolean in = false;
                for (JsonElement ci : p.getAsJsonObject().getAsJsonArray("categories")) in |= below.contains(ci.getAsString());
                if (in) count++;
            }
            o.addProperty("image", r.base() + "/assets/categories/" + id + ".png");
        } else {
            for (JsonElement p : s.d.getAsJsonArray("posts")) for (JsonElement ci : p.getAsJsonObject().getAsJsonArray("categories")) if (ci.getAsString().equals(id)) count++;
        }
        o.addProperty("count", count);
        JsonArray children = new JsonArray();
        for (JsonElement e : cats) if (str(e.getAsJsonObject(), "parent").equals(id)) children.add(categoryJson(cats, e.getAsJsonObject(), s, r, products));
        o.add("children", children);
        return o;
    }

    private JsonArray menu(Store s, Req r) {
        JsonObject menus = s.d.getAsJsonObject("menus");
        JsonArray out = new JsonArray();
        String names = r.q("menu_name").isEmpty() ? String.join(",", menus.keySet()) : r.q("menu_name");
        boolean found = false;
        for (String n : names.split(",")) {
            JsonArray items = menus.getAsJsonArray(n.trim());
            if (items == null) continue;
            found = true;
            for (JsonElement e : items) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("menu_name", n.trim());
                if (!i.has("parent")) i.addProperty("parent", 0);
                String key = str(i, "object").equals("category") ? "cat" : str(i, "object").equals("product_cat") ? "product_cat" : "p";
                if (!i.has("url")) i.addProperty("url", r.base() + "/?" + key + "=" + str(i, "object_id"));
                else i.addProperty("url", r.base() + str(i, "url"));
                out.add(i);
            }
        }
        if (!found) throw new HttpError(404, "menu_not_found", "No menu named " + names);
        return out;
    }

    // ---- posts, pages, custom post types

    private JsonObject postJson(Store s, JsonObject p, String type, Req r) {
        JsonObject o = new JsonObject();
        String id = str(p, "id");
        String sl = p.has("slug") ? str(p, "slug") : slug(str(p, "title"));
        o.add("id", p.get("id"));
        o.addProperty("type", type);
        o.addProperty("slug", sl);
        o.add("date", p.has("date") ? p.get("date") : new JsonPrimitive("2024-01-01T00:00:00"));
        o.addProperty("link", r.base() + "/" + (type.equals("post") ? "" : type + "/") + sl);
        JsonObject title = new JsonObject(), content = new JsonObject(), excerpt = new JsonObject();
        title.addProperty("rendered", str(p, "title"));
        content.addProperty("rendered", str(p, "content"));
        excerpt.addProperty("rendered", str(p, "content").replaceAll("<[^>]+>", ""));
        o.add("title", p.has("title") && p.get("title").isJsonNull() ? JsonNull.INSTANCE : title);
        o.add("content", content);
        o.add("excerpt", excerpt);
        o.add("description", excerpt);
        o.addProperty("sticky", p.has("sticky") && p.get("sticky").getAsBoolean());
        o.addProperty("comment_count", p.has("comment_count") ? p.get("comment_count").getAsInt() : 0);
        JsonArray cats = p.has("categories") ? p.getAsJsonArray("categories") : p.has("terms") ? p.getAsJsonArray("terms") : new JsonArray();
        o.add("categories", cats);
        o.add("blog_categories", cats);
        String img = r.base() + "/assets/posts/" + id + ".png";
        o.addProperty("featured_image_src", img);
        JsonObject imgs = new JsonObject();
        imgs.addProperty("large", img);
        imgs.addProperty("medium", img);
        o.add("blog_images", imgs);
        o.addProperty("mime_type", "");
        o.addProperty("source_url", "");
        return o;
    }

    private List<JsonObject> postList(Store s, Req r, String type) {
        JsonArray src = type.equals("post") ? s.d.getAsJsonArray("posts") : type.equals("page") ? s.d.getAsJsonArray("pages") : null;
        JsonObject cpt = null;
        if (src == null) {
            cpt = cptByBase(s, type);
            src = cpt.getAsJsonArray("items");
            type = str(cpt, "name");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : src) all.add(postJson(s, e.getAsJsonObject(), type, r));
        String search = r.q("search").toLowerCase(Locale.ROOT);
        String cats = r.q("categories");
        if (cpt != null && cpt.getAsJsonObject("taxonomy") != null) {
            String tax = str(cpt.getAsJsonObject("taxonomy"), "rest_base");
            if (!r.q(tax).isEmpty()) cats = r.q(tax);
        }
        String fcats = cats;
        all.removeIf(p -> {
            if (!search.isEmpty() && !(title(p) + " " + str(p.getAsJsonObject("content"), "rendered")).toLowerCase(Locale.ROOT).contains(search)) return true;
            if (!fcats.isEmpty()) {
                boolean any = false;
                for (JsonElement c : p.getAsJsonArray("categories")) any |= inList(fcats, c.getAsString());
                if (!any) return true;
            }
            if (!r.q("include").isEmpty() && !inList(r.q("include"), str(p, "id"))) return true;
            if (!r.q("exclude").isEmpty() && inList(r.q("exclude"), str(p, "id"))) return true;
            if (!r.q("slug").isEmpty() && !str(p, "slug").equals(r.q("slug"))) return true;
            if (truthy(r.q("sticky")) && !p.get("sticky").getAsBoolean()) return true;
            return r.q("sticky").equalsIgnoreCase("false") && p.get("sticky").getAsBoolean();
        });
        switch (r.q("orderby")) {
            case "title": sort(all, Comparator.comparing(p -> title(p)), r.q("order"), true); break;
            case "id": sort(all, Comparator.comparingInt(p -> p.get("id").getAsInt()), r.q("order"), false); break;
            case "comment_count": case "popularity": sort(all, Comparator.comparingInt(p -> p.get("comment_count").getAsInt()), r.q("order"), false); break;
            default:
                if (type.equals("page") && r.q("orderby").isEmpty()) all.sort(Comparator.comparingInt(p -> p.get("id").getAsInt()));
                else sort(all, Comparator.comparing(p -> str(p, "date")), r.q("order"), false);
        }
        return all;
    }

    /** "post", "page" and the rest_base of each custom post type. */
    private List<String> postTypes(Store s) {
        List<String> types = new ArrayList<>(List.of("post", "page"));
        for (JsonElement e : s.d.getAsJsonArray("custom_post_types")) types.add(str(e.getAsJsonObject(), "rest_base"));
        return types;
    }

    private JsonObject cptByBase(Store s, String base) {
        for (JsonElement e : s.d.getAsJsonArray("custom_post_types")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "rest_base").equals(base) || str(c, "name").equals(base)) return c;
        }
        return null;
    }

    private JsonObject taxonomyByBase(Store s, String base) {
        for (JsonElement e : s.d.getAsJsonArray("custom_post_types")) {
            JsonObject t = e.getAsJsonObject().getAsJsonObject("taxonomy");
            if (t != null && (str(t, "rest_base").equals(base) || str(t, "name").equals(base))) return t;
        }
        return null;
    }

    /** custom-posts/{rest_base}[/{id}]: posts, pages, products, search, a custom post type or a taxonomy's terms. */
    private JsonElement customPosts(Store s, Req r, String[] seg) {
        if (seg.length == 0) {
            JsonArray types = new JsonArray();
            for (JsonElement e : s.d.getAsJsonArray("custom_post_types")) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                o.add("name", c.get("name"));
                o.add("label", c.get("label"));
                o.add("rest_base", c.get("rest_base"));
                o.add("taxonomy", c.getAsJsonObject("taxonomy").get("rest_base"));
                types.add(o);
            }
            return types;
        }
        String base = seg[0];
        if (base.equals("products")) return productsRoute(s, r, java.util.Arrays.copyOfRange(seg, 1, seg.length));
        if (base.equals("search")) return search(s, r);
        if (base.equals("posts") || base.equals("pages") || cptByBase(s, base) != null) {
            String type = base.equals("posts") ? "post" : base.equals("pages") ? "page" : base;
            return seg.length > 1 ? one(postList(s, r, type), seg[1]) : page(r, postList(s, r, type));
        }
        JsonObject tax = base.equals("categories") ? null : taxonomyByBase(s, base);
        JsonArray terms = base.equals("categories") ? s.d.getAsJsonArray("blog_categories") : tax == null ? null : tax.getAsJsonArray("terms");
        if (terms == null) throw new HttpError(404, "rest_no_route", "No route was found matching the URL.");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : terms) {
            JsonObject t = e.getAsJsonObject(), o = new JsonObject();
            int count = 0;
            JsonArray items = tax == null ? s.d.getAsJsonArray("posts") : null;
            if (items == null) for (JsonElement c : s.d.getAsJsonArray("custom_post_types"))
                if (c.getAsJsonObject().getAsJsonObject("taxonomy") == tax) items = c.getAsJsonObject().getAsJsonArray("items");
            for (JsonElement it : items) {
                JsonArray ts = it.getAsJsonObject().has("terms") ? it.getAsJsonObject().getAsJsonArray("terms") : it.getAsJsonObject().getAsJsonArray("categories");
                for (JsonElement x : ts) if (x.getAsString().equals(str(t, "id"))) count++;
            }
            o.add("id", t.get("id"));
            o.add("name", t.get("name"));
            o.addProperty("slug", t.has("slug") ? str(t, "slug") : slug(str(t, "name")));
            o.addProperty("taxonomy", tax == null ? "category" : str(tax, "name"));
            o.addProperty("count", count);
            o.addProperty("link", r.base() + "/" + base + "/" + str(o, "slug"));
            l.add(o);
        }
        return seg.length > 1 ? one(l, seg[1]) : page(r, l);
    }

    private JsonElement customPostDetails(Store s, Req r, String[] seg) {
        if (seg.length >= 2) return customPosts(s, r, seg);
        String id = seg.length == 1 ? seg[0] : !r.q("id").isEmpty() ? r.q("id") : r.q("post_id");
        List<JsonObject> all = new ArrayList<>(postList(s, r, "post"));
        all.addAll(postList(s, r, "page"));
        for (JsonElement e : s.d.getAsJsonArray("custom_post_types")) all.addAll(postList(s, blank(r), str(e.getAsJsonObject(), "rest_base")));
        return one(all, id);
    }

    private JsonArray search(Store s, Req r) {
        String needle = r.q("search").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (String t : postTypes(s)) {
            for (JsonObject p : postList(s, blank(r), t)) {
                if (!title(p).toLowerCase(Locale.ROOT).contains(needle)) continue;
                JsonObject o = new JsonObject();
                o.add("id", p.get("id"));
                o.addProperty("title", title(p));
                o.add("url", p.get("link"));
                o.addProperty("type", "post");
                o.add("subtype", p.get("type"));
                hits.add(o);
            }
        }
        return page(r, hits);
    }

    private JsonArray dashboard(Store s, Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> latest = postList(s, blank(r), "post");
        Req q = blank(r);
        q.q.put("orderby", "comment_count");
        List<JsonObject> popular = postList(s, q, "post");
        List<JsonObject> pages = postList(s, blank(r), "page");
        Object[][] sections = {{"blog_banner", "Featured posts", latest}, {"new_products", "New arrivals", List.of()},
                {"sale_products", "On sale", List.of()}, {"featured_products", "Featured", List.of()},
                {"new_blogs", "Latest posts", latest}, {"popular_blogs", "Popular posts", popular}, {"all_pages", "Pages", pages}};
        for (Object[] sec : sections) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (String) sec[0]);
            o.addProperty("type", (String) sec[0]);
            o.addProperty("title", (String) sec[1]);
            JsonArray v = new JsonArray();
            @SuppressWarnings("unchecked") List<JsonObject> l = (List<JsonObject>) sec[2];
            for (JsonObject p : l.subList(0, Math.min(5, l.size()))) v.add(p);
            o.add("value", v);
            out.add(o);
        }
        return out;
    }

    // ---- customers and sign-in

    private JsonObject customer(Store s, int id) {
        for (JsonElement e : s.customers) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new HttpError(404, "woocommerce_rest_invalid_id", "Invalid resource ID.");
    }

    private JsonObject customerByLogin(Store s, String login) {
        for (JsonElement e : s.customers) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "email").equalsIgnoreCase(login) || str(c, "username").equalsIgnoreCase(login)) return c;
        }
        return null;
    }

    /** Who a customer call is for: the customer whose sign-in token comes as Authorization: Bearer; none without one. */
    private Integer customerOf(Store s, Req r) {
        String auth = r.header("Authorization");
        return auth.startsWith("Bearer ") ? s.tokens.get(auth.substring(7).trim()) : null;
    }

    private int signedIn(Store s, Req r) {
        Integer id = customerOf(s, r);
        if (id == null) throw new HttpError(401, "woocommerce_rest_cannot_view", "Sorry, you are not signed in.");
        return id;
    }

    private JsonObject customerJson(Store s, int id) {
        JsonObject c = customer(s, id), o = new JsonObject();
        o.add("id", c.get("id"));
        for (String k : new String[]{"email", "username", "first_name", "last_name"}) o.addProperty(k, str(c, k));
        o.addProperty("display_name", (str(c, "first_name") + " " + str(c, "last_name")).trim());
        o.addProperty("role", "customer");
        // avatar_url points at /assets/avatars/{id}.png on the host of the request being answered,
        // whereas WooCommerce gives a Gravatar URL for the customer's email.
        o.addProperty("avatar_url", base + "/assets/avatars/" + id + ".png");
        JsonObject billing = c.has("billing") ? c.getAsJsonObject("billing").deepCopy() : new JsonObject();
        o.add("billing", billing);
        JsonObject shipping = c.has("shipping") ? c.getAsJsonObject("shipping").deepCopy() : billing.deepCopy();
        shipping.remove("email");
        shipping.remove("phone");
        o.add("shipping", shipping);
        o.add("meta_data", c.has("meta_data") ? c.get("meta_data") : new JsonArray());
        o.addProperty("points_balance", c.has("points") ? c.get("points").getAsInt() : 0);
        return o;
    }

    private JsonObject signIn(Store s, JsonObject c, String message) {
        int id = c.get("id").getAsInt();
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, id);
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.add("error", JsonNull.INSTANCE);
        o.addProperty("id", id);
        o.addProperty("token", token);
        // The cookie is the text wordpress_logged_in_ followed by the sign-in token, whereas
        // WordPress names its logged-in cookie wordpress_logged_in_ plus a site hash and fills it
        // with the username, expiry, session token and an HMAC.
        o.addProperty("cookie", "wordpress_logged_in_" + token);
        o.add("user", customerJson(s, id));
        return o;
    }

    private JsonObject login(Store s, Req r) {
        String user = r.b("username", "email"), pass = r.b("password"), type = r.b("login_type");
        boolean social = isSocial(type);
        JsonObject c = customerByLogin(s, user);
        if (social) {
            if (r.b("social_access_token").isEmpty() || user.isEmpty())
                throw new HttpError(401, "social_login_failed", "The " + type + " sign-in could not be verified.");
            if (c == null) c = addCustomer(s, user, "", "", "", "", type);
            return signIn(s, c, "You have logged in successfully.");
        }
        if (user.isEmpty() || pass.isEmpty()) throw new HttpError(400, "empty_username", "Username and password are required.");
        if (c == null) throw new HttpError(401, "invalid_username", "Unknown username or email address: " + user + ".");
        if (!str(c, "password").equals(pass)) throw new HttpError(401, "incorrect_password", "The password you entered for " + user + " is incorrect.");
        return signIn(s, c, "You have logged in successfully.");
    }

    /** login_type / register_type of a Google or Facebook sign-in; any other value is a password sign-in. */
    private static boolean isSocial(String type) {
        return List.of("google", "facebook", "fb", "social", "apple").contains(type.toLowerCase(Locale.ROOT));
    }

    private JsonObject addCustomer(Store s, String email, String password, String first, String last, String phone, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("id", s.nextCustomerId++);
        c.addProperty("username", email.contains("@") ? email.substring(0, email.indexOf('@')) : email);
        c.addProperty("email", email);
        c.addProperty("password", password);
        c.addProperty("first_name", first);
        c.addProperty("last_name", last);
        c.addProperty("register_type", type);
        c.addProperty("points", 0);
        JsonObject billing = new JsonObject();
        billing.addProperty("first_name", first);
        billing.addProperty("last_name", last);
        billing.addProperty("email", email);
        billing.addProperty("phone", phone);
        c.add("billing", billing);
        s.customers.add(c);
        return c;
    }

    private JsonObject register(Store s, Req r) {
        String email = r.b("email"), pass = r.b("password"), type = r.b("register_type");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(400, "registration-error-invalid-email", "Please provide a valid email address.");
        boolean social = isSocial(type);
        if (pass.isEmpty() && !social) throw new HttpError(400, "registration-error-missing-password", "Please enter an account password.");
        if (customerByLogin(s, email) != null) throw new HttpError(409, "registration-error-email-exists", "An account is already registered with your email address.");
        JsonObject c = addCustomer(s, email, pass, r.b("first_name"), r.b("last_name"), r.b("phone"), type);
        JsonObject o = signIn(s, c, "Your account was created successfully.");
        o.addProperty("_created", true);
        return o;
    }

    private JsonObject verifyUser(Store s, Req r) {
        String login = r.b("username", "userName", "user_name", "email", "user_login");
        JsonObject c = customerByLogin(s, login);
        if (c == null) throw new HttpError(404, "invalid_username", "There is no account with that username or email address.");
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("email", c.get("email"));
        o.addProperty("display_name", (str(c, "first_name") + " " + str(c, "last_name")).trim());
        o.addProperty("message", "User exists.");
        return o;
    }

    private JsonObject resetLink(Store s, Req r) {
        String email = r.b("email", "customerEmail", "user_login", "username");
        if (customerByLogin(s, email) == null) throw new HttpError(404, "invalid_email", "There is no account with that username or email address.");
        JsonObject o = new JsonObject();
        o.addProperty("message", "A password reset link has been sent to " + email + ".");
        o.addProperty("status", "success");
        return o;
    }

    private JsonObject editProfile(Store s, Req r) {
        JsonObject c = customer(s, signedIn(s, r));
        for (String k : new String[]{"first_name", "last_name"}) if (!r.b(k).isEmpty()) c.addProperty(k, r.b(k));
        if (!r.b("email").isEmpty()) c.addProperty("email", r.b("email"));
        for (String k : new String[]{"billing", "shipping"}) if (r.body.has(k) && r.body.get(k).isJsonObject()) c.add(k, r.body.getAsJsonObject(k).deepCopy());
        if (r.body.has("meta_data") && r.body.get("meta_data").isJsonArray()) c.add("meta_data", r.body.get("meta_data").deepCopy());
        return customerJson(s, c.get("id").getAsInt());
    }

    private JsonObject changePassword(Store s, Req r) {
        JsonObject c = customer(s, signedIn(s, r));
        String old = r.b("old_pass", "old_password", "current_password"), neu = r.b("new_pass", "new_password"), conf = r.b("cnfrm_pass", "confirm_password");
        if (!str(c, "password").equals(old)) throw new HttpError(400, "incorrect_password", "Your current password is incorrect.");
        if (neu.length() < 6) throw new HttpError(400, "weak_password", "The new password must have at least 6 characters.");
        if (!conf.isEmpty() && !conf.equals(neu)) throw new HttpError(400, "password_mismatch", "The new passwords do not match.");
        c.addProperty("password", neu);
        JsonObject o = new JsonObject();
        o.addProperty("message", "Your password has been changed.");
        o.addProperty("status", "success");
        return o;
    }

    private JsonObject authCookies(Store s, Req r) {
        int id = signedIn(s, r);
        String token = null;
        for (Map.Entry<String, Integer> e : s.tokens.entrySet()) if (e.getValue() == id) token = e.getKey();
        JsonObject o = new JsonObject();
        o.addProperty("cookie_name", "wordpress_logged_in");
        o.addProperty("cookie", "wordpress_logged_in_" + token);
        o.add("user", customerJson(s, id));
        return o;
    }

    private JsonObject logout(Store s, Req r) {
        int id = signedIn(s, r);
        JsonObject o = customerJson(s, id);
        s.tokens.values().removeIf(v -> v == id);
        o.addProperty("message", "You have been logged out.");
        return o;
    }

    // ---- checkout, orders, coupons, rewards

    private JsonArray paymentGateways(Store s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.d.getAsJsonArray("payment_gateways")) if (e.getAsJsonObject().get("enabled").getAsBoolean()) out.add(e);
        return out;
    }

    private double cartTotal(Store s, Req r) {
        double sum = 0;
        if (r.body.has("line_items") && r.body.get("line_items").isJsonArray())
            for (JsonElement e : r.body.getAsJsonArray("line_items")) {
                JsonObject li = e.getAsJsonObject();
                JsonObject[] it = item(s, str(li, "variation_id").isEmpty() || str(li, "variation_id").equals("0") ? str(li, "product_id") : str(li, "variation_id"));
                if (it != null) sum += price(it[0]) * Math.max(1, num(str(li, "quantity"), 1));
            }
        return sum > 0 ? sum : dbl(r.body.get("cart_total")) + dbl(r.body.get("total"));
    }

    private JsonArray shippingMethods(Store s, Req r) {
        double total = cartTotal(s, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.d.getAsJsonArray("shipping_methods")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("min_amount") && total < dbl(m.get("min_amount"))) continue;
            JsonObject o = m.deepCopy();
            o.addProperty("method_id", str(m, "id"));
            o.addProperty("method_title", str(m, "title"));
            out.add(o);
        }
        return out;
    }

    private JsonObject verifyCart(Store s, Req r) {
        JsonArray items = new JsonArray();
        boolean ok = true;
        JsonArray in = r.body.has("line_items") ? r.body.getAsJsonArray("line_items") : r.body.has("items") ? r.body.getAsJsonArray("items") : new JsonArray();
        for (JsonElement e : in) {
            JsonObject li = e.getAsJsonObject(), o = new JsonObject();
            String vid = str(li, "variation_id");
            String id = vid.isEmpty() || vid.equals("0") ? str(li, "product_id") : vid;
            int qty = Math.max(1, num(str(li, "quantity"), 1));
            JsonObject[] it = item(s, id);
            o.addProperty("product_id", num(str(li, "product_id"), 0));
            o.addProperty("variation_id", num(vid, 0));
            o.addProperty("quantity", qty);
            if (it == null) {
                o.addProperty("valid", false);
                o.addProperty("message", "This product no longer exists.");
                ok = false;
            } else {
                boolean stock = !it[0].has("stock_quantity") || it[0].get("stock_quantity").getAsInt() >= qty;
                o.addProperty("name", str(it[1], "name"));
                o.addProperty("price", money(price(it[0])));
                o.add("stock_quantity", it[0].has("stock_quantity") ? it[0].get("stock_quantity") : JsonNull.INSTANCE);
                o.addProperty("valid", stock);
                o.addProperty("message", stock ? "" : "Not enough stock for " + str(it[1], "name") + ".");
                ok &= stock;
            }
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("valid", ok);
        out.add("line_items", items);
        return out;
    }

    private JsonObject validCoupon(Store s, String code, double subtotal) {
        for (JsonElement e : s.d.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "code").equalsIgnoreCase(code)) continue;
            if (!str(c, "date_expires").isEmpty() && str(c, "date_expires").compareTo(now()) < 0)
                throw new HttpError(400, "woocommerce_coupon_expired", "This coupon has expired.");
            if (subtotal >= 0 && subtotal < dbl(c.get("minimum_amount")))
                throw new HttpError(400, "woocommerce_coupon_min_spend", "The minimum spend for this coupon is " + str(c, "minimum_amount") + ".");
            return c;
        }
        throw new HttpError(404, "woocommerce_coupon_not_exist", "Coupon \"" + code + "\" does not exist!");
    }

    private JsonArray coupon(Store s, Req r, String code) {
        JsonObject c = validCoupon(s, code, r.q("cart_total").isEmpty() ? -1 : num(r.q("cart_total"), 0)).deepCopy();
        c.addProperty("message", "Coupon code applied successfully.");
        JsonArray a = new JsonArray();
        a.add(c);
        return a;
    }

    private JsonObject makeOrder(Store s, JsonObject b, int customerId, String base, boolean takeStock) {
        JsonArray lines = new JsonArray();
        JsonArray in = b.has("line_items") && b.get("line_items").isJsonArray() ? b.getAsJsonArray("line_items") : new JsonArray();
        if (in.size() == 0) throw new HttpError(400, "woocommerce_rest_required_line_items", "The order has no line items.");
        double subtotal = 0;
        int lineId = 1;
        for (JsonElement e : in) {
            JsonObject li = e.getAsJsonObject();
            String vid = str(li, "variation_id");
            String id = vid.isEmpty() || vid.equals("0") ? str(li, "product_id") : vid;
            JsonObject[] it = item(s, id);
            if (it == null) throw new HttpError(400, "woocommerce_rest_invalid_product_id", "Product ID " + id + " is invalid.");
            if (it[0].has("variations")) throw new HttpError(400, "woocommerce_rest_invalid_variation_id", "Choose a variation of " + str(it[0], "name") + ".");
            int qty = Math.max(1, num(str(li, "quantity"), 1));
            if (it[0].has("stock_quantity") && it[0].get("stock_quantity").getAsInt() < qty)
                throw new HttpError(400, "woocommerce_rest_out_of_stock", "Not enough stock for " + str(it[1], "name") + ".");
            double price = price(it[0]);
            subtotal += price * qty;
            JsonObject o = new JsonObject();
            o.addProperty("id", lineId++);
            o.addProperty("name", str(it[1], "name"));
            o.add("product_id", it[1].get("id"));
            o.addProperty("variation_id", it[0] == it[1] ? 0 : it[0].get("id").getAsInt());
            o.addProperty("quantity", qty);
            o.addProperty("price", price);
            o.addProperty("subtotal", money(price * qty));
            o.addProperty("total", money(price * qty));
            o.addProperty("sku", str(it[1], "sku"));
            o.addProperty("ams_order_thumbnail", base + "/assets/products/" + id + ".png");
            JsonArray meta = new JsonArray();
            if (it[0] != it[1]) for (Map.Entry<String, JsonElement> a : it[0].getAsJsonObject("attributes").entrySet()) {
                JsonObject m = new JsonObject();
                m.addProperty("key", "pa_" + slug(a.getKey()));
                m.add("value", a.getValue());
                m.addProperty("display_key", a.getKey());
                m.add("display_value", a.getValue());
                meta.add(m);
            }
            o.add("meta_data", meta);
            lines.add(o);
        }
        if (takeStock) for (JsonElement e : in) {
            JsonObject li = e.getAsJsonObject();
            String vid = str(li, "variation_id");
            JsonObject it = item(s, vid.isEmpty() || vid.equals("0") ? str(li, "product_id") : vid)[0];
            if (it.has("stock_quantity")) it.addProperty("stock_quantity", it.get("stock_quantity").getAsInt() - Math.max(1, num(str(li, "quantity"), 1)));
        }
        double discount = 0;
        JsonArray coupons = new JsonArray();
        if (b.has("coupon_lines")) for (JsonElement e : b.getAsJsonArray("coupon_lines")) {
            JsonObject c = validCoupon(s, str(e.getAsJsonObject(), "code"), subtotal);
            // Any discount_type other than percent is taken off the subtotal once and capped at it
            // (amount 15 on a 10.00 subtotal gives 10.00), whereas WooCommerce's fixed_product
            // type takes the amount off each qualifying item.
            double d = str(c, "discount_type").equals("percent") ? subtotal * dbl(c.get("amount")) / 100 : Math.min(subtotal, dbl(c.get("amount")));
            discount += d;
            JsonObject o = new JsonObject();
            o.add("code", c.get("code"));
            o.addProperty("discount", money(d));
            coupons.add(o);
        }
        int points = num(str(b, "points"), 0);
        if (points > 0) {
            JsonObject c = customer(s, customerId);
            discount += Math.min(pointsDiscount(s, c.get("points").getAsInt(), points, 0), subtotal - discount);
            if (takeStock) c.addProperty("points", c.get("points").getAsInt() - points);
        }
        double shippingTotal = 0;
        JsonArray ships = new JsonArray();
        if (b.has("shipping_lines")) for (JsonElement e : b.getAsJsonArray("shipping_lines")) {
            JsonObject sl = e.getAsJsonObject(), o = new JsonObject();
            JsonObject m = null;
            for (JsonElement x : s.d.getAsJsonArray("shipping_methods")) if (str(x.getAsJsonObject(), "id").equals(str(sl, "method_id"))) m = x.getAsJsonObject();
            if (m == null) throw new HttpError(400, "woocommerce_rest_invalid_shipping", "Unknown shipping method " + str(sl, "method_id") + ".");
            if (m.has("min_amount") && subtotal < dbl(m.get("min_amount"))) throw new HttpError(400, "woocommerce_rest_invalid_shipping", str(m, "title") + " needs an order of " + str(m, "min_amount") + ".");
            shippingTotal += dbl(m.get("cost"));
            o.add("method_id", m.get("id"));
            o.add("method_title", m.get("title"));
            o.add("total", m.get("cost"));
            ships.add(o);
        }
        String pm = b.has("payment_method") ? str(b, "payment_method") : "cod";
        String pmTitle = null;
        for (JsonElement e : s.d.getAsJsonArray("payment_gateways")) if (str(e.getAsJsonObject(), "id").equals(pm) && e.getAsJsonObject().get("enabled").getAsBoolean()) pmTitle = str(e.getAsJsonObject(), "title");
        if (pmTitle == null) throw new HttpError(400, "woocommerce_rest_invalid_payment_method", "Payment method " + pm + " is not available.");
        int id = s.nextOrderId++;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        // The order key comes from the hash of "k", the order id and the customer id, so the same
        // pair always gives the same key (order 1001 for customer 3 hashes "k10013"), whereas
        // WooCommerce generates a random key for each order.
        o.addProperty("order_key", "wc_order_" + Integer.toHexString(("k" + id + customerId).hashCode()));
        o.addProperty("number", String.valueOf(id));
        o.addProperty("status", pm.equals("cod") ? "processing" : "pending");
        // The currency is always USD here, whereas a WooCommerce order takes the store's
        // configured currency.
        o.addProperty("currency", "USD");
        o.addProperty("date_created", now());
        o.addProperty("customer_id", customerId);
        JsonObject billing = b.has("billing") && b.get("billing").isJsonObject() ? b.getAsJsonObject("billing")
                : customerId > 0 && customer(s, customerId).has("billing") ? customer(s, customerId).getAsJsonObject("billing") : new JsonObject();
        o.add("billing", billing.deepCopy());
        o.add("shipping", b.has("shipping") && b.get("shipping").isJsonObject() ? b.getAsJsonObject("shipping").deepCopy() : billing.deepCopy());
        o.addProperty("payment_method", pm);
        o.addProperty("payment_method_title", pmTitle);
        o.addProperty("customer_note", str(b, "customer_note"));
        o.add("line_items", lines);
        o.add("coupon_lines", coupons);
        o.add("shipping_lines", ships);
        o.addProperty("subtotal", money(subtotal));
        o.addProperty("discount_total", money(discount));
        o.addProperty("shipping_total", money(shippingTotal));
        // The total adds no tax, only subtotal less discount plus shipping (a 50.00 subtotal with
        // a 10 percent coupon and 4.99 shipping gives 49.99), whereas WooCommerce adds tax lines
        // as the store's tax settings require.
        o.addProperty("total", money(subtotal - discount + shippingTotal));
        o.addProperty("payment_url", base + "/checkout/order-pay/" + id + "/?pay_for_order=true&key=" + str(o, "order_key"));
        s.orders.add(o);
        return o;
    }

    private JsonObject createOrder(Store s, Req r, boolean guest) {
        int customerId = guest ? 0 : signedIn(s, r);
        if (guest && !(r.body.has("billing") && r.body.get("billing").isJsonObject() && !str(r.body.getAsJsonObject("billing"), "email").isEmpty()))
            throw new HttpError(400, "woocommerce_rest_missing_billing_email", "A guest order needs billing.email.");
        JsonObject o = makeOrder(s, r.body, customerId, r.base(), true).deepCopy();
        o.addProperty("message", "Order #" + str(o, "id") + " was placed.");
        o.addProperty("_created", true);
        return o;
    }

    private JsonArray myOrders(Store s, Req r) {
        int id = signedIn(s, r);
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.orders) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("customer_id").getAsInt() == id && (r.q("status").isEmpty() || r.q("status").equals("any") || inList(r.q("status"), str(o, "status")))) l.add(o);
        }
        l.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
        return page(r, l);
    }

    private JsonObject orderDetails(Store s, Req r, String orderId) {
        for (JsonElement e : s.orders) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "id").equals(orderId)) continue;
            int owner = o.get("customer_id").getAsInt();
            if (owner != 0 && owner != signedIn(s, r)) break;
            if (owner == 0 && !str(o, "order_key").equals(!r.q("key").isEmpty() ? r.q("key") : r.b("order_key", "key"))) break;
            return o;
        }
        throw new HttpError(404, "woocommerce_rest_shop_order_invalid_id", "Invalid ID.");
    }

    /**
     * The web pages of the store the app last called, each computed from the link its API gives: the home ({@code /}), a
     * post, page or custom post (its link, {@code /{page slug}}, {@code ?p=} or {@code ?page_id=}), a post category or
     * term (its link or {@code ?cat=}), a product category ({@code ?product_cat=}), a product (its permalink); and the
     * portal's terms.
     */
    private String webPage(Req r, String path) {
        if (path.equals("/portal/terms")) return html("Terms of service", str(data, "portal_terms"));
        if (path.matches("/(wp-json|portal|social)/.*|/default")) return null;
        Store s = site;
        Req all = blank(r);
        all.q.put("per_page", "100");
        String id = !r.q("p").isEmpty() ? r.q("p") : r.q("page_id");
        for (String type : postTypes(s)) for (JsonObject p : postList(s, all, type)) {
            String link = str(p, "link").substring(r.base().length());
            if (id.isEmpty() ? path.equals(link) || str(p, "type").equals("page") && path.equals("/" + str(p, "slug")) : str(p, "id").equals(id))
                return html(title(p), str(p.getAsJsonObject("content"), "rendered"));
        }
        // a post category or a custom post type's term: the posts filed under it
        for (String type : postTypes(s)) {
            JsonObject cpt = cptByBase(s, type), tax = cpt == null ? null : cpt.getAsJsonObject("taxonomy");
            if (type.equals("page") || cpt != null && tax == null) continue;
            for (JsonElement e : customPosts(s, all, new String[]{tax == null ? "categories" : str(tax, "rest_base")}).getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                if (!path.equals(str(t, "link").substring(r.base().length())) && !(tax == null && str(t, "id").equals(r.q("cat")))) continue;
                Req q = blank(r);
                q.q.put("categories", str(t, "id"));
                return listPage(str(t, "name"), postList(s, q, type));
            }
        }
        if (!r.q("product_cat").isEmpty()) {
            all.q.put("category", r.q("product_cat"));
            return listPage(str(category(s, r.q("product_cat")), "name"), filterProducts(s, all));
        }
        for (JsonObject p : filterProducts(s, all))
            if (path.equals(str(p, "permalink").substring(r.base().length()))) return html(str(p, "name"), "<p>" + str(p, "price") + "</p>" + str(p, "description"));
        if (!path.equals("/") || !r.q.isEmpty()) return null;
        List<JsonObject> latest = postList(s, all, "post");
        return listPage(str(s.d, "app_name"), latest.subList(0, Math.min(10, latest.size())));
    }

    /**
     * Pages here are bare html and body elements with an h1 title, whereas WordPress renders its
     * pages through the site's theme.
     */
    private static String html(String title, String body) { return "<html><body><h1>" + title + "</h1>" + body + "</body></html>"; }

    /** A page listing posts or products, each a link to its own page. */
    private static String listPage(String title, List<JsonObject> items) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonObject p : items) b.append("<li><a href=\"").append(p.has("permalink") ? str(p, "permalink") : str(p, "link")).append("\">")
                .append(p.has("name") ? str(p, "name") : title(p)).append("</a></li>");
        return html(title, b + "</ul>");
    }

    private String orderPayPage(Req r, String path) {
        // The page shows only the order number and total and reads no key: the id is every digit
        // in the path ("/checkout/order-pay/1001" gives 1001) and the first order with that id in
        // any store is shown, whereas WooCommerce's order-pay page checks the order key and offers
        // the payment form.
        String id = path.replaceAll("\\D+", "");
        for (Store s : stores) for (JsonElement e : s.orders) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "id").equals(id)) return "<html><body><h1>Pay for order #" + id + "</h1><p>Total: " + str(o, "total") + " " + str(o, "currency") + "</p></body></html>";
        }
        throw new HttpError(404, "not_found", "No such order.");
    }

    private JsonObject rewardSettings(Store s, Req r) {
        JsonObject o = s.d.getAsJsonObject("reward_settings").deepCopy();
        Integer id = customerOf(s, r);
        o.addProperty("points_balance", id == null ? 0 : customer(s, id).get("points").getAsInt());
        JsonObject w = new JsonObject();
        w.add("data", o);
        return w;
    }

    private JsonArray effectiveDiscount(Store s, Req r) {
        int balance = customer(s, signedIn(s, r)).get("points").getAsInt();
        int points = r.b("points", "points_to_redeem").isEmpty() ? balance : num(r.b("points", "points_to_redeem"), 0);
        double discount = pointsDiscount(s, balance, points, cartTotal(s, r));
        JsonObject o = new JsonObject();
        o.addProperty("message", "You can use " + points + " points for a " + money(discount) + " discount.");
        o.add("errors", new JsonArray());
        o.addProperty("points", points);
        o.addProperty("discount", money(discount));
        o.addProperty("points_balance", balance);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** What redeeming points takes off a cart of this total (none: no cap); refused past the balance or under the minimum. */
    private double pointsDiscount(Store s, int balance, int points, double cart) {
        JsonObject set = s.d.getAsJsonObject("reward_settings");
        if (points > balance || points < set.get("min_points_to_redeem").getAsInt()) {
            HttpError err = new HttpError(400, "reward_error", points > balance ? "You have only " + balance + " points."
                    : "Redeem at least " + str(set, "min_points_to_redeem") + " points.");
            JsonArray errors = new JsonArray();
            errors.add(err.getMessage());
            err.body.add("errors", errors);
            throw err;
        }
        double discount = (double) points / set.get("redeem_points_per_dollar").getAsInt();
        discount = Math.min(discount, dbl(set.get("max_discount")));
        return cart > 0 ? Math.min(discount, cart) : discount;
    }

    private static String now() { return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME); }

    // ------------------------------------------------------------------ portal API and social token

    private JsonObject portalUser(String email) {
        for (JsonElement e : portalUsers) if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject portalSignIn(JsonObject u, String message) {
        String token = UUID.randomUUID().toString().replace("-", "");
        portalTokens.put(token, u.get("id").getAsInt());
        JsonObject d = new JsonObject();
        d.add("user_id", u.get("id"));
        d.add("name", u.get("name"));
        d.add("email", u.get("email"));
        d.addProperty("token", token);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        o.add("data", d);
        return o;
    }

    private JsonObject addPortalUser(String name, String email, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("id", portalUsers.size() + 1);
        u.addProperty("name", name);
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.add("apps", new JsonArray());
        portalUsers.add(u);
        return u;
    }

    private JsonObject portalCurrent(Req r) {
        String auth = r.header("Authorization");
        Integer id = auth.startsWith("Bearer ") ? portalTokens.get(auth.substring(7).trim()) : null;
        if (id == null && !r.b("token").isEmpty()) id = portalTokens.get(r.b("token"));
        if (id == null) throw new HttpError(401, "not_logged_in", "Please sign in to the portal.");
        for (JsonElement e : portalUsers) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new HttpError(401, "not_logged_in", "Please sign in to the portal.");
    }

    private JsonElement portal(Req r, String route) {
        switch (route) {
            case "signup": {
                String email = r.b("email"), pass = r.b("password");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || pass.length() < 6)
                    throw new HttpError(400, "invalid_signup", "A valid email and a password of 6 or more characters are needed.");
                if (portalUser(email) != null) throw new HttpError(409, "email_exists", "This email is already registered.");
                return portalSignIn(addPortalUser(r.b("name", "owner"), email, pass), "Your account was created.");
            }
            case "facebook": case "google": {
                String email = r.b("email"), token = r.b("fb_access_token", "access_token");
                if (email.isEmpty() || token.isEmpty()) throw new HttpError(401, "social_login_failed", "The " + route + " sign-in could not be verified.");
                JsonObject u = portalUser(email);
                return portalSignIn(u != null ? u : addPortalUser(r.b("name"), email, ""), "You have logged in successfully.");
            }
            case "login": {
                JsonObject u = portalUser(r.b("email"));
                if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(r.b("password")))
                    throw new HttpError(401, "invalid_login", "Invalid email or password.");
                return portalSignIn(u, "You have logged in successfully.");
            }
            case "user-app": case "token": {
                JsonObject u = portalCurrent(r);
                String search = r.b("search").toLowerCase(Locale.ROOT);
                List<JsonObject> apps = new ArrayList<>();
                for (JsonElement a : u.getAsJsonArray("apps")) for (Store s : stores) {
                    if (!s.clientId.equals(a.getAsString()) || !s.d.get("app_name").getAsString().toLowerCase(Locale.ROOT).contains(search)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("client_id", s.clientId);
                    o.addProperty("client_secret", s.clientSecret);
                    o.add("app_name", s.d.get("app_name"));
                    o.addProperty("image", r.base() + "/assets/" + str(s.d, "image"));
                    apps.add(o);
                }
                Req pg = new Req();
                pg.q.put("page", r.b("page"));
                pg.q.put("per_page", r.b("limit").isEmpty() ? "10" : r.b("limit"));
                JsonObject o = new JsonObject();
                o.addProperty("status", "success");
                o.add("data", page(pg, apps));
                o.addProperty("total", apps.size());
                o.addProperty("page", Math.max(1, num(r.b("page"), 1)));
                return o;
            }
            case "forgot-password": {
                if (portalUser(r.b("email")) == null) throw new HttpError(404, "invalid_email", "No account uses this email.");
                JsonObject o = new JsonObject();
                o.addProperty("status", "success");
                o.addProperty("data", "A password reset link has been sent to " + r.b("email") + ".");
                return o;
            }
            case "logout": {
                JsonObject u = portalCurrent(r);
                portalTokens.values().removeIf(v -> v == u.get("id").getAsInt());
                JsonObject o = new JsonObject();
                o.addProperty("status", "success");
                o.addProperty("message", "You have been logged out.");
                return o;
            }
            default: throw new HttpError(404, "rest_no_route", "No portal route " + route);
        }
    }

    /** Stand-in for the OAuth token exchange of Google sign-in: any non-empty code gives a token. */
    private JsonObject socialToken(Req r) {
        String code = r.b("google_token", "code");
        if (code.isEmpty()) throw new HttpError(400, "invalid_grant", "Missing code.");
        JsonObject o = new JsonObject();
        // Both tokens are derived from the code's hash, so the same code always yields the same
        // tokens and can be exchanged again, and the id token is not a signed JWT, whereas Google
        // rejects a reused code with invalid_grant and issues its id token as a signed JWT.
        o.addProperty("access_token", "ya29." + Integer.toHexString(code.hashCode()));
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 3599);
        o.addProperty("id_token", "id." + Integer.toHexString(code.hashCode()));
        o.addProperty("scope", "openid email profile");
        return o;
    }
}
