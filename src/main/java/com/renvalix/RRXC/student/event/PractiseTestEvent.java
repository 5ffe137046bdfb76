/*
 * Holds one Android Intent as the payload of a practise-test event.
 */
package com.renvalix.RRXC.student.event;

import android.content.Intent;

public class PractiseTestEvent {

    public Intent intent;

    public PractiseTestEvent(Intent intent) {
        this.intent = intent;
    }

}
