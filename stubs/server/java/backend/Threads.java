/*
 * Part of the backend replacement (see Backend): daily hashes (appHash), replies (appReply) and exchanges (appExchange).
 * A delivery opens a thread between the writer and the recipient. A reply in it reaches the other
 * party's REPLY list; once the writer answers in the thread it is mutual, and from then on every
 * letter of it sits in both parties' EXCHANGE lists.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Threads {
    final Backend backend;
    /** "uid:HASH_NO" of the exchanges a member deleted: their later letters stay out of that member's list. */
    final Set<String> left = new HashSet<>();

    Threads(Backend backend) {
        this.backend = backend;
        backend.on("app.example/hashbrown/xml/appHash.php", this::hash);
        backend.on("app.example/hashbrown/xml/appReply.php", this::reply);
        backend.on("server.example/hashbrown/xml/appReply.php", this::reply);
        backend.on("app.example/hashbrown/xml/appExchange.php", this::exchange);
    }

    JsonObject hash(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        String mode = p.getOrDefault("MODE", "");
        if (mode.equals("LIST")) {
            List<Letters.Box> list = backend.letters.boxes(m.uid(), "HASH");
            list.removeIf(b -> b.nottome);
            return list(list);
        }
        Letters.Box b = backend.letters.find(m.uid(), "HASH", p.getOrDefault("LETTER_NO", ""));
        if (b == null) return Backend.error("no such letter");
        switch (mode) {
            case "READ":
                b.read = true;
                return Backend.ok();
            case "SAVE":
            case "RECOM":
            case "NOT":
                if (b.keep || b.recom || b.nottome) return Backend.error("already answered");
                b.keep = mode.equals("SAVE");
                b.recom = mode.equals("RECOM");
                b.nottome = mode.equals("NOT");
                return Backend.ok();
            case "REPORT":
                return report(b, p);
            case "DELETE":
                backend.letters.boxes.remove(b);
                return Backend.ok();
            default:
                return Backend.error("unknown MODE " + mode);
        }
    }

    JsonObject reply(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        String mode = p.getOrDefault("MODE", "");
        if (mode.equals("SAVE")) return save(m, p);
        if (mode.equals("LIST")) return list(backend.letters.boxes(m.uid(), "REPLY"));
        Letters.Box b = backend.letters.find(m.uid(), "REPLY", p.getOrDefault("LETTER_NO", ""));
        if (b == null) return Backend.error("no such letter");
        switch (mode) {
            case "READ":
                b.read = true;
                return Backend.ok();
            case "DELETE":
                backend.letters.boxes.remove(b);
                return Backend.ok();
            case "PREVIOUS":
                // The letter of mine this reply answers: my latest letter in the thread before it.
                JsonArray a = new JsonArray();
                Letters.Letter previous = null;
                for (Letters.Letter l : backend.letters.thread(b.hashNo)) {
                    if (l == b.letter) break;
                    if (l.writer.equals(m.uid())) previous = l;
                }
                if (previous != null) {
                    Letters.Box shown = new Letters.Box();
                    shown.owner = m.uid();
                    shown.hashNo = b.hashNo;
                    shown.letter = previous;
                    a.add(backend.letters.row(shown, 1));
                }
                JsonObject o = Backend.ok();
                o.add("LETTER", a);
                return o;
            case "REPORT":
                return report(b, p);
            default:
                return Backend.error("unknown MODE " + mode);
        }
    }

    /** A letter written in a thread (HASH_NO) by one party to the other. */
    JsonObject save(Members.Member m, Map<String, String> p) {
        int hashNo;
        try {
            hashNo = Integer.parseInt(p.getOrDefault("HASH_NO", ""));
        } catch (NumberFormatException e) {
            return Backend.error("no HASH_NO");
        }
        Letters.Box delivery = backend.letters.deliveries.get(hashNo);
        if (delivery == null) return Backend.error("no such letter");
        String writer = delivery.letter.writer;
        String other;
        if (m.uid().equals(delivery.owner)) other = writer;
        else if (m.uid().equals(writer)) other = delivery.owner;
        else return Backend.error("not your letter");
        if (!delivery.letter.replyYn) return Backend.error("replies are not allowed");
        if (backend.members.get(other) == null) return Backend.error("the member has left");

        Letters.Letter l = new Letters.Letter();
        l.letterNo = backend.letters.nextNo();
        l.hashNo = hashNo;
        l.writer = m.uid();
        l.receiver = other;
        l.theme = p.getOrDefault("THEME", delivery.letter.theme);
        l.title = p.getOrDefault("TITLE", "");
        l.body = p.getOrDefault("LETTER", "");
        l.paper = p.getOrDefault("PAPER", "");
        l.font = p.getOrDefault("FONT", "chosun");
        l.size = p.getOrDefault("SIZE", "26");
        l.sender = m.get("FIRST_NAME");
        l.putupYn = false;
        l.sent.putAll(p);
        backend.letters.letters.add(l);

        // The writer answering in the thread makes it mutual: every letter of it goes to both exchange lists.
        List<Letters.Letter> thread = backend.letters.thread(hashNo);
        boolean mutual = false;
        for (Letters.Letter t : thread.subList(1, thread.size())) mutual |= t.writer.equals(writer);
        if (!mutual) {
            backend.letters.add(other, "REPLY", hashNo, l, "Reply to " + delivery.letter.title);
            return Backend.ok();
        }
        for (String owner : new String[]{writer, delivery.owner}) {
            if (left.contains(owner + ":" + hashNo)) continue;
            String partner = backend.members.get(owner.equals(writer) ? delivery.owner : writer).get("FIRST_NAME");
            List<Letters.Letter> have = new ArrayList<>();
            for (Letters.Box b : backend.letters.boxes(owner, "EXCHANGE")) if (b.hashNo == hashNo) have.add(b.letter);
            for (Letters.Letter t : thread) {
                if (!have.contains(t)) backend.letters.add(owner, "EXCHANGE", hashNo, t, "with " + partner);
            }
        }
        return Backend.ok();
    }

    JsonObject exchange(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        String mode = p.getOrDefault("MODE", "");
        String hashNo = p.getOrDefault("HASH_NO", "");
        List<Letters.Box> mine = backend.letters.boxes(m.uid(), "EXCHANGE");
        switch (mode) {
            case "BOX":
                return list(boxes(mine));
            case "LIST":
                mine.removeIf(b -> !String.valueOf(b.hashNo).equals(hashNo));
                if (mine.isEmpty()) return Backend.error("no such exchange");
                for (Letters.Box b : mine) b.read = true;
                return list(mine);
            case "DELETE":
                mine.removeIf(b -> !String.valueOf(b.hashNo).equals(hashNo));
                if (mine.isEmpty()) return Backend.error("no such exchange");
                backend.letters.boxes.removeAll(mine);
                left.add(m.uid() + ":" + hashNo);
                return Backend.ok();
            case "REPORT":
                Letters.Box b = backend.letters.find(m.uid(), "EXCHANGE", p.getOrDefault("LETTER_NO", ""));
                if (b == null) return Backend.error("no such letter");
                return report(b, p);
            default:
                return Backend.error("unknown MODE " + mode);
        }
    }

    /** One box per exchange: its latest letter. */
    public static List<Letters.Box> boxes(List<Letters.Box> exchange) {
        Map<Integer, Letters.Box> latest = new LinkedHashMap<>();
        for (Letters.Box b : exchange) latest.put(b.hashNo, b);
        return new ArrayList<>(latest.values());
    }

    JsonObject report(Letters.Box b, Map<String, String> p) {
        String reason = p.getOrDefault("REASON", "");
        if (backend.catalogue.item("REPORT", reason) == null) return Backend.error("invalid REASON");
        if (b.report) return Backend.error("already reported");
        b.report = true;
        b.reason = reason;
        return Backend.ok();
    }

    JsonObject list(List<Letters.Box> list) {
        JsonObject o = Backend.ok();
        o.add("LETTER", backend.letters.rows(list));
        return o;
    }
}
