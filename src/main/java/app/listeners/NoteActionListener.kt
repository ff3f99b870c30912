/*
 * Handles clicks on the note edit screen, with each instance fixed to one action code at
 * construction and the clicked view ignored. State is shared through fields of the owning
 * activity: mDialog holds the dialog currently open, lock holds the note's lock value, and color
 * holds the chosen color. The lock button decides between setting up a PIN, locking the note
 * directly, or asking to unlock. The nested dialogs wire their buttons to new instances of this
 * class, so those instances act on whatever mDialog holds when they are clicked.
 */
package app.listeners

import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import ads.interstitial.InterstitialManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.fennolor.translator.chat.language.translation.notes.R
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.EditNotesActivityWisdom
import com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom.NotesActivityWisdom
import com.fennolor.translator.chat.language.translation.notes.myactivities_wisdom.LanguageCountriesActivity
import app.settings.AppSettings

/**
 * One listener serves several buttons on the edit screen. The action code chooses the behaviour: 0
 * opens language selection, 1 toggles the lock, 2 shows the color dialog, 3 confirms unlocking, 4
 * and 5 close a dialog, 8 deletes the note, and any other code closes
 * the open dialog.
 */
class NoteActionListener(val activity: EditNotesActivityWisdom, val action:Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action){
            2->{
                // The color picker dialog (flower wheel, density 12, lightness and alpha sliders)
                // starts from purple_dark; OK stores the color and shows it on the indicator.
                ColorPickerDialogBuilder.with(activity)
                    .setTitle("Choose note color")
                    .initialColor(ContextCompat.getColor(activity, R.color.purple_dark))
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setPositiveButton("ok") { _, selectedColor, _ ->
                        activity.color = selectedColor
                        // The chosen color tints the indicator image, and making the image visible
                        // ensures the tint shows even if the indicator started hidden.
                        activity.binding.ivColor.setColorFilter(selectedColor)
                        activity.binding.ivColor.visibility = View.VISIBLE
                    }
                    .setNegativeButton("cancel", DialogDismissListener(0))
                    .build()
                    .show()
            }
            3->{
                // After the dialog closes, an empty lock marks the note as unlocked; the lock
                // button's middle branch checks for exactly this value.
                activity.mDialog.dismiss()
                activity.lock = ""
                activity.binding.ivLock.setImageResource(R.drawable.icon_unlock)
            }
            4,5->{
                activity.mDialog.dismiss()
            }
            0->{
                // Users who have not purchased the app get an interstitial request, with
                // SpeechResultListener(activity, 1) passed as its callback. Purchased users go
                // straight to the language list with positionLang set to 11.
                if (!AppSettings.isAppPurchased()) InterstitialManager.instance
                    .requestInterstitial(activity.appSettings!!,activity, SpeechResultListener(activity,1))
                else
                    activity.voiceLanguageLauncher.launch(
                        Intent(
                            activity,
                            LanguageCountriesActivity::class.java
                        ).putExtra("positionLang", 11))
            }
            1->{
                // Preferences are read only when appSettings is non-null; otherwise the expression
                // is null, which never equals "", so the PIN setup dialog is skipped. An empty
                // saved LockValue means no PIN has been set up yet.
                if ((if (activity.appSettings != null) AppSettings.prefs.getString("LockValue", "") else null) == "") {
                    val dialog: AlertDialog.Builder = AlertDialog.Builder(activity)
                    val dialogView: View = LayoutInflater.from(activity).inflate(R.layout.lock_dialog, null)
                    // Each lookup is forced with !!, so the inflated lock_dialog layout must
                    // contain all five ids, or this click throws.
                    val cancelBtn = dialogView.findViewById<TextView>(R.id.tv2)!!
                    val okBtn = dialogView.findViewById<TextView>(R.id.tv1)!!
                    val favPlaceInput = dialogView.findViewById<EditText>(R.id.favourite_place_edit)!!
                    val pinInput = dialogView.findViewById<EditText>(R.id.editText1)!!
                    val confirmInput = dialogView.findViewById<EditText>(R.id.editText2)!!
                    pinInput.requestFocus()
                    // Both PIN fields and the favourite-place field go to PinSetupClickListener,
                    // which receives the activity as well.
                    okBtn.setOnClickListener(PinSetupClickListener(pinInput, confirmInput, activity, favPlaceInput))
                    // Action 5 dismisses activity.mDialog. This works because the dialog is
                    // assigned to that field below, before any click can happen.
                    cancelBtn.setOnClickListener(NoteActionListener(activity,5))
                    dialog.setView(dialogView)
                    // Actions 3 to 5 and the default case dismiss whatever activity.mDialog holds,
                    // so it must point to the dialog being shown.
                    activity.mDialog = dialog.create()
                    activity.mDialog.setCancelable(true)
                    activity.mDialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    activity.mDialog.setCanceledOnTouchOutside(true)
                    activity.mDialog.show()
                } else if (activity.lock == "") {
                    // This branch runs when a PIN is saved but the note is unlocked. The saved PIN
                    // is copied into activity.lock, so a locked note carries the PIN value rather
                    // than a flag.
                    activity.binding.ivLock.setImageResource(R.drawable.icon_lock)
                    activity.lock =
                        (if (activity.appSettings != null) AppSettings.prefs.getString("LockValue", "") else null)!!
                    com.bumptech.glide.ToastsAndEvents.showShort(activity, activity.getString(R.string.showDoneLockText))
                } else {
                    // This branch runs when a PIN is saved and the note is already locked, so the
                    // user must confirm. OK becomes action 3, which dismisses the dialog and
                    // clears the lock; cancel becomes action 4, which only dismisses it.
                    val dialog: AlertDialog.Builder = AlertDialog.Builder(activity)
                    val dialogView: View = LayoutInflater.from(activity).inflate(R.layout.lockswitch_dialog, null)
                    val cancelBtn = dialogView.findViewById<TextView>(R.id.tv2)!!
                    val okBtn = dialogView.findViewById<TextView>(R.id.tv1)!!
                    okBtn.setOnClickListener(NoteActionListener(activity,3))
                    cancelBtn.setOnClickListener(NoteActionListener(activity,4))
                    dialog.setView(dialogView)
                    activity.mDialog = dialog.create()
                    activity.mDialog.setCancelable(true)
                    activity.mDialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    activity.mDialog.setCanceledOnTouchOutside(true)
                    activity.mDialog.show()
                }

            }
            // The delete runs on this thread; the toast and navigation follow it.
            8->{
                // Dismissing only while the dialog is showing lets the delete start from a dialog
                // button or straight from the screen.
                if (activity.mDialog.isShowing) activity.mDialog.dismiss()

                val note = activity.note
                val repository = activity.notesViewModel.repository
                repository.delete(note)
                com.bumptech.glide.ToastsAndEvents.showShort(activity,activity.getString(R.string.noteDeletedOne))

                // With CLEAR_TOP, an existing notes list in the task is brought forward and
                // activities above it are cleared. finish() also removes this screen, so Back does
                // not return to the deleted note.
                val intent = Intent(activity, NotesActivityWisdom::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finish()
            }else->{
                // Any unlisted action code falls through here and only closes a dialog that is
                // still showing.
                if (activity.mDialog.isShowing) activity.mDialog.dismiss()
            }
        }
    }
}
