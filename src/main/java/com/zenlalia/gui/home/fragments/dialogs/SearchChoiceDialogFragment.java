/*
 * Shows a dialog listing search types, each row with a text and an icon, and reports the tapped
 * row to an optional listener. onCreateDialog inflates the layout, builds rows from two parallel
 * resource arrays and attaches the click handler; a tap dismisses, stores the choice as home
 * screen default if the switch is checked, then calls the matching listener method. mViews is set
 * in onCreateDialog, before any tap can arrive.
 */
package com.zenlalia.gui.home.fragments.dialogs;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.zenlalia.R;
import com.zenlalia.gui.all.dialogs.BaseDialogFragment;
import com.zenlalia.gui.home.fragments.dialogs.vh.SearchChoiceDialogFragmentViewHolder;
import com.zenlalia.preferences.AppPreferences;

public class SearchChoiceDialogFragment extends BaseDialogFragment {

    private SearchChoiceDialogFragmentViewHolder mViews;

    private SearchChoiceListener mSearchChoiceListener;

    /**
     * Row indices in the order of the search_type_choices array; handleItemSelected and
     * getCorrectSettingID compare positions against these.
     */
    public static final int POSITION_0 = 0;
    public static final int POSITION_1 = 1;
    public static final int POSITION_2 = 2;
    public static final int POSITION_3 = 3;
    public static final int POSITION_4 = 4;
    public static final int POSITION_NONE = -1;

    /**
     * Forwards only the row index i; the row id l carries nothing, since the adapter returns 0 for
     * every id.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = (adapterView, view, i, l) -> handleItemSelected(i);

    public interface SearchChoiceListener {
        void onGmmSelected();
        void onClassifiedsSelected();
        void onPhotoContestSelected();
        void onVideoSelected();
    }

    public static SearchChoiceDialogFragment newInstance() {
        SearchChoiceDialogFragment fragment = new SearchChoiceDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public SearchChoiceDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View layout = View.inflate(getActivity(), R.layout.dialog_search_type_choice_setting, null);
        mViews = new SearchChoiceDialogFragmentViewHolder(layout);

        // Icon ids are read by index so icons[i] lines up with the i-th choice string; an entry
        // that is not a resource yields 0, and the TypedArray is recycled once copied.
        TypedArray types = getResources().obtainTypedArray(R.array.search_type_choices_icons);
        int[] icons = new int[types.length()];

        for (int i = 0; i < icons.length; i++)
            icons[i] = types.getResourceId(i, 0);

        types.recycle();

        SearchTypeAdapter adapter = new SearchTypeAdapter(getActivity(),
                getResources().getStringArray(R.array.search_type_choices), icons);

        mViews.listTypes.setAdapter(adapter);
        mViews.listTypes.setOnItemClickListener(mOnItemClickListener);

        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setTitle(R.string.home_dialog_search_type_title)
                .create();
    }

    /**
     * Dismisses, saves, then notifies, so the choice is saved even with no listener. A position
     * outside 0 to 3 saves -1 when the switch is on and calls no listener method.
     */
    private void handleItemSelected(int position) {
        dismiss();
        saveSetting(position);

        if (mSearchChoiceListener == null)
            return;

        if (position == POSITION_0)
            mSearchChoiceListener.onGmmSelected();
        else if (position == POSITION_1)
            mSearchChoiceListener.onClassifiedsSelected();
        else if (position == POSITION_2)
            mSearchChoiceListener.onPhotoContestSelected();
        else if (position == POSITION_3)
            mSearchChoiceListener.onVideoSelected();
    }

    private void saveSetting(int position) {
        if (mViews.switchSaveSetting.isChecked())
            AppPreferences.setHomeScreenDefaultSearchTypePreference(getActivity(), getCorrectSettingID(position));
    }

    public void setSearchChoiceListener(SearchChoiceListener listener) {
        this.mSearchChoiceListener = listener;
    }

    // maps a list position to the stored search type preference value
    private static int getCorrectSettingID(int position) {
        // Stored values are one above the list position, e.g. row 2 becomes 3; anything else,
        // including POSITION_4 and POSITION_NONE, becomes -1.
        switch (position) {
            case POSITION_0:
                return 1;
            case POSITION_1:
                return 2;
            case POSITION_2:
                return 3;
            case POSITION_3:
                return 4;
            default:
                return -1;
        }
    }
}
