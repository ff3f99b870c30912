/*
 * A RecyclerView adapter that shows notes as cards. onCreateViewHolder inflates one item_note row
 * and wraps it in ItemViewHolder. onBindViewHolder fills that row's title, formatted date, body,
 * lock icon and rounded background from the Note at its position. Callers change items directly,
 * and the list only redraws after a notify method is called. Every bind gives the row a fresh
 * click listener tied to its Note.
 */
package app.ui.adapter;

import app.core.MultiTypeHolder;
import app.listeners.DialogActionListener;
import app.notes.model.Note;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennolor.translator.chat.language.translation.notes.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import androidx.recyclerview.widget.RecyclerView;

public final class NoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is a raw list, and each element is cast to Note on bind, so any other type throws
     * ClassCastException.
     */
    public final ArrayList items;

    public ItemSelectionListener selectionListener;

    public ItemLongClickListener longClickListener;

    public NoteListAdapter() {
        this.items = new ArrayList();
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int position) {
        // This cast relies on every holder coming from onCreateViewHolder below.
        ItemViewHolder holder = (ItemViewHolder) viewHolderBase;
        Note item = (Note) this.items.get(position);
        // The holder's generic slots map to the row's views: quaternary is the title, quinary the
        // date, tertiary the body, secondary the lock icon and primary the card layout.
        MultiTypeHolder multiTypeHolder = holder.binding;
        ((TextView) multiTypeHolder.quaternary).setText(item.title);
        // A null date makes parse throw NullPointerException, which the ParseException catch does
        // not cover.
        String date = item.date;
        // Keeps the stored text when it is not a yyyy-MM-dd date
        try {
            // yyyy-MM-dd input is shown as MMM dd, yyyy, with the month abbreviation in the
            // default locale. parse accepts a valid date followed by trailing text.
            Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            // dd keeps a leading zero, so day 5 prints as 05.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
            date = simpleDateFormat.format(parse);
        } catch (ParseException ignored) {
        }
        ((TextView) multiTypeHolder.quinary).setText(date);
        ((TextView) multiTypeHolder.tertiary).setText(item.body);
        // A non-empty lock string shows the lock icon and an empty one hides it, also on a reused
        // row. A null lock throws NullPointerException here.
        if (!item.lock.equals("")) {
            ((ImageView) multiTypeHolder.secondary).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) multiTypeHolder.secondary).setVisibility(View.GONE);
        }
        RelativeLayout relativeLayout = (RelativeLayout) multiTypeHolder.primary;
        // A colour of 0 means no colour was set, and the row falls back to white (-1). Both
        // branches use the same 2px light grey stroke and 20px corners.
        final int noteColor = item.color;
        if (noteColor != 0) {
            // Both gradient stops share one colour, so the fill is solid.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{noteColor, noteColor});
            gradientDrawable.setStroke(2, Color.LTGRAY);
            gradientDrawable.setCornerRadius(20.0f);
            relativeLayout.setBackground(gradientDrawable);
        } else {
            // The white background is rebuilt on every bind because a recycled row may still carry
            // another note's colour.
            GradientDrawable defaultDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.WHITE, Color.WHITE});
            defaultDrawable.setStroke(2, Color.LTGRAY);
            defaultDrawable.setCornerRadius(20.0f);
            relativeLayout.setBackground(defaultDrawable);
        }
        // A new listener is made on every bind and carries the current Note, so a recycled row
        // acts on the note it now shows.
        holder.itemView.setOnClickListener(new DialogActionListener(1, item, this));
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, but attachToRoot is false, so the row is not added to
        // it here.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_note, viewGroup, false);
        // Every row uses the same layout, so viewType plays no part.
        return new ItemViewHolder(inflate);
    }
}
