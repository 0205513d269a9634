/*
 * Gives typed access to the recommendation preview layout's banner, text, ad and toolbar views.
 * inflate builds the view tree and passes its root to bind. bind checks each required child in a
 * fixed order, builds nested bindings for the ad container and toolbar, and calls the private
 * constructor only after every lookup succeeds. container is a ConstraintLayout child found by ID,
 * while rootLayout is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

public final class ActivityRecommendationsPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AdContainerBinding ads;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  private ActivityRecommendationsPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView bannerCard,
      @NonNull AppCompatImageView bannerImage, @NonNull AdContainerBinding ads,
      @NonNull RelativeLayout rootLayout, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.bannerCard = bannerCard;
    this.bannerImage = bannerImage;
    this.ads = ads;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendationsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendationsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does that afterwards, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recommendations_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendationsPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is named in the exception.
    int id;
    // If cvBanner is missing, the break leaves id at R.id.cvBanner, and ivBanner and the later IDs
    // are never searched.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvBanner;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdContainerBinding ads = AdContainerBinding.bind(rlAds);

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The toolbar ID is taken from com.module's resources, not the app's R.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbMain);

      id = R.id.tvDesc;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityRecommendationsPreviewBinding((RelativeLayout) rootView, container,
          bannerCard, bannerImage, ads, rootLayout, toolbar, description, title);
    }
    // Reports the ID of the first child that was not found, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
