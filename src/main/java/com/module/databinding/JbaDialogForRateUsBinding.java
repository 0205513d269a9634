/*
 * Gives typed access to the jba_dialog_for_rate_us layout. inflate builds the view tree and hands
 * it to bind, which looks up tvNotNow and then tvRateUs. The binding is built around the CardView
 * root once both exist, and getRoot returns that same root.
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
 * View binding for the jba_dialog_for_rate_us layout; its root must be a CardView.
 */
public final class JbaDialogForRateUsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvNotNow;

  @NonNull
  public final AppCompatTextView tvRateUs;

  private JbaDialogForRateUsBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvNotNow, @NonNull AppCompatTextView tvRateUs) {
    this.rootView = rootView;
    this.tvNotNow = tvNotNow;
    this.tvRateUs = tvRateUs;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JbaDialogForRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JbaDialogForRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's root rather than
    // parent. A given parent only supplies layout params, and the attaching below calls addView on
    // it, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jba_dialog_for_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JbaDialogForRateUsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.tvNotNow;
      AppCompatTextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      AppCompatTextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      // tvNotNow and tvRateUs share a type, so swapping these two arguments would still compile
      // and bind each view to the other's field.
      return new JbaDialogForRateUsBinding((CardView) rootView, tvNotNow, tvRateUs);
    }
    // id is the one tried last, so with tvNotNow present and tvRateUs absent the message ends with
    // the full name of tvRateUs, in the form package:id/tvRateUs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
