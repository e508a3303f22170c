/*
 * Shows category suggestions as a single-choice alert dialog and reports either the chosen
 * suggestion or a request to choose another category to a registered callback. Callers set the
 * suggestions and callback before show, because onCreateDialog builds the rows from the current
 * list and checks the last chosen index. A shown flag, set in show and cleared in onDismiss, keeps
 * repeated show calls from adding the fragment twice.
 */
package com.zenlalia.gui.all.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenlalia.R;
import com.zenlalia.entities.classifieds.CategorySuggestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog to display category suggestions when creating a new item
 */
public class CategorySuggestionsDialogFragment extends DialogFragment {
    private SuggestionCallback mSuggestionCallback;
    /**
     * True from a completed show until onDismiss, and used to ignore further show calls.
     */
    private boolean shown;
    private DialogInterface.OnClickListener mOnItemClickListener = (dialog, which) -> handleItemSelected(which);
    /**
     * Index of the checked row. It starts at the first suggestion and is updated on each click, so
     * a rebuilt dialog checks the last pick.
     */
    private int mSelectedPosition = 0;
    private List<CategorySuggestion> mSuggestions = new ArrayList<>();

    public static CategorySuggestionsDialogFragment newInstance() {
        return new CategorySuggestionsDialogFragment();
    }

    /**
     * Closes the dialog first, then records the index and passes the matching suggestion to the
     * callback. Rows come from getItems in list order, so which lines up with mSuggestions.
     */
    private void handleItemSelected(int which) {
        dismiss();
        this.mSelectedPosition = which;
        if (mSuggestionCallback != null) {
            mSuggestionCallback.onSuggestionClicked(mSuggestions.get(which));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (shown) {
            return;
        }
        super.show(manager, tag);
        // Set only after super.show returns, so a show that throws leaves the flag false.
        shown = true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(getItems(), mSelectedPosition, mOnItemClickListener)
                .setTitle(R.string.classifieds_new_dialog_suggestions_title)
                .setPositiveButton(R.string.action_choose_another_category, (dialog, which) -> {
                    if (mSuggestionCallback != null) {
                        mSuggestionCallback.onChooseOtherClicked();
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        shown = false;
        super.onDismiss(dialog);
    }

    private CharSequence[] getItems() {
        if (mSuggestions == null) {
            return new CharSequence[]{};
        }
        CharSequence[] result = new CharSequence[mSuggestions.size()];

        int i = 0;

        for (CategorySuggestion item: mSuggestions) {
            // Each row shows the category name and the sub-category name on two lines. For
            // example, category A with sub-category B shows as A, a newline, then B.
            final String name = item.getCategory().getName() + "\n" + item.getSubCategory().getName();

            result[i] = name;
            i++;
        }

        return result;
    }

    public void setSuggestionCallback(SuggestionCallback suggestionCallback) {
        mSuggestionCallback = suggestionCallback;
    }

    public List<CategorySuggestion> getSuggestions() {
        return mSuggestions;
    }

    /**
     * Replaces the list without touching an open dialog; the new list is used on the next
     * onCreateDialog.
     */
    public void setSuggestions(List<CategorySuggestion> suggestions) {
        mSuggestions = suggestions;
    }


    // --- interfaces ---

    public interface SuggestionCallback {
        void onSuggestionClicked(CategorySuggestion suggestion);
        void onChooseOtherClicked();
    }
}
