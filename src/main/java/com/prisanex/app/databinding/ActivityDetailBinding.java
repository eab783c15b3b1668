package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prisanex.app.R;

/**
 * Binds activity_detail: the full-screen pager, the banner and the detail navigation bar.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutAdsBannerBinding layoutAdsBanner;

  @NonNull
  public final LayoutDetailNavBinding layoutBottomNav;

  /**
   * The view found under viewpager must be a ViewPager2, or the lookup fails with
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private. bind is the only way in, and it returns only once all three views are found.
   */
  private ActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAdsBannerBinding layoutAdsBanner,
      @NonNull LayoutDetailNavBinding layoutBottomNav, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.layoutAdsBanner = layoutAdsBanner;
    this.layoutBottomNav = layoutBottomNav;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The banner and navigation includes are bound through their own binding classes; the pager
    // is a plain view lookup.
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
      LayoutDetailNavBinding binding_layoutBottomNav = LayoutDetailNavBinding.bind(layoutBottomNav);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires activity_detail's root to be a ConstraintLayout.
      return new ActivityDetailBinding((ConstraintLayout) rootView, binding_layoutAdsBanner,
          binding_layoutBottomNav, viewpager);
    }
    // When the block is left by break, id is still the lookup that failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
