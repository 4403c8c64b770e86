/*
 * Lists comments as rows, each with a header of date, user name and a localized "said" word,
 * followed by the comment text. The said word is read from resources once, in the constructor, and
 * items are only ever appended.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.persistence.rest.lastActivities.Comment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommentsAdapter extends BaseAdapter {

    /**
     * Formats as day.month.year with a trailing dot, using a fixed locale so the output does not
     * vary with the device settings.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.", Locale.ENGLISH);
    private LayoutInflater mInflater;
    private List<Comment> items = new ArrayList<>();
    private String saidWord;

    public CommentsAdapter(Activity activity) {
        mInflater = activity.getLayoutInflater();
        saidWord = activity.getString(R.string.poi_comments_said_word);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Comment getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the index of the added comment, which equals the size before adding; the first add
     * returns 0.
     */
    public int add(Comment comment) {
        items.add(comment);

        return items.size()-1;
    }

    public void addAll(List<Comment> list) {
        items.addAll(list);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.comment_row, null);
        }
        Comment comm = getItem(position);

        TextView title = convertView.findViewById(R.id.comment_title);
        // The header reads as the date, the user's display text, the said word, then a colon.
        title.setText(sdf.format(comm.getTimestamp()) + " " + comm.getUser().getUserShownText() + " " + saidWord + ":");
        TextView content = convertView.findViewById(R.id.comment_content);
        content.setText(comm.getContent());

        return convertView;
    }
}
