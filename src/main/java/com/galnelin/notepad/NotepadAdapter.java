/*
 * RecyclerView adapter in which notes keeps the full list and shown holds the cells on screen.
 * filter rebuilds shown from notes, binding reads shown by position, and a tapped cell hands its
 * note to the listener.
 */
package com.galnelin.notepad;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnelin.R;
import com.galnelin.help.NoteClickListener;
import com.galnelin.model.local.Notepad;

import java.util.ArrayList;

/**
 * Grid cells of notes: title and the start of the text. filter keeps the notes whose title or text
 * contains the given text, ignoring case.
 */
public class NotepadAdapter extends RecyclerView.Adapter<NotepadAdapter.ViewHolder> {

    private NoteClickListener listener;
    private ArrayList<Notepad> notes;
    private ArrayList<Notepad> shown;

    public NotepadAdapter(NoteClickListener listener, ArrayList<Notepad> notes) {
        this.listener = listener;
        this.notes = notes;
        // A copy, so clearing shown in filter leaves notes intact; at first every note is shown.
        this.shown = new ArrayList<>(notes);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        String query = text.toLowerCase();
        shown.clear();
        for (Notepad note : notes) {
            // String.valueOf turns a null title or text into text, so toLowerCase is never called
            // on null.
            if (String.valueOf(note.getTitle()).toLowerCase().contains(query)
                    || String.valueOf(note.getText()).toLowerCase().contains(query))
                shown.add(note);
        }
        // The whole list is redrawn because shown may change at any position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes shown, not notes, so positions follow the filtered list.
        Notepad note = shown.get(position);
        holder.title.setText(note.getTitle());
        holder.text.setText(note.getText());
        // Captures the note itself rather than the position, so a click passes the note bound to
        // that cell.
        holder.itemView.setOnClickListener(v -> listener.onClick(note));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            text = itemView.findViewById(R.id.text);
        }
    }
}
