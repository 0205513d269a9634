/*
 * Holds typed references to the alarm screen's root RelativeLayout and its ten required children:
 * the ad container and toolbar as nested bindings, two recycler views, the loading and content
 * layouts, and a card plus a time text for each of sunrise and sunset. inflate hands the freshly
 * inflated root to bind, which resolves every child under it by id and only then calls the private
 * constructor. So no field of a returned binding is null, and a layout lacking any child makes
 * bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

/**
 * Binding for activity_sunrise_sunset_alarm. The loading layout shows until the day's events are
 * ready, then the content layout replaces it.
 */
public final class ActivitySunriseSunsetAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Created from the rlAds child by AdContainerBinding.bind; the field name differs from the id.
   */
  @NonNull
  public final AdContainerBinding adsBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final RecyclerView eventRecyclerView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final CardView sunriseCard;

  @NonNull
  public final AppCompatTextView sunriseTime;

  @NonNull
  public final CardView sunsetCard;

  @NonNull
  public final AppCompatTextView sunsetTime;

  /**
   * Nested binding over tbMain, an id from com.module.R rather than this app's R.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivitySunriseSunsetAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull AdContainerBinding adsBinding, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView dateRecyclerView, @NonNull RecyclerView eventRecyclerView,
      @NonNull LinearLayout loadingLayout, @NonNull CardView sunriseCard,
      @NonNull AppCompatTextView sunriseTime, @NonNull CardView sunsetCard,
      @NonNull AppCompatTextView sunsetTime, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.contentLayout = contentLayout;
    this.dateRecyclerView = dateRecyclerView;
    this.eventRecyclerView = eventRecyclerView;
    this.loadingLayout = loadingLayout;
    this.sunriseCard = sunriseCard;
    this.sunriseTime = sunriseTime;
    this.sunsetCard = sunsetCard;
    this.sunsetTime = sunsetTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySunriseSunsetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunriseSunsetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not the parent; attaching,
    // if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_sunrise_sunset_alarm, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySunriseSunsetAlarmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // Lookups run in field order; each sets id first, so a break leaves id on the view that was
    // not found.
    missingId: {
      id = R.id.rlAds;
      View adsBindingView = ViewBindings.findChildViewById(rootView, id);
      if (adsBindingView == null) {
        break missingId;
      }
      AdContainerBinding adsBinding = AdContainerBinding.bind(adsBindingView);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateRecyclerView;
      RecyclerView dateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dateRecyclerView == null) {
        break missingId;
      }

      id = R.id.eventRecyclerView;
      RecyclerView eventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.sunriseCard;
      CardView sunriseCard = ViewBindings.findChildViewById(rootView, id);
      if (sunriseCard == null) {
        break missingId;
      }

      id = R.id.sunriseTime;
      AppCompatTextView sunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTime == null) {
        break missingId;
      }

      id = R.id.sunsetCard;
      CardView sunsetCard = ViewBindings.findChildViewById(rootView, id);
      if (sunsetCard == null) {
        break missingId;
      }

      id = R.id.sunsetTime;
      AppCompatTextView sunsetTime = ViewBindings.findChildViewById(rootView, id);
      if (sunsetTime == null) {
        break missingId;
      }

      // Looked up last, so a missing toolbar is reported only when all other children exist.
      id = com.module.R.id.tbMain;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      // Requires the root to be a RelativeLayout; another view type throws ClassCastException.
      return new ActivitySunriseSunsetAlarmBinding((RelativeLayout) rootView, adsBinding,
          contentLayout, dateRecyclerView, eventRecyclerView, loadingLayout, sunriseCard,
          sunriseTime, sunsetCard, sunsetTime, toolbar);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing sunsetCard is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
