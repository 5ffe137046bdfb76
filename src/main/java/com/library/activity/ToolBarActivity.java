/*
 * Base activity that wraps a subclass layout under a toolbar and routes the toolbar's menu to
 * abstract hooks. onCreate calls initContentView, initData and initListener in that order. toolbar
 * and title stay null until setContentView(int) runs, so the later hooks can use them only if
 * initContentView called it. The right-hand menu item is inflated in onCreateOptionsMenu, passed
 * to setTitleRight for setup, and its clicks go to titleRightListener.
 */
package com.library.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.library.R;
import com.library.utils.ToolBarHelper;

public abstract class ToolBarActivity extends BasicActivity {
	private ToolBarHelper mToolBarHelper;
	public Toolbar toolbar;
	private TextView title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView();
		initData();
		initListener();
	}

	@Override
	public void setContentView(int layoutResID) {
		// The helper builds the toolbar together with the given layout, and both the toolbar and
		// the view installed next come from it.
		mToolBarHelper = new ToolBarHelper(this, layoutResID);
		toolbar = mToolBarHelper.getToolBar();
		setContentView(mToolBarHelper.getContentView());
		title = (TextView) toolbar.findViewById(R.id.toolbar_title);
		setTitleContent(title);
		// The default title is blanked before setSupportActionBar so that only the centered
		// toolbar_title view shows text.
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		setTitleLeftIcon();
		onCreateCenterToolBar(toolbar);
	}

	public void setTitleContent(TextView title) {
		title.setText("");
		title.setTextColor(getResources().getColor(R.color.white));
	}


	public void setTitleLeftIcon(){
		toolbar.setNavigationIcon(R.drawable.bar_icon_return);
	}

	public void onCreateCenterToolBar(Toolbar toolbar) {
		toolbar.showOverflowMenu();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_toolbar, menu);
		MenuItem item  = menu.findItem(R.id.action_settings);
		setTitleRight(item);
		return true;
	}

	protected abstract void initContentView();

	protected abstract void initData();

	protected abstract void initListener();

	protected abstract void setTitleRight(MenuItem item);

	protected abstract void titleRightListener(MenuItem item);

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			result = true;
			titleRightListener(item);
		} else {
			// Other items, such as the navigation icon's home item, get the default handling.
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}
}
