/*
 * Holds one Android Intent as the payload of a cancel event.
 */
package com.renvalix.RRXC.student.event;

import android.content.Intent;

public class CancelEvent {

    public Intent intent;

    public CancelEvent(Intent intent) {
        this.intent = intent;
    }

}
