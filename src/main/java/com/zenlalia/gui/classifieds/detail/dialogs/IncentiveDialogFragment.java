/*
 * Builds an AlertDialog from a custom layout whose texts are set in code, with a share row and an
 * OK button. newInstance stores the share URL in the fragment arguments, which are kept when the
 * fragment is recreated. onCreateDialog reads the URL back and hides the share row when it is null
 * or empty. Otherwise, tapping the row dismisses the dialog and opens a chooser with a plain-text
 * ACTION_SEND that carries the URL and a subject.
 */
package com.zenlalia.gui.classifieds.detail.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.zenlalia.R;
import com.zenlalia.gui.all.dialogs.BaseDialogFragment;
import com.zenlalia.gui.classifieds.detail.dialogs.vh.IncentiveDialogFragmentViewHolder;

/**
 * Asks the owner of a newly published classified to share it. The share row sends the classified's
 * URL through the system chooser, OK just closes the dialog.
 */
public class IncentiveDialogFragment extends BaseDialogFragment {

    private static final String ARG_SHARE_URL = "shareUrl";

    public static IncentiveDialogFragment newInstance(String shareUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_SHARE_URL, shareUrl);

        IncentiveDialogFragment fragment = new IncentiveDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No parent is passed because the view's container is the dialog itself, which exists only
        // after setView and create below.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_incentive_sharing, null);
        IncentiveDialogFragmentViewHolder viewHolder = new IncentiveDialogFragmentViewHolder(contentView);

        viewHolder.tvHeadline.setText(R.string.classifieds_incentive_headline);
        viewHolder.tvDescription.setText(R.string.classifieds_incentive_description);
        viewHolder.tvShare.setText(R.string.classifieds_incentive_share);

        // Missing arguments are treated the same as a missing URL, so the share row is hidden in
        // both cases.
        final String shareUrl = getArguments() != null ? getArguments().getString(ARG_SHARE_URL) : null;
        // Without a URL there is nothing to share, so only OK remains.
        viewHolder.vgShare.setVisibility(shareUrl == null || shareUrl.isEmpty() ? View.GONE : View.VISIBLE);
        viewHolder.vgShare.setOnClickListener(v -> {
            dismiss();
            // EXTRA_TEXT carries only the URL; the subject extra is for targets that show a
            // subject line.
            Intent shareIntent = new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, shareUrl)
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sharing_classified_subject))
                    .setType("text/plain");
            // The chooser's title reuses the share row's label.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.classifieds_incentive_share)));
        });
        viewHolder.btOk.setOnClickListener(v -> dismiss());

        return new AlertDialog.Builder(requireActivity())
                .setView(contentView)
                .create();
    }
}
