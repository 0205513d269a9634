// Stand-in for the maker's common module (com.common.module), which is not available here.
// Its layout lives in this app's res, so the app's R is used.
package com.common.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaroria.sunrisesunsetalarm.R;

/**
 * Binding for comman_activity_webview_all, a web page under a small toolbar.
 */
public final class CommanActivityWebviewAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final WebView wvAll;

  private CommanActivityWebviewAllBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSettings, @NonNull AppCompatTextView tvToolbarTitle,
      @NonNull WebView wvAll) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.tvToolbarTitle = tvToolbarTitle;
    this.wvAll = wvAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommanActivityWebviewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommanActivityWebviewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comman_activity_webview_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommanActivityWebviewAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.wvAll;
      WebView wvAll = ViewBindings.findChildViewById(rootView, id);
      if (wvAll == null) {
        break missingId;
      }

      return new CommanActivityWebviewAllBinding((RelativeLayout) rootView, ivSettings,
          tvToolbarTitle, wvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
