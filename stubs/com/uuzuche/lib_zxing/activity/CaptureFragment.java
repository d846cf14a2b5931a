// Stand-in for lib_zxing's CaptureFragment: a support Fragment showing the layout given through
// CodeUtils.setFragmentArgs (or a blank placeholder View); this host has no camera, so frames come in
// through decodeFrame, are decoded by the ZXing core and reported to the AnalyzeCallback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    /** One frame is analyzed per scan; restartScan starts the next one. */
    private boolean scanning = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new View(getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void restartScan() {
        scanning = true;
    }

    /** A camera frame: decoded while a scan is running, which it then ends. */
    public void decodeFrame(Bitmap frame) {
        if (!scanning || analyzeCallback == null) {
            return;
        }
        scanning = false;
        String result = CodeUtils.decode(frame);
        if (result != null) {
            analyzeCallback.onAnalyzeSuccess(frame, result);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
