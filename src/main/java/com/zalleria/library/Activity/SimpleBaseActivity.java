package com.zalleria.library.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * The base of the toolbar screens: an SPIBaseActivity, so that the models made on them are sent.
 * A screen made of fragments names its container, the fragment class for each id and its
 * arguments; once its content view exists, setupFragmentContainer puts the first one in.
 */
public abstract class SimpleBaseActivity extends SPIBaseActivity {

    protected int getContainerId() {
        return 0;
    }

    protected Class<? extends Fragment> getFragmentClass(int fragmentId) {
        return null;
    }

    protected Bundle getFragmentArguments(int fragmentId) {
        return null;
    }

    /**
     * Runs once the content view exists (after onCreate).
     */
    protected void setupFragmentContainer() {
    }

    /**
     * Told of the fragment that loadFragment shows.
     */
    public void setHomeFragment(Fragment fragment, int fragmentId) {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupFragmentContainer();
    }

    /**
     * Shows the fragment of fragmentId in the container; it is made once and kept under its id.
     */
    protected void loadFragment(int fragmentId) {
        FragmentManager manager = getSupportFragmentManager();
        String tag = String.valueOf(fragmentId);
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, getFragmentClass(fragmentId).getName(),
                    getFragmentArguments(fragmentId));
            manager.beginTransaction().replace(getContainerId(), fragment, tag).commit();
        }
        setHomeFragment(fragment, fragmentId);
    }
}
