// Stand-in for the pager library's page descriptor (the library is not served here): a Parcelable that
// names the tag of the fragment showing its page.
package com.commonsware.cwac.pager;

import android.os.Parcelable;

public interface PageDescriptor extends Parcelable {
    String getFragmentTag();
}
