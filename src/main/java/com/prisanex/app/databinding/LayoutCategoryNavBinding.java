/*
 * Binds the layout_category_nav layout, a ConstraintLayout root with two ImageViews (menu_all and
 * menu_back), a FrameLayout menu_download and a TextView tv_download_total. inflate creates the
 * tree and calls bind, which requires all four IDs in that order. bind stores the found views in
 * final public fields, and getRoot returns the root. Nothing else is held, so each bind call makes
 * a new object, even for a view already bound.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.app.R;

public final class LayoutCategoryNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuAll;

  @NonNull
  public final ImageView menuBack;

  @NonNull
  public final FrameLayout menuDownload;

  @NonNull
  public final TextView tvDownloadTotal;

  private LayoutCategoryNavBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuAll,
      @NonNull ImageView menuBack, @NonNull FrameLayout menuDownload,
      @NonNull TextView tvDownloadTotal) {
    this.rootView = rootView;
    this.menuAll = menuAll;
    this.menuBack = menuBack;
    this.menuDownload = menuDownload;
    this.tvDownloadTotal = tvDownloadTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryNavBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root is detached and carries no parent layout params; the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root is returned for binding; the addView below
    // attaches it when asked and throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.layout_category_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing view; if tv_download_total is absent, the three menu
    // lookups succeed first and the message names com.prisanex.app:id/tv_download_total.
    missingId: {
      id = R.id.menu_all;
      ImageView menuAll = ViewBindings.findChildViewById(rootView, id);
      if (menuAll == null) {
        break missingId;
      }

      id = R.id.menu_back;
      ImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.menu_download;
      FrameLayout menuDownload = ViewBindings.findChildViewById(rootView, id);
      if (menuDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_total;
      TextView tvDownloadTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTotal == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutCategoryNavBinding((ConstraintLayout) rootView, menuAll, menuBack,
          menuDownload, tvDownloadTotal);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
