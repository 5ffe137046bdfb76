/*
 * Holds one Android Intent as the payload of a simulate-test event.
 */
package com.renvalix.RRXC.student.event;

import android.content.Intent;

public class SimulateTestEvent {

    public Intent intent;

    public SimulateTestEvent(Intent intent) {
        this.intent = intent;
    }

}
