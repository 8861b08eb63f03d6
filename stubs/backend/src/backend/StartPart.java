/*
 * Backend stand-in for the app: handlers of the START part (SplashActivity): registerDevice,
 * getAppVersionDetails, submitReferenceCodeLog; and /pages/NAME, the web pages the config and the
 * dashboard link to (policies, rate calculator). State: db.devices, db.referenceCodeLogs; seed: db.pages.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;

final class StartPart {

    static void register(Server s) {
        s.on("registerDevice", r -> registerDevice(s, r));
        s.on("getAppVersionDetails", r -> getAppVersionDetails(s, r));
        s.on("submitReferenceCodeLog", r -> submitReferenceCodeLog(s, r));
        s.onPage("pages", r -> page(s, r));
    }

    /** GET /pages/NAME: db.pages[NAME]'s title and paragraphs as a plain page; with "calculator", the rate calculator after them. */
    private static JsonObject page(Server s, Server.Req r) throws IOException {
        JsonObject page = s.db.getAsJsonObject("pages").getAsJsonObject(r.endpoint);
        if (page == null) {
            return Server.notFound(r);
        }
        StringBuilder body = new StringBuilder();
        for (JsonElement p : page.getAsJsonArray("paragraphs")) {
            body.append("<p>").append(p.getAsString()).append("</p>");
        }
        return Server.html(r, 200, Server.str(page, "title"), body + (page.has("calculator") ? calculator(s, r) : ""));
    }

    /**
     * Today's buying rates (db.metalRates) and a form (metal, weight, making charges %) whose answer is
     * the jewellery's price: the metal's value, the making charges on it and 3% GST on both.
     */
    private static String calculator(Server s, Server.Req r) {
        StringBuilder rates = new StringBuilder("<table border=\"1\" cellpadding=\"4\"><tr><th>Metal</th><th>Purity</th><th>₹ per gm</th></tr>");
        StringBuilder options = new StringBuilder();
        JsonObject chosen = null;
        for (JsonElement e : s.list("metalRates")) {
            JsonObject m = e.getAsJsonObject();
            double rate = m.get("buy_rate").getAsDouble() / m.get("rate_per").getAsDouble();
            boolean picked = m.get("group_id").getAsLong() == r.num("metal");
            chosen = picked ? m : chosen;
            rates.append("<tr><td>").append(Server.str(m, "metal_type")).append("</td><td>").append(Server.str(m, "metal_type_purity"))
                    .append("</td><td>").append(Server.rupees(rate)).append("</td></tr>");
            options.append("<option value=\"").append(m.get("group_id")).append(picked ? "\" selected>" : "\">")
                    .append(Server.str(m, "metal_type")).append("</option>");
        }
        rates.append("</table><form><p>Metal <select name=\"metal\">").append(options).append("</select></p>")
                .append("<p>Weight (gm) <input name=\"weight\" type=\"number\" step=\"any\" min=\"0\"></p>")
                .append("<p>Making charges (%) <input name=\"making\" type=\"number\" step=\"any\" min=\"0\"></p>")
                .append("<p><button>Calculate</button></p></form>");
        if (chosen != null && r.dbl("weight") > 0) {
            double metal = r.dbl("weight") * chosen.get("buy_rate").getAsDouble() / chosen.get("rate_per").getAsDouble();
            double making = metal * r.dbl("making") / 100, gst = (metal + making) * 0.03;
            rates.append(String.format(Locale.ENGLISH, "<p>%s gm of %s: metal ₹ %s + making charges (%s%%) ₹ %s + GST 3%% ₹ %s = <b>₹ %s</b></p>",
                    Server.grams(r.dbl("weight")), Server.str(chosen, "metal_type"), Server.rupees(metal), Server.round(r.dbl("making"), 2),
                    Server.rupees(making), Server.rupees(gst), Server.rupees(metal + making + gst)));
        }
        return rates.toString();
    }

    /** Keeps the device (a known device_id is updated) and answers data.device_id. */
    private static JsonObject registerDevice(Server s, Server.Req r) {
        if (r.str("os").isEmpty() || r.str("model").isEmpty()) {
            return Server.reply("400", "Device details are missing", null);
        }
        JsonObject device = null;
        for (JsonElement e : s.list("devices")) {
            if (r.num("device_id") > 0 && e.getAsJsonObject().get("device_id").getAsLong() == r.num("device_id")) {
                device = e.getAsJsonObject();
            }
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("device_id", s.nextId("devices", "device_id"));
            s.list("devices").add(device);
        }
        for (String field : new String[]{"os", "device_name", "model", "fcm_token", "app_version"}) {
            device.addProperty(field, r.str(field));
        }
        JsonObject data = new JsonObject();
        data.add("device_id", device.get("device_id"));
        return Server.ok(data);
    }

    /**
     * The config from db.appConfig plus app_versioning for the version the app sends (app_version):
     * below appVersion.minimum a forced update (3), below appVersion.latest the configured type
     * (1 info or 2 soft), else no update.
     */
    private static JsonObject getAppVersionDetails(Server s, Server.Req r) {
        JsonObject data = s.db.getAsJsonObject("appConfig").deepCopy();
        JsonObject cfg = s.db.getAsJsonObject("appVersion");
        String version = r.str("app_version");
        int type = 0;
        if (!version.isEmpty() && compare(version, Server.str(cfg, "minimum")) < 0) {
            type = 3;
        } else if (!version.isEmpty() && compare(version, Server.str(cfg, "latest")) < 0) {
            type = cfg.get("updateType").getAsInt();
        }
        JsonObject v = new JsonObject();
        v.addProperty("version", version);
        v.addProperty("new_update", type > 0 ? "Y" : "N");
        v.addProperty("update_type", type);
        v.addProperty("update_message", type > 0 ? Server.str(cfg, "updateMessage").replace("{latest}", Server.str(cfg, "latest")) : "");
        v.addProperty("updated_at", Server.str(cfg, "updatedAt"));
        v.addProperty("platform_id", cfg.get("platformId").getAsInt());
        data.add("app_versioning", v);
        return Server.ok(data);
    }

    /** Logs a referral code that belongs to a customer (db.customers[].ref_code). */
    private static JsonObject submitReferenceCodeLog(Server s, Server.Req r) {
        String code = r.str("ref_code");
        for (JsonElement c : s.list("customers")) {
            if (!code.isEmpty() && code.equalsIgnoreCase(Server.str(c.getAsJsonObject(), "ref_code"))) {
                JsonObject log = new JsonObject();
                log.addProperty("ref_code", code);
                log.addProperty("new_installed", r.num("new_installed"));
                log.addProperty("device_id", r.num("device_id"));
                s.list("referenceCodeLogs").add(log);
                return Server.reply("200", "Reference code logged", null);
            }
        }
        return Server.reply("400", "Invalid reference code", null);
    }

    /** Compares dotted versions number by number ("1.10" > "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        return i < p.length ? Integer.parseInt(p[i].replaceAll("\\D", "").isEmpty() ? "0" : p[i].replaceAll("\\D", "")) : 0;
    }
}
