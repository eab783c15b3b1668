/*
 * Binds the item_category_similar layout: a ConstraintLayout root with an ImageView iv and a
 * TextView label_category. bind looks up the two children and then reuses the root view itself for
 * the root field. As a result, the returned object exposes the same view through both root and
 * getRoot.
 */
package com.prisanex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisanex.app.R;

public final class ItemCategorySimilarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView labelCategory;

  /**
   * Holds the same view as rootView, taken from a cast of the view passed to bind rather than from
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemCategorySimilarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView labelCategory, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.iv = iv;
    this.labelCategory = labelCategory;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When non-null, parent supplies layout params but is not attached to here; the addView below
    // runs only if attachToParent is true, and throws NullPointerException if parent is then null.
    View root = inflater.inflate(R.layout.item_category_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySimilarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // label_category is searched only after iv is found; the id left in place at a break names the
    // missing one, such as com.prisanex.app:id/label_category.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.label_category;
      TextView labelCategory = ViewBindings.findChildViewById(rootView, id);
      if (labelCategory == null) {
        break missingId;
      }

      // No lookup is needed for root: it is the view passed in, so it can never be missing and
      // needs no null check, though the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemCategorySimilarBinding((ConstraintLayout) rootView, iv, labelCategory, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
