/*
 * Turns an inflated activity_category view tree into typed references, so a screen reaches its
 * four included layouts through fields instead of calling findViewById. Both inflate overloads end
 * in bind. bind finds each include under the root, wraps it in that layout's own binding class and
 * passes all four to the private constructor. If any of the four ids is missing, bind throws a
 * NullPointerException naming the first one absent, so no field is ever left null. Nothing is
 * cached: each call builds a new object over the given views.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.app.R;

/**
 * Binds activity_category: the image grid, the error message, the banner and the category
 * navigation bar, all included layouts.
 */
public final class ActivityCategoryBinding implements ViewBinding {
  /**
   * The root of the inflated tree, held as the ConstraintLayout type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAdsBannerBinding layoutAdsBanner;

  @NonNull
  public final LayoutCategoryNavBinding layoutBottomNav;

  @NonNull
  public final LayoutMessageBinding layoutError;

  @NonNull
  public final LayoutImagesBinding layoutImages;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ActivityCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAdsBannerBinding layoutAdsBanner,
      @NonNull LayoutCategoryNavBinding layoutBottomNav, @NonNull LayoutMessageBinding layoutError,
      @NonNull LayoutImagesBinding layoutImages) {
    this.rootView = rootView;
    this.layoutAdsBanner = layoutAdsBanner;
    this.layoutBottomNav = layoutBottomNav;
    this.layoutError = layoutError;
    this.layoutImages = layoutImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which bind then casts.
    // The parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, so callers
      // must pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Includes are looked up in field order and bound through their own binding classes.
    missingId: {
      // id is reassigned before every lookup, so after a break it still names the lookup that
      // failed.
      id = R.id.layout_ads_banner;
      View layoutAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdsBanner == null) {
        break missingId;
      }
      LayoutAdsBannerBinding binding_layoutAdsBanner = LayoutAdsBannerBinding.bind(layoutAdsBanner);

      id = R.id.layout_bottom_nav;
      View layoutBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNav == null) {
        break missingId;
      }
      LayoutCategoryNavBinding binding_layoutBottomNav =
          LayoutCategoryNavBinding.bind(layoutBottomNav);

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      LayoutMessageBinding binding_layoutError = LayoutMessageBinding.bind(layoutError);

      id = R.id.layout_images;
      View layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }
      LayoutImagesBinding binding_layoutImages = LayoutImagesBinding.bind(layoutImages);

      // The cast requires activity_category's root to be a ConstraintLayout.
      return new ActivityCategoryBinding((ConstraintLayout) rootView, binding_layoutAdsBanner,
          binding_layoutBottomNav, binding_layoutError, binding_layoutImages);
    }
    // Reached only through a break. getResourceName gives the id's package:type/entry name, so a
    // layout lacking the error include is reported by its layout_error entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
