/*
 * Binds BankListRvAdap.ViewHolder's single tvBankName field to the required tv_bank_name TextView,
 * and unbind clears it back to null.
 */
package com.landavel.sungufengji.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landavel.sungufengji.R;

public class BankListRvAdap$ViewHolder$$ViewBinder<T extends BankListRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Fails if tv_bank_name is missing or is not a TextView.
		target.tvBankName = finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'"), R.id.tv_bank_name, "field 'tvBankName'");
	}

	@Override
	public void unbind(T target) {
		target.tvBankName = null;
	}
}
