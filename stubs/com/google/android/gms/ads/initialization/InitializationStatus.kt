// Stand-in for the Mobile Ads SDK's InitializationStatus, which is not available here.
package com.google.android.gms.ads.initialization

interface InitializationStatus
