/*
 * Reports, after every scroll, whether the first child is scrolled to its top, to its bottom or
 * somewhere between.
 */
package com.renladex.bike.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener, on each scroll, whether it is at the top, at the bottom
 * or between.
 */
public class PartScrollView extends ScrollView {

  private IScrollToTopBottomListener listener;

  public PartScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnScrollWhereListener(IScrollToTopBottomListener listener) {
    this.listener = listener;
  }

  /**
   * t is the new vertical offset. Top is checked first, so content no taller than the view counts
   * as the top. For example, with a 1500 px child in a 500 px view, an offset of 1000 or more
   * counts as the bottom. A child and a listener must both be present before the first scroll.
   */
  @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (t == 0) {
      listener.onScrollToTop();
    } else if (t + getHeight() >= getChildAt(0).getHeight()) {
      listener.onScrollToBottom();
    } else {
      listener.onScrollToCenter();
    }
  }

  public interface IScrollToTopBottomListener {
    void onScrollToTop();

    void onScrollToBottom();

    void onScrollToCenter();
  }
}
