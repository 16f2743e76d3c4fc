package com.landavel.sungufengji.fragment.base;

/**
 * Must be implemented by activities that host a {@link BaseFragment}, so the
 * fragment can tell the activity which fragment is currently on top.
 */
public interface BackHandledInterface {

    /**
     * Called from the fragment's onStart.
     * 
     * @param selectedFragment
     *            : The fragment that is currently on top
     */
    void setSelectedFragment(BaseFragment selectedFragment);
}
