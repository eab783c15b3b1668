/*
 * Gives a bottom sheet typed access to its three TextViews, found once under the inflated root.
 * bind looks up tv_close, tv_message and tv_title in that order and builds the object only after
 * all three are found. The three-argument inflate has the (LayoutInflater, ViewGroup?, Boolean)
 * shape that BaseBottomSheet takes as its constructor argument, so a subclass can pass it by
 * reference.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.app.R;

/**
 * Binds bottom_sheet_base: title, message and the action text under a LinearLayout root; all
 * three are required.
 */
public final class BottomSheetBaseBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind casts to and getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private BottomSheetBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a bottom sheet fragment passes its container and false.
    View root = inflater.inflate(R.layout.bottom_sheet_base, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id at the first TextView not found.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If bottom_sheet_base's root is not a LinearLayout, this cast throws ClassCastException.
      return new BottomSheetBaseBinding((LinearLayout) rootView, tvClose, tvMessage, tvTitle);
    }
    // For example, a layout missing both tv_message and tv_title fails here naming tv_message,
    // because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
