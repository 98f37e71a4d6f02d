/*
 * Part of the backend replacement (see Backend): notices, mail cycle, push settings and the policy pages.
 * appNotice answers the catalogue's events and notices; appMailcycle keeps each member's MAIL_CYCLE
 * (cycles after the 2nd only while the member's store operation is "Y"); appPush keeps each member's
 * push flags; Popup.php draws the TERMS, PRIVACY and USE pages as small HTML.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Settings {
    /** Policy pages by part: title, then paragraphs. */
    static final Map<String, String[]> POLICY = new LinkedHashMap<>();

    static {
        POLICY.put("TERMS", new String[]{"Terms of service",
                "Hashbrown passes letters between members who share a theme.",
                "Write kindly; letters that are reported may be withdrawn."});
        POLICY.put("PRIVACY", new String[]{"Privacy policy",
                "We keep your e-mail, names, age group, location and themes to match your letters.",
                "When you leave Hashbrown your member record is deleted."});
        POLICY.put("USE", new String[]{"Terms of use",
                "Points and coins are tied to your account and can't be exchanged for money.",
                "The mail cycle decides how often new letters reach you."});
    }

    final Backend backend;
    /** MAIL_CYCLE by uid; "01" until the member picks one. */
    final Map<String, String> mailCycle = new HashMap<>();
    /** Push flags by uid, each flag name to "Y" or "N". */
    final Map<String, Map<String, String>> push = new HashMap<>();

    Settings(Backend backend) {
        this.backend = backend;
        backend.on("api.example/xml/appNotice.php", this::notice);
        backend.on("server.example/app/xml/appMailcycle.php", this::mailcycle);
        backend.on("api.example/xml/appPush.php", this::push);
        backend.page("policy.example/policy/Popup.php", "text/html; charset=utf-8", this::policy);
        backend.page("service.example/policy/Popup.php", "text/html; charset=utf-8", this::policy);
    }

    public String mailCycle(String uid) {
        return mailCycle.getOrDefault(uid, "01");
    }

    public Map<String, String> push(String uid) {
        return push.getOrDefault(uid, new HashMap<>());
    }

    /** Takes every row of this group ("EVENT" or "NOTICE") off the catalogue, as an operator would. */
    public void withdraw(String group) {
        backend.catalogue.seed.getAsJsonArray(group).asList().clear();
    }

    JsonObject notice(Map<String, String> p) {
        backend.members.require(p);
        JsonObject o = Backend.ok();
        o.add("EVENT", backend.catalogue.array("EVENT"));
        o.add("NOTICE", backend.catalogue.array("NOTICE"));
        return o;
    }

    JsonObject mailcycle(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        String cd = p.getOrDefault("MAIL_CYCLE", "");
        List<String> cycles = new ArrayList<>();
        for (JsonElement e : sorted(backend.catalogue.array("ITEM"), "MAILCYCLE")) cycles.add(e.getAsJsonObject().get("CD").getAsString());
        int index = cycles.indexOf(cd);
        if (index < 0) return Backend.error("unknown MAIL_CYCLE " + cd);
        if (index > 1 && !backend.home.settings(m.uid()).get("STORE_OPERATION").equals("Y")) return Backend.error("store closed");
        mailCycle.put(m.uid(), cd);
        return Backend.ok();
    }

    JsonObject push(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        Map<String, String> flags = new LinkedHashMap<>(p);
        flags.remove("ID");
        flags.remove("CD");
        for (String v : flags.values()) if (!v.equals("Y") && !v.equals("N")) return Backend.error("flags are Y or N");
        push.put(m.uid(), flags);
        return Backend.ok();
    }

    byte[] policy(Map<String, String> p) {
        String[] page = POLICY.get(p.getOrDefault("part", ""));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"")
                .append(p.getOrDefault("lang", "en").toLowerCase()).append("\"><head><meta charset=\"utf-8\"><title>");
        if (page == null) {
            html.append("Not found</title></head><body><p>No such policy.</p>");
        } else {
            html.append(page[0]).append("</title></head><body><h1>").append(page[0]).append("</h1>");
            for (int i = 1; i < page.length; i++) html.append("<p>").append(page[i]).append("</p>");
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The rows of one ITEM group in SORT order, as the app lists them. */
    static List<JsonElement> sorted(JsonArray items, String group) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : items) if (e.getAsJsonObject().get("GROUP").getAsString().equals(group)) rows.add(e);
        rows.sort((a, b) -> a.getAsJsonObject().get("SORT").getAsString().compareTo(b.getAsJsonObject().get("SORT").getAsString()));
        return rows;
    }
}
