package com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom;

import C0.d0_2;
import java.util.WeakHashMap;

        // Reading this field loads the view helper class before the insets listener is installed.
        WeakHashMap viewTags = d0_2.a;
