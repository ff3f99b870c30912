// Stand-in for Play services vision com.google.android.gms.vision.text.TextBlock (unserved): one block of recognised text.
package com.google.android.gms.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

public class TextBlock {
    private final String value;
    private final Rect boundingBox;

    public TextBlock(String value, Rect boundingBox) {
        this.value = value;
        this.boundingBox = boundingBox;
    }

    public String getValue() {
        return value;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Point[] getCornerPoints() {
        return new Point[]{new Point(boundingBox.left, boundingBox.top), new Point(boundingBox.right, boundingBox.top),
                new Point(boundingBox.right, boundingBox.bottom), new Point(boundingBox.left, boundingBox.bottom)};
    }

    public String getLanguage() {
        return "und";
    }
}
