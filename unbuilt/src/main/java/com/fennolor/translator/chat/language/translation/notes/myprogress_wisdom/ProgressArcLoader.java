/*
 * A view that draws an animated arc through an ArcDrawable set as its background. The builder
 * starts with defaults, and any XML attributes that are set override them. The drawable is built
 * from the final values and started in the constructor. The Animatable methods pass through to the
 * drawable.
 */
package com.fennolor.translator.chat.language.translation.notes.myprogress_wisdom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.datepicker.l_2;

import progress.ArcDrawable;

import styleable.Styleables;

import util.ArcStyles;

public class ProgressArcLoader extends View implements Animatable {
  private static final int DEFAULT_STYLE = 0;
  public final ArcDrawable arcDrawable;

  public ProgressArcLoader(Context context, AttributeSet attr) {
    super(context, attr);

    Context loaderContext = getContext();


    l_2 builder = new l_2();
    builder.d0 = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};
    builder.X = 1;
    builder.Y = 5;
    builder.Z = 5;
    builder.c0 = (int) loaderContext.getResources().getDimension(2131101449);
    TypedArray a = getContext().obtainStyledAttributes(attr, Styleables.progressArcLoader);
    // getIndex walks only the attributes actually present in XML, so unset ones keep their
    // defaults.
    for (int i = 0; i < a.length(); ++i) {
      final int attribute = a.getIndex(i);
      if (attribute == 3) {
        // The attribute is parsed as an integer index into ArcStyles.values(2). A non-numeric
        // value throws NumberFormatException, and an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        String style = a.getString(3);
        int index = Integer.parseInt(style);
        builder.X = ArcStyles.values(2)[index];
      }

      if (attribute == 0) {
        int arcColorsResId = a.getResourceId(0, DEFAULT_STYLE);
        // The default array is replaced only by a referenced array that has at least one entry.
        if (arcColorsResId != DEFAULT_STYLE) {
          int[] arcColors = getContext().getResources().getIntArray(arcColorsResId);
          if (arcColors.length > 0) {
            builder.d0 = arcColors;
          }
        }
      }

      if (attribute == 2) {
        String strRotationSpeed = a.getString(2);
        if (strRotationSpeed != null) {
          int rotationSpeed = Integer.parseInt(strRotationSpeed);

          // "0" gives 1, "1" gives 5 and "2" gives 10. Any other number leaves Z at its default of
          // 5.
          switch (rotationSpeed){
            case 0:{
              builder.Z = 1;
              break;
            }
            case 1:{
              builder.Z = 5;
              break;
            }
            case 2:{
              builder.Z = 10;
              break;
            }
          }
        }
      }

      if (attribute == 1){
        builder.Y = Float.valueOf(a.getDimension(1, 5)).intValue();
      }

      if (attribute == 4) {
        builder.c0 = Float
                .valueOf(a.getDimension(4,
                        getContext().getResources().getDimension(2131101449))).intValue();
      }
    }
    // TypedArray instances are pooled, so the array is recycled once all values are read.
    a.recycle();

    // The drawable is created after every override, so it sees the final builder values. Starting
    // it at once makes the view animate as soon as it is constructed.
    arcDrawable = new ArcDrawable(builder, this);
    setBackgroundDrawable(arcDrawable);
    start();
  }

  @Override
  public final boolean isRunning() {
    return arcDrawable != null && arcDrawable.running;
  }

  @Override
  public final void start() {
    if (arcDrawable != null) {
      arcDrawable.start();
    }
  }

  @Override
  public final void stop() {
    if (arcDrawable != null) {
      arcDrawable.stop();
    }
  }
}
