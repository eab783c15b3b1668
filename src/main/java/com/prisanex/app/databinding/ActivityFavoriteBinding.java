/*
 * Resolves the four includes of an inflated activity_favorite tree into typed sub-bindings that a
 * screen reads directly. inflate creates the view tree detached and adds it to the given parent
 * only when asked; bind does all the lookup and construction. LayoutImagesBinding and
 * LayoutMessageBinding are the same types that ActivityCategoryBinding exposes for its grid and
 * error message. Code written against either sub-binding therefore works on both screens.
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
 * Binds activity_favorite: the favourites grid, the empty-state message (a layout_message
 * include), the banner and the favourites navigation bar.
 */
public final class ActivityFavoriteBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot with its ConstraintLayout type kept.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAdsBannerBinding layoutAdsBanner;

  @NonNull
  public final LayoutFavoriteNavBinding layoutBottomNav;

  @NonNull
  public final LayoutImagesBinding layoutImages;

  /**
   * Same binding type as the error message on the category screen, bound here to the
   * layout_no_images include.
   */
  @NonNull
  public final LayoutMessageBinding layoutNoImages;

  /**
   * Takes the sub-bindings in the same order bind resolves them; it is only called once every one
   * is non-null.
   */
  private ActivityFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAdsBannerBinding layoutAdsBanner,
      @NonNull LayoutFavoriteNavBinding layoutBottomNav, @NonNull LayoutImagesBinding layoutImages,
      @NonNull LayoutMessageBinding layoutNoImages) {
    this.rootView = rootView;
    this.layoutAdsBanner = layoutAdsBanner;
    this.layoutBottomNav = layoutBottomNav;
    this.layoutImages = layoutImages;
    this.layoutNoImages = layoutNoImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout_ attributes are dropped and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the call returns the layout's own root, not the parent.
    // bind would otherwise receive the parent and fail its ConstraintLayout cast or its lookups.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in field order; the first include missing is named in the exception.
    missingId: {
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
      LayoutFavoriteNavBinding binding_layoutBottomNav =
          LayoutFavoriteNavBinding.bind(layoutBottomNav);

      id = R.id.layout_images;
      View layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }
      LayoutImagesBinding binding_layoutImages = LayoutImagesBinding.bind(layoutImages);

      // The fourth and last lookup. The object is built only after it succeeds, so a partly bound
      // instance never escapes.
      id = R.id.layout_no_images;
      View layoutNoImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoImages == null) {
        break missingId;
      }
      LayoutMessageBinding binding_layoutNoImages = LayoutMessageBinding.bind(layoutNoImages);

      // The cast requires activity_favorite's root to be a ConstraintLayout.
      return new ActivityFavoriteBinding((ConstraintLayout) rootView, binding_layoutAdsBanner,
          binding_layoutBottomNav, binding_layoutImages, binding_layoutNoImages);
    }
    // id holds whichever lookup failed. For example, a layout without the empty-state include
    // arrives here with id equal to R.id.layout_no_images, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
