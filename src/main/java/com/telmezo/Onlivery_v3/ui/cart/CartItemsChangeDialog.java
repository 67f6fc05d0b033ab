/*
 * Shows a dialog listing cart items that changed or were removed, as soon as it is constructed.
 * setupItems picks the title by type, inflates one row per item into the linear layout, makes OK
 * dismiss the dialog and shows it. A posted task then sizes the enclosing scroll view.
 */
package com.telmezo.Onlivery_v3.ui.cart;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmezo.Onlivery_v3.R;

import java.util.ArrayList;

class CartItemsChangeDialog extends Dialog {
	@BindView(R.id.textViewTitle)
	TextView textViewTitle;
	@BindView(R.id.textViewOk)
	TextView textViewOk;
	@BindView(R.id.linearLayout)
	LinearLayout linearLayout;

	CartItemsChangeDialog(@NonNull Context context, int type, ArrayList<String> items) {
		super(context);
		setupItems(type, items);
	}

	private void setupItems(int type, ArrayList<String> items) {
		setContentView(R.layout.dialog_change_cart);
		// Binding with the dialog as both target and source resolves the annotated fields against
		// the content view just set, so setContentView must come first.
		ButterKnife.bind(this, this);
		// Load correct titles.
		textViewTitle.setText(type == 0 ?
				R.string.history_title_text_items_changed : R.string.history_title_text_items_removed);

		// Display all data.
		for (int i = 0; i < items.size(); i++) {
			View itemView = this.getLayoutInflater().inflate(R.layout.item_change_cart, linearLayout, false);
			TextView textViewItem = itemView.findViewById(R.id.textViewItem);
			// With type 0 each item is read as "name&&message": the part before && fills the row
			// text and the part after fills the error line. Any other type shows the whole string
			// and hides the error line.
			textViewItem.setText(type == 0 ? items.get(i).split("&&")[0] : items.get(i));
			if (type == 0) {
				TextView textViewError = itemView.findViewById(R.id.textViewError);
				textViewError.setText(items.get(i).split("&&")[1]);
			} else {
				itemView.findViewById(R.id.textViewError).setVisibility(View.GONE);
			}
			linearLayout.addView(itemView);
		}

		// Limit the scroll view to the height of the first three items.
		linearLayout.post(() -> updateScrollHeight(items));

		textViewOk.setOnClickListener(this::onOkClick);
		show();
	}

	private void updateScrollHeight(ArrayList items) {
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ScrollView) linearLayout.getParent()).getLayoutParams();
		// Measured heights are valid only after layout, hence the post. For example, five rows of
		// 60px each fix the height at 180px and the rest scroll, while three rows simply wrap.
		layoutParams.height = items.size() > 3 ? linearLayout.getChildAt(0).getMeasuredHeight()
				+ linearLayout.getChildAt(1).getMeasuredHeight() + linearLayout.getChildAt(2).getMeasuredHeight()
				: ViewGroup.LayoutParams.WRAP_CONTENT;
		((ScrollView) linearLayout.getParent()).setLayoutParams(layoutParams);
	}

	private void onOkClick(View view) {
		this.dismiss();
	}
}
