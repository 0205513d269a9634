/*
 * Gives typed access to the activity_demo layout. inflate creates the tree and passes it to bind,
 * which resolves ivAppLogo, tvButtonTitle, tvDescription, tvNavigate and tvSkip by id in that
 * order. The binding is built around the RelativeLayout root only when all five are found.
 */
package com.quaroria.sunrisesunsetalarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

/**
 * Binding for activity_demo.
 */
public final class ActivityDemoBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; it is the view to pass to setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final AppCompatTextView tvButtonTitle;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNavigate;

  @NonNull
  public final AppCompatTextView tvSkip;

  private ActivityDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAppLogo, @NonNull AppCompatTextView tvButtonTitle,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvNavigate,
      @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.tvButtonTitle = tvButtonTitle;
    this.tvDescription = tvDescription;
    this.tvNavigate = tvNavigate;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind always gets the inflated root rather
    // than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // Every failed check breaks out of this block with id still set to the id it just tried. The
    // code after the block reports that view, e.g. tvNavigate when the first three are found.
    missingId: {
      id = R.id.ivAppLogo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.tvButtonTitle;
      AppCompatTextView tvButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNavigate;
      AppCompatTextView tvNavigate = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigate == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a RelativeLayout. Arguments
      // are positional and four share the AppCompatTextView type, so their order must match the
      // constructor.
      return new ActivityDemoBinding((RelativeLayout) rootView, ivAppLogo, tvButtonTitle,
          tvDescription, tvNavigate, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
