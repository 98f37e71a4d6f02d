/*
 * Part of the backend replacement (see Backend): the letters and the boxes they sit in, shared by
 * the home sync, writing, hashes, replies and exchanges.
 *
 * A Letter is what somebody wrote: an original letter (thread 0) or a reply inside a thread.
 * A Box is a letter as it sits in one member's list, of a type: "MYWRITE" (the writer's own
 * letter; HASH_NO = LETTER_NO), "HASH" (a delivered letter; each delivery opens a thread with its
 * own HASH_NO), "REPLY" (a reply to me, in the thread of the hash it answers), "EXCHANGE" (a
 * letter of a mutual thread). Rows go out as the 25-column letter object of the app's lists.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Letters {
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static class Letter {
        public int letterNo;
        /** The thread it belongs to; 0 for an original letter. */
        public int hashNo;
        public String writer;
        /** The member it was written to; "" for an original letter. */
        public String receiver = "";
        public String theme = "";
        public String title = "";
        public String body = "";
        public String paper = "";
        public String font = "chosun";
        public String size = "26";
        public String date = LocalDateTime.now().format(DATE);
        /** SENDER and SENDER_INFO as the writer revealed them. */
        public String sender = "";
        public String senderInfo = "";
        public boolean replyYn = true;
        public boolean putupYn = true;
        /** The writer's criteria and flags, as sent. */
        public final Map<String, String> sent = new LinkedHashMap<>();
    }

    public static class Box {
        public String owner;
        public String type;
        public int hashNo;
        public Letter letter;
        public String matchInfo = "";
        public boolean read, keep, recom, nottome, report;
        public String reason = "";
    }

    final Backend backend;
    public final List<Letter> letters = new ArrayList<>();
    public final List<Box> boxes = new ArrayList<>();
    /** Each delivery's HASH box by its HASH_NO, kept when the recipient deletes it from the list. */
    public final Map<Integer, Box> deliveries = new LinkedHashMap<>();
    private int next = 1;

    Letters(Backend backend) {
        this.backend = backend;
    }

    /** A new number for a letter or a thread. */
    public int nextNo() {
        return next++;
    }

    /** Puts a letter in the owner's list of this type, in thread hashNo. */
    public Box add(String owner, String type, int hashNo, Letter l, String matchInfo) {
        Box b = new Box();
        b.owner = owner;
        b.type = type;
        b.hashNo = hashNo;
        b.letter = l;
        b.matchInfo = matchInfo;
        boxes.add(b);
        return b;
    }

    /** Delivers a letter to a member as one of their HASH letters: a new thread with its own HASH_NO. */
    public Box deliver(String owner, Letter l, String matchInfo) {
        Box b = add(owner, "HASH", nextNo(), l, matchInfo);
        deliveries.put(b.hashNo, b);
        return b;
    }

    /** The letters of a thread, oldest first: the delivered letter, then the replies in it. */
    public List<Letter> thread(int hashNo) {
        List<Letter> list = new ArrayList<>();
        Box delivery = deliveries.get(hashNo);
        if (delivery == null) return list;
        list.add(delivery.letter);
        for (Letter l : letters) if (l.hashNo == hashNo) list.add(l);
        return list;
    }

    /** This member's boxes of this type, oldest first. */
    public List<Box> boxes(String owner, String type) {
        List<Box> list = new ArrayList<>();
        for (Box b : boxes) if (b.owner.equals(owner) && b.type.equals(type)) list.add(b);
        return list;
    }

    /** The owner's box of this type whose HASH_NO or LETTER_NO is no, or null. */
    public Box find(String owner, String type, String no) {
        for (Box b : boxes(owner, type)) {
            if (String.valueOf(b.hashNo).equals(no) || String.valueOf(b.letter.letterNo).equals(no)) return b;
        }
        return null;
    }

    /** The letter list row of a box; num is the row's NUM. */
    public JsonObject row(Box b, int num) {
        Letter l = b.letter;
        JsonObject o = new JsonObject();
        o.addProperty("NUM", String.valueOf(num));
        o.addProperty("HASH_NO", String.valueOf(b.hashNo));
        o.addProperty("THEME_CD", l.theme);
        o.addProperty("LETTER_NO", String.valueOf(l.letterNo));
        o.addProperty("TITLE", l.title);
        o.addProperty("LETTER", l.body);
        o.addProperty("PAPER_NO", l.paper);
        o.addProperty("FONT", l.font);
        o.addProperty("SIZE", l.size);
        // USER_NO equals RECEIVER only on the owner's own letters.
        o.addProperty("USER_NO", l.writer);
        o.addProperty("RECEIVER", l.writer.equals(b.owner) ? l.writer : b.owner);
        o.addProperty("MATCH_INFO", b.matchInfo);
        o.addProperty("SENDER", l.sender);
        o.addProperty("SENDER_INFO", l.senderInfo);
        o.addProperty("DATE", l.date);
        o.addProperty("READ", b.read ? "Y" : "N");
        o.addProperty("KEEP", b.keep ? "Y" : "N");
        o.addProperty("RECOM", b.recom ? "Y" : "N");
        o.addProperty("NOTTOME", b.nottome ? "Y" : "N");
        o.addProperty("REPLY_YN", l.replyYn ? "Y" : "N");
        o.addProperty("PUTUP_YN", l.putupYn ? "Y" : "N");
        o.addProperty("LANGUAGE", "");
        o.addProperty("REPORT", b.report ? "Y" : "N");
        return o;
    }

    /** The rows of these boxes, NUM counting from 1. */
    public JsonArray rows(List<Box> list) {
        JsonArray a = new JsonArray();
        for (Box b : list) a.add(row(b, a.size() + 1));
        return a;
    }
}
