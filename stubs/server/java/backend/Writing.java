/*
 * Part of the backend replacement (see Backend): writing letters (appLetter) and my mailbox (appMywrite).
 * A letter is stored, put in the writer's MYWRITE list and delivered at once to every other member
 * who matches the criteria sent, as one of their HASH letters.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Writing {
    final Backend backend;

    Writing(Backend backend) {
        this.backend = backend;
        backend.on("server.example/app/xml/appLetter.php", this::write);
        backend.on("app.example/hashbrown/xml/appMywrite.php", this::mywrite);
    }

    /** How many letters (not replies) this member wrote today (SETTING TODAY_WRITE). */
    public int writtenToday(String uid) {
        String today = LocalDate.now().toString();
        int n = 0;
        for (Letters.Letter l : backend.letters.letters) {
            if (l.hashNo == 0 && l.writer.equals(uid) && l.date.startsWith(today)) n++;
        }
        return n;
    }

    JsonObject write(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        String limit = backend.home.settings(m.uid()).get("LETTER_WRITE");
        if (writtenToday(m.uid()) >= Integer.parseInt(limit)) return Backend.error("daily limit of " + limit + " letters reached");
        String theme = p.getOrDefault("THEME", "");
        JsonObject themeItem = backend.catalogue.item("THEME", theme);
        if (themeItem == null) return Backend.error("invalid THEME");
        if (p.getOrDefault("LETTER", "").getBytes(StandardCharsets.UTF_8).length < 120) return Backend.error("letter too short");

        Letters.Letter l = new Letters.Letter();
        l.letterNo = backend.letters.nextNo();
        l.writer = m.uid();
        l.theme = theme;
        l.title = p.getOrDefault("TITLE", "");
        l.body = p.get("LETTER");
        l.paper = p.getOrDefault("PAPER", "");
        l.font = p.getOrDefault("FONT", "chosun");
        l.size = p.getOrDefault("SIZE", "26");
        l.replyYn = yes(p, "CHK_REPLY");
        l.putupYn = yes(p, "CHK_BOARD");
        l.sent.putAll(p);
        boolean all = yes(p, "ALL_REVEAL");
        List<String> names = new ArrayList<>();
        if (all || yes(p, "CHK_FIRST_NAME")) names.add(m.get("FIRST_NAME"));
        if (all || yes(p, "CHK_LAST_NAME")) names.add(m.get("LAST_NAME"));
        l.sender = names.isEmpty() ? "anonymous" : String.join(" ", names);
        List<String> info = new ArrayList<>();
        if (all || yes(p, "CHK_GENDER")) info.add(name("GENDER", m.get("GENDER_CD")));
        if (all || yes(p, "CHK_AGE")) info.add(name("AGE", m.get("AGE_CD")));
        if (all || yes(p, "CHK_GROUP")) info.add(name("GROUP", m.get("GROUP_CD")));
        if (all || yes(p, "CHK_AREA")) info.add(m.get("LOCATION_NM"));
        info.removeIf(String::isEmpty);
        l.senderInfo = String.join(", ", info);
        backend.letters.letters.add(l);

        int delivered = 0;
        for (Members.Member r : backend.members.all()) {
            if (r.uid().equals(m.uid()) || !matches(r, p)) continue;
            backend.letters.deliver(r.uid(), l, themeItem.get("NAME").getAsString());
            delivered++;
        }
        backend.letters.add(m.uid(), "MYWRITE", l.letterNo, l, "Delivered to " + delivered + " member" + (delivered == 1 ? "" : "s"));
        return Backend.ok();
    }

    /** The recipient criteria: the theme always; the others unless ANY_ONE is ALL, each when not blank. */
    boolean matches(Members.Member r, Map<String, String> p) {
        if (!List.of(r.get("THEME_CD").split("\\|")).contains(p.get("THEME"))) return false;
        if (p.getOrDefault("ANY_ONE", "").equals("ALL")) return true;
        return same(p, "GENDER", r.get("GENDER_CD")) && same(p, "AGE", r.get("AGE_CD"))
                && same(p, "GROUP", r.get("GROUP_CD")) && same(p, "FIRST_NAME", r.get("FIRST_NAME"))
                && same(p, "LAST_NAME", r.get("LAST_NAME"))
                && r.get("LOCATION_NM").toLowerCase().contains(p.getOrDefault("AREA", "").trim().toLowerCase());
    }

    private static boolean same(Map<String, String> p, String key, String value) {
        String wanted = p.getOrDefault(key, "").trim();
        return wanted.isEmpty() || wanted.equalsIgnoreCase(value);
    }

    private static boolean yes(Map<String, String> p, String key) {
        return p.getOrDefault(key, "N").equals("Y");
    }

    private String name(String group, String cd) {
        JsonObject item = backend.catalogue.item(group, cd);
        return item == null ? "" : item.get("NAME").getAsString();
    }

    JsonObject mywrite(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        String mode = p.getOrDefault("MODE", "");
        if (mode.equals("LIST")) {
            JsonObject o = Backend.ok();
            o.add("LETTER", backend.letters.rows(backend.letters.boxes(m.uid(), "MYWRITE")));
            return o;
        }
        if (mode.equals("DELETE")) {
            Letters.Box b = backend.letters.find(m.uid(), "MYWRITE", p.getOrDefault("LETTER_NO", ""));
            if (b == null) return Backend.error("no such letter");
            backend.letters.boxes.remove(b);
            return Backend.ok();
        }
        return Backend.error("unknown MODE " + mode);
    }
}
