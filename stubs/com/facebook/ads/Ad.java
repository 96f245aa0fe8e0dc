// Stand-in for the Audience Network SDK's Ad (the SDK is not served here): an ad that a listener is told of.
package com.facebook.ads;

public interface Ad {
}
