/*
 * Holds string and int constants that other classes compare against or pass as intent extras;
 * nothing here runs code. The landing keys are what UDF's login gates put in the strLanding extra,
 * so any change here must still match whatever reads that extra. Payment-method names are matched
 * case-insensitively in UDF.parametersToGetPaymentStatus, and BannerType codes are lower-cased
 * before UDF.manageBannerClick switches on them.
 */
package com.braritro.digitalgold.utility;

/**
 * Constants shared across the app. Landing keys are the "strLanding" values that push
 * notifications (MyFcmListenerService) and askForLogin hand to LoginActivity/DashBoardActivity.
 */
public class Tags {

    public static class Constants {
        // Landing keys (strLanding / redirect_to)
        public static final String WALLET_LANDING = "WalletLanding";
        public static final String DIGI_GOLD_LANDING = "DigiGoldLanding";
        public static final String BOOK_MY_GOLD_LANDING = "BookMyGoldLanding";
        public static final String CATALOGUE_LANDING = "CatalogueLanding";
        public static final String CATALOGUE_PRODUCT_DETAILS_LANDING = "CatalogueProductDetailsLanding";
        /**
         * The value is spelled "CatalogWishlistLanding", not "Catalogue…" like the constant's
         * name, so comparisons must use the value.
         */
        public static final String CATALOGUE_WISHLIST_LANDING = "CatalogWishlistLanding";
        public static final String UPDATE_PROFILE_LANDING = "UpdateProfileLanding";
        public static final String GOLD_SIP_LANDING = "GoldSIPLanding";
        public static final String GIFT_CARD_LANDING = "GiftCardLanding";
        public static final String MY_GIFT_CARD_LANDING = "MyGiftCardLanding";
        public static final String MY_TRANSACTIONS_LANDING = "MyTransactionsLanding";
        public static final String MY_F_GIFT_CARD_LANDING = "MyFGiftCardLanding";
        public static final String F_GIFT_CARD_LANDING = "FGiftCardLanding";
        public static final String ORDER_REPAIRING_LANDING = "OrderRepairingLanding";
        public static final String MY_DOCUMENTS_LANDING = "MyDocumentsLanding";
        public static final String MY_OFFERS_LANDING = "MyOffersLanding";
        public static final String REFER_A_FRIEND_LANDING = "ReferAFriendLanding";
        public static final String JEWEL_POINTS_LANDING = "JewelPointsLanding";
        public static final String DIGI_GOLD_SIP_LANDING = "DigiGoldSIPLanding";
        public static final String MY_DIGI_GOLD_SIP_LIST_LANDING = "MyDigiGoldSIPListLanding";
        public static final String MY_DIGI_GOLD_SIP_TRANSACTIONS_LANDING = "MyDigiGoldSIPTransactionsLanding";
        public static final String ECOM_PRODUCT_LIST_LANDING = "EcomProductListLanding";
        public static final String ECOM_PRODUCT_DETAILS_LANDING = "EcomProductDetailsLanding";
        public static final String ECOM_PRODUCT_WISHLIST_LANDING = "EcomProductWishlistLanding";
        public static final String ECOM_PRODUCT_SEARCH_LANDING = "EcomProductSearchLanding";
        public static final String ECOM_MY_CART_LANDING = "EcomMyCartLanding";

        // Payment methods, compared with VerifyPaymentResponseEntity's payment_method
        public static final String METHOD_RAZOR_PAY = "Razorpay";
        /**
         * UDF.parametersToGetPaymentStatus compares these with equalsIgnoreCase, so "cashfree" or
         * "CASHFREE" still picks the Cashfree branch; Razorpay has no branch there and keeps the
         * caller's order id.
         */
        public static final String METHOD_CC_AVENUE = "CCAvenue";
        public static final String METHOD_PAY_U_MONEY = "PayUMoney";
        public static final String METHOD_CASH_FREE = "Cashfree";

        // Paytm response keys
        public static final int PAYTM_REQUEST_CODE = 101;
        /**
         * Upper-case exactly as written; Bundle and JSON lookups are case-sensitive, so any other
         * spelling would find nothing.
         */
        public static final String STATUS = "STATUS";
        public static final String BANKNAME = "BANKNAME";
        public static final String ORDERID = "ORDERID";
        public static final String TXNAMOUNT = "TXNAMOUNT";
        public static final String TXNDATE = "TXNDATE";
        public static final String MID = "MID";
        public static final String TXNID = "TXNID";
        public static final String RESPCODE = "RESPCODE";
        public static final String PAYMENTMODE = "PAYMENTMODE";
        public static final String BANKTXNID = "BANKTXNID";
        public static final String CURRENCY = "CURRENCY";
        public static final String GATEWAYNAME = "GATEWAYNAME";
        public static final String RESPMSG = "RESPMSG";
        public static final String CHECKSUMHASH = "CHECKSUMHASH";

        // buy_type / sell_type
        public static final String BUY_TYPE_GRAM = "Gram";
        /**
         * The two buy_type and sell_type values, capitalised exactly as here.
         */
        public static final String BUY_TYPE_RUPEES = "Rupees";

        // GoldSIP investment types
        public static final int INVESTMENT_TYPE_AMOUNT = 1;
        /**
         * Investment types start at 1; UDF.moveToGoldSIPInvestment carries the chosen one as the
         * investmentType extra.
         */
        public static final int INVESTMENT_TYPE_GOLD = 2;
        public static final int INVESTMENT_TYPE_WEIGHT = 3;

        public static final int METAL_TYPE_GOLD = 1;

        // Transaction types (0 is also the "all" filter value id)
        public static final int TRANSACTION_TYPE_ALL = 0;
        /**
         * The named values are sparse: 1 and 2 have no constant here.
         */
        public static final int LEASED = 3;
        public static final int REDEEMED = 4;
        public static final int BOOK_MY_GOLD = 5;

        /**
         * Minimum and maximum are both 10, so passing them to UDF.mobileNoValidationNSetErrorMsg
         * with bounds accepts exactly ten digits; a 12-digit number fails the upper bound.
         */
        public static final int MOBILE_NUMBER_MIN_DIGITS = 10;
        public static final int MOBILE_NUMBER_MAX_DIGITS = 10;
    }

    /** Banner / menu codes (BannerEntity, SideMenuBottomMenuEntity). */
    public static class BannerType {
        /**
         * manageBannerClick lower-cases the code, so "Contact" reaches no case there and falls to
         * the default, which opens the banner's link in a web view when it has one.
         */
        public static final String Contact = "Contact";
        /**
         * Lower-cases to "rateus", which manageBannerClick routes to the store page through
         * moveToRateUs.
         */
        public static final String RateUs = "RateUs";
    }
}
