/*
 * Binds the layout_ads_banner layout: a FrameLayout root holding a RelativeLayout with ID
 * relative_banner and a Banner view from the com.startapp SDK. inflate builds the tree, and bind
 * looks up both children in that order and returns them with the cast root. getRoot gives back the
 * FrameLayout.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.startapp.sdk.ads.banner.Banner;
import com.prisanex.app.R;

public final class LayoutAdsBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout relativeBanner;

  /**
   * The lookup result is cast to Banner on assignment, so a view of another class under this ID
   * throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final Banner startappBanner;

  private LayoutAdsBannerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout relativeBanner, @NonNull Banner startappBanner) {
    this.rootView = rootView;
    this.relativeBanner = relativeBanner;
    this.startappBanner = startappBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, and only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_ads_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdsBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.relative_banner;
      RelativeLayout relativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (relativeBanner == null) {
        break missingId;
      }

      id = R.id.startapp_banner;
      Banner startappBanner = ViewBindings.findChildViewById(rootView, id);
      if (startappBanner == null) {
        break missingId;
      }

      return new LayoutAdsBannerBinding((FrameLayout) rootView, relativeBanner, startappBanner);
    }
    // Reached only after a break, when id still holds the ID that was not found, relative_banner
    // or startapp_banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
