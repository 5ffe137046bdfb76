/*
 * Plain holder for one tab's icon, label, count view, title and tag.
 */
package com.renvalix.RRXC.student.widget;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
        public ImageView ivTabs;
        public TextView tvTabs;
        public String title;
        public String tag;
        public TextView tv_count;
    }
