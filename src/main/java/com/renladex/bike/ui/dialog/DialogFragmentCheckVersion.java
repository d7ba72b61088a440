/*
 * Keeps the version in its arguments Bundle rather than in a field, so a fragment recreated after
 * rotation or process death still finds it in onCreateDialog. Create it through instance: one made
 * with the bare constructor has no arguments, and getArguments then returns null.
 */
package com.renladex.bike.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.renladex.bike.R;
import com.renladex.bike.api.volleyresponse.VersionResponse;

/**
 * Shows a new version with its description; download opens its URL.
 */
public class DialogFragmentCheckVersion extends DialogFragment {

  public static DialogFragmentCheckVersion instance(VersionResponse.Version version) {
    DialogFragmentCheckVersion dialog = new DialogFragmentCheckVersion();
    Bundle arguments = new Bundle();
    arguments.putSerializable("version", version);
    dialog.setArguments(arguments);
    return dialog;
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    VersionResponse.Version version =
        (VersionResponse.Version) getArguments().getSerializable("version");
    return new AlertDialog.Builder(getActivity())
        .setTitle(getString(R.string.version_new, version.code))
        .setMessage(version.description)
        .setPositiveButton(R.string.version_download, (dialog, which) ->
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url))))
        .setNegativeButton(R.string.close, null)
        .create();
  }
}
