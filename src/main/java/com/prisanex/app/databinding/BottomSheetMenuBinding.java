/*
 * Holds typed references to the menu sheet's header and option rows, all found once under the
 * inflated root. Callers can then set click handlers and visibility directly on the fields. The
 * class exposes nine child views plus the root, and every one must be present or bind throws
 * instead of returning. The constructor takes the views in the same order bind finds them. inflate
 * only creates the view tree, and all resolution happens in bind.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.app.R;

/**
 * Binds bottom_sheet_menu: the app header (icon and version text) and the feature and other
 * rows; every view is required.
 */
public final class BottomSheetMenuBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot and produced by the cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View separating the favourites row; hidden together with it.
   */
  @NonNull
  public final View divider;

  /**
   * The header image, the only ImageView among the children; the other seven fields are TextViews.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAppDetail;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDownloadMultiple;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvMoreApp;

  @NonNull
  public final TextView tvPrivacyAndPolicy;

  @NonNull
  public final TextView tvRating;

  /**
   * Private: only bind calls it, after confirming all nine views are non-null.
   */
  private BottomSheetMenuBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivImage, @NonNull TextView tvAppDetail, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvDownloadMultiple, @NonNull TextView tvFavorite,
      @NonNull TextView tvMoreApp, @NonNull TextView tvPrivacyAndPolicy,
      @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivImage = ivImage;
    this.tvAppDetail = tvAppDetail;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDownloadMultiple = tvDownloadMultiple;
    this.tvFavorite = tvFavorite;
    this.tvMoreApp = tvMoreApp;
    this.tvPrivacyAndPolicy = tvPrivacyAndPolicy;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the XML root's layout_ attributes are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a bottom sheet fragment passes its container and false.
    View root = inflater.inflate(R.layout.bottom_sheet_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind receives the layout's own root, because the inflate call above never attached it.
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups in field order; the first missing view breaks out with id still set to it.
    missingId: {
      // divider is looked up first, so a layout missing both it and any text row reports divider.
      id = R.id.divider;
      // The result is typed as plain View, so only View methods such as setVisibility are
      // available on divider without a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_app_detail;
      TextView tvAppDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDetail == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_download_multiple;
      TextView tvDownloadMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMultiple == null) {
        break missingId;
      }

      // Lookups go in field order, not screen order. For example, a missing tv_favorite is
      // reported even when tv_more_app is also absent.
      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_more_app;
      TextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApp == null) {
        break missingId;
      }

      id = R.id.tv_privacy_and_policy;
      TextView tvPrivacyAndPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAndPolicy == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The cast requires bottom_sheet_menu's root to be a LinearLayout.
      return new BottomSheetMenuBinding((LinearLayout) rootView, divider, ivImage, tvAppDetail,
          tvDisclaimer, tvDownloadMultiple, tvFavorite, tvMoreApp, tvPrivacyAndPolicy, tvRating);
    }
    // The exception carries the resource name rather than the numeric id, so a crash log shows
    // which menu entry is missing, such as one ending in tv_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
