/*
 * Callbacks from fragments to the hosting activity, obtained in BaseFragment.onAttach.
 */
package com.landavel.sungufengji.fragment.base;

public interface FragmentListener {
    void fragmentOnclick(String go);

    void fragmentOnclick(int go);

    void bottomSelect(int go);
}
