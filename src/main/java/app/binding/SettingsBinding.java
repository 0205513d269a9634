/*
 * Gives typed access to the views of the activity_settings layout: two image views, seven cards,
 * the ad container and the toolbar. inflate builds the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order, wraps the ad container and toolbar in nested
 * bindings, and only then casts the root to RelativeLayout for the private constructor. If a
 * lookup finds nothing, bind stops at once and throws a NullPointerException naming that id, so a
 * returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.quaroria.sunrisesunsetalarm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final CardView cvCheckUpdate;

  @NonNull
  public final CardView cvConsent;

  @NonNull
  public final CardView cvInApp;

  @NonNull
  public final CardView cvLicenses;

  @NonNull
  public final CardView cvPrivacy;

  @NonNull
  public final CardView cvRateApp;

  @NonNull
  public final CardView cvShareApp;

  @NonNull
  public final AdContainerBinding rlAds;

  @NonNull
  public final ToolbarBinding tbMain;

  /**
   * Private, so only bind creates instances. Seven arguments share the CardView type, so the order
   * here must match the call in bind, or cards would be bound to the wrong fields without any
   * compile error.
   */
  private SettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull CardView cvCheckUpdate, @NonNull CardView cvConsent, @NonNull CardView cvInApp,
      @NonNull CardView cvLicenses, @NonNull CardView cvPrivacy, @NonNull CardView cvRateApp,
      @NonNull CardView cvShareApp, @NonNull AdContainerBinding rlAds, @NonNull ToolbarBinding tbMain) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.cvCheckUpdate = cvCheckUpdate;
    this.cvConsent = cvConsent;
    this.cvInApp = cvInApp;
    this.cvLicenses = cvLicenses;
    this.cvPrivacy = cvPrivacy;
    this.cvRateApp = cvRateApp;
    this.cvShareApp = cvShareApp;
    this.rlAds = rlAds;
    this.tbMain = tbMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater so it returns this layout's root rather than the parent; when
    // attachToParent is true, parent must be non-null because it is dereferenced next.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      // Both image views are as required as the cards: a layout without either one fails bind
      // before any card is checked.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.cvCheckUpdate;
      CardView cvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.cvConsent;
      CardView cvConsent = ViewBindings.findChildViewById(rootView, id);
      if (cvConsent == null) {
        break missingId;
      }

      id = R.id.cvInApp;
      CardView cvInApp = ViewBindings.findChildViewById(rootView, id);
      if (cvInApp == null) {
        break missingId;
      }

      id = R.id.cvLicenses;
      CardView cvLicenses = ViewBindings.findChildViewById(rootView, id);
      if (cvLicenses == null) {
        break missingId;
      }

      id = R.id.cvPrivacy;
      CardView cvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivacy == null) {
        break missingId;
      }

      id = R.id.cvRateApp;
      CardView cvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (cvRateApp == null) {
        break missingId;
      }

      id = R.id.cvShareApp;
      CardView cvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (cvShareApp == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Binds the ad container's children in its own binding class; id is not changed for them, so
      // the message below never names one of the container's inner ids.
      AdContainerBinding binding_rlAds = AdContainerBinding.bind(rlAds);

      // The toolbar id comes from another module's R class, not this app's, though the lookup
      // works the same way.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_tbMain = ToolbarBinding.bind(tbMain);

      // The root is cast only here, after every lookup, so a missing child is reported before a
      // root of the wrong class would throw ClassCastException.
      return new SettingsBinding((RelativeLayout) rootView, appCompatImageView, appCompatImageView2,
          cvCheckUpdate, cvConsent, cvInApp, cvLicenses, cvPrivacy, cvRateApp, cvShareApp,
          binding_rlAds, binding_tbMain);
    }
    // Example: if cvPrivacy were absent, the six lookups before it pass, id is left as
    // R.id.cvPrivacy, and getResourceName yields a package:id/entry name ending in id/cvPrivacy
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
