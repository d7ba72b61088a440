// Stand-in for the androidtagview library's tag view (not served): shows each tag as a text in a
// row, with only the members the app calls.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends LinearLayout {

  private List<String> tags = new ArrayList<>();

  public TagContainerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
    removeAllViews();
    // Each tag is a plain TextView here, whereas the library draws its own tag views.
    for (String tag : tags) {
      TextView view = new TextView(getContext());
      view.setText(tag);
      view.setPadding(0, 0, 24, 0);
      addView(view);
    }
  }

  public List<String> getTags() {
    return tags;
  }
}
