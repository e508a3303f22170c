// Stand-in for the app's backend: the XML API (com.zenlalia.backend.ApiMethods, Retrofit +
// SimpleXML) below /gebrauchte/iphone/gmmapp/apiv1/backend/. Every answer is a <result> with
// <error>; an error answer carries errorType/errorMessage/errorCode plus the elements its result
// class marks required, so the app's parse still succeeds.
package stubs.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import stubs.backend.BackendData.Category;
import stubs.backend.BackendData.Classified;
import stubs.backend.BackendData.Contest;
import stubs.backend.BackendData.Entry;
import stubs.backend.BackendData.Firm;
import stubs.backend.BackendData.News;
import stubs.backend.BackendData.Offer;
import stubs.backend.BackendData.Question;
import stubs.backend.BackendData.User;
import stubs.backend.BackendData.Video;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Upload;

final class XmlApi {

    /** A request the backend refuses: becomes an error result. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    static final String NOT_LOGGED_IN = "Bitte melde dich an.";
    /** BackendErrorCodes.ERROR_NO_COMMERCIAL_CREDIT; the answer names the product to buy. */
    static final int NO_COMMERCIAL_CREDIT = 2005;
    static final String COMMERCIAL_CLASSIFIED_PRODUCT = "com.zenlalia.iap.commercial.classified";
    private static final String VIDEO_SKELETON = "<video><id>0</id><title>-</title><shortText>-</shortText><images/>"
            + "<viewCount>0</viewCount><duration>-</duration></video>";
    private static final Map<String, String> SKELETONS = new HashMap<>();

    static {
        String[][] s = {
                {"<registered>false</registered>", "user/checkEmail"},
                {"<registered>false</registered><externalCredentialsAreValid>false</externalCredentialsAreValid>", "user/checkExternal"},
                {"<countries/>", "user/countries", "classifieds/countries", "gmm/countries"},
                {"<regions/>", "user/regions", "classifieds/regions", "gmm/regions"},
                {"<user><id>0</id><screenName>-</screenName><gender>male</gender><language>de</language><profileURL>-</profileURL>"
                        + "<historicClassifiedsCount>0</historicClassifiedsCount><registrationDate>0</registrationDate>"
                        + "<commercialUser>false</commercialUser></user>", "user/public"},
                {"<menuItems/>", "start/menu"},
                {"<suggestions/>", "search/suggestions", "classifieds/suggestions", "gmm/suggestions", "classifieds/categorySuggestions"},
                {"<info><show_info>0</show_info><text>-</text></info>", "chat/warning", "classifieds/scamInfo"},
                {"<classifieds/>", "watchlist/classifieds", "classifieds/list"},
                {"<offers/>", "watchlist/offers", "gmm/list", "gmm/related", "gmm/myOffers"},
                {"<firms/>", "watchlist/firms", "gmm/firms"},
                {"<activeClassifieds/><inactiveClassifieds/>", "classifieds/user"},
                {"<categories/>", "classifieds/categories", "gmm/categories", "videos/categories"},
                {"<currencies/>", "classifieds/currencies"},
                {"<translation/>", "classifieds/translation", "gmm/translation"},
                {"<conditions/>", "gmm/conditions"},
                {"<brands/>", "gmm/brands"},
                {"<fotoContests/>", "photocontest/categories"},
                {"<videos/>", "videos/list", "videos/related"},
                {VIDEO_SKELETON, "videos/detail"},
                {"<articles/>", "news/list"},
        };
        for (String[] row : s) for (int i = 1; i < row.length; i++) SKELETONS.put(row[i], row[0]);
    }

    private final BackendServer s;
    private final BackendData d;
    private final Random random = new Random();

    XmlApi(BackendServer server) {
        s = server;
        d = server.data;
    }

    String handle(String path, Req r) {
        try {
            return route(path, r).done();
        } catch (Fail f) {
            Xml x = new Xml(true).el("errorType", "Fehler").el("errorMessage", f.getMessage()).el("errorCode", f.code);
            if (f.code == NO_COMMERCIAL_CREDIT) x.open("product").el("id", COMMERCIAL_CLASSIFIED_PRODUCT).close("product");
            x.b.append(SKELETONS.getOrDefault(path, ""));
            return x.done();
        }
    }

    // ---- XML writing

    static final class Xml {
        final StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<result>");

        Xml(boolean error) {
            el("error", error);
        }

        /** Leaves out null and empty values (SimpleXML reads an empty element as missing). */
        Xml el(String name, Object value) {
            if (value == null || value.toString().isEmpty()) return this;
            b.append('<').append(name).append('>').append(esc(value.toString())).append("</").append(name).append('>');
            return this;
        }

        Xml open(String name) {
            b.append('<').append(name).append('>');
            return this;
        }

        Xml close(String name) {
            b.append("</").append(name).append('>');
            return this;
        }

        String done() {
            return b.append("</result>\n").toString();
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void image(Xml x, String name) {
        String url = s.img(name);
        x.open("image").el("thumbURL", url).el("bigURL", url).el("heightRatio", 0.75).close("image");
    }

    private void images(Xml x, String tag, List<String> names) {
        x.open(tag);
        for (String n : names) image(x, n);
        x.close(tag);
    }

    private static void item(Xml x, String tag, Object id, String name) {
        x.open(tag).el("id", id).el("name", name).close(tag);
    }

    private void userObject(Xml x, String tag, User u, boolean own) {
        x.open(tag).el("id", u.id).el("screenName", u.screenName()).el("firstName", u.firstName)
                .el("avatar", u.avatar == null ? null : s.img(u.avatar)).el("gender", u.gender)
                .el("commercialUser", u.commercial).el("language", u.language).el("city", u.city).el("zip", u.zip);
        if (own) {
            x.el("email", u.email).el("lastName", u.lastName).el("phone", u.phone).el("street", u.street)
                    .el("countryId", u.countryId).el("countryName", d.countries.get(u.countryId))
                    .el("regionId", u.regionId).el("regionName", d.regions.get(u.regionId).name)
                    .el("abonumber", u.abonumber).el("newsletter", u.newsletter)
                    .el("newsletterClassifieds", u.newsletterClassifieds).el("accountActivated", u.activated)
                    .el("profileComplete", !u.street.isEmpty() && !u.zip.isEmpty() && !u.city.isEmpty())
                    .el("activeClassifieds", d.activeClassifieds(u.id))
                    .el("openClassifiedQuestions", d.openClassifiedQuestions(u.id))
                    .el("sendbirdToken", s.chatToken(u));
            x.open("firms");
            for (long f : u.firmIds) firm(x, d.firms.get(f));
            x.close("firms");
        }
        x.close(tag);
    }

    private void firm(Xml x, Firm f) {
        x.open("firm").el("id", f.id).el("status", "active").el("name", f.name).el("zip", f.zip).el("city", f.city)
                .el("offerCount", d.offerCount(f.id));
        image(x, f.logo);
        x.close("firm");
    }

    static String eur(long amount) {
        return String.format(Locale.GERMANY, "€ %,d,-", amount);
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        if ((lat1 == 0 && lng1 == 0) || (lat2 == 0 && lng2 == 0)) return 0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    private void offer(Xml x, Offer o, Req r, boolean detail) {
        Firm f = d.firms.get(o.firmId);
        x.open("offer");
        images(x, "images", o.images);
        x.open("firmLogo");
        image(x, f.logo);
        x.close("firmLogo");
        x.el("firmName", f.name).el("firmPremiumLevel", f.premiumLevel).el("hoursOfOperation", o.hours > 0 ? o.hours : null)
                .el("price", eur(o.price)).el("originalPrice", eur(o.originalPrice))
                .el("discountRate", o.originalPrice > o.price ? "-" + Math.round(100.0 * (o.originalPrice - o.price) / o.originalPrice) + "%" : null)
                .el("vatOption", f.countryId.equals("1") ? "inkl. 20% MwSt." : "inkl. 19% MwSt.")
                .el("yearOfBuild", o.year).el("title", o.title).el("subtitle", o.subtitle).el("id", o.id).el("status", "active")
                .el("openQuestions", d.openQuestions("gmm", o.id)).el("ps", o.ps > 0 ? o.ps : null)
                .el("kw", o.ps > 0 ? Math.round(o.ps * 0.7355) : null)
                .el("distance", distance(r.dbl("lat"), r.dbl("lng"), f.lat, f.lng)).el("top", o.top).el("externalType", 0)
                .el("firmRatingAverage", 4.5).el("firmRatingCount", 12).el("description", o.description);
        if (detail) {
            long viewer = r.num("userId", 0);
            x.el("firmId", f.id).el("firmLat", f.lat).el("firmLng", f.lng).el("contactPhone", f.mobile).el("firmWeb", f.web)
                    .el("firmStreet", f.street).el("firmPhone", f.phone).el("firmLanguage", "de").el("firmEmail", f.email)
                    .el("firmMobile", f.mobile).el("contactEmail", f.email).el("contactName", f.contactName)
                    .el("contactGender", "male").el("onWatchlist", d.onWatchlist(viewer, "gmm", o.id))
                    .el("firmOnWatchlist", d.onWatchlist(viewer, "firm", f.id)).el("firmZIP", f.zip).el("firmCity", f.city)
                    .el("firmCountry", d.countries.get(f.countryId)).el("shareURL", s.baseUrl() + "gebrauchte/angebot/" + o.id);
            x.open("equipment");
            for (String e : o.equipment) x.el("value", e);
            x.close("equipment").open("customFields");
            custom(x, "Zustand", d.conditions.get(o.conditionId));
            custom(x, "Marke", d.brands.get(o.brandId));
            custom(x, "Kategorie", d.categories.get(o.subcategoryId).name);
            x.close("customFields");
        }
        x.close("offer");
    }

    private static void custom(Xml x, String name, String value) {
        if (value != null) x.open("customField").el("name", name).el("value", value).close("customField");
    }

    private void classified(Xml x, Classified c, Req r, long viewer) {
        User owner = d.users.get(c.userId);
        x.open("classified").el("id", c.id).el("title", c.title).el("description", c.description).el("price", c.price)
                .el("currency", c.currency).el("type", c.type)
                .el("created", String.format("%1$td.%1$tm.%1$tY", c.created)).el("onlineStatus", c.active ? "online" : "offline")
                .el("viewsCount", c.views).el("distance", distance(r.dbl("lat"), r.dbl("lng"), c.lat, c.lng))
                .el("lat", c.lat).el("lng", c.lng).el("top", c.top).el("vip", c.vip).el("inactive", !c.active)
                .el("onWatchlist", d.onWatchlist(viewer, "classified", c.id)).el("showAddress", c.showAddress)
                .el("showPhone", c.showPhone).el("phoneNumber", c.showPhone ? owner.phone : null)
                .el("openQuestions", d.openQuestions("classified", c.id)).el("categoryId", c.categoryId)
                .el("categoryName", d.categories.get(c.categoryId).name).el("subcategoryId", c.subcategoryId)
                .el("subcategoryName", d.categories.get(c.subcategoryId).name)
                .el("shareURL", s.baseUrl() + "kleinanzeigen/" + c.id);
        images(x, "images", c.images);
        x.close("classified");
    }

    private void entry(Xml x, Entry e, long viewer) {
        Contest c = d.contests.get(e.contestId);
        x.open("fotoContestEntry").el("status", "active").el("contestId", e.contestId).el("description", e.description)
                .el("id", e.id);
        images(x, "images", List.of(e.image));
        x.el("shareURL", s.baseUrl() + "fotowettbewerb/" + e.id).el("title", e.title).el("votes", e.voters.size())
                .el("votingAllowed", !c.closed).el("userHasVoted", e.voters.contains(viewer)).close("fotoContestEntry");
    }

    private void video(Xml x, Video v) {
        x.open("video").el("id", v.id).el("title", v.title).el("shortText", v.shortText);
        images(x, "images", List.of(v.image));
        x.el("viewCount", v.views).el("duration", v.duration).el("description", v.description)
                .el("shareURL", s.baseUrl() + "videos/" + v.id).el("youtubeId", v.youtubeId).close("video");
    }

    private void messages(Xml x, String type, long itemId, long viewer, long ownerId) {
        x.open("messages");
        for (Question q : d.questions.values()) {
            if (q.parentId != 0 || q.deleted || !q.itemType.equals(type) || q.itemId != itemId) continue;
            if (!q.isPublic && viewer != q.userId && viewer != ownerId) continue;
            message(x, q);
            for (Question a : d.questions.values()) if (a.parentId == q.id && !a.deleted) message(x, a);
        }
        x.close("messages");
    }

    private void message(Xml x, Question q) {
        x.open("classifiedMessage").el("type", q.parentId == 0 ? "question" : "answer").el("id", q.id)
                .el("parentId", q.parentId).el("isPublic", q.isPublic ? 1 : 0).el("text", q.text);
        userObject(x, "user", d.users.get(q.userId), false);
        x.close("classifiedMessage");
    }

    // ---- helpers

    private User auth(Req r) {
        if (r.get("userEmail") == null || r.get("userPass") == null) throw new Fail(NOT_LOGGED_IN, 401);
        User u = d.login(r.get("userEmail"), r.get("userPass"));
        if (u == null) throw new Fail("E-Mail-Adresse oder Passwort ist falsch.", 401);
        return u;
    }

    /** The user API (countries, regions, register, update) names countries by ISO code, the rest by id. */
    static final Map<String, String> USER_COUNTRIES = Map.of("1", "AT", "2", "DE");

    static String countryKey(String country) {
        for (Map.Entry<String, String> c : USER_COUNTRIES.entrySet()) if (c.getValue().equals(country)) return c.getKey();
        return country;
    }

    private static <T> T found(T item, String what) {
        if (item == null) throw new Fail(what + " wurde nicht gefunden.", 404);
        return item;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int start = (int) Math.max(0, r.num("start", 0));
        int limit = (int) r.num("limit", 20);
        if (limit <= 0) limit = 20;
        return start >= all.size() ? List.of() : all.subList(start, Math.min(all.size(), start + limit));
    }

    static boolean matches(String term, String... texts) {
        if (term == null || term.isBlank()) return true;
        String t = term.trim().toLowerCase(Locale.GERMAN);
        for (String s : texts) if (s != null && s.toLowerCase(Locale.GERMAN).contains(t)) return true;
        return false;
    }

    private static long priceOf(String price) {
        String digits = price == null ? "" : price.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static boolean idIs(Req r, String key, long value) {
        long want = r.num(key, 0);
        return want == 0 || want == value;
    }

    private static void add(Xml x, String tag, boolean withAll, String allName) {
        x.open(tag);
        if (withAll) item(x, "filterItem", "0", allName);
    }

    private String code() {
        return Integer.toString(100000 + random.nextInt(900000));
    }

    void mail(String to, String subject, String text) {
        d.mails.add(Map.of("to", to, "subject", subject, "text", text));
    }

    private void report(String kind, Req r, String... keys) {
        Map<String, String> m = new HashMap<>();
        m.put("kind", kind);
        for (String k : keys) if (r.get(k) != null) m.put(k, r.get(k));
        d.reports.add(m);
    }

    List<Offer> offers(Req r) {
        List<Offer> list = new ArrayList<>();
        for (Offer o : d.offers.values()) {
            Firm f = d.firms.get(o.firmId);
            if (matches(r.get("searchTerm"), o.title, o.subtitle, o.description, d.brands.get(o.brandId))
                    && idIs(r, "categoryId", o.categoryId) && idIs(r, "subcategoryId", o.subcategoryId)
                    && idIs(r, "brandId", o.brandId) && idIs(r, "firmId", o.firmId) && idIs(r, "country", Long.parseLong(f.countryId))
                    && idIs(r, "regionId", f.regionId) && idIs(r, "conditionId", o.conditionId)
                    && o.price >= r.num("priceFrom", 0) && o.price <= r.num("priceTo", Long.MAX_VALUE)
                    && o.ps >= r.num("psFrom", 0) && o.ps <= r.num("psTo", Long.MAX_VALUE)
                    && o.year >= r.num("yearFrom", 0) && o.year <= r.num("yearTo", Long.MAX_VALUE)
                    && o.hours >= r.num("hoursFrom", 0) && o.hours <= r.num("hoursTo", Long.MAX_VALUE)) {
                list.add(o);
            }
        }
        Comparator<Offer> order;
        switch (r.p.getOrDefault("orderBy", "date")) {
            case "priceAsc": order = Comparator.comparingLong(o -> o.price); break;
            case "priceDesc": order = Comparator.comparingLong((Offer o) -> o.price).reversed(); break;
            case "reduced": order = Comparator.comparingDouble((Offer o) -> (double) o.price / o.originalPrice); break;
            case "location": order = Comparator.comparingDouble(o -> distance(r.dbl("lat"), r.dbl("lng"),
                    d.firms.get(o.firmId).lat, d.firms.get(o.firmId).lng)); break;
            default: order = Comparator.comparingLong((Offer o) -> o.created).reversed();
        }
        list.sort(order);
        return list;
    }

    List<Classified> classifieds(Req r, Predicate<Classified> also) {
        List<Classified> list = new ArrayList<>();
        long type = r.num("type", 2);
        for (Classified c : d.classifieds.values()) {
            long price = priceOf(c.price), days = (System.currentTimeMillis() - c.created) / 86_400_000L;
            if (!c.deleted && also.test(c) && matches(r.get("searchTerm"), c.title, c.description)
                    && idIs(r, "categoryId", c.categoryId) && idIs(r, "subcategoryId", c.subcategoryId)
                    && idIs(r, "country", Long.parseLong(c.countryId)) && idIs(r, "regionId", c.regionId)
                    && (type == 2 || c.type == type + 1)
                    && price >= r.num("priceFrom", 0) && price <= r.num("priceTo", Long.MAX_VALUE)
                    && days >= r.num("ageFrom", 0) && days <= r.num("ageTo", Long.MAX_VALUE)) {
                list.add(c);
            }
        }
        Comparator<Classified> order;
        switch (r.p.getOrDefault("orderBy", "date")) {
            case "priceAsc": order = Comparator.comparingLong(c -> priceOf(c.price)); break;
            case "priceDesc": order = Comparator.comparingLong((Classified c) -> priceOf(c.price)).reversed(); break;
            case "location": order = Comparator.comparingDouble(c -> distance(r.dbl("lat"), r.dbl("lng"), c.lat, c.lng)); break;
            default: order = Comparator.comparingLong((Classified c) -> c.created).reversed();
        }
        list.sort(order);
        return list;
    }

    // ---- routes

    private Xml route(String path, Req r) {
        Xml x = new Xml(false);
        switch (path) {
            // -- account
            case "user/login":
            case "user/profile":
                userObject(x, "user", auth(r), true);
                return x;
            case "user/checkEmail":
                return x.el("registered", d.userByEmail(r.get("email")) != null);
            case "user/checkExternal": {
                User u = d.userByEmail(r.get("userEmail"));
                boolean valid = r.get("facebookToken") != null || r.get("googleToken") != null;
                return x.el("registered", u != null).el("externalCredentialsAreValid", valid)
                        .el("authToken", u != null && valid ? u.password : null);
            }
            case "user/register": {
                String email = r.get("userEmail");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("Bitte gib eine gültige E-Mail-Adresse an.", 2);
                if (d.userByEmail(email) != null) throw new Fail("Diese E-Mail-Adresse ist bereits registriert.", 2);
                if (r.get("userPass") == null) throw new Fail("Bitte gib ein Passwort an.", 2);
                User u = newUser(email, r.get("userPass"), r.p.getOrDefault("firstName", ""), r.p.getOrDefault("lastName", ""));
                u.phone = r.p.getOrDefault("phone", ""); u.street = r.p.getOrDefault("street", "");
                u.zip = r.p.getOrDefault("zip", ""); u.city = r.p.getOrDefault("city", "");
                if (d.countries.containsKey(countryKey(r.get("countryId")))) u.countryId = countryKey(r.get("countryId"));
                if (d.regions.containsKey(r.num("regionId", 0))) u.regionId = r.num("regionId", 0);
                u.newsletter = r.flag("newsletter"); u.marketing = r.flag("marketing");
                return x;
            }
            case "user/lostPassword": {
                User u = found(d.userByEmail(r.get("email")), "Ein Konto mit dieser E-Mail-Adresse");
                mail(u.email, "Passwort zurücksetzen", "Setze dein Passwort hier zurück: " + s.page("passwort"));
                return x;
            }
            case "user/activationMail": {
                User u = auth(r);
                if (u.activated) throw new Fail("Dein Konto ist bereits aktiviert.", 3);
                sendActivation(u);
                return x;
            }
            case "user/update": {
                User u = auth(r);
                u.marketing = r.flag("marketing"); u.street = r.p.getOrDefault("street", u.street);
                u.zip = r.p.getOrDefault("zip", u.zip); u.city = r.p.getOrDefault("city", u.city);
                if (d.countries.containsKey(countryKey(r.get("country")))) u.countryId = countryKey(r.get("country"));
                if (d.regions.containsKey(r.num("region", 0))) u.regionId = r.num("region", 0);
                u.newsletter = r.flag("newsletterZenlalia");
                u.newsletterClassifieds = r.flag("newsletterClassifieds");
                if (r.get("gender") != null) u.gender = r.get("gender");
                u.abonumber = r.p.getOrDefault("abonumber", u.abonumber);
                Upload image = r.files.get("image0");
                if (image != null) u.avatar = store(image, "avatar" + u.id);
                s.chatToken(u);
                return x;
            }
            case "user/delete": {
                User u = auth(r);
                u.deleted = true;
                for (Classified c : d.classifieds.values()) if (c.userId == u.id) c.deleted = true;
                return x;
            }
            case "user/countries":
                add(x, "countries", false, null);
                for (Map.Entry<String, String> c : d.countries.entrySet()) item(x, "filterItem", USER_COUNTRIES.get(c.getKey()), c.getValue());
                return x.close("countries");
            case "user/regions":
                r.p.put("countryId", countryKey(r.get("countryId")));
                return regions(x, r, false);
            case "user/public": {
                User u = found(d.users.get(r.num("userId", 0)), "Der Benutzer");
                return x.open("user").el("id", u.id).el("screenName", u.screenName())
                        .el("avatar", u.avatar == null ? null : s.img(u.avatar)).el("gender", u.gender).el("language", u.language)
                        .el("profileURL", s.baseUrl() + "benutzer/" + u.id).el("historicClassifiedsCount", d.historicClassifieds(u.id))
                        .el("registrationDate", u.registered).el("commercialUser", u.commercial).close("user");
            }
            case "user/push": {
                User u = r.get("userEmail") == null ? null : d.login(r.get("userEmail"), r.get("userPass"));
                if (r.get("token") != null) d.pushTokens.put(r.get("token"), u == null ? 0L : u.id);
                return x;
            }
            // -- start, menu, info, search, chat
            case "start/values":
                return startValues(x, r);
            case "start/deeplink":
                return deepLink(x, r.p.getOrDefault("urlPath", "/"));
            case "start/menu":
                x.open("menuItems");
                String[][] menu = {{"1", "Wetter", "wetter"}, {"2", "Marktpreise", "marktpreise"}};
                for (String[] m : menu) {
                    x.open("menuItem").el("id", m[0]).el("title", m[1]).el("iconURL", s.img("menu" + m[0]))
                            .el("targetURL", s.page(m[2])).close("menuItem");
                }
                return x.close("menuItems");
            case "info/page":
                x.open("info").el("text", "Zenlalia – der Marktplatz für Landtechnik und Kleinanzeigen.").open("links");
                String[][] links = {{"http", s.page("impressum"), "Impressum"}, {"http", s.page("datenschutz"), "Datenschutz"},
                        {"phone", "+43 1 2345678", "Anrufen"}, {"mail", "service@zenlalia.example", "E-Mail schreiben"}};
                for (String[] l : links) x.open("infoPageLink").el("type", l[0]).el("target", l[1]).el("text", l[2]).close("infoPageLink");
                x.close("links").close("info").open("contacts");
                x.open("contact").el("title", "Kundenservice").el("name", "Eva Leitner").el("phone", "+43 1 2345678")
                        .el("email", "service@zenlalia.example").el("image", s.img("contact1")).close("contact");
                return x.close("contacts");
            case "search/suggestions":
            case "gmm/suggestions":
            case "classifieds/suggestions":
                return suggestions(x, r, path);
            case "chat/warning":
            case "classifieds/scamInfo":
                return x.open("info").el("show_info", 1).el("header", "Vorsicht vor Betrug")
                        .el("text", "Überweise nie Geld im Voraus und gib keine Zugangsdaten weiter.").close("info");
            // -- watchlist
            case "watchlist/add":
            case "watchlist/remove": {
                User u = auth(r);
                String type = watchType(r.num("type", 0));
                long id = r.num("itemId", 0);
                Object item = type.equals("gmm") ? d.offers.get(id) : type.equals("firm") ? d.firms.get(id) : d.classifieds.get(id);
                found(item, "Der Eintrag");
                if (path.endsWith("add")) d.watchlist(u.id).add(type + ":" + id);
                else d.watchlist(u.id).remove(type + ":" + id);
                return x;
            }
            case "watchlist/classifieds": {
                User u = auth(r);
                add(x, "classifieds", false, null);
                List<Classified> list = classifieds(r, c -> d.onWatchlist(u.id, "classified", c.id));
                for (Classified c : page(list, r)) classified(x, c, r, u.id);
                return x.close("classifieds");
            }
            case "watchlist/offers": {
                User u = auth(r);
                x.open("offers");
                for (Offer o : page(filter(offers(r), o -> d.onWatchlist(u.id, "gmm", o.id)), r)) offer(x, o, r, false);
                return x.close("offers");
            }
            case "watchlist/firms": {
                User u = auth(r);
                x.open("firms");
                for (Firm f : page(filter(new ArrayList<>(d.firms.values()), f -> d.onWatchlist(u.id, "firm", f.id)), r)) firm(x, f);
                return x.close("firms");
            }
            default:
                if (path.startsWith("classifieds/")) return ClassifiedRoutes.route(this, path, r, x);
                return otherRoutes(path, r, x);
        }
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        list.removeIf(keep.negate());
        return list;
    }

    private static String watchType(long type) {
        if (type == 1) return "gmm";
        if (type == 2) return "classified";
        if (type == 3) return "firm";
        throw new Fail("Unbekannter Merklisten-Typ.", 400);
    }

    User newUser(String email, String password, String first, String last) {
        User u = new User();
        u.id = d.nextId(); u.email = email.trim(); u.password = password; u.firstName = first; u.lastName = last;
        d.users.put(u.id, u);
        sendActivation(u);
        return u;
    }

    void sendActivation(User u) {
        u.activationCode = code();
        mail(u.email, "Dein Aktivierungscode", "Dein Aktivierungscode lautet " + u.activationCode + ". Oder aktiviere hier: "
                + s.baseUrl() + "aktivieren?email=" + java.net.URLEncoder.encode(u.email, java.nio.charset.StandardCharsets.UTF_8)
                + "&code=" + u.activationCode);
    }

    String store(Upload upload, String prefix) {
        String name = prefix + "-" + d.nextId() + (upload.filename != null && upload.filename.endsWith(".png") ? ".png" : ".jpg");
        d.uploads.put(name, upload.bytes);
        return name;
    }

    private Xml regions(Xml x, Req r, boolean withAll) {
        add(x, "regions", withAll, "Alle Regionen");
        for (BackendData.Region g : d.regions.values()) {
            if (g.countryId.equals(r.get("countryId"))) item(x, "filterItem", g.id, g.name);
        }
        return x.close("regions");
    }

    private Xml countries(Xml x) {
        add(x, "countries", true, "Alle Länder");
        for (Map.Entry<String, String> c : d.countries.entrySet()) item(x, "filterItem", c.getKey(), c.getValue());
        return x.close("countries");
    }

    private Xml categories(Xml x, long parent, boolean classified, boolean withAll, Predicate<Category> keep) {
        add(x, "categories", withAll, parent == 0 ? "Alle Kategorien" : "Alle Unterkategorien");
        for (Category c : d.categories.values()) {
            if (c.parentId == parent && c.classified == classified && keep.test(c)) item(x, "filterItem", c.id, c.name);
        }
        return x.close("categories");
    }

    private Xml suggestions(Xml x, Req r, String path) {
        String term = r.get("searchTerm");
        int limit = (int) r.num("limit", 10);
        List<String[]> hits = new ArrayList<>(); // type, title, subtitle, text, categoryId, subcategoryId, brandId
        if (term != null && !path.startsWith("classifieds")) {
            for (Offer o : d.offers.values()) {
                if (matches(term, o.title, d.brands.get(o.brandId))) {
                    hits.add(new String[]{"gmm", o.title, d.categories.get(o.subcategoryId).name, o.title,
                            "" + o.categoryId, "" + o.subcategoryId, "" + o.brandId});
                }
            }
        }
        if (term != null && !path.startsWith("gmm")) {
            for (Classified c : d.classifieds.values()) {
                if (!c.deleted && c.active && matches(term, c.title)) {
                    hits.add(new String[]{"classified", c.title, d.categories.get(c.subcategoryId).name, c.title,
                            "" + c.categoryId, "" + c.subcategoryId, null});
                }
            }
        }
        x.open("suggestions");
        for (String[] h : hits.subList(0, Math.min(limit, hits.size()))) {
            x.open("searchSuggestion").el("type", h[0]).el("searchTitle", h[1]).el("searchSubtitle", h[2]).el("searchText", h[3]);
            Category cat = d.categories.get(Long.parseLong(h[4])), sub = d.categories.get(Long.parseLong(h[5]));
            item(x, "category", cat.id, cat.name);
            item(x, "subcategory", sub.id, sub.name);
            if (h[6] != null) item(x, "brand", h[6], d.brands.get(Long.parseLong(h[6])));
            x.close("searchSuggestion");
        }
        return x.close("suggestions");
    }

    private Xml startValues(Xml x, Req r) {
        List<Classified> cla = classifieds(r, c -> c.active);
        List<Offer> offers = offers(new Req());
        Contest contest = d.currentContest();
        x.open("general").el("offersGMMCount", d.offers.size()).el("classifiedsCount", cla.size())
                .el("videosCount", d.videos.size()).el("articlesCount", d.news.size());
        if (contest != null) x.open("fotoContest").el("id", contest.id).el("name", contest.name).el("closed", contest.closed).close("fotoContest");
        x.close("general").open("classifieds");
        for (Classified c : cla.subList(0, Math.min(6, cla.size()))) classified(x, c, r, r.num("userId", 0));
        x.close("classifieds").open("articles");
        for (News n : d.news.values()) {
            x.open("article").el("title", n.title);
            images(x, "images", List.of(n.image));
            x.close("article");
        }
        x.close("articles").open("offers");
        for (Offer o : offers.subList(0, Math.min(6, offers.size()))) offer(x, o, r, false);
        x.close("offers").open("fotoContestEntries");
        for (Entry e : d.entries.values()) if (contest != null && e.contestId == contest.id && !e.deleted) entry(x, e, r.num("userId", 0));
        x.close("fotoContestEntries").open("videos");
        for (Video v : d.videos.values()) video(x, v);
        x.close("videos");
        if (r.get("lat") != null && r.get("lng") != null) {
            Firm near = null;
            for (Firm f : d.firms.values()) {
                if (near == null || distance(r.dbl("lat"), r.dbl("lng"), f.lat, f.lng) < distance(r.dbl("lat"), r.dbl("lng"), near.lat, near.lng)) near = f;
            }
            x.open("regionalOffers").open("firm").el("id", near.id).el("name", near.name).el("city", near.city)
                    .el("offerCount", d.offerCount(near.id));
            image(x, near.logo);
            x.close("firm").open("offers");
            for (Offer o : offers) if (o.firmId == near.id) offer(x, o, r, false);
            x.close("offers").close("regionalOffers");
            Req byLocation = new Req();
            byLocation.p.putAll(r.p);
            byLocation.p.put("orderBy", "location");
            List<Classified> regional = classifieds(byLocation, c -> c.active);
            x.open("regionalClassifieds");
            for (Classified c : regional.subList(0, Math.min(6, regional.size()))) classified(x, c, r, r.num("userId", 0));
            x.close("regionalClassifieds");
        }
        return x;
    }

    /** Resolves a web path (the shareURLs this backend hands out, and the site's section paths). */
    private Xml deepLink(Xml x, String urlPath) {
        String[] p = urlPath.replaceAll("^/+|/+$", "").split("/");
        int section = 9, sub = -1, action = 0;
        long item = -1, user = 0;
        String kind = p[0], param = p.length > 1 ? p[1] : null, last = p[p.length - 1];
        long id = last.matches("\\d+") ? Long.parseLong(last) : -1;
        String searchType = null;
        long searchId = 0;
        switch (kind) {
            case "gebrauchte":
                section = 1;
                if ("angebot".equals(param)) item = found(d.offers.get(id), "Das Angebot").id;
                else if ("kategorie".equals(param)) { searchType = "category"; searchId = id; }
                break;
            case "kleinanzeigen":
                section = 2;
                if ("neu".equals(param)) action = 1;
                else if ("kategorie".equals(param)) { searchType = "classifiedCategory"; searchId = id; }
                else if (id > 0) item = found(d.classifieds.get(id), "Die Kleinanzeige").id;
                break;
            case "benutzer":
                section = 2;
                user = found(d.users.get(id), "Der Benutzer").id;
                break;
            case "haendler":
                section = id > 0 ? 1 : 3;
                if (id > 0) { searchType = "firm"; searchId = found(d.firms.get(id), "Der Händler").id; }
                break;
            case "videos":
                section = 4;
                if (id > 0) item = found(d.videos.get(id), "Das Video").id;
                break;
            case "news":
                section = 5;
                if (id > 0) item = found(d.news.get(id), "Der Artikel").id;
                break;
            case "fotowettbewerb":
                section = 6;
                if (id > 0) item = found(d.entries.get(id), "Das Foto").id;
                break;
            case "info":
                section = 7;
                break;
            case "empfehlungen":
                section = 8;
                break;
            case "mein-zenlalia":
                section = 0;
                sub = List.of("kleinanzeigen", "merkliste", "fotos", "haendler", "abmelden", "konto", "angebote", "suchagenten")
                        .indexOf(param == null ? "" : param);
                item = id;
                break;
            default:
                if (!kind.isEmpty()) throw new Fail("Diese Seite gibt es in der App nicht.", 404);
        }
        x.open("deepLink").el("userId", user).el("section", section).el("subsection", sub).el("itemId", item).el("action", action);
        if (searchType != null) {
            x.open("searchParams").el("type", 2);
            if (searchType.equals("firm")) {
                item(x, "firm", searchId, d.firms.get(searchId).name);
            } else {
                Category c = found(d.categories.get(searchId), "Die Kategorie");
                if (c.parentId != 0) {
                    Category parent = d.categories.get(c.parentId);
                    item(x, "category", parent.id, parent.name);
                    item(x, "subcategory", c.id, c.name);
                } else {
                    item(x, "category", c.id, c.name);
                }
            }
            x.close("searchParams");
        }
        return x.close("deepLink");
    }

    // ---- used machines, photo contest, videos, news

    private Xml otherRoutes(String path, Req r, Xml x) {
        long viewer = r.num("userId", 0);
        switch (path) {
            case "gmm/list":
                x.open("offers");
                for (Offer o : page(offers(r), r)) offer(x, o, r, false);
                return x.close("offers");
            case "gmm/detail": {
                Offer o = found(d.offers.get(r.num("id", 0)), "Das Angebot");
                o.views++;
                Firm f = d.firms.get(o.firmId);
                offer(x, o, r, true);
                messages(x, "gmm", o.id, viewer, f.ownerId);
                if (f.premiumLevel >= 2) x.open("awards").el("awardImageURL", s.img("award" + f.id)).close("awards");
                String channel = d.chatChannels.get(viewer + ":gmm:" + o.id);
                if (channel != null) x.open("chat").el("channel_url", channel).close("chat");
                return x;
            }
            case "gmm/related": {
                Offer o = found(d.offers.get(r.num("id", 0)), "Das Angebot");
                x.open("offers");
                int n = 0;
                for (Offer other : offers(new Req())) {
                    if (other.id != o.id && other.categoryId == o.categoryId && n++ < 6) offer(x, other, r, false);
                }
                return x.close("offers");
            }
            case "gmm/myOffers": {
                User u = auth(r);
                x.open("offers");
                for (Offer o : page(filter(offers(r), o -> u.firmIds.contains(o.firmId)), r)) offer(x, o, r, false);
                return x.close("offers");
            }
            case "gmm/report":
                found(d.offers.get(r.num("id", 0)), "Das Angebot");
                report("gmm", r, "id", "reportType", "userId");
                return x;
            case "gmm/categories": {
                long parent = r.num("parentCategoryId", 0);
                return categories(x, parent, false, true, c -> true);
            }
            case "gmm/firms": {
                long cat = r.num("parentCategoryId", 0);
                add(x, "firms", !r.flag("hideAllFirmsEntry"), "Alle Händler");
                for (Firm f : d.firms.values()) {
                    boolean has = cat == 0 || d.offers.values().stream().anyMatch(o -> o.firmId == f.id && o.categoryId == cat);
                    if (has) item(x, "filterItem", f.id, f.name);
                }
                return x.close("firms");
            }
            case "gmm/conditions":
                add(x, "conditions", true, "Alle");
                for (Map.Entry<Long, String> c : d.conditions.entrySet()) item(x, "filterItem", c.getKey(), c.getValue());
                return x.close("conditions");
            case "gmm/countries":
            case "classifieds/countries":
                return countries(x);
            case "gmm/regions":
            case "classifieds/regions":
                return regions(x, r, true);
            case "gmm/brands": {
                long cat = r.num("categoryId", 0);
                add(x, "brands", true, "Alle Marken");
                for (Map.Entry<Long, String> b : d.brands.entrySet()) {
                    if (cat == 0 || d.offers.values().stream().anyMatch(o -> o.brandId == b.getKey() && o.categoryId == cat)) {
                        item(x, "filterItem", b.getKey(), b.getValue());
                    }
                }
                return x.close("brands");
            }
            case "gmm/filterFields": {
                long cat = r.num("categoryId", 0);
                x.open("categoryFields");
                filterField(x, "ps", "Leistung (PS)", 0, 600, 10, cat == 0 || cat == 1 || cat == 2);
                filterField(x, "year", "Baujahr", 1980, 2026, 1, true);
                filterField(x, "hours", "Betriebsstunden", 0, 10000, 100, cat == 0 || cat == 1 || cat == 2);
                x.close("categoryFields");
                return filterField(x, "price", "Preis", 0, 300000, 1000, true);
            }
            case "gmm/translation":
            case "classifieds/translation": {
                // No translation service here: the text comes back in its own language.
                boolean gmm = path.startsWith("gmm");
                Offer o = gmm ? found(d.offers.get(r.num("id", 0)), "Das Angebot") : null;
                Classified c = gmm ? null : found(d.classifieds.get(r.num("id", 0)), "Die Kleinanzeige");
                return x.open("translation").el("title", gmm ? o.title : c.title)
                        .el("description", gmm ? o.description : c.description).close("translation");
            }
            case "gmm/inquiry": {
                found(d.offers.get(r.num("id", 0)), "Das Angebot");
                if (r.get("email") == null || r.get("text") == null) throw new Fail("Bitte gib E-Mail-Adresse und Nachricht an.", 400);
                Map<String, String> m = new HashMap<>(r.p);
                d.inquiries.add(m);
                return x;
            }
            case "gmm/question":
                return ask(x, r, "gmm");
            case "gmm/answer":
                return answer(x, r);
            case "gmm/deleteQuestion":
                return deleteQuestion(x, r);
            case "gmm/reportQuestion":
                report("gmmQuestion", r, "id", "question", "reportedUserId", "reportingUserId");
                return x;
            // -- photo contest
            case "photocontest/categories":
                x.open("fotoContests");
                for (Contest c : d.contests.values()) x.open("filterItem").el("closed", c.closed).el("id", c.id).el("name", c.name).close("filterItem");
                return x.close("fotoContests");
            case "photocontest/list": {
                Contest c = r.get("contestId") == null ? d.currentContest() : found(d.contests.get(r.num("contestId", 0)), "Der Fotowettbewerb");
                List<Entry> list = new ArrayList<>();
                for (Entry e : d.entries.values()) {
                    if (!e.deleted && e.contestId == c.id && matches(r.get("searchTerm"), e.title, e.description)) list.add(e);
                }
                list.sort("votes".equals(r.get("orderBy")) ? Comparator.comparingInt((Entry e) -> e.voters.size()).reversed()
                        : Comparator.comparingLong((Entry e) -> e.created).reversed());
                x.el("fotoContestEntriesCount", list.size()).open("fotoContest").el("closed", c.closed).el("id", c.id)
                        .el("name", c.name).el("description", c.description);
                image(x, c.image);
                x.close("fotoContest").open("fotoContestEntries");
                for (Entry e : page(list, r)) entry(x, e, viewer);
                return x.close("fotoContestEntries");
            }
            case "photocontest/detail": {
                Entry e = found(d.entries.get(r.num("id", 0)), "Das Foto");
                if (e.deleted) throw new Fail("Das Foto wurde gelöscht.", 404);
                entry(x, e, viewer);
                userObject(x, "user", d.users.get(e.userId), false);
                return x;
            }
            case "photocontest/related": {
                Entry e = found(d.entries.get(r.num("id", 0)), "Das Foto");
                x.open("fotoContestEntries");
                for (Entry other : d.entries.values()) {
                    if (other.id != e.id && !other.deleted && other.contestId == r.num("contestId", e.contestId)) entry(x, other, viewer);
                }
                return x.close("fotoContestEntries");
            }
            case "photocontest/user": {
                List<Entry> list = new ArrayList<>();
                for (Entry e : d.entries.values()) if (!e.deleted && e.userId == viewer) list.add(e);
                x.el("fotoContestEntriesCount", list.size());
                // the contest open for uploads, which my photos' add button offers
                Contest open = d.currentContest();
                if (open != null) x.open("fotoContest").el("closed", open.closed).el("id", open.id).el("name", open.name).close("fotoContest");
                x.open("fotoContestEntries");
                for (Entry e : page(list, r)) entry(x, e, viewer);
                return x.close("fotoContestEntries");
            }
            case "photocontest/vote": {
                User u = auth(r);
                Entry e = found(d.entries.get(r.num("id", 0)), "Das Foto");
                if (d.contests.get(e.contestId).closed) throw new Fail("Die Abstimmung ist bereits beendet.", 409);
                if (!e.voters.add(u.id)) throw new Fail("Du hast für dieses Foto bereits abgestimmt.", 409);
                return x;
            }
            case "photocontest/report":
                found(d.entries.get(r.num("id", 0)), "Das Foto");
                report("photo", r, "id", "reportType", "userId");
                return x;
            case "photocontest/delete": {
                User u = auth(r);
                Entry e = found(d.entries.get(r.num("id", 0)), "Das Foto");
                if (e.userId != u.id) throw new Fail("Du kannst nur eigene Fotos löschen.", 403);
                e.deleted = true;
                return x;
            }
            case "photocontest/submit": {
                User u = auth(r);
                Entry e;
                if (r.get("id") != null) {
                    e = found(d.entries.get(r.num("id", 0)), "Das Foto");
                    if (e.userId != u.id) throw new Fail("Du kannst nur eigene Fotos bearbeiten.", 403);
                } else {
                    Contest c = found(d.contests.get(r.num("contestId", 0)), "Der Fotowettbewerb");
                    if (c.closed) throw new Fail("Dieser Fotowettbewerb ist bereits beendet.", 409);
                    if (r.files.get("image0") == null) throw new Fail("Bitte wähle ein Foto aus.", 400);
                    e = new Entry();
                    e.id = d.nextId(); e.contestId = c.id; e.userId = u.id; e.created = System.currentTimeMillis();
                }
                if (r.get("title") == null) throw new Fail("Bitte gib einen Titel an.", 400);
                e.title = r.get("title"); e.description = r.p.getOrDefault("description", "");
                if (r.files.get("image0") != null) e.image = store(r.files.get("image0"), "photo");
                d.entries.put(e.id, e);
                entry(x, e, u.id);
                userObject(x, "user", u, false);
                return x;
            }
            // -- videos and news
            case "videos/categories":
                add(x, "categories", false, null);
                for (Map.Entry<Long, String> c : d.videoCategories.entrySet()) item(x, "filterItem", c.getKey(), c.getValue());
                return x.close("categories");
            case "videos/list":
            case "videos/related": {
                Video current = path.endsWith("related") ? found(d.videos.get(r.num("id", 0)), "Das Video") : null;
                List<Video> list = new ArrayList<>();
                for (Video v : d.videos.values()) {
                    if (current != null ? v.id != current.id && v.categoryId == current.categoryId
                            : idIs(r, "categoryId", v.categoryId) && matches(r.get("searchTerm"), v.title, v.shortText, v.description)) {
                        list.add(v);
                    }
                }
                list.sort("views".equals(r.get("orderBy")) ? Comparator.comparingInt((Video v) -> v.views).reversed()
                        : Comparator.comparingLong((Video v) -> v.created).reversed());
                x.open("videos");
                for (Video v : page(list, r)) video(x, v);
                return x.close("videos");
            }
            case "videos/detail": {
                Video v = found(d.videos.get(r.num("id", 0)), "Das Video");
                v.views++;
                video(x, v);
                return x;
            }
            case "news/list": {
                List<News> list = new ArrayList<>();
                for (News n : d.news.values()) if (matches(r.get("searchTerm"), n.title, n.teaser)) list.add(n);
                list.sort(Comparator.comparingLong((News n) -> n.timestamp).reversed());
                x.open("articles");
                for (News n : page(list, r)) {
                    x.open("article").el("id", n.id).el("title", n.title).el("teaser", n.teaser).el("timestamp", n.timestamp);
                    images(x, "images", List.of(n.image));
                    x.close("article");
                }
                return x.close("articles");
            }
            default:
                throw new Fail("Unbekannte Anfrage: " + path, 404);
        }
    }

    private static Xml filterField(Xml x, String type, String name, long min, long max, long step, boolean available) {
        return x.open(type.equals("price") ? "priceField" : "filterField").el("type", type).el("name", name).el("minVal", min)
                .el("maxVal", max).el("step", step).el("available", available).close(type.equals("price") ? "priceField" : "filterField");
    }

    // ---- questions (used machines and classifieds)

    Xml ask(Xml x, Req r, String type) {
        User u = auth(r);
        long id = r.num("id", 0);
        found(type.equals("gmm") ? d.offers.get(id) : d.classifieds.get(id), type.equals("gmm") ? "Das Angebot" : "Die Kleinanzeige");
        if (r.get("text") == null) throw new Fail("Bitte gib eine Frage ein.", 400);
        Question q = new Question();
        q.id = d.nextId(); q.itemType = type; q.itemId = id; q.userId = u.id; q.text = r.get("text");
        q.isPublic = !r.p.containsKey("isPublic") || r.flag("isPublic"); q.created = System.currentTimeMillis();
        d.questions.put(q.id, q);
        return x;
    }

    Xml answer(Xml x, Req r) {
        User u = auth(r);
        Question q = found(d.questions.get(r.num("questionId", 0)), "Die Frage");
        if (itemOwner(q) != u.id) throw new Fail("Nur der Anbieter kann Fragen beantworten.", 403);
        if (r.get("text") == null) throw new Fail("Bitte gib eine Antwort ein.", 400);
        Question a = new Question();
        a.id = d.nextId(); a.itemType = q.itemType; a.itemId = q.itemId; a.parentId = q.id; a.userId = u.id;
        a.text = r.get("text"); a.isPublic = q.isPublic; a.created = System.currentTimeMillis();
        d.questions.put(a.id, a);
        return x;
    }

    Xml deleteQuestion(Xml x, Req r) {
        User u = auth(r);
        Question q = found(d.questions.get(r.num("questionId", 0)), "Die Frage");
        if (itemOwner(q) != u.id && q.userId != u.id) throw new Fail("Du kannst diese Frage nicht löschen.", 403);
        q.deleted = true;
        if (r.flag("reportQuestion")) report(q.itemType + "Question", r, "id", "questionId", "reportedUserId");
        return x;
    }

    private long itemOwner(Question q) {
        return q.itemType.equals("gmm") ? d.firms.get(d.offers.get(q.itemId).firmId).ownerId : d.classifieds.get(q.itemId).userId;
    }

    /** The classifieds routes (kept apart for size). */
    private static final class ClassifiedRoutes {
        static Xml route(XmlApi a, String path, Req r, Xml x) {
            BackendData d = a.d;
            long viewer = r.num("requestingUserId", r.num("userId", 0));
            switch (path) {
                case "classifieds/list": {
                    long owner = r.num("userId", 0);
                    add(x, "classifieds", false, null);
                    List<Classified> list = a.classifieds(r, c -> c.active && (owner == 0 || c.userId == owner));
                    for (Classified c : page(list, r)) a.classified(x, c, r, viewer);
                    return x.close("classifieds");
                }
                case "classifieds/detail":
                case "classifieds/edit": {
                    Classified c = found(d.classifieds.get(r.num("id", 0)), "Die Kleinanzeige");
                    if (c.deleted) throw new Fail("Diese Kleinanzeige wurde gelöscht.", 404);
                    if (path.endsWith("detail")) c.views++;
                    a.classified(x, c, r, viewer);
                    a.userObject(x, "user", d.users.get(c.userId), false);
                    a.messages(x, "classified", c.id, viewer, c.userId);
                    String channel = d.chatChannels.get(viewer + ":classified:" + c.id);
                    // <chat> is always there (the app wires the inquiry button from it); channel_url only once a chat exists
                    x.open("chat");
                    if (channel != null) x.el("channel_url", channel);
                    x.close("chat");
                    return x;
                }
                case "classifieds/user": {
                    long owner = r.num("userId", 0);
                    List<Classified> active = new ArrayList<>(), inactive = new ArrayList<>();
                    for (Classified c : d.classifieds.values()) {
                        if (c.userId == owner && !c.deleted) (c.active ? active : inactive).add(c);
                    }
                    active.sort(Comparator.comparingLong((Classified c) -> c.created).reversed());
                    inactive.sort(Comparator.comparingLong((Classified c) -> c.created).reversed());
                    x.el("activeClassifiedsCount", active.size()).el("inactiveClassifiedsCount", inactive.size()).open("activeClassifieds");
                    for (Classified c : page(active, r)) a.classified(x, c, r, owner);
                    x.close("activeClassifieds").open("inactiveClassifieds");
                    for (Classified c : page(inactive, r)) a.classified(x, c, r, owner);
                    return x.close("inactiveClassifieds");
                }
                case "classifieds/submit":
                    return submit(a, r, x);
                case "classifieds/delete":
                case "classifieds/deactivate": {
                    User u = a.auth(r);
                    Classified c = found(d.classifieds.get(r.num("id", 0)), "Die Kleinanzeige");
                    if (c.userId != u.id || c.deleted) throw new Fail("Das ist nicht deine Kleinanzeige.", 403);
                    if (path.endsWith("delete")) c.deleted = true;
                    else c.active = false;
                    return x;
                }
                case "classifieds/report":
                    found(d.classifieds.get(r.num("id", 0)), "Die Kleinanzeige");
                    a.report("classified", r, "id", "reportType", "userId");
                    return x;
                case "classifieds/purchase": {
                    User u = a.auth(r);
                    Map<String, String> m = new HashMap<>(r.p);
                    m.remove("userPass");
                    m.put("userId", Long.toString(u.id));
                    d.purchases.add(m);
                    Classified c = d.classifieds.get(r.num("classifiedId", 0));
                    if (c != null && c.userId == u.id) c.top = true;
                    if (r.get("classifiedId") == null) u.credits++; // a purchase for no classified is a credit
                    return x;
                }
                case "classifieds/categories": {
                    boolean activeOnly = !"0".equals(r.get("activeOnly"));
                    return a.categories(x, r.num("parentCategoryId", 0), true, activeOnly, c -> !activeOnly
                            || d.classifieds.values().stream().anyMatch(k -> k.active && !k.deleted
                            && (k.categoryId == c.id || k.subcategoryId == c.id)));
                }
                case "classifieds/categorySuggestions": {
                    String title = r.p.getOrDefault("classifiedTitle", "");
                    List<Category> subs = new ArrayList<>();
                    for (String word : title.split("[\\s,.;:!?-]+")) {
                        if (word.length() < 3) continue;
                        for (Category c : d.categories.values()) {
                            boolean used = d.classifieds.values().stream().anyMatch(k -> k.subcategoryId == c.id && matches(word, k.title));
                            if (c.classified && c.parentId != 0 && !subs.contains(c) && (matches(word, c.name) || used)) subs.add(c);
                        }
                    }
                    x.open("suggestions");
                    for (Category sub : page(subs, r)) {
                        Category cat = d.categories.get(sub.parentId);
                        x.open("categorySuggestion");
                        item(x, "category", cat.id, cat.name);
                        item(x, "subcategory", sub.id, sub.name);
                        x.close("categorySuggestion");
                    }
                    return x.close("suggestions");
                }
                case "classifieds/currencies":
                    x.open("currencies");
                    item(x, "filterItem", "EUR", "€");
                    item(x, "filterItem", "CHF", "CHF");
                    return x.close("currencies");
                case "classifieds/question":
                    return a.ask(x, r, "classified");
                case "classifieds/answer":
                    return a.answer(x, r);
                case "classifieds/deleteQuestion":
                    return a.deleteQuestion(x, r);
                case "classifieds/reportQuestion":
                    a.report("classifiedQuestion", r, "id", "question", "reportedUserId", "reportingUserId");
                    return x;
                default:
                    return a.otherRoutes(path, r, x);
            }
        }

        private static Xml submit(XmlApi a, Req r, Xml x) {
            BackendData d = a.d;
            User u = a.auth(r);
            Classified c;
            if (r.get("id") != null) {
                c = found(d.classifieds.get(r.num("id", 0)), "Die Kleinanzeige");
                if (c.userId != u.id || c.deleted) throw new Fail("Das ist nicht deine Kleinanzeige.", 403);
            } else {
                if (u.commercial && u.credits == 0) throw new Fail("Für eine neue Kleinanzeige brauchst du ein Guthaben.", NO_COMMERCIAL_CREDIT);
                c = new Classified();
                c.id = d.nextId(); c.userId = u.id; c.created = System.currentTimeMillis(); c.regionId = u.regionId;
                c.countryId = u.countryId; c.lat = d.regions.get(u.regionId).lat;
                c.lng = d.regions.get(u.regionId).lng;
            }
            Category sub = d.categories.get(r.num("subcategoryId", 0));
            if (sub == null || !sub.classified || sub.parentId == 0) throw new Fail("Bitte wähle eine Unterkategorie.", 400);
            if (r.get("title") == null) throw new Fail("Bitte gib einen Titel an.", 400);
            c.title = r.get("title"); c.description = r.p.getOrDefault("description", ""); c.subcategoryId = sub.id;
            c.categoryId = sub.parentId; c.type = (int) r.num("type", 1); c.showAddress = r.flag("showAddress");
            c.showPhone = r.flag("showPhone"); c.price = r.p.getOrDefault("price", "");
            c.currency = r.p.getOrDefault("currency", "EUR"); c.active = true;
            if (r.flag("imagesChanged")) {
                c.images = new ArrayList<>();
                for (int i = 0; i < 9; i++) {
                    Upload up = r.files.get("image" + i);
                    if (up != null) c.images.add(a.store(up, "classified" + c.id));
                }
            }
            if (u.commercial && r.get("id") == null) u.credits--;
            d.classifieds.put(c.id, c);
            a.classified(x, c, r, u.id);
            a.userObject(x, "user", u, false);
            return x;
        }
    }
}
