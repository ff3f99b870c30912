// Parts of app/listeners/NoteActionListener.kt kept out of the build, unchanged from the first commit:
// its imports of the colour-picker internals and the inlined Room call; kind 2's inlined colour-picker dialog
// (QuadFlask ColorPickerDialogBuilder internals; the built file calls ColorPickerDialogBuilder's public API);
// kind 6 (clears a search field of an older editor that EditNotesActivityWisdom does not have; nothing
// constructs NoteActionListener(..., 6)); kind 8's inlined Room delete (the built file calls the DAO's delete).
import ads.interstitial.InterstitialManager
import alert.AlertParams
import colorpicker.ColorPickerAttrs
import colorpicker.ColorPickerView
import com.fennolor.translator.chat.language.translation.R
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity
import compat.ColorResolver
import data.NoteDeleteTask
import database.DbExecutor
import dialogs.AlertDialogBuilder
import paint.PaintFactory
import picker.ColorPickerHolder
import pickerutil.ColorSelectListener
import pickerutil.PaintWrapper
import app.settings.AppSettings
import renderer.ColorRenderers
import slider.AlphaSlider
import slider.LightnessSlider

        /**
         * Values other than 2, 6 and 8 match no branch, so the call does nothing.
         */
        when (action){
            2->{
                val initialColor = EditNotesActivityWisdom.defaultColor
                // The holder receives the picker and both sliders below and is then passed to the
                // OK button's ColorSelectListener.
                val colorPickerHolder = ColorPickerHolder(5)
                // All five slots start as null. Only slot 0 is filled later, and the start index
                // is derived from how many leading slots are set.
                val colors: Array<Int?> = arrayOfNulls<Int>(5)
                // Adding 0.5 before truncating rounds the dimension to the nearest pixel. For
                // example, 23.6 becomes 24 and 23.4 becomes 23.
                val marginH =
                    (activity.resources.getDimension(R.dimen.color_dialog_margin_horizontal) + 0.5f).toInt()
                val marginV =
                    (activity.resources.getDimension(R.dimen.color_dialog_margin_vertical) + 0.5f).toInt()

                // build
                val builder = AlertDialogBuilder(activity, 0)
                val mainLayout = LinearLayout(activity)
                mainLayout.orientation = LinearLayout.VERTICAL
                mainLayout.gravity = Gravity.CENTER_HORIZONTAL
                // The bottom padding is 0, so the alpha slider, added last, sits at the dialog
                // content's lower edge.
                mainLayout.setPadding(marginH, marginV, marginH, 0)

                // A zero height with weight 1 lets the picker take all the height the two sliders
                // leave free.
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
                )
                layoutParams.weight = 1f

// ===== colorpickerview area =====
                val colorPickerView: ColorPickerView = ColorPickerView(activity)
                colorPickerView.density = 8
                colorPickerView.strokeWidth = 1f
                colorPickerView.borderRadius = 1f
                colorPickerView.colors = arrayOfNulls<Int>(5)
                colorPickerView.selectedIndex = 0
                val borderPaint = PaintFactory.create().paint
                // Colour 0 is fully transparent in ARGB, so the border and ring paints draw
                // nothing until they are recoloured.
                borderPaint.color = 0
                colorPickerView.borderPaint = borderPaint
                val ringPaint = PaintFactory.create().paint
                ringPaint.color = 0
                colorPickerView.ringPaint = ringPaint
                colorPickerView.fillPaint = PaintFactory.create().paint
                colorPickerView.colorList = ArrayList()
                colorPickerView.swatchList = ArrayList()
                val swatchList = colorPickerView.swatchList
                // MultiTextWatcher kind 4 takes its default branch, which parses hex text and sets
                // the result on this picker.
                colorPickerView.colorChangeListener = MultiTextWatcher(colorPickerView,4)

                // With a null AttributeSet only theme and style values are read. a must be
                // recycled after the last read, as happens below.
                val a: TypedArray =
                    activity.obtainStyledAttributes(null, ColorPickerAttrs.STYLEABLE)

                // The styled value (default 10) replaces the density of 8 set above.
                colorPickerView.density = a.getInt(3, 10)
                // -1 is the fallback when the attribute is missing. As an ARGB int, -1 is opaque
                // white.
                colorPickerView.minValue = a.getInt(4, -1)
                colorPickerView.maxValue = a.getInt(10, -1)
                val rendererMode: Int = a.getInt(12, 0)
                // The test reduces to rendererMode == 1. Styled mode 1 maps to renderer 2, and
                // every other value maps to renderer 1.
                val renderer =
                    ColorRenderers.forMode(if (rendererMode != 0 && rendererMode == 1) 2 else 1)
                // A resource id of 0 means no resource is set.
                colorPickerView.primaryResId = a.getResourceId(1, 0)
                colorPickerView.secondaryResId = a.getResourceId(6, 0)
                colorPickerView.setRenderer(renderer)
                colorPickerView.setDensity(colorPickerView.density)
                // The colour is set to minValue, which is -1 (opaque white) unless the style
                // provides a value.
                colorPickerView.setColor(colorPickerView.minValue, true)
                // Recycling comes after the final getInt and getResourceId. a must not be read
                // after this line.
                a.recycle()
                colorPickerHolder.colorPicker = colorPickerView
                // The picker is added first and takes the weighted height, so the two sliders
                // added later appear below it.
                mainLayout.addView(colorPickerView, layoutParams)
// ===========================
                val params: AlertParams = builder.alertParams
                params.view = mainLayout
                params.title = "Choose note color"
                // Only slot 0 receives a colour, so slots 1 to 4 stay null and stop the counting
                // loops at i = 1.
                colors[0] = ColorResolver.getColor(activity, R.color.purple_dark)
                // This replaces the renderer and density read from the styled attributes, so the
                // dialog always opens with renderer 1 and density 12.
                colorPickerView.setRenderer(ColorRenderers.forMode(1))
                colorPickerView.setDensity(12)
                swatchList.add(ColorSelectedCallback())
                // SpeechResultListener kind 2 on the activity is wrapped by ColorSelectListener
                // together with the holder, and the pair becomes the OK button's listener.
                val selectedListener = SpeechResultListener(activity,2)
                val listener: ColorSelectListener =
                    ColorSelectListener(colorPickerHolder, selectedListener)
                // Cancel uses DialogDismissListener kind 0.
                val dismissListener: DialogDismissListener = DialogDismissListener(0)
                params.positiveButtonText = "ok"
                params.positiveButtonListener = listener
                params.negativeButtonText = "cancel"
                params.negativeButtonListener = dismissListener
                // start index: half the count of leading colors that are set
                var startIndex = 0
                var i = 0
                // The count stops at the first null slot. Only colors[0] is filled above, so the
                // loop ends at i = 1 and startIndex = 1 / 2 = 0; three filled slots would give 3 /
                // 2 = 1.
                while (i < 5 && colors[i] != null) {
                    i++
                    startIndex = i / 2
                }

                // fill array
                colorPickerView.colors = colors
                // initialize picker
                colorPickerView.selectedIndex = startIndex
                // White is used only when the chosen slot is empty, which can happen only if
                // colors[0] is null.
                colorPickerView.setColor(colors[startIndex] ?: Color.WHITE, true)
                // The border is enabled after the colour is set, so the first draw already shows
                // it.
                colorPickerView.setShowBorder(true)
                // lightness slider
                val context: ContextThemeWrapper = params.context
                val lightnessSliderLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (context.resources.getDimension(R.dimen.default_slider_height) + 0.5f).toInt()
                )
                val lightnessSlider = LightnessSlider(context)
                lightnessSlider.trackPaint = PaintFactory.create().paint
                lightnessSlider.thumbPaint = PaintFactory.create().paint
                val clearPaintWrapper: PaintWrapper = PaintFactory.create()
                val clearPaint = clearPaintWrapper.paint
                clearPaint.color = Color.WHITE
                // CLEAR erases whatever it draws over, so this paint's color has no effect on the
                // output.
                clearPaintWrapper.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                lightnessSlider.clearPaint = clearPaint

                colorPickerHolder.lightnessSlider = lightnessSlider

                // The field was assigned on the line above, so this !! does not throw.
                colorPickerHolder.lightnessSlider!!.setLayoutParams(lightnessSliderLayoutParams)
                mainLayout.addView(colorPickerHolder.lightnessSlider)
                // Linking the slider to the picker happens after the slider is added to the layout
                // and before its colour is set.
                colorPickerView.setLightnessSlider(colorPickerHolder.lightnessSlider)
                var startIndex1 = 0
                var i1 = 0
                // This repeats the picker's index calculation, so the lightness slider starts from
                // the same slot the picker selected.
                while (i1 < 5 && colors[i1] != null) {
                    i1++
                    startIndex1 = i1 / 2
                }
                // With only colors[0] filled, startIndex1 is 0, so the slider gets the purple_dark
                // colour.
                colorPickerHolder.lightnessSlider!!.setColor(colors[startIndex1])
                colorPickerHolder.lightnessSlider!!.setShowBorder(true)

                // alpha slider
                val alphaSliderLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (context.resources.getDimension(R.dimen.default_slider_height) + 0.5f).toInt()
                )
                val alphaSlider = AlphaSlider(context)
                alphaSlider.trackPaint = PaintFactory.create().paint
                alphaSlider.thumbPaint = PaintFactory.create().paint
                alphaSlider.fillPaint = PaintFactory.create().paint
                val alphaClearPaintWrapper: PaintWrapper = PaintFactory.create()
                val alphaClearPaint = alphaClearPaintWrapper.paint
                alphaClearPaint.color = Color.WHITE
                // The same CLEAR mode as the lightness slider's clear paint, so the white colour
                // is again ignored in the output.
                alphaClearPaintWrapper.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                alphaSlider.clearPaint = alphaClearPaint
                alphaSlider.borderPaint = PaintFactory.create().paint
                colorPickerHolder.alphaSlider = alphaSlider

                colorPickerHolder.alphaSlider!!.setLayoutParams(alphaSliderLayoutParams)
                mainLayout.addView(colorPickerHolder.alphaSlider)
                // The alpha slider is linked last, after the lightness slider, on the same picker.
                colorPickerView.setAlphaSlider(colorPickerHolder.alphaSlider)

                var startIndex2 = 0
                var i2 = 0
                // The alpha slider uses the same calculation again so that all three controls
                // start on one color.
                while (i2 < 5 && colors[i2] != null) {
                    i2++
                    startIndex2 = i2 / 2
                }
                // As with the lightness slider, colors[0] is used here, because startIndex2 ends
                // at 0.
                colorPickerHolder.alphaSlider!!.setColor(colors[startIndex2])
                colorPickerHolder.alphaSlider!!.setShowBorder(true)
                // The dialog is created and shown at once. The OK and cancel listeners set above
                // decide what happens next.
                builder.create().show()
            }
            6->{
                // The isShowing check means the dismiss only acts on a dialog that is currently
                // showing.
                if (activity.dialog.isShowing) activity.dialog.dismiss()
                // The search field is cleared even when no dialog was showing.
                activity.binding.searchField.setText("")

            }
            // The delete runs through DbExecutor. The toast and navigation follow at once, without
            // waiting for the task to finish.
            8->{
                // Same dismiss guard as kind 6. It runs before the delete task is queued.
                if (activity.dialog.isShowing) activity.dialog.dismiss()

                // The note is read once, so the task deletes the note held by the activity at the
                // time of the click.
                val note = activity.note
                val repository = activity.notesViewModel.repository
                // The task gets the same repository whose database is passed to DbExecutor on the
                // next line.
                val deleteTask = NoteDeleteTask(repository, note, 1)
                DbExecutor.execute(repository.database, false, true, deleteTask)
            }
        }
