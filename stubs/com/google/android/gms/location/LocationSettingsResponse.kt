// Stand-in for Google Play services' LocationSettingsResponse, which is not available here. A
// successful settings check answers with it.
package com.google.android.gms.location

class LocationSettingsResponse internal constructor()
