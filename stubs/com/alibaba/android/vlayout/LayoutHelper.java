// Stand-in for vlayout's LayoutHelper (com.alibaba.android:vlayout, not served): the layout an
// adapter of a DelegateAdapter asks for; only the type the app names.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
