/*
 * Builds a row of equal-weight tabs from a title array and keeps one tab highlighted. Clicks,
 * setCurrentItem calls and ViewPager page changes all lead to setItemSelected. That method
 * unstyles the tab at currentIndex, styles the new one and then moves the pager. currentIndex,
 * selectedColor, showBottomLine and iconTabs are shared state that is read at selection time. A
 * title setter has to run first, because setCurrentItem, setTabTitle and setColor need existing
 * tabs, while the position-checked icon and divider methods simply return when no tab matches.
 */
package com.company.project.common.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.company.project.R;

import java.util.Set;
import java.util.TreeSet;

public class TabViewPagerIndicator extends LinearLayout implements View.OnClickListener {
	private LayoutInflater inflater;

	/**
	 * Holds 0 until setColor runs after tabs exist; setItemSelected applies it to the selected
	 * title text.
	 */
	private int selectedColor;

	/**
	 * -1 means no tab has been selected yet, and setCurrentItem checks for it so that
	 * setItemSelected never looks up child -1.
	 */
	private int currentIndex = -1;

	private LinearLayout tabContainer;
	private OnTabSelectedListener listener;
	private ViewPager viewPager;
	private String[] titles;
	/**
	 * 底部线是否显示
	 */
	private boolean showBottomLine = true;
	/**
	 * 含有icon的tab
	 */
	private Set<Integer> iconTabs;
	/** tab标题上下的padding值 */
	private int tabPadding;

	/**
	 * This is the only constructor, the one used for XML inflation; the default top and bottom
	 * title padding comes from the dp_15 dimension before the tab container is added.
	 */
	public TabViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabPadding = getResources().getDimensionPixelSize(R.dimen.dp_15);
		initView(context);
	}

	/**
	 * Appends one inflated tab per title after any children already present, and tags each tab
	 * with its index so onClick can recover the position.
	 */
	private void addTabs() {
		int length = titles.length;
		for (int i = 0; i < length; i++) {
			View view = inflater.inflate(R.layout.view_tab_indicator, null);
			view.setTag(i);
			tabContainer.addView(view);
			// The view was inflated without a parent, so its layout params exist only once addView
			// gives it the container's defaults. Weight 1 splits the space equally, for example
			// three tabs each get a third.
			android.widget.LinearLayout.LayoutParams layoutParam = (android.widget.LinearLayout.LayoutParams) view
					.getLayoutParams();
			layoutParam.weight = 1;
			view.setLayoutParams(layoutParam);

			TextView tab = (TextView) view.findViewById(R.id.tv_tab_title);
			tab.setText(titles[i]);
			tab.setPadding(0, tabPadding, 0, tabPadding);
			view.setOnClickListener(this);
		}
	}

	private void initView(Context context) {
		iconTabs = new TreeSet<Integer>();
		inflater = LayoutInflater.from(context);
		// The tabs live in their own inflated container that fills this view's width; every tab
		// lookup goes through that container's child indexes.
		tabContainer = (LinearLayout) inflater.inflate(R.layout.layout_radio_group_bar, null);
		LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tabContainer.setLayoutParams(param);
		addView(tabContainer);
	}

	/**
	 * Writes into the titles array the caller supplied as well as into the tab's text; an
	 * out-of-range position throws on the array access.
	 */
	public void setTabTitle(int position, String title) {
		titles[position] = title;
		View view = tabContainer.getChildAt(position);
		TextView itemView = (TextView) view.findViewById(R.id.tv_tab_title);
		itemView.setText(titles[position]);
	}

	/**
	 * Expects currentIndex to name an existing tab, because that child is fetched and dereferenced
	 * before anything else.
	 */
	private void setItemSelected(int position) {
		View view = tabContainer.getChildAt(currentIndex);
		view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
		TextView itemView = (TextView) view.findViewById(R.id.tv_tab_title);
		itemView.setTextColor(getResources().getColor(R.color.view_page_indicator_normal));

		// Only positions registered through setTabIcons swap images, and the resource id is read
		// back from the view tag stored there.
		if (iconTabs.contains(currentIndex)) {
			ImageView img = (ImageView) view.findViewById(R.id.iv_tab_icon);
			if (img.getTag(R.id.tab_icon_nor) != null) {
				img.setImageResource(Integer.parseInt(img.getTag(R.id.tab_icon_nor).toString()));
			}
		}

		view = tabContainer.getChildAt(position);
		View line = view.findViewById(R.id.line);
		// showBottomLine is read only here, so changing it affects the next selection and not the
		// tab already highlighted.
		if (showBottomLine) {
			line.setVisibility(View.VISIBLE);
		}
		else {
			line.setVisibility(View.INVISIBLE);
		}
		itemView = (TextView) view.findViewById(R.id.tv_tab_title);
		itemView.setTextColor(selectedColor);

		if (iconTabs.contains(position)) {
			ImageView img = (ImageView) view.findViewById(R.id.iv_tab_icon);
			if (img.getTag(R.id.tab_icon_nor) != null) {
				img.setImageResource(Integer.parseInt(img.getTag(R.id.tab_icon_sel).toString()));
			}
		}

		// currentIndex is updated before the pager moves, so if onPageSelected calls
		// setCurrentItem again with the same position, it returns at once.
		currentIndex = position;
		if (viewPager != null) {
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * 设置tab栏icon
	 * @param position tab位置
	 * @param iconNor 未选中时的图标
	 * @param iconSel 选中时的图标
	 */
	public void setTabIcons(int position, int iconNor, int iconSel) {
		int count = tabContainer.getChildCount();
		if (position < 0 || position >= count) {
			return;
		}
		// A TreeSet ignores a repeated position, so a second call for the same tab just replaces
		// the stored ids.
		iconTabs.add(position);
		View tab = tabContainer.getChildAt(position);
		ImageView img = (ImageView) tab.findViewById(R.id.iv_tab_icon);
		img.setVisibility(View.VISIBLE);
		// Both resource ids are kept as tags on the ImageView itself, and setItemSelected parses
		// them back with Integer.parseInt.
		img.setTag(R.id.tab_icon_nor, iconNor);
		img.setTag(R.id.tab_icon_sel, iconSel);

		img.setImageResource(iconNor);
		img.setImageResource(iconNor);
	}

	public void setTabTitles(String[] titles) {
		setTabTitlesAndDividers(titles, false);
	}

	/**
	 * 设置tab标题（带padding值）
	 * @param titles tab标题
	 * @param padding  tab标题上下padding值
	 */
	public void setTabTitlesWithPadding(String[] titles, int padding) {
		this.tabPadding = padding;
		setTabTitlesAndDividers(titles, false);
	}

	/**
	 * 设置tab标题（各tab之间分割线）
	 * @param titles tab标题
	 * @param hasDividers tab之间是否显示分割线
	 */
	public void setTabTitlesAndDividers(String[] titles, boolean hasDividers) {
		// A null or empty array leaves the indicator unchanged, with no tabs added.
		if (titles == null || titles.length == 0) {
			return;
		}
		this.titles = titles;
		addTabs();
		if (hasDividers) {
			// Stops before the last tab so that dividers appear only between tabs: four titles
			// give dividers after positions 0, 1 and 2.
			for (int i = 0; i < titles.length - 1; i++) {
				showRightDivider(i);
			}
		}
	}

	/**
	 * 显示某个tab后方右侧的分隔线
	 * @param position 指定显示位置
	 */
	public void showRightDivider(int position) {
		int count = tabContainer.getChildCount();
		if (position < 0 || position >= count) {
			return;
		}
		View tab = tabContainer.getChildAt(position);
		tab.findViewById(R.id.line_divide_right).setVisibility(View.VISIBLE);
	}

	/**
	 * 设置tab栏上某项为icon
	 * @param position tab位置
	 */
	public void setTabIcon(int position) {
		// Makes the icon view visible without adding the position to iconTabs, so selection never
		// swaps this icon's image.
		int count = tabContainer.getChildCount();
		if (position < 0 || position >= count) {
			return;
		}

		View tab = tabContainer.getChildAt(position);
		ImageView img = (ImageView) tab.findViewById(R.id.iv_tab_icon);
		img.setVisibility(View.VISIBLE);
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();

		// The tag is the Integer index set in addTabs.
		int position = Integer.parseInt(tag.toString());
		setCurrentItem(position);

		if (listener != null) {
			listener.onTabSelected(position);
		}
	}

	public void setColor(int color) {
		if (tabContainer.getChildCount() == 0) {
			return;
		}

		// Only the underline backgrounds change here; the title of a tab that is already selected
		// keeps its earlier color until the selection changes.
		selectedColor = color;
		// 修改标签下划线颜色
		for (int i = 0; i < titles.length; i++) {
			tabContainer.getChildAt(i).findViewById(R.id.line).setBackgroundColor(color);
		}
	}

	public void setCurrentItem(int position) {
		if (currentIndex == position) {
			return;
		}
		// On the first selection, currentIndex is set to the target, so setItemSelected unstyles
		// and then restyles that same tab. For example, setCurrentItem(2) from -1 sets
		// currentIndex to 2 and then styles tab 2.
		if (currentIndex == -1) {
			currentIndex = position;
		}
		setItemSelected(position);
	}

	public void setOnTabSelectedListerner(OnTabSelectedListener l) {
		listener = l;
	}

	/**
	 * 是否显示底部线
	 * @param show 是否显示
	 */
	public void setShowBottomLine(boolean show) {
		this.showBottomLine = show;
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;

		// Page swipes go through setCurrentItem, so the tabs follow the pager; each call adds
		// another listener rather than replacing the last one.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				setCurrentItem(arg0);
			}

		});
	}

	public interface OnTabSelectedListener {
		/**
		 * tab标签切换监听事件
		 * @param index 切换的索引值
		 */
		public void onTabSelected(int index);
	}
}
