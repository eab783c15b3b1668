/*
 * Binds the item_category_other layout, which uses the same two IDs as the category item, iv and
 * label, but has a ConstraintLayout root. inflate inflates the layout and calls bind. bind finds
 * both views, casts the root and returns them as final fields, or throws naming the first missing
 * ID.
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

public final class ItemCategoryOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView label;

  private ItemCategoryOtherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.iv = iv;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the addView call below
    // dereferences it; when non-null it supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_category_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left at the first failed lookup with id still set to that view's ID, which the
    // code after the block turns into a name such as com.prisanex.app:id/label.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // getRoot returns this cast view, so callers see it as a ConstraintLayout; a root of another
      // type throws ClassCastException here.
      return new ItemCategoryOtherBinding((ConstraintLayout) rootView, iv, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
