// Stand-in for the app's backend: the JSON APIs. POST /apiv2/dispatch.php
// (at.norvatix.networking.services.ApiService, Moshi; module/action select the operation) and
// POST /chat/ajaxchat.php (ChatApiService): a chat request to a seller creates or finds the chat
// user in the chat service (stubs.backend.chat.ChatService), opens a channel with the seller and
// sends the first message; a guest first gets an activation code by mail. Refused dispatch
// requests answer HTTP 4xx with {"error": true, "message": ...}.
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.backend.BackendData.Classified;
import stubs.backend.BackendData.Firm;
import stubs.backend.BackendData.Offer;
import stubs.backend.BackendData.User;
import stubs.backend.BackendData.Video;
import stubs.backend.BackendServer.Req;
import stubs.backend.XmlApi.Fail;
import stubs.backend.chat.Json;

final class JsonApi {

    private final BackendServer s;
    private final BackendData d;
    private final XmlApi xml;

    JsonApi(BackendServer server, XmlApi xml) {
        s = server;
        d = server.data;
        this.xml = xml;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(Map<String, Object> body, String key) {
        Object v = body.get(key);
        return v == null || v.toString().isEmpty() ? null : v.toString();
    }

    private static long num(Map<String, Object> body, String key, long fallback) {
        Object v = body.get(key);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? fallback : (long) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The body as form-like parameters, so the XML API's filters and paging apply. */
    private static Req req(Map<String, Object> body) {
        Req r = new Req();
        for (Map.Entry<String, Object> e : body.entrySet()) {
            if (e.getValue() != null && !(e.getValue() instanceof Map) && !(e.getValue() instanceof List)) {
                Object v = e.getValue();
                r.p.put(e.getKey(), v instanceof Double && (Double) v == Math.rint((Double) v) && !e.getKey().matches("lat|lng")
                        ? Long.toString(((Double) v).longValue()) : v.toString());
            }
        }
        return r;
    }

    private User auth(Map<String, Object> body) {
        User u = d.login(str(body, "userEmail"), str(body, "userPass"));
        if (u == null) throw new Fail(str(body, "userEmail") == null ? XmlApi.NOT_LOGGED_IN : "E-Mail-Adresse oder Passwort ist falsch.", 401);
        return u;
    }

    // ---- dispatch

    String dispatch(Req request) {
        Map<String, Object> body = Json.parseObject(request.body);
        Req r = req(body);
        String op = str(body, "module") + "/" + str(body, "action");
        switch (op) {
            case "classifieds/related": {
                long id = num(body, "classifiedId", 0);
                long category = num(body, "categoryId", 0);
                List<Object> out = new ArrayList<>();
                for (Classified c : xml.classifieds(new Req(), k -> k.active && k.id != id && (category == 0
                        || k.categoryId == category || k.subcategoryId == category))) {
                    out.add(related(c, r));
                }
                return Json.write(page(out, r));
            }
            case "home/overview":
                return Json.write(home(r));
            case "home/suggestions": {
                List<Object> out = new ArrayList<>();
                String term = str(body, "searchTerm");
                for (Offer o : d.offers.values()) {
                    if (term != null && XmlApi.matches(term, o.title, d.brands.get(o.brandId))) {
                        out.add(map("type", "gmm", "title", o.title, "subtitle", d.categories.get(o.subcategoryId).name,
                                "searchTerm", o.title, "category", cat(o.categoryId), "subcategory", cat(o.subcategoryId),
                                "brand", map("id", o.brandId, "name", d.brands.get(o.brandId))));
                    }
                }
                for (Classified c : d.classifieds.values()) {
                    if (term != null && c.active && !c.deleted && XmlApi.matches(term, c.title)) {
                        out.add(map("type", "classified", "title", c.title, "subtitle", d.categories.get(c.subcategoryId).name,
                                "searchTerm", c.title, "category", cat(c.categoryId), "subcategory", cat(c.subcategoryId)));
                    }
                }
                return Json.write(out.subList(0, Math.min(10, out.size())));
            }
            case "tracking/event": {
                Map<String, Object> event = new LinkedHashMap<>();
                if (body.get("event") instanceof Map) event.putAll(cast(body.get("event")));
                User u = d.login(str(body, "userEmail"), str(body, "userPass"));
                event.put("userId", u == null ? 0L : u.id);
                d.trackingEvents.add(event);
                return Json.write(map("success", 1));
            }
            case "agent/save": {
                User u = auth(body);
                if (!(body.get("agent") instanceof Map)) throw new Fail("Der Suchagent fehlt.", 400);
                Map<String, Object> agent = new LinkedHashMap<>(cast(body.get("agent")));
                Map<Long, Map<String, Object>> agents = d.searchAgents.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
                long id = num(agent, "id", 0);
                if (!agents.containsKey(id)) id = d.nextId();
                agent.put("id", id);
                agent.putIfAbsent("searchTerm", "");
                agent.putIfAbsent("filters", List.of());
                agents.put(id, agent);
                return Json.write(map("success", 1, "id", id));
            }
            case "agent/overview": {
                User u = auth(body);
                List<Object> out = new ArrayList<>(d.searchAgents.getOrDefault(u.id, Map.of()).values());
                return Json.write(page(out, r));
            }
            case "agent/delete": {
                User u = auth(body);
                Map<Long, Map<String, Object>> agents = d.searchAgents.getOrDefault(u.id, Map.of());
                if (agents.remove(num(body, "agentId", 0)) == null) throw new Fail("Der Suchagent wurde nicht gefunden.", 404);
                return Json.write(map("success", 1));
            }
            default:
                throw new Fail("Unbekannte Anfrage: " + op, 404);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private static List<Object> page(List<Object> all, Req r) {
        int start = (int) Math.max(0, r.num("start", 0));
        int limit = (int) r.num("limit", 20);
        return start >= all.size() ? List.of() : all.subList(start, Math.min(all.size(), start + Math.max(1, limit)));
    }

    private Map<String, Object> cat(long id) {
        return map("id", id, "name", d.categories.get(id).name);
    }

    private List<Object> images(List<String> names) {
        List<Object> out = new ArrayList<>();
        for (String n : names) out.add(map("heightRatio", 0.75, "thumbURL", s.img(n), "bigURL", s.img(n)));
        return out;
    }

    private Map<String, Object> firm(Firm f, long viewer) {
        return map("id", f.id, "name", f.name, "isOnWatchlist", d.onWatchlist(viewer, "firm", f.id), "isActive", true,
                "isPremium", f.premiumLevel > 0, "languageCode", "de", "offerCount", d.offerCount(f.id),
                "location", map("lat", f.lat, "lng", f.lng),
                "address", map("city", f.city, "street", f.street, "zip", f.zip, "country", d.countries.get(f.countryId)),
                "contactOptions", map("phone", f.phone, "mobile", f.mobile, "fax", "", "email", f.email),
                "url", f.web, "logo", s.img(f.logo), "premiumLevel", Integer.toString(f.premiumLevel + 1));
    }

    private Map<String, Object> offer(Offer o, Req r) {
        Firm f = d.firms.get(o.firmId);
        List<Object> props = new ArrayList<>();
        props.add(map("value", "Baujahr " + o.year));
        if (o.ps > 0) props.add(map("value", o.ps + " PS"));
        if (o.hours > 0) props.add(map("value", o.hours + " h"));
        return map("type", "gmm", "id", o.id, "title", o.title, "isActive", true, "isTop", o.top,
                "distance", XmlApi.distance(r.dbl("lat"), r.dbl("lng"), f.lat, f.lng), "externalType", 0,
                "price", map("price", XmlApi.eur(o.price), "originalPrice", XmlApi.eur(o.originalPrice),
                        "discount", o.originalPrice > o.price ? "-" + Math.round(100.0 * (o.originalPrice - o.price) / o.originalPrice) + "%" : "",
                        "vatOption", f.countryId.equals("1") ? "inkl. 20% MwSt." : "inkl. 19% MwSt."),
                "properties", props, "images", images(o.images), "videos", List.of(), "firm", firm(f, r.num("userId", 0)));
    }

    private static String priceText(Classified c) {
        if (!c.price.matches("\\d+")) return c.price;
        return c.currency.equals("EUR") ? XmlApi.eur(Long.parseLong(c.price)) : c.currency + " " + c.price;
    }

    private Map<String, Object> classified(Classified c, Req r) {
        return map("type", "classified", "id", c.id, "title", c.title, "text", c.description,
                "url", s.baseUrl() + "kleinanzeigen/" + c.id, "price", priceText(c),
                "distance", XmlApi.distance(r.dbl("lat"), r.dbl("lng"), c.lat, c.lng), "isTop", c.top, "isVip", c.vip,
                "isActive", c.active, "views", c.views, "images", images(c.images));
    }

    private Map<String, Object> related(Classified c, Req r) {
        User owner = d.users.get(c.userId);
        BackendData.Region region = d.regions.get(owner.regionId);
        Map<String, Object> seller = map("id", owner.id, "name", owner.screenName(), "isOnWatchlist", false, "isActive", true,
                "isPremium", false, "languageCode", owner.language, "offerCount", d.activeClassifieds(owner.id),
                "location", map("lat", region.lat, "lng", region.lng),
                "address", map("city", owner.city, "street", c.showAddress ? owner.street : "", "zip", owner.zip,
                        "country", d.countries.get(owner.countryId)),
                "contactOptions", map("phone", c.showPhone ? owner.phone : "", "mobile", "", "fax", "", "email", ""),
                "url", null, "logo", owner.avatar == null ? null : s.img(owner.avatar), "premiumLevel", "1");
        return map("type", "classified", "id", c.id, "text", c.description, "title", c.title, "isActive", c.active,
                "isTop", c.top, "distance", Math.round(XmlApi.distance(r.dbl("lat"), r.dbl("lng"), c.lat, c.lng)),
                "price", priceText(c), "properties", List.of(map("value", d.categories.get(c.subcategoryId).name)),
                "images", images(c.images), "firm", seller);
    }

    private Map<String, Object> home(Req r) {
        long userId = r.num("userId", 0);
        boolean located = r.get("lat") != null && r.get("lng") != null;
        List<Object> suggestions = new ArrayList<>();
        for (BackendData.Category c : d.categories.values()) {
            if (c.parentId != 0) continue;
            suggestions.add(map("title", c.name, "type", c.classified ? "classified" : "gmm", "imageURL", s.img("category" + c.id),
                    "filters", List.of(map("type", 0, "name", c.name, "value", c.id))));
        }
        List<Object> recentOffers = new ArrayList<>(), recommendedOffers = new ArrayList<>(), promoOffers = new ArrayList<>();
        Firm near = null;
        for (Firm f : d.firms.values()) {
            if (near == null || XmlApi.distance(r.dbl("lat"), r.dbl("lng"), f.lat, f.lng) < XmlApi.distance(r.dbl("lat"), r.dbl("lng"), near.lat, near.lng)) near = f;
        }
        for (Offer o : xml.offers(new Req())) {
            if (recentOffers.size() < 6) recentOffers.add(offer(o, r));
            if (o.top || o.originalPrice > o.price) recommendedOffers.add(offer(o, r));
            if (o.firmId == near.id) promoOffers.add(offer(o, r));
        }
        List<Object> recent = new ArrayList<>(), recommended = new ArrayList<>(), regional = new ArrayList<>(), own = new ArrayList<>();
        for (Classified c : xml.classifieds(new Req(), k -> k.active)) {
            if (recent.size() < 6) recent.add(classified(c, r));
            if (c.top || c.vip) recommended.add(classified(c, r));
            if (c.userId == userId) own.add(classified(c, r));
        }
        if (located) {
            Req byLocation = new Req();
            byLocation.p.putAll(r.p);
            byLocation.p.put("orderBy", "location");
            for (Classified c : xml.classifieds(byLocation, k -> k.active)) if (regional.size() < 6) regional.add(classified(c, r));
        }
        List<Object> videos = new ArrayList<>();
        for (Video v : d.videos.values()) {
            videos.add(map("id", v.id, "title", v.title, "subtitle", v.shortText, "duration", v.duration, "youTubeId", v.youtubeId,
                    "views", (long) v.views, "images", images(List.of(v.image))));
        }
        return map("contentSuggestions", suggestions, "recentOffers", recentOffers, "recommendedOffers", recommendedOffers,
                "recommendedOffersFilters", List.of(map("type", 0, "name", "Traktoren", "value", 1)),
                "recentClassifieds", recent, "recommendedClassifieds", recommended,
                "recommendedClassifiedsFilters", List.of(map("type", 0, "name", "Landtechnik", "value", 101)),
                "regionalClassifieds", regional,
                "regionalPromotion", located ? map("firm", firm(near, userId), "firmNews", null, "offers", promoOffers) : null,
                "videos", videos, "userClassifieds", userId > 0 ? own : null);
    }

    // ---- chat

    String chat(Req request) {
        Map<String, Object> body = Json.parseObject(request.body);
        return Json.write(body.containsKey("activationCode") ? activate(body) : message(body));
    }

    private static Map<String, Object> chatAnswer(int success, int error, Long userId, String token, boolean activation) {
        return map("success", success, "error_code", error, "user_id", userId, "sendbird_token", token,
                "activation_required", activation);
    }

    private Map<String, Object> message(Map<String, Object> body) {
        String type = str(body, "offerType");
        if (seller(type, num(body, "offerId", 0), num(body, "firmId", 0)) == null) return chatAnswer(0, 3, null, null, false);
        if (str(body, "message") == null) return chatAnswer(0, 3, null, null, false);
        boolean guest = num(body, "guest", 0) == 1 || str(body, "userId") == null;
        User u;
        if (guest) {
            String mail = str(body, "mail");
            if (mail == null || !mail.contains("@")) return chatAnswer(0, 2, null, null, false);
            u = d.userByEmail(mail);
            if (u != null && u.activated) return chatAnswer(0, 2, null, null, false);
            if (num(body, "phoneShared", 0) == 1 && str(body, "phone") == null) return chatAnswer(0, 4, null, null, false);
            String name = str(body, "name") == null ? "" : str(body, "name");
            int space = name.indexOf(' ');
            if (u == null) {
                u = xml.newUser(mail, UUID.randomUUID().toString().substring(0, 10),
                        space < 0 ? name : name.substring(0, space), space < 0 ? "" : name.substring(space + 1));
            } else {
                xml.sendActivation(u);
            }
            if (str(body, "phone") != null) u.phone = str(body, "phone");
            if (str(body, "zip") != null) u.zip = str(body, "zip");
            if (str(body, "city") != null) u.city = str(body, "city");
            u.newsletter = Boolean.TRUE.equals(body.get("newsletter"));
            d.pendingChats.computeIfAbsent(u.id, k -> new ArrayList<>()).add(body);
            return chatAnswer(1, 0, u.id, null, true);
        }
        u = d.users.get(num(body, "userId", 0));
        if (u == null || u.deleted) return chatAnswer(0, 1, null, null, false);
        if (str(body, "phone") != null) u.phone = str(body, "phone");
        if (num(body, "phoneShared", 0) == 1 && u.phone.isEmpty()) return chatAnswer(0, 4, u.id, null, false);
        if (!openChat(u, body)) return chatAnswer(0, 3, u.id, null, false);
        return chatAnswer(1, 0, u.id, s.chatToken(u), false);
    }

    /** The seller's user for an offer ("gmm": firmId is the firm; "classified": firmId is the owner). */
    private User seller(String type, long offerId, long firmId) {
        if ("gmm".equals(type)) {
            Offer o = d.offers.get(offerId);
            return o == null || o.firmId != firmId ? null : d.users.get(d.firms.get(o.firmId).ownerId);
        }
        if ("classified".equals(type)) {
            Classified c = d.classifieds.get(offerId);
            return c == null || c.deleted || c.userId != firmId ? null : d.users.get(c.userId);
        }
        return null;
    }

    /** Opens (or reuses) the channel between buyer and seller about the offer and sends the message. */
    private boolean openChat(User buyer, Map<String, Object> body) {
        String type = str(body, "offerType");
        long offerId = num(body, "offerId", 0);
        User seller = seller(type, offerId, num(body, "firmId", 0));
        if (seller == null || seller.id == buyer.id) return false;
        String title = type.equals("gmm") ? d.offers.get(offerId).title : d.classifieds.get(offerId).title;
        List<String> images = type.equals("gmm") ? d.offers.get(offerId).images : d.classifieds.get(offerId).images;
        s.chatToken(buyer);
        s.chatToken(seller);
        String key = buyer.id + ":" + type + ":" + offerId;
        String channel = d.chatChannels.get(key);
        if (channel == null) {
            channel = s.chat.createGroupChannel(List.of(Long.toString(buyer.id), Long.toString(seller.id)), title,
                    images.isEmpty() ? null : s.img(images.get(0)), Json.write(map("type", type, "offer_id", offerId)), type, false);
            d.chatChannels.put(key, channel);
        }
        String text = str(body, "message");
        if (num(body, "phoneShared", 0) == 1) text += "\n\nTelefon: " + buyer.phone;
        s.chat.sendMessage(channel, Long.toString(buyer.id), text);
        return true;
    }

    private Map<String, Object> activate(Map<String, Object> body) {
        User u = d.users.get(num(body, "userId", 0));
        if (u == null) return activation(null, 0, 1, null);
        if (u.activationCode == null || num(body, "activationCode", -1) != Long.parseLong(u.activationCode)) {
            return activation(u, 0, 5, null);
        }
        u.activated = true; u.activationCode = null;
        for (Map<String, Object> pending : d.pendingChats.getOrDefault(u.id, List.of())) openChat(u, pending);
        d.pendingChats.remove(u.id);
        return activation(u, 1, 0, s.chatToken(u));
    }

    private Map<String, Object> activation(User u, int success, int error, String token) {
        User v = u != null ? u : new User();
        String mail = v.email == null ? "" : v.email;
        BackendData.Region region = d.regions.get(v.regionId);
        Map<String, Object> m = chatAnswer(success, error, u == null ? null : u.id, token, false);
        m.remove("activation_required");
        m.putAll(map("firstName", v.firstName, "lastName", v.lastName, "screenName", u == null ? "" : u.screenName(),
                "email", mail, "phone", v.phone, "password", success == 1 ? v.password : "", "avatar",
                v.avatar == null ? "" : s.img(v.avatar), "gender", v.gender, "zip", v.zip, "city", v.city, "street", v.street,
                "countryId", v.countryId, "countryName", d.countries.get(v.countryId), "regionId", Long.toString(v.regionId),
                "regionName", region == null ? "" : region.name, "newsletter", v.newsletter ? 1 : 0, "abonummer", v.abonumber,
                "newsletterClassifieds", v.newsletterClassifieds ? 1 : 0, "commercialUser", v.commercial,
                "activeClassifieds", u == null ? 0 : d.activeClassifieds(u.id),
                "openClassifiedQuestions", u == null ? 0 : d.openClassifiedQuestions(u.id),
                "profileComplete", !v.street.isEmpty() && !v.zip.isEmpty() && !v.city.isEmpty(), "accountActivated", v.activated ? 1 : 0,
                "language", v.language, "historicClassifiedsCount", u == null ? 0 : d.historicClassifieds(u.id),
                "profileURL", u == null ? "" : s.baseUrl() + "benutzer/" + u.id, "registrationDate", Long.toString(v.registered)));
        return m;
    }
}
