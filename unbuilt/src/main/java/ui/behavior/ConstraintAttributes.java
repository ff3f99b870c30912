/*
 * Reads two resource references from an XML element's styled attributes and can copy them,
 * together with constraintName, into a c_2. When the second reference names a layout, that layout
 * is inflated and passed to a new m_2.
 */
package ui.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import h2.c_2;

import java.util.ArrayList;

import l0.m_2;
import l0.q_2;

public final class ConstraintAttributes {

    public int layoutId;
    public Object constraintName;
    public int resourceId;

    public ConstraintAttributes() {}

    public ConstraintAttributes(Context context, XmlResourceParser parser) {
        this.constraintName = new ArrayList<>();
        // getResourceId falls back to -1, so the field stays -1 when the attribute holds no
        // resource.
        this.resourceId = -1;
        int indexCount;
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), q_2.h);
        indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i += 1) {
            int index = a.getIndex(i);
            // getIndex gives positions within q_2.h; only positions 0 and 1 are read and all
            // others are ignored.
            if (index == 0) {
                this.layoutId = a.getResourceId(index, this.layoutId);
            }

            if (index == 1) {
                int resId = a.getResourceId(index, this.resourceId);
                this.resourceId = resId;
                String type = context.getResources().getResourceTypeName(resId);
                context.getResources().getResourceName(resId);
                boolean isLayout = "layout".equals(type);
                // The inflated root is cast to ConstraintLayout, so a layout with any other root
                // type throws ClassCastException.
                if (isLayout) {
                    m_2 constraintSet = new m_2();
                    constraintSet.b((ConstraintLayout) LayoutInflater.from(context).inflate(resId, null));
                }
            }
        }

        a.recycle();
    }

    public c_2 toConstraintSet() {
        c_2 c = new c_2();
        c.a = this.layoutId;
        c.b = this.resourceId;
        c.c = (String) this.constraintName;
        return c;
    }
}
