// Stand-in for the KS ad SDK's native ad, used only as a type.
package com.kwad.sdk.api;

public interface KsNativeAd {
}
