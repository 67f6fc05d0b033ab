// Stand-in for io.fabric.sdk.android:fabric (not served): a kit that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
