package com.telmezo.Onlivery_v3;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telmezo.Onlivery_v3";
  public static final String BUILD_TYPE = "release";
  public static final String API_URL = "https://api.delivery.example/";
  public static final String IMAGE_URL = "https://www.delivery.example/";
  public static final String ONLINE_PAYMENT_URL = "https://payment-api.delivery.example?cust_id={{customerId}}&ADR_ID=&amount={{amount}}&Ref=0&RST_ID={{restaurantId}}&ORD_ID={{orderId}}&offer={{value}}";
  public static final String ONLINE_PAYMENT_TEST_URL = "https://payment-api.delivery.example?cust_id={{customerId}}&ADR_ID=&amount={{amount}}&Ref=0&RST_ID={{restaurantId}}&ORD_ID={{orderId}}&offer={{value}}";
  public static final String FIREBASE_URL = "";
  public static final String ACCESS_TOKEN = "UNDEFIEND";
  public static final String MIN_SDK_VERSION = "DefaultApiVersion{mApiLevel=17, mCodename='null'}";
  public static final String TARGET_SDK_VERSION = "DefaultApiVersion{mApiLevel=28, mCodename='null'}";
  public static final int VERSION_CODE = 5000052;
  public static final String VERSION_NAME = "49.9.0";
  public static final String FLAVOR = "";
}
