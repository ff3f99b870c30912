/*
 * Provides the screen for writing a new note or editing one passed in the intent, with voice
 * input, text-to-speech playback, copy, share, lock, color and delete actions. onCreate binds the
 * layout by hand, applies window insets and the native ad slot, reads the saved voice language,
 * fills the fields when a Note arrives under extraKey, and obtains the NotesViewModel whose
 * repository carries every save, update and delete. The back button, and the Done button in create
 * mode, go to handleBack, which saves before leaving, while most other buttons route to onClick.
 * isEditing, note, color and lock hold the state the save paths share, and isFirstPlay with
 * mediaPlayer hold the playback state passed between playSpeech, playFromList, resetSpeech and
 * releasePlayer.
 */
package com.fennolor.translator.chat.language.translation.notes.my_notes_wisdom

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.fennolor.translator.chat.language.translation.notes.R
import views.ViewFinder
import app.startup.BaseActivity
import clipboard.ClipboardHelper
import com.bumptech.glide.ToastsAndEvents
import app.listeners.MediaPreparedListener
import app.listeners.NoteActionListener
import databinding.ActivityEditNotesBinding
import app.listeners.SpeechResultListener
import helpers.DateHelper
import app.model.TranslationLanguage
import app.notes.model.Note
import app.settings.AppSettings
import app.text.DocumentTextTask
import callbacks.ListCallback
import app.support.TranslatorUtils
import app.support.ConsentHelper
import app.notes.viewmodel.NotesViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * The activity is its own View.OnClickListener, so one onClick dispatches on view IDs for the nine
 * buttons registered in onCreate, while the language label, the Done button, the lock icon and the
 * color button get their own listeners.
 */
class EditNotesActivityWisdom : BaseActivity(), View.OnClickListener {

    /**
     * Assigned near the end of onCreate from views found one by one rather than through a
     * generated inflate call; every other method reads views through it, so none of them may run
     * before onCreate has finished binding.
     */
    lateinit var binding: ActivityEditNotesBinding

    /**
     * Its repository is the only path for writes on this screen: update and insert in the save
     * button and handleBack, and delete in the confirm dialog.
     */
    lateinit var notesViewModel: NotesViewModel

    /**
     * True only when the intent carried a Parcelable under extraKey. It decides whether both save
     * paths update with the existing noteId or insert with id 0, and whether the Done button only
     * goes back or saves first.
     */
    var isEditing = false
    /**
     * Assigned only in edit mode, so only edit-mode paths may read it: the update in both save
     * paths and the delete dialog. Being lateinit, reading it in create mode throws
     * UninitializedPropertyAccessException.
     */
    lateinit var note: Note
    /**
     * Holds at most one player: playSpeech and playFromList call releasePlayer before creating a
     * new one, and releasePlayer sets the field back to null.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * 0 means no color: the indicator is made invisible and 0 is saved. It takes a loaded note's
     * color only when that color is non-zero, and its value is written into every Note built by
     * the save paths.
     */
    var color: Int = 0
    /**
     * An empty string marks an unlocked note. It holds either the loaded note's non-empty lock
     * value or the lock_value string set by the lock dialog, and it reaches storage only when the
     * note is saved afterwards.
     */
    var lock: String = ""

    var appSettings: AppSettings? = null

    var pending: Boolean = false

    /**
     * Reassigned each time the delete or lock dialog is built; the confirm and cancel lambdas
     * dismiss whatever dialog the field holds when they run, which is the one just shown.
     */
    lateinit var mDialog: AlertDialog

    /**
     * Toggle for the speak button: true means the next tap starts playback, false means a tap
     * stops it. onClick clears it before calling playSpeech, playSpeech sets it back on its
     * no-support and no-network exits, and resetSpeech sets it when playback ends or is stopped.
     */
    var isFirstPlay: Boolean = true

    /**
     * Intent key for the Parcelable Note; its presence alone switches onCreate into edit mode.
     */
    val extraKey = "edit_note_extra"
    /**
     * Supplies the date string stored by both save paths; the time is formatted separately as
     * HH:mm next to each call.
     */
    val dateHelper = DateHelper(15)


    companion object {
        const val ZERO_FLAG = 0
    }

    // Speech result for the title field
    val titleSpeechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode != RESULT_OK) return@registerForActivityResult
        val matches =
            activityResult.data?.getStringArrayListExtra("android.speech.extra.RESULTS")
        // A missing data intent or an empty match list leaves the title as it was.
        if (!matches.isNullOrEmpty()) {
            // Only the first match is used, which is also the only one the mic handlers request
            // through MAX_RESULTS 1. append adds it at the end with no separator, so a title of
            // "Shopping" plus the spoken word "list" becomes "Shoppinglist".
            binding.etTitle.append(matches[0])
        }
    }

    // Speech result for the description field
    val descriptionSpeechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode != RESULT_OK) return@registerForActivityResult
        val matches =
            activityResult.data?.getStringArrayListExtra("android.speech.extra.RESULTS")
        // As with the title, a cancelled result, missing data or an empty list changes nothing.
        if (!matches.isNullOrEmpty()) {
            // append always adds at the end of the existing description, whatever the cursor
            // position, and inserts no space before the spoken text.
            binding.etDescription.append(matches[0])
        }
    }

    /**
     * After SpeechResultListener processes an OK result, the language label is refreshed by
     * re-reading the stored "noteVoice" index, so it shows the index as stored at that moment; a
     * cancelled result leaves the label untouched.
     */
    val voiceLanguageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode != RESULT_OK) return@registerForActivityResult
        SpeechResultListener(this, 2).onActivityResult(activityResult)
        // The stored "noteVoice" index must lie within supportedLanguages; 15 is used when nothing has
        // been saved.
        val selectedItem = TranslatorUtils.supportedLanguages[AppSettings.preferences.getInt("noteVoice", 15)]
        binding.tvLanguage.text = selectedItem.name
    }


    /**
     * Order matters here: edge-to-edge and fullscreen are applied before the content view, the
     * binding must exist before any view is touched, and the ViewModel is obtained before the
     * click listeners that reach repository calls are set. A missing view ends in a
     * NullPointerException naming it, so the screen is never shown half bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        TranslatorUtils.applyFullscreen(this)
        TranslatorUtils.keepScreenOn(this)
        // Inflated with no parent and not attached; the view becomes the content view only after
        // every lookup below has succeeded.
        val inflate: View = layoutInflater.inflate(
            R.layout.activity_edit_notes,
            null,
            false
        )
        // The nested lookups below bind each required view in turn. missingId always holds the ID of the
        // lookup in progress, so when one returns null, control falls through to the end of
        // onCreate and the exception names exactly that view.
        var missingId: Int = R.id.back_button
        val btnBack = ViewFinder.findChildViewById(R.id.back_button, inflate) as ImageView?
        if (btnBack != null) {
            missingId = R.id.ad_frame
            val adContainer = ViewFinder.findChildViewById(R.id.ad_frame, inflate) as FrameLayout?
            if (adContainer != null) {
                missingId = R.id.top_icon
                val ivLock = ViewFinder.findChildViewById(R.id.top_icon, inflate) as ImageView?
                if (ivLock != null) {
                    missingId = R.id.input_card
                    // input_card, edit_notes_title, title_row, language_row, description_row and
                    // toolbar are only checked for presence and not kept: the layout must contain
                    // them, but the binding does not expose them.
                    if (ViewFinder.findChildViewById(R.id.input_card, inflate) as LinearLayout? != null) {
                        missingId = R.id.save_button
                        val btnSave = ViewFinder.findChildViewById(R.id.save_button, inflate) as ImageView?
                        if (btnSave != null) {
                            missingId = R.id.delete_note_button
                            val btnDelete = ViewFinder.findChildViewById(R.id.delete_note_button, inflate) as LinearLayout?
                            if (btnDelete != null) {
                                missingId = R.id.lock_note_button
                                val btnLock = ViewFinder.findChildViewById(R.id.lock_note_button, inflate) as LinearLayout?
                                if (btnLock != null) {
                                    missingId = R.id.colour_button
                                    val btnColor = ViewFinder.findChildViewById(R.id.colour_button, inflate) as LinearLayout?
                                    if (btnColor != null) {
                                        missingId = R.id.copy_note_button
                                        val btnCopy = ViewFinder.findChildViewById(R.id.copy_note_button, inflate) as LinearLayout?
                                        if (btnCopy != null) {
                                            missingId = R.id.note_title_edit
                                            val etTitle = ViewFinder.findChildViewById(R.id.note_title_edit, inflate) as EditText?
                                            if (etTitle != null) {
                                                missingId = R.id.note_description_edit
                                                val etDescription = ViewFinder.findChildViewById(R.id.note_description_edit, inflate) as EditText?
                                                if (etDescription != null) {
                                                    missingId = R.id.source_language_name
                                                    val tvLanguage = ViewFinder.findChildViewById(R.id.source_language_name, inflate) as TextView?
                                                    if (tvLanguage != null) {
                                                        missingId = R.id.edit_notes_title
                                                        if (ViewFinder.findChildViewById(R.id.edit_notes_title, inflate) as TextView? != null) {
                                                            missingId = R.id.center_icon
                                                            val ivColor = ViewFinder.findChildViewById(R.id.center_icon, inflate) as ImageView?
                                                            if (ivColor != null) {
                                                                missingId = R.id.title_row
                                                                if (ViewFinder.findChildViewById(R.id.title_row, inflate) as LinearLayout? != null) {
                                                                    missingId = R.id.language_row
                                                                    if (ViewFinder.findChildViewById(R.id.language_row, inflate) as LinearLayout? != null) {
                                                                        // The root must be a RelativeLayout; any other root
                                                                        // type throws ClassCastException here instead of the
                                                                        // missing-view exception.
                                                                        val relativeLayout = inflate as RelativeLayout
                                                                        missingId = R.id.source_language_button
                                                                        // The view with ID source_language_button is held as
                                                                        // btnDone; its click handler is set at the end of
                                                                        // onCreate and depends on isEditing.
                                                                        val btnDone = ViewFinder.findChildViewById(R.id.source_language_button, inflate) as LinearLayout?
                                                                        if (btnDone != null) {
                                                                            missingId = R.id.share_note_button
                                                                            val btnShare = ViewFinder.findChildViewById(R.id.share_note_button, inflate) as LinearLayout?
                                                                            if (btnShare != null) {
                                                                                missingId = R.id.speak_note_button
                                                                                val btnSpeak = ViewFinder.findChildViewById(R.id.speak_note_button, inflate) as LinearLayout?
                                                                                if (btnSpeak != null) {
                                                                                    missingId = R.id.speak_icon
                                                                                    val ivPlay = ViewFinder.findChildViewById(R.id.speak_icon, inflate) as ImageView?
                                                                                    if (ivPlay != null) {
                                                                                        missingId = R.id.speak_progress
                                                                                        val progressPlay = ViewFinder.findChildViewById(R.id.speak_progress, inflate) as ProgressBar?
                                                                                        if (progressPlay != null) {
                                                                                            missingId = R.id.description_row
                                                                                            if (ViewFinder.findChildViewById(R.id.description_row, inflate) as LinearLayout? != null) {
                                                                                                missingId = R.id.toolbar
                                                                                                if (ViewFinder.findChildViewById(R.id.toolbar, inflate) as LinearLayout? != null) {
                                                                                                    missingId = R.id.speak_status_text
                                                                                                    val tvPlay = ViewFinder.findChildViewById(R.id.speak_status_text, inflate) as TextView?
                                                                                                    if (tvPlay != null) {
                                                                                                        missingId = R.id.mic_description_button
                                                                                                        val ivMicDescription = ViewFinder.findChildViewById(R.id.mic_description_button, inflate) as ImageView?
                                                                                                        if (ivMicDescription != null) {
                                                                                                            missingId = R.id.mic_title_button
                                                                                                            val ivMicTitle = ViewFinder.findChildViewById(R.id.mic_title_button, inflate) as ImageView?
                                                                                                            if (ivMicTitle != null) {
                                                                                                                // The argument order must match the binding's
                                                                                                                // constructor; the root comes first and the rest
                                                                                                                // follow in the order the views were found above.
                                                                                                                this.binding =
                                                                                                                    ActivityEditNotesBinding(
                                                                                                                        relativeLayout,
                                                                                                                        btnBack,
                                                                                                                        adContainer,
                                                                                                                        ivLock,
                                                                                                                        btnSave,
                                                                                                                        btnDelete,
                                                                                                                        btnLock,
                                                                                                                        btnColor,
                                                                                                                        btnCopy,
                                                                                                                        etTitle,
                                                                                                                        etDescription,
                                                                                                                        tvLanguage,
                                                                                                                        ivColor,
                                                                                                                        btnDone,
                                                                                                                        btnShare,
                                                                                                                        btnSpeak,
                                                                                                                        ivPlay,
                                                                                                                        progressPlay,
                                                                                                                        tvPlay,
                                                                                                                        ivMicDescription,
                                                                                                                        ivMicTitle
                                                                                                                    )
                                                                                                                // setContentView receives the same root object the
                                                                                                                // binding wraps, so the views held by the binding
                                                                                                                // are the ones on screen.
                                                                                                                this.setContentView(
                                                                                                                    relativeLayout
                                                                                                                )

                                                                                                                // Because enableEdgeToEdge lets content draw under
                                                                                                                // the system bars, the root is padded by the bar
                                                                                                                // insets on every inset change. edit_notes_root must
                                                                                                                // exist in the layout or the !! throws. Returning
                                                                                                                // the insets unchanged lets child views still
                                                                                                                // receive them.
                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(
                                                                                                                    this.findViewById<View>(
                                                                                                                        R.id.edit_notes_root
                                                                                                                    )!!
                                                                                                                ) { v, insets ->
                                                                                                                    val systemBars =
                                                                                                                        insets.getInsets(WindowInsetsCompat.Type.systemBars())
                                                                                                                    v.setPadding(
                                                                                                                        systemBars.left,
                                                                                                                        systemBars.top,
                                                                                                                        systemBars.right,
                                                                                                                        systemBars.bottom
                                                                                                                    )
                                                                                                                    insets
                                                                                                                }
                                                                                                                // Styling failures are swallowed so they cannot stop
                                                                                                                // onCreate. The status bar turns white and
                                                                                                                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes its icons
                                                                                                                // draw dark so they stay visible on it.
                                                                                                                try {
                                                                                                                    val window = this.window
                                                                                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                                                                                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                                                                                                    // Assigning systemUiVisibility replaces the whole
                                                                                                                    // flag set on the decor view rather than adding this
                                                                                                                    // flag to the existing ones.
                                                                                                                    window.decorView.systemUiVisibility =
                                                                                                                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                                                                                                    window.statusBarColor =
                                                                                                                        ContextCompat.getColor(
                                                                                                                            this,
                                                                                                                            R.color.white
                                                                                                                        )
                                                                                                                } catch (_: Exception) {
                                                                                                                }

                                                                                                                // The native ad loads only when
                                                                                                                // notesEditNativeEnable is on, the app is not
                                                                                                                // purchased and a network connection exists; in
                                                                                                                // every other case the container is emptied and set
                                                                                                                // to GONE so it takes no space.
                                                                                                                if (TranslatorUtils.notesEditNativeEnable) {
                                                                                                                    if (!AppSettings.isAppPurchased() &&
                                                                                                                        ConsentHelper.getInstance(this).hasNetworkConnection()
                                                                                                                    ) {
                                                                                                                        nativeAdLoader.loadBanner(
                                                                                                                            TranslatorUtils.notesEditNativeEnable,
                                                                                                                            TranslatorUtils.notesEditCtaTopNativeEnable,
                                                                                                                            true,
                                                                                                                            binding.adContainer,
                                                                                                                            false
                                                                                                                        )
                                                                                                                    } else {
                                                                                                                        binding.adContainer.removeAllViews()
                                                                                                                        binding.adContainer.visibility = View.GONE
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    binding.adContainer.removeAllViews()
                                                                                                                    binding.adContainer.visibility = View.GONE
                                                                                                                }

                                                                                                                // Logged on each creation of the activity, which
                                                                                                                // includes recreation after a configuration change.
                                                                                                                ToastsAndEvents.logEvent(
                                                                                                                    this,
                                                                                                                    "EditNoteCreate"
                                                                                                                )

                                                                                                                this.appSettings =
                                                                                                                    AppSettings.getInstance(this)
                                                                                                                val voiceList =
                                                                                                                    TranslatorUtils.supportedLanguages
                                                                                                                // The saved "noteVoice" index, 15 when none is
                                                                                                                // stored, selects the voice language from
                                                                                                                // supportedLanguages; an index outside that list
                                                                                                                // throws here during onCreate.
                                                                                                                val voiceIndex =
                                                                                                                    AppSettings.preferences.getInt("noteVoice", 15)
                                                                                                                val selectedItem: TranslationLanguage =
                                                                                                                    voiceList[voiceIndex]
                                                                                                                binding.tvLanguage.text =
                                                                                                                    selectedItem.name
                                                                                                                val voiceCode =
                                                                                                                    selectedItem.code
                                                                                                                // The selected code is written under "abbrVoiceNote"
                                                                                                                // each time this screen is created, so after this
                                                                                                                // line that key matches the current "noteVoice"
                                                                                                                // index.
                                                                                                                AppSettings
                                                                                                                    .preferences
                                                                                                                    .edit()
                                                                                                                    .putString(
                                                                                                                        "abbrVoiceNote",
                                                                                                                        voiceCode
                                                                                                                    )
                                                                                                                    .apply()

                                                                                                                val language =
                                                                                                                    selectedItem.name
                                                                                                                // Both hints embed the language name: a name X gives
                                                                                                                // "Title note here (X)" and "Explore your note here
                                                                                                                // (X)".
                                                                                                                binding.etTitle.hint =
                                                                                                                    "Title note here ($language)"
                                                                                                                binding.etDescription.hint =
                                                                                                                    "Explore your note here ($language)"

                                                                                                                // The presence of the extra, not its type, switches
                                                                                                                // to edit mode; the cast to Note below throws
                                                                                                                // ClassCastException if a different Parcelable is
                                                                                                                // passed under the same key.
                                                                                                                if (this.intent.getParcelableExtra<Parcelable>(
                                                                                                                        this.extraKey
                                                                                                                    ) != null
                                                                                                                ) {
                                                                                                                    this.isEditing =
                                                                                                                        true
                                                                                                                    binding.btnDelete.visibility =
                                                                                                                        View.VISIBLE
                                                                                                                    val parcelableExtra: Parcelable =
                                                                                                                        getIntent().getParcelableExtra<Parcelable>(
                                                                                                                            this.extraKey
                                                                                                                        )!!
                                                                                                                    this.note =
                                                                                                                        parcelableExtra as Note
                                                                                                                    binding.etTitle.setText(
                                                                                                                        this.note.title
                                                                                                                    )
                                                                                                                    binding.etDescription.setText(
                                                                                                                        this.note.body
                                                                                                                    )
                                                                                                                    val length =
                                                                                                                        this.note.title.length
                                                                                                                    // Puts the cursor after the last character of the
                                                                                                                    // loaded title, so typing continues the existing
                                                                                                                    // text.
                                                                                                                    binding.etTitle.setSelection(
                                                                                                                        length
                                                                                                                    )
                                                                                                                    // The filter is applied even when the color is 0,
                                                                                                                    // but the indicator is then made invisible and the
                                                                                                                    // color field keeps its default 0.
                                                                                                                    binding.ivColor.setColorFilter(
                                                                                                                        this.note.color
                                                                                                                    )
                                                                                                                    if (this.note.color != 0) {
                                                                                                                        this.color =
                                                                                                                            this.note.color
                                                                                                                        binding.ivColor.visibility =
                                                                                                                            View.VISIBLE
                                                                                                                    } else {
                                                                                                                        binding.ivColor.visibility =
                                                                                                                            View.INVISIBLE
                                                                                                                    }
                                                                                                                    // A non-empty stored lock both shows the locked icon
                                                                                                                    // and is copied into lock, so saving again keeps the
                                                                                                                    // note locked with the same value.
                                                                                                                    if (this.note.lock != "") {
                                                                                                                        this.lock =
                                                                                                                            this.note.lock
                                                                                                                        binding.ivLock.setImageResource(
                                                                                                                            R.drawable.icon_lock
                                                                                                                        )
                                                                                                                    } else {
                                                                                                                        binding.ivLock.setImageResource(
                                                                                                                            R.drawable.icon_unlock
                                                                                                                        )
                                                                                                                        this.lock =
                                                                                                                            ""
                                                                                                                    }
                                                                                                                }

                                                                                                                val viewModelStore =
                                                                                                                    this.viewModelStore
                                                                                                                val defaultFactory =
                                                                                                                    this.defaultViewModelProviderFactory
                                                                                                                val defaultViewModelCreationExtras =
                                                                                                                    this.defaultViewModelCreationExtras
                                                                                                                // Built by hand the way ViewModelProvider.get(Class)
                                                                                                                // does: the default factory and creation extras,
                                                                                                                // with a key made of the DefaultKey prefix plus the
                                                                                                                // class's qualified name. The same key returns the
                                                                                                                // same NotesViewModel after a configuration change
                                                                                                                // as long as the activity's ViewModelStore survives.
                                                                                                                val tempViewModel =
                                                                                                                    ViewModelProvider(
                                                                                                                        viewModelStore,
                                                                                                                        defaultFactory,
                                                                                                                        defaultViewModelCreationExtras
                                                                                                                    )
                                                                                                                val modelClass =
                                                                                                                    NotesViewModel::class
                                                                                                                // qualifiedName is null only for local or anonymous
                                                                                                                // classes; NotesViewModel is imported as a named
                                                                                                                // class, so this throw is not reached.
                                                                                                                val canonicalName: String =
                                                                                                                    modelClass.qualifiedName
                                                                                                                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                                                                                                                val viewModel: NotesViewModel =
                                                                                                                    tempViewModel.get(
                                                                                                                        ("androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(
                                                                                                                            canonicalName
                                                                                                                        )),
                                                                                                                        modelClass.java
                                                                                                                    )
                                                                                                                this.notesViewModel =
                                                                                                                    viewModel

                                                                                                                // All nine views registered below go to onClick,
                                                                                                                // which dispatches on the view ID; a view whose ID
                                                                                                                // has no branch there does nothing when clicked.
                                                                                                                binding.btnBack.setOnClickListener(
                                                                                                                    this
                                                                                                                )
                                                                                                                binding.btnSave.setOnClickListener(
                                                                                                                    this
                                                                                                                )
                                                                                                                binding.btnDelete.setOnClickListener(
                                                                                                                    this
                                                                                                                )
                                                                                                                binding.ivMicDescription.setOnClickListener(
                                                                                                                    this
                                                                                                                )
                                                                                                                binding.ivMicTitle.setOnClickListener(
                                                                                                                    this
                                                                                                                )
                                                                                                                binding.btnCopy.setOnClickListener(
                                                                                                                    this
                                                                                                                )
                                                                                                                binding.btnShare.setOnClickListener(
                                                                                                                    this
                                                                                                                )
                                                                                                                binding.btnSpeak.setOnClickListener(
                                                                                                                    this
                                                                                                                )
                                                                                                                binding.btnLock.setOnClickListener(
                                                                                                                    this
                                                                                                                )
                                                                                                                // The language label uses its own listener because
                                                                                                                // onClick has no branch for source_language_name.
                                                                                                                binding.tvLanguage.setOnClickListener(NoteActionListener(this, 0))
                                                                                                                // Focus plus the soft-input call opens the keyboard
                                                                                                                // on entry; toggleSoftInput flips the keyboard's
                                                                                                                // current state, so it shows it only when it was
                                                                                                                // hidden.
                                                                                                                binding.etTitle.requestFocus()

                                                                                                                val systemService = this.getSystemService(
                                                                                                                    "input_method"
                                                                                                                )
                                                                                                                val inputMethodManager: InputMethodManager =
                                                                                                                    systemService as InputMethodManager
                                                                                                                inputMethodManager.toggleSoftInput(
                                                                                                                    InputMethodManager.SHOW_FORCED,
                                                                                                                    0
                                                                                                                )

                                                                                                                // After 5000 ms the title is focused again,
                                                                                                                // whichever field holds focus at that moment.
                                                                                                                Handler(
                                                                                                                    Looper.getMainLooper()
                                                                                                                )
                                                                                                                    .postDelayed(
                                                                                                                        {
                                                                                                                            binding.etTitle.requestFocus()
                                                                                                                        },
                                                                                                                        5000L
                                                                                                                    )
                                                                                                                // In edit mode Done only goes back through the
                                                                                                                // dispatcher, so it saves nothing itself; in create
                                                                                                                // mode it saves through handleBack.
                                                                                                                binding.btnDone.setOnClickListener {
                                                                                                                    TranslatorUtils.hideKeyboard(this)
                                                                                                                    if (this.isEditing) {
                                                                                                                        onBackPressedDispatcher.onBackPressed()
                                                                                                                    } else {
                                                                                                                        this.handleBack()
                                                                                                                    }
                                                                                                                }
                                                                                                                // Tapping the lock icon goes through performClick on
                                                                                                                // btnLock, so onClick receives btnLock and runs the
                                                                                                                // lock_note_button branch, including its
                                                                                                                // empty-description check.
                                                                                                                binding.ivLock.setOnClickListener(
                                                                                                                    View.OnClickListener {
                                                                                                                        binding.btnLock.performClick()
                                                                                                                    })
                                                                                                                // This opens the color picker, then re-applies the
                                                                                                                // current color to the indicator, hiding it when
                                                                                                                // the color is 0.
                                                                                                                binding.btnColor.setOnClickListener(
                                                                                                                    View.OnClickListener {
                                                                                                                        // The color picker's OK changes the color.
                                                                                                                        NoteActionListener(this, 2).onClick(it)
                                                                                                                        binding.ivColor.setColorFilter(color)
                                                                                                                        binding.ivColor.visibility =
                                                                                                                            if (color != 0) View.VISIBLE else View.INVISIBLE
                                                                                                                    })

                                                                                                                return
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's ID, so a
        // layout lacking speak_icon yields a message ending in
        // com.fennolor.translator.chat.language.translation.notes:id/speak_icon.
        val name: String = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    /**
     * Plays text aloud in item's language through URIs from TranslatorUtils.buildTtsUri, either as
     * one request or in chunks. The caller clears isFirstPlay before calling; the no-support and
     * no-network exits set it back so the speak button still responds, and any other exception is
     * only printed.
     */
    fun playSpeech(text: String, item: TranslationLanguage) {
        try {
            // Languages without TTS support stop here with a message, before any network check or
            // player is created, and the next tap plays again.
            if (!item.ttsSupported) {
                ToastsAndEvents.showLong(this, getString(R.string.support_not_available))
                isFirstPlay = true
                return
            }


            if (ConsentHelper.getInstance(this).hasNetworkConnection()) {
                // Texts longer than 150 characters go through DocumentTextTask and are played piece
                // by piece by playFromList. A 150-character text is sent as one request, while a
                // 151-character one is chunked.
                if (text.length > 150) {
                    // The whole text goes to DocumentTextTask through its constructor, so execute
                    // gets an empty argument array. The listener receives the pieces and starts
                    // playFromList at index 0 with the same language code.
                    val speakTask =
                        DocumentTextTask(text, 1)
                    speakTask.listener =
                        ListCallback { chunks -> playFromList(0, chunks as ArrayList<String>, item.code) }
                    speakTask.execute(*arrayOfNulls<Void>(0))
                } else {
                    try {
                        // The loading state is shown and any earlier player released before the
                        // new one is made, so a previous player does not keep sounding alongside
                        // the new one.
                        showListening()
                        releasePlayer()
                        mediaPlayer = MediaPlayer()
                        mediaPlayer!!.setDataSource(
                            this,
                            TranslatorUtils.buildTtsUri(text, item.code)
                        )
                        // prepareAsync returns at once while the source is fetched in the
                        // background; the MediaPreparedListener is notified once the player is
                        // ready.
                        mediaPlayer!!.setOnPreparedListener(MediaPreparedListener(this, 0))
                        // When playback ends the button returns to its play state and the player
                        // is freed, so the next tap issues a new request.
                        mediaPlayer!!.setOnCompletionListener {

                            resetSpeech()
                            releasePlayer()
                        }
                        mediaPlayer!!.prepareAsync()
                    } catch (_: Exception) {

                    }
                }
            } else {
                // Without a network nothing is requested; isFirstPlay is reset because onClick
                // cleared it before this call.
                ToastsAndEvents.showShort(this, getString(R.string.no_internet))
                isFirstPlay = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches clicks by view ID for the views registered in onCreate; btnLock also arrives here
     * when the lock icon is tapped.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.back_button -> {
                this.handleBack()
            }

            R.id.save_button -> {
                val etTitle =
                    binding.etTitle.text.toString().trim()
                val etDescription =
                    binding.etDescription.text.toString().trim()
                // The date comes from dateHelper and the time as HH:mm in 24-hour form, so half
                // past two in the afternoon is stored as "14:30".
                val today: String = dateHelper.currentDate()
                val currentTimeValue = SimpleDateFormat("HH:mm").format(Calendar.getInstance().time)
                // The save button refuses a note whose title field is empty, whereas handleBack
                // stores such a note under "No Title".
                if (TextUtils.isEmpty(binding.etTitle.text.toString()) && binding.etDescription.text != null) {
                    ToastsAndEvents.showShort(this, getString(R.string.title_empty))
                } else {
                    if (this.isEditing) {
                        ToastsAndEvents.showShort(this, getString(R.string.note_updated))
                        // The update keeps noteId and the original date and time in their
                        // positions and puts today and the current time in the next two, so the
                        // creation stamp survives edits: a note created at 08:15 and saved again
                        // at 14:30 keeps 08:15 and gains 14:30.
                        val updatedNote = Note(
                            note.noteId,
                            etTitle,
                            "",
                            note.date,
                            note.time,
                            today,
                            currentTimeValue,
                            etDescription,
                            color,
                            lock
                        )
                        val noteDao = this.notesViewModel.repository
                        // An existing note is updated, a new one inserted; the delete dialog
                        // deletes.
                        noteDao.update(updatedNote)
                    } else {
                        // A new note gets id 0 and today's date and time, with the two slots that
                        // follow left empty. The id 0 is what insert receives; the stored id is
                        // then up to the repository.
                        val newNote = Note(
                            0,
                            etTitle,
                            "",
                            today,
                            currentTimeValue,
                            "",
                            "",
                            etDescription,
                            color,
                            lock
                        )
                        val noteDao = this.notesViewModel.repository
                        noteDao.insert(newNote)
                    }
                    ToastsAndEvents.showShort(this, getString(R.string.note_saved))
                    val intent = Intent(this, NotesActivityWisdom::class.java)
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing NotesActivityWisdom in the
                    // task and closes the activities above it, and finish closes this screen as
                    // well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    this.startActivity(intent)
                    finish()
                }
            }

            R.id.delete_note_button -> {
                // Deletion needs a confirm tap; this dialog keeps the dialog_note_confirm layout's
                // own label and message, while the lock branch overrides both.
                val builder = AlertDialog.Builder(this)
                val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_note_confirm, null)
                val btnConfirm = dialogView.findViewById<TextView>(R.id.confirm_text)!!
                val btnCancel = dialogView.findViewById<TextView>(R.id.cancel_text)!!
                btnConfirm.setOnClickListener {
                    val noteDao = notesViewModel.repository
                    // Deletes the note as it was loaded, not the edited text; this reads note,
                    // which is set only in edit mode.
                    noteDao.delete(note)
                    mDialog.dismiss()
                    val intent = Intent(this, NotesActivityWisdom::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
                btnCancel.setOnClickListener {
                    mDialog.dismiss()
                }
                builder.setView(dialogView)
                mDialog = builder.create()
                // The back key cancels the dialog but a touch outside does not; the transparent
                // window background lets the layout's own shape show instead of the default dialog
                // frame.
                mDialog.setCancelable(true)
                if (mDialog.window != null) {
                    mDialog.window!!.setBackgroundDrawable(
                        ColorDrawable(
                            Color.TRANSPARENT
                        )
                    )
                }
                mDialog.setCanceledOnTouchOutside(false)
                mDialog.show()
            }

            // Locking needs body text. With an app PIN already stored and the note unlocked, the
            // confirm dialog below only changes lock and the icon; nothing is written until the
            // note is saved through the save button or handleBack.
            R.id.lock_note_button -> if (TextUtils.isEmpty(binding.etDescription.text.toString().trim())) {
                ToastsAndEvents.showShort(this, getString(R.string.nothing_selected))
            } else if (AppSettings.prefs.getString("LockValue", "") == "" || lock != "") {
                // No app PIN yet, or a locked note: the PIN setup or unlock dialog.
                NoteActionListener(this, 1).onClick(view)
            } else {
                val builder = AlertDialog.Builder(this)
                val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_note_confirm, null)

                val tvLabel = dialogView.findViewById<TextView>(R.id.dialog_label)!!
                // The dialog's message view has the ID description_row, the same name as a row in
                // the activity layout; it is looked up in dialogView, so it cannot resolve to the
                // activity's row.
                val tvDisplayMessage = dialogView.findViewById<TextView>(R.id.description_row)!!
                val btnConfirm = dialogView.findViewById<TextView>(R.id.confirm_text)!!
                val btnCancel = dialogView.findViewById<TextView>(R.id.cancel_text)!!
                tvDisplayMessage.text = getString(R.string.lock_note_message)
                tvLabel.text = getString(R.string.lock_note)
                btnConfirm.setOnClickListener {
                    // lock takes the lock_value string as a non-empty marker; onCreate treats any
                    // non-empty stored lock as locked when the note is opened again.
                    lock = getString(R.string.lock_value)
                    binding.ivLock.setImageResource(R.drawable.icon_lock)
                    mDialog.dismiss()
                }
                btnCancel.setOnClickListener {
                    mDialog.dismiss()
                }
                builder.setView(dialogView)
                mDialog = builder.create()
                mDialog.setCancelable(true)
                if (mDialog.window != null) {
                    mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                mDialog.setCanceledOnTouchOutside(false)
                mDialog.show()
            }

            R.id.copy_note_button -> {
                // Only the trimmed description is copied, not the title; exceptions from the
                // clipboard helper are swallowed, so a failure shows no message.
                try {
                    if (!TextUtils.isEmpty(
                            binding.etDescription.text.toString().trim()
                        )
                    ) {
                        ClipboardHelper.getInstance(this)
                            .copy(
                                binding.etDescription.text.toString().trim()
                            )
                        ToastsAndEvents.showShort(this, this.getString(R.string.copied))
                    } else {
                        ToastsAndEvents.showShort(this, this.getString(R.string.nothing_to_copy))
                    }
                } catch (_: Exception) {
                }
            }

            R.id.share_note_button -> {
                if (!TextUtils.isEmpty(
                        binding.etDescription.text.toString().trim()
                    )
                ) {
                    try {
                        // A title "Trip" and description "Pack bags" give "Title:
                        // Trip\nDescription: Pack bags". Sharing requires a description, but an
                        // empty title is sent as "Title: " with nothing after it.
                        val explanationText = "Title: " + binding.etTitle.text.toString().trim() +
                                "\nDescription: " + binding.etDescription.text.toString().trim()
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, explanationText)
                        }

                        // With no activity able to take text/plain, the tap does nothing instead
                        // of throwing ActivityNotFoundException.
                        if (shareIntent.resolveActivity(packageManager) != null) {
                            startActivity(Intent.createChooser(shareIntent, "Share Text"))
                        }
                    } catch (_: Exception) {
                    }
                } else {
                    ToastsAndEvents.showShort(this, getString(R.string.nothing_to_share))
                }
            }

            R.id.speak_note_button -> {
                if (!TextUtils.isEmpty(binding.etDescription.text.toString().trim())) {
                    try {
                        // The same button starts and stops: with isFirstPlay true it clears the
                        // flag and plays the trimmed description in the saved voice language;
                        // otherwise it returns the button to its play state and releases the
                        // current player.
                        if (isFirstPlay) {
                            isFirstPlay = false
                            playSpeech(
                                binding.etDescription.text.toString().trim(),
                                TranslatorUtils.supportedLanguages[AppSettings.preferences.getInt("noteVoice", 15)]
                            )
                        } else {
                            resetSpeech()
                            releasePlayer()
                        }
                    } catch (_: Exception) {
                    }
                } else {
                    ToastsAndEvents.showShort(this, this.getString(R.string.nothing_to_speak))
                }
            }

            // This microphone feeds the description through descriptionSpeechLauncher; the branch below
            // feeds the title through titleSpeechLauncher.
            R.id.mic_description_button -> {
                try {
                    // Recognition runs only if the saved language supports speech and some
                    // activity handles RECOGNIZE_SPEECH; in both failure cases a message is shown
                    // and openGoogleSearchStore is called, and any exception is swallowed.
                    val language = TranslatorUtils.supportedLanguages[AppSettings.preferences.getInt("noteVoice", 15)]
                    if (language.speechSupported) {
                        if (this.packageManager.queryIntentActivities(
                                Intent("android.speech.action.RECOGNIZE_SPEECH"),
                                0
                            ).size != 0
                        ) {
                            val intent =
                                Intent("android.speech.action.RECOGNIZE_SPEECH")
                            intent.putExtra(
                                "android.speech.extra.LANGUAGE",
                                language.speechCode
                            )
                            intent.putExtra(
                                "android.speech.extra.LANGUAGE_MODEL",
                                "free_form"
                            )
                            // The prompt is the speak_now string followed by "( ", the language
                            // name and " )", so a name X gives speak_now + "( X )".
                            intent.putExtra(
                                "android.speech.extra.PROMPT",
                                getString(R.string.speak_now).plus("( ").plus(language.name)
                                    .plus(" )")
                            )
                            // One result is requested, and the speech launchers read only the
                            // first entry of the returned list.
                            intent.putExtra(
                                "android.speech.extra.MAX_RESULTS",
                                1
                            )
                            this.descriptionSpeechLauncher.launch(intent)
                        } else {
                            ToastsAndEvents.showShort(
                                this,
                                this.getString(R.string.no_speech_recognizer)
                            )
                            TranslatorUtils.openGoogleSearchStore(this)
                        }
                    } else {
                        ToastsAndEvents.showShort(this, this.getString(R.string.speech_language_not_supported))
                        TranslatorUtils.openGoogleSearchStore(this)
                    }
                } catch (_: Exception) {
                }
            }

            // Runs the same checks and builds the same request as the description branch; the two
            // are kept separately, so a change to the request in one has to be made in the other
            // as well.
            R.id.mic_title_button -> {
                try {
                    val item = TranslatorUtils.supportedLanguages[AppSettings.preferences.getInt("noteVoice", 15)]
                    if (item.speechSupported) {
                        if (this.packageManager.queryIntentActivities(
                                Intent("android.speech.action.RECOGNIZE_SPEECH"),
                                0
                            ).size != 0
                        ) {
                            val intent =
                                Intent("android.speech.action.RECOGNIZE_SPEECH")
                            intent.putExtra(
                                "android.speech.extra.LANGUAGE",
                                item.speechCode
                            )
                            intent.putExtra(
                                "android.speech.extra.LANGUAGE_MODEL",
                                "free_form"
                            )
                            intent.putExtra(
                                "android.speech.extra.PROMPT",
                                getString(R.string.speak_now).plus("( ").plus(item.name)
                                    .plus(" )")
                            )
                            intent.putExtra(
                                "android.speech.extra.MAX_RESULTS",
                                1
                            )
                            this.titleSpeechLauncher.launch(intent)
                        } else {
                            ToastsAndEvents.showShort(
                                this,
                                this.getString(R.string.no_speech_recognizer)
                            )
                            TranslatorUtils.openGoogleSearchStore(this)
                        }
                    } else {
                        ToastsAndEvents.showShort(this, this.getString(R.string.speech_language_not_supported))
                        TranslatorUtils.openGoogleSearchStore(this)
                    }
                } catch (_: Exception) {
                }
            }

            else -> {}
        }
    }





    /**
     * Saves on leaving: an empty description discards everything, including a typed title, and
     * simply finishes. Otherwise the untrimmed text is stored and edit or create builds the Note
     * with the same slot layout as the save button before returning to the list.
     */
    override fun handleBack() {
        TranslatorUtils.hideKeyboard(this)

        val etDescription =
            binding.etDescription.text.toString()
        // The check is on the raw text, so a description of only spaces counts as non-empty and is
        // saved.
        if (etDescription.isEmpty()) {
            this.finish()
            return
        }


        val etTitle =
            binding.etTitle.text.toString()
        val today: String = dateHelper.currentDate()
        val currentTimeValue = SimpleDateFormat("HH:mm").format(Calendar.getInstance().time)
        // An empty title with the body "milk" is saved under the title "No Title", where the save
        // button would refuse the same input.
        val title = etTitle.ifEmpty { "No Title" }

        // The update keeps the original creation stamp as in onClick; here the toast follows the
        // write, while in create mode it is shown before the insert.
        if (this.isEditing) {
            val updatedNote = Note(
                this.note.noteId,
                title,
                "",
                this.note.date,
                this.note.time,
                today,
                currentTimeValue,
                etDescription,
                color,
                lock
            )
            val noteDao = this.notesViewModel.repository
            noteDao.update(updatedNote)
            ToastsAndEvents.showShort(this, getString(R.string.note_updated))
        } else {
            ToastsAndEvents.showShort(this, getString(R.string.note_saved))

            val newNote = Note(
                0,
                title,
                "",
                today,
                currentTimeValue,
                "",
                "",
                etDescription,
                color,
                lock
            )
            val noteDao = this.notesViewModel.repository
            noteDao.insert(newNote)
        }
        // Same return as the save button: CLEAR_TOP brings back the list screen and finish closes
        // this one.
        val intent = Intent(this, NotesActivityWisdom::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        this.startActivity(intent)
        finish()
    }


    /**
     * Playing state: ivPlay shows the stop icon and the label reads stop, with the spinner hidden.
     * It pairs with showListening for loading and resetSpeech for idle.
     */
    fun showPlayer() {
        binding.ivPlay.visibility = View.VISIBLE
        binding.progressPlay.visibility = View.GONE
        binding.tvPlay.text = getString(R.string.stop)
        binding.ivPlay.setImageResource(R.drawable.stop_circle)
    }

    /**
     * Loading state while a source is being prepared: ivPlay hidden, progress bar shown.
     * playSpeech and playFromList call it before each new player, so it appears again between
     * chunks.
     */
    fun showListening() {
        binding.tvPlay.text = getString(R.string.loading)
        binding.ivPlay.visibility = View.GONE
        binding.progressPlay.visibility = View.VISIBLE
    }

    /**
     * Idle state. It is also where isFirstPlay becomes true after playback ends or is stopped, so
     * the next speak tap starts a new playback.
     */
    fun resetSpeech() {
        isFirstPlay = true
        binding.ivPlay.visibility = View.VISIBLE
        binding.progressPlay.visibility = View.GONE
        binding.tvPlay.text = getString(R.string.play)
        binding.ivPlay.setImageResource(R.drawable.speaker_play)
    }

    /**
     * Plays data from position to the end one chunk at a time: each player's completion starts the
     * next index, and the last one resets and releases. Three chunks play 0, 1 and 2, and the
     * completion of 2 restores the play button. An index outside data throws inside the try and is
     * swallowed.
     */
    fun playFromList(position: Int, data: ArrayList<String>, languageCode: String) {
        try {
            showListening()
            releasePlayer()
            mediaPlayer = MediaPlayer()

            mediaPlayer!!.setDataSource(
                this,
                TranslatorUtils.buildTtsUri(data[position], languageCode)
            )

            // The listener captures position and data, so each player knows which chunk follows
            // it; the next call runs from the completion callback, not nested on the current
            // stack.
            mediaPlayer!!.setOnCompletionListener {
                if (position + 1 < data.size) {
                    playFromList(position + 1, data, languageCode)
                } else {
                    resetSpeech()
                    releasePlayer()
                }
            }
            mediaPlayer!!.setOnPreparedListener(MediaPreparedListener(this, 0))
            mediaPlayer!!.prepareAsync()
        } catch (_: Exception) {

        }
    }

    /**
     * Releasing here stops a player still running, so audio does not go on after the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    /**
     * With mediaPlayer already null this only assigns null again. stop is called only while
     * playing, release then frees the player, and errors are swallowed so callers never receive
     * them.
     */
    fun releasePlayer() {
        try {
            mediaPlayer?.let {
                if (it.isPlaying) it.stop()
                it.release()
            }
            mediaPlayer = null
        } catch (_: Exception) {
        }
    }


}
