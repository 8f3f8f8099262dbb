/*
 * A stand-in for the app's server, which can't be had here. It answers every endpoint of the
 * app's rest/ApiInterface (form-encoded POSTs, one GET) with JSON in the shapes of the app's
 * ModelFor... classes, computed from what it was sent and what it stores in memory (members,
 * OTPs, locations, favourites, reviews, messages, support tickets). Pujaaris, pooja types, ads and
 * wallpapers come from data.json beside this class; the placeholder pictures it names are served
 * from images/ under this server's own URL. It prints each OTP it issues, standing in for the SMS
 * and mail sender too. It listens on 127.0.0.1 only.
 *
 * Run: java stubserver.StubServer (port from -Dstub.port, default 8080). In tests:
 * StubServer.start(0) picks a free port; baseUrl() gives "http://127.0.0.1:<port>/".
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class StubServer {

    /** The contents of data.json. */
    static class Data {
        List<Pujaari> pujaaris;
        List<Pooja> poojas;
        List<Ad> ads;
        List<String> wallpapers;
    }

    static class Pujaari {
        String id, name, tagline, photo, cover, rating, about, address, mobile_no;
        String fb_link, in_link, insta_link, tw_link;
        double lat, lon;
        List<Map<String, String>> timings;
        List<String> expertise, education, poojas, gallery;
    }

    static class Pooja {
        String id, name, description, photo, cover;
    }

    static class Ad {
        String title, description, image;
    }

    static class Member {
        String id, fullname, email, password, phone, otp, location;
        Double lat, lon;
        boolean confirmed;
    }

    static class Review {
        String member, pujaari, rating, remarks;
    }

    static class Message {
        String id, member, pujaari, sender, receiver, senderType, text, sentOn;
    }

    /** A refusal: answered as status false with this message. */
    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String message) {
            super(message);
        }
    }

    /** Endpoints whose model reads status with isStatus() (a JSON boolean); the rest get "true"/"false". */
    private static final Set<String> BOOLEAN_STATUS = new HashSet<>(Arrays.asList("gateway/current",
            "support/setfavourite", "support/unsetfavourite", "support/message_by_cust", "member/setmemberlocation"));

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Data data;
    private final HttpServer http;
    private final Random random = new Random();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Set<String> favourites = new HashSet<>(); // "member|pujaari"
    private final List<Review> reviews = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<String[]> tickets = new ArrayList<>();
    private int nextMemberId = 101;

    private StubServer(int port) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        if (in == null) throw new IOException("stubserver/data.json is not on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at this port (0 = a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the URL the app's gateway and Retrofit point at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves until the process is ended (Ctrl-C). */
    public static void main(String[] args) throws IOException, InterruptedException {
        StubServer server = start(Integer.getInteger("stub.port", 8080));
        System.out.println("Stand-in server listening on " + server.baseUrl() + " (Ctrl-C ends it)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            if (path.startsWith("images/")) {
                body = image(path.substring("images/".length()));
                if (body == null) {
                    code = 404;
                    body = "no such image".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else {
                    type = "image/png";
                }
            } else {
                Map<String, Object> answer;
                try {
                    Map<String, String> form = form(ex.getRequestURI().getRawQuery());
                    form.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
                    synchronized (this) {
                        answer = route(path, form);
                    }
                    if (answer == null) {
                        code = 404;
                        answer = fail("Unknown endpoint: /" + path);
                    }
                } catch (Refused r) {
                    answer = fail(r.getMessage());
                }
                if (!BOOLEAN_STATUS.contains(path)) answer.put("status", String.valueOf(answer.get("status")));
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = gson.toJson(fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return form;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private byte[] image(String name) throws IOException {
        if (!name.matches("[A-Za-z0-9_-]+\\.png")) return null;
        InputStream in = StubServer.class.getResourceAsStream("images/" + name);
        if (in == null) return null;
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private String imageUrl(String name) {
        return baseUrl() + "images/" + name + ".png";
    }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> route(String path, Map<String, String> f) {
        switch (path) {
            case "gateway/current":
                need(f, "request_location");
                need(f, "app_type");
                return ok(baseUrl());
            case "registration/member":
                return register(f);
            case "registration/confirm": {
                String otp = need(f, "otp");
                for (Member m : members.values()) {
                    if (!m.confirmed && otp.equals(m.otp)) {
                        m.confirmed = true;
                        m.otp = null;
                        return ok("Your account is verified. Please log in.");
                    }
                }
                return fail("The OTP is wrong or has expired");
            }
            case "password/forget":
                return otpAnswer(byEmail(need(f, "email")));
            case "login/get":
                return login(f);
            case "password/change": {
                Member m = member(need(f, "member_pk"));
                String old = need(f, "old_password"), fresh = need(f, "new_password");
                if (!old.equals(m.password)) return fail("Your current password is wrong");
                m.password = fresh;
                return ok("Your password has been changed. Please log in again.");
            }
            case "password/setnew": {
                Member m = member(need(f, "member_pk"));
                m.password = need(f, "new_password");
                return ok("Your new password is set. Please log in.");
            }
            case "": { // editProfile posts to the base URL itself
                Member m = member(need(f, "member_id"));
                m.fullname = need(f, "name");
                return ok("Your profile has been updated");
            }
            case "member/setmemberlocation": {
                Member m = member(need(f, "member_pk"));
                Double lat = number(need(f, "lat")), lon = number(need(f, "lon"));
                String name = need(f, "current_location");
                if (lat == null || lon == null) return fail("The location is not valid");
                m.lat = lat;
                m.lon = lon;
                m.location = name;
                return ok("Your location has been saved");
            }
            case "member/fetchpujaari":
            case "member/fetchpujaaribyname": {
                Member m = member(need(f, "member_id"));
                String phrase = path.endsWith("byname") ? present(f, "name_phrase").trim().toLowerCase(Locale.ROOT) : "";
                List<Pujaari> found = new ArrayList<>();
                for (Pujaari p : nearest(f.get("lat"), f.get("lon"), m)) {
                    if (p.name.toLowerCase(Locale.ROOT).contains(phrase)) found.add(p);
                }
                Map<String, Object> answer = ok(found.isEmpty() ? "No pujaari found" : found.size() + " pujaari(s) found");
                answer.put("member", one("data", cards(found, m)));
                return answer;
            }
            case "member/pooja_wise_pujaari": {
                Pooja pooja = pooja(need(f, "pooja_pk"));
                List<Pujaari> found = new ArrayList<>();
                for (Pujaari p : nearest(f.get("lat"), f.get("lon"), null)) {
                    if (p.poojas.contains(pooja.id)) found.add(p);
                }
                return list("member", "data", cards(found, null), "No pujaari found for " + pooja.name);
            }
            case "member/myfavouritepujaari": {
                Member m = member(need(f, "member_id"));
                List<Pujaari> found = new ArrayList<>();
                for (Pujaari p : nearest(null, null, m)) {
                    if (favourites.contains(m.id + "|" + p.id)) found.add(p);
                }
                return list("member", "data", cards(found, m), "You have no favourite pujaari yet");
            }
            case "support/setfavourite":
            case "support/unsetfavourite": {
                Pujaari p = pujaari(need(f, "pujaari_pk"));
                Member m = member(need(f, "member_pk"));
                if (path.endsWith("unsetfavourite")) {
                    favourites.remove(m.id + "|" + p.id);
                    return ok(p.name + " is no longer in your favourites");
                }
                favourites.add(m.id + "|" + p.id);
                return ok(p.name + " is added to your favourites");
            }
            case "member/type_of_pooja": {
                member(need(f, "member_id"));
                List<Object> rows = new ArrayList<>();
                for (Pooja pooja : data.poojas) {
                    int pandits = 0;
                    for (Pujaari p : data.pujaaris) if (p.poojas.contains(pooja.id)) pandits++;
                    rows.add(map("pujaa_id", pooja.id, "name", pooja.name, "puja_desc", pooja.description,
                            "pujaa_photo", imageUrl(pooja.photo), "pujaa_photo_cover", imageUrl(pooja.cover),
                            "no_of_pandits", String.valueOf(pandits)));
                }
                return list("member", "data", rows, "No pooja types");
            }
            case "member/pujaariprofile":
                return profile(pujaari(need(f, "member_id")));
            case "member/myreviewsforpujaari": {
                Member m = member(need(f, "member_id"));
                List<Object> rows = new ArrayList<>();
                for (int i = reviews.size() - 1; i >= 0; i--) {
                    Review r = reviews.get(i);
                    if (r.member.equals(m.id)) rows.add(map("name", pujaari(r.pujaari).name, "rating", r.rating, "remarks", r.remarks));
                }
                return list("member", "reviews", rows, "You have not reviewed any pujaari yet");
            }
            case "support/pujaarireview": {
                Review r = new Review();
                r.member = member(need(f, "member_pk")).id;
                Pujaari p = pujaari(need(f, "pujaari_pk"));
                r.pujaari = p.id;
                Double rating = number(need(f, "rating"));
                r.remarks = need(f, "remarks");
                if (rating == null || rating < 0 || rating > 5) return fail("The rating must be a number from 0 to 5");
                r.rating = String.valueOf(rating.floatValue());
                reviews.add(r);
                return ok("Thank you, your review of " + p.name + " has been submitted");
            }
            case "support/message_by_cust": {
                Member m = member(need(f, "member_pk"));
                Pujaari p = pujaari(need(f, "pujaari_pk"));
                Message msg = new Message();
                msg.id = String.valueOf(messages.size() + 1);
                msg.member = msg.sender = m.id;
                msg.pujaari = msg.receiver = p.id;
                msg.senderType = "member";
                msg.text = need(f, "message");
                msg.sentOn = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date());
                messages.add(msg);
                return ok("Your message has been sent to " + p.name);
            }
            case "support/getmypujaaricommunication": {
                Member m = member(need(f, "member_pk"));
                Pujaari p = pujaari(need(f, "pujaari_pk"));
                List<Object> rows = new ArrayList<>();
                for (Message msg : messages) {
                    if (msg.member.equals(m.id) && msg.pujaari.equals(p.id)) {
                        rows.add(map("message_pk", msg.id, "message", msg.text, "message_sender_pk", msg.sender,
                                "sender_type", msg.senderType, "sent_on", msg.sentOn, "receiver_pk", msg.receiver));
                    }
                }
                Map<String, Object> answer = ok(rows.isEmpty() ? "No messages yet" : rows.size() + " message(s)");
                answer.put("member", one("communication", rows));
                return answer;
            }
            case "support/add": {
                Member m = member(need(f, "member_pk"));
                String title = need(f, "issue_title"), message = need(f, "message"), code = need(f, "issue_code");
                tickets.add(new String[]{m.id, title, message, code});
                int number = 1000 + tickets.size();
                return ok("Your ticket no. " + number + " (" + title + ") has been raised. We will get back to you soon.");
            }
            case "ads/show": {
                List<Object> rows = new ArrayList<>();
                for (Ad ad : data.ads) rows.add(map("title", ad.title, "description", ad.description, "image_path", imageUrl(ad.image)));
                return list("ad", "data", rows, "No ads");
            }
            case "ads/wallpapers": {
                String id = need(f, "member_pk"), type = need(f, "gallery_type");
                List<String> names;
                if (type.equals("wallpaper")) {
                    member(id);
                    names = data.wallpapers;
                } else if (type.equals("gallery")) {
                    names = pujaari(id).gallery;
                } else {
                    return fail("Unknown gallery_type: " + type);
                }
                List<Object> rows = new ArrayList<>();
                for (String name : names) rows.add(map("wallpaper_id", name, "image_path", imageUrl(name)));
                return list("member", "data", rows, "No pictures yet");
            }
            default:
                return null;
        }
    }

    private Map<String, Object> register(Map<String, String> f) {
        String fullname = need(f, "fullname"), email = need(f, "email").trim(), password = need(f, "password"),
                phone = need(f, "phone");
        Member m = find(email);
        if (m != null && m.confirmed) return fail("This email is already registered. Please log in.");
        if (m == null) { // a pending member who signs up again keeps the id and gets a fresh OTP
            m = new Member();
            m.id = String.valueOf(nextMemberId++);
            members.put(m.id, m);
        }
        m.fullname = fullname;
        m.email = email;
        m.password = password;
        m.phone = phone;
        Map<String, Object> answer = ok("An OTP has been sent to " + phone);
        answer.put("otp", issueOtp(m));
        return answer;
    }

    private Map<String, Object> login(Map<String, String> f) {
        Member m = find(need(f, "email"));
        String password = need(f, "password");
        if (m == null) return fail("No account is registered with this email");
        if (!password.equals(m.password)) return fail("The password is wrong");
        if (!m.confirmed) return fail("Please verify your account with the OTP sent to you first");
        Map<String, Object> answer = ok("Welcome, " + m.fullname);
        answer.put("applicant", one("data", Collections.singletonList(
                map("member_id", m.id, "fullname", m.fullname, "email", m.email, "phone", m.phone))));
        return answer;
    }

    /** password/forget: a fresh OTP, by mail, with the member's id. */
    private Map<String, Object> otpAnswer(Member m) {
        Map<String, Object> answer = ok("An OTP has been sent to " + m.email);
        answer.put("otp", issueOtp(m));
        answer.put("member_id", m.id);
        return answer;
    }

    private String issueOtp(Member m) {
        String otp;
        boolean taken;
        do {
            otp = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            taken = false;
            for (Member other : members.values()) taken |= otp.equals(other.otp) && other != m;
        } while (taken);
        m.otp = otp;
        System.out.println("OTP for " + m.email + " (" + m.phone + "): " + otp);
        return otp;
    }

    private Map<String, Object> profile(Pujaari p) {
        Map<String, Object> row = map("name", p.name, "tagline", p.tagline,
                "current_rating", rating(p), "pujaari_photo", imageUrl(p.photo), "coverphoto", imageUrl(p.cover),
                "is_liked", "0", // the request names no member
                "fb_link", p.fb_link, "in_link", p.in_link, "insta_link", p.insta_link, "tw_link", p.tw_link,
                "mobile_no", p.mobile_no, "about", p.about, "address", p.address,
                "current_location_code", p.lat + "," + p.lon);
        List<Object> types = new ArrayList<>(), timings = new ArrayList<>(), rows = new ArrayList<>();
        for (String id : p.poojas) {
            Pooja pooja = pooja(id);
            types.add(map("pooja_type", pooja.name, "pooja_icon", imageUrl(pooja.photo)));
        }
        for (Map<String, String> t : p.timings) timings.add(map("day", t.get("day"), "time", t.get("time")));
        for (int i = reviews.size() - 1; i >= 0; i--) {
            Review r = reviews.get(i);
            if (r.pujaari.equals(p.id)) rows.add(map("name", members.get(r.member).fullname, "rating", r.rating, "remarks", r.remarks));
        }
        Map<String, Object> member = map("data", Collections.singletonList(row), "education", String.join(", ", p.education),
                "pooja_type", types, "pujari_timing", timings, "reviews", rows);
        Map<String, Object> answer = ok(p.name);
        answer.put("member", member);
        return answer;
    }

    /** ModelForHome's rows; is_liked is for member m ("0" when there is none). */
    private List<Object> cards(List<Pujaari> pujaaris, Member m) {
        List<Object> rows = new ArrayList<>();
        for (Pujaari p : pujaaris) {
            List<Object> education = new ArrayList<>(), types = new ArrayList<>(), expertise = new ArrayList<>();
            for (String e : p.education) education.add(map("education", e));
            for (String id : p.poojas) types.add(map("pooja_type", pooja(id).name));
            for (String e : p.expertise) expertise.add(map("expertise", e));
            rows.add(map("pujaari_id", p.id, "name", p.name, "tagline", p.tagline, "address", p.address,
                    "current_rating", rating(p),
                    "is_liked", m != null && favourites.contains(m.id + "|" + p.id) ? "1" : "0",
                    "pujaari_photo", imageUrl(p.photo),
                    "education", one("education_list", education),
                    "pooja_types", one("pooja_names", types),
                    "expertise", one("expertise", expertise)));
        }
        return rows;
    }

    /** The average of the stored reviews, or the data file's rating when there are none. */
    private String rating(Pujaari p) {
        double sum = 0;
        int count = 0;
        for (Review r : reviews) {
            if (r.pujaari.equals(p.id)) {
                sum += Double.parseDouble(r.rating);
                count++;
            }
        }
        return count == 0 ? p.rating : String.format(Locale.ROOT, "%.1f", sum / count);
    }

    /**
     * All pujaaris, nearest first (great-circle distance) from lat/lon; when those are missing,
     * unparseable or 0,0, from the member's stored location; without either, in data-file order.
     */
    private List<Pujaari> nearest(String lat, String lon, Member m) {
        Double la = number(lat), lo = number(lon);
        if (la == null || lo == null || (la == 0 && lo == 0)) {
            la = m == null ? null : m.lat;
            lo = m == null ? null : m.lon;
        }
        List<Pujaari> sorted = new ArrayList<>(data.pujaaris);
        if (la != null && lo != null) {
            final double fromLat = la, fromLon = lo;
            sorted.sort(Comparator.comparingDouble(p -> distanceKm(fromLat, fromLon, p.lat, p.lon)));
        }
        return sorted;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- lookups and helpers

    private Member find(String email) {
        for (Member m : members.values()) if (m.email.equalsIgnoreCase(email.trim())) return m;
        return null;
    }

    private Member byEmail(String email) {
        Member m = find(email);
        if (m == null) throw new Refused("No account is registered with this email");
        return m;
    }

    private Member member(String id) {
        Member m = members.get(id);
        if (m == null) throw new Refused("Unknown member: " + id);
        return m;
    }

    private Pujaari pujaari(String id) {
        for (Pujaari p : data.pujaaris) if (p.id.equals(id)) return p;
        throw new Refused("Unknown pujaari: " + id);
    }

    private Pooja pooja(String id) {
        for (Pooja p : data.poojas) if (p.id.equals(id)) return p;
        throw new Refused("Unknown pooja type: " + id);
    }

    /** A field that must be sent and not blank. */
    private static String need(Map<String, String> f, String key) {
        String value = f.get(key);
        if (value == null || value.trim().isEmpty()) throw new Refused("Missing field: " + key);
        return value;
    }

    /** A field that must be sent, but may be empty. */
    private static String present(Map<String, String> f, String key) {
        String value = f.get(key);
        if (value == null) throw new Refused("Missing field: " + key);
        return value;
    }

    private static Double number(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> one(String key, Object value) {
        return map(key, value);
    }

    private static Map<String, Object> ok(String message) {
        return map("status", true, "message", message);
    }

    private static Map<String, Object> fail(String message) {
        return map("status", false, "message", message);
    }

    /** {status, message, outer: {inner: rows}}; status false when rows is empty. */
    private static Map<String, Object> list(String outer, String inner, List<Object> rows, String emptyMessage) {
        Map<String, Object> answer = rows.isEmpty() ? fail(emptyMessage) : ok(rows.size() + " found");
        answer.put(outer, one(inner, rows));
        return answer;
    }
}
