/*
 * Holds the profile screen's widgets, each resolved once by id from a given view and kept in a
 * public final field. Callers reach the header views, the option rows and the buttons through this
 * holder rather than searching the layout themselves. No state is shared beyond the references,
 * and the holder adds no logic of its own.
 */
package com.zenlalia.gui.account.fragments.vh;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;

public class ProfileFragmentViewHolder {

  public final LinearLayout vgRoot;
  public final Toolbar toolbar;
  public final LinearLayout llEmptyAccountRoot;
  public final BezelImageView profileIcon;
  public final TextView tvScreenName;
  public final TextView tvMessages;
  public final Button btShareApp;
  public final Button btResendActivation;
  public final FrameLayout vgAccountNotActivated;
  public final FrameLayout vgProfileOptions;
  public final LinearLayout vgMyOffers;
  /**
   * vgHorizontalRuleMyGmm is the only field typed as plain View, so a widget of any class can sit
   * under that id.
   */
  public final View vgHorizontalRuleMyGmm;
  public final LinearLayout vgMyClassifieds;
  public final LinearLayout vgMyFavorites;
  public final LinearLayout vgMyPhotos;
  public final LinearLayout vgMyMerchants;
  public final LinearLayout vgMyMessages;
  public final LinearLayout vgMySettings;
  public final LinearLayout vgMySearchAgents;
  public final Button btLogout;
  public final Button btDeleteAccount;

  /**
   * Each assignment casts the found view to its field's type, so a layout that puts another widget
   * class under one of these ids fails here with a ClassCastException; a missing id only leaves
   * its field null.
   */
  public ProfileFragmentViewHolder(View view) {
    vgRoot = view.findViewById(R.id.vgRoot);
    toolbar = view.findViewById(R.id.toolbar);
    llEmptyAccountRoot = view.findViewById(R.id.llEmptyAccountRoot);
    profileIcon = view.findViewById(R.id.profileIcon);
    tvScreenName = view.findViewById(R.id.tvScreenName);
    tvMessages = view.findViewById(R.id.tvMessages);
    btShareApp = view.findViewById(R.id.btShareApp);
    btResendActivation = view.findViewById(R.id.btResendActivation);
    vgAccountNotActivated = view.findViewById(R.id.vgAccountNotActivated);
    vgProfileOptions = view.findViewById(R.id.vgProfileOptions);
    vgMyOffers = view.findViewById(R.id.vgMyOffers);
    vgHorizontalRuleMyGmm = view.findViewById(R.id.vgHorizontalRuleMyGmm);
    vgMyClassifieds = view.findViewById(R.id.vgMyClassifieds);
    vgMyFavorites = view.findViewById(R.id.vgMyFavorites);
    vgMyPhotos = view.findViewById(R.id.vgMyPhotos);
    vgMyMerchants = view.findViewById(R.id.vgMyMerchants);
    vgMyMessages = view.findViewById(R.id.vgMyMessages);
    vgMySettings = view.findViewById(R.id.vgMySettings);
    vgMySearchAgents = view.findViewById(R.id.vgMySearchAgents);
    btLogout = view.findViewById(R.id.btLogout);
    btDeleteAccount = view.findViewById(R.id.btDeleteAccount);
  }
}
