/*
 * Lets the user write feedback and send it. The send button trims the text and refuses it with a
 * toast when nothing is left. Otherwise it posts the text to the server, then thanks the user and
 * closes the screen once the server answers.
 */
package com.renladex.bike.ui.user.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.renladex.bike.BaseUiActivity;
import com.renladex.bike.R;
import com.renladex.bike.api.ApiClient;
import com.renladex.bike.model.request.FeedbackRequest;
import com.renladex.bike.rx.ErrorCodeAction;
import com.luluyou.loginlib.util.ToastUtil;

/**
 * Sends the text the user writes to the server.
 */
public class SettingsFeedbackActivity extends BaseUiActivity {

  public static void launchFrom(Context context) {
    context.startActivity(new Intent(context, SettingsFeedbackActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigationBar.setTitleText(R.string.P1_0_W15);
    setContentView(R.layout.activity_settings_feedback);
    EditText etFeedback = findViewById(R.id.et_feedback);
    findViewById(R.id.btn_send).setOnClickListener(v -> {
      // Trimming first means text made only of spaces counts as empty and is never sent.
      String content = etFeedback.getText().toString().trim();
      if (TextUtils.isEmpty(content)) {
        ToastUtil.showToast(getString(R.string.feedback_empty));
        return;
      }
      // On failure the screen stays open and keeps the text, so the user can send it again.
      ApiClient.requestFeedback(new FeedbackRequest(content)).subscribe(response -> {
        ToastUtil.showToast(getString(R.string.feedback_sent));
        finish();
      }, new ErrorCodeAction(this));
    });
  }
}
