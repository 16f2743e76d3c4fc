/*
 * Activity base that manages two layers of BaseFragment. Root fragments are shown one at a time by
 * index, and other fragments are pushed on top of them. addFragment hides the current top and
 * shows the new fragment in a transaction added to the FragmentManager back stack. fragmentStack
 * mirrors that stack, so fragmentBack and clearFragmentStack pop both together.
 * getCurrentShowFragment reads the stack top, or the selected root when the stack is empty.
 */
package com.landavel.sungufengji.fragment.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.landavel.sungufengji.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentActivity extends FragmentActivity {
    protected Activity activity;

    public BaseFragmentActivity() {
        super();
    }

    // 作为跟fragment
    protected List<BaseFragment> mRootFragmentArray = new ArrayList<BaseFragment>();
    // 栈类型fragment
    protected List<BaseFragment> fragmentStack = new ArrayList<BaseFragment>();
    // 当前显示的fragment
    protected int mShowFragmentIndex = -1;

    /**
     * 初始化一个根fragment
     */
    public void initRootFragment(BaseFragment fragment) {
        // Pushed fragments are cleared first. The root is appended rather than replacing earlier
        // ones and becomes the shown index, so a third root gives index 2.
        clearFragmentStack();
        getSupportFragmentManager().beginTransaction().commit();
        this.mRootFragmentArray.add(fragment);
        mShowFragmentIndex = this.mRootFragmentArray.size() - 1;
    }

    /**
     * 初始化fragment
     */
    public void initFragmentList(List<BaseFragment> fragmentArray) {
        // A null or empty list leaves the current roots and stack unchanged.
        if (fragmentArray == null || fragmentArray.size() == 0) {
            return;
        }

        clearFragmentStack();
        // The caller's list object itself is kept, so later changes to it by the caller show up
        // here.
        this.mRootFragmentArray = fragmentArray;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < this.mRootFragmentArray.size(); i++) {
        }
        transaction.commit();
    }

    /**
     * 显示fragment
     */
    public void showFragmentAtIndex(int index) {
        // Selecting the current index returns without a transaction. An index outside the list
        // hides every root and leaves mShowFragmentIndex at its old value.
        if (mShowFragmentIndex == index) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < this.mRootFragmentArray.size(); i++) {
            BaseFragment fragment = this.mRootFragmentArray.get(i);
            if (index == i) {
                mShowFragmentIndex = i;
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * 隐藏全部fragment
     */
    public void hideAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < this.mRootFragmentArray.size(); i++) {
            transaction.hide(this.mRootFragmentArray.get(i));
        }
        transaction.commit();
    }

    /**
     * 把topfragment都隐藏，添加一个新的fragment显示
     */
    public void addFragment(BaseFragment fragment) {
        // With no roots, the push is ignored.
        if (mRootFragmentArray == null || mRootFragmentArray.size() == 0) {
            return;
        }
        // count is the index of the stack top and is -1 when the stack is empty; in that case the
        // shown root is hidden instead, or nothing if no root is selected.
        int count = fragmentStack.size() - 1;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment topFragment = null;
        // 查看栈中的fragment
        if (count >= 0) {
            topFragment = fragmentStack.get(count);
        } else {
            // 查看显示的根fragment
            if (mShowFragmentIndex >= 0) {
                topFragment = mRootFragmentArray.get(mShowFragmentIndex);
            }
        }
        if (topFragment != null) {
            transaction.hide(topFragment);
        }
        fragment.isAdded();
        transaction.show(fragment);
        // Recording the transaction lets popBackStack in fragmentBack reverse this hide and show.
        transaction.addToBackStack(null);
        transaction.commit();
        // commit only schedules the transaction, so for a moment this list can be ahead of the
        // FragmentManager.
        fragmentStack.add(fragment);
    }

    /**
     * fragment回退
     */
    public void fragmentBack() {
        if (fragmentStack.size() > 0) {
            // Pops one back-stack entry and the matching list entry; with an empty stack nothing
            // happens and the root stays.
            getSupportFragmentManager().popBackStack();
            fragmentStack.remove(fragmentStack.size() - 1);
        }
    }

    /**
     * 清空栈中全部fragment
     */
    public void clearFragmentStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentStack.clear();
    }

    /**
     * 返回fragment栈中个数
     */
    public int fragmentCount() {
        // Logs the list size next to the manager's entry count, but returns only the list size.
        Logs.i("TAG", fragmentStack.size() + "|" + getSupportFragmentManager().getBackStackEntryCount());
        return fragmentStack.size();
    }

    /**
     * 返回当前显示的fragment
     */
    public BaseFragment getCurrentShowFragment() {
        if (fragmentStack.size() == 0) {
            // Returns null when there are no roots or none has been selected.
            if (mRootFragmentArray != null && mRootFragmentArray.size() > 0 && mShowFragmentIndex != -1) {
                return mRootFragmentArray.get(mShowFragmentIndex);
            } else {
                return null;
            }
        }
        return fragmentStack.get(fragmentStack.size() - 1);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so with no pushed fragments the back key does nothing.
        fragmentBack();
    }
}
