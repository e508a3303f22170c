// Stand-in for the app's backend: the in-memory data of BackendServer. Seeded in code with a small
// market (categories, countries/regions, brands, dealers with used machines, users with
// classifieds, videos, news, photo contests) and holding everything the app sends (users,
// watchlists, classifieds, questions, votes, reports, push tokens, tracking events, search agents).
// Callers synchronize on the instance.
package stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackendData {

    public static final class User {
        public long id;
        public String email, password, firstName = "", lastName = "", phone = "", street = "", zip = "", city = "";
        public String countryId = "1", gender = "male", abonumber = "", language = "de", avatar;
        public long regionId = 1;
        public boolean newsletter, newsletterClassifieds, marketing, activated, commercial, deleted;
        public long registered = System.currentTimeMillis() / 1000;
        public String activationCode;
        public final List<Long> firmIds = new ArrayList<>();
        /** Booked purchases not yet used; a commercial user's new classified uses one. */
        public int credits;

        public String screenName() {
            String s = (firstName + " " + (lastName.isEmpty() ? "" : lastName.charAt(0) + ".")).trim();
            return s.isEmpty() ? email.substring(0, email.indexOf('@')) : s;
        }
    }

    public static final class Firm {
        public long id, ownerId, regionId;
        public String name, street, zip, city, countryId, phone, mobile, email, web, contactName, logo;
        public double lat, lng;
        /** 0 basic, 1 premium, 2 plus, 3 gold (the XML's firmPremiumLevel; JSON counts from 1). */
        public int premiumLevel;
    }

    public static final class Offer {
        public long id, firmId, categoryId, subcategoryId, brandId, conditionId, price, originalPrice, created;
        public String title, subtitle, description;
        public int year, ps, hours, views;
        public boolean top;
        public List<String> images = new ArrayList<>(), equipment = new ArrayList<>();
    }

    public static final class Classified {
        public long id, userId, categoryId, subcategoryId, created, regionId;
        public int type = 1, views;
        public String title, description, price = "", currency = "EUR", countryId = "1";
        public boolean showAddress, showPhone, active = true, deleted, top, vip;
        public double lat, lng;
        public List<String> images = new ArrayList<>();
    }

    public static final class Question {
        public long id, itemId, parentId, userId, created;
        public String itemType, text;
        public boolean isPublic, deleted;
    }

    public static final class Video {
        public long id, categoryId, created;
        public String title, shortText, description, youtubeId, duration, image;
        public int views;
    }

    public static final class News {
        public long id, timestamp;
        public String title, teaser, image;
    }

    public static final class Contest {
        public long id;
        public String name, description, image;
        public boolean closed;
    }

    public static final class Entry {
        public long id, contestId, userId, created;
        public String title, description, image;
        public boolean deleted;
        public final Set<Long> voters = new HashSet<>();
    }

    public static final class Category {
        public long id, parentId;
        public String name;
        public boolean classified;
    }

    public static final class Region {
        public long id;
        public String countryId, name;
        public double lat, lng;
    }

    public final Map<String, String> countries = new LinkedHashMap<>();
    public final Map<Long, Region> regions = new LinkedHashMap<>();
    public final Map<Long, Category> categories = new LinkedHashMap<>();
    public final Map<Long, String> brands = new LinkedHashMap<>();
    public final Map<Long, String> conditions = new LinkedHashMap<>();
    public final Map<Long, String> videoCategories = new LinkedHashMap<>();
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<Long, Firm> firms = new LinkedHashMap<>();
    public final Map<Long, Offer> offers = new LinkedHashMap<>();
    public final Map<Long, Classified> classifieds = new LinkedHashMap<>();
    public final Map<Long, Question> questions = new LinkedHashMap<>();
    public final Map<Long, Video> videos = new LinkedHashMap<>();
    public final Map<Long, News> news = new LinkedHashMap<>();
    public final Map<Long, Contest> contests = new LinkedHashMap<>();
    public final Map<Long, Entry> entries = new LinkedHashMap<>();
    /** Per user: "gmm:ID", "classified:ID", "firm:ID". */
    public final Map<Long, Set<String>> watchlists = new HashMap<>();
    /** Per user: the agents as the app sent them, with their "id". */
    public final Map<Long, Map<Long, Map<String, Object>>> searchAgents = new HashMap<>();
    /** Reports, inquiries, purchases: each a map with "kind" and the request's fields. */
    public final List<Map<String, String>> reports = new ArrayList<>();
    public final List<Map<String, String>> inquiries = new ArrayList<>();
    public final List<Map<String, String>> purchases = new ArrayList<>();
    public final List<Map<String, Object>> trackingEvents = new ArrayList<>();
    /** Push token to user id (0 for a guest). */
    public final Map<String, Long> pushTokens = new LinkedHashMap<>();
    /** Mails the backend would send: to, subject, text. */
    public final List<Map<String, String>> mails = new ArrayList<>();
    /** Uploaded files by name (served at /img/NAME). */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Chat requests of guests waiting for their activation, by user id. */
    public final Map<Long, List<Map<String, Object>>> pendingChats = new HashMap<>();
    /** Chat channels by "userId:type:offerId". */
    public final Map<String, String> chatChannels = new HashMap<>();
    private long nextId = 1000;

    long nextId() {
        return nextId++;
    }

    BackendData() {
        countries.put("1", "Österreich");
        countries.put("2", "Deutschland");
        region(1, "1", "Niederösterreich", 48.12, 15.63);
        region(2, "1", "Oberösterreich", 48.16, 14.03);
        region(3, "1", "Steiermark", 47.07, 15.44);
        region(11, "2", "Bayern", 48.54, 12.15);
        region(12, "2", "Baden-Württemberg", 48.78, 9.18);

        category(1, 0, "Traktoren", false);
        category(11, 1, "Standardtraktoren", false);
        category(12, 1, "Schmalspurtraktoren", false);
        category(2, 0, "Erntetechnik", false);
        category(21, 2, "Mähdrescher", false);
        category(22, 2, "Feldhäcksler", false);
        category(3, 0, "Grünlandtechnik", false);
        category(31, 3, "Mähwerke", false);
        category(32, 3, "Ladewagen", false);
        category(101, 0, "Landtechnik", true);
        category(111, 101, "Traktoren", true);
        category(112, 101, "Anbaugeräte", true);
        category(102, 0, "Tiere", true);
        category(121, 102, "Rinder", true);
        category(122, 102, "Pferde", true);
        category(103, 0, "Haus & Hof", true);
        category(131, 103, "Brennholz", true);
        category(132, 103, "Sonstiges", true);

        String[] brandNames = {"Fendt", "John Deere", "Steyr", "Claas", "Pöttinger", "Krone"};
        for (int i = 0; i < brandNames.length; i++) brands.put(i + 1L, brandNames[i]);
        conditions.put(1L, "Neu");
        conditions.put(2L, "Gebraucht");
        conditions.put(3L, "Vorführmaschine");
        videoCategories.put(1L, "Technik");
        videoCategories.put(2L, "Reportagen");

        User test = user(1, "test@zenlalia.example", "geheim123", "Max", "Mustermann", 2, "Wels", "4600", "Stadtplatz 1");
        test.phone = "+43 664 1234567";
        test.commercial = true;
        User anna = user(2, "anna@zenlalia.example", "anna123", "Anna", "Berger", 3, "Graz", "8010", "Hauptstraße 5");
        anna.gender = "female";
        anna.phone = "+43 676 7654321";
        user(3, "huber@zenlalia.example", "huber123", "Josef", "Huber", 1, "Amstetten", "3300", "Industriestraße 7").commercial = true;
        user(4, "schmid@zenlalia.example", "schmid123", "Franz", "Schmid", 11, "Landshut", "84028", "Ringstraße 12").commercial = true;

        firm(1, 3, "Landtechnik Huber", 1, "Amstetten", "3300", "Industriestraße 7", 2, "Josef Huber");
        firm(2, 4, "Agrar Schmid GmbH", 11, "Landshut", "84028", "Ringstraße 12", 3, "Franz Schmid");
        firm(3, 1, "Mustermann Landmaschinen", 2, "Wels", "4600", "Stadtplatz 1", 1, "Max Mustermann");

        offer(1, 1, 11, 1, 2, "Fendt 724 Vario", "S4 Profi Plus", 2019, 240, 3200, 159000, 165000, "Frontlader, Druckluftanlage, Klimaanlage");
        offer(2, 1, 11, 3, 2, "Steyr 4130 Profi", "CVT", 2021, 130, 1100, 98500, 98500, "Fronthydraulik, Zapfwelle");
        offer(3, 2, 11, 2, 2, "John Deere 6R 150", "AutoPowr", 2022, 150, 800, 142000, 149900, "GPS-Vorbereitung, Kabinenfederung");
        offer(4, 2, 21, 4, 2, "Claas Lexion 760", "Terra Trac", 2017, 530, 2100, 285000, 285000, "Schneidwerk 9 m, Strohhäcksler");
        offer(5, 3, 12, 3, 3, "Steyr Kompakt 4075", "Schmalspur", 2023, 75, 150, 52900, 55900, "Frontlader");
        offer(6, 3, 31, 5, 1, "Pöttinger Novacat 352", "Heckmähwerk", 2024, 0, 0, 18900, 18900, "Aufbereiter");
        offer(7, 1, 32, 6, 2, "Krone ZX 430 GD", "Ladewagen", 2018, 0, 0, 61000, 64000, "Dosierwalzen, Tandemachse");
        offer(8, 2, 22, 4, 2, "Claas Jaguar 870", "Feldhäcksler", 2016, 585, 4300, 189000, 189000, "Maisgebiss Orbis");
        offers.get(1L).top = true;
        offers.get(4L).top = true;

        classified(1, 2, 111, 1, "Steyr 8070 Oldtimer", "Gepflegter Oldtimer, fahrbereit, mit Pickup-Haken.", "8500");
        classified(2, 2, 131, 1, "Brennholz Buche", "Ofenfertig, 33 cm, trocken. Lieferung möglich.", "95");
        classified(3, 2, 121, 1, "Fleckvieh Kalbin", "Trächtig, sehr ruhig, aus Milchviehbetrieb.", "2200");
        classified(4, 1, 112, 2, "Suche Heckschaufel", "Suche gebrauchte Heckschaufel, ca. 2 m Breite.", "300");
        classified(5, 1, 122, 1, "Haflinger Stute", "7 Jahre, geritten und gefahren.", "4900");
        classifieds.get(1L).top = true;

        video(1, 1, "Traktortest: Fendt 724 Vario", "Der Vario im Praxistest", "dQw4w9WgXcQ", "12:34", 15400);
        video(2, 1, "Mähwerke im Vergleich", "Drei Heckmähwerke im Test", "M7lc1UVf-VE", "08:10", 7200);
        video(3, 2, "Hofreportage Bergbauernhof", "Ein Tag auf dem Berg", "aqz-KE-bpKQ", "21:05", 3100);
        news(1, "Neue Förderung für Hoftechnik", "Ab Frühjahr gibt es neue Zuschüsse.");
        news(2, "Agrarmesse: Die Neuheiten", "Die wichtigsten Maschinen der Messe im Überblick.");
        news(3, "Getreidepreise stabil", "Der Markt zeigt sich ruhig.");

        contest(1, "Traktoren im Winter", "Eure schönsten Winterbilder.", true);
        contest(2, "Ernte 2026", "Zeigt uns eure Ernte!", false);
        entry(1, 1, 2, "Schneetraktor", "Morgens am Hof");
        entry(2, 2, 2, "Goldene Ähren", "Kurz vor dem Dreschen");
        entry(3, 2, 1, "Mähdrescher bei Sonnenuntergang", "Spät am Abend");
        entries.get(2L).voters.add(1L);

        question(1, "gmm", 1, 0, 2, "Ist der Frontlader im Preis enthalten?");
        question(2, "gmm", 1, 1, 3, "Ja, der Frontlader ist dabei.");
    }

    private void region(long id, String country, String name, double lat, double lng) {
        Region r = new Region();
        r.id = id; r.countryId = country; r.name = name; r.lat = lat; r.lng = lng;
        regions.put(id, r);
    }

    private void category(long id, long parent, String name, boolean classified) {
        Category c = new Category();
        c.id = id; c.parentId = parent; c.name = name; c.classified = classified;
        categories.put(id, c);
    }

    private User user(long id, String email, String pass, String first, String last, long region, String city,
            String zip, String street) {
        User u = new User();
        u.id = id; u.email = email; u.password = pass; u.firstName = first; u.lastName = last; u.regionId = region;
        u.countryId = regions.get(region).countryId; u.city = city; u.zip = zip; u.street = street;
        u.activated = true; u.registered = 1_600_000_000L + id * 86_400;
        users.put(id, u);
        return u;
    }

    private void firm(long id, long owner, String name, long region, String city, String zip, String street,
            int premium, String contact) {
        Firm f = new Firm();
        f.id = id; f.ownerId = owner; f.name = name; f.regionId = region; f.countryId = regions.get(region).countryId;
        f.city = city; f.zip = zip; f.street = street; f.lat = regions.get(region).lat + id * 0.01;
        f.lng = regions.get(region).lng + id * 0.01; f.phone = "+43 7472 " + (1000 + id);
        f.mobile = "+43 664 " + (200000 + id); f.email = users.get(owner).email;
        f.web = "https://firma" + id + ".zenlalia.example"; f.contactName = contact; f.logo = "firm" + id;
        f.premiumLevel = premium;
        firms.put(id, f);
        users.get(owner).firmIds.add(id);
    }

    private void offer(long id, long firm, long sub, long brand, long condition, String title, String subtitle,
            int year, int ps, int hours, long price, long original, String equipment) {
        Offer o = new Offer();
        o.id = id; o.firmId = firm; o.subcategoryId = sub; o.categoryId = categories.get(sub).parentId;
        o.brandId = brand; o.conditionId = condition; o.title = title; o.subtitle = subtitle; o.year = year;
        o.ps = ps; o.hours = hours; o.price = price; o.originalPrice = original;
        o.description = title + " " + subtitle + ", Baujahr " + year + ", in gutem Zustand.";
        o.created = 1_760_000_000_000L + id * 3_600_000; o.views = (int) (id * 37);
        o.images.add("offer" + id + "a");
        o.images.add("offer" + id + "b");
        for (String e : equipment.split(", ")) o.equipment.add(e);
        offers.put(id, o);
    }

    private void classified(long id, long user, long sub, int type, String title, String text, String price) {
        Classified c = new Classified();
        User u = users.get(user);
        c.id = id; c.userId = user; c.subcategoryId = sub; c.categoryId = categories.get(sub).parentId; c.type = type;
        c.title = title; c.description = text; c.price = price; c.regionId = u.regionId; c.countryId = u.countryId;
        c.lat = regions.get(u.regionId).lat; c.lng = regions.get(u.regionId).lng; c.showAddress = true;
        c.showPhone = id % 2 == 1; c.created = 1_760_000_000_000L + id * 7_200_000; c.views = (int) (id * 11);
        c.images.add("classified" + id);
        classifieds.put(id, c);
    }

    private void video(long id, long cat, String title, String text, String youtube, String duration, int views) {
        Video v = new Video();
        v.id = id; v.categoryId = cat; v.title = title; v.shortText = text;
        v.description = text + ". Alle Details im Video."; v.youtubeId = youtube; v.duration = duration;
        v.views = views; v.created = 1_760_000_000_000L + id * 86_400_000; v.image = "video" + id;
        videos.put(id, v);
    }

    private void news(long id, String title, String teaser) {
        News n = new News();
        n.id = id; n.title = title; n.teaser = teaser; n.timestamp = 1_760_000_000_000L + id * 86_400_000;
        n.image = "news" + id;
        news.put(id, n);
    }

    private void contest(long id, String name, String text, boolean closed) {
        Contest c = new Contest();
        c.id = id; c.name = name; c.description = text; c.closed = closed; c.image = "contest" + id;
        contests.put(id, c);
    }

    private void entry(long id, long contest, long user, String title, String text) {
        Entry e = new Entry();
        e.id = id; e.contestId = contest; e.userId = user; e.title = title; e.description = text;
        e.image = "entry" + id; e.created = 1_760_000_000_000L + id * 3_600_000;
        entries.put(id, e);
    }

    private void question(long id, String type, long item, long parent, long user, String text) {
        Question q = new Question();
        q.id = id; q.itemType = type; q.itemId = item; q.parentId = parent; q.userId = user; q.text = text;
        q.isPublic = true; q.created = id;
        questions.put(id, q);
    }

    // ---- look-ups used by the APIs

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) {
            if (!u.deleted && u.email.equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    /** The user whose e-mail and password match, or null. */
    User login(String email, String password) {
        User u = userByEmail(email);
        return u != null && u.password.equals(password) ? u : null;
    }

    Set<String> watchlist(long userId) {
        return watchlists.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    boolean onWatchlist(long userId, String type, long id) {
        return userId > 0 && watchlist(userId).contains(type + ":" + id);
    }

    int offerCount(long firmId) {
        int n = 0;
        for (Offer o : offers.values()) if (o.firmId == firmId) n++;
        return n;
    }

    boolean isOpenQuestion(Question q) {
        if (q.parentId != 0 || q.deleted) return false;
        for (Question a : questions.values()) if (a.parentId == q.id && !a.deleted) return false;
        return true;
    }

    int openQuestions(String type, long itemId) {
        int n = 0;
        for (Question q : questions.values()) {
            if (q.itemType.equals(type) && q.itemId == itemId && isOpenQuestion(q)) n++;
        }
        return n;
    }

    /** Open questions on the user's active classifieds. */
    int openClassifiedQuestions(long userId) {
        int n = 0;
        for (Classified c : classifieds.values()) {
            if (c.userId == userId && !c.deleted) n += openQuestions("classified", c.id);
        }
        return n;
    }

    int activeClassifieds(long userId) {
        int n = 0;
        for (Classified c : classifieds.values()) if (c.userId == userId && c.active && !c.deleted) n++;
        return n;
    }

    int historicClassifieds(long userId) {
        int n = 0;
        for (Classified c : classifieds.values()) if (c.userId == userId) n++;
        return n;
    }

    Contest currentContest() {
        Contest current = null;
        for (Contest c : contests.values()) if (!c.closed) current = c;
        return current;
    }
}
