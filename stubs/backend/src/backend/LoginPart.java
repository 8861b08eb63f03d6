/*
 * Backend stand-in for the app: handlers of the LOGIN / REGISTRATION / DASHBOARD / HOME part:
 * getCountryList, sendLoginOtp, verifyLoginOtp, registerCustomerProfile, getDynamicDashboard,
 * getMetalRates, logout, verifyPersonalDetails. State: db.customers (token, is_first_time), OTPs in
 * Server; seed: db.countries, db.defaultCountryId, db.registration, db.dashboard, db.branches,
 * db.metalRates.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class LoginPart {

    static void register(Server s) {
        s.on("getCountryList", r -> getCountryList(s));
        s.on("sendLoginOtp", r -> sendLoginOtp(s, r));
        s.on("verifyLoginOtp", r -> verifyLoginOtp(s, r));
        s.on("registerCustomerProfile", r -> s.withCustomer(r, c -> registerCustomerProfile(s, r, c)));
        s.on("getDynamicDashboard", r -> getDynamicDashboard(s, r));
        s.on("getMetalRates", r -> Server.ok(metalRateSection(s)));
        s.on("logout", r -> s.withCustomer(r, c -> logout(c)));
        s.on("verifyPersonalDetails", r -> s.withCustomer(r, c -> verifyPersonalDetails(c)));
    }

    private static JsonObject getCountryList(Server s) {
        JsonObject data = new JsonObject();
        data.add("default_country_id", s.db.get("defaultCountryId"));
        data.add("countries", s.list("countries"));
        return Server.ok(data);
    }

    /** The country the request names (country_id), else the default one. */
    private static JsonObject country(Server s, Server.Req r) {
        long id = r.num("country_id") > 0 ? r.num("country_id") : s.db.get("defaultCountryId").getAsLong();
        return Server.find(s.list("countries"), "country_id", id);
    }

    /** Whom the OTP goes to: the email when one is sent, else the mobile number. */
    private static String loginId(Server.Req r) {
        return r.str("email_address").isEmpty() ? r.str("mobile_number") : r.str("email_address").toLowerCase(Locale.ENGLISH);
    }

    /** Checks the number (10 digits for +91, 7 to 15 digits elsewhere) or email, then issues a 4-digit OTP. */
    private static JsonObject sendLoginOtp(Server s, Server.Req r) {
        JsonObject country = country(s, r);
        if (country == null) {
            return Server.reply("400", "Please select a valid country", null);
        }
        String mobile = r.str("mobile_number");
        String email = r.str("email_address");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Server.reply("400", "Please enter a valid email address", null);
        }
        if (email.isEmpty()) {
            boolean india = "+91".equals(Server.str(country, "country_code"));
            if (!(india ? mobile.matches("[6-9]\\d{9}") : mobile.matches("\\d{7,15}"))) {
                return Server.reply("400", "Please enter a valid mobile number", null);
            }
        }
        s.issueOtp("login", loginId(r), 4);
        return Server.reply("200", "OTP sent to " + (email.isEmpty() ? Server.str(country, "country_code") + " " + mobile : email), null);
    }

    /**
     * A right OTP logs the customer in with a new token; an unknown number or email becomes a new
     * customer (is_first_time 1, so the app opens registration).
     */
    private static JsonObject verifyLoginOtp(Server s, Server.Req r) {
        String id = loginId(r);
        if (!s.checkOtp("login", id, r.str("otp"))) {
            return Server.reply("400", "Invalid OTP, please try again", null);
        }
        JsonObject customer = null;
        for (JsonElement e : s.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equalsIgnoreCase(Server.str(c, "mobile_number")) || id.equalsIgnoreCase(Server.str(c, "email"))) {
                customer = c;
            }
        }
        if (customer == null) {
            JsonObject country = country(s, r);
            customer = new JsonObject();
            customer.addProperty("customer_id", s.nextId("customers", "customer_id"));
            customer.addProperty("full_name", "");
            customer.addProperty("mobile_number", r.str("mobile_number"));
            customer.addProperty("email", r.str("email_address"));
            customer.add("country_id", country.get("country_id"));
            customer.addProperty("country_code", Server.str(country, "country_code"));
            customer.addProperty("country_name", Server.str(country, "country_name"));
            customer.addProperty("branch_id", 0);
            customer.addProperty("ref_code", "");
            customer.addProperty("is_first_time", 1);
            s.list("customers").add(customer);
        }
        customer.addProperty("token", Server.newToken());
        return Server.reply("200", "Logged in successfully", customerData(s, customer));
    }

    /** The customer as CustomerEntity parses it: its fields, the registration settings and the branches. */
    private static JsonObject customerData(Server s, JsonObject customer) {
        JsonObject data = customer.deepCopy();
        if (!data.has("is_first_time")) {
            data.addProperty("is_first_time", Server.str(customer, "full_name").isEmpty() ? 1 : 0);
        }
        for (String key : s.db.getAsJsonObject("registration").keySet()) {
            data.add(key, s.db.getAsJsonObject("registration").get(key));
        }
        data.add("branches", s.list("branches"));
        return data;
    }

    /**
     * Saves the profile of the logged-in customer. The name is required, an email must be valid, a
     * branch must exist, and a reference code must be another customer's (else code 655).
     */
    private static JsonObject registerCustomerProfile(Server s, Server.Req r, JsonObject customer) {
        String name = r.str("full_name").trim();
        String email = r.str("email").trim();
        String refCode = r.str("ref_code").trim();
        if (name.isEmpty()) {
            return Server.reply("400", "Please enter your name", null);
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Server.reply("400", "Please enter a valid email address", null);
        }
        long branchId = r.num("branch_id");
        if (branchId > 0 && Server.find(s.list("branches"), "branch_id", branchId) == null) {
            return Server.reply("400", "Please select a valid branch", null);
        }
        if (!refCode.isEmpty()) {
            boolean found = false;
            for (JsonElement e : s.list("customers")) {
                found |= e != customer && refCode.equalsIgnoreCase(Server.str(e.getAsJsonObject(), "ref_code"));
            }
            if (!found) {
                return Server.reply("655", "Reference code " + refCode + " not found", null);
            }
            customer.addProperty("referred_by", refCode);
        }
        customer.addProperty("full_name", name);
        customer.addProperty("email", email);
        if (!r.str("mobile_number").isEmpty()) {
            customer.addProperty("mobile_number", r.str("mobile_number"));
        }
        customer.addProperty("branch_id", branchId);
        customer.addProperty("is_first_time", 0);
        if (Server.str(customer, "ref_code").isEmpty()) {
            customer.addProperty("ref_code", name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ENGLISH)
                    + customer.get("customer_id").getAsLong());
        }
        return Server.reply("200", "Welcome " + name + ", your profile is saved", customerData(s, customer));
    }

    /** The metal-rate section (type 109) from db.metalRates: the buying rate per unit of each metal. */
    private static JsonObject metalRateSection(Server s) {
        JsonArray rates = new JsonArray();
        for (JsonElement e : s.list("metalRates")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject rate = new JsonObject();
            rate.add("group_id", m.get("group_id"));
            rate.addProperty("metal_display_text", Server.str(m, "metal_type") + " " + Server.str(m, "metal_type_purity"));
            rate.addProperty("metal_type_purity", Server.str(m, "metal_type_purity"));
            rate.addProperty("metal_rate", Server.rupees(m.get("buy_rate").getAsDouble()));
            rate.addProperty("rate_prefix", "\u20B9");
            rate.addProperty("rate_suffix", "/" + Server.str(m, "rate_per") + " " + Server.str(m, "unit"));
            rate.add("rate_per", m.get("rate_per"));
            rate.addProperty("unit", Server.str(m, "unit"));
            rate.addProperty("buying_rate_caption", "Buy");
            rate.addProperty("selling_rate_caption", "Sell");
            rates.add(rate);
        }
        JsonObject section = new JsonObject();
        section.addProperty("type", 109);
        section.addProperty("metal_rate_display_type", 1);
        section.addProperty("metal_rate_title", "Today's Rate");
        section.add("metal_rates", rates);
        return section;
    }

    /**
     * db.dashboard with the live metal rates filled in (its own list and the type-109 section) and,
     * for a logged-in customer, the cart count.
     */
    private static JsonObject getDynamicDashboard(Server s, Server.Req r) {
        JsonObject data = s.db.getAsJsonObject("dashboard").deepCopy();
        JsonObject rates = metalRateSection(s);
        data.add("metal_rates", rates.get("metal_rates"));
        JsonArray sections = data.getAsJsonArray("home_display_data");
        for (int i = 0; sections != null && i < sections.size(); i++) {
            if (sections.get(i).getAsJsonObject().get("type").getAsInt() == 109) {
                sections.set(i, rates);
            }
        }
        JsonObject customer = s.customer(r);
        data.addProperty("ecom_cart_count", customer == null ? 0 : EcomPart.perCustomer(s, "ecomCarts", customer).size());
        return Server.ok(data);
    }

    private static JsonObject logout(JsonObject customer) {
        customer.addProperty("token", "");
        return Server.reply("200", "Logged out successfully", null);
    }

    /**
     * Personal details are required while the customer's name, email or PAN is missing; the form
     * (PersonalDetailsEntity's switches) shows and asks for those three.
     */
    static JsonObject verifyPersonalDetails(JsonObject customer) {
        boolean missing = Server.str(customer, "full_name").isEmpty() || Server.str(customer, "email").isEmpty()
                || Server.str(customer, "pan_number").isEmpty();
        JsonObject data = new JsonObject();
        data.addProperty("required_personal_details", missing ? 1 : 0);
        data.addProperty("personal_details_screen_title", "Personal Details");
        data.addProperty("personal_details_text", "Please complete your details to continue");
        for (String f : new String[]{"enable_name", "required_name", "enable_email", "required_email", "enable_pan", "required_pan", "required_pan_visible"}) {
            data.addProperty(f, 1);
        }
        return Server.ok(data);
    }
}
