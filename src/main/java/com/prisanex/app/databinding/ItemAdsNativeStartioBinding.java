/*
 * Binds the item_ads_native_startio layout, whose views are added straight into a caller-supplied
 * parent instead of under a root of their own. inflate requires the parent, inflates into it and
 * binds the parent itself. As a result getRoot returns that parent, and bind searches the parent's
 * children for the nine IDs. The result holds the ad notification text, the background, content
 * and middle ConstraintLayouts, the body text, the CTA button, the icon, the native ad FrameLayout
 * and a rating TextView.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.app.R;

public final class ItemAdsNativeStartioBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever parent was passed in; bind
   * never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView ratingBar;

  private ItemAdsNativeStartioBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull TextView body, @NonNull ConstraintLayout content, @NonNull AppCompatButton cta,
      @NonNull ImageView icon, @NonNull ConstraintLayout middle, @NonNull FrameLayout nativeAdView,
      @NonNull TextView ratingBar) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.body = body;
    this.content = content;
    this.cta = cta;
    this.icon = icon;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsNativeStartioBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is marked NonNull, but the check still runs, so a null parent fails here with
    // a NullPointerException whose message is parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent at
    // once; this class offers no way to leave them detached.
    inflater.inflate(R.layout.item_ads_native_startio, parent);
    // Binds parent, not the value inflate returned, so the lookups cover all of parent's children
    // and not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static ItemAdsNativeStartioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in the order listed; for example, if the layout lacks the rating bar, all
    // eight earlier lookups succeed and the exception names com.prisanex.app:id/rating_bar.
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      TextView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new ItemAdsNativeStartioBinding(rootView, adNotificationView, background, body, content,
          cta, icon, middle, nativeAdView, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
