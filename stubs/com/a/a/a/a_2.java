// Stand-in for the page-descriptor interface of a library that is not served here, under the name the project
// calls it by: a Parcelable page descriptor whose a() is the page fragment's tag.
package com.a.a.a;

import android.os.Parcelable;

public interface a_2 extends Parcelable {
    String a();
}
