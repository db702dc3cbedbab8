/* Stand-in for Fabric (io.fabric.sdk.android), which cannot be had here: kits are started nowhere. */
package io.fabric.sdk.android;

public abstract class Kit {
}
