/*
 * Backend stand-in for the app: handlers of the START part (SplashActivity): registerDevice,
 * getAppVersionDetails, submitReferenceCodeLog. State: db.devices, db.referenceCodeLogs.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StartPart {

    static void register(Server s) {
        s.on("registerDevice", r -> registerDevice(s, r));
        s.on("getAppVersionDetails", r -> getAppVersionDetails(s, r));
        s.on("submitReferenceCodeLog", r -> submitReferenceCodeLog(s, r));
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
