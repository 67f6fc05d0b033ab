// Stand-in for com.crashlytics.sdk.android:crashlytics (not served): the crash-reporting kit
// handed to Fabric. Its servers are not here, so it reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
