// Stand-in for AndroidX's FragmentStateAdapter.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class FragmentStateAdapter {
    /**
     * The activity is ignored here; AndroidX uses its fragment manager and lifecycle.
     */
    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
    }

    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();
}
