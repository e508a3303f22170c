/*
 * Looks up every view of the stack widget configuration screen once, from a given Activity, and
 * keeps each in a public final field, so callers can read and change the views without repeated
 * lookups. The fields are the toolbar plus one group per content card, and each card group holds
 * the card, a check row, a title, a switch and a caption. Because the lookups run in the
 * constructor, the holder must be built after the Activity's layout is set; built earlier, the
 * fields hold null and stay null.
 */
package com.zenlalia.widget.configuration.vh;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;

public class StackWidgetConfigurationActivityViewHolder {

    public final Toolbar toolbar;

    /**
     * The Gmm group and the Classified group below are the only groups that also have a filter
     * label and a filter button.
     */
    public final CardView cardGmm;
    public final LinearLayout vgGmmCheck;
    public final TextView tvTitleGMM;
    public final SwitchCompat switchGmm;
    public final TextView tvGmmCaption;
    public final TextView tvFilterGmm;
    public final Button btFilterGmm;


    public final CardView cardClassified;
    public final LinearLayout vgClassifiedsCheck;
    public final TextView tvTitleClassified;
    public final SwitchCompat switchClassified;
    public final TextView tvClassifiedCaption;
    public final TextView tvFilterClassified;
    public final Button btFilterClassified;


    /**
     * The Video and News groups have only the five common views, with no filter controls.
     */
    public final CardView cardVideo;
    public final LinearLayout vgVideoCheck;
    public final TextView tvTitleVideo;
    public final SwitchCompat switchVideo;
    public final TextView tvVideoCaption;

    public final CardView cardNews;
    public final LinearLayout vgNewsCheck;
    public final TextView tvTitleNews;
    public final SwitchCompat switchNews;
    public final TextView tvNewsCaption;

    /**
     * The Profile group adds a login button, and the fields after it add a second row holding a
     * BezelImageView icon and a screen-name text.
     */
    public final CardView cardProfile;
    public final LinearLayout vgProfileCheck;
    public final TextView tvTitleProfile;
    public final SwitchCompat switchProfile;
    public final TextView tvProfileCaption;
    public final Button btLogin;


    public final LinearLayout vgProfileLoggedIn;
    public final BezelImageView profileIcon;
    public final TextView tvScreenName;

    /**
     * Each field is assigned from findViewById with the id of the same name. An id that is missing
     * from the current layout gives null for that field. Because the fields are final, they cannot
     * be refreshed later, so a new holder is needed after the layout changes.
     */
    public StackWidgetConfigurationActivityViewHolder(Activity activity) {
        toolbar = activity.findViewById(R.id.toolbar);
        cardGmm = activity.findViewById(R.id.cardGmm);
        vgGmmCheck = activity.findViewById(R.id.vgGmmCheck);
        tvTitleGMM = activity.findViewById(R.id.tvTitleGMM);
        switchGmm = activity.findViewById(R.id.switchGmm);
        tvGmmCaption = activity.findViewById(R.id.tvGmmCaption);
        tvFilterGmm = activity.findViewById(R.id.tvFilterGmm);
        btFilterGmm = activity.findViewById(R.id.btFilterGmm);

        cardClassified = activity.findViewById(R.id.cardClassified);
        vgClassifiedsCheck = activity.findViewById(R.id.vgClassifiedsCheck);
        tvTitleClassified = activity.findViewById(R.id.tvTitleClassified);
        switchClassified = activity.findViewById(R.id.switchClassified);
        tvClassifiedCaption = activity.findViewById(R.id.tvClassifiedCaption);
        tvFilterClassified = activity.findViewById(R.id.tvFilterClassified);
        btFilterClassified = activity.findViewById(R.id.btFilterClassified);

        cardVideo = activity.findViewById(R.id.cardVideo);
        vgVideoCheck = activity.findViewById(R.id.vgVideoCheck);
        tvTitleVideo = activity.findViewById(R.id.tvTitleVideo);
        switchVideo = activity.findViewById(R.id.switchVideo);
        tvVideoCaption = activity.findViewById(R.id.tvVideoCaption);

        cardNews = activity.findViewById(R.id.cardNews);
        vgNewsCheck = activity.findViewById(R.id.vgNewsCheck);
        tvTitleNews = activity.findViewById(R.id.tvTitleNews);
        switchNews = activity.findViewById(R.id.switchNews);
        tvNewsCaption = activity.findViewById(R.id.tvNewsCaption);

        cardProfile = activity.findViewById(R.id.cardProfile);
        vgProfileCheck = activity.findViewById(R.id.vgProfileCheck);
        tvTitleProfile = activity.findViewById(R.id.tvTitleProfile);
        switchProfile = activity.findViewById(R.id.switchProfile);
        tvProfileCaption = activity.findViewById(R.id.tvProfileCaption);
        btLogin = activity.findViewById(R.id.btLogin);
        vgProfileLoggedIn = activity.findViewById(R.id.vgProfileLoggedIn);
        profileIcon = activity.findViewById(R.id.profileIcon);
        tvScreenName = activity.findViewById(R.id.tvScreenName);
    }
}
