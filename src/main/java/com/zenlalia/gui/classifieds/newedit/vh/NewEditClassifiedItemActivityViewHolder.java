/*
 * Looks up and holds the views of a classified create/edit form. These include the image chooser,
 * a type switch between sell and search labels, the title, description and price fields, and
 * category and sub-category pickers. They also include address and phone switches, a save button
 * and a spam notice card. The single constructor resolves each view by id from the given activity
 * and casts it. The holder keeps no other state, so the activity must set its content view before
 * constructing it. After that, the activity drives all behaviour through these public fields.
 */
package com.zenlalia.gui.classifieds.newedit.vh;

import android.app.Activity;

import com.zenlalia.R;

public class NewEditClassifiedItemActivityViewHolder {

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.ScrollView vgRoot;
    public final com.zenlalia.gui.home.fragments.custom.MissingPermissionView vgMissingPermission;
    public final com.zenlalia.gui.all.custom.ImageChooserLayout imageChooserLayout;
    public final android.widget.TextView tvSell;
    public final androidx.appcompat.widget.SwitchCompat switchType;
    public final android.widget.TextView tvSearch;
    public final android.widget.EditText etTitle;
    public final android.widget.EditText etDescription;
    public final android.widget.TextView tvPriceLabel;
    /**
     * The price, category and sub-category values each have their own progress wheel field, so
     * loading can be shown for each independently.
     */
    public final com.pnikosis.materialishprogress.ProgressWheel progressPrice;
    public final android.widget.EditText etPrice;
    public final android.widget.LinearLayout llCategory;
    public final android.widget.LinearLayout vgPhoneNumber;
    public final android.widget.TextView tvSelectedCategory;
    public final com.pnikosis.materialishprogress.ProgressWheel progressCategories;
    public final android.widget.LinearLayout llSubCategory;
    public final android.widget.TextView tvSelectedSubCategory;
    public final com.pnikosis.materialishprogress.ProgressWheel progressSubCategories;
    public final androidx.appcompat.widget.SwitchCompat switchAddress;
    public final androidx.appcompat.widget.SwitchCompat switchPhone;
    public final android.widget.Button btSave;
    /**
     * The spam card and its two text views are separate fields, so the text views can be reached
     * without going through the card.
     */
    public final androidx.cardview.widget.CardView vgSpam;
    public final android.widget.TextView tvSpamTitle;
    public final android.widget.TextView tvSpamDescription;

    /**
     * Each field is assigned once here and is final afterwards. An id missing from the current
     * layout yields a null field. A view of a different class throws ClassCastException at the
     * cast, so the layout and these field types must change together.
     */
    public NewEditClassifiedItemActivityViewHolder(Activity container) {

        toolbar = (androidx.appcompat.widget.Toolbar) container.findViewById(R.id.toolbar);
        vgRoot = (android.widget.ScrollView) container.findViewById(R.id.vgRoot);
        vgMissingPermission = (com.zenlalia.gui.home.fragments.custom.MissingPermissionView) container.findViewById(R.id.vgMissingPermission);
        imageChooserLayout = (com.zenlalia.gui.all.custom.ImageChooserLayout) container.findViewById(R.id.imageChooserLayout);
        tvSell = (android.widget.TextView) container.findViewById(R.id.tvSell);
        switchType = (androidx.appcompat.widget.SwitchCompat) container.findViewById(R.id.switchType);
        tvSearch = (android.widget.TextView) container.findViewById(R.id.tvSearch);
        etTitle = (android.widget.EditText) container.findViewById(R.id.etTitle);
        etDescription = (android.widget.EditText) container.findViewById(R.id.etDescription);
        tvPriceLabel = (android.widget.TextView) container.findViewById(R.id.tvPriceLabel);
        progressPrice = (com.pnikosis.materialishprogress.ProgressWheel) container.findViewById(R.id.progressPrice);
        etPrice = (android.widget.EditText) container.findViewById(R.id.etPrice);
        llCategory = (android.widget.LinearLayout) container.findViewById(R.id.llCategory);
        vgPhoneNumber = (android.widget.LinearLayout) container.findViewById(R.id.vgPhoneNumber);
        tvSelectedCategory = (android.widget.TextView) container.findViewById(R.id.tvSelectedCategory);
        progressCategories = (com.pnikosis.materialishprogress.ProgressWheel) container.findViewById(R.id.progressCategories);
        llSubCategory = (android.widget.LinearLayout) container.findViewById(R.id.llSubCategory);
        tvSelectedSubCategory = (android.widget.TextView) container.findViewById(R.id.tvSelectedSubCategory);
        progressSubCategories = (com.pnikosis.materialishprogress.ProgressWheel) container.findViewById(R.id.progressSubCategories);
        switchAddress = (androidx.appcompat.widget.SwitchCompat) container.findViewById(R.id.switchAddress);
        switchPhone = (androidx.appcompat.widget.SwitchCompat) container.findViewById(R.id.switchPhone);
        btSave = (android.widget.Button) container.findViewById(R.id.btSave);
        vgSpam = (androidx.cardview.widget.CardView) container.findViewById(R.id.vgSpam);
        tvSpamTitle = (android.widget.TextView) container.findViewById(R.id.tvSpamTitle);
        tvSpamDescription = (android.widget.TextView) container.findViewById(R.id.tvSpamDescription);
    }
}
