// Stand-in for FlycoTabLayout's CommonTabLayout: tabs, each its title over its icon.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private ArrayList<CustomTabEntity> tabs;
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds views on every call without clearing old ones, and accepts an empty list.
     * FlycoTabLayout rebuilds its tabs and throws on a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabData) {
        tabs = tabData;
        for (CustomTabEntity entity : tabs) {
            TextView tab = new TextView(getContext());
            tab.setText(entity.getTabTitle());
            tab.setOnClickListener(v -> {
                int position = indexOfChild(v);
                if (position == currentTab) {
                    // The listener is not null-checked, unlike FlycoTabLayout, which skips the
                    // call when no listener is set.
                    listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    listener.onTabSelect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < tabs.size(); i++) {
            CustomTabEntity tab = tabs.get(i);
            int icon = i == currentTab ? tab.getTabSelectedIcon() : tab.getTabUnselectedIcon();
            ((TextView) getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, icon);
        }
    }
}
