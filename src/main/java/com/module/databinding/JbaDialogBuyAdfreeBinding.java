/*
 * Gives typed access to the jba_dialog_buy_adfree layout. inflate builds the view tree and passes
 * it to bind, which looks up tvBuy and then tvCancel by id. The binding is built only when both
 * are found. Code that already holds the inflated view can call bind directly, and getRoot returns
 * that same root.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.R;

/**
 * View binding for the jba_dialog_buy_adfree layout; its root must be a CardView.
 */
public final class JbaDialogBuyAdfreeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvCancel;

  private JbaDialogBuyAdfreeBinding(@NonNull CardView rootView, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JbaDialogBuyAdfreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JbaDialogBuyAdfreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root. parent only
    // shapes its layout params, and the addView below does the attaching, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jba_dialog_buy_adfree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JbaDialogBuyAdfreeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.tvBuy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root
      // view is not a CardView.
      return new JbaDialogBuyAdfreeBinding((CardView) rootView, tvBuy, tvCancel);
    }
    // id still holds the value set just before the failed lookup, so with tvBuy found and tvCancel
    // absent, getResourceName yields a name of the form package:id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
