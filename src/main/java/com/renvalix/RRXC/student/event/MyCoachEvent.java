/*
 * Holds one Android Intent as the payload of a coach event.
 */
package com.renvalix.RRXC.student.event;

import android.content.Intent;

public class MyCoachEvent {

    public Intent intent;

    public MyCoachEvent(Intent intent) {
        this.intent = intent;
    }

}
