/*
 * Supplies a fixed layout with no data loading and no listeners; initView only calls the empty
 * initAction, and initData does nothing.
 */
package com.landavel.sungufengji.fragment;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.fragment.base.BaseFragment2;

public class EmptyFragment extends BaseFragment2 {


    @Override
    public int getMianLayout() {
        return R.layout.fragment_empty;
    }

    @Override
    public void initView() {
        initAction();
    }

    @Override
    public void initData() {

    }

    public void initAction() {


    }


}
