// Stand-in for vlayout's DelegateAdapter (com.alibaba.android:vlayout, not served): only the types the
// app names; nothing here lays anything out.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;

public class DelegateAdapter {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
