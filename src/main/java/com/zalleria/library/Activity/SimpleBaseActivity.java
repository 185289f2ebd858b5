package com.zalleria.library.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The base of the toolbar screens: an SPIBaseActivity, so that the models made on them are sent.
 * A screen that hosts a fragment names its class, arguments and container; once the screen's
 * onCreate has set its layout, setupFragmentContainer runs, and initFragment puts the fragment in
 * the container and hands it to setHomeFragment.
 */
public abstract class SimpleBaseActivity extends SPIBaseActivity {

    protected Class<? extends Fragment> getFragmentClass(int menuID) {
        return null;
    }

    protected int getContainerId() {
        return 0;
    }

    protected Bundle getFragmentArguments(int menuID) {
        return null;
    }

    public void setHomeFragment(Fragment fragment, int containerID) {
    }

    protected void setupFragmentContainer() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupFragmentContainer();
    }

    protected void initFragment(int containerID) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(containerID);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, getFragmentClass(0).getName(), getFragmentArguments(0));
            getSupportFragmentManager().beginTransaction().add(containerID, fragment).commit();
        }
        setHomeFragment(fragment, containerID);
    }
}
