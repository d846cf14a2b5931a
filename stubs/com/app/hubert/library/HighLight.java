// Stand-in for NewbieGuide's HighLight (com.app.hubert:NewbieGuide, not served): the shape drawn
// around a highlighted view.
package com.app.hubert.library;

public class HighLight {
    public enum Type {
        CIRCLE, RECTANGLE
    }
}
