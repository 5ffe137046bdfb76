/*
 * Carries an Intent whose action, such as Login, Logout, Enroll or Refresh, tells subscribers what
 * to reload.
 */
package com.renvalix.RRXC.student.event;

import android.content.Intent;

public class RefreshUIEvent {

    public Intent intent;

    public RefreshUIEvent(Intent intent) {
        this.intent = intent;
    }

}
