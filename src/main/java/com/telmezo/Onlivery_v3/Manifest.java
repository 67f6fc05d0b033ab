/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.telmezo.Onlivery_v3;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.telmezo.Onlivery_v3.permission.C2D_MESSAGE";
    }
}
