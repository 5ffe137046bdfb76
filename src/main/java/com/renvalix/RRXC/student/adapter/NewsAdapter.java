/*
 * Fills one message row from a NewsBean item, setting the title, content and time each into its
 * own TextView.
 */
package com.renvalix.RRXC.student.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.NewsBean;

/**
 * Binds one message row: title, content and time.
 */
public class NewsAdapter extends QuickAdapter<NewsBean.ItemsEntity> {

	public NewsAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	@Override
	protected void convert(BaseAdapterHelper helper, NewsBean.ItemsEntity item, int position) {
		// A field is written only when it is non-empty; a null or empty value leaves that
		// TextView's current text unchanged.
		if (!TextUtils.isEmpty(item.getTitle()))
			helper.setText(R.id.tv_title, item.getTitle());
		if (!TextUtils.isEmpty(item.getContent()))
			helper.setText(R.id.tv_content, item.getContent());
		if (!TextUtils.isEmpty(item.getCreate_time()))
			helper.setText(R.id.tv_time, item.getCreate_time());
	}
}
