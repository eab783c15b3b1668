/*
 * Binds the item_ads_native layout, a FrameLayout root holding two native ad slots: a
 * RelativeLayout with ID applovin_native and the project's StartAppNativeView with ID
 * startapp_native. inflate creates the tree and calls bind, which requires both children and
 * returns them as final fields, with the root reached through getRoot.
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

import com.prisanex.app.R;
import com.prisanex.app.share.ads.unit.ad_native.StartAppNativeView;

public final class ItemAdsNativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout applovinNative;

  @NonNull
  public final StartAppNativeView startappNative;

  private ItemAdsNativeBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout applovinNative, @NonNull StartAppNativeView startappNative) {
    this.rootView = rootView;
    this.applovinNative = applovinNative;
    this.startappNative = startappNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below when
    // requested, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_ads_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsNativeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The second lookup runs only if the first found its view; whichever ID is in id when the
    // block is left is the one named in the exception, such as
    // com.prisanex.app:id/startapp_native.
    missingId: {
      id = R.id.applovin_native;
      RelativeLayout applovinNative = ViewBindings.findChildViewById(rootView, id);
      if (applovinNative == null) {
        break missingId;
      }

      id = R.id.startapp_native;
      StartAppNativeView startappNative = ViewBindings.findChildViewById(rootView, id);
      if (startappNative == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemAdsNativeBinding((FrameLayout) rootView, applovinNative, startappNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
