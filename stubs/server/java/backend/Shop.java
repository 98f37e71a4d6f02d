/*
 * Part of the backend replacement (see Backend): points, hash coins, monthly plans and billing.
 * appPoint (POINT store rows bought with points), appHashCoin (COIN store rows bought with coins),
 * appMonthly (the member's monthly plans), appBillingInapp and appBillingSubs (a Play purchase
 * record handed on by the app: a HASHCOIN SKU adds coins, a MONTH SKU starts a plan).
 * The point balance is the member's MEMBER.POINT; coins, histories and plans are kept here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Shop {
    /** What one member holds besides the points. */
    public static class Wallet {
        public int coins;
        /** Boxes bought on top of the standard reply and exchange boxes. */
        public int replyBoxes, exchangeBoxes;
        /** Ads are off through this day (yyyy-MM-dd); "" when never bought. */
        public String noAdsUntil = "";
        /** POINTLIST, COINLIST and the MONTHLYLIST of purchases, latest first. */
        final List<JsonObject> points = new ArrayList<>();
        final List<JsonObject> coinList = new ArrayList<>();
        final List<JsonObject> monthly = new ArrayList<>();
        /** The plans bought, as appMonthly PURCHASE lists them. */
        final List<JsonObject> plans = new ArrayList<>();
    }

    final Backend backend;
    final Map<String, Wallet> wallets = new HashMap<>();
    /** Every Play orderId already credited. */
    final Set<String> orders = new HashSet<>();

    Shop(Backend backend) {
        this.backend = backend;
        backend.on("api.example/xml/appPoint.php", this::point);
        backend.on("api.example/hashbrown/xml/appHashCoin.php", this::hashCoin);
        backend.on("api.example/xml/appMonthly.php", this::monthly);
        backend.on("api.example/hashbrown/xml/appBillingInapp.php", this::billingInapp);
        backend.on("api.example/hashbrown/xml/appBillingSubs.php", this::billingSubs);
    }

    public Wallet wallet(String uid) {
        return wallets.computeIfAbsent(uid, k -> new Wallet());
    }

    /** The points credited to a member today. */
    int earnedToday(String uid) {
        String today = LocalDate.now().toString();
        int sum = 0;
        for (JsonObject row : wallet(uid).points) {
            if (row.get("COMMENT_CD").getAsString().equals("EARN") && row.get("CRE_DATE").getAsString().startsWith(today)) {
                sum += digits(row.get("POINT").getAsString());
            }
        }
        return sum;
    }

    /** Credits points to a member (as a reward would), with a POINTLIST row. */
    public void earnPoints(String uid, int points, String content) {
        synchronized (backend) {
            Members.Member m = backend.members.get(uid);
            m.set("POINT", Integer.toString(Integer.parseInt(m.get("POINT")) + points));
            List<JsonObject> list = wallet(uid).points;
            list.add(0, row(list, "", content, "POINT", "+" + points, content, "EARN"));
        }
    }

    JsonObject point(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        Wallet w = wallet(m.uid());
        String mode = p.getOrDefault("MODE", "");
        if (mode.equals("LIST")) {
            JsonObject o = Backend.ok();
            o.addProperty("POINT", m.get("POINT"));
            o.add("POINTLIST", array(w.points));
            return o;
        }
        if (!mode.equals("PURCHASE")) return Backend.error("unknown MODE " + mode);
        JsonObject item = backend.catalogue.store("POINT", p.getOrDefault("PRODUCTID", ""));
        if (item == null) return Backend.error("no such item");
        int price = digits(item.get("PRICE").getAsString());
        int balance = Integer.parseInt(m.get("POINT"));
        if (balance < price) return Backend.error("not enough points");
        m.set("POINT", Integer.toString(balance - price));
        w.points.add(0, row(w.points, item, "POINT", "-" + price, "USE"));
        apply(w, item.get("CD").getAsString());
        return Backend.ok();
    }

    JsonObject hashCoin(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        Wallet w = wallet(m.uid());
        String mode = p.getOrDefault("MODE", "");
        if (mode.equals("LIST")) {
            JsonObject o = Backend.ok();
            o.addProperty("HASHCOIN", Integer.toString(w.coins));
            o.add("COINLIST", array(w.coinList));
            return o;
        }
        if (!mode.equals("PURCHASE")) return Backend.error("unknown MODE " + mode);
        JsonObject item = backend.catalogue.store("COIN", p.getOrDefault("PRODUCTID", ""));
        if (item == null) return Backend.error("no such item");
        int price = digits(item.get("PRICE").getAsString());
        if (w.coins < price) return Backend.error("not enough coins");
        w.coins -= price;
        w.coinList.add(0, row(w.coinList, item, "COIN", "-" + price, "USE"));
        apply(w, item.get("CD").getAsString());
        return Backend.ok();
    }

    JsonObject monthly(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        Wallet w = wallet(m.uid());
        String mode = p.getOrDefault("MODE", "");
        JsonObject o = Backend.ok();
        if (mode.equals("LIST")) {
            o.add("MONTHLYLIST", array(w.monthly));
        } else if (mode.equals("PURCHASE")) {
            // The plans still running, with the days left counted from today.
            JsonArray a = new JsonArray();
            LocalDate today = LocalDate.now();
            for (JsonObject plan : w.plans) {
                LocalDate end = LocalDate.parse(plan.get("EDATE").getAsString());
                if (end.isBefore(today)) continue;
                JsonObject row = plan.deepCopy();
                row.addProperty("REMAIN", Long.toString(ChronoUnit.DAYS.between(today, end)));
                a.add(row);
            }
            o.add("MONTHLYLIST", a);
        } else {
            return Backend.error("unknown MODE " + mode);
        }
        return o;
    }

    /** An in-app purchase: a HASHCOIN SKU adds its coins, a MONTH SKU starts a plan. Answers the coins held. */
    JsonObject billingInapp(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        Wallet w = wallet(m.uid());
        JsonObject o;
        try {
            JsonObject purchase = purchase(p);
            String sku = purchase.get("productId").getAsString();
            JsonObject pack = backend.catalogue.store("HASHCOIN", sku);
            JsonObject plan = backend.catalogue.store("MONTH", sku);
            if (pack != null) {
                int coins = digits(last(sku));
                w.coins += coins;
                w.coinList.add(0, row(w.coinList, pack, "COIN", "+" + coins, "BUY"));
            } else if (plan != null) {
                startPlan(w, plan, purchase, false);
            } else {
                throw new IllegalArgumentException("no such product " + sku);
            }
            orders.add(purchase.get("orderId").getAsString());
            o = Backend.ok();
        } catch (IllegalArgumentException e) {
            o = Backend.error(e.getMessage());
        }
        o.addProperty("HASHCOIN", Integer.toString(w.coins));
        return o;
    }

    /** A subscription: starts a plan of a MONTH SKU, ending a running plan of the same class; or the MONTHLYLIST. */
    JsonObject billingSubs(Map<String, String> p) {
        Members.Member m = backend.members.require(p);
        Wallet w = wallet(m.uid());
        String mode = p.getOrDefault("MODE", "");
        if (mode.equals("LIST")) {
            JsonObject o = Backend.ok();
            o.add("MONTHLYLIST", array(w.monthly));
            return o;
        }
        if (!mode.equals("PURCHASE")) return Backend.error("unknown MODE " + mode);
        try {
            JsonObject purchase = purchase(p);
            JsonObject plan = backend.catalogue.store("MONTH", purchase.get("productId").getAsString());
            if (plan == null) throw new IllegalArgumentException("no such product");
            startPlan(w, plan, purchase, true);
            orders.add(purchase.get("orderId").getAsString());
        } catch (IllegalArgumentException e) {
            return Backend.error(e.getMessage());
        }
        return Backend.ok();
    }

    /** The Play purchase record sent as PURCHASE from the Google store: purchased, for this app, and not credited before. */
    JsonObject purchase(Map<String, String> p) {
        if (!p.getOrDefault("STORE", "").equals("GOOGLE")) throw new IllegalArgumentException("unknown STORE");
        JsonObject purchase;
        try {
            purchase = JsonParser.parseString(p.getOrDefault("PURCHASE", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("bad PURCHASE");
        }
        if (!purchase.has("orderId") || !purchase.has("productId")) throw new IllegalArgumentException("bad PURCHASE");
        if (purchase.has("packageName") && !purchase.get("packageName").getAsString().equals("com.daltario.hashbrown")) {
            throw new IllegalArgumentException("another app's purchase");
        }
        if (purchase.has("purchaseState") && purchase.get("purchaseState").getAsInt() != 0) {
            throw new IllegalArgumentException("not purchased");
        }
        if (orders.contains(purchase.get("orderId").getAsString())) throw new IllegalArgumentException("order already used");
        return purchase;
    }

    /** A plan of the SKU's months (the digits of its last '_' segment) from the purchase day. */
    void startPlan(Wallet w, JsonObject item, JsonObject purchase, boolean replaceClass) {
        String sku = item.get("CD").getAsString();
        if (replaceClass) {
            String cls = sku.substring(0, sku.lastIndexOf('_') + 1);
            w.plans.removeIf(plan -> plan.get("ITEM_CD").getAsString().startsWith(cls));
        }
        int months = digits(last(sku));
        LocalDate start = purchase.has("purchaseTime")
                ? Instant.ofEpochMilli(purchase.get("purchaseTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate()
                : LocalDate.now();
        LocalDate end = start.plusMonths(months);
        String lastDay = end.minusDays(1).toString();
        if (sku.contains("noad") && lastDay.compareTo(w.noAdsUntil) > 0) w.noAdsUntil = lastDay;
        JsonObject plan = new JsonObject();
        plan.addProperty("NUM", Integer.toString(w.plans.size() + 1));
        plan.addProperty("ITEM_CD", sku);
        plan.addProperty("ORDER_ID", purchase.get("orderId").getAsString());
        plan.addProperty("MONTH", Integer.toString(months));
        plan.addProperty("PDATE", start.toString());
        plan.addProperty("SDATE", start.toString());
        plan.addProperty("EDATE", end.toString());
        plan.addProperty("REMAIN", Long.toString(ChronoUnit.DAYS.between(LocalDate.now(), end)));
        plan.addProperty("CRE_DATE", LocalDateTime.now().format(Letters.DATE));
        w.plans.add(plan);
        w.monthly.add(0, row(w.monthly, item, "COIN", item.get("PRICE").getAsString(), "BUY"));
    }

    /** What a bought item does, by its CD: more reply or exchange boxes, or days without ads. */
    static void apply(Wallet w, String cd) {
        int n = digits(last(cd));
        if (cd.contains("replybox")) w.replyBoxes += n;
        if (cd.contains("exchbox")) w.exchangeBoxes += n;
        if (cd.contains("noad")) {
            LocalDate from = LocalDate.now().minusDays(1);
            if (!w.noAdsUntil.isEmpty() && LocalDate.parse(w.noAdsUntil).isAfter(from)) from = LocalDate.parse(w.noAdsUntil);
            w.noAdsUntil = from.plusDays(n).toString();
        }
    }

    /** A history row for a store item. */
    static JsonObject row(List<JsonObject> list, JsonObject item, String amountKey, String amount, String comment) {
        String name = item.get("NAME").getAsString();
        String add = item.get("ADDINFO").getAsString();
        return row(list, item.get("CD").getAsString(), add.isEmpty() ? name : name + " (" + add + ")", amountKey, amount,
                item.get("TERM").getAsString(), comment);
    }

    static JsonObject row(List<JsonObject> list, String cd, String name, String amountKey, String amount, String content, String comment) {
        JsonObject o = new JsonObject();
        o.addProperty("NUM", Integer.toString(list.size() + 1));
        o.addProperty("ITEM_CD", cd);
        o.addProperty("ITEM_NM", name);
        o.addProperty(amountKey, amount);
        o.addProperty("CONTENT", content);
        o.addProperty("COMMENT_CD", comment);
        o.addProperty("CRE_DATE", LocalDateTime.now().format(Letters.DATE));
        return o;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    static String last(String cd) {
        return cd.substring(cd.lastIndexOf('_') + 1);
    }

    /** The number the digits of s make ("1,500 P" is 1500); 0 when there are none. */
    static int digits(String s) {
        String d = s.replaceAll("[^0-9]", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }
}
