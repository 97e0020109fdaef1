/*
 * Shows each File in the given list as one grid cell whose text is the file's name. A recycled
 * cell is reused when the framework passes one, so item_album is inflated only for new cells.
 * Count, item and id all read the same list, and the id is simply the position, so ids are not
 * stable when the list changes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import talvato.videostorystutas.R;

/**
 * The album's grid: a cell per saved file, showing its name.
 */
public class AlbumAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<File> files;

    public AlbumAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_file_name)).setText(files.get(position).getName());
        return convertView;
    }
}
