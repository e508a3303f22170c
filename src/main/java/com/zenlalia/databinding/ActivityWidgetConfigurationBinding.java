/*
 * Binds the views of the activity_widget_configuration layout, whose root is a LinearLayout, to
 * thirty-four typed final fields: buttons, cards, switches, text views, a toolbar, a
 * BezelImageView and nested LinearLayouts. Both inflate overloads inflate the layout and then hand
 * the root to bind, which can also be called directly with a view inflated elsewhere. bind
 * resolves the ids one after another under the root and constructs the object only when every one
 * is found. The first absent id stops the search and is reported in a NullPointerException. The
 * private constructor sets each field once, so an instance keeps the references found at bind
 * time.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.BezelImageView;

public final class ActivityWidgetConfigurationBinding implements ViewBinding {
  /**
   * Top view of the layout, handed back by getRoot; bind casts its argument to LinearLayout only
   * in the final return, so a root of any other class throws a ClassCastException after all
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is non-null once the object exists, because bind throws before
   * construction if any lookup returned null.
   */
  @NonNull
  public final Button btFilterClassified;

  @NonNull
  public final Button btFilterGmm;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final CardView cardClassified;

  @NonNull
  public final CardView cardGmm;

  @NonNull
  public final CardView cardNews;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final CardView cardVideo;

  /**
   * Declared with the project's BezelImageView type, so the view under the profileIcon id must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BezelImageView profileIcon;

  @NonNull
  public final SwitchCompat switchClassified;

  @NonNull
  public final SwitchCompat switchGmm;

  @NonNull
  public final SwitchCompat switchNews;

  @NonNull
  public final SwitchCompat switchProfile;

  @NonNull
  public final SwitchCompat switchVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClassifiedCaption;

  @NonNull
  public final TextView tvFilterClassified;

  @NonNull
  public final TextView tvFilterGmm;

  @NonNull
  public final TextView tvGmmCaption;

  @NonNull
  public final TextView tvNewsCaption;

  @NonNull
  public final TextView tvProfileCaption;

  @NonNull
  public final TextView tvScreenName;

  @NonNull
  public final TextView tvTitleClassified;

  @NonNull
  public final TextView tvTitleGMM;

  @NonNull
  public final TextView tvTitleNews;

  @NonNull
  public final TextView tvTitleProfile;

  @NonNull
  public final TextView tvTitleVideo;

  @NonNull
  public final TextView tvVideoCaption;

  @NonNull
  public final LinearLayout vgClassifiedsCheck;

  @NonNull
  public final LinearLayout vgGmmCheck;

  @NonNull
  public final LinearLayout vgNewsCheck;

  @NonNull
  public final LinearLayout vgProfileCheck;

  @NonNull
  public final LinearLayout vgProfileLoggedIn;

  @NonNull
  public final LinearLayout vgVideoCheck;

  /**
   * Only bind calls this, with arguments in field order. Adding a view means adding a field, a
   * parameter here, an assignment, a lookup in bind and an argument in bind's constructor call,
   * with positions kept aligned. Many neighbours share a type, such as the thirteen TextViews, so
   * a swapped pair would compile and silently bind the wrong views.
   */
  private ActivityWidgetConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btFilterClassified, @NonNull Button btFilterGmm, @NonNull Button btLogin,
      @NonNull CardView cardClassified, @NonNull CardView cardGmm, @NonNull CardView cardNews,
      @NonNull CardView cardProfile, @NonNull CardView cardVideo,
      @NonNull BezelImageView profileIcon, @NonNull SwitchCompat switchClassified,
      @NonNull SwitchCompat switchGmm, @NonNull SwitchCompat switchNews,
      @NonNull SwitchCompat switchProfile, @NonNull SwitchCompat switchVideo,
      @NonNull Toolbar toolbar, @NonNull TextView tvClassifiedCaption,
      @NonNull TextView tvFilterClassified, @NonNull TextView tvFilterGmm,
      @NonNull TextView tvGmmCaption, @NonNull TextView tvNewsCaption,
      @NonNull TextView tvProfileCaption, @NonNull TextView tvScreenName,
      @NonNull TextView tvTitleClassified, @NonNull TextView tvTitleGMM,
      @NonNull TextView tvTitleNews, @NonNull TextView tvTitleProfile, @NonNull TextView tvTitleVideo,
      @NonNull TextView tvVideoCaption, @NonNull LinearLayout vgClassifiedsCheck,
      @NonNull LinearLayout vgGmmCheck, @NonNull LinearLayout vgNewsCheck,
      @NonNull LinearLayout vgProfileCheck, @NonNull LinearLayout vgProfileLoggedIn,
      @NonNull LinearLayout vgVideoCheck) {
    this.rootView = rootView;
    this.btFilterClassified = btFilterClassified;
    this.btFilterGmm = btFilterGmm;
    this.btLogin = btLogin;
    this.cardClassified = cardClassified;
    this.cardGmm = cardGmm;
    this.cardNews = cardNews;
    this.cardProfile = cardProfile;
    this.cardVideo = cardVideo;
    this.profileIcon = profileIcon;
    this.switchClassified = switchClassified;
    this.switchGmm = switchGmm;
    this.switchNews = switchNews;
    this.switchProfile = switchProfile;
    this.switchVideo = switchVideo;
    this.toolbar = toolbar;
    this.tvClassifiedCaption = tvClassifiedCaption;
    this.tvFilterClassified = tvFilterClassified;
    this.tvFilterGmm = tvFilterGmm;
    this.tvGmmCaption = tvGmmCaption;
    this.tvNewsCaption = tvNewsCaption;
    this.tvProfileCaption = tvProfileCaption;
    this.tvScreenName = tvScreenName;
    this.tvTitleClassified = tvTitleClassified;
    this.tvTitleGMM = tvTitleGMM;
    this.tvTitleNews = tvTitleNews;
    this.tvTitleProfile = tvTitleProfile;
    this.tvTitleVideo = tvTitleVideo;
    this.tvVideoCaption = tvVideoCaption;
    this.vgClassifiedsCheck = vgClassifiedsCheck;
    this.vgGmmCheck = vgGmmCheck;
    this.vgNewsCheck = vgNewsCheck;
    this.vgProfileCheck = vgProfileCheck;
    this.vgProfileLoggedIn = vgProfileLoggedIn;
    this.vgVideoCheck = vgVideoCheck;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and the
   * view is not attached anywhere.
   */
  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the inflater build LayoutParams from
    // the root's layout_ attributes, while the add is left to the explicit call below; a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_widget_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, but it searches only below root, so attaching does not change
    // which views it finds.
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetConfigurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, and the block is left at the first null: with both
      // switchNews and vgVideoCheck absent, the exception names switchNews, not vgVideoCheck.
      id = R.id.btFilterClassified;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and its result type comes from the assigned variable, so a view of another
      // class under this id fails at this assignment.
      Button btFilterClassified = ViewBindings.findChildViewById(rootView, id);
      if (btFilterClassified == null) {
        break missingId;
      }

      id = R.id.btFilterGmm;
      Button btFilterGmm = ViewBindings.findChildViewById(rootView, id);
      if (btFilterGmm == null) {
        break missingId;
      }

      id = R.id.btLogin;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cardClassified;
      CardView cardClassified = ViewBindings.findChildViewById(rootView, id);
      if (cardClassified == null) {
        break missingId;
      }

      id = R.id.cardGmm;
      CardView cardGmm = ViewBindings.findChildViewById(rootView, id);
      if (cardGmm == null) {
        break missingId;
      }

      id = R.id.cardNews;
      CardView cardNews = ViewBindings.findChildViewById(rootView, id);
      if (cardNews == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.cardVideo;
      CardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      BezelImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.switchClassified;
      SwitchCompat switchClassified = ViewBindings.findChildViewById(rootView, id);
      if (switchClassified == null) {
        break missingId;
      }

      id = R.id.switchGmm;
      SwitchCompat switchGmm = ViewBindings.findChildViewById(rootView, id);
      if (switchGmm == null) {
        break missingId;
      }

      id = R.id.switchNews;
      SwitchCompat switchNews = ViewBindings.findChildViewById(rootView, id);
      if (switchNews == null) {
        break missingId;
      }

      id = R.id.switchProfile;
      SwitchCompat switchProfile = ViewBindings.findChildViewById(rootView, id);
      if (switchProfile == null) {
        break missingId;
      }

      id = R.id.switchVideo;
      SwitchCompat switchVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchVideo == null) {
        break missingId;
      }

      // The variable is the appcompat Toolbar, so the view under this id must be that class or a
      // subclass; a platform android.widget.Toolbar would fail the implicit cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClassifiedCaption;
      TextView tvClassifiedCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifiedCaption == null) {
        break missingId;
      }

      id = R.id.tvFilterClassified;
      TextView tvFilterClassified = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterClassified == null) {
        break missingId;
      }

      id = R.id.tvFilterGmm;
      TextView tvFilterGmm = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterGmm == null) {
        break missingId;
      }

      id = R.id.tvGmmCaption;
      TextView tvGmmCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvGmmCaption == null) {
        break missingId;
      }

      id = R.id.tvNewsCaption;
      TextView tvNewsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCaption == null) {
        break missingId;
      }

      id = R.id.tvProfileCaption;
      TextView tvProfileCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCaption == null) {
        break missingId;
      }

      id = R.id.tvScreenName;
      TextView tvScreenName = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenName == null) {
        break missingId;
      }

      id = R.id.tvTitleClassified;
      TextView tvTitleClassified = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleClassified == null) {
        break missingId;
      }

      // The id is spelled tvTitleGMM, unlike tvFilterGmm and tvGmmCaption, and the R.id constant
      // must match that exact case.
      id = R.id.tvTitleGMM;
      TextView tvTitleGMM = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGMM == null) {
        break missingId;
      }

      id = R.id.tvTitleNews;
      TextView tvTitleNews = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNews == null) {
        break missingId;
      }

      id = R.id.tvTitleProfile;
      TextView tvTitleProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProfile == null) {
        break missingId;
      }

      id = R.id.tvTitleVideo;
      TextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoCaption;
      TextView tvVideoCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCaption == null) {
        break missingId;
      }

      id = R.id.vgClassifiedsCheck;
      LinearLayout vgClassifiedsCheck = ViewBindings.findChildViewById(rootView, id);
      if (vgClassifiedsCheck == null) {
        break missingId;
      }

      id = R.id.vgGmmCheck;
      LinearLayout vgGmmCheck = ViewBindings.findChildViewById(rootView, id);
      if (vgGmmCheck == null) {
        break missingId;
      }

      id = R.id.vgNewsCheck;
      LinearLayout vgNewsCheck = ViewBindings.findChildViewById(rootView, id);
      if (vgNewsCheck == null) {
        break missingId;
      }

      id = R.id.vgProfileCheck;
      LinearLayout vgProfileCheck = ViewBindings.findChildViewById(rootView, id);
      if (vgProfileCheck == null) {
        break missingId;
      }

      id = R.id.vgProfileLoggedIn;
      LinearLayout vgProfileLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (vgProfileLoggedIn == null) {
        break missingId;
      }

      id = R.id.vgVideoCheck;
      LinearLayout vgVideoCheck = ViewBindings.findChildViewById(rootView, id);
      if (vgVideoCheck == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups found a view. The LinearLayout cast happens only
      // here, so a wrong root class is detected after the lookups, not before them.
      return new ActivityWidgetConfigurationBinding((LinearLayout) rootView, btFilterClassified,
          btFilterGmm, btLogin, cardClassified, cardGmm, cardNews, cardProfile, cardVideo,
          profileIcon, switchClassified, switchGmm, switchNews, switchProfile, switchVideo, toolbar,
          tvClassifiedCaption, tvFilterClassified, tvFilterGmm, tvGmmCaption, tvNewsCaption,
          tvProfileCaption, tvScreenName, tvTitleClassified, tvTitleGMM, tvTitleNews,
          tvTitleProfile, tvTitleVideo, tvVideoCaption, vgClassifiedsCheck, vgGmmCheck, vgNewsCheck,
          vgProfileCheck, vgProfileLoggedIn, vgVideoCheck);
    }
    // id keeps the value from the failed lookup; getResourceName renders it as package:id/entry,
    // for example ending in id/vgVideoCheck, and concat appends that to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
