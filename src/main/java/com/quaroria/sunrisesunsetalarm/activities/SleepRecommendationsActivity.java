/*
 * Builds the sleep recommendations screen: a toolbar with a back arrow and title, a list of sleep
 * tips taken from IconResources, a banner ad and a preloaded interstitial. The activity is its own
 * list click listener and toolbar callback. A tapped tip comes back to onItemClick, which opens
 * RecommendationsPreviewActivity with the tapped position. The toolbar arrow and the system back
 * both go through the back dispatcher, and handleBackPress shows the interstitial that loadAds
 * requested during setup.
 */
package com.quaroria.sunrisesunsetalarm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.SleepRecommendationBinding;

import com.quaroria.sunrisesunsetalarm.R;

import interfaces.ActivityCallbacks;
import interfaces.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import sunrise.ui.adapters.SleepRecommendationAdapter;

import utils.ActivityUtils;
import utils.AlarmCancelHelper;
import utils.IconResources;

public final class SleepRecommendationsActivity extends BaseActivity<SleepRecommendationBinding> implements ItemClickListener, ActivityCallbacks {

    /**
     * Hands the base class the single shared inflater that produces this screen's
     * SleepRecommendationBinding.
     */
    public SleepRecommendationsActivity() {
        super(SleepRecommendationsInflater.INSTANCE);
    }

    private final void init() {
        loadAds();
        // The toolbar root is the view the window insets are applied to.
        AlarmCancelHelper.applyWindowInsets(this, getWindow(), this.getBinding().tbMain.getRoot());
        this.setupBackButton();
        // The activity is passed twice: as the screen context and as the ItemClickListener whose
        // onItemClick receives taps on a tip.
        this.getBinding().rvSleep.setAdapter(new SleepRecommendationAdapter(this, IconResources.getSleepTips(), this));
        // Forwards to the back dispatcher, so the arrow behaves like a system back press instead
        // of closing the screen directly.
        this.getBinding().tbMain.ivBack.setOnClickListener(view -> onBackButtonClick(this, view));
    }

    private final void loadAds() {
        ActivityUtils.showBanner(this, this.getBinding().rlAds.adContainer);
        // Requested here so that one is ready when handleBackPress asks ActivityUtils to show it.
        ActivityUtils.loadInterstitial(this);
    }

    private static final void onBackButtonClick(SleepRecommendationsActivity activity, View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    private final void setupBackButton() {
        AppCompatImageView backButton = this.getBinding().tbMain.ivBack;
        backButton.setVisibility(View.VISIBLE);
        backButton.setBackgroundResource(R.drawable.drawable_back_button_bg_shadow);
        backButton.setImageResource(R.drawable.ic_back);
        this.getBinding().tbMain.tvToolbarTitle.setText(this.getString(R.string.sleep_recommendation));
    }

    @Override
    protected ActivityCallbacks getToolbarCallback() {
        return this;
    }

    @Override
    protected boolean handleBackPress() {
        ActivityUtils.showInterstitial(this);
        return true;
    }

    @Override
    public void onItemClick(int position, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(this, RecommendationsPreviewActivity.class);
        // The tapped position is the only extra sent to the preview screen.
        intent.putExtra("POSITION_CLICK", position);
        // Opens through the base class, behind an interstitial when ads are on.
        startScreen(intent);
    }

    @Override
    public void onComplete() {
        // Re-runs the ad setup when the base class reports completion.
        loadAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init reads views through getBinding, so it runs only after super.onCreate has returned.
        super.onCreate(savedInstanceState);
        init();
    }
}
