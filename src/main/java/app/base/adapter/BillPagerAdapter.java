/*
 * Feeds a ViewPager from a fragment list the caller owns and a title list read at the same
 * indices. The two lists must be the same length, since getCount reads only the fragment list.
 * instantiateItem writes back into the fragment list, so the caller's list is changed in place.
 */
package app.base.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, each with its tab title.
 */
public class BillPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public BillPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** After a restore the pager shows the page the manager kept, so the list takes that one. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Compared by reference; the write keeps later reads of the list, getItem included, on the
        // instance the manager actually attached.
        if (fragments.get(position) != fragment) {
            fragments.set(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
