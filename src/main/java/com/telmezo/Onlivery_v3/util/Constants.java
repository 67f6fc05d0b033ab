/*
 * Shared string keys, status values, date patterns and numeric codes used across the app, all held
 * as compile-time constants.
 */
package com.telmezo.Onlivery_v3.util;

/**
 * Extends com.lanlera.util.Constants, so inherited constants are reachable through this class too.
 * Most keys below use their own name as their value.
 */
public class Constants extends com.lanlera.util.Constants {
    /**
     * Status values are compared as exact strings, so case matters: TIMEOUT is upper case while
     * the others are lower case.
     */
    public static final String UNAUTHORIZED_STATUS = "unauthorized";
    public static final String UNREGISTERED_STATUS = "unregistered";
    public static final String ERROR_STATUS = "error";
    public static final String SUCCESS_STATUS = "success";
    public static final String TIMEOUT = "TIMEOUT";
    public static final String FAILED_STATUS = "failed";

    public static final String ERROR_SERVER_PROBLEM = "server_issues";
    public static final String ERROR_INTERNET_PROBLEM = "no_internet";

    /**
     * Patterns for java.text date formatting. HH is the 24-hour clock. The input pattern has a
     * four-digit year and the output patterns have a two-digit year.
     */
    public static final String DATE_TIME_INPUT = "HH:mm - dd/MM/yyyy";
    public static final String DATE_TIME_OUTPUT = "HH:mm - dd/MM/yy";
    public static final String FORMAT_DATE = "dd/MM/yy";

    /**
     * PAYMENT_URL and PAYMENT_TEST_URL hold the same value. PAYMENT_TIMEOUT_URL has no scheme.
     */
    public static final String PAYMENT_URL = "https://api.shop.example/app-user/payment-result";
    public static final String PAYMENT_TEST_URL = "https://api.shop.example/app-user/payment-result";
    public static final String PAYMENT_TIMEOUT_URL = "testsecureacceptance.cybersource.com/embedded";

    public static final String COVERED_ZONE = "COVERED_ZONE";

    public static final String UPDATE = "UPDATE";

    public static final String FIRST_NAME = "FIRST_NAME";
    public static final String LAST_NAME = "LAST_NAME";
    public static final String EMAIL = "EMAIL";
    public static final String DOB = "DOB";
    public static final String BRANCH_ID = "BRANCH_ID";
    public static final String RESTAURANT_ID = "RESTAURANT_ID";
    public static final String TRACK_ORDER = "TRACK_ORDER";
    public static final String ZONE_ID = "ZONE_ID";
    /**
     * Unlike the neighbouring keys, this value is not its own name.
     */
    public static final String TOP_UP_ORDER_ID = "123";
    public static final String PAYMENT_TYPE = "PAYMENT_TYPE";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String AMOUNT = "AMOUNT";
    public static final String ADDRESS_ID = "ADDRESS_ID";
    public static final String ADDRESS_NAME = "ADDRESS_NAME";
    public static final String ADDRESS_TAG = "ADDRESS_TAG";
    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String ORDER_COMMENT = "ORDER_COMMENT";
    public static final String DELIVERY_TIME = "DELIVERY_TIME";
    public static final String ORDER = "ORDER";
    public static final String CHANGED_ITEMS = "CHANGED_ITEMS";
    public static final String MISSING_ITEMS = "MISSING_ITEMS";
    /**
     * These two values are shorter than their constant names, so they are compared against the
     * literal values, not the names.
     */
    public static final String ACCEPTED_STATUS = "ACCEPT";
    public static final String CANCEL_STATUS = "CANCEL";
    public static final String PLACE_ORDER = "PLACE_ORDER";
    public static final String FB_ID = "FB_ID";
    public static final String FB_TOKEN = "FB_TOKEN";
    public static final String FB_EMAIL = "FB_EMAIL";
    public static final String FB_FIRST_NAME = "FB_FIRST_NAME";
    public static final String FB_LAST_NAME = "FB_LAST_NAME";
    public static final String REGISTER_EMAIL = "REGISTER_EMAIL";
    public static final String RESTAURANT = "RESTAURANT";

    public static final String CASH_PAYMENT = "CASH_PAYMENT";

    public static final int REQUEST_CODE_OFFER = 119;
    public static final String OFFER_TYPE = "OFFER_TYPE";
    /**
     * The offer type, filter and transaction codes are numeric strings compared as text, so "02"
     * would not equal "2". The same value can appear in different groups: "1" is both
     * FILTER_BY_CREDIT_CARD and TRANSACTION_TYPE_TOP_UP. Its meaning therefore depends on the key
     * it is read under.
     */
    public static final String OFFER_TYPE_PRODUCT = "3";
    public static final String OFFER_TYPE_CATEGORY = "2";
    public static final String FILTER_BY_ALL = "0";
    public static final String FILTER_BY_CREDIT_CARD = "1";
    public static final String IS_OFFER_CLAIMED = "IS_OFFER_CLAIMED";
    public static final String IDEA_URL = "https://studio.example/";
    public static final String ZONE_NAME = "ZONE_NAME";
    public static final String TRANSACTION_TYPE_PAYMENTS = "2";
    public static final String MINIMUM_ORDER = "MINIMUM_ORDER";
    public static final String FILTER_ID = "FILTER_ID";
    public static final String SORT_ID = "SORT_ID";
    public static final String IS_WORLD_CUP_ACTIVE = "IS_WORLD_CUP_ACTIVE";
    public static final String SHARE_META_DATA = "SHARE_META_DATA";
    public static final String IS_CHECKOUT_OFFER_ACTIVE = "IS_CHECKOUT_OFFER_ACTIVE";
    public static final String TRANSACTION_TYPE_TOP_UP = "1";
    public static final String RELATIVE_ID = "RELATIVE_ID";
    public static final String SHOW_HOME_TOOLTIP = "SHOW_HOME_TOOLTIP";
    public static final String SHOW_RESTAURANT_TOOLTIP = "SHOW_RESTAURANT_TOOLTIP";
    public static final String CITY_ID = "CITY_ID";

}
