/*
 * Displays one sleep tip, chosen by the POSITION_CLICK extra, with a banner ad and a back button.
 * init shows the banner, reads the position (0 when it is absent), and showTip fills the image,
 * title and description from IconResources.getSleepTips(). This screen loads no interstitial, and
 * handleBackPress shows none.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaroria.sunrisesunsetalarm.R;
import app.binding.ActivityRecommendationsPreviewBinding;
import com.quaroria.sunrisesunsetalarm.datalayers.model.SleepTipsTricksModel;

import interfaces.ActivityCallbacks;

import utils.ActivityUtils;
import utils.IconResources;

/**
 * Activity for recommendation/tip preview
 */
public final class RecommendationsPreviewActivity extends BaseActivity<ActivityRecommendationsPreviewBinding> implements ActivityCallbacks {

    public RecommendationsPreviewActivity() {
        super(RecommendationsPreviewBindingInflater.INSTANCE);
    }

    // ---------------- INIT ----------------

    private void init() {
        ActivityUtils.showBanner(
                RecommendationsPreviewActivity.this,
                getBinding().ads.adContainer
        );

        // Get position from intent
        int position = 0;
        final Intent intent = getIntent();

        if (intent.getExtras() != null) {
            // With extras present but no POSITION_CLICK key, getInt also falls back to 0, so the
            // first tip is shown.
            position = intent.getExtras().getInt("POSITION_CLICK", 0);
        }

        showTip(position);
        setupBackButton();
        // The toolbar tap goes through the dispatcher, so it takes the same path as the system
        // back button.
        getBinding().toolbar.ivBack.setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
        });
    }

    private void showTip(int tipPosition) {
        // The position must be a valid index into the tips list; List.get throws for any other
        // value.
        final SleepTipsTricksModel sleepTipsTricksModel = IconResources.getSleepTips().get(tipPosition);

        getBinding().bannerImage.setImageResource(sleepTipsTricksModel.getImage());
        getBinding().title.setText(sleepTipsTricksModel.getTitle());
        getBinding().description.setText(sleepTipsTricksModel.getDesc());
    }

    // ---------------- TOOLBAR ----------------

    private void setupBackButton() {
        final AppCompatImageView backButton = getBinding().toolbar.ivBack;

        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundResource(R.drawable.drawable_back_button_bg_shadow);
        backButton.setImageResource(R.drawable.ic_back);
    }

    @Override
    protected ActivityCallbacks getToolbarCallback() {
        return this;
    }

    @Override
    protected boolean handleBackPress() {
        return true;
    }

    @Override
    public void onComplete() {
        // Only the banner is shown again; this screen has no interstitial to reload.
        ActivityUtils.showBanner(
                RecommendationsPreviewActivity.this,
                getBinding().ads.adContainer
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
}
