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
 * Binds activity_main: the home grid, the category page, the error message, the banner and the
 * bottom navigation, each an included layout exposed through its own binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAdsBannerBinding layoutAdsBanner;

  /**
   * The shared layout_bottom_nav id holds this screen's own nav layout, bound as
   * LayoutMainNavBinding.
   */
  @NonNull
  public final LayoutMainNavBinding layoutBottomNav;

  @NonNull
  public final LayoutMessageBinding layoutError;

  @NonNull
  public final LayoutImagesBinding layoutImages;

  /**
   * Only this screen has the category page include, found under layout_main_category.
   */
  @NonNull
  public final LayoutMainCategoryBinding layoutMainCategory;

  /**
   * Private. bind constructs it only after all five includes are found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAdsBannerBinding layoutAdsBanner,
      @NonNull LayoutMainNavBinding layoutBottomNav, @NonNull LayoutMessageBinding layoutError,
      @NonNull LayoutImagesBinding layoutImages,
      @NonNull LayoutMainCategoryBinding layoutMainCategory) {
    this.rootView = rootView;
    this.layoutAdsBanner = layoutAdsBanner;
    this.layoutBottomNav = layoutBottomNav;
    this.layoutError = layoutError;
    this.layoutImages = layoutImages;
    this.layoutMainCategory = layoutMainCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each include is found by the id set on its <include> tag, then bound with its own binding
    // class; the first one missing is named in the error.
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
      LayoutMainNavBinding binding_layoutBottomNav = LayoutMainNavBinding.bind(layoutBottomNav);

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

      // This include is checked last, so if several are missing the error names an earlier one.
      id = R.id.layout_main_category;
      View layoutMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainCategory == null) {
        break missingId;
      }
      LayoutMainCategoryBinding binding_layoutMainCategory =
          LayoutMainCategoryBinding.bind(layoutMainCategory);

      // The cast requires activity_main's root to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, binding_layoutAdsBanner,
          binding_layoutBottomNav, binding_layoutError, binding_layoutImages,
          binding_layoutMainCategory);
    }
    // Reached only by break. id still holds the failed lookup, expanded to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
