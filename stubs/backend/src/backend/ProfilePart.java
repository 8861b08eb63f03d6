/*
 * Backend stand-in for the app: handlers of the PROFILE part (profile, personal details / KYC,
 * notifications, refer a friend, push delivery): getMyProfile, updateMyProfile, updatePersonalDetails,
 * updateKYC, uploadProfileImage, uploadPanNumber, deleteCustomerProfile, getNotificationLog,
 * sendNotificationDeliveryUpdate, getReferAFriendDetails, getReferenceCodeLink; and the pages a browser opens:
 * /uploads/NAME (an uploaded photo) and /refer?code=CODE (the referral link).
 * State: db.customers, db.uploads, db.notifications, db.notificationDeliveries; seed: db.profile
 * (form switches and texts), db.notifications, db.referFriend.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

final class ProfilePart {

    private static final String[] PROFILE_FIELDS = {"full_name", "email", "dob", "spouse_dob", "anniversary_date", "address", "city",
            "state", "pincode", "pan_number", "pan_image"};

    static void register(Server s) {
        s.on("getMyProfile", r -> s.withCustomer(r, c -> Server.ok(profile(s, c))));
        s.on("updateMyProfile", r -> s.withCustomer(r, c -> update(s, r, c, false, "Profile updated successfully")));
        s.on("updatePersonalDetails", r -> s.withCustomer(r, c -> update(s, r, c, false, "Personal details updated successfully")));
        s.on("updateKYC", r -> s.withCustomer(r, c -> update(s, r, c, true, "KYC details updated successfully")));
        s.on("uploadProfileImage", r -> s.withCustomer(r, c -> upload(s, r.str("image"), c, c, "profile_image")));
        s.on("uploadPanNumber", r -> s.withCustomer(r, c -> upload(s, r.str("image"), c, c, "pan_image")));
        s.on("deleteCustomerProfile", r -> s.withCustomer(r, c -> {
            s.list("customers").remove(c);
            return Server.reply("200", "Your account has been deleted", null);
        }));
        s.on("getNotificationLog", r -> s.withCustomer(r, c -> notificationLog(s, r, c)));
        s.on("sendNotificationDeliveryUpdate", r -> deliveryUpdate(s, r));
        s.on("getReferAFriendDetails", r -> s.withCustomer(r, c -> Server.ok(referFriend(s, c))));
        s.on("getReferenceCodeLink", r -> s.withCustomer(r, c -> {
            JsonObject data = referFriend(s, c);
            data.addProperty("refer_url", Server.str(s.db.getAsJsonObject("referFriend"), "link_base") + Server.str(c, "ref_code"));
            return Server.ok(data);
        }));
        s.onPage("uploads", r -> {
            for (JsonElement e : s.list("uploads")) {
                if (r.endpoint.equals(Server.str(e.getAsJsonObject(), "name"))) {
                    return Server.send(r, 200, Server.str(e.getAsJsonObject(), "type"), Base64.getDecoder().decode(Server.str(e.getAsJsonObject(), "image")));
                }
            }
            return Server.notFound(r);
        });
        s.onPage("refer", r -> referPage(s, r));
    }

    /** The customer as CustomerEntity parses it, with the registration and profile form switches and texts. */
    private static JsonObject profile(Server s, JsonObject customer) {
        JsonObject data = customer.deepCopy();
        for (String section : new String[]{"registration", "profile"}) {
            JsonObject settings = s.db.getAsJsonObject(section);
            for (String key : settings == null ? java.util.Set.<String>of() : settings.keySet()) {
                data.add(key, settings.get(key));
            }
        }
        return data;
    }

    /**
     * Saves the form fields the request sends. The name is required, an email must be valid and a
     * PAN, when given, must be five letters, four digits and a letter; KYC needs the PAN.
     */
    private static JsonObject update(Server s, Server.Req r, JsonObject customer, boolean kyc, String message) {
        String pan = r.str("pan_number").trim().toUpperCase();
        if (r.str("full_name").trim().isEmpty()) {
            return Server.reply("400", "Please enter your name", null);
        }
        if (!r.str("email").trim().isEmpty() && !r.str("email").trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Server.reply("400", "Please enter a valid email address", null);
        }
        if (kyc && pan.isEmpty()) {
            return Server.reply("400", "Please enter your PAN number", null);
        }
        if (!pan.isEmpty() && !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return Server.reply("400", "Please enter a valid PAN number", null);
        }
        for (String field : PROFILE_FIELDS) {
            if (r.body.has(field)) {
                customer.addProperty(field, field.equals("pan_number") ? pan : r.str(field).trim());
            }
        }
        return Server.reply("200", message, profile(s, customer));
    }

    /**
     * Keeps the customer's Base64 image, served at /uploads/NAME, and sets its link as the holder's field (and field_path):
     * the customer, or a record of theirs (DigiGoldPart's bank details for the cancelled cheque).
     */
    static JsonObject upload(Server s, String base64, JsonObject customer, JsonObject holder, String field) {
        byte[] image;
        try {
            image = Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return Server.reply("400", "Please select an image to upload", null);
        }
        long id = s.nextId("uploads", "upload_id");
        JsonObject upload = new JsonObject();
        upload.addProperty("upload_id", id);
        upload.addProperty("customer_id", customer.get("customer_id").getAsLong());
        upload.addProperty("field", field);
        upload.addProperty("size", image.length);
        String type = image[0] == (byte) 0x89 ? "png" : "jpeg"; // PNG's first byte, else a camera's JPEG
        upload.addProperty("type", "image/" + type);
        upload.addProperty("name", field + "_" + id + "." + type);
        upload.addProperty("image", base64);
        s.list("uploads").add(upload);
        String url = "http://127.0.0.1:" + s.port() + "/uploads/" + Server.str(upload, "name");
        holder.addProperty(field, url);
        holder.addProperty(field + "_path", url);
        JsonObject data = new JsonObject();
        data.addProperty("image_url", url);
        return Server.reply("200", "Image uploaded successfully", data);
    }

    /** The customer's notifications (customer_id 0: everyone's), newest first, 10 a page; next_page 0 at the end. */
    private static JsonObject notificationLog(Server s, Server.Req r, JsonObject customer) {
        long customerId = customer.get("customer_id").getAsLong();
        JsonArray mine = new JsonArray();
        for (JsonElement e : s.list("notifications")) {
            long to = e.getAsJsonObject().get("customer_id").getAsLong();
            if (to == 0 || to == customerId) {
                mine.add(e);
            }
        }
        java.util.List<JsonElement> sorted = mine.asList();
        sorted.sort((a, b) -> Server.str(b.getAsJsonObject(), "notification_time").compareTo(Server.str(a.getAsJsonObject(), "notification_time")));
        JsonObject data = new JsonObject();
        data.addProperty("screen_title", "Notifications");
        data.add("notifications", Server.page(sorted, r.num("page"), data, "next_page"));
        return Server.reply("200", sorted.isEmpty() ? "You have no notifications yet" : "Success", data);
    }

    /** Records that a notification reached the device. */
    private static JsonObject deliveryUpdate(Server s, Server.Req r) {
        if (r.num("notification_log_id") <= 0) {
            return Server.reply("400", "Notification log id is missing", null);
        }
        JsonObject delivery = new JsonObject();
        for (String field : new String[]{"notification_log_id", "message_id", "notification_type", "areNotificationsEnabled", "device_id"}) {
            delivery.addProperty(field, r.str(field));
        }
        s.list("notificationDeliveries").add(delivery);
        return Server.reply("200", "Delivery updated", null);
    }

    /** The referral link's page: who invites, and the code (a customer's ref_code) to enter when registering. */
    private static JsonObject referPage(Server s, Server.Req r) throws java.io.IOException {
        for (JsonElement e : s.list("customers")) {
            if (!r.str("code").isEmpty() && r.str("code").equalsIgnoreCase(Server.str(e.getAsJsonObject(), "ref_code"))) {
                JsonObject texts = referFriend(s, e.getAsJsonObject());
                return Server.html(r, 200, Server.str(texts, "share_title"), "<p>" + Server.str(e.getAsJsonObject(), "full_name")
                        + " invites you.</p><p>" + Server.str(texts, "share_content") + "</p>");
            }
        }
        return Server.notFound(r);
    }

    /** The refer-a-friend texts with the customer's reference code put in ({code}). */
    private static JsonObject referFriend(Server s, JsonObject customer) {
        JsonObject data = new JsonObject();
        JsonObject texts = s.db.getAsJsonObject("referFriend");
        for (String key : new String[]{"screen_title", "refer_code_title", "refer_content", "btn_refer_caption", "share_title", "share_content"}) {
            data.addProperty(key, Server.str(texts, key).replace("{code}", Server.str(customer, "ref_code")));
        }
        data.addProperty("refer_code", Server.str(customer, "ref_code"));
        return data;
    }
}
