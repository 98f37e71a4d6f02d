/*
 * Part of the backend replacement (see Backend): members, keyed by uid (ID) together with the
 * provider (CD): start (appStart), sign-in check (appMember), sign-up and profile (appSignup),
 * log out (appLogout) and sign out (appSignout).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Members {
    /** The keys of a MEMBER object besides STATUS. */
    static final String[] KEYS = {"LOGIN_CD", "LOGIN_ID", "FIRST_NAME", "LAST_NAME", "PROFILE_IMAGE", "USER_EMAIL",
            "LANGUAGE_CD", "GENDER_CD", "AGE_CD", "GROUP_CD", "THEME_CD", "LOCATION_NM", "POINT", "LANGUAGE_LIST"};

    public static class Member {
        /** The MEMBER object's values, by the keys above. */
        public final JsonObject info = new JsonObject();
        public String deviceId = "";
        public String deviceToken = "";
        public boolean loggedIn = true;

        public String uid() {
            return info.get("LOGIN_ID").getAsString();
        }

        public String get(String key) {
            return info.get(key).getAsString();
        }

        public void set(String key, String value) {
            info.addProperty(key, value);
        }
    }

    final Backend backend;
    final Map<String, Member> members = new LinkedHashMap<>();

    Members(Backend backend) {
        this.backend = backend;
        backend.on("server.example/hashbrown/xml/appStart.php", this::start);
        backend.on("server.example/app/xml/appMember.php", this::member);
        backend.on("server.example/hashbrown/xml/appSignup.php", this::signup);
        backend.on("server.example/app/xml/appLogout.php", this::logout);
        backend.on("server.example/hashbrown/xml/appSignout.php", this::signout);
    }

    /** Registers a member as a sign-up would: the ITEM codes for gender, age, group and themes ("01|03"). */
    public Member register(String uid, String cd, String email, String first, String last, String gender,
                           String age, String group, String themes, String location) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("MODE", "NEW");
        p.put("ID", uid);
        p.put("CD", cd);
        p.put("EMAIL", email);
        p.put("FIRST_NAME", first);
        p.put("LAST_NAME", last);
        p.put("GENDER", gender);
        p.put("AGE", age);
        p.put("GROUP", group);
        p.put("THEME", themes);
        p.put("LOCATION", location);
        p.put("LANGUAGE", "EN");
        p.put("LANGUAGE_LIST", "EN");
        JsonObject answer = signup(p);
        if (!answer.get("RETCODE").getAsString().equals("1")) throw new IllegalArgumentException(answer.get("RETMSG").getAsString());
        return members.get(uid);
    }

    public Member get(String uid) {
        return members.get(uid);
    }

    public Collection<Member> all() {
        return new ArrayList<>(members.values());
    }

    /** The member that sent ID and CD; fails when there is none. */
    public Member require(Map<String, String> p) {
        Member m = members.get(p.getOrDefault("ID", ""));
        if (m == null || !m.get("LOGIN_CD").equals(p.getOrDefault("CD", ""))) {
            throw new IllegalArgumentException("not a member");
        }
        return m;
    }

    /** MEMBER for this uid and provider: MEMBER, EMAILCHECK (the e-mail is on file under another provider) or NOMEMBER. */
    JsonObject status(String uid, String cd, String email) {
        Member m = members.get(uid);
        JsonObject o = new JsonObject();
        if (m != null && m.get("LOGIN_CD").equals(cd)) {
            o.addProperty("STATUS", "MEMBER");
            for (String k : KEYS) o.add(k, m.info.get(k));
            return o;
        }
        for (Member other : members.values()) {
            if (!email.isEmpty() && other.get("USER_EMAIL").equalsIgnoreCase(email)) {
                o.addProperty("STATUS", "EMAILCHECK");
                o.addProperty("LOGIN_CD", other.get("LOGIN_CD"));
                o.addProperty("USER_EMAIL", other.get("USER_EMAIL"));
                return o;
            }
        }
        o.addProperty("STATUS", "NOMEMBER");
        o.addProperty("LOGIN_CD", cd);
        o.addProperty("USER_EMAIL", email);
        return o;
    }

    JsonObject start(Map<String, String> p) {
        JsonObject o = Backend.ok();
        o.add("ITEM", backend.catalogue.array("ITEM"));
        o.add("STORE", backend.catalogue.array("STORE"));
        o.add("PAPER", backend.catalogue.array("PAPER"));
        String uid = p.getOrDefault("ID", "");
        if (!uid.isEmpty()) {
            JsonObject member = status(uid, p.getOrDefault("CD", ""), p.getOrDefault("EMAIL", ""));
            o.add("MEMBER", member);
            Member m = members.get(uid);
            if (m != null && member.get("STATUS").getAsString().equals("MEMBER")) {
                m.deviceId = p.getOrDefault("DEVICE_ID", "");
                m.deviceToken = p.getOrDefault("DEVICE_TOKEN", "");
                m.loggedIn = true;
            }
        }
        return o;
    }

    JsonObject member(Map<String, String> p) {
        String uid = p.getOrDefault("ID", "");
        if (uid.isEmpty()) return Backend.error("no ID");
        JsonObject o = Backend.ok();
        o.add("MEMBER", status(uid, p.getOrDefault("CD", ""), p.getOrDefault("EMAIL", "")));
        return o;
    }

    JsonObject signup(Map<String, String> p) {
        String mode = p.getOrDefault("MODE", "");
        String uid = p.getOrDefault("ID", "");
        Member m;
        if (mode.equals("NEW")) {
            if (uid.isEmpty()) return Backend.error("no ID");
            if (members.containsKey(uid)) return Backend.error("already a member");
            m = new Member();
            m.set("LOGIN_CD", p.getOrDefault("CD", ""));
            m.set("LOGIN_ID", uid);
            m.set("POINT", "0");
            m.deviceId = p.getOrDefault("DEVICE_ID", "");
        } else if (mode.equals("EDIT")) {
            m = require(p);
        } else {
            return Backend.error("unknown MODE " + mode);
        }
        List<String> wrong = new ArrayList<>();
        if (backend.catalogue.item("GENDER", p.getOrDefault("GENDER", "")) == null) wrong.add("GENDER");
        if (backend.catalogue.item("AGE", p.getOrDefault("AGE", "")) == null) wrong.add("AGE");
        String group = p.getOrDefault("GROUP", "");
        if (!group.isEmpty() && backend.catalogue.item("GROUP", group) == null) wrong.add("GROUP");
        for (String theme : p.getOrDefault("THEME", "").split("\\|")) {
            if (!theme.isEmpty() && backend.catalogue.item("THEME", theme) == null) wrong.add("THEME");
        }
        if (p.getOrDefault("FIRST_NAME", "").isEmpty() || p.getOrDefault("LAST_NAME", "").isEmpty()) wrong.add("NAME");
        if (!wrong.isEmpty()) return Backend.error("invalid " + String.join(", ", wrong));
        m.set("FIRST_NAME", p.get("FIRST_NAME"));
        m.set("LAST_NAME", p.get("LAST_NAME"));
        m.set("PROFILE_IMAGE", p.getOrDefault("PROFILE", ""));
        m.set("USER_EMAIL", p.getOrDefault("EMAIL", ""));
        m.set("LANGUAGE_CD", p.getOrDefault("LANGUAGE", ""));
        m.set("GENDER_CD", p.get("GENDER"));
        m.set("AGE_CD", p.get("AGE"));
        m.set("GROUP_CD", group);
        m.set("THEME_CD", p.getOrDefault("THEME", ""));
        m.set("LOCATION_NM", p.getOrDefault("LOCATION", ""));
        m.set("LANGUAGE_LIST", p.getOrDefault("LANGUAGE_LIST", ""));
        members.put(uid, m);
        JsonObject o = Backend.ok();
        o.add("MEMBER", status(uid, m.get("LOGIN_CD"), m.get("USER_EMAIL")));
        return o;
    }

    JsonObject logout(Map<String, String> p) {
        require(p).loggedIn = false;
        return Backend.ok();
    }

    JsonObject signout(Map<String, String> p) {
        members.remove(require(p).uid());
        return Backend.ok();
    }
}
