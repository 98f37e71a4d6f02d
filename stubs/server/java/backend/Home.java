/*
 * Part of the backend replacement (see Backend): the home sync (appMain) and the recommended letter (appLetterDetail).
 * appMain answers, from the state, the member's counts, settings, letter lists (newest first) and
 * today's events and notices; appLetterDetail LIST TYPE=RECOM answers a letter another member recommended.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Home {
    /** The keys of the LETTER object appLetterDetail answers, besides TYPE. */
    static final String[] DETAIL = {"LETTER_NO", "TITLE", "LETTER", "PAPER_NO", "FONT", "SIZE", "DATE", "HASH_NO", "USER_NO",
            "RECEIVER", "MATCH_INFO", "SENDER", "SENDER_INFO", "KEEP", "RECOM", "NOTTOME", "REPLY_YN", "PUTUP_YN"};

    final Backend backend;
    final Map<String, Map<String, String>> settings = new HashMap<>();

    Home(Backend backend) {
        this.backend = backend;
        backend.on("server.example/app/xml/appMain.php", this::main);
        backend.on("app.example/hashbrown/xml/appLetterDetail.php", this::detail);
    }

    /** This member's SETTING values (ADVIEW, LETTERBOX_*, LETTER_WRITE, STORE_OPERATION), to read or change. */
    public Map<String, String> settings(String uid) {
        return settings.computeIfAbsent(uid, k -> {
            Map<String, String> s = new LinkedHashMap<>();
            s.put("ADVIEW", "Y");
            s.put("LETTERBOX_REPLY", "5");
            s.put("LETTERBOX_REPLY_MAX", "20");
            s.put("LETTERBOX_EXCHANGE", "5");
            s.put("LETTERBOX_EXCHANGE_MAX", "20");
            s.put("LETTER_WRITE", "2");
            s.put("STORE_OPERATION", "Y");
            return s;
        });
    }

    JsonObject main(Map<String, String> p) {
        String uid = backend.members.require(p).uid();
        Letters letters = backend.letters;
        List<Letters.Box> hash = new ArrayList<>();
        int unread = 0, kept = 0;
        for (Letters.Box b : letters.boxes(uid, "HASH")) {
            if (b.nottome) continue;
            hash.add(b);
            if (!b.read) unread++;
            if (b.keep) kept++;
        }
        List<Letters.Box> reply = letters.boxes(uid, "REPLY");
        int replies = 0;
        for (Letters.Box b : reply) if (!b.read) replies++;

        JsonObject o = Backend.ok();
        o.addProperty("HASH_NUM", String.valueOf(unread));
        o.addProperty("SAVE_NUM", String.valueOf(kept));
        o.addProperty("REPLY_NUM", String.valueOf(replies));
        JsonObject setting = new JsonObject();
        for (Map.Entry<String, String> e : settings(uid).entrySet()) setting.addProperty(e.getKey(), e.getValue());
        setting.addProperty("TODAY_WRITE", String.valueOf(backend.writing.writtenToday(uid)));
        // What the member bought in the store: more boxes, up to their cap, and days without ads.
        Shop.Wallet wallet = backend.shop.wallet(uid);
        setting.addProperty("LETTERBOX_REPLY", String.valueOf(boxes(uid, "LETTERBOX_REPLY", wallet.replyBoxes)));
        setting.addProperty("LETTERBOX_EXCHANGE", String.valueOf(boxes(uid, "LETTERBOX_EXCHANGE", wallet.exchangeBoxes)));
        if (wallet.noAdsUntil.compareTo(LocalDate.now().toString()) >= 0) setting.addProperty("ADVIEW", "N");
        setting.addProperty("RECIEVE_HASH", backend.settings.push(uid).getOrDefault("RECEIVE", "Y"));
        setting.addProperty("REWARD", String.valueOf(backend.shop.earnedToday(uid)));
        o.add("SETTING", setting);
        o.add("HASH", letters.rows(newest(hash)));
        o.add("RECOMMEND", letters.rows(newest(recommended(uid))));
        o.add("REPLY", letters.rows(newest(reply)));
        o.add("EXCHBOX", exchanges(uid));
        o.add("EVENT", today("EVENT"));
        o.add("NOTICE", today("NOTICE"));
        return o;
    }

    /** The member's box count of this kind with the bought ones added, no more than its _MAX. */
    int boxes(String uid, String key, int bought) {
        Map<String, String> s = settings(uid);
        return Math.min(Integer.parseInt(s.get(key)) + bought, Integer.parseInt(s.get(key + "_MAX")));
    }

    /** Letters other members recommended, one row each, as this member's boxes with HASH_NO = LETTER_NO; never the member's own. */
    List<Letters.Box> recommended(String uid) {
        Map<Integer, Letters.Box> found = new LinkedHashMap<>();
        for (Letters.Box b : backend.letters.boxes) {
            if (!b.recom || b.owner.equals(uid) || b.letter.writer.equals(uid) || found.containsKey(b.letter.letterNo)) continue;
            Letters.Box r = new Letters.Box();
            r.owner = uid;
            r.type = "RECOMMEND";
            r.hashNo = b.letter.letterNo;
            r.letter = b.letter;
            found.put(b.letter.letterNo, r);
        }
        return new ArrayList<>(found.values());
    }

    /** One row per mutual thread, holding its latest letter, with MATCH_INFO about the partner. */
    JsonArray exchanges(String uid) {
        List<Letters.Box> list = newest(Threads.boxes(backend.letters.boxes(uid, "EXCHANGE")));
        JsonArray rows = new JsonArray();
        for (Letters.Box b : list) {
            JsonObject row = backend.letters.row(b, rows.size() + 1);
            if (b.matchInfo.isEmpty()) row.addProperty("MATCH_INFO", partner(uid, b.hashNo));
            rows.add(row);
        }
        return rows;
    }

    /** What the partner of this thread revealed of themselves on their latest letter in it. */
    String partner(String uid, int hashNo) {
        String info = "";
        for (Letters.Box b : newest(backend.letters.boxes(uid, "EXCHANGE"))) {
            if (b.hashNo == hashNo && !b.letter.writer.equals(uid)) {
                info = b.letter.sender;
                break;
            }
        }
        return info;
    }

    /** The catalogue's rows of this group whose SDATE..EDATE holds today. */
    JsonArray today(String group) {
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.catalogue.array(group)) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("SDATE").getAsString().compareTo(day) <= 0 && n.get("EDATE").getAsString().compareTo(day) >= 0) rows.add(n);
        }
        return rows;
    }

    /** Latest letter first. */
    static final Comparator<Letters.Box> ORDER = Comparator.comparing((Letters.Box b) -> b.letter.date)
            .thenComparingInt(b -> b.letter.letterNo).reversed();

    static List<Letters.Box> newest(List<Letters.Box> list) {
        list.sort(ORDER);
        return list;
    }

    /** MODE=LIST TYPE=RECOM: the recommended letter whose LETTER_NO (its row's HASH_NO) is sent. There is no CD. */
    JsonObject detail(Map<String, String> p) {
        String uid = p.getOrDefault("ID", "");
        if (backend.members.get(uid) == null) return Backend.error("not a member");
        if (!"LIST".equals(p.get("MODE")) || !"RECOM".equals(p.get("TYPE"))) return Backend.error("unknown MODE/TYPE");
        for (Letters.Box b : recommended(uid)) {
            if (String.valueOf(b.letter.letterNo).equals(p.get("LETTER_NO"))) {
                JsonObject row = backend.letters.row(b, 1);
                JsonObject letter = new JsonObject();
                letter.addProperty("TYPE", "RECOM");
                for (String k : DETAIL) letter.add(k, row.get(k));
                JsonObject o = Backend.ok();
                o.add("LETTER", letter);
                return o;
            }
        }
        return Backend.error("no such letter");
    }
}
