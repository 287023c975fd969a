/*
 * Supplies the three pages of the main pager. Each page is a fragment that inflates one layout and
 * handles taps on that layout's direct children. A tap on the local-video entry posts an EventBus
 * message with id 50. Any other tap starts an activity chosen by the view's id, with a url extra
 * that names one of two policy pages or is null.
 */
package com.dalvono.simiplayer.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalvono.simiplayer.R;
import com.dalvono.simiplayer.entity.BusEvent;
import com.dalvono.simiplayer.myactivity.NewGuideActivity;
import com.dalvono.simiplayer.myactivity.PwdSettingActivity;
import com.dalvono.simiplayer.myactivity.WebViewActivity;

import org.greenrobot.eventbus.EventBus;

public class MainPageAdapter extends FragmentStateAdapter {
    /**
     * Array order fixes pager positions: 0 home, 1 local video, 2 my.
     */
    private static final int[] PAGES = {R.layout.page_home, R.layout.page_local_video, R.layout.page_my};

    public MainPageAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        return new Page(PAGES[position]);
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }

    public static class Page extends Fragment implements View.OnClickListener {
        private final int layout;

        Page(int layout) {
            this.layout = layout;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup page = (ViewGroup) inflater.inflate(layout, container, false);
            // Only direct children get the listener, so views nested deeper in the page react to
            // nothing here.
            for (int i = 0; i < page.getChildCount(); i++) {
                page.getChildAt(i).setOnClickListener(this);
            }
            return page;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_local_video) {
                // Returning here keeps the activity start below from running; in AppTest this
                // message ends with the pager on page 1.
                EventBus.getDefault().post(new BusEvent(50));
                return;
            }
            // Any id other than private video and new guide falls through to WebViewActivity,
            // including both policy links.
            Class<?> screen = id == R.id.tv_private_video ? PwdSettingActivity.class
                    : id == R.id.tv_new_guide ? NewGuideActivity.class : WebViewActivity.class;
            // For example, tv_user_policy gives "user_policy.html", while tv_new_guide gives null.
            String url = id == R.id.tv_user_policy ? "user_policy.html" : id == R.id.tv_privacy_policy ? "privacy_policy.html" : null;
            v.getContext().startActivity(new Intent(v.getContext(), screen).putExtra("url", url));
        }
    }
}
