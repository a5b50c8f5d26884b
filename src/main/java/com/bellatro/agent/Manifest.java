/*
 * Holds permission name strings as public constants so other code can refer to them by field name.
 */
package com.bellatro.agent;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String INTERACT_ACROSS_USERS_FULL="android.permission.INTERACT_ACROSS_USERS_FULL";
        public static final java.lang.String agent="getui.permission.GetuiService.com.bellatro.agent";
    }
}
