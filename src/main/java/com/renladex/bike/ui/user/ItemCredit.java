/*
 * Builds one row of three text views side by side and fills it from an account transaction item.
 * The views are created as the fields initialise, which happens after the LinearLayout constructor
 * has set the context, and the order the fields are declared in sets their order in the row.
 */
package com.renladex.bike.ui.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renladex.bike.api.volleyresponse.AccountTransactionResponse;

import java.text.DecimalFormat;

/**
 * One account entry: its name, its time and its signed amount.
 */
public class ItemCredit extends LinearLayout {

  /**
   * Positive and zero amounts get a plus sign, negative ones a minus, with at most two decimals: 2
   * shows "+2", -3 shows "-3" and 2.5 shows "+2.5".
   */
  private static final DecimalFormat AMOUNT = new DecimalFormat("+0.##;-0.##");

  /**
   * Each width is zero, so the weights 2, 2 and 1 split the row's width two fifths, two fifths and
   * one fifth.
   */
  private final TextView tvName = addText(2);
  private final TextView tvTime = addText(2);
  private final TextView tvAmount = addText(1);

  public ItemCredit(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private TextView addText(float weight) {
    TextView view = new TextView(getContext());
    addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
    return view;
  }

  public void setAccountTransaction(AccountTransactionResponse.Item item, int color) {
    tvName.setText(item.name);
    tvTime.setText(item.time);
    tvAmount.setText(AMOUNT.format(item.amount));
    tvAmount.setTextColor(color);
  }
}
