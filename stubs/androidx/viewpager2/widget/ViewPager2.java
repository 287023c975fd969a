// Stand-in for AndroidX's ViewPager2: one page at a time, no swiping.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ViewAnimator;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class ViewPager2 extends ViewAnimator {
    private final ArrayList<OnPageChangeCallback> callbacks = new ArrayList<>();

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Builds every page at once by calling onCreateView directly, unlike AndroidX, which
            // creates fragments through a RecyclerView and the fragment manager.
            addView(adapter.createFragment(i).onCreateView(LayoutInflater.from(getContext()), this, null));
        }
    }

    public void setCurrentItem(int item) {
        if (item != getDisplayedChild()) {
            setDisplayedChild(item);
            for (OnPageChangeCallback callback : callbacks) {
                callback.onPageSelected(item);
            }
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
