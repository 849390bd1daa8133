/*
 * Feeds a pager four background fragments, building each from BackgroundFragment.newInstance with
 * its page position.
 */
package com.galnelin.tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class BackGroundAdapter extends FragmentStatePagerAdapter {
    public BackGroundAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return BackgroundFragment.newInstance(0);
            case 1:
                return BackgroundFragment.newInstance(1);
            case 2:
                return BackgroundFragment.newInstance(2);
            case 3:
                return BackgroundFragment.newInstance(3);

            // Never reached while positions stay below getCount, which is 4 for cases 0 to 3; a
            // new case must also raise getCount.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 4;
    }

}
