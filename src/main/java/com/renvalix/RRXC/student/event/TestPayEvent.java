/*
 * Holds one Android Intent as the payload of a test-pay event.
 */
package com.renvalix.RRXC.student.event;

import android.content.Intent;

public class TestPayEvent {

    public Intent intent;

    public TestPayEvent(Intent intent) {
        this.intent = intent;
    }

}
