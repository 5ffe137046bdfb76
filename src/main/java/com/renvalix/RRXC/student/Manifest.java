/*
 * Holds a single custom permission name as a nested string constant.
 */
package com.renvalix.RRXC.student;

public final class Manifest {
    public static final class permission {
        public static final String student="getui.permission.GetuiService.com.renvalix.RRXC.student";
    }
}
