/*
 * Wraps an already inflated RelativeLayout as a view binding whose root and only exposed view are
 * that one layout; other bindings in this package call bind on a child they have found, to nest
 * it.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  private AdContainerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a RelativeLayout, so any layout whose
    // ad container is bound here must use that type.
    RelativeLayout adContainer = (RelativeLayout) rootView;

    // rootView and adContainer are the same RelativeLayout.
    return new AdContainerBinding(adContainer, adContainer);
  }
}
