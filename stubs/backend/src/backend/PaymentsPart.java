/*
 * Backend stand-in's handler file for the payment gateways part: getCCAvenueRSA (an RSA key
 * pair per CCAvenue order; the private key stays here to decrypt what the app encrypts),
 * ccavenueTransaction (the CCAvenue page the app's WebView posts enc_val to; it answers unpaid), ccavenueResponse
 * (the page CCAvenue sends the browser back to) and getPayUMoneyHash.
 * The modules' verify and status endpoints build their gateway data and read the outcome through
 * verify(...) and status(...) below (README: "Payment gateways"). Gateways here take no money: an order
 * is captured only when test code marks it captured_payment_id, standing for the gateway's capture.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

final class PaymentsPart {

    static void register(Server s) {
        s.on("getCCAvenueRSA", r -> {
            JsonObject order = order(s, r.str("order_id"));
            if (order == null || !"CCAvenue".equals(Server.str(order, "payment_method"))
                    || !r.str("access_code").equals(Server.str(gateway(s, "ccavenue"), "access_code"))) {
                return Server.reply("400", "Invalid CCAvenue order", null);
            }
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            order.addProperty("rsa_private_key", Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
            JsonObject data = new JsonObject();
            data.addProperty("rsa_public_key", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            return Server.ok(data);
        });
        // The WebView's form post (UDF.getCCAvenueBillingData): enc_val, decrypted with the key of the order it names.
        s.withoutAppKey.add("ccavenueTransaction");
        s.on("ccavenueTransaction", r -> {
            JsonObject order = order(s, r.str("order_id"));
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                        .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(Server.str(order, "rsa_private_key")))));
                order.addProperty("enc_request", new String(cipher.doFinal(Base64.getDecoder().decode(r.str("enc_val"))), StandardCharsets.UTF_8));
            } catch (Exception noOrderOrWrongKey) {
                return Server.reply("400", "enc_val matches no order", null);
            }
            // No money is taken here: the page sends the browser back to the order's cancel_url (unpaid).
            r.exchange.getResponseHeaders().set("Location", Server.str(order, "cancel_url"));
            r.exchange.sendResponseHeaders(303, -1);
            r.exchange.close();
            return null;
        });
        // The return page (cancel_url ?order_id=, redirect_url ?paid=): the order as it stands; it marks nothing paid.
        s.withoutAppKey.add("ccavenueResponse");
        s.on("ccavenueResponse", r -> {
            JsonObject order = order(s, r.str("order_id").isEmpty() ? r.str("paid") : r.str("order_id"));
            if (order == null) {
                return Server.notFound(r);
            }
            boolean paid = !Server.str(order, "captured_payment_id").isEmpty();
            return Server.html(r, 200, paid ? "Payment received" : "Payment not completed", "<p>Order " + Server.str(order, "order_id") + " of ₹ "
                    + Server.rupees(order.get("amount").getAsDouble()) + (paid ? " is paid." : " is not paid.") + "</p><p>Returning to the app.</p>");
        });
        s.on("getPayUMoneyHash", r -> {
            JsonObject payu = gateway(s, "payu");
            String hashString = r.str("hash_string");
            if (!hashString.startsWith(Server.str(payu, "key") + "|")) {
                return Server.reply("400", "Invalid merchant key", null);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512")
                    .digest((hashString + Server.str(payu, "salt")).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            JsonObject data = new JsonObject();
            data.addProperty("hash_name", r.str("hash_name"));
            data.addProperty("hash_data", hex.toString());
            return Server.ok(data);
        });
    }

    /** A module's payment options endpoint: the gateways offered (db.paymentOptions). */
    static JsonObject options(Server s) {
        JsonObject data = new JsonObject();
        data.add("payment_options", s.list("paymentOptions"));
        return Server.ok(data);
    }

    /**
     * For a module's verify endpoint: makes an order of amount (rupees) for the customer, paid through the
     * gateway of the option the app picked (payment_gateway_option_id in db.paymentOptions), kept in
     * db.paymentOrders, and returns the verify reply's data; null when the option is unknown.
     */
    static JsonObject verify(Server s, Server.Req r, JsonObject customer, double amount, String module) {
        String method = null;
        for (JsonElement e : s.list("paymentOptions")) {
            if (e.getAsJsonObject().get("payment_gateway_option_id").getAsLong() == r.num("payment_gateway_option_id")) {
                method = Server.str(e.getAsJsonObject(), "payment_gateway_name");
            }
        }
        if (method == null) {
            return null;
        }
        String base = "http://127.0.0.1:" + s.port() + System.getProperty("backend.basePath", "/api/");
        long id = s.nextId("paymentOrders", "id");
        String orderId = "order_" + id;
        String rupees = Server.rupees(amount);
        String name = Server.str(customer, "full_name"), email = Server.str(customer, "email"), phone = Server.str(customer, "mobile_number");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_id", orderId);
        order.addProperty("module", module);
        order.addProperty("customer_id", customer.get("customer_id").getAsLong());
        order.addProperty("payment_method", method);
        order.addProperty("amount", amount);
        order.addProperty("status", "pending");
        order.addProperty("cancel_url", base + "ccavenueResponse?order_id=" + orderId);
        s.list("paymentOrders").add(order);

        JsonObject data = new JsonObject();
        data.addProperty("payment_method", method);
        data.addProperty("is_sandbox", 1);
        JsonObject g = new JsonObject();
        switch (method) {
            case "Razorpay":
                g.addProperty("auth_key", Server.str(gateway(s, "razorpay"), "key_id"));
                g.addProperty("order_id", orderId);
                g.addProperty("amount", String.valueOf(Math.round(amount * 100)));
                g.addProperty("currency", "INR");
                g.addProperty("name", Server.str(s.db.getAsJsonObject("gateways"), "merchant_name"));
                g.addProperty("description", module);
                g.addProperty("image", "");
                g.addProperty("prefill_name", name);
                g.addProperty("prefill_email", email);
                g.addProperty("prefill_contact", phone);
                data.add("razorpay", g);
                break;
            case "CCAvenue":
                g.addProperty("access_code", Server.str(gateway(s, "ccavenue"), "access_code"));
                g.addProperty("merchant_id", Server.str(gateway(s, "ccavenue"), "merchant_id"));
                g.addProperty("order_id", orderId);
                g.addProperty("amount", rupees);
                g.addProperty("currency", "INR");
                g.addProperty("transaction_url", base + "ccavenueTransaction");
                g.addProperty("redirect_url", base + "ccavenueResponse?paid=" + orderId);
                g.addProperty("cancel_url", Server.str(order, "cancel_url"));
                g.addProperty("ccavenue_without_rsa", 0);
                data.add("cc_avenue", g);
                break;
            case "PayUMoney":
                g.addProperty("key", Server.str(gateway(s, "payu"), "key"));
                g.addProperty("transaction_id", orderId);
                g.addProperty("amount", rupees);
                g.addProperty("product_info", module);
                g.addProperty("name", name);
                g.addProperty("email", email);
                g.addProperty("phone", phone);
                g.addProperty("surl", base + "payuResponse?status=success");
                g.addProperty("furl", base + "payuResponse?status=failure");
                data.add("payumoney", g);
                break;
            default:
                g.addProperty("order_id", orderId);
                g.addProperty("payment_session_id", "session_" + Server.newToken());
                data.add("cashfree", g);
        }
        return data;
    }

    /**
     * For a module's status endpoint: the customer's order named by any field of the request (else the
     * customer's latest), with its status set: "captured" once the gateway captured it (only test code
     * marks captured_payment_id), "failed" when the app reports a gateway error_code above 0, else
     * "cancelled". Null when the customer has no order.
     */
    static JsonObject status(Server s, Server.Req r, JsonObject customer) {
        JsonObject found = null, latest = null;
        for (JsonElement e : s.list("paymentOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("customer_id").getAsLong() == customer.get("customer_id").getAsLong()) {
                latest = order;
                if (r.body.toString().contains("\"" + Server.str(order, "order_id") + "\"")) {
                    found = order;
                }
            }
        }
        found = found == null ? latest : found;
        if (found != null) {
            found.addProperty("status", !Server.str(found, "captured_payment_id").isEmpty() ? "captured"
                    : r.num("error_code") > 0 ? "failed" : "cancelled");
        }
        return found;
    }

    private static JsonObject order(Server s, String orderId) {
        for (JsonElement e : s.list("paymentOrders")) {
            if (orderId.equals(Server.str(e.getAsJsonObject(), "order_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject gateway(Server s, String name) {
        return s.db.getAsJsonObject("gateways").getAsJsonObject(name);
    }
}
