/*
 * Binds the custom_home_news_photo layout to typed fields. inflate builds the view tree, and bind
 * looks up five required children by id and stores them, with the root, in final public fields.
 * Callers either use one of the two inflate factories or call bind on a tree they already have;
 * the private constructor is reached only from bind. A missing child stops binding with a
 * NullPointerException naming the resource. A root that is not a RelativeLayout fails the cast in
 * bind with a ClassCastException.
 */
package com.zenlalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlalia.R;
import com.zenlalia.gui.all.custom.OfferSquareView;

public final class CustomHomeNewsPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNewsHeader;

  @NonNull
  public final OfferSquareView osvNews;

  @NonNull
  public final OfferSquareView osvPhotos;

  @NonNull
  public final TextView tvNewsCount;

  @NonNull
  public final TextView tvPhotos;

  private CustomHomeNewsPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNewsHeader, @NonNull OfferSquareView osvNews,
      @NonNull OfferSquareView osvPhotos, @NonNull TextView tvNewsCount,
      @NonNull TextView tvPhotos) {
    this.rootView = rootView;
    this.llNewsHeader = llNewsHeader;
    this.osvNews = osvNews;
    this.osvPhotos = osvPhotos;
    this.tvNewsCount = tvNewsCount;
    this.tvPhotos = tvPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeNewsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeNewsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching is done separately below, so the value passed to bind is the inflated view rather
    // than the parent. When attachToParent is true the parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.custom_home_news_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeNewsPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out of the block. If both osvNews and
    // tvPhotos were absent, the message would name only osvNews.
    missingId: {
      id = R.id.llNewsHeader;
      LinearLayout llNewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llNewsHeader == null) {
        break missingId;
      }

      id = R.id.osvNews;
      OfferSquareView osvNews = ViewBindings.findChildViewById(rootView, id);
      if (osvNews == null) {
        break missingId;
      }

      id = R.id.osvPhotos;
      OfferSquareView osvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (osvPhotos == null) {
        break missingId;
      }

      id = R.id.tvNewsCount;
      TextView tvNewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCount == null) {
        break missingId;
      }

      id = R.id.tvPhotos;
      TextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      return new CustomHomeNewsPhotoBinding((RelativeLayout) rootView, llNewsHeader, osvNews,
          osvPhotos, tvNewsCount, tvPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
