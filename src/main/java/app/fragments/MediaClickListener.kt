/*
 * Acts on the file at the pager's current position in the fragment's media list. Mode 0 sends that
 * file to a share chooser through a FileProvider content URI. Any other mode builds a delete
 * confirmation dialog, reusing a view cached on the fragment and storing the dialog on the
 * fragment. Nothing happens when the current position has no entry in the list.
 */
package app.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.fennolor.translator.chat.language.translation.notes.R
import com.fennolor.translator.chat.language.translation.notes.myfragments_wisdom.LoadImageCameraFragment
import app.listeners.MultiActionClickListener
import java.io.File

/**
 * mode picks the action, and anchorView supplies the context for the URI and is handed on to the
 * Yes listener.
 */
class MediaClickListener(
    val fragment: LoadImageCameraFragment,
    val anchorView: View,
    val mode: Int
) : View.OnClickListener
{

    override fun onClick(v: View)
    {
        when (mode)
        {
            0 -> {
                // Shares the file currently shown in the pager
                val file =
                    fragment.mediaList.getOrNull(
                        (fragment.binding!!.viewPager as ViewPager).currentItem
                    ) as File?
                if (file != null)
                {
                    val shareIntent = Intent()
                    // getMimeTypeFromExtension returns null for an unrecognized or empty
                    // extension, which leaves the intent's type null.
                    val mime = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(file.extension)
                    // The authority must match a FileProvider declared for the app, and
                    // getUriForFile throws IllegalArgumentException when the file lies outside
                    // that provider's configured paths.
                    val uri = FileProvider.getUriForFile(
                    anchorView.context,
                    "com.fennolor.translator.chat.language.translation.notes.provider",
                file
                    )
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.type = mime
                    shareIntent.action = Intent.ACTION_SEND
                    // Assigning flags replaces any earlier ones; the read grant lets the chosen
                    // app open the content URI.
                    shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    fragment.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "Share"
                        )
                    )
                }
            }
            else -> {
                // Shows a confirmation dialog for the file currently shown in the pager
                val file =
                    fragment.mediaList.getOrNull(
                        (fragment.binding!!.viewPager as ViewPager).currentItem) as File?
                if (file != null) {
                    val dialogBuilder = AlertDialog.Builder(
                        fragment.requireContext()
                    )
                    // The layout is inflated only on the first delete click and kept on the
                    // fragment for later clicks.
                    if (fragment.deleteDialogView == null) fragment.deleteDialogView = LayoutInflater.from(
                        fragment.requireContext()
                    ).inflate(R.layout.comman_layout, null)
                    // A cached view still attached from an earlier dialog has a parent, and a view
                    // with a parent cannot be added again, so that parent's children are cleared
                    // first.
                    if (fragment.deleteDialogView!!.parent != null) (fragment.deleteDialogView!!.parent as ViewGroup).removeAllViews()
                    val btnYes = fragment.deleteDialogView!!.findViewById<TextView>(R.id.btn_yes)!!
                    val tvTitle = fragment.deleteDialogView!!.findViewById<TextView>(R.id.tv_title)!!
                    val message = fragment.deleteDialogView!!.findViewById<TextView>(R.id.message)!!
                    tvTitle.setText(fragment.getString(R.string.delete))
                    message.setText(fragment.getString(R.string.delete_desc))
                    val btnNo = fragment.deleteDialogView!!.findViewById<TextView>(R.id.btn_no)!!
                    // Yes receives the file and anchor view with code 2, while No receives only
                    // the fragment with code 2.
                    btnYes.setOnClickListener(
                        MultiActionClickListener(
                            fragment,
                            file,
                            anchorView,
                    2
                )
                    )
                    btnNo.setOnClickListener(
                        ImageActionListener(
                            fragment,
                            2
                        )
                    )
                    dialogBuilder.setView(fragment.deleteDialogView)
                    // Each click creates a new dialog and overwrites the fragment's previous
                    // reference.
                    fragment.deleteDialog = dialogBuilder.create()
                    fragment.deleteDialog!!.setCancelable(true)
                    if (fragment.deleteDialog!!.window != null) {
                        // A transparent window background lets the inflated layout's own shape
                        // show instead of the default dialog frame.
                        val background: Drawable = ColorDrawable(Color.TRANSPARENT)
                        fragment.deleteDialog!!.window!!.setBackgroundDrawable(background)
                    }
                    // Back still dismisses the dialog, but a touch outside it does not.
                    fragment.deleteDialog!!.setCanceledOnTouchOutside(false)

                    fragment.deleteDialog!!.show()

                }
            }
        }
    }

}
